/*
 * Holds the response of the discussion list request: status fields, a ResultBean with paging data,
 * and the records each row is bound from. DiscussPresenter reads result and result.records to
 * decide whether the fragment gets the model or null. The fragment reads result.pages to stop
 * paging, and DiscussAdapter reads each RecordsBean. Every class overrides toString so the
 * presenter can log the whole tree.
 */
package com.pet.cnn.ui.circle.discuss;

import java.util.List;

/**
 * 话题/帖子列表
 */
public class DiscussListModel {

    public boolean success;
    public String message;
    public int code;
    /**
     * May be null; the presenter then passes null to the view instead of this model.
     */
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "DiscussListModel{" +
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
         * Total page count. The fragment compares it with its own pageNo, which starts at 1, to
         * detect the last page.
         */
        public int pages;
        /**
         * Null or empty is reported to the view as a null model.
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
            /**
             * Kept as text and formatted by DateTimeUtil when bound.
             */
            public String createTime;
            public String content;
            public String contentText;
            public String thumbnail;
            /**
             * May be null; the adapter then leaves the author header unset, and its click does
             * nothing.
             */
            public MemberBean member;
            public CircleBean circle;
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
            /**
             * Selects the block DiscussAdapter shows: 1 text, 2 image, 3 video, and 4 audio, which
             * gets no layout changes of its own.
             */
            public int contentType;
            /**
             * Display strings the adapter shows with a 点赞 or 评论 suffix, kept separately from the
             * integer counts above.
             */
            public String likedCountText;
            public String commentCountText;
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
                        ", likedCountText='" + likedCountText + '\'' +
                        ", commentCountText='" + commentCountText + '\'' +
                        ", childrenList=" + childrenList +
                        '}';
            }

            public static class MemberBean {

                /**
                 * Passed as the userId extra to both the detail screen and the record screen.
                 */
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

            public static class CircleBean {

                public String id;
                /**
                 * Typed as Object, so toString prints whatever value the response carried.
                 */
                public Object circleImg;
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
                            ", circleImg=" + circleImg +
                            ", name=" + name +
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
