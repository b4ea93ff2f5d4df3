/*
 * Reads a whole text file, from the app's assets or from a raw resource, into one string; both
 * methods use the same read loop and error handling.
 */
package com.torvelio.yizhu.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class LocalDataUtils {

    /**
     * 从asstes文件夹中获取文件并读取数据
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String getFromAssets(Context context, String fileName) {
        String result = null;
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            result = "";
            // readLine strips line breaks and nothing adds them back, so the lines "a" and "b"
            // become "ab".
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing file, returns null, while an empty file returns an
            // empty string.
            result = null;
        }
        return result;
    }

    /**
     * 从raw文件夹中获取文件并读取数据
     */
    public String getFromRaw(Context context, int id) {
        // Unlike getFromAssets, this is an instance method, so it needs a LocalDataUtils object.
        String result = null;
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().openRawResource(id));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            result = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
