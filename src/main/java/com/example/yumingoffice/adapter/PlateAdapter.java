/*
 * Shows a list of plate strings, one TextView row each, recycling rows through a holder kept in
 * the view's tag. setItems takes a copy of the caller's list, so later edits to the caller's list
 * do not reach the adapter until setItems is called again.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.util.ArrayList;
import java.util.List;

public class PlateAdapter extends BaseAdapter {
    public String tag = "PlateAdapter";
    Context context;
    public List<String> items;
    LayoutInflater inflater;

    public PlateAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(ArrayList<String> items) {
        // A null argument is ignored: the previous rows stay and no refresh is triggered.
        if (items != null) {
            // clone makes a shallow copy, so the list is new but the strings in it are shared with
            // the caller.
            this.items = (ArrayList<String>) items.clone();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    public String getPlate(int position) {
        return items.get(position);
    }


    @Override
    public Object getItem(int position) {
        return getPlate(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0, whatever its position or content.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlateViewHolder holder;

        if (convertView == null) {
            holder = new PlateViewHolder();

            convertView = inflater.inflate(R.layout.item_plate, null);
            holder.plateText = convertView.findViewById(R.id.tv_textview);

            convertView.setTag(holder);
        } else {
            holder = (PlateViewHolder) convertView.getTag();
        }

        holder.plateText.setText(getPlate(position));

        return convertView;
    }

    public final class PlateViewHolder {
        TextView plateText;
    }

}
