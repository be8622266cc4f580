/*
 * Callback pair for asynchronous requests: onResult receives the typed result, and onError
 * receives a FaceException.
 */
package com.example.sealsignbao.realname;

import com.example.sealsignbao.realname.exception.FaceException;

public interface OnResultListener<T> {
    /**
     * 请求成功
     * @param result 返回结果
     */
    void onResult(T result);

    /**
     * 请求失败
     *
     * @param error 错误信息
     */
    void onError(FaceException error);
}
