/*
 * Receives each fetched blacklist page from BlackListPresenter, or null when the page is empty.
 */
package com.pet.cnn.ui.setting.blacklist;

import com.pet.cnn.base.baseview.IBaseView;

public interface BlackListView extends IBaseView {
    void getBlackList(BlackListModel benefitModel);

}
