/*
 * Lists notice categories, one row per category with an unread marker, a fixed notice icon, the
 * category name, the date of its latest entry and its content. setTypeList stores a copy of the
 * caller's list and refreshes; getCount, getItem and getView read that copy, and getView reuses
 * rows through MsgTypeViewHolder.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.MsgTypeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MsgTypeAdapter extends BaseAdapter {
    private ArrayList<MsgTypeInfo.DataBean> typeList;

    private Context context;

    public MsgTypeAdapter(Context context) {
        this.context = context;
    }
    /**
     * Shallow clone: changes to the caller's list do not reach the rows, but the beans are shared.
     * A null list is ignored, leaving the earlier list in place.
     */
    public void setTypeList(ArrayList<MsgTypeInfo.DataBean> typeList){
        if(typeList != null){
            this.typeList = (ArrayList<MsgTypeInfo.DataBean>)typeList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return typeList == null ? 0 : typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgTypeViewHolder msgTypeViewHolder = null;
        if(convertView == null){
            msgTypeViewHolder = new MsgTypeViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_msg, null);
            msgTypeViewHolder.iconMsg = convertView.findViewById(R.id.ic_msg);
            msgTypeViewHolder.iconRead = convertView.findViewById(R.id.ic_wd);
            msgTypeViewHolder.titleText = convertView.findViewById(R.id.tv_msgtitle);
            msgTypeViewHolder.timeText = convertView.findViewById(R.id.tv_msgtime);
            msgTypeViewHolder.contentText = convertView.findViewById(R.id.tv_msgcontent);
            msgTypeViewHolder.divider = convertView.findViewById(R.id.view);
            convertView.setTag(msgTypeViewHolder);
        }else{
            msgTypeViewHolder = (MsgTypeViewHolder) convertView.getTag();
        }

        MsgTypeInfo.DataBean typeInfo = typeList.get(position);
        // Both branches set the marker, so a recycled row never keeps another category's unread
        // state.
        if(typeInfo.isFlag()){
            msgTypeViewHolder.iconRead.setVisibility(View.VISIBLE);
        }else{
            msgTypeViewHolder.iconRead.setVisibility(View.GONE);
        }
        msgTypeViewHolder.iconMsg.setImageResource(R.mipmap.ic_notice);

        // The first row's divider is fully transparent so no line shows above the list; every
        // other row gets the grey line.
        if(position == 0){
            msgTypeViewHolder.divider.setBackgroundColor(Color.parseColor("#00000000"));
        }else{
            msgTypeViewHolder.divider.setBackgroundColor(Color.parseColor("#EBEBEB"));
        }

        msgTypeViewHolder.titleText.setText(typeInfo.getDicName());
        // Empty or null times clear the field explicitly, so a recycled row does not keep the time
        // of the category it showed before.
        if(("".equals(typeInfo.getTime()) || typeInfo.getTime() == null)){
            msgTypeViewHolder.timeText.setText("");
        }else{
            // 转换服务器时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date      t=null;
            try {
                // The server time must match "yyyy-MM-dd HH:mm:ss"; only the "yyyy-MM-dd" date
                // part is shown.
                t = sdf.parse(typeInfo.getTime());
                SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm");
                SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf2.format(t);
                String time1 = sdf3.format(t);
                msgTypeViewHolder.timeText.setText(time1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        msgTypeViewHolder.contentText.setText(typeInfo.getContent());

        return convertView;
    }

    class MsgTypeViewHolder{
        ImageView iconMsg;
        ImageView iconRead;
        TextView titleText;
        TextView timeText;
        TextView contentText;
        View divider;
    }
}
