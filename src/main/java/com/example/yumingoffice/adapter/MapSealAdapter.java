/*
 * Supplies the rows of a seal list: name, serial number, an icon picked from the terminal state,
 * and status markers driven by the online state, check flag, locating flag and location state.
 * setSealList stores a copy of the caller's list and triggers a redraw; getCount, getItem and
 * getView then read that copy. Rows are recycled through MapSealViewHolder, so any visibility or
 * image that getView does not set in a pass keeps the value from the seal last bound to that row.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.SealListBean;
import com.example.yumingoffice.uitl.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class MapSealAdapter extends BaseAdapter {

    public String TAG = "MapSealAdapter";

    Context context;
    /**
     * The adapter's own copy of the seals; it stays null until setSealList gets a non-null list,
     * and getCount reports 0 while it is null.
     */
    public List<SealListBean.DataBean> sealList;
    LayoutInflater inflater;

    ImageLoaderUtil imageLoader;

    @Override
    public Object getItem(int position) {
        return getSeal(position);
    }

    public MapSealAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = new ImageLoaderUtil();
    }

    /**
     * ArrayList.clone is shallow, so adding to or removing from the caller's list does not change
     * the rows until this is called again, but the seal beans are shared. A null argument is
     * ignored and no redraw is requested.
     */
    public void setSealList(ArrayList<SealListBean.DataBean> list) {
        if (list != null) {
            sealList = (List<SealListBean.DataBean>) list.clone();
            notifyDataSetChanged();
        }
    }

    /**
     * Empties only the adapter's copy, leaving the caller's list intact, and refreshes even when
     * no list was ever set.
     */
    public void clearList() {
        if (sealList != null)
            sealList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sealList == null ? 0 : sealList.size();
    }

    /**
     * Expects a list to have been set and position to lie in 0..getCount()-1; getItem returns this
     * same bean.
     */
    public SealListBean.DataBean getSeal(int position) {
        return sealList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapSealViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MapSealViewHolder();
            convertView = inflater.inflate(R.layout.item_map_seal, null);
            viewHolder.nameText = convertView.findViewById(R.id.tv_sealname);
            viewHolder.codeText = convertView.findViewById(R.id.tv_code);
            viewHolder.msgText = convertView.findViewById(R.id.tv_msg);
            viewHolder.msgText2 = convertView.findViewById(R.id.tv_msg2);
            viewHolder.sealIcon = convertView.findViewById(R.id.iv_seal);
            viewHolder.sealStateIcon = convertView.findViewById(R.id.iv_seal_state);
            viewHolder.sealStateIcon2 = convertView.findViewById(R.id.iv_seal_state2);
            viewHolder.stateIcon = convertView.findViewById(R.id.iv_state);
            viewHolder.checkIcon = convertView.findViewById(R.id.iv_check);
            viewHolder.rightLayout = convertView.findViewById(R.id.ly_right);
            viewHolder.progressBar = convertView.findViewById(R.id.progressBar1);

            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MapSealViewHolder) convertView.getTag();
        }

        SealListBean.DataBean item = getSeal(position);

        viewHolder.nameText.setText(item.getSignetName());
        viewHolder.codeText.setText(item.getSerialNo());

        // Only "2", "3" and "4" set the seal icon: "2" loads the seal's own image through
        // ImageLoaderUtil, or home_mr when the icon string is null or empty, and "3" and "4" both
        // show locked. Any other value keeps the recycled row's image.
        String terminalState = item.getTerminalState();
        if (terminalState.equals("2")) {
            if (item.getIcon() != null && !"".equals(item.getIcon())){
                imageLoader.displayImageWithToken(viewHolder.sealIcon, item.getIcon(), context);
            } else {
                viewHolder.sealIcon.setImageResource(R.mipmap.home_mr);
            }
        } else if (terminalState.equals("3")) {
            viewHolder.sealIcon.setImageResource(R.mipmap.locked);
        } else if (terminalState.equals("4")) {
            viewHolder.sealIcon.setImageResource(R.mipmap.locked);
        }

        // 判断章的状态：在线/离线/定位中
        if (item.getState() == 0) {
            // Visibility set in this state chain is provisional, because the check, locating and
            // location-state blocks below run afterwards and can override it.
            viewHolder.msgText.setText("点击获取位置");
            viewHolder.sealStateIcon.setVisibility(View.GONE);
        } else if (item.getState() == 1) {
            viewHolder.sealStateIcon.setVisibility(View.VISIBLE);
            viewHolder.sealStateIcon.setImageResource(R.mipmap.iv_zx);
            viewHolder.msgText.setVisibility(View.GONE);
            viewHolder.msgText.setText("在线");
        } else if (item.getState() == 2) {
            viewHolder.sealStateIcon.setVisibility(View.VISIBLE);
            viewHolder.sealStateIcon.setImageResource(R.mipmap.iv_lx);

            viewHolder.msgText.setVisibility(View.VISIBLE);
            viewHolder.msgText.setText("离线");
        }
        // The check flag decides the status text last: state 1 hides the online text above, but an
        // unchecked seal makes it visible again here.
        if(item.isCheck()) {
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            viewHolder.msgText.setVisibility(View.GONE);
        } else {
            viewHolder.rightLayout.setVisibility(View.GONE);
            viewHolder.msgText.setVisibility(View.VISIBLE);
        }
        // While locating, the progress bar and the locating text replace the right layout, both
        // state icons and the second text, whatever the state or check flag.
        if(item.isstart()) {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setVisibility(View.GONE);
            viewHolder.sealStateIcon.setVisibility(View.GONE);
            viewHolder.sealStateIcon2.setVisibility(View.GONE);
            viewHolder.msgText2.setVisibility(View.GONE);

            viewHolder.msgText.setVisibility(View.VISIBLE);
            viewHolder.msgText.setText("定位中...");
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            // This also restores the first state icon on a recycled row that was last locating.
            if(item.getState() == 0){
                viewHolder.sealStateIcon.setVisibility(View.GONE);
            } else {
                viewHolder.sealStateIcon.setVisibility(View.VISIBLE);
            }
        }

        // 未定位
        if(!item.isstart()){
            String locstate = item.getLocstate();
            if("1".equals(locstate)){
                viewHolder.sealStateIcon.setVisibility(View.GONE);
                viewHolder.msgText.setVisibility(View.GONE);

                viewHolder.sealStateIcon2.setVisibility(View.VISIBLE);
                viewHolder.msgText2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.sealStateIcon2.setVisibility(View.GONE);
                viewHolder.msgText2.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public class MapSealViewHolder {
        TextView nameText;
        TextView codeText;
        TextView msgText;
        TextView msgText2;
        ImageView sealIcon;
        ImageView sealStateIcon;
        ImageView sealStateIcon2;
        ImageView stateIcon;
        ImageView checkIcon;

        public LinearLayout rightLayout;// 右侧布局

        ProgressBar progressBar;
    }
}
