package com.galdarix.user.center.util.NetWork;

/**
 * Answer of an {@link Async} request, called on the main thread. success is true for an HTTP 2xx
 * answer; result is the body parsed into the class given to returnClassIs (the body text when none
 * was given); msg is the error body of a failed answer (null when the request never got one).
 */
public interface AsyncResponseHandler<T> {

    void execute(Boolean success, T result, String msg);
}
