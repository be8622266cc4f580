/*
 * Binds each SystemContractBean's name into the tv_name view of an item_system_contract row. The
 * row gets no other data or click handling here.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;

import com.example.sealsignbao.bean.SystemContractBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class SystemContractAdapter extends BaseRecyclerAdapter<SystemContractBean> {

	public SystemContractAdapter(Context context, List<SystemContractBean> list) {
		super(context, R.layout.item_system_contract, list);
	}

	@Override
	protected void convert(ViewHolder holder, SystemContractBean item, int pos) {
		holder.setText(R.id.tv_name, item.getName());
	}
}
