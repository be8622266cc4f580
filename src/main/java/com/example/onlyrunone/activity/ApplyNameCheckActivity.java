/*
 * Builds a proposed enterprise name from parts: a region chosen in a province/city picker, a name
 * word, an industry word and an organisation form. After the user confirms a dialog, the parts are
 * joined and the result is stored with PreferenceUtils.setEntName. The name is then posted as a
 * checkEntName request. A successful reply opens RunOnceSignActivity on its default page; a
 * failure shows a toast. The picker reads the address lists held statically by
 * BaseInfoLogActivity, so it shows whatever those lists contain when the row is tapped.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.onlyrunone.RunOnceSignActivity;
import com.example.onlyrunone.onlybean.AddressData;
import com.example.onlyrunone.onlybean.AreaData;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.PreferenceUtils;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.util.ToastUtil;

import java.util.ArrayList;

/**
 * 申报名称查重
 */

public class ApplyNameCheckActivity extends BaseActivity {


    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;

    @BindView(R.id.text_right)
    TextView text_right;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.edit_zuzhi)
    EditText edit_zuzhi;
    /**
     * Only the first company field and the first industry field go into the checked name. The
     * second and third of each are filled by the sample button but are not read when submitting.
     */
    @BindView(R.id.edit_hangye_1)
    EditText edit_hangye_1;
    @BindView(R.id.edit_hangye_2)
    EditText edit_hangye_2;
    @BindView(R.id.edit_hangye_3)
    EditText edit_hangye_3;
    @BindView(R.id.edit_company_1)
    EditText edit_company_1;
    @BindView(R.id.edit_company_2)
    EditText edit_company_2;
    @BindView(R.id.edit_company_3)
    EditText edit_company_3;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_apply_name_check;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // init sets only the header; tv_address changes only through the picker.
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("申报名称查重");
        text_right.setText("去查重");


    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.layout_address, R.id.iv_yanshi_anli, R.id.text_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_address:
                // The three lists are static fields of BaseInfoLogActivity, read at the moment of
                // the tap.
                showAddressPicker(BaseInfoLogActivity.addressList, BaseInfoLogActivity.cityList, BaseInfoLogActivity.areaList);
                break;
            case R.id.iv_yanshi_anli:
                // The sample button fills every part with fixed text and sends nothing.
                edit_company_1.setText("银河玺云");
                edit_company_2.setText("银河祥云");
                edit_company_3.setText("玺链银河");
                edit_hangye_1.setText("科技");
                edit_hangye_2.setText("信息科技");
                edit_hangye_3.setText("网络技术");
                edit_zuzhi.setText("有限公司");
                break;
            case R.id.text_right:
                // The check request is sent only from the dialog's positive button; the negative
                // button does nothing.
                ThemeDialogUtils.showDialog(mActivity, "提示", "确定去查看？", new ThemeDialogUtils.ButtonClickListener() {

                    @Override
                    public void positiveButton() {
                        submitNameCheck();
                    }

                    @Override
                    public void negativeButton() {

                    }
                });

                break;
        }
    }

    /**
     * The picker finds a city by the province's position, so cityList.get(i) must hold the cities
     * of provinceList.get(i). Only the province and city levels are used to build the text.
     */
    private void showAddressPicker(final ArrayList<AddressData> provinceList, final ArrayList<ArrayList<AddressData>> cityList, final ArrayList<ArrayList<ArrayList<AreaData>>> areaList) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceStr = provinceList.get(options1).getPickerViewText();

                // Example: province position 2 and city position 0 read cityList.get(2).get(0);
                // with names "A" and "B", tv_address becomes "A B".
                String cityStr = cityList.get(options1).get(options2).getPickerViewText();

                String addressStr = provinceStr + " " + cityStr ;
                tv_address.setText(addressStr);
            }
        })
                .a("选择地址")
                .b(0xFF000000)
                .c(0xFF000000)
                .a(20)
                .build();
        // Passing null as the third list sets up only the two levels that onOptionsSelect reads.
        pvOptions.setPicker(provinceList, cityList, null);
        pvOptions.show();
    }


    public void submitNameCheck() {
        // The progress dialog is shown first, and both callbacks dismiss it before they do
        // anything else.
        showDialogProgress("正在提交");
        // Example: tv_address "A B", company "银河玺云", industry "科技" and form "有限公司" give "A
        // B银河玺云科技有限公司". Only the address is trimmed; the space between province and city stays.
        String content = tv_address.getText().toString().trim() + edit_company_1.getText().toString() + edit_hangye_1.getText().toString() + edit_zuzhi.getText().toString();
        // The name is saved before the request is sent, so even a failed check leaves it in
        // PreferenceUtils, where ApplyInfoPerfectActivity later shows it.
        PreferenceUtils.setEntName(content);
        RequestBean requestBean;
        requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.once.checkEntName");
        requestBean.map.put("entName", content);
        requestBean.map.put("token", UserPrefs.getToken());
        // The map goes through SignUtils.addSignature only after every key, token included, has
        // been put. A key added after this call would not pass through it.
        new BaseTask<Object>(mActivity, ApiClient.getApiService(mActivity).postRequest(SignUtils.addSignature(requestBean.map)))
                .handleResponse(new BaseTask.ResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object params) {
                        dismissDialog();
                        // The success path ignores the response body and leaves this activity open
                        // beneath RunOnceSignActivity.
                        Intent intent = new Intent(mActivity, RunOnceSignActivity.class);
                        intent.putExtra(AppConstants.fromOnlyCentreKey, AppConstants.defaultPage);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        // A failure only shows a toast; the fields keep their text, so the user
                        // can retry.
                        ToastUtil.showToast(mActivity, "提交失败");
                    }
                });
    }


}
