/*
 * Holds the response of the history search request: a status envelope (success, message, code,
 * timestamp) around a paged result whose records carry the saved search text. SearchPagePresenter
 * receives it, and SearchPageFragment copies each record's content into its history list. The
 * toString methods only feed the log line the presenter writes.
 */
package com.pet.cnn.ui.search.page;

import java.util.List;

public class AllSearchModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "AllSearchModel{" +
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
        /**
         * Page of saved searches. The presenter passes the model on only when this list is
         * non-empty, and the fragment reads just each entry's content.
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

        public static class RecordsBean {

            public String id;
            public String memberId;
            /**
             * Search text shown as one history row.
             */
            public String content;
            public String delFlag;
            public String createBy;
            public String createTime;
            public Object updateBy;
            public Object updateTime;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", memberId='" + memberId + '\'' +
                        ", content=" + content +
                        ", delFlag='" + delFlag + '\'' +
                        ", createBy='" + createBy + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", updateBy=" + updateBy +
                        ", updateTime=" + updateTime +
                        '}';
            }
        }
    }
}
