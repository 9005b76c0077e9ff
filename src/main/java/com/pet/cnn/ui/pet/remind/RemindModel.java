/*
 * One pet reminder as the reminder screens pass it between activities: SettingRemindActivity sends
 * it to EditRemindActivity under "remindModel" and reads an updated one back. It implements
 * Parcelable by hand, so the constructor that reads a Parcel and writeToParcel must handle the
 * same fields in the same order with matching types. A new field has to be added at the same
 * position in both.
 */
package com.pet.cnn.ui.pet.remind;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RemindModel implements Parcelable {

    public String id;
    public String itemId;
    public String remindType;//提醒类别
    public String memberId;
    public String petId;//宠物id
    public int isCustom;//是否自定义 0否 1是
    public int status;//是否开启 0否 1是
    public int isOnceRemind;//是否单次提醒 0否 1是
    public String remindDate;//提醒日期
    public int repeatNumber;//重复周期数
    public String repeatUnit;//重复周期类型day week month year
    public String img;//图标
    public int delFlag;
    public String createBy;
    public String createTime;
    /**
     * Declared as Object and left out of the parcel, so updateBy and updateTime are null in any
     * copy rebuilt through CREATOR.
     */
    public Object updateBy;
    public Object updateTime;
    public String remindValue;
    public boolean remindIsExpiration;
    public String remindDates;//提醒日期显示
    public List<String> imgs;//图标

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value. The boolean comes back from one byte, with any non-zero value meaning true, and
     * imgs comes back from a string list.
     */
    protected RemindModel(Parcel in) {
        id = in.readString();
        itemId = in.readString();
        remindType = in.readString();
        memberId = in.readString();
        petId = in.readString();
        isCustom = in.readInt();
        status = in.readInt();
        isOnceRemind = in.readInt();
        remindDate = in.readString();
        repeatNumber = in.readInt();
        repeatUnit = in.readString();
        img = in.readString();
        delFlag = in.readInt();
        createBy = in.readString();
        createTime = in.readString();
        remindValue = in.readString();
        remindIsExpiration = in.readByte() != 0;
        remindDates = in.readString();
        imgs = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itemId);
        dest.writeString(remindType);
        dest.writeString(memberId);
        dest.writeString(petId);
        dest.writeInt(isCustom);
        dest.writeInt(status);
        dest.writeInt(isOnceRemind);
        dest.writeString(remindDate);
        dest.writeInt(repeatNumber);
        dest.writeString(repeatUnit);
        dest.writeString(img);
        dest.writeInt(delFlag);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeString(remindValue);
        // remindIsExpiration goes out as one byte, 1 for true and 0 for false, matching the
        // readByte check in the constructor.
        dest.writeByte((byte) (remindIsExpiration ? 1 : 0));
        dest.writeString(remindDates);
        dest.writeStringList(imgs);
    }

    /**
     * No file descriptors or other special objects are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the model from an Intent extra, as getParcelableExtra does in
     * SettingRemindActivity.
     */
    public static final Creator<RemindModel> CREATOR = new Creator<RemindModel>() {
        @Override
        public RemindModel createFromParcel(Parcel in) {
            return new RemindModel(in);
        }

        @Override
        public RemindModel[] newArray(int size) {
            return new RemindModel[size];
        }
    };

    @Override
    public String toString() {
        return "RemindModel{" +
                "id='" + id + '\'' +
                ", itemId=" + itemId +
                ", remindType='" + remindType + '\'' +
                ", memberId='" + memberId + '\'' +
                ", petId='" + petId + '\'' +
                ", isCustom=" + isCustom +
                ", status=" + status +
                ", isOnceRemind=" + isOnceRemind +
                ", remindDate='" + remindDate + '\'' +
                ", repeatNumber=" + repeatNumber +
                ", repeatUnit='" + repeatUnit + '\'' +
                ", img='" + img + '\'' +
                ", delFlag=" + delFlag +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", updateTime=" + updateTime +
                ", remindValue='" + remindValue + '\'' +
                ", remindIsExpiration=" + remindIsExpiration +
                ", remindDates='" + remindDates + '\'' +
                ", imgs=" + imgs +
                '}';
    }
}
