/*
 * Caches a row's child views and offers chained setters for text, images, visibility and clicks.
 * obtain creates a holder the first time a row is inflated and stores it as the row view's tag. It
 * then recovers the holder from that tag whenever the list hands back a recycled view. findView
 * looks each id up once and serves later calls from a SparseArray. Remote images load through the
 * Universal Image Loader singleton, using a URL that carries the user's token.
 */
package com.example.yumingoffice.adapter.addresslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * ListView列表项的视图持有者
 *
 */
public class ViewHolder {

    private Context context;
    private int position;
    private View itemView;
    private SparseArray<View> views;
    /**
     * Shared by every setImageUrl call. It shows the stock head picture for an empty URI or a
     * failed load, caches in memory and on disk, and decodes to RGB_565 with integer subsampling.
     */
    DisplayImageOptions displayOptions;
    public ViewHolder(Context context, ViewGroup viewGroup, int layoutId, int position) {
        this.context = context;
        this.position = position;
        itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        views = new SparseArray<>();
        // The tag is how obtain finds this holder again when the row view is recycled.
        itemView.setTag(this);
        //头像加载时配置项
        displayOptions=new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.addresslist_headpic)
                .showImageOnFail(R.mipmap.addresslist_headpic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    //获得一个ViewHolder，convertView不为空时复用其中的ViewHolder
    public static ViewHolder obtain(Context context, int layoutId, int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder(context, parent, layoutId, position);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Only the position changes on reuse; the cached child views still belong to the same
            // row layout, and layoutId is not checked again.
            viewHolder.position = position;
        }
        return viewHolder;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // The first request for an id does the lookup. The cast to T is unchecked, so a type
            // mismatch only fails at the caller's assignment.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getRootView() {
        return itemView;
    }

    /**
     * 设置文本内容
     */
    public ViewHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置url的地址
     */
    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = findView(viewId);
        // An empty path loads nothing and leaves the current drawable in place. Otherwise a path
        // such as "/a.png" becomes the base URL plus "/a.png?token=" plus the stored token.
        if (!url.equals("")) {
            ImageLoader.getInstance().displayImage(AppConfig.baseUrl+url + "?token=" + UserPrefs2.getInstance(context).getToken(), iv, displayOptions);
        }
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // setOnClickListener, setVisible and setImageClickListener all fetch the view as an
        // ImageView, so the id must name an image view.
        ImageView tv = findView(viewId);
        tv.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean value) {
        ImageView iv = findView(viewId);
        if (value == true) {
            iv.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden view gives up its space in the row.
            iv.setVisibility(View.GONE);
        }
        return this;
    }

    public ViewHolder setImageClickListener(int viewId, View.OnClickListener listener) {
        ImageView iv = findView(viewId);
        iv.setOnClickListener(listener);
        return this;
    }



}
