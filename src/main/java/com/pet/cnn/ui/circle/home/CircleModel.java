/*
 * Holds the response for a paged list of circles: status fields wrap a ResultBean, which carries
 * paging numbers and a list of RecordsBean. RecordsBean also serves as the item type for both
 * circle adapters. Besides the server fields, it carries client-side flags (isFollowHeaderMore,
 * itemType) that select how a header row is drawn.
 */
package com.pet.cnn.ui.circle.home;

import com.recycler.baseholder.entity.MultiItemEntity;

import java.util.List;

public class CircleModel {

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

    /**
     * Paging block of the response; records holds the circles on the current page.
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
         * One circle. The hot-list adapter reads followStatus as 1 for joined and 0 for not
         * joined, and hides the join button for any other value. The int counts choose branches,
         * while the paired *Text strings are what gets displayed.
         */
        public static class RecordsBean implements MultiItemEntity {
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
            /**
             * Defaults to 2, the regular header card; the header adapter's hot-circle entry uses
             * 1.
             */
            public int itemType = 2;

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
                        '}';
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Lets a caller switch a record to a different registered layout, such as 1 for the
             * hot-circle entry.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
