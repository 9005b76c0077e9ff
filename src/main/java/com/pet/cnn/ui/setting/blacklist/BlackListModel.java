/*
 * Holds one paged blacklist response as parsed from the server: an envelope with success, message,
 * code and timestamp, a ResultBean describing the page, and one RecordsBean per blocked member.
 */
package com.pet.cnn.ui.setting.blacklist;

import java.util.List;

public class BlackListModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "BlackListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The activity compares pages with the page it requested to decide when load-more stops.
     * records may be null or empty, and the presenter then hands the view null.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public int pages;
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        /**
         * memberId is the key used to open RecordActivity, to send the unblock request and to
         * remove a row after a LiveData change.
         */
        public static class RecordsBean {

            public String avatar;
            public String memberId;
            public String name;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        ", id='" + memberId + '\'' +
                        ", avatar='" + avatar + '\'' +
                        ", nickName='" + name + '\'' +
                        '}';
            }
        }
    }
}
