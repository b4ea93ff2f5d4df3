package com.torvelio.yizhu.bean.order;

import java.util.List;

/**
 * A page of orders (OrderList_Api). An empty one is also posted on EventBus to reload the lists.
 */
public class OrderListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * An order; close_time is the seconds left to pay when state is 10.
     */
    public static class ResultBean {
        private String order_id;
        private String hotel_id;
        private String hotel_name;
        private String pricing_mode;
        private String state;
        private String close_time;
        private List<RoomsBean> rooms;

        public String getOrder_id() {
            return order_id;
        }

        public String getHotel_id() {
            return hotel_id;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public String getPricing_mode() {
            return pricing_mode;
        }

        public String getState() {
            return state;
        }

        public String getClose_time() {
            return close_time;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        /**
         * An order line (one room); id is the order line id.
         */
        public static class RoomsBean {
            private String id;
            private String room_name;
            private String room_type;
            private String order_sn;
            private String room_image;
            private String status_text;

            public String getId() {
                return id;
            }

            public String getRoom_name() {
                return room_name;
            }

            public String getRoom_type() {
                return room_type;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getRoom_image() {
                return room_image;
            }

            public String getStatus_text() {
                return status_text;
            }
        }
    }
}
