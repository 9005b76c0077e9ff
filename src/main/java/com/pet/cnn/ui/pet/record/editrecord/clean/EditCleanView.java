/*
 * Callbacks through which EditCleanPresenter returns the cleaning type list, the edit result and
 * the delete result to the screen, beyond what IBaseView declares.
 */
package com.pet.cnn.ui.pet.record.editrecord.clean;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface EditCleanView extends IBaseView {

    void cleanList(RecordTypeModel recordTypeModel);

    void editRecord(EditRecordModel editRecordModel);

    void deleteRecord(DeleteRecordModel deleteRecordModel);

}
