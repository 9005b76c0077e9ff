/*
 * Feeds a RecyclerView with twelve MonthView rows for the year that the controller's getMaxYear
 * returns, position 0 being January. The adapter owns the selection and the marked days, and every
 * MonthView reads them while drawing, so any change calls notifyDataSetChanged to redraw all
 * months. A tap goes from MonthView.onTouchEvent to dayAt to onDayTapped, which updates the
 * selection, redraws, then reports to the controller.
 */
package com.pet.cnn.widget.calendarlistview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.widget.calendarlistview.CalendarSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * The twelve months of the controller's year, one grid of days each. A tapped day becomes the
 * selected day and is told to the controller; two taps in a row make a range. Days given by
 * setData show their picture from CalendarSheetDialogFragment.bitmapHashMap. Months count from 0.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    private final Context mContext;
    private final DatePickerController mController;
    /**
     * Holds the first day and, after a second tap, the last; this same object is handed to the
     * controller for a range.
     */
    private final SelectedDays<CalendarDay> mSelectedDays = new SelectedDays<>();
    /**
     * Days to mark with a picture; each carries the bgKey that MonthView looks up in the picture
     * map.
     */
    private final List<CalendarDay> mData = new ArrayList<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        mContext = context;
        mController = controller;
    }

    /**
     * Replaces the marks rather than adding to them; null clears them all.
     */
    public void setData(List<CalendarDay> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Leaves last empty, so the next tap completes a range that starts at this day.
     */
    public void setSelectedDay(CalendarDay day) {
        mSelectedDays.setFirst(day);
        mSelectedDays.setLast(null);
        notifyDataSetChanged();
    }

    protected void onDayTapped(CalendarDay day) {
        // With a first day and no last, the tap closes the range. Otherwise, when nothing is
        // chosen or a range is already full, it starts over with this day alone. E.g. taps on the
        // 3rd, the 9th, then the 12th give the 3rd alone, then the 3rd to the 9th, then the 12th
        // alone. The second day may be earlier than the first; no ordering is applied.
        if (mSelectedDays.getFirst() != null && mSelectedDays.getLast() == null) {
            mSelectedDays.setLast(day);
            mController.onDateRangeSelected(mSelectedDays);
        } else {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
        }
        notifyDataSetChanged();
        // Every tap is also reported as a single day, after the range callback when one was made.
        mController.onDayOfMonthSelected(day.year, day.month, day.day);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthView view = new MonthView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((MonthView) holder.itemView).setMonth(mController.getMaxYear(), position);
    }

    @Override
    public int getItemCount() {
        // Always twelve rows, one per month of the year.
        return 12;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One month: its title and its days in rows of a week, Sunday first.
     */
    class MonthView extends View {

        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect mRect = new Rect();
        private final float mDensity;
        private int mYear, mMonth, mFirstDay, mDayCount;

        MonthView(Context context) {
            super(context);
            mDensity = context.getResources().getDisplayMetrics().density;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(14 * mDensity);
            mSelectPaint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        }

        /**
         * Works out which weekday the 1st falls on and how many days the month has. It then asks
         * for a new measure, because the number of rows can differ between months.
         */
        void setMonth(int year, int month) {
            mYear = year;
            mMonth = month;
            Calendar calendar = Calendar.getInstance();
            // Clearing every field first means no leftover time of day comes into the date set
            // next.
            calendar.clear();
            calendar.set(year, month, 1);
            // Column of the 1st, with Sunday as 0: DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY
            // (7), so a month that starts on a Wednesday gives 3.
            mFirstDay = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // From 28 to 31, taking leap years into account.
            mDayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int titleHeight() {
            return (int) (40 * mDensity);
        }

        private int rowCount() {
            // Cells used, divided by 7 and rounded up; e.g. a 31-day month that starts on Saturday
            // (6) needs (6 + 31 + 6) / 7 = 6 rows, and one that starts on Sunday needs 5.
            return (mFirstDay + mDayCount + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Cells are square, each a seventh of the width, so the height is the title plus one
            // cell per row; e.g. 700 px wide with 5 rows gives 40 dp plus 500 px.
            setMeasuredDimension(width, titleHeight() + rowCount() * width / 7);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Integer cell size; any remainder of the width is left empty at the right.
            int cell = getWidth() / 7;
            mTextPaint.setColor(Color.BLACK);
            // The month is shown counting from 1.
            canvas.drawText(mYear + "年" + (mMonth + 1) + "月", getWidth() / 2f, titleHeight() * 0.65f, mTextPaint);
            for (int day = 1; day <= mDayCount; day++) {
                // index counts cells from the top left; e.g. the 10th in a month that starts on
                // Wednesday is index 12, which is row 1, column 5.
                int index = mFirstDay + day - 1;
                int left = index % 7 * cell, top = titleHeight() + index / 7 * cell;
                CalendarDay calendarDay = new CalendarDay(mYear, mMonth, day);
                // A linear search of the marked days for each cell, matched by date only, so the
                // item found supplies its bgKey.
                CalendarDay marked = find(calendarDay);
                // No picture when the day is not marked, has no key, or the map lookup gives null.
                Bitmap bitmap = marked == null || marked.bgKey == null ? null
                        : CalendarSheetDialogFragment.bitmapHashMap.get(marked.bgKey);
                // Draws a tenth of the cell in from each side, leaving a gap between days.
                int inset = cell / 10;
                mRect.set(left + inset, top + inset, left + cell - inset, top + cell - inset);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, mRect, null);
                    // The shared foregroundBg, when set, is laid over each picture in the same
                    // rectangle.
                    if (CalendarSheetDialogFragment.foregroundBg != null) {
                        canvas.drawBitmap(CalendarSheetDialogFragment.foregroundBg, null, mRect, null);
                    }
                }
                // Both ends of a range are highlighted; the days between them are not.
                boolean selected = calendarDay.equals(mSelectedDays.getFirst()) || calendarDay.equals(mSelectedDays.getLast());
                if (selected) {
                    canvas.drawCircle(mRect.exactCenterX(), mRect.exactCenterY(), mRect.width() / 2f, mSelectPaint);
                }
                // White text on a picture or on the selection circle, dark grey otherwise.
                mTextPaint.setColor(selected || bitmap != null ? Color.WHITE : Color.DKGRAY);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                canvas.drawText(String.valueOf(day), mRect.exactCenterX(), mRect.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
            }
        }

        /**
         * Compares with CalendarDay.equals, which ignores bgKey.
         */
        private CalendarDay find(CalendarDay day) {
            for (CalendarDay item : mData) {
                if (item.equals(day)) return item;
            }
            return null;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Taking ACTION_DOWN is what lets this view receive the matching ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The day comes from where the finger is lifted, not from where it went down.
                int day = dayAt(event.getX(), event.getY());
                if (day > 0) {
                    onDayTapped(new CalendarDay(mYear, mMonth, day));
                    // Also runs the view's standard click handling once the tap is handled.
                    performClick();
                }
                return true;
            }
            return super.onTouchEvent(event);
        }

        /** The day under x, y, or 0. */
        int dayAt(float x, float y) {
            int cell = getWidth() / 7;
            // A width of 0, or a touch on the title, gives no day.
            if (cell == 0 || y < titleHeight()) return 0;
            // Row times 7 plus column; e.g. with a 100 px cell and a 120 px title, a touch at
            // (250, 330) is row 2, column 2, index 16.
            int index = (int) ((y - titleHeight()) / cell) * 7 + (int) (x / cell);
            // Removes the blank cells before the 1st: index 16 with the 1st in column 3 is day 14.
            // Cells before the 1st or after the last give 0.
            int day = index - mFirstDay + 1;
            return day >= 1 && day <= mDayCount ? day : 0;
        }
    }

    /**
     * A date with a month counted from 0, plus an optional picture key. Equality and hashing use
     * the date alone, so a tapped day matches its marked copy.
     */
    public static class CalendarDay {

        int year, month, day;
        /**
         * Key into the picture map; it takes no part in equality.
         */
        String bgKey;

        /**
         * Every field stays at 0 or null until it is set.
         */
        public CalendarDay() {
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setBgKey(String bgKey) {
            this.bgKey = bgKey;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CalendarDay)) return false;
            CalendarDay other = (CalendarDay) o;
            return year == other.year && month == other.month && day == other.day;
        }

        @Override
        public int hashCode() {
            return Objects.hash(year, month, day);
        }
    }

    /**
     * A mutable pair of ends; last is null while only one day is chosen.
     */
    public static class SelectedDays<K> {

        private K first, last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
