// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: reads a request's path, query parameters (left encoded, as the handlers decode them) and kind.
package com.yanzhenjie.andserver.util;

import org.apache.httpcore.HttpEntityEnclosingRequest;
import org.apache.httpcore.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestParser {
    public static String getPath(HttpRequest request) {
        String uri = request.getUri();
        int query = uri.indexOf('?');
        return query < 0 ? uri : uri.substring(0, query);
    }

    public static Map<String, String> parseParams(HttpRequest request) {
        Map<String, String> params = new HashMap<>();
        String uri = request.getUri();
        int query = uri.indexOf('?');
        if (query < 0) return params;
        for (String pair : uri.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
            else if (!pair.isEmpty()) params.put(pair, "");
        }
        return params;
    }

    public static boolean isMultipartContentRequest(HttpRequest request) {
        String type = request.getHeader("Content-Type");
        return request instanceof HttpEntityEnclosingRequest && type != null
                && type.toLowerCase().startsWith("multipart/");
    }
}
