/*
 * Callback receiving the result bean of a like request.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.ui.main.home.LikeModel;

/**
 * 点赞结果
 */
public interface LikeInterface {

    void like(LikeModel.ResultBean resultBean);
}
