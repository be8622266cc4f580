/*
 * Carries a numeric code with the message; APIService uses -1 for local failures and the server's
 * error_code otherwise.
 */
package com.example.sealsignbao.realname.exception;

/**
 * 人脸识别服务返回的错误(错误码和说明)
 */
public class FaceException extends Exception {

    private int errorCode;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
