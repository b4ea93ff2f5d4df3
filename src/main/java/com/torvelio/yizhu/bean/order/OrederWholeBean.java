package com.torvelio.yizhu.bean.order;

/**
 * An order of the placeholder order lists, with its rooms (WholeBean).
 */
public class OrederWholeBean {
    public static class WholeBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
