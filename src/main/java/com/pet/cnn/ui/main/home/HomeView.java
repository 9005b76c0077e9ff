package com.pet.cnn.ui.main.home;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;

public interface HomeView extends IBaseView {

    /**
     * The only callback this view declares beyond those of IBaseView.
     */
    void syncUploadSuccess(BaseData data);
}
