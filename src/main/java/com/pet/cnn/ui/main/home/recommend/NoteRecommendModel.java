/*
 * Holds a paged server response of recommended notes: an envelope with a success flag, message,
 * code and timestamp wraps a ResultBean page whose records each carry author, pet, tag, image and
 * activity data. Each Parcelable class writes a chosen subset of its fields in writeToParcel and
 * reads the same subset back, in the same order, in its Parcel constructor, so the two lists must
 * always change together. Fields left out of a parcel, such as the nested result and records, come
 * back null, zero or false after unparcelling. RecordsBean also exposes itemType through
 * getItemType from MultiItemEntity.
 */
package com.pet.cnn.ui.main.home.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.pet.cnn.ui.circle.home.ImgsBean;
import com.recycler.baseholder.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope whose public fields are assigned directly; only the four scalar fields travel
 * through a Parcel, while toString also prints result.
 */
public class NoteRecommendModel implements Parcelable {

    public boolean success;
    public String message;
    public int code;
    /**
     * Page of records that exists only in memory: writeToParcel stops at the four envelope fields,
     * so a copy rebuilt from a Parcel has result == null.
     */
    public ResultBean result;
    public long timestamp;

    /**
     * No-argument constructor for code that builds the object and then assigns fields, separate
     * from the Parcel path below.
     */
    public NoteRecommendModel() {
    }

    // result is not written to the parcel
    protected NoteRecommendModel(Parcel in) {
        // success travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        this.success = in.readByte() != 0;
        // The read order message, code, timestamp must mirror writeToParcel exactly, since a
        // Parcel has no field names and a shifted read takes the bytes of a neighbouring value.
        this.message = in.readString();
        this.code = in.readInt();
        this.timestamp = in.readLong();
    }

    /**
     * Parcelable requires a public static CREATOR; it only forwards to the protected Parcel
     * constructor, so the read order lives in that constructor.
     */
    public static final Creator<NoteRecommendModel> CREATOR = new Creator<NoteRecommendModel>() {
        @Override
        public NoteRecommendModel createFromParcel(Parcel source) {
            return new NoteRecommendModel(source);
        }

        @Override
        public NoteRecommendModel[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null until filled.
            return new NoteRecommendModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes success, message, code, timestamp in that order; for example success=true and
        // code=200 write byte 1, the message string, int 200, then the long timestamp.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeInt(this.code);
        dest.writeLong(this.timestamp);
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for unset fields, and result is expanded through
        // ResultBean.toString, which in turn prints every record.
        return "NoteRecommendModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Pet attached to a record; it has only the Parcel constructor shown, and its Object-typed
     * name and petBreedName are not parceled, so they are null after unparcelling.
     */
    public static class PetsBean implements Parcelable {

        public Object name;
        public Object petBreedName;
        public String id;
        public String memberId;
        public String petBreedId;
        public String petname;
        public String avatar;
        public String img;
        public String birthday;
        public String arrivalTime;
        public int sterilization;
        public int sex;
        public int status;
        public String delFlag;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public String age;
        public int accompanyDays;

        /**
         * Reads eighteen fields in exactly the order writeToParcel writes them; adding a field to
         * one list but not the other shifts every later read, so for example a string slot would
         * be read as an int.
         */
        protected PetsBean(Parcel in) {
            this.id = in.readString();
            this.memberId = in.readString();
            this.petBreedId = in.readString();
            this.petname = in.readString();
            this.avatar = in.readString();
            this.img = in.readString();
            this.birthday = in.readString();
            this.arrivalTime = in.readString();
            // The three ints sit between the two string blocks, and that position is part of the
            // layout shared with writeToParcel.
            this.sterilization = in.readInt();
            this.sex = in.readInt();
            this.status = in.readInt();
            this.delFlag = in.readString();
            this.createBy = in.readString();
            this.createTime = in.readString();
            this.updateBy = in.readString();
            this.updateTime = in.readString();
            this.age = in.readString();
            // accompanyDays is the last value read and must stay the last value written.
            this.accompanyDays = in.readInt();
        }

        /**
         * Forwards to the protected constructor, which keeps the read order in one place.
         */
        public static final Creator<PetsBean> CREATOR = new Creator<PetsBean>() {
            @Override
            public PetsBean createFromParcel(Parcel source) {
                return new PetsBean(source);
            }

            @Override
            public PetsBean[] newArray(int size) {
                return new PetsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the constructor above: eight strings, three ints, six strings, then one
            // int.
            dest.writeString(this.id);
            dest.writeString(this.memberId);
            dest.writeString(this.petBreedId);
            dest.writeString(this.petname);
            dest.writeString(this.avatar);
            dest.writeString(this.img);
            dest.writeString(this.birthday);
            dest.writeString(this.arrivalTime);
            dest.writeInt(this.sterilization);
            dest.writeInt(this.sex);
            dest.writeInt(this.status);
            dest.writeString(this.delFlag);
            dest.writeString(this.createBy);
            dest.writeString(this.createTime);
            dest.writeString(this.updateBy);
            dest.writeString(this.updateTime);
            dest.writeString(this.age);
            dest.writeInt(this.accompanyDays);
        }
    }

    /**
     * Tag on a record; unlike the other nested classes it does not implement Parcelable, and
     * RecordsBean does not parcel its tags list, so tags never travel through a Parcel.
     */
    public static class TagsBean {

        public String id;
        public String name;
        public Object tagType;
        public Object remarks;
        public Object status;
        public Object sortOrder;
        public String delFlag;
        public Object isShow;
        public Object createBy;
        public Object createTime;
        public Object updateBy;
        public Object updateTime;
        public Object typeId;
        public Object typeName;
        /**
         * Plain boolean that starts false for every new instance unless something sets it.
         */
        public boolean select;

        @Override
        public String toString() {
            // Prints every field, including the Object-typed ones through their own toString or as
            // "null".
            return "TagsBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", tagType=" + tagType +
                    ", remarks=" + remarks +
                    ", status=" + status +
                    ", sortOrder=" + sortOrder +
                    ", delFlag='" + delFlag + '\'' +
                    ", isShow=" + isShow +
                    ", createBy=" + createBy +
                    ", createTime=" + createTime +
                    ", updateBy=" + updateBy +
                    ", updateTime=" + updateTime +
                    ", typeId=" + typeId +
                    ", typeName=" + typeName +
                    ", select=" + select +
                    '}';
        }

    }

    /**
     * Paging counters plus the list of records for one page; only the five counters are parceled.
     */
    public static class ResultBean implements Parcelable {

        /**
         * Forwards to the protected Parcel constructor; its place above the fields has no effect
         * on the layout.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public String toString() {
            // records is printed through List.toString, which calls RecordsBean.toString for each
            // entry, so the output grows with the page size.
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Not parceled, so it is null after unparcelling even when the sender's page held records.
         */
        public List<RecordsBean> records;

        // records are not written to the parcel
        protected ResultBean(Parcel in) {
            // Reads total, size, current, searchCount, pages in the same order writeToParcel
            // writes them.
            this.total = in.readInt();
            this.size = in.readInt();
            this.current = in.readInt();
            // searchCount uses the same one-byte encoding as the envelope's success flag.
            this.searchCount = in.readByte() != 0;
            this.pages = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the constructor: three ints, one byte, one int.
            dest.writeInt(this.total);
            dest.writeInt(this.size);
            dest.writeInt(this.current);
            dest.writeByte(this.searchCount ? (byte) 1 : (byte) 0);
            // pages is last on both sides; a new field must be added at the same point in both
            // methods.
            dest.writeInt(this.pages);
        }


        /**
         * One feed item, exposing itemType through getItemType; because itemType is parceled, the
         * value it carries survives a Parcel round trip while most nested objects do not.
         */
        public static class RecordsBean implements Parcelable, MultiItemEntity {

            /**
             * No-argument constructor for direct creation; the Parcel path uses the protected
             * constructor below.
             */
            public RecordsBean() {
            }

            /**
             * Starts at 0 until setItemType assigns it or the Parcel constructor reads it.
             */
            public int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Lets callers set the value later returned by getItemType.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String id;
            public String title;
            public String titleText;
            public String img;
            public String video;
            public Object questionId;
            public String content;
            public int articleType;
            public int isKnowledge;
            public Object delFlag;
            public String memberId;
            public String createTime;
            public Object updateTime;
            public boolean isLiked;
            public Object comment;
            public int commentCount;
            public int likedCount;
            public String likedCountText;
            public int articleShareCount;
            public boolean isCollectionArticle;
            public Object questionTag;
            public Object questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public Object answerStatus;
            /**
             * Author of the item; not parceled here, so it is null after unparcelling even though
             * MemberBean is itself Parcelable.
             */
            public MemberBean member;
            public Object article;
            public String text;
            public boolean isDateShow;
            public String thumbnail;
            public String thumbnailCover;
            public String thumbnailGif;
            public int thumbWidth;
            public int thumbHeight;
            public String thumbColor;
            /**
             * imgs, pets, comments and tags are none of them written to the parcel, so all four
             * lists are null after unparcelling.
             */
            public List<ImgsBean> imgs;
            public List<PetsBean> pets;
            public List<?> comments;
            public List<TagsBean> tags;
            public int auditStatus;
            /**
             * Not parceled by RecordsBean, so it is null after unparcelling even though
             * ActivityModel is itself Parcelable.
             */
            public ActivityModel activityModel;

            /**
             * Not written to the parcel, so a copy rebuilt from a Parcel always starts at false.
             */
            public boolean isLoaded = false;//是否点赞动画过

            /**
             * Not written to the parcel either, so it reads back as 0 after unparcelling.
             */
            public int isEvent = 0;//0隐藏公布答案，1显示公布答案


            /**
             * Made public so other code can call it; when the object supports cloning,
             * Object.clone makes a field-by-field copy, so lists and nested beans such as member,
             * imgs and tags are shared between the original and the copy.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            /**
             * Reads twenty-three fields in the order writeToParcel writes them; video, questionId,
             * member, article, thumbnailCover, thumbnailGif, the lists and activityModel are not
             * read and stay null.
             */
            protected RecordsBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.titleText = in.readString();
                this.img = in.readString();
                this.content = in.readString();
                this.articleType = in.readInt();
                this.isKnowledge = in.readInt();
                this.memberId = in.readString();
                this.createTime = in.readString();
                // isLiked, isCollectionArticle and isDateShow each use one byte, 1 for true and 0
                // for false.
                this.isLiked = in.readByte() != 0;
                this.commentCount = in.readInt();
                this.likedCount = in.readInt();
                this.likedCountText = in.readString();
                this.articleShareCount = in.readInt();
                this.isCollectionArticle = in.readByte() != 0;
                this.text = in.readString();
                this.isDateShow = in.readByte() != 0;
                this.thumbnail = in.readString();
                this.thumbWidth = in.readInt();
                this.thumbHeight = in.readInt();
                // itemType is read near the end, after thumbHeight and before auditStatus,
                // matching its place in writeToParcel.
                this.itemType = in.readInt();
                this.auditStatus = in.readInt();
                // thumbColor is the last value read and the last written; new fields should be
                // added after it on both sides.
                this.thumbColor = in.readString();
            }

            /**
             * Forwards to the protected constructor so both creation paths share one read order.
             */
            public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
                @Override
                public RecordsBean createFromParcel(Parcel source) {
                    return new RecordsBean(source);
                }

                @Override
                public RecordsBean[] newArray(int size) {
                    return new RecordsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Mirror of the Parcel constructor: any change here must be made at the same
                // position there, or every later field is read from the wrong bytes.
                dest.writeString(this.id);
                dest.writeString(this.title);
                dest.writeString(this.titleText);
                dest.writeString(this.img);
                dest.writeString(this.content);
                dest.writeInt(this.articleType);
                dest.writeInt(this.isKnowledge);
                dest.writeString(this.memberId);
                dest.writeString(this.createTime);
                // Booleans are written as bytes because the reader decodes them with readByte() !=
                // 0.
                dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
                dest.writeInt(this.commentCount);
                dest.writeInt(this.likedCount);
                dest.writeString(this.likedCountText);
                dest.writeInt(this.articleShareCount);
                dest.writeByte(this.isCollectionArticle ? (byte) 1 : (byte) 0);
                dest.writeString(this.text);
                dest.writeByte(this.isDateShow ? (byte) 1 : (byte) 0);
                dest.writeString(this.thumbnail);
                dest.writeInt(this.thumbWidth);
                dest.writeInt(this.thumbHeight);
                // Writing itemType keeps the value returned by getItemType after a round trip.
                dest.writeInt(this.itemType);
                dest.writeInt(this.auditStatus);
                dest.writeString(this.thumbColor);
            }

            @Override
            public String toString() {
                // Also prints fields that are never parceled, such as video, imgs, pets, tags and
                // activityModel, so output from an unparcelled copy shows them as null.
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", titleText='" + titleText + '\'' +
                        ", img='" + img + '\'' +
                        ", video='" + video + '\'' +
                        ", questionId=" + questionId +
                        ", content='" + content + '\'' +
                        ", articleType=" + articleType +
                        ", isKnowledge=" + isKnowledge +
                        ", delFlag=" + delFlag +
                        ", memberId='" + memberId + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateTime=" + updateTime +
                        ", isLiked=" + isLiked +
                        ", comment=" + comment +
                        ", commentCount=" + commentCount +
                        ", likedCount=" + likedCount +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", articleShareCount=" + articleShareCount +
                        ", isCollectionArticle=" + isCollectionArticle +
                        ", questionTag=" + questionTag +
                        ", questionContent=" + questionContent +
                        ", allAnswerCount=" + allAnswerCount +
                        ", likedType=" + likedType +
                        ", answerStatus=" + answerStatus +
                        ", member=" + member +
                        ", article=" + article +
                        ", text='" + text + '\'' +
                        ", isDateShow=" + isDateShow +
                        ", thumbnail='" + thumbnail + '\'' +
                        ", thumbWidth=" + thumbWidth +
                        ", thumbHeight=" + thumbHeight +
                        ", thumbColor='" + thumbColor + '\'' +
                        ", imgs=" + imgs +
                        ", pets=" + pets +
                        ", comments=" + comments +
                        ", tags=" + tags +
                        ", itemType=" + itemType +
                        ", auditStatus=" + auditStatus +
                        ", activityModel=" + activityModel +
                        '}';
            }
        }

        /**
         * Author data nested in a record; sixteen fields are parceled, while the Object-typed
         * fields, signature and likedCountText are not and come back null.
         */
        public static class MemberBean implements Parcelable {

            public String id;
            public String memberName;
            public Object realname;
            public String avatar;
            public String birthday;
            public int sex;
            public Object email;
            public Object phone;
            public String signature;
            public boolean isLocked;
            public int loginFailureCount;
            public String mobile;
            public int point;
            public String nickName;
            public String remarks;
            public Object memberRank;
            public Object isThirdLogin;
            public Object thirdCnnOpenId;
            public Object balance;
            public Object constellation;
            public Object personalityAutograph;
            public Object badge;
            public boolean status;
            public String createTime;
            public String updateTime;
            public boolean isFirst;
            public Object likedCount;
            public String likedCountText;
            public Object commentCount;
            public Object fansCount;
            public Object followCount;
            public Object feedCount;
            public Object gainLikedCount;
            public Object isEachFollow;
            public Object constellationText;
            public int followStatus;

            /**
             * Prints every field with its current value, expanding nothing beyond each field's own
             * toString.
             */
            @Override
            public String toString() {
                return "MemberBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", realname=" + realname +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email=" + email +
                        ", phone=" + phone +
                        ", signature='" + signature + '\'' +
                        ", isLocked=" + isLocked +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", nickName='" + remarks + '\'' +
                        ", memberRank=" + memberRank +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId=" + thirdCnnOpenId +
                        ", balance=" + balance +
                        ", constellation=" + constellation +
                        ", personalityAutograph=" + personalityAutograph +
                        ", badge=" + badge +
                        ", status=" + status +
                        ", createTime='" + createTime + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", isFirst=" + isFirst +
                        ", likedCount=" + likedCount +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", commentCount=" + commentCount +
                        ", fansCount=" + fansCount +
                        ", followCount=" + followCount +
                        ", feedCount=" + feedCount +
                        ", gainLikedCount=" + gainLikedCount +
                        ", isEachFollow=" + isEachFollow +
                        ", constellationText=" + constellationText +
                        ", followStatus=" + followStatus +
                        '}';
            }

            /**
             * Reads the sixteen parceled fields in the same order writeToParcel writes them.
             */
            protected MemberBean(Parcel in) {
                this.id = in.readString();
                this.memberName = in.readString();
                this.avatar = in.readString();
                this.birthday = in.readString();
                this.sex = in.readInt();
                // isLocked, status and isFirst each travel as one byte, where any non-zero value
                // reads back as true.
                this.isLocked = in.readByte() != 0;
                this.loginFailureCount = in.readInt();
                this.mobile = in.readString();
                this.point = in.readInt();
                this.nickName = in.readString();
                this.remarks = in.readString();
                this.status = in.readByte() != 0;
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.isFirst = in.readByte() != 0;
                // followStatus is the last value on both sides of the layout.
                this.followStatus = in.readInt();
            }

            /**
             * Forwards to the protected constructor; MemberBean has no other constructor shown.
             */
            public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
                @Override
                public MemberBean createFromParcel(Parcel source) {
                    return new MemberBean(source);
                }

                @Override
                public MemberBean[] newArray(int size) {
                    return new MemberBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Mirror of the Parcel constructor, with strings, ints and booleans interleaved
                // exactly as they are read there.
                dest.writeString(this.id);
                dest.writeString(this.memberName);
                dest.writeString(this.avatar);
                dest.writeString(this.birthday);
                dest.writeInt(this.sex);
                dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
                dest.writeInt(this.loginFailureCount);
                dest.writeString(this.mobile);
                dest.writeInt(this.point);
                dest.writeString(this.nickName);
                dest.writeString(this.remarks);
                dest.writeByte(this.status ? (byte) 1 : (byte) 0);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
                dest.writeInt(this.followStatus);
            }
        }

        /**
         * Activity card attached to a record; every field except isLogin is parceled, in an order
         * that differs from declaration order and must match between writeToParcel and the Parcel
         * constructor.
         */
        public static class ActivityModel implements Parcelable {
            /**
             * The one field not parceled, so it reads back as 0 after unparcelling.
             */
            public int isLogin;
            public String id;
            public String backgroundImg;/*背景图*/
            public String backgroundImgColor;/*背景色*/
            public String content;/*描述*/
            public int count;/*参与人数*/
            public String href;/*跳转h5地址*/
            public int position;/*原生跳转位置*/
            public String title;/*活动标题*/
            public int backgroundImgHeight;/*背景图高*/
            public int backgroundImgWidth;/*背景图宽*/
            public ArrayList<String> avatars;/*头像*/
            public String pathId;
            public int targetType;/*活动类型*/
            public int articleType;
            public String iconType;/*活动图标*/
            public String path;/*跳转小程序路径*/

            /**
             * The read order follows writeToParcel rather than field declaration: id, pathId,
             * iconType and path come first, then the background, text and count fields, then the
             * dimensions, and the list last.
             */
            protected ActivityModel(Parcel in) {
                this.id = in.readString();
                this.pathId = in.readString();
                this.iconType = in.readString();
                this.path = in.readString();
                this.backgroundImg = in.readString();
                this.backgroundImgColor = in.readString();
                this.content = in.readString();
                this.count = in.readInt();
                this.articleType = in.readInt();
                this.href = in.readString();
                this.position = in.readInt();
                this.targetType = in.readInt();
                this.title = in.readString();
                this.backgroundImgHeight = in.readInt();
                this.backgroundImgWidth = in.readInt();
                // Rebuilds the list from the data written by writeStringList, so avatars must stay
                // last on both sides.
                this.avatars = in.createStringArrayList();
            }

            @Override
            public int describeContents() {
                // 0 means no file descriptors are carried.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Mirror of the constructor; moving a write here without moving its read shifts
                // every later value.
                dest.writeString(this.id);
                dest.writeString(this.pathId);
                dest.writeString(this.iconType);
                dest.writeString(this.path);
                dest.writeString(this.backgroundImg);
                dest.writeString(this.backgroundImgColor);
                dest.writeString(this.content);
                dest.writeInt(this.count);
                dest.writeInt(this.articleType);
                dest.writeString(this.href);
                dest.writeInt(this.position);
                dest.writeInt(this.targetType);
                dest.writeString(this.title);
                dest.writeInt(this.backgroundImgHeight);
                dest.writeInt(this.backgroundImgWidth);
                // Written as a string list so the reader can rebuild an ArrayList with
                // createStringArrayList.
                dest.writeStringList(this.avatars);
            }

            /**
             * Forwards to the protected constructor; no other constructor is shown for
             * ActivityModel.
             */
            public static final Creator<ActivityModel> CREATOR = new Creator<ActivityModel>() {
                @Override
                public ActivityModel createFromParcel(Parcel source) {
                    return new ActivityModel(source);
                }

                @Override
                public ActivityModel[] newArray(int size) {
                    return new ActivityModel[size];
                }
            };

            @Override
            public String toString() {
                // Prints every field except isLogin and articleType.
                return "ActivityModel{" +
                        "id='" + id + '\'' +
                        ", backgroundImg='" + backgroundImg + '\'' +
                        ", backgroundImgColor='" + backgroundImgColor + '\'' +
                        ", content='" + content + '\'' +
                        ", count=" + count +
                        ", href='" + href + '\'' +
                        ", position=" + position +
                        ", title='" + title + '\'' +
                        ", backgroundImgHeight=" + backgroundImgHeight +
                        ", backgroundImgWidth=" + backgroundImgWidth +
                        ", avatars=" + avatars +
                        ", pathId='" + pathId + '\'' +
                        ", targetType=" + targetType +
                        ", iconType='" + iconType + '\'' +
                        ", path='" + path + '\'' +
                        '}';
            }
        }
    }

}
