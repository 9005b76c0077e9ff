/*
 * Holds the fields of posts being prepared for publishing, with each post stored under a string
 * key in a map. The nested model's Parcel methods write its fields in a fixed order and read them
 * back in that same order, through either the Parcel constructor or readFromParcel. The long
 * constructor sets userId from SPUtil under the key "id" and does not take it as an argument. The
 * shorter constructors either set only the photos or pass a null petId and an isEvent of 0 on to
 * the long one.
 */
package com.pet.cnn.ui.publish.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.SPUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class UserParamModel implements Parcelable {
    /**
     * Each value holds the full field set of one post, stored under its string key.
     */
    public Map<String, PublishParamModel> userParam;

    /**
     * One post's content, its topic and circle links, its three Calendar values and its visibility
     * flag, all kept in public fields that callers read and write directly.
     */
    public static class PublishParamModel implements Parcelable{
        //原图
        public List<Photo> photos;
        public String title;
        public String cover;
        /**
         * 用户id
         */
        public String userId;
        public String content;
        public String topicId;
        /**
         * 数据类型
         */
        public String dataType ;
        /**
         * 来源
         */
        public String source;
        /**
         * 圈子id
         */
        public String circleId;
        /**
         * 发布路径
         */
        public String pathType;
        /**
         * 话题名称
         */
        public String topicName;
        /**
         * 圈子名字
         */
        public String circleName;

        /**
         * The three Calendars are parcelled with writeSerializable, so they cross a Parcel as
         * serialized objects and not as field values.
         */
        public Calendar firstLevelTime;

        public Calendar secondLevelTime;

        public Calendar thirdLevelTime;

        public boolean isPrivate;

        public float indicatorPx;


        public long indicatorTime;
        public String petId;
        /**
         * Kept as an int and not a boolean; the shorter full constructor sets it to 0.
         */
        public int isEvent;

        public PublishParamModel() {
        }


        /**
         * Sets only the photo list, so userId, petId and the other fields keep their Java
         * defaults.
         */
        public PublishParamModel(List<Photo> photos) {
            this.photos = photos;
        }

        public PublishParamModel(List<Photo> photos, String title, String content, String topicId, String topicName,
                                 String dataType, String cover, String circleId, String circleName, String source, float indicatorPx, long indicatorTime, boolean isPrivate,
                                 Calendar firstLevelTime, Calendar secondLevelTime, Calendar thirdLevelTime) {
            // Delegates to the full constructor with petId null and isEvent 0, so both paths fill
            // userId the same way.
            this(photos, title, content, topicId, topicName, dataType, cover, circleId, circleName, source, indicatorPx, indicatorTime, isPrivate,
                    firstLevelTime, secondLevelTime, thirdLevelTime, null, 0);
        }

        public PublishParamModel(List<Photo> photos, String title, String content, String topicId, String topicName,
                                 String dataType, String cover, String circleId, String circleName, String source, float indicatorPx, long indicatorTime, boolean isPrivate,
                                 Calendar firstLevelTime, Calendar secondLevelTime, Calendar thirdLevelTime, String petId, int isEvent) {
            this.photos = photos;
            this.title = title;
            this.content = content;
            this.topicId = topicId;
            this.topicName = topicName;
            this.dataType = dataType;
            this.cover = cover;
            this.circleId = circleId;
            this.circleName = circleName;
            this.source = source;
            this.circleName = circleName;
            this.indicatorPx = indicatorPx;
            this.indicatorTime = indicatorTime;
            // userId is looked up at construction time, so a model holds whatever SPUtil returned
            // for "id" when it was built, not the value at publish time.
            this.userId= SPUtil.getString("id");
            this.isPrivate=isPrivate;
            this.firstLevelTime = firstLevelTime;
            this.secondLevelTime = secondLevelTime;
            this.thirdLevelTime = thirdLevelTime;
            this.petId = petId;
            this.isEvent = isEvent;
        }

        /**
         * The text covers the photos and the string and numeric fields, but not isPrivate or the
         * three Calendars.
         */
        @Override
        public String toString() {
            return "PublishParamModel{" +
                    "photos=" + photos +
                    ", title='" + title + '\'' +
                    ", cover='" + cover + '\'' +
                    ", userId='" + userId + '\'' +
                    ", content='" + content + '\'' +
                    ", topicId='" + topicId + '\'' +
                    ", dataType='" + dataType + '\'' +
                    ", source='" + source + '\'' +
                    ", circleId='" + circleId + '\'' +
                    ", pathType='" + pathType + '\'' +
                    ", topicName='" + topicName + '\'' +
                    ", circleName='" + circleName + '\'' +
                    ", indicatorPx='" + indicatorPx + '\'' +
                    ", indicatorTime='" + indicatorTime + '\'' +
                    ", petId='" + petId + '\'' +
                    ", isEvent='" + isEvent + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the wire format: the Parcel constructor and readFromParcel
            // read the same twenty values in the same order. Adding a field means inserting it at
            // the same place in all three methods.
            dest.writeTypedList(photos);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(topicId);
            dest.writeString(topicName);
            dest.writeString(userId);
            dest.writeString(dataType);
            dest.writeString(cover);
            dest.writeString(circleId);
            dest.writeString(circleName);
            dest.writeString(source);
            dest.writeString(pathType);
            // The boolean is sent as one byte, 1 for true and 0 for false, and any nonzero byte
            // reads back as true.
            dest.writeByte(isPrivate ? (byte) 1 : (byte) 0);
            dest.writeSerializable(firstLevelTime);
            dest.writeSerializable(secondLevelTime);
            dest.writeSerializable(thirdLevelTime);
            dest.writeFloat(indicatorPx);
            dest.writeLong(indicatorTime);
            dest.writeString(petId);
            dest.writeInt(isEvent);
        }

        /**
         * Refills an existing instance from a Parcel, using the same read order as the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel source) {
            photos = source.createTypedArrayList(Photo.CREATOR);
            title = source.readString();
            content = source.readString();
            topicId = source.readString();
            topicName = source.readString();
            userId = source.readString();
            dataType = source.readString();
            cover = source.readString();
            circleId = source.readString();
            circleName = source.readString();
            // The parameter named source hides the field of the same name, so the field is set
            // through this.
            this.source = source.readString();
            pathType = source.readString();
            isPrivate = source.readByte() != 0;
            firstLevelTime = (Calendar) source.readSerializable();
            secondLevelTime = (Calendar) source.readSerializable();
            thirdLevelTime = (Calendar) source.readSerializable();
            indicatorPx = source.readFloat();
            indicatorTime = source.readLong();
            petId = source.readString();
            isEvent = source.readInt();
        }

        /**
         * Used by CREATOR; each read must follow the sequence in writeToParcel or every later
         * field would get the wrong value.
         */
        protected PublishParamModel(Parcel in) {
            this.photos = in.createTypedArrayList(Photo.CREATOR);
            this.title = in.readString();
            this.content = in.readString();
            this.topicId = in.readString();
            this.topicName = in.readString();
            this.userId = in.readString();
            this.dataType = in.readString();
            this.cover = in.readString();
            this.circleId = in.readString();
            this.circleName = in.readString();
            this.source = in.readString();
            this.pathType = in.readString();
            this.isPrivate = in.readByte() != 0;
            this.firstLevelTime = (Calendar) in.readSerializable();
            this.secondLevelTime = (Calendar) in.readSerializable();
            this.thirdLevelTime = (Calendar) in.readSerializable();
            indicatorPx = in.readFloat();
            indicatorTime = in.readLong();
            petId = in.readString();
            isEvent = in.readInt();
        }

        /**
         * Lets Android rebuild PublishParamModel objects, singly or as arrays, from a Parcel or a
         * Bundle.
         */
        public static final Creator<PublishParamModel> CREATOR = new Creator<PublishParamModel>() {
            @Override
            public PublishParamModel createFromParcel(Parcel source) {
                return new PublishParamModel(source);
            }

            @Override
            public PublishParamModel[] newArray(int size) {
                return new PublishParamModel[size];
            }
        };
    }

    public UserParamModel() {
    }

    /**
     * Stores the given map reference directly.
     */
    public UserParamModel(Map<String, PublishParamModel> userParam) {
        this.userParam = userParam;
    }

    @Override
    public String toString() {
        return "UserParamModel{" +
                "userParam=" + userParam +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no data, and the Parcel constructor below reads none, so the two stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UserParamModel(Parcel in) {
    }

    public static final Creator<UserParamModel> CREATOR = new Creator<UserParamModel>() {
        @Override
        public UserParamModel createFromParcel(Parcel source) {
            return new UserParamModel(source);
        }

        @Override
        public UserParamModel[] newArray(int size) {
            return new UserParamModel[size];
        }
    };
}
