/*
 * Holds one page of the fan list response: status fields, plus a result with paging flags and the
 * fan records. The activity reads isShowButton, hasNext, total and records to decide whether to
 * append, whether to switch from unread to read entries and whether to end load-more. The adapter
 * reads a handful of RecordsBean fields to bind each row. Each class provides a toString that
 * lists its fields.
 */
package com.pet.cnn.ui.main.message.newlyFans;

import java.util.List;

public class NewlyFansModel {
    public boolean success;
    public String message;
    public int code;
    /**
     * Page payload; the activity reads it without a null check whenever the model itself is not
     * null.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "NewlyFansModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One page of results together with the flags that drive the activity's paging.
     */
    public static class ResultBean {
        /**
         * When true, the activity ends the unread phase by adding a footer and turning off
         * load-more.
         */
        public boolean isShowButton;
        /**
         * False ends load-more in the read and refresh callbacks, and moves an unread page without
         * a footer into the read phase.
         */
        public boolean hasNext;
        /**
         * Compared with the number of rows shown to decide whether an unread page without a footer
         * is the last one.
         */
        public int total;
        /**
         * The page's fan rows, replacing or appending to the activity's list; the code loops over
         * them without a null check.
         */
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "isShowButton=" + isShowButton +
                    ", hasNext=" + hasNext +
                    ", total=" + total +
                    ", records=" + records +
                    '}';
        }

        /**
         * One fan row. The fields typed Object are not read by the shown screens and appear only
         * in toString.
         */
        public static class RecordsBean {
            /**
             * Identity used to match block-list changes and follow events, compared with the
             * stored signed-in id, and passed as userId when a row is opened.
             */
            public String id;
            public Object memberName;
            public Object realname;
            public String avatar;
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
            public String nickName;
            /**
             * Shown instead of nickName when it is not empty.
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
            /**
             * Passed to the friendly date formatter when it is present.
             */
            public String createTime;
            public Object updateTime;
            public Object isFirst;
            public Object likedCount;
            public Object commentCount;
            public Object fansCount;
            public Object followCount;
            public Object feedCount;
            public Object gainLikedCount;
            public String likedCountText;
            /**
             * Chooses the mutual-follow text for followStatus 1, and is copied into FollowModel
             * events.
             */
            public boolean isEachFollow;
            /**
             * A boxed Boolean so it can be null; the adapter sets null to false before reading it.
             */
            public Boolean isPullBlack;
            public Object commentNoticeStatus;
            public Object likedNoticleStatus;
            public Object fansNoticleStatus;
            public Object is_read;
            /**
             * Cursor for the next page: the activity sends the last row's value with unread and
             * read requests.
             */
            public String flId;
            public String memberId;
            public Object constellationText;
            /**
             * 0 and 1 pick the button text, 1 also sends taps to the unfollow dialog, and 2 hides
             * the button. Blocking a user in the activity resets it to 0.
             */
            public int followStatus;

            /**
             * String fields are wrapped in single quotes, while the rest print through string
             * concatenation, so null values show as null.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", memberName=" + memberName +
                        ", realname=" + realname +
                        ", avatar='" + avatar + '\'' +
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
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", memberRank=" + memberRank +
                        ", isThirdLogin=" + isThirdLogin +
                        ", thirdCnnOpenId=" + thirdCnnOpenId +
                        ", balance=" + balance +
                        ", constellation=" + constellation +
                        ", personalityAutograph=" + personalityAutograph +
                        ", badge=" + badge +
                        ", status=" + status +
                        ", createTime='" + createTime + '\'' +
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
                        ", flId='" + flId + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", constellationText=" + constellationText +
                        ", followStatus=" + followStatus +
                        '}';
            }
        }
    }
}
