// Replacement for AndServer (com.yanzhenjie.andserver), written from this app's calls: the HTTP methods a handler accepts.
package com.yanzhenjie.andserver;

public enum RequestMethod { GET, POST, PUT }
