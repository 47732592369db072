/*
 * Tests ScriptReader on small scripts written to a temporary folder, for a task with header LAB1
 * and questions q1 and q2. One test reads a well-formed script and checks the answers keyed by
 * keyword; the other feeds malformed scripts and checks each rejection message.
 */
package marker.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import marker.model.Answer;
import marker.model.Question;
import marker.model.Task;

public class ScriptReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Task task() {
		Task task = new Task("lab1", "LAB1");
		task.getQuestions().add(new Question("q1"));
		task.getQuestions().add(new Question("q2"));
		return task;
	}

	private File script(String... lines) throws IOException {
		File file = folder.newFile();
		Files.write(file.toPath(), List.of(lines));
		return file;
	}

	@Test
	public void readsAnswersByKeyword() throws Exception {
		Task task = task();
		// Lines before the header are left out, each question's lines run to the next marker, and
		// an empty section still yields an answer.
		Map<String, Answer> answers = new ScriptReader(task).readScript(
				script("-- notes", "x", "-- !LAB1", "-- !q1", "a", "b", "-- !q2", "-- !end"));
		assertEquals(2, answers.size());
		assertEquals(List.of("a", "b"), answers.get("q1").getData());
		assertEquals("q1", answers.get("q1").getQuestion().getKeyword());
		assertEquals(List.of(), answers.get("q2").getData());
		// Reading must not add questions to the task.
		assertEquals(2, task.getQuestions().size());
	}

	/**
	 * Passes only if reading throws FileFormatException with a message containing the given word.
	 */
	private void assertRejected(File file, String word) {
		try {
			new ScriptReader(task()).readScript(file);
			fail("expected FileFormatException mentioning " + word);
		} catch (ScriptReader.FileFormatException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(word));
		}
	}

	@Test
	public void rejectsMalformedScripts() throws Exception {
		// The cases in order are a missing file, a wrong header before the right one, no header at
		// all, questions out of order, an extra question, a missing q2 and no end marker.
		assertRejected(new File(folder.getRoot(), "missing.sql"), "missing.sql");
		assertRejected(script("-- !LAB2", "-- !LAB1"), "Incorrect header");
		assertRejected(script("a", "b"), "Cannot find");
		assertRejected(script("-- !LAB1", "-- !q2", "-- !q1", "-- !end"), "mismatch");
		assertRejected(script("-- !LAB1", "-- !q1", "-- !q2", "-- !q3", "-- !end"), "Unexpected question");
		assertRejected(script("-- !LAB1", "-- !q1", "-- !end"), "[Question 'q2']");
		assertRejected(script("-- !LAB1", "-- !q1", "-- !q2"), "Missing end marker");
	}
}
