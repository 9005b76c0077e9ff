/*
 * Sends two server requests for the pet-profile screen, one to create a pet record and one to
 * upload a photo, and passes each parsed result to the attached PetInfoView. Both methods refill
 * the inherited mMap as the request parameters, clearing it first. Each shows a loading state
 * before sending and hides it in both the success and the error callback. The view is attached in
 * the constructor, so it is in place before any request can report back through mView.
 */
package com.pet.cnn.ui.petinfo;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PetInfoPresenter extends BasePresenter<PetInfoView> {

    public PetInfoPresenter(PetInfoView mView) {
        attachView(mView);
    }

    public void addPetMsg(String avatar, String petname, String petBreedId, int sex, String birthday,
                          String arrivalTime, int sterilization, String petStatus) {
        showLoading();
        // Clearing first keeps keys left by an earlier request, such as the file entry from
        // uploadPhoto, out of this request's parameters.
        mMap.clear();

        mMap.put("avatar", avatar);
        mMap.put("sex", sex);
        mMap.put("petName", petname);
        mMap.put("petBreedId", petBreedId);
        mMap.put("birthday", birthday);
        mMap.put("arrivalTime", arrivalTime);
        mMap.put("sterilization", sterilization);
        mMap.put("petStatus", petStatus);
        PetLogs.s("  addPetMsg   " + mMap.toString());
        // Nothing is sent until subscribeWith runs; rxScheduler is composed in before that so the
        // callbacks below run on the threads it chooses.
        addSubscribe(ApiManager.getApiService().addPetMsg(mMap)
                .compose(RxUtils.rxScheduler()).
                        subscribeWith(new CommonSubscriber<PetInfoModel>(mView) {

                            @Override
                            public void onNext(PetInfoModel data) {
                                // The view gets the result before the loading state is hidden. On
                                // failure the view receives no addPetMsg call, only what
                                // CommonSubscriber.onError does with it.
                                PetInfoPresenter.this.mView.addPetMsg(data);
                                PetLogs.s("  addPetMsg   " + data);
                                PetInfoPresenter.this.hideLoading();
                            }


                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so the shared CommonSubscriber
                                // handling built with mView still happens before loading is
                                // hidden.
                                super.onError(e);
                                PetInfoPresenter.this.hideLoading();
                                PetLogs.s("  addPetMsg   " + e.getMessage());
                            }
                        }));

    }

    /**
     * 上传图片文件
     *
     * @param photoFile 要上传的图片
     */

    public void uploadPhoto(File photoFile) {
        showLoading();
        mMap.clear();
        // The whole file becomes the body with a multipart/form-data media type. OkHttp reads its
        // bytes when the body is written, not at this point.
        RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        mMap.put("file", photoBody);
        mMap.put("fileType", 1);
        addSubscribe(ApiManager.getApiService().uploadPhoto(mMap)
                .compose(RxUtils.rxScheduler()).
                        subscribeWith(new CommonSubscriber<UserInfoPhotoModel>(mView) {
                            @Override
                            public void onNext(UserInfoPhotoModel data) {
                                PetLogs.s("  uploadPhoto 1  " + data);
                                // As in addPetMsg, the view is told before hideLoading; on error
                                // it only sees the CommonSubscriber handling.
                                PetInfoPresenter.this.mView.uploadPhoto(data);
                                PetInfoPresenter.this.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PetLogs.s("  uploadPhoto 2  " + e.getMessage());
                                PetInfoPresenter.this.hideLoading();

                            }
                        }));
    }
}
