/*
 * Carries one pet's id, name, avatar, type and checked state, and can travel in a Parcel or
 * through Java serialization.
 */
package com.pet.cnn.ui.main.record.todo;

import android.os.Parcel;
import android.os.Parcelable;

public class SimplePetModel implements Parcelable, java.io.Serializable {
    public String id;
    public String petName;
    public String petAvatar;
    public int petType;
    public boolean isChecked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order that the Parcel constructor and readFromParcel read
        // them; a field added or moved must change all three places together.
        dest.writeString(this.id);
        dest.writeString(this.petName);
        dest.writeString(this.petAvatar);
        dest.writeInt(this.petType);
        // The boolean goes as one byte, 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.petName = source.readString();
        this.petAvatar = source.readString();
        this.petType = source.readInt();
        this.isChecked = source.readByte() != 0;
    }

    public SimplePetModel() {
    }

    protected SimplePetModel(Parcel in) {
        this.id = in.readString();
        this.petName = in.readString();
        this.petAvatar = in.readString();
        this.petType = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<SimplePetModel> CREATOR = new Creator<SimplePetModel>() {
        @Override
        public SimplePetModel createFromParcel(Parcel source) {
            return new SimplePetModel(source);
        }

        @Override
        public SimplePetModel[] newArray(int size) {
            return new SimplePetModel[size];
        }
    };
}
