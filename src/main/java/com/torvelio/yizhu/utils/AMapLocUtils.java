/*
 * Requests a single high-accuracy location fix from the location SDK client and passes a
 * successful result to the caller's listener. getLonLat creates a new client, configures it for
 * one fix with address and without mock locations, and starts it. The listener callback then stops
 * and destroys the client stored in mLocationClient.
 */
package com.torvelio.yizhu.utils;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：定位成功后回调一次经纬度，然后释放定位客户端
 */
public class AMapLocUtils {

    private AMapLocationClient mLocationClient;

    public AMapLocUtils() {
    }

    public void getLonLat(Activity activity, final LonLatListener lonLatListener) {
        mLocationClient = new AMapLocationClient(activity);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setMockEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means success. On any other code, or on a null location, the
                    // listener is not called.
                    if (aMapLocation.getErrorCode() == 0) {
                        lonLatListener.getLonLat(aMapLocation);
                    } else {
                        // 定位失败不回调，只记日志
                        Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                                + ", errInfo:" + aMapLocation.getErrorInfo());
                    }
                }
                // This runs on every callback, success or not, so the client is released after its
                // first result.
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
        });
        mLocationClient.startLocation();
    }

    public interface LonLatListener {
        void getLonLat(AMapLocation aMapLocation);
    }
}
