/*
 * Holds one breed entry from the breed response and carries it between activities as a Parcelable
 * under the "petBreedModel" extra. Only id, parentId, pinyinIndex, name, sortOrder, avatar,
 * isShowSterilization, createTime, updateTime and parentName are parceled. The Object-typed fields
 * and children are not written, so they arrive null on the receiving side. The constructor reads
 * values in exactly the order writeToParcel writes them.
 */
package com.pet.cnn.ui.breed;

import android.os.Parcel;
import android.os.Parcelable;

public class PetBreedModel implements Parcelable {

    public String id;
    public String parentId;
    public String pinyinIndex;
    public String name;
    public int sortOrder;
    public Object petSelectionImageUrl;
    public Object petUnselectionImageUrl;
    public Object isSelect;
    public String avatar;
    public boolean isShowSterilization;
    public Object children;
    public String createTime;
    public String updateTime;
    /**
     * PetBreedActivity sets this just before returning the model, and it is parceled, so the label
     * survives the trip to the caller.
     */
    public String parentName;

    /**
     * Reads must follow writeToParcel field for field. A new field must be added at the same spot
     * in both methods, or later values are read from the wrong slots.
     */
    protected PetBreedModel(Parcel in) {
        id = in.readString();
        parentId = in.readString();
        pinyinIndex = in.readString();
        name = in.readString();
        sortOrder = in.readInt();
        avatar = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isShowSterilization = in.readByte() != 0;
        createTime = in.readString();
        updateTime = in.readString();
        parentName = in.readString();
    }

    /**
     * CREATOR is what lets getParcelableExtra in PetTypeActivity rebuild the model.
     */
    public static final Creator<PetBreedModel> CREATOR = new Creator<PetBreedModel>() {
        @Override
        public PetBreedModel createFromParcel(Parcel in) {
            return new PetBreedModel(in);
        }

        @Override
        public PetBreedModel[] newArray(int size) {
            return new PetBreedModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parentId);
        dest.writeString(pinyinIndex);
        dest.writeString(name);
        dest.writeInt(sortOrder);
        dest.writeString(avatar);
        dest.writeByte((byte) (isShowSterilization ? 1 : 0));
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(parentName);
    }

    public String getPinyinIndex() {
        return pinyinIndex;
    }

    @Override
    public String toString() {
        return "PetModel{" +
                "id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", pinyinIndex=" + pinyinIndex +
                ", name='" + name + '\'' +
                ", sortOrder=" + sortOrder +
                ", petSelectionImageUrl=" + petSelectionImageUrl +
                ", petUnselectionImageUrl=" + petUnselectionImageUrl +
                ", isSelect=" + isSelect +
                ", avatar=" + avatar +
                ", isShowSterilization=" + isShowSterilization +
                ", children=" + children +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", parentName='" + parentName + '\'' +
                '}';
    }


}
