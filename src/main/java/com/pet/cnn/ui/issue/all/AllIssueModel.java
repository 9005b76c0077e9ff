/*
 * Holds the server's reply for a page of questions: status fields plus a result page whose records
 * list drives the screen. Every class in the tree is Serializable, so AllIssueActivity can receive
 * the whole model as an Intent extra through getSerializableExtra. The toString methods nest, so
 * printing the outer model includes its page and every record.
 */
package com.pet.cnn.ui.issue.all;

import java.io.Serializable;
import java.util.List;

public class AllIssueModel implements Serializable {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "AllIssueModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * One page of results; the shown code reads only records, and the presenter turns a null or
     * empty records list into a null model for the view.
     */
    public static class ResultBean implements Serializable {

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
         * One question: id is sent as the detail screen's questionId and matched in setEditChange,
         * content fills the row title, and followCount and answerCount fill the two counters.
         */
        public static class RecordsBean implements Serializable {

            public String id;
            public String content;
            public String questionDescription;
            public int status;
            public int delFlag;
            public int type;
            /**
             * Object-typed fields only serialize when the values they hold are Serializable
             * themselves; otherwise writing the model throws NotSerializableException.
             */
            public Object memberId;
            public Object tags;
            public String createBy;
            public String createTime;
            public Object updateBy;
            public Object updateTime;
            public int answerCount;
            public int followCount;
            public boolean isAnswered;

            @Override
            public String toString() {
                return "RecordsBean{" +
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
                        '}';
            }
        }
    }


}
