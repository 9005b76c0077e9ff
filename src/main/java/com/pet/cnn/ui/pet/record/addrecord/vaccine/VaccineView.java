/*
 * Contract through which VaccinePresenter returns the vaccine list and the add-record result to
 * the fragment.
 */
package com.pet.cnn.ui.pet.record.addrecord.vaccine;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

public interface VaccineView extends IBaseView {
    /**
     * 疫苗列表
     * @param recordTypeModel
     */
    void vaccineList(RecordTypeModel recordTypeModel);

    /**
     * 添加记录
     * @param addRecordModel
     */
    void addRecord(AddRecordModel addRecordModel);
}
