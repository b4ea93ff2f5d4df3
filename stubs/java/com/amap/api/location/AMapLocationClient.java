/*
 * Stand-in for AMap location's com.amap.api.location.AMapLocationClient (the served AMap jar needs
 * AMap's network service and a real device, and never reports a position here). Written from the
 * app's callers: startLocation reports, on the main thread, the position held in the Java system
 * property "amap.location", or a location error when it is not set; getLastKnownLocation gives the
 * last position reported in this process.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client. The position comes from one setting, the system property {@code amap.location}:
 * <pre>latitude,longitude,city,address,province,district[,cityCode,adCode]</pre>
 * e.g. {@code 31.2304,121.4737,上海市,上海市黄浦区人民大道200号,上海市,黄浦区}. The country is
 * 中国 and the road is taken from the address. Unset or unreadable: the report has error code 13.
 */
public class AMapLocationClient {

    /** The system property holding the position. */
    private static final String LOCATION_PROPERTY = "amap.location";

    /** The last successful report of any client, or null. */
    private static AMapLocation sLastKnown;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (mOption.isOnceLocation()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.getInterval());
            }
            AMapLocation location = readLocation(mOption.isNeedAddress());
            if (location.getErrorCode() == 0) {
                sLastKnown = location;
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /** Reports the set position soon after, on the main thread (again every interval unless once). */
    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    /** The last position reported in this process, or null before the first fix. */
    public AMapLocation getLastKnownLocation() {
        return sLastKnown;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation readLocation(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String setting = System.getProperty(LOCATION_PROPERTY);
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        double latitude;
        double longitude;
        try {
            if (parts.length < 2) {
                throw new NumberFormatException();
            }
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            location.setError(13, "定位失败: no position set (system property "
                    + LOCATION_PROPERTY + " = latitude,longitude,city,address,province,district)");
            return location;
        }
        location.setError(0, "success");
        location.setLocationType(5);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(30f);
        if (needAddress) {
            String city = part(parts, 2);
            String address = part(parts, 3);
            String province = part(parts, 4);
            String district = part(parts, 5);
            location.setAddressFields("中国", province, city, district,
                    road(address, province, city, district), address, part(parts, 6), part(parts, 7));
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return parts.length > index ? parts[index].trim() : "";
    }

    /** The road name from an address: after province, city and district, up to 路/街/道/巷/弄. */
    private static String road(String address, String province, String city, String district) {
        String rest = address;
        for (String prefix : new String[]{province, city, district}) {
            if (prefix.length() > 0 && rest.startsWith(prefix)) {
                rest = rest.substring(prefix.length());
            }
        }
        for (int i = 0; i < rest.length(); i++) {
            if ("路街道巷弄".indexOf(rest.charAt(i)) >= 0) {
                return rest.substring(0, i + 1);
            }
        }
        return "";
    }
}
