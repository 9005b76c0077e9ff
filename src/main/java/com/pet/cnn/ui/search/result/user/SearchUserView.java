/*
 * Presenter callback for a search page; null means no records.
 */
package com.pet.cnn.ui.search.result.user;

import com.pet.cnn.base.baseview.IBaseView;

public interface SearchUserView extends IBaseView {

    void searchUser(SearchUserModel searchUserModel);
}
