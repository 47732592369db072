/*
 * A plain data holder for one marking task: a keyword, the header line a script must carry, a
 * filename and an ordered list of questions, which ScriptReader reads to check a script's header
 * and question order.
 */
package marker.model;

import java.util.LinkedList;
import java.util.List;

public class Task {
	private String keyword;
	private String header;
	private String filename;
	/**
	 * Every constructor except the four-argument one starts this as an empty list.
	 */
	private List<Question> questions;

	public Task() {
		this.questions = new LinkedList<>();
	}

	public Task(String keyword, String header) {
		this.keyword = keyword;
		this.header = header;
		this.questions = new LinkedList<>();
	}

	public Task(String keyword, String header, String filename) {
		this.keyword = keyword;
		this.header = header;
		this.filename = filename;
		this.questions = new LinkedList<>();
	}

	public Task(String keyword, String header, String filename, List<Question> questions) {
		this.keyword = keyword;
		this.header = header;
		this.filename = filename;
		// The given list is stored as is, so later changes the caller makes to it show up in this
		// task.
		this.questions = questions;
	}

	public List<Question> getQuestions() {
		return questions;
	}

	@SuppressWarnings("unused") // public property
	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getFilename() {
		return filename;
	}

	@SuppressWarnings("unused") // public property
	public void setFilename(String filename) {
		this.filename = filename;
	}

	@SuppressWarnings("unused") // public property
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public String toString() {
		// For example, keyword "q1" with three questions gives "[Task 'q1' (3 questions)]".
		return "[Task '" + this.keyword + "' (" + this.questions.size() + " questions)]";
	}

	public String getHeader() {
		return header;
	}

	@SuppressWarnings("unused") // public property
	public void setHeader(String header) {
		this.header = header;
	}
}
