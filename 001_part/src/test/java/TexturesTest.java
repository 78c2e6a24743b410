/*
 * Checks TextureLibrary and TransTextGenerator against the textures shipped with part 001. It
 * tests that getBaseURL points where ImageIO can read named images, and that a web texture comes
 * with coordinate generation. It also checks the one-colour light map and the two-unit see-through
 * appearance. One anonymous Applet serves as the program for every call.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import java.applet.Applet;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.media.j3d.Appearance;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.TexCoordGeneration;
import javax.media.j3d.Texture;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.TextureUnitState;
import javax.media.j3d.TransparencyAttributes;

class TexturesTest {
	static final Applet program = new Applet() {
	};

	@Test
	void baseUrlFindsTheShippedImages() throws Exception {
		// Names are appended directly to the base, so it must end with a separator. ImageIO.read
		// returns null when no reader fits, and the assertion catches that case.
		String base = TextureLibrary.getBaseURL(program);
		for (String name : new String[] { "Garneto.jpg", "blueblobs.gif", "Girl'sBestFriendo.jpg" }) {
			assertNotNull(ImageIO.read(new URL(base + name)), name);
		}
	}

	@Test
	void webTextureComesWithGeneratedCoordinates() {
		Appearance appearance = new Appearance();
		// The generation mode passed in should come back on the appearance, with two-dimensional
		// texture coordinates.
		TextureLibrary.createWebTexture1(appearance, TextureLibrary.getBaseURL(program) + "ss001.jpg",
				TexCoordGeneration.EYE_LINEAR, program);
		assertNotNull(appearance.getTexture());
		assertEquals(TexCoordGeneration.EYE_LINEAR, appearance.getTexCoordGeneration().getGenMode());
		assertEquals(TexCoordGeneration.TEXTURE_COORDINATE_2, appearance.getTexCoordGeneration().getFormat());
	}

	@Test
	void lightMapIsOneColour() {
		Texture lightMap = TransTextGenerator.createLightMap(0.2f, 0.4f, 1f);
		BufferedImage image = ((ImageComponent2D) lightMap.getImage(0)).getImage();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// The expected value comes from Color(...).getRGB(), which carries full alpha, so
				// every pixel must be opaque and of that colour.
				assertEquals(new Color(0.2f, 0.4f, 1f).getRGB(), image.getRGB(x, y));
			}
		}
	}

	@Test
	void transTextModulatesTheImageByTheLightMapAndIsSeeThrough() {
		Texture lightMap = TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);
		Appearance appearance = TransTextGenerator.SimpleTransText(TextureLibrary.getBaseURL(program) + "ss001.jpg", 0.4f,
				lightMap, program, TexCoordGeneration.SPHERE_MAP);
		// Unit 0 holds the image and unit 1 holds the given light map object. Both units modulate
		// and use the requested generation mode, over blended transparency of 0.4.
		assertEquals(2, appearance.getTextureUnitCount());
		assertNotNull(appearance.getTextureUnitState(0).getTexture());
		assertSame(lightMap, appearance.getTextureUnitState(1).getTexture());
		for (TextureUnitState unit : appearance.getTextureUnitState()) {
			assertEquals(TextureAttributes.MODULATE, unit.getTextureAttributes().getTextureMode());
			assertEquals(TexCoordGeneration.SPHERE_MAP, unit.getTexCoordGeneration().getGenMode());
		}
		assertEquals(TransparencyAttributes.BLENDED, appearance.getTransparencyAttributes().getTransparencyMode());
		assertEquals(0.4f, appearance.getTransparencyAttributes().getTransparency());
	}
}
