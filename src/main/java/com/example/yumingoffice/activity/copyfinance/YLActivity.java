/*
 * Shows a paged list of FeitureListBean records fetched from the getReceiptInfoList endpoint, with
 * pull-to-refresh, load-more, and an empty or failed state that can be tapped to retry. init
 * builds the list and adapter, then resetList requests page 1. onLoadMore asks for the next page,
 * and each successful response appends its rows to billList and hands the whole list to the
 * adapter. Delayed messages to a main-thread Handler stop the refresh and load-more indicators;
 * the responses do not. A page shorter than pageSize turns load-more off until the next reset.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.ForfeitureSimpleAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.FeitureListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.LayoutAnimUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class YLActivity extends BaseActivity implements View.OnClickListener, WaterDropListView.IWaterDropListViewListener{


    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.tv_bills_title)
    TextView tvBillsTitle;
    @BindView(R.id.img_query)
    LinearLayout imgQuery;
    @BindView(R.id.text_lastMonth)
    TextView textLastMonth;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.text_nextMonth)
    TextView textNextMonth;
    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    private Bundle extras;
    private String extraValue;
    /**
     * Accumulates every page received since the last reset, and the adapter is given this whole
     * list.
     */
    private ArrayList<FeitureListBean.DataBean> billList;
    private ForfeitureSimpleAdapter adapter;
    private String dateText, lastDay, queryDate;
    private int year;
    private int month;
    /**
     * Created once with the activity, so initDate reads the year and month current at creation.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat dateParser = new SimpleDateFormat("");
    /**
     * Set by onLoadMore and cleared only by resetList. While it is true, an empty page does not
     * switch the screen to the no-content view.
     */
    private boolean isLoadingMore = false;
    private int offset = 0;
    /**
     * Starts at 1 and grows by one per load-more. pageSize is sent with the request and also marks
     * the last page when fewer rows come back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AnimationDrawable refreshAnimation;
    private String className = "CommittedBillsActivity";
    private String card;
    private String keyword;
    public static String defaultText = "" ;
    Dialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forfeiture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        extras = getIntent().getExtras();
        // card and extraValue stay null when the intent carries no extras.
        if (extras != null) {
            card = extras.getString("card");
            extraValue = extras.getString("");
        }
        //初始化当前月份
        initDate();
        // 初始化ListView
        billList = new ArrayList<>();
        // billList and the adapter must exist before the resetList call at the end, because
        // resetList clears the list and loadBills hands it to the adapter.
        adapter = new ForfeitureSimpleAdapter(this);
        listView.setAdapter(adapter);
        listView.setLayoutAnimation(LayoutAnimUtil.getLayoutAnimation());
        // 注册监听器
        imgReturn.setOnClickListener(this);
        imgQuery.setOnClickListener(this);
        textLastMonth.setOnClickListener(this);
        textDate.setOnClickListener(this);
        textNextMonth.setOnClickListener(this);
        relNoContent.setOnClickListener(this);
        listView.setWaterDropListViewListener(this);
        // Load-more starts enabled, and loadBills turns it off once a short or empty page arrives.
        listView.setPullLoadEnable(true);
        tvBillsTitle.setText("");
        resetList();
    }

    public void initDate() {
        //初始化当前月份
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence month + 1 for display. The zero-based value is the
        // one passed to getLastDay.
        month = calendar.get(Calendar.MONTH);
        if ((month + 1) < 10) {
            dateText = year + "" + (month + 1) + "";
        } else {
            dateText = year + "" + (month + 1) + "";
        }
        lastDay = getLastDay(year, month);
        textDate.setText(dateText);
        try {
            Date day = dateParser.parse(textDate.getText().toString());
            queryDate = monthFormat.format(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;
            // When the label check passes, tapping the empty or error view swaps the static image
            // for the refresh animation and reloads after a delay.
            case R.id.rel_no_content:
                if (tvNoContent.getText().toString().equals("")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();

                    // The Timer fires on its own thread, so it only posts message 5. The handler
                    // then runs resetList on the main thread about 2000 ms after the tap.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(5);
                        }
                    };
                    timer.schedule(task, 2000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the year and the zero-based month on a Calendar for the current time, reads
     * getActualMaximum for DAY_OF_MONTH, and returns that count as a string.
     */
    public String getLastDay(int year, int month) {
        String lastDay = "";
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month);
        int lastMaxDay = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        if ((lastMaxDay + 1) < 10) {
            lastDay = "0" + (lastMaxDay + 1);
        } else if ((lastMaxDay + 1) >= 10) {
            lastDay = lastMaxDay + "";
        }
        return lastDay;
    }

    public void loadBills() {
        // The loading dialog is shown for each request and dismissed in both callbacks.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.billing.getReceiptInfoList");
        commonParams.params.put("token", UserPrefs2.getInstance(YLActivity.this).getToken());
        commonParams.params.put("", card);
        commonParams.params.put("", extraValue);
        commonParams.params.put("", pageSize + "");
        commonParams.params.put("pagenum", pageNum + "");
        commonParams.params.put("", "5");
        commonParams.params.put("method", commonParams.getAppId());  //method ===appid
        // The signature is computed from the card, extraValue, page number and token sent above,
        // plus the app id, secret, timestamp and version held by commonParams. It is then added as
        // sign, so the inputs here and the params above stay in step only if they are edited
        // together.
        String callbackA = ApiSignUtils.signEvaluationRequest(extraValue, card, "2", commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), pageNum + "", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", callbackA);
        // BaseTask runs the request built from commonParams.params and reports back through onFail
        // or onSuccess.
        new BaseTask<>(this, HttpUtil.getmInstance(this).getReceiptInfoList(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<List<FeitureListBean.DataBean>>() {
                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        // View updates are skipped when listView is null, but the dialog is
                        // dismissed either way.
                        if (listView != null) {
                            listView.setVisibility(View.GONE);
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                            tvNoContent.setText("");
                        }
                    }

                    @Override
                    public void onSuccess(List<FeitureListBean.DataBean> data) {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                        listView.setVisibility(View.VISIBLE);
                        // An empty page turns load-more off. It shows the no-content image only on
                        // a first page or refresh; during load-more the rows already shown stay.
                        if (data.size() == 0) {
                            if (!isLoadingMore) {
                                relNoContent.setVisibility(View.VISIBLE);
                                imgRefresh.setVisibility(View.GONE);
                                imgNoContent.setVisibility(View.VISIBLE);
                                imgNoContent.setImageResource(R.mipmap.img_no_content);
                                tvNoContent.setText("");
                            }
                            listView.setPullLoadEnable(false);
                        } else {
                            relNoContent.setVisibility(View.GONE);
                            int size = data.size();
                            Log.e("返回的list大小：", size+"");
                            // Fewer rows than pageSize means this was the last page. For example,
                            // 7 rows against a pageSize of 10 disables load-more and stops its
                            // footer.
                            if (size < pageSize) {
                                // 没有更多数据
                                listView.setPullLoadEnable(false);
                                listView.stopLoadMore();
                            }
                            // Rows are appended rather than replaced, so billList grows with each
                            // page until resetList clears it.
                            for (int i = 0; i < size; i++) {
                                FeitureListBean.DataBean detail = data.get(i);
                                billList.add(detail);
                            }
                            adapter.setItems(billList);
                        }
                    }
                });
    }

    /**
     * Reloads from page 1 at once. Meanwhile a separate thread waits 2000 ms and posts message 1
     * to stop the refresh indicator, whether or not the response has arrived.
     */
    @Override
    public void onRefresh() {
        resetList();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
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
     * Resets paging state before calling loadBills. It re-enables load-more, clears isLoadingMore
     * so an empty first page shows the no-content view, empties the list so new page-1 rows are
     * not appended to old ones, and sets pageNum to 1.
     */
    private void resetList() {
        listView.setPullLoadEnable(true);
        isLoadingMore = false;
        keyword = "";
        billList.clear();
        pageNum = 1;
        loadBills();
    }

    /**
     * Sets isLoadingMore before the request so an empty reply leaves the current rows visible. It
     * then advances pageNum, for example from 1 to 2, and after 2000 ms posts message 2 to stop
     * the load-more footer.
     */
    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        keyword = "";
        pageNum += 1;
        loadBills();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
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

    /**
     * Created with the activity on the main thread, so messages posted from the timer and executor
     * threads are handled here. Message 1 stops the refresh indicator, 2 stops the load-more
     * footer, and 5 reloads from page 1.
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
                    resetList();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
