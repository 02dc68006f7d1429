package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.unionpay.upomp.bypay.other.AppState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for UnionPay's UPOMP gateway (mobilepay.unionpaysecure.com/qzjy/GateWay/deal.action) on loopback.
 * Decrypts the plug-in's GetMobileMac request (DES with AppState.presetText, Base64) and answers respCode 0000 for an
 * 11-digit mobile number starting with 1, else an error code and message. It sends no SMS.
 */
public class UnionPayGatewayServer implements HttpHandler {
	public static final String PATH = "/qzjy/GateWay/deal.action";
	private final HttpServer server;

	public UnionPayGatewayServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(PATH, this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String code;
		String desc;
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AppState.presetText.getBytes(), "DES"));
			String request = new String(cipher.doFinal(Base64.getDecoder().decode(read(exchange.getRequestBody()).trim())), "UTF-8");
			Matcher mobile = Pattern.compile("<mobileNumber>(.*?)</mobileNumber>").matcher(request);
			if (!request.contains("application=\"GetMobileMac.Req\"") || !mobile.find()) {
				code = "9001";
				desc = "报文格式错误";
			} else if (!mobile.group(1).matches("1\\d{10}")) {
				code = "3101";
				desc = "手机号码格式错误";
			} else {
				code = "0000";
				desc = "验证码已发送";
			}
		} catch (Exception e) {
			code = "9002";
			desc = "报文解密失败";
		}
		byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"GetMobileMac.Rsp\"><respCode>"
				+ code + "</respCode><respDesc>" + desc + "</respDesc></upomp>").getBytes("UTF-8");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) != -1;)
			bytes.write(buf, 0, n);
		return bytes.toString("UTF-8");
	}
}
