/*
 * Stand-in for AMap location's com.amap.api.location.AMapLocationListener (the served AMap jar
 * never reports a position here). Written from the app's callers.
 */
package com.amap.api.location;

/**
 * Receives each location (or location error) of an AMapLocationClient.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
