package com.fentenix.pay.mobile.iapppaysecservice.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentenix.pay.mobile.iapppaysecservice.utils.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.KeyValidator;
import com.fentenix.pay.mobile.iapppaysecservice.utils.RandomUtil;
import com.fentenix.pay.mobile.protocol.request.AuthRequest;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.request.ClientInfoRequest;
import com.fentenix.pay.mobile.protocol.request.ConfigRequest;
import com.fentenix.pay.mobile.protocol.request.KeyExchangeRequest;
import com.fentenix.pay.mobile.protocol.request.OrderRequest;
import com.fentenix.pay.mobile.protocol.request.PayRequest;
import com.fentenix.pay.mobile.protocol.request.PayTransQueryRequest;
import com.fentenix.pay.mobile.protocol.request.SdkInfoRequest;
import com.fentenix.pay.mobile.protocol.request.UserTypeRequest;
import com.fentenix.pay.mobile.response.BaseResponse;
import com.fentenix.pay.mobile.response.BegSessionResponse;
import com.fentenix.pay.mobile.response.ChargeResult;
import com.fentenix.pay.mobile.response.PayResultResponse;
import com.fentenix.pay.mobile.response.PricingResponse;
import com.fentenix.pay.mobile.response.UserIdResponse;
import com.fentenix.pay.mobile.response.UserStatusResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Hashtable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.PayServer;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private PayServer server;
	private String randomKey;
	private String token;
	private String content;

	@Before
	public void startServer() throws Exception {
		server = new PayServer(0);
		System.setProperty("pay.server", server.address());
		System.setProperty("pay.openid.server", server.address());
		ConfigManager.getInstance().init(context);
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("pay.server");
		System.clearProperty("pay.openid.server");
	}

	/** Sends as RequestService is to: TokenID and Body-Sign on the request, the reply's Body-Sign checked. */
	private <T extends BaseResponse> T send(BaseRequest request, T response) throws Exception {
		request.setTokenId(token);
		String json = request.toJsonString();
		Hashtable<String, String> headers = new Hashtable<String, String>();
		headers.put("Body-Sign", randomKey == null ? "" : DesProxy.digest(randomKey + json + randomKey));
		HttpPacket packet = new HttpRequester(context).send("pay", json, headers);
		response.parse(content = packet.getContent());
		if (response.type != 32768) {
			packet.setType(response.type);
			assertTrue(packet.checkBodySign(randomKey));
		}
		return response;
	}

	/** The key exchange and begin session, as StartTask and its listener do. */
	private BegSessionResponse beginSession(String terminal) throws Exception {
		DesProxy.KeySeq keySeq = DesProxy.createKeySeq();
		DesProxy.KeySeqInterval interval = DesProxy.getKeySeqInterval();
		send(new KeyExchangeRequest(terminal, DesProxy.getDevNoLength(), interval.getBegin(), interval.getEnd(),
				keySeq.getDisplayKeySeq(), keySeq.getModKey(), "AndroidPlug_3.2.70"), new BaseResponse());
		JSONObject keys = new JSONObject(content).getJSONObject("Body");
		ConfigManager config = ConfigManager.getInstance();
		config.saveKeys(keys.getString("PublicKey"), keys.getString("ModKey"), keySeq.decrypt(keys.getString("DesKey")),
				keySeq.decrypt(keys.getString("DesIv")), keys.getInt("KeySeq"));
		assertTrue(KeyValidator.isKeySeqLegal());
		return beginSession(terminal, config.getPublicKey(), config.getModKey());
	}

	private BegSessionResponse beginSession(String terminal, String publicKey, String modKey) throws Exception {
		randomKey = null;
		token = null;
		String key = RandomUtil.randomString(24, 24);
		ClientInfoRequest request = new ClientInfoRequest();
		request.setClientName(terminal);
		request.setTempKey(DesProxy.encryptKey(key, publicKey, modKey));
		BegSessionResponse response = send(request, new BegSessionResponse());
		randomKey = key;
		token = response.getTokenId();
		return response;
	}

	@Test
	public void keyExchangeAndBeginSessionGiveAToken() throws Exception {
		BegSessionResponse session = beginSession("T-1");
		assertEquals(32769, session.type);
		assertFalse(token.isEmpty());
		assertEquals("", session.getUserId());
		String userId = send(new UserTypeRequest(), new UserIdResponse()).getUserId();
		assertEquals(userId, beginSession("T-1").getUserId());

		ConfigManager config = ConfigManager.getInstance(); // unsigned 32768: keys invalid, exchange them again
		assertEquals(32768, beginSession("T-2", config.getPublicKey(), config.getModKey()).type);
	}

	@Test
	public void signedRequestComesBackSignedAndAChangedReplyIsRefused() throws Exception {
		beginSession("T-1");
		assertEquals(32785, send(new ConfigRequest(), new BaseResponse()).type);
		assertTrue(content.contains("client_version"));

		String reply = content, changed = content.replace("3.2.70", "3.2.71");
		HttpPacket packet = new HttpPacket(DesProxy.digest(randomKey + content + randomKey), changed);
		assertFalse(packet.checkBodySign(randomKey));
		assertFalse(new HttpPacket(DesProxy.digest(randomKey + content + randomKey), content).checkBodySign((randomKey.startsWith("x") ? "y" : "x") + randomKey.substring(1)));
		ConfigManager config = ConfigManager.getInstance();
		packet = new HttpPacket(DesProxy.encrypt(DesProxy.digest(content), config.getDesKey(), config.getDesIv()), changed);
		packet.setType(32769);
		assertFalse(packet.checkBodySign(randomKey));
		content = "{\"CommandID\":33537,\"Body\":{\"KeyIndex\":3}}";
		packet = new HttpPacket(DesProxy.encrypt(DesProxy.digest(content), 3), content.replace("}}", ",\"KeySeq\":1}}"));
		packet.setType(33537);
		assertFalse(packet.checkBodySign(randomKey));

		HttpRequester requester = new HttpRequester(context); // its next reply comes without Body-Sign: no packet, not this one
		assertTrue(requester.send("openid", new SdkInfoRequest().toJsonString(), null).getContent().contains("33794"));
		HttpServer unsigned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		unsigned.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, reply.length());
			exchange.getResponseBody().write(reply.getBytes("UTF-8"));
			exchange.close();
		});
		unsigned.start();
		System.setProperty("pay.server", "127.0.0.1:" + unsigned.getAddress().getPort());
		assertNull(requester.send("pay", new ConfigRequest().toJsonString(), new Hashtable()));
		unsigned.stop(0);

		server.stop(); // no server: no packet
		assertNull(new HttpRequester(context).send("pay", new ConfigRequest().toJsonString(), new Hashtable()));
	}

	@Test
	public void payResultIsUnpaidUntilTheOrderIsMarkedPaid() throws Exception {
		beginSession("T-1");
		String userId = send(new UserTypeRequest(), new UserIdResponse()).getUserId();
		AuthRequest auth = new AuthRequest();
		auth.setAuthType(2);
		auth.setAuthName(userId);
		assertEquals(0, send(auth, new UserStatusResponse()).getRetCode());
		server.addProduct("300001", 2, "宝剑", 600);
		OrderRequest order = new OrderRequest();
		order.setWaresId("300001");
		order.setChargePoint(2);
		order.setQuantity(1);
		PricingResponse pricing = send(order, new PricingResponse());
		assertEquals("宝剑", pricing.getProductName());
		assertEquals(600, pricing.getFeeItems().get(0).price);

		PayRequest card = new PayRequest();
		card.transId = pricing.getTransId();
		card.payAccount = 2;
		card.fee = 600;
		PayTransQueryRequest query = new PayTransQueryRequest();
		query.setPayTransId(send(card, new ChargeResult()).transId);
		assertEquals(0, send(query, new PayResultResponse()).status);
		assertEquals(2, send(query, new PayResultResponse()).status);
		server.markPaid(pricing.getTransId());
		assertEquals(1, send(query, new PayResultResponse()).status);
	}
}
