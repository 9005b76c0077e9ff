/*
 * Sends local files and form fields to the backend's file-upload, article-save, pet homepage image
 * and appeal endpoints over OkHttp, and hands each result back through an interface the caller
 * supplies. Every static method builds its own client and fills a parameter map, which several of
 * them sign with a timestamp, nonce and sign. The map becomes a multipart or URL-encoded body, the
 * X-Access-Token header comes from TokenUtil, and the call is enqueued asynchronously. The
 * callbacks run on OkHttp's worker thread, and each one first hides the loading indicator through
 * LoadingUtil. Where ApiConfig.IsEncrypt is set, several of them decrypt the reply and take its
 * JSON from the ct field before Gson parses it.
 */
package com.pet.cnn.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.Model;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.main.home.PublishNoteModel;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordInterface;
import com.pet.cnn.ui.userinfo.AppealInterface;
import com.pet.cnn.ui.userinfo.PublishInterface;
import com.pet.cnn.ui.userinfo.UploadInterface;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.encrypt.AppEncryptUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.md5.SignatureEncodeUtil;
import com.pet.cnn.util.md5.SignatureUtil;
import com.pet.cnn.util.progress.single.ProgressHelper;
import com.pet.cnn.util.progress.single.ProgressListener;
import com.pet.cnn.widget.tag.TagModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Holds static helpers only and no fields, so nothing carries over between calls and each call
 * builds a fresh OkHttpClient.
 */
public class UploadHttps {

    /**
     * Uploads one file to member/upload. The result goes to uploadInterface.url: the server's
     * message when code is 200, and an empty string on every other outcome, including transport
     * errors, unreadable bodies and parse exceptions, so the caller can test for emptiness alone.
     */
    public static void upload(File file, int fileType, final UploadInterface uploadInterface) {
        // The timeouts are set in seconds, so each of the connect, read and write phases may last
        // up to 10000 s. Calling newBuilder().build() on the built client gives a client with the
        // same settings.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build().newBuilder().build();
        MultipartBody.Builder builder1 = new MultipartBody.Builder();
        // This map is only used to compute the signature; the multipart body below is filled from
        // its values so the server sees exactly the signed strings.
        Map<String, String> params = new HashMap<>();
        params.put("fileType", String.valueOf(fileType));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // Math.random() lies in [0,1), so the expression lies in [1,1001) and the int cast gives 1
        // to 1000. If the clock reads T ms and the draw is 437, the nonce is T+437; the clock is
        // read separately from timestamp, so T may be a millisecond or so later.
        int randomNumber = (int) (Math.random() * 1000 + 1);
        params.put("nonce", String.valueOf((System.currentTimeMillis() + randomNumber)));
        // The sign covers exactly fileType, timestamp and nonce as they stand in the map at this
        // point. It has to be computed after those three are put and before sign itself is added;
        // the file part is not part of the signature.
        params.put("sign", SignatureEncodeUtil.generateSign(params, "SIGN_KEY_PLACEHOLDER", false));

        // The MultipartBody returned by this build() is not kept. The builder keeps its parts, so
        // the signature fields appended next land in the same body as fileType and the file.
        builder1.setType(MultipartBody.FORM)
                .addFormDataPart("fileType", String.valueOf(fileType))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        // The signed values are copied from params rather than regenerated, because a second clock
        // read would no longer match the sign.
        builder1.addFormDataPart("timestamp", params.get("timestamp"))
                .addFormDataPart("nonce", params.get("nonce"))
                .addFormDataPart("sign", params.get("sign"));
        PetLogs.s("   uploadHead  " + params.toString());
        MultipartBody requestBody = builder1.build();
        PetLogs.s("   uploadHead  " + file.getName());
        PetLogs.s("   fileType  " + fileType);
        // The token is read at request-build time, so a token refreshed after this point is not
        // picked up by this call.
        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "member/upload")
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            // Network or timeout failures arrive here; the caller receives an empty string, the
            // same as a rejected upload.
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                PetLogs.s("   uploadHead  " + e.getMessage());
                uploadInterface.url("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LoadingUtil.hideDismiss();
                String string;
                try {
                    // string() reads the whole body. If reading fails, the caller still gets an
                    // empty string and parsing is skipped.
                    string = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    uploadInterface.url("");
                    return;
                }
                PetLogs.s("   uploadHead  " + string);
                try {
                    String json;
                    // With encryption on, the whole reply is decrypted, parsed as a Model
                    // envelope, and the payload is taken from its ct field.
                    if (ApiConfig.IsEncrypt) {
                        String decrypt = AppEncryptUtils.appDecrypt(string);
                        Model encrytModel = new Gson().fromJson(decrypt, Model.class);

                        String dataJson = encrytModel.ct;
                        // Everything after the last closing brace is dropped, whitespace before it
                        // is trimmed and the brace is re-added. For example, a ct of {"code":200}
                        // followed by padding becomes {"code":200}. A ct with no brace makes
                        // lastIndexOf return -1 and substring throw, and a null ct throws too;
                        // both are caught below and reported as an empty string.
                        json = dataJson.substring(0, dataJson.lastIndexOf("}")).trim() + "}";
                    } else {
                        json = string;
                    }
                    UserInfoPhotoModel model = new Gson().fromJson(json, UserInfoPhotoModel.class);
                    PetLogs.s("   uploadHead  " + model);
                    // Only code 200 counts as success; any other code, including a missing one,
                    // goes to the empty-string path.
                    if (model.code == 200) {
                        uploadInterface.url(model.message);
                    } else {
                        uploadInterface.url("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uploadInterface.url("");
                }

            }
        });
    }


    /**
     * Replaces a pet's homepage image by posting petId and the file as multipartFile. This uses
     * default client timeouts and sends no signature fields. The caller receives one of two fixed
     * strings: the success text for code 200, or the failure text otherwise.
     */
    public static void uploadPetBg(File file, String petId, final UploadInterface uploadInterface) {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .build();

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody requestBody1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("petId", petId)
                .addFormDataPart("multipartFile", file.getName(), requestBody)
                .build();
        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "member/home/pet/homepage/image")
                .post(requestBody1)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtil.hideDismiss();
                // An IOException while reading the body is thrown out of onResponse to OkHttp
                // rather than reported to uploadInterface.
                String string = response.body().string();
                try {
                    String json;
                    if (ApiConfig.IsEncrypt) {
                        String decrypt = AppEncryptUtils.appDecrypt(string);
                        Model encrytModel = new Gson().fromJson(decrypt, Model.class);

                        String dataJson = encrytModel.ct;
                        // Applies the same last-brace trimming as upload. A parse exception here
                        // is only printed, and the caller receives nothing.
                        json = dataJson.substring(0, dataJson.lastIndexOf("}")).trim() + "}";
                    } else {
                        json = string;
                    }
                    UserInfoPhotoModel model = new Gson().fromJson(json, UserInfoPhotoModel.class);

                    if (model.code == 200) {
                        uploadInterface.url("修改背景成功");
                    } else {
                        uploadInterface.url("修改背景失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Publishes an image article, always with articleType 2, to member/article/save. Empty text
     * arguments are left out, tags go as JSON, and each file goes as a multipartFile part. The
     * reply is parsed without decryption, and publishInterface gets the model, or null on a
     * transport failure.
     */
    public static void uploadImage(List<File> files, String title, String content, String topicId, String circleId, String source, List<List<TagModel>> tagImages, final PublishInterface publishInterface) {


        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the field out of both
        // the body and the signature.
        if (!TextUtils.isEmpty(title)) {//帖子标题
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {//贴子详情
            params.put("content", content);
        }
        if (!TextUtils.isEmpty(topicId)) {//话题
            params.put("topicId", topicId);
        }
        // Any non-empty circleId, including the value head, is sent unchanged.
        if (!TextUtils.isEmpty(circleId)||"head".equals(circleId)) {
            params.put("circleId", circleId);
        }
        // source is sent only when it is exactly circle; any other value, null included, is
        // dropped.
        if ("circle".equals(source)) {
            params.put("source", source);
        }
        params.put("articleType", "2");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        int randomNumber = (int) (Math.random() * 1000 + 1);
        params.put("nonce", String.valueOf((System.currentTimeMillis() + randomNumber)));
        // The sign covers only the keys put so far. articleImageTags and the image parts added
        // later are outside the signature.
        params.put("sign", SignatureEncodeUtil.generateSign(params, "SIGN_KEY_PLACEHOLDER", false));
        PetLogs.s("   uploadImage  " + params);

        OkHttpClient.Builder okb = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build().newBuilder();
        // The logging interceptor has to be added to the builder before build(), because a built
        // client keeps only the interceptors present at that moment.
        addLogInterceptor(okb);
        OkHttpClient okHttpClient = okb.build();

        //创建MultipartBody.Builder
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        //设置总类型
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // HashMap iteration order is unspecified, so the order of the text parts in the body can
        // vary between calls.
        for (String key : params.keySet()) {
            //添加参数
            multipartBodyBuilder.addFormDataPart(key, params.get(key));
        }
        // The tags are serialized before the emptiness check, but the part is added only for a
        // non-null, non-empty list. The result is one JSON array with one inner array per inner
        // list.
        String jsonString =new Gson().toJson(tagImages);
        if (tagImages != null && !tagImages.isEmpty()) {
            PetLogs.s("   uploadImage  " + jsonString);
            multipartBodyBuilder.addFormDataPart("articleImageTags", jsonString);
        }


        // Every image goes under the same field name multipartFile with type image/jpg, whatever
        // the file's real format. Unlike the appeal upload, null entries are not skipped here.
        if (files != null) {//已选了文件
            //添加图片
            for (File file : files) {
                multipartBodyBuilder.addFormDataPart("multipartFile", file.getName(),
                        RequestBody.create(MediaType.get("image/jpg"), file));
            }
        }

        MultipartBody requestBody = multipartBodyBuilder.build();

        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "member/article/save")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                // A null model tells the caller that the request never completed.
                publishInterface.success(null);
                PetLogs.s("   uploadImage  " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                LoadingUtil.hideDismiss();
                String string = response.body().string();
                try {
                    // The raw body is parsed directly, with no decryption step even when
                    // ApiConfig.IsEncrypt is on. A parse exception is only printed, and the caller
                    // receives nothing.
                    PublishNoteModel model = new Gson().fromJson(string, PublishNoteModel.class);
                    PetLogs.s("   uploadImage  " + model);
                    publishInterface.success(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Publishes a video article to member/article/save, with an optional cover image and upload
     * progress reporting. The caller supplies articleType and firstUploadTime, and both are
     * included in the signature.
     */
    public static void uploadVideo(String title, String content, String topicId, int articleType, File video, String frontCover,
                                   long firstUploadTime, ProgressListener progressListener, final PublishInterface publishInterface) {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(title)) {//帖子标题
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {//贴子详情
            params.put("content", content);
        }
        if (!TextUtils.isEmpty(topicId)) {//话题
            params.put("topicId", topicId);
        }
        // firstUploadTime is sent as given, in whatever unit the caller uses; it is not read from
        // the clock here.
        params.put("firstUploadTime", String.valueOf(firstUploadTime));//发送时间 首次上传时间
        params.put("articleType", String.valueOf(articleType));
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        int randomNumber = (int) (Math.random() * 1000 + 1);
        params.put("nonce", String.valueOf((System.currentTimeMillis() + randomNumber)));
        // This signature uses SignatureUtil with two arguments, not the SignatureEncodeUtil
        // variant used by the other signed requests in this class.
        params.put("sign", SignatureUtil.generateSign(params, "SIGN_KEY_PLACEHOLDER"));

        // No logging interceptor is added to this client.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build();
        MultipartBody.Builder builder = new MultipartBody.Builder();

        //设置总类型
        builder.setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            //添加参数
            builder.addFormDataPart(key, params.get(key));
        }


        //添加文件
        builder.addFormDataPart("multipartFile", video.getName(), RequestBody.create(MediaType.get("video/mp4"), video));
        // frontCover is a file path. A non-empty path is attached as a frontCover part typed
        // image/jpg; an empty or null path sends no cover.
        if (!TextUtils.isEmpty(frontCover)) {//有封面
            builder.addFormDataPart("frontCover", new File(frontCover).getName(), RequestBody.create(MediaType.get("image/jpg"), new File(frontCover)));
        }
        MultipartBody requestBody = builder.build();

        // The finished multipart body is wrapped with progressListener, and the wrapper is what
        // gets posted, so progress follows the bytes OkHttp writes for this body.
        RequestBody mRequestBody = ProgressHelper.withProgress(requestBody, progressListener);
        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "member/article/save")
                .post(mRequestBody)
                .build();


        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                // The caller receives null on a transport failure. Parse exceptions in onResponse
                // are only printed and produce no callback.
                publishInterface.success(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtil.hideDismiss();
                String string = response.body().string();
                try {
                    String json;
                    if (ApiConfig.IsEncrypt) {
                        String decrypt = AppEncryptUtils.appDecrypt(string);
                        Model encrytModel = new Gson().fromJson(decrypt, Model.class);

                        String dataJson = encrytModel.ct;
                        // Applies the same last-brace trimming of the decrypted ct payload as the
                        // other decrypting callbacks.
                        json = dataJson.substring(0, dataJson.lastIndexOf("}")).trim() + "}";
                    } else {
                        json = string;
                    }
                    PublishNoteModel model = new Gson().fromJson(json, PublishNoteModel.class);
                    publishInterface.success(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上传.
     */
    public static void uploadAppeal(List<File> files, Map<String, Object> map, final AppealInterface appealInterface) {


        // Each value is cast to String, so a non-String entry throws ClassCastException before any
        // request is made; a missing key yields null.
        String appealType = (String) map.get("appealType");//禁言-noSpeak,封号-disableAccount
        String account = (String) map.get("account");//用户号码
        String content = (String) map.get("content");//申诉内容
        String contact = (String) map.get("contact");//联系方式

        Map<String, String> params = new HashMap<>();
        // appealType decides which fields go out: noSpeak sends appealType, content and account,
        // and disableAccount also sends contact. Any other value, null included, leaves params
        // empty, and only the images are posted. This request carries no timestamp, nonce or sign.
        if ("noSpeak".equals(appealType)) {
            params.put("appealType", appealType);
            params.put("content", content);
            params.put("account", account);
        } else if ("disableAccount".equals(appealType)) {//封号
            params.put("appealType", appealType);
            params.put("content", content);
            params.put("account", account);
            params.put("contact", contact);
        }
        PetLogs.s("   uploadAppeal image " + params);


        OkHttpClient.Builder okb = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build().newBuilder();
        // Adds the same logging interceptor as uploadImage, before the client is built.
        addLogInterceptor(okb);
        OkHttpClient okHttpClient = okb.build();
        //创建MultipartBody.Builder
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        //设置总类型
        multipartBodyBuilder.setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            //添加参数
            multipartBodyBuilder.addFormDataPart(key, params.get(key));
        }

        // Null file entries are skipped, and each remaining file goes under the repeated name
        // multipartFile with type image/jpg.
        if (files != null && files.size() > 0) {//已选了文件
            //添加图片
            for (File file : files) {
                if (file != null) {
                    multipartBodyBuilder.addFormDataPart("multipartFile", file.getName(),
                            RequestBody.create(MediaType.get("image/jpg"), file));
                }
            }
        }

        MultipartBody requestBody = multipartBodyBuilder.build();

        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "appeal/save")
                .post(requestBody)
                .build();
        // The reply is parsed straight into BaseData with no decryption. The caller receives null
        // on a transport failure; a parse exception produces no callback.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                appealInterface.success(null);
                PetLogs.s("   uploadAppeal image " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                LoadingUtil.hideDismiss();
                String string = response.body().string();
                try {
                    BaseData model = new Gson().fromJson(string, BaseData.class);
                    PetLogs.s("   uploadAppeal image " + model);
                    appealInterface.success(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends the same appeal fields as the file-taking overload to the same appeal/save endpoint,
     * but with no images. The fields are URL-encoded as a form instead of sent as multipart parts.
     */
    public static void uploadAppeal(Map<String, Object> map, final AppealInterface appealInterface) {
        String appealType = (String) map.get("appealType");//禁言-noSpeak,封号-disableAccount
        String account = (String) map.get("account");//用户号码
        String content = (String) map.get("content");//申诉内容
        String contact = (String) map.get("contact");//联系方式

        // As in the other overload, an appealType other than noSpeak or disableAccount leaves the
        // map empty, and an empty form is posted.
        Map<String, String> params = new HashMap<>();
        if ("noSpeak".equals(appealType)) {
            params.put("appealType", appealType);
            params.put("content", content);
            params.put("account", account);
        } else if ("disableAccount".equals(appealType)) {//封号
            params.put("appealType", appealType);
            params.put("content", content);
            params.put("account", account);
            params.put("contact", contact);
        }
        PetLogs.s("   uploadAppeal  " + params);


        OkHttpClient.Builder okb = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build().newBuilder();
        addLogInterceptor(okb);
        OkHttpClient okHttpClient = okb.build();

        //创建FormBody.Builder
        FormBody.Builder multipartBodyBuilder = new FormBody.Builder();
        // FormBody percent-encodes each key and value, so content with spaces or non-ASCII text is
        // sent as encoded bytes.
        for (String key : params.keySet()) {
            //添加参数
            multipartBodyBuilder.add(key, params.get(key));
        }
        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "appeal/save")
                .post(multipartBodyBuilder.build())
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                appealInterface.success(null);
                PetLogs.s("   uploadAppeal  " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                LoadingUtil.hideDismiss();
                String string = response.body().string();
                try {
                    // The reply is parsed as plain JSON into BaseData. A parse exception is only
                    // printed, and appealInterface is not called.
                    BaseData model = new Gson().fromJson(string, BaseData.class);
                    PetLogs.s("   uploadAppeal  " + model);
                    appealInterface.success(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上传.
     */
    public static void uploadImages(List<File> files, String recordTime, String recordValue, String remarks, AddRecordInterface appealInterface) {
        // Uploads record images to member/upload with fileType 4 and a signature. recordTime,
        // recordValue and remarks are not sent; they are only echoed unchanged to
        // AddRecordInterface, together with the parsed BaseData or with null on a transport
        // failure.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build().newBuilder().build();

        MultipartBody.Builder builder1 = new MultipartBody.Builder();
        Map<String, String> params1 = new HashMap<>();
        // The value 4 is both signed and sent as the fileType part; the two must stay equal or the
        // sign will not match.
        params1.put("fileType", String.valueOf(4));
        params1.put("timestamp", String.valueOf(System.currentTimeMillis()));
        int randomNumber = (int) (Math.random() * 1000 + 1);
        params1.put("nonce", String.valueOf((System.currentTimeMillis() + randomNumber)));
        params1.put("sign", SignatureEncodeUtil.generateSign(params1, "SIGN_KEY_PLACEHOLDER", false));

        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("fileType", String.valueOf(4));

        //添加参数
        multipartBodyBuilder.addFormDataPart("timestamp", params1.get("timestamp"))
                .addFormDataPart("nonce", params1.get("nonce"))
                .addFormDataPart("sign", params1.get("sign"));
        // Null entries are skipped, and each file goes under the repeated field name file. With no
        // files, only the four text fields are posted.
        if (files != null && files.size() > 0) {
            //添加图片
            for (File file : files) {
                if (file != null) {
                    multipartBodyBuilder.addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.get("image/jpg"), file));
                }
            }
        }
        MultipartBody requestBody = multipartBodyBuilder.build();

        // The whole body, file bytes included, is written into an in-memory Buffer just to log it.
        // OkHttp writes the body again when it sends the request, so each file is read twice.
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            // A multipart content type carries no charset parameter, so charset() falls back to
            // the UTF-8 default given here.
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            PetLogs.s("   uploadImages \n" + buffer.readString(charset));
        } catch (IOException e) {
            e.printStackTrace();
        }


        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "member/upload")
                .post(requestBody)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                appealInterface.success(null, recordTime, recordValue, remarks);
                PetLogs.s("   uploadImages " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtil.hideDismiss();
                String string = response.body().string();
                // The raw reply is logged before any decryption.
                PetLogs.s("   uploadHead  " + string);
                try {
                    String json;
                    if (ApiConfig.IsEncrypt) {
                        String decrypt = AppEncryptUtils.appDecrypt(string);
                        Model encrytModel = new Gson().fromJson(decrypt, Model.class);

                        String dataJson = encrytModel.ct;
                        // Uses the same trimming of the decrypted payload as upload; failures here
                        // are only printed, and appealInterface is not called.
                        json = dataJson.substring(0, dataJson.lastIndexOf("}")).trim() + "}";
                    } else {
                        json = string;
                    }
                    BaseData model = new Gson().fromJson(json, BaseData.class);
                    PetLogs.s("   uploadImages  " + model);
                    appealInterface.success(model, recordTime, recordValue, remarks);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上传.编辑图片
     */
    public static void uploadEditImages(List<String> files, String recordTime, String recordValue, String remarks, AddRecordInterface appealInterface) {

        // Like uploadImages, but takes path strings so an edited record can mix images already on
        // the server with new local ones. Only the local ones are uploaded, and the same three
        // record values are echoed back. No logging interceptor is added to this client.
        okhttp3.OkHttpClient.Builder okb = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.SECONDS)
                .readTimeout(10000, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10000, TimeUnit.SECONDS)//设置写的超时时间
                .build().newBuilder();
        MultipartBody.Builder builder1 = new MultipartBody.Builder();
        Map<String, String> params1 = new HashMap<>();
        params1.put("fileType", String.valueOf(4));
        params1.put("timestamp", String.valueOf(System.currentTimeMillis()));
        int randomNumber = (int) (Math.random() * 1000 + 1);
        params1.put("nonce", String.valueOf((System.currentTimeMillis() + randomNumber)));
        // The sign covers fileType, timestamp and nonce, with the same nonce range of the clock
        // plus 1 to 1000 as in upload.
        params1.put("sign", SignatureEncodeUtil.generateSign(params1, "SIGN_KEY_PLACEHOLDER", false));

        OkHttpClient okHttpClient = okb.build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("fileType", String.valueOf(4));

        //添加参数
        multipartBodyBuilder.addFormDataPart("timestamp", params1.get("timestamp"))
                .addFormDataPart("nonce", params1.get("nonce"))
                .addFormDataPart("sign", params1.get("sign"));
        if (files != null && files.size() > 0) {
            //添加图片
            for (String fp : files) {
                if (fp != null) {
                    // Any path beginning with http, including one beginning with https, is treated
                    // as remote and skipped. If every entry is remote, the request still goes out
                    // with only fileType, timestamp, nonce and sign.
                    if (!fp.startsWith("http")) {//跳过网络图片，只上传本地文件
                        File file = new File(fp);
                        multipartBodyBuilder.addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.get("image/jpg"), file));
                    }
                }
            }
        }
        MultipartBody requestBody = multipartBodyBuilder.build();

        // Buffers and logs the whole body exactly as uploadImages does, so each local file is read
        // once for the log and again for the send.
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            PetLogs.s("   uploadImages \n" + buffer.readString(charset));
        } catch (IOException e) {
            e.printStackTrace();
        }


        Request request = new Request.Builder()
                .addHeader("X-Access-Token", TokenUtil.getToken())
                .url(ApiConfig.BaseUrl + "member/upload")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtil.hideDismiss();
                Request request1 = call.request();
                RequestBody body = request1.body();
                // The record values are passed back even on failure, so the caller receives them
                // along with the null model.
                appealInterface.success(null, recordTime, recordValue, remarks);
                PetLogs.s("   uploadImages " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtil.hideDismiss();
                String string = response.body().string();
                PetLogs.s("   uploadHead  " + string);
                try {
                    String json;
                    if (ApiConfig.IsEncrypt) {
                        String decrypt = AppEncryptUtils.appDecrypt(string);
                        Model encrytModel = new Gson().fromJson(decrypt, Model.class);

                        String dataJson = encrytModel.ct;
                        // Applies the same last-brace trimming before parsing into BaseData.
                        json = dataJson.substring(0, dataJson.lastIndexOf("}")).trim() + "}";
                    } else {
                        json = string;
                    }
                    BaseData model = new Gson().fromJson(json, BaseData.class);
                    PetLogs.s("   uploadImages  " + model);
                    appealInterface.success(model, recordTime, recordValue, remarks);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Adds ReleaseLogInterceptor when ApiConfig.IsEncrypt is on and DebugLogInterceptor otherwise.
     * It only works if called before okb.build(); uploadImage and both uploadAppeal overloads use
     * it.
     */
    private static void addLogInterceptor(OkHttpClient.Builder okb) {
        if (ApiConfig.IsEncrypt) {
            okb.addInterceptor(new ReleaseLogInterceptor());
        } else {
            okb.addInterceptor(new DebugLogInterceptor());
        }
    }
}
