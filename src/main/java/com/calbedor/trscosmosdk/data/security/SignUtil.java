/*
 * Produces the two values sent with a bbsCloud request. sign hashes the key, timestamp and nonce
 * in sorted order, and encode wraps the request text, encrypting it only when a 43-character key
 * is given. randomString supplies encode's 16-byte random prefix, and none of the methods keep
 * state.
 */
package com.calbedor.trscosmosdk.data.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing for the bbsCloud API: signature = SHA-1 (hex) of the sorted key, timestamp and
 * nonce; text = the form as JSON, AES-CBC encrypted with the app's 43-character key (random 16
 * bytes, 4-byte length, text, app id, PKCS#7 padding to 32), Base64.
 */
public class SignUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int BLOCK_SIZE = 32;

    public static String sign(String key, String timestamp, String nonce) {
        // Nulls become empty strings, and sorting makes the result independent of argument order:
        // ("b","a","c") hashes "abc".
        String[] items = {key == null ? "" : key, timestamp == null ? "" : timestamp, nonce == null ? "" : nonce};
        Arrays.sort(items);
        StringBuilder joined = new StringBuilder();
        for (String item : items) {
            joined.append(item);
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(joined.toString().getBytes(UTF8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masks the sign bit and pads to two digits, so byte 0x0A gives "0a"; SHA-1's 20
                // bytes give 40 lowercase hex characters.
                String h = Integer.toHexString(b & 0xFF);
                if (h.length() < 2) {
                    hex.append('0');
                }
                hex.append(h);
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("SHA-1 unavailable", e);
        }
    }

    /**
     * With no key (the SDK is configured without one) the text is only Base64-encoded, since
     * there is nothing to encrypt with; the plain form fields travel beside it anyway.
     */
    public static String encode(String text, String key, String appId) {
        byte[] content = (text == null ? "" : text).getBytes(UTF8);
        // Any other length, and a null key, skip encryption.
        if (key == null || key.length() != 43) {
            return Base64.encodeToString(content, Base64.NO_WRAP);
        }
        // Forty-three Base64 characters plus one "=" decode to 32 bytes, an AES-256 key. Its first
        // 16 bytes also serve as the IV.
        byte[] aesKey = Base64.decode(key + "=", Base64.DEFAULT);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        byte[] random = randomString(16).getBytes(UTF8);
        plain.write(random, 0, random.length);
        // The text's byte length goes in as four big-endian bytes; for example, 300 gives 00 00 01
        // 2C.
        plain.write((content.length >> 24) & 0xFF);
        plain.write((content.length >> 16) & 0xFF);
        plain.write((content.length >> 8) & 0xFF);
        plain.write(content.length & 0xFF);
        plain.write(content, 0, content.length);
        byte[] app = (appId == null ? "" : appId).getBytes(UTF8);
        plain.write(app, 0, app.length);
        // Padding is always 1 to 32 bytes, and each byte holds the pad count. For example, 16
        // random + 4 length + 10 text + 6 app id = 36 bytes; 36 % 32 = 4, so the pad is 28 and the
        // total is 64, whole AES blocks, as NoPadding requires.
        int pad = BLOCK_SIZE - (plain.size() % BLOCK_SIZE);
        for (int i = 0; i < pad; i++) {
            plain.write(pad);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                    new IvParameterSpec(aesKey, 0, 16));
            return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * Draws each character from 62 letters and digits with SecureRandom, so 16 characters encode
     * to 16 ASCII bytes.
     */
    private static String randomString(int length) {
        String codes = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(codes.charAt(random.nextInt(codes.length())));
        }
        return sb.toString();
    }
}
