/*
 * Holds a phone number and scenario for an SMS request together with a captcha token and answer.
 * The captcha fields share their names with ClientOauthDO, and all fields are stored and returned
 * unchanged.
 */
package com.galdarix.user.center.model;

public class SmsDo {

	private String	captcha_answer;

	private String	captcha_token;

	private String	phone_number;

	private String	scenario;

	public String getCaptcha_answer() {
		return captcha_answer;
	}

	public String getCaptcha_token() {
		return captcha_token;
	}

	public String getPhone_number() {
		return phone_number;
	}

	public String getScenario() {
		return scenario;
	}

	public void setCaptcha_answer(String captcha_answer) {
		this.captcha_answer = captcha_answer;
	}

	public void setCaptcha_token(String captcha_token) {
		this.captcha_token = captcha_token;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public void setScenario(String scenario) {
		this.scenario = scenario;
	}
}
