package com.fentenix.openid;

/**
 * 本机记住的账户: 用户名, uid, 登录令牌
 */
public class AccountBean {
	String username;
	String uid;
	String tokenId;

	AccountBean(String username, String uid, String tokenId) {
		this.username = username;
		this.uid = uid;
		this.tokenId = tokenId;
	}

	public String getUsername() {
		return username;
	}
}
