package com.cn.galnovio.ane.lm;

/**
 * 服务器的升级信息
 */
public class UpdateInfo {
	private String description;
	private String url;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
