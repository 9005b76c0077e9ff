/*
 * Rewrites the headers of each network reply before the reply reaches the cache.
 */
package com.pet.cnn.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks each reply from the network as storable but stale at once, so the cache answers only
 * when NetCacheInterceptor forces it (no network).
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
