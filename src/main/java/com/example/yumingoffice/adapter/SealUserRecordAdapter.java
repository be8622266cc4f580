/*
 * Shows a seal's usage log, one row per entry with the user name, place, use time, seal name and
 * an icon chosen from the seal type. The list comes in through the constructor, and getView binds
 * recycled rows through SealUserRecordViewHolder.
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
import com.example.yumingoffice.baen.SealApplyListInfo;

import java.util.List;

public class SealUserRecordAdapter extends BaseAdapter{
    private Context context;
    private List<SealApplyListInfo.DataBean.ListBean.TentSignetUserLogBean> userLogs;
    LayoutInflater inflater;
    public SealUserRecordAdapter(Context context, List<SealApplyListInfo.DataBean.ListBean.TentSignetUserLogBean> userLogs) {
        this.context=context;
        // The caller's list itself is kept, not a copy, so later changes to it appear after
        // notifyDataSetChanged; a null list makes getCount throw.
        this.userLogs=userLogs;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Both branches yield the list size, so an empty list gives 0 rows.
        return userLogs.size()!=0 ? userLogs.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return userLogs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        SealUserRecordViewHolder viewHolder;
        if (convertview==null){
            viewHolder=new SealUserRecordViewHolder();
            convertview=inflater.inflate(R.layout.item_seal_userrecord,null);
            viewHolder.typeIcon=convertview.findViewById(R.id.img_seal_type);
            viewHolder.typeText=convertview.findViewById(R.id.tv_seal_type);
            viewHolder.userNameText=convertview.findViewById(R.id.tv_username);
            viewHolder.placeText=convertview.findViewById(R.id.tv_use_place);
            viewHolder.timeText=convertview.findViewById(R.id.tv_use_time);
            viewHolder.applyTypeText=convertview.findViewById(R.id.tv_apply_type);
            // Storing the holder as the tag lets recycled rows skip the view lookups.
            convertview.setTag(viewHolder);
        }else{
            viewHolder= (SealUserRecordViewHolder) convertview.getTag();
        }
        SealApplyListInfo.DataBean.ListBean.TentSignetUserLogBean item=userLogs.get(i);

        viewHolder.userNameText.setText(item.getUserName());
        viewHolder.placeText.setText(item.getUserAddr());
        viewHolder.timeText.setText(item.getUseTime());
        viewHolder.typeText.setText(item.getSignetName());
        // Types 1, 2 and 3 map to the legal-person, contract and finance icons; any other value,
        // including 0, gets the default icon. Every branch sets an image, so a recycled row never
        // shows a stale one.
        if (item.getSignetType()==1){
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_legalpers);
        } else if (item.getSignetType()==2){
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_contract);
        } else if (item.getSignetType()==3){
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_finance);
        } else{
            viewHolder.typeIcon.setImageResource(R.mipmap.seal_default);
        }
        return convertview;
    }

    class SealUserRecordViewHolder{
        /*
        * 印章图标
        * */
        ImageView typeIcon;
        /*
        * 印章名称
        * */
        TextView typeText;
        /*
        * 申请用户
        * */
        TextView userNameText;
        /*
        * 使用地点
        * */
        TextView placeText;
        /*
        * 使用时间
        * */
        TextView timeText;
        /*
        * 申请类型
        * */
        TextView applyTypeText;
    }
}
