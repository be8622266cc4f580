/*
 * Renders departments with the cost-type row layout but uses only its name line.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.view.View;

import com.example.xixinaccount.bean.DepartmentBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class DepartmentAdapter extends BaseRecyclerAdapter<DepartmentBean> {
    public DepartmentAdapter(Context context, List<DepartmentBean> list) {
        super(context, R.layout.item_select_department, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, DepartmentBean bean, int position) {
        // Hides the parent-heading line on every row, so each row shows just the department name.
        viewHolder.setVisibility(R.id.tv_PtypeName,View.GONE);
        viewHolder.setText(R.id.tv_typeName,bean.getDeptName());
    }
}
