/*
 * Carries an error response (code, description, message and an optional captcha) and turns it into
 * user-facing text and an image. getError translates known codes into Chinese messages, and
 * captchaImg2Bitmap decodes the base64 captcha into an Android Bitmap. Both write their result
 * back into the field they read, so later getters see the changed value.
 */
package com.galdarix.user.center.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.common.base.Strings;

public class BaseError {

	protected String	error;

	protected String	error_description;

	protected String	message;

	protected String	captcha_image;			//验证码图片base64数据

	protected String	captcha_token;			//验证码 token

	/**
	 * The only constructor, so every instance starts with a code and description, and message and
	 * the captcha fields stay null until set.
	 */
	public BaseError(String error, String error_description) {
		this.error = error;
		this.error_description = error_description;
	}

	public Bitmap captchaImg2Bitmap() {
		Bitmap bitmap = null;
		if (!Strings.isNullOrEmpty(captcha_image)) {
			try {
				// Drops everything before the first comma, such as a data-URI header. The
				// shortened value replaces captcha_image, so getCaptcha_image returns it
				// afterwards too.
				if (captcha_image.indexOf(",") != -1) {

					captcha_image = captcha_image.substring(captcha_image.indexOf(","));
				}
				byte[] bitmapArray;
				// Any decode failure is swallowed and leaves null, the same result as a null or
				// empty captcha_image.
				bitmapArray = Base64.decode(captcha_image, Base64.DEFAULT);
				bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
			} catch (Exception e) {
			}
		}
		return bitmap;
	}

	public String getCaptcha_image() {
		return captcha_image;
	}

	public String getCaptcha_token() {
		return captcha_token;
	}

	public String getError() {
		// nullToEmpty lets a null code reach the switch without an exception; it matches no case
		// and null comes back. Unknown codes are returned unchanged. The translated text
		// overwrites error, so a second call matches no case and returns the same text.
		switch (Strings.nullToEmpty(error)) {
			case "invalid_request":
				error = "参数非法或缺失必填参数";
				break;
			case "invalid_client":
				error = "无权调用, 或所传 client_id / client_secret 非法";
				break;
			case "invalid_grant":
				error = "授权异常或失败 (如密码或短信验证码错误)";
				break;
			case "unauthorized_client":
				error = "应用未被授权此 grant_type";
				break;
			case "unsupported_grant_type":
				error = "系统不支持此 grant_type";
				break;
			case "invalid_scope":
				error = "scope 非法";
				break;
			case "unauthorized":
				error = "未授权接口 (未传 access_token)";
				break;
			case "invalid_token":
				error = "access_token 非法或失效";
				break;
			case "insufficient_scope":
				error = "权限不足, 未获得接口所需的 scope";
				break;
			case "username_not_found":
				error = "用户名/手机/邮箱 不存在";
				break;
			case "not_verified":
				error = "手机/邮箱 未激活";
				break;
			case "account_locked":
				error = "密码错误次数过多，账户被锁定，12小时后会自动解锁";
				break;
			case "account_disabled":
				error = "账户不可用";
				break;
			case "bad_credentials":
				// Only this code depends on error_description: "sms_code_not_match" picks the
				// SMS-code message, and any other value, null included, picks the
				// username/password message.
				if ("sms_code_not_match".equals(error_description)) {
					error = "短信验证码不正确";
				} else {
					error = "用户名或密码不正确";
				}
				break;
			case "captcha_required":
				error = "失败次数过多, 须输入验证码; 或者验证码不正确";
				break;
			case "invalid_phone_number":
				error = "手机号格式非法";
				break;
			case "phone_number_occupied":
				error = "手机号被占用";
				break;
			case "invalid_password":
				error = "密码格式非法";
				break;
			case "verification_code_not_match":
				error = "验证码错误，请重新输入";
				break;
			case "verification_code_expired":
				error = "短信验证码已过期";
				break;
			case "too_often":
				error = "发送过于频繁, 同时会增加 delay 字段指示需要等待的剩余秒";
				break;
			case "request.error":
				error = "请求失败，请检查您的网络";
				break;
		}
		return error;
	}

	public String getError_description() {
		return error_description;
	}

	public String getMessage() {
		return message;
	}

	public void setCaptcha_image(String captcha_image) {
		this.captcha_image = captcha_image;
	}

	public void setCaptcha_token(String captcha_token) {
		this.captcha_token = captcha_token;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setError_description(String error_description) {
		this.error_description = error_description;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
