package com.cn.galnovio.ane.lm;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.Map;

/** A context of the AIR stand-in, as AIR hands one to the extension's functions. */
class AirContexts {
	static FREContext of(Activity activity) {
		FREContext context = new FREContext() {
			@Override
			public Map<String, FREFunction> getFunctions() {
				return null;
			}

			@Override
			public void dispose() {
			}
		};
		context.setActivity(activity);
		return context;
	}
}
