/*
 * An event that carries a to-do count and a boolean flag, both set at construction.
 */
package com.pet.cnn.ui.main.record.event;

public class EventOverdueReminder {

    public int todoCount;
    public boolean remindType;

    public EventOverdueReminder(int todoCount, boolean remindType){
        this.todoCount = todoCount;
        this.remindType = remindType;
    }
}
