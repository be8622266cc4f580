/*
 * Lists the user's own finance applications in two tabs, "run" and "over", requesting 20 per page.
 * The overridden getters give the base class the refresh layout, the load-more adapter, the list,
 * and a loadApiDatas hook that runs loadApplies. pageNum, isRefresh and showListDatas are
 * inherited from the base class. Switching tabs, or receiving an UpdateDataEvent named "Detail",
 * resets pageNum to 1, sets isRefresh and reloads the current status. A tapped row opens a detail
 * screen chosen by its flow type and passes its id.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivityList;
import com.example.sealsignbao.bean.RequestBean;
import com.example.xixinaccount.adapter.MyApplyAdapter;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BasePageEntity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyApplyActivity  extends BaseActivityList {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyApplyAdapter applyAdapter;

    private String[] tabTitles = {"进行中","已结束"};
    /**
     * The status path value passed to getApplies: "run" for tab 0 and "over" for tab 1. It is also
     * given to the adapter through setListType.
     */
    private String currentStatus = "run";

    /**
     * Backing list of applyAdapter, also returned by getListDatas. In the shown code it is created
     * only in _init.
     */
    public List<FinanceInfoProcessBaseBean> applyList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myapply;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tv_title.setText("我的申请");

        applyList = new ArrayList<>();
        applyList.clear();
        applyAdapter = new MyApplyAdapter(this,applyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView shows the wrapped adapter, while applyAdapter itself is handed to the
        // base class through getLoadMoreAdapter.
        recyclerView.setAdapter(applyAdapter.getWrappedAdapter());

        applyAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int pos) {
                Intent intent = null;
                // The flow type picks the detail screen: "5" opens account detail, "6" opens pay
                // detail and "7" opens draw-money detail. Any other value leaves intent null, so
                // the tap is ignored.
                if("5".equals(applyList.get(pos).getFlowType()))
                {
                    intent = new Intent(mActivity, AccountDetailActivity.class);
                }
                else if("6".equals(applyList.get(pos).getFlowType()))
                {
                    intent = new Intent(mActivity, PayDetailActivity.class);
                }
                else if("7".equals(applyList.get(pos).getFlowType()))
                {
                    intent = new Intent(mActivity,DrawMoneyDetailActivity.class);
                }
                if (intent == null) {
                    return;
                }
                // Each detail screen receives only the application's id, under the key applyId.
                intent.putExtra("applyId",applyList.get(pos).getId());
                startActivity(intent);
            }
        });

        // Set up by hand here because tab 0 is added as selected before its listener is
        // registered, so no onTabSelected call runs for the first tab.
        applyAdapter.setListType(currentStatus);
        setupTabs();

        showLoading();
        loadApplies();
    }

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            // The second argument selects only the first tab (i == 0). Tabs appear in tabTitles
            // order, so position maps to status in onTabSelected.
            tablayout.addTab(tablayout.newTab().setText(tabTitles[i]), i == 0);
        }

        // Matches tab 0, which was just added as selected.
        currentStatus = "run";

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * Called when a tab enters the selected state.
             *
             * @param tab The tab that was selected
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restarts from the first page and flags a refresh before loading the new status.
                // getPageNum() in loadApplies supplies the offset.
                pageNum = 1;
                isRefresh = true;

                // Only positions 0 and 1 exist, matching tabTitles. Any other position would leave
                // currentStatus unchanged.
                switch (tab.getPosition())
                {
                    case 0:
                        currentStatus = "run";
                        break;
                    case 1:
                        currentStatus = "over";
                        break;
                }

                applyAdapter.setListType(currentStatus);

                showLoading();

                loadApplies();
            }

            /**
             * Called when a tab exits the selected state.
             *
             * @param tab The tab that was unselected
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            /**
             * Called when a tab that is already selected is chosen again by the user.
             *
             * @param tab The tab that was reselected.
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe
    public void onEventUpdateData(UpdateDataEvent event) {
        if(event != null)
        {
            // This keys on getUpdateActivityName, unlike the invoice folder, which checks getCode.
            // It reloads the current tab from page 1 without showLoading.
            if("Detail".equals(event.getUpdateActivityName()))
            {
                pageNum = 1;
                isRefresh = true;
                applyAdapter.setListType(currentStatus);

                loadApplies();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        return applyAdapter;
    }

    @Override
    public void loadApiDatas() {
        loadApplies();
    }

    @Override
    public List getListDatas() {
        return applyList;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    private void loadApplies() {

        RequestBean requestBean = new RequestBean("1.0.0",false);
        // The offset is the page number from getPageNum() as text, for example "1" on the first
        // page. limit is fixed at "20", and order is sent as "-applyTime".
        requestBean.map.put("offset", "" + getPageNum());
        requestBean.map.put("limit", "" + 20);
        requestBean.map.put("order", "-applyTime");

        // currentStatus is read when the request is built, so a tab switch during a load does not
        // change the status of the request already sent.
        new BaseTask<>(this, HttpUtil.get_Account(this).getApplies(currentStatus, ApiSignUtils.signMapParams(requestBean.map),UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<BasePageEntity<FinanceInfoProcessBaseBean>>() {
            @Override
            public void onSuccess(BasePageEntity<FinanceInfoProcessBaseBean> result) {
                showApplies(result);
            }

            @Override
            public void onFail() {
                // Tapping the network-error view shows loading and repeats the request for the
                // current status and page.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadApplies();
                    }
                });
            }

            private void showApplies(BasePageEntity<FinanceInfoProcessBaseBean> result)
            {
                if (result == null) {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadApplies();
                        }
                    });
                } else {
                    // An empty page returns before showListDatas, so rows already on screen are
                    // left as they are.
                    if (CollectionUtil.isEmpty( result.getElements())) {
                        showEmptyClick("没有数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadApplies();
                            }
                        });
                        return;
                    }

                    // showListDatas receives only this page's elements, not the whole paged
                    // entity.
                    restore();
                    showListDatas(result.getElements());
                }
            }
        });
    }
}
