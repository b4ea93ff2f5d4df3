/*
 * Returns the size of an existing regular file in whole kilobytes.
 */
package com.torvelio.yizhu.utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件大小（KB，向下取整）；文件不存在时抛 FileNotFoundException
     */
    public static long getFileSize(File file) throws Exception {
        if (!file.exists() || !file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        // Integer division truncates, so 2047 bytes gives 1.
        return file.length() / 1024;
    }
}
