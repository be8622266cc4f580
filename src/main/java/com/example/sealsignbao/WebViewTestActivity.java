/*
 * Shows a web page for checking one signature record in a WebView, with a fixed header and a back
 * control. The base web activity takes the layout, WebView, progress bar, replaceable container
 * and URL from the overrides here. _init reads the "signetId" intent extra and builds the URL from
 * it. Page title changes come back through onTitleChanged, so the header text never follows the
 * page.
 */
package com.example.sealsignbao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseWebAbstractActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.gj.base.lib.util.ToastUtil;

public class WebViewTestActivity extends BaseWebAbstractActivity implements BaseWebAbstractActivity.IOnTitleChangeListener {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(com.gj.base.lib.R.id.container)
    RelativeLayout container;

    /**
     * Stays null unless _init finds a non-empty signetId, and setUrl returns it as is.
     */
    private String url = null;
    private String signetId="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_test;
    }

    @Override
    public View getReplaceView() {
        return container;
    }

    @Override
    public WebView setWebView() {
        return webView;
    }

    @Override
    public String setUrl() {
        return url;
    }

    @Override
    public ProgressBar setProgressBar() {
        return progressBar;
    }

    @Override
    public String setShareTitleNative() {
        // Returning null from both share hooks leaves the native share title and content unset.
        return null;
    }

    @Override
    public String setShareContentNative() {
        return null;
    }

    @Override
    public IOnTitleChangeListener getOnTitleChangedListener() {
        return this;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        tvHeadmiddle.setText("个人签名验证");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // getExtras() is used directly, so the activity must be started with an extras bundle.
        signetId = getIntent().getExtras().getString("signetId");

        if (TextUtils.isEmpty(signetId)) {
            ToastUtil.showToast(mActivity, "用户id不存在");
        } else {
            // For signetId "42" the result is AppConfig.signetMobileUrl followed by "?i=42", then
            // the fixed projectId parameter and "sourceType=2".
            url = AppConfig.signetMobileUrl + "?i=" + signetId + "&projectId=YOUR_PROJECT_ID" +
                    "&sourceType=2";
        }
    }

    @Override
    public void onTitleChanged(String title) {
        // Ignores the page's title and writes the same fixed header text again.
        tvHeadmiddle.setText("个人签名验证");
    }

    @OnClick({R.id.layout_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
