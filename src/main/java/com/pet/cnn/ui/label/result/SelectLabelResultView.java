/*
 * The presenter delivers each search page here; null means no goods were found.
 */
package com.pet.cnn.ui.label.result;

import com.pet.cnn.base.baseview.IBaseView;

public interface SelectLabelResultView extends IBaseView {
    void searchLabelInfo(SelectLabelResultModel resultModel);
}
