package com.pet.cnn.ui.publish.circle;

import java.util.List;

/**
 * Response envelope for one page of circles, as the presenter receives it from the API service.
 * ResultBean holds the paging data and the page's circles in records. RecordsBean also carries
 * client-side display fields such as isWhatFirst, which the activity sets on a section's first row
 * and the adapter reads to show the group label.
 */
public class PublishCircleNoteModel {
    public boolean success;
    public String message;
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CircleHotModel{" +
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
         * Total page count. The activity treats its page counter equal to pages as the end of a
         * list.
         */
        public int pages;
        /**
         * When records is null or empty, the presenter passes null to the view instead of this
         * model.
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
            public String circleImg;
            public String name;
            public Object parentId;
            public String description;
            public int discussCount;
            public String discussCountText2;
            public int commentCount;
            public int memberCount;
            public String memberCountText;
            public int followStatus;
            public int newCount;
            public String newCountText;
            public String commentCountText;
            public String discussCountText;
            public List<?> childrenList;
            public boolean isFollowHeaderMore;
            public boolean isFollowHeaderStart;
            public int itemType = 2;//默认为2
            public int isWhatFirst = 0;//默认为0普通状态  1----我加入的头部  2---推荐的头部


            /**
             * Builds the fixed head row with only id and name set. Other fields keep their
             * defaults, so isWhatFirst 0 means no section label.
             */
            public RecordsBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", circleImg='" + circleImg + '\'' +
                        ", name='" + name + '\'' +
                        ", parentId=" + parentId +
                        ", description=" + description +
                        ", discussCount=" + discussCount +
                        ", discussCountText2='" + discussCountText2 + '\'' +
                        ", commentCount=" + commentCount +
                        ", memberCount=" + memberCount +
                        ", memberCountText='" + memberCountText + '\'' +
                        ", followStatus=" + followStatus +
                        ", newCount=" + newCount +
                        ", newCountText='" + newCountText + '\'' +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", discussCountText='" + discussCountText + '\'' +
                        ", childrenList=" + childrenList +
                        ", isFollowHeaderMore=" + isFollowHeaderMore +
                        ", isFollowHeaderStart=" + isFollowHeaderStart +
                        ", itemType=" + itemType +
                        ", isWhatFirst=" + isWhatFirst +
                        '}';
            }
        }
    }
}
