/*
 * Lets the user pick one of three options on check boxes and submits that choice to a user-modify
 * endpoint. init loads the stored user's name, ID card number, phone and sex, sets the title from
 * the launching intent's extras, and installs listeners that keep at most one box checked. Save
 * maps the checked box to a code and calls submitModify, which signs and sends the request
 * asynchronously. On success the screen closes with RESULT_OK; otherwise it shows a toast or a
 * dialog and stays open. Back closes with result code 1 without sending anything.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.ModifyUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeSexAct extends BaseActivity {
    @BindView(R.id.rb_female)
    CheckBox rbFemale;
    @BindView(R.id.rb_other)
    CheckBox rbOther;
    @BindView(R.id.rb_male)
    CheckBox rbMale;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    private String title;
    /**
     * Sex code sent to the server. It starts as the stored value, and save overwrites it with 1, 2
     * or 9 before each submission.
     */
    String sex;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_changesex;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Each field falls back to an empty string when the stored value is null, so the signature
        // and the request receive no null values; if no user is stored, the fields stay null.
        if (UserInfoStore.getUser(getApplication()) != null) {
            if (UserInfoStore.getUser(getApplication()).getData().getUserName() == null){
                userName = "";
            }else {
                userName = UserInfoStore.getUser(getApplication()).getData().getUserName();
            }
            if (UserInfoStore.getUser(getApplication()).getData().getIdCard() == null){
                idCard = "";
            }else {
                idCard = UserInfoStore.getUser(getApplication()).getData().getIdCard();
            }
            if (UserInfoStore.getUser(getApplication()).getData().getTel() == null){
                tel = "";
            }else {
                tel = UserInfoStore.getUser(getApplication()).getData().getTel();
            }
            if (UserInfoStore.getUser(getApplication()).getData().getSex() == null){
                sex = "";
            }else {
                sex = UserInfoStore.getUser(getApplication()).getData().getSex();
            }

        }

        // Extras are optional. Without them the title stays null, so setText below shows nothing,
        // and no box is pre-checked.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            sex = bundle.getString("");
            if (sex.equals("")) {
                rbMale.setChecked(true);
            } else if (sex.equals("")) {
                rbFemale.setChecked(true);
            } else if (sex.equals("")) {
                rbOther.setChecked(true);
            }
        }
        tvHeadmiddle.setText(title);

        // Unchecking the other two boxes fires their listeners, but those only act when their own
        // box is checked, so the chain stops after one level. Together the three listeners work
        // like radio buttons, yet tapping the checked box can still leave none checked.
        rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (rbMale.isChecked()) {
                    rbFemale.setChecked(false);
                    rbOther.setChecked(false);
                    rbMale.setChecked(true);

                }
                // Runs on every change, checked or unchecked, so the save label is reset whenever
                // the choice is touched.
                icSave.setText("");
            }
        });

        rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (rbFemale.isChecked()) {
                    rbMale.setChecked(false);
                    rbOther.setChecked(false);
                    rbFemale.setChecked(true);

                }
                icSave.setText("");
            }
        });

        rbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (rbOther.isChecked()) {
                    rbMale.setChecked(false);
                    rbFemale.setChecked(false);
                    rbOther.setChecked(true);
                }
                icSave.setText("");
            }
        });
    }

    // 友盟统计分析
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Each onPause must follow its matching onResume so the analytics SDK can measure time
        // spent on this page.
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @BindView(R.id.ic_cancel)
    ImageView icCancel;
    @BindView(R.id.ic_save)
    TextView icSave;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    String result;
    Dialog progressDialog;
    String userName, idCard, tel;

    @OnClick(R.id.layout_return)
    public void back(View view) {
        // Result code 1 is not RESULT_OK, so a caller that checks for RESULT_OK treats leaving
        // this way as no change.
        setResult(1);
        ChangeSexAct.this.finish();
    }

    @OnClick(R.id.ic_save)
    public void save(View view) {
        if (rbMale.isChecked()) {
            result = "";
            sex = "1";
            submitModify();
        } else if (rbFemale.isChecked()) {
            result = "";
            sex = "2";
            submitModify();
        } else if (rbOther.isChecked()) {
            result = "";
            sex = "9";
            submitModify();
        } else {
            // If no box is checked, no request is sent.
            showToast("");
        }

    }

    String sign;
    public void submitModify() {
        // Requires a stored user, because the login name is read from it directly.
        final String userId = UserInfoStore.getUser(getApplication()).getData().getLoginName();
        final CommonParams params = new CommonParams("1.0.9", true);
         // The signature covers the same timestamp, secret and version that are sent below, so
         // both must come from this one CommonParams instance.
         sign = ApiSignUtils.signUserTelRequest(idCard, userId,
                "com.shuige.user.modify", params.getSecret(),
                sex,
                tel, params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), userName,
                params.getVersion());
        // The computed signature goes into params' user-id slot and is sent as params.getUserId(),
        // while the real login name is passed separately as userId.
        params.setUserId(sign);
        Call<ModifyUserBean> call = HttpUtil.getmInstance(mcontext).modifyUser("com.shuige.user.modify",
                params.getVersion(),
                params.getTimestamp(),
                params.getSecret(),
                params.getOpenId(),
                params.getUserId(),
                UserPrefs2.getInstance(this).getToken(),
                userId,
                userName,
                sex,
                idCard,
                tel);
        call.enqueue(new Callback<ModifyUserBean>() {
            @Override
            public void onResponse(Call<ModifyUserBean> call, Response<ModifyUserBean> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status; that case shows a
                // toast and leaves the screen open.
                if (response.body() == null) {
                    showToast("");
                } else {
                    // Only code "0" counts as success. The launching intent is reused to carry
                    // result back to the caller.
                    if ("0".equals(response.body().getCode())) {
                        Intent intent = getIntent();
                        intent.putExtra("result", result);
                        setResult(RESULT_OK, intent);
                        ChangeSexAct.this.finish();
                    } else {
                        // Any other code shows a dialog whose only button dismisses it, leaving
                        // the user on this screen to retry.
                        final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModifyUserBean> call, Throwable t) {
                // The progress dialog is dismissed only if one exists.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                showToast(getString(R.string.toastmsg));
            }
        });
    }


}
