/*
 * Plain data holder for a paged list response: an envelope with outcome fields and a ResultBean
 * whose records are posts, each carrying a MemberBean and a CircleBean. All fields are public and
 * mutable with no constructors, so an instance is filled one field at a time. Each nested class
 * has a toString that embeds its children's toString, so printing the envelope prints the whole
 * tree.
 */
package com.pet.cnn.ui.circle.dynamic;

import java.util.List;

public class DynamicModel {


    public boolean success;
    public String message;
    public int code;
    /**
     * Never initialized here, so it stays null until assigned, and toString then prints null.
     */
    public ResultBean result;
    public long timestamp;


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers and nested beans are not; a
        // null nested bean shows as the text null.
        return "DiscussListModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Paging block: total, size, current and pages are plain int counters, and records holds one
     * page of entries.
     */
    public static class ResultBean {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        /**
         * No default list is created, so records stays null unless assigned.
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
         * One post record; its counters exist both as ints and as preformatted text fields.
         */
        public static class RecordsBean {

            public String id;
            public String createTime;
            public String content;
            public String contentText;
            public String thumbnail;
            public MemberBean member;
            public CircleBean circle;
            /**
             * The int counts and the matching text fields are set separately; nothing here keeps
             * them in step.
             */
            public int likedCount;
            public int commentCount;
            public int collectionCount;
            public int likedStatus;
            public int collectionStatus;
            public int contentType;
            public String likedCountText;
            public String commentCountText;
            /**
             * Wildcard list with untyped elements; toString prints each element through its own
             * toString.
             */
            public List<?> childrenList;

            /**
             * thumbnail is printed without quotes, unlike the other string fields of this record.
             */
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

            /**
             * Member summary nested in each record; followStatus is a plain int.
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
             * Circle summary nested in each record, with its own count ints and text fields.
             */
            public static class CircleBean {

                public String id;
                /**
                 * circleImg and description are typed Object, so any assigned value is kept as it
                 * is and printed through its toString.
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

                /**
                 * name is printed without quotes while id and the count texts are quoted.
                 */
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
