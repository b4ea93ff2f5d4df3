/*
 * Groups one room type's summary with the rooms under it. The summary holds a cover image, title,
 * bed-number and range bounds and a starting price. Every scalar, in the type and in each room, is
 * a String, so counts and prices need parsing before any comparison or arithmetic. Only getters
 * exist, so the data is read-only to callers.
 */
package com.torvelio.yizhu.bean.home.hoteldetail;

import java.util.List;

/**
 * A room type of a hotel with its rooms (Hotel_Detail_Api room_type[]).
 */
public class HotelRoomTypeBean {
    private String image;
    private String title;
    /**
     * Bed counts come as a min/max pair of strings; parse both before checking a value against
     * them.
     */
    private String min_bed_num;
    private String max_bed_num;
    /**
     * min_range and max_range are likewise a string pair.
     */
    private String min_range;
    private String max_range;
    private String start_prices;
    private List<RoomsBean> rooms;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMin_bed_num() {
        return min_bed_num;
    }

    public String getMax_bed_num() {
        return max_bed_num;
    }

    public String getMin_range() {
        return min_range;
    }

    public String getMax_range() {
        return max_range;
    }

    public String getStart_prices() {
        return start_prices;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    /**
     * A room; room_num - booked_num rooms are left, limit is the balance needed to book.
     */
    public static class RoomsBean {
        private String id;
        private String hotel_id;
        private String name;
        /**
         * hour_step_price sits beside hour_price and monthly_rent; all three prices are strings.
         */
        private String hour_step_price;
        private String room_num;
        /**
         * Rooms left is room_num minus booked_num after parsing both, e.g. "5" and "3" give 2;
         * zero means none left.
         */
        private String booked_num;
        private String house_type;
        private String hour_price;
        private String monthly_rent;
        private String limit;
        /**
         * amenities is a plain list of strings, unlike the HotelAmenBean objects used by the
         * detail beans.
         */
        private List<String> amenities;

        public String getId() {
            return id;
        }

        public String getHotel_id() {
            return hotel_id;
        }

        public String getName() {
            return name;
        }

        public String getHour_step_price() {
            return hour_step_price;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getBooked_num() {
            return booked_num;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getHour_price() {
            return hour_price;
        }

        public String getMonthly_rent() {
            return monthly_rent;
        }

        public String getLimit() {
            return limit;
        }

        public List<String> getAmenities() {
            return amenities;
        }
    }
}
