/*
 * Hashes text with MD5 into a lower-case hex string.
 */
package www.yishanxiang.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests.
 */
public class EncryptUtils {

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The mask turns a signed byte such as -1 into 255, which prints as "ff". %02x
                // pads 10 to "0a", so each byte gives exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // A null text, or MD5 being unavailable, ends up here and yields an empty string.
            return "";
        }
    }
}
