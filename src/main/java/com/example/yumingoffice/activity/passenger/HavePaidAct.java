/*
 * Shows the outcome of a trip payment passed in through the launching Intent, and lets the
 * passenger either open the payment screen again or save the trip through a second request. init
 * reads a serialized QrCodeBean under "qrcode" and a result code under "zfsb", and picks the
 * title, icon and button visibility from that code. Then, when extras are present, it sends an
 * activation request for the bill. Both network methods build a CommonParams map, add the bill id
 * and token, sign the same values with ApiSignUtils and pass the map to BaseTask. Only the save
 * request reports its outcome to the user.
 */
package com.example.yumingoffice.activity.passenger;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.QrCodeBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;

public class HavePaidAct extends BaseActivity {
    /**
     * extras, qrCode and billId are filled once in init and read later by the click handler and
     * both requests; all three stay null when the Intent has no extras.
     */
    Bundle extras;
    QrCodeBean qrCode;
    String billId;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_sava)
    TextView tvSava;
    @BindView(R.id.tv_tk)
    TextView tvTk;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.iv_tk)
    ImageView ivTk;
    //    交易成功或者交易失败标志
    String payResult = "";
    /**
     * Created in init; of the two requests, only saveTripToAccount shows it.
     */
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.have_paid_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields and the @OnClick handler; those fields are null until this
        // call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        extras = getIntent().getExtras();
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        if (extras != null) {
            qrCode = (QrCodeBean) extras.getSerializable("qrcode");
            billId = qrCode.getBillId();
            payResult = extras.getString("zfsb");
            if (payResult != null) {
                // "0" and "2" both show the success icon and reveal tvPayment and tvSava, and
                // differ only in the message. "1" shows the failure icon and hides both buttons,
                // so neither follow-up action is offered.
                if (payResult.equals("0")) {
                    tvHeadmiddle.setText("支付成功");
                    ivTk.setImageResource(R.mipmap.ic_su);
                    tvTk.setText("支付成功!");
                    tvPayment.setVisibility(View.VISIBLE);
                    tvSava.setVisibility(View.VISIBLE);
                } else if (payResult.equals("1")) {
                    tvHeadmiddle.setText("支付失败");
                    ivTk.setImageResource(R.mipmap.ic_can);
                    tvTk.setText("请重新扫描付款!");
                    tvPayment.setVisibility(View.GONE);
                    tvSava.setVisibility(View.GONE);
                } else if (payResult.equals("2")) {
                    tvHeadmiddle.setText("支付成功");
                    ivTk.setImageResource(R.mipmap.ic_su);
                    tvTk.setText("您已付款!");
                    tvPayment.setVisibility(View.VISIBLE);
                    tvSava.setVisibility(View.VISIBLE);
                }
            }
            //激活此张发票
            activateTicket();
        }
    }


    @OnClick({R.id.layout_return,
            R.id.tv_payment,
            R.id.tv_sava})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_payment:
                // qrCode is null only when init found no extras, so this branch covers a screen
                // opened without the bundle.
                if (qrCode != null) {
                    Intent intent = new Intent(this, PassengerMakeActiv.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qrcode", qrCode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing here keeps this result screen from staying underneath the payment
                    // screen.
                    finish();
                } else {
                    showToast("获取行程信息失败,请重新扫码");
                }
                break;
            case R.id.tv_sava:
                //保存到账单中心
                saveTripToAccount();
                break;
        }
    }


    /**
     * 激活此张发票
     */
    public void activateTicket() {
        // The signature is computed from the same request object's getters, so the map entries and
        // the sign stay consistent only while both read from this one instance.
        CommonParams request = new CommonParams();
        request.setAppId("com.shuige.billing.activateTicket");
        request.params.put("method", request.getAppId());
        // A missing billId only shows a toast. The request is still sent without a billId entry,
        // and the signature is computed with null.
        if (billId != null) {
            request.params.put("billId", billId);
        } else {
            showToast("未能获取到发票ID");
        }
        request.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signBillSimpleRequest(
                billId,
                request.getAppId(),
                request.getSecret(),
                request.getTimestamp(),
                request.getVersion(),
                UserPrefs2.getInstance(this).getToken());
        request.params.put("sign", sign);
        // The activity and the pending HTTP call are handed to BaseTask, and handleResponse then
        // routes the result to onSuccess or onFail.
        BaseTask<BaseResponse> task = new BaseTask<>(this, HttpUtil.getmInstance(this).requestBaseResponse(request.params));
        task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse resp) {
                onResponse(resp);
            }

            @Override
            public void onFail() {
            }

            public void onResponse(BaseResponse resp) {
            }
        });
    }


    /**
     * 存入到账单中心action: com.shuige.billing.taxipassengerfpkj
     */
    public void saveTripToAccount() {
        // Shown before any checks and dismissed only inside the listener: on success, or on
        // failure while the activity is not finishing.
        loadingDialog.show();
        // Unlike activateTicket, this uses the constructor with "1.0.9" and true, and the
        // resulting version, secret and timestamp getters feed the signature below.
        CommonParams request = new CommonParams("1.0.9", true);
        request.setAppId("com.shuige.billing.taxipassengerfpkj");
        request.params.put("method", request.getAppId());
        if (billId != null) {
            request.params.put("billId", billId);
        } else {
            showToast("未能获取到发票ID");
        }
        // The kjfs value "0" is put in the map and also passed as a literal to
        // signBillKjfsRequest, so the two must change together.
        request.params.put("kjfs", "0");
        request.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signBillKjfsRequest(
                billId,
                "0",
                request.getAppId(),
                request.getSecret(),
                request.getTimestamp(),
                request.getVersion(),
                UserPrefs2.getInstance(this).getToken());
        request.params.put("sign", sign);
        BaseTask<BaseResponse> task = new BaseTask<>(this, HttpUtil.getmInstance(this).requestBaseResponse(request.params));
        task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse resp) {
                onResponse(resp);
            }

            @Override
            public void onFail() {
                // The isFinishing check avoids touching the dialog or showing a toast after the
                // screen has started to close.
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    showToast("保存失败");
                }
            }

            public void onResponse(BaseResponse resp) {
                loadingDialog.dismiss();
                showToast("已将该行程保存到账单中心,稍后可去账单中心开票");
                // After a successful save, the application's tracked activities are closed and
                // this screen finishes too.
                application.finishAllActivities();
                finish();
            }
        });
    }
}
