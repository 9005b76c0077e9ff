/*
 * Fetches pages of new-follower records and sends follow or unfollow requests, passing results to
 * the attached NewlyFansView. Each list method shows loading, clears and refills the shared mMap
 * parameter map, and subscribes through RxUtils.rxScheduler. On success it hides loading and hands
 * the model to the matching view method, or null when there are no records. On error it reports
 * netWorkError(3) or netWorkError(2), depending on SystemUtils.checkNetWork(). Every method writes
 * the same mMap, so its entries must be set right before each request is built.
 */
package com.pet.cnn.ui.main.message.newlyFans;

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

public class NewlyFansPresenter extends BasePresenter<NewlyFansView> {

    /**
     * The view is attached here, so mView is set before any request method can run.
     */
    public NewlyFansPresenter(NewlyFansView view) {
        attachView(view);
    }

    /**
     * Asks for a page by number: pageNo and pageSize go into mMap under those same keys.
     */
    void getNewlyFans(int pageNo,int pageSize) {
        showLoading();
        // Clearing drops keys from an earlier call, such as "flId", so they are not sent with this
        // page request.
        mMap.clear();
        mMap.put("pageNo",pageNo);
        mMap.put("pageSize",pageSize);
        PetLogs.s("   getNewlyFans   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyFans(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyFansModel>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull NewlyFansModel tPetModel) {
                        hideLoading();
                        // A reply whose records list is null or empty reaches the view as null, so
                        // the view gets one signal for "nothing to show".
                        if(tPetModel.result.records!=null&&tPetModel.result.records.size()>0){
                            mView.getNewlyFans(tPetModel);
                        }else{
                            mView.getNewlyFans(null);
                        }
                        PetLogs.s("  getNewlyFans "+tPetModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Code 3 is sent when checkNetWork() returns true and code 2 when it
                        // returns false. The view decides what each code shows.
                        if(SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                        PetLogs.s("  getNewlyFans "+e.getMessage());
                    }

                }));
    }


    /**
     * Same flow as getNewlyFans, but the position comes from the flId value instead of a page
     * number, and the result goes to newlyFansRefresh.
     */
    void newlyFansRefresh(String flId, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("flId",flId);
        mMap.put("pageSize",pageSize);
        PetLogs.s("   newlyFansRefresh   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyFansRefresh(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyFansModel>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull NewlyFansModel tPetModel) {
                        hideLoading();
                        if(tPetModel.result.records!=null&&tPetModel.result.records.size()>0){
                            mView.newlyFansRefresh(tPetModel);
                        }else{
                            mView.newlyFansRefresh(null);
                        }
                        PetLogs.s("  newlyFansRefresh "+tPetModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if(SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                        PetLogs.s("  newlyFansRefresh "+e.getMessage());
                    }

                }));
    }


    /**
     * Unread variant of the flId request. Unlike the two methods above, it also checks result for
     * null before reading records.
     */
    void newlyFansUnread(String flId, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("flId",flId);
        mMap.put("pageSize",pageSize);
        PetLogs.s("   newlyFansUnread   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyFansUnread(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyFansModel>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull NewlyFansModel tPetModel) {
                        hideLoading();
                        if(tPetModel.result!=null&&tPetModel.result.records!=null&&tPetModel.result.records.size()>0){
                            mView.newlyFansUnread(tPetModel);
                        }else{
                            mView.newlyFansUnread(null);
                        }
                        PetLogs.s("  newlyFansUnread "+tPetModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if(SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                        PetLogs.s("  newlyFansUnread "+e.getMessage());
                    }

                }));
    }


    /**
     * Read variant of the flId request, with the same null checks on result and records as the
     * unread one.
     */
    void newlyFansRead(String flId, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("flId",flId);
        mMap.put("pageSize",pageSize);
        PetLogs.s("   newlyFansRead   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyFansRead(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyFansModel>(mView) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull NewlyFansModel tPetModel) {
                        hideLoading();
                        if(tPetModel.result!=null&&tPetModel.result.records!=null&&tPetModel.result.records.size()>0){
                            mView.newlyFansRead(tPetModel);
                        }else{
                            mView.newlyFansRead(null);
                        }
                        PetLogs.s("  newlyFansRead "+tPetModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if(SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                        PetLogs.s("  newlyFansRead "+e.getMessage());
                    }

                }));
    }

    //用户中心关注，取消关注
    public void follow(final String memberId, final int status, final FollowInterface followInterface) {
        // The follow request reads mMap inside the black-status callback when status is 1. That
        // callback puts these entries back before sending the request.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   "+memberId);
        // For status 1 the black status is checked first, and the request is sent only when
        // blackCallback reports false. When it reports true, nothing is sent and followInterface
        // is not called. Any other status sends at once.
        if(status == 1){
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean black){
                    if(!black){
                        // Another request method may clear or refill the shared mMap between the
                        // getBlackStatus call and this callback.
                        mMap.clear();
                        mMap.put("memberId", memberId);
                        mMap.put("status", status);
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(@io.reactivex.annotations.NonNull FollowModel followModel) {
                                        // followInterface receives only models with a non-null
                                        // result. Otherwise a non-empty server message is shown as
                                        // a toast, and with neither, only the log line runs.
                                        if(followModel != null && followModel.result != null){
                                            followInterface.follow(followModel);
                                        }else if(followModel != null && !PetStringUtils.isEmpty(followModel.message)){
                                            ToastUtil.showAnimToast(followModel.message);
                                        }
                                        PetLogs.s("  followFollow  "+followModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Only a lost connection is reported to the view, as code
                                        // 1. Other failures get just CommonSubscriber's own
                                        // handling and the log.
                                        if(!SystemUtils.checkNetWork()){
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  followFollow  "+e.getMessage());
                                    }

                                }));
                    }

                }
            });
        }else{
            // For statuses other than 1 the request uses the memberId and status entries put into
            // mMap at the top of this method.
            addSubscribe(ApiManager.getApiService().followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull FollowModel followModel) {
                            if(followModel != null && followModel.result != null){
                                followInterface.follow(followModel);
                            }else if(followModel != null && !PetStringUtils.isEmpty(followModel.message)){
                                ToastUtil.showAnimToast(followModel.message);
                            }
                            PetLogs.s("  followFollow  "+followModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(!SystemUtils.checkNetWork()){
                                netWorkError(1);
                            }
                            PetLogs.s("  followFollow  "+e.getMessage());
                        }

                    }));
        }

    }
}
