// Replacement for the httpcore names that AndServer hands its handlers (org.apache.httpcore), written from this app's calls: a text body in the given charset.
package org.apache.httpcore.entity;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringEntity extends InputStreamEntity {
    public StringEntity(String text, String charset) throws UnsupportedEncodingException {
        // A null charset throws; httpcore falls back to ISO-8859-1.
        super(text.getBytes(charset), ContentType.create("text/plain", Charset.forName(charset)).toString());
    }
}
