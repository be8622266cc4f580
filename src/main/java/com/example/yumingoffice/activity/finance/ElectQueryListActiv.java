/*
 * Lists invoice records returned by a paged query and opens a detail screen for a tapped record.
 * init reads the start date, end date and keyword from the launching intent, wires up the list and
 * calls reloadBills. reloadBills resets to page 1 and calls requestBills, and pull-up calls
 * onLoadMore, which advances pageNum and requests again. requestBills picks one of three query
 * endpoints depending on which filters are non-empty. Its callback appends each returned page to
 * bills, or shows a no-content panel when nothing is found. A main-thread handler stops the list's
 * indicators and runs delayed reloads posted from background threads.
 */
package com.example.yumingoffice.activity.finance;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.clecentre.KPXXXQViewController;
import com.example.yumingoffice.adapter.BillsListAdapter2;
import com.example.yumingoffice.baen.BillsListBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectQueryListActiv extends BaseActivity implements WaterDropListView.IWaterDropListViewListener {
    /**
     * The three query filters, read from the intent extras in init; requestBills calls equals on
     * each, so they must be non-null by the time it runs.
     */
    String startDate;
    String endDate;
    String keyword;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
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
     * Signatures recomputed in requestBills from the filters, credentials and current pageNum.
     */
    String querySign;
    String pageSign;
    /**
     * Overwritten for each received row, so it holds the status of the last row of the most recent
     * page.
     */
    String invoiceStatus;

    /**
     * 1-based page number sent with each query; reloadBills resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int pageNum = 1;
    private boolean loading = true;

    /**
     * Accumulates every record received since the last reload; the adapter is always given this
     * whole list, and item clicks index into it.
     */
    private ArrayList<BillsListBean.DataBean> bills;
    private BillsListAdapter2 billsAdapter;

    private AnimationDrawable loadingAnim;
    private boolean loadingMore = false;//标记是上拉加载还是下拉刷新！默认为下拉

    public static ElectQueryListActiv instance;

    /**
     * Created during activity construction on the main thread, so messages posted from Timer and
     * executor threads run their view work there: 1 stops the pull-down indicator, 2 stops the
     * load-more footer, 5 reloads from page 1.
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
                    reloadBills();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activ_electquery_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        tv_title.setText("开票信息查询");
        instance = this;
        application.addActivity(this);
        // getExtras is dereferenced directly, so the launching intent must carry extras.
        Bundle bundle = this.getIntent().getExtras();

        startDate = bundle.getString("startDate");
        endDate = bundle.getString("endDate");
        keyword = bundle.getString("");
        bills = new ArrayList<>();
        billsAdapter = new BillsListAdapter2(this);
        listView.setAdapter(billsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of bills indexes, so tapping position 3 opens
                // bills.get(2); the record's billId is passed on as a string extra.
                BillsListBean.DataBean billsListBean = bills.get(position-1);
                Intent intent = new Intent(ElectQueryListActiv.this, KPXXXQViewController.class);
                intent.putExtra("billId",billsListBean.getBillId()+"");
                startActivity(intent);
            }
        });

        // Registers this activity for pull-down (onRefresh) and pull-up (onLoadMore) callbacks;
        // the first page is requested right after.
        listView.setWaterDropListViewListener(this);
        listView.setPullLoadEnable(true);
        reloadBills();
    }

    @OnClick({R.id.img_back, R.id.rel_no_content})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rel_no_content:
                // Swaps the no-content image for the animated refresh image and starts it; the
                // next response stops the animation.
                if (tvNoContent.getText().toString().equals("")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    loadingAnim = (AnimationDrawable) imgRefresh.getBackground();
                    loadingAnim.start();
                    // After 2000 ms the Timer thread posts message 5, so reloadBills runs on the
                    // handler's main thread instead of touching views from the Timer thread.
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
    /**
     * 生命周期开始页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * 生命周期结束页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public void requestBills() {
        // Builds one request for the current pageNum and enqueues it; the response is applied
        // later and appends to bills, so callers set pageNum and loadingMore before calling.
        Call<BillsListBean> call = null;
        CommonParams commonParams = new CommonParams("1.0.9" , true);
        querySign = ApiSignUtils.signInvoiceListRequest(keyword,startDate,endDate,commonParams.getAppId(), commonParams.getSecret(),
                "1", commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion(), ""+pageNum);
        pageSign =  ApiSignUtils.signGhfMcRequest(keyword,commonParams.getAppId(), commonParams.getSecret(),
                "1", commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion(),  "" + pageNum);
        // Endpoint choice: both dates non-empty sends the date-range query with the keyword;
        // otherwise an empty startDate with a keyword sends the keyword query; all three empty
        // sends the unfiltered query. For example, empty dates with a keyword on first load call
        // queryBillsByKeyword with page "1".
        if(!startDate.equals("") && !endDate.equals("")){
            Log.e("TAG1:",""+startDate);
            call = HttpUtil.getmInstance(mcontext).queryBillsByDate("",commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getSecret(),commonParams.getOpenId(),
                    UserPrefs2.getInstance(this).getToken(),
                    "1",startDate,endDate,keyword,""+pageNum);
        }else if(startDate.equals("") && !keyword.equals("")){
            Log.e("TAG3:",""+startDate);
            call = HttpUtil.getmInstance(mcontext).queryBillsByKeyword("",commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getSecret(),commonParams.getOpenId(),
                    UserPrefs2.getInstance(this).getToken(),
                    "1",keyword,""+pageNum);
        }else if(startDate.equals("") && endDate.equals("") && keyword.equals("")){
            call = HttpUtil.getmInstance(mcontext).queryAllBills("",commonParams.getVersion(),
                    commonParams.getTimestamp(), commonParams.getSecret(),commonParams.getOpenId(),
                    UserPrefs2.getInstance(this).getToken(),
                    "1",""+pageNum);
        }
        Log.e("TAG:",""+startDate+""+endDate+""+keyword);
        call.enqueue(new Callback<BillsListBean>() {
            @Override
            public void onResponse(Call<BillsListBean> call, Response<BillsListBean> response) {
            // Stops the refresh animation started by a no-content panel tap, if one was started.
            if(loadingAnim!=null){
                loadingAnim.stop();
            }
                // A missing body only shows a toast; the list and panel stay as they were.
                if (response.body() == null) {
                    showToast("请求出现错误");
                    return;
                }
                if(response.body().getData()!=null) {

                    Log.e("", response.body().getData().size() + " ");
                    // An empty page shows the no-content panel only on a reload, so a load-more
                    // page keeps the rows already shown; either way further pull-up loading is
                    // turned off.
                    if (response.body().getData().size() == 0) {
                        if (!loadingMore) {
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_no_content);
                            tvNoContent.setText("");
                        }
                        listView.setPullLoadEnable(false);
                    } else {
                        // A page of fewer than 10 rows is treated as the last one: a 7-row page
                        // turns off pull-up and stops the footer, while a 10-row page allows
                        // another pull.
                        if(response.body().getData().size()<10){
                            listView.setPullLoadEnable(false);
                            listView.stopLoadMore();
                        }
                        relNoContent.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        // After this loop the adapter receives the whole accumulated list, not
                        // just this page.
                        for (int i = 0, len = response.body().getData().size(); i < len; i++) {
                            response.body().getData().get(i).getKphjje();
                            response.body().getData().get(i).getGhfmc();
                            response.body().getData().get(i).getKpxm();
                            response.body().getData().get(i).getFphm();
                            response.body().getData().get(i).getFpdm();
                            response.body().getData().get(i).getXhfmc();
                            response.body().getData().get(i).getKprq();
                            invoiceStatus = response.body().getData().get(i).getFpzt();
                            bills.add(response.body().getData().get(i));
                        }
                        billsAdapter.setBills(bills);
                    }
                    loading = true;
                }else {
                    // No data list at all: with rows already shown this is reported as nothing
                    // more to load; with none shown on a reload the no-content panel appears.
                    if (bills.size() != 0) {
                        showToast("没有更多可加载的发票信息");
                    } else {
                        if (!loadingMore) {
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_no_content);
                            tvNoContent.setText("");
                        }
                    }
                    loading = true;
                }
            }

            @Override
            public void onFailure(Call<BillsListBean> call, Throwable t) {
                Log.e("ElectQueryListActiv:","  "+t.getMessage());
                // Skipped while the activity is finishing; otherwise the list is hidden and the
                // panel shows the refresh image, from which a panel tap can retry through message
                // 5.
                if (!isFinishing()) {
                    showToast(getString(R.string.toastmsg));
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                        tvNoContent.setText("");
                    }
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // The list is cleared and page 1 requested at once, while the indicator is stopped by
        // message 1 after a fixed 2 s on a new executor thread, whenever the response arrives.
        reloadBills();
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

    private void reloadBills() {
        // Pull-up is re-enabled because a short or empty page may have turned it off; bills is
        // cleared before the request so the response appends onto an empty list instead of
        // duplicating rows.
        listView.setPullLoadEnable(true);
        loadingMore = false;
        pageNum = 1;
        bills.clear();
        requestBills();
    }

    @Override
    public void onLoadMore() {
        // loadingMore is set first so an empty next page keeps the current rows; pageNum goes,
        // say, from 1 to 2 before requestBills reads it, and message 2 stops the footer after 2 s.
        loadingMore = true;
        pageNum++;
        requestBills();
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
}
