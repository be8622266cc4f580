/*
 * Menu screen whose ly_fp row opens FpActivity and whose back row closes the screen. It sets its
 * own content view and binds its fields in onCreate, then fills the header. Clicks arrive in
 * onclick through FpBxActivity_ViewBinding.
 */
package com.example.yumingoffice.activity.clecentre;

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
import com.example.yumingoffice.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class FpBxActivity extends BaseActivity {


    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.ly_fp)
    LinearLayout lyFp;
    @BindView(R.id.ly_bx)
    LinearLayout lyBx;

    @Override
    protected int getLayoutId() {
        return R.layout.fp_layout;
    }

    /**
     * Order matters here. setContentView must come before ButterKnife.bind, because bind looks up
     * views in the content that is already set. bind must come before initHeader, because
     * initHeader writes to the bound fields, which would still be null otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fp_layout);
        ButterKnife.bind(this);
        initHeader();

    }


    private void initHeader() {
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The lowercase name onclick is called directly by FpBxActivity_ViewBinding, so renaming it
     * breaks that class.
     */
    @OnClick({R.id.layout_return, R.id.ly_fp, R.id.ly_bx})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ly_fp:
                startActivity(new Intent(this, FpActivity.class));
                break;
            case R.id.ly_bx:
                break;
        }
    }
}
