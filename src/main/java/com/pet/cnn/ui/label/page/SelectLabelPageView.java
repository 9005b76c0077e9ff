/*
 * Declares the callbacks the presenter uses to return label info, each further bought page and the
 * clear-recent result; the last two receive null on failure.
 */
package com.pet.cnn.ui.label.page;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;

public interface SelectLabelPageView extends IBaseView {

    /**
     * 拉取标签的具体数据
     */
    void selectLabelInfo(SelectLabelPageModel selectLabelPageModel);

    /**
     * 加载更多
     */
    void selectLabelBoughtInfo(SelectLabelBoughtModel selectLabelBoughtModel);


    /**
     * 清除最近使用
     */
    void deleteLabelInfo(BaseData baseData);
}
