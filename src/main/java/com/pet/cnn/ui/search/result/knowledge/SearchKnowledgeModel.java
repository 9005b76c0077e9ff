/*
 * Holds the knowledge search response as a tree of plain public-field objects. The outer envelope
 * carries success, message, code and timestamp. Its result splits into a paged answers list and a
 * topic, and each answer record nests its author and a single comment. SearchKnowledgePresenter
 * receives one instance per request, hands it to the view and logs its toString, which walks the
 * whole tree by string concatenation. No class here has constructors, setters or checks, so any
 * field never assigned keeps Java's default of null, 0 or false.
 */
package com.pet.cnn.ui.search.result.knowledge;

import java.util.List;

public class SearchKnowledgeModel {

    /**
     * None of the envelope fields is read by the presenter's onNext, so a response with success
     * false still reaches the view like any other.
     */
    public boolean success;
    public String message;
    public int code;
    /**
     * The presenter's onNext reads result.answers.records directly, so result and answers must
     * both be non-null for a response to be handled.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and others are not. A null message prints as
        // message='null' and a null result as result=null, while a non-null result expands through
        // ResultBean.toString.
        return "SearchKnowledgeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Pairs the answer page with the matched topic. The presenter passes the whole model to
     * searchKnowledgeTopic before it checks these records.
     */
    public static class ResultBean {

        public AnswersBean answers;
        public TopicBean topic;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "answers=" + answers +
                    ", topic=" + topic +
                    '}';
        }

        /**
         * One page of answer records with its paging counters. Emptiness is judged only by
         * records: a null or empty list makes the presenter call searchKnowledge(null), whatever
         * total or pages say.
         */
        public static class AnswersBean {

            public int total;
            public int size;
            public int current;
            public boolean searchCount;
            public int pages;
            /**
             * In toString this list is printed by its own toString, which for the standard
             * collections lists each RecordsBean's toString in square brackets. As a result, one
             * log line can hold every record together with its member and comment.
             */
            public List<RecordsBean> records;

            @Override
            public String toString() {
                return "AnswersBean{" +
                        "total=" + total +
                        ", size=" + size +
                        ", current=" + current +
                        ", searchCount=" + searchCount +
                        ", pages=" + pages +
                        ", records=" + records +
                        '}';
            }

            /**
             * One search hit. Counts such as commentCount and likedCount are ints, while
             * likedCountText holds a ready-made display string.
             */
            public static class RecordsBean {

                public String id;
                /**
                 * Fields typed Object accept any value, so code that reads them must cast or test
                 * with instanceof. In toString, concatenation prints them with their runtime
                 * toString, or as null.
                 */
                public Object auditStatus;
                public String title;
                public Object img;
                public Object video;
                public String questionId;
                public Object thumbnail;
                public Object thumbHeight;
                public Object thumbWidth;
                public String content;
                public int articleType;
                public int isKnowledge;
                public Object delFlag;
                public String memberId;
                /**
                 * createTime is a String and updateTime an Object, and neither is parsed in this
                 * class.
                 */
                public String createTime;
                public Object updateTime;
                public boolean isLiked;
                /**
                 * A single typed comment, separate from the untyped comments list at the end of
                 * the record.
                 */
                public CommentBean comment;
                public int commentCount;
                public int likedCount;
                public String likedCountText;
                public Object articleShareCount;
                public Object isCollectionArticle;
                public Object questionTag;
                public String questionContent;
                public Object allAnswerCount;
                public Object likedType;
                public Object answerStatus;
                public MemberBean member;
                public Object article;
                public String text;
                public boolean isDateShow;
                public Object thumbColor;
                public int answerThumbnailType;
                public Object activityModel;
                /**
                 * These wildcard lists yield their elements only as Object, and nothing but null
                 * can be added to them.
                 */
                public List<?> imgs;
                public List<?> tags;
                public List<?> pets;
                public List<?> comments;

                @Override
                public String toString() {
                    // Prints every field in declaration order. member and comment expand through
                    // their own toString, and quoted String fields show a null as 'null'.
                    return "RecordsBean{" +
                            "id='" + id + '\'' +
                            ", auditStatus=" + auditStatus +
                            ", title='" + title + '\'' +
                            ", img=" + img +
                            ", video=" + video +
                            ", questionId='" + questionId + '\'' +
                            ", thumbnail=" + thumbnail +
                            ", thumbHeight=" + thumbHeight +
                            ", thumbWidth=" + thumbWidth +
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
                            ", questionContent='" + questionContent + '\'' +
                            ", allAnswerCount=" + allAnswerCount +
                            ", likedType=" + likedType +
                            ", answerStatus=" + answerStatus +
                            ", member=" + member +
                            ", article=" + article +
                            ", text='" + text + '\'' +
                            ", isDateShow=" + isDateShow +
                            ", thumbColor=" + thumbColor +
                            ", answerThumbnailType=" + answerThumbnailType +
                            ", activityModel=" + activityModel +
                            ", imgs=" + imgs +
                            ", tags=" + tags +
                            ", pets=" + pets +
                            ", comments=" + comments +
                            '}';
                }

                /**
                 * The author of a record. Most profile and counter fields are Object, while sex,
                 * point, loginFailureCount, the three notice statuses and followStatus are ints
                 * that default to 0.
                 */
                public static class MemberBean {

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
                    public Object mobile;
                    public String area;
                    public int point;
                    public String nickName;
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
                    public Object commentCount;
                    public Object fansCount;
                    public Object followCount;
                    public Object feedCount;
                    public Object gainLikedCount;
                    public String likedCountText;
                    public Object isEachFollow;
                    public Object isPullBlack;
                    /**
                     * Names such as likedNoticleStatus and is_read are kept exactly as declared,
                     * so any code or mapping that refers to these fields by name must change
                     * together with them.
                     */
                    public int commentNoticeStatus;
                    public int likedNoticleStatus;
                    public int fansNoticleStatus;
                    public Object is_read;
                    public Object constellationText;
                    public int followStatus;

                    @Override
                    public String toString() {
                        // The output includes email, phone, mobile, birthday and area alongside
                        // the rest of the profile, so whatever the member holds appears in the
                        // presenter's log line.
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
                                ", mobile=" + mobile +
                                ", area='" + area + '\'' +
                                ", point=" + point +
                                ", nickName='" + nickName + '\'' +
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
                 * A comment attached to a record. Every field except the two count texts is
                 * Object, so id, content and counts carry no compile-time type.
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

                    @Override
                    public String toString() {
                        // Apart from the two count texts, every field prints unquoted because it
                        // is typed Object.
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

        /**
         * The topic matched by the search. questionCount and answerCount are ints, and the other
         * fields are strings that toString prints in quotes.
         */
        public static class TopicBean {

            public String id;
            public String parentId;
            public String name;
            public int questionCount;
            public int answerCount;
            public String createTime;
            public String icon;

            @Override
            public String toString() {
                return "TopicBean{" +
                        "id='" + id + '\'' +
                        ", parentId='" + parentId + '\'' +
                        ", name='" + name + '\'' +
                        ", questionCount=" + questionCount +
                        ", answerCount=" + answerCount +
                        ", createTime='" + createTime + '\'' +
                        ", icon='" + icon + '\'' +
                        '}';
            }
        }
    }
}
