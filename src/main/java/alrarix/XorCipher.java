/*
 * XORs each byte of the array in place with the key's characters, cycling through the key, then
 * returns that same array or decodes it into a String with the default charset.
 */
package alrarix;

public class XorCipher {
    public static byte[] xor(byte[] src, String key) {
        final int length = src.length;
        final int keyLen = key.length();

        for (int i = 0; i < length; i++) {
            src[i] = (byte) (src[i] ^ key.charAt(i % keyLen));
        }
        return src;
    }

    public static String xorToString(byte[] src, String key){
        final int length = src.length;
        final int keyLen = key.length();

        for (int i = 0; i < length; i++) {
            src[i] = (byte) (src[i] ^ key.charAt(i % keyLen));
        }
        return new String(src);
    }
}
