/*
 * Shows a fixed two-column grid of fourteen built-in contract templates, each with a title, a
 * number from 1 to 14 in list order, and an empty third value. The list is built in code before
 * the adapter is created. The only action handled here is the back button, which finishes the
 * screen.
 */
package com.example.sealsignbao;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.adapter.SystemContractAdapter;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.SystemContractBean;
import com.example.yumingoffice.R;

import java.util.ArrayList;
import java.util.List;

public class SystemContractActivity extends BaseActivity {

    private SystemContractAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Public and created in init, so it is null until init runs.
     */
    public List<SystemContractBean> contracts = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_contract;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle bundle) {
        tv_title.setText("系统模版");
        contracts = new ArrayList<>();
        contracts.clear();
        // The entries are added before the adapter is built, so the adapter is created over the
        // full list and no change notification is needed.
        loadContracts();
        adapter = new SystemContractAdapter(this, contracts);
        // Two columns, so the fourteen entries fill seven rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);
    }

    private void loadContracts(){
        contracts.add(new SystemContractBean("通用借款合同", 1, ""));
        // The embedded line break splits this title over two lines in its grid cell.
        contracts.add(new SystemContractBean("借款合同\n（有担保人）", 2, ""));
        contracts.add(new SystemContractBean("还款合同", 3, ""));
        contracts.add(new SystemContractBean("还款协议", 4, ""));
        contracts.add(new SystemContractBean("国际借款合同", 5, ""));
        contracts.add(new SystemContractBean("公司财产抵押合同", 6, ""));
        contracts.add(new SystemContractBean("个人住房质押担保借款合同", 7, ""));
        contracts.add(new SystemContractBean("定期存单抵押书", 8, ""));
        contracts.add(new SystemContractBean("创业基金贷款合同", 9, ""));
        contracts.add(new SystemContractBean("出口信用证抵押外汇款合同", 10, ""));
        contracts.add(new SystemContractBean("最高额抵押合同", 11, ""));
        contracts.add(new SystemContractBean("资金拆借合同", 12, ""));
        contracts.add(new SystemContractBean("政府优惠贷款合同", 13, ""));
        contracts.add(new SystemContractBean("土地抵押借款契约书", 14, ""));
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only the back image is bound to this handler, so no other id reaches the switch.
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
