/*
 * Splits a hotel's detail-info response into three parts: the text block under hotel_info, a list
 * of parameter entries, and a list of facilities that reuses HotelAmenBean.
 */
package com.torvelio.yizhu.bean.home.hoteldetail;

import java.util.List;

/**
 * A hotel's description, notes, parameters and facilities (Hotel_DetailInfo_Api).
 */
public class HotelDetailInfoBean {
    private DetailInfoBean hotel_info;
    private List<HotelParamBean> hotel_param;
    private List<HotelAmenBean> amen;

    public DetailInfoBean getHotel_info() {
        return hotel_info;
    }

    public List<HotelParamBean> getHotel_param() {
        return hotel_param;
    }

    public List<HotelAmenBean> getAmen() {
        return amen;
    }

    public static class DetailInfoBean {
        /**
         * A service number also sits on HotelInfoBean; the two come from different responses.
         */
        private String service_tel;
        private String description;
        private String remark;

        public String getService_tel() {
            return service_tel;
        }

        public String getDescription() {
            return description;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class HotelParamBean {
        /**
         * Each parameter carries only its display text, one object per list entry.
         */
        private String attr_value;

        public String getAttr_value() {
            return attr_value;
        }
    }
}
