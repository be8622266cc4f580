/*
 * Shows a paged list of the user's applications or tasks in two tabs, and the "roadNumb" extra
 * read in init picks which: "0" uses the applying list and "1" the approve list. Each tab keeps
 * its own keyword, date and type conditions in this activity's fields and in static fields on
 * BaseApplication. onResume, onTabSelected, refreshList and onLoadMore all test those conditions
 * and route to loadApplyList when none are set, and otherwise to loadApplyingList or
 * loadApproveList by searchMode. Every request ends in showApplyList, which appends rows to
 * applyList and hands them to the adapter, or in the load-failed placeholder. Search and filter
 * screens are started for results 0, 1 and 2, and onActivityResult records the mode and fills the
 * condition bar. The reload that follows happens in onResume, and pull gestures are stopped by
 * delayed Handler messages.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.activity.ContractSignDetailActivity;
import com.example.xixincontract.activity.ContractXiduApplyInfoActivity;
import com.example.xixincontract.activity.ContractXiduTaskActivity;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.apply.ApplyLeaveDetailAct;
import com.example.yumingoffice.activity.apply.MyApplyFiltrateAct;
import com.example.yumingoffice.activity.apply.MyApplySearchAct;
import com.example.yumingoffice.activity.apply.MyApproveFiltrateActivity;
import com.example.yumingoffice.activity.makeapply.ApplySealDetailAct;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.xidu.XiduApplyInfoActivity;
import com.example.yumingoffice.activity.xidu.XiduApproveInfoActivity;
import com.example.yumingoffice.adapter.SealApplyAdapter2;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

/**
 * 我的申请 / 我的任务列表页
 * 支持关键字搜索与条件筛选，两个标签页各自保存搜索条件
 */
public class MyApplyActiv extends BaseActivity implements TabLayout.OnTabSelectedListener,
        WaterDropListView.IWaterDropListViewListener {

    /**
     * Holds every row loaded so far for the current tab and conditions. Pages are appended here,
     * and item clicks index into it with position - 1, so it must stay in step with the adapter's
     * rows.
     */
    private ArrayList<SealApplyListInfo.DataBean.ListBean> applyList;
    /**
     * Created in init, and only when roadNumber is non-null, with roadNumber passed in. It is
     * refilled from applyList by showApplyList.
     */
    private SealApplyAdapter2 adapter;
    /**
     * Set once in init from the "roadNumb" extra. "0" selects the applying list, the "我的申请" title
     * and the search and filter buttons, and "1" selects the approve list, the "我的任务" title and
     * the task filter button. Most methods call equals on it directly, so they run only after init
     * has set it.
     */
    private String roadNumber;
    /**
     * Shown before each list request and dismissed by showApplyList, showLoadError or the
     * net-error callback.
     */
    Dialog loadingDialog;
    InputMethodManager inputMethodManager;
    /**
     * Label and count badge views inside each tab's custom view, filled in init and by
     * loadTabCount.
     */
    TextView tvOngoingTab;
    TextView tvFinishedTab;
    TextView tvOngoingCount;
    TextView tvFinishedCount;

    /**
     * The first tab's three fields and the second tab's three below are set from the filter
     * screens' result bundles. They are normalised to "" there and cleared to "" by iv_close.
     */
    private String applyStartTime;//筛选条件：第一个标签页的开始时间
    private String applyEndTime;//筛选条件：第一个标签页的结束时间
    private String applySealType;//筛选条件：第一个标签页的类型
    private String approveStartTime;//筛选条件：第二个标签页的开始时间
    private String approveEndTime;//筛选条件：第二个标签页的结束时间
    private String approveSealType;//筛选条件：第二个标签页的类型
    /**
     * One-based page number sent as "pagenum". onResume, onTabSelected and refreshList reset it to
     * 1, and onLoadMore adds one before requesting.
     */
    private int pageNum = 1;
    /**
     * True after onLoadMore. It makes the search and filter loaders append instead of clearing,
     * and it stops an empty page from showing the empty placeholder. Every fresh load sets it back
     * to false.
     */
    private boolean loadingMore = false;
    public int tabIndex = 0;
    public String keyword = "";
    /**
     * True while the first tab is selected. showApplyList relabels the first tab only while this
     * is true.
     */
    boolean isTabOnSelected = true;
    /**
     * "0" for the first tab and "1" for the second. It is sent as the "tab" request parameter and
     * picks which set of conditions the routing code reads.
     */
    private String tabType="0";//页面标签
    /**
     * onActivityResult sets 1 after the search screen and 2 after either filter screen. Clearing
     * the conditions does not reset it. Where conditions are set but the mode is neither 1 nor 2,
     * the routing branches send no request.
     */
    private int searchMode=0;//0无条件搜索 1关键字搜索 2筛选搜索
    /**
     * The frame animation taken from imgRefresh's background when retry is tapped. showApplyList
     * stops it once data arrives.
     */
    private AnimationDrawable loadingAnim;

    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.img_seach)
    ImageView imgSeach;
    @BindView(R.id.img_sx)
    ImageView imgSx;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_none)
    ImageView imgNone ;
    @BindView(R.id.img_no_content)//没有内容/刷新
            ImageView imgNoContent;
    @BindView(R.id.img_refresh)//刷新
            ImageView imgRefresh;
    @BindView(R.id.listView)
    WaterDropListView listView;

    @BindView(R.id.tab_layou)
    TabLayout tabLayou;


    @BindView(R.id.img_add)//添加
            ImageView imgAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    @BindView(R.id.rv_sx)//筛选结果显示条
            RelativeLayout rvSx;

    @BindView(R.id.tv_sx)//筛选结果显示
            TextView tvSx;
    @BindView(R.id.iv_close)//清除筛选条件
            ImageView ivClose;
    @BindView(R.id.img_sx_approve)//我的任务页面筛选按钮
            ImageView img_sx_approve;
    @BindView(R.id.ly_right)// 我的申请页面筛选/搜索按钮
            LinearLayout lyRight;
    @BindView(R.id.rel_no_content)//没有内容
    RelativeLayout relNoContent ;





    /**
     * Toolbar and placeholder clicks. The search and the two filter screens are started for result
     * with request codes 0, 1 and 2, and onActivityResult tells them apart by those codes.
     */
    @OnClick({R.id.img_back, R.id.img_seach, R.id.img_sx, R.id.img_add, R.id.iv_close, R.id.img_sx_approve
      , R.id.rel_no_content})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                // The static flag is set after finish() so the home page can refresh when shown
                // again. The back key does the same in onKeyDown.
                HomePageFrg.pendingRefresh = true;
                break;
            case R.id.rel_no_content://点击重试
                // A tap only retries when the placeholder shows the load-failed text that
                // showLoadError and the net-error callback set. The "暂无内容" placeholder ignores
                // taps.
                if (tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")){
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    // The cast needs imgRefresh's background to be an AnimationDrawable.
                    loadingAnim = (AnimationDrawable) imgRefresh.getBackground();
                    loadingAnim.start();
                    // The reload is delayed 2000 ms so the spinner is seen. The TimerTask runs on
                    // the timer's own thread, so it only posts message 5, and the Handler, built
                    // on the main thread, calls refreshList there.
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            messageHandler.sendEmptyMessage(5);
                        }
                    }, 2000);
                }
                break;
            case R.id.img_seach://搜索
                Intent intentSearch = new Intent(this, MyApplySearchAct.class);
                // The search screen gets the page kind, title and tab. Its outcome is read back in
                // onActivityResult from the BaseApplication statics, not from the result intent.
                intentSearch.putExtra("roadNumb", roadNumber);
                intentSearch.putExtra("title", tvTitle.getText().toString());
                intentSearch.putExtra("applytype",tabType);
                this.startActivityForResult(intentSearch, 0);
                break;
            case R.id.img_sx://我的申请筛选
                // Request code 1 marks the applications filter, and code 2 below marks the task
                // filter. onActivityResult handles both the same way, except that code 2 also
                // hides img_sx_approve.
                Intent intentSx = new Intent(this, MyApplyFiltrateAct.class);
                intentSx.putExtra("applytype",tabType);
                this.startActivityForResult(intentSx, 1);
                break;
            case R.id.img_sx_approve://我的任务筛选
                Intent intentSx_approve = new Intent(this, MyApproveFiltrateActivity.class);
                intentSx_approve.putExtra("applytype",tabType);
                this.startActivityForResult(intentSx_approve, 2);
                break;
            case R.id.iv_close://清除筛选条件
                // Only the current tab's dates, type and keyword are cleared. The company filter
                // fields are shared by both tabs, so clearing either tab drops the company filter
                // for both.
                if (tabType.equals("0")){
                    BaseApplication.searchKeyFirstTab = null;
                    BaseApplication.searchTextFirstTab = null;
                    BaseApplication.filterEntIds = null;
                    BaseApplication.filterEntName = null;
                    applyStartTime = "";
                    applyEndTime = "";
                    applySealType = "";
                }else if (tabType.equals("1")){
                    approveStartTime = "";
                    approveEndTime = "";
                    approveSealType = "";
                    BaseApplication.searchKeySecondTab = null;
                    BaseApplication.searchTextSecondTab = null;
                    BaseApplication.filterEntIds = null;
                    BaseApplication.filterEntName = null;
                }
                // Restores the toolbar buttons. img_sx_approve is shown again only on the tasks
                // page, where it replaces the hidden search and filter group.
                imgSeach.setVisibility(View.VISIBLE);
                imgSx.setVisibility(View.VISIBLE);
                if (roadNumber.equals("1")){img_sx_approve.setVisibility(View.VISIBLE);}
                rvSx.setVisibility(View.GONE);
                tvSx.setText("");
                // With this tab's conditions now empty, refreshList falls through to the plain
                // loadApplyList request from page 1.
                refreshList();
               break;
            case R.id.img_add://发起申请
                startActivity(new Intent(this, ApplyClassifyAct.class));
                break;
            default:
                break;
        }
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // refreshList starts the page-1 reload. The header is stopped separately, 2000 ms later,
        // by message 1, whether or not the request has finished.
        refreshList();
        // Each pull makes a new single-thread executor that only sleeps and then posts to the
        // main-thread Handler.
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // Set before any request, so the loaders append the next page to applyList instead of
        // clearing it.
        loadingMore = true;
        // 加载下一页
        pageNum++;
        // The branch is chosen first by page kind and then by tab. Each tab's condition test
        // matches the one in refreshList and onResume, so paging continues with the same query
        // that produced page 1.
        if (roadNumber.equals("0")){
            if (tabType.equals("0")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                    ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                    ||!TextUtils.isEmpty(applySealType))){
                // When conditions are set but searchMode is 0, neither call runs and no page is
                // requested.
                if (searchMode==1){
                    loadApplyingList(BaseApplication.searchKeyFirstTab,"","","","");
                }else if(searchMode==2){
                    // In filter mode, the type goes in the content slot and the tab keyword in the
                    // states slot of loadApplyingList. onResume, onTabSelected and refreshList use
                    // the same order.
                    loadApplyingList(applySealType,BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                }
                // Returning here skips the delayed message 2 below, so in search or filter mode
                // the load-more footer is stopped only by showApplyList when a short page arrives.
                return;
            }else if (tabType.equals("1")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                    ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                    ||!TextUtils.isEmpty(approveSealType))) {//正在搜索或筛选
                if (searchMode==1){
                    loadApplyingList(BaseApplication.searchKeySecondTab,"","","","");
                }else if(searchMode==2){
                    loadApplyingList(approveSealType,BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                }
                return;
            }else{
                // The unfiltered request picks up the page number already incremented above.
                loadApplyList();//不是搜索或筛选，则请求正常列表
            }
        }else{
            if (tabType.equals("0")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                    ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                    ||!TextUtils.isEmpty(applySealType))){//正在搜索或筛选
                if (searchMode==1){
                    // On the tasks page, the keyword is passed as loadApproveList's flowTypes
                    // argument.
                    loadApproveList(BaseApplication.searchKeyFirstTab,"","","");
                }else if(searchMode==2){
                    loadApproveList(BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                }
                return;
            }else if (tabType.equals("1")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                    ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                    ||!TextUtils.isEmpty(approveSealType))) {//正在搜索或筛选
                if (searchMode==1){
                    loadApproveList(BaseApplication.searchKeySecondTab,"","","");
                }else if(searchMode==2){
                    loadApproveList(BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                }
                return;
            }else{
                loadApplyList();//不是搜索或筛选，则请求正常列表
            }
        }

        // Reached only from the unfiltered branches. After 2000 ms it posts message 2 so the
        // Handler stops the load-more footer.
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
    /**
     * Built without an explicit Looper during construction on the main thread, so it runs on the
     * main thread. The executors and timer post here to touch views: 1 stops the refresh header, 2
     * stops the load-more footer and 5 reloads after retry.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Guards the view field before stopping the header or footer.
                    if (listView != null) {
                        listView.stopRefresh();
                    }
                    break;
                case 2:
                    if (listView != null) {
                        listView.stopLoadMore();
                    }
                    break;
                case 5:// 点击重试后重新加载
                    refreshList();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // getExtras() must return a bundle, so the starting intent has to carry extras. "roadNumb"
        // may be absent, which leaves roadNumber null.
        roadNumber = getIntent().getExtras().getString("roadNumb");

        // Both tabs share the myapply_tab_item layout, and each one's label and count views are
        // looked up once and kept in fields.
        tabOngoing = tabLayou.newTab();
        tabFinished = tabLayou.newTab();
        tabOngoing.setCustomView(R.layout.myapply_tab_item);
        tvOngoingTab = tabOngoing.getCustomView().findViewById(R.id.tv_tab);
        tvOngoingCount = tabOngoing.getCustomView().findViewById(R.id.tv_tabcount);
        tvOngoingTab.setText("进行中");
        tabFinished.setCustomView(R.layout.myapply_tab_item);
        tvFinishedTab = tabFinished.getCustomView().findViewById(R.id.tv_tab);
        tvFinishedCount = tabFinished.getCustomView().findViewById(R.id.tv_tabcount);
        // Only the finished tab's badge gets this background; the ongoing badge keeps the layout's
        // own.
        tvFinishedCount.setBackgroundResource(R.drawable.bg_85);
        tvFinishedTab.setText("已结束");
        applyList = new ArrayList<>();

        tabLayou.setTabMode(TabLayout.MODE_FIXED);
        tabLayou.addTab(tabOngoing);
        tabLayou.addTab(tabFinished);
        // The listener is attached after both tabs are added, so selecting the first tab during
        // setup does not reach onTabSelected, and the first load comes from onResume.
        tabLayou.setOnTabSelectedListener(this);
        tabLayou.setVisibility(View.VISIBLE);

        // The titles, labels and adapter are set only when the extra is present.
        if (roadNumber != null) {
            if (roadNumber.equals("0")) {
                tvTitle.setText("我的申请");
                tvOngoingTab.setText("进行中");
                tvFinishedTab.setText("已结束");
            }

            if (roadNumber.equals("1")) {
                // The tasks page hides the search and applications-filter group and shows its own
                // filter button instead.
                lyRight.setVisibility(View.GONE);
                img_sx_approve.setVisibility(View.VISIBLE);
                tvTitle.setText("我的任务");
                tvOngoingTab.setText("待我处理");
                tvFinishedTab.setText("我已处理");}
            adapter = new SealApplyAdapter2(this, roadNumber);
            listView.setAdapter(adapter);
        }
        // Opens a detail screen by the row's flow type, then by page and state. e.g. a tasks-page
        // row with flow type "2", state "1" and isContract "yes" opens ContractXiduTaskActivity.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(ThrottleTimer.isOneSecondElapsed()) {
                    // Row positions are offset by one, so the first data row arrives as position 1
                    // and maps to applyList index 0. Flow type "2" is routed by page and state,
                    // "3", "4" and "5" each have their own detail screen, and any other type opens
                    // SealApplyActivity.
                    if ("2".equals(applyList.get(position - 1).getFlowType())) {

                        if (roadNumber.equals("1")) {//我的任务（我的审批）
                            // Tasks-page states "2", "3" and "4" open the info screen titled
                            // "我的任务". Contract rows also pass taskId.
                            if ("4".equals(applyList.get(position - 1).getState()) || "3".equals(applyList.get(position - 1).getState()) || "2".equals(applyList.get(position - 1).getState())) {
                                if ("yes".equals(applyList.get(position - 1).getIsContract())){//合同我的任务
                                    Intent intent = new Intent(MyApplyActiv.this, ContractXiduApplyInfoActivity.class);
                                    intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                    intent.putExtra("taskId","" + applyList.get(position - 1).getTaskId());
                                    intent.putExtra("title", "我的任务");
                                    startActivity(intent);
                                }else{
                                    Intent intent = new Intent(MyApplyActiv.this, XiduApplyInfoActivity.class);
                                    intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                    intent.putExtra("title", "我的任务");
                                    startActivity(intent);
                                }
                            } else if ("1".equals(applyList.get(position - 1).getState())) {
                                if ("yes".equals(applyList.get(position - 1).getIsContract())) {
                                    Intent intent = new Intent(MyApplyActiv.this, ContractXiduTaskActivity.class);
                                    intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                    startActivity(intent);
                                }else{
                                    Intent intent = new Intent(MyApplyActiv.this, XiduApproveInfoActivity.class);
                                    intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                    startActivity(intent);
                                }

                            }else if ("8".equals(applyList.get(position - 1).getState())){
                                ToastUtil.getInstance().showShort(MyApplyActiv.this,"已过期，无法查看");
                            }

                        } else if (roadNumber.equals("0")) {
                            // On the applications page, states "1", "2" and "3" open the info
                            // screen titled "我的申请", choosing the contract screen when isContract
                            // is "yes".
                            if ("3".equals(applyList.get(position - 1).getState()) || "2".equals(applyList.get(position - 1).getState()) || "1".equals(applyList.get(position - 1).getState())) {
                                if ("yes".equals(applyList.get(position - 1).getIsContract())) {
                                    Intent intent = new Intent(MyApplyActiv.this, ContractXiduApplyInfoActivity.class);
                                    intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                    intent.putExtra("title", "我的申请");
                                    startActivity(intent);
                                }else{
                                Intent intent = new Intent(MyApplyActiv.this, XiduApplyInfoActivity.class);
                                intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                intent.putExtra("title", "我的申请");
                                startActivity(intent);
                                }
                            } else if ("0".equals(applyList.get(position - 1).getState())) {//审批中/待审批
                                markApplyRead("" + applyList.get(position - 1).getApplyId(), position);
                                ToastUtil.getInstance().showShort(MyApplyActiv.this,"审批中，请稍后");
                            } else if ("8".equals(applyList.get(position - 1).getState())){
                                ToastUtil.getInstance().showShort(MyApplyActiv.this,"已过期，无法查看");
                            } else if ("yes".equals(applyList.get(position - 1).getIsContract())) {
                                Intent intent = new Intent(MyApplyActiv.this, ContractXiduApplyInfoActivity.class);
                                intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                intent.putExtra("title", "我的申请");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MyApplyActiv.this, XiduApplyInfoActivity.class);
                                intent.putExtra("appid", "" + applyList.get(position - 1).getApplyId());
                                intent.putExtra("title", "我的申请");
                                startActivity(intent);
                            }
                        }
                    } else if ("3".equals(applyList.get(position - 1).getFlowType())) {
                        // Leave details get the applyId and the page kind as "code".
                        Intent intent = new Intent(MyApplyActiv.this, ApplyLeaveDetailAct.class);
                        intent.putExtra("applyId", "" + applyList.get(position - 1).getApplyId());
                        intent.putExtra("code", roadNumber);
                        startActivity(intent);
                    } else if ("4".equals(applyList.get(position - 1).getFlowType())) {
                        Intent intent = new Intent(MyApplyActiv.this, ApplySealDetailAct.class);
                        intent.putExtra("applyId", "" + applyList.get(position - 1).getApplyId());
                        intent.putExtra("code", roadNumber);
                        startActivity(intent);
                    } else if ("5".equals(applyList.get(position - 1).getFlowType())) {//合同签订
                        // Contract signing details need the applyId, taskId and entId, each sent
                        // as a string.
                        Intent intent = new Intent(MyApplyActiv.this, ContractSignDetailActivity.class);

                        intent.putExtra("applyId", "" + applyList.get(position - 1).getApplyId());
                        intent.putExtra("taskId", "" + applyList.get(position - 1).getTaskId());
                        intent.putExtra("entId", "" + applyList.get(position-1).getEntId());
                        startActivity(intent);
                    }else {
                        // The fallback screen always gets code "1", whatever the page, and passes
                        // the entId value without string conversion.
                        Intent intent = new Intent(MyApplyActiv.this, SealApplyActivity.class);
                        intent.putExtra("applyId", "" + applyList.get(position - 1).getApplyId());
                        intent.putExtra("code", "1");
                        intent.putExtra("entid",applyList.get(position-1).getEntId());
                        startActivity(intent);
                    }
                }
            }
        });
        //设置监听器
        listView.setWaterDropListViewListener(this);
        // Pull-up stays off until onResume or a reload turns it on.
        listView.setPullLoadEnable(false);
    }
    /**
     * Tells the server the user has viewed the application. position is the raw list position, so
     * the row updated is the item at position - 1 when the request is made.
     */
    private void markApplyRead(String applyid, int position){
        // The row is captured as a final reference, so both callbacks mark that same object read.
        final SealApplyListInfo.DataBean.ListBean item = applyList.get(position - 1);
        CommonParams commonParams = new CommonParams("1.0.9", true);
        // The app id is also sent as the "method" parameter. The same pattern is used by every
        // request in this activity.
        commonParams.setAppId("com.shuige.xidu.getApproveCheckInfo");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        commonParams.params.put("applyCheckId", applyid);
        // The signature covers the applyId, app id, secret, timestamp, token and version "1.0.9".
        // It must be built from the same values that were put into the request.
        String sign = ApiSignUtils.signApplyIdQRequest(applyid, commonParams.getAppId(),
                commonParams.getSecret(), commonParams.getTimestamp(),
                UserPrefs2.getInstance(getApplicationContext()).getToken(), "1.0.9");
        commonParams.params.put("sign", sign);
        new BaseTask<String>(this, HttpUtil.getmInstance(mcontext).getApproveCheckInfo(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // On success, the first tab's count badge is also reloaded, since reading
                        // a row can change that count.
                        loadTabCount(0);
                        item.setIsRead("1");
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFail() {
                        // On failure the row is still shown as read locally, but the badge is not
                        // reloaded.
                        item.setIsRead("1");
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These statics outlive the activity, so clearing them lets the next instance of this
        // screen start with no search or filter conditions.
        BaseApplication.searchKeyFirstTab = null;
        BaseApplication.searchKeySecondTab = null;
        BaseApplication.searchTextFirstTab = null;
        BaseApplication.searchTextSecondTab = null;
        BaseApplication.filterEntIds = null;
        BaseApplication.filterEntName = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back is handled the same way as the toolbar back button. Returning true stops the
            // default back handling from running as well.
            finish();
            HomePageFrg.pendingRefresh = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_my_apply;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, including the return from search, filter
        // and detail screens. The active tab's saved conditions are reapplied, starting again
        // from page 1 with pull-up on again.
        listView.setPullLoadEnable(true);
        // With this false, the search and filter loaders clear the old rows before page 1. The
        // unfiltered path clears them in refreshList.
        loadingMore = false;
        pageNum = 1;
        if (roadNumber.equals("0")){
            if (tabType.equals("0")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                    ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                    ||!TextUtils.isEmpty(applySealType))){
                // As in onLoadMore, conditions with searchMode 0 send no request here.
                if (searchMode==1){
                    loadApplyingList(BaseApplication.searchKeyFirstTab,"","","","");
                }else if(searchMode==2){
                    loadApplyingList(applySealType,BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                }
            }else if (tabType.equals("1")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                    ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                    ||!TextUtils.isEmpty(approveSealType))){//正在搜索或筛选
                if (searchMode==1){
                    loadApplyingList(BaseApplication.searchKeySecondTab,"","","","");
                }else if(searchMode==2){
                    loadApplyingList(approveSealType,BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                }
            }else{
                refreshList();//不是搜索或筛选，则请求正常列表
            }
        }else if (roadNumber.equals("1")){
            if (tabType.equals("0")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                    ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                    ||!TextUtils.isEmpty(applySealType))){//正在搜索或筛选
                if (searchMode==1){
                    loadApproveList(BaseApplication.searchKeyFirstTab,"","","");
                }else if(searchMode==2){
                    loadApproveList(BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                }
            }else if (tabType.equals("1")
                    && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                    ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                    ||!TextUtils.isEmpty(approveSealType))) {//正在搜索或筛选
                if (searchMode==1){
                    loadApproveList(BaseApplication.searchKeySecondTab,"","","");
                }else if(searchMode==2){
                    loadApproveList(BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                }
            }else{
                refreshList();//不是搜索或筛选，则请求正常列表
            }
        }else{
            // A roadNumber other than "0" or "1" always takes the plain reload.
            refreshList();//不是搜索或筛选，则请求正常列表
        }
    }


    /**
     * Resets paging, empties the list and adapter, and runs the same condition routing as onResume
     * for either page kind in one place. It serves the close button, pull-down, retry and plain
     * tab switches.
     */
    private void refreshList() {
        try {
            if (listView!=null){
                if (roadNumber.equals("0")){
                    // Count badges for both tabs are reloaded only on the applications page.
                    loadTabCount(0);
                    loadTabCount(1);
                }
                listView.setPullLoadEnable(true);
                loadingMore = false;
                pageNum = 1;
                // Both the backing list and the adapter are emptied before the request, so a slow
                // response is not shown below old rows.
                applyList.clear();
                adapter.clear();
                if (tabType.equals("0")
                        && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                        ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                        ||!TextUtils.isEmpty(applySealType))){
                    // Each tab checks searchMode together with roadNumber to pick the approve or
                    // applying query. With mode 0, no request is sent.
                    if (searchMode==1&&roadNumber.equals("1")){
                        loadApproveList(BaseApplication.searchKeyFirstTab,"","","");
                    }else if (searchMode==1){
                        loadApplyingList(BaseApplication.searchKeyFirstTab,"","","","");
                    }else if(searchMode==2&&roadNumber.equals("1")){
                        loadApproveList(BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                    }else if(searchMode==2){
                        loadApplyingList(applySealType,BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                    }
                }else if (tabType.equals("1")
                        && (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                        ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                        ||!TextUtils.isEmpty(approveSealType))) {//正在搜索或筛选
                    if (searchMode==1&&roadNumber.equals("1")){
                        loadApproveList(BaseApplication.searchKeySecondTab,"","","");
                    }else if (searchMode==1){
                        loadApplyingList(BaseApplication.searchKeySecondTab,"","","","");
                    }else if(searchMode==2&&roadNumber.equals("1")){
                        loadApproveList(BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                    }else if(searchMode==2){
                        loadApplyingList(approveSealType,BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                    }
                }else{
                    loadApplyList();//不是搜索或筛选，则请求正常列表
                }
            }
        }catch (Exception e){}
    }
    /**
     * Shows the load-failed placeholder in place of the list. Its text is what the retry tap in
     * onClick looks for. The isFinishing check keeps it from touching the dialog or views once the
     * activity is closing.
     */
    private void showLoadError() {
        if (!isFinishing()){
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
    /**
     * Requests one page of the unfiltered list for the current tab, and picks the applying or
     * approve endpoint by roadNumber. No keyword, dates or company filter are sent.
     */
    public void loadApplyList() {
        try {
            loadingDialog.show();
            CommonParams commonParams = new CommonParams("1.0.9", true);
            if (roadNumber.equals("0")){
                commonParams.setAppId("com.shuige.flow.myApplyingList");
            }else if (roadNumber.equals("1")){
                commonParams.setAppId("com.shuige.flow.myApproveList");
            }
            commonParams.params.put("tab", tabType);
            commonParams.params.put("pagenum", "" + pageNum);
            commonParams.params.put("method", commonParams.getAppId());
            commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
            // The signature covers the app id, tab, secret, page, timestamp, token and version, so
            // those values must match the parameters put above.
            String sign = ApiSignUtils.signTabRequest(commonParams.getAppId(),
                    tabType, commonParams.getSecret(), pageNum, commonParams.getTimestamp(),
                    UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
            commonParams.params.put("sign", sign);
            new BaseTask<SealApplyListInfo.DataBean>(this, HttpUtil.getmInstance(this).getApplyList(commonParams.params))
                    .handleResponseNew(new BaseTask.ResponseNewListener<SealApplyListInfo.DataBean>() {
                        @Override
                        public void onSuccess(SealApplyListInfo.DataBean dataBean) {
                            // Success goes through showApplyList, like the search and filter
                            // loaders.
                            handleData(dataBean);
                        }
                        private void handleData(SealApplyListInfo.DataBean dataBean) {
                            showApplyList(dataBean);
                        }
                        @Override
                        public void onFail(String msg) {
                            // The "连接超时" failure also shows a no-network toast before the error
                            // placeholder.
                            if ("连接超时".equals(msg)){
                                showToast("无网络连接，请检查网络设置");}
                            showLoadError();
                        }

                        @Override
                        public void onNetError() {
                            loadingDialog.dismiss();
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
        }catch (Exception e){
            Log.d("++",e.toString());
        }

    }
    /**
     * Shared end point of all three loaders. An empty page disables pull-up, and on a fresh load
     * it also shows the "暂无内容" placeholder, while rows from earlier pages stay. A non-empty page
     * is appended, and fewer than 10 rows counts as the last page. e.g. 7 rows turns pull-up off
     * and stops the footer, while exactly 10 keeps it on, and an empty next page then turns it
     * off.
     */
    private void showApplyList(SealApplyListInfo.DataBean dataBean) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        if (loadingAnim != null) loadingAnim.stop();
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            // dataBean.getList() must not be null, because its size is read directly.
            if (dataBean.getList().size() == 0) {
                if (!loadingMore) {
                    relNoContent.setVisibility(View.VISIBLE);
                    imgRefresh.setVisibility(View.GONE);
                    imgNoContent.setVisibility(View.VISIBLE);
                    imgNoContent.setImageResource(R.mipmap.img_no_content);
                    tvNoContent.setText("暂无内容");
                    // The first tab's label is overwritten with "待我审批的" on a fresh empty load, on
                    // either page kind.
                    tabOngoing.setText("待我审批的");
                }
                listView.setPullLoadEnable(false);
            } else {
                relNoContent.setVisibility(View.GONE);
                 int count = dataBean.getList().size();
                Log.e("返回的list大小：",""+count);
                // For non-empty pages, the first tab is relabelled only while it is selected.
                if (isTabOnSelected){tabOngoing.setText("待我审批的");}
                if (count < 10) {
                    listView.setPullLoadEnable(false);
                    listView.stopLoadMore();
                }
                for (int i = 0; i < count; i++) {
                    applyList.add(dataBean.getList().get(i));
                }
                // The adapter is given the same applyList each time, now holding all pages loaded
                // so far.
                adapter.setItems(applyList);
            }
        }
    }

    /**
     * Requests the row count for one tab and shows it on that tab's badge. The signature covers
     * the app id, secret, tab, timestamp, token and version.
     */
    public void loadTabCount(int tab) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.flow.myApplyingCount");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("tab", "" + tab);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signTabOnlyRequest(commonParams.getAppId(),
                commonParams.getSecret(), tab, commonParams.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        commonParams.params.put("sign", sign);
        new BaseTask<String>(this, HttpUtil.getmInstance(this).getApplyingCount(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        handleCount(s);
                    }

                    private void handleCount(String tab_count) {
                        // Tab 0 updates the ongoing badge, and any other value updates the
                        // finished badge. A null, empty or "0" count hides the badge, and e.g. "3"
                        // shows it with 3.
                        if (tab == 0) {
                            if (tab_count != null) {
                                if (!"".equals(tab_count) && !"0".equals(tab_count)) {
                                    tvOngoingCount.setVisibility(View.VISIBLE);
                                    tvOngoingCount.setText(tab_count);
                                } else {
                                    tvOngoingCount.setVisibility(View.GONE);
                                }
                            } else {
                                tvOngoingCount.setVisibility(View.GONE);
                            }
                        } else {
                            if (tab_count != null) {
                                if (!"".equals(tab_count) && !"0".equals(tab_count)) {
                                    tvFinishedCount.setVisibility(View.VISIBLE);
                                    tvFinishedCount.setText(tab_count);
                                } else {
                                    tvFinishedCount.setVisibility(View.GONE);
                                }
                            } else {
                                tvFinishedCount.setVisibility(View.GONE);
                            }
                        }
                    }
                    // A failure leaves both badges as they were.
                    @Override
                    public void onFail() {
                    }
                });
    }
    /**
     * 按条件查询我的任务列表
     * flowTypes	审批类型，为","时不限类型
     * startDate    筛选开始时间
     * endDate	筛选结束时间
     * entIds	所属企业，为空时使用默认值
     */
    private void loadApproveList(String flowTypes, String startDate, String endDate,String entIds) {
        // On a fresh load the old rows are cleared first, and when paging they are kept so the new
        // page is appended.
        if (!loadingMore){
            applyList.clear();
            adapter.clear();
        }
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.flow.myApproveList");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // An empty company filter is replaced by a fixed default string.
        if(TextUtils.isEmpty(entIds)){
            commonParams.params.put("entIdString", "55");
        }else{
            commonParams.params.put("entIdString", entIds);
        }

        commonParams.params.put("pagenum", "" + pageNum);
        commonParams.params.put("tab", tabType);

        // Dates are sent as given, and in keyword mode that is "".
        commonParams.params.put("startDate", startDate);
        commonParams.params.put("endDate", endDate);
        // flowTypes must not be null, since equals is called on it. The value "," means no type
        // limit and is sent as an empty string.
        if (flowTypes.equals(",")){
            commonParams.params.put("flowTypes", "");
        }else{
            commonParams.params.put("flowTypes", flowTypes);
        }

        // The whole parameter map is signed by signMapParams, unlike loadApplyList, which signs
        // chosen fields one by one.
        new BaseTask<SealApplyListInfo.DataBean>(this, HttpUtil.getmInstance(this).getApplyList(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<SealApplyListInfo.DataBean>() {
                    @Override
                    public void onSuccess(SealApplyListInfo.DataBean dataBean) {
                        handleData(dataBean);
                    }

                    private void handleData(SealApplyListInfo.DataBean dataBean) {
                        showApplyList(dataBean);
                    }
                    @Override
                    public void onFail() {
                        showLoadError();
                    }
                });

    }
    /**
     * 按关键字或条件查询我的申请列表
     * content	搜索内容
     * states	申请状态
     * startDate	筛选开始时间
     * endDate	筛选结束时间
     * entIds	所属企业，为空时使用默认值
     */
    public void loadApplyingList(String content, String states, String startDate, String endDate, String entIds) {
        // On a fresh load the old rows are cleared first, and when paging they are kept so the new
        // page is appended.
        if (!loadingMore){
            applyList.clear();
            adapter.clear();
        }
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.flow.myApplyingList");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("content", content);
        // An empty company filter is replaced by the same fixed default as in loadApproveList.
        if(TextUtils.isEmpty(entIds)){
            commonParams.params.put("entIdString", "55");
        }else{
            commonParams.params.put("entIdString", entIds);
        }
        // Unlike loadApproveList, no "tab" parameter is sent here, so both tabs send the same
        // request for the same conditions.
        commonParams.params.put("pagenum", "" + pageNum);
        commonParams.params.put("startDate", startDate);
        commonParams.params.put("endDate", endDate);
        commonParams.params.put("states", states);

        // The whole parameter map is signed with signMapParams, and the response is handled by
        // showApplyList like the other loaders.
        new BaseTask<SealApplyListInfo.DataBean>(this, HttpUtil.getmInstance(this).getApplyList(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<SealApplyListInfo.DataBean>() {
                    @Override
                    public void onSuccess(SealApplyListInfo.DataBean dataBean) {
                        handleData(dataBean);
                    }

                    private void handleData(SealApplyListInfo.DataBean dataBean) {
                        showApplyList(dataBean);
                    }
                    @Override
                    public void onFail() {
                        showLoadError();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before onResume, which then reloads with whatever this method stored. Code 0 is the
        // search screen, 1 the applications filter and 2 the task filter.
        switch (requestCode) {
            case 0:
                // Neither the result code nor the intent is checked here. The keyword is read from
                // the BaseApplication statics for the current tab.
                searchMode = 1;//关键字搜索
                if (tabType.equals("0") && BaseApplication.searchKeyFirstTab != null) {
                    if (BaseApplication.searchTextFirstTab != null) {
                        rvSx.setVisibility(View.VISIBLE);
                        tvSx.setText("搜索条件:" + BaseApplication.searchTextFirstTab);
                        // The list is hidden until the reload in onResume reaches showApplyList,
                        // which makes it visible again.
                        listView.setVisibility(View.GONE);
                        imgSeach.setVisibility(View.GONE);
                        imgSx.setVisibility(View.GONE);
                    }
                }else if(tabType.equals("1") && BaseApplication.searchKeySecondTab != null){
                    if (BaseApplication.searchTextSecondTab != null) {
                        rvSx.setVisibility(View.VISIBLE);
                        tvSx.setText("搜索条件:" + BaseApplication.searchTextSecondTab);
                        listView.setVisibility(View.GONE);
                        imgSeach.setVisibility(View.GONE);
                        imgSx.setVisibility(View.GONE);
                    }
                }
                break;
            case 1://从筛选页面回来的时候
                // A null intent, such as after backing out of the filter screen, leaves the mode
                // and the conditions unchanged.
                if (data == null) return;
                searchMode = 2;//条件搜索（筛选）
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Null statics become "" so the emptiness tests and string joins below see a
                    // value.
                    if (BaseApplication.searchKeyFirstTab==null){BaseApplication.searchKeyFirstTab = "";}
                    if (BaseApplication.searchKeySecondTab==null){BaseApplication.searchKeySecondTab = "";}
                    if (BaseApplication.filterEntName==null){BaseApplication.filterEntName = "";}
                    if (tabType.equals("0")) {//第一个标签页
                        // The filter result arrives under the keys "starttime", "endtime" and
                        // "sealtype". Missing keys become "".
                        applyStartTime = bundle.getString("starttime");
                        applyEndTime = bundle.getString("endtime");
                        applySealType = bundle.getString("sealtype");
                        if (applyStartTime==null){applyStartTime = "";}
                        if (applyEndTime==null){applyEndTime = "";}
                        if (applySealType==null){applySealType = "";}
                        // With nothing set, the method returns without showing the condition bar,
                        // though searchMode is already 2.
                        if ((TextUtils.isEmpty(BaseApplication.filterEntIds)&& TextUtils.isEmpty(applyStartTime)&& TextUtils.isEmpty(applyEndTime)&& TextUtils.isEmpty(applySealType)&& TextUtils.isEmpty(BaseApplication.searchKeyFirstTab))){
                            return;
                        }else{
                            rvSx.setVisibility(View.VISIBLE);
                            if (BaseApplication.searchTextFirstTab != null) {//加入搜索条件的关键字
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    // e.g. keyword text "A" and company "B" give "筛选条件:A" and
                                    // "所属企业：B" on two lines. With no keyword text and no company,
                                    // the bar keeps its old text.
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab + "\n" + "所属企业：" + BaseApplication.filterEntName);
                                }else{
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab);
                                }
                            }else{
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + "所属企业：" + BaseApplication.filterEntName);
                                }
                            }
                            listView.setVisibility(View.GONE);
                            imgSeach.setVisibility(View.GONE);
                            imgSx.setVisibility(View.GONE);
                        }
                    }else if(tabType.equals("1")){//第二个标签页
                        // Same handling as the first tab, but stored in the second tab's own date
                        // and type fields.
                        approveStartTime = bundle.getString("starttime");
                        approveEndTime = bundle.getString("endtime");
                        approveSealType = bundle.getString("sealtype");
                        if (approveStartTime==null){approveStartTime = "";}
                        if (approveEndTime==null){approveEndTime = "";}
                        if (approveSealType==null){approveSealType = "";}
                        if ((TextUtils.isEmpty(BaseApplication.filterEntIds)&& TextUtils.isEmpty(approveStartTime)&& TextUtils.isEmpty(approveEndTime)&& TextUtils.isEmpty(approveSealType)&& TextUtils.isEmpty(BaseApplication.searchKeySecondTab))){
                            return;
                        }else{
                            rvSx.setVisibility(View.VISIBLE);
                            if (BaseApplication.searchTextSecondTab != null) {//加入搜索条件的关键字
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab + "\n" + "所属企业：" + BaseApplication.filterEntName);
                                }else{
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab);
                                }
                            }else{
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + "所属企业：" + BaseApplication.filterEntName);
                                }
                            }
                            listView.setVisibility(View.GONE);
                            imgSeach.setVisibility(View.GONE);
                            imgSx.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2://从任务筛选页面回来的时候
                if (data == null) return;
                searchMode = 2;//条件搜索（筛选）
                // Handled like code 1, but the task filter button is hidden as well while
                // conditions are active.
                Bundle bundle_approve = data.getExtras();
                if (bundle_approve != null) {
                    if (BaseApplication.searchKeyFirstTab==null){BaseApplication.searchKeyFirstTab = "";}
                    if (BaseApplication.searchKeySecondTab==null){BaseApplication.searchKeySecondTab = "";}
                    if (BaseApplication.filterEntName==null){BaseApplication.filterEntName = "";}
                    // Null bundle values are replaced with "", and with nothing set the method
                    // returns without showing the bar.
                    if (tabType.equals("0")){//第一个标签页
                        applyStartTime = bundle_approve.getString("starttime");
                        applyEndTime = bundle_approve.getString("endtime");
                        applySealType = bundle_approve.getString("sealtype");
                        if (applyStartTime==null){applyStartTime = "";}
                        if (applyEndTime==null){applyEndTime = "";}
                        if (applySealType==null){applySealType = "";}
                        if ((TextUtils.isEmpty(BaseApplication.filterEntIds)&& TextUtils.isEmpty(applyStartTime)&& TextUtils.isEmpty(applyEndTime)&& TextUtils.isEmpty(applySealType)&& TextUtils.isEmpty(BaseApplication.searchKeyFirstTab))){
                            return;
                        }else{
                            rvSx.setVisibility(View.VISIBLE);
                            if (BaseApplication.searchTextFirstTab != null) {//加入搜索条件的关键字
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab + "\n" + "所属企业：" + BaseApplication.filterEntName);
                                }else{
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab);
                                }
                            }else{
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + "所属企业：" + BaseApplication.filterEntName);
                                }
                            }
                            listView.setVisibility(View.GONE);
                            imgSeach.setVisibility(View.GONE);
                            imgSx.setVisibility(View.GONE);
                            img_sx_approve.setVisibility(View.GONE);
                        }
                    }else if(tabType.equals("1")){//第二个标签页
                        // The second tab's fields are filled from the same three keys, and the
                        // same empty test decides whether to show the bar.
                        approveStartTime = bundle_approve.getString("starttime");
                        approveEndTime = bundle_approve.getString("endtime");
                        approveSealType = bundle_approve.getString("sealtype");
                        if (approveStartTime==null){approveStartTime = "";}
                        if (approveEndTime==null){approveEndTime = "";}
                        if (approveSealType==null){approveSealType = "";}
                        if ((TextUtils.isEmpty(BaseApplication.filterEntIds)&& TextUtils.isEmpty(approveStartTime)&& TextUtils.isEmpty(approveEndTime)&& TextUtils.isEmpty(approveSealType)&& TextUtils.isEmpty(BaseApplication.searchKeySecondTab))){
                            return;
                        }else{
                            rvSx.setVisibility(View.VISIBLE);
                            if (BaseApplication.searchTextSecondTab != null) {//加入搜索条件的关键字
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab + "\n" + "所属企业：" + BaseApplication.filterEntName);
                                }else{
                                    tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab);
                                }
                            }else{
                                if (!TextUtils.isEmpty(BaseApplication.filterEntName)){
                                    tvSx.setText("筛选条件:" + "所属企业：" + BaseApplication.filterEntName);
                                }
                            }
                            listView.setVisibility(View.GONE);
                            imgSeach.setVisibility(View.GONE);
                            imgSx.setVisibility(View.GONE);
                            img_sx_approve.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Created in init. tabOngoing's label is also overwritten by showApplyList.
     */
    TabLayout.Tab tabOngoing;
    TabLayout.Tab tabFinished;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Switching tabs restores the chosen tab's own conditions. A filtered tab reloads through
        // its query and returns early, and an unfiltered tab shows the normal buttons and falls
        // through to refreshList. Paging starts again from page 1 with pull-up on.
        listView.setPullLoadEnable(true);
        loadingMore = false;
        pageNum = 1;
        // Position 0 sets tabType "0" before any load, because every loader reads tabType.
        if (tab.getPosition() == 0) {
            tabType = "0";
            isTabOnSelected = true;
            if (roadNumber.equals("0")){
                if (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                        ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                        ||!TextUtils.isEmpty(applySealType)) {//正在搜索或筛选
                    imgSeach.setVisibility(View.GONE);
                    imgSx.setVisibility(View.GONE);
                    rvSx.setVisibility(View.VISIBLE);
                    // Here the bar shows only the keyword text, without the company name that
                    // onActivityResult adds.
                    if (BaseApplication.searchTextFirstTab != null) {//加入搜索条件的关键字
                        tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab);
                    }
                    // With conditions set but searchMode 0, the method still returns and loads
                    // nothing.
                    if (searchMode==1){
                        loadApplyingList(BaseApplication.searchKeyFirstTab,"","","","");
                    }else if(searchMode==2){
                        loadApplyingList(applySealType,BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                    }return;
                }else{
                    imgSeach.setVisibility(View.VISIBLE);
                    imgSx.setVisibility(View.VISIBLE);
                    rvSx.setVisibility(View.GONE);
                }
            }else{
                if (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)
                        ||!TextUtils.isEmpty(applyStartTime)|| !TextUtils.isEmpty(applyEndTime)
                        ||!TextUtils.isEmpty(applySealType)) {//正在搜索或筛选
                    // On the tasks page the search and filter group stays hidden, and the task
                    // filter button is hidden while conditions are active.
                    lyRight.setVisibility(View.GONE);
                    img_sx_approve.setVisibility(View.GONE);
                    rvSx.setVisibility(View.VISIBLE);
                    if (BaseApplication.searchTextFirstTab != null) {//加入搜索条件的关键字
                        tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab);
                    }
                    if (searchMode==1){
                        loadApproveList(BaseApplication.searchKeyFirstTab,"","","");
                    }else if(searchMode==2){
                        loadApproveList(BaseApplication.searchKeyFirstTab,applyStartTime,applyEndTime,BaseApplication.filterEntIds);
                    }return;
                }else{
                    lyRight.setVisibility(View.GONE);
                    img_sx_approve.setVisibility(View.VISIBLE);
                    rvSx.setVisibility(View.GONE);
                }
            }
            // Reached only when the tab has no conditions, so refreshList sends the plain request.
            refreshList();
        } else {//第二个标签页
            // Clearing this stops showApplyList from relabelling the first tab while the second
            // tab is shown.
            isTabOnSelected = false;
            tabType = "1";
            if (roadNumber.equals("0")){
                if (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                        ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                        ||!TextUtils.isEmpty(approveSealType)) {//正在搜索或筛选
                    imgSeach.setVisibility(View.GONE);
                    imgSx.setVisibility(View.GONE);
                    rvSx.setVisibility(View.VISIBLE);
                    if (BaseApplication.searchTextSecondTab != null) {//加入搜索条件的关键字
                        tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab);
                    }
                    if (searchMode==1){
                        loadApplyingList(BaseApplication.searchKeySecondTab,"","","","");
                    }else if(searchMode==2){
                        // The second tab's filter uses its own type and date fields, with the
                        // shared company filter.
                        loadApplyingList(approveSealType,BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                    }return;
                }else{
                    imgSeach.setVisibility(View.VISIBLE);
                    imgSx.setVisibility(View.VISIBLE);
                    rvSx.setVisibility(View.GONE);
                }
            }else{
                if (!TextUtils.isEmpty(BaseApplication.filterEntIds)||!TextUtils.isEmpty(BaseApplication.searchKeySecondTab)
                        ||!TextUtils.isEmpty(approveStartTime)|| !TextUtils.isEmpty(approveEndTime)
                        ||!TextUtils.isEmpty(approveSealType)) {//正在搜索或筛选
                    lyRight.setVisibility(View.GONE);
                    img_sx_approve.setVisibility(View.GONE);
                    rvSx.setVisibility(View.VISIBLE);
                    if (BaseApplication.searchTextSecondTab != null) {//加入搜索条件的关键字
                        tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab);
                    }
                    if (searchMode==1){
                        loadApproveList(BaseApplication.searchKeySecondTab,"","","");
                    }else if(searchMode==2){
                        loadApproveList(BaseApplication.searchKeySecondTab,approveStartTime,approveEndTime,BaseApplication.filterEntIds);
                    }return;
                }else{
                    lyRight.setVisibility(View.GONE);
                    img_sx_approve.setVisibility(View.VISIBLE);
                    rvSx.setVisibility(View.GONE);
                }
            }
            // Reached only when the second tab has no conditions, so refreshList sends the plain
            // request.
            refreshList();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing. A reload comes from pull-down, retry or onResume.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
