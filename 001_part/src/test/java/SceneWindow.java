import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Function;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Group;
import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;

/**
 * Starts a program through its main, with the texture stand-in answering for the web hosts, and
 * looks at its window the way a person would.
 */
class SceneWindow {
	static final long WAIT = 120000;
	static Process textureHost;
	static final List<Throwable> uncaught = new ArrayList<>();

	MainFrame frame;
	Applet applet;
	Canvas3D canvas;
	SimpleUniverse universe;

	/**
	 * Runs main, e.g. () -> BigUFO.main(new String[0]), and finds the window it opened.
	 */
	static SceneWindow open(Runnable main) throws Exception {
		startTextureHost();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
		List<Frame> before = Arrays.asList(Frame.getFrames());
		main.run();
		SceneWindow window = new SceneWindow();
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof MainFrame && !before.contains(frame)) {
				window.frame = (MainFrame) frame;
			}
		}
		window.applet = (Applet) window.frame.getComponent(0);
		window.canvas = findCanvas(window.applet);
		return window;
	}

	/**
	 * Shows the branch graph that scene builds, on a universe of its own, in a window.
	 */
	static SceneWindow show(Function<SimpleUniverse, BranchGroup> scene, int width, int height) throws Exception {
		Applet applet = new Applet();
		applet.setLayout(new BorderLayout());
		Canvas3D canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		applet.add("Center", canvas);
		SimpleUniverse universe = new SimpleUniverse(canvas);
		universe.addBranchGraph(scene.apply(universe));
		SceneWindow window = open(() -> new MainFrame(applet, width, height));
		window.universe = universe;
		return window;
	}

	/**
	 * Waits for a picture that isn't one flat colour, then for a later one that differs from it.
	 */
	void assertMovingScene() throws Exception {
		long end = System.currentTimeMillis() + WAIT;
		BufferedImage first = picture();
		while (Arrays.stream(pixels(first)).distinct().count() == 1) {
			assertTrue(System.currentTimeMillis() < end, "the window shows one flat colour");
			Thread.sleep(500);
			first = picture();
		}
		BufferedImage later = picture();
		while (Arrays.equals(pixels(first), pixels(later))) {
			assertTrue(System.currentTimeMillis() < end, "the picture doesn't change");
			Thread.sleep(500);
			later = picture();
		}
		assertEquals(List.of(), uncaught);
	}

	/**
	 * Every node of the live scene, found from the view's locale.
	 */
	List<Node> nodes() {
		List<Node> nodes = new ArrayList<>();
		Enumeration<?> graphs = canvas.getView().getViewPlatform().getLocale().getAllBranchGraphs();
		while (graphs.hasMoreElements()) {
			addTree((Node) graphs.nextElement(), nodes);
		}
		return nodes;
	}

	static void addTree(Node node, List<Node> nodes) {
		nodes.add(node);
		if (node instanceof Group) {
			for (Enumeration<?> children = ((Group) node).getAllChildren(); children.hasMoreElements();) {
				addTree((Node) children.nextElement(), nodes);
			}
		}
	}

	/**
	 * The scene holds a sphere of this radius, and the group it hangs on turns.
	 */
	void assertTurningSphere(float radius) throws Exception {
		Sphere sphere = (Sphere) nodes().stream()
				.filter(node -> node instanceof Sphere && ((Sphere) node).getRadius() == radius).findAny()
				.orElseThrow(() -> new AssertionError("no sphere of radius " + radius + " in the scene"));
		TransformGroup group = (TransformGroup) sphere.getParent();
		Transform3D before = new Transform3D();
		Transform3D after = new Transform3D();
		group.getTransform(before);
		Thread.sleep(500);
		group.getTransform(after);
		assertNotEquals(before, after);
	}

	void close() {
		applet.stop();
		applet.destroy();
		frame.dispose();
		if (universe != null) {
			universe.cleanup();
		}
	}

	/**
	 * What the canvas shows, once it has rendered some frames.
	 */
	BufferedImage picture() throws Exception {
		long end = System.currentTimeMillis() + WAIT;
		while (canvas.getView() == null || canvas.getView().getFrameNumber() < 2) {
			assertTrue(System.currentTimeMillis() < end, "no frames rendered");
			if (canvas.getView() != null) {
				// a still scene renders only when asked
				canvas.getView().repaint();
			}
			Thread.sleep(200);
		}
		return new Robot().createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
	}

	static int[] pixels(BufferedImage image) {
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	static Canvas3D findCanvas(Container container) {
		for (Component component : container.getComponents()) {
			if (component instanceof Canvas3D) {
				return (Canvas3D) component;
			}
			Canvas3D inside = component instanceof Container ? findCanvas((Container) component) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}

	/**
	 * Starts stubs/TextureHost.java once per JVM on a free port and points the JVM's proxy at it.
	 */
	static void startTextureHost() throws Exception {
		if (textureHost != null) {
			return;
		}
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		textureHost = new ProcessBuilder(ProcessHandle.current().info().command().get(), "../stubs/TextureHost.java",
				"" + port, "../001_part/src/main/resources/textures")
				.redirectErrorStream(true).redirectOutput(new File("target/texture-host.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(textureHost::destroy));
		long end = System.currentTimeMillis() + WAIT;
		while (true) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException notYet) {
				assertTrue(System.currentTimeMillis() < end && textureHost.isAlive(), "the texture stand-in didn't start");
				Thread.sleep(200);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}
}
