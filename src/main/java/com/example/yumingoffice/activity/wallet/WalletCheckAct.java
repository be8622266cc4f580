/*
 * Offers an electronic bill check: the user types a bill code and a bill number, which are
 * appended as query parameters c and n to AppConfig.billQrcodeUrl. The resulting address is opened
 * in WalletWebView under the extra "qrcode". A scan button instead starts the zxing
 * CaptureActivity.
 */
package com.example.yumingoffice.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.example.yumingoffice.net.AppConfig;

import obrino.library.zxing.android.CaptureActivity;

public class WalletCheckAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.iv_h)
    ImageView ivH;
    @BindView(R.id.edit_pjdm)
    EditTextWithDelete editPjdm;
    @BindView(R.id.edit_pjhm)
    EditTextWithDelete editPjhm;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_pj_check_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("电子票据查验");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_return, R.id.tv_check,R.id.ly_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_check:
                if (validateInput()) {
                    // For code A1 and number 007 the address becomes billQrcodeUrl followed by
                    // "?c=A1&n=007"; the text is used as typed, untrimmed.
                    String qrcode = AppConfig.billQrcodeUrl + "?c=" + editPjdm.getText().toString() + "&n=" + editPjhm.getText().toString();
                    Intent intent = new Intent(this, WalletWebView.class);
                    intent.putExtra("qrcode", qrcode);
                    startActivity(intent);
                }
                break;
            case R.id.ly_scan:
                // Started with startActivity, so no scan result comes back to this screen.
                startActivity(new Intent(this, CaptureActivity.class));
                break;
        }
    }


    /**
     * Checks the code before the number and toasts only the first empty one; a field holding only
     * spaces counts as empty.
     */
    public boolean validateInput() {
        boolean isOk = false;
        if (editPjdm.getText().toString().trim().length() == 0) {
            showToast("请输入票据代码");
        } else if (editPjhm.getText().toString().trim().length() == 0) {
            showToast("请输入票据号码");
        } else {
            isOk = true;
        }
        return isOk;
    }
}
