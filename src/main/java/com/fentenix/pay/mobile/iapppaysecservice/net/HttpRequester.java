/*
 * Sends a request body to the payment server and wraps the reply in an HttpPacket. send uses a
 * direct HttpURLConnection through openConnection, readResponse and readString. When the device is
 * off Wi-Fi and a system proxy exists, it uses Apache HttpClient through postJson instead. The
 * connection, HTTP response and packet are kept in fields so that send can read the Body-Sign
 * reply header after the body is read, so concurrent calls on one instance would mix their state.
 */
package com.fentenix.pay.mobile.iapppaysecservice.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.response.BaseResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class HttpRequester {
	private HttpURLConnection connection = null;
	private InputStream responseStream = null;
	private HttpPacket packet = null;
	private Context context;
	private HttpClient httpClient = null;
	private HttpPost httpPost = null;
	private HttpResponse httpResponse = null;

	public HttpRequester(Context context) {
		this.context = context;
	}

	/**
	 * 服务器地址: 系统属性pay.server(host:port, 默认203.0.113.4:8093), "openid"为pay.openid.server(默认203.0.113.4:8089)
	 */
	private static String address(String path) {
		if (path.equals("openid"))
			return "http://" + System.getProperty("pay.openid.server", "203.0.113.4:8089") + "/openid/";
		return "http://" + System.getProperty("pay.server", "203.0.113.4:8093") + "/" + path;
	}

	/**
	 * Accepts only 200 and 302. Any other code, or an IOException while fetching the stream,
	 * closes any stream already stored in responseStream and rethrows.
	 */
	private InputStream readResponse(HttpURLConnection connection)
			throws IOException {
		try {
			int responseCode = connection.getResponseCode();
			if ((responseCode == HttpURLConnection.HTTP_OK)
					|| (responseCode == HttpURLConnection.HTTP_MOVED_TEMP)) {
				this.responseStream = connection.getInputStream();
			} else {
				throw new IOException(
						"connecting to the server error occurs,response code = "
								+ responseCode);
			}
		} catch (IOException e) {
			try {
				if (responseStream != null)
					responseStream.close();
				responseStream = null;
			} catch (Exception e2) {

			}
			throw e;
		}

		return responseStream;
	}

	/**
	 * Joins lines without their terminators, decoded with the platform default charset, so a
	 * multi-line reply comes back as one line. Returns null for a null stream or any read error.
	 */
	private static String readString(InputStream stream) {
		String result = null;
		try {
			if (stream != null) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(stream));
				StringBuffer buffer = new StringBuffer();
				String line = new String("");
				while (true) {
					line = reader.readLine();
					if (line != null)
						buffer.append(line);
					else
						break;
				}
				result = buffer.toString();
				reader.close();
			}
		} catch (Exception e) {
		}

		return result;

	}

	/**
	 * Builds the URL from path unless explicit URLs are passed, in which case only urls[0] is
	 * used. Writes the body and closes the output stream, but leaves reading the response to the
	 * caller.
	 */
	private HttpURLConnection openConnection(String path,
			Hashtable headers, byte[] body,
			String... urls) throws IOException {

		String url;
		HttpURLConnection urlConnection = null;

		url = address(path);
		if ((urls != null) && (urls.length > 0)) {
			url = urls[0];
		}

		OutputStream outputStream = null;
		try {
			if (usesProxy()) {
				Proxy proxy = new Proxy(Proxy.Type.HTTP,
						new InetSocketAddress(
								android.net.Proxy.getDefaultHost(),
								android.net.Proxy.getDefaultPort()));
				urlConnection = (HttpURLConnection) new URL(url)
						.openConnection(proxy);
			} else {
				urlConnection = (HttpURLConnection) new URL(url)
						.openConnection();
			}
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type",
					"application/octet-stream");
			urlConnection.setConnectTimeout(30000);
			urlConnection.setReadTimeout(30000);
			if (headers != null) {
				Enumeration keys = headers.keys();
				while (keys.hasMoreElements()) {
					// Every entry is sent as Body-Sign whatever its key. setRequestProperty
					// replaces the earlier value, so with several entries only the last one
					// enumerated survives, and Hashtable enumeration order is unspecified.
					String key = (String) keys.nextElement();
					String sign = (String) headers.get(key);
					urlConnection.setRequestProperty("Body-Sign",
							sign);
				}
			}
			if (body != null) {
				urlConnection.setRequestProperty("Content-Length",
						Integer.toString(body.length));
				outputStream = urlConnection.getOutputStream();
				outputStream.write(body, 0,
						body.length);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {

				}
			}
		}
		return urlConnection;
	}

	/**
	 * 代理判断
	 */
	private boolean usesProxy() {
		boolean result = false;
		NetworkInfo networkinfo = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Wi-Fi never uses a proxy. On any other network, or with no active network, a proxy is
		// used whenever the platform reports a default proxy host.
		if (networkinfo != null
				&& networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
			result = false;
		} else {
			result = android.net.Proxy.getDefaultHost() != null;
		}
		return result;
	}

	/**
	 * Posts the content as UTF-8 JSON through the platform default proxy and stores the response
	 * in httpResponse, so send can read its Body-Sign header. Returns the body only for status
	 * 200, otherwise null. Any failure is rethrown as RuntimeException, and the client's
	 * connection manager is shut down in either case.
	 */
	private String postJson(String url, String contents,
			Hashtable headers) {
		String result = null;

		httpPost = new HttpPost(url);
		HttpParams params = new BasicHttpParams();
		params.setParameter("charset", "UTF-8");
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		ConnRouteParams.setDefaultProxy(params, new HttpHost(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));

		httpClient = new DefaultHttpClient(params);

		try {
			httpPost.addHeader("Content-Type", "application/json");
			httpPost.addHeader("charset", "UTF-8");
			httpPost.setEntity(new StringEntity(contents.toString(),
					"UTF-8"));
			if (headers != null) {
				Enumeration keys = headers.keys();
				while (keys.hasMoreElements()) {
					String key = (String) keys.nextElement();
					String sign = (String) headers.get(key);
					// setHeader replaces the earlier value, so, as in openConnection, only the
					// last header value is sent.
					httpPost.setHeader("Body-Sign", sign);
				}
			}
			httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}

	public final HttpPacket send(String path, String content,
			Hashtable headers) throws IOException {
		String url = address(path);
		if (url.indexOf("://") == -1) {
			throw new IllegalArgumentException(url
					+ " is not an right http url,no '://'");
		}
		if (!url.startsWith("http")) {
			throw new IllegalArgumentException(url
					+ " is not an right http url,no \"http\"");
		}
		try {
			InputStream inputStream = null;
			String result = null;
			boolean useProxy = false;
			if (!usesProxy()) {
				useProxy = false;
			} else {
				useProxy = true;
			}
			// On the direct path, any exception makes send return null at once.
			if (!useProxy) {// 非代理
				try {
					this.connection = openConnection(path, headers,
							content.getBytes("UTF-8"));
					inputStream = readResponse(this.connection);
					if (this.connection == null)
						return null;
					result = readString(inputStream);
				} catch (Exception e) {
					return null;
				}
			} else {
				String requestUrl = address(path);
				if (path.equals("openid")) {
					Logger.error("opneid url:" + requestUrl);
				}
				result = postJson(requestUrl, content, headers);
			}
			BaseResponse response = new BaseResponse();
			// The body is parsed here only to learn its type. Type 32768 replies come back
			// unsigned with that type set, and the Body-Sign header is never read for them.
			response.parse(result);
			if (response.type == 32768) {
				HttpPacket plainPacket = new HttpPacket(result);
				plainPacket.setType(32768);
				return plainPacket;
			} else {
				String bodysign = "";
				if (useProxy) {
					// If the reply has no Body-Sign, this indexing throws, or on the direct path
					// the HttpPacket constructor throws on the null header. Either way send
					// returns null through the catch below.
					bodysign = this.httpResponse.getHeaders("Body-Sign")[0]
							.getValue();
				} else {
					bodysign = this.connection.getHeaderField("Body-Sign");
				}
				// setType is not called, so the packet keeps type 0. checkBodySign then verifies
				// it with the key-wrapped digest branch unless the caller sets a type.
				this.packet = new HttpPacket(bodysign, result);
			}
		} catch (Exception e) {
			// Any failure, including postJson's RuntimeException, disconnects the direct
			// connection and clears the stored state, so send returns null.
			try {
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception e2) {

			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
			connection = null;
			packet = null;
		}
		return packet;
	}
}
