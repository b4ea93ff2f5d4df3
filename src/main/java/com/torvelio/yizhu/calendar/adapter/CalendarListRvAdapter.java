/*
 * Feeds a RecyclerView with one item per month: each DateInfo becomes a header with its month text
 * above a NoScrollGridView of its days. onBindViewHolder builds a fresh CalendarAdapter for the
 * grid on every bind. It also attaches a click handler that forwards taps on selectable days to
 * the listener registered through setOnCalendarOrderListener. The list has the shape
 * CalendarUtil.initSelectDate returns.
 */
package com.torvelio.yizhu.calendar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.calendar.bean.DateInfo;
import com.torvelio.yizhu.calendar.bean.Days;
import com.torvelio.yizhu.calendar.view.NoScrollGridView;

import java.util.Calendar;
import java.util.List;

/**
 * 日历RecyclerView适配器写法
 */

public class CalendarListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DateInfo> listDate;
    private Context context;
    /**
     * Optional. It is read at click time, so it may be set before or after binding, and taps are
     * dropped while it is null.
     */
    private OnCalendarOrderListener listener;

    public CalendarListRvAdapter(Context ctx, List<DateInfo> listDate) {
        this.context = ctx;
        this.listDate = listDate;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public int getItemCount() {

        return listDate.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every item uses the same month layout.
        RecyclerView.ViewHolder holder = new RvViewHolder(LayoutInflater.from(context)
                .inflate(R.layout._calendar_date_item, parent, false)
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MONTH, position);
        ((RvViewHolder) holder).yearAndMonth.setText(listDate.get(position).getMonth());
        // A new adapter on each bind makes a recycled row show the days of the month now bound to
        // it.
        final CalendarAdapter cAdapter = new CalendarAdapter(context, listDate.get(position).getListDay());
        ((RvViewHolder) holder).calendarGrid.setAdapter(cAdapter);
        ((RvViewHolder) holder).calendarGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                // childPosition is the grid index including leading blanks: in a month with 3
                // EMPTY cells, day 1 is childPosition 3.
                Days days = (Days) parent.getAdapter().getItem(childPosition);
                String day = days.getDay();
                // These are the three types CalendarAdapter draws disabled, so taps on blanks,
                // past days and unselectable days never reach the listener.
                if (days.getType() == Days.DayType.NOT_ENABLE || days.getType() == Days.DayType.UNSELECT || days.getType() == Days.DayType.EMPTY) {
                    return;
                }
                if (listener != null) {
                    // position is the month index in listDate, and day is the key string from
                    // Days.getDay, built as year-month, "-" and the unpadded day number.
                    listener.onOrder(position, childPosition, day);
                }
            }
        });
    }


    public interface OnCalendarOrderListener {
        void onOrder(int parentPosition, int childPosition, String day);

    }

    public void setOnCalendarOrderListener(OnCalendarOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the header and grid views of one month item.
     */
    class RvViewHolder extends RecyclerView.ViewHolder {
        TextView yearAndMonth;
        NoScrollGridView calendarGrid;

        public RvViewHolder(View itemView) {
            super(itemView);
            yearAndMonth = itemView.findViewById(R.id.tv_year_month);
            calendarGrid = itemView.findViewById(R.id.gv_calendar_layout);
        }
    }
}
