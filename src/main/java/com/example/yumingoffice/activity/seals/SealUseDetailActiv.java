/*
 * Shows the usage log entries of one seal application in a list view. The whole application comes
 * as a serializable bean in the extra "detabean", and no network request is made. If the activity
 * is started without extras, the list is hidden and the no-data panel is shown instead. The back
 * image closes the screen.
 */
package com.example.yumingoffice.activity.seals;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.SealUserRecordAdapter;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 某条印章申请的印章使用记录
 */
public class SealUseDetailActiv extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rel_no_data)
    RelativeLayout rel_no_data;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_right)
    ImageView img_right;

    /**
     * Cast from the "detabean" extra. Its getUserLogs() list goes straight to the adapter.
     */
    SealApplyListInfo.DataBean.ListBean detailBean;
    private SealUserRecordAdapter logAdapter;
    Bundle extras;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("印章使用记录");
        extras = getIntent().getExtras();
        // Any extras put the screen in list mode, and the no-data panel is hidden before the bean
        // is read.
        if (extras != null) {
            rel_no_data.setVisibility(View.GONE);
            detailBean = (SealApplyListInfo.DataBean.ListBean) extras.getSerializable("detabean");
            Log.e("list:", detailBean.getUserLogs().size() + "");
            logAdapter = new SealUserRecordAdapter(this, detailBean.getUserLogs());
            listView.setAdapter(logAdapter);
        } else {
            // With no extras there is nothing to show, so only the no-data panel stays visible.
            listView.setVisibility(View.GONE);
            rel_no_data.setVisibility(View.VISIBLE);
        }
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

    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealuse_detail;
    }


    @OnClick(R.id.img_back)
    public void back() {
        this.finish();
    }
}
