/*
 * Holds the response of the collected-knowledge request: a status envelope, a paging block and a
 * page of records, each record carrying its content, an author as a MemberBean, an optional
 * CommentBean and image, tag and pet lists. The presenter looks at result.records to decide
 * whether the view receives this object or null. It also logs the whole tree as text. Each nested
 * class has a toString that prints its own fields. String concatenation calls the toString of
 * every nested bean and list, so one call on the outer model renders everything down to each
 * member.
 */
package com.pet.cnn.ui.collect.knowledge;

import com.pet.cnn.ui.circle.home.ImgsBean;

import java.util.List;

/**
 * All fields are public and mutable, with no constructor or checks, so any of them, including
 * result and records, may be null when read.
 */
public class CollectKnowledgeModel {

    /**
     * Output starts with the label LikeKnowledgeModel, not this class's name, so log lines
     * carrying this object show that label; a null message or result prints as the text null
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "LikeKnowledgeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * success, message, code and timestamp form the status envelope; nothing in this class ties
     * code to success, so each has to be checked on its own.
     */
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    /**
     * Pairs the page of records with the paging counters that came with it.
     */
    public static class ResultBean {

        /**
         * Prints records through List.toString, which calls RecordsBean.toString on each element,
         * so the text grows with the page size.
         */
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
         * total, size, current and pages are plain ints, so each stays at Java's default 0 unless
         * set and can't be told apart from a real zero.
         */
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * May be null or empty; the presenter turns both cases into a null model for the view.
         */
        public List<RecordsBean> records;

        /**
         * One item of the page; the many Object-typed fields have no declared shape here, so code
         * reading them must check their runtime type before casting.
         */
        public static class RecordsBean {

            public String id;
            public String title;
            public int uninterested;
            /**
             * Object fields keep whatever value was stored in them, and toString prints each one
             * unquoted through its own toString.
             */
            public Object columns;
            public Object source;
            public Object author;
            public Object attribute;
            public String img;
            public String video;
            public Object keyword;
            public Object showtime;
            public Object flagIndex;
            public Object describes;
            public Object remarks;
            public String content;
            public int articleType;
            public int status;
            public int isKnowledge;
            public int score;
            public int delFlag;
            public Object petId;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public String memberId;
            public String avatar;
            public Object sex;
            public String nickName;
            public Object signature;
            public Object followStatus;
            public Object isLiked;
            /**
             * A single nested comment whose own fields are all Object; when null it prints as
             * null.
             */
            public CommentBean comment;
            public int commentCount;
            public int likedCount;
            /**
             * likedCount holds a number and likedCountText a separate string, and nothing in this
             * class keeps the two in step.
             */
            public String likedCountText;
            public String questionId;
            public String questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public Object answerStatus;
            public MemberBean member;
            public Object article;
            public String text;
            public int answerThumbnailType;
            /**
             * imgs uses ImgsBean from the circle home package, while tags, pets and comments are
             * wildcard lists whose element type is not fixed here.
             */
            public List<ImgsBean> imgs;
            public List<?> tags;
            public List<?> pets;
            public List<?> comments;
            public int itemType;
            public String thumbnail;

            /**
             * String fields are wrapped in single quotes and Object or number fields are not, so a
             * null title prints as title='null' while a null source prints as source=null.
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
                        ", img='" + img + '\'' +
                        ", video='" + video + '\'' +
                        ", keyword=" + keyword +
                        ", showtime=" + showtime +
                        ", flagIndex=" + flagIndex +
                        ", describes=" + describes +
                        ", remarks=" + remarks +
                        ", content='" + content + '\'' +
                        ", articleType=" + articleType +
                        ", status=" + status +
                        ", isKnowledge=" + isKnowledge +
                        ", score=" + score +
                        ", delFlag=" + delFlag +
                        ", petId=" + petId +
                        ", createBy='" + createBy + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", sex=" + sex +
                        ", nickName='" + nickName + '\'' +
                        ", signature=" + signature +
                        ", followStatus=" + followStatus +
                        ", isLiked=" + isLiked +
                        ", comment=" + comment +
                        ", commentCount=" + commentCount +
                        ", likedCount=" + likedCount +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", questionId='" + questionId + '\'' +
                        ", questionContent='" + questionContent + '\'' +
                        ", allAnswerCount=" + allAnswerCount +
                        ", likedType=" + likedType +
                        ", answerStatus=" + answerStatus +
                        ", member=" + member +
                        ", article=" + article +
                        ", text='" + text + '\'' +
                        ", answerThumbnailType=" + answerThumbnailType +
                        ", imgs=" + imgs +
                        ", tags=" + tags +
                        ", pets=" + pets +
                        ", comments=" + comments +
                        ", itemType=" + itemType +
                        ", thumbnail='" + thumbnail + '\'' +
                        '}';
            }

            /**
             * Every field is Object, so values keep no declared type and must be cast or checked
             * before use.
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
                public Object reply;
                public Object member;
                public Object replyCount;
                public Object avatar;
                public Object nickName;
                public Object commentCount;

                /**
                 * Prints each field unquoted, content and nickName included, since all of them are
                 * Object.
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
                            ", reply=" + reply +
                            ", member=" + member +
                            ", replyCount=" + replyCount +
                            ", avatar=" + avatar +
                            ", nickName=" + nickName +
                            ", commentCount=" + commentCount +
                            '}';
                }
            }

            /**
             * Author record attached to a knowledge item; booleans such as isLocked, status and
             * isFirst and ints such as sex and point start at false and 0 when unset.
             */
            public static class MemberBean {

                public String id;
                public String memberName;
                public String realname;
                public String password;
                public String salt;
                public String avatar;
                public String birthday;
                public int sex;
                public String email;
                public String phone;
                public String signature;
                public String diviceid;
                public boolean isLocked;
                public String lockedDate;
                public String loginDate;
                public int loginFailureCount;
                public String loginIp;
                public String mobile;
                public int point;
                public String registerIp;
                public Object safeKeyExpire;
                public Object safeKeyValue;
                public String zipCode;
                public String area;
                public String nickName;
                public String memberRank;
                public Object isThirdLogin;
                public Object thirdCnnOpenId;
                public Object balance;
                public int constellation;
                public Object personalityAutograph;
                public Object badge;
                public boolean status;
                public String delFlag;
                public String createBy;
                public String createTime;
                public String updateBy;
                public String updateTime;
                public boolean isFirst;
                public Object article;

                /**
                 * Apart from the two masked fields, each field is printed as stored, with Strings
                 * in single quotes.
                 */
                @Override
                public String toString() {
                    // password and salt are masked because this text ends up in logs
                    return "MemberBean{" +
                            "id='" + id + '\'' +
                            ", memberName='" + memberName + '\'' +
                            ", realname='" + realname + '\'' +
                            ", password='***'" +
                            ", salt='***'" +
                            ", avatar='" + avatar + '\'' +
                            ", birthday='" + birthday + '\'' +
                            ", sex=" + sex +
                            ", email='" + email + '\'' +
                            ", phone='" + phone + '\'' +
                            ", signature='" + signature + '\'' +
                            ", diviceid='" + diviceid + '\'' +
                            ", isLocked=" + isLocked +
                            ", lockedDate='" + lockedDate + '\'' +
                            ", loginDate='" + loginDate + '\'' +
                            ", loginFailureCount=" + loginFailureCount +
                            ", loginIp='" + loginIp + '\'' +
                            ", mobile='" + mobile + '\'' +
                            ", point=" + point +
                            ", registerIp='" + registerIp + '\'' +
                            ", safeKeyExpire=" + safeKeyExpire +
                            ", safeKeyValue=" + safeKeyValue +
                            ", zipCode='" + zipCode + '\'' +
                            ", area='" + area + '\'' +
                            ", nickName='" + nickName + '\'' +
                            ", memberRank='" + memberRank + '\'' +
                            ", isThirdLogin=" + isThirdLogin +
                            ", thirdCnnOpenId=" + thirdCnnOpenId +
                            ", balance=" + balance +
                            ", constellation=" + constellation +
                            ", personalityAutograph=" + personalityAutograph +
                            ", badge=" + badge +
                            ", status=" + status +
                            ", delFlag='" + delFlag + '\'' +
                            ", createBy='" + createBy + '\'' +
                            ", createTime='" + createTime + '\'' +
                            ", updateBy='" + updateBy + '\'' +
                            ", updateTime='" + updateTime + '\'' +
                            ", isFirst=" + isFirst +
                            ", article=" + article +
                            '}';
                }
            }
        }
    }
}
