package com.garvibex.jewelhunter.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Decrypts Base64 text with ThreeDESCBC.decode under the given key; null when it can't. */
public class DESUtil {

    public static String decryptMode(byte[] key, String data) {
        try {
            return new String(ThreeDESCBC.decode(new String(key), Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
