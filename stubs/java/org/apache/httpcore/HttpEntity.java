// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: the body of a request or response.
package org.apache.httpcore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * getContentType gives a String here; httpcore's gives a Header.
 */
public interface HttpEntity {
    /** The Content-Type value, or null. */
    String getContentType();

    /** The length in bytes, or -1 when not known. */
    long getContentLength();

    InputStream getContent() throws IOException;

    void writeTo(OutputStream out) throws IOException;
}
