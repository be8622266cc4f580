/*
 * Wraps one Retrofit call whose body is a BaseEntity envelope. It checks connectivity, runs the
 * call asynchronously and turns the outcome into callbacks on one of four listener interfaces.
 * Every handle method uses the same success rule: an HTTP success with no error body, then an
 * envelope code of "0" or "OK". The methods differ in how they report failure, whether they show a
 * toast and what a missing payload becomes. A Retrofit Call can be executed only once, so each
 * instance supports a single handle method invocation.
 */
package com.example.yumingoffice.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.yumingoffice.baen.BaseEntity;
import com.gj.base.lib.util.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseTask<T> {

    /**
     * The pending request; its body type fixes T for the data handed to listeners.
     */
    private Call<BaseEntity<T>> mCall;
    /**
     * Used for the connectivity check and for every toast.
     */
    private Context mContext;

    private final String SUCCESS = "0";
    private final String TAG = "response";
    private final String OK = "OK";

    /**
     * The call is accepted raw and stored without a type check, so its response body must really
     * be BaseEntity<T>. A call that was already executed makes the later enqueue throw.
     */
    public BaseTask(Context context, Call Call) {
        this.mCall = Call;
        this.mContext = context;
    }

    public void handleResponse(final ResponseListener l) {
        //判断网络
        if (NetworkUtil.getInstance(mContext).isNetworkAvailable()) {
            mCall.enqueue(new Callback<BaseEntity<T>>() {
                @Override
                public void onResponse(Call<BaseEntity<T>> call, Response<BaseEntity<T>> response) {
                    // Non-2xx responses and transport failures both end in a bare onFail, so the
                    // caller cannot tell them apart.
                    if (!response.isSuccessful() || response.errorBody() != null) {
                        l.onFail();
                        return;
                    }
                    // A code other than "0" or "OK", such as "1", toasts the server msg before
                    // onFail. The comparison is case-sensitive, so "ok" counts as a failure.
                    if (!response.body().getCode().equals("0") && !response.body().getCode().equals("OK")) {
                        Toast.makeText(mContext,response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        l.onFail();
                        return;
                    }
                    // Data is passed as is and may be null when the envelope has no payload.
                    l.onSuccess(response.body().getData());
                }

                @Override
                public void onFailure(Call<BaseEntity<T>> call, Throwable t) {
                    l.onFail();
                }
            });
        } else {
            Toast.makeText(mContext, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as handleResponse, but server errors reach the listener as a hint string instead
     * of a toast.
     */
    public void handleErroResponse(final ResponseErroListener l) {
        //判断网络
        if (NetworkUtil.getInstance(mContext).isNetworkAvailable()) {
            mCall.enqueue(new Callback<BaseEntity<T>>() {
                @Override
                public void onResponse(Call<BaseEntity<T>> call, Response<BaseEntity<T>> response) {
                    // The hint is the envelope msg when a body with a non-empty msg exists,
                    // otherwise the fixed timeout text. For example, a 500 with no body yields the
                    // timeout text.
                    if (!response.isSuccessful() || response.errorBody() != null) {
                        if (response.body() != null){
                            if(TextUtils.isEmpty(response.body().getMsg())){
                                l.onFail("连接超时");
                            }else{
                                l.onFail(response.body().getMsg());
                            }
                        }else{
                            l.onFail("连接超时");
                        }
                    } else if (!response.body().getCode().equals("0") && !response.body().getCode().equals("OK")) {
                        // The server msg is passed directly, possibly null or empty, and no toast
                        // is shown.
                        l.onFail(response.body().getMsg());
                    } else {
                        //发送一个标记
                        if (response.body().getData() != null) {
                            l.onSuccess(response.body().getData());
                        } else {
                            l.onSuccess("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<T>> call, Throwable t) {
                    // Every transport exception, not only a timeout, is reported with the timeout
                    // text.
                    l.onFail("连接超时");
                }
            });
        } else {
            Toast.makeText(mContext, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Identical to handleErroResponse except for the offline branch.
     */
    public void handleResponseNew(final ResponseNewListener l) {
        //判断网络
        if (NetworkUtil.getInstance(mContext).isNetworkAvailable()) {
            mCall.enqueue(new Callback<BaseEntity<T>>() {
                @Override
                public void onResponse(Call<BaseEntity<T>> call, Response<BaseEntity<T>> response) {
                    if (!response.isSuccessful() || response.errorBody() != null) {
                        if (response.body() != null){
                            if(TextUtils.isEmpty(response.body().getMsg())){
                                l.onFail("连接超时");
                            }else{
                                l.onFail(response.body().getMsg());
                            }
                        }else{
                            l.onFail("连接超时");
                        }
                    } else if (!response.body().getCode().equals("0") && !response.body().getCode().equals("OK")) {
                        l.onFail(response.body().getMsg());
                    } else {
                        //发送一个标记
                        if (response.body().getData() != null) {
                            l.onSuccess(response.body().getData());
                        } else {
                            l.onSuccess("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<T>> call, Throwable t) {
                    l.onFail("连接超时");
                }
            });
        } else {
            Toast.makeText(mContext, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
            // Offline is signalled through onNetError rather than onFail, letting the caller react
            // to the skipped request.
            l.onNetError();
        }
    }

    //上传进度监听
    public void handleResponseUploudProgress(final ResponseUploudProgressListener l) {
        //判断网络
        if (NetworkUtil.getInstance(mContext).isNetworkAvailable()) {
            // The response checks repeat handleErroResponse; only the onLoading override is new.
            mCall.enqueue(new RetrofitCallback<BaseEntity<T>>() {
                @Override
                public void onSuccess(Call<BaseEntity<T>> call, Response<BaseEntity<T>> response) {
                    if (!response.isSuccessful() || response.errorBody() != null) {
                        if (response.body() != null){
                            if(TextUtils.isEmpty(response.body().getMsg())){
                                l.onFail("连接超时");
                            }else{
                                l.onFail(response.body().getMsg());
                            }
                        }else{
                            l.onFail("连接超时");
                        }
                    } else if (!response.body().getCode().equals("0") && !response.body().getCode().equals("OK")) {
                        l.onFail(response.body().getMsg());
                    } else {
                        //发送一个标记
                        if (response.body().getData() != null) {
                            l.onSuccess(response.body().getData());
                        } else {
                            l.onSuccess("");
                        }
                    }
                }


                @Override
                public void onFailure(Call<BaseEntity<T>> call, Throwable t) {
                    l.onFail("连接超时");
                }

                @Override
                public void onLoading(long total, long progress) {
                    // Both values are forwarded unchanged in the listener's order, total first and
                    // then progress.
                    l.onLoading(total, progress);
                }
            });
        } else {
            Toast.makeText(mContext, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
            // Offline is reported as onFail with the timeout text, which makes it
            // indistinguishable from a transport failure.
            l.onFail("连接超时");
        }
    }


    /**
     * Same checks as handleResponse, but a business failure is silent: there is no msg toast, only
     * onFail.
     */
    public void handleResponseFace(final ResponseListener l) {
        //判断网络
        if (NetworkUtil.getInstance(mContext).isNetworkAvailable()) {
            mCall.enqueue(new Callback<BaseEntity<T>>() {
                @Override
                public void onResponse(Call<BaseEntity<T>> call, Response<BaseEntity<T>> response) {
                    if (!response.isSuccessful() || response.errorBody() != null) {
                        l.onFail();
                        return;
                    }
                    if (!response.body().getCode().equals("0") && !response.body().getCode().equals("OK")) {
                        l.onFail();
                        return;
                    }
                    l.onSuccess(response.body().getData());
                }

                @Override
                public void onFailure(Call<BaseEntity<T>> call, Throwable t) {
                    l.onFail();
                }
            });
        } else {
            // The listener again gets no callback when offline.
            Toast.makeText(mContext, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();

        }
    }


    //实现接口从而得到对象的成功和失败的方法
    public interface ResponseNewListener<T> {
        /**
         * Called only by handleResponseNew, after the offline toast, instead of sending the
         * request.
         */
        void onNetError();

        void onSuccess(T result);

        /**
         * failHint is either the server msg or the fixed timeout text.
         */
        void onFail(String failHint);


    }

    //实现接口从而得到对象的成功和失败的方法
    public interface ResponseErroListener<T> {

        void onSuccess(T result);

        void onFail(String failHint);


    }


    //实现接口从而得到对象的成功和失败的方法
    public interface ResponseUploudProgressListener<T> {
        void onSuccess(T result);

        void onFail(String failHint);

        void onLoading(long total, long progress);
    }


    //实现接口从而得到对象的成功和失败的方法
    public interface ResponseListener<T> {
        public void onSuccess(T result);

        /**
         * No reason is passed; with handleResponse a server msg may already have been toasted.
         */
        public void onFail();
    }


}
