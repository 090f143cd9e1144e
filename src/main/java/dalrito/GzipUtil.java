/*
 * Compresses a string into gzip bytes held in a String, and reverses that by turning such a String
 * back into bytes and reading the inflated stream as characters. The two methods work as a pair.
 * compress turns the output bytes into text with the charset returned by StringDecoder.decode, and
 * decompress turns its input back into bytes with that same charset. A string therefore
 * round-trips only when both sides go through these two methods.
 */
package dalrito;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 使用gzip进行压缩和解压缩
 */
public class GzipUtil {

    /**
     * 压缩str字符串
     * @param str, 代表需要压缩的字符串
     * @return 压缩后的字符串
     * @throws IOException, Gzip异常的时候抛
     */
    public static String compress(String str) throws IOException {
        // Null and empty input are returned as they are, so compress("") gives "" and no gzip
        // header is written.
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes());
        // Closing must come before out is read, because close flushes the deflater and writes the
        // gzip trailer; reading earlier would give a truncated stream.
        gzip.close();
        return out.toString(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""));
    }


    /**
     * 解压缩str字符串
     *
     * @param str, 代表需要解压缩的字符串
     * @return 解压缩后的字符串
     * @throws IOException, Gzip异常的时候抛
     */
    public static String decompress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, ""))));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gis, dTAbUes_jewelhunter.StringDecoder.decode(new byte[]{}, "")));
        StringBuilder s = new StringBuilder();
        char[] buffer = new char[1024];
        int n;
        try {
            // Reads up to 1024 chars at a time until read returns -1, and the finally block closes
            // the reader, which also closes the gzip stream under it.
            while ((n = bufferedReader.read(buffer)) != -1){
                s.append(buffer, 0, n);
            }
        } finally {
            bufferedReader.close();
        }
        return s.toString();
    }

}
