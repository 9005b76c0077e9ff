/*
 * Data holder for the user search response. An envelope (success flag, message, code, timestamp)
 * wraps a ResultBean with paging counts and the list of RecordsBean users. All fields are public,
 * and the adapter and fragment change the user records in place when follow or block state
 * changes. Each toString includes the nested objects, so logging the response prints every record.
 */
package com.pet.cnn.ui.search.result.user;

import java.util.List;

public class SearchUserModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * The presenter treats a null result, or a result with no records, as an empty page.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SearchUserModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        /**
         * The fragment compares pages with its current page number to decide when load-more stops.
         */
        public int pages;
        /**
         * The fragment stores this list as its records, or appends it to them for later pages.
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
         * One user in the result list. The adapter reads the display fields, and the fragment
         * updates the follow and block fields in place.
         */
        public static class RecordsBean {

            /**
             * Key used to match rows for follow and block updates. It is sent as memberId in
             * follow requests and as the "userId" extra when a row is opened.
             */
            public String id;
            public String memberName;
            public String realname;
            /**
             * Loaded by Glide with a circle crop. A failed or missing image falls back to the
             * default head.
             */
            public String avatar;
            public String birthday;
            public int sex;
            public Object email;
            public Object phone;
            public String signature;
            public boolean isLocked;
            public int loginFailureCount;
            public String mobile;
            public String area;
            public int point;
            /**
             * Shown as the row name unless remarks is non-empty.
             */
            public String nickName;
            /**
             * When non-empty, shown instead of nickName.
             */
            public String remarks;
            /**
             * Shown as "ID:" followed by this value when non-empty.
             */
            public String accountId;
            public Object memberRank;
            public Object isThirdLogin;
            public String thirdCnnOpenId;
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
            public Object likedCountText;
            /**
             * Boxed, so it can be null. The adapter shows the mutual style only when it is exactly
             * true.
             */
            public Boolean isEachFollow;
            /**
             * Boxed and possibly null. The adapter sets null to false before reading it, and block
             * updates overwrite it.
             */
            public Boolean isPullBlack;
            public String constellationText;
            /**
             * The adapter reads 0 as not followed and 1 as followed. The fragment sets it to 0
             * when a followed user is blocked.
             */
            public int followStatus;

            /**
             * Builds the text written by the presenter's response log.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", memberName='" + memberName + '\'' +
                        ", realname='" + realname + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", sex=" + sex +
                        ", email=" + email +
                        ", phone=" + phone +
                        ", signature='" + signature + '\'' +
                        ", isLocked=" + isLocked +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
                        ", area='" + area + '\'' +
                        ", point=" + point +
                        ", nickName='" + nickName + '\'' +
                        ", remarks='" + remarks + '\'' +
                        ", memberRank=" + memberRank +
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
                        ", likedCountText=" + likedCountText +
                        ", isEachFollow=" + isEachFollow +
                        ", isPullBlack=" + isPullBlack +
                        ", constellationText='" + constellationText + '\'' +
                        ", followStatus=" + followStatus +
                        '}';
            }
        }
    }


}
