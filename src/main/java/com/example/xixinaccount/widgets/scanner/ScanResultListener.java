/*
 * Callback that ScannerView uses to report each decode attempt.
 */
package com.example.xixinaccount.widgets.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * 扫描结果回调：result 为 null 表示画面中没有找到二维码
 */
public interface ScanResultListener {

    void onScanResult(Result result, ParsedResult parsedResult, Bitmap barcode);
}
