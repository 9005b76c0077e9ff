/*
 * Builds styled pickerview wheel date pickers that share one custom layout and wire its tv_finish
 * and iv_cancel views by hand. Each init method stores the picker it builds in a static field,
 * which the layout's click listener reads back at click time, and returns that picker without
 * showing it. Range bounds come from static year, month and day fields captured when the class
 * loads. Only the two future pickers refresh those fields to the current moment, which also moves
 * the bounds that past-date pickers compute later. Results reach callers either as yyyy-MM-dd text
 * through getTime or as a raw Date.
 */
package com.pet.cnn.util.dateSelect;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.pet.cnn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器
 */

public class DateSelectUtil {
    /**
     * Kept static so the click listeners created inside setLayoutRes can reach the built picker.
     * Each init call overwrites its own field, so only the most recently built picker of each kind
     * should be on screen at a time.
     */
    private static TimePickerView pvCustomLunar,pvCustomLunar2, pvEditCustomLunar;
    private static TimePickerView pvFutureCustomLunar;//未来的日期
    private static TimePickerView pvTodoFutureCustomLunar;

    /**
     * Clock snapshot taken when the class loads. Only initLunarFuturePickerTodo and
     * initLunarFuturePicker refresh these fields.
     */
    static Calendar  selectedDate = Calendar.getInstance();
    static int year = selectedDate.get(Calendar.YEAR);
    /**
     * Calendar's zero-based month index (March is 2), passed straight back into Calendar.set
     * without conversion.
     */
    static int month = selectedDate.get(Calendar.MONTH) ;
    static int day = selectedDate.get(Calendar.DAY_OF_MONTH);
    static int hour = selectedDate.get(Calendar.HOUR_OF_DAY);
    static int min = selectedDate.get(Calendar.MINUTE);
    static int second = selectedDate.get(Calendar.SECOND);
    /**
     * 日期选择器，可选范围为79年前的1月1日至今日
     * @return
     */
    public static TimePickerView initLunarPicker(Activity mContext, DateInterface i) {
        // Calendar.set with three arguments keeps the current time of day. The start is month
        // index 0, day 1, of the cached year minus 79, so a cached year Y allows the years Y-79
        // through Y.
        Calendar startDate = Calendar.getInstance();
        startDate.set(year-79, 0, 1);
        // The end bound is the cached day from the static fields, not a fresh clock read.
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month,day);
        // returnData, called by the finish button below, delivers the wheel value to this
        // callback, which formats it with getTime as yyyy-MM-dd before calling i.complete. The
        // setType flags further down show only the year, month and day wheels.
        pvCustomLunar = new TimePickerBuilder(mContext, (date,v) -> {
            i.complete(getTime(date));
            })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    // The custom layout must contain TextViews with ids tv_finish and iv_cancel;
                    // if one is missing, findViewById returns null and the next lines throw.
                    final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    final TextView  ivCancel = v.findViewById(R.id.iv_cancel);
                    tvSubmit.getPaint().setFakeBoldText(true);
                    ivCancel.getPaint().setFakeBoldText(true);
                    View.OnClickListener onClickListener=new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_finish:
                                    // Reads the static field at click time. returnData fires the
                                    // select callback first and dismiss closes afterwards, so the
                                    // caller's callback runs while the picker is still shown.
                                    pvCustomLunar.returnData();
                                    pvCustomLunar.dismiss();
                                    break;
                                case R.id.iv_cancel:
                                    // Cancel closes without returnData, so i.complete is not
                                    // invoked.
                                    pvCustomLunar.dismiss();
                                    break;
                            }
                        }

                    };
                    tvSubmit.setOnClickListener(onClickListener);
                    ivCancel.setOnClickListener(onClickListener);

                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)

                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDividerColor(mContext.getResources().getColor(R.color.white))
                .setTextColorOut(mContext.getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setCancelColor(mContext.getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(20)
                .build();
        // build() only constructs the picker; the caller decides when to show it.
        return pvCustomLunar;

    }

    /**
     * 编辑用日期选择器，默认选中传入的年月日
     * @return
     */
    public static TimePickerView initEditLunarPicker(Activity mContext,int year2,int month2,int date2,DateInterface i) {
        // Same bounds as initLunarPicker: January 1 of the cached year minus 79, up to the cached
        // day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(year-79, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month,day);
        // month2 is 1-based and is shifted to Calendar's zero-based month, so arguments (year2, 3,
        // 15) preselect the 15th of March; date2 is the day of the month.
        Calendar defaultTime = Calendar.getInstance();
        defaultTime.set(year2, month2-1, date2);
        // The chain sets the date twice. The later setDate(defaultTime) replaces selectedDate, so
        // the wheels open on the passed date. The callback formats with getTime, as in
        // initLunarPicker.
        pvEditCustomLunar = new TimePickerBuilder(mContext, (date,v) -> {
            i.complete(getTime(date));
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDate(defaultTime)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView  ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.getPaint().setFakeBoldText(true);
                    ivCancel.getPaint().setFakeBoldText(true);
                    View.OnClickListener onClickListener=new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_finish:
                                    // Same confirm-then-dismiss order as initLunarPicker, through
                                    // this picker's own static field.
                                    pvEditCustomLunar.returnData();
                                    pvEditCustomLunar.dismiss();
                                    break;
                                case R.id.iv_cancel:
                                    pvEditCustomLunar.dismiss();
                                    break;
                            }
                        }

                    };
                    tvSubmit.setOnClickListener(onClickListener);
                    ivCancel.setOnClickListener(onClickListener);

                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)

                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDividerColor(mContext.getResources().getColor(R.color.white))
                .setTextColorOut(mContext.getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setCancelColor(mContext.getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(20)
                .build();
        return pvEditCustomLunar;

    }

    /**
     * 未来时间选择器，isTodo为true时可选时、分
     */

    public static TimePickerView initLunarFuturePickerTodo(Activity mContext, DateListener i, boolean isTodo) {
        // Refreshes the shared clock fields to now. This also moves the bounds that
        // initLunarPicker, initEditLunarPicker and initLunarPicker2 compute afterwards.
        selectedDate = Calendar.getInstance();
        year = selectedDate.get(Calendar.YEAR);
        month = selectedDate.get(Calendar.MONTH) ;
        day = selectedDate.get(Calendar.DAY_OF_MONTH);
        hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        min = selectedDate.get(Calendar.MINUTE);
        second = selectedDate.get(Calendar.SECOND);
        // The six-argument set pins the start to this second. The end is the same moment ten years
        // later; for example, month index 5, day 10 at 14:30 now gives an end of month index 5,
        // day 10, 14:30 in year+10.
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day, hour, min, second);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year+10, month, day, hour, min, second);
        // isTodo true turns on the hour and minute wheels. The seconds wheel stays off either way,
        // so false shows only year, month and day.
        boolean ifHaveHHmm = false;
        if(isTodo) {
            ifHaveHHmm = true;
        }
        boolean[] booleans = new boolean[]{true, true, true, ifHaveHHmm, ifHaveHHmm, false};
        // Hands the raw Date to the DateListener without formatting, so it keeps hour and minute
        // when those wheels are shown.
        pvTodoFutureCustomLunar = new TimePickerBuilder(mContext, (date,v) -> {
            i.complete(date);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView  ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.getPaint().setFakeBoldText(true);
                    ivCancel.getPaint().setFakeBoldText(true);
                    View.OnClickListener onClickListener=v1 -> {
                        switch (v1.getId()) {
                            case R.id.tv_finish:
                                // Finish only calls returnData and does not dismiss, so closing
                                // after a confirm is left to the DateListener or its caller;
                                // cancel still dismisses.
                                pvTodoFutureCustomLunar.returnData();
                                break;
                            case R.id.iv_cancel:
                                pvTodoFutureCustomLunar.dismiss();
                                break;
                        }
                    };
                    tvSubmit.setOnClickListener(onClickListener);
                    ivCancel.setOnClickListener(onClickListener);

                })
                .setType(booleans)
                .isCenterLabel(false)
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDividerColor(mContext.getResources().getColor(R.color.white))
                .setTextColorOut(mContext.getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setCancelColor(mContext.getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(20)
                .build();
        return pvTodoFutureCustomLunar;

    }

    /**
     * 未来时间选择器
     */

    public static TimePickerView initLunarFuturePicker(Activity mContext,DateListener i) {

        // Same refresh of the shared clock fields and same ten-year forward range as
        // initLunarFuturePickerTodo, but the hour and minute wheels are always on.
        selectedDate = Calendar.getInstance();
        year = selectedDate.get(Calendar.YEAR);
        month = selectedDate.get(Calendar.MONTH) ;
        day = selectedDate.get(Calendar.DAY_OF_MONTH);
        hour = selectedDate.get(Calendar.HOUR_OF_DAY);
        min = selectedDate.get(Calendar.MINUTE);
        second = selectedDate.get(Calendar.SECOND);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month, day, hour, min, second);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year+10, month, day, hour, min, second);
        // The raw Date goes to the listener unformatted.
        pvFutureCustomLunar = new TimePickerBuilder(mContext, (date,v) -> {
            i.complete(date);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView  ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.getPaint().setFakeBoldText(true);
                ivCancel.getPaint().setFakeBoldText(true);
                View.OnClickListener onClickListener=v1 -> {
                    switch (v1.getId()) {
                        case R.id.tv_finish:
                            pvFutureCustomLunar.returnData();
                            break;
                        case R.id.iv_cancel:
                            pvFutureCustomLunar.dismiss();
                            break;
                    }
                };
                tvSubmit.setOnClickListener(onClickListener);
                ivCancel.setOnClickListener(onClickListener);

                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)
                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDividerColor(mContext.getResources().getColor(R.color.white))
                .setTextColorOut(mContext.getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setCancelColor(mContext.getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setLineSpacingMultiplier(2.3f)
                .setContentTextSize(20)
                .build();
        return pvFutureCustomLunar;

    }

    /**
     * birth is split on '-' and needs at least three numeric parts: year, 1-based month and day.
     * Fewer parts throw ArrayIndexOutOfBoundsException, and non-numeric ones throw
     * NumberFormatException. The parsed day becomes the earliest selectable date; for example, a
     * middle part of 3 becomes month index 2.
     */
    public static TimePickerView initLunarPicker2(Activity mContext,String birth,DateInterface i) {
        // Read fresh from the clock for the initial selection, while the end bound below uses the
        // cached static fields.
        Calendar currentDate = Calendar.getInstance();
        String[] split = birth.split("-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(Integer.parseInt(split[0]),  Integer.parseInt(split[1]) - 1,  Integer.parseInt(split[2]));
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month,day);
        // Formats through getTime, so callers get yyyy-MM-dd.
        pvCustomLunar2 = new TimePickerBuilder(mContext, (date,v) -> {
            i.complete(getTime(date));
        })
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView  ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.getPaint().setFakeBoldText(true);
                    ivCancel.getPaint().setFakeBoldText(true);
                    View.OnClickListener onClickListener=v1 -> {
                        switch (v1.getId()) {
                            case R.id.tv_finish:
                                // Confirm delivers the value and then closes, as in
                                // initLunarPicker.
                                pvCustomLunar2.returnData();
                                pvCustomLunar2.dismiss();
                                break;
                            case R.id.iv_cancel:
                                pvCustomLunar2.dismiss();
                                break;
                        }
                    };
                    tvSubmit.setOnClickListener(onClickListener);
                    ivCancel.setOnClickListener(onClickListener);

                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setSubCalSize(15)
                .setDividerType(WheelView.DividerType.FILL)

                .setTitleBgColor(mContext.getResources().getColor(R.color.bg_gray_FFF8))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setDividerColor(mContext.getResources().getColor(R.color.white))
                .setTextColorOut(mContext.getResources().getColor(R.color.app_txt_help_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setCancelColor(mContext.getResources().getColor(R.color.app_txt_hint_color))
                .setSubmitColor(mContext.getResources().getColor(R.color.app_txt_main_color))
                .setContentTextSize(17)

                .build();
        return pvCustomLunar2;

    }

    /**
     * Builds a new SimpleDateFormat on each call, so calls share no formatter. The default locale
     * and time zone apply, and month and day are zero-padded, so day 5 prints as 05.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Uses the 24-hour clock with dashes throughout, so 9:05 in the evening ends in -21-05.
     */
    public static String getHHMMTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        return format.format(date);
    }

    /**
     * Same fields as getHHMMTime but separated by a space and a colon, so 9:05 in the evening ends
     * in 21:05.
     */
    public static String getShowTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 选中日期（yyyy-MM-dd）回调
     */
    public interface SelectTimeListener extends DateInterface {
        /**
         * Implementers write only selectTime; the default complete forwards the string unchanged,
         * so any implementation can be passed where a DateInterface is expected.
         */
        void selectTime(String dateStr);

        @Override
        default void complete(String time) {
            selectTime(time);
        }
    }
}
