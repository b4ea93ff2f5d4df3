/*
 * Builds request bodies for network calls in two forms. The first getRequestPacket produces a
 * UTF-8 JSON string containing a token hashed from the pack number, user id, timestamp and a fixed
 * suffix. That string also carries the device id, pack number, timestamp, user id and the business
 * data as a nested object. The Map overloads turn key/value pairs into form parameters and add the
 * stored uid when there is one.
 */
package com.torvelio.yizhu.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketUtil {

    public static final String TAG = PacketUtil.class.getSimpleName();

    /**
     * 网络请求数据接口，封装的报文，返回string类型参数
     *
     * @param context  上下文
     * @param packetNo 协议
     * @param user_id  用户id，可为空
     * @param data     业务数据
     */
    public static String getRequestPacket(Context context, String packetNo, String user_id, String data) {
        String post_Params = "";
        JSONObject jsonrows = new JSONObject();
        try {
            //生成token
            if (StringUtil.isEmpty(user_id)) {
                // An empty user_id falls back to the stored "uid" preference, and that value is
                // used both in the token and in the "user_id" field.
                user_id = PreferencesUtil.get(context, "uid", "").toString();
            }
            // The same millisecond timestamp goes into the token source and into the "date" field,
            // so a receiver can rebuild the source string.
            String date = "" + System.currentTimeMillis();
            String source = packetNo + user_id + date;
            source = source + "YOUR_TOKEN_SALT";
            source = MD5keyBean.newInstance().getkeyBeanofStr(source);
            jsonrows.put("token", source);
            try {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        assert telephonyManager != null;
                        // When getDeviceId() returns nothing, slot 0's id is tried instead on API
                        // 23 and above; below API 23 the field is left out.
                        if (StringUtil.isEmpty(telephonyManager.getDeviceId())) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                jsonrows.put("deviceId", telephonyManager.getDeviceId(0));
                            }
                        } else {
                            jsonrows.put("deviceId", telephonyManager.getDeviceId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Any exception from the permission check or the telephony lookup results in an
                // empty deviceId.
                jsonrows.put("deviceId", "");
            }
            jsonrows.put("roles", "");//暂无
            jsonrows.put("pack_no", packetNo);
            jsonrows.put("date", date);
            jsonrows.put("user_id", user_id);
            // Null, blank or the text "null" becomes an empty object; other text is parsed, and a
            // parse failure lands in the outer catch, so the method returns an empty string.
            jsonrows.put("data", isEmpty(data) ? new JSONObject() : new JSONObject(data));
            LogUtil.log(TAG, "getRequestPacket", "请求报文:" + jsonrows.toString());
            post_Params = ChangeCharset.toUTF_8(jsonrows.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return post_Params;
    }

    private static boolean isEmpty(String str) {
        return str == null || "null".equals(str) || str.trim().length() == 0;
    }

    /**
     * 网络请求数据接口，封装的报文，返回Map类型参数
     *
     * @param str_list "key","value";
     */
    public static Map<String, String> getRequestPacket(String[][] str_list) {
        String mUser_id = UserUtils.getUid();
        // The capacity counts the uid entry when it is present.
        int length = (StringUtil.isNotEmpty(mUser_id)) ? str_list.length + 1 : str_list.length;
        Map<String, String> params = new HashMap<>(length);
        if (StringUtil.isNotEmpty(mUser_id)) {
            // The uid is added first, so a "uid" pair in str_list overwrites it.
            params.put("uid", mUser_id);
        }
        for (int i = 0; i < str_list.length; i++) {
            // Rows without exactly two entries are skipped: {{"a","1"},{"b"}} with uid "7" gives
            // {uid=7, a=1}.
            if (str_list[i].length == 2) {
                //不规范的key_value值会出现不显示数据
                params.put(str_list[i][0], (str_list[i][1]));
            }
        }
        return params;
    }

    /**
     * 只含uid的Map类型参数
     */
    public static Map<String, String> getRequestPacket() {
        return getRequestPacket(new String[0][]);
    }
}
