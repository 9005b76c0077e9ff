/*
 * Event carrying a name and a string payload. FeedJPushReceiver posts it on EventBus with the name
 * "PushRefresh" and a custom message's text as the payload. It also implements Parcelable, so the
 * same object can be put into an Intent or Bundle and rebuilt through CREATOR.
 */
package com.pet.cnn.base.eventmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各个tab更新的时候发的通知
 */
public class EventPushModel implements Parcelable {

    public String eventName;  //标致是哪个事件
    public String eventDate;   //携带数据


    public EventPushModel(String eventName, String eventDate) {
        this.eventName = eventName;
        this.eventDate = eventDate;
    }

    @Override
    public String toString() {
        return "EventPushModel{" +
                "enentName='" + eventName + '\'' +
                ", eventDate='" + eventDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eventName and then eventDate. The Parcel constructor reads them back in this same
     * order, so both must change together or the two values come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventName);
        dest.writeString(this.eventDate);
    }

    protected EventPushModel(Parcel in) {
        this.eventName = in.readString();
        this.eventDate = in.readString();
    }

    public static final Creator<EventPushModel> CREATOR = new Creator<EventPushModel>() {
        @Override
        public EventPushModel createFromParcel(Parcel source) {
            return new EventPushModel(source);
        }

        @Override
        public EventPushModel[] newArray(int size) {
            return new EventPushModel[size];
        }
    };
}
