/*
 * Shows a contract form held in a local HTML page inside a WebView, then sends the values the page
 * returns to the server. On the right-button click the page's submitInfo() function is run, and
 * its result goes to submitContract, which turns the JSON into a request bean. It posts that bean
 * with the stored user token. When a non-null response arrives it opens PactSignActivity. The page
 * can also call submitContract directly through the bridge object named androidGetContent.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.request.SystemContractRequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.JsonUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound through ButterKnife annotations, so the fields are only usable once BaseActivity
 * has inflated getLayoutId().
 */
public class SystemContractInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_contract_info;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle bundle) {
        // The activity is registered with the application's activity list.
        BaseApplication.getInstance().addActivity(this);
        tv_title.setText("通用借款合同");
        tv_right.setText("下一步");
        // JavaScript must be on before the page loads, because the submit flow depends on calling
        // submitInfo() in it.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // Loading happens last, after settings are applied, so the page is laid out with the wide
        // viewport and zoom options.
        loadLocalPage();
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // evaluateJavascript exists only from KitKat; below it, loadUrl runs the script
                // but hands no return value back here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("submitInfo()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The value is the JSON-encoded return of submitInfo(), passed on
                            // unchanged as the contract data.
                            onContentReceived(value);
                        }

                        public void onContentReceived(String value){
                            submitContract(value);
                        }

                    });
                } else {
                    webView.loadUrl("javascript:submitInfo()");
                }
                break;
        }
    }

    private void loadLocalPage(){
        String filePath = "regist_private.html";
        // For example, with files dir /data/app/files this builds
        // /data/app/files/html/regist_private.html.
        String picPath = String.format("%s/%s", getFilesDir().getAbsolutePath(), "html");
        String localPagePath = String.format("%s/%s", picPath, filePath);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true makes the WebView skip any URL containing "/mproduct-"; all other
                // links load inside this WebView.
                return url.contains("/mproduct-");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page whose certificate fails the check.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returning null lets every request load normally.
                return null;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Page scripts reach jsMethod under the name androidGetContent; the bridge must be added
        // before loadUrl so the page sees it.
        webView.addJavascriptInterface(new SystemContractInfoActivity.JsBridge(), "androidGetContent");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // The page comes from app storage, so it has to be present at the built path for anything
        // to show.
        webView.loadUrl("file:///" + localPagePath);
    }

    /**
     * js调用
     */
    private class JsBridge {
        //js交互必须添加此注解
        @JavascriptInterface
        public void jsMethod(String laravel) {
            // Lets the page send its data directly, taking the same submit path as the button.
            submitContract(laravel);
        }

    }

    /**
     * 提交合同信息
     * @param info 合同信息
     */
    private void submitContract(String info){
        // The version and state values are fixed constants sent with every submission.
        SystemContractRequestBean requestBean = new SystemContractRequestBean("1.0.0");

        requestBean.setState("3");
        List<SystemContractRequestBean.ValuesBean> contractData = new ArrayList<>();

        // info is parsed as a JSON array of ValuesBean entries, one per template value.
        contractData.addAll(JsonUtils.parseList(info, SystemContractRequestBean.ValuesBean.class));
        requestBean.setTemplateValues(contractData);

        // The request is sent with the token from UserPrefs2, and the listener below handles the
        // outcome.
        new BaseTask<SignatureDocumentBaseBean>(this,
                HttpUtil.get_sealbao(this)
                        .upDate(requestBean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<SignatureDocumentBaseBean>() {
            @Override
            public void onFail() {
                // On failure the dialog is closed and the user stays on this screen.
                dismissDialog();
            }

            @Override
            public void onSuccess(SignatureDocumentBaseBean data) {
                openPactSign(data);
            }

            /**
             * 打开合同签署界面
             * */
            private void openPactSign(SignatureDocumentBaseBean pactbean) {
                //加载签署合同页面
                dismissDialog();
                // The dialog is dismissed before this check, so a null response just closes it and
                // does not navigate.
                if (pactbean != null) {

                    Intent intent = new Intent(mActivity, PactSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pactbean", pactbean);
                    // The type flag tells PactSignActivity the document arrives as a contract
                    // ("state_ht").
                    bundle.putString(AppConstants.fromFileSignType, "state_ht");
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }

        });
    }
}
