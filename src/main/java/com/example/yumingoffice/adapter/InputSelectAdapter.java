/*
 * Shows a list of strings as tappable rows, each with a delete button, and reports row taps and
 * delete taps to the owner's registered listeners by row index. The adapter only reads the list
 * and never changes it. After the owner removes an entry, the owner has to call
 * notifyDataSetChanged to redraw the rows.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.util.ArrayList;

public class InputSelectAdapter extends BaseAdapter {
    private ArrayList<String> items = new ArrayList<String>();
    private LayoutInflater inflater;

    public InputSelectAdapter(Context context, ArrayList<String> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stores the caller's list itself, not a copy, and replaces the empty list from the field
        // initializer. Indexes passed to the listeners refer to this shared list.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.input_selectitem, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.input_selectitem_item);
            holder.account = (TextView) convertView.findViewById(R.id.input_selectitem_account);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.input_selectitem_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last row gets a different background from the others. With three items, position 2
        // gets the first color and positions 0 and 1 get the second.
        if (position == items.size() - 1) {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#e0e0e0"));
        }

        holder.account.setText("" + items.get(position));
        // Both click listeners are rebuilt on every bind. A recycled row therefore reports the
        // position it is showing now, not the one it was first created for.
        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDelete(position);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout container;
        TextView account;
        ImageButton deleteButton;
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void onDelete(int index);
    }
}
