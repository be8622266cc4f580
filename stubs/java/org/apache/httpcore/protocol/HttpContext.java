// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: the context of one exchange (the handlers keep nothing in it).
package org.apache.httpcore.protocol;

/**
 * Lacks httpcore's attribute methods.
 */
public interface HttpContext {
}
