// Stand-in for the payment SDK's pay server, a billing service (HttpRequester's 203.0.113.4:8093/<path> and
// 203.0.113.4:8089/openid/; point it here with -Dpay.server=<address()> -Dpay.openid.server=<address()>). On loopback
// it speaks the envelope {CommandID, MsgID, NodeType, NodeID, Version, TokenID, RetCode, ErrorMsg, Body}, reply
// CommandID = 0x8000 | request, with a Body-Sign header made with utils.DesProxy's algorithms, and keeps the state each
// command builds: keys per terminal, sessions, users and balances, a product table, orders and payments. A payment's
// result answers unpaid (pending, then failed) unless a test calls markPaid.
// What it fixes where the SDK's files do not:
//  769 -> 33537 Body {KeyIndex, KeySeq, PublicKey, ModKey (its RSA public exponent and modulus, hex), DesKey, DesIv
//         (DesProxy.encryptKey with the request's ClientPublicKey/ClientModKey; DesProxy.KeySeq.decrypt opens them)}.
//  A request after begin session carries TokenID and Body-Sign = DesProxy.digest(RANDOM_KEY + json + RANDOM_KEY);
//  an unknown session, a wrong Body-Sign or begin session without keys gets the unsigned error packet 32768.
//  Passwords (auth, activate, user info) come 3DES under the session key (DesProxy.encrypt); it opens and keeps them plain.
//  RetCodes: 101 unknown user, 103 name taken, 104 balance too low, 105 wrong password, 201 unknown wares/order,
//  202 order not paid. Replies are ASCII (\\uXXXX escapes), so the client's charset can't change what was signed.
package standin;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayServer {
	// pay types offered with every order: coins, Shenzhoufu, game card, GaoYang, Alipay, Tenpay, UnionPay, bound card,
	// Unicom and Telecom SMS (Huajian; the client shows them for a SIM of their carrier)
	private static final int[] PAY_TYPES = {7, 2, 8, 18, 1, 9, 13, 21, 4, 5};
	private static final String[] PAY_NAMES = {"爱贝币", "神州行充值卡", "游戏点卡", "高阳卡", "支付宝", "财付通", "银联", "一键支付",
			"联通话费", "电信话费"};
	// top-up types of the charge list: the cards, the apps, bound card, Unicom and Telecom SMS (Huajian), China Mobile
	// (WiPay, bill SMS), UMPay, mo9, NowPay
	private static final int[] CHARGE_TYPES = {2, 8, 18, 1, 9, 13, 21, 4, 5, 19, 20, 16, 25, 26};
	private static final String[] CHARGE_NAMES = {"神州行充值卡", "游戏点卡", "高阳卡", "支付宝", "财付通", "银联", "一键支付",
			"联通话费", "电信话费", "移动话费", "移动短信", "联动优势", "mo9", "现在支付"};
	/** the parameter list config (17) delivers */
	public final Map<String, String> config = new LinkedHashMap<String, String>();
	/** the notice SDK info (1026) delivers */
	public String affiche = "";
	/** a test's own: the FeeItems pricing (258) delivers in place of the product's one item */
	public JSONArray feeItems;
	/** a test's own: the client update address begin session (1) names (UserName, UpdateType 0) */
	public String clientUpdateUrl = "";
	private final HttpServer server;
	private final Random random = new Random();
	private final DesProxy.KeySeq rsa = DesProxy.createKeySeq();
	private final String appPrivExp, appMod; // the key pay results are signed with (AppRespKey, AppModKey)
	private final Map<String, String[]> keys = new HashMap<String, String[]>(); // terminal -> {DesKey, DesIv}
	private final Map<String, String> terminalUsers = new HashMap<String, String>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<String, User> users = new HashMap<String, User>();
	private final Map<String, String[]> products = new HashMap<String, String[]>(); // wares|point -> {name, price}
	private final Map<String, Order> orders = new HashMap<String, Order>(); // TransID or PayTransID -> order/payment
	private final Map<String, String[]> apps = new HashMap<String, String[]>(); // AppID -> {version, url}
	private int ids;
	private String lastPayment;

	private static class Session { String key, terminal, userId; }
	private static class User { String id, dc, loginName = "", password = ""; int balance, active; }
	private static class Order { String id, userId; Order of; int price, queries; boolean paid, topUp; }

	public PayServer(int port) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		appPrivExp = ((RSAPrivateKey) pair.getPrivate()).getPrivateExponent().toString(16);
		appMod = ((RSAPrivateKey) pair.getPrivate()).getModulus().toString(16);
		// the merchant's key that signs Alipay orders, and Alipay's public key (its private key is Alipay's: a test's own)
		KeyPair merchant = generator.generateKeyPair();
		String[] defaults = {"CfgVersion", "2.0", "client_version", "3.2.70", "query_pertime_period", "5",
				"query_max_times", "3", "yingyongdou_rate", "10", "yingyongdou_decimal", "1", "yingyongdou_unit", "币",
				"is_aipay_show_confirm_dlg", "false", "is_must_lead_reg", "true", "is_push_pay_result", "true",
				"fastpay_min_fee", "20", "protocolswitch", "false", "ali_partner", "2088000000000001", "ali_seller", "pay@example.com",
				"ali_rsa_private", Base64.getEncoder().encodeToString(merchant.getPrivate().getEncoded()),
				"ali_alipay_public", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()),
				"bargainor_id", "1200000001", "charge_input_deno_array", "10:20:50:100", "charge_yinlian_deno_array", "10:20:50:100",
				"gamecard_cardnum", "1", "gamecard_cardtype_1", "JUNNET:骏网一卡通", "gamecard_denomination", "500:1000:3000",
				"gaoyang_cardnum", "1", "gaoyang_cardtype_1", "11:12:高阳卡", "gaoyang_denomination", "1000:2000:5000",
				"shenzhoufu_pay_szx", "1000#3000#5000",
				"huajian_unicom_pay", "话费:100:100:10655#话费:600:600:10655#话费:1000:1000:10655#话费:2000:2000:10655",
				"huajian_telecom_pay", "话费:100:100:10659#话费:600:600:10659#话费:1000:1000:10659#话费:2000:2000:10659"};
		for (int i = 0; i < defaults.length; i += 2)
			config.put(defaults[i], defaults[i + 1]);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** host:port for pay.server and pay.openid.server */
	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void addProduct(String waresId, int chargePoint, String name, int price) {
		products.put(waresId + "|" + chargePoint, new String[] {name, String.valueOf(price)});
	}

	public synchronized void setAppVersion(String appId, String version, String url) {
		apps.put(appId, new String[] {version, url});
	}

	/** A test's own call: the balance of the user with this UserID or login name (an account's uid). */
	public synchronized void setBalance(String user, int fen) {
		for (User u : users.values())
			if (u.id.equals(user) || u.loginName.equals(user))
				u.balance = fen;
	}

	/**
	 * A test's own call: the order (its TransID) or payment (its PayTransID) has been paid. A top-up, or what a payment
	 * paid above its order's price, goes to the balance.
	 */
	public synchronized void markPaid(String id) {
		Order order = orders.get(id);
		if ((order.topUp || order.of != null) && !order.paid)
			users.get(order.userId).balance += order.price - (order.of == null ? 0 : order.of.price);
		order.paid = true;
	}

	/** A test's own look-up: the id (PayTransID) of the newest payment or top-up, null before the first. */
	public synchronized String lastPayment() {
		return lastPayment;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String json = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		JSONObject reply = new JSONObject();
		try {
			JSONObject request = new JSONObject(json), in = request.optJSONObject("Body"), out = new JSONObject();
			in = in == null ? new JSONObject() : in;
			int cmd = request.getInt("CommandID"), ret = 0;
			String token = request.optString("TokenID"), error = "";
			Session session = sessions.get(token);
			User user = session == null ? null : users.get(session.userId);
			reply.put("CommandID", 0x8000 | cmd).put("MsgID", request.optInt("MsgID")).put("NodeType", 1)
					.put("NodeID", request.optString("NodeID")).put("Version", request.optString("Version"));
			if (cmd != 769 && cmd != 1 && cmd < 1025 && (session == null
					|| !DesProxy.digest(session.key + json + session.key).equals(exchange.getRequestHeaders().getFirst("Body-Sign"))))
				throw new IllegalStateException("session invalid or Body-Sign wrong");
			String[] terminalKeys = keys.get(in.optString("ClientName"));
			Order order = orders.get(in.optString(cmd == 520 ? "PayTransID" : "TransID", in.optString("TailData")));
			boolean isOrder = order != null && order.of == null && !order.topUp;
			switch (cmd) {
			case 769: // key exchange
				String desKey = randomKey(8), desIv = randomKey(8), exp = in.getString("ClientPublicKey"), mod = in.getString("ClientModKey");
				keys.put(in.optString("TerminalID"), new String[] {desKey, desIv});
				int begin = in.getInt("KeyBegSeq");
				out.put("KeyIndex", random.nextInt(in.getInt("SignKeySeq"))).put("KeySeq", begin + random.nextInt(in.getInt("KeyEndSeq") - begin + 1))
						.put("PublicKey", rsa.getDisplayKeySeq()).put("ModKey", rsa.getModKey())
						.put("DesKey", DesProxy.encryptKey(desKey, exp, mod)).put("DesIv", DesProxy.encryptKey(desIv, exp, mod));
				break;
			case 1: // begin session: TempKey is the session key under our public key
				String key = terminalKeys == null ? null : rsa.decrypt(in.optString("TempKey"));
				if (key == null || key.length() != 24)
					throw new IllegalStateException("keys invalid");
				session = new Session();
				session.key = key;
				session.terminal = in.optString("ClientName");
				token = "T" + ++ids;
				sessions.put(token, session);
				String userId = terminalUsers.get(session.terminal);
				out.put("UserID", userId == null ? "" : userId).put("CfgVersion", config.get("CfgVersion")).put("UpdateType", 0).put("UserName", clientUpdateUrl);
				break;
			case 17: // config
				JSONArray params = new JSONArray();
				for (Map.Entry<String, String> e : config.entrySet())
					params.put(new JSONObject().put("ParamName", e.getKey()).put("ParamValue", e.getValue()));
				out.put("CfgVersion", config.get("CfgVersion")).put("ParamNum", params.length()).put("ParamList", params);
				break;
			case 6: // silent register
				user = new User();
				user.id = String.valueOf(100000 + ++ids);
				user.dc = randomKey(16);
				users.put(user.id, user);
				terminalUsers.put(session.terminal, session.userId = user.id);
				out.put("UserID", user.id).put("UserDC", user.dc).put("IfGetMsisdn", 0).put("ChannelInfo", "").put("ExAccountID", "");
				break;
			case 7: // auth: 2 by UserID, 1 by the account's login name (and its password, when one is sent)
				user = null;
				String password = DesProxy.decrypt(in.optString("Password"), session.key);
				for (User u : users.values())
					if (in.optInt("AuthType") == 2 ? u.id.equals(in.optString("AuthName")) : u.loginName.equals(in.optString("AuthName")))
						user = u;
				if (user == null && in.optInt("AuthType") == 1) {
					users.put((user = new User()).id = String.valueOf(100000 + ++ids), user);
					user.dc = randomKey(16);
					user.loginName = in.optString("AuthName");
					user.password = in.has("Password") ? password : "";
					user.active = 1;
				}
				if (user == null) {
					ret = 101;
					error = "用户不存在";
					break;
				}
				if (in.has("Password") && !user.password.equals(password)) {
					ret = 105;
					error = "密码错误";
					break;
				}
				session.userId = user.id;
				out.put("UserType", user.active).put("NeedUpdateDc", 0).put("IfGetMsisdn", 0).put("UserDC", user.dc).put("ChannelInfo", "")
						.put("IfActive", user.active).put("LoginName", user.loginName).put("Balance", user.balance);
				break;
			case 258: // pricing from the product table
				String[] product = products.get(in.optString("WaresID") + "|" + in.optInt("ChargePoint"));
				if (product == null) {
					ret = 201;
					error = "商品不存在";
					break;
				}
				order = newOrder(session, Integer.parseInt(product[1]) * Math.max(1, in.optInt("Quantity")), null, false);
				orders.put(DesProxy.hash(order.id), order); // the coins pay (513) names its order by TailData
				JSONArray types = new JSONArray();
				for (int i = 0; i < PAY_TYPES.length; i++)
					types.put(new JSONObject().put("PayAccount", PAY_TYPES[i]).put("PayAccountDesc", PAY_NAMES[i]).put("Amount", order.price)
							.put("Discount", 100).put("IfSplit", 0).put("IfPrimary", i == 0 ? 1 : 0).put("PayAccountInfo", ""));
				out.put("TransID", order.id).put("TailData", DesProxy.hash(order.id)).put("SyncFlag", 1)
						.put("PayInfo", order.price == 0 ? "" : order.id + "|" + order.price).put("FeeType", 0).put("FreeUseCount", 0)
						.put("EndTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + 86400000L)))
						.put("AppRespKey", DesProxy.encrypt(appPrivExp, session.key)).put("AppModKey", DesProxy.encrypt(appMod, session.key))
						.put("ProductName", product[0]).put("ProductDesc", product[0]).put("ChargePointName", product[0])
						.put("AppName", in.optString("WaresID")).put("CpName", "").put("CpPhone", "").put("ServiceTel", "")
						.put("Notices", new JSONArray()).put("PayTypes", types).put("FeeItems", feeItems != null ? feeItems : new JSONArray().put(new JSONObject()
								.put("FeeID", "F" + in.optInt("ChargePoint")).put("FeeType", 0).put("Price", Integer.parseInt(product[1])).put("FeeTip", product[0])
								.put("FeeUrl", "").put("Count", Math.max(1, in.optInt("Quantity"))).put("Unit", 0).put("PricingMode", 1)));
				break;
			case 550: // charge list
				JSONArray list = new JSONArray();
				for (int i = 0; i < CHARGE_TYPES.length; i++)
					list.put(new JSONObject().put("PayAccount", CHARGE_TYPES[i]).put("PayAccountDesc", CHARGE_NAMES[i]).put("PayAccountInfo", "")
							.put("FeeRate", "1").put("UpperLimit", 50000).put("LowerLimit", 100));
				out.put("PayAccountCount", list.length()).put("PayAccountList", list);
				break;
			case 513: // pay with coins, against the balance
				if (!isOrder) {
					ret = 201;
					error = "订单不存在";
				} else if (user == null || user.balance < order.price) {
					ret = 104;
					error = "余额不足";
				} else {
					user.balance -= order.price;
					order.paid = true;
				}
				break;
			case 533: // card pay or top-up (no TransID)
			case 547: // app or bound-card payment
				if (!isOrder && in.has("TransID")) {
					ret = 201;
					error = "订单不存在";
					break;
				}
				Order payment = isOrder ? newOrder(session, Math.max(order.price, in.optInt("Denomination")), order, false)
						: newOrder(session, in.optInt("Denomination", in.optInt("Fee")), null, true);
				out.put("TransID", payment.id).put("PayOrder", payment.id + "|" + payment.price + "|" + in.optInt("PayAccount"));
				break;
			case 520: // pay result: pending, then failed, unless paid
				if (order == null || isOrder) {
					ret = 201;
					error = "订单不存在";
					break;
				}
				if (order.of != null)
					order.paid = order.of.paid |= order.paid;
				out.put("Status", order.paid ? 1 : order.queries++ == 0 ? 0 : 2).put("RetMsg", order.paid ? "" : "支付未完成")
						.put("Balance", user == null ? 0 : user.balance);
				break;
			case 259: // confirm an order: free or paid
				if (!isOrder || order.price > 0 && !order.paid) {
					ret = order == null ? 201 : 202;
					error = "订单未支付";
				} else
					order.paid = true;
				break;
			case 23: // activate: bind a login name and password to the user
			case 8: // user info: change the password
				Map<String, String> values = new HashMap<String, String>();
				JSONArray paramList = in.optJSONArray("ParamList");
				for (int i = 0; paramList != null && i < paramList.length(); i++) {
					String name = paramList.getJSONObject(i).optString("ParamName"), value = paramList.getJSONObject(i).optString("ParamValue");
					values.put(name, name.matches("Password|OldPwd") ? DesProxy.decrypt(value, session.key) : value);
				}
				if (user == null) {
					ret = 101;
					error = "用户不存在";
				} else if (cmd == 8 && !user.password.equals(values.containsKey("OldPwd") ? values.get("OldPwd") : user.password)) {
					ret = 105;
					error = "原密码错误";
				} else if (cmd == 8) {
					user.password = values.containsKey("Password") ? values.get("Password") : user.password;
				} else {
					for (User u : users.values())
						if (u != user && u.loginName.equals(values.get("UserName")))
							ret = 103;
					if (ret == 103) {
						error = "用户已存在";
						break;
					}
					user.loginName = values.containsKey("UserName") ? values.get("UserName") : user.loginName; // by phone: no name sent
					user.password = values.get("Password");
					user.active = 1;
					user.dc = randomKey(16);
					out.put("NeedUpdateDc", 1).put("UserDC", DesProxy.encrypt(user.dc, session.key)).put("UserName", user.loginName);
				}
				break;
			case 2: // heartbeat: end the session
				sessions.remove(token);
				break;
			case 1025: // app info
				String[] app = apps.get(in.optString("AppID"));
				out.put("AppVersion", app == null ? in.optString("AppVersion") : app[0]).put("DLUrl", app == null ? "" : app[1])
						.put("IfMust", 0).put("ApkSize", 0);
				break;
			case 1026: // sdk info
				out.put("Affiche", affiche);
				break;
			default:
				throw new IllegalStateException("unknown command " + cmd);
			}
			String body = ascii(reply.put("TokenID", token).put("RetCode", ret).put("ErrorMsg", error).put("Body", out).toString());
			String sign = cmd == 769 ? DesProxy.encrypt(DesProxy.digest(body), reply.getJSONObject("Body").getInt("KeyIndex"))
					: cmd == 1 ? DesProxy.encrypt(DesProxy.digest(body), terminalKeys[0], terminalKeys[1])
					: cmd >= 1025 ? DesProxy.digest(body) : DesProxy.digest(session.key + body + session.key);
			respond(exchange, body, sign);
		} catch (Exception e) {
			try {
				respond(exchange, ascii(reply.put("CommandID", 32768).put("RetCode", 9).put("ErrorMsg", String.valueOf(e.getMessage())).toString()), null);
			} catch (JSONException e2) {
				throw new IOException(e2);
			}
		}
	}

	private Order newOrder(Session session, int price, Order of, boolean topUp) {
		Order order = new Order();
		order.id = (topUp || of != null ? "P" : "O") + ++ids;
		order.price = price;
		order.userId = session.userId;
		order.of = of;
		order.topUp = topUp;
		orders.put(order.id, order);
		lastPayment = topUp || of != null ? order.id : lastPayment;
		return order;
	}

	private String randomKey(int length) {
		StringBuilder sb = new StringBuilder();
		while (sb.length() < length)
			sb.append(Integer.toHexString(random.nextInt(16)));
		return sb.toString();
	}

	private static String ascii(String json) {
		StringBuilder sb = new StringBuilder();
		for (char c : json.toCharArray())
			sb.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		return sb.toString();
	}

	private static void respond(HttpExchange exchange, String body, String sign) throws IOException {
		byte[] data = body.getBytes("UTF-8");
		if (sign != null)
			exchange.getResponseHeaders().set("Body-Sign", sign);
		exchange.sendResponseHeaders(200, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}
}
