/*
 * Parses a marking script file against a Task. It reads every line as UTF-8, skips to the header
 * marker, then expects one marker per task question in the task's order, gathering the plain lines
 * after each marker into an Answer keyed by question keyword, and finally needs an end marker. One
 * ListIterator is passed through every parse step and only moves forward, except that
 * parseQuestionData steps back once so the caller sees the next marker. Read errors and any format
 * mismatch surface as FileFormatException.
 */
package marker.reader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import marker.model.Answer;
import marker.model.Question;
import marker.model.Task;

/* This class parses the marking script files.
 */
public class ScriptReader {
	/**
	 * Any line starting with this is a marker line; the text after it is the header, a question
	 * keyword or the end word.
	 */
	private final String prefix = "-- !";
	private final String end_marker = "end";
	private final Task task;
	
	public ScriptReader(Task task) {
		this.task = task;
	}
	
	public class FileFormatException extends Exception {
		public FileFormatException(String cause) {
			super(cause);
		}
	};
	
	public Map<String, Answer> readScript(File file) throws FileFormatException {
		List<String> lines = null;
		
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// Only the message of the read error is kept, so callers deal with one exception type.
			throw new FileFormatException(e.getMessage());
		}
		
		// Convert to iterator over list of data lines in file
		ListIterator<String> iterator = lines.listIterator();
		
		return this.parseLines(iterator);
	}
	
	Map<String, Answer> parseLines(ListIterator<String> lines) throws FileFormatException {
		// Work through script lines
		// Return dictionary of question id -> Answer (question keyword, processed results)
		parseHeader(lines);
		
		// A copy, because nextQuestion removes entries as they are matched and the task's own list
		// must stay whole.
		List<Question> remaining = new LinkedList<Question>(this.task.getQuestions());
		
		return parseQuestions(remaining, lines);
	}
	
	/**
	 * Plain lines before the header are skipped, but the first marker line must be exactly the
	 * header.
	 */
	void parseHeader(ListIterator<String> lines) throws FileFormatException {
		while (lines.hasNext()) {
			String line = lines.next();
			if (line.equals(prefix + task.getHeader())) {
				return;
			} else if (line.startsWith(prefix)) {
				throw new FileFormatException("Incorrect header line.");
			}
		}
		
		throw new FileFormatException("Cannot find the correct header line.");
	}
	
	
	Map<String, Answer> parseQuestions(List<Question> remaining, ListIterator<String> lines) throws FileFormatException {
		Map<String, Answer> data = new HashMap<>();
		
		while (lines.hasNext()) {
			String line = lines.next();
			if (is_end(line)) {
				// For questions q1 and q2, a script with "-- !q1" then "-- !end" fails here naming
				// q2.
				if (remaining.isEmpty()) {
					return data;
				} else {
					throw new FileFormatException("End marker seen before the last question - still expecting " + remaining.get(0));
				}
			} else if (line.startsWith(prefix)) {
				if (remaining.isEmpty()) {
					throw new FileFormatException("Unexpected question: " + line);
				} else {
					Question question = nextQuestion(line, remaining);
					Answer answer = parseQuestion(lines, question);
					data.put(question.getKeyword(), answer);
				}
			}
		}
		
		// End of file reached without end marker
		throw new FileFormatException("Missing end marker");
	}
	
	Answer parseQuestion(ListIterator<String> lines, Question question) throws FileFormatException {
		List<String> data = parseQuestionData(lines);
		return new Answer(question, data);
	}
	
	List<String> parseQuestionData(ListIterator<String> lines) throws FileFormatException {
		List<String> items = new LinkedList<>();
	
		while (lines.hasNext()) {
			String line = lines.next();
			
			// The end marker also stops data collection here, since it carries the same prefix.
			if (line.startsWith(prefix)) {
				// Backtrack one
				lines.previous();
				break;
			}
				
			items.add(line);
		}
			
		return items;
	
	}
	
	Question nextQuestion(String line, List<Question> remaining) throws FileFormatException {
		// The head question is taken even on mismatch; the exception then aborts the whole parse.
		Question question = remaining.remove(0);
		String expected = prefix + question.getKeyword();
		if (line.equals(expected)) {
			return question;
		} else {
			throw new FileFormatException("Question mismatch, expected " + expected + " but got " + line);
		}
	}
	
	/**
	 * Only an exact match counts, so "-- !end" with trailing text is treated as a question marker.
	 */
	boolean is_end(String line) {
		return line.equals(prefix + end_marker);
	}
	
}
