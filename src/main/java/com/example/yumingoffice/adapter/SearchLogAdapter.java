/*
 * Shows saved SearchLog entries as rows with a title, an optional content line and a logo
 * resource. The title comes from the entry type. Types "1" to "3" get fixed labels, type "5" moves
 * the content into the title and shows the name on the content line, and type "6" shows the name.
 * setData stores a copy of the given list and clear empties that copy, and both redraw. Because
 * clear works on the copy, it never empties the caller's list.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.SearchLog;

public class SearchLogAdapter extends BaseAdapter {

    public List<SearchLog> dataList;
    Context context;
    LayoutInflater inflater;
    public String tag = "EnterListAdapter";

    public SearchLogAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return this.getLog(position);
    }
    /**
     * Null input is ignored, so the rows already shown stay in place.
     */
    public void setData(ArrayList<SearchLog> data) {
        if (data != null) {
            // 注意：此处不能直接赋值，不然调clear()清除list，setData的数据也会被清空，一经转载就会报空指针
            dataList = (ArrayList<SearchLog>) data.clone();
            notifyDataSetChanged();
        }
    }

    /**
     * Empties only the adapter's own copy made by setData. If no data has been set yet, it only
     * redraws with a count of 0.
     */
    public void clear() {
        if (dataList != null) {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Throws if setData has never been called or if the position is out of range.
     */
    public SearchLog getLog(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchLogHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SearchLogHolder();
            convertView = inflater.inflate(R.layout.item_search_list, null);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchLogHolder) convertView.getTag();
        }

        final SearchLog data = getLog(position);
        // Visibility is set in both branches, so a recycled row whose content line was hidden
        // shows it again when there is text.
        if (data.getContent()==null||"".equals(data.getContent())) {
            viewHolder.content.setVisibility(View.GONE);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(data.getContent());
        }

        // Types are compared with "x".equals, so a null type matches no branch and leaves the
        // title untouched.
        if ("1".equals(data.getType())) {
            viewHolder.title.setText("智能印章");
        } else if ("2".equals(data.getType())) {
            viewHolder.title.setText("玺度");
        } else if ("3".equals(data.getType())) {
            viewHolder.title.setText("发票");
        } else if ("5".equals(data.getType())) {
            // For type "5", the content line set above is overridden by the name. For example,
            // with content "abc" and a null name, the title reads abc and the content line is
            // hidden.
            viewHolder.title.setText(data.getContent());

            if (data.getName()==null||"".equals(data.getName())) {
                viewHolder.content.setVisibility(View.GONE);
            } else {
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.content.setText(data.getName());
            }

        } else if ("6".equals(data.getType())) {
            viewHolder.title.setText(data.getName());
        }

        // getImgicon is used directly as a drawable resource id, so each entry must hold a valid
        // one.
        viewHolder.logo.setImageResource(data.getImgicon());

        return convertView;
    }

    public final class SearchLogHolder {

        TextView title;
        TextView content;
        ImageView logo;
    }

}
