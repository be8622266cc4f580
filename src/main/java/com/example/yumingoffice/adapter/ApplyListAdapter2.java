/*
 * Binds the rows of an approval-request list. Each row shows the applicant's avatar, name and
 * unread markers. It then shows one of four detail blocks (ly_1 to ly_4) and a flag icon, chosen
 * by flow type, and ends with a status icon and a colored label. convert fills the row through the
 * ViewHolder supplied by CommonAdapter, calling loadAvatar for the picture and bindState for the
 * status. bindState's wording depends on the role given to the constructor: role 0 uses one label
 * set and any other role uses another. The imageLoader field is shared by all rows and stays null
 * until loadAvatar first runs.
 */
package com.example.yumingoffice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.MyApplyListData;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * All four detail blocks live in the single item layout passed to the superclass. Each row only
 * toggles their visibility and fills the block it shows.
 */
public class ApplyListAdapter2 extends CommonAdapter<MyApplyListData.ListBean> {
    /**
     * 0 selects the first label set in bindState; every other value selects the second set.
     */
    private int role;
    private Context context;
    /**
     * Stays null until the first loadAvatar call assigns the ImageLoader singleton, which is why
     * convert checks it before cancelling.
     */
    protected ImageLoader imageLoader;

    /**
     * The item layout and the row list go to CommonAdapter. The context is also kept here because
     * bindState needs it for colors and loadAvatar needs it for the loader configuration and the
     * stored token.
     */
    public ApplyListAdapter2(Context context, int role, List<MyApplyListData.ListBean> dates) {
        super(context, R.layout.item_apply_nomal, dates);
        this.context = context;
        this.role = role;
    }

    /**
     * Called for each row being shown. The avatar, the four red markers, the flag icon and the
     * four block visibilities are set on every path, so a recycled row shows none of the previous
     * item's values for these.
     */
    @Override
    public void convert(ViewHolder holder, MyApplyListData.ListBean bean, int
            position) {
        CircleImageView img_user = (CircleImageView) holder.getView(R.id.img_user);//头像
        // Only a null picture path falls back to the default head; any other string is handed to
        // loadAvatar.
        if (bean.getApplyUserPic() != null) {
            loadAvatar(img_user, bean.getApplyUserPic());
        } else {
            // Cancelling stops an earlier load started for this recycled view from replacing the
            // default head when it completes.
            if (imageLoader != null) {
                imageLoader.cancelDisplayTask(img_user);
            }
            holder.setImageResource(R.id.img_user, R.mipmap.ic_loginhead);
        }
        //名字
        holder.setText(R.id.tv_user_name, bean.getApplyUserName());
        // Using "0".equals keeps a null read flag from being dereferenced. Null, and any value
        // other than "0" or "1", ends in the last branch and hides the markers.
        if ("0".equals(bean.getIsRead())) {//没读，显示小红点
            holder.setVisibility(R.id.iv_sign, View.VISIBLE);
            holder.setVisibility(R.id.iv_sign2, View.VISIBLE);
            holder.setVisibility(R.id.iv_sign3, View.VISIBLE);
            holder.setVisibility(R.id.iv_sign4, View.VISIBLE);
        } else if ("1".equals(bean.getIsRead())) {//读了，不显示小红点
            holder.setVisibility(R.id.iv_sign, View.GONE);
            holder.setVisibility(R.id.iv_sign2, View.GONE);
            holder.setVisibility(R.id.iv_sign3, View.GONE);
            holder.setVisibility(R.id.iv_sign4, View.GONE);
        } else {//不清楚，不显示
            holder.setVisibility(R.id.iv_sign, View.GONE);
            holder.setVisibility(R.id.iv_sign2, View.GONE);
            holder.setVisibility(R.id.iv_sign3, View.GONE);
            holder.setVisibility(R.id.iv_sign4, View.GONE);
        }
        //schdule
        ImageView img_schdule_info = (ImageView) holder.getView(R.id.img_schdule_info);
        // Each block has its own image and text status pair. Only the pair inside the block made
        // visible below is passed to bindState; the other pairs stay hidden with their blocks.
        ImageView img_schdule_info2 = (ImageView) holder.getView(R.id.img_schdule_info2);
        ImageView img_schdule_info3 = (ImageView) holder.getView(R.id.img_schdule_info3);
        ImageView img_schdule_info4 = (ImageView) holder.getView(R.id.img_schdule_info4);
        TextView tv_schdule_info = (TextView) holder.getView(R.id.tv_schdule_info);
        TextView tv_schdule_info2 = (TextView) holder.getView(R.id.tv_schdule_info2);
        TextView tv_schdule_info3 = (TextView) holder.getView(R.id.tv_schdule_info3);
        TextView tv_schdule_info4 = (TextView) holder.getView(R.id.tv_schdule_info4);
        // Switching on a String throws NullPointerException when getFlowType returns null, so the
        // flow type must be set. Codes "2" to "5" each choose a block and flag, and any other code
        // uses block ly_1 with the default seal flag.
        switch (bean.getFlowType()) {//区分不同审批类型
            case "2"://续签
                holder.setImageResource(R.id.iv_flag, R.mipmap.ic_xuflag);
                holder.setVisibility(R.id.ly_1, View.GONE);
                holder.setVisibility(R.id.ly_2, View.VISIBLE);
                holder.setVisibility(R.id.ly_3, View.GONE);
                holder.setVisibility(R.id.ly_4, View.GONE);
                holder.setText(R.id.tv_apply_time2, bean.getAddTime());//申请时间
                holder.setText(R.id.tv_seal_name2, "申请人公司:" + bean.getEntName());//申请人公司
                // The apply id is turned into text by string concatenation so setText receives a
                // String.
                holder.setText(R.id.tv_code_numb2, bean.getApplyId() + "");//申请编号
                bindState(img_schdule_info2, tv_schdule_info2, bean);//续签
                break;
            case "3": //请假
                holder.setImageResource(R.id.iv_flag, R.mipmap.ic_leaveflag);
                holder.setVisibility(R.id.ly_1, View.GONE);
                holder.setVisibility(R.id.ly_2, View.GONE);
                holder.setVisibility(R.id.ly_3, View.VISIBLE);
                holder.setVisibility(R.id.ly_4, View.GONE);
                holder.setText(R.id.tv_apply_reason3, bean.getUserName() + "的请假申请");
                holder.setText(R.id.tv_seal_name3, bean.getSignetName());
                // The value of getKphjje is shown with the hours suffix; for example "8" is
                // displayed as 8 followed by the hours unit.
                holder.setText(R.id.tv_apply_cishu3, bean.getKphjje() + "小时");
                holder.setText(R.id.tv_apply_time3, bean.getAddTime());
                bindState(img_schdule_info3, tv_schdule_info3, bean);
                break;
            case "4"://开票
                holder.setImageResource(R.id.iv_flag, R.mipmap.iv_fpflag);
                holder.setVisibility(R.id.ly_1, View.GONE);
                holder.setVisibility(R.id.ly_2, View.GONE);
                holder.setVisibility(R.id.ly_3, View.GONE);
                holder.setVisibility(R.id.ly_4, View.VISIBLE);
                holder.setText(R.id.tv_phone, "手机号: " + bean.getMobile());
                // The amount is shown as returned, with no unit or formatting added.
                holder.setText(R.id.tv_money, bean.getKphjje());
                holder.setText(R.id.tv_apply_reason4, "购买方: " + bean.getEntName());
                holder.setText(R.id.tv_apply_time4, bean.getAddTime());
                bindState(img_schdule_info4, tv_schdule_info4, bean);
                break;
            // Uses the same ly_1 block as the default case, with a different flag icon.
            case "5"://合同
                holder.setImageResource(R.id.iv_flag, R.mipmap.ic_sealflag_contracr);
                holder.setVisibility(R.id.ly_1, View.VISIBLE);
                holder.setVisibility(R.id.ly_2, View.GONE);
                holder.setVisibility(R.id.ly_3, View.GONE);
                holder.setVisibility(R.id.ly_4, View.GONE);
                holder.setText(R.id.tv_apply_time, bean.getAddTime());
                holder.setText(R.id.tv_seal_name, bean.getSignetName());
                // The count view is cleared here because ly_1 views are reused, and otherwise a
                // recycled row would keep a count written for a default-case item.
                holder.setText(R.id.tv_apply_cishu, "");
                holder.setText(R.id.tv_apply_reason, bean.getApplyReason());
                holder.setText(R.id.tv_code_numb, bean.getApplyId() + "");
                bindState(img_schdule_info, tv_schdule_info, bean);//合同
                break;
            default:
                holder.setImageResource(R.id.iv_flag, R.mipmap.ic_sealflag);
                holder.setVisibility(R.id.ly_1, View.VISIBLE);
                holder.setVisibility(R.id.ly_2, View.GONE);
                holder.setVisibility(R.id.ly_3, View.GONE);
                holder.setVisibility(R.id.ly_4, View.GONE);
                holder.setText(R.id.tv_apply_time, bean.getAddTime());
                holder.setText(R.id.tv_seal_name, bean.getSignetName());
                if (bean.getUseCount() == -1) {//次数为-1时，显示次数不限
                    holder.setText(R.id.tv_apply_cishu, "次数不限");
                } else {//否则次数后面加一个次，拼接
                    // For example, a use count of 5 is shown as the text 5 followed by the count
                    // character.
                    holder.setText(R.id.tv_apply_cishu, bean.getUseCount() + "次");
                }
                holder.setText(R.id.tv_apply_reason, bean.getApplyReason());
                holder.setText(R.id.tv_code_numb, bean.getApplyId() + "");
                bindState(img_schdule_info, tv_schdule_info, bean);//默认
                break;
        }
    }

    /**
     * Sets the status icon, text color and label from the state code. Role 0 and other roles read
     * the same codes differently: state "2" is a refusal for role 0, but for other roles it means
     * someone else handled it unless a transfer record overrides. getState must not be null
     * because it is switched on. A state code with no case in the chosen switch leaves the icon
     * and label as they were. Colors are read from the context's resources on each call.
     */
    private void bindState(ImageView iv_sign, TextView info, MyApplyListData.ListBean
            bean) {
        if (role == 0) {
            switch (bean.getState()) {
                case "0":
                    iv_sign.setImageResource(R.mipmap.approve_wait);
                    info.setTextColor(context.getResources().getColor(R.color._ffc107));
                    info.setText("待处理");
                    break;
                case "1":
                    // For role 0, only transfer state "1" shows the transferred-to-others label. A
                    // missing record, or any other transfer state, shows passed.
                    if (bean.getTransferRecord() != null) {
                        if ("1".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_zhuanjiao_seal);
                            info.setTextColor(context.getResources().getColor(R.color._ffc107));
                            info.setText("转交给他人盖章");
                        } else {
                            iv_sign.setImageResource(R.mipmap.approve_pass);
                            info.setTextColor(context.getResources().getColor(R.color._4caf50));
                            info.setText("已通过");
                        }
                    } else {
                        iv_sign.setImageResource(R.mipmap.approve_pass);
                        info.setTextColor(context.getResources().getColor(R.color._4caf50));
                        info.setText("已通过");
                    }
                    break;
                case "2":
                    iv_sign.setImageResource(R.mipmap.approve_refuse);
                    info.setTextColor(context.getResources().getColor(R.color._f44336));
                    info.setText("已拒绝");
                    break;
                case "3":
                    iv_sign.setImageResource(R.mipmap.approve_finished);
                    info.setTextColor(context.getResources().getColor(R.color.green_blue));
                    info.setText("已完成");
                    break;
                case "4":
                    iv_sign.setImageResource(R.mipmap.approve_back);
                    info.setTextColor(context.getResources().getColor(R.color._ffc107));
                    info.setText("已撤销");
                    break;
                // Expired-and-cancelled is handled only in the role 0 set; the other role set has
                // no case for "8".
                case "8":
                    iv_sign.setImageResource(R.mipmap.list_cha);
                    info.setTextColor(context.getResources().getColor(R.color.dark_red));
                    info.setText("过期取消");
                    break;
            }
        } else {
            // Other roles: in states "1" to "3" a transfer record takes priority. Transfer state
            // "1" shows transferred-to-me and "2" shows returned. Without a record, or with
            // another transfer state, state "1" shows awaiting review, "2" handled by others and
            // "3" agreed.
            switch (bean.getState()) {
                case "0":
                    iv_sign.setImageResource(R.mipmap.approve_wait);
                    info.setTextColor(context.getResources().getColor(R.color._ffc107));
                    info.setText("未开始");
                    break;
                case "1":
                    if (bean.getTransferRecord() != null) {
                        if ("1".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_zhuanjiao_seal);
                            info.setTextColor(context.getResources().getColor(R.color._ffc107));
                            info.setText("转交给我盖章");
                        } else if ("2".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_refuse);
                            info.setTextColor(context.getResources().getColor(R.color._f44336));
                            info.setText("盖章转交已退回");
                        } else {
                            iv_sign.setImageResource(R.mipmap.approve_wait);
                            info.setTextColor(context.getResources().getColor(R.color._ffc107));
                            info.setText("待审核");
                        }
                    } else {
                        iv_sign.setImageResource(R.mipmap.approve_wait);
                        info.setTextColor(context.getResources().getColor(R.color._ffc107));
                        info.setText("待审核");
                    }
                    break;
                case "2":
                    if (bean.getTransferRecord() != null) {
                        if ("1".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_zhuanjiao_seal);
                            info.setTextColor(context.getResources().getColor(R.color._ffc107));
                            info.setText("转交给我盖章");
                        } else if ("2".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_refuse);
                            info.setTextColor(context.getResources().getColor(R.color._f44336));
                            info.setText("盖章转交已退回");
                        } else {
                            iv_sign.setImageResource(R.mipmap.approve_pass);
                            info.setTextColor(context.getResources().getColor(R.color._4caf50));
                            info.setText("其他人已处理");
                        }
                    } else {
                        iv_sign.setImageResource(R.mipmap.approve_pass);
                        info.setTextColor(context.getResources().getColor(R.color._4caf50));
                        info.setText("其他人已处理");
                    }
                    break;
                case "3":
                    if (bean.getTransferRecord() != null) {
                        if ("1".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_zhuanjiao_seal);
                            info.setTextColor(context.getResources().getColor(R.color._ffc107));
                            info.setText("转交给我盖章");
                        } else if ("2".equals(bean.getTransferRecord().getTransferState())) {
                            iv_sign.setImageResource(R.mipmap.approve_refuse);
                            info.setTextColor(context.getResources().getColor(R.color._f44336));
                            info.setText("盖章转交已退回");
                        } else {
                            iv_sign.setImageResource(R.mipmap.approve_pass);
                            info.setTextColor(context.getResources().getColor(R.color._4caf50));
                            info.setText("已同意");
                        }
                    } else {
                        iv_sign.setImageResource(R.mipmap.approve_pass);
                        info.setTextColor(context.getResources().getColor(R.color._4caf50));
                        info.setText("已同意");
                    }
                    break;
                // State "4" shows refused for other roles without checking the transfer record.
                case "4":
                    iv_sign.setImageResource(R.mipmap.approve_refuse);
                    info.setTextColor(context.getResources().getColor(R.color._f44336));
                    info.setText("已拒绝");
                    break;
            }
        }
    }

    /**
     * Shows the default head while loading, for an empty URI and on failure. Images are cached in
     * memory and on disk, and RGB_565 is used at two bytes per pixel instead of four.
     */
    public void loadAvatar(CircleImageView imageFeedBg, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.ic_loginhead)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.ic_loginhead) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Assigning the field here is what lets convert cancel pending loads on recycled rows
        // later.
        imageLoader = ImageLoader.getInstance();
        // Universal Image Loader keeps the configuration from its first init. Repeated calls on
        // later rows leave the already initialized loader unchanged.
        ImageLoaderConfiguration imageConfig = ImageLoaderConfiguration.createDefault(context);
        imageLoader.init(imageConfig);
        // The picture path is appended directly to AppConfig.baseUrl, so it must carry any
        // separator it needs. The token read from UserPrefs2 is added as a query parameter on each
        // request.
        imageLoader.displayImage(AppConfig.baseUrl + url + "?token=" + UserPrefs2.getInstance(context).getToken(), imageFeedBg, options);
    }
}
