/*
 * Callbacks for choosing how to stamp: by fingerprint, by face or scan, or cancelling.
 */
package com.example.yumingoffice.uitl.listener;

/**
 * 盖章方式选择：指纹、人脸/扫码、取消
 */
public interface ChooseWaysListener {
    void onFingerprint();

    void onFaceOrScan();

    void onCancel();
}
