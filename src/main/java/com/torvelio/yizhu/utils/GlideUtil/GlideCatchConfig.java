/*
 * Holds an image cache directory name and its size cap, 150 × 1024 × 1024 = 157,286,400 bytes.
 */
package com.torvelio.yizhu.utils.GlideUtil;

/**
 * Glide缓存配置
 */

public class GlideCatchConfig {

    public static final String IMAGE_CATCH_DIR =  "image_catchhh";  // 存放位置
    public static final int GLIDE_CATCH_SIZE = 150 * 1024 * 1024;  // 设置缓存最大为150M
}
