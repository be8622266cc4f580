/*
 * Shows one tab of contract entries in a pull-to-refresh list, fetches pages from the contract
 * service, and on a tap opens either the sign screen or the detail screen. The tab code arrives
 * through the newInstance arguments, is normalized in _init, is handed to the adapter, and is sent
 * as the tab parameter by requestList. The base list class drives loading through loadData and
 * loadApiDatas and reads the views and adapter through the overridden getters. pageNum and
 * isRefresh are base-class state, reset here before each first-page reload. EventBus update events
 * trigger the same first-page reload, with registration in _init and removal in onDestroy.
 */
package com.example.xixincontract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.example.sealsignbao.base.BaseFragmentList;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixincontract.activity.ContractPactSignActivity;
import com.example.xixincontract.activity.ContractSignDetailActivity;
import com.example.xixincontract.adapter.ContractHomeAdapter;
import com.example.xixincontract.bean.ContractHomeBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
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

public class ContractHomeFragment extends BaseFragmentList {

    /**
     * Holds the tab code from the arguments. It is empty for tabs "2" to "5", which also turns off
     * event-driven reloads for those tabs.
     */
    private String listType;
    private ContractHomeAdapter adapter;
    /**
     * The same list instance is given to the adapter. The click handler indexes it with the
     * adapter position, so both must refer to this one list.
     */
    public List<ContractHomeBean.ListBean> listDatas;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;

    /**
     * Stores the tab code under "Home_ListType", the key that _init reads back.
     */
    public static final ContractHomeFragment newInstance(String state) {
        ContractHomeFragment fragmentUser = new ContractHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Home_ListType", state);
        fragmentUser.setArguments(bundle);
        return fragmentUser;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_home;
    }

    @Override
    public void _init(View view, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated _init from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            listType = getArguments().getString("Home_ListType");
            // Codes "2", "3", "4" and "5" all collapse to an empty tab. The request then sends
            // tab="" for them, and onEventUpdateData ignores them.
            if ("2".equals(listType)) {
                listType = "";
            } else if ("3".equals(listType)) {
                listType = "";
            } else if ("4".equals(listType)) {
                listType = "";
            } else if ("5".equals(listType)) {
                listType = "";
            }
        }

        listDatas = new ArrayList<>();
        adapter = new ContractHomeAdapter(getActivity(), listDatas, listType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView receives the wrapped adapter, while getLoadMoreAdapter returns the
        // unwrapped one to the base class.
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ContractHomeBean.ListBean>() {
            @Override
            public void onItemClick(View convertView, RecyclerView.ViewHolder holder, int position) {
                // A tap acts only when ThrottleTimer.isOneSecondElapsed() returns true; a rejected
                // tap is simply dropped.
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // Tab "8" reopens the entry in ContractPactSignActivity with its id under
                    // "isCaoGao". Contract type "1" selects "state_ht", and anything else,
                    // including null, selects "state_pic".
                    if("8".equals(listType)){
                        //草稿箱 重新发起审批
                        Intent intent = new Intent(getContext(), ContractPactSignActivity.class);
                        intent.putExtra("isCaoGao",listDatas.get(position).getId());
                        if ("1".equals(listDatas.get(position).getContractType())) {
                            intent.putExtra(AppConstants.fromFileSignType, "state_ht");
                        } else {
                            intent.putExtra(AppConstants.fromFileSignType, "state_pic");
                        }
                        getContext().startActivity(intent);
                    }else{
                        // Every other tab, including the empty one, opens the detail screen with
                        // both the process id and the apply id of the tapped row.
                        Intent intent = new Intent(getContext(), ContractSignDetailActivity.class);
                        intent.putExtra("processId", listDatas.get(position).getId());
                        intent.putExtra("applyId", listDatas.get(position).getApplyId());
                        getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Requests one page for the current tab. pagenum comes from the base class's page counter,
     * pagesize is fixed at 100, and ApiSignUtils signs the parameter map before it is sent.
     */
    private void requestList() {

        CommonParams commonParams = new CommonParams("",true);


        commonParams.params.put("method", "com.shuige.flow.electronicContractlistNew");
        commonParams.params.put("pagenum", "" + getPageNum());
        commonParams.params.put("pagesize", "100");
        commonParams.params.put("tab", listType);
        commonParams.params.put("token", UserPrefs2.getInstance(getActivity()).getToken());
        new BaseTask<ContractHomeBean>(getActivity(), HttpUtil.get_Contract(getActivity())
                .request(ApiSignUtils.signMapParams(commonParams.params)

                )).handleResponse(new BaseTask.ResponseListener<ContractHomeBean>() {
            @Override
            public void onSuccess(ContractHomeBean data) {
                handleResult(data);
            }

            // A null body and an empty list are handled the same way: an empty view appears whose
            // click shows loading and calls requestList again. Only a non-empty list restores the
            // content and passes the rows to showListDatas. dismissDialog runs in all three
            // outcomes.
            public void handleResult(ContractHomeBean bean) {
                if (bean == null) {
                    showEmptyClick("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            requestList();
                        }
                    });
                } else {
                    if (CollectionUtil.isEmpty(bean.getList())) {
                        showEmptyClick("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                requestList();
                            }
                        });
                    } else {
                        restore();
                        showListDatas(bean.getList());
                    }

                }
                dismissDialog();
            }


            @Override
            public void onFail() {
                dismissDialog();
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        requestList();
                    }
                });
            }
        });
    }





    @Subscribe
    public void onEventUpdateData(UpdateDataEvent updateDataEvent) {
        if (updateDataEvent == null) {
            return;
        }
        if ("ContractDetail".equals(updateDataEvent.getUpdateActivityName())) {
            if(!TextUtils.isEmpty(listType)){
                pageNum = 1;
                isRefresh = true;
                requestList();
            }

        }else if("ContractList".equals(updateDataEvent.getUpdateActivityName())){
            if(!TextUtils.isEmpty(listType)){
                pageNum = 1;
                isRefresh = true;
                requestList();
            }
        }

    }

    /**
     * The same frame layout is returned both as the replace view and as the pull-to-refresh
     * container.
     */
    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        return adapter;
    }

    @Override
    public void loadApiDatas() {
        requestList();
    }

    @Override
    public List getListDatas() {
        return listDatas;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }

    /**
     * loadData and loadApiDatas both end in requestList. This one also resets to page 1 in refresh
     * mode and shows loading first.
     */
    @Override
    protected void loadData() {
        pageNum = 1;
        isRefresh = true;
        showLoading();
        requestList();
    }
    /**
     * Pairs with the registration in _init, so update events stop reaching this fragment once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
