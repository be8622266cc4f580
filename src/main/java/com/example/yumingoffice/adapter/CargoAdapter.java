/*
 * Shows a list of strings, one per row in a single TextView, with an optional percentage display.
 * setItems stores a copy of the list together with displayType. getView reads both, so every row
 * follows the latest non-null call.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yumingoffice.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CargoAdapter extends BaseAdapter {
    public String tag = "CargoAdapter";
    Context context;
    LayoutInflater inflater;
    /**
     * Pattern "#.0" keeps one decimal and drops a leading zero: 0.05 × 100 gives "5.0", while
     * 0.005 × 100 gives ".5".
     */
    DecimalFormat percentFormat = new DecimalFormat("#.0");

    @Override
    public Object getItem(int position) {
        return getValue(position);
    }

    public CargoAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<String> items;
    /**
     * Selects how getView renders each value; it is set only together with a non-null list.
     */
    private int displayType;

    /**
     * 初始化数据
     */
    public void setItems(ArrayList<String> items, int displayType) {
        // A null list is ignored, and displayType then keeps its previous value too.
        if (items != null) {
            this.displayType = displayType;
            // A shallow copy, so later changes to the caller's list are not shown until setItems
            // is called again.
            this.items = (ArrayList<String>) items.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public String getValue(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_cargo_list, null);
            holder.valueText = convertView.findViewById(R.id.tv_0);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String itemValue = getValue(position);
        // In display type 3 each value is a fraction shown as a percent, so "0.125" becomes 12.5
        // and then "12.5%". The literal 自定义 is shown unchanged. Any other non-numeric string makes
        // parseDouble throw NumberFormatException.
        if (displayType == 3) {
            if (!"自定义".equals(itemValue)) {
                double itemValue2 = Double.parseDouble(itemValue);
                holder.valueText.setText(percentFormat.format(itemValue2 * 100) + "%");
            } else {
                holder.valueText.setText(itemValue);
            }
        } else {
            holder.valueText.setText(itemValue);
        }
        return convertView;
    }

    public final class ViewHolder {
        TextView valueText;
    }
}
