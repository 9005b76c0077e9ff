/*
 * Declares the callbacks CleanPresenter uses to deliver the cleaning type list and the record save
 * reply.
 */
package com.pet.cnn.ui.pet.record.addrecord.clean;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface CleanView extends IBaseView {
    void cleanList(RecordTypeModel recordTypeModel);
    void addRecord(AddRecordModel addRecordModel);
}
