/*
 * Computes an MD5 digest of a string's UTF-8 bytes with MessageDigest and renders it as hex.
 */
package support.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具
 */
public class EncryptUtil {

    /**
     * 字符串(UTF-8)的 md5, 32 位小写十六进制
     */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps the signed byte to 0-255, so a byte of -1 prints as ff, and %02x
                // pads with a zero, so 10 prints as 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions are
            // not expected and are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
