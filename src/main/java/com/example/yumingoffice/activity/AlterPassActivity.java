/*
 * Screen for changing the signed-in user's password, with two password fields, a pair of eye icons
 * for each field that swap masking, a back icon and a confirm button, all routed through onclick.
 * Confirm first runs validateInputs. Only when it passes does changePassword build the request,
 * sign it with the token read at construction and send it asynchronously. A server message is
 * toasted whenever the reply carries one, and transport failures show a generic toast.
 */
package com.example.yumingoffice.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 修改密码
 */

public class AlterPassActivity extends BaseActivity {

    /**
     * Filled by the generated binding during BaseActivity.onCreate, so these fields are null while
     * the constructor runs.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.et_oldPass)
    EditText et_oldPass;
    @BindView(R.id.et_newPass)
    EditText et_newPass;
    @BindView(R.id.tv_beSure)
    TextView tv_beSure;
    @BindView(R.id.ic_showpwd)
    ImageView ic_showpwd;
    @BindView(R.id.ic_hidepwd)
    ImageView ic_hidepwd;
    @BindView(R.id.ic_showpwd_again)
    ImageView ic_showpwd_again;
    @BindView(R.id.ic_hidepwd_again)
    ImageView ic_hidepwd_again;
    /**
     * Session token read once in the constructor and used only as an input to the request
     * signature.
     */
    String token;
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_alterpassword;
    }


    public AlterPassActivity() {
        token = UserPrefs2.getInstance(this).getToken();
    }

    /**
     * Rules run in order and only the first failure toasts: empty old password, empty new
     * password, then either one under 6 characters after trimming. Example: a new value of "
     * 12345 " trims to 5 characters and gets the length message. Returns true only when both
     * trimmed values have at least 6 characters.
     */
    public boolean validateInputs() {
        boolean result = false;
        if (et_oldPass.getText().toString().trim().length() == 0) {
            showToast("请输入旧密码!");
        } else if (et_newPass.getText().toString().trim().length() == 0) {
            showToast("请输入新密码!");
        } else if (et_oldPass.getText().toString().trim().length() < 6 || et_newPass.getText().toString().trim().length() < 6) {
            showToast("密码长度不能少于6位!");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session start, matched by the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.ic_hidepwd, R.id.ic_showpwd, R.id.ic_showpwd_again, R.id.ic_hidepwd_again, R.id.img_back, R.id.tv_beSure})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // No request is sent unless validation passes.
            case R.id.tv_beSure: {
                if (validateInputs()) {
                    changePassword();
                }
                break;
            }
            //显示旧密码
            case R.id.ic_showpwd: {
                // Each show/hide pair toggles masking and swaps which icon is visible, so only one
                // icon of the pair shows at a time.
                et_oldPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ic_showpwd.setVisibility(View.GONE);
                ic_hidepwd.setVisibility(View.VISIBLE);
                break;
            }
            //隐藏旧密码
            case R.id.ic_hidepwd: {
                et_oldPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ic_hidepwd.setVisibility(View.GONE);
                ic_showpwd.setVisibility(View.VISIBLE);
                break;
            }
            //显示新密码
            case R.id.ic_showpwd_again: {
                et_newPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ic_showpwd_again.setVisibility(View.GONE);
                ic_hidepwd_again.setVisibility(View.VISIBLE);
                break;
            }
            //隐藏新密码
            case R.id.ic_hidepwd_again: {
                et_newPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ic_hidepwd_again.setVisibility(View.GONE);
                ic_showpwd_again.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * The old password rides in the language slot, the new one in the channel slot and the
     * signature in the userId slot, and the service call reads them back from those same slots.
     */
    public void changePassword() {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.user.modifyPass");

        params.setLanguage(et_oldPass.getText().toString().trim());//旧密码
        params.setChannel(et_newPass.getText().toString().trim());//新密码

        // Both passwords must be set before signing, because the signature covers app id, old
        // password, secret, new password, timestamp, token and version in that order.
        sign = ApiSignUtils.signPasswordChangeRequest(params.getAppId(), params.getLanguage(), params.getSecret(),
                params.getChannel(), params.getTimestamp(), token, params.getVersion());
        params.setUserId(sign);

        Call<BaseResponse> call = HttpUtil.getmInstance(mcontext).modifyPass(
                params.getAppId(),
                params.getVersion(),
                params.getTimestamp(),
                params.getSecret(),
                params.getToken(),
                params.getLanguage(),
                params.getChannel(),
                params.getOpenId(),
                params.getUserId());
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // On code "0" the screen closes; a null body is reported as a failure.
                if (response.body() == null) {
                    Log.e("TAG", "密码修改失败！");
                    showToast(getString(R.string.toastmsg));
                    return;
                }
                // Any code other than "0" keeps the screen open for another try.
                if (response.body().getCode().equals("0")) {
                    Log.e("TAG", "密码修改成功！");
                    AlterPassActivity.this.finish();
                } else {
                    Log.e("TAG", "密码修改失败！");
                }
                // The server message is toasted on success and failure alike, even while the
                // activity is finishing.
                if (response.body().getMsg() != null) {
                    Toast.makeText(AlterPassActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

}
