// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a MIME type with its charset.
package org.apache.httpcore.entity;

import java.nio.charset.Charset;

public final class ContentType {
    private final String value;

    private ContentType(String value) {
        this.value = value;
    }

    public static ContentType create(String mimeType, Charset charset) {
        // Neither lower-cases nor checks mimeType, which httpcore's create does.
        return new ContentType(charset == null ? mimeType : mimeType + "; charset=" + charset.name());
    }

    @Override
    public String toString() {
        return value;
    }
}
