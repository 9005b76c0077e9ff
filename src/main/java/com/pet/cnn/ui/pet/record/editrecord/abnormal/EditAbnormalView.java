/*
 * Callbacks through which EditAbnormalPresenter passes each response to the screen: one for the
 * type list, one for the edit and one for the delete.
 */
package com.pet.cnn.ui.pet.record.editrecord.abnormal;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface EditAbnormalView extends IBaseView {

    void abnormalList(RecordTypeModel recordTypeModel);

    void editRecord(EditRecordModel editRecordModel);

    void deleteRecord(DeleteRecordModel deleteRecordModel);
}
