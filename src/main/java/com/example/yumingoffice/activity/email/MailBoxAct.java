/*
 * Binds a mail account. The screen collects the address, password, server and two ports, and the
 * static bind checks them, copies them into the shared BaseApplication.mailInfo and opens a
 * session on a background thread. The result comes back through a Handler on the main thread. On
 * success it stores the session and settings in CentreStore and opens the inbox in place of this
 * screen. The bound button stays disabled while the attempt runs.
 */
package com.example.yumingoffice.activity.email;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.MailSender;

import javax.mail.Session;

/**
 * 绑定邮箱：邮箱账号、密码、服务器与收发端口，登录收信服务器成功后保存并进入收件箱。
 */
public class MailBoxAct extends BaseActivity implements View.OnClickListener {
    EditText etMailUser;
    EditText etMailPass;
    EditText etMailHost;
    EditText etImapPort;
    EditText etSmtpPort;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mailbox_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((ImageView) findViewById(R.id.ic_headleft)).setImageResource(R.mipmap.ic_back);
        etMailUser = (EditText) findViewById(R.id.et_mail_user);
        etMailPass = (EditText) findViewById(R.id.et_mail_pass);
        etMailHost = (EditText) findViewById(R.id.et_mail_host);
        etImapPort = (EditText) findViewById(R.id.et_imap_port);
        etSmtpPort = (EditText) findViewById(R.id.et_smtp_port);
        // Only the address and server are prefilled. The password and ports start empty, and a
        // blank port falls back to a default in bind.
        etMailUser.setText(CentreStore.getMailUser(this));
        etMailHost.setText(CentreStore.getMailHost(this));
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.tv_bound).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_bound:
                bind();
                break;
        }
    }

    private void bind() {
        // The password is not trimmed, unlike the other fields, so spaces typed in it are kept.
        bind(this, etMailUser.getText().toString().trim(), etMailPass.getText().toString(), etMailHost.getText().toString().trim(),
                etImapPort.getText().toString().trim(), etSmtpPort.getText().toString().trim());
    }

    /**
     * 用这些设置登录收信服务器，成功后保存账号、服务器与端口并进入收件箱（高级绑定 MailBoxBoundAct 也用它）。
     */
    static void bind(final BaseActivity screen, String user, String pwd, String host, String imapPort, String smtpPort) {
        // The ports may be empty, but the address, password and server may not.
        if (user.equals("") || pwd.equals("") || host.equals("")) {
            screen.showToast("请填写邮箱、密码和服务器");
            return;
        }
        BaseApplication.mailInfo.setMailServerHost(host);
        // Blank ports default to 143 for receiving and 25 for sending.
        BaseApplication.mailInfo.setReceivePort(imapPort.equals("") ? "143" : imapPort);
        BaseApplication.mailInfo.setMailServerPort(smtpPort.equals("") ? "25" : smtpPort);
        BaseApplication.mailInfo.setUserName(user);
        BaseApplication.mailInfo.setPassword(pwd);
        // mailInfo is changed before the attempt, so a failed bind leaves these values in it.
        BaseApplication.mailInfo.setValidate(true);
        // The button stays disabled until the handler runs, so a second tap cannot start a second
        // attempt.
        screen.findViewById(R.id.tv_bound).setEnabled(false);
        // The Handler is created on the calling main thread, so handleMessage runs there and may
        // touch views.
        final Handler bindHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                screen.findViewById(R.id.tv_bound).setEnabled(true);
                // what is 0 when getDefaultSession returned null.
                if (msg.what == 0) {
                    screen.showToast("绑定失败，请检查邮箱、密码和服务器");
                    return;
                }
                BaseApplication.mailSession = (Session) msg.obj;
                CentreStore.setMailUser(screen, BaseApplication.mailInfo.getUserName());
                CentreStore.setMailPwd(screen, BaseApplication.mailInfo.getPassword());
                CentreStore.setMailHost(screen, BaseApplication.mailInfo.getMailServerHost());
                CentreStore.setMailPorts(screen, BaseApplication.mailInfo.getReceivePort(), BaseApplication.mailInfo.getMailServerPort());
                // The inbox opens with TYPE INBOX and status 0, and this screen then finishes, so
                // back does not return to it.
                Intent intent = new Intent(screen, MailBoxActivity.class);
                intent.putExtra("TYPE", "INBOX");
                intent.putExtra("status", 0);
                screen.startActivity(intent);
                screen.finish();
            }
        };
        new Thread() {
            @Override
            public void run() {
                Session session = new MailSender().getDefaultSession();
                // The session travels as the message object, with what set to 1, or to 0 when it
                // is null.
                Message msg = bindHandler.obtainMessage(session == null ? 0 : 1, session);
                bindHandler.sendMessage(msg);
            }
        }.start();
    }
}
