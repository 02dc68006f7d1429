package com.fentenix.mpay.ifmgr;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.UpdateProxyServer;

@RunWith(RobolectricTestRunner.class)
public class SDKApiTest {
	/** init asks the update proxy (signed with the key its seq names) and keeps the checked answer. */
	@Test
	public void initReadsTheUpdateProxysAnswer() throws Exception {
		UpdateProxyServer server = new UpdateProxyServer("3.4.0", "sdk".getBytes());
		System.setProperty("mpay.update.url", server.url());
		SDKApi.update = null;
		SDKApi.init(Robolectric.buildActivity(Activity.class).setup().get(), 0, "appid");
		for (int i = 0; i < 1000 && SDKApi.update == null; i++)
			Thread.sleep(10);
		assertEquals("3.4.0", SDKApi.update.sdkVersion);
		assertEquals("3", SDKApi.update.fileSize);
		assertEquals(server.url() + "sdk.apk", SDKApi.update.wifiUrl);
		server.stop();
		System.clearProperty("mpay.update.url");
	}
}
