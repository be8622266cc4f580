/*
 * Shows a paged list of news headlines with pull-to-refresh and pull-up loading, and opens
 * NewsDetailActivity for a tapped item. buildLayout sends a signed request for the current
 * pageIndex, and its callback runs the reply through checkResponse and merges accepted items into
 * newsList for the adapter. onRefresh resets to page 1 and clears the list, and onLoadMore
 * advances the page. Both stop their indicator through the handler two seconds later, whether or
 * not the reply has arrived. pageIndex is shared state that the callbacks step back when a later
 * page fails.
 */
package com.example.yumingoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.NewsListAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.NewsListBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.view.SwipeBackLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListAct extends SwipeBackActivity implements WaterDropListView.IWaterDropListViewListener {

    @BindView(R.id.listView_newslist)
    WaterDropListView listViewNewslist;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    NewsListAdapter adapter;
    /**
     * Backing list for the adapter; once a page is accepted, index 0 holds a fixed leading entry,
     * so server items start at index 1.
     */
    private ArrayList<NewsListBean.DataBean.ListBean> newsList;
    /**
     * Toast text for an empty reply; onRefresh and onLoadMore set it so the same check reports
     * either no news or no more.
     */
    private String emptyHint = "暂无消息";
    private int pageIndex = 1;

    /**
     * Created on the main thread, so messages sent from the sleeping worker threads below are
     * handled on the main thread, where the list view may be touched.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //下拉刷新结束
                    listViewNewslist.stopRefresh();
                    break;
                case 2:
                    //上拉加载结束
                    listViewNewslist.stopLoadMore();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newlist;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("新闻资讯");
        newsList = new ArrayList<>();
        buildLayout();
        adapter = new NewsListAdapter(this);
        listViewNewslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted down by one before indexing newsList, so list row 1 opens
                // newsList[0]; entries with newsId 0, such as the fixed leading entry, open
                // nothing.
                if (newsList.get(position - 1).getNewsId() != 0) {
                    Intent intent = new Intent(NewsListAct.this, NewsDetailActivity.class);
                    intent.putExtra("newsId", "" + newsList.get(position - 1).getNewsId());
                    startActivity(intent);
                    Log.e("position", "" + newsList.get(position - 1).getNewsId());
                }
            }
        });

        listViewNewslist.setAdapter(adapter);
        listViewNewslist.setWaterDropListViewListener(this);
        listViewNewslist.setPullLoadEnable(true);
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
    }

    //下拉刷新回调的方法
    @Override
    public void onRefresh() {
        // Turns load-more back on, since checkResponse turns it off when a page comes back with a
        // null or empty list.
        listViewNewslist.setPullLoadEnable(true);
        emptyHint = "暂无消息";
        pageIndex = 1;
        // Cleared before the request so page 1 replaces the old items instead of being appended to
        // them.
        newsList.clear();
        buildLayout();
        // Stops the refresh indicator two seconds later through message 1.
        Executors.newSingleThreadExecutor().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //上拉加载回调的方法
    @Override
    public void onLoadMore() {
        emptyHint = "没有更多了";
        // Advanced before the request; if this page fails, the callbacks step it back so the next
        // pull retries it. Example: 2 becomes 3, the call fails, it returns to 2, and the next
        // pull asks for 3 again.
        pageIndex += 1;
        buildLayout();
        Executors.newSingleThreadExecutor().execute(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick(R.id.ic_headleft)
    public void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes with result code 0 and consumes the event; other keys get the
            // default handling.
            setResult(0);
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns true when the response should be ignored. A non-null message returns false, so the
     * data is still processed, unless the data or its list is null.
     */
    private boolean checkResponse(Response<NewsListBean> response) {
        if (response.body() == null) {//请求失败
            showToast("请求失败");

            return true;
        } else if (response.body().getMsg() != null) {
            // With a message present, the later checks are skipped, so an empty list neither shows
            // emptyHint nor turns off load-more.
            showToast(response.body().getMsg());

            return response.body().getData() == null || response.body().getData().getList() == null;
        } else if (response.body().getData() == null) {
            showToast(emptyHint);

            return true;
        } else if (response.body().getData().getList() == null) {
            // A null or empty list turns off load-more until onRefresh turns it back on.
            showToast(emptyHint);
            listViewNewslist.setPullLoadEnable(false);
            return true;
        } else if (response.body().getData().getList().size() == 0) {
            showToast(emptyHint);
            listViewNewslist.setPullLoadEnable(false);
            return true;
        }
        return false;
    }

    public void buildLayout() {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.message.newsInfo.list");
        // The signature takes the same appId, secret, page, page size 10, timestamp and version
        // that the query sends, so keep the two calls in step.
        String sign =ApiSignUtils.signPageSizeNoTokenRequest(commonParams.getAppId(),commonParams.getSecret() ,pageIndex,10,commonParams.getTimestamp() , commonParams.getVersion());
        // Records which page this request is for. The callbacks step pageIndex back only while it
        // still equals this value and exceeds 1, so a refresh that reset it to 1 in the meantime
        // is left alone.
        final int requestedPage = pageIndex;
        HttpUtil.getmInstance(mcontext).queryNewsList(
                commonParams.getAppId(),
                commonParams.getVersion(),
                commonParams.getTimestamp(),
                commonParams.getSecret(),
                pageIndex, 10,
                commonParams.getOpenId(),sign)
                .enqueue(new Callback<NewsListBean>() {
                    @Override
                    public void onResponse(Call<NewsListBean> call, Response<NewsListBean> response) {
                        if ((response.body() == null || response.body().getData() == null) && pageIndex == requestedPage && pageIndex > 1)
                            pageIndex -= 1;
                        if (!checkResponse(response)) {
                            // The fixed entry is added only to an empty list, so it appears once,
                            // at index 0.
                            if (newsList.size() == 0) {
                                NewsListBean.DataBean.ListBean bean = new NewsListBean.DataBean.ListBean();
                                bean.setSTitle("浙江省委副书记、省长、省政府党组书记李强一行莅临云帆科技");
                                bean.setNewsId(0);
                                bean.setNSign("toutiao");
                                newsList.add(bean);
                            }
                            // Items with sign "3" go to index 1, right after the fixed entry, and
                            // all others are appended, so several such items end up in reverse
                            // arrival order. Example: A(3), B, C(3) added to [fixed] give [fixed,
                            // C, A, B].
                            for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                if (response.body().getData().getList().get(i).getNSign() != null &&
                                        response.body().getData().getList().get(i).getNSign().equals("3"))
                                    newsList.add(1, response.body().getData().getList().get(i));
                                else
                                    newsList.add(response.body().getData().getList().get(i));
                            }
                            adapter.setBeans(newsList);
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsListBean> call, Throwable t) {
                        if (pageIndex == requestedPage && pageIndex > 1)
                            pageIndex -= 1;
                        showToast(getString(R.string.toastmsg));

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
