/*
 * Gathers a room's detail response: the room's photos, facilities and parameters, the hotel's
 * header, and the room's name, hourly price and limit. All values are read through getters only.
 */
package com.torvelio.yizhu.bean.home.hoteldetail;

import java.util.List;

/**
 * A room's detail with its hotel (Hotel_RoomDetail_Api).
 */
public class HotelRoomDetailBean {
    /**
     * Room photos reuse HotelInfoBean.ImagesBean, so each entry is read through getImg().
     */
    private List<HotelInfoBean.ImagesBean> img;
    private List<HotelAmenBean> amen;
    private List<ParamBean> param;
    /**
     * hotel_info reuses HotelInfoBean, the same header type the hotel detail response uses.
     */
    private HotelInfoBean hotel_info;
    private RoomBean room;

    public List<HotelInfoBean.ImagesBean> getImg() {
        return img;
    }

    public List<HotelAmenBean> getAmen() {
        return amen;
    }

    public List<ParamBean> getParam() {
        return param;
    }

    public HotelInfoBean getHotel_info() {
        return hotel_info;
    }

    public RoomBean getRoom() {
        return room;
    }

    /**
     * A room parameter: icon URL and text.
     */
    public static class ParamBean {
        private String icon;
        private String value;

        public String getIcon() {
            return icon;
        }

        public String getValue() {
            return value;
        }
    }

    public static class RoomBean {
        private String name;
        private String hour_price;
        /**
         * The hourly price and limit are strings; parse them before comparing with a balance or
         * doing arithmetic.
         */
        private String limit;

        public String getName() {
            return name;
        }

        public String getHour_price() {
            return hour_price;
        }

        public String getLimit() {
            return limit;
        }
    }
}
