// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: the MIME type of a file, from its name.
package com.yanzhenjie.andserver.util;

import java.net.URLConnection;

public class FileUtils {
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "application/octet-stream";
    }
}
