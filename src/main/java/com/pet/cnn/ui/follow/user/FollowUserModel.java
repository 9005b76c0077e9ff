/*
 * Holds the response of the follow-list requests: a status envelope, a paging block and one record
 * per listed member. FollowUserPresenter treats a null result, null records or an empty records
 * list alike as no data and hands the view null. The toString methods chain down: ResultBean
 * prints its list and, through it, each RecordsBean, so logging the top-level model dumps every
 * row.
 */
package com.pet.cnn.ui.follow.user;

import java.util.List;

public class FollowUserModel {

    /**
     * success, message and code carry the call's status; the list handlers in the presenter read
     * only result.
     */
    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public ResultBean result;

    @Override
    public String toString() {
        // Used when the presenter logs a model; result prints through ResultBean.toString.
        return "FollowUserModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging block for one list request; the presenter checks only records from it.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Null and empty both make the presenter pass null to the view.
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
         * One listed member, as the adapter binds it to a row.
         */
        public static class RecordsBean {

            /**
             * Compared with the stored "id", sent as memberId in follow and block requests, and
             * passed as the RecordActivity extra; the adapter needs it non-null.
             */
            public String id;
            public String memberName;
            public String realname;
            public String avatar;
            public String birthday;
            public int sex;
            public Object email;
            public Object phone;
            public String signature;
            public boolean isLocked;
            /**
             * Boxed, so it can be null; the adapter replaces null with false before reading it and
             * overwrites it after an updateBlackStatus reply.
             */
            public Boolean isPullBlack;
            public int loginFailureCount;
            public String mobile;
            public int point;
            public String nickName;
            /**
             * Shown instead of nickName when not empty.
             */
            public String remarks;
            public Object memberRank;
            public Object isThirdLogin;
            public Object thirdCnnOpenId;
            public Object balance;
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
            /**
             * Makes the adapter use setEachFollowChange in place of setFollowChange(true).
             */
            public boolean isEachFollow;
            /**
             * The adapter acts on 0, 1 and 2: 2 hides the follow button, and how 0 and 1 are
             * treated depends on whose list is shown.
             */
            public int followStatus;
            public String constellationText;

            @Override
            public String toString() {
                // Includes every field of the record, so a logged list writes out each member in
                // full.
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email=" + email +
                        ", phone=" + phone +
                        ", signature=" + signature +
                        ", isLocked=" + isLocked +
                        ", isPullBlack=" + isPullBlack +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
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
                        ", updateTime='" + updateTime + '\'' +
                        ", isFirst=" + isFirst +
                        ", likedCount=" + likedCount +
                        ", commentCount=" + commentCount +
                        ", fansCount=" + fansCount +
                        ", followCount=" + followCount +
                        ", feedCount=" + feedCount +
                        ", gainLikedCount=" + gainLikedCount +
                        ", isEachFollow=" + isEachFollow +
                        ", followStatus=" + followStatus +
                        ", constellationText='" + constellationText + '\'' +
                        '}';
            }
        }
    }
}
