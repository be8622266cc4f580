// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: commons-fileupload's parser for the multipart requests the server hands on.
package com.yanzhenjie.andserver.upload;

import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUpload;

public class HttpFileUpload extends FileUpload {
    public HttpFileUpload(FileItemFactory factory) {
        super(factory);
    }
}
