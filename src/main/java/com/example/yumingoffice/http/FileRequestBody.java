/*
 * Passes an upload body through unchanged, counting the bytes as they are written and reporting
 * the running total against the body's length to the callback's onLoading.
 */
package com.example.yumingoffice.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written so far to a RetrofitCallback.
 */
public class FileRequestBody<T> extends RequestBody {

    private final RequestBody requestBody;
    private final RetrofitCallback<T> callback;

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; if the wrapped body reports -1 for an unknown length, total is
        // -1 in every progress call.
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            // Counts across all writes of one writeTo call; a second writeTo call, as on a retry,
            // starts again from zero.
            long written = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Called after the bytes reach the real sink, on the thread writing the request;
                // for example, chunks of 8192 and 1808 bytes of a 10000-byte body report (10000,
                // 8192) and then (10000, 10000).
                callback.onLoading(total, written);
            }
        });
        requestBody.writeTo(counting);
        // Without this flush, bytes still held in the buffer would not reach the real sink, and
        // the last progress report would be missing.
        counting.flush();
    }
}
