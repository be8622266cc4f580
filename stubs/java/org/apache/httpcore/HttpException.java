// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a request the server could not answer.
package org.apache.httpcore;

/**
 * Only a no-argument constructor; httpcore's also takes a message and a cause.
 */
public class HttpException extends Exception {
}
