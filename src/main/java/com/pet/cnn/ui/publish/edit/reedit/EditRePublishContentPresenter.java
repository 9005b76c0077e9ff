/*
 * Runs the server calls for the screen that re-edits and republishes a note. Each public method
 * clears the shared request map mMap inherited from BasePresenter and fills it with the fields
 * that call needs. It then logs the map and registers an ApiManager request, run through
 * RxUtils.rxScheduler(), with addSubscribe. Replies go back to the attached
 * EditRePublishContentView, and most callbacks receive null when the request fails. Text and image
 * notes are sent in a single request, while the video path goes through uploadVoucher, which signs
 * its parameters before sending. Because every method shares mMap, each one builds it in full
 * right before its own request.
 */
package com.pet.cnn.ui.publish.edit.reedit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.detail.NoteDetailModel;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.main.home.UploadVoucherModel;
import com.pet.cnn.ui.main.main.CheckLoginModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.md5.SignatureEncodeUtil;
import com.pet.cnn.widget.tag.TagModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for EditRePublishContentView. mView and mMap come from BasePresenter and are shared by
 * every request method below.
 */
public class EditRePublishContentPresenter extends BasePresenter<EditRePublishContentView> {

    /**
     * Attaching the view here means mView is set before any request method can deliver a result to
     * it.
     */
    public EditRePublishContentPresenter(EditRePublishContentView view) {
        attachView(view);
    }

    /**
     * 检查用户是否登陆
     */
    public void checkLogin() {
        // The map is cleared even though checkLogin sends no parameters, so the next caller starts
        // from an empty map.
        mMap.clear();
        addSubscribe(
                ApiManager.getApiService().checkLogin()
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<CheckLoginModel>(mView) {
                            @Override
                            public void onNext(CheckLoginModel checkLoginModel) {
                                mView.checkLogin(checkLoginModel);
                                PetLogs.s("   checkLogin   " + checkLoginModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Only an error whose message contains "401" is passed to the view
                                // as null. For any other failure, this override does not call the
                                // view's checkLogin.
                                if (e.getMessage() != null && e.getMessage().contains("401")) {
                                    mView.checkLogin(null);
                                }
                                PetLogs.s("   checkLogin   " + e.getMessage());
                            }
                        })
        );
    }

    /**
     * Sends an edit for an existing note. The caller's createTime is sent under the key
     * publishTime, next to articleId.
     */
    public void editNote(String createTime, String articleId) {
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("publishTime", createTime);
        PetLogs.s("  publishTextNote  " + mMap);
        // The loading indicator shown here is hidden in both onNext and onError, so it clears
        // however the request ends.
        showLoading();
        addSubscribe(
                ApiManager.getApiService().editNote(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                            @Override
                            public void onNext(BaseCommonData baseCommonData) {
                                hideLoading();
                                mView.editNote(baseCommonData);
                                PetLogs.s("   publishTextNote  " + baseCommonData);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                mView.editNote(null);
                                // If SystemUtils.checkNetWork() reports a connection, the failure
                                // is reported as netWorkError(3); otherwise it is reported as
                                // netWorkError(1).
                                if (SystemUtils.checkNetWork()) {
                                    netWorkError(3);
                                } else {
                                    netWorkError(1);
                                }
                                PetLogs.s("   publishTextNote  " + e.getMessage());
                            }
                        })
        );
    }

    /**
     * 重新发布图文笔记
     */
    public void publishImageNote(String title, String content, String topicId, int articleType, List<File> imageUrl) {
        // Title, content and topicId are sent only when they are non-empty. articleType comes from
        // the caller, and isTrim is always sent as true.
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

        mMap.put("articleType", articleType);

        mMap.put("isTrim", true);

        //直接上传文件
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Each file becomes one form part named "multipartFile" with type image/jpg. For example,
        // three files give three parts under the same name.
        for (File file : imageUrl) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("multipartFile", file.getName(), requestBody);//multipartFile:后台接收图片流的参数名
        }
        // OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no parts were
        // added, so imageUrl must hold at least one file. The parts are then taken out of the body
        // and passed to publishNote next to the map.
        List<MultipartBody.Part> parts = builder.build().parts();

        PetLogs.s("  publishImageNote  " + mMap);
        PetLogs.s("  publishImageNote  " + parts);
        showLoading();
        addSubscribe(
                ApiManager.getApiService().publishNote(mMap, parts)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<PublishNoteModel>(mView) {
                            @Override
                            public void onNext(PublishNoteModel publishNoteModel) {
                                hideLoading();
                                // The same file list that was uploaded is handed back, so the view
                                // gets the files together with the server reply.
                                mView.publishNoteImage(publishNoteModel, imageUrl);
                                PetLogs.s("   publishImageNote  " + publishNoteModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                mView.publishNoteImage(null, imageUrl);
                                if (SystemUtils.checkNetWork()) {
                                    netWorkError(3);
                                } else {
                                    netWorkError(1);
                                }
                                PetLogs.s("   publishImageNote  " + e.getMessage());
                            }
                        })
        );
    }

    /**
     * 重新文本笔记
     */
    public void publishTextNote(String title, String content, String topicId, String circleId, String source, String publishTime, boolean isShow) {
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
        // circleId is added whenever it is non-empty, which includes the value "head".
        if (!TextUtils.isEmpty(circleId) || "head".equals(circleId)) {
            mMap.put("circleId", circleId);
        }
        // source is sent only when it equals "circle" exactly; any other value, or null, leaves
        // the key out.
        if ("circle".equals(source)) {
            mMap.put("source", source);
        }

        // For this call the article type is fixed at 2, unlike publishImageNote, where the caller
        // chooses it.
        mMap.put("articleType", 2);
        mMap.put("publishTime", publishTime);
        // The isShow flag is sent unchanged under the key isPrivate.
        mMap.put("isPrivate", isShow);

        PetLogs.s("  publishTextNote  " + mMap);
        showLoading();
        addSubscribe(
                ApiManager.getApiService().publishTextNote(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<PublishNoteModel>(mView) {
                            @Override
                            public void onNext(PublishNoteModel publishNoteModel) {
                                hideLoading();
                                mView.publishTextNote(publishNoteModel);
                                PetLogs.s("   publishTextNote  " + publishNoteModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                mView.publishTextNote(null);
                                if (SystemUtils.checkNetWork()) {
                                    netWorkError(3);
                                } else {
                                    netWorkError(1);
                                }
                                PetLogs.s("   publishTextNote  " + e.getMessage());
                            }
                        })
        );
    }

    /**
     * 重新预上传待更新视频
     */
    public void uploadVoucher(String title, String content, String topicId, String circleId, String source, int articleType,
                              int duration, String originPath, String coverPath, long modifiedTime, TagModel tagModel,
                              String publishTime, boolean isShow) {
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
        if (!TextUtils.isEmpty(circleId) || "head".equals(circleId)) {
            mMap.put("circleId", circleId);
        }
        if ("circle".equals(source)) {
            mMap.put("source", source);
        }
        // Setting image to null changes the caller's own TagModel. Gson leaves null fields out by
        // default, so the tag JSON carries no image.
        if (tagModel != null) {
            tagModel.image = null;
            String articleVideoTag = new Gson().toJson(tagModel);
            mMap.put("articleVideoTag", articleVideoTag);
        }
        mMap.put("publishTime", publishTime);
        mMap.put("isPrivate", isShow);
        // The caller's modifiedTime is sent under firstUploadTime.
        mMap.put("firstUploadTime", modifiedTime);

        mMap.put("articleType", articleType);

        mMap.put("duration", duration);
        // timestamp and nonce each read the clock separately. The random part lies from 1 to 1000;
        // for example, Math.random() = 0.4567 gives 457.67, cast to 457. With a clock of 1000000
        // the nonce is then "1000457".
        mMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        int randomNum = (int) (Math.random() * 1000.0 + 1.0);
        mMap.put("nonce", String.valueOf(System.currentTimeMillis() + randomNum));
        mMap.put("localVideo", originPath);
        // The cover path is optional and is left out when empty, while localVideo is always sent.
        if (!TextUtils.isEmpty(coverPath)) {
            mMap.put("localFrontCover", coverPath);
        }

        // Every value is turned into a string for signing; for example, duration 15 becomes "15"
        // and isPrivate true becomes "true". The copy is made before "sign" is added, so the
        // signature does not cover itself.
        Map<String, String> map = new HashMap<>();
        for (String key : mMap.keySet()) {
            map.put(key, String.valueOf(mMap.get(key)));
        }
        String sign = SignatureEncodeUtil.generateSign(map, "YOUR_SIGN_KEY", false);
        // The signature is added to mMap only, after the string copy, and the whole map is sent to
        // uploadVoucher.
        mMap.put("sign", sign);
        PetLogs.s("  getImgUploadVoucher  " + map);

        addSubscribe(
                ApiManager.getApiService().uploadVoucher(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<UploadVoucherModel>(mView) {
                            @Override
                            public void onNext(UploadVoucherModel uploadVoucherModel) {
                                mView.uploadVoucher(uploadVoucherModel);
                                PetLogs.s("   getImgUploadVoucher  " + uploadVoucherModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                mView.uploadVoucher(null);
                                if (SystemUtils.checkNetWork()) {
                                    netWorkError(3);
                                } else {
                                    netWorkError(1);
                                }
                                PetLogs.s("   getImgUploadVoucher  " + e.getMessage());
                            }
                        })
        );
    }

    /**
     * Leaves mMap holding only the article ID and logs it; this method registers no request.
     */
    public void syncUploadSuccess(String articleId) {
        mMap.clear();
        //笔记ID
        mMap.put("articleId", articleId);

        PetLogs.s("  getArticlePosition  " + mMap);
    }

    /**
     * The note ID is sent twice, once as the path argument of noteDetails and once in the map as
     * "id", together with the device ID.
     */
    public void noteDetails(String noteId) {
        String androidId = DeviceIdUtil.getDeviceId();
        mMap.clear();
        //笔记ID
        mMap.put("id", noteId);
        mMap.put("deviceId", androidId);

        PetLogs.s("  noteDetail " + mMap);

        addSubscribe(
                ApiManager.getApiService().noteDetails(noteId, mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<NoteDetailModel>(mView) {
                            @Override
                            public void onNext(NoteDetailModel noteDetailModel) {
                                mView.noteDetails(noteDetailModel);
                                PetLogs.s("  noteDetail " + noteDetailModel);
                            }


                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.noteDetails(null);
                                // Unlike the other requests, a failure without a connection is
                                // reported here as netWorkError(2), not 1.
                                if (SystemUtils.checkNetWork()) {
                                    netWorkError(3);
                                } else {
                                    netWorkError(2);
                                }
                                PetLogs.s("  noteDetail " + e.getMessage());
                            }
                        })
        );
    }

}
