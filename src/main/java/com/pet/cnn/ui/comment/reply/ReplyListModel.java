/*
 * Holds the server's reply-list response: an envelope with success, message, code and timestamp,
 * and a result that describes the parent comment, its author and one page of replies.
 * ReplyFragment reads the comment's content, counts, like state and author from result, and the
 * replies from result.reply. All fields are public and filled from outside, and each class has a
 * toString that prints every field.
 */
package com.pet.cnn.ui.comment.reply;

import java.util.List;

/**
 * Top-level response; ReplyFragment checks only that the object itself is non-null before reading
 * result.
 */
public class ReplyListModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * ReplyFragment reads result.member and result.reply without first checking result for null.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "ReplyListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The parent comment of the reply thread, plus the page of replies requested by page number
     * and size.
     */
    public static class ResultBean {

        public String id;
        /**
         * The comment author's id; ReplyFragment passes it to the adapter and uses it as the reply
         * target when toMemberId is empty.
         */
        public String memberId;
        public String articleId;
        public String content;
        /**
         * ReplyFragment reads isLiked for the like icon and the toggle, not this int.
         */
        public int liked;
        public int isRead;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public int delFlag;
        public boolean isLiked;
        /**
         * When null, ReplyFragment stops its first-page setup, so the header and list stay empty.
         */
        public MemberBean member;
        /**
         * Shown in the title before its fixed suffix.
         */
        public int replyCount;
        /**
         * Typed Object, so any JSON value shape can be held; toString prints them through string
         * concatenation, giving "null" when absent.
         */
        public Object avatar;
        public Object nickName;
        public Object commentCount;
        /**
         * Display text for the like count; "0" hides the count label in the header.
         */
        public String likedCountText;
        public String commentCountText;
        /**
         * One page of replies: the first page replaces the shown list and later pages are
         * appended; ReplyFragment reads its size without a null check.
         */
        public List<ReplyModel> reply;

        /**
         * Nested beans are printed through their own toString, and a null field prints as "null".
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", memberId='" + memberId + '\'' +
                    ", articleId='" + articleId + '\'' +
                    ", content='" + content + '\'' +
                    ", liked=" + liked +
                    ", isRead=" + isRead +
                    ", createBy='" + createBy + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateBy='" + updateBy + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", delFlag=" + delFlag +
                    ", isLiked=" + isLiked +
                    ", member=" + member +
                    ", replyCount=" + replyCount +
                    ", avatar=" + avatar +
                    ", nickName=" + nickName +
                    ", commentCount=" + commentCount +
                    ", likedCountText='" + likedCountText + '\'' +
                    ", commentCountText='" + commentCountText + '\'' +
                    ", reply=" + reply +
                    '}';
        }


        /**
         * The comment author's profile; ReplyFragment uses id, nickName, remarks and avatar from
         * it.
         */
        public static class MemberBean {

            /**
             * Stored by ReplyFragment as ownerId, for opening the author's profile and for the
             * like request.
             */
            public String id;
            public String memberName;
            public int growthScore;
            public String realname;
            public String avatar;
            public String birthday;
            public int sex;
            public Object email;
            public Object phone;
            public String signature;
            public boolean isLocked;
            public boolean isUpgrade;
            public int loginFailureCount;
            public String mobile;
            public String area;
            public int point;
            /**
             * Shown as the author's name unless remarks is non-empty.
             */
            public String nickName;
            /**
             * A non-empty value replaces nickName in the header.
             */
            public String remarks;
            public Object memberRank;
            public boolean hasPassword;
            public Object isThirdLogin;
            public String thirdCnnOpenId;
            public int balance;
            public int constellation;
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
            public int commentNoticeStatus;
            public int likedNoticleStatus;
            public int fansNoticleStatus;
            public Object is_read;
            public Object flId;
            public Object memberId;
            public String constellationText;
            public int followStatus;

            /**
             * Prints every field, Object-typed ones included, which show as "null" when unset.
             */
            @Override
            public String toString() {
                return "MemberBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", growthScore=" + growthScore +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email=" + email +
                        ", phone=" + phone +
                        ", signature='" + signature + '\'' +
                        ", isLocked=" + isLocked +
                        ", isUpgrade=" + isUpgrade +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", area='" + area + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", memberRank=" + memberRank +
                        ", hasPassword=" + hasPassword +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId='" + thirdCnnOpenId + '\'' +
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
                        ", flId=" + flId +
                        ", memberId=" + memberId +
                        ", constellationText='" + constellationText + '\'' +
                        ", followStatus=" + followStatus +
                        '}';
            }
        }

    }
}
