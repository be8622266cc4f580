// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a request with a body.
package org.apache.httpcore;

/**
 * Lacks httpcore's expectContinue and setEntity.
 */
public interface HttpEntityEnclosingRequest extends HttpRequest {
    HttpEntity getEntity();
}
