/*
 * Holds one paged response of answer records as public fields, with no logic beyond toString. The
 * outer envelope carries success, message, code, a ResultBean and a timestamp. ResultBean adds
 * page counters and the record list, and each RecordsBean describes one entry, nesting a
 * MemberBean for its author and a CommentBean. Many fields are typed Object, so they keep whatever
 * value is supplied without conversion. AllAnswerAdapter reads member, questionContent, text,
 * thumbnail, answerThumbnailType, likedCountText, commentCount and createTime from each record.
 */
package com.pet.cnn.ui.knowledge.issue;

import java.util.List;

/**
 * 返回所有问题信息
 **/
public class AllIssueModel {

    /**
     * Fields left unset keep Java defaults: false, 0 or null.
     */
    public boolean success;
    public String message;
    public int code;
    /**
     * Null when no result was filled; toString then prints result=null.
     */
    public ResultBean result;
    public long timestamp;

    /**
     * String fields are wrapped in single quotes and the others are not, so a null message prints
     * as message='null'.
     */
    @Override
    public String toString() {
        return "AllIssueModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging block of the response: counters plus the records of the current page.
     */
    public static class ResultBean {

        /**
         * These counters are plain ints and default to 0 when not filled.
         */
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Element type matches the list AllAnswerAdapter takes as its data; may be null, in which
         * case toString prints records=null.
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
         * One entry of the page. Most descriptive fields are Object and keep raw values; the typed
         * ones are strings, ints, a boolean, lists and the nested beans.
         */
        public static class RecordsBean {

            public String id;
            public String title;
            public Object uninterested;
            public Object columns;
            public Object source;
            public Object author;
            public Object attribute;
            public Object img;
            public Object video;
            /**
             * Passed straight to Glide's load in both thumbnail layouts, so its runtime type
             * decides how Glide resolves it.
             */
            public Object thumbnail;
            public Object thumbHeight;
            public Object thumbWidth;
            public Object keyword;
            public String questionId;
            public Object showtime;
            public Object flagIndex;
            public Object describes;
            public Object remarks;
            public String content;
            public int articleType;
            public Object status;
            public int isKnowledge;
            public int timeScore;
            public Object contentScore;
            public int score;
            public int delFlag;
            public Object petId;
            public Object topicId;
            public String memberId;
            public int auditStatus;
            public String createBy;
            public String auditTime;
            /**
             * Shown through DateTimeUtil.formatKnowledgeFriendly only when likedCountText is "0"
             * and commentCount is 0.
             */
            public String createTime;
            public String updateBy;
            public String updateTime;
            public Object avatar;
            public Object sex;
            public Object nickName;
            public Object signature;
            public Object isLiked;
            public CommentBean comment;
            /**
             * Together with likedCountText this picks the footer: 0 here plus "0" there shows the
             * time; otherwise the comment label is built from this int, e.g. 3 gives "3评论".
             */
            public int commentCount;
            public Object likedCount;
            /**
             * Compared with "0" and followed by "赞同" in the adapter, so it must be non-null for
             * any bound record; e.g. "12" shows "12赞同".
             */
            public String likedCountText;
            public String commentCountText;
            public Object hasNextAnswer;
            public Object articleShareCount;
            public Object isCollectionArticle;
            public Object questionTag;
            /**
             * Question text used as the row title; null or empty leaves the title unchanged.
             */
            public String questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public int answerStatus;
            /**
             * Author of the entry; when null, the row keeps its previous avatar and name.
             */
            public MemberBean member;
            public Object article;
            /**
             * Empty or null selects the big-thumbnail layout; any text selects the small thumbnail
             * shown beside the text.
             */
            public String text;
            public Object releaseTime;
            public boolean isDateShow;
            /**
             * Read as 0, 1 or 2 and defaults to 0 when unset: 0 hides the small thumbnail, 1 shows
             * a thumbnail without the video mark, 2 with it; in the big layout 0 has no effect.
             */
            public int answerThumbnailType;
            public Object topic;
            /**
             * Wildcard lists: their elements have no declared type here.
             */
            public List<?> imgs;
            public List<?> tags;
            public List<?> pets;
            public List<?> comments;

            /**
             * Lists every field in declaration order, quoting the String fields and printing
             * member and comment through their own toString.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", title='" + title + '\'' +
                        ", uninterested=" + uninterested +
                        ", columns=" + columns +
                        ", source=" + source +
                        ", author=" + author +
                        ", attribute=" + attribute +
                        ", img=" + img +
                        ", video=" + video +
                        ", thumbnail=" + thumbnail +
                        ", thumbHeight=" + thumbHeight +
                        ", thumbWidth=" + thumbWidth +
                        ", keyword=" + keyword +
                        ", questionId='" + questionId + '\'' +
                        ", showtime=" + showtime +
                        ", flagIndex=" + flagIndex +
                        ", describes=" + describes +
                        ", remarks=" + remarks +
                        ", content='" + content + '\'' +
                        ", articleType=" + articleType +
                        ", status=" + status +
                        ", isKnowledge=" + isKnowledge +
                        ", timeScore=" + timeScore +
                        ", contentScore=" + contentScore +
                        ", score=" + score +
                        ", delFlag=" + delFlag +
                        ", petId=" + petId +
                        ", topicId=" + topicId +
                        ", memberId='" + memberId + '\'' +
                        ", auditStatus=" + auditStatus +
                        ", createBy='" + createBy + '\'' +
                        ", auditTime='" + auditTime + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", avatar=" + avatar +
                        ", sex=" + sex +
                        ", nickName=" + nickName +
                        ", signature=" + signature +
                        ", isLiked=" + isLiked +
                        ", comment=" + comment +
                        ", commentCount=" + commentCount +
                        ", likedCount=" + likedCount +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", hasNextAnswer=" + hasNextAnswer +
                        ", articleShareCount=" + articleShareCount +
                        ", isCollectionArticle=" + isCollectionArticle +
                        ", questionTag=" + questionTag +
                        ", questionContent='" + questionContent + '\'' +
                        ", allAnswerCount=" + allAnswerCount +
                        ", likedType=" + likedType +
                        ", answerStatus=" + answerStatus +
                        ", member=" + member +
                        ", article=" + article +
                        ", text='" + text + '\'' +
                        ", releaseTime=" + releaseTime +
                        ", isDateShow=" + isDateShow +
                        ", answerThumbnailType=" + answerThumbnailType +
                        ", topic=" + topic +
                        ", imgs=" + imgs +
                        ", tags=" + tags +
                        ", pets=" + pets +
                        ", comments=" + comments +
                        '}';
            }

            /**
             * Author data for a record; the adapter reads avatar, nickName and remarks.
             */
            public static class MemberBean {

                public Object id;
                public Object memberName;
                public Object realname;
                /**
                 * Loaded by Glide with a circle crop into the row head, falling back to
                 * default_icon_bg.
                 */
                public Object avatar;
                public Object birthday;
                public Object sex;
                public Object email;
                public Object phone;
                public Object signature;
                public Object isLocked;
                public Object loginFailureCount;
                public Object mobile;
                public Object area;
                public Object point;
                /**
                 * Shown as the name only when remarks is empty.
                 */
                public String nickName;
                /**
                 * Takes priority over nickName when non-empty, e.g. remarks "A" with nickName "B"
                 * shows "A".
                 */
                public String remarks;
                public Object memberRank;
                public Object isThirdLogin;
                public Object thirdCnnOpenId;
                public Object balance;
                public Object constellation;
                public Object personalityAutograph;
                public Object badge;
                public Object status;
                public Object createTime;
                public Object updateTime;
                public Object isFirst;
                public Object likedCount;
                public Object commentCount;
                public Object fansCount;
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
                public Object constellationText;
                /**
                 * The only int field here, so it defaults to 0 rather than null when unset.
                 */
                public int followStatus;

                /**
                 * Prints every field, but only likedCountText is quoted; nickName and remarks are
                 * Strings yet print unquoted.
                 */
                @Override
                public String toString() {
                    return "MemberBean{" +
                            "id=" + id +
                            ", memberName=" + memberName +
                            ", realname=" + realname +
                            ", avatar=" + avatar +
                            ", birthday=" + birthday +
                            ", sex=" + sex +
                            ", email=" + email +
                            ", phone=" + phone +
                            ", signature=" + signature +
                            ", isLocked=" + isLocked +
                            ", loginFailureCount=" + loginFailureCount +
                            ", mobile=" + mobile +
                            ", area=" + area +
                            ", point=" + point +
                            ", nickName=" + nickName +
                            ", remarks=" + remarks +
                            ", memberRank=" + memberRank +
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
                            ", constellationText=" + constellationText +
                            ", followStatus=" + followStatus +
                            '}';
                }
            }

            /**
             * Nested comment on the record; every field is Object except likedCountText and
             * commentCountText.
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
                 * Prints all twenty fields, quoting only the two String count texts.
                 */
                @Override
                public String toString() {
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
                            '}';
                }
            }
        }
    }
}
