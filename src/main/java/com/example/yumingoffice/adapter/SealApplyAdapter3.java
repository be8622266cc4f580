/*
 * Shows seal application records. setItems stores a shallow copy of the list and refreshes.
 * getView binds one record into a reused row: applicant avatar and name, apply reason, id, use
 * count, a reformatted add time, and a status line with an icon and color. The status depends on
 * state and, for state "1", also on the transfer record.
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
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SealApplyAdapter3 extends BaseAdapter {

    Context context;
    /**
     * A copy of the list passed to setItems; it is null until a non-null list arrives, and
     * getCount then reports zero.
     */
    private ArrayList<SealApplyListInfo.DataBean.ListBean> items;

    public SealApplyAdapter3(Context context) {
        this.context = context;
    }

    /**
     * 初始化数据
     *
     * @param items
     */
    public void setItems(ArrayList<SealApplyListInfo.DataBean.ListBean> items) {
        if (items != null) {
            // Only the list is copied, so the records are shared with the caller.
            this.items = (ArrayList<SealApplyListInfo.DataBean.ListBean>) items.clone();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated with null as parent and its views are cached in a holder; a
        // recycled row returns its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_upload_file, null);
            holder.avatar = convertView.findViewById(R.id.img_user);
            holder.userName = convertView.findViewById(R.id.tv_user_name);
            holder.applyCount = convertView.findViewById(R.id.tv_apply_cishu);
            holder.sealName = convertView.findViewById(R.id.tv_seal_name);
            holder.applyTime = convertView.findViewById(R.id.tv_apply_time);
            holder.applyReason = convertView.findViewById(R.id.tv_apply_reason);
            holder.scheduleText = convertView.findViewById(R.id.tv_schdule_info);
            holder.scheduleIcon = convertView.findViewById(R.id.img_schdule_info);
            holder.codeNumber = convertView.findViewById(R.id.tv_code_numb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SealApplyListInfo.DataBean.ListBean bean = items.get(position);
        holder.applyReason.setText(bean.getApplyReason());
        // addTime is read as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy.MM.dd". A value with only
        // the date part fails to parse, and the raw string is shown instead, so the view always
        // gets fresh text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(bean.getAddTime());
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd");
            holder.applyTime.setText(format2.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.applyTime.setText(bean.getAddTime());
        }
        // With a picture, the circle loader shows it and falls back to ic_loginhead. Without one,
        // any pending load on this recycled view is cancelled first, so a late image from an
        // earlier row cannot replace the default. The isInited check keeps the cancel call from
        // running before the loader is configured.
        if (bean.getApplyUserPic() != null) {
            ImageLoaderUtil.displayCircleImage(holder.avatar, bean.getApplyUserPic(), context, R.mipmap.ic_loginhead);
        } else {
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
            }
            holder.avatar.setImageResource(R.mipmap.ic_loginhead);
        }
        // Appending an empty string turns the id into text for setText.
        holder.codeNumber.setText(bean.getApplyId() + "");
        // A use count of -1 shows 次数不限; any other value is shown with 次 appended, so 3 becomes
        // "3次".
        if (bean.getUseCount() == -1) {
            holder.applyCount.setText("次数不限");
        } else {
            holder.applyCount.setText(bean.getUseCount() + "次");
        }
        // Only state "1" counts as approved. Within it, a transfer record with transferState "1"
        // shows the transfer icon and text, while any other transfer state or no record shows 已通过
        // with the pass icon. Every other state shows 待处理 with the waiting icon.
        if (bean.getState().equals("1")) {
            if (bean.getTransferRecord() != null) {
                if ("1".equals(bean.getTransferRecord().getTransferState())) {
                    holder.scheduleIcon.setImageResource(R.mipmap.approve_zhuanjiao_seal);
                    holder.scheduleText.setTextColor(context.getResources().getColor(R.color._ffc107));
                    holder.scheduleText.setText("转交给他人盖章");
                } else {
                    holder.scheduleText.setText("已通过");
                    holder.scheduleText.setTextColor(context.getResources().getColor(R.color._4caf50));
                    holder.scheduleIcon.setImageResource(R.mipmap.approve_pass);
                }
            } else {
                holder.scheduleText.setText("已通过");
                holder.scheduleText.setTextColor(context.getResources().getColor(R.color._4caf50));
                holder.scheduleIcon.setImageResource(R.mipmap.approve_pass);
            }

        } else {
            holder.scheduleIcon.setImageResource(R.mipmap.approve_wait);
            holder.scheduleText.setTextColor(context.getResources().getColor(R.color._ffc107));
            holder.scheduleText.setText("待处理");
        }
        holder.userName.setText(bean.getApplyUserName());
        return convertView;
    }

    /**
     * Caches the row's views; it is kept in the row's tag for recycling.
     */
    class ViewHolder {
        CircleImageView avatar;
        TextView userName, applyCount, sealName, applyTime, applyReason, scheduleText,
                codeNumber;
        ImageView scheduleIcon;
    }

}
