/*
 * Holds one tag's position, index, text, image, direction, type ids and an attached GoodsModel,
 * and packs it into an Android Parcel so it can travel between components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR is how Android rebuilds
 * instances.
 */
package com.pet.cnn.widget.tag;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.ui.shop.channel.GoodsModel;

public class TagModel implements Parcelable {
    public float x;
    public float y;
    public int index;
    public String title;
    public String image;
    public String direction;
    public int type;
    public int typeId;
    public GoodsModel productModel;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side silently
     * shifts every later value.
     */
    protected TagModel(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        index = in.readInt();
        title = in.readString();
        image = in.readString();
        direction = in.readString();
        type = in.readInt();
        typeId = in.readInt();
        // GoodsModel's class loader is passed so the nested object's own CREATOR can be found when
        // unpacking.
        productModel = in.readParcelable(GoodsModel.class.getClassLoader());
    }

    /**
     * Leaves every field at its Java default (0, null) for callers to fill in.
     */
    public TagModel() {

    }

    @Override
    public String toString() {
        return "TagModel{" +
                "x=" + x +
                ", y=" + y +
                ", index=" + index +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", direction='" + direction + '\'' +
                ", type=" + type +
                ", typeId=" + typeId +
                ", productModel=" + productModel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(direction);
        dest.writeInt(type);
        dest.writeInt(typeId);
        dest.writeParcelable(productModel, flags);
    }

    /**
     * Android looks up this static field by name to recreate TagModel objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<TagModel> CREATOR = new Parcelable.Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel in) {
            return new TagModel(in);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
