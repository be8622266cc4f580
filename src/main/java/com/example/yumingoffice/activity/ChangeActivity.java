/*
 * Lets the user edit one personal or enterprise profile field, chosen by the "title" extra, with
 * the "content" extra as the starting text. init sets a length limit for that field, fills the
 * editor, and copies the stored user and enterprise values into fields, so each request can resend
 * every value with only the edited one changed. Save goes through saveInfo, which writes the new
 * text into the cached bean and calls updateUser or updateCompany. On response code "0" the bean
 * is saved and the trimmed text goes back to the caller as the "result" extra with RESULT_OK; the
 * back area finishes with result code 1 instead.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.AddCompanyBean;
import com.example.yumingoffice.baen.ModifyUserBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.EntBeanStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.LoadingDialog;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Listens to its own editor only to show or hide the clear button; limitBankAccount may add a
 * second watcher on the same editor.
 */
public class ChangeActivity extends BaseActivity implements TextWatcher {
 @BindView(R.id.ic_cancel)
    ImageView icCancel;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_save)
    TextView icSave;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ic_annul)
    ImageView icAnnul;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    /**
     * Filled from the intent extras in init; stays null when the intent has no extras.
     */
    private String content;
    /**
     * Chooses both the input limit in init and the save branch in saveInfo, where it is compared
     * with equals, so saveInfo needs it non-null.
     */
    private String title;
    /**
     * Current values of every user and enterprise field, copied from the stores in init with null
     * turned into an empty string. The request methods sign and send all of them, so saveInfo
     * updates only the edited one before calling a request method.
     */
    String userName,entName,taxpayerNum,creditCode;
    String registeredAddress,phone,bankCard,bankName;
    String  idCard,tel,sex;
    /**
     * Trimmed editor text, captured after a successful request and returned to the caller as the
     * "result" extra.
     */
    String result;
    /**
     * Replaced in saveInfo by the stored user bean when one exists; updateUser persists it only
     * after a successful response.
     */
    QueryUserBean bean;
    /**
     * Replaced in saveInfo by the stored enterprise bean when one exists; updateCompany persists
     * it only after a successful response.
     */
    QueryCompanyBean cbean;
    LoadingDialog loading;
    /**
     * Signature of the latest request, rebuilt on each call to a request method.
     */
    String sign;
    Dialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setinfo;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
            /*获取传递过来的值*/
            Bundle bundle=this.getIntent().getExtras();
            // Without extras, title stays null and the hint below becomes the text "null", because
            // string concatenation turns null into that word.
            if(bundle!=null){
                title=bundle.getString("title");
                content=bundle.getString("content");
            }
            /*显示头标题*/
            if(!TextUtils.isEmpty(title)){
                tvHeadmiddle.setText(title);
                if(title.equals("")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                }else if(title.equals("")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                }else if (title.equals("")){
                    // Limits the keys the editor accepts to the digits and an uppercase X, as well
                    // as capping the length.
                    etContent.setKeyListener(DigitsKeyListener.getInstance("0123456789X"));
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                }else if (title.equals("")){
                    // The cap of 21 is one above the limit that limitBankAccount enforces, so a
                    // 21st character can still be typed and it opens the warning dialog.
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});
                    limitBankAccount();
                }else if (title.equals("")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                }else if (title.equals("纳税人识别号")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                }else if (title.equals("社会信用代码")){
                    etContent.setKeyListener(DigitsKeyListener.getInstance(""));
                    // A credit code is capped at 18 characters.
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                }else if (title.equals("")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                }else if (title.equals("")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
                }else if (title.equals("")){
                    etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                }
            }
            /*显示内容*/
            if (!TextUtils.isEmpty(content)){
                // Puts the cursor after the prefilled text so typing appends to it.
                etContent.setText(content);
                etContent.setSelection(content.length());
                icAnnul.setVisibility(View.VISIBLE);
            }else {
                etContent.setHint(""+title);
                icAnnul.setVisibility(View.GONE);
            }
            // Added after the prefill, so the setText above does not reach onTextChanged. The
            // bank-account watcher is added earlier, so a prefilled value longer than 20
            // characters opens its dialog at once.
            etContent.addTextChangedListener(this);
            // Looks up the stored user again for each step. If no user or no user data is stored,
            // these fields stay null rather than empty.
            if(UserInfoStore.getUser(getApplication())!=null)
            {
                if(UserInfoStore.getUser(getApplication()).getData()!=null){
                    if(UserInfoStore.getUser(getApplication()).getData().getUserName()==null)
                    {
                        userName="";
                    }else {
                        userName=UserInfoStore.getUser(getApplication()).getData().getUserName();
                    }

                    if(UserInfoStore.getUser(getApplication()).getData().getIdCard()==null)
                    {
                        idCard="";
                    }else {
                        idCard=UserInfoStore.getUser(getApplication()).getData().getIdCard();
                    }
                    if(UserInfoStore.getUser(getApplication()).getData().getTel()==null)
                    {
                        tel="";
                    }else {
                        tel=UserInfoStore.getUser(getApplication()).getData().getTel();
                    }

                    if(UserInfoStore.getUser(getApplication()).getData().getSex()==null)
                    {
                        sex="";
                    }else {
                        sex=UserInfoStore.getUser(getApplication()).getData().getSex();
                    }

                }
            }
        // Same copy for the enterprise record: each null getter becomes an empty string, and a
        // missing record or record data leaves the fields null.
        if(EntBeanStore.loadEntBean(getApplication())!=null)
        {
            if(EntBeanStore.loadEntBean(getApplication()).getData()!=null){
                if(EntBeanStore.loadEntBean(getApplication()).getData().getEntName()==null)
                {
                    entName="";
                }else {
                    entName=EntBeanStore.loadEntBean(getApplication()).getData().getEntName();
                }
                if(EntBeanStore.loadEntBean(getApplication()).getData().getCreditCode()==null)
                {
                    creditCode="";
                }else {
                    creditCode=EntBeanStore.loadEntBean(getApplication()).getData().getCreditCode();
                }
                if(EntBeanStore.loadEntBean(getApplication()).getData().getTaxpayerNum()==null)
                {
                    taxpayerNum="";

                }else {
                    taxpayerNum=EntBeanStore.loadEntBean(getApplication()).getData().getTaxpayerNum();
                }
                if(EntBeanStore.loadEntBean(getApplication()).getData().getRegisteredAddress()==null)
                {
                    registeredAddress="";
                }else {
                    registeredAddress=EntBeanStore.loadEntBean(getApplication()).getData().getRegisteredAddress();
                }
                if(EntBeanStore.loadEntBean(getApplication()).getData().getPhone()==null)
                {
                    phone="";
                }else {
                    phone=EntBeanStore.loadEntBean(getApplication()).getData().getPhone();
                }
                if(EntBeanStore.loadEntBean(getApplication()).getData().getBankCard()==null)
                {
                    bankCard="";
                }else {
                    bankCard=EntBeanStore.loadEntBean(getApplication()).getData().getBankCard();
                }
                if(EntBeanStore.loadEntBean(getApplication()).getData().getBankName()==null)
                {
                    bankName="";
                }else {
                    bankName=EntBeanStore.loadEntBean(getApplication()).getData().getBankName();
                }

            }
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    /**
     * Shows the clear button only while the editor has text, and rewrites the save button's label
     * on every change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*当文本框有内容时，显示删除按钮*/
        if(s.length()==0){
            icAnnul.setVisibility(View.GONE);
        }else {
            icAnnul.setVisibility(View.VISIBLE);
        }
        icSave.setText("");
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * Adds a watcher that warns once the text passes 20 characters. Example: typing a 21st
     * character opens the dialog; OK keeps the first 20 and puts the cursor at the end. That
     * setText calls the watcher again, but 20 is not over the limit, so no second dialog opens.
     */
    private void limitBankAccount(){
        /*设置监听文本变化*/
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                /*开户行账户限制输入20位*/
                if(editable.length()>0&&editable.length()>20){
                    final IosDialog iosDialog = new IosDialog(mcontext, getLayoutInflater());
                    iosDialog.setCancelVisible(false);
                    iosDialog.setTitle("");
                    iosDialog.setMessage("开户行账户不可超过20位");
                    iosDialog.setOkListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            iosDialog.dismiss();
                            // Reads the text when OK is clicked, not when the dialog opened.
                            String value = etContent.getText().toString().substring(0, 20);
                            etContent.setText(value);
                            etContent.setSelection(value.length());
                        }
                    });
                    iosDialog.show();
                }
            }
        });
    }
    /*吐司显示*/
    @Override
    public void showToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        /*友盟统计，开始页面*/
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        /*友盟统计，结束页面*/
        MobclickAgent.onPause(this);

    }
    /*保存修改的信息*/
    public void saveInfo(){
        bean = new QueryUserBean();
        if (UserInfoStore.getUser(getApplicationContext()) != null) {
            bean = UserInfoStore.getUser(getApplicationContext());

        }
        cbean = new QueryCompanyBean();
        if (EntBeanStore.loadEntBean(getApplicationContext()) != null) {
            cbean = EntBeanStore.loadEntBean(getApplicationContext());

        }
        /**
         * 编辑企业信息
         * */
        QueryCompanyBean.DataBean data = cbean.getData();

        if (title.equals("")) {
            userName = etContent.getText().toString().trim();
            bean.getData().setUserName(userName);
            // The version string only picks which request updateUser builds; "1.0.0" selects the
            // request without an address.
            updateUser("1.0.0");
        } else if (title.equals("")) {
            idCard = etContent.getText().toString().trim();
            bean.getData().setIdCard(idCard);
            updateUser("1.0.0");

        } else if (title.equals("")) {
            tel = etContent.getText().toString().trim();
            bean.getData().setTel(tel);
            updateUser("1.0.0");
        } else if (title.equals("")) {
            entName = etContent.getText().toString().trim();
            if (data != null)
                data.setEntName(entName);
            updateCompany();
        }
        else if (title.equals("纳税人识别号")) {
            taxpayerNum = etContent.getText().toString().trim();
            if (data != null){
                data.setTaxpayerNum(taxpayerNum);
            }
            updateCompany();
        } else if (title.equals("社会信用代码")) {
            creditCode = etContent.getText().toString().trim();
            if (data != null)
                data.setCreditCode(creditCode);
            updateCompany();

        } else if (title.equals("")) {
            registeredAddress = etContent.getText().toString().trim();
            bean.getData().setAddr(registeredAddress);
            // "1.0.1" makes updateUser send the address as well, signed with registeredAddress.
            updateUser("1.0.1");
        } else if (title.equals("")) {
            phone = etContent.getText().toString().trim();
            if (data != null)
                data.setPhone(phone);
            updateCompany();
        } else if (title.equals("")) {
            bankName = etContent.getText().toString().trim();
            if (data != null)
                data.setBankName(bankName);
            updateCompany();

        } else if (title.equals("")) {
            bankCard = etContent.getText().toString().trim();
            if (data != null)
                data.setBankCard(bankCard);
            updateCompany();
        }



    }
    /**
     * One handler for the three bound views, chosen by view id.
     */
    @OnClick({R.id.ic_annul, R.id.ic_save, R.id.layout_return})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ic_save:{
                /*文本框内容不为空，保存*/
                String content = etContent.getText().toString().trim();
                // Only text that is not blank after trimming is saved; for example, "   " trims to
                // length 0 and shows a toast instead.
                if (content.length()>0){
                    saveInfo();
                }else {
                    showToast("");
                }
                break;
            }
            case R.id.ic_annul:{
                /*清除文本框内容*/
                etContent.setText("");
                etContent.setHint(""+title);
                break;
            }
            case R.id.layout_return:{
                /*返回到个人信息或企业信息页*/
                setResult(1);
                finish();
                break;
            }
        }
    }
    /**
     * 编辑企业信息
     * */
    public void updateCompany() {
        final long entId = EntBeanStore.loadEntBean(getApplication()).getData().getEntId();
        CommonParams commonParams = new CommonParams();

        sign = ApiSignUtils.signBankCardEntRequest(bankCard,bankName,creditCode, entId, entName, "com.shuige.business.Enterprise.edit", commonParams.getSecret(), phone, registeredAddress, taxpayerNum, commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(),
                commonParams.getVersion());


        Log.e("EditCompanySign:", sign);
        // The signature is handed to commonParams here, and the request then reads it back with
        // getUserId.
        commonParams.setUserId(sign);

        HttpUtil.getmInstance(mcontext).editEnterprise("com.shuige.business.Enterprise.edit", commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), UserPrefs2.getInstance(this).getToken(), entName, taxpayerNum, creditCode, registeredAddress, phone, bankCard, bankName, entId).enqueue(new retrofit2.Callback<AddCompanyBean>() {
            @Override
            public void onResponse(Call<AddCompanyBean> call, Response<AddCompanyBean> response) {
                AddCompanyBean resBean = response.body();
                if (resBean == null){
                    showToast("");
                }else {
                    // Only code "0" counts as success; any other code shows a dialog and keeps the
                    // screen open so the user can try again.
                    if("0".equals(response.body().getCode())){
                        if (("").equals(title)){
                            StartEntListAct.needRefresh = true;
                        }
                        // Saves cbean, which saveInfo already changed when its data was not null,
                        // so the stored record gets the new value only after the server accepts
                        // it.
                        EntBeanStore.saveEntBean(getApplicationContext(), cbean);

                        result = etContent.getText().toString().trim();
                        Intent intent = getIntent();
                        intent.putExtra("result",result);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        final IosDialog iosDialog = new IosDialog(ChangeActivity.this.mcontext, ChangeActivity.this.getLayoutInflater());
                        iosDialog.setCancelVisible(false);
                        iosDialog.setTitle("");
                        iosDialog.setMessage("");
                        iosDialog.setOkListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                iosDialog.dismiss();
                            }
                        });
                        iosDialog.show();
                    }
                }

            }


            @Override
            public void onFailure(Call<AddCompanyBean> call, Throwable t) {
                // loading is dismissed only when it has been set.
                if (loading != null) {
                    loading.dismiss();
                }
                showToast(getString(R.string.toastmsg));

            }
        });
    }
    /**
     * 编辑个人信息
     * */
    public void updateUser(String version){
        String loginName = UserInfoStore.getUser(getApplication()).getData().getLoginName();
        Call<ModifyUserBean> call = null;

        // This params instance gives the same secret, timestamp and version to the signature and
        // to the request built from it.
        CommonParams params = new CommonParams("1.0.9",true);
        if(version.equals("1.0.1")){
            sign = ApiSignUtils.signUserInfoRequest(registeredAddress, idCard, loginName, "com.shuige.user.modify", params.getSecret(), sex, tel, params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), userName, params.getVersion());
            params.setUserId(sign);

            call = HttpUtil.getmInstance(mcontext).modifyUserWithAddress(registeredAddress, "com.shuige.user.modify", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), UserPrefs2.getInstance(this).getToken(), loginName, userName, sex, idCard, tel);

        }else if(version.equals("1.0.0")){

            sign = ApiSignUtils.signUserTelRequest(idCard, loginName, "com.shuige.user.modify", params.getSecret(), sex, tel, params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), userName, params.getVersion());
            params.setUserId(sign);

            call = HttpUtil.getmInstance(mcontext).modifyUser("com.shuige.user.modify", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), UserPrefs2.getInstance(this).getToken(), loginName, userName, sex, idCard, tel);

        }
        call.enqueue(new retrofit2.Callback<ModifyUserBean>() {
            @Override
            public void onResponse(Call<ModifyUserBean> call, Response<ModifyUserBean> response) {
                ModifyUserBean resBean = response.body();
                if (resBean == null){
                    showToast("");
                }else {
                    if("0".equals(response.body().getCode())){

                        // The login flag is set from the userName field, which holds the new name
                        // only when that field was the one edited.
                        BaseApplication.setLoginFlag(userName);
                        // Saves the bean that saveInfo changed, so the stored user gets the new
                        // value only after the server accepts it.
                        UserInfoStore.saveUser(getApplicationContext(), bean);
                        result = etContent.getText().toString().trim();
                        Intent intent = getIntent();
                        intent.putExtra("result",result);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        final IosDialog iosDialog = new IosDialog(ChangeActivity.this.mcontext, ChangeActivity.this.getLayoutInflater());
                        iosDialog.setCancelVisible(false);
                        iosDialog.setTitle("");
                        iosDialog.setMessage("");
                        iosDialog.setOkListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                iosDialog.dismiss();
                            }
                        });
                        iosDialog.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ModifyUserBean> call, Throwable t) {
                // dialog is dismissed only when it has been set.
                if (dialog != null) {
                    dialog.dismiss();
                }
                showToast(getString(R.string.toastmsg));


            }
        });
    }



}
