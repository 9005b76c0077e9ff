/*
 * Callbacks through which the presenter hands the fragment the loaded type list and the add-record
 * response.
 */
package com.pet.cnn.ui.pet.record.addrecord.expellingparasite;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface ExpellingParasiteView extends IBaseView {
    void expellingParasiteList(RecordTypeModel model);

    void addRecord(AddRecordModel model);
}
