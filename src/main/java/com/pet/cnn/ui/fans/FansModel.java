/*
 * Holds the parsed result of a paged fans query: a status envelope (success flag, message, code,
 * timestamp) wrapping a ResultBean of paging counters and a list of RecordsBean rows, one per
 * member. FansPresenter checks result and result.records to decide whether a page has rows. It
 * also logs the whole object, and that log text comes from the nested toString methods. All fields
 * are public and mutable, so they are filled and changed directly with no accessors or checks.
 */
package com.pet.cnn.ui.fans;

import java.util.List;

public class FansModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    /**
     * Builds the log text that FansPresenter prints after each fans request; result adds its own
     * ResultBean text, and that in turn adds each row's text.
     */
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
     * Paging block of the response: the counters sit beside records, which holds the rows of the
     * requested page.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * FansPresenter treats a null list and an empty list the same way and reports null to the
         * view instead of this model.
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
         * One member row of the fans list; every field is copied from the response as it arrives,
         * with no defaults except isFollowStatusChange.
         */
        public static class RecordsBean {
            public int followStatus;
            public String id;
            public String memberName;
            public String realname;
            public String avatar;
            public String birthday;
            public int sex;
            public String email;
            public String phone;
            public String signature;
            public boolean isLocked;
            public int loginFailureCount;
            public String mobile;
            public int point;
            public String nickName;
            public String remarks;
            public String memberRank;
            /**
             * Fields declared as Object have no fixed type here, so any code reading them must
             * check the runtime type before casting.
             */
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
            public boolean isEachFollow;
            public String constellationText;
            /**
             * Boxed Boolean, so it can be null as well as true or false; unboxing a null value
             * into a boolean throws a NullPointerException.
             */
            public Boolean isPullBlack;
            /**
             * Explicitly starts as false on every new instance.
             */
            public boolean isFollowStatusChange = false;

            /**
             * Log text for one row, quoting string fields so null and empty values can be told
             * apart in the output.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "followStatus=" + followStatus +
                        ", id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email='" + email + '\'' +
                        ", phone='" + phone + '\'' +
                        ", signature='" + signature + '\'' +
                        ", isLocked=" + isLocked +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", memberRank='" + memberRank + '\'' +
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
