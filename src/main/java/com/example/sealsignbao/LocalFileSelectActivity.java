/*
 * Shows a menu of local file sources. Tapping a source opens SelectFilesActivity with an integer
 * "path_type" extra identifying it, and the return row closes this screen. The layout and header
 * are supplied through overrides of BaseActivity's getLayoutId and init. Views and clicks are
 * wired with ButterKnife annotations.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;

public class LocalFileSelectActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_file_select;
    }

    @Override
    public View getReplaceView() {
        return null;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Registers this activity with the application singleton before setting the header title
        // and back icon.
        BaseApplication.getInstance().addActivity(this);
        tvHeadmiddle.setText("本地上传");
        icHeadleft.setImageResource(R.mipmap.ic_back);
    }


    @OnClick({R.id.layout_return, R.id.layout_path, R.id.layout_down, R.id.layout_doc, R.id.layout_qq, R.id.layout_weixin})
    public void onClick(View view) {
        Intent intent = new Intent(mActivity, SelectFilesActivity.class);
        // The source rows differ only in their path_type value: 0 through 4 in the order path,
        // down, doc, qq, weixin. Any id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_path:
                intent.putExtra("path_type", 0);
                startActivity(intent);
                break;
            case R.id.layout_down:
                intent.putExtra("path_type", 1);
                startActivity(intent);
                break;
            case R.id.layout_doc:
                intent.putExtra("path_type", 2);
                startActivity(intent);
                break;
            case R.id.layout_qq:
                intent.putExtra("path_type", 3);
                startActivity(intent);
                break;
            case R.id.layout_weixin:
                intent.putExtra("path_type", 4);
                startActivity(intent);
                break;
        }
    }
}
