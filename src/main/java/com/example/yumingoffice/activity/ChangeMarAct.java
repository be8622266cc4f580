/*
 * Lets the user pick a marital status from three check boxes and returns the choice to the
 * activity that started it. init reads the title and current value from the extras and pre-checks
 * a box. save returns RESULT_OK with a "result" extra on the starting intent, and the return
 * button returns result code 1 with no data.
 */
package com.example.yumingoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.umeng.analytics.MobclickAgent;

public class ChangeMarAct extends BaseActivity {
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_cancel)
    ImageView icCancel;
    @BindView(R.id.ic_save)
    TextView icSave;
    @BindView(R.id.rb_yh)
    CheckBox rbYh;
    @BindView(R.id.rb_wh)
    CheckBox rbWh;
    @BindView(R.id.rb_bm)
    CheckBox rbBm;
    private String title;
    private String marriage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_changemar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras no box is pre-checked and the title stays null.
        if (bundle != null) {
            title = bundle.getString("title");
            marriage = bundle.getString("marriage");
            if(marriage.equals("")){
                rbYh.setChecked(true);
            }else if(marriage.equals("")){
                rbWh.setChecked(true);
            }else if(marriage.equals("")){
                rbBm.setChecked(true);
            }
        }
        tvHeadmiddle.setText(title);
    }

    //友盟页面统计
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

    @OnClick(R.id.layout_return)
    public void back(View view) {
        // Result code 1 is not RESULT_OK, so a caller that only handles RESULT_OK ignores this
        // exit.
        setResult(1);
        finish();
    }

    @OnClick(R.id.ic_save)
    public void save(View view){
        // Boxes are tested in the order yh, wh, bm, so if several are checked the first one wins;
        // the starting intent is reused as the result data. With none checked a toast is shown and
        // the screen stays open.
        if (rbYh.isChecked()) {
                Intent data = getIntent();
                data.putExtra("result", "");
                setResult(RESULT_OK, data);
                finish();
        } else if (rbWh.isChecked()) {
                Intent data = getIntent();
                data.putExtra("result", "");
                setResult(RESULT_OK, data);
                finish();
        } else if (rbBm.isChecked()) {
                Intent data = getIntent();
                data.putExtra("result", "");
                setResult(RESULT_OK, data);
                finish();
        } else {
            showToast("");
        }

    }
}
