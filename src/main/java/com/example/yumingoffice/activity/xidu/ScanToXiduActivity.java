/*
 * Shows a camera scanner limited to QR codes. When a scan yields text 18 or 19 characters long, it
 * opens XiduSignetApplyInfoActivity with that text in the "qRCode" extra and closes itself. init
 * sets up the ScannerView and registers this activity as its result listener. onResume and onPause
 * pass the lifecycle on to the scanner. The scanResult field is cleared on every resume and in
 * stopScanning, and the Back key reads it to choose between restarting the preview and normal back
 * handling.
 */
package com.example.yumingoffice.activity.xidu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.xixinaccount.widgets.scanner.ScanResultListener;
import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.yumingoffice.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public class ScanToXiduActivity extends BaseActivity implements ScanResultListener {


    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Read by onKeyDown to decide what Back does; clearResult and stopScanning reset it to null.
     */
    private Result scanResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("扫一扫");
        if (getIntent().getExtras() != null) {
        }
        // Picking images from the album is turned off, so only the live camera feed is decoded.
        mScannerView.setAlbumScanEnabled(false);
        mScannerView.setOnScanResultListener(this);
        mScannerView.setBeepResId(R.raw.beep);
        mScannerView.setHintText("将二维码放入框内", true);
        mScannerView.setHintTextColor(Color.RED);
        // Limits decoding to QR codes; other barcode formats are not reported.
        mScannerView.setScanMode("QR_CODE");
        mScannerView.setScanLineResId(R.mipmap.wx_scan_line);
        mScannerView.setShowResultThumbnail(false);
        mScannerView.setFullScreenScan(false);
        mScannerView.setFullScreenPreview(false);
    }

    private void clearResult() {
        scanResult = null;
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // The scanner view resumes before the result is cleared, so each return to this screen
        // starts with no held result.
        mScannerView.onResume();
        clearResult();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While a result is held, Back restarts the preview at once instead of leaving the
                // screen.
                if (scanResult != null) {
                    stopScanning(0L);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View getReplaceView() {
        return null;
    }


    /**
     * Restarts the camera preview after delayMS milliseconds and drops the held result, so the
     * next Back press leaves the screen normally.
     */
    private void stopScanning(long delayMS) {
        mScannerView.restartPreviewAfterDelay(delayMS);
        clearResult();
    }

    @Override
    public void onScanResult(Result result, ParsedResult parsedResult, Bitmap bitmap) {
        // A null result shows a "no QR code found" toast and closes the screen instead of scanning
        // again.
        if (result == null) {
            Toast.makeText(ScanToXiduActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            String qrcode = parsedResult.toString();
            // Any other length returns without navigating, and the scanner stays as it is; for
            // example, a 20-character code does nothing.
            if (qrcode == null || (!(qrcode.length() == 18 || qrcode.length() == 19)))
                return;//18 19位的二维码
            // The decoded text is handed on under the key "qRCode", and finish() removes the
            // scanner from the back stack.
            Intent intent = new Intent(mActivity, XiduSignetApplyInfoActivity.class);
            intent.putExtra("qRCode", qrcode);
            startActivity(intent);
            finish();
        }
    }
}
