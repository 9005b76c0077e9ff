package com.pet.cnn.analytics;

import com.google.gson.Gson;
import com.pet.cnn.analytics.bean.EventBean;
import com.pet.cnn.config.ApiConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 把本地库中的曝光事件以 JSON 数组 POST 到服务端，成功后删除已上报的事件
 */
public class EventPushService {

    private final OkHttpClient client = new OkHttpClient();
    private final OnNetResponseListener listener;

    EventPushService(OnNetResponseListener listener) {
        this.listener = listener;
    }

    /**
     * 在调用线程同步上报
     */
    void push() {
        List<EventBean> events = EDBHelper.getAllEvent();
        if (events.isEmpty()) {
            return;
        }
        Request request = new Request.Builder()
                .url(ApiConfig.BaseUrl + EConstant.PUSH_PATH)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(events)))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                EDBHelper.deleteEventListByDate(String.valueOf(events.get(events.size() - 1).getTime()));
                listener.onPushSuccess();
            } else {
                listener.onPushError(response.code());
            }
        } catch (IOException e) {
            listener.onPushFailed();
        }
    }
}
