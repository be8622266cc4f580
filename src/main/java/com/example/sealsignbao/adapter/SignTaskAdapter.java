/*
 * Lists the people on a signing task in a ListView, one sign_task_item_ row each, with an avatar,
 * name, relative update time and a coloured state label. setData copies the caller's list into
 * beans and redraws, and getCount, getItem and getView then read that copy. getView reuses rows
 * through the ViewHolder stored as the view's tag. loadAvatar fetches server avatars with the
 * universal image loader.
 */
package com.example.sealsignbao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sealsignbao.bean.UserResBean;
import com.example.sealsignbao.util.DateUtil;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignTaskAdapter extends BaseAdapter {
    Context context;
    ImageLoader imageLoader;
    /**
     * Null until setData receives a non-null list. getCount treats that as zero rows, so getItem
     * and getView are not reached before then.
     */
    private List<UserResBean> beans;


    public SignTaskAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<UserResBean> userResBeans) {
        // A null list is ignored and the previous rows stay.
        if (userResBeans != null) {
            // clone makes a shallow copy, so later adds or removals in the caller's list do not
            // change the rows until setData is called again. The beans themselves are shared.
            this.beans = (ArrayList<UserResBean>) userResBeans.clone();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the ListView has none to recycle. Its views are looked
        // up once and kept in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_task_item_, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);//名字
            viewHolder.lineLayout = (RelativeLayout) convertView.findViewById(R.id.rv_line);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.img_touxiang);
            //头像
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);//时间
            viewHolder.imgNameText = (TextView) convertView.findViewById(R.id.tv_imgname);//TV头像默认图片
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.tv_state);//状态
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The connecting line is hidden only under the last of two or more rows. With a single row
        // it is INVISIBLE, which keeps its space without drawing it. For 3 rows, positions 0 and 1
        // show the line and position 2 hides it.
        if (beans.size() >= 2) {
            if (position == beans.size() - 1) {
                viewHolder.lineLayout.setVisibility(View.GONE);
            } else {
                viewHolder.lineLayout.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.lineLayout.setVisibility(View.INVISIBLE);
        }

        UserResBean bean = beans.get(position);
        if (bean.getUserPic() != null) {//头像
            viewHolder.imgNameText.setVisibility(View.GONE);
            // The avatar URL joins the file base URL, the picture id and the saved token as a
            // query parameter.
            String url = AppConfig.ehViewFileUrl + bean.getUserPic() + "?token=" + UserPrefs2.getInstance(context).getToken();
            loadAvatar(viewHolder.avatarView, url);
        } else {
            // Only users whose certification is "1" get a text avatar made from the last two
            // characters of their name, for example "张小明" gives "小明". Users without a name get
            // the default avatar.
            if ("1".equals(bean.getRealNameCertification()) && bean.getUserName() != null) {
                viewHolder.imgNameText.setVisibility(View.VISIBLE);
                String userName;
                if (bean.getUserName().length() <= 2) {
                    userName = bean.getUserName();
                } else {
                    userName = bean.getUserName().substring(bean.getUserName().length() - 2);
                }
                viewHolder.imgNameText.setText(userName);//默认头像文字
                // The background resource is picked from the row position.
                viewHolder.imgNameText.setBackgroundResource(TopRadiusShapes.getColorDrawable(position));
            } else {
                viewHolder.imgNameText.setVisibility(View.GONE);
                viewHolder.avatarView.setImageResource(R.mipmap.ic_head_default);
            }
        }
        if (bean.getUserName() != null) {//名字
            viewHolder.nameText.setText(bean.getUserName());
        }
        if (bean.getUpdateTime() != null) {//时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The update time string and the current time formatted to the minute go to
            // DateUtil.getTimeAgo for the relative text.
            viewHolder.timeText.setText(DateUtil.getTimeAgo(bean.getUpdateTime(), format.format(new Date())));
        }

        //状态
        if ("1".equals(bean.getUserState())) {//发起签署
            viewHolder.stateText.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText("发起签署");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color._4C7BB3));
            viewHolder.timeText.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getUserState())) {//已签署
            viewHolder.stateText.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText("已签署");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color._91CC88));
            viewHolder.timeText.setVisibility(View.VISIBLE);
        } else if ("3".equals(bean.getUserState())) {//待签署
            viewHolder.stateText.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText("待签署");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color._DD8D49));
            viewHolder.timeText.setVisibility(View.GONE);

        } else if ("4".equals(bean.getUserState())) {//取消任务
            viewHolder.stateText.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText("取消任务");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color._BA3C30));
            viewHolder.timeText.setVisibility(View.VISIBLE);
        } else if ("5".equals(bean.getUserState())) {//无需签署
            viewHolder.stateText.setVisibility(View.VISIBLE);
            viewHolder.stateText.setText("无需签署");
            viewHolder.stateText.setTextColor(context.getResources().getColor(R.color._887D75));
            viewHolder.timeText.setVisibility(View.GONE);
        } else {//其他状态不显示
            viewHolder.stateText.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's views so getView avoids findViewById on recycled rows.
     */
    class ViewHolder {
        TextView nameText;
        RelativeLayout lineLayout;
        ImageView avatarView;
        TextView imgNameText;
        TextView timeText;
        TextView stateText;
    }

    /**
     * Each call builds the display options and calls init with the default configuration before
     * display, so the shared loader is configured even for the first row. The default avatar shows
     * while loading, for an empty URL and on failure. RGB_565 uses 2 bytes per pixel instead of 4
     * for ARGB_8888, halving each decoded avatar's memory, and results are cached in memory and on
     * disk.
     */
    public void loadAvatar(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_head_default) // resource or drawable
                .showImageForEmptyUri(R.mipmap.ic_head_default) // resource or drawable
                .showImageOnFail(R.mipmap.ic_head_default) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        imageLoader.displayImage(url, imageView, options);

    }

}
