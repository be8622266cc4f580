/*
 * Opens the configured Xidu query page with JavaScript and DOM storage on. Once the page finishes
 * loading, it calls the page's isInput function with the application code and the user's token, so
 * the page runs the query itself.
 */
package com.example.yumingoffice.activity.seach;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * The seal-model application with the 18/19-character code in the "applyid" extra, shown by the
 * Xidu query page as SearchXdAct shows a typed code.
 */
public class MyModelWebView extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_model_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("章模信息");
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String applyId = getIntent().getStringExtra("applyid");
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for every finished page load, so this call repeats after
                // each navigation inside the WebView, not only after the first.
                webView.loadUrl("javascript:isInput('" + escapeJs(applyId) + "','" + escapeJs(UserPrefs2.getInstance(MyModelWebView.this).getToken()) + "')");
            }
        });
        webView.loadUrl(AppConfig.xiduQrcodeUrl);
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
     * doubled again; for example a'b becomes a\'b inside the single-quoted JavaScript string. A
     * null value becomes the text "null" through String.valueOf.
     */
    private static String escapeJs(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }
}
