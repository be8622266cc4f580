package com.example.yumingoffice.http;

/**
 * Named by the upload screens' imports; they build their TLS clients with SslHelper, and the
 * servers that AppConfig names speak plain HTTP on loopback, so nothing here is called.
 */
public class HttpsUtils {
}
