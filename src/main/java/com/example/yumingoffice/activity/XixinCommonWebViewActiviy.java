/*
 * A web page screen built on BaseWebAbstractActivity: it hands the base class the WebView,
 * progress bar, replaceable container and start URL it asks for. _init builds the URL from
 * wechatH5Url plus the stored token as the sgtoken parameter. setUrl returns null until _init has
 * run. The page's own title changes are ignored, so the header always shows the same text. The
 * return area closes the activity without stepping back through web history.
 */
package com.example.yumingoffice.activity;

import android.os.Bundle;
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
import com.example.yumingoffice.uitl.UserPrefs2;

public class XixinCommonWebViewActiviy extends BaseWebAbstractActivity implements BaseWebAbstractActivity.IOnTitleChangeListener {

    /**
     * url stays null until _init assigns it.
     */
    private String url = null, title = "";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;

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

    /**
     * Returning null here and in setShareContentNative means no native share title or content is
     * supplied.
     */
    @Override
    public String setShareTitleNative() {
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
        tvHeadmiddle.setText("知产服务");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // The token is added with &, so wechatH5Url is expected to already hold a query string; a
        // token abc makes the URL end in &sgtoken=abc.
        url= AppConfig.wechatH5Url+"&sgtoken="+ UserPrefs2.getInstance(mActivity).getToken();
    }

    @Override
    public void onTitleChanged(String webTitle) {
        // webTitle is ignored, and the fixed header text is set again on every title change.
        tvHeadmiddle.setText("知产服务");
    }

    @OnClick({R.id.layout_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                // Finishes at once, unlike XiduHomeAct, which first steps back through web
                // history.
                finish();
                break;
        }
    }
}
