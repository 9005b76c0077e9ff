/*
 * Holds one paged search response for dynamic posts as plain public fields. A status envelope
 * wraps a ResultBean page, which holds paging counters and a list of RecordsBean posts; each post
 * nests beans for its author, circle, topic and a comment. Nothing here validates or derives
 * values. SearchDynamicPresenter receives this model from its search call, writes startColor into
 * the records that carry images or a video, and then passes the model to the view. Every class has
 * only a toString that concatenates its fields, and the presenter writes those strings to its log.
 */
package com.pet.cnn.ui.search.result.dynamic;

import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.widget.tag.TagModel;

import java.util.List;

/**
 * The presenter reads only result from this envelope. A null result, or a result whose records are
 * null or empty, makes it hand null to the view instead of this object.
 */
public class SearchDynamicModel {

    /**
     * success, message, code and timestamp are carried and printed, but SearchDynamicPresenter
     * decides nothing from them; its failure path is the subscriber's onError.
     */
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // String concatenation turns a null result into the text null. A non-null result prints
        // through ResultBean.toString and on down through every record, member, topic, circle and
        // comment, which is what the presenter logs after each search.
        return "SearchDynamicModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One page of results: paging counters beside the record list. The presenter reads only
     * records, so total, size, current, searchCount and pages are not used by it.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;

        public boolean searchCount;
        public int pages;
        /**
         * Null and empty are both treated as no results. Colors are handed out in list order, and
         * each record's value depends on every earlier media-bearing record back to page 1.
         */
        public List<RecordsBean> records;

        @Override
        public String toString() {
            // Prints records through List.toString, which calls RecordsBean.toString on each
            // element; a null list prints as null.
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
         * One post in the results. Most fields come from the response, startColor is also written
         * by the presenter, and videoProgress starts at 0.
         */
        public static class RecordsBean {

            public String id;
            /**
             * Unset int fields such as this stay 0 and unset booleans stay false, so here a 0 or
             * false can't be told apart from a value that was never set.
             */
            public int auditStatus;
            public String title;
            public String img;
            /**
             * The presenter tests video with TextUtils.isEmpty. Null or an empty string means no
             * video; any other text makes the record count as one color step, however many images
             * it has.
             */
            public String video;
            /**
             * Object-typed fields take whatever value the response supplies. Nothing in this class
             * casts them, and toString prints them through their own toString or as null.
             */
            public Object questionId;
            public String thumbnail;
            public String thumbnailCover;
            public String thumbnailGif;
            public int thumbHeight;
            public int thumbWidth;
            public int videoHeight;
            public int videoWidth;
            public String content;
            public int articleType;
            public int isEvent;
            public int isKnowledge;
            public int delFlag;
            public int duration;
            /**
             * memberId and circleId sit beside the member and circleModel objects; nothing here
             * checks that they agree with member.id or circleModel.id.
             */
            public String memberId;
            public String circleId;
            /**
             * Times are kept as the strings received; nothing here parses them.
             */
            public String createTime;
            public String updateTime;
            /**
             * The presenter's like and collect calls report through their callbacks. They don't
             * write back into isLiked, likedCount, isCollectionArticle or collectionCount.
             */
            public boolean isLiked;
            public CommentBean comment;
            public int likedCount;
            /**
             * Each count has a String twin whose name ends in Text. The two are independent
             * fields, so changing a count doesn't update its text.
             */
            public String likedCountText;
            public int articleShareCount;
            public String articleShareCountText;
            public boolean isCollectionArticle;
            public Object questionTag;
            public Object questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public Object answerStatus;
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
             * SearchDynamicPresenter.searchDynamic overwrites this on every record that has images
             * or a video, using the running color index carried across pages. Records with neither
             * keep the value they arrived with, which is 0 if none was set.
             */
            public int startColor;
            public CircleModelBean circleModel;
            public int totalCount;
            public String totalCountText;
            public int commentCount;
            public String commentCountText;
            /**
             * Starts at 0 for each new record. The presenter never reads or writes it, and
             * toString doesn't print it.
             */
            public int  videoProgress = 0;

            public String commentContent;
            /**
             * The presenter calls imgs.size() on every record before it looks at video, so each
             * record needs a list here, empty if it has no images. For a record without video,
             * this size is the color step it adds.
             */
            public List<ImgsBean> imgs;
            /**
             * Wildcard lists are only stored and printed; their element types are not fixed here.
             */
            public List<?> tags;
            public List<?> pets;
            public List<?> comments;
            public List<TagModel> productTags;

            @Override
            public String toString() {
                // Covers almost every field but leaves out thumbnailCover, thumbnailGif, isEvent
                // and videoProgress, so these never appear in the presenter's search log. A new
                // field shows up there only if it is also appended here.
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
                        ", comments=" + comments +
                        ", commentContent=" + commentContent +
                        ", productTags=" + productTags +
                        '}';
            }

            /**
             * The post's author. Most fields are Object, so any use beyond printing needs a cast
             * or String.valueOf. Only the names, account, avatar, area, remarks, sex,
             * followStatus, the boolean flags and the Text strings have fixed types.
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
                public boolean isEachFollow;
                /**
                 * A boxed Boolean, unlike the primitive isEachFollow and isFirst, so it can be
                 * null. Unboxing it straight into a boolean would then throw NullPointerException.
                 */
                public Boolean isPullBlack;
                public Object commentNoticeStatus;
                public Object likedNoticleStatus;
                public Object fansNoticleStatus;
                public Object is_read;
                public Object flId;
                public Object memberId;
                public Object constellationText;
                public int followStatus;
                public String followCountText;
                public String memberFollowCountText;
                public String fansCountText;

                @Override
                public String toString() {
                    // Prints every field in declaration order; Object fields that are null print
                    // as null.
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
                            ", remarks='" + remarks + '\'' +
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
             * The circle attached to a post, with its counts and their Text twins. childrenList is
             * a wildcard list that is only held and printed.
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
                public int followStatus;
                public int newCount;
                public String newCountText;
                public String commentCountText;
                public String discussCountText;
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
             * Only id and name have String type; every other topic field is Object and is only
             * carried and printed.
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
             * Almost every field is Object. Only the two Text strings and master have fixed types,
             * and master, being a primitive, reads false when unset.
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
                public boolean master;

                @Override
                public String toString() {
                    // Prints all fields. Concatenating a null Object yields the text null, so a
                    // partly empty comment still prints without throwing.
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
