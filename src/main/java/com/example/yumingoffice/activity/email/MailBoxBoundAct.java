/*
 * Screen for binding a mail account by hand: the user enters account, password, server and port
 * values and picks IMAP or POP in a two-tab bar. getLayoutId supplies the layout, and init sets
 * the header, adds the tabs and then registers this activity for tab changes. Choosing a tab only
 * swaps the hint text of the two server fields. Tapping the bound button hands the entered values
 * to MailBoxAct.bind, and the back area finishes the screen.
 */
package com.example.yumingoffice.activity.email;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;

/**
 * 邮箱高级绑定
 */

public class MailBoxBoundAct extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tab_layou)
    TabLayout tabLayou;
    @BindView(R.id.et_mail_user)
    EditText etMailUser;
    @BindView(R.id.et_mail_pass)
    EditText etMailPass;
    @BindView(R.id.et_put_service)
    EditText etPutService;
    @BindView(R.id.et_put_port)
    EditText etPutPort;
    @BindView(R.id.ic_pushmessage)
    ImageView icPushmessage;
    @BindView(R.id.et_send_service)
    EditText etSendService;
    @BindView(R.id.et_send_port)
    EditText etSendPort;
    @BindView(R.id.ic_pushmessage2)
    ImageView icPushmessage2;
    @BindView(R.id.tv_bound)
    TextView tvBound;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mailbox_bound_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //初始化控件
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("高级绑定");

        // MODE_FIXED spreads the two tabs across the full width instead of letting them scroll.
        tabLayou.setTabMode(TabLayout.MODE_FIXED);
        tabLayou.addTab(tabLayou.newTab().setText("IMAP"));
        tabLayou.addTab(tabLayou.newTab().setText("POP"));

        //添加监听事件
        tabLayou.setOnTabSelectedListener(this);
    }

    /**
     * 绑定 binds the mailbox with the receiving (IMAP/POP) server and the ports given here, as MailBoxAct binds.
     */
    @OnClick({R.id.layout_return, R.id.tv_bound})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_bound:
                // The password is passed without trim, so leading or trailing spaces stay part of
                // it while the other four values are trimmed; the last two arguments come from the
                // receiving port and sending port fields, and the sending server field's text is
                // not passed.
                MailBoxAct.bind(this, etMailUser.getText().toString().trim(), etMailPass.getText().toString(),
                        etPutService.getText().toString().trim(), etPutPort.getText().toString().trim(), etSendPort.getText().toString().trim());
                break;
            default:
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //控件变换刷新
        if (tab.getPosition() == 0){
                        etPutService.setHint(getString(R.string.imap_putservice));
            etSendService.setHint(getString(R.string.imap_sendservice));

        }else {
            etPutService.setHint(getString(R.string.pop_service));
            etSendService.setHint(getString(R.string.pop_service));

        }

    }

    /**
     * Unselect and reselect need no action, because the hints depend only on the newly selected
     * tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
