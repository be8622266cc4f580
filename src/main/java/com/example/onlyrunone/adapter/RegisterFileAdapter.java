/*
 * Binds each registration file to a row showing only its name; the item's checkId travels with it
 * but is not displayed.
 */
package com.example.onlyrunone.adapter;

import android.content.Context;

import com.example.onlyrunone.onlybean.ICFilesData;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

/**
 * The registration files of one category, by name.
 */
public class RegisterFileAdapter extends BaseRecyclerAdapter2<ICFilesData> {

    public RegisterFileAdapter(Context context, List<ICFilesData> datas) {
        super(context, R.layout.item_only_register_file, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ICFilesData item, int position) {
        holder.setText(R.id.tv_file_name, item.getName());
    }
}
