package com.unionpay.upomp.bypay.other;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Stand-in for the UnionPay UPOMP plug-in's RequestSender (vendor jar): posts a packet to the gateway on its own thread,
// puts the reply into AppState.responseText, and drops AppState.pendingRequest when the post fails.
public class RequestSender {
	public RequestSender(Context context) {
	}

	public void send(final RequestPacket packet) {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(packet.url).openConnection();
					conn.setConnectTimeout(AppState.timeoutMs);
					conn.setReadTimeout(AppState.timeoutMs);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(packet.body.getBytes("UTF-8"));
					out.close();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int n; (n = in.read(buf)) != -1;)
						bytes.write(buf, 0, n);
					in.close();
					AppState.responseText = bytes.toString("UTF-8");
				} catch (Exception exception) {
					AppState.pendingRequest = null;
				}
			}
		}.start();
	}
}
