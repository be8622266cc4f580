/*
 * Shows one payment order and lets an order awaiting payment be paid. init reads the "order_id"
 * extra and binds the item adapter to the items list. Each onResume shows loading and requests the
 * order again. The response fills the amount, status, seller name and line items. The pay button
 * passes the formatted total and the order id to XixinPayPayActivity. initPopup also builds a
 * company-selection popup over the shared BaseApplication.payCompanies list, and each pick there
 * rewrites the check flags of every company in that list.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.XixinPayOrderAdapter;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.baen.XixinPayOrderInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DecimalFormatUtil;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Bound once to the items list below; each load refreshes that same list in place, so the
     * adapter is never replaced.
     */
    private XixinPayOrderAdapter itemAdapter;
    /**
     * Kept as the same instance the adapter holds, so that clear and addAll in showOrderInfo reach
     * the visible rows.
     */
    private List<XixinPayOrderInfo.ItemsBean> items =null;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_sales_entname)
    TextView tv_sales_entname;
    @BindView(R.id.btn_pay)
    TextView btn_pay;

    /**
     * Popup for choosing a paying company, built once in initPopup; the two text views below
     * receive the picked name and masked account.
     */
    private PopupWindow companyPopup;
    private RecyclerView companyList;
    private PayCompanyAdapter companyAdapter;
    private TextView companyNameText;
    private TextView accountText;

    /**
     * Sent with the detail request and forwarded unchanged to the payment screen.
     */
    private String orderId;

    /**
     * The total as formatted by the last load that reported a nonzero amount; it stays null until
     * such a load, and is sent as "total_amount" when paying.
     */
    private String totalAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("订单详情");
        orderId = getIntent().getStringExtra("order_id");
        items = new ArrayList<>();
        // The adapter must exist before any response calls notifyDataSetChanged on it.
        itemAdapter = new XixinPayOrderAdapter(mActivity,items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(itemAdapter);

        initPopup();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in init, refreshes the status and the pay button
        // after returning from XixinPayPayActivity.
        showLoading();
        loadOrderInfo();
    }

    private void loadOrderInfo(){


        // A new request is built on each call, so both retry handlers below can simply call this
        // method again.
        BaseTask<XixinPayOrderInfo> request =
                new BaseTask<>(this, HttpUtil.getmInstance3(this).getOrderInfo(orderId));

        request.handleResponse(new BaseTask.ResponseListener<XixinPayOrderInfo>(){

            @Override
            public void onSuccess(XixinPayOrderInfo info) {

                showOrderInfo(info);
            }

            public void showOrderInfo(XixinPayOrderInfo info){
                // A null body shows the empty view with a tap-to-retry handler and leaves every
                // field untouched.
                if (info == null) {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadOrderInfo();
                        }
                    });

                } else {
                    restore();

                    // An amount of exactly 0 skips both the label and totalAmount, so values from
                    // an earlier load stay; otherwise the same formatted string is shown with a 元
                    // suffix and kept for the pay intent.
                    if (info.getTotalAmount() != 0 ){
                        tv_money.setText(DecimalFormatUtil.formatTwoDecimals(info.getTotalAmount())+"元");
                        totalAmount = DecimalFormatUtil.formatTwoDecimals(info.getTotalAmount());
                    }

                    // Only status 1 (awaiting payment) shows the pay button; 2 (cancelled), 3
                    // (paid, awaiting arrival) and 4 (complete) hide it. Any other code leaves
                    // both the button and the status text as they were.
                    if (info.getOrderStatus() == 1){
                        btn_pay.setVisibility(View.VISIBLE);
                        tv_status.setText("待支付");
                    }else if (info.getOrderStatus() == 2){
                        btn_pay.setVisibility(View.GONE);
                        tv_status.setText("已取消");
                    }else if (info.getOrderStatus() == 3){
                        btn_pay.setVisibility(View.GONE);
                        tv_status.setText("已支付,等待到账");
                    }else if (info.getOrderStatus() == 4){
                        btn_pay.setVisibility(View.GONE);
                        tv_status.setText("交易完成");
                    }

                    // A null seller name keeps the previous text.
                    if (info.getSalesEntName() != null){
                        tv_sales_entname.setText("销售方企业："+info.getSalesEntName());
                    }

                    // A null or empty item list keeps the rows already shown; the list is replaced
                    // only when new items arrive.
                    if (CollectionUtil.isNotEmpty(info.getIteams())){
                        items.clear();
                        items.addAll(info.getIteams());
                        itemAdapter.notifyDataSetChanged();

                    }
                }


            }

            @Override
            public void onFail() {
                // A failed request swaps in the network-error view, and tapping it reloads.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadOrderInfo();
                    }
                });
            }
        });
    }

    @Override
    public View getReplaceView() {
        // The scroll view is handed to the base class as the content area.
        return scrollView;
    }


    private void initPopup() {
        View layoutView = mInflater.inflate(R.layout.pop_pay_select_ent, null, true);
        companyList = (RecyclerView) layoutView.findViewById(R.id.company_list);
        companyPopup = new PopupWindow(layoutView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        companyPopup.setContentView(layoutView);
        // Outside touches and focus let the popup close by tapping elsewhere; every close runs the
        // dismiss listener that sets the window back to full opacity.
        companyPopup.setOutsideTouchable(true);
        companyPopup.setFocusable(true);
        companyPopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        RecyclerView.RecycledViewPool viewPool = companyList.getRecycledViewPool();
        // Up to 10 recycled rows of view type 0 are kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        companyList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows the application-wide list itself, so check flags changed here are seen
        // by any other screen that uses it.
        companyAdapter = new PayCompanyAdapter(mActivity, BaseApplication.payCompanies);
        companyList.setAdapter(companyAdapter);
        companyList.setRecycledViewPool(viewPool);
        companyAdapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<PayCompanyData>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Single selection: every company is unchecked before the tapped position is
                // checked.
                for(PayCompanyData company : BaseApplication.payCompanies){
                    company.setIscheck(false);
                }

                BaseApplication.payCompanies.get(position).setIscheck(true);

                if (BaseApplication.payCompanies.get(position).getName() != null){
                    companyNameText.setText(BaseApplication.payCompanies.get(position).getName());
                }
                if (BaseApplication.payCompanies.get(position).getCardNo() != null){
                    // substring(6) keeps everything after the first six characters, so
                    // "1234567890" shows as "***********7890".
                    accountText.setText("账号："+"***********"+BaseApplication.payCompanies.get(position).getCardNo().substring(6));
                }
                companyPopup.dismiss();
            }
        });

        companyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window; 1.0 is fully opaque.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }
    @OnClick({R.id.img_back,R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_pay:
                Intent intent = new Intent(mActivity,XixinPayPayActivity.class);
                // totalAmount is still null here if no load has reported a nonzero amount.
                intent.putExtra("total_amount",totalAmount);
                intent.putExtra("order_id",orderId);
                startActivity(intent);

                break;
        }
    }



    /**
     * Each row shows the company name, the card number as stored, and a check icon chosen by
     * isIscheck.
     */
    class PayCompanyAdapter extends BaseRecyclerAdapter<PayCompanyData> {

        /**
         * 唯一的构造方法
         *
         * @param context   上下文对象
         * @param list 要展示的数据集合
         */
        public PayCompanyAdapter(Context context, List<PayCompanyData> list) {
            super(context, R.layout.item_pay_ent, list);
        }

        @Override
        protected void convert(ViewHolder holder, PayCompanyData item, int position) {

            holder.setText(R.id.tv_company_name, item.getName());
            holder.setText(R.id.tv_account, item.getCardNo());

            if (item.isIscheck()){
                holder.setImageResource(R.id.iv_check,R.mipmap.ic_pay_process);

            }else{
                holder.setImageResource(R.id.iv_check,R.drawable.bg_pay_point);
            }
        }
    }

}
