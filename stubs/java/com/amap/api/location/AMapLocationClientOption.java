/*
 * Stand-in for AMap location's com.amap.api.location.AMapLocationClientOption (the served AMap
 * jar never reports a position here). Written from the app's callers.
 */
package com.amap.api.location;

/**
 * Settings of an AMapLocationClient. Only once-location, interval and need-address change what
 * the stand-in reports; the rest are kept.
 */
public class AMapLocationClientOption {

    /** Location mode. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mNeedAddress = true;
    private boolean mOnceLocation = false;
    private boolean mWifiActiveScan = true;
    private boolean mMockEnable = false;
    private long mInterval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    /** false: the reported location carries no address fields. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    /** true: one report per startLocation; false: one every interval until stopLocation. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
        mWifiActiveScan = wifiActiveScan;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        mMockEnable = mockEnable;
        return this;
    }

    /** Milliseconds between reports when not once-location. */
    public AMapLocationClientOption setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    boolean isNeedAddress() {
        return mNeedAddress;
    }

    boolean isOnceLocation() {
        return mOnceLocation;
    }

    long getInterval() {
        return mInterval;
    }
}
