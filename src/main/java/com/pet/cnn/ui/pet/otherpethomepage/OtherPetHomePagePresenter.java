/*
 * Fetches a pet's home data. petInfo shows loading, puts the id under "petId" in the shared
 * request map, and calls the petHome API on the scheduler RxUtils provides. It then hands the
 * response to the view's petInfo before hiding loading.
 */
package com.pet.cnn.ui.pet.otherpethomepage;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class OtherPetHomePagePresenter extends BasePresenter<OtherPetHomePageView> {

    public OtherPetHomePagePresenter(OtherPetHomePageView mView) {
        attachView(mView);
    }

    public void petInfo(String id) {
        showLoading();
        // mMap is reused across requests, so it is cleared first to drop keys left by any earlier
        // call.
        mMap.clear();
        mMap.put("petId", id);
        PetLogs.s("  petInfo   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().petHome(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(
                        new CommonSubscriber<BaseData<PetModel>>(mView) {
                            @Override
                            public void onNext(BaseData<PetModel> baseData) {
                                // Every response, including non-200 codes, goes to the view, which
                                // decides whether to show the data or toast the message.
                                OtherPetHomePagePresenter.this.mView.petInfo(baseData);
                                PetLogs.s("  petInfo   " + baseData);
                                OtherPetHomePagePresenter.this.hideLoading();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Errors go to CommonSubscriber's default handling before loading
                                // is hidden; the view's petInfo is not called.
                                super.onError(throwable);
                                OtherPetHomePagePresenter.this.hideLoading();
                                PetLogs.s("  petInfo   " + throwable.getMessage());
                            }
                        }));
    }
}
