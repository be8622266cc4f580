/*
 * Turns Retrofit's onResponse into onSuccess and adds onLoading, which FileRequestBody calls while
 * writing an upload; onFailure is left to subclasses.
 */
package com.example.yumingoffice.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that also hears the upload progress of a FileRequestBody.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit calls onResponse for every HTTP answer, so onSuccess also receives codes such
        // as 404 or 500 and has to check them.
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onLoading(long total, long progress);
}
