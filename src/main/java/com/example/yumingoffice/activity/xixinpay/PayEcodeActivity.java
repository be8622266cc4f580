/*
 * Shows a QR code for paying a merchant from one of the user's company accounts. Each onResume
 * runs refreshPayInfo, which finds the company in BaseApplication.payCompanies whose signature
 * number equals UserPrefs.getPreference. It shows that company's number, name and masked account,
 * and encodes the login name plus the signature number as Gson JSON in a 400×400 QR image. Tapping
 * the company row dims the window and opens a popup of all companies; a pick there updates the
 * texts and redraws the code. Brightness is set to 255 while the code is shown and to -1 in
 * onDestroy.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.baen.PopEntData;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.BrightnessUtil;
import com.example.yumingoffice.uitl.QrCodeUtil;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.google.gson.Gson;

import java.util.List;

public class PayEcodeActivity extends BaseActivity {
    @BindView(R.id.ECoder_image)
    ImageView ECoder_image;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xixin_num)
    TextView tv_xixin_num;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    private PopupWindow companyPopup;
    private RecyclerView companyList;
    private PayCompanyAdapter companyAdapter;

    /**
     * These three hold the values of the company that matched the stored preference; they stay
     * null while no company matches.
     */
    private String signatureNo;
    private String companyName;
    private String cardNo;

    private Dialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_ecode;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        tv_title.setText("向商家付款");
        loadingDialog = DialogUtil.createLoadingDialog(mActivity);

        initPopup();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running on each resume selects the default company again and redraws its code.
        refreshPayInfo();

    }

    //显示二维码
    private void showQrCode(String content) {
        // A failed encoding only prints the stack trace and leaves the previous image in place.
        try {
            Bitmap bitmap = QrCodeUtil.createQrCode(content, 400,400);// 二维码图片大小
            ECoder_image.setImageBitmap(bitmap);// 设置显示的二维码图片

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshPayInfo(){



        // A null or empty company list only shows a toast; the code, the texts and the brightness
        // stay unchanged.
        if (CollectionUtil.isNotEmpty(BaseApplication.payCompanies))
        {

            for (int i = 0; i<BaseApplication.payCompanies.size(); i++){

                // Every company is compared; each match is checked, and if several match, the last
                // one's values are kept.
                if (BaseApplication.payCompanies.get(i).getSignatureNo().equals(UserPrefs.getPreference())){
                    signatureNo = BaseApplication.payCompanies.get(i).getSignatureNo();
                    companyName = BaseApplication.payCompanies.get(i).getName();
                    cardNo = BaseApplication.payCompanies.get(i).getCardNo();
                    BaseApplication.payCompanies.get(i).setIscheck(true); //默认选中
                }
            }
            // Redraws the popup rows so the new check mark appears.
            companyAdapter.notifyDataSetChanged();   //更新适配器显示已选中的
            tv_xixin_num.setText(signatureNo);
            tv_company_name.setText("对公账户-"+companyName);
            // If no company matched, cardNo is null and the account line is left as it is.
            // Otherwise only the last 4 digits are shown: "1234567890" shows as "7890".
            if (cardNo != null){
                tv_account.setText("账号："+"***********"+cardNo.substring(cardNo.length()-4));
            }

            Gson gson = new Gson();
            // The payload holds only the login name and the signature number, serialized by Gson.
            PopEntData popEntData = new PopEntData(UserPrefs2.getInstance(mActivity).getLoginName(),signatureNo);

            String json = gson.toJson(popEntData);
            Log.d("+++++",json);
            showQrCode(json);

            //将当前屏幕最大亮度
            BrightnessUtil.setBrightness(mActivity,255);
        }else {
            ToastUtil.getInstance().showShort(mActivity,"当前账户未绑定对公账号");
        }

    }

    @Override
    public View getReplaceView() {
        // No content area is handed to the base class for this screen.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //恢复亮度
        BrightnessUtil.setBrightness(mActivity, -1);
    }


    private void initPopup() {
        View layoutView = mInflater.inflate(R.layout.pop_pay_select_ent, null, true);
        companyList = (RecyclerView) layoutView.findViewById(R.id.company_list);
        companyPopup = new PopupWindow(layoutView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        companyPopup.setContentView(layoutView);
        companyPopup.setOutsideTouchable(true);
        companyPopup.setFocusable(true);
        companyPopup.setBackgroundDrawable(new ColorDrawable(0x999999));

        RecyclerView.RecycledViewPool viewPool = companyList.getRecycledViewPool();
        // Up to 10 recycled rows of view type 0 are kept for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        companyList.setLayoutManager(new LinearLayoutManager(this));;
        // The adapter shows the application-wide list itself, so the check flags set here persist
        // beyond this screen.
        companyAdapter = new PayCompanyAdapter(mActivity, BaseApplication.payCompanies);
        companyList.setAdapter(companyAdapter);
        companyList.setRecycledViewPool(viewPool);
        companyAdapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<PayCompanyData>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Single selection: every company is unchecked before the tapped position is
                // checked.
                for(PayCompanyData company : BaseApplication.payCompanies){
                    company.setIscheck(false);
                }

                BaseApplication.payCompanies.get(position).setIscheck(true);

                // Each label changes only when the picked value is non-null; otherwise the
                // previous text stays.
                if (BaseApplication.payCompanies.get(position).getSignatureNo() != null){
                    tv_xixin_num.setText(BaseApplication.payCompanies.get(position).getSignatureNo());
                }
                if (BaseApplication.payCompanies.get(position).getName() != null){
                    tv_company_name.setText("对公账户-"+BaseApplication.payCompanies.get(position).getName());
                }
                if (BaseApplication.payCompanies.get(position).getCardNo() != null){
                    // Only the last four characters stay visible, so "6222000012345678" shows as
                    // "***********5678".
                    tv_account.setText("账号："+"***********"+BaseApplication.payCompanies.get(position).getCardNo().substring(BaseApplication.payCompanies.get(position).getCardNo().length()-4));
                }

                Gson gson = new Gson();
                // The code is regenerated for the picked company's signature number, with the same
                // payload layout as refreshPayInfo.
                PopEntData popEntData = new PopEntData(UserPrefs2.getInstance(mActivity).getLoginName(),BaseApplication.payCompanies.get(position).getSignatureNo());

                String json = gson.toJson(popEntData);
                Log.d("+++++",json);
                showQrCode(json);

                // Dismissing runs the listener that restores full window opacity.
                companyPopup.dismiss();
            }
        });

        companyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }


    /**
     * Sets the alpha of the whole activity window; 0.5 dims it behind the popup and 1.0 restores
     * it.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.img_back,R.id.layout_select_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_select_company:

                // The window is dimmed before the popup opens, full width and at the bottom; the
                // dismiss listener undoes the dimming.
                setWindowAlpha(0.5f);
                companyPopup.showAtLocation(mInflater.inflate(R.layout.activity_pay_ecode, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Redraws the rows so the current check flags are shown.
                companyAdapter.notifyDataSetChanged();
                break;

        }
    }



    /**
     * Rows show a masked card number ending in its last 4 digits; a null card number shows no digits.
     */
    class PayCompanyAdapter extends BaseRecyclerAdapter<PayCompanyData> {

        /**
         * 唯一的构造方法
         *
         * @param context   上下文对象
         * @param list 要展示的数据集合
         */
        public PayCompanyAdapter(Context context, List<PayCompanyData> list) {
            super(context, R.layout.item_pay_ent, list);
        }

        @Override
        protected void convert(ViewHolder holder, PayCompanyData item, int position) {

            holder.setText(R.id.tv_company_name, "对公账户-"+item.getName());
            holder.setText(R.id.tv_account, item.getCardNo() == null ? "账号：" : "账号："+"***********"+item.getCardNo().substring(item.getCardNo().length()-4));

            // The process icon marks a checked company, and the point drawable marks every other
            // one.
            if (item.isIscheck()){
                holder.setImageResource(R.id.iv_check,R.mipmap.ic_pay_process);

            }else{
                holder.setImageResource(R.id.iv_check,R.drawable.bg_pay_point);
            }
        }
    }


}
