/*
 * Loads the member's pet list and deletes pets for the pet list screen. minePets reports to
 * PetListView, while deletePet reports through a DeletePetInterface callback supplied with each
 * call rather than through the view. Both show a loading state and hide it on success and on
 * error.
 */
package com.pet.cnn.ui.pet.mine;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.DeletePetInterface;
import com.pet.cnn.util.logs.PetLogs;

public class MinePetPresenter extends BasePresenter<PetListView> {

    public MinePetPresenter(PetListView mView) {
        this.attachView(mView);
    }

    /**
     * Package-private. The view gets the model only when result and its petModelList both exist
     * and the list holds at least one pet; an empty or missing list arrives as null.
     */
    void minePets(String memberId) {
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        PetLogs.s("   minePets   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().minePet(memberId).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PetListModel>(mView) {
                    @Override
                    public void onNext(PetListModel petListModel) {
                        hideLoading();
                        if (petListModel.result != null && petListModel.result.petModelList != null && petListModel.result.petModelList.size() > 0) {
                            mView.minePets(petListModel);
                        } else {
                            mView.minePets(null);
                        }
                        PetLogs.s("  minePets " + petListModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // The error code is 3 when checkNetWork reports a connection, otherwise 2.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  minePets " + t.getMessage());
                    }
                }));
    }

    /**
     * Forwards every reply to the callback unfiltered, whatever its code, so the callback must
     * check code itself. deletePetInterface is called without a null check and must be non-null.
     */
    public void deletePet(String petId,DeletePetInterface deletePetInterface) {
        mMap.clear();
        showLoading();
        mMap.put("petId", petId);
        PetLogs.s("   deletePet   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deletePet(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeletePetModel>(mView) {
                    @Override
                    public void onNext(DeletePetModel deletePetModel) {
                        hideLoading();
                        deletePetInterface.deletePet(deletePetModel);
                        PetLogs.s("  deletePet  " + deletePetModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // netWorkError(1) is raised only when there is no connection.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  deletePet  " + t.getMessage());
                    }
                }));
    }

}
