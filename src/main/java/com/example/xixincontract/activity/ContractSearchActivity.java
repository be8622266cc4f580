/*
 * Lets the user type a contract name and, when the search button is tapped, fetches matching
 * contracts from the contract service. Results appear in a list whose rows open
 * ContractSignDetailActivity. The adapter is built over the contracts field itself, so results
 * reach the screen by changing that list in place and then notifying the adapter; the field is
 * final and must never be replaced.
 */
package com.example.xixincontract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.sealsignbao.base.BaseActivity;
import com.example.xixincontract.adapter.ContractHomeAdapter;
import com.example.xixincontract.bean.ContractHomeBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the user's contracts by name; a found contract opens its detail.
 */
public class ContractSearchActivity extends BaseActivity {
    /**
     * Shared by reference with the adapter and read by the item click handler, so a row position
     * indexes straight into it.
     */
    private final List<ContractHomeBean.ListBean> contracts = new ArrayList<>();
    private ContractHomeAdapter adapter;
    private EditText et_search;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        et_search = (EditText) findViewById(R.id.et_search);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ContractHomeAdapter(mActivity, contracts, "0");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ContractHomeBean.ListBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row's id travels as the processId extra, which the detail screen sends to
                // the server as contractId; applyId goes along as well.
                Intent it = new Intent(mActivity, ContractSignDetailActivity.class);
                it.putExtra("processId", contracts.get(position).getId());
                it.putExtra("applyId", contracts.get(position).getApplyId());
                startActivity(it);
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * Each search asks for page 1 with a page size of 100 in tab 0, so at most the first 100
     * matches are shown and there is no paging. The name is trimmed, so a box holding only spaces
     * sends an empty name.
     */
    private void search() {
        CommonParams commonParams = new CommonParams();
        commonParams.params.put("method", "com.shuige.flow.electronicContractlistNew");
        commonParams.params.put("pagenum", "1");
        commonParams.params.put("pagesize", "100");
        commonParams.params.put("tab", "0");
        commonParams.params.put("contractName", et_search.getText().toString().trim());
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        new BaseTask<ContractHomeBean>(mActivity, HttpUtil.get_Contract(mActivity)
                .getContractHome(ApiSignUtils.signMapParams(commonParams.params))
        ).handleResponse(new BaseTask.ResponseListener<ContractHomeBean>() {
            @Override
            public void onSuccess(ContractHomeBean result) {
                // Old results are cleared before new ones are added. A search with no matches or a
                // null list therefore empties the screen rather than keeping the previous results.
                contracts.clear();
                if (result != null && result.getList() != null) {
                    contracts.addAll(result.getList());
                }
                adapter.notifyChanged();
            }

            // On failure nothing changes, and the previous results stay on screen.
            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}
