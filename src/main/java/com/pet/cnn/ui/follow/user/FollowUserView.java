/*
 * Receives follow-list pages from FollowUserPresenter, where null means no rows.
 */
package com.pet.cnn.ui.follow.user;

import com.pet.cnn.base.baseview.IBaseView;

public interface FollowUserView extends IBaseView {

    void getFollowUser(FollowUserModel model);

    void getOtherFollowUser(FollowUserModel model);

}
