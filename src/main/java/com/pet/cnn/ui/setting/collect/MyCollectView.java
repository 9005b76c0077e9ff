/*
 * Receives each page of collected posts from the presenter, or null when a page has no records.
 */
package com.pet.cnn.ui.setting.collect;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;

public interface MyCollectView extends IBaseView {
    /** 获取我的收藏数据*/
    void dynamicCollectList(DynamicListModel datas);
}
