/*
 * Lists notices with an unread marker, title, reformatted add time and content, and opens a detail
 * screen when a row with a link payload is tapped. setMsgList stores a copy of the list, and
 * getView binds recycled rows through MsgListViewHolder. It also attaches a fresh
 * MsgItemClickListener holding that row's position. On a click, the listener parses the row's
 * msgUrl JSON into MsgUrlBean with Gson and picks the target screen by its className, passing the
 * id found in its params.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xixincontract.activity.ContractSignDetailActivity;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.MsgDetailAct;
import com.example.yumingoffice.activity.clecentre.KPXXXQViewController;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.seals.YZSYJLDetailViewController;
import com.example.yumingoffice.baen.MsgListInfo;
import com.example.yumingoffice.baen.MsgUrlBean;
import com.google.gson.Gson;

import java.util.ArrayList;

// 公告 适配器
public class MsgListAdapter extends BaseAdapter{
    private ArrayList<MsgListInfo.DataBean.ListBean> msgList;

    private Context context;

    /**
     * Shared by all click listeners: it holds the bean parsed on the latest click, or null once a
     * parse fails.
     */
    private MsgUrlBean msgUrlBean;

    private String msgUrl;

    public MsgListAdapter(Context context) {
        this.context = context;
    }
    /**
     * The clone is shallow: later changes to the caller's list do not alter the rows, but the
     * notice beans are shared. A null list is ignored.
     */
    public void setMsgList(ArrayList<MsgListInfo.DataBean.ListBean> msgList){
        if(msgList != null){
            this.msgList = (ArrayList<MsgListInfo.DataBean.ListBean>)msgList.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return msgList == null ? 0 : msgList.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects setMsgList to have been called with a non-null list and position to be in range.
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MsgListViewHolder msgListViewHolder = null;
        if(convertView == null){
            msgListViewHolder = new MsgListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msglist, null);
            msgListViewHolder.iconMsg = convertView.findViewById(R.id.ic_msg);
            msgListViewHolder.iconRead = convertView.findViewById(R.id.ic_wd);
            msgListViewHolder.titleText = convertView.findViewById(R.id.tv_msgtitle);
            msgListViewHolder.timeText = convertView.findViewById(R.id.tv_msgtime);
            msgListViewHolder.contentText = convertView.findViewById(R.id.tv_msgcontent);
            msgListViewHolder.signLayout = convertView.findViewById(R.id.layout_bm);
            msgListViewHolder.cardView = convertView.findViewById(R.id.cardView);
            msgListViewHolder.msgView = convertView.findViewById(R.id.msg_view);
            msgListViewHolder.lookLayout = convertView.findViewById(R.id.rl_look);
            convertView.setTag(msgListViewHolder);
        }else{
            msgListViewHolder = (MsgListViewHolder) convertView.getTag();
        }

        MsgListInfo.DataBean.ListBean msgInfo = msgList.get(position);
        // State "0" shows the unread marker and "1" hides it; any other value keeps the recycled
        // row's setting.
        if("0".equals(msgInfo.getState())){
            msgListViewHolder.iconRead.setVisibility(View.VISIBLE);
        }else if("1".equals(msgInfo.getState())){
            msgListViewHolder.iconRead.setVisibility(View.GONE);
        }
        if(msgInfo.getTitle()!=null){
            msgListViewHolder.titleText.setText(msgInfo.getTitle());
        }
        if(msgInfo.getAddTime() != null){
            // For an add time shaped "yyyy-MM-dd HH:mm:ss" the split gives three parts, the third
            // being "dd HH:mm:ss". substring(0,2) takes the day, and the part from index 3 skips
            // the space, giving "yyyy年MM月dd日HH:mm:ss". Math.min keeps the start index in range
            // when the third part holds only the day. With fewer than three parts the recycled
            // row's time text stays.
            String[] array = msgInfo.getAddTime().split("\\-");
            if(array.length > 2){
                String time = array[2].substring(0,2)+"日"+array[2].substring(Math.min(3, array[2].length()),array[2].length());
                msgListViewHolder.timeText.setText(array[0]+"年"+array[1]+"月"+time);
            }
        }

        if(msgInfo.getContent()!=null){
            msgListViewHolder.contentText.setText(msgInfo.getContent());
        }

        // Rows without a link payload hide the look-more area and the unread marker too,
        // overriding the state check above, because a click on them does nothing.
        if(msgInfo.getMsgUrl() != null && !"".equals(msgInfo.getMsgUrl())){
            msgListViewHolder.lookLayout.setVisibility(View.VISIBLE);
            msgListViewHolder.msgView.setVisibility(View.VISIBLE);
        } else {
            msgListViewHolder.lookLayout.setVisibility(View.GONE);
            msgListViewHolder.iconRead.setVisibility(View.GONE);
            msgListViewHolder.msgView.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so a recycled row always opens the notice now shown
        // in it.
        msgListViewHolder.signLayout.setOnClickListener(new MsgItemClickListener(position));

        return convertView;
    }

    class MsgListViewHolder{
        ImageView iconMsg;
        ImageView iconRead;
        TextView titleText;
        TextView timeText;
        TextView contentText;
        LinearLayout signLayout;
        RelativeLayout lookLayout; // 查看
        CardView cardView;
        View msgView;
    }

    public class MsgItemClickListener implements View.OnClickListener {
        private int position;

        public MsgItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only rows with a non-empty msgUrl react; the payload must be JSON that Gson can map
            // to MsgUrlBean, otherwise the catch leaves the bean null and nothing opens.
            if(msgList.get(position).getMsgUrl() != null && !"".equals(msgList.get(position).getMsgUrl())){
                msgUrl = msgList.get(position).getMsgUrl();
                if (msgUrl != null && !msgUrl.equals("")) {
                    try {
                        Gson gson = new Gson();
                        msgUrlBean = gson.fromJson(msgUrl, MsgUrlBean.class);
                    }catch (Exception e){
                        msgUrlBean = null;
                    }
                }
                if(msgUrlBean != null){
                    // 印章申请详情
                    if("SealApplyViewController".equals(msgUrlBean.getClassName())){
                        // The first three targets pass the notice id to MsgDetailAct.requestDetail
                        // before starting their activity; the contract-sign target does not.
                        MsgDetailAct.requestDetail(msgList.get(position).getMsgId()+"", context);
                        Intent intent = new Intent(context, SealApplyActivity.class);
                        intent.putExtra("applyId", msgUrlBean.getParams().getApplyId());
                        context.startActivity(intent);
                    }
                    // 印章使用记录详情
                    else if("YZSYJLDetailViewController".equals(msgUrlBean.getClassName())){
                        MsgDetailAct.requestDetail(msgList.get(position).getMsgId()+"", context);
                        Intent intent = new Intent(context, YZSYJLDetailViewController.class);
                        intent.putExtra("method", msgUrlBean.getMethod());
                        intent.putExtra("logId", msgUrlBean.getParams().getLogId());
                        context.startActivity(intent);
                    }
                    // 开票信息详情
                    else if("KPXXXQViewController".equals(msgUrlBean.getClassName())){
                        MsgDetailAct.requestDetail(msgList.get(position).getMsgId()+"", context);
                        Intent intent = new Intent(context, KPXXXQViewController.class);
                        intent.putExtra("method", msgUrlBean.getMethod());
                        intent.putExtra("billId", msgUrlBean.getParams().getBillId());
                        // The extra "msg" set to "1" lets the billing detail screen tell it was
                        // opened from a notice.
                        intent.putExtra("msg", "1");// 来自消息的标识
                        context.startActivity(intent);
                    }
                    // 合同签署
                    else if("FlowContractSignBiz".equals(msgUrlBean.getClassName())){
                        Intent intent = new Intent(context, ContractSignDetailActivity.class);
                        intent.putExtra("applyId", msgUrlBean.getParams().getApplyId());
                        context.startActivity(intent);
                    }
                    // 其他推送，没有跳转地址的
                    else {
                        // Reached when the payload parsed but its className matches none of the
                        // four targets.
                        Log.e("adapter:","msgUrlBean==null");
                    }
                }
            }
        }
    }
}
