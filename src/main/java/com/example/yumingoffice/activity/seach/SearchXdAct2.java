/*
 * Shows the same configured web page as SearchXdAct but with the xd_layout2 layout, titled 我的申请.
 * Once the page loads, it hands the page the caller's apply id, contact details and stored token
 * through the script function isInput2. init() copies the intent extras into fields before
 * setupWebView() loads AppConfig.xiduQrcodeUrl and registers JsBridge2 under the name JSInterface.
 * onPageFinished runs the injection once, and only for a page on the configured host and scheme.
 * Back handling steps through web history and exposes the close button when the history is empty.
 */
package com.example.yumingoffice.activity.seach;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.UserPrefs2;

import de.hdodenhof.circleimageview.CircleImageView;

import obrino.library.zxing.android.CaptureActivity;

public class SearchXdAct2 extends BaseActivity{
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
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
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ic_down)
    ImageView icDown;
    /**
     * Guards the one-time injection in onPageFinished; it is flipped before injectApplyId runs.
     */
    private boolean firstLoad = true;
    private String applyId, userName, phone, address;
    private Bundle extras;


    @Override
    protected int getLayoutId() {
        return R.layout.xd_layout2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("玺度");

        // Missing extras leave all four values null, which sends the five-argument isInput2 call
        // with each value written as 'null'.
        extras = getIntent().getExtras();
        if(extras != null){
            applyId = extras.getString("applyid");
            userName = extras.getString("name");
            phone = extras.getString("phone");
            address = extras.getString("addr");
            // Only name, phone and address are defaulted to empty strings. An empty name is what
            // selects the two-argument isInput2 call.
            if (userName==null){
                userName="";
            }
            if (phone==null){
                phone="";
            }
            if (address==null){
                address="";
            }
        }
        // Repeats the icon and replaces the 玺度 title set above, so 我的申请 is the title the user
        // sees.
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("我的申请");
        setupWebView();
    }

    private void setupWebView() {
        //2、WebView的基本配置 WebSettings
        WebSettings webSettings = webView.getSettings();

        //对JavaScript的支持
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //开启 WebView 的 HTML5 本地存储
        webSettings.setDomStorageEnabled(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);


        //3、加载需要显示的网页
        webView.loadUrl(AppConfig.xiduQrcodeUrl);




        //4、注册供网页调用的 JS 接口
        webView.addJavascriptInterface(new JsBridge2(), "JSInterface");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL is claimed by returning true. tel: opens the dialer through
                // ACTION_VIEW, and other addresses are loaded inside this WebView.
                if (url.startsWith ("tel:")){
                    //跳转至拨打电话的界面
                    Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }else {
                    //加载页面
                    view.loadUrl(url);
                }
                //返回true,防止二次跳转
                return true;
            }

            // 网页开始加载时
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // 网页加载完毕时
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Injection waits for a finished load so that isInput2 already exists in the page.
                // The origin check keeps the token away from pages on other hosts or schemes.
                if (firstLoad && isAppPage(url)) {
                    firstLoad = false;

                    //页面加载完成后再回调js方法
                    injectApplyId(applyId);
                }
            }

            // 网页加载失败时
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

    }
    /**
     * Exposes closing, the enterprise info screen and the QR scanner to page script. The WebView
     * invokes these methods on a background thread.
     */
    final class JsBridge2 {
        @JavascriptInterface
        public void closeH5() {
            SearchXdAct2.this.finish();
        }

        @JavascriptInterface
        public void openEntInfo(String s){
            Intent intent = new Intent(SearchXdAct2.this, SearchInfoActivity.class);
            // The string from the page is passed to SearchInfoActivity unchanged under the key
            // entname.
            intent.putExtra("entname",s);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openScanQRcode(){
            Intent intent = new Intent(SearchXdAct2.this, CaptureActivity.class);
            startActivity(intent);
            // This activity finishes once the scanner starts, so the scanner takes its place in
            // the back stack.
            SearchXdAct2.this.finish();
        }
    }

    @OnClick({R.id.layout_return, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                //5、回退上一个页面
                if (webView.canGoBack()) {   //是否可以后退
                    webView.goBack();          //后退
                    tvClose.setVisibility(View.GONE);
                }else{
                    tvClose.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_close:
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK && webView.canGoBack()) {   //是否可以后退
            webView.goBack();          //后退
            tvClose.setVisibility(View.GONE);
            return true;
        }else if (keyCode == event.KEYCODE_BACK) {
            tvClose.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void injectApplyId(String applyId) {
        // With an empty userName the page gets isInput2(applyId, token). Otherwise it gets
        // isInput2(applyId, name, phone, address, token), each argument escaped and single-quoted.
        if(!"".equals(userName)){
            webView.loadUrl("javascript:isInput2('" + escapeJs(applyId) + "','" + escapeJs(userName) + "','" + escapeJs(phone) + "','" + escapeJs(address) + "','"+escapeJs(UserPrefs2.getInstance(this).getToken()) +"')");
        }else{
            webView.loadUrl("javascript:isInput2('" + escapeJs(applyId) + "','" + escapeJs(UserPrefs2.getInstance(this).getToken()) + "')");
        }
        webView.setVisibility(View.VISIBLE);
    }

    //只向与配置地址同源的页面回传用户信息
    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(AppConfig.xiduQrcodeUrl);
        // Scheme and host must both match the configured address, ignoring case. Path and port are
        // not compared, and a page with no host is rejected.
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme());
    }

    //转义后再拼进 js 字符串，避免引号等字符破坏脚本
    private static String escapeJs(String value) {
        // Null turns into the text null, which becomes the string 'null' once quoted in the
        // script.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled before quotes and line breaks gain theirs, so those added
        // backslashes stay single. For example, it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }
}
