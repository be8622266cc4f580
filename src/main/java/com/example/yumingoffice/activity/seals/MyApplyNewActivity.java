/*
 * Lists the user's applications in two tabs, in progress (currentTab "0") and ended (currentTab
 * "1"), with a count badge on each tab, and opens a detail screen chosen by each item's flow type
 * and state. Plain loads go through loadApplyList, which sends the tab number. Search and filter
 * loads go through loadMyApplies, which sends the conditions instead. The search and filter
 * screens are started for result; onActivityResult then reads the terms from static
 * BaseApplication fields and the result extras, records in filterMode which kind is active and
 * shows the condition bar, and onResume reloads page 1 with those terms. Tab switches,
 * pull-to-refresh and load-more through loadApiDatas, and the bar's close button all choose a
 * loader from the same shared state: currentTab, filterMode, the per-tab time and seal-type fields
 * and the BaseApplication fields.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivityList;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.activity.ContractSignDetailActivity;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.apply.ApplyLeaveDetailAct;
import com.example.yumingoffice.activity.apply.MyApplyFiltrateAct;
import com.example.yumingoffice.activity.apply.MyApplySearchAct;
import com.example.yumingoffice.activity.makeapply.ApplySealDetailAct;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.seach.SearchXdAct2;
import com.example.yumingoffice.adapter.ApplyListAdapter2;
import com.example.yumingoffice.baen.MyApplyListData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * pageNum, isRefresh and the showLoading, showEmpty, showNetWork and restore calls come from
 * BaseActivityList; this class supplies the layout, the list, the adapter and loadApiDatas through
 * the overrides at the end.
 */
public class MyApplyNewActivity extends BaseActivityList {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.img_seach)
    ImageView imgSeach;
    @BindView(R.id.img_sx)
    ImageView imgSx;
    /**
     * rvSx is the condition bar holding the tvSx label and the ivClose button; it is shown in
     * place of the imgSeach and imgSx icons while a search or filter is active, and its visibility
     * is also read by loadApiDatas.
     */
    @BindView(R.id.rv_sx)
    RelativeLayout rvSx;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sx)
    TextView tvSx;

    /**
     * Created and given custom views in _init; the two count views are the badges that
     * loadApplyCount shows or hides.
     */
    TabLayout.Tab tabInProgress;
    TabLayout.Tab tabEnded;
    TextView inProgressTitle, endedTitle;
    TextView inProgressCount;
    TextView endedCount;

    private ApplyListAdapter2 adapter;
    /**
     * Filter values for the in-progress tab from the filter screen's extras: null when unset or
     * cleared by the close button, and "" when the extra was missing from the result.
     */
    private String inProgressStartTime;
    private String inProgressEndTime;
    private String inProgressSealType;
    /**
     * Filter values for the ended tab, with the same null and "" rules as the in-progress fields.
     */
    private String endedStartTime;
    private String endedEndTime;
    private String endedSealType;

    private String[] statusLabels = {"进行中", "已结束"};
    /**
     * Holds the tab as the string sent as the tab parameter of loadApplyList; only "0" and "1" are
     * ever assigned.
     */
    private String currentTab = "0";
    /**
     * The same list instance goes to the adapter and is returned by getListDatas, so adapter rows
     * and click positions index into it.
     */
    public List<MyApplyListData.ListBean> applyList = null;
    /**
     * 0 means no search or filter, 1 means the last result came from search (request code 0), and
     * 2 means it came from the filter screen (request code 1). It is reset to 0 when the condition
     * bar is closed.
     */
    private int filterMode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_apply_new;
    }

    /**
     * The pull-to-refresh layout is handed to the base class as its replace view.
     */
    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        // The tabs are added before bindTabListener attaches its listener, so TabLayout's
        // automatic selection of the first added tab triggers no load here; the first load comes
        // from onResume.
        tabInProgress = tablayout.newTab();
        tabEnded = tablayout.newTab();
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.addTab(tabInProgress);
        tablayout.addTab(tabEnded);

        // 自定义标签 - 进行中
        tabInProgress.setCustomView(R.layout.myapply_tab_item);
        // getCustomView returns the view inflated from myapply_tab_item; its tv_tab and
        // tv_tabcount hold the title and the badge.
        View customTabView = tabInProgress.getCustomView();
        inProgressTitle = customTabView.findViewById(R.id.tv_tab);
        inProgressCount = customTabView.findViewById(R.id.tv_tabcount);
        inProgressTitle.setText("进行中");

        // 自定义标签 - 已结束
        tabEnded.setCustomView(R.layout.myapply_tab_item);
        View customTabView2 = tabEnded.getCustomView();
        endedTitle = customTabView2.findViewById(R.id.tv_tab);
        endedCount = customTabView2.findViewById(R.id.tv_tabcount);
        // Only the ended badge gets this background; the in-progress badge keeps the one from the
        // layout.
        endedCount.setBackgroundResource(R.drawable.bg_85);
        endedTitle.setText("已结束");


        applyList = new ArrayList<>();
        // The RecyclerView is given the adapter's wrapped adapter, while getLoadMoreAdapter hands
        // the base class the adapter itself.
        adapter = new ApplyListAdapter2(this, 0, applyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        bindTabListener();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<MyApplyListData.ListBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps inside ThrottleTimer's one-second window are dropped, so a quick double tap
                // opens one screen.
                if (!ThrottleTimer.isOneSecondElapsed()) return;

                // For flow type "2", states "1", "2" and "3" open the web detail; state "0"
                // requests approval info and shows a waiting message; any other state, null
                // included, opens SearchXdAct2 for that applicant.
                if ("2".equals(applyList.get(position).getFlowType())) {
                    // 状态值判断
                    if (!"3".equals(applyList.get(position).getState()) && !"2".equals(applyList.get(position).getState()) && !"1".equals(applyList.get(position).getState())) {
                        if ("0".equals(applyList.get(position).getState())) {
                            // 处理0状态
                            loadApproveInfo("" + applyList.get(position).getApplyId(), position);
                            // loadApproveInfo is asynchronous, so this message appears before its
                            // callbacks run.
                            ToastUtil.getInstance().showShort(mActivity, "审批中，请稍后");
                        } else {
                            Intent intent = new Intent(mActivity, SearchXdAct2.class);
                            // The addr extra is added only when CentreStore holds an enterprise
                            // name, but its value is the list item's own entName.
                            if (CentreStore.getEntName(mActivity) != null) {
                                intent.putExtra("addr", applyList.get(position).getEntName());
                            }
                            intent.putExtra("name", applyList.get(position).getApplyUserName());//用户名
                            intent.putExtra("phone", applyList.get(position).getMobile());//手机号
                            intent.putExtra("applyid", applyList.get(position).getApplyId() + "");
                            startActivity(intent);
                        }
                    } else {
                        // 跳转到详情WebView
                        Intent intent = new Intent(mActivity, MyApplyfishWebView.class);
                        intent.putExtra("appid", applyList.get(position).getApplyId() + "");
                        intent.putExtra("username", applyList.get(position).getApplyUserName());
                        intent.putExtra("phones", applyList.get(position).getMobile());
                        intent.putExtra("entname", applyList.get(position).getEntName());
                        intent.putExtra("signetapplyid", applyList.get(position).getApplyId() + "");
                        intent.putExtra("title", "我的申请");
                        startActivity(intent);
                    }
                } else {
                    // Flow type "3" opens the leave detail and "4" the seal detail, both with code
                    // "0"; "5" opens the contract signing detail with the task id; anything else,
                    // null included, opens SealApplyActivity with code "1".
                    if ("3".equals(applyList.get(position).getFlowType())) {
                        Intent intent = new Intent(mActivity, ApplyLeaveDetailAct.class);
                        intent.putExtra("applyId", applyList.get(position).getApplyId() + "");
                        intent.putExtra("code", "0");
                        startActivity(intent);
                    } else if ("4".equals(applyList.get(position).getFlowType())) {
                        Intent intent = new Intent(mActivity, ApplySealDetailAct.class);
                        intent.putExtra("applyId", applyList.get(position).getApplyId() + "");
                        intent.putExtra("code", "0");
                        startActivity(intent);
                    } else if ("5".equals(applyList.get(position).getFlowType())) {
                        Intent intent = new Intent(mActivity, ContractSignDetailActivity.class);
                        intent.putExtra("applyId", applyList.get(position).getApplyId() + "");
                        intent.putExtra("taskId", applyList.get(position).getTaskId() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, SealApplyActivity.class);
                        intent.putExtra("applyId", applyList.get(position).getApplyId() + "");
                        intent.putExtra("code", "1");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Requests approval-check info for one application and then marks the list item at the given
     * position as read. The item is taken from that position when the request is made.
     */
    private void loadApproveInfo(String applyId, int position) {
        // Captured before the request so the callbacks change this object, not whatever sits at
        // this position once the response arrives.
        final MyApplyListData.ListBean item = applyList.get(position);
        // 获取审批信息
        com.example.yumingoffice.request.CommonParams params = new com.example.yumingoffice.request.CommonParams("1.0.9", true);
        params.setAppId("com.shuige.xidu.getApproveCheckInfo");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        params.params.put("applyCheckId", applyId);
        // The signature is computed from the apply id, app id, secret, timestamp, token and
        // version, so the values put into params must match the ones given here.
        String sign = com.example.yumingoffice.uitl.ApiSignUtils.signApplyIdQRequest(
                applyId,
                params.getAppId(),
                params.getSecret(),
                params.getTimestamp(),
                UserPrefs2.getInstance(getApplicationContext()).getToken(),
                "1.0.9"
        );
        params.params.put("sign", sign);
        // onSuccess re-requests the in-progress count before marking the item; onFail also sets
        // isRead to "1", so the item is marked whether or not the request succeeds.
        new BaseTask<>(this, HttpUtil.getmInstance(mActivity).getApproveCheckInfo(params.params)).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // 刷新待审批数量
                loadApplyCount(0);
                item.setIsRead("1");
                adapter.notifyChanged();
            }

            @Override
            public void onFail() {
                // 失败时也标记为已读
                item.setIsRead("1");
                adapter.notifyChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a search or filter is active, this reloads page 1 with those terms. Otherwise it
        // refreshes both badge counts and page 1 of the plain list. Returning from any detail
        // screen lands here.
        pageNum = 1;
        isRefresh = true;
        // filterMode is shared by both tabs, so the last search or filter on either tab decides
        // which loader runs; filterEntIds is shared too, while keys, times and seal type are kept
        // per tab.
        if (currentTab.equals("0")) {
            if (!TextUtils.isEmpty(BaseApplication.filterEntIds) || !TextUtils.isEmpty(BaseApplication.searchKeyFirstTab) || !TextUtils.isEmpty(inProgressStartTime) || !TextUtils.isEmpty(inProgressEndTime) || !TextUtils.isEmpty(inProgressSealType)) {
                // A search load sends only the tab's search key as content, with empty states,
                // dates and enterprise ids. Example: after a search on tab 0, filterMode is 1 and
                // this branch reloads page 1 with searchKeyFirstTab.
                if (filterMode == 1) {
                    pageNum = 1;
                    isRefresh = true;
                    showLoading();
                    loadMyApplies(BaseApplication.searchKeyFirstTab, "", "", "", "");
                } else if (filterMode == 2) {
                    pageNum = 1;
                    isRefresh = true;
                    showLoading();
                    // In filter mode the seal type fills the content slot, the tab's search key
                    // the states slot, the tab's times the date slots and the shared enterprise
                    // ids the entId slot.
                    loadMyApplies(inProgressSealType, BaseApplication.searchKeyFirstTab, inProgressStartTime, inProgressEndTime, BaseApplication.filterEntIds);
                }
            } else {
                // Both badges are refreshed on every plain resume, not only the current tab's.
                showLoading();
                loadApplyCount(0);
                loadApplyCount(1);
                loadApplyList();
            }
        } else if (currentTab.equals("1")) {
            if (!TextUtils.isEmpty(BaseApplication.filterEntIds) || !TextUtils.isEmpty(BaseApplication.searchKeySecondTab) || !TextUtils.isEmpty(endedStartTime) || !TextUtils.isEmpty(endedEndTime) || !TextUtils.isEmpty(endedSealType)) {
                if (filterMode == 1) {
                    pageNum = 1;
                    isRefresh = true;
                    showLoading();
                    loadMyApplies(BaseApplication.searchKeySecondTab, "", "", "", "");
                } else if (filterMode == 2) {
                    pageNum = 1;
                    isRefresh = true;
                    showLoading();
                    loadMyApplies(endedSealType, BaseApplication.searchKeySecondTab, endedStartTime, endedEndTime, BaseApplication.filterEntIds);
                }
            } else {
                showLoading();
                loadApplyCount(0);
                loadApplyCount(1);
                loadApplyList();
            }
        } else {
            showLoading();
            loadApplyCount(0);
            loadApplyCount(1);
            loadApplyList();
        }
    }

    /**
     * Requests page getPageNum of the applying list with search or filter conditions instead of a
     * tab number. states must be non-null because equals is called on it, and "1_1" is sent as an
     * empty states value. An empty result shows the empty view with no click-to-retry, unlike
     * loadApplyList.
     */
    public void loadMyApplies(String content, String states, String startdate, String enddate, String entId) {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.myApplyingList");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.params.put("content", content);
        params.params.put("entId", entId);
        params.params.put("pagenum", "" + getPageNum());
        params.params.put("startDate", startdate);
        params.params.put("endDate", enddate);
        if (states.equals("1_1")) {
            params.params.put("states", "");
        } else {
            params.params.put("states", states);
        }

        // signMapParams signs the whole parameter map, so every parameter has to be put before
        // this call.
        new BaseTask<>(mActivity, HttpUtil.getmInstance(mActivity).getMyApplyList(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showList((MyApplyListData) o);
            }

            public void showList(MyApplyListData listData) {
                if (CollectionUtil.isEmpty(listData.getList())) {
                    showEmpty("没有数据");
                } else {
                    restore();
                    showListDatas(listData.getList());
                }
            }

            @Override
            public void onFail() {
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadApplyList();
                    }
                });
            }
        });
    }

    /**
     * Sets the starting tab, then attaches the selection handler. Each selection resets paging,
     * then either shows the search and filter icons and loads the plain list, or shows the
     * condition bar and reloads with that tab's conditions.
     */
    private void bindTabListener() {
        // 默认打开进行中
        currentTab = "0";
        tablayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        pageNum = 1;
                        isRefresh = true;
                        switch (tab.getPosition()) {
                            case 0:
                                currentTab = "0";
                                // A tab counts as unfiltered only when the shared enterprise ids
                                // and all of this tab's key, times and seal type are empty;
                                // TextUtils.isEmpty treats null and "" alike.
                                if (TextUtils.isEmpty(BaseApplication.filterEntIds) && TextUtils.isEmpty(BaseApplication.searchKeyFirstTab) && TextUtils.isEmpty(inProgressStartTime) && TextUtils.isEmpty(inProgressEndTime) && TextUtils.isEmpty(inProgressSealType)) {
                                    imgSeach.setVisibility(View.VISIBLE);
                                    imgSx.setVisibility(View.VISIBLE);
                                    rvSx.setVisibility(View.GONE);
                                    showLoading();
                                    loadApplyList();
                                } else {
                                    imgSeach.setVisibility(View.GONE);
                                    imgSx.setVisibility(View.GONE);
                                    rvSx.setVisibility(View.VISIBLE);
                                    // The label is rewritten only when this tab has a search text;
                                    // otherwise tvSx keeps the text it last showed.
                                    if (BaseApplication.searchTextFirstTab!=null){
                                        tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab);
                                    }
                                    if (filterMode == 1) {
                                        showLoading();
                                        loadMyApplies(BaseApplication.searchKeyFirstTab, "", "", "", "");
                                    } else if (filterMode == 2) {
                                        showLoading();
                                        loadMyApplies(inProgressSealType, BaseApplication.searchKeyFirstTab, inProgressStartTime, inProgressEndTime, BaseApplication.filterEntIds);
                                    }
                                }

                                break;
                            case 1:
                                currentTab = "1";
                                // Same test as tab 0, using the ended tab's search key, times and
                                // seal type with the shared enterprise ids.
                                if (TextUtils.isEmpty(BaseApplication.filterEntIds) && TextUtils.isEmpty(BaseApplication.searchKeySecondTab) && TextUtils.isEmpty(endedStartTime) && TextUtils.isEmpty(endedEndTime) && TextUtils.isEmpty(endedSealType)) {
                                    imgSeach.setVisibility(View.VISIBLE);
                                    imgSx.setVisibility(View.VISIBLE);
                                    rvSx.setVisibility(View.GONE);
                                    showLoading();
                                    loadApplyList();
                                } else {
                                    imgSeach.setVisibility(View.GONE);
                                    imgSx.setVisibility(View.GONE);
                                    rvSx.setVisibility(View.VISIBLE);
                                    // As with tab 0, tvSx is left unchanged when the ended tab has
                                    // no search text.
                                    if (BaseApplication.searchTextSecondTab!=null){
                                        tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab);
                                    }
                                    if (filterMode == 1) {
                                        showLoading();
                                        loadMyApplies(BaseApplication.searchKeySecondTab, "", "", "", "");
                                    } else if (filterMode == 2) {
                                        showLoading();
                                        loadMyApplies(endedSealType, BaseApplication.searchKeySecondTab, endedStartTime, endedEndTime, BaseApplication.filterEntIds);
                                    }
                                }

                                break;
                            default:
                                showLoading();
                                loadApplyList();
                                break;
                        }
                    }

                    // Unselect and reselect do nothing, so tapping the tab already shown does not
                    // reload it.
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
    }

    /**
     * Loads the current page of the current tab with no filter. The base class also calls it
     * through loadApiDatas for pull-to-refresh and load-more when no condition is shown.
     */
    private void loadApplyList() {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.myApplyingList");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        params.params.put("pagenum", "" + getPageNum());
        // currentTab is sent as the tab parameter, so this one request serves both tabs.
        params.params.put("tab", currentTab);
        new BaseTask<>(mActivity, HttpUtil.getmInstance(mActivity).getMyApplyList(ApiSignUtils.signMapParams(params.params))).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showList((MyApplyListData) o);
            }


            public void showList(MyApplyListData listData) {
                if (CollectionUtil.isEmpty(listData.getList())) {
                    // The empty view here offers a click that reloads the list, unlike the empty
                    // view in loadMyApplies.
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoading();
                            loadApplyList();
                        }
                    });
                } else {
                    restore();
                    showListDatas(listData.getList());
                }
            }

            @Override
            public void onFail() {
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadApplyList();
                    }
                });
            }
        });
    }

    /**
     * Requests the count for tab 0 or 1 and shows it on that tab's badge. onResume and the close
     * button call it for both tabs, loadApproveInfo for tab 0 only. Example: a body of "5" shows 5
     * on the badge, while null, "" or "0" hide it; a failed request leaves the badge as it was.
     */
    public void loadApplyCount(int tab) {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.myApplyingCount");
        params.params.put("method", params.getAppId());
        params.params.put("tab", "" + tab);
        // 添加 token 并签名
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature here is computed from the tab number, app id, secret, timestamp, token and
        // params.getVersion, not from the whole map as in the list requests.
        String sign = ApiSignUtils.signTabOnlyRequest(
                params.getAppId(),
                params.getSecret(),
                tab,
                params.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(),
                params.getVersion()
        );
        params.params.put("sign", sign);

        new BaseTask<>(this, HttpUtil.getmInstance(this).getMyApplyingCount(params.params)).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object body) {
                showCount((String) body);
            }

            public void showCount(String count) {
                // Any tab value other than 0 updates the ended badge.
                if (tab == 0) {
                    if (count != null) {
                        if ("".equals(count) || "0".equals(count)) {
                            inProgressCount.setVisibility(View.GONE);
                        } else {
                            inProgressCount.setVisibility(View.VISIBLE);
                            inProgressCount.setText(count);
                        }
                    } else {
                        inProgressCount.setVisibility(View.GONE);
                    }
                } else {
                    if (count != null) {
                        if ("".equals(count) || "0".equals(count)) {
                            endedCount.setVisibility(View.GONE);
                        } else {
                            endedCount.setVisibility(View.VISIBLE);
                            endedCount.setText(count);
                        }
                    } else {
                        endedCount.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Search and filter are started for result with request codes 0 and 1, which onActivityResult
     * uses to tell them apart; both get the current tab as applytype.
     */
    @OnClick({R.id.img_back, R.id.img_seach, R.id.img_sx, R.id.img_add, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The add button opens the application type screen; the list refreshes through
            // onResume on return.
            case R.id.img_add:
                startActivity(new Intent(mActivity, ApplyClassifyAct.class));
                break;
            case R.id.img_seach:
                Intent intent = new Intent(mActivity, MyApplySearchAct.class);
                intent.putExtra("roadNumb", "0");
                intent.putExtra("title", "我的申请");
                intent.putExtra("applytype", currentTab);
                startActivityForResult(intent, 0);
                break;
            case R.id.img_sx:
                Intent intent2 = new Intent(mActivity, MyApplyFiltrateAct.class);
                intent2.putExtra("applytype", currentTab);
                startActivityForResult(intent2, 1);
                break;
            case R.id.iv_close:
                // Closing the bar clears filterMode and the enterprise filter for both tabs, but
                // the key, text, times and seal type only for the current tab; the other tab keeps
                // its values.
                filterMode = 0;
                BaseApplication.filterEntIds = null;
                BaseApplication.filterEntName = null;
                if (currentTab.equals("0")) {
                    BaseApplication.searchKeyFirstTab = null;
                    BaseApplication.searchTextFirstTab = null;
                    inProgressStartTime = null;
                    inProgressEndTime = null;
                    inProgressSealType = null;
                } else {
                    BaseApplication.searchKeySecondTab = null;
                    BaseApplication.searchTextSecondTab = null;
                    endedStartTime = null;
                    endedEndTime = null;
                    endedSealType = null;
                }
                rvSx.setVisibility(View.GONE);
                imgSeach.setVisibility(View.VISIBLE);
                imgSx.setVisibility(View.VISIBLE);
                // Page 1 is reloaded with both counts and the plain list; with the bar hidden,
                // later pull-to-refresh and load-more also go through loadApplyList.
                pageNum = 1;
                isRefresh = true;
                showLoading();
                loadApplyCount(0);
                loadApplyCount(1);
                loadApplyList();
                break;
        }
    }

    /**
     * Runs before onResume on return from the search or filter screen, so the filterMode and bar
     * state set here decide what onResume reloads; resultCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // filterMode becomes 1 even when the search screen returns without a result; the
                // bar appears only if both the key and the display text for the current tab are
                // non-null.
                filterMode = 1;
                // 搜索
                if (currentTab.equals("0") && (BaseApplication.searchKeyFirstTab != null) && (BaseApplication.searchTextFirstTab != null)) {
                    rvSx.setVisibility(View.VISIBLE);
                    tvSx.setText("搜索条件:" + BaseApplication.searchTextFirstTab);
                    imgSeach.setVisibility(View.GONE);
                    imgSx.setVisibility(View.GONE);
                } else if (currentTab.equals("1") && (BaseApplication.searchKeySecondTab != null) && (BaseApplication.searchTextSecondTab != null)) {
                    rvSx.setVisibility(View.VISIBLE);
                    tvSx.setText("搜索条件:" + BaseApplication.searchTextSecondTab);
                    imgSeach.setVisibility(View.GONE);
                    imgSx.setVisibility(View.GONE);
                }


                break;
            case 1:
                // 筛选
                if (data != null) {
                    filterMode = 2;
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Null keys become "" because filter-mode loads pass the tab's key as the
                        // states argument of loadMyApplies, which calls equals on it.
                        if (BaseApplication.searchKeyFirstTab == null) {
                            BaseApplication.searchKeyFirstTab = "";
                        }
                        if (BaseApplication.searchKeySecondTab == null) {
                            BaseApplication.searchKeySecondTab = "";
                        }
                        // The extras are stored only in the current tab's fields, and a missing
                        // extra becomes "" rather than null.
                        if (currentTab.equals("0")) {
                            inProgressStartTime = bundle.getString("starttime");
                            inProgressEndTime = bundle.getString("endtime");
                            inProgressSealType = bundle.getString("sealtype");
                            if (inProgressStartTime == null) {
                                inProgressStartTime = "";
                            }
                            if (inProgressEndTime == null) {
                                inProgressEndTime = "";
                            }
                            if (inProgressSealType == null) {
                                inProgressSealType = "";
                            }
                            // The bar is shown only if some condition is non-empty. Example:
                            // extras with only sealtype set give a non-empty seal type, so the bar
                            // shows even with no key or enterprise ids.
                            if (!TextUtils.isEmpty(BaseApplication.filterEntIds) || !TextUtils.isEmpty(inProgressStartTime) || !TextUtils.isEmpty(inProgressEndTime) || !TextUtils.isEmpty(inProgressSealType) || !TextUtils.isEmpty(BaseApplication.searchKeyFirstTab)) {
                                rvSx.setVisibility(View.VISIBLE);
                                // Label choice: search text and enterprise name on two lines when
                                // both exist, either alone otherwise, and no change when both are
                                // null. Example: text "A" and name "B" give "筛选条件:A" then "B" on
                                // the next line.
                                if (BaseApplication.searchTextFirstTab != null) {
                                    if (BaseApplication.filterEntName != null) {
                                        tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab + "\n" + BaseApplication.filterEntName);
                                    } else {
                                        tvSx.setText("筛选条件:" + BaseApplication.searchTextFirstTab);
                                    }
                                } else {
                                    if (BaseApplication.filterEntName != null) {
                                        tvSx.setText("筛选条件:" + BaseApplication.filterEntName);
                                    }
                                }

                                imgSeach.setVisibility(View.GONE);
                                imgSx.setVisibility(View.GONE);
                            }
                        } else if (currentTab.equals("1")) {
                            endedStartTime = bundle.getString("starttime");
                            endedEndTime = bundle.getString("endtime");
                            endedSealType = bundle.getString("sealtype");
                            if (endedStartTime == null) {
                                endedStartTime = "";
                            }
                            if (endedEndTime == null) {
                                endedEndTime = "";
                            }
                            if (endedSealType == null) {
                                endedSealType = "";
                            }
                            // Same rules as the in-progress branch, using the ended tab's time,
                            // seal type, search key and search text.
                            if (!TextUtils.isEmpty(BaseApplication.filterEntIds) || !TextUtils.isEmpty(endedStartTime) || !TextUtils.isEmpty(endedEndTime) || !TextUtils.isEmpty(endedSealType) || !TextUtils.isEmpty(BaseApplication.searchKeySecondTab)) {
                                rvSx.setVisibility(View.VISIBLE);
                                if (BaseApplication.searchTextSecondTab != null) {
                                    if (BaseApplication.filterEntName != null) {
                                        tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab + "\n" + BaseApplication.filterEntName);
                                    } else {
                                        tvSx.setText("筛选条件:" + BaseApplication.searchTextSecondTab);
                                    }
                                } else {
                                    if (BaseApplication.filterEntName != null) {
                                        tvSx.setText("筛选条件:" + BaseApplication.filterEntName);
                                    }
                                }


                                imgSeach.setVisibility(View.GONE);
                                imgSx.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * These overrides hand the base class the pull-to-refresh layout, the adapter, the backing
     * list and the view it checks before allowing a pull to refresh.
     */
    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        return adapter;
    }

    /**
     * A condition load runs only while the bar is visible, so once the bar is closed the plain
     * list is used even though the other tab may keep its terms. Example: bar visible with
     * filterMode 2 on tab 1 loads with the ended seal type, key, times and the shared enterprise
     * ids.
     */
    @Override
    public void loadApiDatas() {
        if (rvSx.getVisibility() == View.VISIBLE && filterMode == 1) {
            loadMyApplies(currentTab.equals("0") ? BaseApplication.searchKeyFirstTab : BaseApplication.searchKeySecondTab, "", "", "", "");
        } else if (rvSx.getVisibility() == View.VISIBLE && filterMode == 2) {
            if (currentTab.equals("0")) {
                loadMyApplies(inProgressSealType, BaseApplication.searchKeyFirstTab, inProgressStartTime, inProgressEndTime, BaseApplication.filterEntIds);
            } else {
                loadMyApplies(endedSealType, BaseApplication.searchKeySecondTab, endedStartTime, endedEndTime, BaseApplication.filterEntIds);
            }
        } else {
            // Covers a hidden bar, and a visible bar when filterMode is 0.
            loadApplyList();
        }
    }

    @Override
    public List getListDatas() {
        return applyList;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }
}
