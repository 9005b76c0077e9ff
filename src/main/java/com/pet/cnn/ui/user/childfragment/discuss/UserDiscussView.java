/*
 * Callback that hands a loaded page, or null when it is empty, to the screen.
 */
package com.pet.cnn.ui.user.childfragment.discuss;

import com.pet.cnn.base.baseview.IBaseView;

public interface UserDiscussView extends IBaseView {
    void getUserDiscuss(UserDiscussModel userDiscussModel);
}
