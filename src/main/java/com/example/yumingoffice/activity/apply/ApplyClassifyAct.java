/*
 * Shows a menu of application types and starts the screen for the entry the user taps. init sets
 * the header title and back icon and registers the activity with the application. onCreate binds
 * the annotated views. onClick dispatches on the clicked view's id: the return area closes the
 * screen, two entries open other activities, and two show a toast instead of navigating. onResume
 * and onPause bracket the visible period for the Umeng analytics SDK.
 */
package com.example.yumingoffice.activity.apply;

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
import com.example.yumingoffice.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ApplyClassifyAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ly_qj)
    LinearLayout lyQj;
    @BindView(R.id.ly_yz)
    LinearLayout lyYz;
    @BindView(R.id.ly_cc)
    LinearLayout lyCc;
    @BindView(R.id.ly_bx)
    LinearLayout lyBx;
    @BindView(R.id.ly_jb)
    LinearLayout lyJb;
    @BindView(R.id.ly_xd)
    LinearLayout lyXd;
    @BindView(R.id.ly_fp)
    LinearLayout lyFp;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registers this instance with the application-wide singleton returned by getInstance.
        BaseApplication.getInstance().addActivity(this);
        tvHeadmiddle.setText("填写一个申请");
        icHeadleft.setImageResource(R.mipmap.ic_back);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call must stay paired with the one in onPause, so that the analytics SDK sees the
        // start and the end of each visible period of this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apply_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the activity's view hierarchy and wires the @OnClick
        // ids. Until this runs, those fields hold Java's default null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.layout_return, R.id.ly_qj, R.id.ly_yz,R.id.ly_cc,R.id.ly_bx,R.id.ly_jb,R.id.ly_xd,R.id.ly_fp})
    public void onClick(View view) {
        // The ids listed in @OnClick all arrive here, and the clicked view's id selects the
        // action.
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case  R.id.ly_qj:
                startActivity(new Intent(this, ApplyLeaveAct.class));
                break;
            case  R.id.ly_yz:
                Intent intent = new Intent(this, SealListActivity.class);
                // The launched list receives an int extra named "state" with the value 1.
                intent.putExtra("state",1);
                startActivity(intent);
                break;
            case  R.id.ly_xd:
                // Both the ly_xd and ly_fp entries only show a toast and stay on this screen.
                showToast("功能未开放");
                break;
            case  R.id.ly_fp:
                showToast("功能未开放");

                break;
        }
    }
}
