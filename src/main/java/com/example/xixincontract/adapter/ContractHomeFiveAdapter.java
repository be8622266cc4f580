/*
 * Binds contracts to item_contract_home_five rows in the same way as ContractHomeAdapter: name,
 * creation time, and a status label whose text and color come from the state code. A nested list
 * shows only the first signing-entity name, and that list is visible only while the stored entity
 * switch equals "1". Layout manager and nested adapter are recreated on each bind, so the nested
 * content always matches the row's current contract.
 */
package com.example.xixincontract.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.xixincontract.bean.ContractHomeBean;
import com.example.xixincontract.bean.myenum.HomeTypeEnum;
import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContractHomeFiveAdapter extends CommonAdapter<ContractHomeBean.ListBean> {
    /**
     * Kept for creating the nested lists' layout managers and adapters.
     */
    private Context context;
    /**
     * Overwritten by each bind that has names, so it only ever holds one name from the latest such
     * row.
     */
    private List<String> signEntNames;

    public ContractHomeFiveAdapter(Context context, List<ContractHomeBean.ListBean> list, String approveType) {
        super(context, R.layout.item_contract_home_five, list);
        this.context = context;
        // Each bind gives its row a fresh list.
        signEntNames = new ArrayList<>();
    }

    @Override
    public void convert(ViewHolder viewHolder, ContractHomeBean.ListBean item, int position) {
        // String concatenation turns a null name or time into the visible word null, not a null
        // argument.
        viewHolder.setText(R.id.tv_name, "" + item.getContractName());
        viewHolder.setText(R.id.tv_time, "" + item.getAddTime());
        String s = item.getState();
        // HomeTypeEnum maps the same state code to both the status label and its color.
        viewHolder.setText(R.id.tv_status, "" + HomeTypeEnum.getEnumByTypeCode(s).getShowName());
        viewHolder.setTextColor(R.id.tv_status, HomeTypeEnum.getTextColorByTypeCode(s));
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows without names get no nested adapter.
        if (CollectionUtil.isNotEmpty(item.getSignEntName())) {
            signEntNames = new ArrayList<>();
            // A contract with several signing entities contributes just the first; a list of two
            // names shows one.
            signEntNames.add(item.getSignEntName().get(0));
            SignEntNameAdapter adapter = new SignEntNameAdapter(context, signEntNames);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(null);
        }

        // Any switch value other than "1", including null, hides the nested list.
        if ("1".equals(UserPrefs.getEntSwitch())) {
            viewHolder.setVisibility(R.id.recyclerView, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.recyclerView, View.GONE);
        }
    }

    /**
     * Writes each name into an item_contract_ent_name row, skipping the text update for null
     * entries.
     */
    private class SignEntNameAdapter extends BaseRecyclerAdapter<String> {
        public SignEntNameAdapter(Context context, List<String> list) {
            super(context, R.layout.item_contract_ent_name, list);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            if (item != null) {
                holder.setText(R.id.tv_entname, item);
            }
        }
    }
}
