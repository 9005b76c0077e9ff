/*
 * Response shape for the updated-circles request: status fields plus a result holding updateCount
 * and the list of circles, each with id, image, name and newCount. Fields are public and filled
 * from the response; the nested toString methods let one log call on the top model print the whole
 * list.
 */
package com.pet.cnn.ui.main.home.follow;

import java.util.List;

public class NoteHomeCircleModel {

    public boolean success;
    public String message;
    public int code;
    public long timestamp;
    /**
     * May be null; NoteFollowPresenter reads result.homeCircleList directly once code is 200.
     */
    public ResultBean result;

    @Override
    public String toString() {
        return "NoteHomeCircleModel{" +
                "success=" + success +
                ", message='" + message + '\'' +
                ", code=" + code +
                ", result=" + result +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class ResultBean {
        /**
         * updateCount : 5
         * homeCircleList :
         */

        public int updateCount;
        /**
         * NoteFollowPresenter treats a null or empty list as no data and passes null to the view.
         */
        public List<HomeCircleListBean> homeCircleList;

        @Override
        public String toString() {
            return "ResultBean{" +
                    "updateCount=" + updateCount +
                    ", homeCircleList=" + homeCircleList +
                    '}';
        }

        public static class HomeCircleListBean {
            /**
             * id : 1226900000
             * name : 猫咪治疗区
             * newCount : 1
             */

            public String id;
            /**
             * Image address that NoteHomeCircleAdapter loads into each item.
             */
            public String circleImg;
            public String name;
            public int newCount;

            @Override
            public String toString() {
                return "HomeCircleListBean{" +
                        "id='" + id + '\'' +
                        ", circleImg='" + circleImg + '\'' +
                        ", name='" + name + '\'' +
                        ", newCount=" + newCount +
                        '}';
            }
        }
    }

}
