/*
 * Shows invoicing details in a two-tab screen: a company tab filled from an "ent" intent extra and
 * a personal tab filled from stored user info, each with a generated QR code image. The views used
 * by init come from Butter Knife binding in onCreate and must be bound before init runs. init
 * fills the text views, then setupTabs builds the TabHost. After that, TabChangeListener records
 * the selected tab in tabType and restyles the tab indicators through updateTabStyles.
 */
package com.example.yumingoffice.activity.finance;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.HomeBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.uitl.QrCodeUtil;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.google.zxing.WriterException;

public class Invoice_Information  extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
        @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.tabhost)
    TabHost tabhost;
    @BindView(R.id.lt_issue_page2)
    LinearLayout ltIssuePage2;
    @BindView(R.id.scr_layout)
    ScrollView scrLayout;
    @BindView(R.id.tv_mc)
    TextView tvMc;
    @BindView(R.id.rl_mc)
    RelativeLayout rlMc;
    @BindView(R.id.tv_sbh)
    TextView tvSbh;
    @BindView(R.id.rl_sbh)
    RelativeLayout rlSbh;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bankaccount)
    TextView tvBankaccount;
    @BindView(R.id.rl_bankaccount)
    RelativeLayout rlBankaccount;
        @BindView(R.id.ECoder_image)
        ImageView ECoderImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_phone2)
        TextView tvPhone2;
        @BindView(R.id.rl_phone2)
        RelativeLayout rlPhone2;
        @BindView(R.id.tv_address2)
        TextView tvAddress2;
        @BindView(R.id.rl_address2)
        RelativeLayout rlAddress2;
        @BindView(R.id.ECoder_image2)
        ImageView ECoderImage2;
        @BindView(R.id.tv_xh)
        TextView tvXh;
    /**
     * Set only by TabChangeListener: "2" for tab1 and "1" for tab2. It stays null until the user
     * switches tabs, because the first tab is selected before the listener is attached.
     */
    private String tabType;
        /**
         * Company record read from the "ent" serializable extra; it can be null when the extra is
         * missing.
         */
        private HomeBean.DataBean.EntListBean entInfo;
        private QueryUserBean userBean;
        private Bundle extras;

        @Override
        protected int getLayoutId () {
            return R.layout.invoice_information;
        }

        @Override
        protected void init (Bundle savedInstanceState){
            super.init(savedInstanceState);
            tvHeadmiddle.setText("开票资料");
            icHeadleft.setImageResource(R.mipmap.ic_back);
            extras = getIntent().getExtras();
            // Both tabs are filled only inside this check, so an intent without extras leaves the
            // personal tab empty too, even though its data comes from UserInfoStore.
            if (extras!=null){
                entInfo = (HomeBean.DataBean.EntListBean) extras.getSerializable("ent");
               if (entInfo!=null){
                   // Each field is written only when non-null, so a missing value leaves whatever
                   // the layout shows by default.
                   if (entInfo.getEntName()!=null){
                       tvMc.setText(entInfo.getEntName());
                   }
                   if (entInfo.getCreditCode()!=null){
                       tvSbh.setText(entInfo.getCreditCode());
                   }
                   if (entInfo.getRegisteredAddress()!=null){
                       tvAddress.setText(entInfo.getRegisteredAddress());
                   }
                   if (entInfo.getPhone()!=null){
                       tvPhone.setText(entInfo.getPhone());
                   }
                   if (entInfo.getBankName()!=null){
                       tvBank.setText(entInfo.getBankName());
                   }
                   if (entInfo.getBankCard()!=null){
                       tvBankaccount.setText(entInfo.getBankCard());
                   }
                   if (entInfo.getCardNo()!=null){
                       tvXh.setText(entInfo.getCardNo());
                   }
                    if (entInfo.getQrUrl()!=null){
                        try {
                            // The QR payload is the literal prefix followed by the URL, encoded at
                            // 330 by 330 pixels. An encoding failure is only logged and leaves the
                            // image view unchanged.
                            Bitmap bitmap = QrCodeUtil.createQrCode("开票信息?"+ entInfo.getQrUrl(), 330, 330);
                            ECoderImage.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
               }
                // The user is loaded through the application context. A null user or null data
                // skips the whole personal section.
                userBean = UserInfoStore.getUser(getApplication());
                if (userBean!=null&&userBean.getData()!=null){
                    if (userBean.getData().getUserName()!=null){
                        tvName.setText(userBean.getData().getUserName());
                    }
                    if (userBean.getData().getMobile()!=null){
                        tvPhone2.setText(userBean.getData().getMobile());
                    }
                    if (userBean.getData().getAddr()!=null){
                        tvAddress2.setText(userBean.getData().getAddr());
                    }
                    if (userBean.getData().getQrPersonalInfo()!=null){
                        try {
                            // The personal code is smaller, at 300 by 300, and uses the same text
                            // prefix as the company code.
                            Bitmap bitmap = QrCodeUtil.createQrCode("开票信息?"+ userBean.getData().getQrPersonalCard(), 300, 300);
                            ECoderImage2.setImageBitmap(bitmap);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Runs whether or not extras were present, so the tab bar is always built.
            setupTabs();
        }

        /**
         * Inflates the tabmini layout once per tab as the indicator and labels the two tabs.
         * setup() must precede addTab because this TabHost comes from a layout rather than a
         * TabActivity.
         */
        private void setupTabs () {
            LayoutInflater inflater = getLayoutInflater();
            View one = inflater.inflate(R.layout.tabmini, null);
            ((TextView) one.findViewById(R.id.tab_lable)).setText("企业");
            View two = inflater.inflate(R.layout.tabmini, null);
            ((TextView) two.findViewById(R.id.tab_lable)).setText("个人");
            tabhost.setup();
            // The tags "tab1" and "tab2" must match the strings compared in TabChangeListener; the
            // content ids point at the two bound page layouts.
            tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(one).setContent(R.id.tab1));
            tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(two).setContent(R.id.tab2));
            tabhost.setCurrentTab(0);
            tabhost.getTabWidget().setDividerDrawable(null);

            // Styles are applied once here because setCurrentTab(0) ran before the change listener
            // was attached, so no change event fires for the initial tab.
            updateTabStyles(tabhost);
            tabhost.setOnTabChangedListener(new TabChangeListener());
        }

        /**
         * Restyles every indicator child. Each one must contain tab_lable and line views, as the
         * tabmini layout provides, or the casts and calls fail.
         */
        private void updateTabStyles (TabHost mTabHost){
            for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
                View tab = mTabHost.getTabWidget().getChildAt(i);
                TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
                TextView line = (TextView)
                        mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.line);

                // setTextSize(int) takes scaled pixels, so the label is 15sp in a serif face.
                tv.setTextSize(15);
                tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                // The height is written straight into the existing layout params in raw pixels,
                // 120px, and takes effect on the next layout pass.
                mTabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 120;
                // only the selected tab shows its underline
                if (mTabHost.getCurrentTab() == i) {
                    tv.setTextColor(getResources().getColorStateList(R.color.info_tv_85));
                    line.setVisibility(View.VISIBLE);
                } else {
                    // This colour matches the selected branch, so only the underline tells the
                    // tabs apart.
                    tv.setTextColor(getResources().getColorStateList(R.color.info_tv_85));
                    line.setVisibility(View.GONE);
                }


            }
        }

        /**
         * Keeps tabType and the indicator styling in step with the tab the user picks.
         */
        private class TabChangeListener implements TabHost.OnTabChangeListener {
            @Override
            public void onTabChanged (String tabId){
                tabhost.setCurrentTabByTag(tabId);
                // For example, picking the "个人" tab delivers "tab2" and sets tabType to "1". Any
                // other tag leaves tabType as it was.
                if (tabId.equals("tab1")) {
                    tabType = "2";
                } else if (tabId.equals("tab2")) {
                    tabType = "1";
                }
                updateTabStyles(tabhost);
            }
        }

        /**
         * Bound to layout_return through the generated binding, which calls this no-argument
         * method.
         */
        @OnClick(R.id.layout_return)
        public void onClick () {
            finish();
        }

        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
          // Binding needs the content view, so it must come after super.onCreate. It creates an
          // Invoice_Information_ViewBinding that fills the @BindView fields.
          ButterKnife.bind(this);
        }

}
