package com.example.sealsignbao.realname.exception;

/**
 * A failed call to the face service, with the service's error code.
 */
public class FaceException extends Exception {

    private final int errorCode;

    public FaceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
