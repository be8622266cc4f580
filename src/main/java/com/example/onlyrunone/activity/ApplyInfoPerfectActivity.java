/*
 * Shows the enterprise name, capital, company type and area held in PreferenceUtils, and lets the
 * user type a detailed address and a business scope. When the right header button is pressed,
 * those two entries are written back to PreferenceUtils and InputInvestorsActivity is opened. The
 * name comes from ApplyNameCheckActivity, which stores it with setEntName before its check
 * request, so this screen shows whatever name was last submitted there.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.utils.PreferenceUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;

/**
 * 申报资料完善
 */

public class ApplyInfoPerfectActivity extends BaseActivity {


    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.tv_qu)
    TextView tv_qu;
    @BindView(R.id.edit_info_address)
    EditText edit_info_address;
    @BindView(R.id.edit_fanwei)
    EditText edit_fanwei;
    @Override
    public int getLayoutId() {
        return R.layout.only_activity_apply_info_perfect;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("申报资料完善");

        text_right.setText("下一步");

        // Each stored value is copied only when it is non-null; a missing one leaves the TextView
        // with the text the layout gives it.
        if(PreferenceUtils.getEntName() != null) {
            tv_address.setText(PreferenceUtils.getEntName());
        }
        if(PreferenceUtils.getMoney() != null) {
            tv_money.setText(PreferenceUtils.getMoney());
        }
        if(PreferenceUtils.getMarketType() != null) {
            tv_company_type.setText(PreferenceUtils.getMarketType());
        }
        if(PreferenceUtils.getAddress() != null) {
            tv_qu.setText(PreferenceUtils.getAddress());
        }

    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * One handler serves the back row, the sample icon and the 下一步 text, all wired in
     * ApplyInfoPerfectActivity_ViewBinding, and tells them apart by view id.
     */
    @OnClick({R.id.layout_return, R.id.iv_yanshi_anli, R.id.text_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.iv_yanshi_anli:
                // The sample button overwrites both fields with fixed example text and saves
                // nothing; the user still has to press 下一步.
                edit_info_address.setText("九环路9号");
                edit_fanwei.setText("计算机软硬件、网络技术、通讯产品、电子产品的技术开发、技术服务，计算机系统集成；批发、零售：通讯产品，电子产品（除电子出版物），计算机软硬件。");
                break;
            case R.id.text_right:
                // Both fields are saved before the next screen starts, even when empty, and the
                // text is stored as typed, without trimming.
                PreferenceUtils.setAddressInfo(edit_info_address.getText().toString());
                PreferenceUtils.setFanwei(edit_fanwei.getText().toString());
                startActivity(new Intent(mActivity, InputInvestorsActivity.class));
                break;
        }
    }
}
