/*
 * Renders one month's grid of day cells for a GridView, turning each Days entry in the list into
 * one TextView styled by its DayType. getView inflates the cell layout only when no recycled view
 * is passed in, and it caches the TextView in a ViewHolder stored as the view's tag. The switch
 * then rewrites the text, enabled state, colour and background for the cell's type. Any attribute
 * a branch does not set keeps the value from the view's previous use. EMPTY, NOT_ENABLE and
 * UNSELECT cells are disabled, and the other listed types are enabled.
 */
package com.torvelio.yizhu.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvelio.yizhu.R;
import com.torvelio.yizhu.calendar.bean.Days;

import java.util.List;

/**
 * 日历day适配器
 */

public class CalendarAdapter extends BaseAdapter {

    /**
     * List order is grid order: getCount and getItem read it directly, so a list index is a cell
     * position in the grid.
     */
    private List<Days> days;
    private Context context;
    /**
     * Created once in the constructor so getView does not look up the inflater for every cell.
     */
    private LayoutInflater mInflater;

    public CalendarAdapter(Context context, List<Days> days) {
        this.context = context;
        this.days = days;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Days entry itself; CalendarListRvAdapter casts it back to Days in its click
        // handler.
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only when the grid has no view to recycle. The layout is then
        // inflated with attachToRoot false, because the GridView adds the view itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout._calendar_day_item, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.tv_calendar_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Days d = days.get(position);
        switch (d.getType()) {
            // Leading blank cell before the first day of the month: no text, disabled, white fill,
            // and text colour and size are left unchanged.
            case EMPTY:
                holder.tv.setText("");
                holder.tv.setEnabled(false);
                holder.tv.setBackgroundColor(Color.WHITE);
                break;
            // TODAY, TOMORROW and T_D_A_T replace the day number with a fixed one-character label.
            // Only TODAY uses the theme colour and the space_6sp size.
            case TODAY:
                holder.tv.setText("今");
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(context.getResources().getColor(R.color.them_color));
                holder.tv.setBackgroundColor(Color.WHITE);
                holder.tv.setTextSize(context.getResources().getDimension(R.dimen.space_6sp));
                break;
            case TOMORROW:
                holder.tv.setText("明");
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(context.getResources().getColor(R.color.calendar_enable_color));
                holder.tv.setBackgroundColor(Color.WHITE);
                holder.tv.setTextSize(context.getResources().getDimension(R.dimen.space_5sp));
                break;
            case T_D_A_T:
                holder.tv.setText("后");
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(context.getResources().getColor(R.color.calendar_enable_color));
                holder.tv.setBackgroundColor(Color.WHITE);
                holder.tv.setTextSize(context.getResources().getDimension(R.dimen.space_5sp));
                break;
            // Ordinary selectable day showing the bare number from getDisplayDay, for example "7".
            case ENABLE:
                holder.tv.setText(d.getDisplayDay());
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(context.getResources().getColor(R.color.calendar_enable_color));
                holder.tv.setBackgroundColor(Color.WHITE);
                holder.tv.setTextSize(context.getResources().getDimension(R.dimen.space_5sp));
                break;
            // White text drawn over a drawable background instead of the plain white fill the
            // other enabled types use.
            case PERIOD:
                holder.tv.setText(d.getDisplayDay());
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(Color.WHITE);
                holder.tv.setBackgroundResource(R.drawable._calendar_period_item_bg);
                holder.tv.setTextSize(context.getResources().getDimension(R.dimen.space_5sp));
                break;
            case LIVE:
                // Two-line text: the day number, a line break, then the in_day string resource.
                String rText = d.getDisplayDay() + "\n" + context.getString(R.string.in_day);
                // rStart splits the number line from the label. With day "12" and a label
                // beginning with that character, the text is "12\n…", so rStart is 3 and range
                // [0,3) covers "12\n".
                int rStart = rText.indexOf("入");
                int rEnd = rText.length();
                SpannableString rStrSpan = new SpannableString(rText);
                // AbsoluteSizeSpan(int) sizes are pixels, so the number line is 47px and the label
                // 32px whatever the screen density. These spans override the TextView's own size
                // for their ranges.
                rStrSpan.setSpan(new AbsoluteSizeSpan(47), 0, rStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //### 设置文字大小 ###
                rStrSpan.setSpan(new AbsoluteSizeSpan(32), rStart, rEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //### 设置文字大小 ###
                holder.tv.setText(rStrSpan);
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(Color.WHITE);
                holder.tv.setBackgroundResource(R.drawable._calendar_in_item_bg);

                break;
            // Same two-line layout as LIVE, built from the out_day string with its own split
            // character. The number line is 46px and the background drawable differs.
            case LEAVE:
                String lText = d.getDisplayDay() + "\n" + context.getString(R.string.out_day);
                int lStart = lText.indexOf("离");
                int lEnd = lText.length();
                SpannableString lStrSpan = new SpannableString(lText);
                lStrSpan.setSpan(new AbsoluteSizeSpan(46), 0, lStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //### 设置文字大小 ###
                lStrSpan.setSpan(new AbsoluteSizeSpan(32), lStart, lEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //### 设置文字大小 ###
                holder.tv.setText(lStrSpan);
                holder.tv.setEnabled(true);
                holder.tv.setTextColor(Color.WHITE);
                holder.tv.setBackgroundResource(R.drawable._calendar_out_item_bg);
                break;
            // Past day: the number stays visible but is disabled and drawn in the disable colour.
            case NOT_ENABLE:
                holder.tv.setText(d.getDisplayDay());
                holder.tv.setEnabled(false);
                holder.tv.setTextColor(context.getResources().getColor(R.color.calendar_disable_color));
                holder.tv.setBackgroundColor(Color.WHITE);
                holder.tv.setTextSize(context.getResources().getDimension(R.dimen.space_5sp));
                break;
            // Built the same way as LIVE from the unselect_day string, but disabled, in the
            // disable colour and on a white fill.
            case UNSELECT:
                String text = d.getDisplayDay() + "\n" + context.getString(R.string.unselect_day);
                int start = text.indexOf("不");
                int end = text.length();
                SpannableString strSpan = new SpannableString(text);
                strSpan.setSpan(new AbsoluteSizeSpan(47), 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //### 设置文字大小 ###
                strSpan.setSpan(new AbsoluteSizeSpan(32), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //### 设置文字大小 ###

                holder.tv.setText(strSpan);
                holder.tv.setEnabled(false);
                holder.tv.setTextColor(context.getResources().getColor(R.color.calendar_disable_color));
                holder.tv.setBackgroundColor(Color.WHITE);
                break;
            // Any other type leaves the recycled view exactly as it was last drawn.
            default:
                break;

        }
        return convertView;
    }

    /**
     * Holds the cell's TextView so a recycled view skips findViewById.
     */
    static class ViewHolder {
        TextView tv;
    }
}
