/*
 * Lets the user pick Gaode or Baidu Map and opens a route between two points in the chosen app.
 * initNavigation shows a CommonDialog3. For the chosen app, its listener first checks that the
 * app's package is installed, then builds that app's URI scheme and fires an ACTION_VIEW intent
 * pinned to that package. The cancel choice does nothing in this listener.
 */
package com.torvelio.yizhu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torvelio.yizhu.R;

/**
 * 导航弹窗：选择高德或百度地图，从用户位置导航到目的地
 */
public class PopupWindowUtil {

    public static final String GAODE_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * 坐标均为高德（GCJ-02）经纬度
     */
    public static void initNavigation(final Activity activity, final String fromLng, final String fromLat,
                                      final String fromAddress, final String toLng, final String toLat,
                                      final String toAddress) {
        CommonDialog3 dialog = new CommonDialog3(activity, R.style.MyDialog);
        dialog.setListener(new CommonDialog3.DialogClickListener() {
            @Override
            public void onClickGaode(Dialog dialog) {
                if (!isInstalled(activity, GAODE_PACKAGE)) {
                    ToastUtil.TextToast("您尚未安装高德地图");
                    return;
                }
                // Coordinates are inserted as given, while the names and the source package are
                // URI-encoded, so a space or an "&" in an address cannot break the query.
                String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(activity.getPackageName())
                        + "&slat=" + fromLat + "&slon=" + fromLng + "&sname=" + Uri.encode(fromAddress)
                        + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + Uri.encode(toAddress)
                        + "&dev=0&t=0";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // Pinning the package stops any other app that handles the same scheme from taking
                // the intent.
                intent.setPackage(GAODE_PACKAGE);
                activity.startActivity(intent);
            }

            @Override
            public void onClickBaidu(Dialog dialog) {
                if (!isInstalled(activity, BAIDU_PACKAGE)) {
                    ToastUtil.TextToast("您尚未安装百度地图");
                    return;
                }
                // Baidu takes each endpoint as one "latlng:lat,lng|name:…" value, encoded as a
                // whole. coord_type=gcj02 declares that the numbers are in the same system as the
                // Gaode ones, so no conversion happens here.
                String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + fromLat + "," + fromLng + "|name:" + fromAddress)
                        + "&destination=" + Uri.encode("latlng:" + toLat + "," + toLng + "|name:" + toAddress)
                        + "&coord_type=gcj02&mode=driving&src=" + Uri.encode(activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setPackage(BAIDU_PACKAGE);
                activity.startActivity(intent);
            }

            @Override
            public void onClickQuxiao(Dialog dialog) {
            }
        });
        dialog.show();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
     * becomes false.
     */
    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
