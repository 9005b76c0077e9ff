/*
 * Callbacks through which SearchPagePresenter delivers its three responses; each may receive null
 * after a failed request.
 */
package com.pet.cnn.ui.search.page;

import com.pet.cnn.base.baseview.IBaseView;

public interface SearchPageView extends IBaseView {

    //热搜接口
    void hotSearch(HotSearchModel hotSearchModel);

    //历史搜索接口
    void historySearch(AllSearchModel allSearchModel);

    //删除历史搜索接口
    void deleteSearch(DeleteSearchModel deleteSearchModel);
}
