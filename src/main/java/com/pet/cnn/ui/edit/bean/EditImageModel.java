/*
 * Holds the editing state of one image (crop flag, last size, source and filtered image paths,
 * chosen filter, stickers, text, tags, mosaic paths and changed operations) and carries it between
 * Android components through a Parcel. writeToParcel writes the fields in a fixed order, and both
 * the Parcel constructor (reached through CREATOR) and readFromParcel read them back in that same
 * order. A field added to one of the three must be added at the same position in the other two.
 * mMosaics and editChangeSet are never written, so after unparceling they are the empty
 * collections made by their initializers.
 */
package com.pet.cnn.ui.edit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.pet.cnn.widget.tag.TagModel;
import com.xiaopo.flying.sticker.extra.PetStickerItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import me.minetsh.imaging.core.IMGPath;
import me.minetsh.imaging.core.IMGText;

public class EditImageModel  implements Parcelable {
    public boolean isCrop;//是否裁剪过图片
    public String originalImagePath;//原始图片地址
    public int lastWidth;
    public int lastHeight;
    public boolean isClickControl;//判断是否点击过美颜
    public int selectedFilterPos;//点击的美颜pos
    public String gpuImagePath;//美颜图片的地址
    public LinkedHashMap<Integer, PetStickerItem> bank = new LinkedHashMap<>();//记录所有的贴图信息
    public LinkedHashMap<Integer, IMGText> bankText = new LinkedHashMap<>();//添加文字的位置信息
    public List<TagModel> tagModel = new ArrayList<>();//标签位置信息
    /**
     * Mosaic paths stay in memory only: fastjson skips them and writeToParcel does not write them.
     */
    @JSONField(serialize = false)
    public List<IMGPath> mMosaics = new ArrayList<>();//用于保存马赛克
    /**
     * Also skipped by fastjson and not parcelled, so a copy made from a Parcel starts with an
     * empty set.
     */
    @JSONField(serialize = false)
    public Set<Integer> editChangeSet = new HashSet<>();//用于记录编辑状态修改的操作

    @Override
    public String toString() {
        // Leaves out mMosaics and editChangeSet, and prints selectedFilterPos under the key
        // isClickFilter, so search logs for that key.
        return "EditImageModel{" +
                "isCrop=" + isCrop +
                ", originalImagePath=" + originalImagePath +
                ", lastWidth=" + lastWidth +
                ", lastHeight=" + lastHeight +
                ", isClickControl=" + isClickControl +
                ", isClickFilter=" + selectedFilterPos +
                ", gpuImagePath=" + gpuImagePath +
                ", bank=" + bank +
                ", bankText=" + bankText +
                ", tagModel=" + tagModel +
                '}';
    }

    public EditImageModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.isCrop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.lastWidth);
        dest.writeInt(this.lastHeight);
        dest.writeString(this.originalImagePath);
        dest.writeByte(this.isClickControl ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedFilterPos);
        dest.writeString(this.gpuImagePath);
        // Both maps go through Java serialization, so their PetStickerItem and IMGText values must
        // be Serializable or writing fails.
        dest.writeSerializable(this.bank);
        dest.writeSerializable(this.bankText);
        // Written as a typed list, so the readers rebuild it with TagModel.CREATOR.
        dest.writeTypedList(this.tagModel);
    }

    /**
     * Refills an existing instance instead of creating one; it must read in exactly the order
     * writeToParcel writes, or every later value is misread.
     */
    public void readFromParcel(Parcel source) {
        this.isCrop = source.readByte() != 0;
        this.lastWidth = source.readInt();
        this.lastHeight = source.readInt();
        this.originalImagePath = source.readString();
        this.isClickControl = source.readByte() != 0;
        this.selectedFilterPos = source.readInt();
        this.gpuImagePath = source.readString();
        // The cast is unchecked: the map comes back with whatever types were serialized into it.
        this.bank = (LinkedHashMap<Integer, PetStickerItem>) source.readSerializable();
        this.bankText = (LinkedHashMap<Integer, IMGText>) source.readSerializable();
        this.tagModel = source.createTypedArrayList(TagModel.CREATOR);
    }

    /**
     * Field initializers run before this body, which is why mMosaics and editChangeSet come back
     * empty rather than null.
     */
    protected EditImageModel(Parcel in) {
        this.isCrop = in.readByte() != 0;
        this.lastWidth = in.readInt();
        this.lastHeight = in.readInt();
        this.originalImagePath = in.readString();
        this.isClickControl = in.readByte() != 0;
        this.selectedFilterPos = in.readInt();
        this.gpuImagePath = in.readString();
        this.bank = (LinkedHashMap<Integer, PetStickerItem>) in.readSerializable();
        this.bankText = (LinkedHashMap<Integer, IMGText>) in.readSerializable();
        this.tagModel = in.createTypedArrayList(TagModel.CREATOR);
    }

    public static final Creator<EditImageModel> CREATOR = new Creator<EditImageModel>() {
        @Override
        public EditImageModel createFromParcel(Parcel source) {
            return new EditImageModel(source);
        }

        @Override
        public EditImageModel[] newArray(int size) {
            return new EditImageModel[size];
        }
    };
}
