/*
 * Pairs a captcha image, held as base64 text, with its token; both fields are stored and returned
 * unchanged, with no decoding here.
 */
package com.galdarix.user.center.model;

public class CaptchaDo {

	private String	captcha_image;	//验证码图片base64数据
	private String	captcha_token;	//验证码的token

	public String getCaptcha_image() {
		return captcha_image;
	}

	public String getCaptcha_token() {
		return captcha_token;
	}

	public void setCaptcha_image(String captcha_image) {
		this.captcha_image = captcha_image;
	}

	public void setCaptcha_token(String captcha_token) {
		this.captcha_token = captcha_token;
	}

}
