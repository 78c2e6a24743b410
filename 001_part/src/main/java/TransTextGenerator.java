import com.sun.j3d.utils.image.TextureLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.media.j3d.Appearance;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.TexCoordGeneration;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.TextureUnitState;
import javax.media.j3d.TransparencyAttributes;

/**
 * Builds see-through textured appearances: an image on unit 0, darkened or tinted by a one
 * colour light map on unit 1.
 */
public class TransTextGenerator {
	static final int LIGHTMAP_SIZE = 4;

	/**
	 * A small texture of the one colour (r, g, b), each from 0 to 1.
	 */
	public static Texture createLightMap(float r, float g, float b) {
		BufferedImage image = new BufferedImage(LIGHTMAP_SIZE, LIGHTMAP_SIZE, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(new Color(r, g, b));
		graphics.fillRect(0, 0, LIGHTMAP_SIZE, LIGHTMAP_SIZE);
		graphics.dispose();
		Texture2D lightMap = new Texture2D(Texture.BASE_LEVEL, Texture.RGB, LIGHTMAP_SIZE, LIGHTMAP_SIZE);
		lightMap.setImage(0, new ImageComponent2D(ImageComponent.FORMAT_RGB, image));
		return lightMap;
	}

	/**
	 * The image at url on unit 0 and lightMap modulating it on unit 1, both with texture
	 * coordinates generated in mode (e.g. 2 for SPHERE_MAP), blended at the given transparency
	 * (0 opaque, 1 invisible).
	 */
	public static Appearance SimpleTransText(String url, float transparency, Texture lightMap, Component observer, int mode) {
		Texture image = new TextureLoader(TextureLibrary.toURL(url), "RGB", observer).getTexture();
		TextureUnitState[] units = {
				textureUnit(image, mode),
				textureUnit(lightMap, mode) };
		Appearance appearance = new Appearance();
		appearance.setTextureUnitState(units);
		appearance.setTransparencyAttributes(new TransparencyAttributes(TransparencyAttributes.BLENDED, transparency));
		return appearance;
	}

	private static TextureUnitState textureUnit(Texture texture, int mode) {
		TextureAttributes attributes = new TextureAttributes();
		attributes.setTextureMode(TextureAttributes.MODULATE);
		return new TextureUnitState(texture, attributes,
				new TexCoordGeneration(mode, TexCoordGeneration.TEXTURE_COORDINATE_2));
	}
}
