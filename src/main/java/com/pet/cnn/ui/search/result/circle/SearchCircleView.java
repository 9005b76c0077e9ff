/*
 * Receives circle search results from SearchCirclePresenter, or null when nothing was found.
 */
package com.pet.cnn.ui.search.result.circle;

import com.pet.cnn.base.baseview.IBaseView;

public interface SearchCircleView extends IBaseView {

    void searchCircle(SearchCircleModel circleSearchModel);
}
