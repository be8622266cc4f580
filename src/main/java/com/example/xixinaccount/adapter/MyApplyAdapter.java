/*
 * Fills item_account_myapply rows for the user's own finance applications. Each row shows the flag
 * icon by flow type, the user, title, id and apply time. The status wording and colour depend on
 * the list type given to setListType. The avatar is a network image loaded through showAvatar when
 * a picture path exists, otherwise a coloured badge with the last two characters of the user name.
 */
package com.example.xixinaccount.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.myenum.FlowTypeEnum;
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

public class MyApplyAdapter extends CommonAdapter<FinanceInfoProcessBaseBean> {
    private Context context;
    ImageLoader imageLoader;
    /**
     * Only "run" selects the show-name status with its override colour; any other value, including
     * null, shows the enum name.
     */
    private String listType;
    public MyApplyAdapter(Context context, List<FinanceInfoProcessBaseBean> list) {
        super(context, R.layout.item_account_myapply, list);
        this.context = context;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    public void convert(ViewHolder viewHolder, FinanceInfoProcessBaseBean bean, int position) {
        // The flow type code picks the flag icon. Fields appended to "" print the text "null" when
        // their value is null, while the title is passed as it is.
        viewHolder.setImageResource(R.id.iv_flag, FlowTypeEnum.getEnumByTypeCode(bean.getFlowType()).getImage_url());
        viewHolder.setText(R.id.tv_user_name, bean.getUserName()+"");
        viewHolder.setText(R.id.tv_apply_reason, bean.getTitle());
        viewHolder.setText(R.id.tv_code_numb, bean.getId()+"");
        viewHolder.setText(R.id.tv_apply_time, bean.getApplyTime()+"");
        // In "run" mode, the status text is the enum's show name, and the two listed names get the
        // _ffc107 colour instead of the enum's colour for the code. Otherwise, the text comes from
        // getEnumNameByTypeCode and takes the enum colour.
        if("run".equals(listType)){
            String effectiveShowName=ProgressStatusEnum.getEnumByTypeCode(bean.getStatus()).getShowName();
            viewHolder.setText(R.id.tv_status, effectiveShowName+"");
            if("待审批".equals(effectiveShowName)||"审批中".equals(effectiveShowName)){
                viewHolder.setTextColor(R.id.tv_status,R.color._ffc107);
            }else {
                viewHolder.setTextColor(R.id.tv_status, ProgressStatusEnum.getTextColorByTypeCode(bean.getStatus()));
            }
        }else {
            viewHolder.setText(R.id.tv_status, ProgressStatusEnum.getEnumNameByTypeCode(bean.getStatus())+"");
            viewHolder.setTextColor(R.id.tv_status, ProgressStatusEnum.getTextColorByTypeCode(bean.getStatus()));
        }
        CircleImageView img_Touxiang = (CircleImageView) viewHolder.getView(R.id.img_touxiang);
        // With a picture path, the badge is hidden (8, View.GONE), the image is shown (0,
        // View.VISIBLE) and loaded. Without one, the reverse applies, plus a badge text and a
        // background chosen by position.
        if (bean.getUserPicPath() != null) {
            viewHolder.setVisibility(R.id.tv_touxiang,8);
            viewHolder.setVisibility(R.id.img_touxiang,0);
            showAvatar(img_Touxiang, bean.getUserPicPath());
        } else {
            viewHolder.setVisibility(R.id.tv_touxiang,0);
            viewHolder.setVisibility(R.id.img_touxiang,8);
            // The badge keeps the last two characters of the name: "xy9z" gives "9z", a
            // one-character name is used whole, and an empty or null name sets no text.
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
    /**
     * Loads the avatar with one default head image for the loading, empty and failed states,
     * cached in memory and on disk, using the context kept by the constructor.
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
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Path p with token T gives the base file URL followed by "p?token=T", so the server
        // receives the token as a query parameter.
        String urlpath = AppConfig.ehViewFileUrl + url + "?token=" + UserPrefs2.getInstance(context).getToken();
        imageLoader.displayImage(urlpath, iamgeview, options);
    }
}
