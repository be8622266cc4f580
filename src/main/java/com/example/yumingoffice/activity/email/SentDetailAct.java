/*
 * Shows one sent message, passed as the sentbean extra: subject, recipients, date and body, with a
 * back button that finishes.
 */
package com.example.yumingoffice.activity.email;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.MailSentBean;

/**
 * 已发送邮件详情。
 */
public class SentDetailAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_sent_detail);
        MailSentBean sent = (MailSentBean) getIntent().getSerializableExtra("sentbean");
        ((ImageView) findViewById(R.id.ic_headleft)).setImageResource(R.mipmap.ic_back);
        ((TextView) findViewById(R.id.tv_subject)).setText(sent.getSubject());
        ((TextView) findViewById(R.id.tv_to)).setText(sent.getMailto());
        ((TextView) findViewById(R.id.tv_sentdate)).setText(sent.getSentdate());
        TextView content = (TextView) findViewById(R.id.tv_content);
        // The body is read as HTML only when ishtml returns the string 1 and there is content.
        // Otherwise it is shown as plain text, so any markup appears literally.
        if ("1".equals(sent.ishtml()) && sent.getContent() != null) {
            // Html.fromHtml turns the markup into styled text in the same TextView, with no
            // WebView.
            content.setText(Html.fromHtml(sent.getContent()));
        } else {
            content.setText(sent.getContent());
        }
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
