/*
 * Runs CryptoHelper's static AES-GCM with a key made from the SHA-256 of the given text. The same
 * text always yields the same 32-byte key, so no key is stored. Any crypto error or bad Base64
 * input returns "" instead of throwing.
 */
package crypto_jewelhunter;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.spec.SecretKeySpec;

/** The stored-string cipher before Android 6: CryptoHelper's AES-GCM under a key drawn from the given text; "" when it fails. */
public class LegacyCrypto {

    public static String encrypt(String value, String key) {
        try {
            return CryptoHelper.encrypt(keyOf(key), value, null);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    public static String decrypt(String value, String key) {
        try {
            return CryptoHelper.decrypt(keyOf(key), value, null);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * SHA-256 gives 32 bytes, so the key is AES-256 no matter how long the text is.
     */
    private static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
