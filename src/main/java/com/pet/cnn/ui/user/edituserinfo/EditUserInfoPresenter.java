/*
 * Drives the edit-profile screen through three requests: the member's profile, the area list and
 * saving the edited profile. Each request runs on the schedulers from RxUtils and sends its reply
 * to the matching view callback. Only the save shows a loading indicator, and it hides that
 * indicator on both success and failure. The member id for the save comes from SPUtil rather than
 * from the caller.
 */
package com.pet.cnn.ui.user.edituserinfo;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoModel;
import com.pet.cnn.ui.userinfo.bean.AreaModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Presenter for the edit-profile screen: loads the profile and the area list, saves the profile.
 */
public class EditUserInfoPresenter extends BasePresenter<EditUserInfoView> {

    public EditUserInfoPresenter(EditUserInfoView view) {
        // The view must be attached before any request, because each reply is sent to mView.
        attachView(view);
    }

    public void getMemberInfo() {
        mMap.clear();
        // Registered with addSubscribe so the base presenter holds the subscription.
        addSubscribe(ApiManager.getApiService().getMemberInfo()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MemberInfoModel>(mView) {
                    @Override
                    public void onNext(MemberInfoModel model) {
                        mView.getMemberInfo(model);
                        PetLogs.s("  getMemberInfo   " + model);
                    }
                }));
    }

    public void areaAll() {
        mMap.clear();
        addSubscribe(ApiManager.getApiService().areaAll()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AreaModel>(mView) {
                    @Override
                    public void onNext(AreaModel model) {
                        mView.areaAll(model);
                    }
                }));
    }

    public void uploadMsg(String nickName, int sex, String birthday, String avatar, String signature, String area) {
        // Paired with hideLoading in both onNext and onError, so the indicator never stays up
        // after a reply.
        showLoading();
        mMap.clear();
        mMap.put("avatar", avatar);
        mMap.put("sex", sex);
        mMap.put("nickName", nickName);
        // The id comes from local storage under the key "id", not from the caller.
        mMap.put("id", SPUtil.getString("id"));
        mMap.put("birthday", birthday);
        mMap.put("signature", signature);
        mMap.put("area", area);
        addSubscribe(ApiManager.getApiService().uploadMsg(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UserInfoModel>(mView) {
                    @Override
                    public void onNext(UserInfoModel model) {
                        hideLoading();
                        mView.uploadMsg(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the view is told.
                        super.onError(e);
                        hideLoading();
                        // Null stands for a failed save; the view must handle it.
                        mView.uploadMsg(null);
                    }
                }));
    }
}
