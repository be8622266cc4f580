/*
 * Shows a list of seals with name, card number and an icon chosen by terminal state. For state
 * "2", the item's icon path goes to ImageLoaderUtil.displayImageWithToken, or a default image is
 * used when the path is missing. States "3" and "4" show a locked image. setData stores a copy of
 * the caller's list and redraws; until it is called, the list is null and getCount reports 0.
 */
package com.example.yumingoffice.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.SealListInfo;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class SealListAdapter extends BaseAdapter {

    private List<SealListInfo.DataBean> dataList;
    Context context;
    private int position = 99;
    Dialog dialog;
    ImageLoaderUtil loader;

    public SealListAdapter(Context context) {
        this.context = context;
        dialog = DialogUtil.createLoadingDialog(context);
        loader = new ImageLoaderUtil();
    }

    /**
     * Null input is ignored and the current rows are kept. The clone is shallow: the rows are the
     * same DataBean objects, so only list membership is separated from the caller's list.
     */
    public void setData(ArrayList<SealListInfo.DataBean> data) {
        if (data != null) {
            // 注意：此处不能直接赋值，不然调clear()清除list，setData的数据也会被清空，一经转载就会报空指针
            dataList = (ArrayList<SealListInfo.DataBean>) data.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SealItemHolder holder;
        if (null == convertView) {
            holder = new SealItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_seal, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_seal);
            holder.name = (TextView) convertView.findViewById(R.id.tv_seal);
            holder.cardNo = (TextView) convertView.findViewById(R.id.seal_4g_numb);

            convertView.setTag(holder);
        } else {
            holder = (SealItemHolder) convertView.getTag();
        }
        SealListInfo.DataBean item = dataList.get(position);
        holder.name.setText(item.getSignetName());
        holder.cardNo.setText(item.getCardNo());
        // getTerminalState must be non-null because equals is called on it. For values other than
        // "2", "3" and "4" the icon is not touched.
        if (item.getTerminalState().equals("2")) {//可用
            // Both a null and an empty icon path take the default image.
            if (item.getIcon() != null && !"".equals(item.getIcon())) {
                loader.displayImageWithToken(holder.icon, item.getIcon(), context);
            } else {
                holder.icon.setImageResource(R.mipmap.home_mr);//印章图标
            }
        } else if (item.getTerminalState().equals("3")) {//删除 锁定
            holder.icon.setImageResource(R.mipmap.locked);
        } else if (item.getTerminalState().equals("4")) {//删除 锁定
            holder.icon.setImageResource(R.mipmap.locked);
        }


        return convertView;
    }

    class SealItemHolder {
        ImageView icon;//印章图片
        TextView name;//印章名称
        TextView cardNo;//印章卡号
    }

}
