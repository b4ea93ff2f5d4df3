/*
 * Wraps one list of StayPersonBean; getList hands back the stored reference itself, which stays
 * null until setList runs.
 */
package com.torvelio.yizhu.bean.home.hoteldetail;

import com.torvelio.yizhu.bean.StayPersonBean;

import java.util.List;

public class LodgeListBean {
    List<StayPersonBean> mList;

    public List<StayPersonBean> getList() {
        return mList;
    }

    public void setList(List<StayPersonBean> list) {
        mList = list;
    }
}
