package com.fentenix.fastpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentenix.fastpay.config.FastPayConfig;
import com.fentenix.fastpay.protocol.request.BegSessionRequest;
import com.fentenix.fastpay.protocol.request.GetOrderRequest;
import com.fentenix.fastpay.response.BegSessionMessageResponse;
import com.fentenix.fastpay.response.GetOrderMessageResponse;
import com.fentenix.fastpay.task.callback.TaskCallback;
import com.fentenix.fastpay.task.command.GetOrderCommand;
import com.fentenix.fastpay.task.command.MessageCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.FastPayServer;

@RunWith(RobolectricTestRunner.class)
public class SignCheckTest {
	private final List<Object> results = new ArrayList<Object>();
	private final TaskCallback callback = new TaskCallback() {
		public void onSuccess(Object response) {
			results.add(response);
		}

		public void onError(int code, String msg) {
			results.add(code);
		}
	};

	private void await(int count) throws InterruptedException {
		for (int i = 0; i < 1000 && results.size() < count; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(count, results.size());
	}

	/** The session key from BegSession decrypts the order; an answer signed with another key is refused (-4). */
	@Test
	public void orderNeedsTheSessionKey() throws Exception {
		FastPayServer server = new FastPayServer();
		server.addCard("B1", "工商银行", 1, "6222020012345678");
		server.addOrder("PO1", "O1", "金币", 600, "B1");
		FastPayConfig.desKey = null;
		FastPayConfig.sessionKey = FastPayConfig.tokenId = "";
		MessageCommand.send(RuntimeEnvironment.getApplication(), server.url(), new BegSessionRequest("PO1"),
				new BegSessionMessageResponse(), callback);
		await(1);
		BegSessionMessageResponse session = (BegSessionMessageResponse) results.get(0);
		FastPayConfig.tokenId = session.tokenId;
		FastPayConfig.desKey = FastPayConfig.sessionKey = session.tempKey;
		GetOrderCommand.send(RuntimeEnvironment.getApplication(), server.url(), new GetOrderRequest(), callback);
		await(2);
		GetOrderMessageResponse order = (GetOrderMessageResponse) results.get(1);
		assertEquals(600, order.amount.intValue());
		assertEquals("B1", order.bindId);
		assertTrue(order.knownBankCardList.toString().contains("6222020012345678"));

		FastPayConfig.sessionKey = "another key";
		GetOrderCommand.send(RuntimeEnvironment.getApplication(), server.url(), new GetOrderRequest(), callback);
		await(3);
		assertEquals(-4, results.get(2));
		server.stop();
	}
}
