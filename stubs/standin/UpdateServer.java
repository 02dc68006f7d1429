// Stand-in for the game's own update server (the "path" the version function is given): on loopback it serves an
// update file, a description and one download url per spid, and the APK those urls name.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class UpdateServer {
	private final HttpServer server;
	private final String description;
	private final byte[] apk;
	private final String[] spids;

	public UpdateServer(int port, String description, byte[] apk, String... spids) throws IOException {
		this.description = description;
		this.apk = apk;
		this.spids = spids;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The address of a file on this server, e.g. url("/update.xml"). */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = new byte[0];
		int status = 200;
		if (path.equals("/update.xml")) {
			StringBuilder xml = new StringBuilder("<info><description>").append(description).append("</description>");
			for (String spid : spids) {
				xml.append("<url").append(spid).append(">").append(url("/game.apk")).append("</url").append(spid).append(">");
			}
			body = xml.append("</info>").toString().getBytes("utf-8");
		} else if (path.equals("/game.apk")) {
			body = apk;
		} else {
			status = 404;
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
