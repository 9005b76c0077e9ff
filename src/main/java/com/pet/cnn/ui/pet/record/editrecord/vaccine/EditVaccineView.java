package com.pet.cnn.ui.pet.record.editrecord.vaccine;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;

/**
 * <p> 编辑疫苗、医院、驱虫 View层 </p>
 */
public interface EditVaccineView extends IBaseView {

    /**
     * Receives the record type list that vaccineList fetched for the given pet id and id.
     */
    void vaccineList(RecordTypeModel model);

    /**
     * 编辑疫苗、医院、驱虫操作
     * @param model EditRecordModel
     */
    void editRecord(EditRecordModel model);

    /**
     * 删除健康记录
     * @param model DeleteRecordModel
     */
    void deleteRecord(DeleteRecordModel model);
}
