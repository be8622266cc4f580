/*
 * Shows the signed-in user's card: name, job number, a sex icon, an avatar and a QR code built
 * from the user's personal-card value. init fills the header and then reads the stored user from
 * UserInfoStore, and a non-null CentreStore name replaces the stored name. The avatar comes from a
 * server URL built from BaseApplication.phoneNumber and the saved token, and the default head
 * image is used when that number is null. The QR code is drawn at 400x400, and any failure is only
 * logged. onResume and onPause report the page session to Umeng analytics.
 */
package com.example.yumingoffice.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.QrCodeUtil;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowMyCodeAct extends   BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;

    @BindView(R.id.personal_head)
    CircleImageView personalHead;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.ic_sex)
    ImageView icSex;
    @BindView(R.id.personal_phone)
    TextView personalPhone;
    @BindView(R.id.ECoder_image)
    ImageView ECoderImage;
    protected ImageLoader imageLoader;

    private String qrContent;
    private String userName;
    private String phoneNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the layout_return click to this activity through
        // ShowMyCodeAct_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mycode_layout;
    }

    @Override
    protected void init(Bundle savedInstance) {
        super.init(savedInstance);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("二维码");

        // The stored name is shown first and may be overwritten by the CentreStore name further
        // down.
        personalName.setText(UserInfoStore.getUser(getApplication()).getData().getUserName());
        userName = UserInfoStore.getUser(getApplication()).getData().getUserName();
        phoneNumber = UserInfoStore.getUser(getApplication()).getData().getTel();
        // The avatar URL is built from this number, so the server image is only requested when it
        // is set.
        if (BaseApplication.phoneNumber != null) {
            // 加载从服务端获取的图片
            loadHeadImage(personalHead);
        } else {
            // 加载默认头像
            personalHead.setImageResource(R.mipmap.ic_loginhead);
        }

        QueryUserBean queryUserBean = UserInfoStore.getUser(ShowMyCodeAct.this);
        if (queryUserBean != null) {
            if(queryUserBean.getData().getJobNo() != null){
                personalPhone.setText(queryUserBean.getData().getJobNo());
            }
            if(queryUserBean.getData() != null){

                String qrp = queryUserBean.getData().getQrPersonalCard();
                // The payload is a fixed prefix plus the personal-card value, so a value of "abc"
                // is encoded as "个人信息?abc".
                qrContent = "个人信息?"+qrp;
                //男为“1”； 女为“2”
                if ("1".equals(queryUserBean.getData().getSex())) {//男
                    icSex.setImageResource(R.mipmap.ic_man);
                } else if ("2".equals(queryUserBean.getData().getSex())) {
                    icSex.setImageResource(R.mipmap.ic_woman);
                }
            }

        }
        // A non-null name from CentreStore takes precedence over the name read from UserInfoStore.
        if(CentreStore.getName(ShowMyCodeAct.this) != null){
            personalName.setText(CentreStore.getName(ShowMyCodeAct.this));
        }
        try {
            // The code is rendered as a 400 by 400 pixel bitmap from qrContent.
            Bitmap qrCode = QrCodeUtil.createQrCode(qrContent, 400, 400);
            ECoderImage.setImageBitmap(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so Umeng can measure time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.layout_return)
    public void back() {

        finish();

    }
    /**
     * The same head image is used while loading, for an empty URI and on failure. The bitmap is
     * cached in memory and on disk, and RGB_565 uses 2 bytes per pixel. The URL is ehViewFileUrl,
     * then the phone number, then "?token=" and the saved token.
     */
    public void loadHeadImage(CircleImageView view) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader must be initialised before displayImage, otherwise it throws
        // IllegalStateException.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(
                AppConfig.ehViewFileUrl + BaseApplication.phoneNumber
                        + "?token=" + UserPrefs2.getInstance(this).getToken(),
                view, options);

    }

}
