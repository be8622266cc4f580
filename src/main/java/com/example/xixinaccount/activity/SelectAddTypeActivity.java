/*
 * Shows a screen with three choices, each of which opens a different entry form. For a choice, it
 * first finishes any open instances of the three form screens that are reachable through their
 * static fields. It then finishes itself and starts the chosen form. As a result, at most one of
 * these forms stays open, and this picker is not left on the back stack.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;

public class SelectAddTypeActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    public void init(Bundle savedInstanceState) {
        // The choices are bound only through click ids, so the screen needs no setup beyond its
        // title.
        tv_title.setText("请选择事项");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_addtype;
    }

    @Override
    public View getReplaceView() {
        // Returns null, so this screen hands the base class no view to swap for loading or empty
        // states.
        return null;
    }

    @OnClick({
            R.id.img_back,
            R.id.tv_typeName1,
            R.id.tv_typeName2,
            R.id.tv_typeName3,

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The first choice opens AddDrawMoneyActivity, the second AddAccountProcessActivity,
            // and the third AddPayProcessActivity.
            case R.id.tv_typeName1:
                // Each null check skips a form screen that has no stored instance, so only open
                // ones are finished.
                if (AddAccountProcessActivity.instance != null) {
                    AddAccountProcessActivity.instance.finish();
                }
                if (AddPayProcessActivity.instance != null) {
                    AddPayProcessActivity.instance.finish();
                }
                if (AddDrawMoneyActivity.activeInstance != null) {
                    AddDrawMoneyActivity.activeInstance.finish();
                }
                // finish only marks this activity to close, so the startActivity call after it
                // still runs and opens the new form.
                finish();
                startActivity(new Intent(mActivity, AddDrawMoneyActivity.class));
                break;
            case R.id.tv_typeName2:
                if (AddAccountProcessActivity.instance != null) {
                    AddAccountProcessActivity.instance.finish();
                }
                if (AddPayProcessActivity.instance != null) {
                    AddPayProcessActivity.instance.finish();
                }
                if (AddDrawMoneyActivity.activeInstance != null) {
                    AddDrawMoneyActivity.activeInstance.finish();
                }
                finish();
                startActivity(new Intent(mActivity, AddAccountProcessActivity.class));
                break;
            case R.id.tv_typeName3:
                if (AddAccountProcessActivity.instance != null) {
                    AddAccountProcessActivity.instance.finish();
                }
                if (AddPayProcessActivity.instance != null) {
                    AddPayProcessActivity.instance.finish();
                }
                if (AddDrawMoneyActivity.activeInstance != null) {
                    AddDrawMoneyActivity.activeInstance.finish();
                }
                finish();
                startActivity(new Intent(mActivity, AddPayProcessActivity.class));
                break;
        }
    }

}
