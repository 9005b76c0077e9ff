/*
 * Builds the app's single OkHttp client and Retrofit service and hands out the service through
 * getApiService. The first call runs the private constructor, which sets the app's debug mode,
 * configures the HTTP client, then builds Retrofit on top of it and stores the service in a static
 * field. Later calls return that stored service. The service handed out is a dynamic proxy that
 * copies map arguments before forwarding each call to the Retrofit-generated implementation.
 */
package com.pet.cnn.http;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.http.logging.Level;
import com.pet.cnn.http.logging.LoggingInterceptor;
import com.pet.cnn.util.logs.PetLogs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 整个App网络请求入口
 */
public class ApiManager {

    private static ApiManager mApiManager;
    private static ApiService mApiService;
    private OkHttpClient mOkHttpClient;
    /**
     * Seconds, used alike for the connect, read and write timeouts.
     */
    private final int TIMEOUT = 60;

    private ApiManager() {
        FeedApp.mContext.setDebugMode();
        // initRetrofit reads mOkHttpClient, so the client must be built first.
        initOkHttp();
        initRetrofit();
    }

    /**
     * 提供给外部的 接口的方法
     */
    public synchronized static ApiService getApiService() {
        // The check is on the service, which the constructor sets through initRetrofit. Because
        // the method is synchronized, two first callers cannot build two clients.
        if (mApiService == null) {
            mApiManager = new ApiManager();
        }
        return mApiService;
    }

    /**
     * 初始化 okhttp
     */
    private void initOkHttp() {
        // Application interceptors run in the order they are added: header, then net cache, then
        // the log interceptor added below. CacheInterceptor sits on the network side and sees only
        // requests that reach the network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT,TimeUnit.SECONDS)
                .readTimeout(TIMEOUT,TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(new Cache(new File(FeedApp.mContext.getExternalCacheDir(), "cnn_cache"), 10 * 1024 * 1024))
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(new NetCacheInterceptor());
        addLogInterceptor(builder);
        // This second cache call replaces the one set above, so responses are stored under
        // DirConfig.HTTP_CACHE, up to 10 MiB.
        setCacheFile(builder);
        mOkHttpClient = builder.build();

    }

    /**
     * 初始化 Retrofit
     */
    private void initRetrofit() {
        ApiService service = new Retrofit.Builder()
                .baseUrl(ApiConfig.BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build()
                .create(ApiService.class);
        // Retrofit reads a parameter map only when the request runs on the io thread, and a
        // presenter refills its one map for its next request at once: each request gets a copy of
        // the map it was given when it was made.
        mApiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> {
                    // args is null for methods with no parameters, which the loop guard covers.
                    for (int i = 0; args != null && i < args.length; i++) {
                        if (args[i] instanceof Map) {
                            args[i] = new LinkedHashMap<>((Map<?, ?>) args[i]);
                        }
                    }
                    try {
                        return method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper so callers get the service's own
                        // exception.
                        throw e.getCause();
                    }
                });
    }

    /**
     * 设置 http 缓存文件
     */
    private void setCacheFile(OkHttpClient.Builder builder) {
        File file = new File(DirConfig.HTTP_CACHE);
        builder.cache(new Cache(file, 10 * 1024 * 1024));
    }

    /**
     * 添加LOG 打印控制
     */
    private void addLogInterceptor(OkHttpClient.Builder builder) {
        PetLogs.debug(ApiConfig.IsEncrypt);
        // When true, ReleaseLogInterceptor is added. Otherwise a LoggingInterceptor is built, but
        // loggable(false) keeps its output off.
        if (ApiConfig.IsEncrypt) {
            builder.addInterceptor(new ReleaseLogInterceptor());
        } else {
            LoggingInterceptor loggingInter = new LoggingInterceptor(new LoggingInterceptor.Builder()
                    .loggable(false) // 是否开启日志打印
                    .setLevel(Level.BASIC)  // 日志输出级别类型
                    .log(4) // 日志优先级
                    .request("PetRequest") // 日志 TAG
                    .response("PetResponse"));// 日志 TAG
            builder.addInterceptor(loggingInter);
        }
    }
}
