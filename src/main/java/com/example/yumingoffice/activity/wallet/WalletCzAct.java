/*
 * Shows a paged list of bills fetched from the server, filtered by an issue-date range and by a
 * family member, each chosen from a dropdown. init sets a six-month range and calls
 * loadFamilyList, whose callback records the user id and calls populateFilters; that method builds
 * both dropdowns and then calls reloadBills. reloadBills clears the list and the page counter
 * before loadBills sends limit, offset, date range and order, while onLoadMore advances the page
 * and appends. Dropdown picks, pull-to-refresh and the retry tap all end in reloadBills.
 * startDate, endDate, selectedFamilyId and pageIndex together form the shared query state.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.wallet.FamilyInfo;
import com.example.yumingoffice.baen.wallet.WalletListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.LayoutAnimUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.wallet.DropdownButton;
import com.example.yumingoffice.view.wallet.DropdownItem;
import com.example.yumingoffice.view.wallet.DropdownListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

/**
 * Listens to both dropdowns and to the list's pull-to-refresh and load-more gestures, so every
 * filter and paging event comes back to this activity.
 */
public class WalletCzAct extends BaseActivity implements DropdownListView.DropdownListener, WaterDropListView.IWaterDropListViewListener{
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.chooseType)
    DropdownButton chooseType;
    @BindView(R.id.chooseLanguage)
    DropdownButton chooseLanguage;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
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
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.dropdownType)
    DropdownListView dropdownType;
    @BindView(R.id.dropdownLanguage)
    DropdownListView dropdownLanguage;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    @BindView(R.id.uncommitted_line)
    RelativeLayout uncommittedLine;

    /**
     * Receives the whole accumulated billList, not just the latest page, each time a nonempty page
     * arrives.
     */
    private WalletListAdapter billAdapter;
    Dialog loadingDialog;
    /**
     * Holds every page loaded since the last reloadBills: it is cleared there and appended to in
     * onBillsLoaded.
     */
    private ArrayList<WalletListInfo.ElementsBean> billList;
    /**
     * True from onLoadMore until the next reloadBills. While it is set, an empty page keeps the
     * rows already shown instead of swapping in the no-content panel.
     */
    private boolean isLoadingMore = false;
    public static WalletCzAct activity;
    /**
     * Sent as the offset parameter. reloadBills resets it to 1 and onLoadMore adds one per call.
     */
    private int pageIndex = 1;
    /**
     * Sent as limit. A page shorter than this ends paging: for example, 7 rows with a size of 10
     * turns pull-to-load off.
     */
    private int pageSize = 10;

    /**
     * Both dates are yyyy-MM-dd strings, sent as issueDateFrom and issueDateTo.
     */
    private String startDate;
    private String endDate;
    private String emptyHint;
    /**
     * Used for endDate in init and onDropdownItemSelected, with the same pattern
     * formatDateMonthsBefore uses for startDate.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    Animation dropdownInAnim, dropdownOutAnim, maskOutAnim;
    /**
     * The dropdown currently open, or null when none is. The mask animation listener hides
     * everything only if this is still null when the fade ends.
     */
    private DropdownListView selectedDropdown;
    /**
     * Taken from imgRefresh's background on each retry tap, and cast to AnimationDrawable there.
     */
    private AnimationDrawable imgRefreshAnim;
    private String logTag = "UncommittedBillsActivity";
    private List<DropdownItem> typeItems = new ArrayList<>();
    private List<DropdownItem> familyItems = new ArrayList<>();
    public static int tabIndex = 0;
    private String currentFilter = "0";
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * Family member id sent with each bill request. It starts empty, populateFilters sets it to
     * the first family entry's id, and a family pick replaces it.
     */
    private String selectedFamilyId = "";
    /**
     * Set to the familyUserId of the family entry whose familyUserIdCard equals
     * BaseApplication.userName; if several entries match, the last one wins.
     */
    private String selectedUserId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.wallet_cz_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("医疗收费票据");
        dropdownInAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        dropdownOutAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        maskOutAnim = AnimationUtils.loadAnimation(this, R.anim.dropdown_mask_out);
        // Default range is the last six months up to today, matching the "半年内的票据" entry (id 0) of
        // the type dropdown.
        endDate = dateFormat.format(new Date());
        startDate = formatDateMonthsBefore(new Date(), 6);
        billList = new ArrayList<>();
        listView.setWaterDropListViewListener(this);
        listView.setPullLoadEnable(true);
        billAdapter = new WalletListAdapter(this);
        listView.setAdapter(billAdapter);
        listView.setLayoutAnimation(LayoutAnimUtil.getLayoutAnimation());
        loadFamilyList();
    }

    /**
     * Steps the calendar back by whole months and formats the result as yyyy-MM-dd. Calendar
     * clamps the day of month, so the 31st stepped back into a 30-day month lands on the 30th. A
     * negative count moves the date forward.
     */
    public static String formatDateMonthsBefore(Date date1, int months) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.MONTH, -months);
        return dateFormat.format(calendar.getTime());
    }

    //加载家人列表
    public void loadFamilyList(){
        loadingDialog.show();
        BaseTask<FamilyInfo> finish = new BaseTask<>(this, HttpUtil.getmInstance2(activity).getFamilyUserInfo(UserPrefs2.getInstance(this).getLoginName()));
        finish.handleResponse(new BaseTask.ResponseListener<FamilyInfo>() {
            @Override
            public void onSuccess(FamilyInfo response) {
                onFamilyLoaded(response);
            }

            // Builds the filters from the response when it has at least one element, and from null
            // otherwise, so that a missing or empty list falls back to the single 我 entry.
            public void onFamilyLoaded(FamilyInfo response) {
                if (response != null) {
                    if (response.elements != null) {
                        if (response.elements.size() > 0) {
                            for (int i = 0; i < response.elements.size(); i++) {
                                // The user-id match is skipped entirely when
                                // BaseApplication.userName is null.
                                if(BaseApplication.userName!=null){
                                    if (response.elements.get(i).familyUserIdCard.equals(BaseApplication.userName)) {
                                        selectedUserId = response.elements.get(i).familyUserId;
                                    }
                                }
                            }
                            populateFilters(response);
                        } else {
                            populateFilters(null);
                        }
                    } else {
                        populateFilters(null);
                    }
                }
            }

            @Override
            public void onFail() {
                // After a failed family request, the default filters are still built and bills
                // still load for 我, unless the activity is finishing.
                if (!isFinishing()) {
                    populateFilters(null);
                }
            }
        });
    }


    /**
     * initial filters
     */
    void populateFilters(FamilyInfo response) {
        typeItems = new ArrayList<>();
        familyItems = new ArrayList<>();
        hideDropdowns();
        uncommittedLine.setVisibility(View.GONE);
        typeItems.add(new DropdownItem("一个月内的票据", 1, "一个月内的票据"));
        typeItems.add(new DropdownItem("半年内的票据", 0, "半年内的票据"));
        // The current year is read by formatting today with yyyy and parsing the result back to an
        // int.
        int year = Integer.parseInt(yearFormat.format(new Date()));
        if(year>=2020){
            typeItems.add(new DropdownItem("2020年的票据", 7, "2020年的票据"));
        }
        if(year>=2019){
            typeItems.add(new DropdownItem("2019年的票据", 6, "2019年的票据"));
        }
        if(year>=2018){
            typeItems.add(new DropdownItem("2018年的票据", 5, "2018年的票据"));
        }
        // The third argument differs from the text here; the button shows the text.
        typeItems.add(new DropdownItem("2017年的票据", 2, "2019年的票据"));
        typeItems.add(new DropdownItem("2016年的票据", 3, "2018年的票据"));
        typeItems.add(new DropdownItem("2015年的票据", 4, "2017年的票据"));
        // Id 0 preselects "半年内的票据", the range set up in init.
        dropdownType.bind(typeItems, chooseType, this, 0);
        // With family data, each member becomes an item whose id is its list position and whose
        // value is familyUserId. Without it, one 我 item is added instead.
        if (response != null) {
            if (response.elements != null) {
                for (int j = 0; j < response.elements.size(); j++) {
                    familyItems.add(new DropdownItem(response.elements.get(j).familyUserName, j, response.elements.get(j).familyUserName, response.elements.get(j).familyUserId));
                    selectedFamilyId = response.elements.get(0).familyUserId;//默认选中列表中的第一个
                }
            }
        } else {
            familyItems.add(new DropdownItem("我", 0, "我"));
        }
        // Passing 0 preselects the item with id 0, which for the family list is its first entry.
        dropdownLanguage.bind(familyItems, chooseLanguage, this, 0);

        // Set again on each call. When the mask fade ends, the listener hides both lists and the
        // mask only if no dropdown was opened during the fade.
        maskOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (selectedDropdown == null) {
                    hideDropdowns();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        reloadBills();
    }


    @Override
    public void onDropdownOpened(DropdownListView dropdown) {
        if (selectedDropdown != null) {
            selectedDropdown.clearAnimation();
            selectedDropdown.startAnimation(dropdownOutAnim);
            selectedDropdown.setVisibility(View.GONE);
            selectedDropdown.button.setChecked(false);
        }

        selectedDropdown = dropdown;
        mask.clearAnimation();
        mask.setVisibility(View.VISIBLE);
        selectedDropdown.clearAnimation();
        selectedDropdown.startAnimation(dropdownInAnim);
        selectedDropdown.setVisibility(View.VISIBLE);
        selectedDropdown.button.setChecked(true);
    }

    @Override
    public void onDropdownClosed() {
        if (selectedDropdown != null) {
            selectedDropdown.clearAnimation();
            selectedDropdown.startAnimation(dropdownOutAnim);
            selectedDropdown.button.setChecked(false);
            mask.clearAnimation();
            mask.startAnimation(maskOutAnim);

        }
        selectedDropdown = null;


    }

    @Override
    public void onDropdownItemSelected(DropdownListView dropdownListView) {
        if (dropdownListView == dropdownType) {
            if (chooseType.getText().equals("半年内的票据")) {
                endDate = dateFormat.format(new Date());
                startDate = formatDateMonthsBefore(new Date(), 6);
            } else if (chooseType.getText().equals("一个月内的票据")) {
                endDate = dateFormat.format(new Date());
                startDate = formatDateMonthsBefore(new Date(), 1);
            } else if (chooseType.getText().equals("2015年的票据")) {
                startDate = "2015-01-01";
                endDate = "2015-12-31";
            } else if (chooseType.getText().equals("2016年的票据")) {
                startDate = "2016-01-01";
                endDate = "2016-12-31";
            } else if (chooseType.getText().equals("2017年的票据")) {
                startDate = "2017-01-01";
                endDate = "2017-12-31";
            } else if (chooseType.getText().equals("2018年的票据")) {
                startDate = "2018-01-01";
                endDate = "2018-12-31";
            } else if (chooseType.getText().equals("2019年的票据")) {
                startDate = "2019-01-01";
                endDate = "2019-12-31";
            } else if (chooseType.getText().equals("2020年的票据")) {
                startDate = "2020-01-01";
                endDate = "2020-12-31";
            }
            reloadBills();
        } else if (dropdownListView == dropdownLanguage) {
            for (int i = 0; i < familyItems.size(); i++) {
                if (chooseLanguage.getText().equals(familyItems.get(i).label)) {
                    selectedFamilyId = familyItems.get(i).value;
                }
            }
            reloadBills();
        }
    }

    /**
     * Hides and unchecks both dropdowns and the mask at once, with no animation, and cancels any
     * animation still running on them.
     */
    void hideDropdowns() {
        chooseType.setChecked(false);
        chooseLanguage.setChecked(false);
        dropdownType.setVisibility(View.GONE);
        dropdownLanguage.setVisibility(View.GONE);
        mask.setVisibility(View.GONE);
        dropdownType.clearAnimation();
        dropdownLanguage.clearAnimation();
        mask.clearAnimation();
    }

    /**
     * Requests one page for the current range and family member, sorted by the -issueDate key.
     * onBillsLoaded appends to billList instead of replacing it, so a fresh query must go through
     * reloadBills.
     */
    public void loadBills() {
        Map queryParams = new HashMap();
        queryParams.put("limit", pageSize + "");
        queryParams.put("offset", pageIndex + "");//页码
        queryParams.put("issueDateFrom", startDate);
        queryParams.put("issueDateTo", endDate);
        queryParams.put("order", "-issueDate");
        BaseTask<WalletListInfo> finish = new BaseTask<>(this,HttpUtil.getmInstance2(activity).getBillList(UserPrefs2.getInstance(this).getLoginName(), selectedFamilyId, queryParams));
        finish.handleResponse(new BaseTask.ResponseListener<WalletListInfo>() {
            @Override
            public void onSuccess(WalletListInfo response) {
                onBillsLoaded(response);
            }

            // Dismisses the dialog in every case. An empty or missing page shows the no-content
            // panel only on a fresh load; during load-more the rows stay and only further paging
            // is turned off.
            public void onBillsLoaded(WalletListInfo response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                listView.setVisibility(View.VISIBLE);
                if (response.elements != null) {
                    if(response.elements.size()==0){
                        if (!isLoadingMore) {
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_no_content);
                            uncommittedLine.setVisibility(View.GONE);
                            tvNoContent.setText("暂无内容");
                        }
                        listView.setPullLoadEnable(false);
                    }else {
                        relNoContent.setVisibility(View.GONE);
                        int len = response.elements.size();
                        Log.e("返回的list大小：",""+len);
                        // A nonempty page shorter than pageSize is taken as the last one: for
                        // example, 4 rows at a size of 10 stops the footer and turns paging off.
                        if (len < pageSize) {
                            listView.setPullLoadEnable(false);
                            listView.stopLoadMore();
                        }
                        for (int i = 0; i < len; i++) {
                            billList.add(response.elements.get(i));
                        }
                        billAdapter.setData(billList, currentFilter);
                    }
                }else{
                    if (!isLoadingMore) {
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_no_content);
                        uncommittedLine.setVisibility(View.GONE);
                        tvNoContent.setText("暂无内容");
                    }
                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFail() {
                // Hides the list and shows the retry text, which is the exact string onClick
                // checks before it retries.
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    if (listView != null) {
                        listView.setVisibility(View.GONE);
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                        tvNoContent.setText("加载失败，点击屏幕重试");
                    }
                }
            }
        });

    }

    /**
     * Resets the paging state before the request: clears the data, sets pageIndex back to 1,
     * re-enables load-more and clears isLoadingMore, so that an empty result shows the no-content
     * panel.
     */
    private void reloadBills() {
        tvHj.setText("");
        listView.setPullLoadEnable(true);
        isLoadingMore = false;
        emptyHint = "暂无发票信息";
        billList.clear();
        billAdapter.clearData();
        pageIndex = 1;
        loadBills();
    }

    /**
     * A mask tap closes the open dropdown. A tap on the no-content panel retries only while it
     * shows the failure text, swapping the icon for the refresh animation and reloading after 2
     * seconds.
     */
    @OnClick({R.id.layout_return, R.id.mask, R.id.rel_no_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.mask:
                onDropdownClosed();
                break;
            case R.id.rel_no_content:
                if (tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")) {//点击加载失败的页面刷新
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    imgRefreshAnim = (AnimationDrawable) imgRefresh.getBackground();
                    imgRefreshAnim.start();
                    // The TimerTask runs on the timer's own thread, so it posts message 5 and
                    // leaves the view work in reloadBills to messageHandler.
                    Timer timer = new Timer();
                    // 2秒后重新加载
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            messageHandler.sendEmptyMessage(5);//定时器方式
                        }
                    }, 2000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles messages posted from timer and executor threads on the handler's own thread: 1 stops
     * the refresh header, 2 stops the load-more footer, and 5 reloads from page 1.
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
                    reloadBills();
                    break;
                default:
                    break;
            }
        }
    };


    //下拉刷新
    @Override
    public void onRefresh() {
        reloadBills();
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

    //上拉加载更多
    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        emptyHint = "没有更多了";
        pageIndex = pageIndex + 1;
        loadBills();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
