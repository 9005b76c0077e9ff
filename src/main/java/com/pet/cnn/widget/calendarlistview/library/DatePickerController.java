/*
 * Callbacks that a DayPickerView's adapter uses: it reads the year to draw and reports each tapped
 * day, plus the pair when a second tap closes a range.
 */
package com.pet.cnn.widget.calendarlistview.library;

/**
 * What a DayPickerView asks and tells its owner. Months count from 0.
 */
public interface DatePickerController {

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
