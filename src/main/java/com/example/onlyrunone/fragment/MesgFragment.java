/*
 * Shows messages in a RecyclerView inside a pull-to-refresh frame, loading them from
 * oneStepGetAllList on start, on refresh and on retry. loadMessages builds a request whose sign is
 * computed by hand. Its listener then shows one of three things: an empty state with retry, a
 * network error with retry, or the list, which it passes to showListDatas from BaseFragmentList.
 * The adapter wraps the same messageList that getListDatas returns, and tapping a row opens the
 * activity for the step named by its msgUrl.
 */
package com.example.onlyrunone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.onlyrunone.adapter.MessageAdapter;
import com.example.onlyrunone.activity.ApplyInfoPerfectActivity;
import com.example.onlyrunone.activity.CompleteActivity;
import com.example.onlyrunone.activity.LegalPersonActivity;
import com.example.onlyrunone.activity.OpenBankActivity;
import com.example.onlyrunone.activity.SignetMakeActivity;
import com.example.onlyrunone.activity.SocietyBaoActivity;
import com.example.onlyrunone.activity.TaxAuthorityActivity;
import com.example.onlyrunone.onlybean.MessageData;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseFragmentList;
import com.example.sealsignbao.bean.RequestBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息 界面
 */

public class MesgFragment extends BaseFragmentList {

    private MessageAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    /**
     * Passed by reference to the adapter and returned from getListDatas, so the click handler
     * reads the same list the adapter was given.
     */
    private List<MessageData.ListBean> messageList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mesg;
    }

    @Override
    public void _init(View root, Bundle savedInstanceState) {
        LinearLayoutManager wrappedLayouManager = new LinearLayoutManager(getActivity());
        // Stacking from the end fills rows from the bottom, so a short list sits at the bottom and
        // the view opens at the last item.
        wrappedLayouManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(wrappedLayouManager);
        adapter = new MessageAdapter(getActivity(), messageList);
        // The RecyclerView gets the wrapped adapter, while getLoadMoreAdapter returns the plain
        // one.
        recyclerView.setAdapter(adapter.getWrappedAdapter());

        loadMessages();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<MessageData.ListBean>() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int pos) {
                // A tap does nothing if msgUrl is null or matches none of the seven tokens.
                if (messageList.get(pos).getMsgUrl() != null) {
                    if (messageList.get(pos).getMsgUrl().equals("regList")) {//注册
                        startActivity(new Intent(getActivity(), ApplyInfoPerfectActivity.class));
                    } else if (messageList.get(pos).getMsgUrl().equals("bankList")) {//银行开户
                        startActivity(new Intent(getActivity(), OpenBankActivity.class));
                    } else if (messageList.get(pos).getMsgUrl().equals("busList")) {//工商
                        startActivity(new Intent(getActivity(), LegalPersonActivity.class));
                    } else if (messageList.get(pos).getMsgUrl().equals("sheList")) {//社保
                        startActivity(new Intent(getActivity(), SocietyBaoActivity.class));
                    }else if (messageList.get(pos).getMsgUrl().equals("police")) {//制章
                        startActivity(new Intent(getActivity(), SignetMakeActivity.class));
                    }else if (messageList.get(pos).getMsgUrl().equals("taxList")) {//税务
                        startActivity(new Intent(getActivity(), TaxAuthorityActivity.class));
                    }else if (messageList.get(pos).getMsgUrl().equals("end")) {//全部完成
                        startActivity(new Intent(getActivity(), CompleteActivity.class));
                    }
                }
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

    @Override
    public void loadApiDatas() {
        loadMessages();
    }

    @Override
    public List getListDatas() {
        return messageList;
    }


    @Override
    protected void loadData() {

    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    public void refreshData() {
        // Resets paging to the first page and flags a refresh before reloading.
        pageNum = 1;
        isRefresh = true;
        loadMessages();
    }

    public void loadMessages() {
        showLoading();
        final RequestBean bean = new RequestBean("1.0.0", true);
        //手动生成签名
        bean.setMethod("com.shuige.once.message.oneStepGetAllList");

        // The sign covers page number, page size "100", method, openid, timestamp and version, so
        // the pagenum and pagesize put into the map below must be these same values.
        String sign = SignUtils
                .signPageSize(getPageNum(), "100", bean.getMethod(),  bean.getOpenid(),bean.getTimestamp(),bean.getV());

        // getPageNum is read a second time here; on page 1, both the sign and the map carry "1".
        bean.map.put("pagenum", getPageNum() + "");
        bean.map.put("pagesize", "100");
        bean.map.put("method", bean.getMethod());
        bean.map.put("sign", sign);

        // Unlike the other screens, which pass the map through addSignature, this one sends the
        // map as built, with the sign already added above.
        new BaseTask<>(getActivity(), ApiClient
                .providePrimary(getActivity()).getMessageList(
                        bean.map))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object paramT) {
                        showMessages((MessageData) paramT);
                    }

                    @Override
                    public void onFail() {
                        // On failure, the network-error view offers a retry that shows loading and
                        // calls loadMessages again.
                        showNetWork(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadMessages();
                            }
                        });
                    }


                    public void showMessages(MessageData data) {
                        restore();//恢复界面
                        // An empty list shows a no-data view that retries when tapped; a list with
                        // items goes to showListDatas.
                        if (data.getList().size() == 0) {
                            showEmptyClick("没有数据", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showLoading();
                                    loadMessages();
                                }
                            });
                        } else {
                            showListDatas(data.getList());
                        }
                    }
                });
    }


}
