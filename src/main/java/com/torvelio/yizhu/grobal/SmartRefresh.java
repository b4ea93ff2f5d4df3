package com.torvelio.yizhu.grobal;

/**
 * 刷新模式
 */
public class SmartRefresh {
    /**
     * Mode values that callers compare against; REFRESH and LOADING must differ.
     */
    public static int REFRESH = 0;//直接刷新
    public static int LOADING = 1;//加载下一页
}
