/*
 * Lists invoices for one chosen month under the audited-invoices title, a page at a time, in a
 * pull-to-refresh list, fetched with a fixed role and state. The month arrows move yearIndex and
 * monthIndex and rewrite the "yyyy年MM月" label and lastDay. updateYearMonth then parses that label
 * into the yyyy-MM value that loadBills uses for a date range from the 1st to lastDay.
 * refreshBills clears billList and starts again at page 1, while onLoadMore advances pageNum and
 * appends. Background threads post to messageHandler two seconds later to stop the list's refresh
 * and load-more indicators, or to retry after a failure.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.content.Intent;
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
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.BillsEntryAdapter;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.LayoutAnimUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class AuditedBillsActivity extends BaseActivity implements View.OnClickListener,WaterDropListView.IWaterDropListViewListener{
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.tv_bills_title)
    TextView tvBillsTitle;
    @BindView(R.id.img_query)
    LinearLayout imgQuery;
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

    @BindView(R.id.text_lastMonth)//显示上一个月
            TextView textLastMonth;
    @BindView(R.id.text_date)//显示当前月份
            TextView textDate;
    @BindView(R.id.text_nextMonth)//显示下一个月
            TextView textNextMonth;

    /**
     * Read only in initCurrentMonth, for today's year and month; getLastDay uses a fresh Calendar
     * of its own.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * updateYearMonth parses the label with displayFormat and reformats it with this one, e.g.
     * "2018年01月" becomes "2018-01". The label built by the month methods must therefore keep
     * matching displayFormat.
     */
    SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月");
    private String displayDate;
    private String yearMonth;
    public static String queryKeyword = "";
    private int yearIndex;
    /**
     * Zero-based like Calendar.MONTH, so 0 is January; labels show monthIndex + 1.
     */
    private int monthIndex;
    /**
     * Day count of the selected month as text, used as the day of the range's end date.
     */
    private String lastDay;
    /**
     * True only for loads started by onLoadMore; it keeps an empty later page from replacing the
     * rows already shown with the no-content panel.
     */
    private  boolean loadingMore = false;
    private String footerHint;
    private  int loadCount = 0;
    /**
     * One-based page index sent as "pagenum"; pageSize goes out as "tx" and is also part of the
     * signature.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    Dialog loadingDialog;
    private  AnimationDrawable refreshAnimation;
    private  ArrayList<BillsDetailQueryInfo.DataBean> billList;
    private BillsEntryAdapter billsAdapter;
    private String activityTag = "CommittedBillsActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_audited;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //添加activity到容器中
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        initCurrentMonth();
        billList = new ArrayList<>();
        billsAdapter = new BillsEntryAdapter(this);
        listView.setAdapter(billsAdapter);
        listView.setLayoutAnimation(LayoutAnimUtil.getLayoutAnimation());
        imgReturn.setOnClickListener(this);
        imgQuery.setOnClickListener(this);
        textLastMonth.setOnClickListener(this);
        textDate.setOnClickListener(this);
        textNextMonth.setOnClickListener(this);
        relNoContent.setOnClickListener(this);
        listView.setWaterDropListViewListener(this);
        // Pull-up loading starts enabled, and loadBills switches it off when a page comes back
        // with fewer than 10 rows or none.
        listView.setPullLoadEnable(true);
        tvBillsTitle.setText("已审核的发票");
        refreshBills();
    }
    /******************************设置日期选择********************************/
    public  void  initCurrentMonth(){
        yearIndex = calendar.get(Calendar.YEAR);//获取当前年份
        monthIndex = calendar.get(Calendar.MONTH);//获取当前月份
        // Pads the month to two digits, e.g. monthIndex 2 in 2018 gives "2018年03月".
        if((monthIndex+1)<10){
            displayDate = yearIndex + "年0" + (monthIndex+1) + "月";
        }else{
            displayDate = yearIndex + "年" + (monthIndex+1) + "月";
        }
        lastDay = getLastDay(yearIndex,monthIndex);
        textDate.setText(displayDate);
        try {
            // Parsing the label just set yields yearMonth for the first load; if parsing fails,
            // yearMonth stays null.
            Date date = displayFormat.parse(textDate.getText().toString());//格式化当前月份显示
            yearMonth = yearMonthFormat.format(date);//格式化要传递的月份参数yyyy-MM
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    //前一个月
    public  void  showPreviousMonth(){
        // Stepping back from January wraps around: monthIndex 0 in 2018 becomes 11 in 2017,
        // labelled "2017年12月".
        if((monthIndex+1)>1){
            monthIndex--;
        }else if(monthIndex == 0){
            monthIndex = 11;
            yearIndex--;
        }
        if((monthIndex+1)<10){
            displayDate = (yearIndex) + "年0" + (monthIndex+1) + "月";
            textDate.setText(displayDate);
        }else{
            displayDate = (yearIndex) + "年" + (monthIndex+1) + "月";
            textDate.setText(displayDate);
        }
        // Only lastDay and the label change here; yearMonth is refreshed by updateYearMonth, which
        // onClick calls right after this.
        lastDay = getLastDay(yearIndex,monthIndex);
    }
    //后一个月
    public  void  showNextMonth(){
        // Stepping forward from December wraps around: monthIndex 11 in 2018 becomes 0 in 2019,
        // labelled "2019年01月".
        if((monthIndex+1)<12){
            monthIndex++;
        }else if(monthIndex == 11){
            monthIndex = 0;
            yearIndex++;
        }
        if((monthIndex+1)<10){
            displayDate = (yearIndex) + "年0" + (monthIndex+1) + "月";
            textDate.setText(displayDate);
        }else{
            displayDate = (yearIndex) + "年" + (monthIndex+1) + "月";
            textDate.setText(displayDate);
        }
        lastDay = getLastDay(yearIndex,monthIndex);
    }

    //将选择的月份转化为要传递的月份 如 用户选择了2018年1月，要传递给后台的参数就是 2018-01
    public  void  updateYearMonth(){
        try {
            // Works from the label text, not from yearIndex and monthIndex, so the label has to be
            // set first. If parsing fails, yearMonth keeps its previous month.
            Date date = displayFormat.parse(textDate.getText().toString());
            yearMonth = yearMonthFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_return://返回
                finish();
                break;
            case R.id.img_query://查询
                BillsQueryActivity.pageIndex = 5;
                startActivity(new Intent(AuditedBillsActivity.this,BillsQueryActivity.class));
                break;
            case R.id.rel_no_content:
                // Retry only applies while the panel shows the exact failure text set in onFail;
                // in any other panel state the tap does nothing.
                if(tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")){
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    // The cast requires imgRefresh's background to be an AnimationDrawable.
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    Timer mTimer = new Timer();
                    // After two seconds the Timer thread sends message 5, and messageHandler then
                    // runs refreshBills on the thread that created it.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            messageHandler.sendEmptyMessage(5);
                        }
                    }, 2000);
                }
                break;
            case R.id.text_lastMonth://上一个月
                // Order matters: the label is moved first, updateYearMonth reads it into
                // yearMonth, and refreshBills then loads page 1 of the new month.
                showPreviousMonth();
                updateYearMonth();
                refreshBills();
                break;
            case R.id.text_nextMonth://下一个月
                showNextMonth();
                updateYearMonth();
                refreshBills();
                break;
        }
    }

    //某年某月的最后一天
    public  String getLastDay(int year,int month){
        String lastDay = "";
        Calendar calendar = Calendar.getInstance();
        // 先设为1号，避免当天日期超出目标月份天数时滚动到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // Gives 28 to 31 for the month, e.g. 29 for February 2020 (monthIndex 1). Since last + 1
        // is then at least 10, the second branch applies and lastDay is the count itself, such as
        // "29".
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if((last+1)<10){
            lastDay = "0"+(last+1);
        }else if((last+1)>=10){
            lastDay = ""+last;
        }
       return lastDay;
    }
    //加载列表数据
    public void loadBills() {
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.dzfp.fpcx");
        // For yearMonth "2018-01" and lastDay "31", the range sent is kprqq "2018-01-01" to kprqz
        // "2018-01-31".
        String startDate = yearMonth + "-01";
        String endDate = yearMonth + "-" + lastDay;
        commonParams.params.put("kprqq",startDate);
        commonParams.params.put("kprqz",endDate);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("role","2");
        commonParams.params.put("state","5");
        commonParams.params.put("tx",""+pageSize);
        commonParams.params.put("pagenum",""+pageNum);
        commonParams.params.put("method", commonParams.getAppId());
        // The signature covers the same dates, role, state, page size, page number and token put
        // in params, plus the app id, secret, timestamp and version. Any change to one of these
        // params must therefore be made in both places.
        String  billSign = ApiSignUtils.signInvoiceKprqzRequest(startDate,endDate, commonParams.getAppId(), commonParams.getSecret(),
                "2","5", commonParams.getTimestamp(),  ""+pageSize, commonParams.getVersion(), ""+pageNum,
                UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", billSign);
        new BaseTask<>(this, HttpUtil.getmInstance(this).getBillsDetailList(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<List<BillsDetailQueryInfo.DataBean>>() {
                    @Override
                    public void onSuccess(List<BillsDetailQueryInfo.DataBean> list) {
                        showBills(list);
                    }
                    public void showBills(List<BillsDetailQueryInfo.DataBean> beanList) {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        listView.setVisibility(View.VISIBLE);
                        // An empty page shows the no-content panel only on a fresh load; during
                        // load-more, the rows already shown stay. Either way, pull-up loading is
                        // turned off.
                        if(beanList.size() == 0){
                            if(!loadingMore){
                                relNoContent.setVisibility(View.VISIBLE);
                                imgRefresh.setVisibility(View.GONE);
                                imgNoContent.setVisibility(View.VISIBLE);
                                imgNoContent.setImageResource(R.mipmap.img_no_content);
                                tvNoContent.setText("暂无内容");
                            }
                            listView.setPullLoadEnable(false);
                        }else{
                            relNoContent.setVisibility(View.GONE);
                            int size = beanList.size();
                            Log.e("返回的list大小：",   "" + size);
                            // A page shorter than 10 rows is treated as the last one, e.g. a page
                            // of 7 rows stops further pull-up loading.
                            if(size  < 10) {
                                listView.setPullLoadEnable(false);
                                listView.stopLoadMore();
                            }
                            // Rows are appended to billList and the whole list is handed to the
                            // adapter, so pages accumulate until refreshBills clears the list.
                            for (int i = 0; i < size; i++) {
                                billList.add(beanList.get(i));
                            }
                            billsAdapter.setBeans(billList);
                        }
                    }
                    @Override
                    public void onFail() {
                        // A failure hides the list and shows the retry panel with the exact text
                        // that onClick checks before retrying.
                        loadingDialog.dismiss();
                        if(listView != null){
                            listView.setVisibility(View.GONE);
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                            tvNoContent.setText("加载失败，点击屏幕重试");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // The refresh indicator is stopped by message 1 after a fixed two-second sleep on a new
        // background thread, whether or not the request has finished.
        refreshBills();
        //通知listview 加载完毕
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    messageHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /*******************************加载下一页******************************************/
    @Override
    public void onLoadMore() {
        // loadingMore is set and pageNum advanced before loadBills, so the request asks for the
        // next page and an empty answer keeps the current rows. Message 2 stops the load-more
        // indicator two seconds later.
        loadingMore = true;
        footerHint = "没有更多了";
        ++pageNum;
        loadBills();
        //通知listview 加载完毕
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    messageHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /*******************************加载新内容******************************************/

    private void refreshBills(){
        // Re-enables pull-up loading that a short earlier page may have switched off, and clears
        // billList so the new results replace the old rows instead of being appended to them.
        listView.setPullLoadEnable(true);
        loadingMore = false;
        footerHint = "";
        billList.clear();
        pageNum = 1;
        loadBills();
    }
    /**
     * Created while the activity is constructed, so it handles messages on the main thread, where
     * view updates are allowed. Message 1 stops the refresh indicator, 2 stops load-more, and 5
     * reruns refreshBills after a retry tap.
     */
    private Handler messageHandler = new Handler() {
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
                    refreshBills();
                    break;
            }
        }
    };
}
