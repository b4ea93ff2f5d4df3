/*
 * Encodes a string to UTF-8 bytes and decodes those bytes back with UTF-8. Null input returns
 * null.
 */
package com.torvelio.yizhu.utils;

import java.io.UnsupportedEncodingException;

/**
 * 字符编码转换
 */
public class ChangeCharset {

    public static final String UTF_8 = "UTF-8";

    /**
     * 转成 UTF-8 编码的字符串
     */
    public static String toUTF_8(String str) throws UnsupportedEncodingException {
        if (str == null) {
            return null;
        }
        return new String(str.getBytes(UTF_8), UTF_8);
    }
}
