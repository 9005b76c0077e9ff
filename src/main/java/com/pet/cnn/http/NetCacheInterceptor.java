/*
 * Checks connectivity before each request and, when the device is offline, rewrites the request to
 * read from the cache.
 */
package com.pet.cnn.http;

import com.pet.cnn.util.SystemUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network the request is answered from the http cache only.
 */
public class NetCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!SystemUtils.checkNetWork()) {
            // FORCE_CACHE makes OkHttp answer from the cache even when the entry is stale. With
            // nothing cached, OkHttp returns a 504 instead of going to the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        return chain.proceed(request);
    }
}
