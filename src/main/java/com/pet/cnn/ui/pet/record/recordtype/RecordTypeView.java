/*
 * Callback through which RecordTypePresenter hands over the loaded types, or null when there are
 * none.
 */
package com.pet.cnn.ui.pet.record.recordtype;

import com.pet.cnn.base.baseview.IBaseView;

public interface RecordTypeView extends IBaseView {
    void recordTypeList(RecordTypeModel model);
}
