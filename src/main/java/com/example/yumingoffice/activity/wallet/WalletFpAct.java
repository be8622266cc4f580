/*
 * Shows a paged, filterable list of bills in a pull-to-refresh list, lets the user check bills,
 * sums their amounts in a footer, and submits the checked ids for billing after a department and a
 * category are picked. Two dropdowns set the date range and the state filter, and every filter
 * change, pull-down, retry or successful submit goes through reload, which resets paging and calls
 * loadBills; load-more instead bumps pageNum and appends. Rows live in the bills list and their
 * check state in the adapter's static map, keyed by the same positions, which updateTotal,
 * toggleSelectAll and submitSelected all read. Submitting runs the commit button, loadCategories,
 * initPopup, showOptionsPicker, validateSelection, submitSelected and submitApply in that order,
 * and uiHandler receives timed messages that end animations and retry on the main thread.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.baen.BranchBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.LayoutAnimUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.InvoiceDialog;
import com.example.yumingoffice.view.wallet.DropdownButton;
import com.example.yumingoffice.view.wallet.DropdownItem;
import com.example.yumingoffice.view.wallet.DropdownListView;

import java.text.DecimalFormat;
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
 * 未开票信息界面
 */
public class WalletFpAct extends BaseActivity implements DropdownListView.DropdownListener, WaterDropListView.IWaterDropListViewListener {

    public static int selectedPosition = 0;

    @BindView(R.id.dropdownType)
    DropdownListView dropdownType;
    @BindView(R.id.dropdownLanguage)
    DropdownListView dropdownLanguage;

    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.listView)
    WaterDropListView listView;

    //底部各种View定义
    @BindView(R.id.btn_commit1)
    Button btnCommit1;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.hj)
    TextView hj;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.uncommitted_line)
    RelativeLayout uncommittedLine;

    //下拉框中选择控件
    @BindView(R.id.chooseType)
    DropdownButton chooseType;
    @BindView(R.id.chooseLanguage)
    DropdownButton chooseLanguage;

    // 返回按钮
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.img_none)
    ImageView imgNone;

    /**
     * Department and category dialog; it is rebuilt by initPopup each time categories load, and
     * the picker callback writes the chosen names into it.
     */
    private InvoiceDialog filterPopup;
    /**
     * Picker currently shown; it is kept in a field so the custom layout's finish and cancel
     * buttons can call returnData and dismiss on it.
     */
    private OptionsPickerView optionsPicker;

    /**
     * departmentNames feeds the department picker; reimbursementNames is rebuilt for the chosen
     * department and feeds the category picker, so it must be filled before the category picker
     * opens.
     */
    private List<String> departmentNames, reimbursementNames; // 用于保存部门和发票类别
    /**
     * Last category response; it is used to map a picked department name to its code and its
     * category names, and a picked category name to its category code.
     */
    private List<BranchBean> branchList; // 用于保存部门和发票类别

    private WalletFpAdapter adapter; // 适配器
    /**
     * Frame animation taken from the refresh image's background when a retry is tapped.
     */
    AnimationDrawable loadingAnimation;

    Animation dropdownInAnim;
    Animation dropdownOutAnim;
    Animation maskOutAnim;

    // 是否加载更多
    private boolean isLoadingMore = false;
    /**
     * Set to a message on reload and cleared on load-more; nothing shown here reads it.
     */
    private String emptyMessage;

    /**
     * Ids of the checked bills collected by submitSelected, as strings in list order.
     */
    private List<String> selectedIds;

    /**
     * Formats the footer total with exactly two decimals, e.g. 12.5 + 3 gives "15.50".
     */
    DecimalFormat amountFormat = new DecimalFormat("0.00");

    // 页码、每页显示记录数
    private int pageNum = 1;
    /**
     * Rows requested per page and sent with each request.
     */
    private int pageSize = 10;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("");
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Date range sent with every bill request, in yyyy-MM-dd form; each type dropdown choice
     * rewrites it before reloading.
     */
    private String startDate, endDate;

    /**
     * Rows shown so far across all loaded pages; positions here are the keys of the adapter's
     * check map.
     */
    private ArrayList<BillsDetailQueryInfo.DataBean> bills;

    /**
     * Count of checked rows, set by toggleSelectAll and submitSelected; only those methods write
     * it.
     */
    private int checkedCount = 0;

    private String tag = "UncommittedBillsActivity";
    /**
     * Dropdown that is currently expanded, or null; the mask fade-out listener resets all filters
     * only when this is null.
     */
    private DropdownListView openDropdown;
    private List<DropdownItem> typeItems = new ArrayList<>();
    private List<DropdownItem> languageItems = new ArrayList<>();
    /**
     * Value sent as the state parameter; it also decides footer visibility and is passed to the
     * adapter with the data.
     */
    private String selectedState = "0";
    /**
     * Tell the shared picker callback whether the current pick is a department or a category;
     * exactly one is set to true before each picker opens.
     */
    private boolean pickingDepartment = false, pickingCategory = false;
    /**
     * Holds the picked department name first and is then replaced by the matching department code;
     * it is cleared on each commit tap and checked by validateSelection.
     */
    private String departmentCode = "";
    /**
     * Same two-step use as departmentCode: first the picked category name, then the category code
     * of the matching entry.
     */
    private String categoryCode = "";
    /**
     * Note text delivered by the dialog callback; null is stored as empty.
     */
    private String remark = "";
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fp_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registers the activity with the application so it can be tracked together with the
        // others.
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        departmentNames = new ArrayList<>();
        reimbursementNames = new ArrayList<>();

        dropdownInAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        dropdownOutAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        maskOutAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_mask_out);

        // 这里设置默认查询范围为近半年
        endDate = dateFormat.format(new Date());
        startDate = getDateMonthsAgo(new Date(), 6);

        bills = new ArrayList<>();
        listView.setWaterDropListViewListener(this);
        // Load-more starts enabled; loadBills turns it off once a short or empty page arrives, and
        // reload turns it back on.
        listView.setPullLoadEnable(true);
        adapter = new WalletFpAdapter(this, this);
        listView.setAdapter(adapter);
        // Rows enter with the shared layout animation when the adapter fills the list.
        listView.setLayoutAnimation(LayoutAnimUtil.getLayoutAnimation());

        initFilters();
        reload();
    }

    /**
     * Moves the date back by whole months with Calendar, which keeps the day of month where
     * possible and clamps it otherwise, e.g. day 31 going back into a 30-day month becomes day 30;
     * the result uses yyyy-MM-dd.
     */
    public static String getDateMonthsAgo(Date date, int months) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -months);
        String dateMonthAgo = sdf.format(cal.getTime());
        return dateMonthAgo;
    }

    // 构造类型选择下拉框
    void initFilters() {

        resetFilters();

        typeItems.add(new DropdownItem("一个月内的票据", 1, "一个月内的票据"));
        typeItems.add(new DropdownItem("半年内的票据", 0, "半年内的票据"));
        // The current year decides how many extra type entries are added: each threshold year
        // reached adds one more, so a later year adds all three.
        int year = Integer.parseInt(yearFormat.format(new Date()));
        if (year >= 2018) {
            typeItems.add(new DropdownItem("", 5, ""));
        }
        if (year >= 2019) {
            typeItems.add(new DropdownItem("", 6, ""));
        }
        if (year >= 2020) {
            typeItems.add(new DropdownItem("", 7, ""));
        }
        typeItems.add(new DropdownItem("", 2, ""));
        typeItems.add(new DropdownItem("", 3, ""));
        typeItems.add(new DropdownItem("", 4, ""));
        // Binds the items to the list, its button and this activity as listener, starting at index
        // 0.
        dropdownType.bind(typeItems, chooseType, this, 0);

        languageItems.add(new DropdownItem("", 0, ""));
        languageItems.add(new DropdownItem("", 1, ""));
        languageItems.add(new DropdownItem("", 2, ""));
        dropdownLanguage.bind(languageItems, chooseLanguage, this, 0);

        // 遮罩淡出结束后，若没有展开的下拉框则全部收起
        maskOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // onDropdownClosed leaves the lists visible and only animates them out, so hiding
                // them here once the mask has faded finishes the close; a dropdown opened
                // meanwhile keeps this from hiding it.
                if (openDropdown == null) {
                    resetFilters();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDropdownOpened(DropdownListView dropdown) {
        if (openDropdown != null) {
            openDropdown.clearAnimation();
            openDropdown.startAnimation(dropdownOutAnim);
            openDropdown.setVisibility(View.GONE);
            openDropdown.button.setChecked(false);
        }
        openDropdown = dropdown;
        mask.clearAnimation();
        mask.setVisibility(View.VISIBLE);
        openDropdown.clearAnimation();
        openDropdown.startAnimation(dropdownInAnim);
        openDropdown.setVisibility(View.VISIBLE);
        openDropdown.button.setChecked(true);
    }

    @Override
    public void onDropdownClosed() {
        // Animates the open dropdown and the mask out; the views are hidden later by the mask
        // animation listener, and openDropdown is cleared so that listener can act.
        if (openDropdown != null) {
            openDropdown.clearAnimation();
            openDropdown.startAnimation(dropdownOutAnim);
            openDropdown.button.setChecked(false);
            mask.clearAnimation();
            mask.startAnimation(maskOutAnim);
        }
        openDropdown = null;
    }

    @Override
    public void onDropdownItemSelected(DropdownListView dropdown) {
        if (dropdown == dropdownType) {
            if (chooseType.getText().equals("")) {
                // Six-month range ending today, the same as the initial default.
                endDate = dateFormat.format(new Date());
                startDate = getDateMonthsAgo(new Date(), 6);
            } else if (chooseType.getText().equals("")) {
                endDate = dateFormat.format(new Date());
                // One-month range ending today.
                startDate = getDateMonthsAgo(new Date(), 1);
            } else if (chooseType.getText().equals("")) {
                startDate = "";
                endDate = "";
            } else if (chooseType.getText().equals("")) {
                startDate = "";
                endDate = "";
            } else if (chooseType.getText().equals("")) {
                startDate = "";
                endDate = "";
            } else if (chooseType.getText().equals("")) {
                startDate = "";
                endDate = "";
            } else if (chooseType.getText().equals("")) {
                startDate = "";
                endDate = "";
            } else if (chooseType.getText().equals("")) {
                startDate = "";
                endDate = "";
            }
        } else if (dropdown == dropdownLanguage) {
            if (chooseLanguage.getText().equals("")) {
                // selectedState is sent as the state parameter and is also compared in updateTotal
                // and loadBills to decide whether the footer shows.
                selectedState = "0";
            } else if (chooseLanguage.getText().equals("")) {
                selectedState = "5";
            } else if (chooseLanguage.getText().equals("")) {
                selectedState = "1";
            }
        }
        reload();
    }

    void resetFilters() {

        chooseType.setChecked(false);
        chooseLanguage.setChecked(false);
        dropdownType.setVisibility(View.GONE);
        dropdownLanguage.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);
        dropdownType.clearAnimation();
        dropdownLanguage.clearAnimation();
        mask.clearAnimation();
    }

    // 去全选
    public void uncheckAll() {
        if (checkboxAll.isChecked()) {
            checkboxAll.setChecked(false);
        }
    }

    // 全选
    public void checkAll() {
        if (!checkboxAll.isChecked()) {
            checkboxAll.setChecked(true);
        }
    }

    // 更新总金额
    public void updateTotal() {
        double totalMny = 0.00;
        if (checkboxAll.isChecked()) {
            for (int i = 0; i < bills.size(); i++) {
                if (WalletFpAdapter.getCheckedMap().get(i)) {
                    totalMny = totalMny + bills.get(i).getKphjje();
                }
            }
        } else {
            for (int i = 0; i < bills.size(); i++) {
                if (WalletFpAdapter.getCheckedMap().get(i)) {
                    totalMny = totalMny + bills.get(i).getKphjje();
                }
            }
        }
        tvHj.setText(amountFormat.format(totalMny));
        // When the formatted text differs from "0", the footer is shown only while selectedState
        // is "0" and otherwise left as it is; when it equals "0" the footer is hidden.
        if (!tvHj.getText().toString().equals("0")) {
            if (this.selectedState.equals("0")) {
                uncommittedLine.setVisibility(View.VISIBLE);
            }
        } else {
            uncommittedLine.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of bills for the current range, state, page size and page number; results
     * are appended to bills, so reload must clear the list first, and load-more relies on the
     * append.
     */
    public void loadBills() {
        loadingDialog.show();
        final CommonParams cp = new CommonParams("", true);
        cp.setAppId("");
        cp.params.put("", startDate);
        cp.params.put("", endDate);
        cp.params.put("token", UserPrefs2.getInstance(this).getToken());
        cp.params.put("role", "2");
        cp.params.put("state", selectedState);
        cp.params.put("", "" + pageSize);
        cp.params.put("pagenum", "" + pageNum);
        cp.params.put("method", cp.getAppId());

        // The signature is computed from the same values put into the parameters, so any parameter
        // change must be mirrored in this call.
        String sign = ApiSignUtils.signInvoiceKprqzRequest(startDate, endDate, cp.getAppId(), cp.getSecret(), "2", selectedState, cp.getTimestamp(), "" + pageSize, cp.getVersion(), "" + pageNum, UserPrefs2.getInstance(this).getToken());
        cp.params.put("sign", sign);


        // BaseTask runs the request and calls back onSuccess with the parsed list or onFail.
        BaseTask<List<BillsDetailQueryInfo.DataBean>> ht = new BaseTask<>(this, HttpUtil.getmInstance(this).queryBillsDetail(cp.params));

        ht.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                List<BillsDetailQueryInfo.DataBean> billsList = (List<BillsDetailQueryInfo.DataBean>) data;
                handleBills(billsList);
            }
            public void handleBills(List<BillsDetailQueryInfo.DataBean> billsList) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                listView.setVisibility(View.VISIBLE);
                // An empty page on the first load shows the no-content view and hides the footer;
                // on load-more it only stops further paging, keeping the rows already shown.
                if (billsList.size() == 0) {
                    if (!isLoadingMore) {
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_no_content);
                        uncommittedLine.setVisibility(View.GONE);
                        tvNoContent.setText("");
                    }
                    listView.setPullLoadEnable(false);
                } else {
                    relNoContent.setVisibility(View.GONE);
                    int size = billsList.size();
                    Log.e("返回的list大小：", "" + size);
                    // A page shorter than 10 rows is taken as the last page, so paging is turned
                    // off and the load-more indicator stopped.
                    if (size < 10) {
                        listView.setPullLoadEnable(false);
                        listView.stopLoadMore();
                    }
                    if (selectedState.equals("1")) {
                        uncommittedLine.setVisibility(View.GONE);
                    } else if (selectedState.equals("5")) {
                        uncommittedLine.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < size; i++) {
                        bills.add(billsList.get(i));
                    }
                    // The adapter receives the whole accumulated list, not just the new page.
                    adapter.setData(bills, selectedState);
                    // 如果是下拉刷新（非上刷）的情况，重置一下全选和总金额
                    if (!isLoadingMore) {
                        checkboxAll.setChecked(false);
                        tvHj.setText("");
                    }
                    // Recomputes the check map for every row from the select-all box, then the
                    // total, so rows added by load-more get a map entry.
                    toggleSelectAll();
                }
            }

            @Override
            public void onFail() {
                // On failure the list is hidden and the no-content area shows the retry image,
                // which the rel_no_content tap handler uses to retry.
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

    // 点击“开票”按钮，提交申请，通知后台生成电子发票
    public void submitApply(String selectedIds) {
        loadingDialog.show();
        final CommonParams cp = new CommonParams();
        cp.setAppId("com.shuige.billing.apply");

        String sign = ApiSignUtils.signBillIdListTokenRequest(selectedIds, cp.getAppId(), cp.getSecret(), cp.getTimestamp(), cp.getVersion(),
                UserPrefs2.getInstance(this).getToken());

        Call<BaseResponse> req = HttpUtil.getmInstance(mcontext).applyBilling(cp.getAppId(),
                cp.getVersion(), cp.getTimestamp(), cp.getSecret(), cp.getOpenId(), UserPrefs2.getInstance(this).getToken(), selectedIds, sign);
        req.enqueue(new retrofit2.Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                // hasError already showed a message for a null body, so nothing more is done in
                // that case.
                if (!hasError(response)) {
                    if ("0".equals(response.body().getCode())) {
                        showToast("");
                        uncheckAll();
                        reload();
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
     * Treats only a missing body as an error, showing a message and returning true; a present body
     * is logged by its message and passes.
     */
    private boolean hasError(Response<BaseResponse> resp) {
        if (resp.body() == null) {
            showToast("");
            return true;
        } else {
            if (resp.body().getMsg() != null) {
                Log.e("TAG:msg", resp.body().getMsg());
            }
            return false;
        }
    }

    /**
     * Resets to a fresh first-page load: hides the footer, clears the total, re-enables paging,
     * clears stored rows and the adapter, then requests page 1.
     */
    private void reload() {
        uncommittedLine.setVisibility(View.GONE);
        tvHj.setText("");
        listView.setPullLoadEnable(true);
        isLoadingMore = false;
        emptyMessage = "暂无发票信息";
        bills.clear();
        adapter.clearData();
        pageNum = 1;
        loadBills();
    }

    @OnClick({R.id.layout_return, R.id.mask, R.id.rel_no_content, R.id.checkbox_all, R.id.btn_commit1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.rel_no_content:
                // The retry runs only when the no-content text matches this value, so its guard
                // depends on the text the failure handlers set.
                if (tvNoContent.getText().toString().equals("")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    loadingAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    loadingAnimation.start();
                    // The Timer fires on a background thread, so the reload is sent to uiHandler
                    // as message 5 to run on the main thread after 2000 ms while the refresh
                    // animation plays.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 需要做的事:发送消息
                            uiHandler.sendEmptyMessage(5);
                        }
                    }, 2000);

                }
                break;
            case R.id.mask:
                onDropdownClosed();
                break;
            case R.id.checkbox_all:
                // The checkbox has already toggled when this click arrives, so toggleSelectAll
                // reads the new state.
                toggleSelectAll();
                break;
            case R.id.btn_commit1:
                // A non-blank total means a selection exists, since reload blanks it; codes are
                // cleared so the new dialog starts without a stale department or category.
                if (tvHj.getText().toString().trim().length() > 0) {
                    departmentCode = "";
                    categoryCode = "";
                    loadCategories();
                } else {
                    showToast("请先选择发票");
                }
                break;
        }
    }

    /**
     * Fetches departments with their reimbursement categories for the current token; a non-null
     * result replaces branchList and departmentNames and opens the dialog, and a failure does
     * nothing.
     */
    public void loadCategories() {
        final CommonParams cp = new CommonParams();
        cp.setAppId("com.shuige.billing.getAccReimbursementCategoryByToken");
        cp.params.put("method", cp.getAppId());
        cp.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signMethodTokenRequest(cp.getAppId(), cp.getSecret(), cp.getTimestamp(), cp.getVersion(),
                UserPrefs2.getInstance(this).getToken());
        cp.params.put("sign", sign);

        BaseTask<List<BranchBean>> ht = new BaseTask<>(this, HttpUtil.getmInstance(this).getAccReimbursementCategory(cp.params));

        ht.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                List<BranchBean> branches = (List<BranchBean>) data;
                handleBranches(branches);
            }
            public void handleBranches(List<BranchBean> branches) {
                if (branches != null) {
                    branchList = branches;
                    departmentNames = new ArrayList<String>();
                    for (BranchBean branch : branches) {
                        // 先收集部门名称
                        departmentNames.add(branch.getDepartmentName());
                    }
                    initPopup();
                }
            }
            @Override
            public void onFail() {

            }
        });
    }

    // 部门、发票类别选择器
    private void showOptionsPicker(List<String> options, String title) {
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (pickingDepartment) {
                    filterPopup.setBranchText(departmentNames.get(options1));
                    // The name is stored first and then swapped for the code of the branch with
                    // that name, while reimbursementNames is rebuilt from that branch; if no
                    // branch matches, the name stays.
                    departmentCode = departmentNames.get(options1);
                    // 获取到部门名称后，马上获取对应部门的发票类别
                    if (branchList != null) {
                        for (BranchBean branch : branchList) {
                            if (branch.getDepartmentName() != null && branch.getDepartmentName().equals(departmentCode)) {
                                departmentCode = branch.getDepartmentCode();
                                reimbursementNames = new ArrayList<String>();
                                for (BranchBean.AccReListBean accReListBean : branch.getAccReList()) {
                                    reimbursementNames.add(accReListBean.getReimbursementName());
                                }
                            }
                        }
                    }
                } else if (pickingCategory) {
                    // 获取到发票类别后，马上获取对应部门的编码以及发票类别编码，给后台用
                    filterPopup.setInvoiceTypeText(reimbursementNames.get(options1));
                    // Same two steps for a category: the name, then the category code of the entry
                    // with that name under the branch whose code equals departmentCode.
                    categoryCode = reimbursementNames.get(options1);
                    if (branchList != null) {
                        for (BranchBean branch : branchList) {
                            if (branch.getDepartmentCode() != null && branch.getDepartmentCode().equals(departmentCode)) {
                                departmentCode = branch.getDepartmentCode();
                                for (BranchBean.AccReListBean accReListBean : branch.getAccReList()) {
                                    if (accReListBean.getReimbursementName().equals(categoryCode)) {
                                        categoryCode = accReListBean.getReimbursementCategory();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        final TextView tv = (TextView) v.findViewById(R.id.tv_title);

                        tv.setText(title);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current selection to the select listener
                                // before the picker is dismissed; cancel dismisses without it.
                                optionsPicker.returnData();
                                optionsPicker.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionsPicker.dismiss();
                            }
                        });
                    }
                })
                .d(options.size() / 2)
                .b(true)
                .a(true)
                .build();

        // The picker is rebuilt and filled with the given names on every call, so the names shown
        // are those current when the picker opens.
        optionsPicker.setPicker(options);
        optionsPicker.show();
    }

    /**
     * Requires a category, then a department, showing a message for the first one missing; the
     * category is checked first.
     */
    public boolean validateSelection() {
        if ("".equals(categoryCode)) {
            showToast("请选择发票类别");
            return false;
        } else if ("".equals(departmentCode)) {
            showToast("");
            return false;
        }
        return true;
    }

    /**
     * Creates a new dialog wired to the pickers and the submit step; choosing a category is
     * refused until a department code is set, because reimbursementNames is filled only by a
     * department pick.
     */
    private void initPopup() {
        filterPopup = new InvoiceDialog(this, getLayoutInflater());
        filterPopup.setInvoiceTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(departmentCode)) {
                    showToast("");
                } else {
                    pickingCategory = true;
                    pickingDepartment = false;
                    showOptionsPicker(reimbursementNames, "");
                }
            }
        });
        filterPopup.setBranchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickingCategory = false;
                pickingDepartment = true;
                showOptionsPicker(departmentNames, "");
            }
        });
        filterPopup.setCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BranchBean branchBean : branchList) {

                }
                // Submitting and closing happen only when validateSelection passes; otherwise the
                // dialog stays open.
                if (validateSelection()) {
                    submitSelected();
                    filterPopup.dismiss();
                }
            }
        });
        filterPopup.setCallback(new InvoiceDialog.InvoiceCallback() {
            @Override
            public void onSubmit(String remark) {
                WalletFpAct.this.remark = remark;
                if (WalletFpAct.this.remark == null) {
                    WalletFpAct.this.remark = "";
                }
            }
        });
        filterPopup.show();
    }


    /**
     * Collects the ids of the rows checked in the adapter's map and submits them; with none
     * checked, nothing is sent.
     */
    private void submitSelected() {
        selectedIds = new ArrayList<>();
        checkedCount = bills.size();
        // With select-all set the count starts at the row total and drops for each unchecked row;
        // otherwise it counts up from zero; both branches add the same ids.
        if (checkboxAll.isChecked()) {
            for (int i = 0; i < bills.size(); i++) {
            if (!WalletFpAdapter.getCheckedMap().get(i)) {//不选中的失效
                checkedCount--;
            } else {
                selectedIds.add(bills.get(i).getId() + "");
            }
        }
        } else { // 非全选状态
            checkedCount = 0;
            for (int i = 0; i < bills.size(); i++) {
                if (WalletFpAdapter.getCheckedMap().get(i)) {//选中的有效
                    checkedCount++;
                    selectedIds.add(bills.get(i).getId() + "");
                }
            }
        }
        // Joins the ids with commas and drops the trailing one, e.g. 11, 12, 13 give "11,12,13,",
        // then "11,12,13"; a single id is sent as is.
        if (selectedIds.size() > 1) {
            String selectedIdsString = "";
            Iterator<String> iter = selectedIds.iterator();
            while (iter.hasNext()) {
                selectedIdsString = selectedIdsString + iter.next() + ",";
            }
            selectedIdsString = selectedIdsString.substring(0, selectedIdsString.length() - 1);
            submitApply(selectedIdsString);
        } else if (selectedIds.size() == 1) {
            submitApply(selectedIds.get(0));
        }
    }


    /**
     * Writes the check map from the select-all box: when checked, only rows whose getFplxzt is "0"
     * are set to true, and when unchecked every row is set to false; the list is redrawn and the
     * total recomputed.
     */
    private void toggleSelectAll() {
        if (checkboxAll.isChecked()) {
            for (int i = 0; i < bills.size(); i++) {
                if ("0".equals(bills.get(i).getFplxzt())) {
                    WalletFpAdapter.getCheckedMap().put(i, true);
                }
            }
            // The count is set to the row total even when some rows were not checkable.
            checkedCount = bills.size();
            notifyAdapter();
        } else if (!checkboxAll.isChecked()) {
            for (int i = 0; i < bills.size(); i++) {
                    WalletFpAdapter.getCheckedMap().put(i, false);
            }
            checkedCount = 0;
            notifyAdapter();
        }
        updateTotal();
    }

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
        reload();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    uiHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Load-more keeps the current rows and suppresses the empty view, then asks for the next
        // page; the indicator stops through message 2 after 2000 ms.
        isLoadingMore = true;
        emptyMessage = "";
        pageNum++;
        loadBills();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    uiHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg2) {
            super.handleMessage(msg2);
            switch (msg2.what) {
                case 1:
                    listView.stopRefresh();
                    break;
                case 2:
                    listView.stopLoadMore();
                    break;
                case 5:
                    reload();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handlers to the inflated layout; the methods
        // above read those fields.
        ButterKnife.bind(this);
    }

}
