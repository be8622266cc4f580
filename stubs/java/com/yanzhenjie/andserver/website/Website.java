// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: answers the requests that no registered handler takes.
package com.yanzhenjie.andserver.website;

import com.yanzhenjie.andserver.RequestHandler;

import org.apache.httpcore.HttpRequest;

public interface Website extends RequestHandler {
    boolean intercept(HttpRequest request);
}
