/*
 * Deletes a single file by path.
 */
package com.torvelio.yizhu.utils;

import java.io.File;

/**
 * 删除文件
 */
public class DeleteFileUtil {

    /**
     * 删除单个文件；文件不存在或删除失败时返回 false
     */
    public static boolean deleteFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Because of the short-circuit order, a directory or a missing path returns false without
        // any delete attempt.
        return file.exists() && file.isFile() && file.delete();
    }
}
