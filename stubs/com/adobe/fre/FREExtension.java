// Stand-in for Adobe AIR's com.adobe.fre.FREExtension (FlashRuntimeExtensions.jar), which no registry serves.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
