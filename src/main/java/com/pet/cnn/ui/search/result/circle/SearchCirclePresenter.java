/*
 * Runs circle search requests for SearchCircleView. Each call rebuilds the shared request map with
 * the keyword, page, page size, type and a first-page timestamp, and then subscribes to the API
 * call. An empty result is passed to the view as null. A failure becomes netWorkError code 3 when
 * a connection exists, or code 2 when it does not.
 */
package com.pet.cnn.ui.search.result.circle;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchCirclePresenter extends BasePresenter<SearchCircleView> {
    /**
     * Set when page 1 is requested, then sent unchanged with every later page of the same search.
     * It stays 0 until the first page-1 request.
     */
    private long firstPageVisitTime = 0L;

    public SearchCirclePresenter(SearchCircleView view) {
        attachView(view);
    }

    public void searchCircle(String keyword, int pageNo, int pageSize, int type) {
        // mMap is inherited and reused, so it is cleared first to keep parameters from an earlier
        // request out of this one.
        mMap.clear();
        mMap.put("keyWord", keyword);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  searchCircle  " + mMap);
        addSubscribe(ApiManager.getApiService().searchCircle(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SearchCircleModel>(mView) {
            @Override
            public void onNext(SearchCircleModel response) {
                // A null result, null records or an empty list all become null for the view, which
                // then shows its empty state or closes load-more.
                if (response.result == null || response.result.records == null || response.result.records.isEmpty()) {
                    SearchCirclePresenter.this.mView.searchCircle(null);
                } else {
                    SearchCirclePresenter.this.mView.searchCircle(response);
                }
                PetLogs.s("   searchCircle  " + response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                SearchCirclePresenter.this.hideLoading();
                // Code 3 means the network is up but the request still failed. Code 2 means there
                // is no connection. The fragment chooses its error message and retry view from
                // these codes.
                if (SystemUtils.checkNetWork()) {
                    SearchCirclePresenter.this.netWorkError(3);
                } else {
                    SearchCirclePresenter.this.netWorkError(2);
                }
                PetLogs.s("   searchCircle  " + throwable.getMessage());
            }
        }));
    }

}
