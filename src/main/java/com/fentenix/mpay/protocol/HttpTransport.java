/*
 * Posts a JSON request and returns the reply text together with its Body-Sign header as a
 * SignedPayload. send picks the route from the active network: off Wi-Fi it uses postJson with
 * Apache HttpClient, and on Wi-Fi it uses sendBytes and getResponseStream with HttpURLConnection.
 * Instance fields carry the live connection or HttpClient response from these helpers back to
 * send, which reads the signature header from whichever one was used. RequestSender creates a new
 * instance for each request.
 */
package com.fentenix.mpay.protocol;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentenix.mpay.core.ContextHolder;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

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
import java.util.Iterator;
import java.util.Set;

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

public final class HttpTransport {
	private HttpURLConnection connection = null;
	private InputStream stream = null;
	private SignedPayload signedResponse = null;
	private HttpClient httpClient = null;
	private HttpPost httpPost = null;
	private HttpResponse httpResponse = null;
	/**
	 * Static and set by each send call. sendBytes prefixes it to the relative path, so send must
	 * set it before a URL is built from it.
	 */
	private static String baseUrl = null;

	/**
	 * Treats 200 and 302 as success. Any other code throws IOException after closing and clearing
	 * a stream left from an earlier call, so no stream is returned on failure.
	 */
	private InputStream getResponseStream(HttpURLConnection connection) throws IOException {
		try {
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK 
					|| code == HttpURLConnection.HTTP_MOVED_TEMP) {
				stream = connection.getInputStream();
			} else {
				throw new IOException("connecting to the server error occurs,response code = "
						+ code);
			}
		} catch (IOException e) {
			Logger.log(e.toString(),e.toString());
			try {
				if (stream != null) {
					stream.close();
				}
				stream = null;
			} catch (Exception ee) {
				Logger.log(e.toString(), e.toString());
			}
			throw e;
		}
		return stream;
	}

	/**
	 * 从流中读取字符串
	 * 
	 * @param in
	 * @return 字符串
	 */
	private static String readStream(InputStream in) {
		// Returns null for a null stream or a read error. Lines are joined with their line breaks
		// dropped.
		if (in != null) {
			try {
				BufferedReader buffer = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				StringBuffer output = new StringBuffer();
				String currLine = buffer.readLine();
				while (currLine != null) {
					output.append(currLine);
					currLine = buffer.readLine();
				}
				return output.toString();
			} catch (Exception e) {
				Logger.log(e.toString(),e.toString());
			}
		}
		return null;
	}

	/**
	 * Opens a POST to baseUrl plus url, or to backup_url[0] in place of both when one is given. It
	 * writes data as the body and closes the output stream, then returns the connection; the reply
	 * is read later through getResponseStream.
	 */
	private static HttpURLConnection sendBytes(
            String url,
            Hashtable extHeader,
            byte[] data,
            String... backup_url) throws IOException {
        HttpURLConnection httpURLConnection = null;
        OutputStream out = null;
		if(backup_url != null && backup_url.length > 0){
			url = backup_url[0];
		} else {
			url = baseUrl + url;
		}
        try {
        	// Off Wi-Fi, the connection goes through the system default HTTP proxy host and port.
        	if(isNotWifi()){
                Proxy        proxy        = new Proxy( Proxy.Type.HTTP,new InetSocketAddress( android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort() ) );
        		URL mURL = new URL(url);
    			httpURLConnection = (HttpURLConnection) mURL.openConnection(proxy);
            } else {
        		URL mURL = new URL(url);
                httpURLConnection = (HttpURLConnection) mURL.openConnection();
            }
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/octet-stream");
            httpURLConnection.setConnectTimeout(20000);
    		httpURLConnection.setReadTimeout(20000);
            
            if (extHeader != null) {
                Enumeration enumeration = extHeader.keys();
                while (enumeration.hasMoreElements()) {
                    String key = (String) enumeration.nextElement();
                    // Every entry is sent under the Body-Sign header whatever its key, and
                    // setRequestProperty replaces any earlier value, so only one entry's value
                    // goes out. RequestSender puts in a single entry.
                    httpURLConnection.setRequestProperty("Body-Sign", (String) extHeader.get(key));
                }
            }
            
            if (data != null) {
                httpURLConnection.setRequestProperty("Content-Length", Integer.toString(data.length));
                    out = httpURLConnection.getOutputStream();
					try {
						out.write(data, 0, data.length);
					} catch (Exception e) {
						Logger.log(e.toString(),e.toString());
						e.printStackTrace();
						throw e;
					}
            }
        } catch (Exception e) {
        	Logger.log(e.toString(),e.toString());
        	e.printStackTrace();
        	throw e;
        } finally {
        	if(out != null){
        		try {
					out.close();
				} catch (IOException e) {
					Logger.log(e.toString(),e.toString());
				}
        	}
        }
        return httpURLConnection;
    }
	
    /**
     * True when there is no active network or it is not Wi-Fi, so mobile data and no connection
     * take the same route. ContextHolder must already hold a context.
     */
    private static boolean isNotWifi() {
        ConnectivityManager conn = (ConnectivityManager) ContextHolder
				.getInstance()
				.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = conn.getActiveNetworkInfo();
        if( activeInfo == null || activeInfo.getType() != ConnectivityManager.TYPE_WIFI ){
            return true;
        }
        return false;
    }
    
    /**
     * Sends jsonStr as UTF-8 JSON and returns the reply text on status 200, or null on any other
     * status; errors come out as RuntimeException. The response is kept in httpResponse so send
     * can read its Body-Sign header afterwards.
     */
    private String postJson(String urlStr, String jsonStr, Hashtable extHeader) {
    	httpPost = new HttpPost(urlStr);
    	HttpParams httpParams = new BasicHttpParams();
        httpParams.setParameter("charset", "UTF-8");
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
        HttpConnectionParams.setSoTimeout(httpParams, 20000);
        if (android.net.Proxy.getDefaultHost() != null) {
            ConnRouteParams.setDefaultProxy(httpParams, new HttpHost(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
        }
        httpClient = new DefaultHttpClient(httpParams);
    	try{
            httpPost.addHeader("Content-Type", "application/json");
            httpPost.addHeader("charset", "UTF-8");
            httpPost.setEntity(new StringEntity(jsonStr, "UTF-8"));
            if (extHeader != null) {
                Set keySet = extHeader.keySet();
                for (Iterator it = keySet.iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    httpPost.setHeader("Body-Sign", (String) extHeader.get(key));
                }
            }
            httpResponse = httpClient.execute(httpPost);
            if(httpResponse.getStatusLine().getStatusCode() == 200){
            	// The entity is read into a string here, before the finally block shuts down the
            	// connection manager and the connection with it.
            	return EntityUtils.toString(httpResponse.getEntity());
            }
    	} catch (Exception ex) {
			Logger.log(ex.toString(),ex.toString());
			throw new RuntimeException(ex);
    	} finally {
    		httpClient.getConnectionManager().shutdown();
    	}
    	return null;
    }
    
	/**
	 * Builds the full URL from the mpay.update.url system property or its default, posts
	 * jsonString, and wraps the reply with its signature. A reply with CommandID 0x8000 (32768)
	 * comes back marked as an error packet, and its verify returns false. Failures inside the try
	 * block are logged and give null, while the URL checks throw IllegalArgumentException.
	 */
	public final SignedPayload send(String url, String jsonString, Hashtable extHeader) throws IOException {
    	boolean isNotwifi = isNotWifi();
    	baseUrl = System.getProperty("mpay.update.url", "https://api.example:8084/");
		String fullUrl = baseUrl + url;
    	
	    // Both checks run on the joined URL, so a property value without a scheme fails here
	    // before any network use.
	    if (fullUrl.indexOf("://") == -1) {
            throw new IllegalArgumentException(fullUrl + " is not an right http url,no '://'");
        }
        if (!fullUrl.startsWith("http")) { 
            throw new IllegalArgumentException(fullUrl + " is not an right http url,no \"http\"");
        }

    	try {
            String responseData = "";
            if( isNotwifi ){
            	responseData = postJson(baseUrl + url, jsonString, extHeader);
            } else {
				connection = this.sendBytes(url, extHeader,jsonString.getBytes("UTF-8"));
				InputStream in = this.getResponseStream(connection);
				if( connection == null ){
					return null;
				}
				responseData = readStream(in);
				in.close();
			}

            BaseResponse response = new BaseResponse();
            // A null or empty reply, as postJson gives on a non-200 status, makes parse throw.
            // That ends in the catch below with a null result.
            response.parse(responseData);
            if( response.commandId == 0x8000 ){
                SignedPayload payload = new SignedPayload( responseData);
                payload.markErrorPacket();
                return payload;
            }
            
            String bodySign = "";
            if( isNotwifi ){
            	// Index 0 throws when the reply has no Body-Sign header, which also leads to a
            	// null result.
            	bodySign = httpResponse.getHeaders("Body-Sign")[0].getValue();
            } else {
            	bodySign = connection.getHeaderField("Body-Sign");
            }
            signedResponse = new SignedPayload( bodySign,
                    responseData);
		} catch (final Exception ex) {
			Logger.log(ex.toString(),ex.toString());
			signedResponse = null;
			// Disconnects and clears the failed connection so this instance holds no connection
			// after the error.
			try {
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception e) {
				Logger.log(ex.toString(),ex.toString());
			}finally{
				if (connection != null) {
					connection.disconnect();
				}
				connection = null;
			}
		}
		return signedResponse;
	}
}
