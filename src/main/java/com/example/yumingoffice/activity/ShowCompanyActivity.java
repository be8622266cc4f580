/*
 * Shows the stored company record in read-only text rows, lets the user replace single fields
 * through a separate edit screen, and then submits the whole set to the server. init stores
 * BaseApplication.queryCompany through EntBeanStore, and fillData reads it back, masking the legal
 * person's name before display. Tapping an editable row starts ChangeActivity with a request code
 * from 1 to 7. onActivityResult writes the returned text into the matching view and into the
 * loaded bean, and raises the edited flag. The save button's confirmation dialog calls submitEdit
 * only while edited is true, and a successful reply clears the flag and hides the button.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.AddCompanyBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EntBeanStore;
import com.example.yumingoffice.uitl.LoadingDialog;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowCompanyActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.layout_legal_person)
    RelativeLayout layoutLegalPerson;
    @BindView(R.id.layout_entname)
    RelativeLayout layoutEntname;
    @BindView(R.id.layout_taxpayernum)
    RelativeLayout layoutTaxpayernum;
    @BindView(R.id.layout_creditcode)
    RelativeLayout layoutCreditcode;
    @BindView(R.id.layout_regaddress)
    RelativeLayout layoutRegaddress;
    @BindView(R.id.layout_telephone)
    RelativeLayout layoutTelephone;
    @BindView(R.id.tv_entname)
    TextView tvEntName;
    @BindView(R.id.tv_taxpayer)
    TextView tvTaxpayer;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_regaddress)
    TextView tvRegaddress;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_bankcard)
    TextView tvBankCard;
    @BindView(R.id.layout_bankcard)
    RelativeLayout layoutBankcard;
    @BindView(R.id.tv_bankname)
    TextView tvBankName;
    @BindView(R.id.layout_bankname)
    RelativeLayout layoutBankname;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cardno)
    TextView tvCardNo;
    @BindView(R.id.layout_cardno)
    RelativeLayout layoutCardno;

    /**
     * Holds the last request signature built by submitEdit. The same value is also placed in the
     * userId slot of the request parameters.
     */
    String sign;
    /**
     * onFailure dismisses this only when it has been set.
     */
    LoadingDialog progressHelper;

    Dialog loadingDialog;

    /**
     * Reused by every editable-row click. Each click overwrites it with a fresh Intent before
     * starting ChangeActivity.
     */
    private Intent intent;
    /**
     * After fillData, legalPerson holds the masked display form. The other fields hold the latest
     * text that onActivityResult received for each row.
     */
    private String legalPerson;
    private String entName;
    private String taxpayerNum;
    private String creditCode;
    private String regAddress;
    private String phone;
    private String bankCard;
    private String bankName;

    /**
     * Scratch buffers for the name mask. They are reset to "" after each use because maskStars is
     * built by appending, so a later fillData call would otherwise carry extra stars over.
     */
    private String maskFirst = "";
    private String maskLast = "";
    private String maskStars = "";

    /**
     * Raised when an edit screen returns a non-empty value and cleared once the server accepts the
     * save. The save dialog submits only while it is true.
     */
    boolean edited = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_showcompany;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        // Must run before fillData, which reads the record back through EntBeanStore rather than
        // from BaseApplication directly.
        EntBeanStore.saveEntBean(this, BaseApplication.queryCompany);
        fillData();
    }

    /**
     * Fills every row from the stored record; the legal person is the only value it masks. It
     * calls loadEntBean again for each row instead of holding one reference.
     */
    public void fillData() {
        legalPerson = EntBeanStore.loadEntBean(getApplication()).getData().getLegalPerson();
        if (legalPerson != null) {
            // Masking applies only when isMatched reports a match. A one-character name falls
            // through both branches and is shown as it is.
            if (isMatched(legalPerson)) {
                // keep the first and last character, replace the rest with '*'
                if (legalPerson.length() == 2) {
                    // Example: "AB" keeps "A" and becomes "A*"; the two-character case needs no
                    // middle stars.
                    maskFirst = legalPerson.substring(0, 1);
                    legalPerson = maskFirst + "*";
                    maskFirst = "";
                } else if (legalPerson.length() > 2) {
                    // Example: "ABCDE" gives maskFirst "A" and maskLast "E". The loop runs 5 - 2 =
                    // 3 times, so the result is "A***E".
                    maskFirst = legalPerson.substring(0, 1);
                    maskLast = legalPerson.substring(legalPerson.length() - 1, legalPerson.length());
                    for (int i = 0; i < legalPerson.length() - 2; i++) {
                        maskStars = maskStars + "*";
                    }
                    legalPerson = maskFirst + maskStars + maskLast;
                    maskFirst = "";
                    maskLast = "";
                    maskStars = "";
                }
            }

        }
        // A null legal person is passed to setText unchanged.
        tvLegalPerson.setText(legalPerson);
        tvEntName.setText(EntBeanStore.loadEntBean(getApplication()).getData().getEntName());
        tvCredit.setText(EntBeanStore.loadEntBean(getApplication()).getData().getCreditCode());
        tvTaxpayer.setText(EntBeanStore.loadEntBean(getApplication()).getData().getTaxpayerNum());
        tvRegaddress.setText(EntBeanStore.loadEntBean(getApplication()).getData().getRegisteredAddress());
        tvTelephone.setText(EntBeanStore.loadEntBean(getApplication()).getData().getPhone());
        tvBankCard.setText(EntBeanStore.loadEntBean(getApplication()).getData().getBankCard());
        tvBankName.setText(EntBeanStore.loadEntBean(getApplication()).getData().getBankName());
        tvCardNo.setText(EntBeanStore.loadEntBean(getApplication()).getData().getCardNo());

    }

    /**
     * Compiles the pattern on every call and reports whether find locates a match anywhere in str,
     * not whether the whole string matches. fillData calls it only with a non-null name.
     */
    public static boolean isMatched(String str){
        String regex  = "";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        //查找字符串中是否有匹配正则表达式的字符/字符串
        boolean rs = matcher.find();
        return rs;
    }

    /**
     * Sends the current text of the editable rows, which already reflect any returned edits. The
     * legal person and card number rows are not part of the request.
     */
    public void submitEdit() {
        String entName = tvEntName.getText().toString().trim();
        String taxpayerNum = tvTaxpayer.getText().toString().trim();
        String creditCode = tvCredit.getText().toString().trim();
        String regAddress = tvRegaddress.getText().toString().trim();
        String phone = tvTelephone.getText().toString().trim();
        String bankCard = tvBankCard.getText().toString().trim();
        String bankName = tvBankName.getText().toString().trim();


        // The enterprise id comes from the stored record and tells the server which enterprise to
        // edit.
        long id = EntBeanStore.loadEntBean(getApplication()).getData().getEntId();

        CommonParams commonParams = new CommonParams();
        // The signature covers the same fields, method name, secret, timestamp, token and version
        // that the call below sends. Both read these values from the same CommonParams instance.
        sign = ApiSignUtils.signBankCardEntRequest(bankCard, bankName, creditCode, id, entName,
                "com.shuige.business.Enterprise.edit", commonParams.getSecret(),phone, regAddress,
                taxpayerNum, commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(),
                commonParams.getVersion());
        Log.e("EditCompanySign:", sign);

        // The signature travels in the userId slot and is read back by getUserId in the call
        // below.
        commonParams.setUserId(sign);
        Call<AddCompanyBean> call = HttpUtil.getmInstance(mcontext).editEnterprise("com.shuige.business.Enterprise.edit",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(),
                commonParams.getUserId(),UserPrefs2.getInstance(this).getToken(),
                entName, taxpayerNum, creditCode, regAddress, phone, bankCard, bankName,id);
        // Runs asynchronously; the result arrives in onResponse, or in onFailure on a transport or
        // conversion error.
        call.enqueue(new Callback<AddCompanyBean>() {
            @Override
            public void onResponse(Call<AddCompanyBean> call, Response<AddCompanyBean> response) {
                // A missing body shows a toast and stops before any dereference of the body.
                if (response.body() == null) {
                    showToast("");
                    return;
                }

                // Only code "0" counts as success. Any other code shows the error dialog and
                // leaves edited and the save button untouched, so the user can save again.
                if ("0".equals(response.body().getCode())) {
                    IosDialog successDialog = new IosDialog(mcontext, getLayoutInflater());
                    successDialog.setCancelVisible(false);
                    successDialog.setTitle("");
                    successDialog.setMessage("");
                    successDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            successDialog.dismiss();
                        }
                    });
                    successDialog.show();
                    // Hiding the button and clearing the flag stops a second save from
                    // resubmitting unchanged data.
                    tvSave.setVisibility(View.GONE);
                    edited = false;
                } else {
                    IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                    dialog.setCancelVisible(false);
                    dialog.setTitle("");
                    dialog.setMessage("");
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                // When the server sends a message, it is shown in both the success and the error
                // case.
                if (response.body().getMsg() != null) {
                    Toast.makeText(ShowCompanyActivity.this, response.body().getMsg(),
                            Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AddCompanyBean> call, Throwable t) {
                // A transport failure dismisses the progress dialog if one exists and shows the
                // generic error string.
                if (progressHelper != null) {
                    progressHelper.dismiss();
                }
                showToast(getString(R.string.toastmsg));
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Handles all eleven tappable views by id. Each editable row's request code must match its
     * case in onActivityResult.
     */
    @OnClick({R.id.layout_bankcard,R.id.tv_save, R.id.layout_bankname, R.id.layout_cardno, R.id.layout_creditcode, R.id.layout_entname, R.id.layout_legal_person, R.id.layout_regaddress, R.id.layout_return, R.id.layout_taxpayernum, R.id.layout_telephone})
    public void onclick(View view) {
        switch (view.getId()) {


            // The legal person and card number rows cannot be edited; they only show a toast.
            case R.id.layout_legal_person:
                showToast("该选项不能进行修改");
                break;
            case R.id.layout_cardno:
                showToast("该选项不能进行修改");
                break;
            case R.id.layout_entname:
                // Passes the row's title and current text to the edit screen. Request code 1
                // returns to case 1 in onActivityResult, and the following rows use codes 2 to 7
                // the same way.
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("content", tvEntName.getText().toString().trim());
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_taxpayernum:
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "纳税人识别号");
                intent.putExtra("content", tvTaxpayer.getText().toString().trim());
                startActivityForResult(intent, 2);
                break;
            case R.id.layout_creditcode:
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "社会信用代码");
                // Sends the raw CharSequence here rather than a trimmed String, as the address row
                // does too.
                intent.putExtra("content", tvCredit.getText());
                startActivityForResult(intent, 3);
                break;
            case R.id.layout_regaddress:
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("content", tvRegaddress.getText());
                startActivityForResult(intent, 4);
                break;
            case R.id.layout_telephone:
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("content", tvTelephone.getText().toString().trim());
                startActivityForResult(intent, 5);
                break;
            case R.id.layout_bankcard:
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("content", tvBankCard.getText().toString().trim());
                startActivityForResult(intent, 6);
                break;
            case R.id.layout_bankname:
                intent = new Intent(ShowCompanyActivity.this, ChangeActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("content", tvBankName.getText().toString().trim());
                startActivityForResult(intent, 7);
                break;
            // Asks for confirmation first. OK submits only when something was edited; otherwise
            // both buttons just close the dialog.
            case R.id.tv_save:
                final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                dialog.setCancelVisible(true);
                dialog.setTitle("");
                dialog.setMessage("");
                dialog.setOkText("");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (edited) {
                            submitEdit();
                        }
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.layout_return:
                // Result code 0 is RESULT_CANCELED, the same result the back key sets.
                setResult(0);
                finish();
                break;
        }
    }

    /**
     * Handles only RESULT_OK and reads the edited text from the "result" extra. An empty result
     * still clears the row's text, but it neither updates the bean nor raises edited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //公司名称
                case 1:
                    // Each case follows the same steps: show the returned text, then, if it is
                    // non-empty, write it into the loaded bean and mark the screen edited.
                    entName = data.getExtras().getString("result");
                    tvEntName.setText(entName);
                    if (!TextUtils.isEmpty(entName)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setEntName(entName);
                        edited = true;
                    }
                    break;
                //纳税人识别号
                case 2:
                    taxpayerNum = data.getExtras().getString("result");
                    tvTaxpayer.setText(taxpayerNum);
                    if (!TextUtils.isEmpty(taxpayerNum)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setTaxpayerNum(taxpayerNum);
                        edited = true;
                    }
                    break;
                //社会信用代码
                case 3:
                    creditCode = data.getExtras().getString("result");
                    tvCredit.setText(creditCode);
                    if (!TextUtils.isEmpty(creditCode)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setCreditCode(creditCode);
                        edited = true;
                    }
                    break;
                //注册地址
                case 4:
                    regAddress = data.getExtras().getString("result");
                    tvRegaddress.setText(regAddress);
                    if (!TextUtils.isEmpty(regAddress)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setRegisteredAddress(regAddress);
                        edited = true;
                    }
                    break;
                //电话
                case 5:
                    phone = data.getExtras().getString("result");
                    tvTelephone.setText(phone);
                    if (!TextUtils.isEmpty(phone)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setPhone(phone);
                        edited = true;
                    }
                    break;
                //银行卡号
                case 6:
                    bankCard = data.getExtras().getString("result");
                    tvBankCard.setText(bankCard);
                    if (!TextUtils.isEmpty(bankCard)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setBankCard(bankCard);
                        edited = true;
                    }
                    break;
                //银行名称
                case 7:
                    bankName = data.getExtras().getString("result");
                    tvBankName.setText(bankName);
                    if (!TextUtils.isEmpty(bankName)) {
                        EntBeanStore.loadEntBean(getApplication()).getData().setBankName(bankName);
                        edited = true;
                    }
                    break;
            }
        }

        // The base class runs for every result, including cancelled ones and ones this screen
        // ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key is consumed here: it sets result 0, finishes and returns true. Every other key
     * goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(0);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
