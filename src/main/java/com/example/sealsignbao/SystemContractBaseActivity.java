/*
 * Lists the built-in contract templates in a single vertical column; currently there is one entry.
 * Tapping any row opens SystemContractInfoActivity, but only when
 * ThrottleTimer.isOneSecondElapsed() returns true, which keeps rapid taps from stacking copies.
 * The screen registers itself with BaseApplication's activity list, and back simply finishes it.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.SystemContractBaseAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SystemContractBean;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;

import java.util.ArrayList;
import java.util.List;

public class SystemContractBaseActivity extends BaseActivity {

    private SystemContractBaseAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public List<SystemContractBean> contracts = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_contract_base;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle bundle) {
        // Registering here puts this screen on the application-wide list alongside
        // SystemContractInfoActivity, which registers the same way.
        BaseApplication.getInstance().addActivity(this);
        tv_title.setText("系统模版");
        contracts = new ArrayList<>();
        contracts.clear();
        loadContracts();
        adapter = new SystemContractBaseAdapter(this, contracts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<SystemContractBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The row index is ignored and the intent has no extras, so every row opens the
                // same contract page.
                if (ThrottleTimer.isOneSecondElapsed()){
                    startActivity(new Intent(mActivity, SystemContractInfoActivity.class));
                }
            }
        });
    }

    private void loadContracts(){
        // This entry uses 0 as its number, whereas the grid screen numbers the same title 1.
        contracts.add(new SystemContractBean("通用借款合同", 0, ""));
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
