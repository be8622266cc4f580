// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a request as the server read it.
package org.apache.httpcore;

public interface HttpRequest {
    /**
     * These are read straight off the request here; httpcore reads them from getRequestLine().
     */
    String getMethod();

    /** The request target: path and query string. */
    String getUri();

    /** The first header of that name (any case), or null. */
    String getHeader(String name);
}
