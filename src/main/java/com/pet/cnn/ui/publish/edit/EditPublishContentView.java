/*
 * The callbacks EditPublishContentPresenter uses to return results, where a null model means the
 * request failed (or, for checkLogin, a 401 error).
 */
package com.pet.cnn.ui.publish.edit;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.publish.album.Photo;

import java.util.List;

public interface EditPublishContentView extends IBaseView {
    void checkLogin(CheckLoginModel model);

    void getArticlePosition(PublishNoteModel model);

    void uploadImgVoucher(UploadVoucherModel model, List<Photo> data);

    void uploadVideoVoucher(UploadVoucherModel model);

    void publishTextNote(PublishNoteModel model);
}
