/*
 * Shows a web page: init sets the header, turns on JavaScript and loads the "qrcode" extra as the
 * URL, and onClick closes the screen.
 */
package com.example.yumingoffice.activity.wallet;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * Opens the e-bill check page whose address comes in the "qrcode" extra (typed or scanned).
 */
public class WalletWebView extends BaseActivity {

    ImageView icHeadleft;
    LinearLayout layoutReturn;
    TextView tvHeadmiddle;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("票据查验");
        // JavaScript is enabled for the loaded page. The plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to an outside browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("qrcode"));
    }

    public void onClick() {
        finish();
    }
}
