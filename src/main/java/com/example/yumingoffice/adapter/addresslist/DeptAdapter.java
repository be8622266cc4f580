/*
 * Shows one department row per item: SimpleListAdapter supplies a possibly recycled ViewHolder,
 * and bindView fills in the department name, the head count and a fixed icon.
 */
package com.example.yumingoffice.adapter.addresslist;

import android.content.Context;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.AddressOrganizBean;

import java.util.List;

public class DeptAdapter extends SimpleListAdapter<AddressOrganizBean.DataBean> {

    public DeptAdapter(Context context, List<AddressOrganizBean.DataBean> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(AddressOrganizBean.DataBean item, ViewHolder viewHolder) {
        if (item != null) {
            String departments = item.getDeptName();
            int peoples =item.getPeoples();
            //绑定数据显示到视图
            viewHolder.setText(R.id.tv_bumen, departments);
            // The count gets the unit character appended, so a count of 12 renders as "12人".
            viewHolder.setText(R.id.tv_per_numb, peoples + "人");
            viewHolder.setImageResource(R.id.img_person, R.mipmap.addresslist_filiale);

        }

    }

}
