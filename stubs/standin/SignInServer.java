// Stand-in for the selrovan user SDK's sign-in service (the address YYHHttp posts to): on loopback it registers users
// in memory, checks passwords, issues user ids and tickets, and serves the account centre's list of apps with their
// icons. Requests are form POSTs (appId, fields, sign = md5(appId + field values + appKey)); replies are JSON, with
// error_code/error_msg when refused.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInServer {
	private final HttpServer server;
	private final String appId;
	private final String appKey;
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, Integer> uids = new HashMap<>();
	private final List<String> apps = new ArrayList<>();

	public SignInServer(String appId, String appKey) throws IOException {
		this.appId = appId;
		this.appKey = appKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Lists an app in the account centre; its icon is served from this server. */
	public synchronized void addApp(String name) {
		apps.add(name);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			if (path.startsWith("/icon/")) {
				body = icon(Integer.parseInt(path.substring(6)));
				type = "image/png";
			} else {
				body = answer(path, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
						.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private synchronized JSONObject answer(String path, Map<String, String> form) throws Exception {
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, String> field : form.entrySet()) {
			if (!field.getKey().equals("sign")) {
				signed.append(field.getValue());
			}
		}
		if (!appId.equals(form.get("appId")) || !md5(signed + appKey).equals(form.get("sign"))) {
			return error(5, "无权限访问用户数据");
		}
		String name = form.get("userName");
		String pwd = form.get("userPwd");
		if (path.equals("/apps")) {
			JSONArray list = new JSONArray();
			for (int i = 0; i < apps.size(); i++) {
				list.put(new JSONObject().put("name", apps.get(i)).put("icon", url() + "/icon/" + i));
			}
			return new JSONObject().put("apps", list);
		} else if (path.equals("/register")) {
			if (name == null || name.isEmpty()) {
				return error(107, "用户名不符合规则");
			} else if (pwd == null || pwd.isEmpty()) {
				return error(108, "密码不符合规则");
			} else if (passwords.containsKey(name)) {
				return error(106, "用户名已注册");
			}
			passwords.put(name, pwd);
			uids.put(name, 10001 + uids.size());
		} else if (!path.equals("/login")) {
			throw new IOException(path);
		} else if (!passwords.containsKey(name)) {
			return error(10, "用户名不存在");
		} else if (!passwords.get(name).equals(pwd)) {
			return error(9, "密码错误");
		}
		return new JSONObject().put("uid", uids.get(name)).put("userName", name).put("ticket", UUID.randomUUID().toString());
	}

	private synchronized byte[] icon(int index) throws IOException {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				image.setRGB(x, y, new Color(apps.get(index).hashCode()).getRGB());
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static JSONObject error(int code, String msg) throws JSONException {
		return new JSONObject().put("error_code", code).put("error_msg", msg);
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static String md5(String s) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
	}
}
