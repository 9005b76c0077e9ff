/*
 * Plain fields read from the reply; result carries the circle id together with its new follow
 * state and member count.
 */
package com.pet.cnn.ui.circle.home.follow;

/**
 * Reply of followCircle (join or leave a circle); screens also post it on the EventBus so every
 * list that shows the circle updates its follow state.
 */
public class FollowCircleModel {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String id;
        public int followStatus;
        public int memberCount;
        public String memberCountText;
        public boolean isAnimation;
    }
}
