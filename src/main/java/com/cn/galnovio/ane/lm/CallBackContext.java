/*
 * Gives the AIR runtime the table that maps the function names ActionScript calls to the native
 * handlers in this package. The table is built on the first getFunctions call and then reused, so
 * each handler is one instance shared by every call made through this context.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class CallBackContext extends FREContext {
	public final static String  LOGIN_FUNCTION="login";
	public final static String  LOGOUT_FUNCTION="logout";
	public final static String  PAY_FUNCTION="pay";
	public final static String  REGISTER_RECEIVER_FUNCTION="register_receiver";
	public final static String  GETCONFIG="getconfig";
	public final static String  ACCOUNT_FUNCTION="center";//账户中心
	/**
	 * Not a function name: it is the intent extra key that carries results to MyReceiver, and also
	 * the status event code that MyReceiver dispatches.
	 */
	public final static String DATA_RECEIVE="data";	
	public final static String SHOWLOG ="showlog";
	public final static String GETXING="getxing";
	public final static String MUSIC = "music";
	public final static String Version = "version";
	
	
	
	private Map<String, FREFunction> functionMaps=null;
	@Override
	public void dispose() {		
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() {
		if (functionMaps==null){
			functionMaps = new HashMap<String, FREFunction>();
			functionMaps.put(REGISTER_RECEIVER_FUNCTION,new RegisterReceiverFunction());
			functionMaps.put(LOGIN_FUNCTION,new LoginActivityFunction());
			functionMaps.put(LOGOUT_FUNCTION,new LogoutFunction());
			functionMaps.put(PAY_FUNCTION,new PayActivityFunction());
			functionMaps.put(SHOWLOG,new Log());
			functionMaps.put(GETCONFIG,new Config());
			functionMaps.put(GETXING,new Xing());
			functionMaps.put(MUSIC, new MUSIC());
			functionMaps.put(Version, new Version());
			functionMaps.put(ACCOUNT_FUNCTION, new AccountFunction());
			functionMaps.put("init", new InitFunction());
		}
		return functionMaps;
	}
}
