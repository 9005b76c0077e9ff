/*
 * Callbacks the home screen implements: one taking a BaseData after a sync upload, and one
 * receiving the sign-in state.
 */
package com.pet.cnn.ui.main.home;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.user.userhomepage.IsSignInShowModel;

public interface HomeView extends IBaseView {

    void syncUploadSuccess(BaseData data);

    void isSignInShow(IsSignInShowModel model);
}
