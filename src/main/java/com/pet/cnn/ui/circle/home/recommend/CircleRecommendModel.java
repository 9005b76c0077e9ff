/*
 * Holds the response of the recommend request. An envelope carries success, message, code and
 * timestamp, plus a result page with paging counters and a list of records. Each record is a
 * discussion with its author (MemberBean) and circle (CircleBean). The presenter, fragment and
 * adapter read the public fields directly, and the presenter logs the whole tree through the
 * toString methods.
 */
package com.pet.cnn.ui.circle.home.recommend;

import java.util.List;

public class CircleRecommendModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * A null result is treated by the presenter the same as an empty page.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CircleRecommendModel{" +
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
         * The fragment compares this with the requested pageNo to detect the last page.
         */
        public int pages;
        /**
         * When this is null or empty, the presenter passes null to the view instead of the model.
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

            /**
             * Sent as discussId and compared with a deleted article's result in the fragment's
             * setDeleteChange.
             */
            public String id;
            /**
             * Formatted for display through DateTimeUtil.formatKnowledgeFriendly.
             */
            public String createTime;
            public String content;
            /**
             * Shown as row text for contentType 1 and 2.
             */
            public String contentText;
            /**
             * Loaded as a rounded image for contentType 2 and 3.
             */
            public String thumbnail;
            /**
             * May be null; the adapter then leaves avatar and name unset and sends a null userId.
             */
            public MemberBean member;
            /**
             * The adapter reads its name for both labels and its parentId for clicks.
             */
            public CircleBean circle;
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
            /**
             * The adapter shows text only for 1, the text-and-thumbnail block for 2, and a
             * thumbnail only for 3.
             */
            public int contentType;
            public String commentCountText;
            public String likedCountText;
            public List<?> childrenList;

            @Override
            public String toString() {
                return "RecordsBean{" +
                        "id='" + id + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", content='" + content + '\'' +
                        ", contentText='" + contentText + '\'' +
                        ", thumbnail=" + thumbnail +
                        ", member=" + member +
                        ", circle=" + circle +
                        ", likedCount=" + likedCount +
                        ", commentCount=" + commentCount +
                        ", collectionCount=" + collectionCount +
                        ", likedStatus=" + likedStatus +
                        ", collectionStatus=" + collectionStatus +
                        ", contentType=" + contentType +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", likedCountText='" + likedCountText + '\'' +
                        ", childrenList=" + childrenList +
                        '}';
            }

            public static class MemberBean {

                public String id;
                /**
                 * Loaded circle-cropped into the row's head image.
                 */
                public String avatar;
                public String nickName;
                public int followStatus;

                @Override
                public String toString() {
                    return "MemberBean{" +
                            "id='" + id + '\'' +
                            ", avatar='" + avatar + '\'' +
                            ", nickName='" + nickName + '\'' +
                            ", followStatus=" + followStatus +
                            '}';
                }
            }

            public static class CircleBean {

                public String id;
                public String circleImg;
                public String name;
                /**
                 * Passed to CircleDetailActivity as circleId when a circle label is tapped.
                 */
                public String parentId;
                public Object description;
                public int discussCount;
                public int commentCount;
                public int followStatus;
                public String commentCountText;
                public String discussCountText;
                public List<?> childrenList;

                @Override
                public String toString() {
                    return "CircleBean{" +
                            "id='" + id + '\'' +
                            ", circleImg='" + circleImg + '\'' +
                            ", name='" + name + '\'' +
                            ", parentId='" + parentId + '\'' +
                            ", description=" + description +
                            ", discussCount=" + discussCount +
                            ", commentCount=" + commentCount +
                            ", followStatus=" + followStatus +
                            ", commentCountText='" + commentCountText + '\'' +
                            ", discussCountText='" + discussCountText + '\'' +
                            ", childrenList=" + childrenList +
                            '}';
                }
            }
        }
    }
}
