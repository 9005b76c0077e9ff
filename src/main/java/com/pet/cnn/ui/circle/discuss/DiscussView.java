/*
 * Callback for DiscussPresenter; it receives null when a page has no records.
 */
package com.pet.cnn.ui.circle.discuss;

import com.pet.cnn.base.baseview.IBaseView;

public interface DiscussView extends IBaseView {

    void discussList(DiscussListModel t);
}
