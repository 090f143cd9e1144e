package com.garvibex.jewelhunter.utils;

import android.util.Base64;

/** Decrypts data saved as Base64 DES-CBC text (ThreeDESCBC.decode) with the given key. */
public class DESUtil {

    public static String decryptMode(byte[] key, String data) {
        try {
            return new String(ThreeDESCBC.decode(new String(key), Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            MyLog.e("DESUtil", "decrypt failed: " + e);
            return "";
        }
    }
}
