/*
 * Binds approver entries to item_select_approver rows, each showing a round avatar and a name.
 * convert either shows a local default picture or passes the avatar path to loadAvatar, which
 * builds a URL carrying the session token and lets Universal Image Loader fetch and cache the
 * image.
 */
package com.example.xixincontract.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.xixinaccount.bean.ApproveBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 提交审批人adapter
 */

public class ApproverAdapter extends BaseRecyclerAdapter<ApproveBean.ElementsBean> {

    /**
     * Holds the loader singleton taken on the latest loadAvatar call.
     */
    protected ImageLoader imageLoader;

    public ApproverAdapter(Context context, List<ApproveBean.ElementsBean> list) {
        super(context, R.layout.item_select_approver, list);
    }

    /**
     * A null picture path shows the default head at once, with no network request. A null name
     * leaves the name view untouched.
     */
    @Override
    public void convert(ViewHolder viewHolder, ApproveBean.ElementsBean item, int position) {
        CircleImageView imgHead=(CircleImageView) viewHolder.getView(R.id.img_approver);
        if (item.getUserPic() != null) {
            loadAvatar(imgHead,item.getUserPic());
        } else {
            imgHead.setImageResource(R.mipmap.ic_loginhead);
        }

        if (item.getUserName()!=null){
            viewHolder.setText(R.id.tv_approver_name,item.getUserName());
        }
    }

    /**
     * The default head shows while loading, for an empty URL and on failure. Bitmaps are decoded
     * as RGB_565 (two bytes per pixel) and cached in memory and on disk.
     */
    public void loadAvatar(CircleImageView imageView, String avatar) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
        // The URL is the server base, then the stored path, then the current session token as a
        // query parameter. For example, a path of /pic/a.png gives baseUrl + "/pic/a.png?token=" +
        // token.
        String avaterUrl = AppConfig.baseUrl+ avatar + "?token=" + UserPrefs2.getInstance(getContext()).getToken();
        imageLoader.displayImage(avaterUrl, imageView, options);
    }
}
