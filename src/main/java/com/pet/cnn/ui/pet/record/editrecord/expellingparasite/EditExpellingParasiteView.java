/*
 * Callbacks through which the presenter returns the deworming type list, the edit result and the
 * delete result to the screen.
 */
package com.pet.cnn.ui.pet.record.editrecord.expellingparasite;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface EditExpellingParasiteView extends IBaseView {
    /**
     * 驱虫类型
     */
    void expellingParasiteList(RecordTypeModel recordTypeModel);

    /**
     * 编辑
     */
    void editRecord(EditRecordModel editRecordModel);

    /**
     * 删除
     */
    void deleteRecord(DeleteRecordModel deleteRecordModel);

}
