/*
 * Receives each loaded page of liked moments, or null when nothing came back.
 */
package com.pet.cnn.ui.setting.like;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;

public interface MyLikeView extends IBaseView {
    void dynamicLikeList(DynamicListModel dynamicListModel);
}
