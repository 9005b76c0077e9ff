/*
 * Presenter callback receiving the save response, or null after an error.
 */
package com.pet.cnn.ui.label;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;

/**
 * @Description: 选择标签
 */
public interface SelectLabelView extends IBaseView {

    void saveLabelInfo(BaseData response);

}
