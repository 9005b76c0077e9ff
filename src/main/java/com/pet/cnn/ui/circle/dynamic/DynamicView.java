/*
 * Contract through which the presenter delivers a page of records, or null.
 */
package com.pet.cnn.ui.circle.dynamic;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;

/**
 * 圈子动态界面
 */
public interface DynamicView extends IBaseView {

    void dynamicList(DynamicListModel dynamicModel);
}
