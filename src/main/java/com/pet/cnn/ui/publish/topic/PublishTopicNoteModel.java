/*
 * Holds one page of topics as returned by the topic request: an envelope with status fields and a
 * result. The activity reads the result's paging count and records list to fill the screen and
 * decide whether more pages exist.
 */
package com.pet.cnn.ui.publish.topic;

import java.util.List;

public class PublishTopicNoteModel {

    /**
     * Status fields of the response; the activity reads only result.
     */
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "PublishTopicNoteModel{" +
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
         * Total page count; the activity stops load more when this equals the page number it
         * requested.
         */
        public int pages;
        /**
         * Rows of this page. On page 1 the activity adopts this list directly and inserts the head
         * row into it.
         */
        public List<RecordsBean> records;

        @Override
        public String toString() {
            return "ResultBean{" + "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    '}';
        }

        public static class RecordsBean {

            public String id;
            public Object parentId;
            public String name;
            public String description;
            public String icon;
            public int topicType;
            public String createTime;
            public String updateTime;
            public String delFlag;
            public String isShelves;
            public String isKnowledge;

            /**
             * Used for the synthetic head row with id "head"; every other field stays null or 0.
             */
            public RecordsBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            @Override
            public String toString() {
                return "RecordsBean{" + "id='" + id + '\'' +
                        ", parentId=" + parentId +
                        ", name='" + name + '\'' +
                        ", description='" + description + '\'' +
                        ", icon='" + icon + '\'' +
                        ", topicType=" + topicType +
                        ", createTime='" + createTime + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", delFlag='" + delFlag + '\'' +
                        ", isShelves='" + isShelves + '\'' +
                        ", isKnowledge='" + isKnowledge + '\'' +
                        '}';
            }
        }
    }
}
