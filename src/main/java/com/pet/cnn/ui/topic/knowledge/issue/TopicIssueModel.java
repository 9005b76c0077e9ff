/*
 * Holds one page of a topic's questions as parsed from the response: a status envelope, a paging
 * block and the question records. The fragment and adapter read and write the record fields
 * directly. The toString methods render every field in readable form.
 */
package com.pet.cnn.ui.topic.knowledge.issue;

import java.util.List;

public class TopicIssueModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "TopicIssueModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * The fragment decides paging from whether records is empty, not from total, pages or current.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * The presenter turns a null or empty list into a null model for the view, so a non-null
         * model that reaches the fragment has at least one record.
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
         * One question row in the list.
         */
        public static class RecordsBean {

            /**
             * Matched against the questionId given to the fragment's change methods, and sent as
             * the questionId extra when a row is opened.
             */
            public String id;
            public Object isFollowed;
            public String answeredId;
            public String createTime;
            public String createBy;
            public int type;
            /**
             * Chooses the answer button's label. The fragment sets it to false when an answer is
             * deleted and to true when one is edited.
             */
            public boolean isAnswered;
            public String questionDescription;
            public Object memberId;
            public String content;
            /**
             * answerCount and followCount are shown as numbers followed by a fixed suffix in the
             * row footer.
             */
            public int answerCount;
            public int followCount;
            public String updateTime;
            public int delFlag;
            public String updateBy;
            public int status;
            public Object tags;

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
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", answerCount=" + answerCount +
                        ", followCount=" + followCount +
                        ", isAnswered=" + isAnswered +
                        ", answeredId=" + answeredId +
                        ", isFollowed=" + isFollowed +
                        '}';
            }
        }
    }
}
