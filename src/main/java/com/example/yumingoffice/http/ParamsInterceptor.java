/*
 * Merges extra headers, query parameters and form fields from a subclass into each outgoing
 * request before the request continues down the chain. The three maps are read again on every
 * request, so a subclass can return changing values such as the current token. The request's
 * method is kept, and the body is only rebuilt when form fields apply.
 */
package com.example.yumingoffice.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the headers, query parameters and form parameters its subclass gives (a null map adds
 * nothing) to every request. Form parameters join a form body or a multipart body.
 */
public abstract class ParamsInterceptor implements Interceptor {

    public abstract Map<String, String> getHeaderMap();

    public abstract Map<String, String> getQueryParamMap();

    public abstract Map<String, String> getFormBodyParamMap();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        Map<String, String> headers = getHeaderMap();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // addHeader appends, so a header the request already carries is sent twice rather
                // than replaced.
                builder.addHeader(e.getKey(), e.getValue());
            }
        }
        Map<String, String> query = getQueryParamMap();
        if (query != null) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) {
                // Also appended: a name already in the URL gets a second value, so ?a=1 plus a=2
                // gives ?a=1&a=2.
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(url.build());
        }
        Map<String, String> form = getFormBodyParamMap();
        RequestBody body = request.body();
        if (form != null && body instanceof FormBody) {
            FormBody old = (FormBody) body;
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < old.size(); i++) {
                // Old pairs are copied in their encoded form so they are not encoded again, while
                // new values go through add and are encoded once; for example, a=1 plus token=x
                // gives a=1&token=x.
                formBuilder.addEncoded(old.encodedName(i), old.encodedValue(i));
            }
            for (Map.Entry<String, String> e : form.entrySet()) {
                formBuilder.add(e.getKey(), e.getValue());
            }
            builder.method(request.method(), formBuilder.build());
        } else if (form != null && body instanceof MultipartBody) {
            MultipartBody old = (MultipartBody) body;
            // Reusing the old boundary and type keeps the body the same kind of multipart; the old
            // parts come first and the new text parts after them.
            MultipartBody.Builder multipart = new MultipartBody.Builder(old.boundary()).setType(old.type());
            for (MultipartBody.Part part : old.parts()) {
                multipart.addPart(part);
            }
            for (Map.Entry<String, String> e : form.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            builder.method(request.method(), multipart.build());
        }
        // Any other body, such as JSON, or a request without a body, gets no form fields and goes
        // on unchanged apart from its headers and URL.
        return chain.proceed(builder.build());
    }
}
