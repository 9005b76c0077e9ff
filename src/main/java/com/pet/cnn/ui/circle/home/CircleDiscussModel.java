/*
 * Public-field holder for a paged response of circle discussions. The top level carries status
 * fields and a ResultBean, whose records list feeds CircleDiscussAdapter with one RecordsBean per
 * row. Each class has no logic beyond a toString that prints its fields on one line.
 */
package com.pet.cnn.ui.circle.home;

import com.pet.cnn.ui.circle.home.recommend.CircleRecommendModel;

import java.util.List;

public class CircleDiscussModel {

    /**
     * Fields are public and have no initializers, so an unset int reads 0, a boolean reads false
     * and an object reads null.
     */
    public boolean success;
    public String message;
    public int code;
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

    /**
     * One page of results. total, size, current and pages are plain ints kept beside the records
     * list, and nothing here checks that they agree with its length.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * toString prints this list through List.toString, which calls each RecordsBean.toString
         * in turn.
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
         * One discussion post. CircleDiscussAdapter reads id, createTime, contentText, thumbnail,
         * contentType, member and circle from it.
         */
        public static class RecordsBean {

            public String id;
            public String createTime;
            public String content;
            public String contentText;
            public String thumbnail;
            /**
             * member and circle are typed with the nested beans of CircleRecommendModel, not with
             * the MemberBean and CircleBean declared below. The adapter reads avatar, nickName and
             * id from the member, and name and parentId from the circle.
             */
            public CircleRecommendModel.ResultBean.RecordsBean.MemberBean member;
            public CircleRecommendModel.ResultBean.RecordsBean.CircleBean circle;
            /**
             * Each count is paired with a separate text field, as likedCount with likedCountText.
             * Changing one does not update the other.
             */
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
            /**
             * CircleDiscussAdapter handles the values 1, 2 and 3 here; an unset value reads 0 and
             * matches none of them.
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

            /**
             * Author shape with id, avatar, nickName and an int followStatus, printed as-is by
             * toString.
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

            public static class CircleBean {

                public String id;
                public String circleImg;
                public String name;
                public String parentId;
                /**
                 * description is typed Object, so it accepts any value. String concatenation in
                 * toString prints it through its own toString, or as null.
                 */
                public Object description;
                public int discussCount;
                public int commentCount;
                public int followStatus;
                public String commentCountText;
                public String discussCountText;
                /**
                 * childrenList is List<?>, so its elements can only be read as Object.
                 */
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
