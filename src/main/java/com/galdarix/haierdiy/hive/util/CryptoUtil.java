/*
 * Message encryption and signing helpers. encrypt builds a plaintext of 16 random characters, a
 * 4-byte big-endian content length, the content and corpId. It pads that plaintext to a multiple
 * of 32 bytes, encrypts it with AES in CBC mode without library padding, and returns Base64 text.
 * sha1Signature sorts three strings, joins them and returns the SHA-1 digest as lowercase hex.
 * ByteList and Padding are private helpers that only encrypt uses.
 */
package com.galdarix.haierdiy.hive.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    private static Charset UTF8_CHARSET = Charset.forName("utf-8");

    /**
     * Padding works in 32-byte units. Because 32 is a multiple of the 16-byte AES block, the
     * padded plaintext always suits NoPadding.
     */
    private static int BLOCK_SIZE = 32;

    public static String generateNonce() {
        return randomString(43);
    }

    /**
     * A key that is not exactly 43 characters fails before any work is done. Appending "=" makes
     * 44 Base64 characters, which decode to a 32-byte AES key.
     */
    public static String encrypt(String text, String encodingKey, String corpId) {
        if (encodingKey.length() != 43)
            throw new RuntimeException("SymmetricKey非法");
        byte[] key = Base64.decode(encodingKey + "=", Base64.DEFAULT);

        // 16位随机字符串
        byte[] random = randomString(16).getBytes(UTF8_CHARSET);

        byte[] content = text.getBytes(UTF8_CHARSET);

        // Stores the byte length of the UTF-8 content, not its character count, so multi-byte
        // characters are counted per byte.
        byte[] msgLenData = intToBytes(content.length);

        byte[] corpIdData = corpId.getBytes(UTF8_CHARSET);

        ByteList byteList = new ByteList();
        byteList.append(random).append(msgLenData).append(content).append(corpIdData);
        // The padding length depends on the total size so far. For example, 50 bytes leaves 50 %
        // 32 = 18, so 14 bytes are added, giving 64.
        byte[] padding = Padding.createPadding(byteList.size());
        byteList.append(padding);

        byte[] plainText = byteList.toByteArray();

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // The IV is taken from the first 16 bytes of the decoded key, so the same key always
            // gives the same IV.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(key, 0, 16);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(plainText);

            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            // Any cipher failure is printed and rethrown as an unchecked RuntimeException, with
            // the original exception not attached as its cause.
            throw new RuntimeException("");
        }
    }

    /**
     * Big-endian order, most significant byte first. For example, 300 is 0x0000012C, which becomes
     * {0, 0, 1, 44}.
     */
    private static byte[] intToBytes(int value) {
        byte[] result = new byte[4];
        result[3] = (byte) (value & 0xFF);
        result[2] = (byte) (value >> 8 & 0xFF);
        result[1] = (byte) (value >> 16 & 0xFF);
        result[0] = (byte) (value >> 24 & 0xFF);
        return result;
    }

    /**
     * Draws each character with SecureRandom from the 62 letters and digits, so the output is
     * plain ASCII and its UTF-8 byte count equals its length.
     */
    private static String randomString(int length) {
        String codes = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new SecureRandom();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(codes.length());
            stringBuffer.append(codes.charAt(number));
        }
        return stringBuffer.toString();
    }

    public static String sha1Signature(String token, String cryptMsg, String nonce) {
        try {
            String[] items = {token, cryptMsg, nonce};
            StringBuffer stringBuffer = new StringBuffer();
            // Sorting by String natural order makes the result independent of the argument order,
            // so either side can rebuild the same signature from the same three values.
            Arrays.sort(items);
            for (int i = 0, l = items.length; i < l; i++)
                stringBuffer.append(items[i]);

            String msgText = stringBuffer.toString();

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes here uses the platform default charset, unlike the UTF-8 used in encrypt.
            md.update(msgText.getBytes());

            byte[] hashCode = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hashCode.length; i++) {
                String shaHexString = Integer.toHexString(hashCode[i] & 0xFF);
                // toHexString drops leading zeros, so a byte such as 0x0A becomes "a" and is
                // padded to "0a". This keeps the 20-byte digest at 40 hex characters.
                if (shaHexString.length() < 2) {
                    sb.append(0);
                }
                sb.append(shaHexString);
            }

            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("");
        }
    }

    /**
     * Growable byte buffer that boxes each byte into an ArrayList and unboxes it in toByteArray;
     * append returns this so that calls can chain.
     */
    private static class ByteList {
        ArrayList<Byte> byteList = new ArrayList<>();

        private ByteList append(byte[] bytes) {
            for (int i = 0, l = bytes.length; i < l; i++)
                byteList.add(bytes[i]);
            return this;
        }

        private byte[] toByteArray() {
            byte[] bytes = new byte[byteList.size()];
            for (int i = 0, l = byteList.size(); i < l; i++)
                bytes[i] = byteList.get(i);
            return bytes;
        }

        private int size() {
            return byteList.size();
        }
    }

    private static class Padding {
        private static byte[] createPadding(int amountRecevied) {
            // The result is always between 1 and 32, so a size that is already aligned still
            // receives a full 32 bytes of padding.
            int padNumber = BLOCK_SIZE - (amountRecevied % BLOCK_SIZE);
            if (padNumber == 0)
                padNumber = BLOCK_SIZE;

            // Each padding byte holds the padding length itself, so a reader can learn how much to
            // strip from the last byte.
            char paddingChar = toPaddingChar(padNumber);

            String pad = new String();
            for (int index = 0; index < padNumber; index++)
                pad += paddingChar;

            return pad.getBytes(UTF8_CHARSET);
        }

        /**
         * Values from 1 to 32 become characters below 0x80, which UTF-8 encodes as one byte each,
         * so the padding is exactly padNumber bytes long.
         */
        private static char toPaddingChar(int amountRecevied) {
            return (char) (byte) (amountRecevied & 0xFF);
        }
    }
}
