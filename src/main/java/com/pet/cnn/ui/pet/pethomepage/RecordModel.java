/*
 * One pet record entry from the record list API, holding raw fields plus display-ready pieces
 * (year, month-day, time, age, type image, image URLs) that PetHomePageAdapter binds. It
 * implements Parcelable so a record can travel in an Intent or Bundle; the parcel carries a subset
 * of the fields, written and read in one fixed order.
 */
package com.pet.cnn.ui.pet.pethomepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordModel implements Parcelable {
    public String id;
    public String petId;
    public String itemId;
    public String recordDate;
    public String recordType;//类型key
    public String recordValue;//内容
    public String remarks;
    public String img;
    public int delFlag;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String weightChange;//差值
    public String changeType;//up增加;down减少
    public String recordYear;
    /**
     * The adapter splits this on a dash as month then day, e.g. "03-15".
     */
    public String recordDay;
    public String recordTime;
    public String recordTypeImg;
    public String age;
    /**
     * Image URLs shown in the adapter's grid and passed to the preview; null or empty hides the
     * grid.
     */
    public List<String> imgs;

    @Override
    public String toString() {
        return "RecordsBean{" +
                "id='" + id + '\'' +
                ", petId='" + petId + '\'' +
                ", itemId=" + itemId +
                ", recordDate='" + recordDate + '\'' +
                ", recordType='" + recordType + '\'' +
                ", recordValue='" + recordValue + '\'' +
                ", remarks='" + remarks + '\'' +
                ", img='" + img + '\'' +
                ", delFlag=" + delFlag +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", updateTime=" + updateTime +
                ", weightChange=" + weightChange +
                ", changeType=" + changeType +
                ", recordYear=" + recordYear +
                ", recordDay='" + recordDay + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", recordTypeImg='" + recordTypeImg + '\'' +
                ", age=" + age +
                ", imgs=" + imgs +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must take the same
     * position in both, or every later field is read wrong.
     */
    protected RecordModel(Parcel in) {
        id = in.readString();
        petId = in.readString();
        itemId = in.readString();
        recordDate = in.readString();
        recordType = in.readString();
        recordValue = in.readString();
        remarks = in.readString();
        img = in.readString();
        delFlag = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        // recordDay comes straight after createTime: updateBy, updateTime, weightChange,
        // changeType, recordYear and age are not in the parcel, so a rebuilt record has them null.
        recordDay = in.readString();
        recordTime = in.readString();
        recordTypeImg = in.readString();
        // createStringArrayList pairs with writeStringList, and a list written as null comes back
        // null.
        imgs = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(petId);
        dest.writeString(itemId);
        dest.writeString(recordDate);
        dest.writeString(recordType);
        dest.writeString(recordValue);
        dest.writeString(remarks);
        dest.writeString(img);
        dest.writeInt(delFlag);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeString(recordDay);
        dest.writeString(recordTime);
        dest.writeString(recordTypeImg);
        dest.writeStringList(imgs);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Framework entry point for rebuilding records from a parcel; newArray gives correctly typed
     * arrays.
     */
    public static final Creator<RecordModel> CREATOR = new Creator<RecordModel>() {
        @Override
        public RecordModel createFromParcel(Parcel in) {
            return new RecordModel(in);
        }

        @Override
        public RecordModel[] newArray(int size) {
            return new RecordModel[size];
        }
    };
}
