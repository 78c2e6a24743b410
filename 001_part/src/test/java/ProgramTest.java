import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;

/**
 * One program, started through its main before its class's tests and closed after them. It
 * must show a moving scene.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class ProgramTest {
	final Runnable main;
	SceneWindow window;

	ProgramTest(Runnable main) {
		this.main = main;
	}

	@BeforeAll
	void open() throws Exception {
		window = SceneWindow.open(main);
	}

	@AfterAll
	void close() {
		window.close();
	}

	@Test
	void showsAMovingScene() throws Exception {
		window.assertMovingScene();
	}
}
