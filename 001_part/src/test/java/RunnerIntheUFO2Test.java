/**
 * Runs RunnerIntheUFO2's main once and checks only that its scene moves.
 */
class RunnerIntheUFO2Test extends ProgramTest {

	RunnerIntheUFO2Test() {
		super(() -> RunnerIntheUFO2.main(new String[0]));
	}
}
