/*
 * Header data of a hotel, reused by two responses, with its photos as a nested list. Every scalar
 * is a String, so ratings, counts and coordinates need parsing before use as numbers.
 */
package com.torvelio.yizhu.bean.home.hoteldetail;

import java.util.List;

/**
 * A hotel's head data (hotel_info of Hotel_Detail_Api and Hotel_RoomDetail_Api).
 * xpoint is the longitude, ypoint the latitude.
 */
public class HotelInfoBean {
    private String name;
    private String star;
    /**
     * applause_rate and comment_nums are text; parse or format them where they are shown.
     */
    private String applause_rate;
    private String comment_nums;
    private String address;
    private String xpoint;
    private String ypoint;
    private String service_tel;
    private List<ImagesBean> images;

    public String getName() {
        return name;
    }

    public String getStar() {
        return star;
    }

    public String getApplause_rate() {
        return applause_rate;
    }

    public String getComment_nums() {
        return comment_nums;
    }

    public String getAddress() {
        return address;
    }

    public String getXpoint() {
        return xpoint;
    }

    public String getYpoint() {
        return ypoint;
    }

    public String getService_tel() {
        return service_tel;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * ImagesBean is also the element type of HotelRoomDetailBean's img list, so renaming its field
     * changes both responses' parsing.
     */
    public static class ImagesBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
