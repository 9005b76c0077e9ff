/*
 * Describes one media item from the device album: its paths, name, size, type and time, its
 * selection state, and the edits and tags attached to it. Instances travel between screens as
 * Parcelables. Equality depends only on originalPath, which is how MediaResult finds, numbers and
 * removes items in its list.
 */
package com.pet.cnn.ui.publish.album;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.annotation.JSONField;
import com.pet.cnn.ui.edit.bean.EditImageModel;
import com.pet.cnn.widget.tag.TagModel;

import java.util.ArrayList;
import java.util.List;

public class Photo implements Parcelable {
    private static final String TAG = "Photo";
    public String name;//ImageItem名称
    public String editedPath;//裁剪或编辑地址
    public String croppedPath; // 裁剪地址
    public String mosaicPath; // 马赛克地址
    public EditImageModel editImageModel;  // 编辑参数
    public List<TagModel> tagModels = new ArrayList<>(); // 标签集合
    public String originalPath;//原图地址
    /**
     * Media type text; other classes test it for the substrings video and webp.
     */
    public String type;
    public int width;
    public int height;

    public long size;
    public long time;
    public int realPosition;
    public String videoTime;
    public boolean selected;
    public boolean selectedOriginal;
    /**
     * Kept out of fastjson serialization.
     */
    @JSONField(serialize = false)
    public int tempPos;
    public TagModel videoTagModel;  // 视频标签,目前只能存一个

    public Photo() {
    }

    /**
     * editedPath starts equal to originalPath; a time under 1000, such as 0, is replaced by the
     * current time in milliseconds.
     */
    public Photo(String name, String originalPath, long time, int width, int height, long size, String type) {
        this.name = name;
        this.originalPath = originalPath;
        this.editedPath = originalPath;
        this.time = time < 1000 ? System.currentTimeMillis() : time;
        this.width = width;
        this.height = height;
        this.type = type;
        this.size = size;
        this.selected = false;
        this.selectedOriginal = false;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. croppedPath, mosaicPath,
     * editImageModel and tempPos are not in the parcel, so they come back null or 0, and tagModels
     * is replaced by the list read from the parcel.
     */
    protected Photo(Parcel in) {
        name = in.readString();
        editedPath = in.readString();
        originalPath = in.readString();
        type = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        time = in.readLong();
        selected = in.readByte() != 0;
        selectedOriginal = in.readByte() != 0;
        videoTime = in.readString();
        realPosition = in.readInt();
        tagModels = in.createTypedArrayList(TagModel.CREATOR);
        videoTagModel = in.readParcelable(TagModel.class.getClassLoader());

    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(editedPath);
        dest.writeString(originalPath);
        dest.writeString(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(time);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (selectedOriginal ? 1 : 0));
        dest.writeString(videoTime);
        dest.writeInt(realPosition);
        // Written as a typed list so the reader can rebuild it with TagModel.CREATOR.
        dest.writeTypedList(tagModels);
        dest.writeParcelable(videoTagModel, flags);
    }

    /**
     * Two photos are equal when their originalPath matches ignoring case, so the same file with
     * different edits counts as one item. A non-Photo argument is logged and falls back to
     * identity comparison.
     */
    @Override
    public boolean equals(Object o) {
        try {
            Photo other = (Photo) o;
            return this.originalPath.equalsIgnoreCase(other.originalPath);
        } catch (ClassCastException e) {
            Log.e(TAG, "equals: " + Log.getStackTraceString(e));
            return super.equals(o);
        }
    }

    /**
     * Labels editedPath as cropPath and originalPath as path in the output.
     */
    @Override
    public String toString() {
        return "Photo{" +
                "name='" + name + '\'' +
                ", cropPath='" + editedPath + '\'' +
                ", path='" + originalPath + '\'' +
                ", type='" + type + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", time=" + time +
                ", selected=" + selected +
                ", selectedOriginal=" + selectedOriginal +
                ", videoTime='" + videoTime + '\'' +
                ", realPosition=" + realPosition +
                ", tagModels=" + tagModels +
                ", editImageModel=" + editImageModel +
                '}';
    }
}
