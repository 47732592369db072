/*
 * Names a question by keyword; the keyword marks its section in scripts and keys its answer.
 */
package marker.model;

public class Question {
	private String keyword;

	public Question(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}

	@Override
	public String toString() {
		return "[Question '" + this.keyword + "']";
	}
}
