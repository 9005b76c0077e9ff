/*
 * Holds a topic search reply as public fields. ResultBean carries the paging data and the records
 * list, and each RecordsBean is one topic row. The presenter forwards a reply only when result and
 * records are present and non-empty. The fragment compares pages with its page number, and the
 * adapter reads id, name, icon and articleCount. The toString methods feed the presenter's log
 * line.
 */
package com.pet.cnn.ui.search.result.topicnote;

import java.util.List;

public class SearchTopicNoteModel {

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

    public  static  class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        /**
         * Total page count. When it equals the requested page, the fragment stops offering
         * load-more.
         */
        public int pages;
        /**
         * May be null or empty; the presenter turns either case into a null model for the view.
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

        public static  class RecordsBean {

            /**
             * Sent as the "topicId" extra when a row is clicked.
             */
            public String id;
            public Object parentId;
            public String name;
            /**
             * A value of zero or below hides the row's count label.
             */
            public int articleCount;
            public String createTime;
            public String icon;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", parentId=" + parentId +
                        ", name='" + name + '\'' +
                        ", articleCount=" + articleCount +
                        ", createTime='" + createTime + '\'' +
                        ", icon='" + icon + '\'' +
                        '}';
            }
        }
    }
}
