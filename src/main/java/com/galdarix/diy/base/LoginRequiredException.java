package com.galdarix.diy.base;

/**
 * Thrown when a request needs a logged-in user.
 */
public class LoginRequiredException extends RuntimeException {

    public LoginRequiredException() {
    }

    public LoginRequiredException(String message) {
        super(message);
    }
}
