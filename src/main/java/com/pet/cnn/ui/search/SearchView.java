/*
 * Callback that receives the addSearch reply, or null when the request failed.
 */
package com.pet.cnn.ui.search;

import com.pet.cnn.base.baseview.IBaseView;

public interface SearchView extends IBaseView {
    void addSearch(AddSearchModel addSearchModel);
}
