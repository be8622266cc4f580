/*
 * Shows each contract template as an item_system_contract_base row containing only its name.
 */
package com.example.xixincontract.adapter;

import android.content.Context;

import com.example.xixincontract.bean.ContractTemplateInfoBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

/**
 * 模板list item
 */

public class ContractTemplateAdapter extends CommonAdapter<ContractTemplateInfoBean> {



    public ContractTemplateAdapter(Context context, List<ContractTemplateInfoBean> list) {
        super(context, R.layout.item_system_contract_base, list);

    }

    /**
     * Only the template's name is bound; no other field of the bean reaches the row.
     */
    @Override
    public void convert(ViewHolder viewHolder, ContractTemplateInfoBean item, final int position) {
        viewHolder.setText(R.id.tv_name, item.getName());
    }


}
