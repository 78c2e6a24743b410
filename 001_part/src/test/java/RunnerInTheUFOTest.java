/**
 * Runs RunnerInTheUFO's main once and checks only that its scene moves.
 */
class RunnerInTheUFOTest extends ProgramTest {

	RunnerInTheUFOTest() {
		super(() -> RunnerInTheUFO.main(new String[0]));
	}
}
