/*
 * Builds the feedback request map from the screen's values and sends it through ApiManager on the
 * RxUtils scheduler. The parsed OpinionBackModel goes back to the attached view, and the loading
 * indicator is hidden after both success and error.
 */
package com.pet.cnn.ui.setting.opinionback;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * @describe  OpinionBack
 */
public class OpinionBackPresenter extends BasePresenter<OpinionBackView> {
    public OpinionBackPresenter(OpinionBackView view){
        attachView(view);
    }


    public void getOpinionBack(int problemType,String problemDescribe,String versionName,String modelName,String softwareVersion) {
        showLoading();
        // mMap is inherited state reused across calls, so it is cleared first to keep keys from an
        // earlier request out of this one.
        mMap.clear();
        mMap.put("problemDescribe",problemDescribe);  //问题描述
        mMap.put("problemType",problemType);  //问题类型
        // The server receives the version with a "v" prefix, so "1.2.0" becomes "v1.2.0".
        mMap.put("versionName","v"+versionName);  //版本
        mMap.put("modelName",modelName);  //系统版本
        mMap.put("softwareVersion",softwareVersion);  //软件版本
        // platform is always sent as 2.
        mMap.put("platform", 2);  //platform
        PetLogs.s("getOpinionBack", mMap.toString());
        addSubscribe(ApiManager.getApiService().opinionBack(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OpinionBackModel>(mView) {
                    @Override
                    public void onNext(OpinionBackModel o) {
                        mView.opinionBack(o);
                        hideLoading();
                        PetLogs.s("   getOpinionBack   " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // With the network up, the failure reaches the view as null; without it,
                        // netWorkError(1) is called instead.
                        if (SystemUtils.checkNetWork()) {
                            mView.opinionBack(null);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   getOpinionBack   " + t.getMessage());
                        hideLoading();
                    }
                })
        );
    }

}
