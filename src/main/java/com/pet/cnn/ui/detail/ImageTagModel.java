/*
 * Parcelable record of a tag placed on an image: its x/y position, direction, title and
 * bookkeeping fields, so tags can travel in Intents or Bundles. writeToParcel and the Parcel
 * constructor handle the same twelve fields in the same order. url and updateBy are Object-typed
 * and are neither written nor read, so they are null after a round trip.
 */
package com.pet.cnn.ui.detail;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageTagModel implements Parcelable {
    public String id;
    public String articleImageId;
    public float x;
    public float y;
    public String direction;
    public String title;
    public Object url;
    public int delFlag;
    public int sorts;
    public int type;
    public String createBy;
    public Object updateBy;
    public String createTime;
    public String updateTime;

    /**
     * Reads must follow exactly the order that writeToParcel writes. A new field has to be added
     * at the same spot in both methods, or every later value is read from the wrong bytes.
     */
    protected ImageTagModel(Parcel in) {
        id = in.readString();
        articleImageId = in.readString();
        x = in.readFloat();
        y = in.readFloat();
        direction = in.readString();
        title = in.readString();
        delFlag = in.readInt();
        sorts = in.readInt();
        type = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and uses newArray
     * to allocate typed arrays.
     */
    public static final Creator<ImageTagModel> CREATOR = new Creator<ImageTagModel>() {
        @Override
        public ImageTagModel createFromParcel(Parcel in) {
            return new ImageTagModel(in);
        }

        @Override
        public ImageTagModel[] newArray(int size) {
            return new ImageTagModel[size];
        }
    };

    @Override
    public String toString() {
        return "ImageTagModel{" +
                "id='" + id + '\'' +
                ", articleImageId='" + articleImageId + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", direction='" + direction + '\'' +
                ", title='" + title + '\'' +
                ", url=" + url +
                ", delFlag=" + delFlag +
                ", sorts=" + sorts +
                ", type=" + type +
                ", createBy='" + createBy + '\'' +
                ", updateBy=" + updateBy +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so null string fields come back as null.
        dest.writeString(id);
        dest.writeString(articleImageId);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeString(direction);
        dest.writeString(title);
        dest.writeInt(delFlag);
        dest.writeInt(sorts);
        dest.writeInt(type);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }
}
