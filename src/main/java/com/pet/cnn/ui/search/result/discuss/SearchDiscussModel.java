/*
 * Holds the discussion search response in nested classes: a status envelope, a page description
 * and the records, and each record carries its author and circle. SearchDiscussFragment reads
 * pages to decide whether more results exist. SearchDiscussAdapter reads contentType, contentText,
 * thumbnail, member and the count texts to draw each row. The toString overrides give the text
 * that the presenter logs for each response.
 */
package com.pet.cnn.ui.search.result.discuss;

import java.util.List;

public class SearchDiscussModel {

    public boolean success;
    public String message;
    /**
     * The fields are public and have no setters. The presenter checks only result and its records
     * and never reads code or success.
     */
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "SearchDiscussModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Page information for one request, plus the records in that page.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        /**
         * Compared with the fragment's pageNo. When they are equal, load-more is switched off.
         */
        public int pages;
        /**
         * Null or empty records make the presenter pass null to the view in place of this model.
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
         * One discussion post as used by the adapter and by the fragment's delete and like
         * updates.
         */
        public static class RecordsBean {

            /**
             * Matched against ids in setDeleteChange and setLikeChange, and sent as discussId when
             * a row is tapped.
             */
            public String id;
            public String createTime;
            public String content;
            public String contentText;
            /**
             * Typed as Object and passed straight to Glide's load.
             */
            public Object thumbnail;
            public MemberBean member;
            public CircleBean circle;
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
            /**
             * Chooses the row layout in the adapter. Only the values 1, 2 and 3 change what is
             * shown.
             */
            public int contentType;
            /**
             * Shown with a suffix added as text. The int counts beside these fields are not used
             * by the shown adapter.
             */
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

            /**
             * The post's author. It may be null, and the adapter and click handler check for that.
             */
            public static class MemberBean {

                public String id;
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

            /**
             * Circle data carried with each post. The shown code only prints it through toString.
             */
            public static class CircleBean {

                public String id;
                public String circleImg;
                public String name;
                public Object description;
                public int discussCount;
                public int commentCount;
                public int followStatus;
                public String discussCountText;
                public String commentCountText;
                public List<?> childrenList;

                @Override
                public String toString() {
                    return "CircleBean{" +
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
}
