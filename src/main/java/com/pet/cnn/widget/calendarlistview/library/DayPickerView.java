/*
 * A RecyclerView with a vertical linear layout that shows SimpleMonthAdapter. setController must
 * be called first, because it creates the adapter that setData, setSelectedDay and
 * scrollToCurrentMonth all use.
 */
package com.pet.cnn.widget.calendarlistview.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.List;

/**
 * A vertical list of the months of the controller's year (see SimpleMonthAdapter).
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setController(DatePickerController controller) {
        // Creates a new adapter on each call, which drops any earlier marks and selection.
        mAdapter = new SimpleMonthAdapter(getContext(), controller);
        setAdapter(mAdapter);
    }

    /** The days that show a picture; null for none. */
    public void setData(List<SimpleMonthAdapter.CalendarDay> data) {
        mAdapter.setData(data);
    }

    public void setSelectedDay(SimpleMonthAdapter.CalendarDay day) {
        mAdapter.setSelectedDay(day);
        // Months counted from 0 equal adapter positions, so day.month is the row to show.
        scrollToPosition(day.month);
    }

    /** Scrolls to this month, moved by offset months. */
    public void scrollToCurrentMonth(int offset) {
        int month = Calendar.getInstance().get(Calendar.MONTH) + offset;
        // Clamped to the adapter's rows; e.g. in November (month 10) an offset of 3 gives 13,
        // which becomes 11.
        scrollToPosition(Math.max(0, Math.min(month, mAdapter.getItemCount() - 1)));
    }
}
