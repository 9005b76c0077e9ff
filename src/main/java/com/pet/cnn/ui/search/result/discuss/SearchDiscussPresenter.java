/*
 * Builds the discussion search request and turns its result into calls on SearchDiscussView. Each
 * call clears and refills the shared parameter map, sends the request through ApiManager, and
 * reports loading state around it. An empty result is sent to the view as null. A failure becomes
 * netWorkError 2 or 3 depending on whether the network is reachable.
 */
package com.pet.cnn.ui.search.result.discuss;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchDiscussPresenter extends BasePresenter<SearchDiscussView> {
    /**
     * Set when page 1 is requested and reused for every later page, so all pages of one search
     * send the same value.
     */
    private long firstPageVisitTime = 0;

    public SearchDiscussPresenter(SearchDiscussView view) {
        attachView(view);
    }


    /**
     * Needs an attached view, because showLoading and the callbacks act on mView.
     */
    void searchDiscuss(String searchContent, int pageNo,int pageSize, int index) {
        showLoading();

        // mMap is shared with the base presenter, so it is cleared first to keep keys from an
        // earlier request out of this one.
        mMap.clear();
        mMap.put("keyWord", searchContent);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", index);

        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);

        PetLogs.s("   searchDiscuss   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().searchDiscuss(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchDiscussModel>(mView) {
                    @Override
                    public void onNext(SearchDiscussModel response) {
                        SearchDiscussPresenter.this.hideLoading();
                        // Null result, null records and an empty list are all turned into null,
                        // which the fragment reads as an empty page.
                        if (response.result != null && response.result.records != null && !response.result.records.isEmpty()){
                            SearchDiscussPresenter.this.mView.searchDiscuss(response);
                        }else {
                            SearchDiscussPresenter.this.mView.searchDiscuss(null);
                        }
                        PetLogs.s("  searchDiscuss " + response.toString());
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        SearchDiscussPresenter.this.hideLoading();
                        // 3 means the request failed while the network was reachable, and 2 means
                        // no network was found.
                        if (SystemUtils.checkNetWork()) {
                            SearchDiscussPresenter.this.netWorkError(3);
                        } else {
                            SearchDiscussPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  searchDiscuss " + t.getMessage());
                    }
                }));
    }

}
