import com.sun.j3d.utils.image.TextureLoader;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Appearance;
import javax.media.j3d.TexCoordGeneration;

/**
 * Where the shipped textures are, and how a texture from a URL is put on an appearance.
 */
public class TextureLibrary {

	/**
	 * The textures folder beside this class on the applet's class path, as a String ending in
	 * "/", so callers can append a file name. Works from a class folder or from a jar.
	 */
	public static String getBaseURL(Applet applet) {
		URL here = applet.getClass().getClassLoader().getResource("TextureLibrary.class");
		String classes = here.toString();
		return classes.substring(0, classes.lastIndexOf('/') + 1) + "textures/";
	}

	/**
	 * Loads the image at url and sets it as the appearance's texture. The shapes it is used on
	 * carry no texture coordinates, so they are generated with mode (a TexCoordGeneration mode,
	 * e.g. 1 for EYE_LINEAR). The loader throws when the image can't be read.
	 */
	public static void createWebTexture1(Appearance appearance, String url, int mode, Applet applet) {
		TextureLoader loader = new TextureLoader(toURL(url), "RGB", applet);
		appearance.setTexture(loader.getTexture());
		appearance.setTexCoordGeneration(new TexCoordGeneration(mode, TexCoordGeneration.TEXTURE_COORDINATE_2));
	}

	static URL toURL(String url) {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException(url, e);
		}
	}
}
