/*
 * Runs an SMS-captcha password reset for a phone account. The user types a phone number and taps
 * the code button, which calls requestCaptcha; on a success code it starts a countdown on that
 * button. On submit, validateInput checks every field, then checkCaptcha sends the code, and only
 * a success reply leads to resetPassword. A successful reset saves the account and opens
 * LoginActivity. The fields title, phone and captcha are shared between these steps, and title
 * also decides where the back actions and a successful reset lead.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.InputSelectAdapter;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.CaptchaBean;
import com.example.yumingoffice.baen.CheckCaptchaBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ResendCodeTimer;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for resetting or changing a password; it also acts as the listener for the history
 * popup's dismissal and for the adapter's delete and item-click events.
 */
public class ChangePwdActivity1 extends BaseActivity implements PopupWindow.OnDismissListener,
        InputSelectAdapter.DeleteListener, InputSelectAdapter.ItemClickListener {
    @BindView(R.id.title_changpwd)
    TextView titleChangePwd;
    @BindView(R.id.changepwd1_back)
    ImageView changepwd1Back;
    @BindView(R.id.tv_tishi_phone)
    TextView tv_tishi_phone;
    @BindView(R.id.et_phone)
    EditTextWithDelete et_phone;
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_newpwd1)
    EditTextWithDelete et_newpwd1;
    @BindView(R.id.et_newpwd2)
    EditTextWithDelete et_newpwd2;
    @BindView(R.id.tv_commit)
    TextView tv_commit;


    @BindView(R.id.tv_tishi_pwd)
    TextView tv_tishi_pwd;

    @BindView(R.id.tv_tishi_pwdagain)
    TextView tv_tishi_pwdagain;


    @BindView(R.id.tv_tishi_capcha)
    TextView tv_tishi_capcha;


    @BindView(R.id.ic_showpwd)
    ImageView ic_showpwd;
    @BindView(R.id.ic_hidepwd)
    ImageView ic_hidepwd;


    @BindView(R.id.ic_showpwd_again)
    ImageView ic_showpwd_again;
    @BindView(R.id.ic_hidepwd_again)
    ImageView ic_hidepwd_again;


    @BindView(R.id.input_arrow)
    ImageButton mArrow;
    @BindView(R.id.layout_changepwd)
    LinearLayout mInputLayout;

    /**
     * Set once in init; comparing it with one fixed literal picks the navigation branch in
     * onclick, onKeyDown and resetPassword, and turns on the same-as-old-password check in
     * validateInput.
     */
    String title;
    private PopupWindow popupWindow;
    /**
     * Written by checkCaptcha and read again by resetPassword, so the reset always signs and sends
     * the code that was just checked.
     */
    String captcha;
    /**
     * A trimmed copy of et_phone taken when the code or commit button is tapped; all three
     * requests use this copy, not the live field.
     */
    String phone = "";
    /**
     * Created in init and dismissed in both resetPassword callbacks.
     */
    Dialog loadingDialog;
    private LayoutInflater inflater;
    /**
     * Backing list for the history popup; onDelete removes entries from it and onItemClick reads
     * from it by position.
     */
    private ArrayList<String> historyPhones = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // With no extras at all, title falls back to a fixed literal; when extras exist, the
        // "title" key alone supplies it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
        } else {
            title = "\u5fd8\u8bb0\u5bc6\u7801";
        }
        titleChangePwd.setText(title);
        // Seeds the history with the stored login name, so the list holds one entry and the arrow
        // can open the popup.
        historyPhones.add(UserPrefs2.getInstance(this).getLoginName());
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // phoneCodeWatcher is attached to two fields, so an edit in either one re-checks both
        // hints.
        et_phone.addTextChangedListener(phoneCodeWatcher);
        etCode.addTextChangedListener(phoneCodeWatcher);
        et_newpwd1.addTextChangedListener(newPwdWatcher);
        et_newpwd2.addTextChangedListener(confirmPwdWatcher);
        // This watcher listens to the code button's own label, not to user input.
        tv_code.addTextChangedListener(codeWatcher);

        // CommonParams supplies the app id, secret, timestamp and version that the signing helper
        // combines with the stored token.
        CommonParams commonParams = new CommonParams();
        Log.e("timestamp:", String.valueOf(commonParams.createTimestamp()));
        ApiSignUtils.signOpenidTokenOnlyRequest(commonParams.getAppId(), commonParams.getSecret(),commonParams.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());

        // Built once so both resetPassword callbacks can dismiss the same instance.
        loadingDialog = DialogUtil.createLoadingDialog(this);
    }



    /**
     * A single click handler for all seven views; each case is keyed on the view id.
     */
    @OnClick({R.id.changepwd1_back, R.id.tv_code, R.id.tv_commit, R.id.ic_showpwd,
            R.id.ic_hidepwd, R.id.ic_showpwd_again, R.id.ic_hidepwd_again})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.changepwd1_back:

                // Same literal check as in onKeyDown: on a match, back returns to SettingActivity
                // and closes this screen; otherwise it only closes this screen.
                if (title.equals("\u4fee\u6539\u5bc6\u7801")) {
                    startActivity(new Intent(ChangePwdActivity1.this, SettingActivity.class));
                    ChangePwdActivity1.this.finish();
                } else {
                    finish();
                }
                break;
            // Each show/hide pair swaps the icons' visibility and the transformation method, so
            // exactly one icon of a pair is visible after a tap.
            case R.id.ic_hidepwd:
                et_newpwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ic_hidepwd.setVisibility(View.GONE);
                ic_showpwd.setVisibility(View.VISIBLE);
                // Moves the cursor back to the end of the text after the transformation method
                // changes.
                et_newpwd1.setSelection(et_newpwd1.getText().toString().length());
                break;
            case R.id.ic_hidepwd_again:
                et_newpwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ic_hidepwd_again.setVisibility(View.GONE);
                ic_showpwd_again.setVisibility(View.VISIBLE);
                et_newpwd2.setSelection(et_newpwd2.getText().toString().length());
                break;
            case R.id.ic_showpwd:
                et_newpwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ic_showpwd.setVisibility(View.GONE);
                ic_hidepwd.setVisibility(View.VISIBLE);
                et_newpwd1.setSelection(et_newpwd1.getText().toString().length());
                break;
            case R.id.ic_showpwd_again:
                et_newpwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ic_showpwd_again.setVisibility(View.GONE);
                ic_hidepwd_again.setVisibility(View.VISIBLE);
                et_newpwd2.setSelection(et_newpwd2.getText().toString().length());
                break;
            case R.id.tv_code:
                // Takes the phone snapshot here, because requestCaptcha reads the field rather
                // than et_phone.
                phone = et_phone.getText().toString().trim();
                if (phone.equals("")) {
                    tv_tishi_phone.setVisibility(View.VISIBLE);
                    tv_tishi_phone.setText("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (et_phone.getText().toString().trim().length() != 11) {
                    tv_tishi_phone.setVisibility(View.VISIBLE);
                    tv_tishi_phone.setText("\u624b\u673a\u53f7\u8f93\u5165\u4e0d\u6b63\u786e");
                } else {
                    // Switches the button's background before the request is sent; codeWatcher
                    // switches it back later.
                    tv_code.setBackgroundResource(R.mipmap.ic_captchasent);
                    requestCaptcha();
                }

                break;
            case R.id.tv_commit:
                // Refreshes the phone snapshot so that validateInput, checkCaptcha and
                // resetPassword all see the current number.
                phone = et_phone.getText().toString().trim();
                if (validateInput()) {//输入验证
                    tv_code.setBackgroundResource(R.mipmap.ic_captchasent);
                    // The reset itself is not called from here; it runs only from checkCaptcha's
                    // success branch.
                    checkCaptcha();
                }
                break;
        }
    }

    /**
     * 输入验证
     */
    public boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, so each call shows at most
        // one hint. The order is phone, captcha, empty fields, match, length, spaces, character
        // class and finally the old password. For example, "abc" typed in both password fields
        // passes the empty and match checks and then fails the minimum-length check.
        boolean is_all = false;
        if (phone.equals("")) {
            tv_tishi_phone.setVisibility(View.VISIBLE);
            tv_tishi_phone.setText("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (phone.length() < 11) {
            tv_tishi_phone.setVisibility(View.VISIBLE);
            tv_tishi_phone.setText("\u624b\u673a\u53f7\u8f93\u5165\u4e0d\u6b63\u786e");
        } else if (etCode.getText().toString().trim().equals("")) {//输入为空时
            tv_tishi_capcha.setVisibility(View.VISIBLE);
            tv_tishi_capcha.setText("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (et_newpwd1.getText().toString().trim().length() == 0) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("\u65b0\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (et_newpwd2.getText().toString().trim().length() == 0) {
            tv_tishi_pwdagain.setVisibility(View.VISIBLE);
            tv_tishi_pwdagain.setText("\u786e\u8ba4\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!et_newpwd1.getText().toString().trim().equals(et_newpwd2.getText().toString().trim())) {
            tv_tishi_pwdagain.setVisibility(View.VISIBLE);
            tv_tishi_pwdagain.setText("\u65b0\u5bc6\u7801\u4e0e\u786e\u8ba4\u65b0\u5bc6\u7801\u4e0d\u4e00\u81f4");
        } else if (et_newpwd1.getText().toString().trim().length() < 6) {//密码长度
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c11\u4e8e6\u4f4d");
        } else if (et_newpwd2.getText().toString().trim().length() < 6) {//密码长度
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c11\u4e8e6\u4f4d");
        } else if (et_newpwd1.getText().toString().trim().length() > 16) {//密码长度
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5927\u4e8e16\u4f4d");

        } else if (containsSpace(et_newpwd1.getText().toString())) {//密码中包含空格
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("\u65b0\u5bc6\u7801\u4e0d\u80fd\u5305\u542b\u7a7a\u683c");
            tv_tishi_pwd.setVisibility(View.INVISIBLE);
        } else if (containsSpace(et_newpwd2.getText().toString())) {//密码中包含空格
            tv_tishi_pwdagain.setVisibility(View.VISIBLE);
            tv_tishi_pwdagain.setText("\u786e\u8ba4\u65b0\u5bc6\u7801\u4e0d\u80fd\u5305\u542b\u7a7a\u683c");
        } else if (lacksWordChars(et_newpwd1.getText().toString())) {//不包含数字或字母或下划线
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("\u65b0\u5bc6\u7801\u5fc5\u987b\u662f\u6570\u5b57\u3001\u5b57\u6bcd\u6216\u7b26\u53f7\u7ec4\u5408");
        } else if (lacksWordChars(et_newpwd2.getText().toString())) {//不包含数字或字母或下划线
            tv_tishi_pwdagain.setVisibility(View.VISIBLE);
            tv_tishi_pwdagain.setText("\u786e\u8ba4\u65b0\u5bc6\u7801\u5fc5\u987b\u662f\u6570\u5b57\u3001\u5b57\u6bcd\u6216\u7b26\u53f7\u7ec4\u5408");
        } else if (title.equals("\u4fee\u6539\u5bc6\u7801") && et_newpwd1.getText().toString().equals(UserPrefs2.getInstance(this).getPassword())) {
            showToast("\u65b0\u5bc6\u7801\u548c\u65e7\u5bc6\u7801\u4e0d\u80fd\u76f8\u540c");
        } else {
            is_all = true;
        }

        return is_all;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Behaves like the on-screen back button and returns true, so the system does not run its
        // default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (title.equals("\u4fee\u6539\u5bc6\u7801")) {
                startActivity(new Intent(ChangePwdActivity1.this, SettingActivity.class));
                ChangePwdActivity1.this.finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * EditText监听器
     */
    TextWatcher phoneCodeWatcher = new TextWatcher() {
        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Hides each field's hint once that field is non-empty; clearing a field does not
            // bring its hint back.
            if (et_phone.getText().toString().trim().length() != 0) {
                tv_tishi_phone.setVisibility(View.INVISIBLE);
            }
            if (etCode.getText().toString().trim().length() != 0) {
                tv_tishi_capcha.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher codeWatcher = new TextWatcher() {
        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the button's label equals this literal, the send-code background comes back, so
            // the button looks tappable again.
            if (tv_code.getText().toString().equals("\u91cd\u65b0\u9a8c\u8bc1")) {
                tv_code.setBackgroundResource(R.mipmap.ic_sendcaptcha);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher newPwdWatcher = new TextWatcher() {
        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Hides the hint for the new password as soon as that field has content.
            if (et_newpwd1.getText().toString().trim().length() != 0) {
                tv_tishi_pwd.setVisibility(View.INVISIBLE);
            }
            // 去掉输入中的空格
            if (s.toString().contains(" ")) {
                String[] s1 = s.toString().split(" ");
                String s2 = "";
                for (int i = 0; i < s1.length; i++) {

                    s2 = s2 + s1[i];
                }
                et_newpwd1.setText(s2);
                // start is where the edit began, and the text before it is unchanged and already
                // free of spaces, so the cursor lands where the typed space was.
                et_newpwd1.setSelection(start);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher confirmPwdWatcher = new TextWatcher() {
        private CharSequence previousText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            previousText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The confirm field only hides its hint and does not strip spaces; validateInput
            // reports those instead.
            if (et_newpwd2.getText().toString().trim().length() != 0) {
                tv_tishi_pwdagain.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * 密码是否包含空格
     */
    public boolean containsSpace(String psw) {
        // Checks only for the ASCII space character; tabs and other whitespace are not counted.
        return psw.contains(" ");
    }


    /**
     * 密码是否不包含字母、数字或下划线
     */
    public boolean lacksWordChars(String str) {
        // matches() must cover the whole string, so the pattern accepts any text that holds at
        // least one word character somewhere in it.
        Pattern p = Pattern.compile(".*\\w.*");
        return !p.matcher(str).matches();
    }

    /**
     * 请求获取短信验证码
     */
    public void requestCaptcha() {
        // Counts down 100000 ms in 1000 ms ticks, which gives 100 ticks on tv_code; it starts only
        // after a success reply.
        final ResendCodeTimer timer = new ResendCodeTimer(100000, 1000,tv_code);

        final CommonParams commonParams = new CommonParams("1.0.9", true);
        String app_id = "com.shuige.message.getCaptcha";
        // The signature covers the app id, phone, secret, timestamp and version. It is stored
        // through setUserId, so it travels as the user id argument of the request.
        String sign = ApiSignUtils.signMobileRequest(app_id, phone, commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        Log.e("LoginSign:", sign);
        commonParams.setUserId(sign);

        // The call is made asynchronously with Retrofit's enqueue; the callbacks below run after
        // the reply arrives.
        HttpUtil.getmInstance(mcontext).request(app_id, commonParams.getVersion(), commonParams.getTimestamp(),
                commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), phone)
                .enqueue(new Callback<CaptchaBean>() {

                    @Override
                    public void onResponse(Call<CaptchaBean> call, Response<CaptchaBean> response) {
                        if (response.body() == null) {
                            showToast("\u6570\u636e\u5f02\u5e38");
                        } else {
                            // A code of "0" means the SMS was sent; a null data field is only
                            // logged, and the send still counts as a success.
                            if ("0".equals(response.body().getCode())) {
                                if (response.body().getData() == null) {
                                    Log.e("\u8fd4\u56de\u7684\u9a8c\u8bc1\u7801", "\u4e3anull");
                                }
                                showToast(getString(R.string.send_code));
                                timer.start();
                            }
                            // Any server message is shown as well, so a success can produce two
                            // toasts in a row.
                            if (response.body().getMsg() != null) {
                                showToast(response.body().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CaptchaBean> call, Throwable t) {
                        // Network or parse failures show a fixed toast, and the countdown does not
                        // start.
                        showToast("\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801\u5931\u8d25");
                    }
                });
    }

    /**
     * 验证码校验
     */
    public void checkCaptcha() {
        // Stores the trimmed code in the field so that resetPassword can sign and send the same
        // value.
        captcha = etCode.getText().toString().trim();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        String app_id = "com.shuige.message.checkCaptcha";
        // Unlike the captcha request, this signature also includes the entered code.
        String sign = ApiSignUtils.signCaptchaRequest(captcha, app_id, phone,
                commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        Log.e("LoginSign:", sign);
        commonParams.setUserId(sign);
        HttpUtil.getmInstance(mcontext)
                .request(app_id, commonParams.getVersion(), commonParams.getTimestamp(),
                        commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), phone, captcha)
                .enqueue(new Callback<CheckCaptchaBean>() {

                    @Override
                    public void onResponse(Call<CheckCaptchaBean> call, Response<CheckCaptchaBean> response) {
                        if (response.body() == null) {
                            showToast("\u6570\u636e\u5f02\u5e38");
                        } else {

                            // A code of "0" moves straight on to resetPassword; any other code
                            // shows the inline captcha hint and sends no reset.
                            if ("0".equals(response.body().getCode())) {//验证码校验正确
                                Log.e("TAG:", "\u9a8c\u8bc1\u7801\u6821\u9a8c\u6210\u529f");
                                resetPassword();
                            } else {
                                tv_tishi_capcha.setVisibility(View.VISIBLE);
                                tv_tishi_capcha.setText("\u9a8c\u8bc1\u7801\u8f93\u5165\u6709\u8bef\uff0c\u8bf7\u786e\u8ba4");
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CheckCaptchaBean> call, Throwable t) {
                        showToast("\u9a8c\u8bc1\u7801\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u9a8c\u8bc1\u7801\u662f\u5426\u8f93\u5165\u6b63\u786e");
                    }
                });
    }

    /**
     * 用验证码重置密码
     */
    public void resetPassword() {
        // Uses the default CommonParams, unlike the two captcha calls, and sets the reset app id
        // on it.
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.user.findPass");
        // The new password is carried in the channel field and is signed together with the captcha
        // and phone. The confirm field is used here, which validateInput has already made equal to
        // the first field after trimming.
        commonParams.setChannel(et_newpwd2.getText().toString().trim());
        String sign = ApiSignUtils.signCaptchaPasswordRequest(captcha, commonParams.getAppId(), phone, commonParams.getSecret(),
                commonParams.getChannel(), commonParams.getTimestamp(), commonParams.getVersion());
        Log.e("LoginSign:", sign);
        commonParams.setUserId(sign);

        HttpUtil.getmInstance(mcontext)
                .request(commonParams.getAppId(), phone, commonParams.getVersion(), commonParams.getTimestamp(),
                        commonParams.getSecret(), commonParams.getChannel(), captcha, commonParams.getOpenId(), commonParams.getUserId())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Dismissed first on both the success and the failure path.
                        loadingDialog.dismiss();
                        if (response.body() == null) {
                            showToast("\u6570\u636e\u5f02\u5e38");
                        } else {
                            // On success, the phone number and new password are saved before any
                            // navigation happens.
                            if ("0".equals(response.body().getCode())) {
                                Log.e("TAG", "\u5bc6\u7801\u4fee\u6539\u6210\u529f\uff01");
                                showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f\uff01");
                                saveAccount();
                                Intent intent = new Intent(ChangePwdActivity1.this, LoginActivity.class);
                                // On the title literal match, all activities are finished and the
                                // saved user info is cleared with null before the login screen
                                // opens. Both branches start LoginActivity with request code 1 and
                                // then finish this screen.
                                if (title.equals("\u4fee\u6539\u5bc6\u7801")) {
                                    ChangePwdActivity1.this.application.finishAllActivities();
                                    CentreStore.saveUserInfo(ChangePwdActivity1.this, null);
                                    intent.putExtra("loginname", BaseApplication.appKey);
                                    intent.putExtra("password", BaseApplication.baseUrl);
                                    ChangePwdActivity1.this.startActivityForResult(intent, 1);
                                    ChangePwdActivity1.this.finish();
                                } else {
                                    intent.putExtra("loginname", BaseApplication.appKey);
                                    intent.putExtra("password", BaseApplication.baseUrl);
                                    ChangePwdActivity1.this.startActivityForResult(intent, 1);
                                    ChangePwdActivity1.this.finish();
                                }
                            }
                            // The server message is shown whatever the code was, including after
                            // the success toast.
                            if (response.body().getMsg() != null) {
                                Toast.makeText(ChangePwdActivity1.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        loadingDialog.dismiss();
                        showToast(getString(R.string.toastmsg));
                    }
                });

    }

    public void onDownArrowClicked(View v) {
        // Opens the popup only when the history list is non-empty; an empty list leaves the arrow
        // as it is.
        if (historyPhones != null) {
            if (historyPhones.size() != 0) {
                mArrow.setBackgroundResource(R.mipmap.arrow_up);
                showHistoryPopup();
            }
        } else {
            mArrow.setBackgroundResource(R.mipmap.arrow_down);
        }

    }

    /**
     * Builds a new popup on each call, with the width of mInputLayout, anchored directly below it.
     * The dismiss listener turns the arrow back to point down.
     */
    private void showHistoryPopup() {
        //获取自定义布局文件的视图

        View customView = inflater.inflate(R.layout.input_selectlist, null, false);
        RelativeLayout mainLayout = (RelativeLayout) customView.findViewById(R.id.input_select_listlayout);
        ListView listPhone = (ListView) customView.findViewById(R.id.input_select_list);
        listPhone.setDividerHeight(0);
        InputSelectAdapter adapter = new InputSelectAdapter(this, historyPhones);
        adapter.setItemClickListener(this);
        adapter.setDeleteListener(this);
        listPhone.setAdapter(adapter);
        // The last constructor argument makes the popup focusable, so a touch outside it closes
        // the popup.
        popupWindow = new PopupWindow(mainLayout, mInputLayout.getMeasuredWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.bg_input_bottom_normal));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置popupwindow关闭监听
        popupWindow.setOnDismissListener(this);

        popupWindow.showAsDropDown(mInputLayout, 0, 0);
        mArrow.setBackgroundResource(R.mipmap.arrow_up);
    }

    @Override
    public void onDelete(int position) {
        popupWindow.dismiss();
        // remove returns the removed entry. If that entry is the current text, the field falls
        // back to the first entry left, or to empty when none are left. For example, with [A, B]
        // and "A" in the field, deleting position 0 leaves "B" in the field.
        if (et_phone.getText().toString().equals(historyPhones.remove(position))) {
            String phoneNumber = "";
            if (historyPhones.size() != 0) {
                phoneNumber = "" + historyPhones.get(0);
            }

            et_phone.setText(phoneNumber);
        }
        // The confirmation toast is shown even when the deleted entry was not the one in the
        // field.
        Toast.makeText(ChangePwdActivity1.this, "\u5220\u9664\u7528\u6237\u540d\u6210\u529f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        popupWindow.dismiss();
        // Closes the popup first, then copies the chosen history entry into the phone field.
        et_phone.setText("" + historyPhones.get(position));
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, whether from a tap outside, an item click or a delete.
        mArrow.setBackgroundResource(R.mipmap.arrow_down);
    }


    /**
     * Replaces the base toast with a custom layout shown for the long duration; every message on
     * this screen goes through here.
     */
    @Override
    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View toastView = inflater.inflate(R.layout.toast_act,
                (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView title = (TextView) toastView.findViewById(R.id.text);
        title.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);// 将自定义的layout设置进toast
        toast.show();// 显示toast，与显示普通toast一样
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause hooks are paired with the activity lifecycle.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Called only after a success reply to the reset; it stores the trimmed phone and new
     * password.
     */
    private void saveAccount() {
        UserPrefs2.getInstance(this).setLoginName(et_phone.getText().toString().trim());
        UserPrefs2.getInstance(this).setPassword(et_newpwd1.getText().toString().trim());
    }
}
