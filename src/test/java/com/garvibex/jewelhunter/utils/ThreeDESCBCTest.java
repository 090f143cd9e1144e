/*
 * Checks that a string sealed by ThreeDESCBC.getEncryptString can be opened again by hand. The
 * test removes the filler characters, Base64-decodes the remaining text, takes an eight-character
 * key from the front and an eight-character IV from the back, and DES-decrypts the middle back to
 * the original JSON.
 */
package com.garvibex.jewelhunter.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeDESCBCTest {

    @Test
    public void encryptStringEnvelopeOpens() throws Exception {
        String plain = "{\"lang\":\"en\",\"model\":\"robolectric\",\"root\":0}";
        String sealed = ThreeDESCBC.getEncryptString(plain);

        // One random character follows each of the first n = (length - 1) / 8 blocks of eight of the Base64 text.
        int n = 0;
        // This finds the n at which n full blocks, n fillers and the tail add up to the length.
        // For example, a length of 61 stops at n = 6, because (61 - 6 - 1) / 8 = 6, while n = 5
        // gives 55 / 8 = 6.
        while (n != (sealed.length() - n - 1) / 8) {
            n++;
        }
        StringBuilder base64 = new StringBuilder();
        for (int i = 0; i < n; i++) {
            base64.append(sealed, i * 9, i * 9 + 8);
        }
        // Everything after the last filler is the final block or part of one, and it is copied
        // whole.
        base64.append(sealed.substring(n * 9));
        String inner = new String(Base64.decode(base64.toString(), Base64.NO_WRAP), StandardCharsets.UTF_8);

        // The key and IV are plain characters of the decoded text, and both are used as their raw
        // bytes.
        String key = inner.substring(0, 8), iv = inner.substring(inner.length() - 8);
        Cipher cipher = Cipher.getInstance(ThreeDESCBC.ALGORITHM_DES);
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec(iv.getBytes()));
        byte[] opened = cipher.doFinal(Base64.decode(inner.substring(8, inner.length() - 8), Base64.NO_WRAP));
        assertEquals(plain, new String(opened, StandardCharsets.UTF_8));
    }
}
