/*
 * Holds one question's answer: the question it belongs to and the script lines given for it.
 */
package marker.model;

import java.util.List;

public class Answer {
	private Question question;
	private List<String> data;

	public Answer(Question question, List<String> data) {
		this.question = question;
		this.data = data;
	}

	public Question getQuestion() {
		return question;
	}

	public List<String> getData() {
		return data;
	}
}
