/*
 * Hosts a web home page in a WebView and pushes the user's name, phone, address and token into it
 * by calling the page's userInfo JavaScript function. Name, phone and address come from intent
 * extras, and the token comes from preferences. The call runs after each page finishes and again
 * 1.5 seconds after every resume, but only while the current URL has the same scheme, host and
 * port as xiduWithoutHeaderUrl. A JavaScript bridge lets the page close the activity, open a
 * company search, or start QR scanning, which first goes through a camera permission check. Back
 * navigation walks the WebView history and shows a close button once that history is used up.
 */
package com.example.yumingoffice.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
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
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.activity.seach.SearchInfoActivity;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import de.hdodenhof.circleimageview.CircleImageView;

import obrino.library.zxing.android.CaptureActivity;

public class XiduHomeAct extends BaseActivity {


    private Bundle extras;
    /**
     * Set from the extras in init: each becomes an empty string when its extra is missing, but all
     * stay null when the intent carries no extras at all.
     */
    private String name, phone, address, token;
    private Dialog loadingDialog;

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
    private String extraUrl;
    @BindView(R.id.tv_close)
    TextView tvClose;


    @Override
    protected int getLayoutId() {
        return R.layout.xidu_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("玺度");


        // Read once here; the delayed resume call reuses this value instead of reading preferences
        // again.
        token = UserPrefs2.getInstance(this).getToken();

        extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("name");
            phone = extras.getString("phone");
            address = extras.getString("addr");
            // An empty string makes the page receive '' rather than the text null, which
            // String.valueOf in escapeJs would produce for a null field.
            if (name == null) name = "";
            if (phone == null) phone = "";
            if (address == null) address = "";
        }

        initWebView();


    }

    // 转义后再拼入 javascript: 调用中的单引号字符串
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would be doubled too. For example, O'Neil becomes O\'Neil and
        // a\b becomes a\\b.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    private static boolean isXiduOrigin(String url) {
        if (url == null) return false;
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(AppConfig.xiduWithoutHeaderUrl);
        return home.getScheme() != null && home.getScheme().equalsIgnoreCase(target.getScheme())
                && home.getHost() != null && home.getHost().equalsIgnoreCase(target.getHost())
                && home.getPort() == target.getPort();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);

        // Works together with onGeolocationPermissionsShowPrompt below, which answers the page's
        // location requests.
        webSettings.setGeolocationEnabled(true);

        if (extraUrl == null) {

            webView.loadUrl(AppConfig.xiduWithoutHeaderUrl);
        }
        // Registered under JSInterface, the same name StatisticsWebView uses, so page scripts call
        // JSInterface.closeH5(), openScanQRcode() or openEntInfo(name).
        webView.addJavascriptInterface(new XiduJsInterface(), XiduJsInterface.JAVAINTERFACE);
        webView.setWebViewClient(new WebViewClient() {
            // Always returns true: tel: links go to an ACTION_VIEW intent and every other URL is
            // loaded again in this WebView.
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

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
                Log.d("======",
                        name + "','" + phone + "','" + address);
                // Only pages on the home origin receive the user data; after navigating to another
                // host nothing is sent. With name O'Neil, the call becomes
                // userInfo('O\'Neil','phone','address','token').
                if (isXiduOrigin(url)) {
                    webView.loadUrl("javascript:userInfo('"+ escapeJs(name) + "','" + escapeJs(phone) + "','" + escapeJs(address) + "','" + escapeJs(token)+"')");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                loadingDialog.dismiss();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the requesting origin location access, and the third argument true asks
                // the WebView to keep that decision.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        checktoken();

        // The Handler is created on the main thread, so run executes there 1500 ms later. This
        // resends userInfo after returning from the scanner or the search screen. Before any page
        // has loaded, getUrl is null and isXiduOrigin returns false, so nothing is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isXiduOrigin(webView.getUrl())) {
                    webView.loadUrl("javascript:userInfo('"+ escapeJs(name) + "','" + escapeJs(phone) + "','" + escapeJs(address) + "','" + escapeJs(token)+"')");
                }

            }
        },1500);
    }


    final class XiduJsInterface {
        /**
         * The name used when registering this bridge with the WebView.
         */
        public static final String JAVAINTERFACE = "JSInterface";

        @JavascriptInterface
        public void closeH5() {
            XiduHomeAct.this.finish();
        }

        /**
         * 去扫描
         */
        @JavascriptInterface
        public void openScanQRcode() {

            // startScan decides, by Android version, whether a camera permission check comes
            // first.
            startScan();


        }

        /**
         * 查询企业信息
         */
        @JavascriptInterface
        public void openEntInfo(String name) {
            // The parameter is the company name passed in by the page and hides the activity's
            // name field; it is sent to SearchInfoActivity as the entname extra.
            Intent i = new Intent(XiduHomeAct.this, SearchInfoActivity.class);
            i.putExtra("entname", name);
            startActivity(i);
        }

    }

    /**
     * The return area and the close text both arrive here and are told apart by view id.
     */
    @OnClick({R.id.layout_return, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:

                // With history, this goes one page back and hides the close text; without history,
                // it does not finish but shows tv_close, so the user leaves by tapping that.
                if (webView.canGoBack()) {
                    webView.goBack();// 返回前一个页面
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Mirrors the header's return area and returns true for every Back press, so the system
        // never finishes the activity on Back; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();   //返回上一个页面
            tvClose.setVisibility(View.GONE);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            tvClose.setVisibility(View.VISIBLE);

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Passed to requestPermissions and checked again in handleCameraPermission, so both must use
     * this field.
     */
    private int requestCode = 5;

    private void startScan() {

        // Reads the OS release string and keeps its major number, for example "8.1.0" gives 8 and
        // "5.1" gives 5. At 6 or above, the camera permission check is required first.
        String targetSdkVersion = Build.VERSION.RELEASE;
        int targetsdkInt = Integer.parseInt(targetSdkVersion.split("\\.")[0]);
        if (targetsdkInt >= 6) {
            openScanner();
        } else {


            // On older releases the scanner opens directly; addr is added only when non-null,
            // while name and phone are always put, null included.
            Intent i = new Intent(XiduHomeAct.this, CaptureActivity.class);


            if (address != null) {
                i.putExtra("addr", address);

            }
            i.putExtra("name", name);
            i.putExtra("phone", phone);
            startActivity(i);

        }
    }

    public void openScanner() {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the camera is not yet
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {

            // The request is asynchronous; the answer arrives in onRequestPermissionsResult with
            // this requestCode, and the scanner opens from there.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                //如果这个权限用户之前已经拒绝过
            }
        } else {


            // The permission is already held, so the scanner opens at once with the same extras as
            // the other two paths.
            Intent i = new Intent(XiduHomeAct.this, CaptureActivity.class);


            if (address != null) {
                i.putExtra("addr", address);

            }
            i.putExtra("name", name);
            i.putExtra("phone", phone);
            startActivity(i);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handleCameraPermission(requestCode, grantResults);
    }

    /**
     * Opens the scanner only when the code matches and the first result is granted; an empty
     * grantResults from a cancelled request, or a denial, does nothing.
     */
    private void handleCameraPermission(int code, int[] grantResults) {
        if (code == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                Intent i = new Intent(XiduHomeAct.this, CaptureActivity.class);


                if (address != null) {
                    i.putExtra("addr", address);

                }
                i.putExtra("name", name);
                i.putExtra("phone", phone);
                startActivity(i);

            }
        }
    }


}
