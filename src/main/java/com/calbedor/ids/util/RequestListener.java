package com.calbedor.ids.util;

/**
 * Result of an HTTP request: the response text, or the exception that stopped it.
 */
public interface RequestListener {
	void onCompletion(String response, Exception e);
}
