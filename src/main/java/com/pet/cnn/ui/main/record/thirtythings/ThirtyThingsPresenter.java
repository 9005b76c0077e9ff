/*
 * Runs three API requests and hands each result to the attached ThirtyThingsView: a simple pet
 * list, a "thirty things" list for one pet, and a finish-state update. Each request takes the same
 * path: it goes through RxUtils.rxScheduler, is subscribed with a CommonSubscriber bound to mView,
 * and is registered through addSubscribe. When a response has code 200, the view receives that
 * response; for any other code it receives null, so every view callback must accept null. Errors
 * go to the base subscriber's onError and are then logged, and these overrides never call the view
 * callbacks themselves.
 */
package com.pet.cnn.ui.main.record.thirtythings;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ThirtyThingsPresenter extends BasePresenter<ThirtyThingsView> {

    /**
     * The view is attached here so that mView is already set before any request method builds a
     * subscriber with it.
     */
    public ThirtyThingsPresenter(ThirtyThingsView view) {
        attachView(view);
    }

    public void getSimplePetList() {
        addSubscribe(ApiManager.getApiService()
                .getSimplePetList()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData response) {
                        // Only code 200 counts as success; a response that arrives with any other
                        // code, such as 500, is turned into null for the view.
                        if (response.code == 200) {
                            mView.getSimplePetList(response);
                        } else {
                            mView.getSimplePetList(null);
                        }

                        PetLogs.debug("getSimplePetList " + response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and the message is logged only after it.
                        super.onError(e);
                        PetLogs.debug("getSimplePetList " + e.getMessage());
                    }
                })
        );
    }


    public void getThirtyThingsList(int petIndex, String petId) {

        // Logs both arguments joined by "|"; for example, index 2 and id "abc" log as "2|abc".
        PetLogs.debugRequest("getThirtyThingsList " + petIndex + "|" + petId);
        addSubscribe(ApiManager.getApiService()
                .getThirtyThingsList(petIndex, petId)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ThirtyThingsListModel>(mView) {
                    @Override
                    public void onNext(ThirtyThingsListModel response) {
                        if (response.code == 200) {
                            mView.getThirtyThingsList(response);
                        } else {
                            mView.getThirtyThingsList(null);
                        }

                        PetLogs.debugResponse("getThirtyThingsList " + response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.debugResponse("getThirtyThingsList " + e.getMessage());
                    }
                })
        );
    }

    /**
     * 修改30件完成状态
     */
    public void updateThirtyThingsFinishState(String topicId, String petId, int isFinished, int isRecord) {
        // mMap is a field that every call of this method reuses, so clearing it drops keys left
        // from an earlier request before the four parameters are put in.
        mMap.clear();
        mMap.put("topicId", topicId);
        mMap.put("petId", petId);
        // Both flags go into the map as ints, not booleans.
        mMap.put("isFinished", isFinished);
        mMap.put("isRecord", isRecord);

        PetLogs.debugRequest("updateThirtyThingsFinishState " + mMap);
        addSubscribe(ApiManager.getApiService()
                .updateThirtyThingsFinishState(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData response) {
                        if (response.code == 200) {
                            mView.updateThirtyThingsFinishState(response);
                        } else {
                            mView.updateThirtyThingsFinishState(null);
                        }

                        PetLogs.debugResponse("updateThirtyThingsFinishState " + response);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        PetLogs.debugResponse("updateThirtyThingsFinishState " + e.getMessage());
                    }
                })
        );
    }


}
