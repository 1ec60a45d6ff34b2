package com.galdarix.haierdiy.hive.util;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Random;

public class RequestSigner {

    // The app's 43-character AES key is not in the source; this one is the stand-in server's
    // (stubs/server, Community.KEY): CryptoUtil.encrypt refuses any other length.
    private static final String APP_SECRET = "StandInCommunityKey0123456789abcdefghijklmk";
    private static final String APP_NAME = "";

    public static void sign(Map<String, String> requestMessage) {
        String text = new Gson().toJson(requestMessage);
        String encryptedText = CryptoUtil.encrypt(text, APP_SECRET, APP_NAME);
        requestMessage.put("text", encryptedText);

        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = new Random().nextInt(100) + "bbsCloud";

        requestMessage.put("appName", APP_NAME);
        requestMessage.put("timestamp", timestamp);
        requestMessage.put("nonce", nonce);
        requestMessage.put("signature", CryptoUtil.sha1Signature(APP_SECRET, timestamp, nonce));
    }
}
