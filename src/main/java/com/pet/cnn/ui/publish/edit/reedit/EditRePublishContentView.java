/*
 * Callbacks through which the republish presenter hands back server replies for the login check,
 * text and image publishing, note edits, video upload vouchers and note details. After a failed
 * request the presenter usually passes null instead of a model.
 */
package com.pet.cnn.ui.publish.edit.reedit;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.detail.NoteDetailModel;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.publish.album.Photo;

import java.io.File;
import java.util.List;

public interface EditRePublishContentView extends IBaseView {

    void checkLogin(CheckLoginModel checkLoginModel);

    void publishTextNote(PublishNoteModel publishNoteModel);

    void editNote(BaseCommonData baseCommonData);

    /**
     * images is the same file list the presenter uploaded, passed back with the reply.
     */
    void publishNoteImage(PublishNoteModel publishNoteModel, List<File> images);

    void syncUploadSuccess(BaseData baseData);

    void noteDetails(NoteDetailModel noteDetailModel);

    void uploadVoucher(UploadVoucherModel uploadVoucherModel);

    void uploadVoucher(UploadVoucherModel uploadVoucherModel, List<Photo> photos);
}
