/*
 * Binds each message of the paged list to a row with its title and creation time; the paging comes
 * from LoadMoreAdapter.
 */
package com.example.onlyrunone.adapter;

import android.content.Context;

import com.example.onlyrunone.onlybean.MessageData;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;

import java.util.List;

/**
 * The registration messages: title and time.
 */
public class MessageAdapter extends LoadMoreAdapter<MessageData.ListBean> {

    public MessageAdapter(Context context, List<MessageData.ListBean> datas) {
        super(context, R.layout.item_only_message, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageData.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getMsgTitle());
        // createTime is shown exactly as the server sent it, with no formatting.
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
