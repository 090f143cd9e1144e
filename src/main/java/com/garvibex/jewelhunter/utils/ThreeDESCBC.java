/*
 * Encrypts text with single DES in CBC mode under a freshly made 8-character key and IV, then
 * wraps the result. The key, the Base64 ciphertext and the IV are joined into one string,
 * Base64-encoded again, and salted with one random character after each full 8-character block.
 * getRandomString supplies the key, the IV and the filler characters. decode takes raw ciphertext
 * bytes with a caller-supplied key and a fixed IV, and does not strip the wrapping that
 * getEncryptString adds.
 */
package com.garvibex.jewelhunter.utils;

import android.util.Base64;

import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ThreeDESCBC {
    public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

    /**
     * Each character is one of three kinds, chosen with equal chance: an uppercase letter, a
     * lowercase letter or a digit. For letters, Math.round(Math.random()*25+65) yields 65..90
     * ('A'..'Z'), and the end letters come up half as often as the rest. A length of 0 returns an
     * empty string.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(3);
            long result = 0;
            switch (number) {
                case 0:
                    result = Math.round(Math.random() * 25 + 65);
                    sb.append(String.valueOf((char) result));
                    break;
                case 1:
                    result = Math.round(Math.random() * 25 + 97);
                    sb.append(String.valueOf((char) result));
                    break;
                case 2:
                    sb.append(String.valueOf(new Random().nextInt(10)));
                    break;
            }
        }
        return sb.toString();
    }
    public static  String  getEncryptString(String plainText) throws Exception {
        try {
            // Eight ASCII characters give exactly 8 bytes. That is the key length DESKeySpec reads
            // and the block size the CBC IV must match.
            String keyStr= getRandomString(8);
            String seedStr= getRandomString(8);
            byte[] ENCRYPT_KEY_BYTE= keyStr.getBytes();
            byte[] byteIv = seedStr.getBytes();

            byte[] stringToBeEncryptByte = plainText.getBytes("UTF-8");

            DESKeySpec desKeySpec = new DESKeySpec(ENCRYPT_KEY_BYTE);
            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance("DES");
            SecretKey key = factory.generateSecret(desKeySpec);

            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            IvParameterSpec iv = new IvParameterSpec(byteIv);

            cipher.init(Cipher.ENCRYPT_MODE, key, iv);

            byte[] encryptedData = cipher.doFinal(stringToBeEncryptByte);

            // key and IV are wrapped around the ciphertext
            String base64_des_cbc_string = new String(
                    Base64.encode(encryptedData, Base64.NO_WRAP));
            // For example, key "Ab3dE9fG", ciphertext "Q1w2...=" and IV "k2Lm8nPq" become
            // "Ab3dE9fGQ1w2...=k2Lm8nPq". A reader can take the key from the first 8 characters
            // and the IV from the last 8.
            base64_des_cbc_string = keyStr + base64_des_cbc_string + seedStr;

            byte[] base64_des_string_byte_withKey = base64_des_cbc_string.getBytes("UTF-8");

            String base64_string80 = new String(Base64.encode(base64_des_string_byte_withKey, Base64.NO_WRAP));

            // insert one random character after every 8-character block
            int n=((base64_string80.length()-1)/8);
            // n=(length-1)/8 counts the full blocks that still have at least one character after
            // them, so no filler ever lands at the very end. For length 24, n=2: blocks 0..7 and
            // 8..15 each get a filler, and 16..23 is copied by the tail step. For length 25, n=3
            // and the tail is one character.
            int start=0,end=0;
            int nn = 8;
            String str4 ="";

            for(int i=0;i<n;i++)
            {
                start=i*nn;

                str4=str4 +base64_string80.substring(start,start+nn)+ getRandomString(1);
            }
            // end points just past the last salted block, and the remaining 1 to 8 characters are
            // appended unsalted.
            end=start+nn;
            if(end<base64_string80.length())
            {
                String str2 = base64_string80.substring(end,base64_string80.length());
                str4 =str4+ str2;
            }
            return str4 ;
        } catch (Exception e) {
            // Any failure, such as a cipher setup or encoding error, is rethrown wrapped in a
            // plain Exception.
            throw new Exception(e);
        }
    }

    /**
     * The key must encode to at least 8 bytes, since DESKeySpec uses the first 8. The data must be
     * a whole number of 8-byte blocks with valid PKCS5 padding, or doFinal throws.
     */
    public static byte[] decode(String key, byte[] data) throws Exception {
        try {
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            // The IV is the constant bytes of "12345678", not one read from the data, so only data
            // encrypted with that same IV decrypts correctly.
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
