/*
 * Image entry of a post that can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, or values land in the wrong fields
 * when read back. info, hasLongImage, createBy, updateBy and updateTime are not parceled, so after
 * a round trip they hold their defaults.
 */
package com.pet.cnn.ui.circle.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.widget.tag.TagModel;

import java.util.List;

public class ImgsBean implements Parcelable {

    public String id;
    public String articleId;
    public Object info;
    public String url;
    public Integer startColor;
    public boolean hasLongImage;//是否长图
    public int delFlag;
    public int thumbHeight;
    public int thumbWidth;
    public Object createBy;
    public String createTime;
    public Object updateBy;
    public int sorts;
    public Object updateTime;
    public List<TagModel> imageTags;

    protected ImgsBean(Parcel in) {
        id = in.readString();
        articleId = in.readString();
        url = in.readString();
        // startColor is read as an int, so a parceled entry always comes back with a non-null
        // value.
        startColor = in.readInt();
        delFlag = in.readInt();
        thumbHeight = in.readInt();
        thumbWidth = in.readInt();
        sorts = in.readInt();
        // imageTags is rebuilt with TagModel.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        imageTags = in.createTypedArrayList(TagModel.CREATOR);
        createTime = in.readString();
    }

    public ImgsBean(){

    }

    /**
     * CREATOR lets the Parcel framework rebuild single ImgsBean objects and arrays of them.
     */
    public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
        @Override
        public ImgsBean createFromParcel(Parcel in) {
            return new ImgsBean(in);
        }

        @Override
        public ImgsBean[] newArray(int size) {
            return new ImgsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(articleId);
        dest.writeString(url);
        // startColor is unboxed here, so it must be set before the object is written.
        dest.writeInt(startColor);
        dest.writeInt(delFlag);
        dest.writeInt(thumbHeight);
        dest.writeInt(thumbWidth);
        dest.writeInt(sorts);
        dest.writeTypedList(imageTags);
        dest.writeString(createTime);
    }

    @Override
    public String toString() {
        // The string includes info and the creator and updater fields, but leaves out hasLongImage
        // and imageTags.
        return "ImgsBean{" +
                "id='" + id + '\'' +
                ", articleId='" + articleId + '\'' +
                ", info=" + info +
                ", url='" + url + '\'' +
                ", startColor='" + startColor + '\'' +
                ", delFlag=" + delFlag +
                ", thumbHeight=" + thumbHeight +
                ", thumbWidth=" + thumbWidth +
                ", createBy=" + createBy +
                ", createTime='" + createTime + '\'' +
                ", updateBy=" + updateBy +
                ", sorts=" + sorts +
                ", updateTime=" + updateTime +
                '}';
    }
}
