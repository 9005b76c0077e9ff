/*
 * Plain data holder for a paged member-list response. An outer object carries success, message,
 * code and timestamp around a ResultBean, which holds paging counters and a list of RecordsBean
 * member records. Every field is public and the classes have no logic beyond toString, so a parser
 * or caller fills and reads the fields directly.
 */
package com.pet.cnn.ui.followAll.circle;

import java.util.List;

/**
 * Response envelope: success, message and code describe the call's outcome, and result carries the
 * page.
 */
public class FollowUserAllModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    public ResultBean result;

    /**
     * Builds a one-line dump of all five fields, using result's own toString for the nested page.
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
     * Page wrapper with four int counters and a searchCount flag next to the records list.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * Member records on this page; nothing in these classes guarantees the list is non-null.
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
         * One member record. The fields declared as Object can hold any value type, so code that
         * reads them must check or cast before use.
         */
        public static class RecordsBean {

            public String id;
            public String memberName;
            public String nickName;
            public String realname;
            public Object phone;
            public Object email;
            public String mobile;
            public int point;
            public String avatar;
            public String birthday;
            public int sex;
            public String signature;
            public boolean isLocked;
            public int loginFailureCount;
            public boolean isFirst;
            public Object memberRank;
            public Object balance;
            public int constellation;
            public String constellationText;
            public Object thirdCnnOpenId;
            public Object isThirdLogin;
            public Object personalityAutograph;
            public Object badge;
            public boolean status;
            public String createTime;
            public String updateTime;
            public Object likedCount;
            public Object commentCount;
            public Object fansCount;
            public Object followCount;
            public Object feedCount;
            public Object gainLikedCount;

            /**
             * Prints all 32 fields. String fields except signature are wrapped in single quotes,
             * and null values appear as null.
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
                        ", signature=" + signature +
                        ", isLocked=" + isLocked +
                        ", loginFailureCount=" + loginFailureCount +
                        ", mobile='" + mobile + '\'' +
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
                        ", constellationText='" + constellationText + '\'' +
                        '}';
            }
        }
    }
}
