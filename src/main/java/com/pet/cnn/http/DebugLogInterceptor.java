/*
 * Signs outgoing request bodies and turns certain response codes into app-wide events. Before the
 * call, a body with neither multipart marker gets timestamp, nonce and sign fields, as JSON keys
 * or as appended form pairs, and the request is rebuilt with the new body. After the call, the
 * whole response body is buffered, read as text and parsed as BaseData. Codes 444, 401, 445 and
 * 446 are posted on the default EventBus, and for 445 and 446 the message is blanked and the body
 * replaced. Any exception in that step is printed and the response is returned as it stands at
 * that point.
 */
package com.pet.cnn.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.eventmodel.EventAppealModel;
import com.pet.cnn.ui.login.verify.EventLogin401;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.md5.SignatureUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public class DebugLogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor-simple";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This is the default charset; the response's declared charset replaces it further down.
        Charset UTF8 = Charset.forName("UTF-8");
        Request request = chain.request();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // The request body is written into a memory buffer so it can be read as a string.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            MediaType mediaType = requestBody.contentType();
            String content;
            content = buffer.readString(mediaType != null ? mediaType.charset(UTF8) : UTF8);
            // multipart uploads are sent unsigned
            boolean needSign = true;
            if (content.contains("multipartFile")) {
                needSign = false;
            }
            if (content.contains("multipart/form-data")) {
                needSign = false;
            }
            if (needSign) {
                String newContent = content;
                // Form encoding is the default; the JSON branch restores the original content
                // type.
                mediaType = MediaType.parse("application/x-www-form-urlencoded");
                boolean isJson = false;
                if (request.body()!=null&&request.body().contentType()!= null) {
                    // Any content type other than form-urlencoded takes the JSON branch, so such a
                    // body must parse as a JSON object.
                    if (!request.body().contentType().toString().contains("application/x-www-form-urlencoded")) {
                        isJson = true;
                    }
                }
                if (isJson) {
                    JSONObject jsonObject = JSON.parseObject(newContent);
                    jsonObject.put("timestamp", System.currentTimeMillis());
                    // The value lies between 1 and 1000 and is added numerically to the current
                    // time in milliseconds: time 1000 and 42 give nonce 1042.
                    int mSystemTime = (int) (Math.random() * 1000 + 1);
                    jsonObject.put("nonce", System.currentTimeMillis() + mSystemTime);
                    // The sign is taken over newContent as it was before timestamp and nonce were
                    // put into the JSON object.
                    String sign = SignatureUtil.generateSign(newContent, SIGN_KEY);
                    jsonObject.put("sign", sign);
                    newContent = jsonObject.toJSONString();
                    mediaType = request.body().contentType();
                } else {
                    newContent = newContent + "&" + "timestamp" + "=" + System.currentTimeMillis();
                    int mSystemTime = (int) (Math.random() * 1000 + 1);
                    // String concatenation here: time 1000 and 42 give nonce "100042". Body "a=1"
                    // becomes "a=1&timestamp=1000&nonce=100042", and the sign is computed over
                    // that whole string.
                    newContent = newContent + "&" + "nonce" + "=" + System.currentTimeMillis() + mSystemTime;
                    newContent = newContent + "&" + "sign" + "=" + SignatureUtil.generateSign(newContent, SIGN_KEY);
                }
                requestBody = RequestBody.create(mediaType, newContent);
                // The rebuilt request keeps the original method.
                Request newRequest = request.newBuilder()
                        .method(request.method(), requestBody)
                        .build();
                request = newRequest;
            }
        }

        // From here the request, signed or not, continues down the chain.
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        String responseBodyString = null;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            //Buffer the entire body.
            source.request(Long.MAX_VALUE);
            // The buffer is cloned before reading so the body's own bytes stay unread and later
            // code can still consume the response.
            Buffer buffer = source.buffer();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // If the declared charset is unsupported, the value stays UTF-8.
                    UTF8 = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            responseBodyString = buffer.clone().readString(UTF8);
        }
        try {

            PetLogs.debug(request.url());
            PetLogs.debug(PetStringUtils.getStringIfEmpty(responseBodyString));
            Gson gson = new Gson();
            // A null or non-JSON body makes this null or makes it throw; either way the code below
            // ends in the catch.
            BaseData baseData = gson.fromJson(responseBodyString, BaseData.class);
            if (baseData.code == 444) {
                // Codes 444 and 401 only post events; the response passes through as received, and
                // 401 posts two events in turn.
                EventBus.getDefault().post("showLogOut");
            } else if (baseData.code == 401) {
                EventBus.getDefault().post(new EventLogin401(baseData.code, baseData.message));
                EventBus.getDefault().post("SettingLoginOut");
            } else if (baseData.code == 445) {
                EventAppealModel eventAppealModel = new EventAppealModel();
                eventAppealModel.reportType = "disableAccount";
                eventAppealModel.reportMessage = baseData.message;
                EventBus.getDefault().post(eventAppealModel);
                // The message goes out only in the event, and the caller gets the code with an
                // empty message.
                baseData.message = "";
                String bodyString = new Gson().toJson(baseData);
                // A new body is built from the edited JSON, keeping the original content type,
                // because the buffered one still holds the old message.
                ResponseBody responseBodys = ResponseBody.create(responseBody.contentType(), bodyString);
                response = response.newBuilder().body(responseBodys).build();

            } else if (baseData.code == 446) {
                EventAppealModel eventAppealModel = new EventAppealModel();
                eventAppealModel.reportType = "noSpeak";
                eventAppealModel.reportMessage = baseData.message;
                EventBus.getDefault().post(eventAppealModel);
                baseData.message = "";
                String bodyString = new Gson().toJson(baseData);
                ResponseBody responseBodys = ResponseBody.create(responseBody.contentType(), bodyString);
                response = response.newBuilder().body(responseBodys).build();
            } else if (baseData != null) {
                // Other codes are only logged.
                PetLogs.e(String.valueOf(baseData.code), baseData.message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
