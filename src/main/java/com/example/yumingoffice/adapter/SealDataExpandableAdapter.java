/*
 * Feeds a PinnedHeaderExpandableListView with departments as groups and their users as children,
 * each row showing a name and a seal-use count. groups and children are parallel lists:
 * children.get(i) must hold the users of groups.get(i), and both are used as given, not copied.
 * Besides the usual expandable-list callbacks, it answers the pinned-header view:
 * getPinnedHeaderState tells it how to draw the header for a position, configurePinnedHeader fills
 * the header with the group's name and count, and a SparseIntArray keeps a per-group click status
 * that the view sets and reads back.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.SignetDateBean;
import com.example.yumingoffice.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class SealDataExpandableAdapter extends BaseExpandableListAdapter
        implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

    private Context context;
    private PinnedHeaderExpandableListView listView;

    /**
     * These initial empty lists are replaced by the constructor's arguments.
     */
    private List<SignetDateBean.DataBean.DeptResListBean> groups = new ArrayList<>();
    private List<List<SignetDateBean.DataBean.DeptResListBean.UserResListBean>> children = new ArrayList<>();


    private LayoutInflater inflater;

    /**
     * 保存父项的状态
     */
    private SparseIntArray groupStates = new SparseIntArray();

    public SealDataExpandableAdapter(List<SignetDateBean.DataBean.DeptResListBean> grounds, List<List<SignetDateBean.DataBean.DeptResListBean.UserResListBean>> children, Context context,
                                     PinnedHeaderExpandableListView listView) {
        this.groups = grounds;
        this.children = children;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView != null) {
            view = convertView;
        } else {
            // Group and child rows are inflated without a parent and look up their views on every
            // bind, since no holder is kept.
            view = LayoutInflater.from(context).inflate(R.layout.seal_data_item, null);

        }

        TextView deptNameText = (TextView) view.findViewById(R.id.seal_data_dep);
        TextView timesText = (TextView) view.findViewById(R.id.seal_dep_used_times);
        ImageView arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);

        deptNameText.setText(groups.get(groupPosition).getDeptName());
        // The count is turned into text by concatenation, because setText with an int would be
        // taken as a string resource id.
        timesText.setText(groups.get(groupPosition).getDeptSignetCount() + "");

        // The arrow follows the expansion: seal_data_up when expanded, seal_data_down otherwise.
        if (isExpanded)
            arrowImage.setBackgroundResource(R.mipmap.seal_data_up);
        else
            arrowImage.setBackgroundResource(R.mipmap.seal_data_down);

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView != null) {
            view = convertView;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.seal_data_item_child, null);
        }

        TextView peopleNameText = (TextView) view.findViewById(R.id.seal_data_people);
        TextView timesText = (TextView) view.findViewById(R.id.seal_people_used_times);
        peopleNameText.setText(children.get(groupPosition).get(childPosition).getUserName());
        timesText.setText(children.get(groupPosition).get(childPosition).getUserCount() + "");

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 2: pushed up, 0: gone, 1: visible
    @Override
    public int getPinnedHeaderState(int groupPosition, int childPosition) {
        // The last-child test runs first and wins; a childPosition of -1 on a collapsed group
        // returns 0; everything else returns 1. For a group with three children, child 2 gives 2
        // and children 0 and 1 give 1.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        } else if (childPosition == -1
                && !listView.isGroupExpanded(groupPosition)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void configurePinnedHeader(View header, int groupPosition,
                                      int childPosition, int alpha) {
        // The header shows the same department name and count as the group row; alpha is not used.
        String titleDep = groups.get(groupPosition).getDeptName();
        String titleTimes = groups.get(groupPosition).getDeptSignetCount()+"";


        ((TextView) header.findViewById(R.id.seal_data_dep)).setText(titleDep);
        ((TextView) header.findViewById(R.id.seal_dep_used_times)).setText(titleTimes);

    }

    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStates.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        // Group positions never set read back as status 0.
        if (groupStates.indexOfKey(groupPosition) >= 0) {
            return groupStates.get(groupPosition);
        } else {
            return 0;
        }
    }
}
