/*
 * Callback receiving the FollowCircleModel returned by a circle follow request.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;

/**
 * 关注圈子结果
 */
public interface FollowCircleInterface {

    void follow(FollowCircleModel model);
}
