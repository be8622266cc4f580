/*
 * Fetches one contract's detail from the contract service when the screen starts, sending the
 * processId extra as contractId. It fills the name, company, state and a list of signer rows from
 * the reply. Nothing is requested again after that, and a failed request leaves the layout as
 * inflated.
 */
package com.example.xixincontract.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.xixincontract.bean.ContractSignDetailBean;
import com.example.xixincontract.bean.myenum.HomeTypeEnum;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * A contract's detail ("processId" extra): its name, company, state and the signers with their
 * handling state.
 */
public class ContractSignDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_sign_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("合同详情");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.getcontractPageDetailNew");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("contractId", getIntent().getStringExtra("processId"));
        new BaseTask<ContractSignDetailBean>(this, HttpUtil.get_Contract(this).getContractPageDetail(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<ContractSignDetailBean>() {
                    @Override
                    public void onSuccess(ContractSignDetailBean data) {
                        showDetail(data);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void showDetail(ContractSignDetailBean data) {
        // A null reply, or a reply without the contract part, leaves every field as the layout has
        // it, signers included.
        if (data == null || data.getContract() == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(data.getContract().getContractName());
        ((TextView) findViewById(R.id.tv_company)).setText(data.getContract().getEntName());
        ((TextView) findViewById(R.id.tv_status)).setText(HomeTypeEnum.getEnumByTypeCode(data.getContract().getState()).getShowName());
        LinearLayout signers = (LinearLayout) findViewById(R.id.ly_signers);
        // Rows are cleared first so that filling again does not append a second copy of the
        // signers.
        signers.removeAllViews();
        if (data.getSignProcessList() != null) {
            for (ContractSignDetailBean.ProcessListBean p : data.getSignProcessList()) {
                // One plain TextView per signer, built in code rather than inflated; the 8 of the
                // padding is in pixels, not dp.
                TextView row = new TextView(mActivity);
                row.setPadding(0, 8, 0, 8);
                // A null handling status becomes empty text. For example, a signer whose status is
                // null shows as the name followed by two trailing spaces.
                row.setText(p.getHandleUserName() + "  " + (p.getHandleStatus() == null ? "" : p.getHandleStatus()));
                signers.addView(row);
            }
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}
