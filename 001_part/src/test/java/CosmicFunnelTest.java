class CosmicFunnelTest extends ProgramTest {

	CosmicFunnelTest() {
		super(() -> CosmicFunnel.main(new String[0]));
	}
}
