/*
 * Tests the mailbox reader. Each test starts a mail test server and switches it to mailbox use
 * before any screen is built. Inbox mail is delivered through that server's SMTP setup, while sent
 * mail and drafts are inserted straight through two content providers. The inbox list adds a
 * pull-down header and a footer, so its count is two above the number of mails and mails start at
 * position 1. pickFolder switches folders through the title's popup list, where positions 1 and 2
 * open the sent box and the drafts.
 */
package com.example.yumingoffice.activity.email;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.Email;
import com.example.yumingoffice.baen.MailSentBean;
import com.icegreen.greenmail.util.GreenMailUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.example.yumingoffice.activity.seals.SealJobs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import javax.mail.Part;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import static com.example.yumingoffice.activity.email.MailTestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading the mailbox: the inbox from the server (newest first), a mail opened, the sent box and the drafts. */
@RunWith(RobolectricTestRunner.class)
public class MailBoxActivityTest {
    private MailTestServer server;

    @Before
    public void setUp() {
        server = new MailTestServer();
        // Switched before any activity is built, so the first load already reads from it.
        server.useMailbox();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private void pickFolder(MailBoxActivity activity, int position) {
        // Idling first lets the screen finish its setup work before the title tap opens the popup.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rv_title).performClick();
        // The popup is a static field on MailBoxActivity, only filled once the title tap above has
        // created it.
        ListView folders = MailBoxActivity.dialogPopup.getWindow().findViewById(R.id.lv_dialog);
        // The view is null, and the same number serves as both position and id.
        folders.performItemClick(null, position, position);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInboxListsTheServersMailNewestFirstAndOpensOne() throws Exception {
        GreenMailUtil.sendTextEmail(MailTestServer.USER, "boss@corp.test", "周会", "周一九点开会", server.mail.getSmtp().getServerSetup());
        // Mail dates are kept in whole seconds, so waiting just over a second gives the second
        // mail a strictly later date and fixes the newest-first order.
        Thread.sleep(1100);
        GreenMailUtil.sendTextEmail(MailTestServer.USER, "hr@corp.test", "体检通知", "周五体检", server.mail.getSmtp().getServerSetup());

        final MailBoxActivity activity = Robolectric.buildActivity(MailBoxActivity.class).setup().get();
        final ListView inbox = activity.findViewById(R.id.lv_box);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return inbox.getAdapter().getCount() == 4; // two mails between the pull-down header and footer
            }
        });
        ListAdapter rows = inbox.getAdapter();
        SealJobs.draw(activity); // filter, write and settings show their words; the folder switch, its title blanked, shows where it is
        assertTrue(SealJobs.showsWord(activity.findViewById(R.id.iv_sx)) && SealJobs.showsWord(activity.findViewById(R.id.iv_send))
                && SealJobs.showsWord(activity.findViewById(R.id.ic_headright)));
        assertTrue(SealJobs.showsButton(activity.findViewById(R.id.tv_headmiddle)));
        // Position 1 is the mail sent last and position 2 the earlier one, which shows the
        // newest-first order.
        assertEquals("体检通知", ((Email) rows.getItem(1)).getSubject());
        assertEquals("周会", ((Email) rows.getItem(2)).getSubject());

        // Position 2 opens the earlier mail, whose body and sender are checked below.
        inbox.performItemClick(null, 2, 2);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MailContentActivity.class.getName(), open.getComponent().getClassName());
        MailContentActivity content = Robolectric.buildActivity(MailContentActivity.class, open).setup().get();
        // Trimmed, since the body may carry trailing line breaks from the message.
        assertEquals("周一九点开会", ((TextView) content.findViewById(R.id.tv_content)).getText().toString().trim());
        assertEquals("boss@corp.test", ((TextView) content.findViewById(R.id.tv_from)).getText().toString());

        content.findViewById(R.id.tv_reply).performClick();
        Intent reply = shadowOf(content).getNextStartedActivity();
        assertEquals(MailEditActivity.class.getName(), reply.getComponent().getClassName());
        // A reply must carry TYPE 1; a missing extra would read as the default 0 and fail.
        assertEquals(1, reply.getIntExtra("TYPE", 0));
        // The inbox screen is still live, so its write icon must also start the editor.
        SealJobs.touch(activity.findViewById(R.id.iv_send));
        assertEquals(MailEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSentBoxAndTheDraftsListTheStoredMailsAndOpenThem() {
        Application app = RuntimeEnvironment.getApplication();
        // Column names are those the providers read. Only the sent row sets ishtml.
        ContentValues sent = new ContentValues();
        sent.put("mailfrom", MailTestServer.USER);
        sent.put("mailto", "you@corp.test");
        sent.put("subject", "报价单");
        sent.put("content", "见附件");
        sent.put("ishtml", "0");
        sent.put("sentdate", "2026-12-01 10:00:00");
        app.getContentResolver().insert(Uri.parse("content://com.EmailSentProvider"), sent);
        ContentValues draft = new ContentValues();
        draft.put("mailfrom", MailTestServer.USER);
        draft.put("mailto", "you@corp.test");
        draft.put("subject", "未写完");
        draft.put("content", "草稿内容");
        draft.put("sentdate", "2026-12-02 10:00:00");
        // The draft's URI is kept, because its last path segment is the row id the editor must
        // receive.
        Uri draftUri = app.getContentResolver().insert(Uri.parse("content://com.caogaoxiangprovider"), draft);

        MailBoxActivity activity = Robolectric.buildActivity(MailBoxActivity.class).setup().get();
        pickFolder(activity, 1);
        ListView sentList = activity.findViewById(R.id.lv_sent);
        assertEquals(1, sentList.getAdapter().getCount());
        sentList.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("报价单", ((MailSentBean) detail.getSerializableExtra("sentbean")).getSubject());

        pickFolder(activity, 2);
        ListView drafts = activity.findViewById(R.id.caogaoxiang);
        assertEquals(1, drafts.getAdapter().getCount());
        drafts.performItemClick(null, 0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MailEditActivity.class.getName(), edit.getComponent().getClassName());
        // The int extra is compared as text with the URI's last segment. A missing extra gives -1
        // and fails.
        assertEquals(draftUri.getLastPathSegment(), String.valueOf(edit.getIntExtra("mailid", -1)));
    }

    @Test
    public void aMailWithAnUnnamedAttachmentIsListed() throws Exception {
        // The empty text body is replaced by the multipart set below.
        MimeMessage mail = GreenMailUtil.createTextEmail(MailTestServer.USER, "boss@corp.test", "报表", "", server.mail.getSmtp().getServerSetup());
        MimeBodyPart text = new MimeBodyPart();
        text.setText("见附件", "utf-8");
        MimeBodyPart data = new MimeBodyPart();
        // No file name is ever set, which is what makes this the unnamed attachment.
        data.setContent("1,2,3", "text/csv");
        data.setDisposition(Part.ATTACHMENT);
        mail.setContent(new MimeMultipart(text, data));
        GreenMailUtil.sendMimeMessage(mail);

        MailBoxActivity activity = Robolectric.buildActivity(MailBoxActivity.class).setup().get();
        final ListView inbox = activity.findViewById(R.id.lv_box);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return inbox.getAdapter().getCount() == 3; // the mail between the pull-down header and footer
            }
        });
        // Position 1, after the header, is the only mail. Its subject shows it was listed despite
        // the unnamed part.
        assertEquals("报表", ((Email) inbox.getAdapter().getItem(1)).getSubject());
    }
}
