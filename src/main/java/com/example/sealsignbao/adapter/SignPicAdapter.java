/*
 * Binds picked images into sign_pic_selete_item cells, where an item with an empty path stands for
 * the add button. Items with a path show the image, a close button and a progress overlay. The
 * close button removes that item from datas.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.view.ProcessImageView;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;

public class SignPicAdapter extends BaseRecyclerAdapter<ImageBean> {

	public SignPicAdapter(Context context, ArrayList<ImageBean> data) {
		super(context, R.layout.sign_pic_selete_item, data);
	}

	@Override
	protected void convert(ViewHolder viewHolder, ImageBean item, final int position) {
		ProcessImageView processImageView = (ProcessImageView) viewHolder.getView(R.id.imageView2);

		if(!TextUtils.isEmpty(item.getPath())){
			// The overlay hides once upload progress reaches 100: a value of 100 hides it, and 99
			// keeps it visible.
			if(item.getUrlProgress() >= 100){
				processImageView.setVisibility(View.GONE);
			}else {
				processImageView.setVisibility(View.VISIBLE);
			}
			viewHolder.setImagePath(R.id.imageView,item.getPath());
			viewHolder.setVisibility(R.id.iv_close,View.VISIBLE);
            processImageView.setProgress(item.getUrlProgress());
        }else{
			// The empty-path item shows the add picture, and its close button and overlay stay
			// hidden so it cannot be removed.
			viewHolder.setImageWithDefault(R.id.imageView,item.getPath(),R.mipmap.pic_add02);
			viewHolder.setVisibility(R.id.iv_close,View.GONE);
			viewHolder.setVisibility(R.id.imageView2,View.GONE);
		}

		viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position was captured at bind time. notifyDataSetChanged rebinds every cell, so
				// the remaining cells get listeners with their new positions.
				datas.remove(position);
				notifyDataSetChanged();
			}
		});
	}

}
