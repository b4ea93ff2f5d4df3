/*
 * Adds fixed request headers to every call that passes through an OkHttp chain and, when enabled,
 * writes one Android log entry for the outgoing request and one for the response. intercept
 * rewrites the request, logs it, times chain.proceed and then logs the response. logRequest and
 * logResponse build the text and hand it to print. Every setting is read from the Builder instance
 * itself, which the interceptor keeps by reference, so setters called on that builder after
 * build() still change its behavior.
 */
package com.torvelio.yizhu.retrofit_rx.http.logger;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 给每个请求加上固定请求头，并按 Level 把请求和返回写到 Android 日志
 */
public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * 日志中最多输出的返回内容字节数
     */
    private static final long MAX_BODY = 64 * 1024;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The builder's map is a LinkedHashMap, so headers are applied in insertion order.
        // header() replaces every header the request already has with the same name. Headers are
        // added even when logging is off.
        if (!builder.headers.isEmpty()) {
            Request.Builder requestBuilder = request.newBuilder();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                requestBuilder.header(header.getKey(), header.getValue());
            }
            request = requestBuilder.build();
        }

        // Both switches must be on. The builder defaults to loggable false, so nothing is logged
        // until loggable(true) is called.
        boolean logging = builder.loggable && builder.level != Level.NONE;
        if (logging) {
            logRequest(request);
        }
        // Timing starts after the request has been logged, so tookMs covers only chain.proceed and
        // the rest of the chain.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (logging) {
            logResponse(response, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        }
        return response;
    }

    private void logRequest(Request request) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        // At the default BASIC level only the first line is written, e.g. "--> GET <url>".
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            appendHeaders(sb, request.headers());
        }
        RequestBody body = request.body();
        // The whole request body is written into an in-memory buffer and decoded as UTF-8 for the
        // log.
        if (builder.level == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            sb.append('\n').append(buffer.readString(UTF8));
        }
        print(builder.requestTag, sb.toString());
    }

    private void logResponse(Response response, long tookMs) throws IOException {
        StringBuilder sb = new StringBuilder();
        // This produces a first line such as "<-- 200 OK <url> (35ms)".
        sb.append("<-- ").append(response.code()).append(' ').append(response.message())
                .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            appendHeaders(sb, response.headers());
        }
        if (builder.level == Level.BODY) {
            // peekBody 读的是副本，不会消耗交给调用方的返回内容
            ResponseBody peek = response.peekBody(MAX_BODY);
            sb.append('\n').append(peek.string());
        }
        print(builder.responseTag, sb.toString());
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private void print(String subTag, String msg) {
        // The log tag joins the main tag and the sub tag, giving "LoggingI-Request" and
        // "LoggingI-Response" with the defaults. The priority goes straight to Log.println.
        Log.println(builder.priority, builder.tag + "-" + subTag, msg);
    }

    public static class Builder {
        /**
         * The defaults are no logging, BASIC level and INFO priority.
         */
        private boolean loggable;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String tag = "LoggingI";
        private String requestTag = "Request";
        private String responseTag = "Response";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder() {
        }

        /**
         * 是否输出日志
         */
        public Builder loggable(boolean isDebug) {
            this.loggable = isDebug;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * 日志级别，android.util.Log 的 VERBOSE..ASSERT（如 4 = INFO）
         */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * 每个请求都带上的请求头
         */
        public Builder addHeader(String name, String value) {
            // Adding the same name again overwrites the earlier value, so each name is sent only
            // once.
            headers.put(name, value);
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
