/*
 * Callback receiving the CollectModel returned by a collect request.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.ui.discuss.CollectModel;

/**
 * 收藏结果
 */
public interface CollectInterface {

    void collect(CollectModel model);
}
