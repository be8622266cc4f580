// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: the filter CoreService sets; what it did can't be told from the app (obfuscated name kept), so it hands each request straight on.
package com.yanzhenjie.andserver.b;

import com.yanzhenjie.andserver.RequestHandler;
import com.yanzhenjie.andserver.filter.Filter;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.protocol.HttpContext;

import java.io.IOException;

public class b implements Filter {
    @Override
    public void doFilter(RequestHandler handler, HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        handler.handle(request, response, context);
    }
}
