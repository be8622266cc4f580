/*
 * Start screen that offers two choices. Tapping the login text or the register text opens the
 * matching activity and closes this one. The resume and pause hooks report this screen to the
 * analytics agent, always as a pair.
 */
package com.example.yumingoffice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.umeng.analytics.MobclickAgent;

public class LoginStartAct extends BaseActivity {
    @BindView(R.id.vImg)
    ImageView vImg;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_rigist)
    TextView tvRigist;

    @Override
    protected int getLayoutId() {
        return R.layout.loginstart_layout;
    }


    @OnClick({R.id.tv_login, R.id.tv_rigist})
    public void onclick(View view) {
        Intent mIntent;
        // Both cases finish this activity right after starting the next one, so pressing back
        // there does not lead back to this chooser.
        switch (view.getId()) {
            case R.id.tv_login:
                mIntent = new Intent(LoginStartAct.this, LoginActivity.class);
                startActivity(mIntent);
                finish();
                break;

            case R.id.tv_rigist:
                mIntent = new Intent(LoginStartAct.this, RegisterActivity.class);
                startActivity(mIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reported here is matched by the pause reported in onPause below, so the two
        // calls must stay together.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
