/*
 * Reports a failed QQ or WeChat login as a checked exception whose message is the fixed text of
 * its error code, so callers branch on getErrorCode instead of parsing text.
 */
package com.calbedor.ids.util;

/**
 * A failed third-party login, told by its error code.
 */
public class IDSException extends Exception {

	public enum ErrorCode {
		TencentNoAccessToken("QQ login returned no access token"),
		TencentLoginFailed("QQ login failed"),
		TencentLoginCanceled("QQ login canceled"),
		WeixinLoginCanceled("WeChat login canceled"),
		WeixinLoginFailed("WeChat login failed");

		private final String message;

		ErrorCode(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}
	}

	private final ErrorCode errorCode;

	public IDSException(ErrorCode errorCode) {
		// For example, WeixinLoginCanceled yields the message "WeChat login canceled".
		super(errorCode.getMessage());
		this.errorCode = errorCode;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}
}
