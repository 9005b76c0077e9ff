/*
 * Wraps an OkHttp RequestBody so that the bytes written during upload are counted and reported to
 * a ProgressListener; the content type and length come from the wrapped body.
 */
package com.pet.cnn.util.progress.single;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 给请求体加上传进度回调
 */
public class ProgressHelper {

    public static RequestBody withProgress(RequestBody body, ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    // The count starts fresh on each writeTo call, so a retried write counts from
                    // zero again.
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        if (listener != null) {
                            // done is true only when the count equals the length; with an unknown
                            // length of -1 it never is.
                            listener.onProgress(written, total, written == total);
                        }
                    }
                });
                body.writeTo(counting);
                // The flush pushes out bytes still held in the counting buffer; without it the
                // final bytes, and the last callback, would not arrive.
                counting.flush();
            }
        };
    }
}
