/*
 * An event that carries one show-or-hide flag, fixed when it is constructed.
 */
package com.pet.cnn.ui.main.record.event;

public class EventCalendarReminder {

    public boolean isShow;

    public EventCalendarReminder(boolean isShow){
        this.isShow = isShow;
    }
}
