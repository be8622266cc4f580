/*
 * Turns a String into an OkHttp request body labelled application/json in UTF-8, without checking
 * that the text is JSON.
 */
package com.example.sealsignbao.util;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

public class StringRequestBodyConverter implements Converter<String, RequestBody> {

    private static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=UTF-8");

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * The constructor is package-private, so only classes in this package, such as
     * JsonConverterFactory, create instances.
     */
    StringRequestBodyConverter() {
    }

    @Override

    public RequestBody convert(String value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
        writer.write(value);
        // Closing the writer flushes its encoder into the buffer. Reading the bytes before close
        // could miss characters still held by the writer.
        writer.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
