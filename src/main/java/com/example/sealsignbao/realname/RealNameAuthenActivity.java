/*
 * Shows the real-name entry screen with a back button and two choices; both choices open
 * RealNameOCRPicActivity, and back simply finishes this screen.
 */
package com.example.sealsignbao.realname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;

/**
 * 实名认证：拍身份证识别，或换用上传身份证照片的方式
 */
public class RealNameAuthenActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tv_other)
    TextView tv_other;

    /**
     * Set in init to the latest instance of this screen, and not cleared anywhere in this class.
     */
    public static RealNameAuthenActivity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_authen;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Stored before anything else in init, so it is already set once the screen has started.
        instance = this;
        tvHeadmiddle.setText("实名认证");
        icHeadleft.setImageResource(R.mipmap.ic_back);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.btn_ocr, R.id.tv_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            // btn_ocr falls through to tv_other's case, so both start the same screen; this one
            // stays open underneath.
            case R.id.btn_ocr:
            case R.id.tv_other:
                startActivity(new Intent(mActivity, RealNameOCRPicActivity.class));
                break;
        }
    }
}
