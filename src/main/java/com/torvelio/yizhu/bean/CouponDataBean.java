package com.torvelio.yizhu.bean;

import java.util.List;

/**
 * Coupons of one state (CounpLIst_Api) with the count of each of the four states.
 * Also posted on EventBus so CouponActivity can show the counts.
 */
public class CouponDataBean {
    private String notGetCount;
    private String notUsedCount;
    private String usedCount;
    private String overdueCount;
    private List<ResultBean> result;

    public String getNotGetCount() {
        return notGetCount;
    }

    public String getNotUsedCount() {
        return notUsedCount;
    }

    public String getUsedCount() {
        return usedCount;
    }

    public String getOverdueCount() {
        return overdueCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A coupon; open is the list's expanded state, not sent by the server.
     */
    public static class ResultBean {
        private String id;
        private String price;
        private String title;
        private String start_time;
        private String end_time;
        private String introductions;
        private boolean open;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIntroductions() {
            return introductions;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
