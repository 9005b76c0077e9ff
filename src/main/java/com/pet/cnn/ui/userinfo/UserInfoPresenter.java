/*
 * Sends the server requests for a profile form and passes each parsed reply back to the attached
 * UserInfoView. The three requests are the area list, the profile update and the photo upload.
 * Each method fills the mMap inherited from BasePresenter, calls the ApiManager service, applies
 * RxUtils.rxScheduler(), and subscribes with a CommonSubscriber bound to mView, registering the
 * result through addSubscribe. The constructor attaches the view first, since every callback goes
 * straight to mView.
 */
package com.pet.cnn.ui.userinfo;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.userinfo.bean.AreaModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView uiLoginView) {
        attachView(uiLoginView);
    }

    public void areaAll() {
        // mMap is shared by all three methods, so it is cleared first; areaAll itself puts nothing
        // into it.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().areaAll()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AreaModel>(mView) {
                    @Override
                    public void onNext(AreaModel areaModel) {
                        // Only a reply with code 200 reaches the view; any other code is just
                        // logged, and the view gets no callback for it.
                        if (areaModel.code==200)
                        {
                            mView.areaAll(areaModel);
                        }
                        PetLogs.s("  areaAll   " + areaModel);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  areaAll   " + e.getMessage());
                    }
                }));
    }

    public void uploadMsg(String nickName,int sex,String birthday,String avatar,String area) {
        // showLoading here is matched by hideLoading in both onNext and onError, so the indicator
        // is cleared whichever way the request ends.
        showLoading();
        // Clearing drops keys left from an earlier request, such as the photo upload's file entry,
        // so they are not sent with the profile fields.
        mMap.clear();
        mMap.put("avatar",avatar);
        mMap.put("sex",sex);
        mMap.put("nickName",nickName);
        // The user id is read from SPUtil under the key "id" rather than passed in, so it must be
        // stored there before this runs.
        mMap.put("id", SPUtil.getString("id"));
        mMap.put("birthday",birthday);
        mMap.put("area",area);
        PetLogs.s("  uploadMsg   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().uploadMsg(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UserInfoModel>(mView) {
                    @Override
                    public void onNext(UserInfoModel userInfoModel) {
                        // Unlike areaAll, this forwards the reply whatever its code, leaving any
                        // check to the view.
                        mView.uploadMsg(userInfoModel);
                        PetLogs.s("  uploadMsg   " + userInfoModel);
                        hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("  uploadMsg   " + e.getMessage());
                    }
                }));
    }

    public void uploadPhoto(File f)
    {
        showLoading();
        mMap.clear();
        // The whole file becomes one RequestBody typed multipart/form-data, stored in the same map
        // as the plain fileType value.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        mMap.put("file",requestFile);
        // This method always sends fileType as 1.
        mMap.put("fileType",1);
        addSubscribe(ApiManager.getApiService().uploadPhoto(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UserInfoPhotoModel>(mView) {
                    @Override
                    public void onNext(UserInfoPhotoModel userInfoPhotoModel) {
                        PetLogs.s("  uploadPhoto 1  " + userInfoPhotoModel);
                        mView.uploadPhoto(userInfoPhotoModel);
                        hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  uploadPhoto 2  " + e.getMessage());
                        hideLoading();
                    }
                }));
    }
}
