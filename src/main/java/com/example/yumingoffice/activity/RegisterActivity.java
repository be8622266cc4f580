/*
 * Runs the phone-number registration screen: it checks the phone, SMS code and password fields,
 * requests and checks an SMS code, and then submits the registration. Each request is signed with
 * ApiSignUtils, and the sign is placed into CommonParams through setUserId before getUserId is
 * read as a request argument. A Register tap runs validateInput, then checkCaptcha, and only a "0"
 * reply from that request starts submitRegister. A successful register saves the credentials to
 * UserPrefs2 and closes the screen. A popup list of saved login names can fill the phone field,
 * and delete and click callbacks from InputSelectAdapter keep the list and the field in step.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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

import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.InputSelectAdapter;
import com.example.yumingoffice.baen.CaptchaBean;
import com.example.yumingoffice.baen.CheckCaptchaBean;
import com.example.yumingoffice.baen.RegisterBean;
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
 * Listens for popup dismissal and for delete and click events from the history list adapter, so
 * the adapter can report back into this screen.
 */
public class RegisterActivity extends BaseActivity implements
        PopupWindow.OnDismissListener, InputSelectAdapter.DeleteListener, InputSelectAdapter.ItemClickListener {

    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone)
    EditTextWithDelete etUser;
    @BindView(R.id.et_pwd)
    EditTextWithDelete etPwd;
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.ic_showpwd)
    ImageView icShowPwd;
    @BindView(R.id.ic_hidepwd)
    ImageView icHidePwd;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tishi_phone)
    TextView tv_tishi_phone;
    @BindView(R.id.tv_tishi_capcha)
    TextView tv_tishi_capcha;
    @BindView(R.id.tv_tishi_pwd)
    TextView tv_tishi_pwd;
    @BindView(R.id.layout_register)
    LinearLayout mInputLayout;
    @BindView(R.id.input_arrow)
    ImageButton mArrow;
    /**
     * Set in init from the system inflater service; showHistoryPopup uses it to build the popup
     * layout.
     */
    private LayoutInflater inflater;
    /**
     * Replaced each time showHistoryPopup runs; onDelete and onItemClick dismiss the newest
     * instance, so they depend on the popup having been shown first.
     */
    private PopupWindow popupWindow;
    /**
     * Seeded in init with the single login name stored in UserPrefs2; onDelete removes entries
     * from it.
     */
    private ArrayList<String> historyUsers = new ArrayList<>();
    public static boolean registerFlag = false;
    /**
     * sign is overwritten by each request builder; deviceId and deviceModel are set once in
     * initDeviceInfo and sent with the register request.
     */
    String sign, deviceId, deviceModel;
    /**
     * Shown only by submitRegister and dismissed in both of its callbacks; the SMS-code requests
     * run without it.
     */
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Order matters: the loading dialog and the history entry must exist before any click, and
     * initDeviceInfo must run before submitRegister reads deviceId and deviceModel.
     */
    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        tv_title.setText("注册");
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        historyUsers.add(UserPrefs2.getInstance(RegisterActivity.this)
                .getLoginName());
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One watcher serves both the phone and code fields and checks both fields on every
        // change, so typing in either one can clear either hint.
        etUser.addTextChangedListener(phoneCaptchaWatcher);
        etCode.addTextChangedListener(phoneCaptchaWatcher);
        etPwd.addTextChangedListener(pwdWatcher);
        // Watches the send-code button's own text so its background can be reset once the label
        // changes.
        tvCode.addTextChangedListener(captchaButtonWatcher);
        initDeviceInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Replaces the default toast look with the toast_act layout; every status and error message on
     * this screen goes through here, except the delete confirmation in onDelete.
     */
    @Override
    public void showToast(String content) {
        Toast toast = Toast.makeText(this, content, Toast.LENGTH_LONG);//消失的时间
        View toastRoot = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.toast_act, (ViewGroup) findViewById(R.id.toast_layout_root));//自定义的xml
        TextView text = (TextView) toastRoot.findViewById(R.id.text);
        text.setText(content);//内容
        toast.setDuration(Toast.LENGTH_LONG);//消失的时间
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * Hints are only hidden here once a field is non-empty; they come back only when validateInput
     * or the send-code click finds a problem.
     */
    TextWatcher phoneCaptchaWatcher = new TextWatcher() {
        private CharSequence beforeText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //手机号和验证码
            if (etUser.getText().toString().trim().length() != 0) {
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

    /**
     * Undoes the ic_captchasent background set on click, as soon as the button text reads "重新验证",
     * so the button looks active again.
     */
    TextWatcher captchaButtonWatcher = new TextWatcher() {
        private CharSequence beforeText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tvCode.getText().toString().equals("重新验证")) {
                tvCode.setBackgroundResource(R.mipmap.ic_sendcaptcha);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Hides the password hint once the password field holds any non-blank text, matching the code
     * and phone hints above.
     */
    TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etPwd.getText().toString().trim().length() != 0) {
                tv_tishi_pwd.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };


    /**
     * Called only after a successful register, so the next login screen can read back the new name
     * and password; both values are trimmed like the submitted ones.
     */
    private void saveAccount() {
        UserPrefs2.getInstance(RegisterActivity.this).setLoginName(etUser.getText().toString().trim());
        UserPrefs2.getInstance(RegisterActivity.this).setPassword(etPwd.getText().toString().trim());
    }

    /**
     * 注册提交时验证账号密码
     */
    public boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure, so only one hint message
        // changes per tap. Phone and length checks use the trimmed text, while the space and
        // character checks use the raw text.
        if (etUser.getText().toString().trim().length() == 0) {
            tv_tishi_phone.setVisibility(View.VISIBLE);
            tv_tishi_phone.setText("手机号不能为空");
            return false;
        } else if (etUser.getText().toString().trim().length() != 11) {
            tv_tishi_phone.setVisibility(View.VISIBLE);
            tv_tishi_phone.setText("手机号输入不正确");
            return false;
        } else if (etCode.getText().toString().trim().length() == 0) {
            tv_tishi_capcha.setVisibility(View.VISIBLE);
            tv_tishi_capcha.setText("验证码不能为空");
            return false;
        } else if (etPwd.getText().toString().trim().length() == 0) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码不能为空");
            return false;
        } else if (etPwd.getText().toString().trim().length() < 6) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码长度不能少于6位");
            return false;
        } else if (etPwd.getText().toString().trim().length() > 16) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码长度不能大于16位");
            return false;
        } else if (containsSpace(etPwd.getText().toString())) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("注册密码不能包含空格");
            return false;
        } else if (hasNoAlphanumeric(etPwd.getText().toString())) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码必须是数字、字母或符号组合");
            return false;
        } else { //账号密码都正确
            return true;
        }
    }

    //密码中是否包含空格
    public boolean containsSpace(String line) {
        // Only the plain space character is matched, not tabs or other whitespace.
        return line.contains(" ");
    }

    //密码中是否不含数字、字母或下划线
    public boolean hasNoAlphanumeric(String input) {
        // With matches(), the whole input must fit ".*\w.*", which is true when at least one word
        // character appears anywhere.
        String pattern = ".*\\w.*";  //匹配数字、字母或下划线
        return !Pattern.compile(pattern).matcher(input).matches();
    }

    private void initDeviceInfo() {
        deviceId = CentreStore.getClientId(RegisterActivity.this);
        deviceModel = Build.MODEL;
    }

    //提交注册
    public void submitRegister() {
        // The dialog is dismissed in both onResponse and onFailure, so it never stays up after the
        // call ends.
        loadingDialog.show();
        String userId = etUser.getText().toString().trim();
        String captchaCode = etCode.getText().toString().trim();
        String userPwd = etPwd.getText().toString().trim();
        CommonParams commonParams = new CommonParams();
        // The sign covers the code, device, method name, phone, secret, password, timestamp, the
        // "1" flag and version; the same values must be passed to register below or the request
        // will not match its sign.
        sign = ApiSignUtils.signCaptchaEquipmentRequest(captchaCode, deviceId, deviceModel, "com.shuige.user.register", userId, commonParams.getSecret(), userPwd, commonParams.getTimestamp(), "1", commonParams.getVersion());
        Log.e("RegisterSign:", sign);
        // The sign travels in the userId slot of CommonParams, so this must run before getUserId
        // is read in the request call.
        commonParams.setUserId(sign);
        HttpUtil.getmInstance(mcontext).register("com.shuige.user.register",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), userId, captchaCode, userPwd, "1", deviceId, deviceModel)
                .enqueue(new Callback<RegisterBean>() {
                    @Override
                    public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                        loadingDialog.dismiss();
                        // A null body, for example from a non-2xx reply, is reported as a data
                        // error instead of being read.
                        if (response.body() == null)
                            showToast("数据异常");
                        else {
                            // Only code "0" counts as success; any other code shows the server's
                            // own message and leaves the form as it is.
                            if ("0".equals(response.body().getCode())) {
                                showToast("注册成功！");
                                saveAccount();
                                RegisterActivity.this.finish();
                            } else {
                                showToast(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterBean> call, Throwable t) {
                        loadingDialog.dismiss();
                        showToast("注册失败，请稍后重试");
                    }
                });
    }


    //注册页面请求短信验证码接口
    public void requestCaptcha() {
        // Created before the request but started only on a "0" reply, so a failed send leaves the
        // button ready: 100000 ms in total with 1000 ms ticks, about 100 one-second steps.
        ResendCodeTimer timer = new ResendCodeTimer(100000, 1000, tvCode);
        String userId = etUser.getText().toString().trim();
        // The SMS-code calls build CommonParams with "1.0.9" and true, while submitRegister uses
        // the no-argument constructor.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        sign = ApiSignUtils.signMobileRequest("com.shuige.message.getCaptcha", userId, commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        Log.e("CaptchaSign:", sign);
        commonParams.setUserId(sign);
        HttpUtil.getmInstance(mcontext).getCaptcha("com.shuige.message.getCaptcha",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), userId).enqueue(new Callback<CaptchaBean>() {
            @Override
            public void onResponse(Call<CaptchaBean> call, Response<CaptchaBean> response) {
                if (response.body() == null)
                    showToast("数据异常");
                else {
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() == null) {
                            Log.e("返回的验证码", "为null");
                        }

                        showToast(getString(R.string.send_code));
                        // A reply with code "0" but null data is only logged; the toast and the
                        // countdown still run.
                        timer.start();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CaptchaBean> call, Throwable t) {
                showToast("获取短信验证码失败");
            }
        });
    }


    //注册时对验证码进行校验
    public void checkCaptcha() {
        // Second step of registering: only a "0" reply goes on to submitRegister, so a wrong code
        // never reaches the register request.
        String userId = etUser.getText().toString().trim();
        String captcha = etCode.getText().toString().trim();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        sign = ApiSignUtils.signCaptchaRequest(captcha, "com.shuige.message.checkCaptcha", userId, commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        Log.e("CheckCaptchaSign:", sign);
        commonParams.setUserId(sign);
        HttpUtil.getmInstance(mcontext).checkCaptcha("com.shuige.message.checkCaptcha",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), userId, captcha).enqueue(new Callback<CheckCaptchaBean>() {
            @Override
            public void onResponse(Call<CheckCaptchaBean> call, Response<CheckCaptchaBean> response) {
                // A null body shows a toast and stops here, so the register request is not sent.
                if (response.body() == null)
                    showToast("数据异常");
                else {
                    if ("0".equals(response.body().getCode())) {
                        RegisterActivity.this.submitRegister();
                    } else {
                        // A rejected code is shown in the inline code hint, not in a toast,
                        // leaving the user on the form to fix it.
                        tv_tishi_capcha.setVisibility(View.VISIBLE);
                        tv_tishi_capcha.setText("验证码输入有误，请确认");
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckCaptchaBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    /**
     * All clickable views send their clicks to this single handler, which picks the action by view
     * id.
     */
    @OnClick({R.id.img_back, R.id.register, R.id.tv_code, R.id.tv_protocol, R.id.ic_showpwd, R.id.ic_hidepwd})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                // The same phone checks as validateInput, repeated here so a code is requested
                // only for an 11-character number; the code and password fields are not checked
                // yet.
                if (etUser.getText().toString().trim().length() == 0) {
                    tv_tishi_phone.setVisibility(View.VISIBLE);
                    tv_tishi_phone.setText("手机号不能为空");
                } else if (etUser.getText().toString().trim().length() != 11) {
                    tv_tishi_phone.setVisibility(View.VISIBLE);
                    tv_tishi_phone.setText("手机号输入不正确");
                } else {
                    // The background changes at once on tap, before the request returns;
                    // captchaButtonWatcher changes it back later.
                    tvCode.setBackgroundResource(R.mipmap.ic_captchasent);
                    requestCaptcha();
                }
                break;
            case R.id.register:
                // The SMS code check is sent only after every local check passes; submitRegister
                // is reached only from that check's reply.
                if (validateInput()) {
                    checkCaptcha();
                }
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(RegisterActivity.this, ShowProtocolActivity.class));
                break;
            case R.id.ic_showpwd:
                // Shows the password as plain text and swaps which eye icon is visible, so only
                // one of the pair shows at a time.
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                icShowPwd.setVisibility(View.GONE);
                icHidePwd.setVisibility(View.VISIBLE);
                // Puts the cursor back at the end of the text after the display mode changes.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.ic_hidepwd:
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                icHidePwd.setVisibility(View.GONE);
                icShowPwd.setVisibility(View.VISIBLE);
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.img_back:
                // Goes back by opening the login screen explicitly, then closes this one.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Opens the popup only when there is at least one saved name; the arrow is reset to point down
     * when the popup is dismissed.
     */
    public void onDownArrowClicked(View v) {
        if (historyUsers != null) {
            if (historyUsers.size() != 0) {
                mArrow.setBackgroundResource(R.mipmap.arrow_up);
                showHistoryPopup();
            }
        } else {
            mArrow.setBackgroundResource(R.mipmap.arrow_down);
        }
    }

    private void showHistoryPopup() {
        View windowView = inflater.inflate(R.layout.input_selectlist, null);

        RelativeLayout listLayout = (RelativeLayout) windowView
                .findViewById(R.id.input_select_listlayout);
        ListView listView = (ListView) windowView
                .findViewById(R.id.input_select_list);

        // ListView的分隔高度
        listView.setDividerHeight(0);

        InputSelectAdapter mAdapter = new InputSelectAdapter(this,
                historyUsers);
        mAdapter.setItemClickListener(this);
        mAdapter.setDeleteListener(this);
        listView.setAdapter(mAdapter);

        // The popup takes the measured width of the input row so it lines up under it; the last
        // argument makes it focusable.
        popupWindow = new PopupWindow(listLayout, mInputLayout.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.mipmap.bg_input_bottom_normal));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // onDismiss turns the arrow back down however the popup closes, whether by an outside
        // touch, a delete or an item click.
        popupWindow.setOnDismissListener(this);
        popupWindow.showAsDropDown(mInputLayout, 0, 0);

        mArrow.setBackgroundResource(R.mipmap.arrow_up);
    }

    @Override
    public void onDismiss() {
        mArrow.setBackgroundResource(R.mipmap.arrow_down);
    }

    /**
     * List.remove returns the removed name; the phone field changes only if it held that name.
     * With ["a","b"] and field "a", deleting position 0 sets the field to "b"; with an empty list
     * it is cleared.
     */
    @Override
    public void onDelete(int position) {
        popupWindow.dismiss();
        if (etUser.getText().toString().equals(
                historyUsers.remove(position))) {
            String userName = "";
            if (historyUsers.size() != 0) {
                userName += historyUsers.get(0);
            }
            etUser.setText(userName);
        }
        Toast.makeText(RegisterActivity.this, "删除用户名成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        // Closes the popup first, then copies the chosen saved name into the phone field.
        popupWindow.dismiss();
        etUser.setText(historyUsers.get(position) + "");
    }
}
