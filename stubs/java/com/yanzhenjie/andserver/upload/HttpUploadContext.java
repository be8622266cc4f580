// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: gives commons-fileupload a request's body and type.
package com.yanzhenjie.andserver.upload;

import org.apache.commons.fileupload.UploadContext;
import org.apache.httpcore.HttpEntityEnclosingRequest;

import java.io.IOException;
import java.io.InputStream;

public class HttpUploadContext implements UploadContext {
    private final HttpEntityEnclosingRequest request;

    public HttpUploadContext(HttpEntityEnclosingRequest request) {
        this.request = request;
    }

    @Override
    public String getCharacterEncoding() {
        String type = getContentType();
        int at = type == null ? -1 : type.toLowerCase().indexOf("charset=");
        return at < 0 ? null : type.substring(at + 8).split(";")[0].trim();
    }

    @Override
    public String getContentType() {
        return request.getHeader("Content-Type");
    }

    @Override
    public int getContentLength() {
        return (int) contentLength();
    }

    @Override
    public long contentLength() {
        return request.getEntity().getContentLength();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return request.getEntity().getContent();
    }
}
