/*
 * Shows signing steps as contract_xidu_sign_task_item rows with role icons, handler name,
 * reformatted time, state and company. The layout_pic_content area is hidden after the last step.
 */
package com.example.xixincontract.adapter;

import android.content.Context;
import android.view.View;

import com.example.xixincontract.bean.ContractXiduApplyInfoData;
import com.example.yumingoffice.R;
import com.example.yumingoffice.uitl.DateUtils;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;

import java.util.List;

public class XiduSignTaskAdapter extends BaseRecyclerAdapter<ContractXiduApplyInfoData.FlowSignProcessListBean> {
    /**
     * The same list object the base adapter received, kept to compare row positions against its
     * size; edits to that list reach both.
     */
    List<ContractXiduApplyInfoData.FlowSignProcessListBean> processList;

    public XiduSignTaskAdapter(Context context, List<ContractXiduApplyInfoData.FlowSignProcessListBean> list) {
        super(context, R.layout.contract_xidu_sign_task_item, list);
        processList=list;
    }

    @Override
    protected void convert(ViewHolder holder, ContractXiduApplyInfoData.FlowSignProcessListBean item, int position) {
        // Entity id -1 picks the personal avatar and role drawables; any other id picks the
        // organizational pair.
        if (item.getEntId()==-1){
            holder.setImageResource(R.id.img_touxiang,R.mipmap.avatar_personal_default);
            holder.setImageResource(R.id.iv_company,R.mipmap.signrole_personal_default);
        }else{
            holder.setImageResource(R.id.iv_company,R.mipmap.signrole_organizational_default);
            holder.setImageResource(R.id.img_touxiang,R.mipmap.avatar_organizational_default);
        }
        holder.setText(R.id.tv_username,item.getHandleUserName());
        // The update time is parsed as year-month-day hour:minute and shown as month/day
        // hour:minute.
        holder.setText(R.id.tv_time,DateUtils.formatDate("MM/dd HH:mm", DateUtils.parseDate("yyyy-MM-dd HH:mm", item.getUpdateTime())));
        holder.setText(R.id.tv_state,item.getState());
        holder.setText(R.id.tv_gongs,item.getHandleUserEntName());
        // layout_pic_content is hidden for the last step and for a single-step list. With four
        // steps, rows 0 to 2 show it and row 3 hides it.
        if (processList.size()>=2){
            if (position==(processList.size()-1)){
                holder.setVisibility(R.id.layout_pic_content,View.GONE);
            }else{
                holder.setVisibility(R.id.layout_pic_content,View.VISIBLE);
            }
        }else{
            holder.setVisibility(R.id.layout_pic_content,View.GONE);
        }


    }
}
