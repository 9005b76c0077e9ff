/*
 * Response envelope for one page of discussion posts: status fields, a paging block and its
 * records. It holds only public fields and toString methods, with no logic. The presenter checks
 * result and result.records before passing the model on, and the fragment matches records by id
 * and writes likedCountText.
 */
package com.pet.cnn.ui.like.discuss;

import java.util.List;

public class LikeDiscussModel {

    public long timestamp;
    public ResultBean result;
    public boolean success;
    public int code;
    public String message;

    /**
     * Paging block; records may be null or empty, and the presenter reports either case to the
     * view as null.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<RecordsBean> records;

        /**
         * One post; its id is what the fragment's delete and like updates match on, and a null id
         * is skipped by both loops.
         */
        public static class RecordsBean {

            public String id;
            public String createTime;
            public String content;
            public String contentText;
            /**
             * thumbnail and childrenList are untyped, so toString prints them with their own
             * toString.
             */
            public Object thumbnail;
            public MemberBean member;
            public CircleBean circle;
            /**
             * Counts come as ints and as preformatted text; the fragment changes only
             * likedCountText and leaves likedCount as received.
             */
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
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
                public String parentId;
                public String description;
                public int discussCount;
                public int commentCount;
                public int followStatus;
                public String discussCountText;
                public String commentCountText;
                public List<?> childrenList;

                @Override
                public String toString() {
                    // Only id and the two count texts are wrapped in quotes here; the other
                    // strings print bare.
                    return "CircleBean{" +
                            "id='" + id + '\'' +
                            ", circleImg=" + circleImg +
                            ", name=" + name +
                            ", parentId=" + parentId +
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
