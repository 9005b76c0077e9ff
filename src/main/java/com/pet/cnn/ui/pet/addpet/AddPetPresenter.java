/*
 * Drives the add-pet screen: each public method builds a request, runs it through ApiManager on
 * the schedulers from RxUtils, registers the subscription with addSubscribe, and hands the reply
 * to the attached AddPetView. All three methods reuse the inherited mMap and clear it before
 * filling it, so one request never carries keys left over from the previous one. The presenter
 * enforces no order among the calls. uploadPhoto and addPetMsg show a loading state and hide it on
 * both success and error.
 */
package com.pet.cnn.ui.pet.addpet;

import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddPetPresenter extends BasePresenter<AddPetView> {

    /**
     * attachView binds the view, so mView is set both for the callbacks below and for each
     * CommonSubscriber.
     */
    public AddPetPresenter(AddPetView mView) {
        this.attachView(mView);
    }

    /**
     * Sends a new pet's profile as one form map: sex and sterilization go as ints and the rest as
     * strings, while urlList holds the chosen trait values that are joined with commas.
     */
    public void addPetMsg(List<String> urlList, String avatar, String petName, String petBreedId, int sex, String birthday, String arrivalTime, int sterilization, String petStatus) {
        showLoading();
        mMap.clear();
        mMap.put("avatar", avatar);
        mMap.put("sex", sex);
        mMap.put("petName", petName);
        mMap.put("petBreedId", petBreedId);
        // The server gets a date-time, so a day-only birthday has " 00:00:00" appended and becomes
        // midnight of that day.
        mMap.put("birthday", birthday + " 00:00:00");
        StringBuilder sb = new StringBuilder();
        // Joins with a trailing comma, e.g. ["a","b"] gives "a,b,", and the substring below drops
        // the last character to give "a,b". urlList must hold at least one entry: when it is empty
        // the end index is -1 and substring throws.
        for (int i = 0; i < urlList.size(); i++) {
            sb.append(urlList.get(i));
            sb.append(",");
        }
        String petCharacterList = sb.toString();
        mMap.put("petCharacterList", petCharacterList.substring(0, petCharacterList.length() - 1));
        mMap.put("arrivalTime", arrivalTime);
        mMap.put("sterilization", sterilization);
        mMap.put("petStatus", petStatus);

        PetLogs.s("  addPetMsg   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().addPetMsg(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PetInfoModel>(mView) {
                    @Override
                    public void onNext(PetInfoModel addPetModel) {
                        mView.addPetMsg(addPetModel);
                        PetLogs.s("  addPetMsg   " + addPetModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs CommonSubscriber's shared error handling before the
                        // loading state is cleared here.
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  addPetMsg   " + t.getMessage());
                    }
                }));
    }


    /**
     * Uploads one image file as a multipart/form-data body with fileType 1. The reply goes to
     * mView.uploadPhoto after the loading state is hidden.
     */
    public void uploadPhoto(File photo) {
        showLoading();
        mMap.clear();
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photo);
        mMap.put("file", photoRequestBody);
        mMap.put("fileType", 1);
        addSubscribe(ApiManager.getApiService().uploadPhoto(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UserInfoPhotoModel>(mView) {
                    @Override
                    public void onNext(UserInfoPhotoModel uploadPhotoModel) {
                        hideLoading();
                        PetLogs.s("  uploadPhoto 1  " + uploadPhotoModel);
                        mView.uploadPhoto(uploadPhotoModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  uploadPhoto 2  " + t.getMessage());
                    }
                }));
    }


    /**
     * Loads the PET_CHARACTER dictionary and, unlike the other calls, shows no loading state. A
     * reply whose code is not 200 reaches the view as null, so the view must accept null.
     */
    public void getPetCharacter() {
        mMap.clear();
        mMap.put("code", "PET_CHARACTER");
        PetLogs.s("getPetCharacter " + mMap.toString());
        addSubscribe(ApiManager.getApiService().commonDictService(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseDictModel>(mView) {
                    @Override
                    public void onNext(BaseDictModel dictListEntity) {
                        if (dictListEntity.code == 200) {
                            mView.getPetCharacter(dictListEntity);
                        } else {
                            mView.getPetCharacter(null);
                        }
                        PetLogs.s("getPetCharacter " + dictListEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error code depends on connectivity: 3 when checkNetWork reports a
                        // connection, 2 when it does not.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("getPetCharacter " + t.getMessage());
                    }
                }));
    }

}
