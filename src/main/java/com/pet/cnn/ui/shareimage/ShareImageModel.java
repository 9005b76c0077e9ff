/*
 * Holds a share-image response: a status envelope (success flag, message, code, timestamp) around
 * a ResultBean that carries what a share card draws. That includes avatar, nickname, title,
 * content, signature, thumbnail, QR code address, card width and a video flag. Both classes
 * implement Parcelable so they can travel in a Bundle. The share fragments store a ResultBean
 * under a fixed argument key and read it back in initUI. Each class writes its fields to a Parcel
 * in one fixed order, and its Parcel constructor reads them back in that same order.
 */
package com.pet.cnn.ui.shareimage;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareImageModel implements Parcelable {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    /**
     * Reads the fields back in the exact order writeToParcel writes them. Changing the order on
     * one side without the other misaligns every later read.
     */
    protected ShareImageModel(Parcel in) {
        // The boolean travels as a single byte, and any non-zero value reads as true.
        success = in.readByte() != 0;
        message = in.readString();
        code = in.readInt();
        timestamp = in.readLong();
    }

    /**
     * Parcelable requires this; the framework uses it to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<ShareImageModel> CREATOR = new Creator<ShareImageModel>() {
        @Override
        public ShareImageModel createFromParcel(Parcel in) {
            return new ShareImageModel(in);
        }

        @Override
        public ShareImageModel[] newArray(int size) {
            return new ShareImageModel[size];
        }
    };

    @Override
    public String toString() {
        return "ShareImageModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means no special contents such as file descriptors are flattened into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 or 0 because the boolean is stored as a byte; the constructor's non-zero
        // test turns it back into a boolean.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeLong(timestamp);
    }

    /**
     * Content of one share card. Each share fragment reads only the fields its layout shows, so a
     * field may be unused by a given card.
     */
    public static class ResultBean implements Parcelable {

        public String id;
        public String avatar;
        public String nickName;
        public String title;
        public String content;
        public String signature;
        public String thumbnail;
        public String qrUrl;
        /**
         * Pixel width the fragments give the card view; the picture cards also use it as the
         * picture's height.
         */
        public int screenWidth;
        public boolean isVideo;

        /**
         * The read order must match writeToParcel exactly: id, thumbnail, content, isVideo, title,
         * avatar, nickName, signature, qrUrl, screenWidth.
         */
        protected ResultBean(Parcel in) {
            id = in.readString();
            thumbnail = in.readString();
            content = in.readString();
            isVideo = in.readByte() != 0;
            title = in.readString();
            avatar = in.readString();
            nickName = in.readString();
            signature = in.readString();
            qrUrl = in.readString();
            screenWidth = in.readInt();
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
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", content=" + content +
                    ", isVideo=" + isVideo +
                    ", title='" + title + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", signature=" + signature +
                    ", qrUrl=" + qrUrl +
                    ", screenWidth=" + screenWidth +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order the Parcel constructor reads. A new field must go in at the
            // same position on both sides.
            dest.writeString(id);
            dest.writeString(thumbnail);
            dest.writeString(content);
            dest.writeByte((byte) (isVideo ? 1 : 0));
            dest.writeString(title);
            dest.writeString(avatar);
            dest.writeString(nickName);
            dest.writeString(signature);
            dest.writeString(qrUrl);
            dest.writeInt(screenWidth);
        }
    }
}
