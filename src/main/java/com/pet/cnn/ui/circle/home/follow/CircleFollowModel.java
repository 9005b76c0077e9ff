/*
 * Plain fields mapped by name from the feed reply; CircleFollowPresenter reads result and
 * result.records and passes the model to the view only when records is not empty.
 */
package com.pet.cnn.ui.circle.home.follow;

import java.util.List;

/**
 * Reply of circleJoin's feed: posts from the circles the member joined, one page of records.
 */
public class CircleFollowModel {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int total;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String id;
            public int contentType;
            public String contentText;
            public String thumbnail;
            public String createTime;
            public String likedCountText;
            public int followStatus;
            /**
             * Author of the post and the circle it was posted in; as plain fields, either can be
             * null when the reply leaves it out.
             */
            public MemberBean member;
            public CircleBean circle;
        }

        public static class MemberBean {
            public String id;
            public String nickName;
            public String avatar;
        }

        public static class CircleBean {
            public String name;
            public String parentId;
        }
    }
}
