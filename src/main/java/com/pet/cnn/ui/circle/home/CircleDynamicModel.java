/*
 * Public-field holder for a paged response of posts. The top level carries status fields and a
 * ResultBean; ResultBean carries paging counts and a list of RecordsBean. Each RecordsBean nests
 * author, topic, circle and comment data in the inner classes below. No class has logic beyond
 * toString, which builds a one-line dump for logging. Object-typed fields go through string
 * concatenation there, so a null prints as null.
 */
package com.pet.cnn.ui.circle.home;

import com.pet.cnn.widget.tag.TagModel;

import java.util.List;

/**
 * The outer fields match those of CircleDiscussModel: success, message, code, result and a long
 * timestamp.
 */
public class CircleDynamicModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SearchDynamicModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Page envelope with the same paging fields as CircleDiscussModel.ResultBean, but records
     * holds this file's RecordsBean, a different and much larger type.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Any number of entries is allowed. toString prints the list through List.toString, which
         * calls each RecordsBean.toString in turn.
         */
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        /**
         * One post with its media, text, counters, flags and nested data. Fields typed Object
         * accept any value and are never cast in this class, so a caller must check the runtime
         * type before using one.
         */
        public static class RecordsBean {

            public String id;
            public int auditStatus;
            public String title;
            public String img;
            public String video;
            /**
             * questionId and the other question fields are typed Object. A missing value stays
             * null, and toString prints it as null.
             */
            public Object questionId;
            public String thumbnail;
            public String thumbnailCover;
            public String thumbnailGif;
            public int startColor;
            /**
             * The thumbnail and video sizes are separate int pairs, and an int that is never
             * assigned stays 0. A ratio computed from them must guard against a zero width or
             * height.
             */
            public int thumbHeight;
            public int thumbWidth;
            public int videoHeight;
            public int videoWidth;
            public String content;
            public int articleType;
            /**
             * isKnowledge and delFlag are held as int, not boolean, so a test on them compares
             * against a number.
             */
            public int isKnowledge;
            public int delFlag;
            public int duration;
            public String memberId;
            public String circleId;
            public String createTime;
            public String updateTime;
            /**
             * isLiked and isCollectionArticle are primitive booleans, so they read false when
             * never set. MemberBean.isPullBlack, by contrast, is a Boolean and can be null.
             */
            public boolean isLiked;
            /**
             * comment holds a single CommentBean, while comments below is an untyped list;
             * toString prints both.
             */
            public CommentBean comment;
            /**
             * Each count is paired with a separate text field: likedCount with likedCountText,
             * articleShareCount with articleShareCountText, collectionCount with
             * collectionCountText, commentCount with commentCountText, and totalCount with
             * totalCountText. The two are independent, so updating the number leaves the text as
             * it was.
             */
            public int commentCount;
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
             * member uses the MemberBean declared in this class. In CircleDiscussModel, by
             * contrast, the member field is typed from CircleRecommendModel.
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
            /**
             * circleModel uses this class's CircleModelBean, whose parentId is an Object rather
             * than the String in CircleDiscussModel.CircleBean.
             */
            public CircleModelBean circleModel;
            public String commentCountText;
            public int totalCount;
            public String totalCountText;
            /**
             * imgs and productTags have concrete element types. tags, pets and comments are
             * List<?>, so their elements can only be read as Object.
             */
            public List<ImgsBean> imgs;
            public List<?> tags;
            public List<?> pets;
            public List<?> comments;
            /**
             * The only field here with an initializer. Every new instance starts at 0 until
             * something assigns it, and being a long it takes values beyond the int range.
             */
            public long videoProgress = 0;
            public String commentContent;
            /**
             * Elements are TagModel from the widget.tag package, the one type here taken from
             * outside this class.
             */
            public List<TagModel> productTags;

            @Override
            public String toString() {
                // Builds the string by concatenation. Nested beans and lists print through their
                // own toString, so a long imgs or comments list makes one long line.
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
                        ", commentCount=" + commentCount +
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
                        ", commentCountText='" + commentCountText + '\'' +
                        ", imgs=" + imgs +
                        ", tags=" + tags +
                        ", pets=" + pets +
                        ", comments=" + comments +
                        ", videoProgress=" + videoProgress +
                        ", commentContent=" + commentContent +
                        ", productTags=" + productTags +
                        '}';
            }

            /**
             * Full author profile. id, memberName, account, avatar, area, nickName and the count
             * texts are Strings. sex and followStatus are ints, isFirst is a boolean and
             * isPullBlack is a Boolean. Every other field is Object and is held as given, with no
             * conversion.
             */
            public static class MemberBean {

                public String id;
                public String memberName;
                public String account;
                public Object growthScore;
                public Object realname;
                public String avatar;
                public Object birthday;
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
                /**
                 * nickName and avatar are Strings here, as in the member type that
                 * CircleDiscussAdapter reads, but this class is a separate type and cannot be
                 * passed where that one is expected.
                 */
                public String nickName;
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
                /**
                 * The counts in this class are Object, not int, so their runtime type depends on
                 * what was assigned. Only the matching text fields are Strings.
                 */
                public Object likedCount;
                public Object commentCount;
                public Object fansCount;
                public Object memberFollowCount;
                public Object followCount;
                public Object feedCount;
                public Object gainLikedCount;
                public String likedCountText;
                public Object isEachFollow;
                /**
                 * A boxed Boolean can be null, and unboxing a null in a condition throws
                 * NullPointerException. Boolean.TRUE.equals(isPullBlack) reads null as false.
                 */
                public Boolean isPullBlack;
                public Object commentNoticeStatus;
                public Object likedNoticleStatus;
                public Object fansNoticleStatus;
                public Object is_read;
                public Object flId;
                public Object memberId;
                public Object constellationText;
                /**
                 * An int, unlike the Object fields around it, so it reads 0 when unset rather than
                 * null.
                 */
                public int followStatus;
                public String followCountText;
                public String memberFollowCountText;
                public String fansCountText;

                @Override
                public String toString() {
                    // Strings get quotes in the output and Object fields do not, so a quoted value
                    // is a String field and an unquoted one may be any type.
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
             * Topic attached to a post. id and name are Strings; every other field is Object,
             * including parentId and the flags.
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
                    // Prints every field of the topic in declaration order. An Object field prints
                    // through its own toString, or as null.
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
             * Circle of a post. parentId is Object here, and there are memberCount, newCount and
             * joinCreateTime fields that CircleDiscussModel.CircleBean lacks.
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
                /**
                 * memberCount, newCount, commentCount and discussCount are ints with separate text
                 * fields beside them, which must be kept in step by whoever assigns them.
                 */
                public int memberCount;
                public String memberCountText;
                public int followStatus;
                public int newCount;
                public String newCountText;
                public String commentCountText;
                public String discussCountText;
                /**
                 * An untyped list, so its elements can only be read as Object.
                 */
                public List<?> childrenList;

                @Override
                public String toString() {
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

            /**
             * Comment attached to a post. Every field is Object except likedCountText and
             * commentCountText, which are Strings, and master, which is a primitive boolean that
             * reads false when unset.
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
                /**
                 * member is an Object here, not a MemberBean, so author data on a comment must be
                 * cast or converted before use.
                 */
                public Object member;
                public Object replyCount;
                public Object avatar;
                public Object nickName;
                public Object commentCount;
                public String likedCountText;
                public String commentCountText;
                public boolean master;

                @Override
                public String toString() {
                    // id and the other Object fields print without quotes; only the two String
                    // fields are wrapped in them.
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
        }
    }
}
