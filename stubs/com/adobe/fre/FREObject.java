// Stand-in for Adobe AIR's com.adobe.fre.FREObject (FlashRuntimeExtensions.jar), which no registry serves.
// It carries one ActionScript value as text.
package com.adobe.fre;

public class FREObject {
	private final String value;

	private FREObject(String value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public String getAsString() {
		return value;
	}

	public int getAsInt() {
		return Integer.parseInt(value);
	}
}
