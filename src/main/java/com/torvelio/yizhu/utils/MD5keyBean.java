/*
 * Computes the MD5 digest of a string's UTF-8 bytes and turns the 16 resulting bytes into hex text
 * through Md5Util.bytes2Hex.
 */
package com.torvelio.yizhu.utils;

import com.torvelio.yizhu.utils.update_app.utils.Md5Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（请求 token 用）
 */
public class MD5keyBean {

    public static MD5keyBean newInstance() {
        return new MD5keyBean();
    }

    /**
     * 字符串（UTF-8）的 MD5，32 位大写十六进制
     */
    public String getkeyBeanofStr(String inbuf) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return Md5Util.bytes2Hex(digest.digest(inbuf.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must support MD5 and UTF-8, so these checked exceptions are
            // rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
