/*
 * Plain fields mapped by name from the reply; getRecommendFollows passes the model to the view
 * only when records is not empty, and null otherwise.
 */
package com.pet.cnn.ui.circle.home.follow;

import java.util.List;

/**
 * Reply of the recommended-circles call: one page of circles with the member's follow state.
 * The header strip adds two local entries that mark its first and "more" cells.
 */
public class CircleRecommendFollowModel {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String id;
            public String name;
            public String circleImg;
            public int followStatus;
            /**
             * Default false; only the entries the header adds set these, so both are false on a
             * circle that came from the reply.
             */
            public boolean isFollowHeaderStart;
            public boolean isFollowHeaderMore;
        }
    }
}
