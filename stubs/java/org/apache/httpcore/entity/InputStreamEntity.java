// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a body read from a stream (or held as bytes).
package org.apache.httpcore.entity;

import org.apache.httpcore.HttpEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamEntity implements HttpEntity {
    private final InputStream content;
    private final long length;
    private final String contentType;

    public InputStreamEntity(InputStream content, long length, String contentType) {
        this.content = content;
        this.length = length;
        this.contentType = contentType;
    }

    public InputStreamEntity(byte[] bytes, String contentType) {
        this(new ByteArrayInputStream(bytes), bytes.length, contentType);
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public long getContentLength() {
        return length;
    }

    @Override
    public InputStream getContent() throws IOException {
        return content;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        try (InputStream in = getContent()) {
            byte[] buffer = new byte[8192];
            // Copies to the end of the stream whatever the length is; httpcore's writeTo stops
            // after length bytes when the length is not negative.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
    }
}
