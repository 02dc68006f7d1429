/*
 * Creates a fresh CallBackContext for every context request, whatever the context type string, and
 * does no set-up or teardown.
 */
package com.cn.galnovio.ane.lm;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CallBackExtension implements FREExtension {

	
	@Override
	public FREContext createContext(String contextType) {
		return new CallBackContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
	
}
