/*
 * Reply model for a page of topics. It holds the status fields, a ResultBean with the paging
 * numbers, and the topic records. The fields are public and filled from the server reply.
 */
package com.pet.cnn.ui.main.home.topic;

import java.util.List;

/**
 * 话题首页列表 Model
 */
public class TopicNoteHomeModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SearchTopicNoteModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging details for one reply; the fragment reads only records, and treats null the same as
     * an empty page.
     */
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

        public static class RecordsBean {

            public String id;
            /**
             * An Integer rather than an int, so a missing value stays null; the adapter treats
             * null as not new.
             */
            public Integer isNew;
            public String name;
            /**
             * Drives the count label, which is hidden when this is zero or less.
             */
            public int topicCount;
            public String description;
            public String icon;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", isNew=" + isNew +
                        ", name='" + name + '\'' +
                        ", topicCount=" + topicCount +
                        ", topicCount=" + topicCount +
                        ", description='" + description + '\'' +
                        ", icon='" + icon + '\'' +
                        '}';
            }
        }

    }

}
