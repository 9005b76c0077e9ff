/*
 * Fetches the breeds for a type and hands the response to the attached PetBreedView. petBreed
 * shows loading, rebuilds the shared request map and subscribes to the petBreed API call. Loading
 * is hidden on both success and error, and the view's petBreed runs only on success.
 */
package com.pet.cnn.ui.breed;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class PetBreedPresenter extends BasePresenter<PetBreedView> {

    public PetBreedPresenter(PetBreedView view) {
        attachView(view);
    }

    /**
     * 宠物品种
     */
    public void petBreed(int breedTypeId) {
        showLoading();
        // mMap is shared by calls on this presenter, so it is cleared first to keep earlier keys
        // out of this request.
        mMap.clear();
        mMap.put("breedTypeId", breedTypeId);
        PetLogs.s("  petBreed " + mMap.toString());
        addSubscribe(ApiManager.getApiService().petBreed(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PetBreedListModel>(mView) {
                    @Override
                    public void onNext(PetBreedListModel petBreedListModel) {
                        // The view is updated before loading is hidden, so the lists fill while
                        // the loading indicator is still showing.
                        mView.petBreed(petBreedListModel);
                        PetBreedPresenter.this.hideLoading();
                        PetLogs.s("  petBreed " + petBreedListModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The common subscriber's error handling runs before loading is hidden.
                        super.onError(e);
                        PetBreedPresenter.this.hideLoading();
                        PetLogs.s("  petBreed " + e.getMessage());

                    }
                }));
    }
}
