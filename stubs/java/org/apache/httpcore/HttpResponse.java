// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: the answer a handler fills in.
package org.apache.httpcore;

public interface HttpResponse {
    void setStatusCode(int code);

    void setHeader(String name, String value);

    void setEntity(HttpEntity entity);
}
