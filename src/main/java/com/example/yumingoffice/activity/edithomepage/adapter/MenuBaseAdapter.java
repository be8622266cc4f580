/*
 * Feeds one list of menu items to a grid, inflating item_edit_menu for each item and showing a
 * checkbox whose tick flips the item's isChecked between 1 and 0. Subclasses supply onChecked,
 * which getView calls for every item it binds, so the owner sees each item every time the grid
 * redraws. The list is held by reference and exposed through getList, which DraggerGridView uses
 * to reorder items in place.
 */
package com.example.yumingoffice.activity.edithomepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.EntMenuData;

import java.util.List;

/**
 * One group of the home menu: each function with, in edit mode, a box that keeps it on the home page.
 * Every bound item is reported to the screen, which keeps the ticked ones.
 */
public abstract class MenuBaseAdapter extends BaseAdapter {

    /**
     * Shared with the caller and with DraggerGridView, which swaps entries in it. A null list
     * gives a count of zero.
     */
    private final List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> list;
    private final Context context;

    MenuBaseAdapter(List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> getList() {
        return list;
    }

    /**
     * Called from getView on every bind, not only on a click, so the same item can be reported
     * many times.
     */
    abstract void onChecked(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items are swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the grid offers one; only a fresh row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_edit_menu, parent, false);
        }
        final EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(bean.getMenuName());
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_menu_check);
        // isShow decides whether the box appears at all. A hidden box still gets its ticked state
        // set.
        check.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
        check.setChecked(bean.getIsChecked() == 1);
        // A new listener replaces the old one on each bind, so a recycled row always toggles the
        // item it currently shows.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click turns 1 into 0 and any other value into 1. notifyDataSetChanged then
                // rebinds the rows, which calls onChecked for each item again.
                bean.setIsChecked(bean.getIsChecked() == 1 ? 0 : 1);
                notifyDataSetChanged();
            }
        });
        onChecked(bean);
        return convertView;
    }
}
