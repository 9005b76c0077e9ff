/*
 * Holds the detail of one note as plain public fields, with no logic beyond text rendering. The
 * outer NoteDetailModel wraps a ResultBean, which in turn nests a MemberBean, a TopicBean and a
 * CircleModelBean, plus lists of CommentModel, TagModel and ImgsBean from other packages. There
 * are no constructors, setters or validation, so whatever code creates these objects assigns the
 * fields directly. Each class's toString builds one line of text, and the outer one reaches the
 * nested ones through string concatenation.
 */
package com.pet.cnn.ui.detail;

import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.widget.tag.TagModel;

import java.util.List;

/**
 * Top-level wrapper: the status fields sit beside the payload in result, and nothing here checks
 * that they agree with each other.
 */
public  class NoteDetailModel {

    /**
     * Primitive fields such as success, code and timestamp are never null; if nothing assigns them
     * they keep Java's defaults of false and 0, which cannot be told apart from an explicit false
     * or 0.
     */
    public boolean success;
    public String message;
    public int code;
    /**
     * Null unless assigned; callers must check it before reading nested fields, because nothing
     * here creates a ResultBean.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // Concatenation turns a null result into the text null, and a non-null one into the output
        // of ResultBean.toString, so the whole tree prints in one call; for example success true,
        // message "ok", code 200, no result and timestamp 0 give NoteDetailModel{success=true,
        // message='ok', code=200, result=null, timestamp=0}.
        return "NoteDetailModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer NoteDetailModel instance. It carries
     * the note's own values together with its author (member), topic, circle and attached lists.
     */
    public static class ResultBean {

        public String id;
        public int auditStatus;
        public String title;
        public String img;
        /**
         * Fields declared as Object take whatever value is assigned; any reader must check the
         * runtime type before casting, and toString prints them through their own toString or as
         * null.
         */
        public Object video;
        public Object questionId;
        public String thumbnail;
        public Object thumbnailGif;
        public Object thumbnailCover;
        /**
         * Flags such as isGif, isLiked and isCollectionArticle are primitive booleans, while
         * integer flags such as isKnowledge, delFlag and isPrivate are ints; nothing here limits
         * those ints to 0 or 1.
         */
        public boolean isGif;
        public int thumbHeight;
        public int thumbWidth;
        public int videoHeight;
        public int videoWidth;
        public String content;
        public int articleType;
        public int isKnowledge;
        public int delFlag;
        public String memberId;
        public String circleId;
        public String createTime;
        public String updateTime;
        public boolean isLiked;
        /**
         * Each count has a separate text companion, such as commentCount and commentCountText; the
         * two are independent fields and nothing in this class keeps them in step.
         */
        public int commentCount;
        public int totalCount;
        public int isPrivate;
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
         * Author details; null unless assigned, and printed through MemberBean.toString inside
         * this object's text.
         */
        public MemberBean member;
        public Object article;
        public String text;
        public boolean isDateShow;
        public Object thumbColor;
        public Object titleText;
        public Object contentText;
        public Object answerThumbnailType;
        public TopicBean topic;
        public boolean titleHasTag;
        public Object activityModel;
        public CircleModelBean circleModel;
        public int collectionCount;
        public int duration;
        public String releaseTime;
        public String publishTime;
        public Object hasLongImage;
        public String totalCountText;
        public String collectionCountText;
        public String commentCountText;
        public String thumbnailFrame;
        public int extraType;
        public int isEvent;

        /**
         * Wildcard lists accept any element type, so readers get plain Object elements and must
         * cast them themselves.
         */
        public List<?> tags;
        public List<?> pets;
        /**
         * Comments and product tags reuse model classes from other packages; a null list and an
         * empty list are both possible and print differently, as null and as [].
         */
        public List<CommentModel> comments;
        public List<TagModel> productTags;

        /**
         * Image entries of the note, reusing ImgsBean.
         */
        public List<ImgsBean> imgs;

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and other fields are not, so a null
            // String prints as 'null' while a null Object field prints as null. Nested beans and
            // lists are expanded through their own toString, so this text can get long for notes
            // with many comments or images.
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", auditStatus=" + auditStatus +
                    ", title='" + title + '\'' +
                    ", img='" + img + '\'' +
                    ", video=" + video +
                    ", questionId=" + questionId +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", thumbnailGif=" + thumbnailGif +
                    ", thumbnailCover=" + thumbnailCover +
                    ", isGif=" + isGif +
                    ", thumbHeight=" + thumbHeight +
                    ", thumbWidth=" + thumbWidth +
                    ", videoHeight=" + videoHeight +
                    ", videoWidth=" + videoWidth +
                    ", content='" + content + '\'' +
                    ", articleType=" + articleType +
                    ", isKnowledge=" + isKnowledge +
                    ", delFlag=" + delFlag +
                    ", memberId='" + memberId + '\'' +
                    ", circleId='" + circleId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", isLiked=" + isLiked +
                    ", commentCount=" + commentCount +
                    ", totalCount=" + totalCount +
                    ", isPrivate=" + isPrivate +
                    ", likedCount=" + likedCount +
                    ", likedCountText='" + likedCountText + '\'' +
                    ", articleShareCount=" + articleShareCount +
                    ", articleShareCountText='" + articleShareCountText + '\'' +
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
                    ", thumbColor=" + thumbColor +
                    ", titleText=" + titleText +
                    ", contentText=" + contentText +
                    ", answerThumbnailType=" + answerThumbnailType +
                    ", topic=" + topic +
                    ", titleHasTag=" + titleHasTag +
                    ", activityModel=" + activityModel +
                    ", circleModel=" + circleModel +
                    ", collectionCount=" + collectionCount +
                    ", duration=" + duration +
                    ", releaseTime='" + releaseTime + '\'' +
                    ", hasLongImage=" + hasLongImage +
                    ", totalCountText='" + totalCountText + '\'' +
                    ", collectionCountText='" + collectionCountText + '\'' +
                    ", commentCountText='" + commentCountText + '\'' +
                    ", thumbnailFrame='" + thumbnailFrame + '\'' +
                    ", imgs=" + imgs +
                    ", tags=" + tags +
                    ", pets=" + pets +
                    ", comments=" + comments +
                    ", productTags=" + productTags +
                    '}';
        }

        /**
         * Author of the note. Most fields are Object, so any value fits; the typed ones are id,
         * names, account, avatar, sex, area, remarks, the count texts, followStatus and the two
         * follow flags.
         */
        public static class MemberBean {
            public Object reportHandleType;
            public String id;
            public String memberName;
            public String account;
            public Object growthScore;
            public Object realname;
            public String avatar;
            public Object birthday;
            /**
             * Plain int with default 0; nothing here restricts which values are allowed.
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
            public Object delFlag;
            public Object point;
            public String nickName;
            public String remarks;
            public Object memberRank;
            public Object hasPassword;
            public Object isThirdLogin;
            public Object balance;
            public Object constellation;
            public Object personalityAutograph;
            public Object badge;
            public Object status;
            public Object createTime;
            public Object updateTime;
            /**
             * Primitive booleans such as isFirst and isEachFollow default to false when never set.
             */
            public boolean isFirst;
            public Object likedCount;
            public Object commentCount;
            public Object fansCount;
            public Object memberFollowCount;
            public Object followCount;
            public Object feedCount;
            public Object gainLikedCount;
            public String likedCountText;
            public boolean isEachFollow;
            /**
             * Boxed Boolean, so it can be null as well as true or false; unboxing it into a
             * boolean while it is null throws a NullPointerException, so readers should test for
             * null first.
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
             * Int default 0; the meaning of each value is decided by the code that reads it, not
             * here.
             */
            public int followStatus;
            public String followCountText;
            public String memberFollowCountText;
            public String fansCountText;
            public String thirdCnnOpenId;

            @Override
            public String toString() {
                // Builds the member's line in the same style as ResultBean: quoted String fields,
                // unquoted Object and primitive fields. A null Object field prints as null.
                return "MemberBean{" +
                        "reportHandleType=" + reportHandleType +
                        ", id='" + id + '\'' +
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
                        ", delFlag=" + delFlag +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", nickName='" + remarks + '\'' +
                        ", memberRank=" + memberRank +
                        ", hasPassword=" + hasPassword +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId='" + thirdCnnOpenId + '\'' +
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
         * Topic attached to the note; only id and name are typed as String, and the rest are
         * Object.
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
                // The output starts with the label Topic rather than the class name, so log
                // searches should look for that label.
                return "Topic{" +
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
         * Circle the note belongs to, with counts, their text forms and follow state.
         */
        public static class CircleModelBean {

            public String id;
            public String circleImg;
            public String name;
            public Object parentId;
            public Object description;
            public Object joinCreateTime;
            /**
             * Counts are ints that default to 0 when never set, each beside a separate text field
             * that is not derived from it.
             */
            public int discussCount;
            public int commentCount;
            public int memberCount;
            public String memberCountText;
            public int followStatus;
            public int newCount;
            public String newCountText;
            public String commentCountText;
            public String discussCountText;
            /**
             * Wildcard list; its elements are printed through their own toString.
             */
            public List<?> childrenList;

            /**
             * Boxed like the member's flag of the same name, so null is possible and unboxing it
             * while null throws.
             */
            public Boolean isPullBlack;

            @Override
            public String toString() {
                // Prints the circle's fields in declaration order up to childrenList, using the
                // same quoting rule as the other beans.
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
