/*
 * Plain holder for a password-change request: old and new password, a mobile number with an SMS
 * answer, and the caller's IP and user agent. Nothing is validated or derived. Each getter returns
 * its field as set, and every field is null until its setter runs.
 */
package com.galdarix.user.center.model;

public class PasswordDo {

	private String	client_ip;

	private String	mobile;

	private String	new_password;

	private String	old_password;

	private String	sms_answer;

	private String	user_agent;

	/**
	 * @return client_ip
	 */
	public String getClient_ip() {
		return client_ip;
	}

	/**
	 * @return mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @return new_password
	 */
	public String getNew_password() {
		return new_password;
	}

	/**
	 * @return old_password
	 */
	public String getOld_password() {
		return old_password;
	}

	/**
	 * @return sms_answer
	 */
	public String getSms_answer() {
		return sms_answer;
	}

	/**
	 * @return user_agent
	 */
	public String getUser_agent() {
		return user_agent;
	}

	public void setClient_ip(String client_ip) {
		this.client_ip = client_ip;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNew_password(String new_password) {
		this.new_password = new_password;
	}

	public void setOld_password(String old_password) {
		this.old_password = old_password;
	}

	public void setSms_answer(String sms_answer) {
		this.sms_answer = sms_answer;
	}

	public void setUser_agent(String user_agent) {
		this.user_agent = user_agent;
	}
}
