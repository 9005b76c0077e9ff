/*
 * Holds the response of the followed-circles list request: status fields, plus a result with
 * paging counters and the records for one page. The presenter logs these objects through toString.
 * The fragment and adapter read only result.records and, for each record, id, circleImg, name and
 * followStatus.
 */
package com.pet.cnn.ui.follow.circle;

import java.util.List;

/**
 * 关注的圈子列表数据
 */
public class FollowCircleListModel {

    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CircleModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging data for one page; when records is null or empty, the presenter passes a null model
     * to the view.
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

        /**
         * One circle row. setFollowChange flips followStatus in place, and the adapter reads it on
         * each bind to pick the button style, hiding the button for any value other than 0 or 1.
         */
        public static class RecordsBean {

            public String id;
            public String circleImg;
            public String name;
            public Object description;
            public int discussCount;
            public int commentCount;
            public int followStatus;//0:未关注  1：关注
            public String discussCountText;
            public String commentCountText;
            public List<?> childrenList;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", circleImg='" + circleImg + '\'' +
                        ", name='" + name + '\'' +
                        ", description=" + description +
                        ", discussCount=" + discussCount +
                        ", commentCount=" + commentCount +
                        ", followStatus=" + followStatus +
                        ", discussCountText='" + discussCountText + '\'' +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", childrenList=" + childrenList +
                        '}';
            }
        }
    }
}
