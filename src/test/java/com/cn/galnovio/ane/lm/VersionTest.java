package com.cn.galnovio.ane.lm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {
	private final byte[] apk = "new game apk".getBytes();
	private UpdateServer server;

	@After
	public void stop() {
		server.stop();
	}

	private DownLoadActivity openVersion(String path) throws Exception {
		server = new UpdateServer(0, "修复若干问题", apk, "1001", "1002");
		ExampleHost air = new ExampleHost();
		air.load();
		air.call("version", "1002", server.url(path));
		Intent started = shadowOf(air.game).getNextStartedActivity();
		return Robolectric.buildActivity(DownLoadActivity.class, started).setup().get();
	}

	/** Runs the main looper until the condition holds: the update check answers from its own thread. */
	private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	@Test
	public void versionShowsTheUpdateAndDownloadsTheApk() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DownLoadActivity splash = openVersion("/update.xml");
		int versionId = splash.getResources().getIdentifier("tv_splash_version", "id", splash.getPackageName());
		assertEquals("v1.0", ((TextView) splash.findViewById(versionId)).getText().toString());

		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Intent[] install = new Intent[1];
		until(() -> (install[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		Uri file = install[0].getData();
		assertArrayEquals(apk, Files.readAllBytes(new File(file.getPath()).toPath()));
	}

	@Test
	public void aMissingUpdateFileSaysServerErrorAndCloses() throws Exception {
		DownLoadActivity splash = openVersion("/none.xml");
		until(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(splash.isFinishing());
	}
}
