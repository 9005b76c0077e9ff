/*
 * Plain data holders for the knowledge-list response: an envelope with success, message, code,
 * result and timestamp, a page of records, and each record's nested member and tags. Every field
 * is public and mutable, and no class has logic beyond toString. The adapter reads a few record
 * and member fields to draw a row. The fragment reads result.records and rewrites likedCountText
 * in place.
 */
package com.pet.cnn.ui.user.childfragment.knowledge;

import com.pet.cnn.ui.circle.home.ImgsBean;

import java.util.List;

/**
 * The fragment treats a null instance of this class as "no data" on page 1 and as "no more data"
 * on later pages.
 */
public class UserKnowledgeModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * Read as model.result.records with no null check, so a non-null model needs a non-null
     * result.
     */
    public ResultBean result;
    public long timestamp;
    @Override
    public String toString() {
        return "UserArticleModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }
    /**
     * One page of records plus paging figures. The fragment tracks the page itself and does not
     * read total, size, current or pages.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * On page 1 this list becomes the fragment's records and the adapter's data, so later
         * changes to it show on screen after an adapter notify. Later pages are appended to the
         * adapter.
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
         * One list entry. It is passed as-is to the adapter's convert and matched by id in the
         * fragment.
         */
        public static class RecordsBean {

            /**
             * Compared with equals in setLikeChange and setDeleteChange. A null id never matches.
             */
            public String id;
            public String title;
            public int uninterested;
            /**
             * Fields typed Object hold whatever the JSON parser produces for them, and toString
             * prints them through their own toString.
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
            /**
             * Passed to DateTimeUtil.formatDateTime when both counts are zero. The field defaults
             * to 0 if the response leaves it out.
             */
            public long createTime;
            public Object updateBy;
            public String updateTime;
            public String memberId;
            public Object avatar;
            public Object sex;
            public String nickName;
            public Object signature;
            public Object followStatus;
            public boolean isLiked;
            public Object comment;
            /**
             * Compared with 0 to choose between the count footer and the date footer.
             */
            public int commentCount;
            /**
             * The row reads likedCountText, not this int. setLikeChange also updates only the
             * text.
             */
            public int likedCount;
            /**
             * Must be non-null when the row is bound, since it is compared with "0" by equals. Its
             * text is shown before the fixed suffix.
             */
            public String likedCountText;
            public Object questionId;
            /**
             * Shown as the row title when non-empty.
             */
            public String questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public Object answerStatus;
            public Object comments;
            /**
             * Source of the avatar and nickname in the row. The record-level avatar and nickName
             * fields are not read by the adapter.
             */
            public MemberBean member;
            public Object article;
            /**
             * Empty or null selects the big-thumbnail layout, otherwise the small one beside the
             * text.
             */
            public String text;
            /**
             * The adapter handles 0, 1 and 2. An int field absent from the response stays 0.
             */
            public int answerThumbnailType;
            public List<ImgsBean> imgs;
            public List<TagsBean> tags;
            public List<?> pets;
            /**
             * Loaded into whichever thumbnail view the layout choice leaves visible.
             */
            public String thumbnail;
            /**
             * String fields are printed in single quotes and Object and list fields without.
             * Nested members and tags print through their own toString.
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
                        ", createTime=" + createTime +
                        ", updateBy=" + updateBy +
                        ", updateTime='" + updateTime + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", avatar=" + avatar +
                        ", sex=" + sex +
                        ", nickName='" + nickName + '\'' +
                        ", signature=" + signature +
                        ", followStatus=" + followStatus +
                        ", isLiked=" + isLiked +
                        ", comment=" + comment +
                        ", commentCount=" + commentCount +
                        ", likedCount=" + likedCount +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", questionId=" + questionId +
                        ", questionContent='" + questionContent + '\'' +
                        ", allAnswerCount=" + allAnswerCount +
                        ", likedType=" + likedType +
                        ", answerStatus=" + answerStatus +
                        ", comments=" + comments +
                        ", member=" + member +
                        ", article=" + article +
                        ", text='" + text + '\'' +
                        ", answerThumbnailType=" + answerThumbnailType +
                        ", imgs=" + imgs +
                        ", tags=" + tags +
                        ", pets=" + pets +
                        ", thumbnail='" + thumbnail + '\'' +
                        '}';
            }
            /**
             * Profile of the record's author. Only avatar and nickName are read by the adapter.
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
                /**
                 * A long here, where updateTime is a String.
                 */
                public long createTime;
                public String updateBy;
                public String updateTime;
                public boolean isFirst;
                public Object article;

                /**
                 * Prints every field of the member in declaration order.
                 */
                @Override
                public String toString() {
                    return "MemberBean{" +
                            "id='" + id + '\'' +
                            ", memberName='" + memberName + '\'' +
                            ", realname='" + realname + '\'' +
                            ", password='" + password + '\'' +
                            ", salt='" + salt + '\'' +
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
            /**
             * One tag attached to a record. Nothing shown reads its fields.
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
                 * A primitive boolean, so it is false unless the response sets it.
                 */
                public boolean select;

                /**
                 * Prints all fields. id, name and delFlag are quoted as strings.
                 */
                @Override
                public String toString() {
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
        }
    }
}
