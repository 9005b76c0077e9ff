/*
 * Callback the presenter uses to hand the add-record reply to the screen.
 */
package com.pet.cnn.ui.pet.record.addrecord.weight;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;

public interface WeightView extends IBaseView {
    void addRecord(AddRecordModel addRecordModel);
}
