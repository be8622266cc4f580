/*
 * Binds signing files to rows with name and time, and shows or hides each row's check box from the
 * owning activity's isCompiling flag. The adapter keeps no edit state of its own: the activity
 * flips the flag, then calls toggleEditMode to rebind every row.
 */
package com.example.onlyrunone.adapter;

import android.content.Context;
import android.view.View;

import com.example.onlyrunone.activity.SignFileListActivity;
import com.example.onlyrunone.onlybean.SignDataOnly;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;

import java.util.List;

/**
 * The signing files of one state: name and time; in edit mode each row shows its check box.
 */
public class SignFileAdapter extends LoadMoreAdapter<SignDataOnly.ListBean> {

    private final SignFileListActivity activity;

    public SignFileAdapter(Context context, List<SignDataOnly.ListBean> datas, SignFileListActivity activity) {
        super(context, R.layout.item_only_sign_file, datas);
        this.activity = activity;
    }

    /** Follows the list's edit switch (SignFileListActivity.isCompiling false means editing). */
    public void toggleEditMode() {
        // Redraws every row so convert reads the flag again; it does not change the flag itself.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, SignDataOnly.ListBean item, int position) {
        holder.setText(R.id.tv_file_name, item.docName);
        holder.setText(R.id.tv_time, item.createTime);
        // isCompiling true hides the box with GONE, so it takes no space; false shows it.
        holder.setVisibility(R.id.cb_select, activity.isCompiling ? View.GONE : View.VISIBLE);
    }
}
