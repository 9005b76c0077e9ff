/*
 * Parcelable list of dictionary entries, each a name/value pair with an extra checked flag for
 * selection lists. Both classes write their fields to a Parcel, and the protected Parcel
 * constructors, which the CREATOR objects call, read them back in the same order. The checked flag
 * is not written, so an entry always comes back from a Parcel unchecked.
 */
package com.pet.cnn.ui.pet.mine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PetDictListEntity implements Parcelable {

    /**
     * Android calls this to rebuild the entity from a Parcel; newArray only allocates the array.
     */
    public static final Creator<PetDictListEntity> CREATOR = new Creator<PetDictListEntity>() {
        @Override
        public PetDictListEntity createFromParcel(Parcel source) {
            return new PetDictListEntity(source);
        }

        @Override
        public PetDictListEntity[] newArray(int size) {
            return new PetDictListEntity[size];
        }
    };

    private List<DictBean> dictVOList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each entry with its class, and the readers pass DictBean's class loader
        // so the entries come back as DictBean.
        dest.writeList(this.dictVOList);
    }

    /**
     * Replaces dictVOList with a fresh list instead of appending to the old one.
     */
    public void readFromParcel(Parcel source) {
        this.dictVOList = new ArrayList<DictBean>();
        source.readList(this.dictVOList, DictBean.class.getClassLoader());
    }

    public PetDictListEntity() {
    }

    protected PetDictListEntity(Parcel in) {
        this.dictVOList = new ArrayList<DictBean>();
        in.readList(this.dictVOList, DictBean.class.getClassLoader());
    }

    public List<DictBean> getDictVOList() {
        return dictVOList;
    }

    public void setDictVOList(List<DictBean> dictVOList) {
        this.dictVOList = dictVOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class DictBean implements Parcelable {

        private String name;
        private String value;

        /**
         * Selection state used by the adapter, kept only in memory.
         */
        private boolean isChecked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public static final Creator<DictBean> CREATOR = new Creator<DictBean>() {
            @Override
            public DictBean createFromParcel(Parcel source) {
                return new DictBean(source);
            }

            @Override
            public DictBean[] newArray(int size) {
                return new DictBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Name is written before value, and the readers below must keep that order; swapping
            // either side swaps the two fields.
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.value = source.readString();

        }

        public DictBean() {
        }

        protected DictBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
        }


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }

}
