/*
 * Merges builder-configured global headers into each request and, when logging is enabled and the
 * level is not NONE, prints the request and response through Printer. The Builder collects
 * headers, level, tags and logger, and build() hands the builder itself to the interceptor, which
 * reads most settings from it on every call. Bodies whose subtype mentions json, xml, plain or
 * html are printed as text; all others, including requests without a body, go to the file
 * printers. A text response is read fully for printing and replaced with a new body holding the
 * same text, because a body can be read only once.
 */
package com.pet.cnn.http.logging;

import android.text.TextUtils;
import android.util.Log;

import com.pet.cnn.util.logs.PetLogs;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {
    /**
     * Kept by reference, so later changes to headers, level or tags on this builder affect
     * requests that are already going through.
     */
    private Builder builder;
    /**
     * Copied once at construction, so calling loggable() after build() does not change this
     * interceptor.
     */
    private boolean isDebug;



    public LoggingInterceptor(Builder builder) {
        this.builder = builder;
        this.isDebug = builder.isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // getHeaders() builds a fresh Headers object on each call; with no global headers the
        // request is left as it is.
        if (builder.getHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();
            Request.Builder authorization = request.newBuilder();
            //先设置全局请求头
            authorization.headers(builder.getHeaders());
            //再加上原请求头
            while (iterator.hasNext()) {
                String name = iterator.next();
                // headers() replaced everything with the globals, so each original name is added
                // back here. A name present in both sets ends up with two values. Because
                // headers.get returns only the last value, an original name with several values
                // keeps just one of them.
                authorization.addHeader(name, headers.get(name));

            }
            request = authorization.build();
        }
        //打印请求信息
        if (isDebug && builder.getLevel() != Level.NONE) {
            RequestBody requestBody = null;
            if (request.body() != null) {
                requestBody = request.body();
            }
            MediaType mediaType = null;
            if (requestBody != null) {
                mediaType = request.body().contentType();
            }
            String subtype = null;
            if (mediaType != null) {
                subtype = mediaType.subtype();
            }
            // A request with no body or no content type has a null subtype and goes to the file
            // printer.
            if (subtype != null && (subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("plain")
                    || subtype.contains("html"))) {
                Printer.printJsonRequest(builder,request);
            }else{
                Printer.printFileRequest(builder,request);
            }

            /* 得到响应 */
            long t1 = System.nanoTime();//请求发起的时间
            Response response = chain.proceed(request);

            List<String> segments = request.url().encodedPathSegments();
            long t2 = System.nanoTime();//收到响应的时间
            // tookMs spans proceed(), meaning the rest of the chain and the network, but not the
            // body reading below.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

            String header = response.headers().toString();
            int code = response.code();
            boolean isSuccessful = response.isSuccessful();
            ResponseBody responseBody = response.body();
            MediaType contentType = responseBody.contentType();
            dispatchEventBySegments(isSuccessful,segments);
            /* 解析响应 responseBody的string()只能执行一次 */
            String responseSubtype = null;
            if (contentType != null) {
                responseSubtype = contentType.subtype();
            }
            if (responseSubtype != null && (responseSubtype.contains("json")
                    || responseSubtype.contains("xml")
                    || responseSubtype.contains("plain")
                    || responseSubtype.contains("html"))) {
                // string() consumes the body, so the response is rebuilt below with a new body
                // made from the same text; returning the original would hand the caller an
                // exhausted body.
                String resp = responseBody.string();
                String bodyString = Printer.getJsonString(resp);
                    Printer.printJsonResponse(builder, tookMs, isSuccessful, code, header, bodyString, segments);
                ResponseBody body = ResponseBody.create(contentType, resp);
                return  response.newBuilder().body(body).build();
            } else {
                    // Non-text bodies are never read here, so the original response is returned
                    // untouched.
                    Printer.printFileResponse(builder, tookMs, isSuccessful, code, header, segments);
                return response;
            }
        }
        // With logging off, only the header merge above is applied.
        return chain.proceed(request);
    }

    /**
     * 根据请求路径分发事件，目前只打印请求是否成功
     */
    private void dispatchEventBySegments(boolean isSuccessful, List<String> segments) {
        PetLogs.debug("dispatchEventBySegments","isSuccessful:"+isSuccessful);
    }


    public static class Builder {
        /**
         * Static, so tag() changes the fallback tag for every Builder and every interceptor at
         * once.
         */
        private static String TAG = "LoggingI";
        private int type = Log.INFO;
        private boolean isDebug;
        private Level level = Level.BASIC;
        /**
         * Accumulates the global headers; addHeader uses set, so adding the same key again
         * replaces its earlier value.
         */
        private Headers.Builder builder = new Headers.Builder();
        private String requestTag;
        private String responseTag;
        private Logger logger;

        int getType() {
            return type;
        }

        Level getLevel() {
            return level;
        }

        Headers getHeaders() {
            return builder.build();
        }

        /**
         * A null or empty request or response tag falls back to the shared TAG.
         */
        String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? TAG : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? TAG : responseTag;
            }
        }

        /**
         * Null unless logger() was called; nothing here assigns Logger.DEFAULT.
         */
        Logger getLogger() {
            return logger;
        }

        /**
         * 添加请求头
         *
         * @param key   参数名
         * @param value 参数键值
         * @return
         */
        public Builder addHeader(String key, String value) {
            this.builder.set(key, value);
            return this;
        }

        /**
         * 设置Log 级别
         *
         * @param level
         * @return
         */
        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * 设置全局tag，
         *
         * @param tag
         * @return
         */
        public Builder tag(String tag) {
            TAG = tag;
            return this;
        }

        /**
         * 设置请求 tag，如果为空默认为全局tag
         *
         * @param tag
         * @return
         */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /**
         * 设置响应tag，如果为空默认为全局tag
         *
         * @param tag
         * @return
         */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * 是否开启日志打印
         *
         * @param isDebug
         * @return
         */
        public Builder loggable(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * 设置打印级别 异常或是info
         *
         * @param type exception: Log.ERROR info Log.INFO 默认info
         * @return
         */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        /**
         * 自定义logger
         *
         * @param logger
         * @return
         */
        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Passes this builder itself, not a copy, so any later setter calls still reach the built
         * interceptor.
         */
        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

    }


}
