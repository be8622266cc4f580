/*
 * First step of changing the phone number: the user must re-enter the login password, which can be
 * switched between masked and plain display. On the confirm button, validateInput checks length
 * and character rules and shows the first failing message in tvPhoneMsg. If validation passes and
 * a stored password exists, the trimmed input is compared with UserPrefs2's stored password. A
 * match opens ChangePhone2 and finishes this screen, so pressing back from the next step skips it.
 */
package com.example.yumingoffice.activity.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.EditTextWithDelete;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePhone1 extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.et_pwd)
    EditTextWithDelete etPwd;
    @BindView(R.id.ic_showpwd)
    ImageView icShowpwd;
    @BindView(R.id.tv_phone_msg)
    TextView tvPhoneMsg;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ic_hidepwd)
    ImageView icHidepwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("验证登录密码");
    }

    @OnClick({R.id.layout_return, R.id.ic_hidepwd, R.id.ic_showpwd, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ic_hidepwd:
                // The two eye icons swap visibility so only the one offering the opposite action
                // is shown; setSelection puts the cursor back at the end of the text after the
                // display mode changes.
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                icHidepwd.setVisibility(View.GONE);
                icShowpwd.setVisibility(View.VISIBLE);
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.ic_showpwd:
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                icShowpwd.setVisibility(View.GONE);
                icHidepwd.setVisibility(View.VISIBLE);
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.tv_login:
                if (validateInput()){
                    // When no password is stored, a valid entry leads nowhere: no message and no
                    // navigation.
                    if (UserPrefs2.getInstance(this).getPassword()!=null){
                        if (etPwd.getText().toString().trim().equals(UserPrefs2.getInstance(this).getPassword())){
                            Intent intent = new Intent(this, ChangePhone2.class);
                            startActivity(intent);
                            finish();
                        }else {
                            showToast("密码错误，请重新输入");
                        }
                    }
                }
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure. Length uses the trimmed text, but the
     * space and character checks use the raw text. For example, "abc" fails as too short, 17
     * characters fail as too long, and " abcdef" trims to 6 characters and passes length, but is
     * then rejected by containsSpace.
     */
    public boolean validateInput() {
        if (etPwd.getText().toString().trim().length() == 0) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("密码不能为空");
            return false;
        } else if (etPwd.getText().toString().trim().length() < 6) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("密码长度不能少于6位");
            return false;
        } else if (etPwd.getText().toString().trim().length() > 16) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("密码长度不能大于16位");
            return false;
        }else if (containsSpace(etPwd.getText().toString()) ){
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("登录密码不能包含空格");
            return false;
        } else if (hasNoWordChars(etPwd.getText().toString())) {
            tvPhoneMsg.setVisibility(View.VISIBLE);
            tvPhoneMsg.setText("密码必须是数字、字母或符号组合");
            return false;
        }
        return true;
    }

    public boolean containsSpace(String input) {
        return input.contains(" ");
    }
    /**
     * Returns true only when no character matches \w (ASCII letters, digits or underscore):
     * "!!!!!!" gives true and is rejected, while "!!!!!a" gives false and passes.
     */
    public boolean hasNoWordChars(String testedString){
        Pattern pattern = Pattern.compile(".*\\w.*");
        Matcher matcher = pattern.matcher(testedString);
        return !matcher.matches();
    }
}
