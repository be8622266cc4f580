/*
 * Lets the user switch face-login and face-sign on from a settings screen, keeping two integer
 * flags in UserPrefs2 and showing them as toggle icons. On start it draws the icons from those
 * flags and asks APIService for an online liveness access token; a toggle tap goes further only
 * once that token has been obtained, otherwise it re-requests the token. With a token, an account
 * marked real-name in UserPrefs is checked with the server's face-status call. That call picks one
 * of four request codes and opens FacePublicVerifyActivity. Its result is written to the local
 * flags and sent back with the update call, and each step that changes a flag redraws the icons.
 */
package com.example.yumingoffice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.realname.APIService;
import com.example.sealsignbao.realname.Config;
import com.example.sealsignbao.realname.FacePublicVerifyActivity;
import com.example.sealsignbao.realname.OnResultListener;
import com.example.sealsignbao.realname.RealNameOCRPicActivity;
import com.example.sealsignbao.realname.exception.FaceException;
import com.example.sealsignbao.realname.model.AccessToken;
import com.example.sealsignbao.realname.model.AdminUserFaceBean;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * 刷脸策略设置
 */

public class SettingFaceActivity extends com.example.sealsignbao.base.BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.ic_face_sign)
    ImageView ic_face_sign;
    @BindView(R.id.ic_face_login)
    ImageView ic_face_login;

    /**
     * Starts true, so taps before the first token arrives only retry the fetch. The success path
     * in initAccessToken is the only place that clears it, and no shown code sets it back to true.
     */
    boolean tokenFailed = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_face;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);

        tvHeadmiddle.setText("刷脸设置");

        // Icons are drawn from the stored flags before any network call, so the screen shows the
        // last known state at once.
        refreshToggleIcons();

        // The token request is asynchronous; until its callback runs, tokenFailed stays true.
        initAccessToken();
    }



    /**
     * Both toggles share one path: enableFaceFeature(true) for login and false for sign. That
     * boolean later decides which server status and which request codes are used.
     */
    @OnClick({R.id.ic_face_login,R.id.ic_face_sign,R.id.layout_return})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ic_face_login:
                // Without a token the tap starts a fresh fetch instead of opening anything, and
                // each such tap starts another fetch.
                if(tokenFailed){
                    ToastUtil.getInstance().showShort(mActivity, "在线活体token获取失败,正在重新获取");
                    initAccessToken();
                }else{
                    enableFaceFeature(true);
                }
                break;
            case R.id.ic_face_sign:
                if(tokenFailed){
                    ToastUtil.getInstance().showShort(mActivity, "在线活体token获取失败,正在重新获取");
                    initAccessToken();
                }else{
                    enableFaceFeature(false);
                }
                break;
        }

    }

    /**
     * A stored value below 1 (0 or any negative) draws the closed toggle, and 1 or more draws the
     * open one; for example, getFaceLogin() returning 0 shows ic_toogle_close.
     */
    private void refreshToggleIcons(){
        if(UserPrefs2.getInstance(this).getFaceLogin()<1){
            ic_face_login.setImageResource(R.mipmap.ic_toogle_close);
        }else{
            ic_face_login.setImageResource(R.mipmap.ic_toogle_on);
        }

        if(UserPrefs2.getInstance(this).getFaceSign()<1){
            ic_face_sign.setImageResource(R.mipmap.ic_toogle_close);
        }else{
            ic_face_sign.setImageResource(R.mipmap.ic_toogle_on);
        }

    }

    /**
     * Returns true only when the face-status query has been started; false covers both a throttled
     * tap and the real-name dialog. onclick does not read the result.
     */
    private boolean enableFaceFeature(boolean faceLogin){

        // When ThrottleTimer.isOneSecondElapsed() returns false the tap is dropped without any
        // feedback, not even the dialog.
        if (ThrottleTimer.isOneSecondElapsed()) {
            // Only the exact string "1" counts as real-name verified; null or any other value
            // leads to the dialog.
            if ("1".equals(UserPrefs.getIsReal())) {
                //已实名，查询人脸状态
                checkFaceStatus(faceLogin);
                return true;
            } else {
                //未实名，先走实名认证通道
                ThemeDialogUtils.showDialog(this,
                        "提示",
                        "开启该功能需要进行实名认证",
                        "稍后再试",
                        "去实名认证",
                        new ThemeDialogUtils.ButtonClickListener() {
                            @Override
                            public void positiveButton() {
                                // The real-name screen is started without a request code, so
                                // nothing here reacts when it closes; getIsReal is read again only
                                // on the next toggle tap.
                                startActivity(new Intent(mActivity, RealNameOCRPicActivity.class));
                            }

                            @Override
                            public void negativeButton() {

                            }
                        });
            }
        }
        return false;

    }

    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * Toggle icons are not redrawn on resume. They are refreshed in init, after each status call
     * and in onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 以apiKey、secretKey获取在线活体token
     */
    private void initAccessToken() {
        // APIService is initialised with the application context on every call, including the
        // retries started from onclick.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {

                restore();
                // 调用成功，返回AccessToken对象
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    tokenFailed = false;
                } else {
                    if(result != null){
                        ToastUtil.getInstance().showShort(mActivity, "在线活体token获取失败");
                    }else{
                        ToastUtil.getInstance().showShort(mActivity, "在线活体token获取失败");
                    }

                }
            }

            @Override
            public void onError(FaceException error) {
                // 调用失败，返回异常信息
                restore();
                ToastUtil.getInstance().showShort(mActivity, "在线活体token获取失败");
            }

        }, com.example.sealsignbao.realname.Config.apiKey, com.example.sealsignbao.realname.Config.secretKey);
    }


    /**
     * 查询人脸开启状态，并跳转人脸核验 openStatus : 1 开启 0 未开启
     */
    private void checkFaceStatus(final boolean faceLogin) {

        // The request is a parameter map naming the server method plus the stored login name and
        // token. ApiSignUtils.signMapParams is applied to the whole map before it goes to
        // HttpUtil, so every parameter must be in the map before that call.
        CommonParams request = new CommonParams("1.0.9", true);
        request.params.put("method", "com.shuige.admin.getUserFaceStatusByName");
        request.params.put("loginName", UserPrefs2.getInstance(this).getLoginName());
        request.params.put("token", UserPrefs2.getInstance(this).getToken());

        BaseTask<AdminUserFaceBean> task = new BaseTask<>(this, HttpUtil.getmInstance(this).getUserFaceStatus(ApiSignUtils.signMapParams(request.params)));
        task.handleResponse(new BaseTask.ResponseListener<AdminUserFaceBean>() {
            @Override
            public void onSuccess(AdminUserFaceBean adminUserFaceBean) {
                // onFail below is empty, so a failed query leaves the flags and icons as they were
                // and opens nothing.
                handleFaceBean(adminUserFaceBean);
            }

            public void handleFaceBean(AdminUserFaceBean adminUserFaceBean){
                if (adminUserFaceBean != null) {
                    // A rowKey that is empty or exactly "0" means no face is on file, and anything
                    // else means one is bound. In the bound case the server's loginStatus and
                    // switchStatus strings are parsed into the local flags and passed on as
                    // openStatus. For example, loginStatus "1" with faceLogin true stores
                    // FaceLogin=1 and starts request code 10002.
                    if (!TextUtils.isEmpty(adminUserFaceBean.getRowKey()) && !"0".equals(adminUserFaceBean.getRowKey())) {
                        //有值表示已经绑定人脸库ID
                        //关联一次获取状态
                        UserPrefs2.getInstance(mActivity).setFaceLogin(Integer.parseInt(adminUserFaceBean.getLoginStatus()));

                        UserPrefs2.getInstance(mActivity).setFaceSign(Integer.parseInt(adminUserFaceBean.getSwitchStatus()));

                        Intent intentFacePublic = new Intent(mActivity, FacePublicVerifyActivity.class);
                        intentFacePublic.putExtra("verify", true);
                        intentFacePublic.putExtra("uplou_face", false);

                        if(faceLogin){
                            //刷脸登录
                            intentFacePublic.putExtra("openStatus", Integer.parseInt(adminUserFaceBean.getLoginStatus()));
                            startActivityForResult(intentFacePublic, 10002);
                        }else{
                            //刷脸签批
                            intentFacePublic.putExtra("openStatus", Integer.parseInt(adminUserFaceBean.getSwitchStatus()));
                            startActivityForResult(intentFacePublic, 10001);
                        }

                    } else {
                        //未绑定人脸库，需上传人脸
                        UserPrefs2.getInstance(mActivity).setFaceLogin(0);

                        UserPrefs2.getInstance(mActivity).setFaceSign(0);

                        Intent intentFacePublic = new Intent(mActivity, FacePublicVerifyActivity.class);
                        intentFacePublic.putExtra("verify", false);
                        intentFacePublic.putExtra("uplou_face", true);

                        if(faceLogin){
                            //刷脸登录
                            intentFacePublic.putExtra("openStatus", Integer.parseInt(adminUserFaceBean.getLoginStatus()));
                            startActivityForResult(intentFacePublic, 10004);
                        }else{
                            //刷脸签批
                            intentFacePublic.putExtra("openStatus", Integer.parseInt(adminUserFaceBean.getSwitchStatus()));
                            startActivityForResult(intentFacePublic, 10003);
                        }
                    }
                } else {
                    //无返回数据，按未绑定人脸库处理
                    UserPrefs2.getInstance(mActivity).setFaceLogin(0);

                    UserPrefs2.getInstance(mActivity).setFaceSign(0);

                    Intent intentFacePublic = new Intent(mActivity, FacePublicVerifyActivity.class);
                    intentFacePublic.putExtra("verify", false);
                    intentFacePublic.putExtra("uplou_face", true);

                    if(faceLogin){
                        //刷脸登录
                        intentFacePublic.putExtra("openStatus", 0);
                        startActivityForResult(intentFacePublic, 10004);
                    }else{
                        //刷脸签批
                        intentFacePublic.putExtra("openStatus", 0);
                        startActivityForResult(intentFacePublic, 10003);
                    }
                }

                // This redraw shows the flags just written, before the verify screen returns.
                refreshToggleIcons();
            }


            @Override
            public void onFail() {

            }
        });

    }


    /**
     * 更新刷脸状态
     * @param switchStatus  刷脸签批;-1没效果
     * @param loginStatus   刷脸登录;-1没效果
     */
    private void updateFaceStatus(final int switchStatus,final int loginStatus) {

        // A negative argument leaves that status out of both the request and the local update. For
        // example, updateFaceStatus(-1, 1) sends only loginStatus "1" and, on success, sets only
        // FaceLogin to 1.
        CommonParams request = new CommonParams("1.0.9", true);
        request.params.put("method", "com.shuige.admin.updateAdminUserFaceStatus");
        request.params.put("loginName", UserPrefs2.getInstance(this).getLoginName());
        request.params.put("token", UserPrefs2.getInstance(this).getToken());
        if(switchStatus>=0)
            request.params.put("switchStatus", ""+switchStatus);
        if(loginStatus>=0)
            request.params.put("loginStatus",  ""+loginStatus);

        BaseTask<String> task = new BaseTask<>(this, HttpUtil.getmInstance(this).updateUserFaceStatus(ApiSignUtils.signMapParams(request.params)));
        task.handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String str) {
                // The local flags change here only after the server answers with success. onFail
                // is empty, so after a failed update the flags keep whatever onActivityResult
                // already stored.
                handleUpdate(str);
            }

            public void handleUpdate(String str){
                if(switchStatus>=0){
                    UserPrefs2.getInstance(mActivity).setFaceSign(switchStatus);
                }

                if(loginStatus>=0){
                    UserPrefs2.getInstance(mActivity).setFaceLogin(loginStatus);
                }
                refreshToggleIcons();
            }


            @Override
            public void onFail() {

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data, or with result_intent false, changes no flag, but the icons are
        // still redrawn at the end.
        super.onActivityResult(requestCode, resultCode, data);

        // 10001/10002：已绑定人脸的签批/登录；10003/10004：新上传人脸的签批/登录
        if (requestCode == 10001 && null != data) {
            boolean isSuccess  = data.getBooleanExtra("result_intent", false);
            // For an already bound face the flag is set to 1 at once, while the returned
            // openStatus (0 if absent) is what the server receives. For example, openStatus 0
            // stores FaceSign=1 now and FaceSign=0 once the update succeeds.
            int openStatus  = data.getIntExtra("openStatus", 0);
            if(isSuccess) {
                UserPrefs2.getInstance(mActivity).setFaceSign(1);
                updateFaceStatus(openStatus,-1);
            }
        }else if (requestCode == 10002 && null != data) {
            boolean isSuccess  = data.getBooleanExtra("result_intent", false);
            int openStatus  = data.getIntExtra("openStatus", 0);
            if(isSuccess) {
                UserPrefs2.getInstance(mActivity).setFaceLogin(1);
                updateFaceStatus(-1,openStatus);
            }
        }else if (requestCode == 10003 && null != data) {
            boolean isSuccess  = data.getBooleanExtra("result_intent", false);
            // After a new face upload the status sent is always 1; any openStatus in the result is
            // not read.
            if(isSuccess) {
                UserPrefs2.getInstance(mActivity).setFaceSign(1);
                updateFaceStatus(1,-1);
            }
        }else if (requestCode == 10004 && null != data) {
            boolean isSuccess  = data.getBooleanExtra("result_intent", false);
            if(isSuccess) {
                UserPrefs2.getInstance(mActivity).setFaceLogin(1);
                updateFaceStatus(-1,1);
            }
        }

        // This redraw runs for every request code, including ones the branches above do not
        // handle.
        refreshToggleIcons();
    }

}
