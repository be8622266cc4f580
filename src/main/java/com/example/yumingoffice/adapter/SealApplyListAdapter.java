/*
 * Feeds a ListView with application records and draws each record in one shared row layout. Each
 * row holds four sub-layouts, and getView shows only the one matching the record's flow type: "2",
 * "3" or "4", with any other value using the default sub-layout. Callers hand over data through
 * setItems, which copies the list, and clearItems, and both refresh the list. For the shown status
 * views, bindState turns the record's state code into an icon, a text colour and a label. Avatars
 * are fetched by the shared Universal Image Loader from a URL built from the base address, the
 * picture path and the stored login token.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.fragment.SealApplyingFragment;
import com.example.yumingoffice.fragment.SealFinishedFragment;
import com.example.yumingoffice.fragment.SealStampFragment;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//绑定印签申请fragment的适配器
public class SealApplyListAdapter extends BaseAdapter {
    /**
     * Used to create the inflater, to read colours in bindState, to configure the image loader and
     * to read the token for avatar URLs.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Each constructor sets exactly one of these three fragment fields, so the other two stay null
     * for the adapter's lifetime.
     */
    private SealApplyingFragment applyingFragment;
    private SealFinishedFragment finishedFragment;
    private SealStampFragment stampFragment;

    /**
     * The three constructors differ only in which fragment field they fill.
     */
    public SealApplyListAdapter(Context context, SealApplyingFragment fragment) {
        this.context = context;
        this.applyingFragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    public SealApplyListAdapter(Context context, SealFinishedFragment fragment) {
        this.context = context;
        this.finishedFragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    public SealApplyListAdapter(Context context, SealStampFragment fragment) {
        this.context = context;
        this.stampFragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stays null until setItems gets a non-null list; getCount reports 0 in that state.
     */
    public List<SealApplyListInfo.DataBean.ListBean> items;

    /**
     * ArrayList.clone makes a shallow copy. Later adds or removes on the caller's list do not
     * reach the adapter, but both lists share the same ListBean objects. A null argument is
     * ignored: the old items stay and no refresh is sent.
     */
    public void setItems(ArrayList<SealApplyListInfo.DataBean.ListBean> listBeans) {
        if (listBeans != null) {
            items = (ArrayList<SealApplyListInfo.DataBean.ListBean>) listBeans.clone();
            notifyDataSetChanged();

        }
    }

    /**
     * Empties only the adapter's own copy, because setItems cloned the caller's list. The refresh
     * is sent even when items is still null.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Only valid for positions below getCount; with items null the list reports 0 rows and
        // asks for none.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever setItems reorders or replaces
        // the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each inflated row looks up its child views once, stores them in a ViewHolder as the
        // row's tag, and reuses them when the ListView passes the row back as convertView.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root element's layout_* attributes from the
            // XML are not applied.
            convertView = inflater.inflate(R.layout.item_normal_seal, null);
            //布局
            holder.layout1 = (LinearLayout) convertView.findViewById(R.id.ly_1);//印签申请
            holder.layout2 = (LinearLayout) convertView.findViewById(R.id.ly_2);//续借申请
            holder.layout3 = (LinearLayout) convertView.findViewById(R.id.ly_3);//调休申请
            holder.layout4 = (LinearLayout) convertView.findViewById(R.id.ly_4);//发票申请

            //通用
            holder.userImage = (CircleImageView) convertView.findViewById(R.id.img_user);
            // These views belong to the default sub-layout, which getView uses for every flow type
            // other than "2", "3" and "4".
            holder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.useCount = (TextView) convertView.findViewById(R.id.tv_apply_cishu);
            holder.sealName = (TextView) convertView.findViewById(R.id.tv_seal_name);
            holder.applyTime = (TextView) convertView.findViewById(R.id.tv_apply_time);
            holder.applyReason = (TextView) convertView.findViewById(R.id.tv_apply_reason);
            holder.scheduleInfo = (TextView) convertView.findViewById(R.id.tv_schdule_info);
            holder.scheduleIcon = (ImageView) convertView.findViewById(R.id.img_schdule_info);
            holder.codeNumber = (TextView) convertView.findViewById(R.id.tv_code_numb);
            //签出已审批的标记
            holder.signIcon = (ImageView) convertView.findViewById(R.id.iv_sign);

            //续借
            holder.useCount2 = (TextView) convertView.findViewById(R.id.tv_apply_cishu2);
            holder.companyName = (TextView) convertView.findViewById(R.id.textView22);
            holder.applyTime2 = (TextView) convertView.findViewById(R.id.tv_apply_time2);
            holder.applyReason2 = (TextView) convertView.findViewById(R.id.tv_apply_reason2);
            holder.scheduleInfo2 = (TextView) convertView.findViewById(R.id.tv_schdule_info2);
            holder.scheduleIcon2 = (ImageView) convertView.findViewById(R.id.img_schdule_info2);
            holder.codeNumber2 = (TextView) convertView.findViewById(R.id.tv_code_numb2);
            //续借签出已审批的标记
            holder.signIcon2 = (ImageView) convertView.findViewById(R.id.iv_sign2);

            //调休
            holder.leaveHours = (TextView) convertView.findViewById(R.id.tv_apply_cishu3);//小时数
            holder.leaveSignetName = (TextView) convertView.findViewById(R.id.tv_seal_name3);//印章名称
            holder.leaveApplyTime = (TextView) convertView.findViewById(R.id.tv_apply_time3);//申请时间
            holder.leaveReason = (TextView) convertView.findViewById(R.id.tv_apply_reason3);//申请原因
            holder.leaveStatus = (TextView) convertView.findViewById(R.id.tv_schdule_info3);//进度信息
            holder.leaveStatusIcon = (ImageView) convertView.findViewById(R.id.img_schdule_info3);//状态图标
            holder.leaveSignIcon = (ImageView) convertView.findViewById(R.id.iv_sign3);//签出标记

            //发票
            holder.buyerName = (TextView) convertView.findViewById(R.id.tv_apply_reason4);
            holder.invoiceStatus = (TextView) convertView.findViewById(R.id.tv_schdule_info4);
            holder.invoiceTime = (TextView) convertView.findViewById(R.id.tv_apply_time4);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.invoiceStatusIcon = (ImageView) convertView.findViewById(R.id.img_schdule_info4);
            holder.invoiceSignIcon = (ImageView) convertView.findViewById(R.id.iv_sign4);

            //申请类型标记
            holder.flagIcon = (ImageView) convertView.findViewById(R.id.iv_flag);

            // The tag is what the else branch below reads back on reuse, so each recycled row
            // skips every findViewById call.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SealApplyListInfo.DataBean.ListBean item = items.get(position);

        holder.userName.setText(item.getApplyUserName());

        //头像是否存在
        if (item.getApplyUserPic() != null) {
            // The path is appended to the base address together with the token inside loadAvatar.
            loadAvatar(holder.userImage, item.getApplyUserPic());
        } else {
            // imageLoader stays null until loadAvatar has run once. Cancelling stops a download
            // started for this recycled view's earlier record from replacing the default head
            // after it is set below.
            if (imageLoader != null) {
                imageLoader.cancelDisplayTask(holder.userImage);
            }
            holder.userImage.setImageResource(R.mipmap.ic_loginhead);
        }
        //审批已通过标记
        holder.signIcon.setVisibility(View.GONE);
        // All four sign marks are hidden on every bind because a reused row may come in with any
        // of them visible, and getView never shows them.
        holder.signIcon2.setVisibility(View.GONE);
        holder.leaveSignIcon.setVisibility(View.GONE);
        holder.invoiceSignIcon.setVisibility(View.GONE);

        //根据流程类型显示不同的布局-----begin-------
        if ("2".equals(item.getFlowType())) {
            //续借申请
            holder.flagIcon.setImageResource(R.mipmap.ic_xuflag);
            // Every branch sets all four sub-layouts, one visible and three gone, because the
            // recycled row may have shown a different flow type before.
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.VISIBLE);
            holder.layout3.setVisibility(View.GONE);
            holder.layout4.setVisibility(View.GONE);

            //申请时间
            //getAddTime为空判断
            if (item.getAddTime() != null) {
                // When addTime is null the text view keeps whatever text the reused row already
                // had.
                holder.applyTime2.setText(item.getAddTime());
            }
            //申请人公司
            holder.companyName.setText("申请人公司:" + item.getEntName());
            //申请编号
            holder.codeNumber2.setText("" + item.getApplyId());
            //流程状态
            holder.scheduleInfo2.setText(item.getStateText());
            // bindState runs after setText, so for the six known state codes its label replaces
            // stateText. For example, state "1" ends as green "已通过" whatever stateText held.
            bindState(holder.scheduleIcon2, holder.scheduleInfo2, item);

        } else if ("3".equals(item.getFlowType())) {
            //调休申请
            holder.flagIcon.setImageResource(R.mipmap.ic_leaveflag);
            // Flow type "3" reuses kphjje as the hour count, so a value of 8 shows as "8小时".
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.GONE);
            holder.layout3.setVisibility(View.VISIBLE);
            holder.layout4.setVisibility(View.GONE);

            //申请说明
            holder.leaveReason.setText(item.getApplyUserName() + "的请假申请");
            //印章名称
            holder.leaveSignetName.setText(item.getSignetName());
            //申请小时数
            holder.leaveHours.setText(item.getKphjje() + "小时");
            //流程信息
            holder.leaveStatus.setText(item.getStateText());
            //申请时间
            holder.leaveApplyTime.setText(item.getApplyTimeStr());
            // The leave status view gets stateText first, and bindState then overwrites it for
            // known codes.
            bindState(holder.leaveStatusIcon, holder.leaveStatus, item);
        } else if ("4".equals(item.getFlowType())) {
            //发票申请
            holder.flagIcon.setImageResource(R.mipmap.iv_fpflag);
            // Flow type "4" shows the same kphjje field as an amount and entName as the buyer.
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.GONE);
            holder.layout3.setVisibility(View.GONE);
            holder.layout4.setVisibility(View.VISIBLE);
            //手机号
            holder.phone.setText("手机号: " + item.getMobile());
            //金额
            holder.money.setText("金额: " + item.getKphjje());
            //选择的买方
            holder.buyerName.setText("购买方: " + item.getEntName());
            //进度
            holder.invoiceStatus.setText(item.getStateText());
            //申请时间
            holder.invoiceTime.setText(item.getApplyTimeStr());
            // A state code outside the six handled ones leaves stateText in place and the icon
            // unchanged.
            bindState(holder.invoiceStatusIcon, holder.invoiceStatus,item);
        } else {
            //印签申请
            holder.flagIcon.setImageResource(R.mipmap.ic_sealflag);
            // Any flowType other than "2", "3" or "4", including null, falls into this default
            // branch because the checks call equals on the literal.
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);
            holder.layout3.setVisibility(View.GONE);
            holder.layout4.setVisibility(View.GONE);

            //getAddTime为空判断
            if (item.getAddTime() != null) {
                // As in the "2" branch, a null addTime leaves the previous row's time text in
                // place.
                holder.applyTime.setText(item.getAddTime());
            }
            //印章名称
            holder.sealName.setText(item.getSignetName());
            //使用次数
            if (item.getUseCount() == -1) {
                // A use count of -1 stands for no limit and shows "次数不限". Any other value is shown
                // with a suffix, so 3 becomes "3次".
                holder.useCount.setText("次数不限");
            } else {
                holder.useCount.setText(item.getUseCount() + "次");
            }
            //使用原因
            holder.applyReason.setText(item.getApplyReason());
            //流程状态
            holder.scheduleInfo.setText(item.getStateText());

            // Concatenating an empty string turns the id into text; the "2" branch does the same
            // with the empty string in front.
            holder.codeNumber.setText(item.getApplyId() + "");

            // The default branch binds its status last, like the other three branches.
            bindState(holder.scheduleIcon, holder.scheduleInfo, item);
        }
        //根据流程类型显示不同的布局-----end-------
        return convertView;
    }

    /**
     * The state is compared as a string and must not be null, because equals is called on it
     * directly. Only the six codes listed below change the views; any other code leaves the icon,
     * colour and text as they were.
     */
    private void bindState(ImageView scheduleIcon, TextView tvInfo, SealApplyListInfo.DataBean.ListBean item) {
        //状态:0待处理,1已通过,2已拒绝,3已完成,4已撤销,8过期取消
        if (item.getState().equals("0")) {
            scheduleIcon.setImageResource(R.mipmap.list_wait);
            // Resources.getColor(int) resolves the colour resource to an ARGB value before it is
            // applied to the label.
            tvInfo.setTextColor(context.getResources().getColor(R.color.orange));
            tvInfo.setText("待处理");

        } else if (item.getState().equals("1")) {
            scheduleIcon.setImageResource(R.mipmap.list_sealing);
            tvInfo.setTextColor(context.getResources().getColor(R.color.sch_green));
            tvInfo.setText("已通过");

        } else if (item.getState().equals("2")) {
            scheduleIcon.setImageResource(R.mipmap.list_confused);
            tvInfo.setTextColor(context.getResources().getColor(R.color.red));
            tvInfo.setText("已拒绝");

        } else if (item.getState().equals("3")) {
            scheduleIcon.setImageResource(R.mipmap.list_appling);
            tvInfo.setTextColor(context.getResources().getColor(R.color.sch_green));
            tvInfo.setText("已完成");

        } else if (item.getState().equals("4")) {

            scheduleIcon.setImageResource(R.mipmap.img_backout);
            tvInfo.setTextColor(context.getResources().getColor(R.color.grey));
            tvInfo.setText("已撤销");
        } else if (item.getState().equals("8")) {

            scheduleIcon.setImageResource(R.mipmap.list_cha);
            tvInfo.setTextColor(context.getResources().getColor(R.color.dark_red));
            tvInfo.setText("过期取消");
        }
    }

    //加载申请人头像
    protected ImageLoader imageLoader;

    /**
     * Runs once for each row bind that has a non-null picture path, and rebuilds the options every
     * time. The avatar placeholder image is used while loading, for an empty URI and on failure.
     * The URL is the base address, then the path, then "?token=" and the current token, so a path
     * "/a.jpg" ends in "/a.jpg?token=" followed by the token.
     */
    public void loadAvatar(CircleImageView view, String uri) {
        // 使用DisplayImageOptions.Builder()创建DisplayImageOptions
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_loginhead) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_loginhead) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build(); // 构建完成
        //初始化ImageLoader
        imageLoader = ImageLoader.getInstance();
        // Universal Image Loader keeps the configuration from its first init call and ignores
        // later calls, so repeating this per row does not reset the loader.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
        // Assigning the singleton to the field is what later lets getView cancel pending tasks for
        // rows without a picture.
        imageLoader.init(config);
        //加载
        imageLoader.displayImage(AppConfig.baseUrl + uri + "?token=" + UserPrefs2.getInstance(context).getToken(),
                view, options);
    }

    /**
     * Groups the views of all four sub-layouts so a reused row can be switched to any flow type
     * without new lookups.
     */
    class ViewHolder {
        LinearLayout layout1;
        LinearLayout layout2;
        LinearLayout layout3;
        LinearLayout layout4;
        CircleImageView userImage;
        TextView userName;
        TextView useCount;
        TextView sealName;
        TextView applyTime;
        TextView applyReason;
        TextView scheduleInfo;
        TextView codeNumber;
        ImageView scheduleIcon;
        ImageView signIcon;
        ImageView flagIcon;

        TextView useCount2;
        TextView companyName;
        TextView applyTime2;
        TextView applyReason2;
        TextView scheduleInfo2;
        TextView codeNumber2;
        ImageView scheduleIcon2;
        ImageView signIcon2;

        TextView leaveHours;
        TextView leaveSignetName;
        TextView leaveApplyTime;
        TextView leaveReason;
        TextView leaveStatus;
        ImageView leaveStatusIcon;
        ImageView leaveSignIcon;

        TextView buyerName;
        TextView invoiceStatus;
        TextView invoiceTime;
        TextView phone;
        TextView money;
        ImageView invoiceStatusIcon;
        ImageView invoiceSignIcon;
    }
}
