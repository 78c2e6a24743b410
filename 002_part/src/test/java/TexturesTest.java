/*
 * Checks that part 002's getBaseURL reaches part 001's textures by reading Garneto.jpg. On
 * failure, the message shows the base used.
 */
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import java.applet.Applet;
import java.net.URL;

import javax.imageio.ImageIO;

class TexturesTest {

	@Test
	void baseUrlFindsPart001sImages() throws Exception {
		String base = TextureLibrary.getBaseURL(new Applet() {
		});
		assertNotNull(ImageIO.read(new URL(base + "Garneto.jpg")), base);
	}
}
