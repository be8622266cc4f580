/*
 * Lets a user add a company. Typing two or more characters of a name fetches matching names into
 * the name field's dropdown. Picking one, or typing an 18-character credit code, fetches that
 * company's details into the form. Save checks the name and code, asks for confirmation in a
 * shared dialog, then posts all fields; each request is signed, and the signature travels as the
 * userId parameter. Two flags, skipNameWatch and skipCreditWatch, let the code set field text
 * without that change starting another lookup. Leaving by back, by return or after a successful
 * save opens MainActivity when the registration flag is set.
 */
package com.example.yumingoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.AddCompanyBean;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCompanyActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;

    @BindView(R.id.et_name)
    AutoCompleteTextView etName;
    @BindView(R.id.et_credit)
    AutoCompleteTextView etCredit; //社会信用代码
    @BindView(R.id.et_address)
    EditTextWithDelete etAddress;
    @BindView(R.id.et_phone)
    EditTextWithDelete etPhone;
    @BindView(R.id.et_taxpayer)
    EditTextWithDelete etTaxpayer;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_bankcard)
    EditTextWithDelete etBankCard;
    @BindView(R.id.et_bankname)
    EditTextWithDelete etBankName;

    @BindView(R.id.et_cardno)
    TextView etCardNo;
    @BindView(R.id.layout_cardno)
    RelativeLayout layoutCardNo;
    @BindView(R.id.ic_annul)
    ImageView icAnnul;
    @BindView(R.id.ic_annul02)
    ImageView icAnnul02;
    /**
     * Signature of the most recent request; each of the three request methods overwrites it before
     * enqueuing, so it reflects only the last call made.
     */
    String lastSign;
    /**
     * Rebuilt together with entNames from each name-search response; only the first entry is
     * marked checked.
     */
    private List<DialogInfo> dialogItems;
    private List<String> entNames; //AutoCompleteTextView 下拉列表数据
    /**
     * Credit code captured when the field reached 18 characters; queryCompanyInfo writes it back
     * into the field when the server returns no code.
     */
    private String pendingCreditCode;
    /**
     * While true, the name watcher skips its next change instead of searching, then resets the
     * flag to false; queryCompanyInfo sets it whenever a company name comes back.
     */
    boolean skipNameWatch =false;
    /**
     * Works the other way round from skipNameWatch: while true, the credit watcher queries on an
     * 18-character code; when false, one change is passed over and the flag returns to true. It
     * starts true, so typing a code queries at once.
     */
    boolean skipCreditWatch =true;

     /**
      * queryCompanyInfo resets all three to empty on each successful lookup.
      */
     String pendingEntName = "";
     String pendingEntId = "";
     String pendingTaxNo ="";

    /**
     * One dialog serves both the save confirmation and the submit result, so each use sets title,
     * text, buttons and listeners again before show.
     */
    IosDialog confirmDialog;//友情提示

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcompany;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("添加企业");

        //输入企业名称AutoCompleteTextView 文本监听，变化时更新下拉列表
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set from code, as queryCompanyInfo does, would otherwise start a new
                // search; the flag swallows exactly that one change.
                if (!skipNameWatch) { //防止选中第一项后，第二次弹出列表
                    // Shorter input never searches: typing "A" sends nothing, "AB" sends one
                    // request, and every further character sends another.
                    if (s.length() >= 2) {
                        //搜索名称后，按变化刷新下拉列表
                        searchEntNames(s.toString(), 1);
                    }
                } else {
                    skipNameWatch = false;
                }
                // The clear icon follows emptiness on every change, including the changes skipped
                // above.
                if (s.length() == 0) {
                    icAnnul.setVisibility(View.GONE);
                } else {
                    icAnnul.setVisibility(View.VISIBLE);
                }
            }
        });
        //输入企业社会信用代码AutoCompleteTextView 文本监听，满18位时查询企业信息
        etCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 18 queries, so adding a 19th character or deleting back
                // to 17 sends nothing.
                if (skipCreditWatch) {
                    if (s.length() == 18) {
                        //按社会信用代码查询企业信息并填充
                        pendingCreditCode = s.toString();
                        queryCompanyInfo("", "", s.toString(), 4);
                    }
                }else{
                    // Consumes the one skipped change; the next edit is watched again.
                    skipCreditWatch = true;
                }
                if (s.length()==0){
                    icAnnul02.setVisibility(View.GONE);
                }else{
                    icAnnul02.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmDialog = new IosDialog(this, getLayoutInflater());


    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟，统计页面打开时间
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟，结束页面统计时间
        MobclickAgent.onPause(this);
    }

    @Override
    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        //设置toast显示位置,居中
        toast.setGravity(Gravity.CENTER, 0, 50);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // A custom layout is inflated so the message appears in toast_act's own TextView instead
        // of the default toast view.
        View view = inflater.inflate(R.layout.toast_act, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView textViewToast = (TextView) view.findViewById(R.id.text);
        textViewToast.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The name is required. The credit code is optional, but once given it must be at least 18
     * characters after trimming: an empty code passes, 17 characters fails with a toast, 18
     * passes, and nothing here rejects more than 18.
     */
    public boolean validateInput() {
        if (etName.getText().toString().trim().length()==0){
            showToast("请输入企业名称！");
            return false;
        }else if (etCredit.getText().toString().trim().length()<18 && etCredit.getText().toString().trim().length()>0){
            showToast("社会信用代码输入有误，为18位字符！");
            return false;
        }
        return true;
    }

    public static int mode = 0;

    @OnClick({R.id.tv_save, R.id.layout_return, R.id.ic_annul,R.id.ic_annul02})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Buttons and listeners are set again on every save click because the
                // submit-result path reuses this dialog with its own OK listener and a hidden
                // Cancel.
                if (validateInput()){
                    confirmDialog.setTitle("友情提示");
                    confirmDialog.setMessage("确定保存提交吗？");
                    confirmDialog.setCancelVisible(true);
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setOkText("提交");

                    confirmDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // submitCompany only enqueues the request, so the dialog closes before
                            // any reply arrives; the reply then reuses the same dialog.
                            submitCompany();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }

                break;

            case R.id.layout_return:
                // Result code 0 goes back to the caller on this exit, the same as on the back key
                // below.
                setResult(0);
                finish();
                // The flag is cleared before MainActivity starts, so the redirect happens once;
                // every exit path here reads and resets it the same way.
                if (RegisterActivity.registerFlag){
                    RegisterActivity.registerFlag = false;
                    startActivity(new Intent(AddCompanyActivity.this,MainActivity.class ));
                }
                break;
            case R.id.ic_annul:
                // Clearing the text fires the name watcher, which hides the clear icon because the
                // length becomes zero.
                etName.setText("");
                etName.setHint("请输入企业名称");
                break;
            case R.id.ic_annul02:
                etCredit.setText("");
                etCredit.setHint("请输入社会信用代码");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here with the same result and redirect as the return button; other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(0);
            finish();
            if (RegisterActivity.registerFlag){
                RegisterActivity.registerFlag = false;
                startActivity(new Intent(AddCompanyActivity.this,MainActivity.class ));
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void searchEntNames(String keyword, int forResult){
        final CommonParams params = new CommonParams("1.0.9",true);
        // The keyword is signed together with the stored address and province and the fuzzy-name
        // method; the signature then replaces userId in params and is sent with them.
        lastSign = ApiSignUtils.signCityProvinceRequest(CentreStore.getAddress(AddCompanyActivity.this),
                CentreStore.getProvince(AddCompanyActivity.this),"","",keyword,"com.shuige.business.Enterprise.getByFuzzyEntName",
                params.getSecret(),params.getTimestamp(),params.getVersion());
        params.setUserId(lastSign);
        Call<EntNameInfo> call = HttpUtil.getmInstance(mcontext).queryEntByFuzzyName(CentreStore.getAddress(AddCompanyActivity.this),
                CentreStore.getProvince(AddCompanyActivity.this),"com.shuige.business.Enterprise.getByFuzzyEntName",params.getVersion(),
                params.getTimestamp(),params.getSecret(),params.getOpenId(),params.getUserId(),keyword,"","");

        call.enqueue(new Callback<EntNameInfo>() {
            @Override
            public void onResponse(Call<EntNameInfo> call, Response<EntNameInfo> response) {
                // A null body is dropped with no message; only a body whose data is null reports
                // that no company matched.
                if (response.body() != null) {
                    if (response.body().getData() == null) {
                        showToast("没有相关企业");
                    } else {
                        dialogItems = new ArrayList<>();
                        entNames = new ArrayList<>();
                        // Each response builds fresh lists, replacing the earlier suggestions
                        // entirely. For three results, entNames gets the three names in order and
                        // dialogItems gets ids 0, 1 and 2, with only id 0 checked.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            EntNameInfo.DataBean bean = response.body().getData().get(i);
                            boolean isChecked = false;
                            if (i == 0) {
                                isChecked = true;
                            }

                            entNames.add(bean.getEntName());

                            dialogItems.add(new DialogInfo(i, bean.getEntName(), isChecked));

                        }

                        // Once new suggestions arrive, the next name change is searched again,
                        // while the next credit-code change is passed over once.
                        skipNameWatch = false;
                        skipCreditWatch =false;
                        //输入时弹出搜索下拉列表
                        ArrayAdapter adapter = new ArrayAdapter<String>(AddCompanyActivity.this, android.R.layout.simple_list_item_1, entNames);
                        // Picking a suggestion looks the company up by name with forResult 1,
                        // which fills the other fields but does not set the name text from the
                        // reply.
                        etName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {

                                    String picked = (String) parent.getItemAtPosition(position);
                                    if (picked != null)
                                        queryCompanyInfo(picked, "", "", 1);
                                }catch (Exception e){
                                    // Any exception while reading the clicked item only re-enables
                                    // the name search.
                                    skipNameWatch = false;
                                }
                            }
                        });
                        etName.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<EntNameInfo> call, Throwable t) {
                showToast(getString(R.string.toastmsg));

            }
        });

    }

    /**
     * Looks a company up by name, taxpayer number or credit code; the callers here pass one and
     * leave the others empty. forResult 4 marks a lookup from a typed credit code and lets the
     * server's name overwrite the name field, while 1 marks a picked suggestion. The user token is
     * both signed and sent.
     */
    public void queryCompanyInfo(String companyname,String taxpayerNum, String userEntCode,int forResult){

        final CommonParams params = new CommonParams();
        lastSign = ApiSignUtils.signCreditCodeEntRequest(
                userEntCode,taxpayerNum,companyname,"com.shuige.business.Enterprise.getByEntId",
                params.getSecret(),params.getTimestamp(),params.getVersion(),UserPrefs2.getInstance(this).getToken());
        Log.e("QueryCompanySign:",lastSign);

        params.setUserId(lastSign);
        Call<QueryCompanyBean> call = HttpUtil.getmInstance(mcontext).queryEntById("com.shuige.business.Enterprise.getByEntId",
                params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(),companyname,
                taxpayerNum,userEntCode,UserPrefs2.getInstance(this).getToken());

        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                if (response.body() != null) {
                    // The form changes only on code "0" with non-null data; any other reply is
                    // ignored without a message.
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {

                            QueryCompanyBean bean = response.body();
                            pendingEntName = "";
                            pendingEntId = "";
                            pendingTaxNo = "";
                            // Closes the shared dialog before the fields are refilled.
                            confirmDialog.dismiss();
                            etTaxpayer.setText(bean.getData().getTaxpayerNum());
                            // If the server returns no credit code, the code the user typed is put
                            // back, unless that code already found a company. Either way the
                            // credit watcher is suppressed for that one
                            // change.
                            if (bean.getData().getCreditCode()!=null && !"".equals(bean.getData().getCreditCode())){
                                skipCreditWatch = false;
                                etCredit.setText(bean.getData().getCreditCode());
                            }else{
                                skipCreditWatch = false;
                                etCredit.setText(pendingCreditCode);
                            }
                            // After a credit-code lookup the stored code is cleared, so a later
                            // lookup that returns no code writes back an empty value instead.
                            if (forResult == 4) {
                                pendingCreditCode = "";
                            }
                            if (bean.getData().getEntName() != null && !"".equals(bean.getData().getEntName())) {
                                // The flag is set whenever a name comes back, but only forResult 4
                                // changes the text. With forResult 1 it stays set, so the user's
                                // next name edit is not searched.
                                skipNameWatch = true;//防止文本自动改变后进入再次提交搜索
                                if (forResult == 4) {
                                    etName.setText(bean.getData().getEntName());

                                }
                            }
                            // These fields take whatever the server returns, replacing anything
                            // typed before.
                            etAddress.setText(bean.getData().getRegisteredAddress());
                            etPhone.setText(bean.getData().getPhone());
                            etBankCard.setText(bean.getData().getBankCard());
                            etBankName.setText(bean.getData().getBankName());
                            etCardNo.setText(bean.getData().getCardNo());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    /**
     * Reads the trimmed form fields once, then uses the same values for both the signature and the
     * request; etCardNo is not among them.
     */
    public void submitCompany(){

        String entName = etName.getText().toString().trim();
        String tax = etTaxpayer.getText().toString().trim();
        String credit = etCredit.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String cardNo = etBankCard.getText().toString().trim();
        String bankname = etBankName.getText().toString().trim();

        // The default constructor supplies version and timestamp, and the same timestamp is both
        // signed and sent.
        final CommonParams params = new CommonParams();
        lastSign = ApiSignUtils.signBankCardRequest(cardNo,bankname,credit,entName,"com.shuige.business.Enterprise.add",
                params.getSecret(),phone,address,tax,params.getTimestamp(),UserPrefs2.getInstance(this).getToken(),params.getVersion());
        Log.e("AddCompanySign:",lastSign);
        params.setUserId(lastSign);

        Call<AddCompanyBean> call = HttpUtil.getmInstance(mcontext).addEnterprise("com.shuige.business.Enterprise.add",
                params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(),
                UserPrefs2.getInstance(AddCompanyActivity.this).getToken(),entName,tax,credit,address,phone,cardNo,bankname);

        call.enqueue(new Callback<AddCompanyBean>() {
            @Override
            public void onResponse(Call<AddCompanyBean> call, Response<AddCompanyBean> response) {
                // A null body shows a generic data error. A non-zero code shows the failure dialog
                // and keeps the form as it is, so the user can edit and save again.
                if (response.body() == null) {
                    showToast("数据异常");
                } else {
                    if ("0".equals(response.body().getCode())) { //提交成功
                        confirmDialog.setTitle("友情提示");
                        confirmDialog.setMessage("提交成功");
                        confirmDialog.setOkText("确定");
                        confirmDialog.setCancelVisible(false);
                        // The screen closes only on OK: the home page is flagged for refresh, the
                        // activity finishes, and a pending registration redirect opens
                        // MainActivity.
                        confirmDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                HomePageFrg.pendingRefresh = true;
                                finish();
                                if (RegisterActivity.registerFlag){
                                    RegisterActivity.registerFlag = false;
                                    startActivity(new Intent(AddCompanyActivity.this,MainActivity.class ));
                                }
                            }
                        });
                        confirmDialog.show();

                    } else {//提交失败
                        confirmDialog.setTitle("提交失败");
                        confirmDialog.setMessage("企业信息提交失败，请确认");
                        // Cancel is hidden, so OK is the only button left to close the message.
                        confirmDialog.setCancelVisible(false);

                        confirmDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();

                            }
                        });
                        confirmDialog.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<AddCompanyBean> call, Throwable t) {
                // A network failure shows the shared error string from resources; the form stays
                // as it was.
                showToast(getString(R.string.toastmsg));
            }
        });
    }

}
