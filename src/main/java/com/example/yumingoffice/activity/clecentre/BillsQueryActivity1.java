/*
 * Shows the invoice records passed in by BillsQueryActivity. init reads the serialized result from
 * the intent and hands its data list to the adapter, or shows the no-data view if the extra is
 * absent. The back button closes the screen.
 */
package com.example.yumingoffice.activity.clecentre;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.BillsDetailAdapter;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 发票查询
 */

public class BillsQueryActivity1 extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.rel_no_data)
    RelativeLayout rel_no_data; //暂无数据界面

    ArrayList<BillsDetailQueryInfo.DataBean> billList;
    BillsDetailAdapter adapter;
    private BillsDetailQueryInfo queryInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billsquery1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("发票查询");
        adapter = new BillsDetailAdapter(this);
        listview.setAdapter(adapter);
        // The key must match the one BillsQueryActivity uses when starting this screen. A missing
        // extra yields null.
        queryInfo = (BillsDetailQueryInfo) getIntent().getSerializableExtra
                ("RtnstrBean");
        // A non-null result whose list is empty still hides the no-data view. The caller only
        // starts this screen when the list is non-empty.
        if (queryInfo != null) {
            rel_no_data.setVisibility(View.GONE);
            billList = queryInfo.getData();
            // The adapter receives the response's own list object, so billList and the adapter
            // refer to the same data.
            adapter.setData(billList);
        } else {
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

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
