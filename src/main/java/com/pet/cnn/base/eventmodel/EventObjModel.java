/*
 * Pairs an event name with an arbitrary payload object. Receivers must check eventName before
 * casting eventDate, and toString shows the payload through the payload's own toString.
 */
package com.pet.cnn.base.eventmodel;

/**
 * 各个tab更新的时候发的通知
 */
public class EventObjModel {

    public String eventName;  //标致是哪个事件
    public Object eventDate;   //携带数据


    public EventObjModel(String eventName, Object eventDate) {
        this.eventName = eventName;
        this.eventDate = eventDate;
    }

    @Override
    public String toString() {
        return "EventObjModel{" +
                "enentName='" + eventName + '\'' +
                ", eventDate='" + eventDate + '\'' +
                '}';
    }
}
