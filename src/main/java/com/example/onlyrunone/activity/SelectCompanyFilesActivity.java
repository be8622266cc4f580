/*
 * Shows the company registration file categories and opens ICFilesActivity for the chosen one,
 * passing a file_type extra from 1 to 4 depending on the row. The back row finishes the screen.
 * init publishes the current screen in the static field instance.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.R;

public class SelectCompanyFilesActivity extends BaseActivity {

    /**
     * Overwritten by each init, so it refers to the most recently initialised screen.
     */
    public static SelectCompanyFilesActivity instance = null;

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_select_files2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("公司注册文件");
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.layout_ic_files, R.id.layout_shuiwu_files, R.id.layout_bank_files, R.id.layout_shebao_files})
    public void onClick(View v) {
        // Built before the switch for all rows. Mapping: layout_ic_files 1, layout_shuiwu_files 2,
        // layout_bank_files 3, layout_shebao_files 4; the return row leaves it unused.
        Intent intent = new Intent(mActivity, ICFilesActivity.class);
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_ic_files:
                intent.putExtra("file_type", 1);
                startActivity(intent);
                break;
            case R.id.layout_shuiwu_files:
                intent.putExtra("file_type", 2);
                startActivity(intent);
                break;
            case R.id.layout_bank_files:
                intent.putExtra("file_type", 3);
                startActivity(intent);
                break;
            case R.id.layout_shebao_files:
                intent.putExtra("file_type", 4);
                startActivity(intent);
                break;
        }
    }

}
