/*
 * Data holder for the related-topics response. Its public fields mirror the keys of the sample
 * JSON in the comments: an outer envelope, a result holding paging figures, and a list of topic
 * records. The presenter reads result.records to decide whether anything came back. The adapter
 * reads the record fields to draw rows. The toString methods nest one inside another, so logging
 * the whole model prints every record.
 */
package com.pet.cnn.ui.topic.knowledge.relatedtopics;

import java.util.List;

public class RelatedTopicsModel {
    /**
     * success : true
     * message : xxx
     * code : 0
     * result : {"pages":0,"records":[{"answerCount":0,"createTime":"xxx","id":"xxx","name":"xxx","parentId":"xxx","questionCount":0,"icon":"xxx"}],"size":0,"total":0,"current":0}
     * timestamp : 0
     */

    public boolean success;
    public String message;
    public int code;
    /**
     * Paging data and records. The presenter reads it as result.records in onNext.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "RelatedTopicsModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging section of the response. Of its fields, the shown code reads only records. Paging is
     * driven by the fragment's own pageNo and by whether a page comes back empty.
     */
    public static class ResultBean {
        /**
         * pages : 0
         * records : [{"answerCount":0,"createTime":"xxx","id":"xxx","name":"xxx","parentId":"xxx","questionCount":0,"icon":"xxx"}]
         * size : 0
         * total : 0
         * current : 0
         */

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * May be null or empty. The presenter turns both cases into a null model for the view.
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
         * One related topic as drawn by the adapter: icon is the Glide image source, name is the
         * title, the two counts are shown with labels, and id is passed on when the row is tapped.
         */
        public static class RecordsBean {
            /**
             * answerCount : 0
             * createTime : xxx
             * id : xxx
             * name : xxx
             * parentId : xxx
             * questionCount : 0
             * icon : xxx
             */

            public String id;
            public String parentId;
            public String name;
            public int questionCount;
            public int answerCount;
            public String createTime;
            public String icon;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", parentId='" + parentId + '\'' +
                        ", name='" + name + '\'' +
                        ", questionCount=" + questionCount +
                        ", answerCount=" + answerCount +
                        ", createTime='" + createTime + '\'' +
                        ", icon='" + icon + '\'' +
                        '}';
            }
        }


    }
}
