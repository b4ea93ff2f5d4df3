package com.torvelio.yizhu.retrofit_rx;

import android.app.Application;

import com.torvelio.yizhu.R;

/**
 * Keeps the Application for the request layer and names the server every request goes to.
 * AppContext initialises it once at start-up.
 */
public class RxRetrofitApp {
    /**
     * Java system property that, when set, replaces the server_url string resource.
     */
    public static final String SERVER_URL_PROPERTY = "yizhu.server.url";

    private static Application application;
    private static boolean debug;

    public static void init(Application app) {
        init(app, false);
    }

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * The base URL of every request: the system property yizhu.server.url if set, else the string
     * resource server_url. Retrofit needs it to end with "/", which is added when missing.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().length() == 0) {
            url = application.getString(R.string.server_url);
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
