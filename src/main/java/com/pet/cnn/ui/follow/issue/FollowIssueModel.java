/*
 * Plain data holder for the followed-question list response: an envelope with status fields, a
 * page-info object, and the question records the list shows.
 */
package com.pet.cnn.ui.follow.issue;

import java.util.List;

/**
 * 关注问题model
 */
public class FollowIssueModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * The presenter reads result.records directly, so each response it handles is expected to
     * carry a result.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        // Used when the presenter logs a response, because string concatenation calls this and it
        // nests ResultBean and each RecordsBean through their own toString.
        return "FollowIssueDetailModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        /**
         * The fragment does not read these paging totals; it stops loading more when a later page
         * comes back empty.
         */
        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * If this is null or empty, the presenter passes null to the view, which shows the empty
         * state on page 1 and ends paging on later pages.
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
         * One followed question; the adapter reads id, content, followCount and answerCount, and
         * the Object-typed fields appear only in toString.
         */
        public static class RecordsBean {

            public String id;
            public String content;
            public Object questionDescription;
            public Object status;
            public Object delFlag;
            public Object type;
            public Object memberId;
            public Object tags;
            public Object createBy;
            public Object createTime;
            public Object updateBy;
            public Object updateTime;
            public int answerCount;
            public int followCount;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", content='" + content + '\'' +
                        ", questionDescription=" + questionDescription +
                        ", status=" + status +
                        ", delFlag=" + delFlag +
                        ", type=" + type +
                        ", memberId=" + memberId +
                        ", tags=" + tags +
                        ", createBy=" + createBy +
                        ", createTime=" + createTime +
                        ", updateBy=" + updateBy +
                        ", updateTime=" + updateTime +
                        ", answerCount=" + answerCount +
                        ", followCount=" + followCount +
                        '}';
            }
        }
    }
}
