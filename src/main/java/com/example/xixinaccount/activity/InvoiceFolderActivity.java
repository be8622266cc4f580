/*
 * Shows the user's invoices in a pull-to-refresh list loaded from the account API, and opens
 * AddInvoiceActivity either blank from the add icon or with a tapped invoice. init builds the
 * list, reads two Intent flags that hide the add icon and are passed on to the detail screen, then
 * loads once. Pull-to-refresh, the network-error retry, the empty-state tap and an UpdateDataEvent
 * with code "InvoiceFolder" each call loadInvoices again. invoiceList is the adapter's own data
 * list, so it is refilled in place and the adapter is then notified.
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

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.xixinaccount.adapter.InvoiceFolderAdapter;
import com.example.xixinaccount.bean.InvoiceInfoBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceFolderActivity extends BaseActivity{
    /**
     * Static handle to the most recently initialized screen, assigned in init.
     */
    public static InvoiceFolderActivity instance = null;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private InvoiceFolderAdapter invoiceAdapter;
    /**
     * The same list instance is handed to invoiceAdapter, so it has to be changed in place with
     * clear and addAll and then followed by notifyDataSetChanged; assigning a new list here would
     * detach it from the adapter.
     */
    public List<InvoiceInfoBean> invoiceList;

    /**
     * Both flags are read from Intent extras with the same key names and are forwarded unchanged
     * to AddInvoiceActivity when an item is tapped.
     */
    boolean fromAddProcess = false;     //是否从添加流程跳转过来
    boolean fromDetailSelect = false;     //是否从详情页面选择跳转过来

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_folder;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The guard stops a second registration if init runs again, because EventBus throws when a
        // subscriber that is already registered registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        instance = this;

        tv_title.setText("发票夹");

        // The list must exist before the adapter is built, because the adapter is given this exact
        // instance.
        invoiceList = new ArrayList<>();
        invoiceAdapter = new InvoiceFolderAdapter(mActivity,invoiceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(invoiceAdapter);

        fromAddProcess = getIntent().getBooleanExtra("FromAddProcess",false);
        fromDetailSelect = getIntent().getBooleanExtra("FromDetailSelect",false);

        // When the screen is reached from the add flow or the detail-select flow, the add icon is
        // hidden. Both branches set the same image and differ only in visibility.
        if(fromAddProcess || fromDetailSelect)
        {
            img_right.setVisibility(View.GONE);
            img_right.setImageResource(R.mipmap.sq_add);
        }
        else
        {
            img_right.setImageResource(R.mipmap.sq_add);
            img_right.setVisibility(View.VISIBLE);
        }

        invoiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<InvoiceInfoBean>() {
            @Override
            public void onItemClick(View paramView, RecyclerView.ViewHolder paramViewHolder, int paramInt) {
                Intent intent = new Intent(mActivity, AddInvoiceActivity.class);
                Bundle bundle = new Bundle();
                // The tapped position indexes invoiceList directly. The invoice goes to
                // AddInvoiceActivity as a Serializable under invoice_info, together with both
                // flags, so that screen knows which route opened it.
                bundle.putSerializable("invoice_info",invoiceList.get(paramInt));
                bundle.putBoolean("FromAddProcess",fromAddProcess);
                bundle.putBoolean("FromDetailSelect",fromDetailSelect);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Only this first load shows the loading view; a pull-to-refresh calls loadInvoices
        // without it and relies on the refresh header.
        showLoading();
        loadInvoices();

        ptrDefaultFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadInvoices();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh eligibility is judged on the RecyclerView instead of the given content
                // view, so a pull starts a refresh only when the list cannot scroll further up. It
                // falls back to content before the view is bound.
                return super.checkCanDoRefresh(frame, recyclerView != null ? recyclerView : content, header);
            }
        });
    }

    @Subscribe
    public void onEventUpdateData(UpdateDataEvent event) {
        if(event != null)
        {
            // Only events whose code is "InvoiceFolder" trigger a reload, and other codes are
            // ignored. The reload skips showLoading, so the current list stays on screen until new
            // data arrives.
            if("InvoiceFolder".equals(event.getCode()))
            {
                loadInvoices();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @OnClick({R.id.img_back,R.id.img_right})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // Opens AddInvoiceActivity with no extras. Unlike an item tap, it passes no
                // invoice and no flow flags.
                Intent intent1 = new Intent(InvoiceFolderActivity.this,AddInvoiceActivity.class);
                startActivity(intent1);

                break;
        }
    }

    private void loadInvoices() {

        // The only request parameter is the token. The same token is also passed separately to
        // getInvoices next to the signed map.
        RequestBean requestBean = new RequestBean("1.0.0",false);
        requestBean.map.put("token", UserPrefs2.getInstance(mActivity).getToken());

        new BaseTask<>(this, HttpUtil.get_Account(this).getInvoices(ApiSignUtils.signMapParams(requestBean.map), UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<List<InvoiceInfoBean>>() {
            @Override
            public void onSuccess(List<InvoiceInfoBean> result) {
                showInvoices(result);
            }

            @Override
            public void onFail() {
                // Stops any running pull animation before the network-error view replaces the
                // list. Tapping that view reloads without showLoading.
                ptrDefaultFrameLayout.refreshComplete();
                dismissDialog();
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadInvoices();
                    }
                });
            }

            private void showInvoices(List<InvoiceInfoBean> result)
            {
                // Ends the pull animation on every success path, including the empty ones below.
                ptrDefaultFrameLayout.refreshComplete();
                // A null list and an empty list lead to the same "没有数据" view. Tapping it shows
                // loading and requests again.
                if (result == null) {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadInvoices();
                        }
                    });
                } else {
                    if (CollectionUtil.isEmpty(result)) {
                        showEmptyClick("没有数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadInvoices();
                            }
                        });
                        // Returning here leaves invoiceList and the adapter exactly as they were
                        // before this load.
                        return;
                    }

                    // Clearing before addAll makes a reload replace the items instead of appending
                    // to them. notifyDataSetChanged runs last, once the list holds the new data.
                    invoiceList.clear();
                    restore();
                    invoiceList.addAll(result);
                    invoiceAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
