// Stand-in for the mpay update proxy (HttpTransport's api.example:8084, POST /dyproxy): on loopback it checks the
// request's Body-Sign (encrypt(digest(json), Body.seq + 1)) and answers the SDK's latest version with the Md5, size and
// download urls of the package it was given (served at /sdk.apk), signed the same way; a bad sign gets the unsigned
// 0x8000 error envelope.
package standin;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProxyServer {
	private final HttpServer server;
	private final String version;
	private final byte[] apk;

	public UpdateProxyServer(String version, byte[] apk) throws IOException {
		this.version = version;
		this.apk = apk;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The base address HttpTransport puts before "dyproxy" */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] out = apk;
		if (exchange.getRequestURI().getPath().equals("/dyproxy")) {
			String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			try {
				JSONObject req = new JSONObject(raw);
				int seq = req.getJSONObject("Body").getInt("seq");
				JSONObject resp = new JSONObject().put("MsgID", req.getInt("MsgID")).put("NodeType", 0)
						.put("NodeID", req.optString("NodeID")).put("Version", req.optString("Version"));
				String answer;
				if (!DesProxy.digest(raw).equals(DesProxy.decrypt(exchange.getRequestHeaders().getFirst("Body-Sign"), seq + 1))) {
					answer = resp.put("CommandID", 0x8000).put("RetCode", 1).put("ErrorMsg", "sign error").toString();
				} else {
					answer = resp.put("CommandID", 0x8000 | req.getInt("CommandID")).put("RetCode", 0)
							.put("Body", new JSONObject().put("version", version).put("Md5", md5(apk))
									.put("gprsurl", url() + "sdk.apk").put("wifiurl", url() + "sdk.apk")
									.put("filesize", String.valueOf(apk.length)).put("seq", seq))
							.toString();
					exchange.getResponseHeaders().set("Body-Sign", DesProxy.encrypt(DesProxy.digest(answer), seq + 1));
				}
				out = answer.getBytes(StandardCharsets.UTF_8);
			} catch (JSONException e) {
				out = new byte[0];
			}
		}
		exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private static String md5(byte[] data) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
