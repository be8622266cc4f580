/*
 * Fills item_account_myapply rows for finance approval records, picking fields by the list type
 * given to setListType. For "operateLogSecond", a row shows the applicant, the operation
 * description and the creation time, with the status coloured by operation type. Any other value,
 * including null, shows the record's user, its progress status and its apply time. In both modes,
 * the avatar is either a network image loaded through showAvatar or, without a picture path, a
 * coloured text badge holding the last two characters of the name. The list type is read on every
 * bind, so set it before rows are drawn.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.myenum.FlowTypeEnum;
import com.example.xixinaccount.bean.myenum.OperationButtonEnum;
import com.example.xixinaccount.bean.myenum.ProgressStatusEnum;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.TopRadiusShapes;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.CommonAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FinanceProcessAdapter extends CommonAdapter<FinanceInfoProcessBaseBean> {
    private Context context;
    ImageLoader imageLoader;
    /**
     * Display mode; null or any value other than "operateLogSecond" takes the progress-status
     * branch.
     */
    private String listType;
    public FinanceProcessAdapter(Context context, List<FinanceInfoProcessBaseBean> list) {
        super(context, R.layout.item_account_myapply, list);
        this.context = context;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    public void convert(ViewHolder viewHolder, FinanceInfoProcessBaseBean bean, int position) {
        // The flow type code picks the flag icon through FlowTypeEnum. Title and id are appended
        // to "", so a null value prints as the text "null".
        viewHolder.setImageResource(R.id.iv_flag, FlowTypeEnum.getEnumByTypeCode(bean.getFlowType()).getImage_url());
        viewHolder.setText(R.id.tv_apply_reason, bean.getTitle()+"");
        viewHolder.setText(R.id.tv_code_numb, bean.getId()+"");
        CircleImageView img_Touxiang = (CircleImageView) viewHolder.getView(R.id.img_touxiang);
        if("operateLogSecond".equals(listType)){
            viewHolder.setText(R.id.tv_user_name, bean.getApplyerUserName()+"");
            // A null description leaves the status text unchanged, but the colour is still set
            // from the operation type.
            if (bean.getOperateDes() != null) {
                viewHolder.setText(R.id.tv_status, bean.getOperateDes());
            }
            viewHolder.setTextColor(R.id.tv_status, OperationButtonEnum.getTextColorByTypeCode(bean.getfOperateType()));
            viewHolder.setText(R.id.tv_apply_time, bean.getCreatedTime()+"");
            if (bean.getApplyerUserPicPath() != null) {
                // Here 8 is View.GONE and 0 is View.VISIBLE, so only one of the text badge and the
                // image is shown.
                viewHolder.setVisibility(R.id.tv_touxiang,8);
                viewHolder.setVisibility(R.id.img_touxiang,0);
                showAvatar(img_Touxiang, bean.getApplyerUserPicPath());
            } else {
                viewHolder.setVisibility(R.id.tv_touxiang,0);
                viewHolder.setVisibility(R.id.img_touxiang,8);
                // The badge takes the last two characters of the name: for "abcd", substring(2, 4)
                // gives "cd". A one-character name is used whole, and an empty or null name leaves
                // the badge text untouched.
                if (!TextUtils.isEmpty(bean.getApplyerUserName())) {
                    if (bean.getApplyerUserName().length() < 2) {
                        viewHolder.setText(R.id.tv_touxiang, bean.getApplyerUserName());
                    } else {
                        viewHolder.setText(R.id.tv_touxiang, bean.getApplyerUserName().substring(bean.getApplyerUserName().length() - 2, bean.getApplyerUserName().length()));
                    }
                }
                // TopRadiusShapes picks the badge background from the row position.
                viewHolder.setBackground(R.id.tv_touxiang,TopRadiusShapes.getColorDrawable(position));
            }
        }else {
            viewHolder.setText(R.id.tv_user_name, bean.getUserName()+"");
            // ProgressStatusEnum maps the status code to a show name. The two listed names take
            // the _ffc107 colour resource, and every other name uses the enum's colour for the
            // code.
            String effectiveShowName=ProgressStatusEnum.getEnumByTypeCode(bean.getStatus()).getShowName();
            viewHolder.setText(R.id.tv_status, effectiveShowName+"");
            if("待审批".equals(effectiveShowName)||"审批中".equals(effectiveShowName)){
                viewHolder.setTextColor(R.id.tv_status,R.color._ffc107);
            }else {
                viewHolder.setTextColor(R.id.tv_status, ProgressStatusEnum.getTextColorByTypeCode(bean.getStatus()));
            }
            viewHolder.setText(R.id.tv_apply_time, bean.getApplyTime()+"");
            if (bean.getUserPicPath() != null) {
                viewHolder.setVisibility(R.id.tv_touxiang,8);
                viewHolder.setVisibility(R.id.img_touxiang,0);
                showAvatar(img_Touxiang, bean.getUserPicPath());
            } else {
                viewHolder.setVisibility(R.id.tv_touxiang,0);
                viewHolder.setVisibility(R.id.img_touxiang,8);
                // Same badge rule as the applicant branch, applied to the record's user name.
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    if (bean.getUserName().length() < 2) {
                        viewHolder.setText(R.id.tv_touxiang, bean.getUserName());
                    } else {
                        viewHolder.setText(R.id.tv_touxiang, bean.getUserName().substring(bean.getUserName().length() - 2, bean.getUserName().length()));
                    }
                }
                viewHolder.setBackground(R.id.tv_touxiang,TopRadiusShapes.getColorDrawable(position));
            }
        }
    }
    /**
     * Builds the avatar URL from the base file address, the picture path and the saved token,
     * using the context kept by the constructor. The image loads with one default head image for
     * the loading, empty and failed states and is cached in memory and on disk.
     */
    public void showAvatar(CircleImageView iamgeview, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        // init runs on every avatar load against the process-wide loader instance.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        String urlpath = AppConfig.ehViewFileUrl + url + "?token=" + UserPrefs2.getInstance(context).getToken();
        imageLoader.displayImage(urlpath, iamgeview, options);
    }
}
