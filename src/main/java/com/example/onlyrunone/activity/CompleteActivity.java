/*
 * Shows the registration results fetched from the server: company name, card number, social credit
 * code, tax number, bank, social security and provident fund numbers, and the seal name.
 * loadEndInfo requests the data during init, and fillEndInfo copies each non-null value into its
 * TextView and keeps the picture URLs in fields. Tapping a row opens a stored picture in an image
 * dialog, but only when that row's TextView shows text, so rows do nothing until the response has
 * filled them.
 */
package com.example.onlyrunone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.onlybean.EndInfoData;
import com.example.onlyrunone.utils.DialogUtils;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;

public class CompleteActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.et_company_name)
    TextView et_company_name;
    @BindView(R.id.et_company_xh)
    TextView et_company_xh;
    @BindView(R.id.layout_shxydm)
    LinearLayout layoutShxydm;
    @BindView(R.id.tv_zmmc)
    TextView tv_zmmc;
    @BindView(R.id.layout_SN)
    LinearLayout layoutSN;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.layout_yz)
    LinearLayout layoutYz;
    @BindView(R.id.tv_shxydm)
    TextView tv_shxydm;
    @BindView(R.id.layout_qymc)
    LinearLayout layoutQymc;
    @BindView(R.id.layout_qyxh)
    LinearLayout layoutQyxh;
    @BindView(R.id.layout_banknumber)
    LinearLayout layoutBanknumber;
    @BindView(R.id.tv_banknumber)
    TextView tv_banknumber;
    @BindView(R.id.layout_sbzh)
    LinearLayout layoutSbzh;
    @BindView(R.id.tv_sbzh)
    TextView tv_sbzh;
    @BindView(R.id.layout_gjjzh)
    LinearLayout layoutGjjzh;
    @BindView(R.id.tv_gjjzh)
    TextView tv_gjjzh;

    /**
     * Picture URLs from the last response, read by onViewClicked; each stays null until a response
     * supplies it.
     */
    private String yyzzPicUrl;
    private String snPicUrl;
    private String ukeyPicUrl;
    private String bankPicUrl;
    private String sealPicUrl;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_complete_registration;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("完成注册");
        loadEndInfo();
    }

    @Override
    public View getReplaceView() {
        return null;
    }


    /**
     * Each picture row checks its own TextView for text before opening a dialog, while
     * layout_return simply closes the screen.
     */
    @OnClick({R.id.layout_shxydm, R.id.layout_yz, R.id.layout_SN, R.id.layout_return, R.id.layout_sbzh, R.id.layout_gjjzh, R.id.layout_banknumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_shxydm:
                //社会信用代码
                if (!TextUtils.isEmpty(tv_shxydm.getText().toString())) {
                    DialogUtils.showImageDialog(mActivity, yyzzPicUrl);
                }
                break;
            case R.id.layout_yz:
                //印章
                if (!TextUtils.isEmpty(tv_zmmc.getText().toString())) {
                    DialogUtils.showImageDialog(mActivity, sealPicUrl);
                }
                break;
            case R.id.layout_SN:
                //SN码
                if (!TextUtils.isEmpty(tv_sn.getText().toString())) {
                    DialogUtils.showImageDialog(mActivity, snPicUrl);
                }
                break;
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_sbzh:
                //社保账户
                if (!TextUtils.isEmpty(tv_sbzh.getText().toString())) {
                    DialogUtils.showImageDialog(mActivity, ukeyPicUrl);
                }
                break;
            case R.id.layout_gjjzh:
                //公积金账户
                if (!TextUtils.isEmpty(tv_gjjzh.getText().toString())) {
                    DialogUtils.showImageDialog(mActivity,ukeyPicUrl);
                }

                break;
            case R.id.layout_banknumber:
                //对公账户
                if (!TextUtils.isEmpty(tv_banknumber.getText().toString())) {
                    DialogUtils.showImageDialog(mActivity, bankPicUrl);
                }
                break;
        }
    }

    /**
     * Null values are skipped, so the TextView keeps its layout text and the URL field keeps its
     * previous value.
     */
    private void fillEndInfo(EndInfoData info) {
      if (info.getEntName()!=null){
          et_company_name.setText(info.getEntName());
      }
        if (info.getCardNo()!=null){
            et_company_xh.setText(info.getCardNo());
        }

        if (info.getSocialCode()!=null){
            tv_shxydm.setText(info.getSocialCode());
        }

        if (info.getTaxNum()!=null){
            tv_sn.setText(info.getTaxNum());
        }

        if (info.getBankNum()!=null){
            tv_banknumber.setText(info.getBankNum());
        }

        if (info.getSocialSecurityNum()!=null){
            tv_sbzh.setText(info.getSocialSecurityNum());
        }

        if (info.getProvidentFundNum()!=null){
            tv_gjjzh.setText(info.getProvidentFundNum());
        }
        if (info.getSealName()!=null){
            tv_zmmc.setText(info.getSealName());
        }

        if (info.getYyzzPicUrl()!=null){
            yyzzPicUrl = info.getYyzzPicUrl();
        }
        if (info.getsNPicUrl()!=null){
            snPicUrl = info.getsNPicUrl();
        }
        if (info.getUkeyPicUrl()!=null){
            ukeyPicUrl = info.getUkeyPicUrl();
        }
        if (info.getBankPicUrl()!=null){
            bankPicUrl = info.getBankPicUrl();
        }
        if (info.getSealPicUrl()!=null){
            sealPicUrl = info.getSealPicUrl();
        }

    }


    /**
     * The request carries only the method name and signature, and a successful response is parsed
     * as EndInfoData.
     */
    public void loadEndInfo() {
        // 请求的参数
        RequestBean sendData = new RequestBean("1.0.0", true);
        sendData.map.put("method", "com.shuige.once.getTheEndInfo");
        new BaseTask<>(mActivity,
                ApiClient.getInstance(mActivity).getTheEndInfo(SignUtils.addSignature(sendData.map)))
                .handleResponse(new BaseTask.ResponseListener<EndInfoData>() {
            @Override
            public void onSuccess(EndInfoData data) {
                // A null body is ignored, leaving the screen as the layout defines it.
                if (data!=null){
                    fillEndInfo(data);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

}
