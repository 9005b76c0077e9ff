/*
 * Holds one source's path, MIME type, start time, duration and time added, and moves between
 * components as a Parcelable. The constructor that takes a Parcel reads the fields in exactly the
 * order writeToParcel writes them.
 */
package com.pet.cnn.ui.camera.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or recorded source handed to the editors: times in milliseconds.
 */
public class MediaInfo implements Parcelable {
    public String filePath;
    public String mimeType;
    public long startTime;
    public int duration;
    public long addTime;

    public MediaInfo() {
    }

    /**
     * The order and types must match writeToParcel field for field. Changing one side without the
     * other makes the reads land on the wrong fields.
     */
    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        mimeType = in.readString();
        startTime = in.readLong();
        duration = in.readInt();
        addTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(mimeType);
        dest.writeLong(startTime);
        dest.writeInt(duration);
        dest.writeLong(addTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
