/*
 * Holds the response for one question's details: a status code and message around a ResultBean
 * that carries the question's text, counters and the current user's follow and answer flags. Its
 * toString methods print every field for logging.
 */
package com.pet.cnn.ui.knowledge.issue;

/**
 * 问题详情
 */
public class IssueDetailModel {

    public boolean success;
    public String message;
    /**
     * The details screen treats only 200 as success and shows the message for anything else.
     */
    public int code;
    /**
     * Read only when code is 200.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "IssueDetailModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String id;
        /**
         * Shown as the header title, in the title bar, and as the share title.
         */
        public String content;
        public String questionDescription;
        public int status;
        public int delFlag;
        public int type;
        public Object memberId;
        public Object tags;
        public String createBy;
        public String createTime;
        public Object updateBy;
        public Object updateTime;
        /**
         * This and followCount make up the share description text.
         */
        public int answerCount;
        public int followCount;
        /**
         * Updated in place by the details screen when the user's own answer is written or deleted,
         * so it may differ from the server until the details are loaded again.
         */
        public boolean isAnswered;
        public String answeredId;
        /**
         * The details screen rewrites this whenever a follow reply arrives.
         */
        public boolean isFollowed;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", content='" + content + '\'' +
                    ", questionDescription='" + questionDescription + '\'' +
                    ", status=" + status +
                    ", delFlag=" + delFlag +
                    ", type=" + type +
                    ", memberId=" + memberId +
                    ", tags=" + tags +
                    ", createBy='" + createBy + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateBy=" + updateBy +
                    ", updateTime=" + updateTime +
                    ", answerCount=" + answerCount +
                    ", followCount=" + followCount +
                    ", isAnswered=" + isAnswered +
                    ", answeredId=" + answeredId +
                    ", isFollowed=" + isFollowed +
                    '}';
        }
    }
}
