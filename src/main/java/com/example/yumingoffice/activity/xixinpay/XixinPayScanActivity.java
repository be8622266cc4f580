/*
 * QR scanner that turns a scanned payment code into an order. init configures the ScannerView for
 * QR codes with a beep and registers this activity as its result listener, and onResume/onPause
 * resume and pause the scanner along with the activity. A scanned code's text is parsed as JSON
 * into PayOrderScanData. If that yields an order id, OrderInfoActivity is opened with it under
 * "order_id". Every result, whether an order id is found or not, ends with this screen finishing.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.example.yumingoffice.baen.PayOrderScanData;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * 扫一扫
 */
public class XixinPayScanActivity extends BaseActivity implements ScanResultListener {

    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Result scanResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xixin_pay_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        tv_title.setText("扫一扫");
        mScannerView.setMultiDecode(false);
        mScannerView.setOnScanResultListener(this);// 设置扫描结果监听
        mScannerView.setBeepResId(R.raw.beep);// 设置播放提示音

        mScannerView.setHintText("将二维码放入框内", true);
        // ARGB colour: fully opaque red.
        mScannerView.setLaserColor(0xFFFF0000);
        mScannerView.setScanMode("QR_CODE");
        mScannerView.setScanLineResId(R.mipmap.wx_scan_line);
        mScannerView.setDirectCamera(false);
        mScannerView.setAutoFlash(false);
        mScannerView.setFreezeFrame(false);
    }

    @Override
    protected void onResume() {
        // The scanner is resumed before super here and paused before super in onPause, and any
        // kept result is cleared on each return.
        mScannerView.onResume();
        clearResult();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    private void clearResult() {
        scanResult = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean finish = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With a kept result, back restarts the preview and is consumed; otherwise control
                // falls through to default and back behaves as usual.
                if (scanResult != null) {// 清除结果，恢复扫描状态
                    resumeScan(0);// 这里可设置延迟恢复扫描的时间
                    finish = true;
                    break;
                }
            default:
                finish = super.onKeyDown(keyCode, event);
                break;
        }

        return finish;
    }



    /**
     * The delay is passed straight to restartPreviewAfterDelay, and the kept result is cleared so
     * the next back press is handled normally.
     */
    private void resumeScan(long delay) {
        mScannerView.restartPreviewAfterDelay(delay);
        clearResult();
    }


    public View getReplaceView() {
        return null;
    }

    @Override
    public void onScanResult(Result result, ParsedResult resultHandler, Bitmap barcode) {

        // A null result shows a "no QR code found" toast and closes the screen.
        if (result == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            String json = resultHandler.toString();
            PayOrderScanData scanData = null;
            // Any parse error is swallowed and leaves scanData null, e.g. for plain text that is
            // not a JSON object; it then takes the same path as JSON with no order id.
            try {
                scanData = new Gson().fromJson(json, PayOrderScanData.class);
            } catch (Exception e) {
            }
            if (scanData != null && scanData.getOrderId() != null) {

                Intent intent = new Intent(mActivity, OrderInfoActivity.class);
                // Uses the key order_id, the same key XixinPayPayActivity reads from its intent.
                intent.putExtra("order_id", scanData.getOrderId());
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "未识别订单ID", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }
}
