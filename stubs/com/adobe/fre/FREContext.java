// Stand-in for Adobe AIR's com.adobe.fre.FREContext (FlashRuntimeExtensions.jar), which no registry serves.
// The AIR side: the runtime hands the context its Activity and receives its status events.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	/** Where AIR delivers a status event (the ActionScript StatusEvent's code and level). */
	public interface StatusListener {
		void onStatusEvent(String code, String level);
	}

	private Activity activity;
	private StatusListener statusListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		if (statusListener != null) {
			statusListener.onStatusEvent(code, level);
		}
	}

	/** AIR's part: the Activity the extension runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** AIR's part: the receiver of the status events. */
	public void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
	}
}
