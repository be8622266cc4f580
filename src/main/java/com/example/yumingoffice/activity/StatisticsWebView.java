/*
 * Shows a web statistics page in a WebView under a header bar, loading the configured chart URL
 * with the user's stored token added as a query parameter. init applies the WebView settings,
 * registers a JavaScript bridge that lets the page close this activity, and connects page-load
 * callbacks to one loading dialog. That dialog is shown when a page starts and dismissed when it
 * finishes or fails. The header's return area steps back through WebView history and closes the
 * activity only when no history is left.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import de.hdodenhof.circleimageview.CircleImageView;

public class StatisticsWebView extends BaseActivity {


    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Created at the start of init, before any page load, so the WebViewClient callbacks can
     * always show and dismiss it; the same dialog serves every navigation.
     */
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.mytask_weview2;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("印章统计");

        // These settings are applied before the loadUrl call at the end of init, so the first page
        // already runs with JavaScript and DOM storage enabled.
        WebSettings webSettings = webView.getSettings();

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        // Page scripts reach this object under the name JSInterface; a call to
        // JSInterface.closeH5() finishes this activity.
        webView.addJavascriptInterface(new StatisticsJsInterface(), "JSInterface");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadingDialog.dismiss();
            }

            // Returns true for every URL, so the WebView's own handling never runs: tel: links are
            // handed to an ACTION_VIEW intent and every other URL is loaded again in this same
            // view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;

            }
        });

            // The token is appended to the URL as given, so a token abc produces mapChartsUrl
            // followed by ?token=abc; this form expects mapChartsUrl to carry no query string of
            // its own.
            webView.loadUrl(AppConfig.mapChartsUrl+"?token="+ UserPrefs2.getInstance(this).getToken());


    }

    final class StatisticsJsInterface {
        @JavascriptInterface
        public void closeH5() {
            StatisticsWebView.this.finish();
        }

    }

    /**
     * Each tap goes back one page while the WebView has history, so the activity closes only after
     * the first loaded page is reached.
     */
    @OnClick(R.id.layout_return)
    public void onViewClicked() {
        if (webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
