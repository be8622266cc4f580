/*
 * Binds each SystemContractBean's name into tv_name, using the item_system_contract_base layout
 * rather than item_system_contract. Nothing else in the row is set here.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;

import com.example.sealsignbao.bean.SystemContractBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class SystemContractBaseAdapter extends BaseRecyclerAdapter<SystemContractBean> {

	public SystemContractBaseAdapter(Context context, List<SystemContractBean> list) {
		super(context, R.layout.item_system_contract_base, list);
	}

	@Override
	protected void convert(ViewHolder holder, SystemContractBean item, int pos) {
		holder.setText(R.id.tv_name, item.getName());
	}
}
