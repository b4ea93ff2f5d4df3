/*
 * The constructor sets the address, the reply text and the save time, and only getters follow, so
 * changing a cached entry needs a new instance.
 */
package com.torvelio.yizhu.retrofit_rx.http.cookie;

/**
 * 一条请求结果缓存：地址、返回内容和保存时间（毫秒）
 */
public class CookieResulte {
    private String url;
    private String resulte;
    private long time;

    public CookieResulte(String url, String resulte, long time) {
        this.url = url;
        this.resulte = resulte;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public String getResulte() {
        return resulte;
    }

    public long getTime() {
        return time;
    }
}
