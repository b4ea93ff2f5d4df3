/*
 * Static checks used across the app. They cover emptiness tests for strings, lists and org.json
 * objects, format and checksum validation of mainland mobile numbers and 18-digit ID numbers,
 * masking of ID numbers, and list comparison. The ID check runs in stages: pattern, then birth
 * date, then weighted checksum. Each earlier stage guarantees the input the next one parses.
 */
package com.torvelio.yizhu.utils;

import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 字符串、集合、JSON 判空和手机号、身份证号校验
 */
public class StringUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 18 位身份证号：17 位数字加一位数字或 X
     */
    private static final Pattern ID_NO = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * Weight for each of the first 17 digits, in position order.
     */
    private static final int[] ID_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Check character, indexed by the weighted sum modulo 11.
     */
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null、空白串和服务器返回的 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        // "null" is matched exactly, so "   " counts as empty but " null " does not.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List list) {
        return !isListEmpty(list);
    }

    public static boolean isJSONObjectNotEmpty(JSONObject object) {
        return object != null && object.length() > 0;
    }

    public static boolean isJSONArrayNotEmpty(JSONArray array) {
        return array != null && array.length() > 0;
    }

    /**
     * 是否大陆手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 是否合法的 18 位身份证号：出生日期真实存在，末位校验码正确
     */
    public static boolean isIdNo(String idNo) {
        if (idNo == null || !ID_NO.matcher(idNo).matches()) {
            return false;
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd. The pattern has already ensured they
        // are digits, so the parsing in isValidBirthday cannot throw.
        if (!isValidBirthday(idNo.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * ID_WEIGHT[i];
        }
        // For example, a weighted sum of 189 gives 189 % 11 = 2, so the last character must be 'X'
        // or 'x'.
        return Character.toUpperCase(idNo.charAt(17)) == ID_CHECK[sum % 11];
    }

    private static boolean isValidBirthday(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        // Years from 1900 on are accepted, and the day is then checked against the length of the
        // month.
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        // Gregorian leap rule: 2000 is a leap year and 1900 is not, so 19000229 fails.
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int max = (month == 2 && leap) ? 29 : days[month - 1];
        return day <= max;
    }

    /**
     * 身份证号脱敏：保留前 4 位和后 4 位，中间换成 *；不足 9 位的原样返回
     */
    public static String setIdNo_WhitStar(String idNo) {
        if (idNo == null || idNo.length() < 9) {
            return idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 4));
        // An 18-character ID keeps 4 + 4 characters and gets 10 stars, while a 9-character input
        // gets exactly one.
        for (int i = 4; i < idNo.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idNo.substring(idNo.length() - 4));
        return sb.toString();
    }

    /**
     * 两个列表内容是否相同：长度相同且逐项相等。没有重写 equals 的对象按字段内容（JSON）比较
     */
    public static boolean equalList(List list1, List list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null || list1.size() != list2.size()) {
            return false;
        }
        Gson gson = new Gson();
        for (int i = 0; i < list1.size(); i++) {
            Object a = list1.get(i);
            Object b = list2.get(i);
            // Two items count as equal when both are null, when equals holds, or when their Gson
            // JSON text matches. The Gson step runs only after equals has failed.
            if (a == null ? b != null : !a.equals(b) && !gson.toJson(a).equals(gson.toJson(b))) {
                return false;
            }
        }
        return true;
    }
}
