/*
 * Formats request and response logs for LoggingInterceptor. Each print method builds the common
 * lines with requestLines or responseLines and, at level BODY, appends a body or a note that the
 * body was omitted. The text then goes to log, which takes the request or response tag from the
 * builder and writes through the builder's logger or through LogHelper. The JSON and file variants
 * differ only in the body part: a request's JSON body is read out of the request and indented,
 * while a response body arrives as a string and is printed as given.
 */
package com.pet.cnn.http.logging;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * Writes the requests and responses that LoggingInterceptor sees, as much as the builder's level
 * asks for: BASIC the lines, HEADERS also the headers, BODY also the bodies.
 */
class Printer {

    /**
     * Number of spaces per nesting level when getJsonString indents.
     */
    private static final int JSON_INDENT = 3;
    private static final String LINE = System.getProperty("line.separator");

    protected Printer() {
        // The class has only static helpers; creating an instance fails.
        throw new UnsupportedOperationException();
    }

    static void printJsonRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder text = requestLines(builder, request);
        if (builder.getLevel() == Level.BODY) {
            // bodyToString writes the body into a buffer to read it. getJsonString then indents
            // the text if it is a JSON object or array.
            text.append("Body:").append(LINE).append(getJsonString(bodyToString(request)));
        }
        log(builder, true, text.toString());
    }

    static void printFileRequest(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder text = requestLines(builder, request);
        if (builder.getLevel() == Level.BODY) {
            // File requests never print their body, only this note at level BODY.
            text.append("Omitted request body");
        }
        log(builder, true, text.toString());
    }

    static void printJsonResponse(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, String bodyString, List<String> segments) {
        StringBuilder text = responseLines(builder, chainMs, isSuccessful, code, headers, segments);
        if (builder.getLevel() == Level.BODY) {
            // bodyString is appended as received, without passing through getJsonString.
            text.append("Body:").append(LINE).append(bodyString);
        }
        log(builder, false, text.toString());
    }

    static void printFileResponse(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                  int code, String headers, List<String> segments) {
        StringBuilder text = responseLines(builder, chainMs, isSuccessful, code, headers, segments);
        if (builder.getLevel() == Level.BODY) {
            text.append("Omitted response body");
        }
        log(builder, false, text.toString());
    }

    /**
     * Indents a JSON object or array; other text comes back as it is.
     */
    static String getJsonString(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        // Trimming only helps detect the type; text that is not parsed is returned untrimmed. For
        // example, {"a":1} comes back over three lines with "a": 1 indented by three spaces, while
        // plain text such as ok comes back unchanged.
        String trimmed = msg.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(JSON_INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(JSON_INDENT);
            }
        } catch (JSONException e) {
            // Text that starts like JSON but does not parse, such as {oops, is printed as it came.
            return msg;
        }
        return msg;
    }

    private static StringBuilder requestLines(LoggingInterceptor.Builder builder, Request request) {
        StringBuilder text = new StringBuilder();
        text.append("URL: ").append(request.url()).append(LINE);
        text.append("Method: @").append(request.method()).append(LINE);
        // HEADERS and BODY both include the headers. Headers.toString puts one name: value pair on
        // each line.
        if (builder.getLevel() == Level.HEADERS || builder.getLevel() == Level.BODY) {
            text.append("Headers:").append(LINE).append(request.headers().toString());
        }
        return text;
    }

    private static StringBuilder responseLines(LoggingInterceptor.Builder builder, long chainMs, boolean isSuccessful,
                                               int code, String headers, List<String> segments) {
        StringBuilder text = new StringBuilder();
        // Path segments give a prefix: ["api", "shop"] yields /api/shop - , and a null or empty
        // list skips the prefix.
        if (segments != null && !segments.isEmpty()) {
            text.append("/").append(TextUtils.join("/", segments)).append(" - ");
        }
        text.append("is success: ").append(isSuccessful)
                .append(" - Received in: ").append(chainMs).append("ms").append(LINE);
        text.append("Status Code: ").append(code).append(LINE);
        if (builder.getLevel() == Level.HEADERS || builder.getLevel() == Level.BODY) {
            text.append("Headers:").append(LINE).append(headers);
        }
        return text;
    }

    private static String bodyToString(Request request) {
        RequestBody body = request.body();
        if (body == null) {
            // A request without a body, such as a GET, logs an empty body.
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // A read error is wrapped as a small JSON object, so getJsonString can still indent
            // it.
            return "{\"err\": \"" + e.getMessage() + "\"}";
        }
    }

    private static void log(LoggingInterceptor.Builder builder, boolean isRequest, String text) {
        String tag = builder.getTag(isRequest);
        // A logger set on the builder takes the place of LogHelper. The tag comes from the builder
        // in both cases.
        if (builder.getLogger() == null) {
            LogHelper.log(builder.getType(), tag, text);
        } else {
            builder.getLogger().log(builder.getType(), tag, text);
        }
    }
}
