/*
 * Shows one message, passed as the EMAIL extra, together with its list position pos. HTML bodies
 * go to a WebView and plain ones to a text view, and each attachment name is added as a line.
 * Reply, reply all and forward open MailEditActivity with the message and a type code. Delete
 * returns the position to the caller so it can remove the message from its list.
 */
package com.example.yumingoffice.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.Email;

/**
 * 邮件详情：发件人、收件人、时间、正文和附件名；可回复、回复全部、转发或从列表中删除。
 */
public class MailContentActivity extends Activity implements View.OnClickListener {
    private Email email;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_content);
        email = (Email) getIntent().getSerializableExtra("EMAIL");
        // pos is -1 when no position was passed.
        pos = getIntent().getIntExtra("pos", -1);
        ((ImageView) findViewById(R.id.ic_headleft)).setImageResource(R.mipmap.ic_back);
        ((TextView) findViewById(R.id.tv_subject)).setText(email.getSubject());
        ((TextView) findViewById(R.id.tv_from)).setText(email.getFrom());
        ((TextView) findViewById(R.id.tv_to)).setText(email.getTo());
        ((TextView) findViewById(R.id.tv_sentdate)).setText(email.getSentdata());
        // Only one body view is shown: for HTML the WebView is made visible and the text view
        // hidden.
        if (email.isHtml()) {
            WebView webView = (WebView) findViewById(R.id.wv_mailcontent);
            webView.setVisibility(View.VISIBLE);
            // With a null base URL, relative links in the HTML have no base to resolve against.
            webView.loadDataWithBaseURL(null, email.getContent(), "text/html", "utf-8", null);
            findViewById(R.id.tv_content).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_content)).setText(email.getContent());
        }
        LinearLayout attachmentLayout = (LinearLayout) findViewById(R.id.ly_attachments);
        // Each attachment adds one label row; nothing is added when the list is empty.
        for (String name : email.getAttachments()) {
            TextView tv = new TextView(this);
            tv.setText("附件：" + name);
            attachmentLayout.addView(tv);
        }
        findViewById(R.id.layout_return).setOnClickListener(this);
        findViewById(R.id.tv_reply).setOnClickListener(this);
        findViewById(R.id.tv_replyall).setOnClickListener(this);
        findViewById(R.id.tv_forward).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_reply:
                write(1);
                break;
            case R.id.tv_replyall:
                write(2);
                break;
            case R.id.tv_forward:
                write(3);
                break;
            case R.id.tv_delete:
                //返回位置，收件箱列表删除该邮件
                Intent data = new Intent();
                // The position is returned under the key poss.
                data.putExtra("poss", pos);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    //1 回复，2 回复全部，3 转发
    private void write(int type) {
        Intent intent = new Intent(this, MailEditActivity.class);
        intent.putExtra("EMAIL", email);
        intent.putExtra("TYPE", type);
        // This screen stays open under the editor.
        startActivity(intent);
    }
}
