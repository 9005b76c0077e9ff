/*
 * Holds one pet's profile as public fields and lets it pass between Android components as a
 * Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with matching types. CREATOR is what Android calls to
 * rebuild instances and arrays, and toString renders every field for logging.
 */
package com.pet.cnn.ui.petinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PetModel implements Parcelable {
    /**
     * id : 宠物id
     * memberId : 会员id
     * petBreedId : 品种id
     * petBreedParentId : 品种父id
     * petName : 宠物名称
     * avatar : 宠物头像
     * img : 背景图
     * birthday : 生日
     * arrivalTime : 到家时间
     * sterilization : 是否绝育
     * petStatus : 宠物状态
     * sex : 性别
     * createTime : 创建时间
     * updateTime : 修改时间
     * petBreedName : 品种名称
     * age : 年龄
     * accompanyDays : 陪伴天数
     * birthdayTimestamp : 生日时间戳
     * petCharacterList : 标签名称列表
     */

    public String id;
    public String memberId;
    public String petBreedId;
    public String petBreedParentId;
    public String petName;
    public String avatar;
    public String img;
    public String birthday;
    public String arrivalTime;
    /**
     * Primitive fields such as this one, accompanyDays and birthdayTimestamp default to 0 when
     * never set, while the reference fields default to null.
     */
    public int sterilization;
    public String petStatus;
    /**
     * An Integer rather than int, so an unset sex can stay null; this is why it is parcelled with
     * writeValue.
     */
    public Integer sex;
    public String createTime;
    public String updateTime;
    public String petBreedName;
    public String age;
    public int accompanyDays;
    public long birthdayTimestamp;
    public List<String> petCharacterList;

    /**
     * Leaves every field at its Java default, null for references and 0 for primitives.
     */
    public PetModel() {

    }


    @Override
    public String toString() {
        // Null fields print as the text null; petName appears under the label petname.
        return "PetModel{" +
                "id='" + id + '\'' +
                ", memberId='" + memberId + '\'' +
                ", petBreedId='" + petBreedId + '\'' +
                ", petBreedParentId='" + petBreedParentId + '\'' +
                ", petname='" + petName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", img='" + img + '\'' +
                ", birthday='" + birthday + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", sterilization=" + sterilization +
                ", petStatus='" + petStatus + '\'' +
                ", sex=" + sex +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", petBreedName='" + petBreedName + '\'' +
                ", age='" + age + '\'' +
                ", accompanyDays=" + accompanyDays +
                ", birthdayTimestamp=" + birthdayTimestamp +
                ", petCharacterList=" + petCharacterList +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special objects, such as file descriptors, in the parcelled
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: adding, removing or reordering a field needs the same
        // change in PetModel(Parcel), or every later field is read from the wrong position.
        dest.writeString(this.id);
        dest.writeString(this.memberId);
        dest.writeString(this.petBreedId);
        dest.writeString(this.petBreedParentId);
        dest.writeString(this.petName);
        dest.writeString(this.avatar);
        dest.writeString(this.img);
        dest.writeString(this.birthday);
        dest.writeString(this.arrivalTime);
        dest.writeInt(this.sterilization);
        dest.writeString(this.petStatus);
        // writeValue stores a type tag with the value, so a null sex survives the round trip,
        // which writeInt could not do.
        dest.writeValue(this.sex);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.petBreedName);
        dest.writeString(this.age);
        dest.writeInt(this.accompanyDays);
        dest.writeLong(this.birthdayTimestamp);
        // Writes the list size followed by each string; a null list is written as a size of -1.
        dest.writeStringList(this.petCharacterList);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected PetModel(Parcel in) {
        this.id = in.readString();
        this.memberId = in.readString();
        this.petBreedId = in.readString();
        this.petBreedParentId = in.readString();
        this.petName = in.readString();
        this.avatar = in.readString();
        this.img = in.readString();
        this.birthday = in.readString();
        this.arrivalTime = in.readString();
        this.sterilization = in.readInt();
        this.petStatus = in.readString();
        // readValue decodes the tagged value using the given class loader; the cast yields null
        // when null was written.
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.petBreedName = in.readString();
        this.age = in.readString();
        this.accompanyDays = in.readInt();
        this.birthdayTimestamp = in.readLong();
        // Returns null when -1 was written for the size, so a null list stays null; otherwise a
        // new ArrayList is built.
        this.petCharacterList = in.createStringArrayList();
    }

    /**
     * The Parcelable contract requires this static field to be named CREATOR; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<PetModel> CREATOR = new Creator<PetModel>() {
        @Override
        public PetModel createFromParcel(Parcel source) {
            return new PetModel(source);
        }

        @Override
        public PetModel[] newArray(int size) {
            return new PetModel[size];
        }
    };
}
