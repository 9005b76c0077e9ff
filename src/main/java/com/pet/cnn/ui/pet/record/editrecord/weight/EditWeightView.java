package com.pet.cnn.ui.pet.record.editrecord.weight;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;

/**
 * <p> 编辑体重 View层 </p>
 */
public interface EditWeightView extends IBaseView {

    /**
     * 编辑体重操作
     * @param model EditRecordModel
     */
    void editRecord(EditRecordModel model);

    /**
     * 删除健康记录
     * @param model DeleteRecordModel
     */
    void deleteRecord(DeleteRecordModel model);
}
