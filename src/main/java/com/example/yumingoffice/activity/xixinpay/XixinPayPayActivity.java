/*
 * Payment screen for one order. It takes the amount and order id from the launching intent, shows
 * the amount and the chosen company account, and submits the payment as soon as the password field
 * holds six characters. Accounts come from the shared BaseApplication.payCompanies list. The
 * initial choice is the entry whose signature number equals UserPrefs.getPreference(), and a
 * bottom popup lets the user switch accounts. The selected signature number, order id, login name
 * and typed password go to payOrder. Success opens PaySuccessActivity and closes this screen;
 * failure clears the field for another try.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;

import java.util.List;

/**
 * 支付界面
 */
public class XixinPayPayActivity extends Activity {

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.edittext_psd)
    EditText edittext_psd;

    /**
     * Full-screen popup listing the accounts; created once in initPopupWindow and reused on each
     * open.
     */
    private PopupWindow companyPopup;
    private RecyclerView companyList;
    private PayCompanyAdapter companyAdapter;

    private String amount;
    private String orderId;
    /**
     * Signature number of the account sent with payOrder; set by refreshSelectedCompany and
     * replaced when the user picks an account in the popup.
     */
    private String signatureNo;
    private String companyName;
    /**
     * companyName and cardNo only feed the header labels after the initial match.
     */
    private String cardNo;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard up so the password can be typed straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_xixin_pay_pay);
        ButterKnife.bind(this);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        amount = getIntent().getStringExtra("total_amount");
        orderId = getIntent().getStringExtra("order_id");
        tv_amount.setText("￥" + amount);
        // initPopupWindow must run first because it creates companyAdapter, which
        // refreshSelectedCompany notifies.
        initPopupWindow();
        refreshSelectedCompany();
        edittext_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submits when the length reaches exactly six, e.g. on the sixth digit; clearing
                // the field after a failure fires this again with length 0, which does not submit.
                if (editable.length() == 6) {
                    submitPayment(edittext_psd.getText().toString());
                }
            }
        });
    }

    private void submitPayment(String psd) {
        // The loading dialog is dismissed in both callbacks, so it stays up until the request ends
        // either way.
        loadingDialog.show();
        new BaseTask<>(this, HttpUtil.getmInstance3(this).payOrder(orderId, UserPrefs2.getInstance(this).getLoginName(), signatureNo, psd))
                .handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bases) {
                        loadingDialog.dismiss();
                        startActivity(new Intent(XixinPayPayActivity.this, PaySuccessActivity.class));
                        finish();
                    }

                    @Override
                    public void onFail() {
                        // Emptying the field lets the user type six characters again to retry.
                        edittext_psd.setText("");
                        loadingDialog.dismiss();
                    }
                });
    }

    private void refreshSelectedCompany() {
        // When the shared list is empty, a toast is shown and signatureNo, companyName and cardNo
        // keep their starting null values.
        if (CollectionUtil.isNotEmpty(BaseApplication.payCompanies)) {
            for (int i = 0; i < BaseApplication.payCompanies.size(); i++) {
                // Every entry whose signature number equals the stored preference is marked
                // checked and copied into the fields; if several match, the last one's values are
                // kept.
                if (BaseApplication.payCompanies.get(i).getSignatureNo().equals(UserPrefs.getPreference())) {
                    signatureNo = BaseApplication.payCompanies.get(i).getSignatureNo();
                    companyName = BaseApplication.payCompanies.get(i).getName();
                    cardNo = BaseApplication.payCompanies.get(i).getCardNo();
                    BaseApplication.payCompanies.get(i).setIscheck(true);
                }
            }
            companyAdapter.notifyDataSetChanged();
            tv_company_name.setText("对公账户-" + companyName);
            if (cardNo != null) {
                // Shows only the last four characters after a fixed mask, e.g. card
                // 6222020200112233 displays as ***********2233.
                tv_account.setText("账号：***********" + cardNo.substring(cardNo.length() - 4));
            }
        } else {
            ToastUtil.getInstance().showShort(this, "当前账户未绑定对公账号");
        }
    }

    private void initPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_pay_select_ent_round, null, true);
        companyList = popView.findViewById(R.id.company_list);
        // The popup is focusable and outside-touchable with a background set, so a tap outside it
        // or the back key dismisses it.
        companyPopup = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        companyPopup.setContentView(popView);
        companyPopup.setOutsideTouchable(true);
        companyPopup.setFocusable(true);
        // Fully transparent background.
        companyPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        RecyclerView.RecycledViewPool pool = companyList.getRecycledViewPool();
        // Allows up to ten recycled item views for view type 0.
        pool.setMaxRecycledViews(0, 10);
        companyList.setLayoutManager(new LinearLayoutManager(this));
        companyAdapter = new PayCompanyAdapter(this, BaseApplication.payCompanies);
        companyList.setAdapter(companyAdapter);
        companyList.setRecycledViewPool(pool);
        companyAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<PayCompanyData>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Unchecks every entry before checking the tapped one, so after a tap exactly one
                // entry shows as selected.
                for (PayCompanyData bean : BaseApplication.payCompanies) {
                    bean.setIscheck(false);
                }
                BaseApplication.payCompanies.get(i).setIscheck(true);
                // Each label and signatureNo change only when the tapped entry has that value, and
                // the choice is not written to UserPrefs here.
                if (BaseApplication.payCompanies.get(i).getName() != null) {
                    tv_company_name.setText("对公账户-" + BaseApplication.payCompanies.get(i).getName());
                }
                if (BaseApplication.payCompanies.get(i).getCardNo() != null) {
                    tv_account.setText("账号：***********" + BaseApplication.payCompanies.get(i).getCardNo().substring(BaseApplication.payCompanies.get(i).getCardNo().length() - 4));
                }
                if (BaseApplication.payCompanies.get(i).getSignatureNo() != null) {
                    signatureNo = BaseApplication.payCompanies.get(i).getSignatureNo();
                }
                companyPopup.dismiss();
            }
        });
        companyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes, whatever closed it.
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Renders one account row for each entry of the list given at construction, which here is
     * BaseApplication.payCompanies.
     */
    class PayCompanyAdapter extends BaseRecyclerAdapter<PayCompanyData> {

        public PayCompanyAdapter(Context context, List<PayCompanyData> datas) {
            super(context, R.layout.item_pay_ent, datas);
        }

        @Override
        protected void convert(ViewHolder holder, PayCompanyData data, int position) {
            holder.setText(R.id.tv_company_name, "对公账户-" + data.getName());
            // Like the header labels, a missing card number shows no digits.
            holder.setText(R.id.tv_account, data.getCardNo() == null ? "账号：" : "账号：***********" + data.getCardNo().substring(data.getCardNo().length() - 4));
            // The checked entry gets ic_pay_process and every other entry gets bg_pay_point.
            if (data.isIscheck()) {
                holder.setImageResource(R.id.iv_check, R.mipmap.ic_pay_process);
            } else {
                holder.setImageResource(R.id.iv_check, R.drawable.bg_pay_point);
            }
        }
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha runs from 0 (transparent) to 1 (opaque).
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_company_name, R.id.tv_account, R.id.btn_close, R.id.layout_select_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_company_name:
            case R.id.tv_account:
            case R.id.layout_select_company:
                // The popup anchors to the activity's decor view only to get a window token;
                // it is shown at the bottom of the screen.
                View contentView = getWindow().getDecorView();
                companyPopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Refreshes the rows so their check icons match the current isIscheck flags.
                companyAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_close:
                // Closes without paying; no result is set for the caller.
                finish();
                break;
        }
    }
}
