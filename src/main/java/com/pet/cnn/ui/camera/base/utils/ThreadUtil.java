/*
 * Builds an executor that runs tasks one at a time, in the order they were submitted, on at most
 * one thread made by the given factory. Waiting tasks go into a queue with no bound.
 */
package com.pet.cnn.ui.camera.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {

    /** One worker thread at most, which ends after 60 s without work. */
    public static ExecutorService newDynamicSingleThreadedExecutor(ThreadFactory factory) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        // Without this the single core thread would live forever. With it, the thread ends after
        // the 60 s keep-alive, and a new one is made for the next task.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
