/*
 * Binds each usage record of a signet to a row with its start time, full address and customer
 * name, all as the server sent them.
 */
package com.example.onlyrunone.adapter;

import android.content.Context;

import com.example.onlyrunone.onlybean.SignetCountData;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

/**
 * A signet's usage log: when, where and by whom it was used.
 */
public class SignetLogAdapter extends BaseRecyclerAdapter2<SignetCountData.ElementsBean> {

    public SignetLogAdapter(Context context, List<SignetCountData.ElementsBean> datas) {
        super(context, R.layout.item_only_signet_log, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SignetCountData.ElementsBean item, int position) {
        holder.setText(R.id.tv_time, item.getSealStartTime());
        holder.setText(R.id.tv_address, item.getSealAddressAll());
        holder.setText(R.id.tv_name, item.getCustomerName());
    }
}
