/*
 * Binds each registration document to a row showing its flagName and a status text chosen from
 * alreadFlag.
 */
package com.example.onlyrunone.adapter;

import android.content.Context;

import com.example.onlyrunone.onlybean.ICFileBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

/**
 * The business-registration documents: name and signing state (alreadFlag "0" to sign, "1" signed, "2" sent).
 */
public class IcFileAdapter extends BaseRecyclerAdapter2<ICFileBean> {

    public IcFileAdapter(Context context, List<ICFileBean> datas) {
        super(context, R.layout.item_only_ic_file, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ICFileBean item, int position) {
        holder.setText(R.id.tv_file_name, item.getFlagName());
        // The literal comes first, so a null alreadFlag falls through to 待签署 instead of throwing.
        // "1" gives 已签署, "2" gives 签署中, and every other value, "0" included, gives 待签署.
        if ("1".equals(item.getAlreadFlag())) {
            holder.setText(R.id.tv_state, "已签署");
        } else if ("2".equals(item.getAlreadFlag())) {
            holder.setText(R.id.tv_state, "签署中");
        } else {
            holder.setText(R.id.tv_state, "待签署");
        }
    }
}
