package com.cn.galnovio.ane.lm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.PayStage;
import standin.SignInServer;
import standin.UnionPayGatewayServer;
import standin.UpdateProxyServer;
import standin.UpdateServer;

/**
 * The example host: it does AIR's part and no more. It loads the extension as AIR does, calls the function named by
 * -Dfunction with the comma-separated arguments of -Dargs, and prints the return value and every status event the
 * context dispatches (Android, under Robolectric, opens the screens the function starts):
 * <pre>mvn -q test -Dtest=ExampleHost -Dfunction=getconfig</pre>
 * The tests load the extension through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
	final List<String> events = new ArrayList<String>();
	Activity game;
	FREContext context;
	SignInServer signIn;
	UpdateProxyServer updateProxy;
	PayStage pay;
	UnionPayGatewayServer unionPay;

	/**
	 * The game's servers on loopback, and the settings that point the SDKs at them: the host app's meta-data for the user
	 * SDK, system properties for the pay SDK. The player has an account on the account server, cached on the device.
	 */
	void startServers() throws Exception {
		signIn = new SignInServer("1001", "example-key");
		Bundle metaData = new Bundle();
		metaData.putInt("YYH_APPID", 1001);
		metaData.putString("YYH_APPKEY", "example-key");
		metaData.putString("YYH_SERVER", signIn.url());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData = metaData;
		updateProxy = new UpdateProxyServer("1.0", new byte[0]);
		System.setProperty("mpay.update.url", updateProxy.url());
		pay = new PayStage();
		unionPay = new UnionPayGatewayServer();
		System.setProperty("unionpay.gateway", unionPay.url());
	}

	void stopServers() {
		signIn.stop();
		updateProxy.stop();
		pay.stop();
		unionPay.stop();
	}

	/** AIR's part when the game starts: load the extension and hand its context the game's Activity. */
	FREContext load() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = new CallBackExtension();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(game);
		context.setStatusListener((code, level) -> {
			events.add(code + ":" + level);
			System.out.println("status event: " + code + " " + level);
		});
		return context;
	}

	/** An ActionScript call: ExtensionContext.call(function, args...). */
	FREObject call(String function, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		return context.getFunctions().get(function).call(context, objects);
	}

	/** Android's part for the given time: runs the main looper and opens each screen that is started. */
	Activity runFor(long millis) throws Exception {
		Activity last = null;
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(game).getNextStartedActivity();
			if (started != null && started.getComponent() != null) {
				System.out.println("screen opened: " + started.getComponent().getClassName());
				last = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
			}
			Thread.sleep(50);
		} while (System.currentTimeMillis() < end);
		return last;
	}

	@Test
	public void run() throws Exception {
		startServers();
		new UpdateServer(8090, "新版本", new byte[1024], "1001"); // config.properties' dpath
		load();
		call("register_receiver");
		String args = System.getProperty("args", "");
		FREObject ret = call(System.getProperty("function", "getconfig"), args.isEmpty() ? new String[0] : args.split(","));
		System.out.println("returned: " + (ret == null ? null : ret.getAsString()));
		runFor(Long.getLong("seconds", 3) * 1000);
	}
}
