/*
 * Shows the outcome of the face check for real-name verification, chosen from the ISSUCESS and
 * hinitText extras of the launching intent. init fills the title, the right-hand confirm button
 * and the hint image and message once the layout is bound, and onClick handles the two tappable
 * views. Confirming closes this screen together with the face liveness screen, if that screen's
 * static instance is still set.
 */
package com.example.sealsignbao.realname;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;
import com.gj.base.lib.util.PhoneUtil;

public class FaceVerifyResultActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_hinit)
    ImageView img_hinit;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * False unless the intent carries ISSUCESS set to true, so a missing intent or a missing extra
     * both lead to the failure branch.
     */
    private boolean isSucess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_faceverify_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("实名认证");
        tv_right.setText("确定");
        // The back icon is hidden, so the confirm button is the way out of this screen.
        img_back.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            isSucess = intent.getBooleanExtra("ISSUCESS", false);
        }
        if (isSucess) {// 成功
            img_hinit.setImageResource(R.mipmap.ic_realname_sucess);
            tv_content.setText("恭喜您！完成示例实名认证");
            tv_phone.setVisibility(View.GONE);
        } else {//失败
            img_hinit.setImageResource(R.mipmap.ic_realname_erro);
            // On failure, hinitText equal to REAL_NAME_PASSING picks the first manual-review
            // message, and any other value or no extra at all picks the second.
            if ("REAL_NAME_PASSING".equals(intent.getStringExtra("hinitText"))) {//人工审核状态
                // Html.fromHtml lets the font tag color the hour count inside the message.
                tv_content.setText(Html.fromHtml("人工审核中，<font color='#f44336'>12</font>小时内完成。"));
            } else {
                tv_content.setText(Html.fromHtml("系统无法完成自动认证，已为您切换到人工审核，<font color='#f44336'>12</font>小时内完成。"));
            }

            tv_phone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.tv_right, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:// 确定
                // instance is a static reference held by OfflineFaceLivenessActivity, and the null
                // check skips it when it is not set.
                if (OfflineFaceLivenessActivity.instance != null) {
                    OfflineFaceLivenessActivity.instance.finish();
                }
                finish();
                break;
            case R.id.tv_phone:// 客服电话
                PhoneUtil.call(mActivity, "000000000000");
                break;
        }
    }
}
