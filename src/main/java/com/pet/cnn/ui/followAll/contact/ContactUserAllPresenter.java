/*
 * Loads a paged contact list and sends follow requests for its users, through a shared request
 * map, mMap, that each call clears and refills before subscribing. getMailList gives the attached
 * view either a model with at least one record or null. It reports failures through netWorkError,
 * with a code that depends on whether a connection exists. followUser takes one of two paths: with
 * status 1 it first asks getBlackStatus and sends followsV103 only when the answer is false;
 * otherwise it sends followsV103 at once. Both paths pass a reply with a result to the caller's
 * FollowInterface, or else toast the server message.
 */
package com.pet.cnn.ui.followAll.contact;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.logs.PetLogs;

public class ContactUserAllPresenter extends BasePresenter<ContactUserAllView> {
    private long firstPageVisitTime  = 0L;
    public ContactUserAllPresenter(ContactUserAllView view) {
        attachView(view);
    }
    /**
     * Clears mMap first so that keys left by an earlier followUser call are not sent with the page
     * request; the map then holds only pageNo and pageSize.
     */
    void getMailList(int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo",pageNo);
        mMap.put("pageSize",pageSize);
        PetLogs.s("   getMailList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getMailList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ContactUserAllModel>(mView) {
                    @Override
                    public void onNext(ContactUserAllModel model) {
                         // The view gets null both for a non-200 code and for a 200 reply with no
                         // result or no records, so it cannot tell an empty page from a rejected
                         // one. hideLoading runs after the view callback in every branch.
                         if(model.code == 200){
                            if(model.result!= null &&!model.result.records.isEmpty()){
                                mView.getMailList(model);
                            }else
                                mView.getMailList(null);
                         }else
                             mView.getMailList(null);
                        hideLoading();

                             PetLogs.s("  getMailList " + model.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Type 3 is reported when the device still has a connection, so the
                        // request itself failed; type 2 is reported when the connection is gone.
                        if(SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                             PetLogs.s("  getMailList " + e.getMessage());

                    }
                }));
    }
    public void followUser(String memberId, int status, FollowInterface followInterface) {
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + memberId);
        if(status==1){
            // The follow request is built from mMap as it stands when this callback runs. When
            // isBlack is true nothing is sent and followInterface is never called.
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if(!isBlack ) {
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(FollowModel model) {
                                        // A reply with a result goes to the caller. A reply
                                        // without one shows its message as a toast only when that
                                        // message is non-empty; otherwise nothing visible happens.
                                        if(model!=null &&model.result!=null){
                                            followInterface.follow(model);
                                        }else if(model!=null && !PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                             PetLogs.s("  followFollow  " + model);
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // netWorkError(1) is raised only when the connection is
                                        // gone; with a connection the error reaches only the base
                                        // subscriber's onError.
                                        if(!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                             PetLogs.s("  followFollow  " + e.getMessage());
                                    }
                                }));
                    }
                }
            });
        }else {
            // Any status other than 1 skips the block check and sends the same request at once,
            // with the same result handling as the branch above.
            addSubscribe(ApiManager.getApiService().followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(FollowModel model) {
                            if(model!=null &&model.result!=null){
                                followInterface.follow(model);
                            }else if(model!=null && !PetStringUtils.isEmpty(model.message)) {
                                ToastUtil.showAnimToast(model.message);
                            }
                                 PetLogs.s("  followFollow  " + model);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                                 PetLogs.s("  followFollow  " + e.getMessage());
                        }
                    }));
        }




    }
}
