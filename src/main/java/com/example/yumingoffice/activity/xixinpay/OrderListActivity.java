/*
 * Lists the user's payment orders page by page, with pull-to-refresh and load-more supplied by
 * BaseActivityList. Each onResume resets to page 1 and reloads. loadOrders requests the current
 * page with 20 rows, the login name, the stored preference value and "-createdTime" ordering.
 * Results reach the shared orders list through showListDatas, and tapping a row opens
 * OrderInfoActivity with that order's id.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivityList;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.XixinPayAdapter;
import com.example.yumingoffice.baen.XixinPayOrderData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivityList {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private XixinPayAdapter listAdapter;

    /**
     * Shared by the adapter and the base class; getListDatas hands out this same instance.
     */
    private List<XixinPayOrderData.ElementsBean> orders =null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        tv_title.setText("订单管理");
        orders = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new XixinPayAdapter(mActivity,orders);
        // The RecyclerView gets the wrapped adapter, while getLoadMoreAdapter returns the
        // unwrapped one to the base class.
        recyclerView.setAdapter(listAdapter.getWrappedAdapter());

        listAdapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<XixinPayOrderData.ElementsBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity,OrderInfoActivity.class);
                // position indexes orders directly, the same list the adapter displays.
                intent.putExtra("order_id",orders.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the refresh flag and page 1 before loading makes a return to this screen replace
        // the list, not append to it, so status changes made in the detail screen show up.
        isRefresh = true;
        pageNum = 1;
        showLoading();
        loadOrders();
    }

    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return  this.ptrDefaultFrameLayout;
    }
    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        // The base class pages through this adapter, the one whose wrapped form is installed in
        // init.
        return listAdapter;
    }
    @Override
    public void loadApiDatas() {
        // Every page load from the base class goes through loadOrders, which reads the page number
        // from getPageNum.
        loadOrders();
    }
    @Override
    public List getListDatas() {
        return orders;
    }


    @Override
    public View getCheckCanDoRefreshView() {
        // This RecyclerView is the view the base class checks before a pull may start a refresh.
        return recyclerView;
    }
    @Override
    public View getReplaceView() {
        // The refresh layout is handed to the base class as the content area.
        return ptrDefaultFrameLayout;
    }

    private void loadOrders(){

        // The page number is turned into a string with ""+; the page size "20" and the sort
        // "-createdTime" are fixed.
        BaseTask<XixinPayOrderData> request =
                new BaseTask<>(this, HttpUtil.getmInstance3(this).getOrderList(""+getPageNum(),"20",UserPrefs2.getInstance(mActivity).getLoginName(),UserPrefs.getPreference(),"-createdTime"));

        request.handleResponse(new BaseTask.ResponseListener<XixinPayOrderData>(){

            @Override
            public void onSuccess(XixinPayOrderData data) {

                showOrders(data);
            }

            public void showOrders(XixinPayOrderData data){
                // An empty later page only ends the paging (the base class's showEmptyClick), and
                // a null data object throws here.
                if (CollectionUtil.isEmpty(data.getElements())) {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadOrders();
                        }
                    });

                } else {
                    restore();
                    // showListDatas fills orders: a refresh replaces it, a later page is appended.
                    showListDatas(data.getElements());
                }
            }
            @Override
            public void onFail() {
                // A failed request shows the network-error view, and tapping it resets to loading
                // and requests the current page again.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadOrders();
                    }
                });
            }
        });
    }
    /**
     * Only the back image is handled here; it closes the screen.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
