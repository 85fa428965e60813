/*
 * MD5 of a string's UTF-8 bytes, written as 32 lowercase hex characters; hashUrl returns the same
 * digest.
 */
package com.android.pig.travel.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具: 密码在发送前转成 MD5(小写十六进制), 网络文件按地址的摘要命名.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(String text) {
        try {
            // String.valueOf turns null into the text "null", so a null input hashes the same as
            // that word.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. For example, byte 0x0A gives
                // "0a", which keeps the leading zero.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both checked failures are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String hashUrl(String url) {
        return encrypt(url);
    }
}
