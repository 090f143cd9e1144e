/*
 * Keeps one process-wide AES-256 key. The key is made on the first get, stored Base64 under "key"
 * in the private "crypto_jewelhunter" preferences, and read back from there on later launches.
 * Each encryption draws a fresh 12-byte IV, seals the UTF-8 text with AES/GCM and a 128-bit tag,
 * and returns Base64 of the IV followed by ciphertext and tag. Decryption splits that same layout.
 * The static encrypt and decrypt accept any key, which lets LegacyCrypto reuse them.
 */
package crypto_jewelhunter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts the strings the app stores: AES-GCM under a random key made once and kept in the app's private preferences. */
public class CryptoHelper {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static CryptoHelper instance;

    private final SecretKeySpec key;

    private CryptoHelper(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    /**
     * Synchronized so that two first callers cannot each create and store a different key.
     */
    public static synchronized CryptoHelper get(Context context) {
        if (instance == null) {
            SharedPreferences prefs = context.getSharedPreferences("crypto_jewelhunter", Context.MODE_PRIVATE);
            String stored = prefs.getString("key", null);
            byte[] key;
            if (stored == null) {
                key = new byte[32];
                RANDOM.nextBytes(key);
                // commit writes synchronously, so the key is on disk before any value sealed with
                // it is saved. If the stored key is lost or replaced, every value sealed with the
                // old key can no longer be decrypted.
                prefs.edit().putString("key", Base64.encodeToString(key, Base64.NO_WRAP)).commit();
            } else {
                key = Base64.decode(stored, Base64.NO_WRAP);
            }
            instance = new CryptoHelper(key);
        }
        return instance;
    }

    public String encrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        return encrypt(key, value, associatedData);
    }

    public String decrypted(String value, byte[] associatedData) throws GeneralSecurityException {
        return decrypt(key, value, associatedData);
    }

    static String encrypt(SecretKeySpec key, String value, byte[] associatedData) throws GeneralSecurityException {
        // A fresh random IV per call means the same text encrypts to different output each time.
        // GCM needs a unique IV for every message under one key.
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv, associatedData);
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
    }

    static String decrypt(SecretKeySpec key, String value, byte[] associatedData) throws GeneralSecurityException {
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        // Anything shorter than the 12-byte IV cannot be split. Data that is too short for the
        // 16-byte tag, or that was altered, fails in doFinal with a GeneralSecurityException.
        if (data.length < 12) {
            throw new GeneralSecurityException("short data");
        }
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, java.util.Arrays.copyOf(data, 12), associatedData);
        // For example, 40 decoded bytes give a 12-byte IV and 28 bytes of ciphertext plus tag,
        // which is 12 bytes of plaintext.
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, SecretKeySpec key, byte[] iv, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        // Whatever associated data was given when encrypting must be given again when decrypting,
        // or the tag check fails.
        if (associatedData != null) {
            cipher.updateAAD(associatedData);
        }
        return cipher;
    }
}
