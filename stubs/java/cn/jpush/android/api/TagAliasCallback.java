/*
 * Stand-in for the JPush client's cn.jpush.android.api.TagAliasCallback (the JPush Android SDK is
 * not served). Written from the app's callers.
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * Told the outcome of JPushInterface.setAlias: code 0 is success.
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
