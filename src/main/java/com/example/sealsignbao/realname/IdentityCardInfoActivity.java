/*
 * Shows the identity-card data received under the "IDCARD" extra as editable fields and lets the
 * user change gender and dates through pickers. On submit it checks the name, the ID number format
 * and that every other field is filled. It then asks for camera and storage permissions. Once they
 * are granted, it packs the edited values and the card's front and reverse images into a
 * RealNameVerifiBean and opens OfflineFaceLivenessActivity with it. A second submit path posts to
 * the server first, and a helper builds nested address lists from an asset JSON file.
 */
package com.example.sealsignbao.realname;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.AddressData;
import com.example.sealsignbao.bean.AreaData;
import com.example.sealsignbao.bean.UserIdCardData;
import com.example.sealsignbao.bean.request.RealNameVerifiBean;
import com.example.sealsignbao.util.AssetTextReader;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.AppSettingsUtil;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.IdCardValidator;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * mActivity, showDialogProgress and dismissDialog are not declared here, so they are inherited
 * from BaseActivity, which also calls getLayoutId and init.
 */
public class IdentityCardInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.edit_name)
    EditText edit_name;//姓名
    @BindView(R.id.edit_idcard)
    EditText edit_idcard;//身份证号
    @BindView(R.id.tv_gender)
    TextView tv_gender;//性别
    @BindView(R.id.edit_nation)
    EditText edit_nation;//民族
    @BindView(R.id.tv_birthDate)
    TextView tv_birthDate;//出生日期
    @BindView(R.id.edit_address)
    EditText edit_address;//地址
    @BindView(R.id.edit_issuingAuthority)
    EditText edit_issuingAuthority;//签发机关
    @BindView(R.id.tv_issuingDate)
    TextView tv_issuingDate;//签发日期
    @BindView(R.id.tv_expiryDate)
    TextView tv_expiryDate;//有效期

    /**
     * Choices for the gender picker, filled in init and passed to the picker together with
     * tv_gender.
     */
    List<String> listGender;

    /**
     * Card data from the previous screen. It fills the form in init, and its front and reverse
     * images are copied into every request bean built on submit, so it must be non-null by then.
     */
    UserIdCardData bean;

    /**
     * Set to the running instance in init and not reset anywhere in this class.
     */
    public static IdentityCardInfoActivity instance = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_card_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        listGender = new ArrayList<>();
        listGender.clear();
        listGender.add("男");
        listGender.add("女");
        listGender.add("其他");

        tv_title.setText("身份证信息确认");
        tv_right.setText("提交");
        // get is used only to test whether the extra is present, and getSerializable then casts
        // it. If the extra is absent, bean stays null and the else branch below closes the screen.
        if (getIntent().getExtras().get("IDCARD") !=null) {
            bean = (UserIdCardData) getIntent().getExtras().getSerializable("IDCARD");
        }
        if (bean !=null){
            if (!TextUtils.isEmpty(bean.getName())){
                // The "" prefix turns the value into a String. Blank values are skipped, so those
                // views keep whatever text they already hold.
                edit_name.setText(""+bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getIdCardNo())){
                edit_idcard.setText(""+bean.getIdCardNo());
            }
            if (!TextUtils.isEmpty(bean.getGender())){
                tv_gender.setText(""+bean.getGender());
            }
            if (!TextUtils.isEmpty(bean.getNation())){
                edit_nation.setText(""+bean.getNation());
            }
            if (!TextUtils.isEmpty(bean.getBirthDate())){
                tv_birthDate.setText(""+bean.getBirthDate());
            }
            if (!TextUtils.isEmpty(bean.getAddress())){
                edit_address.setText(""+bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getIssuingAuthority())){
                edit_issuingAuthority.setText(""+bean.getIssuingAuthority());
            }
            if (!TextUtils.isEmpty(bean.getIssuingDate())){
                tv_issuingDate.setText(bean.getIssuingDate());
            }
            if (!TextUtils.isEmpty(bean.getExpiryDate())){
                tv_expiryDate.setText(bean.getExpiryDate());
            }
        }else {
            // Without card data there is nothing to confirm, so the screen closes. The toast still
            // shows, because finish only schedules the close and execution continues.
            finish();
            ToastUtil.getInstance().showShort(mActivity,"数据上传错误");
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.img_back,R.id.tv_right, R.id.ly_birthDate,
            R.id.ly_expiryDate, R.id.ly_gender, R.id.ly_issuingDate,
             R.id.ly_address})
    public void onClick(View view) {
        //1，创建一个RxPermissions;
        RxPermissions rxPermission = new RxPermissions(mActivity);
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.ly_gender://性别
                PickerUtil.showSingleLevelPicker(mActivity, listGender, tv_gender, "选择性别");
                break;
            case R.id.ly_birthDate://出生日期
                // The picker fills the view in yyyy-MM-dd form, and that exact string is later
                // sent unchanged in the request bean.
                TimePickerUtils.showDatePickerWithFormat(mActivity, tv_birthDate, "请选择时间", "yyyy-MM-dd");
                break;
            case R.id.ly_address://地址
                break;
            case R.id.ly_issuingDate://签发日期
                TimePickerUtils.showDatePickerWithFormat(mActivity, tv_issuingDate, "请选择时间", "yyyy-MM-dd");
                break;
            case R.id.ly_expiryDate://有效期
                TimePickerUtils.showDatePickerWithFormat(mActivity, tv_expiryDate, "请选择时间", "yyyy-MM-dd");
                break;
            case R.id.tv_right://提交
                // Stored in fields rather than locals, so the permission callback that runs later
                // reads the values from this click.
                name = edit_name.getText().toString();
                idCode = edit_idcard.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.getInstance().showShort(mActivity,"姓名不能为空");
                }else if (IdCardValidator.isInvalidIdCard(idCode)){
                    ToastUtil.getInstance().showShort(mActivity,"身份证号格式不正确");

                }else {
                    // Every remaining field only has to be non-empty; dates, nation and address
                    // get no format check.
                    if (!TextUtils.isEmpty(tv_gender.getText().toString()) && !TextUtils.isEmpty(edit_nation.getText().toString())
                            && !TextUtils.isEmpty(tv_birthDate.getText().toString()) &&!TextUtils.isEmpty(edit_address.getText().toString())
                            && !TextUtils.isEmpty(edit_issuingAuthority.getText().toString()) &&!TextUtils.isEmpty(tv_issuingDate.getText().toString())
                            && !TextUtils.isEmpty(tv_expiryDate.getText().toString())){
                        //2，申请相机,文件读写权限
                        rxPermission.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,android. Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                           @Override
                                           public void accept(Boolean granted) throws Exception {
                                               // For a multi-permission request, RxPermissions
                                               // emits true only when all three permissions are
                                               // granted, so one denial leads to the settings
                                               // dialog.
                                               if (granted) {
                                                   // Goes straight to the liveness screen with the bean
                                                   // attached, without the server call that
                                                   // updateTuserNew makes first.
                                                   updateTuserNew3(name,idCode);
                                               } else {
                                                   ThemeDialogUtils.showDialog(mActivity, "提示", "相机 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                                       @Override
                                                       public void positiveButton() {
                                                           // Opens this app's system settings page so the user
                                                           // can switch the permissions back on; the negative
                                                           // button does nothing.
                                                           AppSettingsUtil.openAppSettings(mActivity, 1);
                                                       }

                                                       @Override
                                                       public void negativeButton() {

                                                       }
                                                   });
                                               }
                                           }
                                       }
                                );
                    }else {
                        ToastUtil.getInstance().showShort(mActivity,"您提交的内容不完整");
                    }
                }
                break;
        }
    }

    /**
     * Server-first variant. It shows progress, posts the form with the stored user token, and
     * opens the liveness screen only on success, passing the name, the ID number and the returned
     * user id. On failure it just closes the progress dialog.
     */
    public void updateTuserNew(String name, String idCode){
        showDialogProgress("正在提交审核，请稍等");
        RealNameVerifiBean bean = new RealNameVerifiBean("1.0.0");
        bean.setUserName(name);
        bean.setUserType("0");
        bean.setIdCard(idCode);
        bean.setGender(tv_gender.getText().toString());
        bean.setNation(edit_nation.getText().toString());
        bean.setBirthDate(tv_birthDate.getText().toString());
        bean.setAddress(edit_address.getText().toString());
        bean.setIssuingAuthority(edit_issuingAuthority.getText().toString());
        bean.setIssuingDate(tv_issuingDate.getText().toString());
        bean.setExpiryDate(tv_expiryDate .getText().toString());
        // this.bean is the incoming card data, shadowed here by the local request bean. Its front
        // and reverse images go into the request as they are.
        bean.setIdCardFront(this.bean.getCardFront());
        bean.setIdCardBack(this.bean.getCardReverse());
        new BaseTask<RealNameVerifiBean>(mActivity, HttpUtil.get_sealbao(mActivity).submitRealNameVerify(bean,
                UserPrefs2.getInstance(mActivity).getToken())).handleResponse(new BaseTask.ResponseListener<RealNameVerifiBean>() {
            @Override
            public void onSuccess(RealNameVerifiBean realNameVerifiBean) {
                dismissDialog();
                Intent intent = new Intent(mActivity, OfflineFaceLivenessActivity.class);
                intent.putExtra("username",name);
                intent.putExtra("idnumber",idCode);
                // The user id from the server response is forwarded under the certInfoId key.
                intent.putExtra("certInfoId",realNameVerifiBean.getUserId());
                startActivity(intent);
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    /**
     * Builds the same request bean as updateTuserNew but makes no network call. The bean travels
     * in a Bundle as a Serializable under the key RealNameVerifiBean, alongside the username and
     * idnumber strings.
     */
    public void updateTuserNew3(String name, String idCode){
        RealNameVerifiBean bean = new RealNameVerifiBean("1.0.0");
        bean.setUserName(name);
        bean.setUserType("0");
        bean.setIdCard(idCode);
        bean.setGender(tv_gender.getText().toString());
        bean.setNation(edit_nation.getText().toString());
        bean.setBirthDate(tv_birthDate.getText().toString());
        bean.setAddress(edit_address.getText().toString());
        bean.setIssuingAuthority(edit_issuingAuthority.getText().toString());
        bean.setIssuingDate(tv_issuingDate.getText().toString());
        bean.setExpiryDate(tv_expiryDate .getText().toString());
        bean.setIdCardFront(this.bean.getCardFront());
        bean.setIdCardBack(this.bean.getCardReverse());
        Intent intent = new Intent(mActivity, OfflineFaceLivenessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("username",name);
        bundle.putString("idnumber",idCode);
        bundle.putSerializable("RealNameVerifiBean",bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Parallel lists. Index i picks a top-level entry, options2Items.get(i) holds its children,
     * and options3Items.get(i).get(j) holds the grandchildren of child j.
     */
    private ArrayList<AddressData> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AddressData>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaData>>> options3Items = new ArrayList<>();
    /**
     * Reads address.json from assets and flattens its nested son lists into the three lists above.
     * options1Items is replaced on each call, but the other two lists are appended to, so a second
     * call would leave them longer than options1Items.
     */
    private void initJsonData() {
        String addressJson = new AssetTextReader().readAssetText(mActivity, "address.json");
        options1Items = parseData(addressJson);/*一级数据*/
        /*二级，三级数据*/
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<AddressData> list1 = new ArrayList<>();
            ArrayList<ArrayList<AreaData>> list2 = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getSon().size(); j++) {
                AddressData addressData = new AddressData();
                addressData.setAreaName(options1Items.get(i).getSon().get(j).getAreaName());
                addressData.setAreaCode(options1Items.get(i).getSon().get(j).getAreaCode());
                list1.add(addressData);
                ArrayList<AreaData> list3 = new ArrayList<>();
                // A child with a null name or no children still gets a one-element list holding
                // null, so options3Items keeps the same shape as options2Items. For example, if
                // i=0, j=2 has no children, options3Items.get(0).get(2) has size 1 and its only
                // item is null.
                if (options1Items.get(i).getSon().get(j).getAreaName() == null || CollectionUtil.isEmpty(options1Items.get(i).getSon().get(j).getSon())) {
                    list3.add(null);
                } else {
                    for (int k = 0; k < options1Items.get(i).getSon().get(j).getSon().size(); k++) {
                        AreaData areaData = new AreaData();
                        String Name = options1Items.get(i).getSon().get(j).getSon().get(k).getAreaName();
                        String Id = options1Items.get(i).getSon().get(j).getSon().get(k).getAreaCode();
                        areaData.setAreaName(Name);
                        areaData.setId(Id);
                        list3.add(areaData);
                    }
                }
                list2.add(list3);
            }
            options2Items.add(list1);
            options3Items.add(list2);
        }
    }

    /**
     * Parses a JSON array string into one AddressData per element with Gson. Any error, such as
     * null or malformed input or a non-object element, is printed, and the entries parsed up to
     * that point are returned, so the caller gets an empty or partial list instead of an
     * exception.
     */
    public ArrayList<AddressData> parseData(String result) {
        ArrayList<AddressData> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressData entity = gson.fromJson(data.optJSONObject(i).toString(), AddressData.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    /**
     * Written by the submit handler before the permission request and read back in its callback.
     */
    private String name;/*姓名*/
    private String idCode;/*身份证号*/

}
