package com.fentenix.pay.api.android.statistics;

public final class AppVersionInfo {
	private String appVersion;
	private String dlUrl;
	private int ifMust;
	private int apkSize;

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setDLUrl(String dlUrl) {
		this.dlUrl = dlUrl;
	}

	public String getDLUrl() {
		return dlUrl;
	}

	public void setIfMust(int ifMust) {
		this.ifMust = ifMust;
	}

	public int getIfMust() {
		return ifMust;
	}

	public void setApkSize(int apkSize) {
		this.apkSize = apkSize;
	}

	public int getApkSize() {
		return apkSize;
	}
}
