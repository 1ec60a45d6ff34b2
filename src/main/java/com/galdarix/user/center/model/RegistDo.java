/*
 * Carries the three signup values as plain strings that callers set and read back unchanged;
 * nothing here checks that the code matches the phone number or that the password meets any rule.
 */
package com.galdarix.user.center.model;

/**
 * Signup request: phone number, password and the SMS verification code.
 */
public class RegistDo {

	private String	password;

	private String	phone_number;

	private String	verification_code;

	public String getPassword() {
		return password;
	}

	public String getPhone_number() {
		return phone_number;
	}

	public String getVerification_code() {
		return verification_code;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public void setVerification_code(String verification_code) {
		this.verification_code = verification_code;
	}
}
