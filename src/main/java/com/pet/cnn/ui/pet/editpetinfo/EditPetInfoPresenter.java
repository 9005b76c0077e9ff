/*
 * Drives the edit-pet screen: it loads a pet's details, uploads a new avatar image, saves edited
 * fields, loads the trait dictionary and deletes the pet. Each method runs an ApiManager call
 * through RxUtils.rxScheduler, registers it with addSubscribe and returns the reply to
 * EditPetInfoView. The form-based calls clear the inherited mMap before filling it, so no request
 * carries keys from the previous one, while petInfo passes the id directly. Every method except
 * getPetCharacter shows loading before the call and hides it on both success and error.
 */
package com.pet.cnn.ui.pet.editpetinfo;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.mine.DeletePetModel;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditPetInfoPresenter extends BasePresenter<EditPetInfoView> {

    public EditPetInfoPresenter(EditPetInfoView mView) {
        this.attachView(mView);
    }

    /**
     * Fetches one pet by id. The whole BaseData wrapper goes to the view unfiltered, so the view
     * must check what it contains.
     */
    public void petInfo(String id) {
        showLoading();
        addSubscribe(ApiManager.getApiService().petDetails(id).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<PetModel>>(mView) {
                    @Override
                    public void onNext(BaseData<PetModel> petInfoModel) {
                        mView.petInfo(petInfoModel);
                        PetLogs.s("  petInfo   " + petInfoModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  petInfo   " + t.getMessage());
                    }
                }));
    }


    /**
     * Saves edits to the pet identified by petId, using the same keys as the add screen plus id.
     * The gender argument is sent under the key sex.
     */
    public void uploadPetMsg(List<String> urlList, String petId, String avatar, String petName, String petBreedId, int gender, String birthday, String arrivalTime, int sterilization, String petStatus) {
        showLoading();
        mMap.clear();
        mMap.put("id", petId);
        mMap.put("avatar", avatar);
        mMap.put("sex", gender);
        mMap.put("petName", petName);
        mMap.put("petBreedId", petBreedId);
        // A day-only birthday becomes a date-time at midnight.
        mMap.put("birthday", birthday + " 00:00:00");
        StringBuilder sb = new StringBuilder();
        // Comma join with the trailing separator removed: ["a","b"] becomes "a,b". An empty
        // urlList makes the end index -1 and substring throws, so at least one entry is required.
        for (int i = 0; i < urlList.size(); i++) {
            sb.append(urlList.get(i));
            sb.append(",");
        }
        String petCharacterList = sb.toString();
        mMap.put("petCharacterList", petCharacterList.substring(0, petCharacterList.length() - 1));

        PetLogs.s("  uploadPetMsg   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().uploadPetMsg(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PetInfoModel>(mView) {
                    @Override
                    public void onNext(PetInfoModel uploadPetMsgModel) {
                        mView.uploadPetMsg(uploadPetMsgModel);
                        PetLogs.s("  uploadPetMsg   " + uploadPetMsgModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  uploadPetMsg   " + t.getMessage());
                    }
                }));
    }


    /**
     * Same multipart upload as on the add screen (fileType 1). Here the loading state is hidden
     * only after the view has the reply.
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
                        PetLogs.s("  uploadPhoto 1  " + uploadPhotoModel);
                        mView.uploadPhoto(uploadPhotoModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("  uploadPhoto 2  " + t.getMessage());
                        hideLoading();
                    }
                }));
    }


    /**
     * Loads the PET_CHARACTER dictionary without a loading state. Replies whose code is not 200
     * reach the view as null.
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
                        // On failure the code is 3 when checkNetWork reports a connection,
                        // otherwise 2.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("getPetCharacter " + t.getMessage());
                    }
                }));
    }

    /**
     * Deletes the pet by petId. The view gets the model only when it is non-null with code 200;
     * any other reply arrives as null.
     */
    public void deletePet(String petId) {
        mMap.clear();
        showLoading();
        mMap.put("petId", petId);
        PetLogs.s("   deletePet   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deletePet(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeletePetModel>(mView) {
                    @Override
                    public void onNext(DeletePetModel deletePetModel) {
                        hideLoading();
                        if (deletePetModel != null && deletePetModel.code == 200) {
                            mView.deletePet(deletePetModel);
                        } else {
                            mView.deletePet(null);
                        }
                        PetLogs.s("  deletePet  " + deletePetModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // netWorkError(1) is raised only when checkNetWork reports no connection.
                        // Other failures get only CommonSubscriber's handling.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  deletePet  " + t.getMessage());
                    }
                }));
    }

}
