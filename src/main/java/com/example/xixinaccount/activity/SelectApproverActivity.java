/*
 * Lets the user pick an approver for the role id passed in the "roleid" extra, and returns the
 * chosen entry to the caller. It hooks into the BaseActivityList base class, supplying the
 * pull-to-refresh layout, the load-more adapter, the backing list and a loading callback. The base
 * class can then call loadApiDatas, which requests another page using its page number as the
 * offset. Responses go through handleApprovers, which shows an empty view with retry for missing
 * or empty data. A failed request shows a network error view with retry.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivityList;
import com.example.sealsignbao.bean.RequestBean;
import com.example.xixinaccount.adapter.ApproverAdapter;
import com.example.xixinaccount.bean.ApproveBean;
import com.example.yumingoffice.R;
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

public class SelectApproverActivity extends BaseActivityList {

    /**
     * Backing list shared with the adapter and returned by getListDatas. Clicked positions index
     * this list.
     */
    public List<ApproveBean.ElementsBean> approvers;
    private ApproverAdapter adapter = null;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from the "roleid" extra and sent with every request. It is null if the caller did not
     * supply the extra.
     */
    private String roleId =null;
    private ApproveBean.ElementsBean selectedApprover =null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_approver;
    }

    @Override
    public void _init(Bundle savedInstanceState) {
        tv_title.setText("选择审批人");

        roleId = getIntent().getStringExtra("roleid");

        approvers = new ArrayList<>();
        adapter = new ApproverAdapter(mActivity, approvers);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The recycler view gets the wrapped adapter, while the adapter itself is handed to the
        // base class as the LoadMoreAdapter.
        recyclerView.setAdapter(adapter.getWrappedAdapter());

        showLoading();
        loadApprovers();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ApproveBean.ElementsBean>() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                selectedApprover = approvers.get(position);
                // Return the chosen approver to the caller
                Intent intent = new Intent();
                // Passing the entry through putExtra requires ElementsBean to be Serializable or
                // Parcelable. The caller reads it back under the "elementsBean" key.
                intent.putExtra("elementsBean", selectedApprover);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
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
     * Callback the base class uses to fetch data. It issues the same request as the first load,
     * using the current page number.
     */
    @Override
    public void loadApiDatas() {
        loadApprovers();
    }


    @Override
    public List getListDatas() {
        return approvers;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }


    @OnClick({
            R.id.img_back,

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    private void loadApprovers() {
        RequestBean bean = new RequestBean("1.0.0", false);
        // The offset is the base class's current page number turned into a string, so refreshes
        // and load-more requests fetch different pages of up to 100 entries.
        bean.map.put("offset", getPageNum() + "");
        bean.map.put("limit", "100");
        bean.map.put("roleId", roleId);

        new BaseTask<ApproveBean>(mActivity,
                HttpUtil
                        .get_Account(mActivity)
                        .getApproverList(
                                ApiSignUtils.signMapParams(bean.map),
                                UserPrefs2.getInstance(mActivity).getToken()
                        )
        )
                .handleResponse(new BaseTask.ResponseListener<ApproveBean>() {
                    @Override
                    public void onSuccess(ApproveBean data) {
                        handleApprovers(data);
                    }

                    public void handleApprovers(ApproveBean data) {
                        // Null data and an empty element list both show the empty view, and
                        // tapping it shows loading and requests again.
                        if (data == null) {
                            showEmptyClick("没有数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadApprovers();
                                }
                            });

                        } else if (CollectionUtil.isEmpty(data.getElements())) {
                            showEmptyClick("没有数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadApprovers();
                                }
                            });
                        } else {
                            // Restores the normal content before handing the elements to the base
                            // class's showListDatas.
                            restore();
                            showListDatas(data.getElements());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFail() {
                        // Unlike an empty result, a failure shows the network error view, whose
                        // tap triggers a fresh load.
                        dismissDialog();
                        showNetWork(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadApprovers();
                            }
                        });
                    }
                });

    }


}
