/*
 * Holds a paged response of liked knowledge answers as plain objects with public fields, nested as
 * envelope, page and records. LikeKnowledgeModel carries status fields and a ResultBean, and
 * ResultBean carries paging counters and the list of RecordsBean. Each RecordsBean describes one
 * answer with its question, counts and media, plus a nested MemberBean author and CommentBean. The
 * fragment reads result.records and the adapter reads a small subset of each record, so most
 * fields only travel along and appear in toString. Each toString nests the toString of the inner
 * beans, so printing the model prints the whole tree.
 */
package com.pet.cnn.ui.like.knowledge;

import com.pet.cnn.ui.circle.home.ImgsBean;

import java.util.List;

public class LikeKnowledgeModel {

    /**
     * Response status fields. The shown code reads none of them, and code and timestamp stay 0
     * unless set.
     */
    public boolean success;
    /**
     * Page payload. getLikeKnowledge dereferences result and result.records without a null check,
     * so a non-null model needs both set.
     */
    public ResultBean result;
    public String message;
    public int code;
    public long timestamp;

    @Override
    public String toString() {
        // Prints the envelope fields plus result through ResultBean.toString.
        return "LikeKnowledgeModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One page of liked records, with the paging counters that came with it.
     */
    public static class ResultBean {

        /**
         * total, size, current, searchCount and pages are paging counters. The fragment pages by
         * its own pageNo and does not read these values.
         */
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Records of this page in display order. The fragment adopts this list on page 1 and
         * appends its items on later pages.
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
         * One liked answer. Fields typed Object have no fixed shape here; the fields the adapter
         * reads are noted below.
         */
        public static class RecordsBean {

            /**
             * Matched with equals in setLikeChange and setDeleteChange; a null id never matches.
             */
            public String id;
            public String title;
            /**
             * An int the shown code never reads; it stays 0 unless set.
             */
            public int uninterested;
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
            /**
             * articleType, status, isKnowledge, score and delFlag are ints the shown code never
             * reads; they stay 0 unless set.
             */
            public int articleType;
            public int status;
            public int isKnowledge;
            public int score;
            public int delFlag;
            public Object petId;
            public String createBy;
            /**
             * Turned into the footer date by DateTimeUtil.formatKnowledgeFriendly when the record
             * has no likes and no comments.
             */
            public String createTime;
            public String updateBy;
            public String updateTime;
            public String memberId;
            /**
             * The row does not use these top-level avatar and nickName fields; the adapter takes
             * both from member.
             */
            public String avatar;
            public Object sex;
            public String nickName;
            public Object signature;
            public Object followStatus;
            public Object isLiked;
            /**
             * comment is a single CommentBean, while comments is an untyped list. The adapter
             * reads neither.
             */
            public CommentBean comment;
            /**
             * Compared with 0 to choose the footer, and otherwise printed before "评论".
             */
            public int commentCount;
            /**
             * likedCount is the numeric count, but the row uses likedCountText: it is compared
             * with the string "0" and printed before "赞同". setLikeChange overwrites only the text.
             */
            public int likedCount;
            public String likedCountText;
            public String questionId;
            /**
             * Shown as the row title only when non-empty.
             */
            public String questionContent;
            public Object allAnswerCount;
            public Object likedType;
            public Object answerStatus;
            /**
             * Author of the answer. When it is null, the row's avatar and name are left as they
             * were.
             */
            public MemberBean member;
            public Object article;
            /**
             * Empty or null text selects the big-thumbnail layout; any other text selects the
             * small one.
             */
            public String text;
            /**
             * Chooses the media handling in the adapter. 0 hides the small thumbnail container or
             * the big badge, 1 shows the image without a badge, and 2 shows the play badge.
             */
            public int answerThumbnailType;
            /**
             * Image list, typed with ImgsBean from the circle home package.
             */
            public List<ImgsBean> imgs;
            /**
             * Element types are wildcards, so these lists carry no typed content here.
             */
            public List<?> tags;
            public List<?> pets;
            public List<?> comments;
            /**
             * Loaded into the small or the big thumbnail view, depending on whether text is
             * present.
             */
            public String thumbnail;
            /**
             * Private, and read only by toString in the shown code.
             */
            private int itemType;

            @Override
            public String toString() {
                // Prints every field in declaration order, except that itemType comes before
                // thumbnail. member and comment print through their own toString.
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
             * Full author record; the adapter reads only avatar and nickName from it.
             */
            public static class MemberBean {

                public String id;
                public String memberName;
                public String realname;
                public String password;
                public String salt;
                /**
                 * Loaded as a circle-cropped avatar, with the default icon as placeholder and on
                 * error.
                 */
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
                /**
                 * Set as the row's author name.
                 */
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

                @Override
                public String toString() {
                    // Prints each field in declaration order, the nested article included.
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
             * Comment attached to a record. Every field is Object, so the field types come from
             * whatever fills them.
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

                @Override
                public String toString() {
                    // Builds the text by string concatenation, so null fields show as "null".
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
        }
    }
}
