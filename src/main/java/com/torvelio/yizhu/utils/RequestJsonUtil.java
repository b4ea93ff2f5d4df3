/*
 * Turns an array of key/value rows into a flat JSONObject. Each row is first copied into a map
 * with "key" and "value" entries, and those pairs are then put into the object in order.
 */
package com.torvelio.yizhu.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求报文json数据整理类
 */
public class RequestJsonUtil {
    /**
     * 设置请求参数（jsonObject）
     *
     * @param mRequest key,value [0][0]="key"，[0][1]="value"
     */
    public static JSONObject setRequestJson(Object[][] mRequest) {
        // 整理请求参数
        List<Map<String, Object>> mRequestList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < mRequest.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            // Each row must have at least two elements; a first element that isn't a String fails
            // the cast in setRequestList.
            map.put("key", mRequest[i][0]);
            map.put("value", mRequest[i][1]);
            mRequestList.add(map);
        }
        return setRequestList(mRequestList);
    }

    /**
     * 将集合中的数据整理到JSONObject中
     */
    private static JSONObject setRequestList(List<Map<String, Object>> mRequestList) {
        JSONObject data = new JSONObject();
        try {
            for (int i = 0; i < mRequestList.size(); i++) {
                // Later rows with the same key overwrite earlier ones; a JSONException stops the
                // loop, and the pairs added before it are kept.
                data.put((String) mRequestList.get(i).get("key"), mRequestList.get(i).get("value"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

}
