/*
 * Holds the parsed contact-list response: an envelope with success, message, code and timestamp, a
 * page object in result, and one RecordsBean per address-book entry in records. The shown code
 * reads only result and records, and pages by its own counter rather than by current or pages.
 */
package com.pet.cnn.ui.followAll.contact;

import java.util.List;

public class ContactUserAllModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "ContactUserAllModel{" +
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
        public int pages;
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
         * One address-book entry matched to a member.
         */
        public static class RecordsBean {

            /**
             * Compared with the member id from blacklist updates to drop rows.
             */
            public String id;
            public String memberId;
            public String mailPhone;
            /**
             * Name from the phone's contact book, shown as the second line of a row.
             */
            public String mailName;
            public String deviceId;
            /**
             * Member id used for follow requests, profile navigation and matching follow events.
             */
            public String memberMailId;
            public String memberNickName;
            public String memberAvatar;
            public int isMatching;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public int delFlag;
            /**
             * Shown in place of memberNickName when not empty.
             */
            public String remark;
            /**
             * 1 means mutual follow, 2 following and 3 not following, as written by
             * setFollowChange. convert treats any value other than 1 or 2 as not following.
             */
            public int isFollow;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", mailPhone='" + mailPhone + '\'' +
                        ", mailName='" + mailName + '\'' +
                        ", deviceId='" + deviceId + '\'' +
                        ", memberMailId='" + memberMailId + '\'' +
                        ", memberNickName='" + memberNickName + '\'' +
                        ", memberAvatar='" + memberAvatar + '\'' +
                        ", isMatching=" + isMatching +
                        ", createBy='" + createBy + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", delFlag=" + delFlag +
                        ", remark='" + remark + '\'' +
                        '}';
            }
        }
    }
}
