/*
 * Stand-in for the JPush client's cn.jpush.android.api.JPushInterface (the JPush Android SDK is
 * not served and there is no push service here). Written from the app's callers: setAlias keeps
 * the alias and answers the callback with success.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Push registration. No messages are ever received.
 */
public class JPushInterface {

    private static volatile String sAlias;

    private JPushInterface() {
    }

    /** Keeps the alias and answers callback.gotResult(0, alias, null) on the main thread. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        sAlias = alias;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }

    /** The alias last given to setAlias (null before any); for tests. */
    public static String getAlias(Context context) {
        return sAlias;
    }
}
