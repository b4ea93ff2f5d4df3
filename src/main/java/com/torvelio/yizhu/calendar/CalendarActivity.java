/*
 * Shows a centered window listing groups of Days, starting from a list and optional check-in and
 * check-out strings passed in the intent. Each tap reaches the listener set in initRvAdapter: with
 * no selection or a complete one, the tapped day becomes the new LIVE check-in; with only a
 * check-in, a later day becomes the LEAVE check-out and checkPeriodDay marks the days between as
 * PERIOD. inDay and outDay hold the selection across taps, while the Days objects in listDate
 * carry the marks the adapter draws. An accepted range posts an UpdataCalendar event with the day
 * count and both dates on EventBus.
 */
package com.torvelio.yizhu.calendar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.base.BaseActivity;
import com.torvelio.yizhu.calendar.adapter.CalendarListRvAdapter;
import com.torvelio.yizhu.calendar.bean.DateInfo;
import com.torvelio.yizhu.calendar.bean.Days;
import com.torvelio.yizhu.calendar.bean.UpdataCalendar;
import com.torvelio.yizhu.calendar.util.CalendarUtil;
import com.torvelio.yizhu.calendar.util.DateUtil;
import com.torvelio.yizhu.calendar.util.DisplayUtil;
import com.torvelio.yizhu.calendar.util.StringUtils;
import com.torvelio.yizhu.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CalendarActivity extends BaseActivity {

    private RecyclerView mRecycler;
    private CalendarListRvAdapter adapter;
    private List<DateInfo> listDate;
    private String inDay = "", outDay = "";
    private List<String> mSelectDayList;

    @Override
    protected int setContentView() {
        return R.layout._activity_calendar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Width is the screen width minus 40dp in pixels; height uses integer division, so a
        // 2000px screen gives 2000/4*3 - 2000/4/2 = 1500 - 250 = 1250px, about five eighths of the
        // screen.
        getWindow().setLayout(DisplayUtil.getMobileWidth(this)
                - DisplayUtil.dip2px(40),
                DisplayUtil.getMobileHeight(this) / 4
                        * 3 - DisplayUtil.getMobileHeight(this) / 4 / 2);
        getWindow().setGravity(Gravity.CENTER);
        closeSlideBack();
    }

    @Override
    protected void initData() {
        listDate = new ArrayList<DateInfo>();
        mSelectDayList = new ArrayList<>();
        // The intent's list replaces the one created above; the adapter and every method below
        // share this same list object, so marks set on its Days are what the adapter draws.
        listDate = (List<DateInfo>) getIntent().getSerializableExtra("dateList");
        inDay = getIntent().getStringExtra("inTime");
        outDay = getIntent().getStringExtra("outTime");
        // Runs after inDay and outDay are read, because initRvAdapter replays that preselected
        // range at its end.
        initRvAdapter();
    }

    private void initRvAdapter() {

        mRecycler = findViewById(R.id.rv_calendar);
        adapter = new CalendarListRvAdapter(CalendarActivity.this, listDate);
        mRecycler.setLayoutManager(new LinearLayoutManager(CalendarActivity.this));
        mRecycler.setAdapter(adapter);
        adapter.setOnCalendarOrderListener(new CalendarListRvAdapter.OnCalendarOrderListener() {
            @Override
            public void onOrder(int position, int childPosition, String orderInfo) {

                Log.e("--选中的时间--", "\nDate: " + orderInfo
                        + "\nDayType:" + listDate.get(position).getListDay().get(childPosition).getType());
                long tapTimeStamp = DateUtil.toTimestamp(orderInfo);

                if ((StringUtils.isEmpty(inDay) && StringUtils.isEmpty(outDay)) ||
                        (!StringUtils.isEmpty(inDay) && !StringUtils.isEmpty(outDay))) {  //origin status

                    /** 如果都是空或者入住时间与离店时间都不为空（即已经选过一段时间）时，清空另一段日期选择，并重新选择入住时间 **/
                    cleanAndSetInDayType(orderInfo, position, childPosition);

                } else if (!StringUtils.isEmpty(inDay) && StringUtils.isEmpty(outDay)) {

                    // Only a check-in is set: a later day becomes check-out, an earlier day
                    // restarts with a new check-in, and tapping the check-in day itself changes
                    // nothing.
                    long inTimeStamp = DateUtil.toTimestamp(inDay);
                    if (tapTimeStamp > inTimeStamp) {
                        /** 选择离店日 **/
                        listDate.get(position).getListDay().get(childPosition).setType(Days.DayType.LEAVE);
                        // outDay must be set before checkPeriodDay runs, since that method posts
                        // outDay in its UpdataCalendar event.
                        outDay = orderInfo;
                        long outTimeStamp = DateUtil.toTimestamp(outDay);
                        /** 校验选择的这段日期是否满足条件 **/
                        if (!checkPeriodDay(inTimeStamp, outTimeStamp)) {
                            /** 如果不满足条件，直接重新选择进入日 **/
                            cleanAndSetInDayType(orderInfo, position, childPosition);
                        }
                    } else if (tapTimeStamp < inTimeStamp) {
                        /** 当前选择时间在已经选择的入住日期之前 **/
                        cleanAndSetInDayType(orderInfo, position, childPosition);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Replays a range passed in the intent: checkPeriodDay marks the PERIOD days and posts the
        // event, then setInDayAndOutDayInCalendar marks both ends and scrolls; the boolean result
        // is not used here.
        if (StringUtil.isNotEmpty(inDay) && StringUtil.isNotEmpty(outDay)) {
            long inTimeStamp = DateUtil.toTimestamp(inDay);
            long outTimeStamp = DateUtil.toTimestamp(outDay);
            checkPeriodDay(inTimeStamp, outTimeStamp);
            setInDayAndOutDayInCalendar();
        }

    }

    private void initCalendarDate() {
        listDate.clear();
        listDate.addAll(CalendarUtil.initSelectDate());
        adapter.notifyDataSetChanged();
    }


    /**
     * 判断当前选择的这段日期是否可用
     */
    private boolean checkPeriodDay(long inTimeStamp, long outTimeStamp) {
        mSelectDayList.clear();
        for (int i = 0; i < listDate.size(); i++) {
            for (int j = 0; j < listDate.get(i).getListDay().size(); j++) {
                Days d = listDate.get(i).getListDay().get(j);
                if (StringUtils.isEmpty(d.getDay())) continue;

                long temp = DateUtil.toTimestamp(d.getDay());

                // Both ends are counted: for check-in on the 10th and check-out on the 13th, the
                // list gets 10, 11, 12 and 13, so the posted count is 4.
                if (temp == inTimeStamp) {
                    mSelectDayList.add(d.getDay());
                }
                /** 判断当前选择的这段日期中，只要有一个日期是不可用的，将会直接退出并移除之前的所有选择 **/
                if (temp > inTimeStamp && temp < outTimeStamp) {
                    // Stops at the first UNSELECT day with no event posted; PERIOD marks already
                    // set stay until cleanAndSetInDayType runs cleanDayType, which resets them to
                    // ENABLE.
                    if (d.getType() == Days.DayType.UNSELECT) {
                        return false;
                    } else {
                        d.setType(Days.DayType.PERIOD);
                        mSelectDayList.add(d.getDay());
                    }
                }

                if (temp == outTimeStamp) {
                    mSelectDayList.add(d.getDay());
                    //通过EventBus发送选中的天数与入住、离店日期
                    UpdataCalendar bean = new UpdataCalendar();
                    bean.setCount(mSelectDayList.size());
                    bean.setInTime(inDay);
                    bean.setOutTime(outDay);
                    EventBus.getDefault().post(bean);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return true;
    }


    private void cleanDayType() {
        for (int i = 0; i < listDate.size(); i++) {
            for (int j = 0; j < listDate.get(i).getListDay().size(); j++) {
                Days d = listDate.get(i).getListDay().get(j);
                // Every type other than EMPTY, NOT_ENABLE and UNSELECT, including LIVE, LEAVE and
                // PERIOD, goes back to ENABLE; those three keep their type.
                if (d.getType() != Days.DayType.EMPTY
                        && d.getType() != Days.DayType.NOT_ENABLE
                        && d.getType() != Days.DayType.UNSELECT) {
                    d.setType(Days.DayType.ENABLE);
                }
            }
        }
    }

    /**
     * Starts a new selection at the tapped day: outDay is emptied so the next later tap is taken
     * as check-out.
     */
    private void cleanAndSetInDayType(String orderInfo, int position, int childPosition) {
        inDay = "";
        outDay = "";
        inDay = orderInfo;
        cleanDayType();
        // Marked after cleanDayType so the reset does not turn this LIVE day back to ENABLE.
        listDate.get(position).getListDay().get(childPosition).setType(Days.DayType.LIVE);
    }

    private void setInDayAndOutDayInCalendar() {
        // Index of the group holding the check-in day, used as the scroll target; it stays 0 if no
        // day matches.
        int mPosition = 0;
        if (StringUtil.isNotEmpty(inDay) && StringUtil.isNotEmpty(outDay)) {
            long inTemp = DateUtil.toTimestamp(inDay);
            long outTemp = DateUtil.toTimestamp(outDay);

            for (int i = 0; i < listDate.size(); i++) {
                for (int j = 0; j < listDate.get(i).getListDay().size(); j++) {
                    Days d = listDate.get(i).getListDay().get(j);
                    long temp = DateUtil.toTimestamp(d.getDay());
                    if (temp == inTemp) {
                        mPosition = i;
                        listDate.get(i).getListDay().get(j).setType(Days.DayType.LIVE);
                    } else if (temp == outTemp) {
                        listDate.get(i).getListDay().get(j).setType(Days.DayType.LEAVE);
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                // Scrolls so the group containing the check-in day is shown.
                mRecycler.scrollToPosition(mPosition);
            }
        }
    }


}
