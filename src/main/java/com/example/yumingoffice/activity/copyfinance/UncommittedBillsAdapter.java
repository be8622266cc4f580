/*
 * Adapts a list of bill records to ListView rows. Each row fills five text views from the record's
 * fields and shows a checkbox only when fplxzt is "0". setData copies the incoming list and resets
 * a per-position checked map. getView restores each checkbox from that map, updates the map on
 * click, and then asks the owning activity to recalculate its total. The map is static, so every
 * adapter instance shares it, and it can be reached through getSelectedMap.
 */
package com.example.yumingoffice.activity.copyfinance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UncommittedBillsAdapter extends BaseAdapter  {

    private Context context;
    private UncommittedBillsActivity1 activity;
    private List<BillsDetailQueryInfo.DataBean> items;

    /**
     * Maps row position to checked state. Because it is static, constructing a new adapter
     * replaces the map that any earlier instance was using.
     */
    private static HashMap<Integer, Boolean> checkedStates;
    private int selectedCount;


    public UncommittedBillsAdapter(Context context, UncommittedBillsActivity1 activity) {
        super();
        this.context = context;
        this.activity = activity;
        checkedStates = new HashMap<Integer, Boolean>();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 重置集合数据
     *
     * @param items
     */
    public void setData(ArrayList<BillsDetailQueryInfo.DataBean> items) {
        // A null list is ignored, which leaves the current rows and checks unchanged.
        if (items != null) {
            // ArrayList.clone copies the list but not its elements. Later adds or removes on the
            // caller's list do not change the rows, but edits to the beans themselves do.
            this.items = (ArrayList<BillsDetailQueryInfo.DataBean>) items.clone();
            // 刷新显示复选框的集合
            initCheckedStates();
            this.notifyDataSetChanged();
        }
    }
    /**
     * Empties the current rows but leaves the checked map untouched. A later setData rewrites
     * entries 0 to n-1.
     */
    public void reset() {
        if (items != null) {
            items.clear();
        }
        this.notifyDataSetChanged();
    }

    // 初始化集合
    private void initCheckedStates() {
        // Puts false for every index from 0 to size-1 in the existing map. Keys above the new
        // size, left over from an earlier and longer list, are kept.
        for (int i = 0; i < items.size(); i++) {
            getSelectedMap().put(i, false);
        }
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
        // A recycled row brings its holder as the view tag. Only a fresh row inflates the layout
        // and looks up its views.
        BillViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new BillViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.uncommitted_list_item, null);
            viewHolder.money = (TextView) convertView.findViewById(R.id.text_money);
            viewHolder.taiTou = (TextView) convertView.findViewById(R.id.text_taiTou);
            viewHolder.pinMing = (TextView) convertView.findViewById(R.id.text_pinMing);
            viewHolder.kaiPiaoParty = (TextView) convertView.findViewById(R.id.text_kaiPiao_party);
            viewHolder.kaiPiaoDate = (TextView) convertView.findViewById(R.id.text_kaiPiao_date);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_one);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BillViewHolder) convertView.getTag();
        }

        BillsDetailQueryInfo.DataBean item = items.get(position);

        // The amount is rounded half-up to two places and then stripped of trailing zeros. For
        // example, 100 becomes 100.00 and then 1E+2, which toPlainString prints as 100, while 2.50
        // prints as 2.5.
        BigDecimal moneyValues = new BigDecimal(item.getKphjje()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();

        viewHolder.money.setText(moneyValues.toPlainString()+"");

        viewHolder.taiTou.setText(item.getGhfmc()+"");

        viewHolder.pinMing.setText(item.getKpxm()+"");

        viewHolder.kaiPiaoParty.setText(item.getXhfmc()+"");

        // The date is parsed and re-formatted with the same yyyy-MM-dd pattern. The split
        // therefore yields zero-padded year, month and day parts, which are joined back without
        // separators. A ParseException only prints its stack trace.
        SimpleDateFormat stringToDate = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = stringToDate.parse(item.getKprq());
            if (date != null) {
            String[] objects = stringToDate.format(date).split("\\-");
                if(objects!=null){
                    viewHolder.kaiPiaoDate.setText(objects[0]+ "" + objects[1] + "" + objects[2] + "");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        BillViewHolder finalViewHolder = viewHolder;
        // The listener is set again on each bind so that it captures this row's position rather
        // than the position the recycled view had before.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking first calls uncheckSelectAll on the activity and then records the new
                // state. In both branches calculateTotal runs last, so it sees the updated map and
                // count.
                if (finalViewHolder.checkBox.isChecked() == false) {
                    activity.uncheckSelectAll();
                    checkedStates.put(position, false);
                    setCheckedStates(checkedStates);
                    selectedCount--;
                    activity.calculateTotal();
                } else {
                    checkedStates.put(position, true);
                    setCheckedStates(checkedStates);
                    selectedCount++;
                    activity.calculateTotal();
                }
            }
        });

        // Only records whose fplxzt equals "0" show the checkbox. Afterwards the checked state is
        // restored from the map, which setData fills for every position. Calling setChecked does
        // not trigger the click listener set above.
        if ("0".equals(items.get(position).getFplxzt())) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // 根据checkedStates设置复选框的选中状态
        viewHolder.checkBox.setChecked(getSelectedMap().get(position));
        return convertView;
    }

    /**
     * Static accessors for the shared map. setCheckedStates swaps in the given map for all
     * instances.
     */
    public static HashMap<Integer, Boolean> getSelectedMap() {
        return checkedStates;
    }

    public static void setCheckedStates(HashMap<Integer, Boolean> checkedStates) {
        UncommittedBillsAdapter.checkedStates = checkedStates;
    }
}
