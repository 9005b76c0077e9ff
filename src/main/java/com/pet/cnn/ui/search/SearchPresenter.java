/*
 * Records a search keyword on the server for a logged-in user and hands the reply to SearchView.
 * Loading is shown while the request runs and is hidden in both callbacks.
 */
package com.pet.cnn.ui.search;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter(SearchView searchView) {
        attachView(searchView);
    }

    //增加搜索关键字
    public void addSearch(String content) {
        showLoading();
        // The shared mMap is cleared, so the request carries only the content key.
        mMap.clear();
        mMap.put("content", content);
        addSubscribe(ApiManager.getApiService().addSearch(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AddSearchModel>(mView){
                    @Override
                    public void onNext(AddSearchModel addSearchModel) {
                        SearchPresenter.this.mView.addSearch(addSearchModel);
                        SearchPresenter.this.hideLoading();
                        PetLogs.s("  addSearch "+addSearchModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        SearchPresenter.this.hideLoading();
                        // On failure the view still gets a callback, with null, so any
                        // implementation must accept null.
                        SearchPresenter.this.mView.addSearch(null);
                        PetLogs.s("  addSearch "+t.getMessage());
                    }
                }));
    }
}
