/*
 * Keeps the signed-in user's profile and location as key-value preferences, read and written
 * through PreferencesUtil with the application context from AppContext. Each getter rereads its
 * key, defaulting to "" or false, and each setter writes one key. setUserInfo and cleanUserInfo
 * write all twelve keys at once, either from a UserBean or with empty values, and the login flag
 * is derived from the uid rather than copied.
 */
package com.torvelio.yizhu.utils;

import android.content.Context;

import com.torvelio.yizhu.application.AppContext;
import com.torvelio.yizhu.bean.UserBean;

public class UserUtils {
    /**
     * These fields are assigned by every getter and setter, yet each getter returns a fresh
     * preferences read, so the stored preferences alone decide every returned value; setUserData
     * does not touch the fields.
     */
    private static boolean isLogin;                   //是否已登录
    private static String uid;                        //用户的UID
    private static String avatar;                     //用户头像
    private static String nickname;                   //用户昵称
    private static String mobile;                     //手机号
    private static String if_auth;
    private static String province;                   //省
    private static String city;                       //市
    private static String county;                     //区
    private static String longitude;                  //经度
    private static String latitude;                   //纬度
    private static String address;                    //地址

    public static String getLongitude() {
        // Rereads the preference on each call and falls back to "" when the key is absent; every
        // String getter here works the same way.
        longitude = (String) PreferencesUtil.get(AppContext.getContext(), "longitude", "");
        return longitude;
    }

    public static String getLatitude() {
        latitude = (String) PreferencesUtil.get(AppContext.getContext(), "latitude", "");
        return latitude;
    }

    public static String getAddress() {
        address = (String) PreferencesUtil.get(AppContext.getContext(), "address", "");
        return address;
    }

    public static boolean isLogin() {
        // Defaults to false, so an absent key reads as logged out.
        isLogin = (boolean) PreferencesUtil.get(AppContext.getContext(), "isLogin", false);
        return isLogin;
    }

    public static String getUid() {
        uid = (String) PreferencesUtil.get(AppContext.getContext(), "uid", "");
        return uid;
    }

    public static String getAvatar() {
        avatar = (String) PreferencesUtil.get(AppContext.getContext(), "avatar", "");
        return avatar;
    }

    public static String getNickname() {
        nickname = (String) PreferencesUtil.get(AppContext.getContext(), "nickname", "");
        return nickname;
    }

    public static String getMobile() {
        mobile = (String) PreferencesUtil.get(AppContext.getContext(), "mobile", "");
        return mobile;
    }

    public static String getIf_auth() {
        if_auth = (String) PreferencesUtil.get(AppContext.getContext(), "if_auth", "");
        return if_auth;
    }

    public static String getProvince() {
        province = (String) PreferencesUtil.get(AppContext.getContext(), "province", "");
        return province;
    }

    public static String getCity() {
        city = (String) PreferencesUtil.get(AppContext.getContext(), "city", "");
        return city;
    }

    public static String getCounty() {
        county = (String) PreferencesUtil.get(AppContext.getContext(), "county", "");
        return county;
    }


    /**
     * Each setter writes the same key its getter reads; renaming a key in one place but not the
     * other would make the getter fall back to its default.
     */
    public static void setIsLogin(boolean isLogin) {
        UserUtils.isLogin = isLogin;
        PreferencesUtil.put(AppContext.getContext(), "isLogin", isLogin);
    }

    public static void setUid(String uid) {
        UserUtils.uid = uid;
        PreferencesUtil.put(AppContext.getContext(), "uid", uid);
    }

    public static void setAvatar(String avatar) {
        UserUtils.avatar = avatar;
        PreferencesUtil.put(AppContext.getContext(), "avatar", avatar);
    }

    public static void setNickname(String nickname) {
        UserUtils.nickname = nickname;
        PreferencesUtil.put(AppContext.getContext(), "nickname", nickname);
    }

    public static void setMobile(String mobile) {
        UserUtils.mobile = mobile;
        PreferencesUtil.put(AppContext.getContext(), "mobile", mobile);
    }

    public static void setIf_auth(String if_auth) {
        UserUtils.if_auth = if_auth;
        PreferencesUtil.put(AppContext.getContext(), "if_auth", if_auth);
    }

    public static void setProvince(String province) {
        UserUtils.province = province;
        PreferencesUtil.put(AppContext.getContext(), "province", province);
    }

    public static void setCity(String city) {
        UserUtils.city = city;
        PreferencesUtil.put(AppContext.getContext(), "city", city);
    }

    public static void setCounty(String county) {
        UserUtils.county = county;
        PreferencesUtil.put(AppContext.getContext(), "county", county);
    }

    public static void setLongitude(String longitude) {
        UserUtils.longitude = longitude;
        PreferencesUtil.put(AppContext.getContext(), "longitude", longitude);
    }

    public static void setLatitude(String latitude) {
        UserUtils.latitude = latitude;
        PreferencesUtil.put(AppContext.getContext(), "latitude", latitude);
    }

    public static void setAddress(String address) {
        UserUtils.address = address;
        PreferencesUtil.put(AppContext.getContext(), "address", address);
    }

    /**
     * 更新缓存的用户data
     *
     * @param context
     * @param user
     */
    public static void setUserInfo(Context context, UserBean user) {
        // user must be non-null here because setUserData calls a getter on it for every key when
        // isSetData is true.
        setUserData(context, user, true);
    }

    /**
     * 清除缓存的用户data
     *
     * @param context
     */
    public static void cleanUserInfo(Context context) {
        // Passing null works because, with isSetData false, each conditional picks its empty value
        // and never evaluates a user getter.
        setUserData(context, null, false);
    }

    /**
     * 设置或清理user值
     *
     * @param context
     * @param user
     * @param isSetData
     */
    private static void setUserData(Context context, UserBean user, boolean isSetData) {
        // Writes the same twelve keys the getters read, through the given context rather than
        // AppContext.getContext(); clearing stores "" for every string key, matching the getters'
        // defaults.
        PreferencesUtil.put(context, "uid", (isSetData) ? user.getUid() : "");
        // isLogin is derived, not copied: it is true only when StringUtil.isEmpty rejects the
        // user's uid, so a UserBean whose uid counts as empty stores isLogin false even through
        // setUserInfo.
        PreferencesUtil.put(context, "isLogin", (isSetData) ? (!StringUtil.isEmpty(user.getUid())) : false);
        PreferencesUtil.put(context, "avatar", (isSetData) ? user.getAvatar() : "");
        PreferencesUtil.put(context, "nickname", (isSetData) ? user.getNickname() : "");
        PreferencesUtil.put(context, "mobile", (isSetData) ? user.getMobile() : "");
        PreferencesUtil.put(context, "if_auth", (isSetData) ? user.getIf_auth() : "");
        PreferencesUtil.put(context, "province", (isSetData) ? user.getProvince() : "");
        PreferencesUtil.put(context, "city", (isSetData) ? user.getCity() : "");
        PreferencesUtil.put(context, "county", (isSetData) ? user.getCounty() : "");
        PreferencesUtil.put(context, "longitude", (isSetData) ? user.getLongitude() : "");
        PreferencesUtil.put(context, "latitude", (isSetData) ? user.getLatitude() : "");
        PreferencesUtil.put(context, "address", (isSetData) ? user.getAddress() : "");
    }
}
