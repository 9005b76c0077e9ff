/*
 * Holds a paged comment-list response: status fields at the top and, in ResultBean, paging
 * counters plus the CommentModel records. Both classes implement Parcelable by hand and write only
 * their scalar fields, so after a round trip through a Parcel result and records are null.
 */
package com.pet.cnn.ui.comment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentListModel implements Parcelable {
    /**
     * success : true
     * message : 执行成功
     * code : 0
     * result : {"total":3,"size":10,"current":1,"searchCount":true,"pages":1,"records":[],"totalCount":0,"totalCountText":""}
     * timestamp : 1561618994630
     */

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    /**
     * Reads in exactly the order writeToParcel writes: success as a byte, message, code,
     * timestamp; changing one side requires the same change on the other.
     */
    protected CommentListModel(Parcel in) {
        success = in.readByte() != 0;
        message = in.readString();
        code = in.readInt();
        timestamp = in.readLong();
    }

    @Override
    public String toString() {
        return "AllCommentModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static final Creator<CommentListModel> CREATOR = new Creator<CommentListModel>() {
        @Override
        public CommentListModel createFromParcel(Parcel in) {
            return new CommentListModel(in);
        }

        @Override
        public CommentListModel[] newArray(int size) {
            return new CommentListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success goes out as byte 1 or 0, which the constructor turns back into a boolean with !=
        // 0.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeLong(timestamp);
    }

    public static class ResultBean  implements Parcelable {
        /**
         * total : 3
         * size : 10
         * current : 1
         * searchCount : true
         * pages : 1
         * records : []
         * totalCount : 0
         * totalCountText :
         */

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Comment rows for this page, filled by JSON parsing and not carried through a Parcel.
         */
        public List<CommentModel> records;
        public int totalCount;
        public String totalCountText;

        /**
         * Order must match writeToParcel below: total, size, current, searchCount, pages,
         * totalCount, totalCountText.
         */
        protected ResultBean(Parcel in) {
            total = in.readInt();
            size = in.readInt();
            current = in.readInt();
            searchCount = in.readByte() != 0;
            pages = in.readInt();
            totalCount = in.readInt();
            totalCountText = in.readString();
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", totalCount=" + totalCount +
                    ", totalCountText=" + totalCountText +
                    '}';
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(total);
            dest.writeInt(size);
            dest.writeInt(current);
            // searchCount uses the same 1/0 byte encoding as success in the outer class.
            dest.writeByte((byte) (searchCount ? 1 : 0));
            dest.writeInt(pages);
            dest.writeInt(totalCount);
            dest.writeString(totalCountText);
        }
    }
}
