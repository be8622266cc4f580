/*
 * Feeds a list of FunctionLog records to a list view, with one row per record showing its name and
 * icon. Callers replace the data with setLogs or empty it with clear, and each of these notifies
 * the view so it asks getCount and getView again. getView reuses row views through a ViewHolder
 * stored as the view's tag.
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

import me.itangqi.greendao.FunctionLog;

public class FunctionLogAdapter extends BaseAdapter {

    public String TAG = "EnterListAdapter";
    Context context;
    LayoutInflater inflater;


    public List<FunctionLog> logs;

    public FunctionLogAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setLogs(ArrayList<FunctionLog> logs) {
        if (logs != null) {
            // Keeps a shallow copy, so later changes to the caller's list do not reach the adapter
            // until setLogs is called again. A null argument is ignored and leaves the current
            // rows in place.
            this.logs = (ArrayList<FunctionLog>) logs.clone();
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

    public FunctionLog getLog(int arg0) {
        // A list must have been set first, because logs is null until then. The list view only
        // asks for positions below getCount, which stays 0 while logs is null.
        return logs.get(arg0);
    }

    @Override
    public Object getItem(int position) {
        return getLog(position);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holdView = null;

        if (convertView == null) {
            holdView = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_fun_search, null);
            holdView.title = (TextView) convertView.findViewById(R.id.tv_title);
            holdView.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHolder) convertView.getTag();
        }

        final FunctionLog log = getLog(position);
        holdView.title.setText(log.getName());
        holdView.logo.setImageResource(log.getImgicon());

        return convertView;
    }

    public final class ViewHolder {
        TextView title;
        ImageView logo;

    }


}
