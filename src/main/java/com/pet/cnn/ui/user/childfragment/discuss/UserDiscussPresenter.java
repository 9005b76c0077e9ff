/*
 * Builds the query for one page of a member's discussions, calls the home-page discuss API and
 * reports the outcome to the attached view. mMap is cleared first, so no key from an earlier call
 * is sent. A non-empty page reaches the view as the model and an empty one as null. Failures
 * become netWorkError with 3 when the network is up and 2 when it is down.
 */
package com.pet.cnn.ui.user.childfragment.discuss;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

//访问数据
public class UserDiscussPresenter extends BasePresenter<UserDiscussView> {
    /**
     * Time of the latest page-1 request, reused by later pages so every page of one listing sends
     * the same firstPageVisitTime. It stays 0 until page 1 is requested.
     */
    private long firstPageVisitTime = 0;

    public UserDiscussPresenter(UserDiscussView view) {
        attachView( view );
    }

    public void getUserDiscuss(String memberId, String type, int pageNo, int pageSize, boolean isTimeStamp) {
        showLoading();
        mMap.clear();
        mMap.put( "type", type );
        mMap.put( "pageNo", pageNo );
        mMap.put( "pageSize", pageSize );
        mMap.put( "memberId", memberId );
        mMap.put( "isTimeStamp", isTimeStamp );
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put( "firstPageVisitTime", firstPageVisitTime );

        PetLogs.s( "getUserDiscuss  "+mMap.toString() );
        addSubscribe( ApiManager.getApiService().getUserHomePageDiscuss(mMap)
                .compose( RxUtils.rxScheduler() )
                .subscribeWith( new CommonSubscriber<UserDiscussModel>( mView ) {
                    @Override
                    public void onNext(UserDiscussModel userDiscussModel) {
                        // A missing result, missing records and an empty list all reach the view
                        // as null.
                        if (userDiscussModel.result != null&&userDiscussModel.result.records !=null&&!userDiscussModel.result.records.isEmpty()) {
                            mView.getUserDiscuss( userDiscussModel );
                        } else {
                            mView.getUserDiscuss( null );
                        }
                        UserDiscussPresenter.this.hideLoading();
                        PetLogs.s( "   getUserDiscuss   "+userDiscussModel );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError( e );
                        PetLogs.s( "   getUserDiscuss   "+e.getMessage() );
                        if (SystemUtils.checkNetWork()) {//网络出错
                            UserDiscussPresenter.this.netWorkError( 3 );
                        } else {//没网
                            UserDiscussPresenter.this.netWorkError( 2 );
                        }
                        UserDiscussPresenter.this.hideLoading();
                    }
                } ) );
    }

}
