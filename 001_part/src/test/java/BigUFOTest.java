/**
 * Runs BigUFO's main once and checks only that its scene moves.
 */
class BigUFOTest extends ProgramTest {

	BigUFOTest() {
		super(() -> BigUFO.main(new String[0]));
	}
}
