package com.pet.cnn.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of the dictionary service (dict/item): the entries of one dictionary code.
 */
public class BaseDictModel {

    public boolean success;
    public String message;
    public int code;
    public List<BaseDictBean> result;
    public long timestamp;

    @Override
    public String toString() {
        return "BaseDictModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class BaseDictBean implements Parcelable {

        public String itemText;
        public String itemValue;
        public String description;
        public int sortOrder;

        public BaseDictBean() {
        }

        protected BaseDictBean(Parcel in) {
            this.itemText = in.readString();
            this.itemValue = in.readString();
            this.description = in.readString();
            this.sortOrder = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads these back in the same order.
            dest.writeString(this.itemText);
            dest.writeString(this.itemValue);
            dest.writeString(this.description);
            dest.writeInt(this.sortOrder);
        }

        public static final Parcelable.Creator<BaseDictBean> CREATOR = new Parcelable.Creator<BaseDictBean>() {
            @Override
            public BaseDictBean createFromParcel(Parcel source) {
                return new BaseDictBean(source);
            }

            @Override
            public BaseDictBean[] newArray(int size) {
                return new BaseDictBean[size];
            }
        };

        @Override
        public String toString() {
            return "BaseDictBean{" +
                    "itemText='" + itemText + '\'' +
                    ", itemValue='" + itemValue + '\'' +
                    ", description='" + description + '\'' +
                    ", sortOrder=" + sortOrder +
                    '}';
        }
    }
}
