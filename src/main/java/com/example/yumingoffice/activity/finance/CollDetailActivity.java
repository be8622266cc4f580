/*
 * Shows one company's invoicing details and lets the user pass them on to IssueActivity. init
 * takes the company from the launching Intent's "companyBean" extra, or, failing that, reads a
 * "FavoriteUrlBean" extra and fetches the company by its entId through queryCompany. Both paths
 * end in fillCompanyInfo, which writes the company's fields into the bound TextViews. The company
 * field is the state they share, and the next button forwards it.
 */
package com.example.yumingoffice.activity.finance;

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

//开票资料详情页面

public class CollDetailActivity extends BaseActivity {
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
     * Read only when no company was passed; its params supply the entId for the lookup.
     */
    private FavoriteUrlBean favoriteUrl;

    /**
     * The record on screen. A successful query replaces it, and the next button passes it on. It
     * stays null if neither extra yields a company or the query does not succeed.
     */
    QueryCompanyBean company;

    /**
     * Shown while queryCompany waits. Both callbacks dismiss it unless the activity is finishing.
     */
    Dialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.collect_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content views and routes clicks on the
        // return and next views to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("开票资料");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        BaseApplication.getInstance().addActivity(this);
        // Created before any query runs, so queryCompany can show it.
        loadingDialog = DialogUtil.createLoadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A passed company takes priority; the favorite extra is read only when this one is
            // absent.
            company = (QueryCompanyBean) bundle.getSerializable("companyBean");
            if (company != null) {
                fillCompanyInfo();
            } else {
                favoriteUrl = (FavoriteUrlBean) bundle.getSerializable("FavoriteUrlBean");
                if (favoriteUrl != null) {
                    // Only the entId is sent; the name, card number and credit code go out as
                    // empty strings.
                    queryCompany("", "", "", favoriteUrl.getParams().getEntId());
                }
            }
        }


    }

    /**
     * Expects company to be non-null. When its data is null, nothing is written and the views keep
     * their layout text. Each row shows only its label when the value is null, or else the label,
     * three spaces and the value; a phone of 12345 gives "电话:   12345". An empty value still gets
     * the spacing, except the legal person, where empty counts as missing and a present name is
     * shown masked.
     */
    private void fillCompanyInfo() {
        if (company.getData() != null) {
            ImageLoaderUtil.displayCircleImage(ivCollect, company.getData().getLogo(), this, R.mipmap.app_logo);
            tvName.setText(company.getData().getEntName());
            // Calling equals on the literal never throws for a null name; the null check then
            // rules out null.
            if (!"".equals(company.getData().getLegalPerson()) && company.getData().getLegalPerson() != null) {
                tvDtLegal.setText("法人代表:" + MaskUtil.maskName(company.getData().getLegalPerson()));
            } else {
                tvDtLegal.setText("法人代表:");
            }

            if (company.getData().getCardNo() == null) {
                tvDtCode.setText("玺号:");
            } else {
                tvDtCode.setText("玺号:   " + company.getData().getCardNo());
            }

            if (company.getData().getBankCard() == null) {
                tvDtAccountnumber.setText("账号:");
            } else {
                tvDtAccountnumber.setText("账号:   " + company.getData().getBankCard());
            }

            if (company.getData().getRegisteredAddress() == null) {
                tvDtAddress.setText("地址:");
            } else {
                tvDtAddress.setText("地址:   " + company.getData().getRegisteredAddress());
            }

            if (company.getData().getPhone() == null) {
                tvDtPhone.setText("电话:");
            } else {
                tvDtPhone.setText("电话:   " + company.getData().getPhone());
            }
            if (company.getData().getBankName() == null) {
                tvDtBanknumber.setText("开户行:");
            } else {
                tvDtBanknumber.setText("开户行:   " + company.getData().getBankName());
            }

            if (company.getData().getTaxpayerNum() == null) {
                tvDtTaxcode.setText("税号:");
            } else {
                tvDtTaxcode.setText("税号:   " + company.getData().getTaxpayerNum());
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can time this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Shows the loading dialog, then signs and sends the lookup. On a response with code "0" and
     * non-null data, it replaces company and refreshes the views. Any other outcome leaves the
     * previous company in place.
     */
    public void queryCompany(String entName, String cardNo, String creditCode, String entId) {
        loadingDialog.show();
        final CommonParams params = new CommonParams("1.0.9", true);
        // The signature is computed from the current timestamp and then stored in its place, so
        // the call below sends the signed value as its timestamp argument. The method string must
        // match the one given to the call.
        params.setTimestamp(ApiSignUtils.signCreditEntIdRequest(creditCode, cardNo, entName, "com.shuige.business.Enterprise.getByEntNameCardNo", params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken(), entId));
        Call<QueryCompanyBean> call = HttpUtil.getmInstance(mcontext).getByEntNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo", params.getVersion(),
                params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), entName, cardNo, creditCode, UserPrefs2.getInstance(this).getToken(), entId);
        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                // A response that arrives after finish is dropped without touching the dialog or
                // the views.
                if (isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                if (response.body() != null) {
                    // The server message is toasted whether or not the code signals success.
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                    // Comparing against the literal is null-safe when the code is missing.
                    if ("0".equals(response.body().getCode()) && response.body().getData() != null) {
                        company = response.body();
                        fillCompanyInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                // The dialog is touched only while the activity is not finishing. onResponse has
                // the same check.
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    // A failed call shows a fixed message from resources rather than any error
                    // detail.
                    showToast(getString(R.string.toastmsg));
                }
            }
        });
    }

    @OnClick({R.id.layout_return, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_next:
                // Next does nothing until a company is available, for example while the query is
                // pending or after it fails.
                if (company != null) {
                    Intent intent = new Intent(CollDetailActivity.this, IssueActivity.class);
                    Bundle bundle = new Bundle();
                    // Uses the same key that init reads.
                    bundle.putSerializable("companyBean", company);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }
}
