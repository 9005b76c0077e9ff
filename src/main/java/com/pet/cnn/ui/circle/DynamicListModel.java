/*
 * Holds a paged list of feed records as plain objects with public fields. ResultBean carries the
 * page counters and the list, and each RecordsBean nests topic, member, comment and circle
 * objects. The only behaviour is getItemType, which exposes itemType through MultiItemEntity so a
 * multi-type list can tell records apart, plus toString methods that render fields as text. Many
 * fields are typed Object, so any value fits in them, and callers must check or cast before
 * treating one as a number or string.
 */
package com.pet.cnn.ui.circle;

import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.widget.tag.TagModel;
import com.recycler.baseholder.entity.MultiItemEntity;

import java.util.List;

/**
 * Fields that nothing assigns keep Java defaults: success false, code 0, timestamp 0, and message
 * and result null. Callers should therefore check result for null before reading its records.
 */
public class DynamicListModel {
    public boolean success;
    public String message;
    /**
     * An absent code reads as 0, which can't be told apart from a real 0.
     */
    public int code;
    public ResultBean result;
    /**
     * Held as a long, so values above 2147483647 fit without overflow.
     */
    public long timestamp;

    @Override
    public String toString() {
        // The printed label is SearchDynamicModel, so log lines for this type carry that name.
        return "SearchDynamicModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The int counters default to 0 and records to null when unset, so a null check must come
     * before iterating the list.
     */
    public static class ResultBean {
        public int total;
        public int size;
        public int recordType;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * When this list is printed, List.toString calls each RecordsBean's toString, so logging
         * one page writes out every record's fields.
         */
        public List<RecordsBean> records;

        @Override
        public String toString() {
            // A null field prints as the text null, because string concatenation turns a null
            // reference into "null".
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", recordType=" + recordType +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        /**
         * Implements MultiItemEntity so an adapter can ask each record for its type. getItemType
         * reads only itemType.
         */
        public static class RecordsBean implements MultiItemEntity {
            public String id;
            public int auditStatus;
            public String title;
            public String img;
            public String video;
            /**
             * Object fields such as this one take whatever value is stored, so reading one as a
             * String or number needs an instanceof check or cast.
             */
            public Object questionId;
            public String thumbnail;
            /**
             * Declared as an int, though toString prints it inside single quotes, e.g.
             * startColor='0'.
             */
            public int startColor;
            /**
             * These four sizes default to 0 when unset, so integer division by a width or height
             * of 0 would throw ArithmeticException.
             */
            public int thumbHeight;
            public int thumbWidth;
            public int videoHeight;
            public int videoWidth;
            public String content;
            public int articleType;
            public int isKnowledge;
            public int delFlag;
            public int duration;
            public String memberId;
            public String circleId;
            public String createTime;
            public String updateTime;
            /**
             * Booleans here default to false, so an unset isLiked reads the same as an explicit
             * false.
             */
            public boolean isLiked;
            public CommentBean comment;
            /**
             * Counts come in pairs: an int and a String text form, e.g. likedCount and
             * likedCountText. Nothing in this class keeps the two in step, so code that changes
             * one must change the other itself.
             */
            public int likedCount;
            public String likedCountText;
            public int articleShareCount;
            public String articleShareCountText;
            public boolean isCollectionArticle;
            public Object questionTag;
            public Object questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public Object answerStatus;
            /**
             * Nested objects such as member, topic, comment and circleModel stay null unless
             * assigned, so each must be checked before its fields are read.
             */
            public MemberBean member;
            public Object article;
            public String text;
            public boolean isDateShow;
            public Object thumbColor;
            public String titleText;
            public String contentText;
            public Object answerThumbnailType;
            public TopicBean topic;
            public Object activityModel;
            public int collectionCount;
            public String collectionCountText;
            public CircleModelBean circleModel;
            public int totalCount;
            public String totalCountText;
            public int commentCount;
            public String commentCountText;
            /**
             * Stays null when unset rather than empty, so a size() call needs a null check first.
             */
            public List<ImgsBean> imgs;
            /**
             * These wildcard lists can be read as Object elements, but the compiler lets nothing
             * except null be added to them.
             */
            public List<?> tags;
            public List<?> pets;
            public String todoId;
            public List<?> comments;
            public List<TagModel> productTags;
            public String commentContent;
            /**
             * An int flag, defaulting to 0 when unset.
             */
            public int isPrivate;
            public String publishTime;
            public int pv;
            public String recordDay;
            public String recordTime;
            public String recordYear;

            /**
             * Fields from here on carry initializers, so if nothing assigns them videoProgress and
             * isEvent read 0 and itemType reads 1.
             */
            public int videoProgress = 0;
            /**
             * Every record that nothing reassigns reports item type 1, so records meant for
             * another type must have this set before they are handed to a multi-type list.
             */
            public int itemType = 1;
            public int isEvent = 0;
            public String thumbnailGif;
            public String thumbnailCover;

            @Override
            public int getItemType() {
                // Returns the field as it is, so a later assignment to itemType changes the type
                // reported from then on.
                return itemType;
            }

            @Override
            public String toString() {
                // Output covers the fields up to productTags. commentContent, isPrivate,
                // publishTime, pv, the record* strings, videoProgress, itemType, isEvent,
                // thumbnailGif and thumbnailCover are left out. Nested member, comment, topic and
                // circleModel are printed through their own toString, or as null.
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", auditStatus=" + auditStatus +
                        ", title='" + title + '\'' +
                        ", img='" + img + '\'' +
                        ", video=" + video +
                        ", questionId=" + questionId +
                        ", thumbnail='" + thumbnail + '\'' +
                        ", startColor='" + startColor + '\'' +
                        ", thumbHeight=" + thumbHeight +
                        ", thumbWidth=" + thumbWidth +
                        ", videoHeight=" + videoHeight +
                        ", videoWidth=" + videoWidth +
                        ", content=" + content +
                        ", articleType=" + articleType +
                        ", isKnowledge=" + isKnowledge +
                        ", delFlag=" + delFlag +
                        ", duration=" + duration +
                        ", memberId='" + memberId + '\'' +
                        ", circleId='" + circleId + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", isLiked=" + isLiked +
                        ", comment=" + comment +
                        ", likedCount=" + likedCount +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", articleShareCount=" + articleShareCount +
                        ", articleShareCountText=" + articleShareCountText +
                        ", isCollectionArticle=" + isCollectionArticle +
                        ", questionTag=" + questionTag +
                        ", questionContent=" + questionContent +
                        ", allAnswerCount=" + allAnswerCount +
                        ", likedType=" + likedType +
                        ", answerStatus=" + answerStatus +
                        ", member=" + member +
                        ", article=" + article +
                        ", text=" + text +
                        ", isDateShow=" + isDateShow +
                        ", thumbColor=" + thumbColor +
                        ", titleText='" + titleText + '\'' +
                        ", contentText=" + contentText +
                        ", answerThumbnailType=" + answerThumbnailType +
                        ", topic=" + topic +
                        ", activityModel=" + activityModel +
                        ", collectionCount=" + collectionCount +
                        ", collectionCountText=" + collectionCountText +
                        ", circleModel=" + circleModel +
                        ", totalCount=" + totalCount +
                        ", totalCountText=" + totalCountText +
                        ", commentCount=" + commentCount +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", imgs=" + imgs +
                        ", tags=" + tags +
                        ", pets=" + pets +
                        ", todoId=" + todoId +
                        ", comments=" + comments +
                        ", productTags=" + productTags +
                        '}';
            }

            /**
             * Only id and name have a fixed type (String). Every other field is Object.
             */
            public static class TopicBean {
                public String id;
                public Object parentId;
                public String name;
                public Object description;
                public Object icon;
                public Object topicType;
                public Object createTime;
                public Object updateTime;
                public Object delFlag;
                public Object isShelves;
                public Object isKnowledge;

                @Override
                public String toString() {
                    // Prints every field, and Object fields use their own toString or null.
                    return "TopicBean{" +
                            "id='" + id + '\'' +
                            ", parentId=" + parentId +
                            ", name='" + name + '\'' +
                            ", description=" + description +
                            ", icon=" + icon +
                            ", topicType=" + topicType +
                            ", createTime=" + createTime +
                            ", updateTime=" + updateTime +
                            ", delFlag=" + delFlag +
                            ", isShelves=" + isShelves +
                            ", isKnowledge=" + isKnowledge +
                            '}';
                }
            }

            /**
             * Mixes typed fields with many Object ones. Counts such as fansCount, followCount and
             * memberFollowCount are Object, while their text forms fansCountText, followCountText
             * and memberFollowCountText are String.
             */
            public static class MemberBean {
                public String id;
                public String memberName;
                public String account;
                public Object growthScore;
                public Object realname;
                public String avatar;
                public Object birthday;
                /**
                 * An int defaulting to 0 when unset, so an unset value reads the same as a stored
                 * 0.
                 */
                public int sex;
                public Object email;
                public Object phone;
                public Object signature;
                public Object isLocked;
                public Object isCreator;
                public Object isUpgrade;
                public Object loginFailureCount;
                public Object mobile;
                public String area;
                public Object point;
                public String nickName;
                public String remarks;
                public Object memberRank;
                public Object hasPassword;
                public Object isThirdLogin;
                public Object thirdCnnOpenId;
                public Object balance;
                public Object constellation;
                public Object personalityAutograph;
                public Object badge;
                public Object status;
                public Object createTime;
                public Object updateTime;
                public boolean isFirst;
                public Object likedCount;
                public Object commentCount;
                public Object fansCount;
                public Object memberFollowCount;
                public Object followCount;
                public Object feedCount;
                public Object gainLikedCount;
                public String likedCountText;
                public Object isEachFollow;
                public Object isPullBlack;
                public Object commentNoticeStatus;
                public Object likedNoticleStatus;
                public Object fansNoticleStatus;
                public Object is_read;
                public Object flId;
                public Object memberId;
                public Object constellationText;
                /**
                 * An int flag defaulting to 0; CircleModelBean has its own followStatus field,
                 * separate from this one.
                 */
                public int followStatus;
                public String followCountText;
                public String memberFollowCountText;
                public String fansCountText;

                @Override
                public String toString() {
                    // remarks is printed right after nickName under the same nickName key, so the
                    // output shows two nickName entries and the second holds remarks.
                    return "MemberBean{" +
                            "id='" + id + '\'' +
                            ", memberName='" + memberName + '\'' +
                            ", account='" + account + '\'' +
                            ", growthScore=" + growthScore +
                            ", realname=" + realname +
                            ", avatar='" + avatar + '\'' +
                            ", birthday=" + birthday +
                            ", sex=" + sex +
                            ", email=" + email +
                            ", phone=" + phone +
                            ", signature=" + signature +
                            ", isLocked=" + isLocked +
                            ", isCreator=" + isCreator +
                            ", isUpgrade=" + isUpgrade +
                            ", loginFailureCount=" + loginFailureCount +
                            ", mobile=" + mobile +
                            ", area='" + area + '\'' +
                            ", point=" + point +
                            ", nickName='" + nickName + '\'' +
                            ", nickName='" + remarks + '\'' +
                            ", memberRank=" + memberRank +
                            ", hasPassword=" + hasPassword +
                            ", isThirdLogin=" + isThirdLogin +
                            ", thirdCnnOpenId=" + thirdCnnOpenId +
                            ", balance=" + balance +
                            ", constellation=" + constellation +
                            ", personalityAutograph=" + personalityAutograph +
                            ", badge=" + badge +
                            ", status=" + status +
                            ", createTime=" + createTime +
                            ", updateTime=" + updateTime +
                            ", isFirst=" + isFirst +
                            ", likedCount=" + likedCount +
                            ", commentCount=" + commentCount +
                            ", fansCount=" + fansCount +
                            ", memberFollowCount=" + memberFollowCount +
                            ", followCount=" + followCount +
                            ", feedCount=" + feedCount +
                            ", gainLikedCount=" + gainLikedCount +
                            ", likedCountText='" + likedCountText + '\'' +
                            ", isEachFollow=" + isEachFollow +
                            ", isPullBlack=" + isPullBlack +
                            ", commentNoticeStatus=" + commentNoticeStatus +
                            ", likedNoticleStatus=" + likedNoticleStatus +
                            ", fansNoticleStatus=" + fansNoticleStatus +
                            ", is_read=" + is_read +
                            ", flId=" + flId +
                            ", memberId=" + memberId +
                            ", constellationText=" + constellationText +
                            ", followStatus=" + followStatus +
                            ", followCountText='" + followCountText + '\'' +
                            ", memberFollowCountText='" + memberFollowCountText + '\'' +
                            ", fansCountText='" + fansCountText + '\'' +
                            '}';
                }
            }

            /**
             * Every field except likedCountText, commentCountText and master is Object, so counts
             * and ids here must be cast before use.
             */
            public static class CommentBean {
                public Object id;
                public Object memberId;
                public Object articleId;
                public Object content;
                public Object liked;
                public Object isRead;
                public Object createBy;
                public Object createTime;
                public Object updateBy;
                public Object updateTime;
                public Object delFlag;
                public Object isLiked;
                public Object reply;
                public Object member;
                public Object replyCount;
                public Object avatar;
                public Object nickName;
                public Object commentCount;
                public String likedCountText;
                public String commentCountText;
                /**
                 * Defaults to false when unset.
                 */
                public boolean master;

                @Override
                public String toString() {
                    // Prints all of the fields in declaration order.
                    return "CommentBean{" +
                            "id=" + id +
                            ", memberId=" + memberId +
                            ", articleId=" + articleId +
                            ", content=" + content +
                            ", liked=" + liked +
                            ", isRead=" + isRead +
                            ", createBy=" + createBy +
                            ", createTime=" + createTime +
                            ", updateBy=" + updateBy +
                            ", updateTime=" + updateTime +
                            ", delFlag=" + delFlag +
                            ", isLiked=" + isLiked +
                            ", reply=" + reply +
                            ", member=" + member +
                            ", replyCount=" + replyCount +
                            ", avatar=" + avatar +
                            ", nickName=" + nickName +
                            ", commentCount=" + commentCount +
                            ", likedCountText='" + likedCountText + '\'' +
                            ", commentCountText='" + commentCountText + '\'' +
                            ", master=" + master +
                            '}';
                }
            }

            /**
             * Unlike TopicBean and CommentBean, counts here are ints paired with String text
             * forms: discussCount and discussCountText, commentCount and commentCountText,
             * memberCount and memberCountText, newCount and newCountText.
             */
            public static class CircleModelBean {
                public String id;
                public String circleImg;
                public String name;
                public Object parentId;
                public Object description;
                public Object joinCreateTime;
                public int discussCount;
                public int commentCount;
                public int memberCount;
                public String memberCountText;
                /**
                 * An int defaulting to 0 when unset, held apart from the followStatus in
                 * MemberBean.
                 */
                public int followStatus;
                public int newCount;
                public String newCountText;
                public String commentCountText;
                public String discussCountText;
                /**
                 * A wildcard list, so its elements can only be read as Object, and it stays null
                 * when unset.
                 */
                public List<?> childrenList;

                @Override
                public String toString() {
                    // Prints all of the fields, with childrenList shown through the list's own
                    // toString.
                    return "CircleModelBean{" +
                            "id='" + id + '\'' +
                            ", circleImg='" + circleImg + '\'' +
                            ", name='" + name + '\'' +
                            ", parentId=" + parentId +
                            ", description=" + description +
                            ", joinCreateTime=" + joinCreateTime +
                            ", discussCount=" + discussCount +
                            ", commentCount=" + commentCount +
                            ", memberCount=" + memberCount +
                            ", memberCountText='" + memberCountText + '\'' +
                            ", followStatus=" + followStatus +
                            ", newCount=" + newCount +
                            ", newCountText='" + newCountText + '\'' +
                            ", commentCountText='" + commentCountText + '\'' +
                            ", discussCountText='" + discussCountText + '\'' +
                            ", childrenList=" + childrenList +
                            '}';
                }
            }
        }
    }
}
