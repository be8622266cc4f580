/*
 * Shows the stored mail account name and lets the user sign out of it. init sets the header and
 * fills tvUser from CentreStore, and onCreate binds the annotated views after the superclass has
 * run. Tapping tv_next opens a confirmation dialog. Confirming writes empty strings for the saved
 * user, password and host, opens MailBoxAct and closes this screen; cancelling only dismisses the
 * dialog.
 */
package com.example.yumingoffice.activity.email;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.view.IosDialog;

public class MailExitAct extends BaseActivity {
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @Override
    protected int getLayoutId() {
        return R.layout.mail_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        // The label is set only when a stored user exists; otherwise it keeps its layout text.
        if (CentreStore.getMailUser(this) != null) {
            tvUser.setText(CentreStore.getMailUser(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * ButterKnife routes clicks on both the return layout and tv_next to this method.
     */
    @OnClick({R.id.layout_return, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_next:
                final  IosDialog iosDialog = new IosDialog(this,getLayoutInflater());
                iosDialog.setCancelVisible(true);
                iosDialog.setTitle("");
                iosDialog.setMessage("");
                iosDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The three settings are overwritten with "" rather than left in place, so
                        // later reads see an empty account.
                        CentreStore.setMailUser(MailExitAct.this,"");
                        CentreStore.setMailPwd(MailExitAct.this,"");
                        CentreStore.setMailHost(MailExitAct.this,"");
                        iosDialog.dismiss();
                        // Finishing after starting MailBoxAct means pressing back from there does
                        // not return to this screen.
                        Intent intent = new Intent(MailExitAct.this, MailBoxAct.class);
                        startActivity(intent);
                        finish();
                    }
                });
                iosDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iosDialog.dismiss();
                    }
                });
                iosDialog.show();

                break;

        }
    }
}
