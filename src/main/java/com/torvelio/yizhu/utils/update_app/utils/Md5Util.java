/*
 * Computes a file's MD5 digest as an uppercase hex string: getFileMD5 memory-maps the whole file
 * read-only, feeds the mapped buffer to a MessageDigest, and hands the 16 digest bytes to
 * bytes2Hex, which turns each byte into two hex characters.
 */
package com.torvelio.yizhu.utils.update_app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String getFileMD5(File file) {
        String md5 = "";
        // A missing file, a failed read and an unavailable algorithm all yield the empty string,
        // so callers cannot tell these cases apart from the result.
        if (!file.exists()) {
            return md5;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            FileChannel ch = fis.getChannel();
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byteBuffer);
            md5 = bytes2Hex(digest.digest());
            return md5;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignore) {}
            }
        }
        return md5;
    }

    public static String bytes2Hex(byte[] src) {
        char[] res = new char[src.length << 1];
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int j = 0;
        for (int i = 0; i < src.length; i++) {
            // The high nibble comes first, and the shift and mask keep negative bytes in 0..15,
            // e.g. byte 0xA7 (-89) gives 'A' then '7'.
            res[j++] = hexDigits[src[i] >>> 4 & 0x0f];
            res[j++] = hexDigits[src[i] & 0x0f];
        }
        return new String(res);
    }

}
