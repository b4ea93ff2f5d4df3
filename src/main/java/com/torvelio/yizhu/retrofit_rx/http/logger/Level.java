package com.torvelio.yizhu.retrofit_rx.http.logger;

// 自定义日志级别枚举Level
public enum Level {

    /**
     * No logs.
     */
    NONE,

    /**
     * 只输出请求或返回的简单信息
     * <p><u>E.g.</u>:</p>
     * <pre><code>--> POST /user HTTP/1.1 (29-byte body)
     * <-- HTTP/1.1 200 OK (30ms)
     * </code></pre>
     */
    BASIC,

    /**
     * 输出请求方法、URL、头及返回结果头，如果身体存在，则输出身体内容长度。
     * <p><u>E.g.</u>:</p>
     * <pre><code>--> POST /user HTTP/1.1
     * Content-Type: text/plain; charset=utf-8
     * Content-Length: 29
     * --> END POST (29-byte body)
     *
     * <-- HTTP/1.1 200 OK (30ms)
     * Content-Type: text/plain; charset=UTF-8
     * Content-Length: 30
     * Connection: keep-alive
     * <p>
     * <-- END HTTP (30-byte body)
     * </code></pre>
     */
    HEADERS,

    /**
     * 输出请求方法、URL、头、请求BODY、返回结果头及返回结果BODY。
     * <p><u>E.g.</u>:</p>
     * <pre><code>--> POST /user HTTP/1.1
     * Connection: close
     * --> END POST (29-byte body)
     *
     * <-- HTTP/1.1 200 OK (30ms)
     * Content-Type: text/plain; charset=UTF-8
     * Content-Length: 30
     * Connection: keep-alive
     *
     * <-- END HTTP (30-byte)
     * </code></pre>
     */
    BODY
}
