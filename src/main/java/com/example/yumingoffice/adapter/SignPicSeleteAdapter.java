/*
 * Binds ImageBean entries into sign_pic_selete_item_2 cells through the base recycler adapter's
 * convert hook. Position 0 is the add-picture cell and has no close button. Every other cell shows
 * its image, or a placeholder when the path is empty, and its close button removes that entry from
 * dataList and refreshes.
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SignPicSeleteAdapter extends BaseRecyclerAdapter<ImageBean> {

    protected boolean selectable = false;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public SignPicSeleteAdapter(Context context, ArrayList<ImageBean> list) {
        super(context, R.layout.sign_pic_selete_item_2, list);

    }

    @Override
    protected void convert(ViewHolder holder, ImageBean item, int position) {

        final ImageView imageView=(ImageView) holder.getView(R.id.imageView);

        // 第一项为添加图片，不显示删除按钮
        if (position==0){
            holder.setImageWithPlaceholder(R.id.imageView,item.getPath(),R.mipmap.pic_add02);
            holder.setVisibility(R.id.iv_close,View.GONE);
        }else {
            holder.setVisibility(R.id.iv_close,View.VISIBLE);
            if (!TextUtils.isEmpty(item.getPath())){
                holder.setImagePath(R.id.imageView,item.getPath());
            }else {
                holder.setImageResource(R.id.imageView,R.mipmap.placeholder);
            }
        }

        holder.setOnClickListener(R.id.iv_close,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured at bind time. notifyDataSetChanged rebinds every
                // cell, so after a removal each close listener is rebuilt with its new index.
                dataList.remove(position);

                notifyDataSetChanged();
            }
        });

    }

}
