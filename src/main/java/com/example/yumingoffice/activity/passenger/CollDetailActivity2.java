/*
 * Shows a company's invoicing details: logo, name, masked legal representative, seal number, tax
 * number, address, phone, bank and account. From here the user continues to InvoiceInfoActiv2. The
 * data arrives either as a ready QueryCompanyBean in the intent or, when that is absent, through a
 * network query using the enterprise ID from a FavoriteUrlBean extra. Both paths end in
 * fillCompanyInfo. companyBean is the shared state: the network callback replaces it on success,
 * and the next button proceeds only once it is non-null.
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

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.taxi.InvoiceInfoActiv2;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.MaskUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollDetailActivity2 extends BaseActivity {


    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.iv_collect)
    CircleImageView ivCollect;
    @BindView(R.id.tv_dt_code)
    TextView tvDtCode;
    @BindView(R.id.tv_dt_taxcode)
    TextView tvDtTaxcode;
    @BindView(R.id.tv_dt_address)
    TextView tvDtAddress;
    @BindView(R.id.tv_dt_phone)
    TextView tvDtPhone;
    @BindView(R.id.tv_dt_banknumber)
    TextView tvDtBanknumber;
    @BindView(R.id.tv_dt_accountnumber)
    TextView tvDtAccountnumber;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dt_legal)
    TextView tvDtLegal;
    /**
     * This is null until the intent supplies it or a query returns code "0" with data.
     */
    QueryCompanyBean companyBean;
    Dialog loadingDialog;
    /**
     * The bill ID is optional and is forwarded to the next screen only when present.
     */
    String billId;
    private FavoriteUrlBean favoriteUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.collect_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("开票资料");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // Registers this screen in the application's activity list.
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is filled or queried and the layout stays as inflated.
        if (bundle != null) {
            billId=bundle.getString("billid");
            companyBean = (QueryCompanyBean) bundle.getSerializable("companyBean");
            if (companyBean != null) {
                fillCompanyInfo();
            } else {
                //没有传入企业信息时按企业ID查询
                favoriteUrl = (FavoriteUrlBean) bundle.getSerializable("FavoriteUrlBean");
                if (favoriteUrl != null) {
                    // The bank fields are sent empty, and the enterprise ID goes in the last
                    // parameter.
                    queryCompany("", "", "", favoriteUrl.getParams().getEntId());
                }
            }

        }

    }

    /**
     * 填充数据
     */
    private void fillCompanyInfo() {
        // A bean without data leaves every label as it was.
        if (companyBean.getData() == null) return;
        ImageLoaderUtil.displayCircleImage(ivCollect, companyBean.getData().getLogo(), CollDetailActivity2.this, R.mipmap.app_logo);
        tvName.setText(companyBean.getData().getEntName());
        // An empty or null name shows the label alone; otherwise the name is shown through
        // MaskUtil.maskName.
        if ("".equals(companyBean.getData().getLegalPerson()) || companyBean.getData().getLegalPerson() == null) {
            tvDtLegal.setText("法人代表:");
        } else
            tvDtLegal.setText("法人代表:" + MaskUtil.maskName(companyBean.getData().getLegalPerson()));
        // Each remaining field follows one rule: null shows the label alone, and otherwise the
        // label is followed by three spaces and the value. An empty string therefore shows the
        // label with trailing spaces.
        if (companyBean.getData().getCardNo() == null) {
            tvDtCode.setText("玺号:");
        } else {
            tvDtCode.setText("玺号:" + "   " + companyBean.getData().getCardNo());
        }
        if (companyBean.getData().getBankCard() == null) {
            tvDtAccountnumber.setText("账号:");
        } else {
            tvDtAccountnumber.setText("账号:" + "   " + companyBean.getData().getBankCard());
        }
        if (companyBean.getData().getRegisteredAddress() == null) {
            tvDtAddress.setText("地址:");
        } else {
            tvDtAddress.setText("地址:" + "   " + companyBean.getData().getRegisteredAddress());
        }
        if (companyBean.getData().getPhone() == null) {
            tvDtPhone.setText("电话:");
        } else {
            tvDtPhone.setText("电话:" + "   " + companyBean.getData().getPhone());
        }
        if (companyBean.getData().getBankName() == null) {
            tvDtBanknumber.setText("开户行:");
        } else {
            tvDtBanknumber.setText("开户行:" + "   " + companyBean.getData().getBankName());
        }
        if (companyBean.getData().getTaxpayerNum() == null) {
            tvDtTaxcode.setText("税号:");
        } else {
            tvDtTaxcode.setText("税号:" + "   " + companyBean.getData().getTaxpayerNum());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面开始
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面结束
        MobclickAgent.onPause(this);
    }

    //请求公司信息
    public void queryCompany(String bankBranch, String bankName, String bankCard, String mEntName) {
        // The dialog is dismissed in either callback, but only while the screen is not finishing.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        // The signature is computed over the same method name, secret, timestamp, version, token
        // and fields that the request sends, so any change to the request arguments must be
        // mirrored here.
        String userId = ApiSignUtils.signCreditEntIdRequest(bankCard, bankName, bankBranch, "com.shuige.business.Enterprise.getByEntNameCardNo", commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken(), mEntName);
        commonParams.setUserId(userId);
        // The call is asynchronous; Retrofit delivers its callbacks on the Android main thread, so
        // the views can be touched directly.
        HttpUtil.getmInstance(mcontext).postEnterpriseQuery("com.shuige.business.Enterprise.getByEntNameCardNo", commonParams.getVersion(), commonParams.getTimestamp(),
                commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), bankBranch, bankName, bankCard, UserPrefs2.getInstance(this).getToken(), mEntName)
                .enqueue(new Callback<QueryCompanyBean>() {
                    @Override
                    public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                        // Like onFailure, this path dismisses and updates only while the screen
                        // is live.
                        if (isFinishing()) return;
                        loadingDialog.dismiss();
                        if (response.body() != null) {
                            // The server message is toasted whenever present, including on
                            // success.
                            if(response.body().getMsg()!=null)
                                showToast(response.body().getMsg());
                            // Only code "0" with data replaces companyBean; any other reply keeps
                            // the previous value, which may still be null.
                            if ("0".equals(response.body().getCode()) && response.body().getData()!=null) {
                                companyBean = response.body();
                                fillCompanyInfo();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                        if (!isFinishing()) {
                            loadingDialog.dismiss();
                            // A network failure shows the generic error string and leaves
                            // companyBean unchanged.
                            showToast(getString(R.string.toastmsg));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers once the base onCreate has run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.layout_return, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_next:
                if (companyBean != null) {//这里companyBean为空是数据还没有查询出来
                    Intent intent = new Intent(CollDetailActivity2.this, InvoiceInfoActiv2.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("companyBean", companyBean);
                    intent.putExtras(bundle);
                    // The bill ID is forwarded as a string only when one was received.
                    if(billId!=null){
                        intent.putExtra("billid",""+billId);
                    }
                    startActivity(intent);
                } else {
                    // This toast covers both a query that is still running and one that found
                    // nothing.
                    showToast("没有查询到相关企业或正在查询中,请重试");
                }
                break;
        }
    }
}
