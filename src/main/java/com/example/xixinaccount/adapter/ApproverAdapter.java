/*
 * Binds each approver entry into an item_select_approver row, showing a round avatar and the
 * user's name. convert runs once per row. When the entry has a picture path, it passes the path to
 * showAvatar. showAvatar builds a download address from the base file URL, the path and the saved
 * login token, then has Universal Image Loader fill the view in the background.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.xixinaccount.bean.ApproveBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ApproverAdapter extends CommonAdapter<ApproveBean.ElementsBean> {
    /**
     * Holds the process-wide loader instance, reassigned on every showAvatar call.
     */
    protected ImageLoader imageLoader;
    public ApproverAdapter(Context context, List<ApproveBean.ElementsBean> list) {
        super(context, R.layout.item_select_approver, list);
    }

    @Override
    public void convert(ViewHolder holder, ApproveBean.ElementsBean elementsBean, int position) {
        CircleImageView img_approver = (CircleImageView) holder.getView(R.id.img_approver);
        // A null path skips the network request and sets the bundled default head image directly.
        if (elementsBean.getUserPicPath() != null) {
            showAvatar(img_approver, elementsBean.getUserPicPath());
        }else {
            img_approver.setImageResource(R.mipmap.ic_loginhead);
        }
        // Only a non-null name is written, so a null name leaves the text view as it was.
        if (elementsBean.getUserName() != null) {
            holder.setText(R.id.tv_approver_name, elementsBean.getUserName());
        }
    }
    public void showAvatar(CircleImageView iamgeview, String url) {
        // The same default head image covers loading, empty URI and failure. Results are cached in
        // memory and on disk, and RGB_565 bitmaps drop alpha to use half the memory of ARGB_8888.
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
        // The token travels as a query parameter: path "a/b.png" with token T gives the base URL
        // followed by "a/b.png?token=T".
        String urlpath = AppConfig.ehViewFileUrl + url + "?token=" + UserPrefs2.getInstance(getContext()).getToken();
        imageLoader.displayImage(urlpath, iamgeview, options);
    }
}
