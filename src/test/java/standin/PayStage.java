package standin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.mpay.ifmgr.PayHubActivity;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.openid.AccountCacheHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The pay tests' stage: the pay and account servers on loopback with the settings that point the pay SDK at them (ware
 * 300001/1 "宝剑" at 600), the game's player "alice" signed in once (her account cached on the device), and payments.
 */
public class PayStage {
	private static final String[] SETTINGS = {"pay.server", "pay.openid.server", "openid.server", "openid.clientId", "openid.clientSecret"};
	public final PayServer pay = new PayServer(0);
	public final AccountServer accounts = new AccountServer("client", "secret");
	public final String uid; // the player's id, the pay server's login name

	public PayStage() throws Exception {
		pay.addProduct("300001", 1, "宝剑", 600);
		String[] values = {pay.address(), pay.address(), accounts.url(), "client", "secret"};
		for (int i = 0; i < SETTINGS.length; i++)
			System.setProperty(SETTINGS[i], values[i]);
		HttpURLConnection connection = (HttpURLConnection) new URL(accounts.url() + "/").openConnection();
		connection.setDoOutput(true);
		connection.getOutputStream().write("c=userRegister&clientId=client&clientSecret=secret&userName=alice&userPwd=secret1".getBytes("UTF-8"));
		JSONObject user = new JSONObject(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
		uid = user.getString("uid");
		AccountCacheHelper.getInstance().addOrUpdateAccount(RuntimeEnvironment.getApplication(), "alice", uid, user.getString("accessToken"));
	}

	/** SDKApi.startPay from a game Activity for ware 1 of appId; returns the PayHubActivity it started. */
	public PayHubActivity startPay(String appId, String order, int price, int quantity, IPayResultCallback callback) {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		Map<String, String> params = new HashMap<String, String>();
		String[] values = {"appid", appId, "waresid", "1", "quantity", String.valueOf(quantity), "exorderno", order, "price", String.valueOf(price),
				"signvalue", "cpsign", "cpprivateinfo", "null", "notifyurl", "null"};
		for (int i = 0; i < values.length; i += 2)
			params.put(values[i], values[i + 1]);
		SDKApi.startPay(caller, params, callback);
		// taken from the list of screens started for a result, so that a test answering those does not take the hub for a vendor's
		Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
		assertEquals(PayHubActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PayHubActivity.class, intent).setup().get();
	}

	public void stop() {
		pay.stop();
		accounts.stop();
		for (String key : SETTINGS)
			System.clearProperty(key);
	}
}
