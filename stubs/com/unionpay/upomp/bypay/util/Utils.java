package com.unionpay.upomp.bypay.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.Button;
import android.widget.Toast;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.RequestPacket;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Stand-in for the UnionPay UPOMP plug-in's Utils (vendor jar, served by no registry): the message, address and UI
// helpers the plug-in's screens call. Messages are XML, DES-encrypted with AppState.presetText and Base64-encoded.
public class Utils {
	public static Context appContext;

	public static String buildParams(String mobile, String type, String flag) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"GetMobileMac.Req\" version=\""
				+ AppState.pluginVersion + "\"><mobileNumber>" + mobile + "</mobileNumber><macType>" + type
				+ "</macType><msgExtend>" + flag + "</msgExtend></upomp>";
	}

	public static String encodeParams(String s) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AppState.presetText.getBytes(), "DES"));
		return Base64.encodeToString(cipher.doFinal(s.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	// The address is stored as Base64 of byte pairs (a,b) = char ((a-98)<<4)|(b-121); setting unionpay.gateway replaces it.
	public static RequestPacket createRequest(String encodedUrl, String params) {
		byte[] abyte = Base64.decode(encodedUrl, Base64.DEFAULT);
		StringBuilder url = new StringBuilder();
		for (int i = 0; i + 1 < abyte.length; i += 2)
			url.append((char) ((((abyte[i] & 0xff) - 98) << 4) | ((abyte[i + 1] & 0xff) - 121)));
		return new RequestPacket(System.getProperty("unionpay.gateway", url.toString()), params);
	}

	public static boolean isValidResponse(String s) {
		return s.contains("<upomp") && s.contains("</upomp>");
	}

	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static void showOKDialog(String title, String message) {
		new AlertDialog.Builder(AppState.activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static void startCountdown(Button button, CountDownTimer countdown) {
		button.setEnabled(false);
		countdown.start();
	}

	public static void showError(String s) {
		Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();
	}
}
