/*
 * Shows the colleague search screen, with a search icon, a text field and a cancel button. init
 * builds a loading dialog through DialogUtil, and tapping cancel closes the screen.
 */
package com.example.yumingoffice.activity.addresslist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.umeng.analytics.MobclickAgent;

public class SearchMateActivity extends BaseActivity{
    /**
     * Built from mcontext in init and held for the life of the activity.
     */
    Dialog loadingDialog;

    @BindView(R.id.addresslist_search)
    ImageView addresslistSearch;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    @Override
    protected int getLayoutId() {
        return R.layout.addresslist_searchmate ;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

    }

    /**
     * Only tv_cancel is bound to this handler, so the switch has one case, which finishes the
     * activity.
     */
    @OnClick(R.id.tv_cancel)
    public void onclick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired: it starts here and ends in onPause below.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
