/*
 * Adapts a list of SearchLog records to a list view in which some records act as section headings.
 * Data comes in through setLogs, which copies the list, or is emptied by clear. getView then draws
 * each row either as a heading line or as a name with an icon, reusing row views through a
 * ViewHolder kept in the view's tag.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.SearchLog;

public class SearchLogAdapter2 extends BaseAdapter {

    public String TAG = "EnterListAdapter";
    Context context;
    LayoutInflater inflater;


    public List<SearchLog> logs;

    public SearchLogAdapter2(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setLogs(ArrayList<SearchLog> logs) {
        if (logs != null) {
            // Shallow copy, so later edits to the caller's list stay invisible until the next
            // setLogs call. A null argument changes nothing.
            this.logs = (ArrayList<SearchLog>) logs.clone();
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (logs != null) {
            logs.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return logs == null ? 0 : logs.size();
    }

    public SearchLog getLog(int arg0) {
        return logs.get(arg0);
    }

    @Override
    public Object getItem(int position) {
        return getLog(position);
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports id 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holdView = null;

        if (convertView == null) {
            holdView = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_search_listview, null);
            holdView.title = (TextView) convertView.findViewById(R.id.tv_title);
            holdView.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holdView.topText = (TextView) convertView.findViewById(R.id.tv_top_text);
            holdView.content = (RelativeLayout) convertView.findViewById(R.id.rv_content);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHolder) convertView.getTag();
        }

        final SearchLog log = getLog(position);
        // Visibility is reset to the normal row layout before the checks, because a recycled view
        // may last have shown a heading.
        holdView.topText.setVisibility(View.GONE);
        holdView.content.setVisibility(View.VISIBLE);
        // A record whose name equals one of four fixed labels is drawn as a heading. The top text
        // shows that label and the name-and-icon block is hidden, so title and logo keep whatever
        // a recycled view held, but out of sight.
        if("智能印章".equals(log.getName())){
            holdView.topText.setVisibility(View.VISIBLE);
            holdView.topText.setText("智能印章");
            holdView.content.setVisibility(View.GONE);
        }else if ("企业名称".equals(log.getName())) {
            holdView.topText.setVisibility(View.VISIBLE);
            holdView.topText.setText("企业名称");
            holdView.content.setVisibility(View.GONE);
        } else if ("发票".equals(log.getName())) {
            holdView.topText.setVisibility(View.VISIBLE);
            holdView.topText.setText("发票");
            holdView.content.setVisibility(View.GONE);
        } else if ("玺度".equals(log.getName())) {
            holdView.topText.setVisibility(View.VISIBLE);
            holdView.topText.setText("玺度");
            holdView.content.setVisibility(View.GONE);
        } else {
            // Ordinary records show their name and use getImgicon as the drawable resource id for
            // the logo.
            holdView.title.setText(log.getName());
            holdView.logo.setImageResource(log.getImgicon());
        }

        return convertView;
    }

    public final class ViewHolder {
        TextView title;
        ImageView logo;
        RelativeLayout content;
        TextView topText;

    }


}
