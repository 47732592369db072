/*
 * Command-line demo that builds a task from its arguments (script path, header name, then question
 * keywords), reads the script's answers with ScriptReader, and prints the task followed by each
 * question's answer lines, indented by a tab.
 */
import java.io.File;
import java.util.Map;

import marker.model.Answer;
import marker.model.Question;
import marker.model.Task;
import marker.reader.ScriptReader;

public class ReadScript {
	public static void main(String[] args) {
		Task task = new Task("example", args[1]);
		for (int i = 2; i < args.length; i++) {
			task.getQuestions().add(new Question(args[i]));
		}
		try {
			Map<String, Answer> answers = new ScriptReader(task).readScript(new File(args[0]));
			System.out.println(task);
			for (Question question : task.getQuestions()) {
				System.out.println(question.getKeyword() + ":");
				for (String line : answers.get(question.getKeyword()).getData()) {
					System.out.println("\t" + line);
				}
			}
		} catch (ScriptReader.FileFormatException e) {
			// A malformed or unreadable script ends the run with its message on stderr and exit
			// status 1.
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
