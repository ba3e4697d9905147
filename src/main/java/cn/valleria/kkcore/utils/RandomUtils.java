/*
 * Derives a lowercase hex string from the MD5 of the current time in milliseconds.
 */
package cn.valleria.kkcore.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Date;

public class RandomUtils {

    public static String createRandomHexString(int length) {
        String originValue = "" + new Date().getTime();
        // md5并且返回16进制字符串
        String newValue = EncryptUtils.encryptMD5ToString(originValue);
        // The MD5 hex string has 32 characters, so a length outside 0 to 32 throws.
        return newValue.substring(0, length).toLowerCase();
    }
}
