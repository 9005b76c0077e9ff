/*
 * Builds the request maps for publishing a text note, for getting an upload voucher for images or
 * a video, and for checking login or fetching an article position, then sends them through
 * ApiManager's Rx service and passes the results to EditPublishContentView. Every builder refills
 * the shared mMap inherited from BasePresenter, so each one begins by clearing it. The two voucher
 * requests add a timestamp and a nonce, stringify every entry, sign the result with
 * SignatureEncodeUtil and only then add "sign". On failure, callbacks give the view null and
 * report a network error code chosen by SystemUtils.checkNetWork.
 */
package com.pet.cnn.ui.publish.edit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.md5.SignatureEncodeUtil;
import com.pet.cnn.widget.tag.TagModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPublishContentPresenter extends BasePresenter<EditPublishContentView> {
    public EditPublishContentPresenter(EditPublishContentView view) {
        attachView(view);
    }

    //登录态
    public void checkLogin() {
        // The map is cleared even though this request sends no parameters, so no earlier request's
        // entries stay in the shared map.
        mMap.clear();
        addSubscribe(ApiManager.getApiService()
                .checkLogin()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CheckLoginModel>(mView) {
                    @Override
                    public void onNext(CheckLoginModel model) {
                        mView.checkLogin(model);
                        PetLogs.s("   checkLogin   " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only an error whose message contains "401" reaches the view, as a null
                        // model; other errors are left to CommonSubscriber's own onError.
                        if (e.getMessage() != null && e.getMessage().contains("401")) {
                            mView.checkLogin(null);
                        }
                        PetLogs.s("   checkLogin   " + e.getMessage());
                    }
                }));
    }


    /**
     * 发布文本
     * circleId 圈子ID，
     * topicId 话题ID，
     * title，
     * source 文章来源，只有 circle 时才传
     * content 文章内容 文章正文
     * isPrivate 是否私密，只自己可见
     * petId 用户选择的宠物id（个人）
     */
    public void publishTextNote(String title, String content, String topicId, String circleId, String source, String publishTime, boolean isPrivate, String petId, int isEvent) {
        // Optional fields go into the map only when non-empty, so the server never sees empty
        // strings for title, content, topic, pet or circle.
        mMap.clear();
        if (!TextUtils.isEmpty(title)) {
            mMap.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            mMap.put("content", content);
        }
        if (!TextUtils.isEmpty(topicId)) {
            mMap.put("topicId", topicId);
        }
        if (!TextUtils.isEmpty(petId)) {
            mMap.put("petId", petId);
        }
        if (!TextUtils.isEmpty(circleId) || "head".equals(circleId)) {
            mMap.put("circleId", circleId);
        }
        // source is sent only when it equals "circle"; any other value is left out.
        if ("circle".equals(source)) {
            mMap.put("source", source);
        }
        // The text path puts articleType as the int 2, while the image path puts the string "2".
        mMap.put("articleType", 2);
        mMap.put("publishTime", publishTime);
        mMap.put("isPrivate", isPrivate);
        mMap.put("isEvent", isEvent);
        PetLogs.s("  publishTextNote  " + mMap);
        showLoading();
        addSubscribe(ApiManager.getApiService()
                .publishTextNote(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PublishNoteModel>(mView) {
                    @Override
                    public void onNext(PublishNoteModel model) {
                        hideLoading();
                        mView.publishTextNote(model);
                        PetLogs.s("   publishTextNote  " + model.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        mView.publishTextNote(null);
                        // netWorkError gets 3 when checkNetWork reports a connection and 1
                        // otherwise, so the view can tell a server failure from being offline.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   publishTextNote  " + e.getMessage());
                    }
                }));
    }

    /**
     * 上传图片
     * articleImageTags： [
     * [{image:  图片数据ID, tagId:  标签ID}, ....]  ......  //有多少张图片就有多少个集合
     * ]
     */
    public void getImgUploadVoucher(List<Photo> data, String title, String content, String topicId, String circleId, String source,
                                    List<List<TagModel>> images, String publishTime, boolean isPrivate, String petId, int isEvent) {
        mMap.clear();
        if (!TextUtils.isEmpty(title)) {
            mMap.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            mMap.put("content", content);
        }
        if (!TextUtils.isEmpty(topicId)) {
            mMap.put("topicId", topicId);
        }
        if (!TextUtils.isEmpty(petId)) {
            mMap.put("petId", petId);
        }
        if (!TextUtils.isEmpty(circleId) || "head".equals(circleId)) {
            mMap.put("circleId", circleId);
        }
        if ("circle".equals(source)) {
            mMap.put("source", source);
        }
        // isPrivate and isEvent stay as Boolean and Integer here and are turned into strings only
        // in the signing copy below.
        mMap.put("articleType", "2");
        mMap.put("publishTime", publishTime);
        mMap.put("isPrivate", isPrivate);
        mMap.put("isEvent", isEvent);
        //图片上传需要对参数进行签名SignatureEncodeUtil.generateSign
        //1.签名，2.时间戳，3.随机数
        mMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // ram falls in 1..1000 because Math.random() is in [0,1). For example, 0.25 gives
        // (int)(251.0) = 251, and the nonce becomes the current millis plus 251 written as a
        // string.
        int ram = (int) (Math.random() * (1000 - 1 + 1) + 1);
        mMap.put("nonce", String.valueOf(System.currentTimeMillis() + ram));

        String localImages = "";
        // Joins the paths with commas and no trailing comma, taking the edited path before the
        // original. Photos (original a, edited a2) and (original b, no edit) give "a2,b"; an empty
        // list gives "".
        for (int i = 0; i < data.size(); i++) {
            Photo photo = data.get(i);
            String filePath;
            // 获取编辑后的文件
            if (!PetStringUtils.isEmpty(photo.editedPath)) {
                filePath = photo.editedPath;
            } else {
                filePath = photo.originalPath;
            }
            if (i != data.size() - 1) {
                localImages = localImages + filePath + ",";
            } else {
                localImages = localImages + filePath;
            }
        }
        mMap.put("localImages", localImages);
        // Gson serializes images even when null or empty, but articleImageTags is sent only for a
        // non-empty list, one inner list per photo.
        String json = new Gson().toJson(images);
        if (images != null && !images.isEmpty()) {
            PetLogs.s("   uploadImage  " + json);
            mMap.put("articleImageTags", json);
        }

        // The signature covers every entry put so far, each turned into a string with
        // String.valueOf (true becomes "true", 2 becomes "2"). "sign" is added afterwards, so it
        // is not part of its own input; any field added after this point would be sent unsigned.
        Map<String, String> param = new HashMap<>();
        for (String s : mMap.keySet()) {
            param.put(s, String.valueOf(mMap.get(s)));
        }
        String sign = SignatureEncodeUtil.generateSign(param, "YOUR_SIGN_KEY", false);
        mMap.put("sign", sign);
        PetLogs.debug("  getImgUploadVoucher  " + JSON.toJSONString(mMap));
        showLoading();
        addSubscribe(ApiManager.getApiService()
                .uploadVoucher(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UploadVoucherModel>(mView) {
                    @Override
                    public void onNext(UploadVoucherModel model) {
                        // Loading is not hidden on success here. The view gets the voucher
                        // together with the same photo list, which it needs to match the voucher
                        // to local files.
                        mView.uploadImgVoucher(model, data);
                        PetLogs.debug("   getImgUploadVoucher  " + JSON.toJSONString(model));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.uploadImgVoucher(null, data);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.debug("   getImgUploadVoucher  " + e.getMessage());
                    }
                }));
    }


    /**
     * @param title               [非必需]标题
     * @param content             [非必需]文章内容 文章正文
     * @param topicId             话题ID
     * @param tag                 [非必需]视频只能加一张图片的标签
     * @param isPrivate           是否私密，只自己可见
     * @param localFrontCover     视频封面图片
     * @param localVideo          视频地址
     * @param articleType         文章形式
     * @param duration            视频时长
     * @param petId               用户选择的宠物id（个人）[非必需]
     * @param firstUploadTime     第一次发起上传的时间戳（开始上传的时间）
     */
    public void getVideoUploadVoucher(String title, String content, String topicId, String circleId, String source,
                                      int articleType, int duration, String localVideo,
                                      String localFrontCover, long firstUploadTime, TagModel tag,
                                      String publishTime, boolean isPrivate, String petId, int isEvent) {
        mMap.clear();
        //为空的参数不加
        if (!TextUtils.isEmpty(title)) {
            mMap.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            mMap.put("content", content);
        }
        if (!TextUtils.isEmpty(topicId)) {
            mMap.put("topicId", topicId);
        }
        if (!TextUtils.isEmpty(petId)) {
            mMap.put("petId", petId);
        }
        if (!TextUtils.isEmpty(circleId) || "head".equals(circleId)) {
            mMap.put("circleId", circleId);
        }
        if ("circle".equals(source)) {
            mMap.put("source", source);
        }
        // Clears image on the caller's TagModel before serializing it, so the object passed in is
        // changed and the image field is not sent.
        if (tag != null) {
            tag.image = null;
            String json = new Gson().toJson(tag);
            mMap.put("articleVideoTag", json);
        }
        mMap.put("publishTime", publishTime);
        mMap.put("isPrivate", isPrivate);
        mMap.put("isEvent", isEvent);
        mMap.put("firstUploadTime", firstUploadTime);
        // articleType, duration and firstUploadTime come from the caller here instead of being
        // fixed as in the image path.
        mMap.put("articleType", articleType);
        mMap.put("duration", duration);
        mMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        int ram = (int) (Math.random() * (1000 - 1 + 1) + 1);
        mMap.put("nonce", String.valueOf(System.currentTimeMillis() + ram));
        //上传需要对参数进行签名SignatureEncodeUtil.generateSign
        //1.签名，2.时间戳，3.随机数 4.视频
        mMap.put("localVideo", localVideo);
        // The cover is optional, while localVideo is always put, even when empty.
        if (!TextUtils.isEmpty(localFrontCover)) {
            mMap.put("localFrontCover", localFrontCover);
        }
        // Same signing rule as the image path: everything in mMap at this point, including
        // localVideo and localFrontCover, is stringified and signed.
        Map<String, String> param = new HashMap<>();
        for (String s : mMap.keySet()) {
            param.put(s, String.valueOf(mMap.get(s)));
        }
        String sign1 = SignatureEncodeUtil.generateSign(param, "YOUR_SIGN_KEY", false);
        mMap.put("sign", sign1);
        PetLogs.debug("VIDEO_UPLOAD_TAG", mMap);
        // No loading indicator is shown before this request, though the error callback still calls
        // hideLoading.
        addSubscribe(ApiManager.getApiService()
                .uploadVoucher(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UploadVoucherModel>(mView) {
                    @Override
                    public void onNext(UploadVoucherModel model) {
                        mView.uploadVideoVoucher(model);
                        PetLogs.debug("VIDEO_UPLOAD_TAG", model.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        mView.uploadVideoVoucher(null);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.debug("VIDEO_UPLOAD_TAG", e.getMessage());
                    }
                }));
    }

    /**
     * Does not touch mMap, because articleId goes straight to the service call; loading is hidden
     * on both success and error.
     */
    public void getArticlePos(String articleId) {
        PetLogs.debug("VIDEO_UPLOAD_TAG", articleId);
        addSubscribe(ApiManager.getApiService()
                .getArticlePos(articleId)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PublishNoteModel>(mView) {

                    @Override
                    public void onNext(PublishNoteModel model) {
                        // mView is null-checked before use, and the view gets null on error so it
                        // can end its publish flow either way.
                        if (mView != null) {
                            mView.getArticlePosition(model);
                        }
                        hideLoading();
                        PetLogs.debug("VIDEO_UPLOAD_TAG", mView);
                        PetLogs.debug("VIDEO_UPLOAD_TAG", model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.getArticlePosition(null);
                        }
                        PetLogs.debug("VIDEO_UPLOAD_TAG", mView);
                        PetLogs.debug("VIDEO_UPLOAD_TAG", e.getMessage());
                        hideLoading();
                    }
                }));
    }
}
