/*
 * Receives the result of an image upload, together with the date, value and remarks the record
 * should be saved with.
 */
package com.pet.cnn.ui.pet.record.addrecord;

import com.pet.cnn.base.BaseData;

public interface AddRecordInterface {

    /**
     * 上传图片成功
     */
    void success(BaseData baseData, String recordDate, String recordValue, String remarks);
}
