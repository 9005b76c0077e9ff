/*
 * Fire-and-forget requests to the API service: a click report and a share record. Both build a
 * parameter map, send it through the RxUtils scheduler transformer and only log failures. The
 * share call also passes the returned count to an optional callback.
 */
package com.pet.cnn.util.statistics;

import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.logs.PetLogs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击统计与分享计数
 */
public class StatisticsHttpUtils {

    /**
     * 上报一次点击，结果不处理
     *
     * @param page   页面，如 "mine"
     * @param button 按钮，如 "editBtn"
     */
    public static void statistics(String page, String button) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("button", button);
        // Passing an error consumer keeps a failure from being raised as an unhandled Rx error;
        // the failure is only logged.
        ApiManager.getApiService().statistics(map).compose(RxUtils.rxScheduler())
                .subscribe(data -> PetLogs.debug("statistics", page, button),
                        throwable -> PetLogs.debug("statistics", throwable));
    }

    /**
     * 记录一次分享，成功后把新的分享数交给 dynamicInterface（可为 null）
     */
    public static void shareCount(String articleId, String commentId, String channel, SHARE_MEDIA media,
                                  DialogShareDynamicInterface dynamicInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("commentId", commentId);
        map.put("channel", channel);
        ApiManager.getApiService().shareCount(map).compose(RxUtils.rxScheduler())
                .subscribe(model -> {
                    // The callback runs only for code 200 with a result. media is not sent to the
                    // server; it is only handed back to the callback.
                    if (model.code == 200 && model.result != null && dynamicInterface != null) {
                        dynamicInterface.share(articleId, media, model.result.shareCount, model.result.shareCountText);
                    }
                }, throwable -> PetLogs.debug("shareCount", throwable));
    }
}
