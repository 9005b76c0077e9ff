/*
 * Sends three requests through ApiManager's service (circle detail by id, follow a circle by id,
 * and a domain fetch) and routes each reply back. Detail and domain replies go to the attached
 * CircleDetailView, while follow replies go to a FollowCircleInterface supplied by the caller.
 * Each method clears and refills the inherited mMap, composes RxUtils.rxScheduler(), and registers
 * its CommonSubscriber through addSubscribe. On error, each subscriber calls super.onError first;
 * two of the calls then report netWorkError with a code chosen by SystemUtils.checkNetWork().
 * Every reply and every error is logged with PetLogs.s.
 */
package com.pet.cnn.ui.circle;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowCircleInterface;
import com.pet.cnn.util.logs.PetLogs;

public class CircleDetailPresenter extends BasePresenter<CircleDetailView> {
    /**
     * The view is attached once here, and every callback below reaches it through the inherited
     * mView.
     */
    public CircleDetailPresenter(CircleDetailView mView) {
        this.attachView(mView);
    }

    /**
     * Loading is shown before the request and hidden in both onNext and onError, so either kind of
     * reply ends it.
     */
    public void circleDetail(String id) {
        showLoading();
        // mMap is shared by all three methods, so it is cleared first; otherwise keys from an
        // earlier request would be sent along.
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("  circleDetail " + mMap);
        addSubscribe(ApiManager.getApiService().circleDetail(mMap).compose(RxUtils.rxScheduler()).
                subscribeWith(new CommonSubscriber<CircleDetailModel>(mView) {
                    @Override
                    public void onNext(CircleDetailModel circleDetailModel) {
                        // The null check skips delivery when no view is attached at the time the
                        // reply arrives.
                        if (mView != null) {
                            mView.circleDetail(circleDetailModel);
                        }
                        hideLoading();
                        PetLogs.s("  circleDetail " + circleDetailModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // When checkNetWork() returns true the code is 3, otherwise 2.
                        // followCircle uses 3 and 1 for the same two cases.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  circleDetail " + t.getMessage());
                    }
                }));

    }

    public void followCircle(String id, FollowCircleInterface followCircleInterface) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   followCircle   " + id);
        addSubscribe(ApiManager.getApiService().followCircle(mMap).compose(RxUtils.rxScheduler()).
                subscribeWith(new CommonSubscriber<FollowCircleModel>(mView) {
                    @Override
                    public void onNext(FollowCircleModel followFollowModel) {
                        // Only a reply whose code field is 200 reaches the callback. Any other
                        // code is logged and nothing else, so the caller hears nothing back.
                        if (followFollowModel.code == 200) {
                            followCircleInterface.follow(followFollowModel);
                        }
                        PetLogs.s("  followFollow  " + followFollowModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  followFollow  " + t.getMessage());
                    }
                }));
    }

    public void getDomain() {
        mMap.clear();
        // This request takes no map argument, and clearing mMap only resets the shared state.
        addSubscribe(ApiManager.getApiService().getDomain().compose(RxUtils.rxScheduler()).
                subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel getDomainModel) {
                        mView.getDomain(getDomainModel);
                        PetLogs.s("   getDomain  " + getDomainModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // No netWorkError is raised for this call. The failure only hides loading
                        // and is logged.
                        hideLoading();
                        PetLogs.s("   getDomain  " + t.getMessage());
                    }
                }));
    }
}
