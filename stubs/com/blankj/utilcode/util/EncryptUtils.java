/*
 * Stubs: part of the AndroidUtilCode replacement.
 */
package com.blankj.utilcode.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /** MD5 of the UTF-8 bytes, as upper-case hex. */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(Charset.forName("UTF-8")));
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                hex[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
            }
            return new String(hex);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
