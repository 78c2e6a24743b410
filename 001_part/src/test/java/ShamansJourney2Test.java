/**
 * Hands ProgramTest a launcher that runs ShamansJourney2.main with an empty argument array.
 */
class ShamansJourney2Test extends ProgramTest {

	ShamansJourney2Test() {
		super(() -> ShamansJourney2.main(new String[0]));
	}
}
