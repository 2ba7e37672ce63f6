/*
 * Hashes bytes with MD5 and writes each digest byte as two lower-case hex digits.
 */
package com.pridavan.dyzx.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * MD5 digest of data as 32 lower-case hex characters.
     */
    public static String digestHex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask undoes sign extension. Byte 0xAB is -85: (b >> 4) & 0xf gives 10,
                // written 'a', and b & 0xf gives 11, written 'b'.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The exception is rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
