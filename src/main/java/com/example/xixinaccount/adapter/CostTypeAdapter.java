/*
 * Renders cost types in a recycler list, grouping rows that share a parent category under a single
 * parent heading drawn from the row layout's heading line.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.view.View;

import com.example.xixinaccount.bean.CostTypeBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class CostTypeAdapter extends BaseRecyclerAdapter<CostTypeBean> {
    public CostTypeAdapter(Context context, List<CostTypeBean> list) {
        super(context, R.layout.item_select_department, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CostTypeBean bean, int position) {
        viewHolder.setText(R.id.tv_PtypeName,bean.getParentName());
        viewHolder.setText(R.id.tv_typeName,bean.getCostName());
        // The heading shows only where a new parent group starts. The first row always shows it,
        // and later rows hide it when the previous row has the same parent name; parents A, A, B
        // give shown, hidden, shown. Grouping works only if equal parents sit next to each other
        // in the list.
        if (position-1<0){
            viewHolder.setVisibility(R.id.tv_PtypeName,View.VISIBLE);
        }else if (bean.getParentName().equals(dataList.get(position-1).getParentName())){
            viewHolder.setVisibility(R.id.tv_PtypeName,View.GONE);
        }else {
            viewHolder.setVisibility(R.id.tv_PtypeName,View.VISIBLE);
        }
    }
}
