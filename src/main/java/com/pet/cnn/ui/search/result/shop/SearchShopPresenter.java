/*
 * Sends the goods search request for SearchShopView and hands the parsed response back to it,
 * showing loading before the call and hiding it on reply or error.
 */
package com.pet.cnn.ui.search.result.shop;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchShopPresenter extends BasePresenter<SearchShopView> {
    /**
     * Taken when page 1 is requested and sent unchanged with each later page, so all pages of one
     * search carry the same value; it is 0 until the first page-1 request.
     */
    private long firstPageVisitTime = 0;

    public SearchShopPresenter(SearchShopView search_shop_view) {
        attachView(search_shop_view);
    }

    void searchShop(String searchContent, int pageNo, int pageSize, int type) {
        showLoading();
        // mMap is reused across calls, so it is cleared before the new parameters go in.
        mMap.clear();
        mMap.put("keyWord", searchContent);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   searchShop   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().searchShop(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SearchShopModel>(mView) {
            @Override
            public void onNext(SearchShopModel searchShopModel) {
                hideLoading();
                // A missing result, missing records or an empty list all reach the view as null.
                // The fragment shows this as empty results on page 1 and as the end of the list
                // afterwards.
                if (searchShopModel.result == null || searchShopModel.result.records == null || searchShopModel.result.records.size() <= 0) {
                    mView.searchShop(null);
                } else {
                    mView.searchShop(searchShopModel);
                }
                PetLogs.s("  searchShop " + searchShopModel);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                // A failure while a connection is present is reported as 3, and without one as 2.
                if (SystemUtils.checkNetWork()) {
                    netWorkError(3);
                } else {
                    netWorkError(2);
                }
                PetLogs.s("  searchShop " + t.getMessage());
            }
        }));
    }
}
