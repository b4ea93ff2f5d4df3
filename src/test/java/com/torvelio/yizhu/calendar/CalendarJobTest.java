/*
 * Robolectric tests of the date picker opened from the booking screen's date row for room 101 in
 * day mode. openCalendar reaches it; pick taps a day cell in one month row of the RecyclerView and
 * returns the cell's text, which is checked for the in_day and out_day labels. Back on the booking
 * screen, the night count and both dates show the chosen range.
 */
package com.torvelio.yizhu.calendar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.torvelio.yizhu.AppDriver;
import com.torvelio.yizhu.R;
import com.torvelio.yizhu.activity.MainActivity;
import com.torvelio.yizhu.activity.home.ReserveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static com.torvelio.yizhu.AppDriver.loggedInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The calendar picks check-in and check-out for the booking (the booking screen's date row). */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {
    private final AppDriver phone = new AppDriver();

    /** Logged in, the booking of room 101 in day mode, then its date row: the calendar. */
    private void openCalendar() {
        AppDriver.server();
        loggedInAs("1");
        phone.launch(MainActivity.class);
        // As the room list's 预订 button opens the booking.
        Intent reserve = new Intent(AppDriver.app(), ReserveActivity.class);
        reserve.putExtra("hotel_id", "1");
        reserve.putExtra("room_id", "101");
        phone.top().startActivity(reserve);
        phone.settle();
        phone.waitMs(1000);
        // Day mode first; the date row then opens the calendar.
        phone.tap("reserve_rg_day_rbtn");
        phone.waitMs(500);
        phone.tap("reserve_select_date_layout");
        assertEquals(CalendarActivity.class, phone.top().getClass());
    }

    @Test
    public void pickRefusesAPastDayRestartsOnAnEarlierDayAndQuotesTheNights() {
        openCalendar();
        String in = phone.top().getString(R.string.in_day);

        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Yesterday is only in this month's grid when today is not the 1st; a past day must not
        // become check-in.
        if (today > 1) {
            assertFalse(pick(0, today - 1).contains(in));
        }
        assertTrue(pick(1, 12).contains(in));
        // An earlier day than the chosen check-in starts over: the 10th becomes check-in and the
        // 12th loses its label.
        assertTrue(pick(1, 10).contains(in));
        assertFalse(cell(1, 12).contains(in));
        // The 13th after the 10th becomes check-out: 13 − 10 gives 共3晚 (3 nights).
        pick(1, 13);
        phone.back();
        assertEquals(ReserveActivity.class, phone.top().getClass());
        phone.find("共3晚");
        phone.find(String.format("%02d月10日", nextMonth()));
        phone.find(String.format("%02d月13日", nextMonth()));
    }

    @Test
    public void reopenedCalendarShowsThePickedRangeANewPickStartsOverAndTheSameDayIsIgnored() {
        openCalendar();
        pick(1, 10);
        pick(1, 13);
        phone.back();
        phone.tap("reserve_select_date_layout");
        String in = phone.top().getString(R.string.in_day);
        String out = phone.top().getString(R.string.out_day);
        assertTrue(cell(1, 10).contains(in));
        assertTrue(cell(1, 13).contains(out));
        // With a full range shown, a new pick starts over: the 20th is check-in and the old
        // check-out label on the 13th is gone.
        assertTrue(pick(1, 20).contains(in));
        assertFalse(cell(1, 13).contains(out));
        // Picking the check-in day again is ignored and it stays check-in; the 21st then closes a
        // one-night range.
        assertTrue(pick(1, 20).contains(in));
        assertTrue(pick(1, 21).contains(out));
        phone.back();
        phone.find("共1晚");
    }

    private static int nextMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        // Calendar.MONTH counts from 0, hence +1; in December the add rolls over to January,
        // giving 1.
        return c.get(Calendar.MONTH) + 1;
    }

    /** Taps the day of the month row (0 = this month) and returns the cell's text afterwards. */
    private String pick(int month, int day) {
        GridView grid = grid(month);
        int position = position(grid, day);
        // Passes the cell's view and position as a real tap would, so the grid's item click
        // listener runs.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        phone.settle();
        return cell(month, day);
    }

    private String cell(int month, int day) {
        GridView grid = grid(month);
        return ((TextView) grid.getChildAt(position(grid, day)).findViewById(R.id.tv_calendar_item)).getText().toString();
    }

    private static int position(GridView grid, int day) {
        int blanks = 0;
        // Skips the empty cells before the 1st; with 3 blanks, day 10 is at position 3 + 10 − 1 =
        // 12.
        while (((TextView) grid.getChildAt(blanks).findViewById(R.id.tv_calendar_item)).getText().length() == 0) {
            blanks++;
        }
        return blanks + day - 1;
    }

    private GridView grid(int month) {
        // Scrolls first because findViewHolderForAdapterPosition gives null for a month row that
        // is not bound.
        phone.scroll("rv_calendar", month);
        RecyclerView list = (RecyclerView) phone.find("rv_calendar");
        return list.findViewHolderForAdapterPosition(month).itemView.findViewById(R.id.gv_calendar_layout);
    }
}
