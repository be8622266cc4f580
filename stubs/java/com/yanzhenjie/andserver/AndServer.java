// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: where a server is built.
package com.yanzhenjie.andserver;

public class AndServer {
    public static Server.Builder serverBuilder() {
        return new Server.Builder();
    }
}
