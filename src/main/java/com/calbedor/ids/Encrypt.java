/*
 * Wraps native keyed string encryption and decryption from the MySupport library.
 */
package com.calbedor.ids;

public class Encrypt {

	
	static {
		System.loadLibrary("MySupport");
	}
	
	public native static String Encrypt(String args, String sKey);


	public native static String Decrypt(String args, String sKey);


}
