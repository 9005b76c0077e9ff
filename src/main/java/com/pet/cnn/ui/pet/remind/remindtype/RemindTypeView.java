/*
 * Callback that delivers the loaded reminder types to the view, or null when there are none.
 */
package com.pet.cnn.ui.pet.remind.remindtype;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface RemindTypeView extends IBaseView {
    void remindTypeList(RecordTypeModel petRemindTypeModel);
}
