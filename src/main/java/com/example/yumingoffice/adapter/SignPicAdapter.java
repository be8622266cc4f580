/*
 * Shows the chosen signature pictures in a recycler list, where a bean with an empty path is drawn
 * as the "add picture" tile and has no close button. Tapping a picture's close button removes that
 * bean from the adapter's data and redraws every item.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.sealsignbao.bean.ImageBean;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.ArrayList;

public class SignPicAdapter extends BaseRecyclerAdapter<ImageBean> {

	public SignPicAdapter(Context context, ArrayList<ImageBean> data) {
		super(context, R.layout.sign_pic_selete_item_2, data);
	}

	@Override
	protected void convert(ViewHolder item, ImageBean data, final int position) {
		final ImageView imageView = (ImageView) item.getView(R.id.imageView);
		// A non-empty path is loaded as an image file, and the close button is shown so the
		// picture can be removed.
		if (!TextUtils.isEmpty(data.getPath())) {
			item.setImageFile(R.id.imageView, data.getPath());
			item.setVisibility(R.id.iv_close, View.VISIBLE);
		} else {
			// empty path: show the "add picture" placeholder
			item.setImageWithPlaceholder(R.id.imageView, data.getPath(), R.mipmap.pic_add02);
			item.setVisibility(R.id.iv_close, View.GONE);
		}
		// The position is captured at bind time; notifyDataSetChanged rebinds every item, so the
		// remaining close buttons get their new positions after a removal.
		item.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dataList.remove(position);
				notifyDataSetChanged();
			}
		});
	}
}
