/*
 * Declares the two callbacks a view receives: one when the abnormal record type list returns, one
 * when a record save returns.
 */
package com.pet.cnn.ui.pet.record.addrecord.abnormal;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface AbnormalView extends IBaseView {
    void abnormalList(RecordTypeModel recordTypeModel);
    void addRecord(AddRecordModel addRecordModel);

}
