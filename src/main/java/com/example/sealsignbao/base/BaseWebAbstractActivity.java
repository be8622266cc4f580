/*
 * Base activity for screens that show a web page in a WebView. init runs the subclass's _init,
 * then initWebView collects the view, progress bar, start URL and title listener from the abstract
 * getters, configures the WebView and loads the URL. Titles received from pages are pushed onto a
 * list that onBackPressed pops, so the listener sees the previous page's title after going back.
 * Link clicks are routed in shouldOverrideUrlLoading: mail, map and phone links are handed off, a
 * weixin pay link opens through a VIEW intent, and everything else loads in the same view.
 */
package com.example.sealsignbao.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gj.base.lib.utils.IntentUtils;
import com.gj.base.lib.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWebAbstractActivity extends BaseActivity {

    private ProgressBar progressBar;
    private WebView webView;
    private String url;
    /**
     * Title of each page in the order received; onBackPressed drops the last entry on each back
     * step.
     */
    private List<String> titles;
    private IOnTitleChangeListener listener;

    @Override
    public void init(Bundle bundle) {
        // _init runs first so that the views returned by the getters exist when initWebView reads
        // them.
        _init(bundle);
        initWebView();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    protected void initWebView() {
        titles = new ArrayList<>();
        // Each getter is called twice, once to check and once to store, so it must return the same
        // object on both calls. A null return, or a null or empty URL, aborts with a
        // NullPointerException naming the subclass.
        if (setWebView() == null) {
            throw new NullPointerException(getClass().getName() + ":setWebView()方法返回不能为null");
        }
        webView = setWebView();
        if (setProgressBar() == null) {
            throw new NullPointerException(getClass().getName() + ":setProgressBar()方法返回不能为null");
        }
        progressBar = setProgressBar();
        if (TextUtils.isEmpty(setUrl())) {
            throw new NullPointerException(getClass().getName() + ":setUrl()方法返回不能为null");
        }
        url = setUrl();
        if (getOnTitleChangedListener() == null) {
            throw new NullPointerException(getClass().getName() + "getOnTitleChangedListener()方法返回不能为null");
        }
        listener = getOnTitleChangedListener();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/sdcard/temp");
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // This later call replaces the path set above, so the app's private files directory is the
        // one in effect.
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());

        // When online, pages always come from the network. When offline, cached copies are used
        // when present, and the network is tried otherwise.
        if (NetworkUtils.getInstance(this).isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Exposes this activity to page scripts under the name jsInject.
        webView.addJavascriptInterface(this, "jsInject");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Every received title is recorded, repeats included, and forwarded to the
                // listener.
                titles.add(title);
                listener.onTitleChanged(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Asks the user every time. OK grants and Cancel denies location for this origin,
                // and the false argument means the choice is not remembered. The dialog cannot be
                // dismissed without choosing.
                new AlertDialog.Builder(BaseWebAbstractActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows the percentage while loading and is hidden at 100.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, with no prompt to proceed.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto:") ||
                        url.startsWith("geo:0,0?q=") ||
                        url.startsWith("tel:")) {
                    if (url.startsWith("tel:")) {
                        url = url.replaceAll("tel:", "").replaceAll("//", "");
                    }
                    IntentUtils.handleUri(BaseWebAbstractActivity.this, url);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    Intent wxIntent = new Intent();
                    wxIntent.setAction("android.intent.action.VIEW");
                    wxIntent.setData(Uri.parse(url));
                    startActivity(wxIntent);
                } else {
                    // All other links load in the same WebView; returning true keeps the WebView
                    // from also loading them itself.
                    webView.loadUrl(url);
                }
                return true;
            }
        });

        webView.loadUrl(url);
    }


    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed after the base cleanup, so no page keeps loading
        // once the screen is gone.
        super.onDestroy();
        webView.stopLoading();
        webView.destroy();
    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            // At least two titles are needed, so that one is left after removal. Example: with
            // titles A, B, C, C is dropped and B is reported; with only A, the list and the title
            // stay as they are.
            if ((titles.size() - 1) > 0) {
                titles.remove(titles.size() - 1);
                listener.onTitleChanged(titles.get(titles.size() - 1));
            }
        } else {
            finish();
        }
    }


    /**
     * Receives the title to show on each new page title and after each back step.
     */
    public interface IOnTitleChangeListener {
        void onTitleChanged(String title);
    }

    /**
     * 方法的初始化函数
     */
    public abstract void _init(Bundle bundle);

    /**
     * 返回webView
     */
    public abstract WebView setWebView();

    /**
     * 返回ProgressBar
     */
    public abstract ProgressBar setProgressBar();

    /**
     * 返回url
     */
    public abstract String setUrl();

    /**
     * 获取当前标题变化回调
     */
    public abstract IOnTitleChangeListener getOnTitleChangedListener();

    /**
     * H5调用原生方法分享title
     */

    public abstract String setShareTitleNative();

    /**
     * H5调用原生方法分享content
     */

    public abstract String setShareContentNative();


}
