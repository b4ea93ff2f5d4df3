/*
 * Stand-in for AMap location's com.amap.api.location.AMapLocation (the served AMap jar never
 * reports a position here). Written from the app's callers: an android.location.Location with
 * AMap's error code and address fields. Filled by AMapLocationClient.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * One location result. getErrorCode() 0 means a usable fix; otherwise getErrorInfo() says why.
 */
public class AMapLocation extends Location {

    private int mErrorCode;
    private String mErrorInfo = "success";
    private int mLocationType;
    private String mCountry = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mRoad = "";
    private String mAddress = "";
    private String mCityCode = "";
    private String mAdCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    /** Where the fix came from (AMap's numbers: 1 GPS, 5 Wi-Fi, 6 cell...). */
    public int getLocationType() {
        return mLocationType;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getRoad() {
        return mRoad;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getAdCode() {
        return mAdCode;
    }

    void setError(int code, String info) {
        mErrorCode = code;
        mErrorInfo = info;
    }

    void setLocationType(int type) {
        mLocationType = type;
    }

    void setAddressFields(String country, String province, String city, String district,
                          String road, String address, String cityCode, String adCode) {
        mCountry = country;
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mRoad = road;
        mAddress = address;
        mCityCode = cityCode;
        mAdCode = adCode;
    }
}
