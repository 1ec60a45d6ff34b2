/*
 * Unchecked exception whose four constructors pass an optional message and cause unchanged to
 * RuntimeException, so callers need not declare it.
 */
package com.galdarix.user.center.exception;

public class UserCenterException extends RuntimeException {

	public UserCenterException() {
		super();
	}

	public UserCenterException(String message) {
		super(message);
	}

	public UserCenterException(String message, Throwable cause) {
		super(message, cause);
	}

	public UserCenterException(Throwable cause) {
		super(cause);
	}
}
