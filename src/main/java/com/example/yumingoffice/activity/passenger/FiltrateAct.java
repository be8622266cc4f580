/*
 * Shows the passenger's invoice entries, limited by start and end values passed in the intent, as
 * a paged list with pull-down refresh and pull-up load-more. Each load goes through loadRouteList,
 * which sends a signed request for page pageNum and appends the results to routeList, the running
 * contents of the adapter. refreshList resets the paging and clears routeList before it loads.
 * Background threads and a Timer only wait and then post numbered messages to handler, which does
 * the view work on the main thread. An empty-state panel replaces the list when nothing comes back
 * or the request fails, and tapping it can start a reload.
 */
package com.example.yumingoffice.activity.passenger;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.RouteAdapter;
import com.example.yumingoffice.baen.PsgRouteBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class FiltrateAct extends BaseActivity implements WaterDropListView.IWaterDropListViewListener {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    /**
     * All entries from page 1 up to pageNum, in order; the adapter is given this whole list after
     * each non-empty page.
     */
    private ArrayList<PsgRouteBean.DataBean.ListBean> routeList;
    private RouteAdapter adapter;
    private int pageNum = 1;//当前页
    private boolean isLoadMore = false;//是否加载更多
    /**
     * Set only by the retry tap on the empty panel; showRouteList stops it once a response
     * arrives.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * Read from the start and end intent extras in init and passed to the signer with every page
     * request.
     */
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    /**
     * Sent as the request's type and also given to the signer.
     */
    private String type = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.filtrate_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("开票信息筛选");
        // getExtras() is used directly, so the launching intent must carry extras.
        startTime = getIntent().getExtras().getString("start");
        endTime = getIntent().getExtras().getString("end");

        routeList = new ArrayList<>();
        adapter = new RouteAdapter(this);
        listView.setAdapter(adapter);
        listView.setWaterDropListViewListener(this);
        // Load-more stays off until a full page arrives; refreshList turns it on and showRouteList
        // turns it off again after a short or empty page.
        listView.setPullLoadEnable(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1.
        refreshList();
    }

    /**
     * Requests one page and passes the result to showRouteList; it never clears routeList, so
     * refreshList is the way to start over.
     */
    public void loadRouteList() {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.billing.taxipassengerticketslist");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("type", type);
        params.params.put("", startTime);
        params.params.put("", endTime);
        params.params.put("pagenum", pageNum + "");
        // The signer takes the start, end, type, token and page number that also go into the
        // request, so the two must change together.
        String sign = ApiSignUtils.signInvoiceTypeListRequest(startTime, endTime, params.getAppId(),
                params.getSecret(), type, params.getTimestamp(), params.getVersion(), type,
                UserPrefs2.getInstance(this).getToken(), pageNum + "");
        params.params.put("sign", sign);
        new BaseTask<PsgRouteBean.DataBean>(this, HttpUtil.getmInstance(this).getPsgRoute(params.params)).handleResponse(new BaseTask.ResponseListener<PsgRouteBean.DataBean>() {
            @Override
            public void onSuccess(PsgRouteBean.DataBean response) {
                showRouteList(response);
            }

            public void showRouteList(PsgRouteBean.DataBean response) {
                if (response != null) {
                    if (loadingAnimation != null) {
                        loadingAnimation.stop();
                    }
                    // Empty page: a first load shows the empty panel, while load-more keeps the
                    // current rows; either way there is nothing further to fetch, so load-more is
                    // turned off.
                    if (response.getList().size() == 0) {
                        if (!isLoadMore) {
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_no_content);
                            tvNoContent.setText("");
                        }

                        listView.setPullLoadEnable(false);
                    } else {
                        // A page shorter than 10 entries is taken as the last one. For example, 7
                        // entries turn off pull-up loading and close any running load-more footer,
                        // while exactly 10 leave it on for the next page.
                        if (response.getList().size() < 10) {
                            listView.setPullLoadEnable(false);
                            listView.stopLoadMore();
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        relNoContent.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // New entries are appended after those from earlier pages.
                        for (int i = 0, size = response.getList().size(); i < size; i++) {
                            routeList.add(response.getList().get(i));
                        }
                        adapter.setRoutes(routeList);
                    }
                } else {
                    // A null response with rows already shown is reported as no further entries;
                    // with no rows and no load-more in progress, the empty panel is shown instead.
                    if (routeList.size() != 0) {
                        showToast("没有更多可加载的发票信息");
                    } else {
                        if (!isLoadMore) {
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_no_content);
                            tvNoContent.setText("");
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                // Skipped when the activity is finishing or the list view is not bound; otherwise
                // the list is hidden and the panel shows the refresh image instead of the empty
                // image.
                if (!isFinishing() && listView != null) {
                    listView.setVisibility(View.GONE);
                    relNoContent.setVisibility(View.VISIBLE);
                    imgRefresh.setVisibility(View.GONE);
                    imgNoContent.setVisibility(View.VISIBLE);
                    imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                    tvNoContent.setText("");
                }
            }
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // The reload starts on the calling thread; a new single-thread executor only waits 2
        // seconds and then posts message 1, so the pull-down state is closed on the handler's
        // thread whether or not the response has come back.
        this.refreshList();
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

    /**
     * Turns pull-up loading back on and starts over at page 1 with an empty routeList, then loads;
     * it is used on resume, on pull-down and for message 5 from the retry tap.
     */
    private void refreshList() {
        listView.setPullLoadEnable(true);
        this.isLoadMore = false;
        this.pageNum = 1;
        this.routeList.clear();
        this.loadRouteList();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // isLoadMore is set before the request so an empty or null next page keeps the current
        // rows; pageNum moves to the next page, for example from 1 to 2, and 2 seconds later
        // message 2 closes the load-more footer.
        this.isLoadMore = true;
        ++this.pageNum;
        this.loadRouteList();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    FiltrateAct.this.handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Created along with the activity, so its messages are handled on the main thread. Message 1
     * ends the pull-down state, message 2 ends the load-more state, message 5 reloads from page 1,
     * and any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listView.stopRefresh();
                    break;
                case 2:
                    listView.stopLoadMore();
                    break;
                case 5:
                    FiltrateAct.this.refreshList();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler for the return button and the empty
        // panel, after the superclass has set up the activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_return, R.id.rel_no_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.rel_no_content:
                // A reload is tried only when the panel's text matches the value checked here; it
                // then swaps to the refresh image, starts its animation and schedules the reload.
                if (tvNoContent.getText().toString().equals("")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    // The refresh image's background must be an AnimationDrawable, or this cast
                    // throws.
                    loadingAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    loadingAnimation.start();
                    // The Timer runs its task on its own thread, so the reload is posted to
                    // handler as message 5 instead of touching views there; the load starts 2
                    // seconds after the tap.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(5);
                        }
                    }, 2000);
                }
                break;
        }
    }

}
