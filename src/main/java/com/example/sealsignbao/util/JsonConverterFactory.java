/*
 * A Retrofit converter factory that treats every request and response body as a plain String. It
 * ignores the declared type and the annotations.
 */
package com.example.sealsignbao.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends retrofit2.Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    private JsonConverterFactory(){
    } // Private so no one can access our constructor

    // Overriding 'responseBodyConverter' to provide our custom response body converter
    @Override

    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is returned for every type. Retrofit uses the first factory that answers, so
        // factories registered after this one are never asked about bodies.
        return new StringResponseBodyConverter();
    }

    // Overriding 'requestBodyConverter' to provide our custom request body converter
    @Override

    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                        Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request body parameters must be Strings. They are sent as UTF-8 text labelled as JSON.
        return new StringRequestBodyConverter();
    }

}
