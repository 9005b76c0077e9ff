/*
 * Callback receiving the FollowModel returned by a user follow request.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.ui.main.home.FollowModel;

/**
 * 关注用户结果
 */
public interface FollowInterface {

    void follow(FollowModel model);
}
