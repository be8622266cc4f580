/*
 * Loads the signed-in user's profile from the server, stores it through UserInfoStore and shows
 * name, sex, masked ID number, phone, mobile, address and enterprise id. Tapping an editable row
 * opens an editor screen for a result. onActivityResult writes the returned value into both the
 * views and the in-memory userBean, sets infoChanged and reveals the save button. A new head
 * picture comes from the photo picker (request 233), goes through the system crop screen (request
 * 9) and ends up as base64 JPEG text in headPicBase64. Saving sends profile edits first and
 * uploads the picture only after that succeeds; if only the picture changed, it uploads the
 * picture alone. Every request recomputes the shared sign field.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.wallet.WalletMyTakerAct;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.ChangeHeadPicBean;
import com.example.yumingoffice.baen.ModifyUserBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.swipemenulistview.SwipeMenuListView;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.Base64Util;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserInfoStore;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import retrofit2.Response;

public class PersonalActivity extends BaseActivity {
    /**
     * ButterKnife.bind(this) in onCreate fills these annotated view fields from the layout that
     * getLayoutId names.
     */
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;
    @BindView(R.id.layout_idcard)
    RelativeLayout layoutIdcard;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_idcard)
    TextView tvIdCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.tv_myapprove)
    TextView tvMyapprove;
    @BindView(R.id.layout_myapprove)
    RelativeLayout layoutMyapprove;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.layout_mobile)
    RelativeLayout layoutMobile;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.code_list)
    SwipeMenuListView codeList;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.layout_cph)
    RelativeLayout layoutCph;
    @BindView(R.id.tv_cph)
    TextView tvCph;
    @BindView(R.id.layout_spr)
    RelativeLayout layoutSpr;
    /**
     * These arrows mark the name, sex and ID rows as editable; showUserInfo hides them and shows
     * iv_realname when the profile's isReal flag is "1".
     */
    @BindView(R.id.name_next)
    ImageView name_next;
    @BindView(R.id.sex_next)
    ImageView sex_next;
    @BindView(R.id.idcard_next)
    ImageView idcard_next;
    @BindView(R.id.iv_realname)
    ImageView iv_realname;

    /**
     * Re-read from UserInfoStore on every showUserInfo call. It is null if the store returns
     * nothing. onActivityResult edits its data in place, and submitUserInfo takes the ID number,
     * login name and sex code from it.
     */
    QueryUserBean userBean;
    Dialog progressDialog;
    /**
     * Set by any accepted non-empty edit in onActivityResult. It is cleared only when a modify
     * request succeeds and no head picture is pending.
     */
    boolean infoChanged = false;

    private Intent changeIntent;
    private String telResult;
    private String idCardResult;
    private String sexResult;
    private String userNameResult;

    private int photoRequestCode = 5;
    Dialog popupDialog;
    String cameraHeadPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + "head2.jpg";
    File headPicFile = new File(cameraHeadPath);
    /**
     * Base64 of the cropped JPEG set by saveCroppedHead. Non-empty text means a picture upload is
     * pending when the user saves.
     */
    String headPicBase64;
    /**
     * Signature of the most recent request. Each request overwrites it and then passes it on
     * through commonParams.setUserId.
     */
    String sign;
    /**
     * Holds the masked form shown in tvIdCard. The full number stays in userBean.
     */
    String idCardNo;
    String maskedIdCard;

    /**
     * Starts empty and is only set when showUserInfo sees a non-empty eid. The myapprove row shows
     * its dialog only while this is non-empty.
     */
    private String enterpriseId = "";
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The loading dialog must exist before loadUserInfo shows it. The three identity rows stay
        // disabled until showUserInfo decides from isReal.
        progressDialog = DialogUtil.createLoadingDialog(this);
        //连接服务器访问，异步获取用户信息，并初始化显示界面
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        layoutUser.setEnabled(false);
        layoutSex.setEnabled(false);
        layoutIdcard.setEnabled(false);
        loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        // Layout resource that this screen inflates.
        return R.layout.avtivity_personal;
    }

    /**
     * 初始化个人信息显示界面；
     */
    private void showUserInfo() {
        // Reads from the local store rather than the response, so every callback path in
        // loadUserInfo (success, error code, null body, failure) still shows the last cached
        // profile.
        userBean = UserInfoStore.getUser(getApplication());
        if (userBean != null) {
            if (userBean.getData() != null) {
                tvUser.setText(userBean.getData().getUserName());
                if (userBean.getData().getSex() != null) {
                    // Sex is held as a code. "1" and "2" each get their own branch and any other
                    // code a third. Case 3 of onActivityResult maps the label back to 1, 2 or 9.
                    if (userBean.getData().getSex().equals("1") || userBean.getData().getSex().equals("")) {
                        tvSex.setText("");
                    } else if (userBean.getData().getSex().equals("2") || userBean.getData().getSex().equals("")) {
                        tvSex.setText("");
                    } else {
                        tvSex.setText("");
                    }
                } else {
                    tvSex.setText("");
                }
                // A null or empty eid blanks the label but leaves enterpriseId at its earlier
                // value.
                if (userBean.getData().getEid() == null || "".equals(userBean.getData().getEid())) {
                    tvMyapprove.setText("");
                } else {
                    tvMyapprove.setText(userBean.getData().getEid());
                    enterpriseId = userBean.getData().getEid();
                }
                // The address view is overwritten only when the profile has an address, so a null
                // keeps whatever text was there.
                if (userBean.getData().getAddr() != null) {
                    tvAddress.setText(userBean.getData().getAddr());
                }

                // Both branches set all seven widgets explicitly, so calling showUserInfo again
                // after the flag changes switches the rows between locked and editable either way.
                if ("1".equals(userBean.getData().getIsReal())) {
                    name_next.setVisibility(View.GONE);
                    sex_next.setVisibility(View.GONE);
                    idcard_next.setVisibility(View.GONE);
                    layoutUser.setEnabled(false);
                    layoutSex.setEnabled(false);
                    layoutIdcard.setEnabled(false);
                    iv_realname.setVisibility(View.VISIBLE);
                } else {
                    name_next.setVisibility(View.VISIBLE);
                    sex_next.setVisibility(View.VISIBLE);
                    idcard_next.setVisibility(View.VISIBLE);
                    layoutUser.setEnabled(true);
                    layoutSex.setEnabled(true);
                    layoutIdcard.setEnabled(true);
                    iv_realname.setVisibility(View.GONE);
                }
            }

            // Masking keeps all but the last six characters and appends six asterisks. For
            // example, 18 characters become their first 12 plus "******", and exactly 6 characters
            // become just "******". A number shorter than six, such as "1234", becomes one
            // asterisk per character: "****".
            idCardNo = userBean.getData().getIdCard();
            if (idCardNo != null) {
                if (idCardNo.length() >= 6) {
                    idCardNo = idCardNo.substring(0, idCardNo.length() - 6);
                    idCardNo = idCardNo + "******";
                    tvIdCard.setText(idCardNo);
                } else {
                    maskedIdCard = "";
                    for (int i = 0; i < idCardNo.length(); i++) {
                        maskedIdCard = maskedIdCard + "*";
                    }
                    idCardNo = maskedIdCard;
                    tvIdCard.setText(idCardNo);
                }
            }
            // Phone and mobile are shown unmasked, exactly as stored.
            tvTel.setText(userBean.getData().getTel());
            tvMobile.setText(userBean.getData().getMobile());
        }
    }

    /**
     * 使用服务器请求获取个人信息
     */
    public void loadUserInfo() {
        // Shown here and dismissed on each of the four callback paths below.
        progressDialog.show();
        String method = "com.shuige.user.getByUserId";
        // CommonParams supplies version, timestamp, secret and openId. The signature is computed
        // over method, secret, timestamp, token and version, then stored into the userId slot.
        // That slot must be set before getUserId is read for the call.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        sign = ApiSignUtils.signTokenURequest(method, commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        Log.e("QueryUserSign:", sign);
        commonParams.setUserId(sign);
        // The same UserPrefs2 token goes into both the signature and the request, so the two stay
        // consistent.
        retrofit2.Call<QueryUserBean> call = HttpUtil.getmInstance(this).getByUserId(method, commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), UserPrefs2.getInstance(this).getToken());
        call.enqueue(new retrofit2.Callback<QueryUserBean>() {
            @Override
            public void onResponse(retrofit2.Call<QueryUserBean> call, Response<QueryUserBean> response) {
                // A null body means Retrofit could not produce a parsed result. The user gets a
                // toast and the cached profile is shown instead.
                if (response.body() == null) {
                    showToast("");
                    showUserInfo();
                    progressDialog.dismiss();
                } else {
                    // A body without data skips the toast and the store update and just shows what
                    // is cached.
                    if (response.body().getData() == null) {
                        showUserInfo();
                        progressDialog.dismiss();
                        return;
                    }
                    // Code "0" is success. Only then does the response replace the stored profile
                    // and, when present, the enterprise switch. Other codes toast the server
                    // message but still render the cached profile.
                    if ("0".equals(response.body().getCode())) {
                        //将请求获取的用户信息存储到本地，以便后续访问使用
                        UserInfoStore.saveUser(PersonalActivity.this, response.body());
                        if (response.body().getData().getEnterpriseSwitch() != null) {
                            UserPrefs.setEntSwitch(response.body().getData().getEnterpriseSwitch());
                        }
                    } else {
                        showToast(response.body().getMsg());
                    }
                    showUserInfo();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<QueryUserBean> call, Throwable t) {
                // Network or parsing failure: toast the generic message and fall back to the
                // cached profile.
                showToast(getString(R.string.toastmsg));
                showUserInfo();
                progressDialog.dismiss();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 当前修改的view进行事件处理;
     */
    @OnClick({R.id.layout_address, R.id.layout_idcard,
            R.id.layout_myapprove, R.id.layout_return, R.id.layout_sex
            , R.id.layout_spr, R.id.layout_tel, R.id.layout_user, R.id.tv_save
            , R.id.layout_cph})
    public void onclick(View view) {
        // Edit rows start an editor for a result. The request code tells onActivityResult which
        // field came back: 2 name, 3 sex, 6 phone, 11 address, 5 ID number. Rows disabled by init
        // or showUserInfo produce no clicks.
        switch (view.getId()) {
            case R.id.layout_spr:
                startActivity(new Intent(this, WalletMyTakerAct.class));
                break;
            case R.id.layout_return:
                // Leaving through the return row gives the caller RESULT_CANCELED, the same as the
                // back key.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.layout_user:
                // The editor receives the current displayed name, trimmed, as its starting
                // content.
                changeIntent = new Intent(this, ChangeActivity.class);
                changeIntent.putExtra("title", "");
                changeIntent.putExtra("content", tvUser.getText().toString().trim());
                startActivityForResult(changeIntent, 2);
                break;
            case R.id.layout_sex:
                // The sex editor is seeded with the current label text.
                changeIntent = new Intent(this, ChangeSexAct.class);
                changeIntent.putExtra("title", "");
                changeIntent.putExtra("", tvSex.getText());
                startActivityForResult(changeIntent, 3);
                break;
            case R.id.layout_tel:
                changeIntent = new Intent(this, ChangeActivity.class);
                changeIntent.putExtra("title", "");
                changeIntent.putExtra("content", tvTel.getText().toString().trim());
                startActivityForResult(changeIntent, 6);
                break;
            case R.id.layout_address:
                changeIntent = new Intent(this, ChangeActivity.class);
                changeIntent.putExtra("title", "");
                changeIntent.putExtra("content", tvAddress.getText().toString());
                startActivityForResult(changeIntent, 11);
                break;
            case R.id.layout_idcard:
                changeIntent = new Intent(this, ChangeActivity.class);
                changeIntent.putExtra("title", "");
                // Sends the full number from userBean, not the masked text in tvIdCard. This row
                // is enabled only inside showUserInfo's data-present branch, which is where
                // getData() was non-null.
                changeIntent.putExtra("content", userBean.getData().getIdCard());
                startActivityForResult(changeIntent, 5);
                break;
            case R.id.layout_myapprove:
                // With no enterprise id there is nothing to show, so the tap does nothing.
                if (!"".equals(enterpriseId)) {
                    final IosDialog dialog= new IosDialog(PersonalActivity.this, getLayoutInflater());
                    dialog.setCancelVisible(false);
                    dialog.setTitle("");
                    dialog.setMessage(enterpriseId);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            // After confirmation, profile edits take priority: submitUserInfo uploads a pending
            // picture itself once the modify succeeds. A picture-only change goes straight to
            // uploadHeadPic. With neither change, OK just closes the dialog.
            case R.id.tv_save:
                final IosDialog dialog= new IosDialog(mcontext, getLayoutInflater());
                dialog.setCancelVisible(true);
                dialog.setTitle("");
                dialog.setMessage("");
                dialog.setOkText("");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (infoChanged) {
                            submitUserInfo();
                        } else if (!TextUtils.isEmpty(headPicBase64)) {
                            uploadHeadPic();
                        }
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the return row: report RESULT_CANCELED, finish, and consume the key so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Called after every accepted edit. A successful modify or picture upload hides the button
     * again.
     */
    public void showSaveButton() {
        // 显示"保存"按钮，
        tvSave.setVisibility(View.VISIBLE);
    }

    public void submitUserInfo() {
        // the number as loaded or typed: the field shows it masked
        String idCardNo = userBean.getData().getIdCard() == null ? "" : userBean.getData().getIdCard().trim();
        // Login name and sex code come from userBean, where case 3 may have updated the sex. Phone
        // and name come from the views.
        String loginName = userBean.getData().getLoginName();
        String userSex = userBean.getData().getSex();
        String tel = tvTel.getText().toString().trim();
        final String userName = tvUser.getText().toString().trim();
        String method = "com.shuige.user.modify";
        CommonParams commonParams = new CommonParams("1.0.9", true);
        // The signed values and the values sent below come from the same locals. Adding or
        // changing a field in one call but not the other makes them disagree.
        sign = ApiSignUtils.signUserTelRequest(idCardNo, loginName, method, commonParams.getSecret(), userSex, tel, commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), userName, commonParams.getVersion());
        Log.e("ModifyUserSign:", sign);
        commonParams.setUserId(sign);
        retrofit2.Call<ModifyUserBean> call = HttpUtil.getmInstance(mcontext)
                .modifyUser(method, commonParams.getVersion(),
                        commonParams.getTimestamp(), commonParams.getSecret(),
                        commonParams.getOpenId(), commonParams.getUserId(),
                        UserPrefs2.getInstance(this).getToken(), loginName, userName, userSex, idCardNo, tel);
        call.enqueue(new retrofit2.Callback<ModifyUserBean>() {
            @Override
            public void onResponse(retrofit2.Call<ModifyUserBean> call, final Response<ModifyUserBean> response) {
                // No parsed body: toast only. The save button stays visible and infoChanged stays
                // true, so the user can retry.
                if (response.body() == null) {
                    showToast("");
                } else {
                    // On success with a pending picture, the upload is chained and shows its own
                    // result dialog. Otherwise this branch shows the submitted dialog, hides save,
                    // clears infoChanged and passes the new name to BaseApplication.setLoginFlag.
                    if ("0".equals(response.body().getCode())) {
                        if (!TextUtils.isEmpty(headPicBase64)) {
                            uploadHeadPic();
                        } else {
                            final IosDialog dialog= new IosDialog(mcontext, getLayoutInflater());
                            dialog.setCancelVisible(false);
                            dialog.setTitle("");
                            dialog.setMessage("\u7528\u6237\u4fe1\u606f\u5df2\u63d0\u4ea4");
                            dialog.setOkListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         dialog.dismiss();
                                                     }
                                                 }
                            );
                            dialog.show();
                            tvSave.setVisibility(View.GONE);
                            infoChanged = false;
                            BaseApplication.setLoginFlag(userName);
                        }
                    } else {
                        // A non-zero code keeps infoChanged and the save button as they are, so
                        // the same edits can be submitted again.
                        final IosDialog dialog= new IosDialog(mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("");
                        dialog.setOkListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        dialog.show();
                    }
                    // Any server message is toasted on top of whichever dialog was shown, whatever
                    // the code.
                    if (response.body().getMsg() != null) {
                        Toast.makeText(PersonalActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<ModifyUserBean> call, Throwable t) {
                progressDialog.dismiss();
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    public void uploadHeadPic() {
        String method = "com.shuige.user.uphead";
        // A local copy ensures the signature and the request body use the same base64 text.
        String picBase64 = headPicBase64;
        CommonParams commonParams = new CommonParams("1.0.9", true);
        // The whole base64 string is part of the signature, alongside method, secret, timestamp,
        // token and version.
        sign = ApiSignUtils.signUserPicRequest(method, commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(PersonalActivity.this).getToken(), picBase64, commonParams.getVersion());
        Log.e("ChangeHeadPicSign", sign);
        commonParams.setUserId(sign);
        retrofit2.Call<ChangeHeadPicBean> call = HttpUtil.getmInstance(mcontext)
                .upHead(method, commonParams.getVersion(), commonParams.getTimestamp()
                        , commonParams.getSecret(), commonParams.getOpenId(), commonParams.getUserId(), UserPrefs2.getInstance(PersonalActivity.this).getToken(), picBase64);
        call.enqueue(new retrofit2.Callback<ChangeHeadPicBean>() {
            @Override
            public void onResponse(retrofit2.Call<ChangeHeadPicBean> call, final Response<ChangeHeadPicBean> response) {
                if (response.body() == null) {
                    showToast("");
                } else {
                    // On success the save button is hidden. infoChanged is not touched here; only
                    // the modify path clears it.
                    if ("0".equals(response.body().getCode())) {
                        final IosDialog dialog= new IosDialog(mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("\u7528\u6237\u4fe1\u606f\u5df2\u63d0\u4ea4");
                        dialog.setOkListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        dialog.show();
                        tvSave.setVisibility(View.GONE);
                    } else {
                        // A non-zero code shows a failure dialog and leaves the save button
                        // visible, so the upload can be retried.
                        final IosDialog dialog= new IosDialog(mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("\u7528\u6237\u5934\u50cf\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4");
                        dialog.setOkListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        dialog.show();
                    }
                    if (response.body().getMsg() != null) {
                        Toast.makeText(PersonalActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<ChangeHeadPicBean> call, Throwable t) {
                progressDialog.dismiss();
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    /**
     * 处理界面数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. A cancelled editor or crop leaves the views and
        // userBean unchanged. super is always called afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The view takes the returned name even when it is empty. The bean,
                    // CentreStore and the save flag change only for non-empty text.
                    userNameResult = data.getExtras().getString("result");
                    tvUser.setText(userNameResult);
                    if (!TextUtils.isEmpty(userNameResult)) {
                        userBean.getData().setUserName(userNameResult);
                        // 存储用户姓名，提交服务器使用
                        CentreStore.setName(mcontext, userNameResult);
                        infoChanged = true;
                        showSaveButton();
                    }
                    break;
                case 3:
                    // The label from the sex editor is mapped back to the code that submitUserInfo
                    // sends.
                    sexResult = data.getExtras().getString("result");
                    tvSex.setText(sexResult);
                    if (!TextUtils.isEmpty(sexResult)) {
                        if (sexResult.equals("")) {
                            userBean.getData().setSex("1");
                        } else if (sexResult.equals("")) {
                            userBean.getData().setSex("2");
                        } else if (sexResult.equals("")) {
                            userBean.getData().setSex("9");
                        }
                        infoChanged = true;
                        showSaveButton();
                    }
                    break;
                case 5:
                    // Masked with the same rule as showUserInfo: "******" replaces the last six
                    // characters, or every character of a shorter value. The full value goes into
                    // userBean so that it is what gets submitted.
                    idCardResult = data.getExtras().getString("result");
                    String maskedResult = "";
                    BaseApplication.userName = idCardResult;
                    if (idCardResult != null) {
                        if (idCardResult.length() >= 6) {
                            String shownIdCard = idCardResult.substring(0, idCardResult.length() - 6) + "******";
                            tvIdCard.setText(shownIdCard);
                        } else {
                            for (int i = 0; i < idCardResult.length(); i++) {
                                maskedResult = maskedResult + "*";
                            }
                            tvIdCard.setText(maskedResult);
                        }
                    }
                    if (!TextUtils.isEmpty(idCardResult)) {
                        userBean.getData().setIdCard(idCardResult);
                        infoChanged = true;
                        showSaveButton();
                    }
                    break;
                case 6:
                    // A non-empty phone number updates the bean and marks the profile as changed.
                    telResult = data.getExtras().getString("result");
                    tvTel.setText(telResult);
                    if (!TextUtils.isEmpty(telResult)) {
                        userBean.getData().setTel(telResult);
                        infoChanged = true;
                        showSaveButton();
                    }
                    break;
                case 8:
                    // Crops the image stored at a fixed file in external storage's root, through
                    // the same crop screen as the picker path.
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/xiaoma.jpg"));
                    cropImage(uri);
                    break;
                case 9:
                    // The cropped bitmap becomes headPicBase64. infoChanged is not set, so if
                    // nothing else was edited, saving goes to uploadHeadPic alone.
                    if (data != null) {
                        saveCroppedHead(data);
                        showSaveButton();
                    }
                    break;
                case 11:
                    // A non-empty address updates the bean and marks the profile as changed.
                    String addrResult = data.getExtras().getString("result");
                    tvAddress.setText(addrResult);
                    if (!TextUtils.isEmpty(addrResult)) {
                        userBean.getData().setAddr(addrResult);
                        infoChanged = true;
                        showSaveButton();
                    }
                    break;
                case 233:
                    if (data != null) {
                        // The picker was limited to one photo, so only the first path in
                        // SELECTED_PHOTOS is cropped.
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        Uri photoUri = Uri.fromFile(new File(photos.get(0)));
                        cropImage(photoUri);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the buttons of popupDialog. Each button cancels the dialog, and openCamera then
     * opens the photo picker.
     */
    public void on_click(View v) {
        switch (v.getId()) {
            case R.id.openPhones:
                popupDialog.cancel();
                break;
            case R.id.openCamera:
                popupDialog.cancel();
                openPhotoPicker();
                break;
            case R.id.cancel:
                popupDialog.cancel();
                break;
        }
    }


    /**
     * Lets the user choose a single photo and starts the picker with request code 233, which
     * onActivityResult forwards to cropImage.
     */
    public void openPhotoPicker() {
        PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
        builder.getIntent(this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        builder.setPhotoCount(1);
        builder.b(true);
        builder.a(false);
        builder.c(false);
        builder.start(this, 233);
    }

    /**
     * Requests a square 1:1 crop scaled to 150 by 150 pixels. return-data true asks for the bitmap
     * itself in the result extras under "data", which saveCroppedHead reads when request 9
     * returns.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 9);
    }

    /**
     * With no extras or no bitmap, headPicBase64 keeps its previous value and no new upload is
     * queued.
     */
    private void saveCroppedHead(Intent picData) {
        Bundle extras = picData.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            new BitmapDrawable(photo);
            ByteArrayOutputStream ops = new ByteArrayOutputStream();
            if (ops != null) {
                // Compresses to JPEG at quality 60 before Base64Util encodes the bytes into the
                // text sent by uploadHeadPic.
                photo.compress(Bitmap.CompressFormat.JPEG, 60, ops);
            }
            byte[] bytes = ops.toByteArray();
            headPicBase64 = new String(Base64Util.encode(bytes));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
