/*
 * Shows a paged list of bill records fetched from a remote API for one card, with pull-to-refresh,
 * pull-up paging and an empty-or-failure panel that can trigger a reload. init reads the card from
 * the launching intent, fills the month label, wires the listeners and calls resetAndReload, which
 * resets paging state and then calls requestBillList. Each non-empty response is appended to
 * dataList and the whole list is handed to the adapter, so dataList, pageNum and loadingMore are
 * shared state that the refresh and load-more callbacks set before the request goes out.
 * Background timers and executors never touch views themselves; they post message codes to
 * handler, which was created during construction on the main thread and runs them there.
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
import com.example.yumingoffice.adapter.ForfeitureAdapter;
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

/**
 * The activity is its own click listener and its own WaterDropListView listener, so onClick,
 * onRefresh and onLoadMore below are the entry points for user input.
 */
public class ForfeitureActivity extends BaseActivity  implements View.OnClickListener,WaterDropListView.IWaterDropListViewListener {
    public static String emptyText = "";
    Dialog loadingDialog;
    /**
     * Holds the rows gathered across all pages loaded since the last reset; only resetAndReload
     * clears it, and it is passed whole to the adapter after each non-empty page.
     */
    private ArrayList<FeitureListBean.DataBean> dataList;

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
    private AnimationDrawable refreshAnimation;
    private String cardNumber;
    private Bundle extras;
    private ForfeitureAdapter adapter;
    private String accountNo;
    private int currentYear, currentMonth;
    /**
     * Read once when the activity object is created, so initDate shows the year and month of that
     * moment and not of any later call.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat parseFormat = new SimpleDateFormat("");
    private String lastDayText,queryMonth;
    /**
     * True while the newest request came from onLoadMore; onSuccess uses it to keep the existing
     * rows on screen instead of the empty panel when a later page returns nothing.
     */
    private boolean loadingMore = false;

    private String keyword;
    private int offset = 0;
    /**
     * Sent as pagenum; onLoadMore increments it before requesting and resetAndReload puts it back
     * to 1.
     */
    private int pageNum = 1;//第几页
    /**
     * Sent with each request as the page size; onSuccess compares a page's row count with the
     * literal 10, not with this field.
     */
    private int pageSize = 10;//每页条数

    private String logTag = "CommittedBillsActivity";
    private String dateDisplay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forfeiture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through ForfeitureActivity_ViewBinding; until this call those
        // view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Order matters here: dataList and adapter must exist before resetAndReload runs, because the
     * request callback appends to dataList and calls adapter.setItems.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

        // Extras may be absent, in which case cardNumber and accountNo stay null when the request
        // is built.
        extras = getIntent().getExtras();
        if (extras != null) {
            this.cardNumber = extras.getString("card");
            this.accountNo = extras.getString("");
        }

        initDate();
        dataList = new ArrayList<>();
        adapter = new ForfeitureAdapter(this);
        listView.setAdapter(adapter);
        listView.setLayoutAnimation(LayoutAnimUtil.getLayoutAnimation());
        imgReturn.setOnClickListener(this);
        imgQuery.setOnClickListener(this);
        textLastMonth.setOnClickListener(this);
        textDate.setOnClickListener(this);
        textNextMonth.setOnClickListener(this);
        relNoContent.setOnClickListener(this);
        //上拉加载更多
        listView.setWaterDropListViewListener(this);
        // Paging starts enabled; onSuccess turns it off once a short or empty page arrives, and
        // resetAndReload turns it back on.
        listView.setPullLoadEnable(true);
        //处理标题
        tvBillsTitle.setText("");
        resetAndReload();
    }

    /**
     * Takes the year and zero-based month from calendar, shows them in textDate, then parses that
     * text back with parseFormat and reformats it with monthFormat into queryMonth; a
     * ParseException is only printed, which leaves queryMonth unchanged.
     */
    public void initDate() {
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        //月已从0开始计数
        if ((currentMonth + 1) < 10) {
            dateDisplay = currentYear + "" + (currentMonth + 1) + "";
        } else {
            dateDisplay = currentYear + "" + (currentMonth + 1) + "";
        }

        // Stores the current month's day count as text, computed by formatLastDay from the same
        // year and zero-based month.
        lastDayText = formatLastDay(currentYear, currentMonth);
        textDate.setText(dateDisplay);
        try {
            Date date = parseFormat.parse(textDate.getText().toString());
            queryMonth = monthFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // img_return closes the screen; rel_no_content starts a delayed reload with a spinning
        // refresh image.
        switch (v.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.rel_no_content:
                String reloadWord = tvNoContent.getText().toString();
                if (reloadWord.equals("")) {  //数据为空时 重新加载
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    // imgRefresh's background must be an AnimationDrawable, or this cast throws
                    // ClassCastException.
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    Timer timer = new Timer();
                    // Timer runs the task on its own background thread after 2000 ms, so it posts
                    // message 5 instead of calling resetAndReload, which touches views, directly.
                    timer.schedule(new TimerTask() {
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
     * Returns the number of days in the given month as text by setting year and zero-based month
     * on a fresh Calendar and reading the actual maximum DAY_OF_MONTH. For example, month 1
     * (February) in a leap year gives maxDate 29; 29 + 1 is at least 10, so the else-if branch
     * returns "29".
     */
    public String formatLastDay(int year, int month) {
        String lastDay = "";
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month); // Calendar.MONTH的范围是0-11
        int maxDate = a.getActualMaximum(Calendar.DAY_OF_MONTH);
        if ((maxDate + 1) < 10) {
            lastDay = "0" + (maxDate + 1);
        } else if ((maxDate + 1) >= 10) {
            lastDay = "" + (maxDate);
        }
        return lastDay;
    }

    /**
     * Message codes: 5 reloads from page 1, 1 ends the pull-to-refresh header, 2 ends the
     * load-more footer; they are sent by the Timer in onClick and by the executors in onRefresh
     * and onLoadMore.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5:
                    //重新加载
                    resetAndReload();
                    break;
                case 1://顶部刷新监听
                    listView.stopRefresh();
                    break;
                case 2://底部刷新监听
                    listView.stopLoadMore();
                    break;
            }
        }
    };

    /**
     * Sends one page request for the current pageNum and card, showing loadingDialog until a
     * callback runs.
     */
    public void requestBillList() {
        loadingDialog.show();
        // The app id is also sent as the method parameter further down, so it is set before
        // getAppId is read.
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.billing.getReceiptInfoList");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("", cardNumber);
        params.params.put("", accountNo);
        params.params.put("", pageSize + "");
        params.params.put("pagenum", pageNum + "");
        params.params.put("", "2");
        params.params.put("method", params.getAppId());
        //签名验证
        String sign = ApiSignUtils.signEvaluationRequest(accountNo, cardNumber, "2",
                params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion(),
                pageNum + "", UserPrefs2.getInstance(this).getToken());
        // The signature covers account, card, page number and token plus the params' app id,
        // secret, timestamp and version, so it is computed once those values are fixed and added
        // last.
        params.params.put("sign", sign);
        // BaseTask runs the HTTP call and reports back through this listener, which gets the
        // parsed row list on success or onFail otherwise.
        new BaseTask<>(this, HttpUtil.getmInstance(this).getFeiturelist(params.params)).handleResponse(new BaseTask.ResponseListener<List<FeitureListBean.DataBean>>() {
            @Override
            public void onSuccess(List<FeitureListBean.DataBean> list) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                //未加载数据的页面显示
                listView.setVisibility(View.VISIBLE);
                // An empty page always stops paging; the empty panel appears only for a first-page
                // load, so an empty later page leaves the earlier rows on screen.
                if (list.size() == 0) {
                    if (!loadingMore) {
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_no_content);
                        tvNoContent.setText("");
                    }
                    listView.setPullLoadEnable(false);
                } else {
                    relNoContent.setVisibility(View.GONE);
                    int sizeList = list.size();
                    Log.e("返回的list大小：", sizeList + "");
                    //当条数少于一页的条数 不允许上拉加载
                    if (sizeList < 10) {
                        listView.setPullLoadEnable(false);
                        listView.stopLoadMore();
                    }
                    // Rows are appended, not replaced, so pages accumulate in dataList until
                    // resetAndReload clears it.
                    for (int i = 0; i < sizeList; i++) {
                        dataList.add(list.get(i));
                    }
                    adapter.setItems(dataList);
                }
            }

            @Override
            public void onFail() {
                // On failure the list is hidden and the panel shows the refresh image instead of
                // the empty-content image.
                loadingDialog.dismiss();
                if (listView != null) {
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

    //下拉刷新
    @Override
    public void onRefresh() {
        // Reloads page 1 at once; the header is closed separately after a fixed delay, not when
        // the response arrives.
        resetAndReload();
        // A new single-thread executor sleeps 2000 ms off the main thread, then posts message 1 so
        // stopRefresh runs on the handler's thread.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        ex.execute(new Runnable() {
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
     * Resets paging state before requesting: loadingMore must be false so an empty result shows
     * the panel, and dataList must be emptied so page 1 is not appended after old rows.
     */
    private void resetAndReload() {
        listView.setPullLoadEnable(true);
        loadingMore = false;
        keyword = "";
        dataList.clear();
        pageNum = 1;
        requestBillList();
    }

    //上拉加载下一页
    @Override
    public void onLoadMore() {
        loadingMore = true;
        keyword = "";
        // pageNum is advanced before the request so requestBillList asks for the next page;
        // loadingMore is set first so an empty answer keeps the current rows.
        pageNum++;
        requestBillList();
        // Same fixed 2000 ms delay as onRefresh, ending with message 2 to close the load-more
        // footer.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        ex.execute(new Runnable() {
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
