/*
 * Reads a whole Retrofit response body into a String and always closes the body.
 */
package com.example.sealsignbao.util;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override

    public String convert(ResponseBody value) throws IOException {
        return readResponseString(value);
    }

    public String readResponseString(ResponseBody responseBody) throws IOException {
        try {
            // OkHttp decodes with the charset from Content-Type, falling back to UTF-8. A body can
            // be read only once.
            return responseBody.string();
        } finally {
            // We have to make sure we close the body
            // In a case of any Error/Exception
            responseBody.close();
        }
    }
}
