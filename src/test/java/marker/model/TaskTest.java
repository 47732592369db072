/*
 * Checks that a task filled through setKeyword and its question list reports keyword and question
 * count in toString.
 */
package marker.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskTest {
	@Test
	public void describesTaskFilledThroughSetters() {
		Task task = new Task();
		task.setKeyword("lab1");
		task.getQuestions().add(new Question("q1"));
		task.getQuestions().add(new Question("q2"));
		assertEquals("[Task 'lab1' (2 questions)]", task.toString());
	}
}
