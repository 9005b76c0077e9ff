// Stand-in for the PickerView library (com.bigkoo.pickerview): wheels for year, month, day, hour,
// minute and second (those that the type enables), kept within the range; returnData hands the
// chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] mWheels = new WheelView[FIELDS.length];
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null) {
            mStart.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            mEnd.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < FIELDS.length; i++) {
            mWheels[i] = addWheel();
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setOnItemSelectedListener(index -> onWheelChanged());
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mSelected.setTimeInMillis(date.getTimeInMillis());
        clampAndRefresh();
    }

    private void onWheelChanged() {
        int year = mStart.get(Calendar.YEAR) + mWheels[0].getCurrentItem();
        int month = mWheels[1].getCurrentItem();
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.set(year, month, 1);
        int day = Math.min(mWheels[2].getCurrentItem() + 1, firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        mSelected.set(year, month, day, mWheels[3].getCurrentItem(), mWheels[4].getCurrentItem(),
                mWheels[5].getCurrentItem());
        clampAndRefresh();
    }

    private void clampAndRefresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        int[] first = {mStart.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] last = {mEnd.get(Calendar.YEAR), 12, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            List<String> items = new ArrayList<>();
            for (int value = first[i]; value <= last[i]; value++) {
                items.add(value + LABELS[i]);
            }
            mWheels[i].setItems(items);
            int value = mSelected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            mWheels[i].setCurrentItem(value - first[i]);
        }
    }

    @Override
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), mSubmitView);
        }
    }
}
