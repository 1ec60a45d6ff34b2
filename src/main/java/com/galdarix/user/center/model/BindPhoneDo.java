package com.galdarix.user.center.model;

/**
 * Request for binding a phone number to an account found by its email, confirmed by an SMS code.
 */
public class BindPhoneDo {

	private String	code;

	private String	email;

	private String	mobile;

	public String getCode() {
		return code;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
