/*
 * Holds a checklist reply: status fields plus a list of Result items, and makes both Parcelable so
 * they can travel in Bundles or Intents. The outer class writes success, message, code, timestamp
 * and result in that order, and its parcel constructor and readFromParcel read them back in the
 * same order. Boxed fields go through writeValue and readValue so null values survive the round
 * trip. Each reader builds a fresh ArrayList before filling it from the parcel with the Result
 * class loader.
 */
package com.pet.cnn.ui.main.record.thirtythings;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirtyThingsListModel implements Parcelable {
    public Boolean success;
    public String message;
    public Integer code;
    public Long timestamp;
    /**
     * Checklist items; ThirtyThingsFragment ignores a reply whose result is null and keeps its
     * current list.
     */
    public java.util.List<Result> result;

    public ThirtyThingsListModel() {
    }

    @Override
    public String toString() {
        return "ThirtyThingsListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    /**
     * Read order must mirror writeToParcel exactly, or later fields are read from the wrong
     * positions.
     */
    protected ThirtyThingsListModel(Parcel in) {
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.message = in.readString();
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timestamp = (Long) in.readValue(Long.class.getClassLoader());
        this.result = new java.util.ArrayList<Result>();
        in.readList(this.result, Result.class.getClassLoader());
    }


    /**
     * Parcelable lookup point that rebuilds instances through the parcel constructor.
     */
    public static final Parcelable.Creator<ThirtyThingsListModel> CREATOR = new Parcelable.Creator<ThirtyThingsListModel>() {
        @Override
        public ThirtyThingsListModel createFromParcel(Parcel source) {
            return new ThirtyThingsListModel(source);
        }

        @Override
        public ThirtyThingsListModel[] newArray(int size) {
            return new ThirtyThingsListModel[size];
        }

    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, which is why the readers cast readValue
        // results back to Boolean, Integer and Long.
        dest.writeValue(this.success);
        dest.writeString(this.message);
        dest.writeValue(this.code);
        dest.writeValue(this.timestamp);
        dest.writeList(this.result);
    }


    /**
     * Refills an existing instance in the same order as the parcel constructor, discarding the
     * previous result list for a new one.
     */
    public void readFromParcel(Parcel in) {
        this.success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.message = in.readString();
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
        this.timestamp = (Long) in.readValue(Long.class.getClassLoader());
        this.result = new java.util.ArrayList<Result>();
        in.readList(this.result, Result.class.getClassLoader());
    }


    /**
     * One checklist item. Its parcel carries topicId, icon, name, isFinished, isRecord, isLock,
     * articleId and articleType in that order, and all three parcel methods must agree on it.
     */
    public static class Result implements Parcelable {
        public String topicId;
        public String icon;
        public String name;
        /**
         * ThirtyThingsFragment treats 0 as not finished and any other value as finished when
         * toggling.
         */
        public Integer isFinished;
        /**
         * ThirtyThingsFragment opens the publish editor for 0 and the existing diary otherwise.
         */
        public Integer isRecord;
        /**
         * In ThirtyThingsFragment a value of 1 blocks the dialog only for the last item in the
         * list.
         */
        public int isLock;//是否锁定
        public String articleId;//日记id
        /**
         * ThirtyThingsFragment opens the video viewer for 3 and the note detail screen for any
         * other value.
         */
        public int articleType;//日记类型

        public Result() {
        }

        @Override
        public String toString() {
            return "Result{" +
                    "topicId='" + topicId + '\'' +
                    "articleId='" + articleId + '\'' +
                    "articleType='" + articleType + '\'' +
                    ", icon='" + icon + '\'' +
                    ", name='" + name + '\'' +
                    ", isFinished=" + isFinished +
                    ", isRecord=" + isRecord +
                    ", isLock=" + isLock +
                    '}';
        }

        /**
         * isFinished and isRecord are read with readValue so they can be null, while isLock and
         * articleType are plain ints read with readInt.
         */
        protected Result(Parcel in) {
            this.topicId = in.readString();
            this.icon = in.readString();
            this.name = in.readString();
            this.isFinished = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isRecord = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isLock = in.readInt();
            this.articleId = in.readString();
            this.articleType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.topicId);
            dest.writeString(this.icon);
            dest.writeString(this.name);
            dest.writeValue(this.isFinished);
            dest.writeValue(this.isRecord);
            // Primitive fields use writeInt, matching the readInt calls in both readers.
            dest.writeInt(this.isLock);
            dest.writeString(this.articleId);
            dest.writeInt(this.articleType);
        }

        /**
         * Same order as the parcel constructor, applied to an existing instance.
         */
        public void readFromParcel(Parcel in) {
            this.topicId = in.readString();
            this.icon = in.readString();
            this.name = in.readString();
            this.isFinished = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isRecord = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isLock = in.readInt();
            this.articleId = in.readString();
            this.articleType = in.readInt();
        }


        /**
         * Rebuilds items when the outer class reads its list with the Result class loader.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
