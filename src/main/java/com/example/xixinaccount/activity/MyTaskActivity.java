/*
 * Shows a paged list of finance approval tasks under two tabs, "待我处理" and "我已处理". On init it
 * registers with EventBus, sets up the adapter and tabs, then fetches the first page. Switching
 * tabs and "Detail" update events both reset paging and fetch again. currentTaskType is passed as
 * the first argument of getTaskList and is also given to the adapter through setListType, so the
 * two must stay in step. Pull-to-refresh and load-more are wired through the base-class getter
 * overrides, and loadApiDatas routes them back to loadTasks.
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
import com.example.xixinaccount.adapter.FinanceProcessAdapter;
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

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseActivityList {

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
    /**
     * Receives dataList itself rather than a copy, and is told through setListType which tab its
     * rows belong to.
     */
    private FinanceProcessAdapter adapter;
    /**
     * Tab order must match the switch in onTabSelected: index 0 maps to "turnTask" and index 1 to
     * "operateLogSecond".
     */
    private String[] tabTitles = {"待我处理", "我已处理"};
    /**
     * Starts as "turnTask" to match tab 0, which initTabs selects when it creates the tabs.
     */
    private String currentTaskType = "turnTask";

    @Override
    public int getLayoutId() {
        return R.layout.activity_myapply;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        // The guard keeps a repeated _init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_title.setText("我的任务");

        dataList = new ArrayList<>();
        dataList.clear();
        // The adapter and getListDatas share this one list instance, so the base class and the
        // adapter see the same rows.
        adapter = new FinanceProcessAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The wrapped adapter goes to the RecyclerView, while the raw adapter reaches the base
        // class through getLoadMoreAdapter.
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<FinanceInfoProcessBaseBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                // flowType selects the detail screen: "5" account, "6" payment, "7" withdrawal.
                // Any other value leaves intent null and the click does nothing.
                if ("5".equals(dataList.get(position).getFlowType()))//账户
                    intent = new Intent(mActivity, AccountDetailActivity.class);
                else if ("6".equals(dataList.get(position).getFlowType()))//付款
                    intent = new Intent(mActivity, PayDetailActivity.class);
                else if ("7".equals(dataList.get(position).getFlowType()))//提款
                    intent = new Intent(mActivity, DrawMoneyDetailActivity.class);
                if (intent == null) return;
                // The detail screen receives the row's id under the key "applyId".
                intent.putExtra("applyId",dataList.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setListType(currentTaskType);//turnTask-待我处理 operateLogSecond-我已处理

        initTabs();
        // The loading view stays up until a response handler replaces it with the list, the empty
        // view or the network view.
        showLoading();
        loadTasks();
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++){
            // Only i == 0 is added as selected. The listener is attached afterwards, so this
            // selection does not fire onTabSelected, and the fetch in _init is the only first
            // load.
            tablayout.addTab(tablayout.newTab().setText(tabTitles[i]), i == 0);
        }
        currentTaskType = "turnTask";
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pageNum and isRefresh are base-class fields. Resetting them before loadTasks
                // makes the new tab's request start from the first page.
                pageNum = 1;
                isRefresh = true;
                // A position other than 0 or 1 leaves currentTaskType unchanged, so the previous
                // tab's type is fetched again.
                switch (tab.getPosition()){
                    case 0:
                        currentTaskType = "turnTask";
                        break;
                    case 1:
                        currentTaskType = "operateLogSecond";
                        break;
                }
                adapter.setListType(currentTaskType);
                showLoading();
                loadTasks();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reloads the current tab only when the event names "Detail". No loading view is shown, so the
     * existing list stays visible during the fetch.
     */
    @Subscribe
    public void onEventUpdateData(UpdateDataEvent event) {
        if (event == null) return;
        if ("Detail".equals(event.getUpdateActivityName())) {
            pageNum = 1;
            isRefresh = true;
            adapter.setListType(currentTaskType);
            loadTasks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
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
        return adapter;
    }

    /**
     * Base-class hook that reuses loadTasks with whatever pageNum and currentTaskType hold at call
     * time.
     */
    @Override
    public void loadApiDatas() {
        loadTasks();
    }

    @Override
    public List getListDatas() {
        return dataList;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }
    /**
     * Stays null until _init assigns it, so no callback that reads it may run before _init.
     */
    public List<FinanceInfoProcessBaseBean> dataList = null;

    private void loadTasks(){
        RequestBean requestBean = new RequestBean("1.0.0", false);
        // offset is taken from getPageNum() as a string, and each request asks for at most 20
        // rows. The order value "-applyTime" is sent unchanged.
        requestBean.map.put("offset", getPageNum() + "");
        requestBean.map.put("limit", "20");
        requestBean.map.put("order", "-applyTime");
        // The parameter map is signed, and the request carries the saved user token along with the
        // current task type.
        new BaseTask<BasePageEntity<FinanceInfoProcessBaseBean>>(this,
                HttpUtil.get_Account(this)
                        .getTaskList(
                                currentTaskType,
                                ApiSignUtils.signMapParams(requestBean.map),
                                UserPrefs2.getInstance(mActivity).getToken()
                        )
        ).handleResponse(new BaseTask.ResponseListener<BasePageEntity<FinanceInfoProcessBaseBean>>() {
            @Override
            public void onSuccess(BasePageEntity<FinanceInfoProcessBaseBean> response) {
                // A null response and an empty element list both show "没有数据". The retry button
                // fetches again with the same task type and page.
                if (response == null){
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadTasks();
                        }
                    });
                    return;
                }
                if (CollectionUtil.isEmpty(response.getElements())){
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadTasks();
                        }
                    });
                    return;
                }
                // The normal view is restored before the rows are handed to showListDatas.
                restore();
                List<FinanceInfoProcessBaseBean> recordsBeans = response.getElements();
                showListDatas(recordsBeans);
            }

            @Override
            public void onFail() {
                // On failure the network view is shown, and its retry repeats the same request.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadTasks();
                    }
                });
            }
        });
    }
}
