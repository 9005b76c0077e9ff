package com.pet.cnn.analytics;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 埋点入口：事件在单个后台线程中依次记录
 */
public class JJEvent {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 记录一批内容的曝光
     */
    public static void expose(List<String> articleIds, String showPageName) {
        executor.execute(new ExposeTask(articleIds, showPageName));
    }
}
