/*
 * Shows the company named in the intent at once, then asks the enterprise service for its record
 * by name. When data comes back, it fills every field and draws a QR code of the full invoice
 * title. The request is signed by ApiSignUtils.signCreditEntIdRequest over the same method name,
 * open id, timestamp, version and token that go into the call, so the two must stay in step. Views
 * are bound by Butter Knife annotations, and the only click handler is on the return layout.
 */
package com.example.yumingoffice.activity.seach;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.QrCodeUtil;
import com.example.yumingoffice.uitl.UserPrefs2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Company information for the name in the "entname" extra: name, taxpayer number, address and
 * phone, bank and account, and a QR code of the same invoice title.
 */
public class SearchInfoActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tv_mc)
    TextView tvMc;
    @BindView(R.id.rl_mc)
    RelativeLayout rlMc;
    @BindView(R.id.tv_sbh)
    TextView tvSbh;
    @BindView(R.id.rl_sbh)
    RelativeLayout rlSbh;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bankaccount)
    TextView tvBankaccount;
    @BindView(R.id.rl_bankaccount)
    RelativeLayout rlBankaccount;
    @BindView(R.id.ECoder_image)
    ImageView ECoderImage;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.scr_layout)
    ScrollView scrLayout;
    @BindView(R.id.tv_xh)
    TextView tvXh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("企业信息");
        String entName = getIntent().getStringExtra("entname");
        // The name from the intent is shown right away, so the field is not blank while the
        // request runs. showCompany later overwrites it with the name the server returns.
        tvMc.setText(entName);
        String token = UserPrefs2.getInstance(this).getToken();
        CommonParams params = new CommonParams("1.0.9", true);
        // Built from the same method name, entName, open id, timestamp, version and token as the
        // request below. Changing one without the other changes the signature that is sent.
        String sign = ApiSignUtils.signCreditEntIdRequest("", "", entName, "com.shuige.business.Enterprise.getByEntNameCardNo",
                params.getOpenId(), params.getTimestamp(), params.getVersion(), token, "");
        HttpUtil.getmInstance(this).getByEntNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo", params.getVersion(),
                params.getTimestamp(), params.getOpenId(), params.getSecret(), sign, entName, "", "", token)
                .enqueue(new Callback<QueryCompanyBean>() {
                    @Override
                    public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                        // There are three outcomes. Data present fills the screen. A body without
                        // data shows the server's msg as a toast. A null body, as for an HTTP
                        // error status, shows nothing.
                        if (response.body() != null && response.body().getData() != null) {
                            showCompany(response.body().getData());
                        } else if (response.body() != null) {
                            showToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                        // Reached on a transport failure, such as no network, and shows a generic
                        // network-error toast.
                        showToast("网络异常，请稍后再试");
                    }
                });
    }

    private void showCompany(QueryCompanyBean.DataBean company) {
        tvMc.setText(company.getEntName());
        tvSbh.setText(company.getTaxpayerNum());
        tvAddress.setText(company.getRegisteredAddress());
        tvPhone.setText(company.getPhone());
        tvBank.setText(company.getBankName());
        tvBankaccount.setText(company.getBankCard());
        // The QR text puts the name, the tax number, the address with phone, and the bank with
        // account on four lines. A null field appears as "null" through string concatenation.
        String title = "名称：" + company.getEntName() + "\n税号：" + company.getTaxpayerNum()
                + "\n地址、电话：" + company.getRegisteredAddress() + " " + company.getPhone()
                + "\n开户行及账号：" + company.getBankName() + " " + company.getBankCard();
        try {
            // Draws a 400x400 pixel bitmap from QrCodeUtil. On a WriterException the image is left
            // unchanged and only the stack trace is printed.
            ECoderImage.setImageBitmap(QrCodeUtil.createQrCode(title, 400, 400));
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.layout_return)
    public void onClick() {
        finish();
    }
}
