/*
 * Holds the circle-detail reply as plain public fields: an envelope with success, message, code
 * and timestamp, and a result holding the circle itself. The activity acts only on code 200 or 500
 * and reads the result fields for the header. It also writes followStatus, the member counts and
 * description back into the result.
 */
package com.pet.cnn.ui.circle;

import java.util.List;

public class CircleDetailModel {

    public boolean success;
    public String message;
    /**
     * The activity handles 200, filling the header, and 500, showing the message and closing. It
     * ignores every other code.
     */
    public int code;
    public ResultBean result;
    public long timestamp;

    @Override
    public String toString() {
        return "CircleDetailModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {

        public String id;
        public String circleImg;
        public String name;
        public String description;
        public int discussCount;
        public int commentCount;
        public int memberCount;
        /**
         * The activity treats 1 as joined and 0 as not joined, and updates the value locally after
         * each follow toggle.
         */
        public int followStatus;
        /**
         * The text forms are shown with a suffix added by the activity. memberCountText is
         * replaced from the follow reply.
         */
        public String commentCountText;
        public String discussCountText;
        public String memberCountText;
        /**
         * Nested entries. The activity never reads them.
         */
        public List<ChildrenListBean> childrenList;

        @Override
        public String toString() {
            // description is printed without quotes, unlike the other string fields.
            return "ResultBean{" +
                    "id='" + id + '\'' +
                    ", circleImg='" + circleImg + '\'' +
                    ", name='" + name + '\'' +
                    ", description=" + description +
                    ", discussCount=" + discussCount +
                    ", commentCount=" + commentCount +
                    ", memberCount=" + memberCount +
                    ", followStatus=" + followStatus +
                    ", commentCountText='" + commentCountText + '\'' +
                    ", discussCountText='" + discussCountText + '\'' +
                    ", memberCountText='" + memberCountText + '\'' +
                    ", childrenList=" + childrenList +
                    '}';
        }

        /**
         * Same shape as the result minus the member fields, with an Object description and an
         * untyped childrenList.
         */
        public static class ChildrenListBean {

            public String id;
            public String circleImg;
            public String name;
            public Object description;
            public int discussCount;
            public int commentCount;
            public int followStatus;
            public String commentCountText;
            public String discussCountText;
            public List<?> childrenList;

            @Override
            public String toString() {
                return "ChildrenListBean{" +
                        "id='" + id + '\'' +
                        ", circleImg='" + circleImg + '\'' +
                        ", name='" + name + '\'' +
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
