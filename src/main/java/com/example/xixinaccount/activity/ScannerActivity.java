/*
 * init sets up the title bar and registers this activity as the ScannerView's result listener.
 * Live scans and picked photos both reach onScanResult, which either forwards the text and
 * finishes, or shows a message and restarts the preview. The scanner's onResume and onPause are
 * called from the activity's own, before the super calls.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixinaccount.widgets.scanner.ScanResultListener;
import com.example.xixinaccount.widgets.scanner.ScannerView;
import com.example.yumingoffice.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

import java.io.FileInputStream;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 扫描发票二维码：识别到发票（逗号分隔，7 段以上）后打开发票信息页并带上来源标记。
 * 没有相机时可从相册选一张含二维码的图片识别。
 */
public class ScannerActivity extends BaseActivity implements ScanResultListener {

    private ScannerView scannerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_scanner;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("相册");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 233 is the request code that onActivityResult checks to recognise the picker's
                // answer. setPhotoCount(1) limits the pick to one photo.
                PhotoPicker.builder().setPhotoCount(1).start(mActivity, 233);
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scannerView = (ScannerView) findViewById(R.id.scanner_view);
        scannerView.setOnScanResultListener(this);
        scannerView.setHintText("将发票二维码放入框内", true);
        scannerView.setScanMode("QR_CODE");
    }

    @Override
    protected void onResume() {
        scannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        scannerView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick or a null Intent does nothing.
        if (requestCode == 233 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            Bitmap picture = null;
            // Only the first path is read. Try-with-resources closes the stream whether or not
            // decoding succeeds.
            try (FileInputStream in = new FileInputStream(photos.get(0))) {
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
            }
            // picture stays null when the file cannot be opened or BitmapFactory cannot decode it.
            // The user then gets a short message instead.
            if (picture == null) {
                ToastUtil.getInstance().showShort(mActivity, "图片读取失败");
                return;
            }
            // the picked picture arrives before onResume
            scannerView.onResume();
            scannerView.decodeFrame(picture);
        }
    }

    @Override
    public void onScanResult(Result result, ParsedResult parsedResult, Bitmap barcode) {
        // A null result means no code was found. The message is shown and nothing else happens.
        if (result == null) {
            ToastUtil.getInstance().showShort(mActivity, "未发现二维码");
            return;
        }
        String code = result.getText();
        // "a,b,c,d,e,f,g" splits into 7 parts and passes. "a,b,c,d,e,f,," splits into only 6,
        // because split drops trailing empty parts.
        if (code.split(",").length > 6) {
            // The two From flags are copied from the Intent that opened this screen, defaulting to
            // false, and are passed on with the scanned text.
            startActivity(new Intent(mActivity, AddInvoiceActivity.class)
                    .putExtra("invoice_str", code)
                    .putExtra("FromAddProcess", getIntent().getBooleanExtra("FromAddProcess", false))
                    .putExtra("FromDetailSelect", getIntent().getBooleanExtra("FromDetailSelect", false)));
            finish();
        } else {
            ToastUtil.getInstance().showShort(mActivity, "不是发票二维码");
            // A delay of 0 restarts the preview at once, so scanning continues right after the
            // message.
            scannerView.restartPreviewAfterDelay(0);
        }
    }
}
