/*
 * Stores and reads the last known longitude, latitude and city as strings in preferences through
 * PreferencesUtil, under the keys "lng", "lat" and "city". The getters and setters use the
 * application context, while clearing uses the context passed in.
 */
package com.torvelio.yizhu.utils;

import android.content.Context;

import com.torvelio.yizhu.application.AppContext;

public class LocationShareprefenceUtil {

    /**
     * These static fields only hold the value from the latest getter call; the setters write to
     * preferences without updating them.
     */
    private static String longitude;// 经度
    private static String latitude;// 纬度
    private static String city;// 城市

    public static String getLongitude() {
        // Returns an empty string when nothing has been stored.
        longitude = (String) PreferencesUtil.get(AppContext.getContext(), "lng", "");
        return longitude;
    }

    public static String getLatitude() {
        latitude = (String) PreferencesUtil.get(AppContext.getContext(), "lat", "");

        return latitude;
    }

    public static String getCity() {
        city = (String) PreferencesUtil.get(AppContext.getContext(), "city", "");

        return city;
    }

    public static void setCity(String city) {
        PreferencesUtil.put(AppContext.getContext(), "city", city);

    }

    public static void setLongitude(String longitude) {
        PreferencesUtil.put(AppContext.getContext(), "lng", longitude);

    }

    public static void setLatitude(String latitude) {
        PreferencesUtil.put(AppContext.getContext(), "lat", latitude);

    }

    public static void cleanLocationData(Context context) {
        setData(context);
    }

    private static void setData(Context context) {
        // Clearing writes empty strings instead of removing the keys, so the getters afterwards
        // return "", the same as for values that were never set.
        PreferencesUtil.put(context, "city", "");
        PreferencesUtil.put(context, "lng", "");
        PreferencesUtil.put(context, "lat", "");
    }
}
