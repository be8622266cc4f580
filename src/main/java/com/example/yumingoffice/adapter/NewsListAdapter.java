/*
 * Renders a news list with two row layouts. Items whose NSign is "toutiao" use a headline layout
 * that shows only the title. All other items use a news layout with an image, a title and an
 * optional recommend badge. getItemViewType and getViewTypeCount make the ListView recycle rows
 * only within one type, which lets getView cast a recycled tag to the matching holder. setBeans
 * keeps the caller's list by reference and refreshes the list.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.NewsListBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {
    private Context context;

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Held by reference and not copied; it is null until setBeans gets a non-null list.
     */
    private List<NewsListBean.DataBean.ListBean> beans;

    public void setBeans(List<NewsListBean.DataBean.ListBean> beans) {
        if (beans != null) {
            // Later edits to this same list show only after notifyDataSetChanged.
            this.beans = beans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    public NewsListBean.DataBean.ListBean getBean(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These values match the 0 and 1 returned by getItemViewType, and the switches in getView rely
     * on that.
     */
    final int TYPE_TOUTIAO = 0;
    final int TYPE_NEWS = 1;

    @Override
    public int getItemViewType(int position) {
        // A null NSign does not match "toutiao", so such an item gets the news layout.
        return "toutiao".equals(getBean(position).getNSign()) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, which are 0 and 1.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsHolder newsHolder = null;
        ToutiaoHolder holder = null;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(140, 70);
        int type = getItemViewType(position);
        // Each call fills only the holder for its type; the other holder stays null, and only the
        // matching branch below reads it.
        if (convertView == null) {
            Log.e("convertView = ", " NULL");

            switch (type) {
                case TYPE_TOUTIAO: // 头条
                    holder = new ToutiaoHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.news_list_adapter1, parent, false);
                    holder.image = (ImageView) convertView.findViewById(R.id.iv);
                    holder.desc = (TextView) convertView.findViewById(R.id.image_desc);
                    Log.e("convertView = ", "NULL TYPE_1");

                    convertView.setTag(holder);
                    break;

                case TYPE_NEWS: // 新闻
                    newsHolder = new NewsHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.news_list_adapter, parent, false);
                    newsHolder.image = (ImageView) convertView.findViewById(R.id.Iv_news_img);
                    newsHolder.title = (TextView) convertView.findViewById(R.id.tv_news_title);
                    newsHolder.recommend = (TextView) convertView.findViewById(R.id.recommend);
                    convertView.setTag(newsHolder);
                    break;

                default:
                    break;
            }
        } else {
            // The ListView hands back scrap views of the same view type, so the tag holds the
            // holder class for this type.
            switch (type) {
                case TYPE_TOUTIAO: // 头条
                    holder = (ToutiaoHolder) convertView.getTag();
                    Log.e("convertView !!!!!!= ", "NULL TYPE_1");
                    break;

                case TYPE_NEWS: // 新闻
                    Log.e("convertView !!!!!!= ", "NULL TYPE_2");
                    newsHolder = (NewsHolder) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        NewsListBean.DataBean.ListBean bean = getBean(position);

        switch (type) {
            case TYPE_TOUTIAO: // 头条
                holder.desc.setText(bean.getSTitle());
                break;

            case TYPE_NEWS: // 新闻
                // The image URL is the configured base plus SPic, with the stored token appended
                // as a query parameter; the token is read again on every bind.
                String url = AppConfig.ehViewFileUrl + getBean(position).getSPic() + "?token="
                        + UserPrefs2.getInstance(context).getToken();
                // 日志中不输出 token
                Log.e("url", AppConfig.ehViewFileUrl + getBean(position).getSPic());
                // ImageLoader loads the image asynchronously into this row's ImageView.
                ImageLoader.getInstance().displayImage(url, newsHolder.image);
                // NSign is compared null-safely here, so a null NSign on a news row shows no badge.
                // The type check above is null-safe.
                if ("1".equals(bean.getNSign())) {
                    newsHolder.recommend.setVisibility(View.VISIBLE);
                    newsHolder.recommend.setText("  推荐  ");
                } else {
                    // Hiding the badge explicitly matters because a recycled news row may still
                    // show the badge from the item it showed before.
                    newsHolder.recommend.setVisibility(View.GONE);
                }
                newsHolder.title.setText(bean.getSTitle());
                break;

            default:
                break;
        }

        return convertView;
    }

    /**
     * View cache for news rows, stored in the row's tag.
     */
    class NewsHolder {
        ImageView image;
        TextView title;
        TextView recommend;
    }

    /**
     * View cache for headline rows; getView sets only desc.
     */
    class ToutiaoHolder {
        ImageView image;
        TextView desc;
    }
}
