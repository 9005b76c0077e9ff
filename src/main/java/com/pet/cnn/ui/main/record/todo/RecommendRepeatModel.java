/*
 * Response envelope with a success flag, a message, a code, a timestamp and a dictionary result,
 * which can be passed through an Android Parcel. writeToParcel and the Parcel constructor handle
 * the five fields in the same order: success, message, code, timestamp, result.
 */
package com.pet.cnn.ui.main.record.todo;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.base.BaseDictModel;

public class RecommendRepeatModel implements Parcelable {



    public int code;
    public BaseDictModel.BaseDictBean result;

    public long timestamp;

    @Override
    public String toString() {
        return "ServiceImageModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", timestamp=" + timestamp +
                ", result=" + result +
                '}';
    }

    public boolean success;
    public String message;

    public RecommendRepeatModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeInt(this.code);
        dest.writeLong(this.timestamp);
        // writeParcelable stores the result's class name with its contents and accepts null; it is
        // read back with the BaseDictBean class loader.
        dest.writeParcelable(this.result, flags);
    }

    protected RecommendRepeatModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.code = in.readInt();
        this.timestamp = in.readLong();
        this.result = in.readParcelable(BaseDictModel.BaseDictBean.class.getClassLoader());
    }

    public static final Creator<RecommendRepeatModel> CREATOR = new Creator<RecommendRepeatModel>() {
        @Override
        public RecommendRepeatModel createFromParcel(Parcel source) {
            return new RecommendRepeatModel(source);
        }

        @Override
        public RecommendRepeatModel[] newArray(int size) {
            return new RecommendRepeatModel[size];
        }
    };
}
