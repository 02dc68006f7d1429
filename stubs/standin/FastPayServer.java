// Stand-in for the one-click pay (fastpay) billing server that FastPayConfig.url names: on loopback it keeps orders and
// stored bank cards, runs sessions (BegSession hands out a TempKey), decrypts request bodies and checks their Body-Sign,
// and encrypts and signs its answers as the client's callbacks check. A Pay command settles the order unpaid ("F")
// unless the test's own markPaid call marked it paid ("S"); until then the order stays waiting ("W").
package standin;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FastPayServer {
	private final HttpServer server;
	private final Map<String, JSONObject> cards = new HashMap<>();
	private final Map<String, JSONObject> orders = new HashMap<>();
	private final Map<String, String[]> sessions = new HashMap<>();
	/** CommandIDs received, in order */
	public final List<Integer> commands = new CopyOnWriteArrayList<>();
	/** decrypted bodies of the Pay commands received */
	public final List<JSONObject> pays = new CopyOnWriteArrayList<>();

	public FastPayServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/oneclickpay", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/oneclickpay";
	}

	public void stop() {
		server.stop(0);
	}

	/** A card the user has paid with before; cardType 1 debit, 2 credit */
	public synchronized void addCard(String bindId, String bankName, int cardType, String cardNo) throws JSONException {
		cards.put(bindId, new JSONObject().put("BankName", bankName).put("CardType", String.valueOf(cardType))
				.put("CardNo", cardNo));
	}

	/** An order the pay SDK created; payOrder is what the client begins its session with */
	public synchronized void addOrder(String payOrder, String orderId, String waresName, int amount, String bindId)
			throws JSONException {
		orders.put(payOrder, new JSONObject().put("OrderID", orderId).put("OrderTime", "20140101120000")
				.put("WaresName", waresName).put("Amount", amount).put("Status", "W").put("BindID", bindId)
				.put("PayChannelType", 1).put("OpenStatus", 1).put("Unknown_BankCard_CheckList", new JSONArray())
				.put("Known_BankCard_CheckList", knownCards(bindId)));
	}

	/** The test's own call: the order's next Pay settles it paid */
	public synchronized void markPaid(String orderId) throws JSONException {
		for (JSONObject order : orders.values())
			if (order.optString("OrderID").equals(orderId))
				order.put("Paid", true);
	}

	private JSONArray knownCards(String bindId) {
		JSONArray list = new JSONArray();
		if (cards.containsKey(bindId))
			list.put(cards.get(bindId));
		return list;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String answer;
		String signKey = "";
		try {
			JSONObject req = new JSONObject(raw);
			int cmd = req.getInt("CommandID");
			commands.add(cmd);
			String[] session = sessions.get(req.optString("TokenID"));
			if (session != null)
				signKey = session[0];
			JSONObject resp = new JSONObject().put("CommandID", 0x8000 | cmd).put("MsgID", req.getInt("MsgID"))
					.put("Version", req.optString("Version")).put("TokenID", req.optString("TokenID"))
					.put("KeySeq", req.getInt("KeySeq")).put("RetCode", 0).put("ErrorMsg", "").put("Body", "");
			String body = session == null ? DesProxy.decrypt(req.getString("Body"), req.getInt("KeySeq"))
					: DesProxy.decrypt(req.getString("Body"), session[0]);
			if (!DesProxy.sign(raw + signKey).equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Body-Sign"))
					|| body == null)
				answer = error(resp, 1001, "sign error");
			else
				answer = answer(cmd, new JSONObject(body), session, resp);
		} catch (JSONException e) {
			answer = "{\"RetCode\":1000,\"ErrorMsg\":\"bad request\"}";
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.getResponseHeaders().set("Body-Sign", DesProxy.sign(answer + signKey));
		exchange.sendResponseHeaders(200, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private String answer(int cmd, JSONObject in, String[] session, JSONObject resp) throws JSONException {
		if (cmd == 1) {
			JSONObject order = orders.get(in.optString("PayOrder"));
			if (order == null)
				return error(resp, 1002, "no such order");
			String token = UUID.randomUUID().toString().replace("-", "");
			String tempKey = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
			sessions.put(token, new String[] { tempKey, in.getString("PayOrder") });
			return resp.put("TokenID", token).put("Body",
					DesProxy.encrypt(new JSONObject().put("TempKey", tempKey).toString(), resp.getInt("KeySeq")))
					.toString();
		}
		if (session == null)
			return error(resp, 1003, "no session");
		JSONObject order = orders.get(session[1]);
		JSONObject out = null;
		if (cmd == 2) {
			sessions.remove(resp.getString("TokenID"));
		} else if (cmd == 3) {
			out = new JSONObject(order.toString());
			out.remove("Paid");
		} else if (cmd == 4) {
			if (!in.optString("OrderID").equals(order.getString("OrderID")) || !cards.containsKey(in.optString("BindID")))
				return error(resp, 1004, "no such order or card");
			pays.add(in);
			order.put("Status", order.optBoolean("Paid") ? "S" : "F");
		} else if (cmd == 5) {
			out = new JSONObject().put("OrderID", order.get("OrderID")).put("WaresInfo", order.get("WaresName"))
					.put("Amount", order.get("Amount")).put("Status", order.get("Status"));
		} else if (cmd == 6) {
			out = new JSONObject().put("PayChannelType", 1).put("OpenStatus", 1)
					.put("Known_BankCard_CheckList", order.get("Known_BankCard_CheckList"))
					.put("Unknown_BankCard_CheckList", new JSONArray())
					.put("PayParams", new JSONArray().put("PhoneNum").put("CVN2").put("TimeAvailable"));
		} else {
			return error(resp, 1000, "unknown command");
		}
		if (out != null)
			resp.put("Body", DesProxy.encrypt(out.toString(), session[0]));
		return resp.toString();
	}

	private static String error(JSONObject resp, int code, String msg) throws JSONException {
		resp.remove("Body");
		return resp.put("RetCode", code).put("ErrorMsg", msg).toString();
	}
}
