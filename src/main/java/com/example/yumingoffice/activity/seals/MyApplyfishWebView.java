/*
 * Hosts a WebView screen that loads AppConfig.qrcodeUrl and, whenever a page from that origin
 * finishes loading, calls the page's getMyApplyCheckInfo JavaScript function with values from the
 * launching intent plus the stored token. init reads the extras, configures the WebView, registers
 * a bridge object under the name JSInterface and starts the load. The WebViewClient shows the
 * loading dialog while a page loads and hides it on finish or error. Page script can call back
 * through the bridge to close the screen, open the scanner or open an entity detail screen. The
 * header back control and the hardware back key step back through WebView history and reveal a
 * close button once no history is left.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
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
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.seach.SearchInfoActivity;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import de.hdodenhof.circleimageview.CircleImageView;

import obrino.library.zxing.android.CaptureActivity;

public class MyApplyfishWebView extends BaseActivity {
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Created in init before the first load; the WebViewClient callbacks show and dismiss it, so
     * it must exist before any page starts.
     */
    Dialog loadingDialog;




    /**
     * Filled from the launching intent's extras in init. When there are no extras they stay null
     * and reach the page as the text null through escapeJs.
     */
    private String title, appid;
    private String username;
    private String phones;
    private String entname;
    private String signetApplyId;
    @Override
    protected int getLayoutId() {
        return R.layout.mytask_weview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // init uses icHeadleft and tvHeadmiddle at once, so the bound views must already be set
        // when it runs.
        icHeadleft.setImageResource(R.mipmap.ic_back);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            appid = data.getString("appid");//AppId
            title = data.getString("title");
            username = data.getString("username");
            phones = data.getString("phones");
            entname = data.getString("entname");
            signetApplyId = data.getString("signetapplyid");
            // The header title is set only when extras exist. A null title falls back to a fixed
            // default text, while missing extras leave the layout's own text unchanged.
            if (title != null)
                tvHeadmiddle.setText(title);
            else
                tvHeadmiddle.setText("我的任务");
        }
        loadingDialog = DialogUtil.createLoadingDialog(this);
        WebSettings webSettings = webView.getSettings();
        //设置插件开启
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        //设置允许访问内容
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Registered before the first loadUrl, because an added interface only becomes visible to
        // page script on the next page load. Script reaches it as JSInterface.closeH5(),
        // JSInterface.openScanQRcode() and JSInterface.openEntInfo(name).
        webView.addJavascriptInterface(new MyApplyfishJsBridge(),"JSInterface");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
                // Runs for every finished page with the same origin as qrcodeUrl, including later
                // navigations and reloads. Pages from other origins get no call and no token.
                if (isSameOrigin(url, AppConfig.qrcodeUrl)) {
                    // Each of the six values is escaped and wrapped in single quotes; for example,
                    // an appid of a'b is sent as the literal 'a\'b'.
                    webView.loadUrl("javascript:getMyApplyCheckInfo('"+escapeJs(appid)+"','"+escapeJs(username)+"','"+escapeJs(phones)+"','"+escapeJs(entname)+"','"+ escapeJs(UserPrefs2.getInstance(MyApplyfishWebView.this).getToken())+"','"+escapeJs(signetApplyId)+"')");//js中的方法名+需要传入的参数
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            // Dismissing on error keeps the loading dialog from staying up when a page fails.
            loadingDialog.dismiss();
            }

            @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Lowercase tel: links go to the system through an ACTION_VIEW intent, and
                    // every other URL loads in this same WebView. Returning true tells the WebView
                    // that the request was handled here. The prefix check is case-sensitive, so
                    // TEL: would load in the WebView.
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

        });
        webView.loadUrl(AppConfig.qrcodeUrl);
    }

    // Escapes a value for a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled first so that the backslashes added later for quotes and line
        // breaks are not doubled again. A null value becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    // Whether the page url has the same scheme, host and port as the base url
    private static boolean isSameOrigin(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        // Uri.getPort returns -1 when no port is written, so an https URL with no port and one
        // with :443 on the same host count as different origins. Path and query are ignored.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);
    }



    @OnClick({R.id.layout_return, R.id.tv_close})
    public void onClick(View view) {
        // layout_return steps back in page history when it can and hides tvClose. With no history
        // it only shows tvClose and does not leave, so tvClose is how the user finishes the
        // screen.
        switch (view.getId()) {
            case R.id.layout_return:
                if (webView.canGoBack()) {
                    //Webview返回
                    webView.goBack();
                    tvClose.setVisibility(View.GONE);

                } else {
                    tvClose.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * 接受返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys get the default handling. The back key is always consumed, so it never
        // finishes the activity by itself; it behaves like the header back control.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webView.canGoBack()) {
            //Webview返回
            webView.goBack();
            tvClose.setVisibility(View.GONE);
        } else {
            tvClose.setVisibility(View.VISIBLE);
        }
        return true;
    }

    final class MyApplyfishJsBridge {

        /**
         * 关闭H5
         */
        @JavascriptInterface
        public void closeH5(){
            MyApplyfishWebView.this.finish();
        }
        /**
         * 打开扫码界面
         */
        @JavascriptInterface
        public void openScanQRcode() {
            // The scanner is started and this screen finished, so leaving the scanner does not
            // return here.
            startActivity(new Intent(MyApplyfishWebView.this, CaptureActivity.class));
            MyApplyfishWebView.this.finish();
        }

        /**
         * 打开企业详情
         */
        @JavascriptInterface
        public void openEntInfo(String entName) {
            Intent intent=new Intent(MyApplyfishWebView.this, SearchInfoActivity.class);
            // The page-supplied name is passed under the entname extra for SearchInfoActivity.
            intent.putExtra("entname",entName);
            startActivity(intent);
        }

    }
}
