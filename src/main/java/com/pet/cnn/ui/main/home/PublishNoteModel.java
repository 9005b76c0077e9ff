/*
 * Holds a publish response (success flag, message, code, timestamp) with a nested page Result, and
 * writes it to and reads it from a Parcel. The constructor, readFromParcel and writeToParcel share
 * one field order.
 */
package com.pet.cnn.ui.main.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录的发布结果
 */
public class PublishNoteModel implements Parcelable {

    public boolean success;
    public String message;
    public int code;
    public Result result;
    public long timestamp;

    public PublishNoteModel() {
    }


    /**
     * The read order must exactly match writeToParcel: byte, string, int, parcelable, long. A
     * mismatch shifts every later field.
     */
    protected PublishNoteModel(Parcel in) {
        // The boolean travels as one byte; any nonzero value reads back as true.
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.code = in.readInt();
        // Result's class loader is needed to rebuild the nested object. A null result written by
        // writeParcelable reads back as null.
        this.result = in.readParcelable(Result.class.getClassLoader());
        this.timestamp = in.readLong();
    }

    public static final Creator<PublishNoteModel> CREATOR = new Creator<PublishNoteModel>() {
        @Override
        public PublishNoteModel createFromParcel(Parcel source) {
            return new PublishNoteModel(source);
        }

        @Override
        public PublishNoteModel[] newArray(int size) {
            return new PublishNoteModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeInt(this.code);
        dest.writeParcelable(this.result, flags);
        dest.writeLong(this.timestamp);
    }

    /**
     * Fills an existing instance in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.success = source.readByte() != 0;
        this.message = source.readString();
        this.code = source.readInt();
        this.result = source.readParcelable(Result.class.getClassLoader());
        this.timestamp = source.readLong();
    }

    @Override
    public String toString() {
        return "PublishNoteModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Page data: pageNo is written before pageSize, and both reads follow that order.
     */
    public static class Result implements Parcelable {

        public int pageNo;
        public int pageSize;

        public Result() {
        }


        /**
         * Must read the two ints in the same order writeToParcel writes them.
         */
        protected Result(Parcel in) {
            this.pageNo = in.readInt();
            this.pageSize = in.readInt();
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pageNo);
            dest.writeInt(this.pageSize);
        }

        /**
         * Overwrites both fields of an existing instance in write order.
         */
        public void readFromParcel(Parcel source) {
            this.pageNo = source.readInt();
            this.pageSize = source.readInt();
        }

        @Override
        public String toString() {
            return "Result{" +
                    "pageNo=" + pageNo +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }
}
