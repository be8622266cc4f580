/*
 * Shows one news article whose id arrives as the "newsId" string extra. init reads that id and
 * starts a signed request through HttpUtil. The asynchronous callback then either toasts a failure
 * or fills the title, time and body views, with the body parsed from HTML. The back arrow and the
 * analytics hooks work independently of the request.
 */
package com.example.yumingoffice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.NewsDetailBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.view.SwipeBackLayout;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("JavascriptInterface")
public class NewsDetailActivity extends SwipeBackActivity {
    /**
     * Set once in init from the intent and used both in the signature and as a query parameter;
     * NewsListAct supplies it as a decimal string.
     */
    private String newsId;
    String sign;
    @BindView(R.id.tv_details)
    TextView tvDetail;

    @BindView(R.id.root_view)
    ScrollView scrollView;

    @BindView(R.id.news_back)
    ImageView newsBack;

    @BindView(R.id.tv_newsTitle)
    TextView tvNewsTitle;

    @BindView(R.id.tv_newsTime)
    TextView tvNewTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        newsId = getIntent().getExtras().getString("newsId");
        // Must run after newsId is read, because the signature and the query both use it.
        buildLayout();
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics SDK knows when this page is in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.news_back)
    public void back() {
        finish();
    }

    private void buildLayout() {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.message.newsInfo.detail");
        // The signature takes appId, version, newsId, secret and timestamp from the same
        // CommonParams instance that feeds the query below, so both see identical values.
        sign = ApiSignUtils.signNewsRequest(commonParams.getAppId(), commonParams.getVersion(), newsId, commonParams.getSecret(), commonParams.getTimestamp());
        Log.e("Newsign:", sign);
        HttpUtil.getmInstance(mcontext).queryNewsDetail(commonParams.getAppId(),
                commonParams.getVersion(),
                commonParams.getTimestamp(),
                commonParams.getSecret(),
                commonParams.getOpenId(), newsId,
                sign)
                .enqueue(new Callback<NewsDetailBean>() {
                    @Override
                    public void onResponse(Call<NewsDetailBean> call, Response<NewsDetailBean> response) {
                        // Checks go from outer to inner: a null body means no usable reply and a
                        // null data object means no article; getData is dereferenced only after
                        // both pass.
                        if (response.body() == null) {//请求失败
                            showToast("请求失败");
                        } else if (response.body().getData() == null) {
                            showToast("没有数据");
                        } else {
                            // A server message is toasted but does not stop the article from being
                            // shown.
                            if (response.body().getMsg() != null) {
                                showToast(response.body().getMsg());
                            }
                            tvNewTime.setText(response.body().getData().getAddTime());
                            tvNewsTitle.setText(response.body().getData().getSTitle());
                            CharSequence sequence = Html.fromHtml(response.body().getData().getSContent());
                            SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
                            URLSpan[] urls = ssb.getSpans(0, sequence.length(), URLSpan.class);
                            // Start, end and flags are read before the span is removed, so the
                            // replacement ClickableSpan covers the same characters with the same
                            // flags; for example, a link over characters 10 to 18 gets a new span
                            // over 10 to 18.
                            for (URLSpan span : urls) {
                                int start = ssb.getSpanStart(span);
                                int end = ssb.getSpanEnd(span);
                                int flags = ssb.getSpanFlags(span);
                                String url = span.getURL();
                                ClickableSpan myURLSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {

                                    }
                                };
                                ssb.setSpan(myURLSpan, start, end, flags);
                                ssb.removeSpan(span);
                            }
                            // LinkMovementMethod lets the TextView pass taps to clickable spans;
                            // without it, link spans are drawn but do not react.
                            tvDetail.setLinksClickable(true);
                            tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
                            tvDetail.setText(sequence);
                        }

                    }

                    @Override
                    public void onFailure(Call<NewsDetailBean> call, Throwable t) {
                        // Network and conversion errors land here; the generic text comes from the
                        // toastmsg string resource.
                        showToast(getString(R.string.toastmsg));
                    }
                });
    }

}
