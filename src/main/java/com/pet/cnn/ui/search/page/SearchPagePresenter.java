/*
 * Fetches hot searches, the account's search history and the clear-history result from the API
 * service, one subscription per call, and hands each result to the attached SearchPageView. Every
 * request first calls showLoading and clears mMap, switches threads through RxUtils.rxScheduler,
 * and registers with addSubscribe. hideLoading runs on both success and error, and each outcome is
 * logged. On error the view receives null, which the fragment treats as nothing to show.
 */
package com.pet.cnn.ui.search.page;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchPagePresenter extends BasePresenter<SearchPageView> {

    /**
     * The view is attached here, so mView is set before any request method runs.
     */
    public SearchPagePresenter(SearchPageView view) {
        attachView(view);
    }

    //热搜
    public void getHotSearch() {
        showLoading();
        // Cleared so that no parameters from an earlier call are sent; the hot search call passes
        // this empty map.
        mMap.clear();
        addSubscribe(ApiManager.getApiService()
                .hotSearch(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<HotSearchModel>(mView) {
                    @Override
                    public void onNext(HotSearchModel hotSearchModel) {
                        // An empty or missing list is not forwarded, so the view gets no callback
                        // in that case, unlike the error path, which sends null.
                        if (hotSearchModel.result != null && !hotSearchModel.result.isEmpty()) {
                            SearchPagePresenter.this.mView.hotSearch(hotSearchModel);
                        }
                        SearchPagePresenter.this.hideLoading();
                        PetLogs.s("  getHotSearch " + hotSearchModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        SearchPagePresenter.this.hideLoading();
                        SearchPagePresenter.this.mView.hotSearch(null);
                        PetLogs.s("  getHotSearch " + ex.getMessage());
                    }
                }));
    }

    //历史搜索
    public void historySearch() {
        showLoading();
        mMap.clear();
        addSubscribe(ApiManager.getApiService()
                .historySearch()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AllSearchModel>(mView) {
                    @Override
                    public void onNext(AllSearchModel allSearchModel) {
                        // The view is called only when the page holds at least one record.
                        if (allSearchModel.result != null && !allSearchModel.result.records.isEmpty()) {
                            SearchPagePresenter.this.mView.historySearch(allSearchModel);
                        }
                        SearchPagePresenter.this.hideLoading();
                        PetLogs.s("  historySearch " + allSearchModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        SearchPagePresenter.this.hideLoading();
                        SearchPagePresenter.this.mView.historySearch(null);
                        PetLogs.s("  historySearch " + ex.getMessage());
                    }
                }));
    }

    //删除历史搜索
    public void deleteSearch() {
        showLoading();
        mMap.clear();
        addSubscribe(ApiManager.getApiService()
                .deleteSearch()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteSearchModel>(mView) {
                    @Override
                    public void onNext(DeleteSearchModel deleteSearchModel) {
                        // Unlike the other two calls, any response is forwarded unfiltered. The
                        // fragment then clears its list on any non-null model, whatever its
                        // success flag.
                        SearchPagePresenter.this.mView.deleteSearch(deleteSearchModel);
                        SearchPagePresenter.this.hideLoading();
                        PetLogs.s("  deleteSearch " + deleteSearchModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        SearchPagePresenter.this.hideLoading();
                        SearchPagePresenter.this.mView.deleteSearch(null);
                        PetLogs.s("  deleteSearch " + ex.getMessage());
                    }
                }));
    }
}
