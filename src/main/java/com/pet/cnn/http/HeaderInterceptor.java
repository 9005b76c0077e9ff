/*
 * Adds the stored login token to each outgoing request whenever a token exists.
 */
package com.pet.cnn.http;

import com.pet.cnn.util.TokenUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login token with every request, under the header name that UploadHttps uses too.
 * Without a token the request goes out unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (TokenUtil.isToken()) {
            // header() replaces any X-Access-Token already on the request instead of adding a
            // second one. The builder makes a new request and leaves the original as it was.
            request = request.newBuilder()
                    .header("X-Access-Token", TokenUtil.getToken())
                    .build();
        }
        return chain.proceed(request);
    }
}
