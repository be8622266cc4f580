/*
 * Shows one month of a user's bills that have not yet been submitted, lets the user pick rows, and
 * sends the chosen bill ids with a department and a category to the server. The month shown drives
 * everything: init and the month arrows set year, month, selectedMonth and lastDay, and refresh
 * then loads page 1 through loadBills, which appends each page to billList and applies the
 * select-all state. Row selection lives in the adapter's static selected map, keyed by billList
 * index, and calculateTotal and submitSelectedBills read it by those indices. Submitting runs in
 * order: loadBranches fetches departments, showInvoiceDialog and showPicker turn the chosen names
 * into branchCode and invoiceTypeCode, checkSelection gates the send, and commitBills posts and
 * reloads on success.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.clecentre.BillsQueryActivity;
import com.example.yumingoffice.activity.finance.BillsDetailAct;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.baen.BranchBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.LayoutAnimUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.InvoiceDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 未提交发票Activity
 */

public class UncommittedBillsActivity1 extends BaseActivity implements View.OnClickListener, WaterDropListView.IWaterDropListViewListener {

    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.text_nextMonth)
    TextView text_nextMonth;
    @BindView(R.id.text_lastMonth)
    TextView text_lastMonth;
    @BindView(R.id.checkbox_all)
    CheckBox checkbox_all;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.btn_commit1)
    Button btn_commit1;
    @BindView(R.id.img_query)
    LinearLayout img_query;
    @BindView(R.id.img_return)
    ImageView img_return;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.uncommitted_line)
    LinearLayout uncommitted_line;
    @BindView(R.id.tv_hj)
    TextView tvhj;
    @BindView(R.id.text_1)
    TextView text_1;
    /**
     * Rows of every page loaded so far for the selected month, in server order; indices here are
     * the keys of the adapter's selected map, so it is only cleared by refresh, which also resets
     * paging.
     */
    private ArrayList<BillsDetailQueryInfo.DataBean> billList;
    private UncommittedBillsAdapter adapter;
    /**
     * Count of selected rows as last computed by selectAll or submitSelectedBills; it is not read
     * back by the shown code.
     */
    private int selectedCount;

    Dialog loadingDialog;
    private  AnimationDrawable refreshAnim;
    /**
     * True while a pull-up page is loading, so an empty page disables further loading without
     * replacing the list with the no-content panel.
     */
    private boolean isLoadMore = false;

    /**
     * Set to the current activity just before the query screen is opened.
     */
    static  public UncommittedBillsActivity1 UncommittedBillsActivity1;
    static public  int flag = 0;
    private OptionsPickerView optionsPicker;

    private InvoiceDialog invoiceDialog;
    /**
     * One-based page requested next; refresh resets it to 1 and onLoadMore increments it.
     */
    private int pageNum = 1;//当前加载页数
    private int pageSize = 10;//列表每页加载数量
    /**
     * Zero-based month as Calendar returns it, so 0 is January and the label adds one.
     */
    private int month;//月份
    private int year;//年
    /**
     * The two formats convert the label text (e.g. "2024年03月" style) into the "yyyy-MM" value used
     * to build request dates.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat dateTextFormat = new SimpleDateFormat("yyyy年MM月");
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Label text shown in text_date, built from year and month with a two-digit month.
     */
    private String dateText;//筛选时间
    /**
     * Month in "yyyy-MM" form, the prefix of both request dates; stays null if the label fails to
     * parse.
     */
    private String selectedMonth;//选择时间
    /**
     * Number of days in the selected month as text, used as the day part of the end date; must be
     * recomputed whenever month or year changes.
     */
    private String lastDay;//当月天数
    private List<String> billIds;

    private String tag = "UncommittedBillsActivity";
    private String noContentText;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;

    private boolean isBranchPicking = false;//部门
    private boolean isTypePicking = false;//发票类型
    /**
     * Holds the chosen department name for a moment and then its department code once a match is
     * found in branchList; empty means no department chosen.
     */
    private String branchCode = "";//选择部门Code
    /**
     * Holds the chosen category name and then its category value; empty means no category chosen,
     * which checkSelection rejects.
     */
    private String invoiceTypeCode = "";//选择发票类型Code
    /**
     * Free text from the invoice dialog's callback, signed and sent with the submit request.
     */
    private String inputText = "";
    private List<BranchBean> branchList;
    /**
     * Department names in the same order as branchList, so a picker index selects the matching
     * BranchBean.
     */
    private List<String> branchNames ;
    /**
     * Category names of the department last picked; rebuilt on each department pick.
     */
    private List<String> typeNames ;
    /**
     * Created on the activity's thread, so timer and executor threads post here to touch views: 1
     * ends the pull-down animation, 2 ends the pull-up animation, 5 reloads the month.
     */
    private Handler handler = new Handler() {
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
                    refresh();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uncommittedbills;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);

        branchNames = new ArrayList<>();
        typeNames = new ArrayList<>();

        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        // Pads single-digit months: month index 2 gives month 3 and the label "...年03月", while
        // index 10 gives "...年11月".
        if ((month + 1) < 10) {
            dateText = year + "年0" + (month + 1) + "月";
        } else {
            dateText = year + "年" + (month + 1) + "月";
        }

        lastDay = getDaysOfMonth(year, month);
        text_date.setText(dateText);
        Date date = null;
        try {
            // Parsing the label back through dateTextFormat and formatting with monthFormat turns
            // "...年03月" into "...-03".
            date = dateTextFormat.parse(text_date.getText().toString());
            selectedMonth = monthFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        billList = new ArrayList<>();

        img_return.setOnClickListener(this);
        img_query.setOnClickListener(this);
        text_lastMonth.setOnClickListener(this);
        text_date.setOnClickListener(this);
        text_nextMonth.setOnClickListener(this);
        checkbox_all.setOnClickListener(this);
        btn_commit1.setOnClickListener(this);
        uncommitted_line.setOnClickListener(this);
        relNoContent.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new  Intent(UncommittedBillsActivity1.this, BillsDetailAct.class);
                // The clicked position is shifted down by one before indexing billList, so
                // position 1 opens billList[0]; the detail screen receives the id from getBillId
                // as text.
                intent.putExtra("billId", billList.get(position - 1).getBillId() + "");
                startActivity(intent);
            }
        });
        listView.setWaterDropListViewListener(this);
        listView.setPullLoadEnable(true);
        // refresh clears the list, resets to page 1 and calls loadBills, which reads selectedMonth
        // and lastDay set above.
        refresh();
        adapter = new UncommittedBillsAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setLayoutAnimation(LayoutAnimUtil.getLayoutAnimation());
    }

    /**
     * 设置checkbox未选中
     */
    public void uncheckSelectAll() {
        if (checkbox_all.isChecked()) {
            checkbox_all.setChecked(false);
        }
    }

    /**
     * 计算合计金额
     */
    public void calculateTotal() {
        double sum = 0;
        if (checkbox_all.isChecked()) {
            for (int i = 0; i < billList.size(); i++) {
                if (UncommittedBillsAdapter.getSelectedMap().get(i)) {
                    sum = sum + billList.get(i).getKphjje();
                }
            }
        }else{
            for (int i = 0; i < billList.size(); i++) {
                if (UncommittedBillsAdapter.getSelectedMap().get(i)) {
                    sum = sum + billList.get(i).getKphjje();
                }
            }
        }

        // Rounds half-up to two places and drops trailing zeros, so a sum of 12.50 shows "12.5"
        // and 10.00 shows "10"; a non-empty total is what the submit button checks for.
        BigDecimal noDecimal = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        tvhj.setText("" + noDecimal.toPlainString());
    }

    /**
     * 获取发票列表方法
     */
    public void loadBills() {
        loadingDialog.show();
        final CommonParams commonParams = new CommonParams("",true);
        commonParams.setAppId("com.shuige.dzfp.fpcx");
        // The date range covers the whole month: first day "-01" and last day from lastDay, e.g. a
        // 30-day month ends at "-30".
        String begindate = selectedMonth + "-01";
        String enddate = selectedMonth + "-"+lastDay;

        commonParams.params.put("kprqq",begindate);
        commonParams.params.put("kprqz",enddate);

        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("role", "2");
        commonParams.params.put("state", "0");
        commonParams.params.put("tx", this.pageSize + "");
        commonParams.params.put("pagenum", this.pageNum + "");// 需要获取第几页
        commonParams.params.put("method", commonParams.getAppId());


        // The signature is computed over the same values put into params above, so any change to a
        // request value must be made in both places.
        String sign1 = ApiSignUtils.signInvoiceKprqzRequest(begindate,enddate,commonParams.getAppId(),
                commonParams.getSecret(), "2", "0", commonParams.getTimestamp(), this.pageSize + "",
                commonParams.getVersion(), this.pageNum + "",  UserPrefs2.getInstance(this).getToken());

        commonParams.params.put("sign",sign1);
        new BaseTask<List<BillsDetailQueryInfo.DataBean>>(this, HttpUtil.getmInstance(this).getBillsByPage(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<List<BillsDetailQueryInfo.DataBean>>() {
                    @Override
                    public void onSuccess(List<BillsDetailQueryInfo.DataBean> list) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        listView.setVisibility(View.VISIBLE);

                        // An empty page ends paging; on the first page it also shows the
                        // no-content panel with the empty image.
                        if (list.size() == 0) {
                            if (!isLoadMore) {
                                relNoContent.setVisibility(View.VISIBLE);
                                imgRefresh.setVisibility(View.GONE);
                                imgNoContent.setVisibility(View.VISIBLE);
                                imgNoContent.setImageResource(R.mipmap.img_no_content);
                                tvNoContent.setText("");
                            }
                            listView.setPullLoadEnable(false);
                        } else {
                            relNoContent.setVisibility(View.GONE);
                            int billsNum = list.size();
                            Log.e("返回的list大小：",billsNum+"");
                            // A page shorter than 10 rows, the same as pageSize, is taken as the
                            // last page, so pull-up loading is turned off.
                            if (billsNum < 10) {
                                listView.setPullLoadEnable(false);
                                listView.stopLoadMore();
                            }
                            for (int i = 0; i < billsNum; i++) {
                                // Any row with getFplxzt "0" makes uncommitted_line visible;
                                // refresh hides it again before each reload.
                                if ("0".equals(list.get(i).getFplxzt())) {
                                    uncommitted_line.setVisibility(View.VISIBLE);
                                }
                                billList.add(list.get(i));
                            }
                            adapter.setData(billList);
                            // Re-applies the select-all state so newly appended rows get marked
                            // when the box is checked.
                            selectAll();
                        }
                    }

                    @Override
                    public void onFail() {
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

    /**
     * 提交发票
     *
     * @param message
     */
    public void commitBills(String message) {
        loadingDialog.show();
        final CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.billing.applyNew");

        String sign1 = ApiSignUtils.signReimbursementRequest(message, commonParams.getAppId(),
                commonParams.getSecret(), commonParams.getTimestamp(),
                commonParams.getVersion(), UserPrefs2.getInstance(this).getToken(),branchCode,invoiceTypeCode,inputText);

        HttpUtil.getmInstance(mcontext).applyBills(commonParams.getAppId(), commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), UserPrefs2.getInstance(this).getToken(), message, invoiceTypeCode,branchCode,inputText,sign1)
                .enqueue(new retrofit2.Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        loadingDialog.dismiss();
                        if (!isResponseError(response)) {
                            // Response code "0" is success: the select-all box is unchecked and
                            // the month reloads from page 1, which drops the submitted rows from
                            // view if the server no longer returns them.
                            if ("0".equals(response.body().getCode())) {
                                showToast("");
                                uncheckSelectAll();
                                refresh();
                            } else {
                                showToast("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        showToast(getString(R.string.toastmsg));
                    }
                });
    }

    /**
     * 判断系统返回信息
     */
    private boolean isResponseError(Response<BaseResponse> response) {
        boolean error;
        if (response.body() == null) {
            error = true;
            showToast("");
        } else {
            if (response.body().getMsg() != null) {
                Log.e("TAG:msg", response.body().getMsg());
            }
            error = false;
        }
        return error;
    }

    /**
     * 刷新
     */
    private void refresh() {
        uncommitted_line.setVisibility(View.GONE);
        tvhj.setText("");
        listView.setPullLoadEnable(true);
        isLoadMore = false;

        noContentText = "暂无发票信息";
        billList.clear();
        pageNum = 1;
        loadBills();
    }

    /**
     * 获取当前月份天数
     *
     * @param y
     * @param m
     */
    public String getDaysOfMonth(int y, int m) {
        String day = "";
        Calendar starCal = Calendar.getInstance();
        starCal.set(Calendar.DAY_OF_MONTH, 1);
        starCal.set(Calendar.YEAR, y);
        starCal.set(Calendar.MONTH, m);
        int sumDay = starCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (sumDay + 1 < 10) {
            sumDay++;
            day = "0" + (sumDay) + "";

        } else if (sumDay + 1 >= 10) {
            day =  (sumDay) + "";
        }
        return day;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_return://返回
                finish();
                break;

            case R.id.btn_commit1://提交
                // Submitting needs a total on screen; refresh clears it, and calculateTotal fills
                // it even when the sum is "0". Codes are reset so each submit starts with no
                // department or category.
                if (tvhj.getText().toString().trim().length() > 0) {
                    branchCode = "";
                    invoiceTypeCode = "";
                    loadBranches();
                } else {
                    showToast("请先选择发票");
                }
                break;
            case R.id.img_query://查询
                UncommittedBillsActivity1  = this;
                // The query screen's static page index is reset to 0 before it is opened.
                BillsQueryActivity.pageIndex=0;
                startActivity(new Intent(this, BillsQueryActivity.class));
                break;
            case R.id.checkbox_all://全选
                // The click has already toggled the box, so selectAll applies the new state and
                // calculateTotal shows the total for it.
                selectAll();
                calculateTotal();
                break;
            case R.id.text_lastMonth://上个月
                // Selections are reset before the month changes, because the map is keyed by row
                // index and the new month's rows reuse those indices.
                adapter.reset();
                // Month index 0 wraps to 11 and the year drops by one; any other index just
                // decrements, e.g. 4 becomes 3.
                if (month+1 > 1 ) {
                    month--;
                } else if (month ==0){
                    month = 11;
                    year--;
                }
                if ((month + 1) < 10) {
                    dateText = year + "年0" + (month + 1) + "月";
                    text_date.setText(dateText);
                } else {
                    dateText = year + "年" + (month + 1) + "月";
                    text_date.setText(dateText);
                }
                // lastDay and selectedMonth must be updated before refresh, since loadBills builds
                // both request dates from them.
                lastDay = getDaysOfMonth(year, month);
                Date date2 = null;
                try {
                    date2 = dateTextFormat.parse(text_date.getText().toString());
                    selectedMonth = monthFormat.format(date2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                refresh();
                break;
            case R.id.text_nextMonth://下个月
                adapter.reset();
                // Month index 11 wraps to 0 and the year rises by one; any other index just
                // increments.
                if (month + 1 < 12) {
                    month++;
                } else if (month == 11) {
                    month = 0;
                    year++;
                }

                if ((month + 1) < 10) {
                    dateText = year + "年0" + (month + 1) + "月";
                    text_date.setText(dateText);
                } else {
                    dateText = year + "年" + (month + 1) + "月";
                    text_date.setText(dateText);
                }
                lastDay = getDaysOfMonth(year, month);
                Date date3 = null;
                try {
                    date3 = dateTextFormat.parse(text_date.getText().toString());
                    selectedMonth = monthFormat.format(date3);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                refresh();
                break;
            case R.id.rel_no_content://无发票信息
                // Swaps the empty image for the animated refresh image, then reloads after 2000
                // ms; the timer runs off the main thread, so the reload is posted to the handler
                // as message 5.
                if (tvNoContent.getText().toString().equals("")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");

                    refreshAnim = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnim.start();
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(5);
                        }
                    }, 2000L);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交发票方法
     */
    private void submitSelectedBills() {
        billIds = new ArrayList<>();
        // Both branches end with selectedCount equal to the number of marked rows: the checked
        // case counts down from the list size, the unchecked case counts up from zero.
        selectedCount = billList.size();

        if (checkbox_all.isChecked()) {
            for (int i1 = 0; i1 < billList.size(); i1++) {
                if (!UncommittedBillsAdapter.getSelectedMap().get(i1)) {
                    selectedCount--;
                } else {
                    String billid = "" + billList.get(i1).getId();
                    billIds.add(billid);
                }
            }
        } else {
            selectedCount = 0;
            for (int i2 = 0; i2 < billList.size(); i2++) {
                if (UncommittedBillsAdapter.getSelectedMap().get(i2)) {
                    selectedCount++;
                    String billid = "" + billList.get(i2).getId();
                    billIds.add(billid);
                }
            }
        }

        // Joins ids with commas and cuts the trailing comma, so ids 7 and 9 become "7,9"; a single
        // id is sent as is.
        if (billIds.size() > 1) {
            Iterator iterator = billIds.iterator();
            String str = "";
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                str = str+line+",";
            }
            String result = str.substring(0, str.length()-1);
            commitBills(result);
        } else if (billIds.size() == 1) {
            commitBills(billIds.get(0));
        }
    }

    /**
     * Builds the submit dialog after departments are loaded; the category picker only opens once a
     * department is chosen, because typeNames are filled by the department pick.
     */
    private  void showInvoiceDialog(){
        invoiceDialog = new InvoiceDialog(this,getLayoutInflater());

        invoiceDialog.setInvoiceTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if("".equals(branchCode)){
                    showToast("");
                }else{
                    // The two flags tell showPicker's select callback which list it is choosing
                    // from.
                    isTypePicking = true;
                    isBranchPicking = false;
                    showPicker(typeNames, "");//发票类型
                }
            }
        });
        invoiceDialog.setBranchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTypePicking = false;
                isBranchPicking = true;
                showPicker(branchNames, "");//部门
            }
        });

        invoiceDialog.setCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(BranchBean branchBean : branchList){
                }
                // The dialog is closed only when both a category and a department are chosen,
                // right after the submit request starts.
                if(checkSelection()){
                    submitSelectedBills();
                    invoiceDialog.dismiss();
                }
            }
        });

        invoiceDialog. setCallback(new InvoiceDialog.InvoiceCallback() {
            @Override
            public void onSubmit(String damageFare) {
                // Stores the text the dialog reports, turning null into an empty string so the
                // sign and request always get a value.
                inputText = damageFare;
                if(inputText==null){
                    inputText ="";
                }
            }
        });

        invoiceDialog.show();
    }
    /**
     * 全选
     */
    private void selectAll() {
        if (checkbox_all.isChecked()) {
            for (int i = 0; i < billList.size(); i++) {
                if ("0".equals(billList.get(i).getFplxzt())){
                    UncommittedBillsAdapter.getSelectedMap().put(i, true);
                }
            }
            selectedCount = billList.size();
            notifyAdapter();
        } else if (!checkbox_all.isChecked()) {
            for (int j = 0; j < billList.size(); j++) {
                UncommittedBillsAdapter.getSelectedMap().put(j, false);
            }
            selectedCount = 0;
            notifyAdapter();
        }

    }

    /**
     * 刷新勾选框
     */
    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refresh();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000L);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        isLoadMore = true;
        noContentText = "";
        pageNum++;
        loadBills();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000L);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Opens a single-column picker over list with a custom layout; the finish button calls
     * returnData, which runs the select callback below, while cancel only dismisses.
     */
    private void showPicker(final List<String> list, final String title) {
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A department pick stores the name, then replaces it with the department code of
                // the BranchBean whose name matches and rebuilds typeNames from its getAccReList;
                // with no match branchCode keeps the name, and with duplicate names the last match
                // wins.
                if(isBranchPicking){
                    invoiceDialog.setBranchText(branchNames.get(options1));
                    branchCode = branchNames.get(options1);
                    if(branchList!=null){
                        for(BranchBean branchBean : branchList){
                            if(branchBean.getDepartmentName()!=null){
                                if(branchBean.getDepartmentName().equals(branchCode)){
                                    branchCode = branchBean.getDepartmentCode();
                                    typeNames = new ArrayList<>();
                                    for(BranchBean.AccReListBean accReListBean : branchBean.getAccReList()){
                                        typeNames.add(accReListBean.getReimbursementName());
                                    }
                                }
                            }
                        }
                    }
                }else if(isTypePicking){
                    // A category pick stores the name, then looks in the department whose code
                    // equals branchCode for the entry with that name and replaces the name with
                    // its getReimbursementCategory.
                    invoiceDialog.setInvoiceTypeText(typeNames.get(options1));
                    invoiceTypeCode = typeNames.get(options1);
                    if(branchList!=null){
                        for(BranchBean branchBean : branchList){
                            if(branchBean.getDepartmentCode()!=null){
                                if(branchBean.getDepartmentCode().equals(branchCode)){
                                    branchCode = branchBean.getDepartmentCode();
                                    for(BranchBean.AccReListBean accReListBean : branchBean.getAccReList()) {
                                        if (accReListBean.getReimbursementName().equals(invoiceTypeCode)){
                                            invoiceTypeCode = accReListBean.getReimbursementCategory();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText(title);

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });

                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPicker.dismiss();
                    }
                });

            }
        }).d(list.size() / 2).b(true ).a(true).build();
        // The picker's index options1 is used against branchNames or typeNames, so the list given
        // here must be the same one read in the callback.
        optionsPicker.setPicker(list);
        optionsPicker.show();
    }


    /**
     * 获取所有部门及类型
     */
    public void loadBranches() {
        final CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.billing.getAccReimbursementCategoryByToken");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign1 = ApiSignUtils.signMethodVRequest(commonParams.getAppId(),
                commonParams.getSecret(),commonParams.getTimestamp(),commonParams.getVersion(),
                UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign",sign1);
        new BaseTask<List<BranchBean>>(this, HttpUtil.getmInstance(this).getAccReimbursementCategory(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<List<BranchBean>>() {
                    @Override
                    public void onSuccess(List<BranchBean> list) {
                        if(list!=null){
                            branchList = list;
                            // Names are rebuilt in branchList order so a picker index maps back to
                            // the same BranchBean.
                            branchNames = new ArrayList<>();
                            for(BranchBean branchBean : list){
                                branchNames.add(branchBean.getDepartmentName());
                            }
                            showInvoiceDialog();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * Returns false and shows a toast when a choice is missing; the category is checked first, and
     * since it cannot be picked before a department, an empty category also covers the case where
     * both are empty.
     */
    public boolean checkSelection(){
        boolean valid = true;
        if("".equals(invoiceTypeCode)){
            valid = false;
            showToast("请选择发票类别");
        }else if("".equals(branchCode)){
            valid= false;
            showToast("");
        }
        return valid;
    }
}
