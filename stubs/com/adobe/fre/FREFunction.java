// Stand-in for Adobe AIR's com.adobe.fre.FREFunction (FlashRuntimeExtensions.jar), which no registry serves.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
