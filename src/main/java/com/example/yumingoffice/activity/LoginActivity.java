/*
 * Signs the user in by phone number and password, with face verification as a second route to
 * MainActivity. initViews runs once from onCreate after ButterKnife binds the views: it prefills
 * the username, reads saved names from the local database for autocomplete, creates the shared
 * loading dialog and loads the avatar. On Android 6 and up the login button first asks for
 * phone-state permission. validateInput gates login, whose asynchronous callback stores the
 * session and opens MainActivity. The history popup and its delete and item callbacks share
 * historyNames, and the face button depends on faceTokenMissing.
 */
package com.example.yumingoffice.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sealsignbao.realname.APIService;
import com.example.sealsignbao.realname.Config;
import com.example.sealsignbao.realname.FacePublicVerifyActivity;
import com.example.sealsignbao.realname.OnResultListener;
import com.example.sealsignbao.realname.exception.FaceException;
import com.example.sealsignbao.realname.model.AccessToken;
import com.example.sealsignbao.util.ToastUtil;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.InputSelectAdapter;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;
import com.gj.base.lib.util.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.itangqi.greendao.NameLog;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements PopupWindow.OnDismissListener, InputSelectAdapter.DeleteListener, InputSelectAdapter.ItemClickListener {
    @BindView(R.id.et_user)
    AutoCompleteTextView etUser;
    @BindView(R.id.et_pwd)
    EditTextWithDelete etPwd;

    @BindView(R.id.tv_tishi_phone)
    TextView tv_tishi_phone;
    @BindView(R.id.tv_tishi_pwd)
    TextView tv_tishi_pwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ic_head)
    CircleImageView icHead;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;

    @BindView(R.id.ic_hidepwd)
    ImageView icHidePwd;
    @BindView(R.id.ic_showpwd)
    ImageView icShowPwd;


    //下拉按钮和布局
    @BindView(R.id.layout_login)
    LinearLayout mInputLayout;

    @BindView(R.id.input_arrow)
    ImageButton mArrow;
    /**
     * Backs the dropdown popup; initViews seeds it with the stored login name, and onDelete and
     * onItemClick index straight into it.
     */
    private ArrayList<String> historyNames = new ArrayList(); // 输入历史记录
    private PopupWindow historyPopup; // popup window 显示历史输入记录
    private LayoutInflater inflater; // 动态加载布局

    //    照片设置
    protected ImageLoader imageLoader;
    /**
     * Stays null when the database read in initViews fails; login and the autocomplete setup both
     * accept null.
     */
    private List<NameLog> nameLogs;
    private List<String> userNames;
    private String lastUsername;
    private ArrayAdapter<String> userAdapter;
    /**
     * Time of the last Back press that showed the exit hint; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;
    /**
     * Created in initViews and shown just before login; both login callbacks dismiss it.
     */
    Dialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }


    public void initViews() {
        initAccessToken();
        // The stored login name is prefilled with the cursor placed after its last character.
        if (UserPrefs2.getInstance(this).getLoginName() != null) {
            etUser.setText(UserPrefs2.getInstance(this).getLoginName());
            etUser.setSelection(UserPrefs2.getInstance(this).getLoginName().length());
        }
        historyNames.add(UserPrefs2.getInstance(this).getLoginName());

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        etUser.addTextChangedListener(userTextWatcher);
        etPwd.addTextChangedListener(pwdTextWatcher);

        loadingDialog = DialogUtil.createLoadingDialog(this);

        // Any database failure is swallowed and leaves nameLogs null, so the screen simply has no
        // autocomplete.
        try {
            DaoUtils.init(this);
            nameLogs = DaoUtils.getNameLogs();
        } catch (Exception e) {
        }
        if (nameLogs != null) {
            userNames = new ArrayList<>();
            for (NameLog name : nameLogs) {
                userNames.add(name.getName());
            }
            // When the database holds names, its last entry replaces the name prefilled from
            // preferences.
            if (userNames.size() > 0) {
                etUser.setText(userNames.get(userNames.size() - 1));
            }
            // The adapter gets an array built once here, so names saved later do not appear until
            // the screen is created again.
            String[] allUserNames = userNames.toArray(new String[userNames.size()]);
            userAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, allUserNames);
            etUser.setAdapter(userAdapter);

        }


        loadHeadImage(icHead);
    }


    // 重写EditText文本控制部分
    TextWatcher userTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s;
        }

        private CharSequence previousText;

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-blank username change hides the phone hint and clears the password,
            // including a pick from autocomplete or the history popup. The watcher is attached
            // after the preferences prefill but before the database prefill, so only the latter
            // fires it.
            if (etUser.getText().toString().trim().length() != 0) {
                tv_tishi_phone.setVisibility(View.INVISIBLE);
                etPwd.setText("");
            }
            if (lastUsername != null && !etUser.getText().toString().trim().equals(lastUsername)) {
                //当用户名变化时，清空密码
                etPwd.setText("");
            }

        }

        public void afterTextChanged(Editable s) {
        }
    };


    TextWatcher pwdTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The password hint is hidden here once the field is non-blank; validateInput only
            // ever makes hints visible.
            if (etPwd.getText().toString().trim().length() != 0) {
                tv_tishi_pwd.setVisibility(View.INVISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Runs the checks in order, and only the first failure shows its message and returns false.
     * The phone must be exactly 11 characters after trimming, with no check on digits. The trimmed
     * password must be 6 to 16 characters, the untrimmed text must have no space, and it must
     * contain a word character. For example, " 12345 " trims to 5 characters and fails as too
     * short, while "abc 1234" passes the length checks and then fails on the space.
     */
    public boolean validateInput() {
        if (etUser.getText().toString().trim().length() == 0) {
            tv_tishi_phone.setVisibility(View.VISIBLE);
            tv_tishi_phone.setText("手机号不能为空");
        } else if (etUser.getText().toString().trim().length() != 11) {
            tv_tishi_phone.setVisibility(View.VISIBLE);
            tv_tishi_phone.setText("手机号输入不正确");
        } else if (etPwd.getText().toString().trim().length() == 0) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码不能为空");
        } else if (etPwd.getText().toString().trim().length() < 6) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码长度不能少于6位");
        } else if (etPwd.getText().toString().trim().length() > 16) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码长度不能大于16位");
        } else if (containsSpace(etPwd.getText().toString())) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("登录密码不能包含空格");
        } else if (isPasswordInvalidChars(etPwd.getText().toString())) {
            tv_tishi_pwd.setVisibility(View.VISIBLE);
            tv_tishi_pwd.setText("密码必须是数字、字母或符号组合");
        } else {
            return true;
        }
        return false;
    }

    public boolean containsSpace(String text) {
        return text.contains(" ");
    }

    /**
     * The pattern matches when the text holds at least one letter, digit or underscore, so this
     * returns true only when there is none: "!@#$%^" returns true and is rejected, while "!@#$%a"
     * returns false.
     */
    public boolean isPasswordInvalidChars(String text) {
        Pattern p = Pattern.compile(".*\\w.*");
        Matcher m = p.matcher(text);
        return !m.matches();
    }

    /**
     * 登录接口
     *
     * @param activity
     */
    public void login(final Activity activity, final String phone, final String password, final List<NameLog> nameLogs) {
        String deviceId = CentreStore.getClientId(this);
        String brand = Build.MODEL;
        String appId = "com.shuige.user.login";
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId(appId);
        commonParams.setDeviceId(phone);
        commonParams.setChannel(password);
        if (deviceId != null) {
            commonParams.setPackageName(deviceId);
        }
        commonParams.setBrand(brand);
        // The signature is computed from values read back from commonParams, so it has to follow
        // every setter above; it is then sent in the userId slot of the request.
        String login = ApiSignUtils.signEquipmentLoginRequest(deviceId, brand,
                commonParams.getAppId(), commonParams.getDeviceId(),
                commonParams.getSecret(), commonParams.getChannel(),
                commonParams.getTimestamp(), commonParams.getVersion());
        Log.e("LoginSign:", login);
        commonParams.setUserId(login);
        HttpUtil.getmInstance(activity).login(commonParams.getAppId(), commonParams.getVersion(),
                commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getDeviceId(), commonParams.getChannel(),
                commonParams.getOpenId(), commonParams.getUserId(), deviceId, brand
        ).enqueue(new retrofit2.Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // The dialog is dismissed on every response, before the body is examined.
                loadingDialog.dismiss();
                if (response.body() == null) {
                    showToast("数据异常");
                } else {
                    DaoUtils.init(LoginActivity.this);
                    // A non-null data object counts as success: the login name, password, token,
                    // user id and current company (taken from userType) are stored before
                    // MainActivity opens.
                    if (response.body().getData() != null) {
                        UserPrefs2.getInstance(activity).setLoginName(phone);
                        UserPrefs2.getInstance(activity).setPassword(password);
                        String token = response.body().getData().getToken();
                        String companyId = response.body().getData().getUserType();
                        Log.e("TOKEN:", "userType=" + companyId + ",userName:" + response.body().getData().getUserName());
                        UserPrefs2.getInstance(activity).setToken(token);
                        UserPrefs2.getInstance(activity).setUserId(response.body().getData().getUserId());
                        BaseApplication.setCurrentCompany(companyId);
                        BaseApplication.appKey = phone;
                        BaseApplication.baseUrl = password;
                        // Each stored entry whose name equals the phone is deleted before saveName
                        // below writes the phone again, so this path keeps one entry per phone.
                        if (nameLogs != null) {
                            for (int i = 0; i < nameLogs.size(); i++) {
                                if (phone.equals(nameLogs.get(i).getName())) {
                                    DaoUtils.deleteNameLog(nameLogs.get(i).getId());
                                }
                            }
                        }
                        // The login time is stored as text in year-month-day 24-hour form, down to
                        // seconds.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(System.currentTimeMillis());
                        CentreStore.setLoginTime(activity, formatter.format(date));
                        DaoUtils.saveName(phone);
                        CentreStore.setName(activity, response.body().getData().getUserName());
                        CentreStore.saveUserInfo(activity, response.body());
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // For failures, a null message gives a generic toast. The request-expired
                        // message is read as a wrong device clock and opens the system date
                        // settings. Any other message is shown after a fixed prefix.
                        if (response.body().getMsg() == null) {
                            showToast("登录失败");
                        } else if (response.body().getMsg().equals("请求已过期")) {
                            showToast("登录失败，你的系统时间不准确，请设置");
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            activity.startActivity(intent);
                        } else {
                            Log.e("TAG:", "登录失败");
                            showToast("登录失败，" + response.body().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                // When the screen is already finishing, the dialog and toast are skipped so
                // nothing touches its window.
                if (!LoginActivity.this.isFinishing()) {
                    loadingDialog.dismiss();
                    showToast("登录失败，请稍后重试");
                }
            }
        });

    }


    /**
     * One handler serves six views and dispatches on the clicked id.
     */
    @OnClick({R.id.tv_login, R.id.layout_reg, R.id.tv_login_face, R.id.forget_pwd, R.id.ic_showpwd, R.id.ic_hidepwd})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.forget_pwd:
                Intent intentforget = new Intent(this, ChangePwdActivity1.class);
                startActivity(intentforget);
                break;
            case R.id.ic_showpwd:
                // This icon is visible while the password is shown in clear; tapping it masks the
                // text, swaps the two icons and puts the cursor back at the end of the field.
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                icShowPwd.setVisibility(View.GONE);
                icHidePwd.setVisibility(View.VISIBLE);
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.ic_hidepwd:
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                icHidePwd.setVisibility(View.GONE);
                icShowPwd.setVisibility(View.VISIBLE);
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.layout_reg:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                if (NetworkUtils.getInstance(this).isNetworkAvailable()) {
                    // Same major-version test as the intro screen: from 6 up the phone-state
                    // permission is checked first, while older versions validate and log in
                    // directly.
                    if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) >= 6) {
                        checkPermissionAndLogin();
                    } else {
                        if (validateInput()) {
                            loadingDialog.show();
                            login(this, etUser.getText().toString(), etPwd.getText().toString(), nameLogs);
                        }
                    }
                } else {
                    Toast.makeText(this, "无网络连接，请检查网络设置！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_login_face:
                // While no face token is held, the button retries the token request instead of
                // opening verification. Otherwise verification starts for a result under 10001,
                // which onActivityResult handles.
                if (faceTokenMissing) {
                    ToastUtil.getInstance().showShort(this, "在线活体token获取失败,正在重新获取");
                    initAccessToken();
                } else {
                    Intent intentFace = new Intent(this, FacePublicVerifyActivity.class);
                    intentFace.putExtra("verify", false);
                    intentFace.putExtra("uplou_face", false);
                    startActivityForResult(intentFace, 10001);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Shows the text in the custom toast layout for the long duration, at the bottom of the screen
     * raised by 200 pixels.
     */
    public void showToast(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_LONG);
        View view = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.toast_act, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView txt = (TextView) view.findViewById(R.id.text);
        txt.setText(str);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.show();
    }

    /**
     * Request code 2 must match the case in handlePermissionResult; when permission is already
     * held, validation and login run at once.
     */
    public void checkPermissionAndLogin() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            if (validateInput()) {
                loadingDialog.show();
                login(this, etUser.getText().toString(), etPwd.getText().toString(), nameLogs);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // After a grant, the input is validated again and login starts. A denial or an
                // empty result leaves the user on this screen with no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已经拥有
                    if (validateInput()) {
                        login(this, etUser.getText().toString(), etPwd.getText().toString(), nameLogs);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The avatar is reloaded after any returning activity, whatever the request code.
        loadHeadImage(icHead);
        if (requestCode == 10001) {
            if (data != null) {
                // Only an explicit true "result_intent" extra from face verification opens
                // MainActivity; a missing extra counts as false.
                if (data.getBooleanExtra("result_intent", false)) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Starts true, so face login stays blocked until initAccessToken receives a non-empty token;
     * nothing here sets it back to true.
     */
    boolean faceTokenMissing = true;

    private void initAccessToken() {
        // The service is initialised with the application context before the token request, which
        // runs again each time the face button finds the token missing.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                if (accessToken != null && !TextUtils.isEmpty(accessToken.getAccessToken())) {
                    faceTokenMissing = false;
                } else if (accessToken != null) {
                    ToastUtil.getInstance().showShort(LoginActivity.this, "在线活体token获取失败");
                } else {
                    ToastUtil.getInstance().showShort(LoginActivity.this, "在线活体token获取失败");
                }
            }

            @Override
            public void onError(FaceException error) {
                ToastUtil.getInstance().showShort(LoginActivity.this, "在线活体token获取失败");
            }
        }, Config.apiKey, Config.secretKey);
    }

    // 点击下拉按钮，显示所有之前输入过的用户名列表
    public void onDownArrowClicked(View v) {

        // The arrow flips up and the popup opens only when there is history; onDismiss flips it
        // back.
        if (historyNames != null) {
            if (historyNames.size() != 0) {
                mArrow.setImageResource(R.mipmap.arrow_up);
                showHistoryPopup();
            }

        } else {
            mArrow.setImageResource(R.mipmap.arrow_down);
        }
    }

    /**
     * 显示所有之前输入过的用户名列表控件
     */
    private void showHistoryPopup() {

        // The popup and its adapter are rebuilt on every open, both over the same historyNames
        // list, so earlier deletions show up.
        View contentView = inflater.inflate(R.layout.input_selectlist, null);

        RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.input_select_listlayout);
        ListView list = (ListView) contentView.findViewById(R.id.input_select_list);
        list.setDividerHeight(0);
        InputSelectAdapter adapter = new InputSelectAdapter(this, historyNames);
        adapter.setItemClickListener(this);
        adapter.setDeleteListener(this);
        list.setAdapter(adapter);

        // The width follows the measured width of the input row. Being focusable and
        // outside-touchable, a tap outside dismisses it and triggers onDismiss.
        historyPopup = new PopupWindow(layout, mInputLayout.getMeasuredWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        historyPopup.setBackgroundDrawable(this.getResources().getDrawable(R.mipmap.bg_input_bottom_normal));
        historyPopup.setOutsideTouchable(true);
        historyPopup.setFocusable(true);
        historyPopup.setOnDismissListener(this);
        historyPopup.showAsDropDown(mInputLayout, 0, 0);
        mArrow.setImageResource(R.mipmap.arrow_up);

    }

    @Override
    public void onDelete(int index) {
        // The popup is closed first because the removal below shifts the indexes of the entries
        // after it. Only the in-memory list changes here; no DaoUtils call is made.
        historyPopup.dismiss();
        String selected = etUser.getText().toString();
        String delete = historyNames.remove(index);
        // If the deleted name was the one in the field, the field falls back to the first
        // remaining name, or to empty text when none remain.
        if (selected.equals(delete)) {
            if (historyNames.size() != 0) {
                String first = "";
                first += historyNames.get(0);
                etUser.setText(first);
            } else {
                etUser.setText("");
            }
        }
        Toast.makeText(this, "删除用户名成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onItemClick(int index) {
        // The popup closes before the chosen name is written into the field, which also clears the
        // password through userTextWatcher.
        historyPopup.dismiss();
        String name = "";
        name += historyNames.get(index);
        etUser.setText(name);

    }

    @Override
    public void onDismiss() {
        mArrow.setImageResource(R.mipmap.arrow_down);
    }

    /**
     * 加载头像
     */
    public void loadHeadImage(CircleImageView icHead) {
        // The default head image covers loading, a missing address and failure. RGB_565 uses 2
        // bytes per pixel instead of 4 for ARGB_8888, and results are cached in memory and on
        // disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_loginhead)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        if (UserPrefs2.getInstance(this).getUserPic() != null) {
            // The address is AppConfig.baseUrl followed by the stored picture path and a token
            // query parameter.
            imageLoader.displayImage(AppConfig.baseUrl + UserPrefs2.getInstance(getApplicationContext()).getUserPic() + "?token=" + UserPrefs2.getInstance(this).getToken(), icHead, options);
        } else {
            imageLoader.displayImage(AppConfig.baseUrl + BaseApplication.phoneNumber + "?token=" + UserPrefs2.getInstance(this).getToken(), icHead, options);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Back press more than 2000 ms after the last recorded press shows the hint and records
        // the time. A second press within 2000 ms opens the home screen instead of finishing:
        // presses at 10000 and 11500 ms are 1500 ms apart, so the second goes home. Back is
        // consumed either way, so the activity stays on the stack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否触发按键为back键
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
