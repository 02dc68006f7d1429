// Stand-in for the openid account server, a sign-in service (IAccountManager's https://accounts.example/...; point it
// here with -Dopenid.server=<url()>, and -Dopenid.clientId / -Dopenid.clientSecret set to the pair it was made with).
// On loopback it takes the eight form-POST commands named by ?c=, keeps users, access tokens, bound phones and the
// verification codes it "sends" in memory, and answers one JSON object: uid, accessToken, mobile, or
// error_code with error_msg when refused. A code sent to a phone is read with sentCode(mobile), as from its SMS.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountServer {
	private final HttpServer server;
	private final String clientId, clientSecret;
	private final Random random = new Random();
	private final Map<String, User> users = new HashMap<>(); // name -> user
	private final Map<String, User> tokens = new HashMap<>(); // accessToken -> user
	private final Map<String, String> codes = new HashMap<>(); // mobile -> last code sent
	private int ids = 1000;

	private static class User { int uid; String name, pwd, mobile; }

	public AccountServer(String clientId, String clientSecret) throws IOException {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** the value for openid.server */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized String sentCode(String mobile) {
		return codes.get(mobile);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> in = new HashMap<>();
		String form = exchange.getRequestURI().getRawQuery() + "&" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				in.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
		}
		String command = in.get("c"), mobile = in.get("mobile"), vcode = in.get("vcode"), error = null;
		User user = tokens.get(in.get("accessToken")), named = users.get(in.get("userName"));
		JSONObject out = new JSONObject();
		try {
			if (!clientId.equals(in.get("clientId")) || !clientSecret.equals(in.get("clientSecret")))
				error = "5 无权限访问用户数据";
			else if ("clientUserLogin".equals(command))
				error = named == null ? "10 用户名不存在" : !named.pwd.equals(in.get("userPwd")) ? "9 密码错误" : signIn(named, out);
			else if ("refreshUserStatus".equals(command)) {
				error = user == null ? "5 无权限访问用户数据" : signIn(user, out);
				tokens.remove(in.get("accessToken")); // the new token replaces it
			} else if ("userRegister".equals(command)) {
				String name = in.getOrDefault("userName", ""), pwd = in.getOrDefault("userPwd", "");
				error = named != null ? "106 用户名已注册" : name.isEmpty() || name.length() > 39 ? "107 用户名不符合规则"
						: pwd.length() < 2 || pwd.length() > 32 ? "108 密码不符合规则" : null;
				if (error == null) {
					users.put(name, named = new User());
					named.uid = ++ids;
					named.name = name;
					named.pwd = pwd;
					signIn(named, out);
				}
			} else if ("sendVcodeToPhone".equals(command))
				error = user == null ? "5 无权限访问用户数据" : user.mobile != null ? "119 您已经绑定过手机号"
						: owner(mobile) != null ? "116 手机号码已绑定" : mobile == null || !mobile.matches("1\\d{10}") ? "113 发送失败！"
						: send(mobile, out);
			else if ("checkPhoneVcode".equals(command)) {
				error = user == null ? "5 无权限访问用户数据" : vcode == null || !vcode.equals(codes.get(mobile)) ? "22 验证码错误" : null;
				if (error == null) {
					codes.remove(user.mobile = mobile);
					out.put("uid", user.uid).put("mobile", mobile).put("userType", "1");
				}
			} else if ("getUserInfoByUserName".equals(command)) {
				error = named == null ? "10 用户名不存在" : null;
				if (error == null)
					out.put("uid", named.uid).put("mobile", named.mobile);
			} else if ("retrieveUserPwd".equals(command)) {
				error = named == null ? "10 用户名不存在" : named.mobile == null ? "21 手机未绑定" : send(named.mobile, out);
			} else if ("confirmSetUserPwd".equals(command)) {
				error = named == null ? "10 用户名不存在" : vcode == null || named.mobile == null || !vcode.equals(codes.get(named.mobile))
						? "22 验证码错误" : in.getOrDefault("newPwd", "").length() < 2 ? "108 密码不符合规则" : null;
				if (error == null) {
					codes.remove(named.mobile);
					named.pwd = in.get("newPwd");
					out.put("uid", named.uid);
				}
			} else
				error = "2 服务器暂时不可用";
			if (error != null)
				out = new JSONObject().put("error_code", error.split(" ")[0]).put("error_msg", error.split(" ", 2)[1]);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] data = out.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, data.length);
		OutputStream body = exchange.getResponseBody();
		body.write(data);
		body.close();
	}

	private String signIn(User user, JSONObject out) throws JSONException {
		String token = UUID.randomUUID().toString();
		tokens.put(token, user);
		out.put("uid", user.uid).put("accessToken", token);
		return null;
	}

	private String send(String mobile, JSONObject out) throws JSONException {
		codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
		out.put("mobile", mobile);
		return null;
	}

	private User owner(String mobile) {
		for (User u : users.values())
			if (u.mobile != null && u.mobile.equals(mobile))
				return u;
		return null;
	}
}
