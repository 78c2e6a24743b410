// Stand-in, not the real thing: the web hosts the programs read textures from
// (textures.example, media-host.example, media.example, assets.example) can't be had, so this
// small HTTP server takes their place. A program reaches it through the JVM's standard proxy
// settings, -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so the code's URLs stay as they
// are. A GET for /NAME on any host answers with the placeholder image NAME from the textures
// folder of part 001, and 404 when there is no such image.
//
// Start from the project's root: java stubs/TextureHost.java [PORT] [FOLDER]
// (PORT defaults to 8899, FOLDER to 001_part/src/main/resources/textures)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class TextureHost {

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
		Path folder = Paths.get(args.length > 1 ? args[1] : "001_part/src/main/resources/textures");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, folder));
		server.start();
		System.out.println("TextureHost serving " + folder + " on 127.0.0.1:" + port);
	}

	// The proxied request names the whole URL; only the path's one name matters, not the host.
	static void answer(HttpExchange exchange, Path folder) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		Path image = folder.resolve(name);
		boolean found = exchange.getRequestMethod().equals("GET") && !name.isEmpty() && !name.contains("/")
				&& Files.isRegularFile(image);
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (found ? " 200" : " 404"));
		if (!found) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] data = Files.readAllBytes(image);
		exchange.getResponseHeaders().set("Content-Type", name.endsWith(".gif") ? "image/gif" : "image/jpeg");
		exchange.sendResponseHeaders(200, data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
