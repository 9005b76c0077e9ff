/*
 * Loads the paged list of recommended users, removes a single recommendation, and follows or
 * unfollows a user. Each request goes through ApiManager on the RxUtils scheduler and is
 * registered with addSubscribe. List and removal results go back to the attached
 * FollowUserAllView, and follow results go to the FollowInterface the caller passes in. All three
 * requests build their parameters in the shared mMap from BasePresenter, and followUser clears it
 * first. Failures become netWorkError codes chosen with SystemUtils.checkNetWork: 3 or 2 for the
 * list and removal requests, and 1 for follow requests only when the network check fails.
 */
package com.pet.cnn.ui.followAll.circle;

import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.logs.PetLogs;

public class FollowUserAllPresenter extends BasePresenter<FollowUserAllView> {

    /**
     * Timestamp of the latest page-1 request, and zero until page 1 has been asked for. Every
     * later page sends this same value, so a run of pages shares one timestamp.
     */
    private long firstPageVisitTime = 0L;

    public FollowUserAllPresenter(FollowUserAllView mView) {
        attachView(mView);
    }

     /**
      * Shows loading, then requests one page. The view gets the model only when code is 200 and
      * result has at least one entry, and gets null in every other success case, so it need not
      * check the code itself.
      */
     void getFollowAll(int pageNo,int pageSize) {

        showLoading();

        // Clearing first keeps keys from an earlier follow request out of this page request.
        mMap.clear();
        mMap.put("pageNo",pageNo);
        mMap.put("pageSize",pageSize);
        // Only page 1 resets the timestamp. For example, pages 1, 2 and 3 fetched in turn all send
        // the time taken at the page-1 call, until the next page-1 request.
        if (pageNo==1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime",firstPageVisitTime);
        PetLogs.s("   homeRecommendUserData   "+mMap.toString());

        addSubscribe(ApiManager.getApiService().homeRecommendUserData(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<RecommendFollowModel>(mView) {

            @Override
            public void onNext(RecommendFollowModel recommendFollowModel) {

                if (recommendFollowModel.code == 200){

                    if (recommendFollowModel.result==null || recommendFollowModel.result.isEmpty()){
                        mView.followUserAll(null);
                    }else {
                        mView.followUserAll(recommendFollowModel);
                    }

                }else {
                    mView.followUserAll(null);
                }
                // Loading is hidden after the view callback in every onNext branch.
                hideLoading();

                PetLogs.s("  homeRecommendUserData onNext");
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first. Then loading is hidden and the code
                // is chosen: 3 when checkNetWork passes, 2 when it fails.
                super.onError(e);
                hideLoading();
                if (SystemUtils.checkNetWork()){
                    netWorkError(3);
                }else {
                    netWorkError(2);
                }
                PetLogs.s("  homeRecommendUserData "+e.getMessage());
            }
        }));
    }

     /**
      * Removes one recommendation. memberId is handed back with the response so the view can tell
      * which entry the answer belongs to, even when the response is null.
      */
     void delRecommend(String memberId) {

        showLoading();
        PetLogs.s("   homeRecommendUserData   "+memberId);
        addSubscribe(ApiManager.getApiService().delRecommend(memberId).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<BaseResultModel>(mView) {

            @Override
            public void onNext(BaseResultModel recommendFollowModel) {

                if (recommendFollowModel!=null){
                    mView.delRecommend(recommendFollowModel,memberId);
                }else {
                    mView.delRecommend(null,memberId);
                }

                hideLoading();

                PetLogs.s("  homeRecommendUserData "+recommendFollowModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                if (SystemUtils.checkNetWork()){
                    netWorkError(3);
                }else {
                    netWorkError(2);
                }
                PetLogs.s("  homeRecommendUserData "+e.getMessage());
            }
        }));

    }

    /**
     *  关注或取消关注用户
     *  status 为 1 时先检查拉黑状态再关注
     */
    public void followUser(String id,int status,FollowInterface followInterface) {

        // The map is cleared before both keys are set, so parameters left from getFollowAll or an
        // earlier follow are not sent.
        mMap.clear();

        mMap.put("memberId",id);
        mMap.put("status",status);

        PetLogs.s("   followFollow   "+id);

        // Status 1 asks getBlackStatus first and sends followsV103 only when the callback reports
        // false. When it reports true, nothing is sent and the FollowInterface is never called.
        // Any other status goes straight to followsV103.
        if (status == 1){

            getBlackStatus(id, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isPull) {
                    if (!isPull){
                        addSubscribe(ApiManager.getApiService().followsV103(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<FollowModel>(mView) {

                            @Override
                            public void onNext(FollowModel followModel) {
                                // The callback fires only when result is present, so
                                // followInterface can rely on a non-null result. Otherwise a
                                // non-empty server message is shown as a toast and nothing else
                                // happens.
                                if (followModel!=null && followModel.result!=null){
                                    followInterface.follow(followModel);
                                }else if (followModel!=null && !PetStringUtils.isEmpty(followModel.message)){
                                    ToastUtil.showAnimToast(followModel.message);
                                }
                                PetLogs.s("  followFollow  "+followModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Unlike the list calls, an error is reported as code 1 only when
                                // the network check fails. With the network up, the error is just
                                // logged.
                                if (!SystemUtils.checkNetWork()){
                                    netWorkError(1);
                                }
                                PetLogs.s("  followFollow  "+e.getMessage());
                            }
                        }));
                    }
                }
            });

        }else {
            // Same handling as the status-1 branch, without the blacklist check.
            addSubscribe(ApiManager.getApiService().followsV103(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<FollowModel>(mView) {

                @Override
                public void onNext(FollowModel followModel) {
                    if (followModel!=null && followModel.result!=null){
                        followInterface.follow(followModel);
                    }else if (followModel!=null && !PetStringUtils.isEmpty(followModel.message)){
                        ToastUtil.showAnimToast(followModel.message);
                    }
                    PetLogs.s("  followFollow  "+followModel);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (!SystemUtils.checkNetWork()){
                        netWorkError(1);
                    }
                    PetLogs.s("  followFollow  "+e.getMessage());
                }
            }));
        }

    }
}
