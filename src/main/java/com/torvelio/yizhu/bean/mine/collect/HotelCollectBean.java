package com.torvelio.yizhu.bean.mine.collect;

import com.torvelio.yizhu.bean.home.HotelBean;

/**
 * A collected hotel (Hotel_CollectList_Api); id is the hotel id. select is the edit-mode pick
 * state, not sent by the server.
 */
public class HotelCollectBean extends HotelBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
