/*
 * Exercises the mail editor against a local mail server. A composed mail with a picked file must
 * be sent over SMTP and recorded, with its attachment, in the sent-box provider. A bad recipient
 * must be refused without sending or recording anything, and a draft saved on leaving must reopen
 * in the editor and be sent from there. A reply and a resent HTML draft must each carry their body
 * exactly once. Each test gets a fresh MailTestServer from setUp, set up as the app's mailbox, and
 * tearDown stops it. Sends are asynchronous, so the tests wait for the editor to finish or for a
 * toast.
 */
package com.example.yumingoffice.activity.email;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.Email;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import static com.example.yumingoffice.activity.email.MailTestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a mail: sent with an attachment over SMTP, refused without a valid recipient, or kept as a draft. */
@RunWith(RobolectricTestRunner.class)
public class MailEditActivityTest {
    /**
     * Made fresh in each setUp, so index 0 of its received messages is always the current test's
     * first mail.
     */
    private MailTestServer server;

    @Before
    public void setUp() {
        server = new MailTestServer();
        server.useMailbox();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The editor as the mailbox's write button opens it. */
    private MailEditActivity write(String to, String subject, String content) {
        // Going through the mailbox's send button means the editor is built from the intent that
        // button starts, then recipient, subject and body are filled in.
        MailBoxActivity box = Robolectric.buildActivity(MailBoxActivity.class).setup().get();
        box.findViewById(R.id.iv_send).performClick();
        MailEditActivity edit = Robolectric.buildActivity(MailEditActivity.class, shadowOf(box).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.mail_to)).setText(to);
        ((EditText) edit.findViewById(R.id.mail_topic)).setText(subject);
        ((EditText) edit.findViewById(R.id.content)).setText(content);
        return edit;
    }

    /**
     * Looks rows up by exact subject in the named content provider; the caller walks the cursor,
     * and moveToNext returning false means there is no such row.
     */
    private static Cursor rows(String provider, String subject) {
        return RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://" + provider), null,
                "subject=?", new String[]{subject}, null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMailWithAnAttachmentIsSentAndKeptInTheSentBox() throws Exception {
        final MailEditActivity edit = write("you@corp.test", "报价单", "请查收报价");
        // The attachment is a small text file in the editor's cache directory, handed back through
        // the picker as a file URI.
        File file = new File(edit.getCacheDir(), "quote.txt");
        FileWriter writer = new FileWriter(file);
        writer.write("100 元");
        writer.close();
        // Laying the editor out first lets the attach and contacts buttons be checked for visible
        // labels before one is touched.
        SealJobs.draw(edit);
        assertTrue(SealJobs.showsWord(edit.findViewById(R.id.add_att)) && SealJobs.showsWord(edit.findViewById(R.id.add_lianxiren))); // attach and contacts show their words
        SealJobs.touch(edit.findViewById(R.id.add_att));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // -1 is Activity.RESULT_OK; the picked URI must add exactly one preview to the grid.
        shadowOf(edit).receiveResult(pick, -1, new Intent().setData(Uri.fromFile(file)));
        assertEquals(1, ((GridView) edit.findViewById(R.id.pre_view)).getAdapter().getCount());

        edit.findViewById(R.id.layout_right).performClick();
        // The editor finishes only once the send has completed, so its finishing is the signal to
        // inspect the server.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        MimeMessage received = server.mail.getReceivedMessages()[0];
        assertEquals("报价单", received.getSubject());
        assertEquals("you@corp.test", received.getAllRecipients()[0].toString());
        // Part 0 of the multipart body is the text and part 1 is the attachment, whose file name
        // must survive the send.
        assertEquals("quote.txt", ((Multipart) received.getContent()).getBodyPart(1).getFileName());
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());

        Cursor sent = rows("com.EmailSentProvider", "报价单");
        assertTrue(sent.moveToNext());
        // Attachment rows are keyed by mailid, which is the sent row's first column; column 1
        // holds the file name.
        Cursor attachment = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://com.attachmentprovider"),
                null, "mailid=?", new String[]{sent.getString(0)}, null);
        assertTrue(attachment.moveToNext());
        assertEquals("quote.txt", attachment.getString(1));
    }

    @Test
    public void withoutAValidRecipientTheMailIsNotSent() throws Exception {
        // The failure shows up as the toast below, so the test waits for that toast rather than
        // for the editor to close.
        final MailEditActivity edit = write("not an address", "无收件人", "正文");
        edit.findViewById(R.id.layout_right).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("邮件发送失败,请确认收件人信息");
            }
        });
        // The editor staying open, an empty server and no sent row together show that nothing was
        // sent or recorded.
        assertFalse(edit.isFinishing());
        assertEquals(0, server.mail.getReceivedMessages().length);
        assertFalse(rows("com.EmailSentProvider", "无收件人").moveToNext());
    }

    @Test
    public void leavingSavesADraftThatReopensInTheEditorAndIsSentFromThere() throws Exception {
        MailEditActivity edit = write("you@corp.test", "未写完的信", "写到一半");
        edit.findViewById(R.id.layout_return).performClick();
        // Leaving with content asks whether to keep it, and the positive button saves the draft.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued behind the button, after which the editor is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());

        Cursor draft = rows("com.caogaoxiangprovider", "未写完的信");
        assertTrue(draft.moveToNext());
        // The draft row's first column is its id, passed as mailid to reopen it in the editor.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MailEditActivity.class).putExtra("mailid", draft.getInt(0));
        MailEditActivity again = Robolectric.buildActivity(MailEditActivity.class, open).setup().get();
        assertEquals("you@corp.test", ((EditText) again.findViewById(R.id.mail_to)).getText().toString());
        assertEquals("写到一半", ((EditText) again.findViewById(R.id.content)).getText().toString());
        // After reopening, the app's mail account must still be the test server's user.
        assertEquals(MailTestServer.USER, BaseApplication.mailInfo.getUserName());

        // sending the draft removes it and shows the drafts box
        final MailEditActivity sending = again;
        sending.findViewById(R.id.layout_right).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return sending.isFinishing();
            }
        });
        // Sending from a draft returns to the drafts box and deletes the draft row.
        assertEquals(MailCaogaoxiangActivity.class.getName(), shadowOf(sending).getNextStartedActivity().getComponent().getClassName());
        assertFalse(rows("com.caogaoxiangprovider", "未写完的信").moveToNext());
        assertEquals("未写完的信", server.mail.getReceivedMessages()[0].getSubject());
    }

    @Test
    public void aReplyToAPlainMailAndAResentHtmlDraftCarryTheirTextOnce() throws Exception {
        // A plain-text mail is built directly and handed to the reading screen as the EMAIL extra.
        Email mail = new Email();
        mail.setFrom("boss@corp.test");
        mail.setTo(MailTestServer.USER);
        mail.setSubject("周会");
        mail.setContent("周一九点开会");
        mail.setAttachments(new java.util.ArrayList<String>());
        MailContentActivity read = Robolectric.buildActivity(MailContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MailContentActivity.class).putExtra("EMAIL", mail)).setup().get();
        read.findViewById(R.id.tv_reply).performClick();
        final MailEditActivity reply = Robolectric.buildActivity(MailEditActivity.class, shadowOf(read).getNextStartedActivity()).setup().get();
        assertEquals("周一九点开会", ((EditText) reply.findViewById(R.id.content)).getText().toString());
        reply.findViewById(R.id.layout_right).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return reply.isFinishing();
            }
        });
        // The sent body must equal the original text exactly, so it appears once and is not
        // doubled by the reply.
        assertEquals("周一九点开会", ((Multipart) server.mail.getReceivedMessages()[0].getContent()).getBodyPart(0).getContent());

        ContentValues draft = new ContentValues();
        draft.put("mailfrom", MailTestServer.USER);
        draft.put("mailto", "you@corp.test");
        draft.put("subject", "通知");
        draft.put("content", "<p>周五体检</p>");
        // ishtml 1 marks the body as HTML; the row goes straight into the drafts provider, and the
        // returned URI's last segment is its id.
        draft.put("ishtml", "1");
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://com.caogaoxiangprovider"), draft);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MailEditActivity.class)
                .putExtra("mailid", Integer.parseInt(row.getLastPathSegment()));
        final MailEditActivity resend = Robolectric.buildActivity(MailEditActivity.class, open).setup().get();
        resend.findViewById(R.id.layout_right).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return resend.isFinishing();
            }
        });
        // The second received mail's first part must be the HTML exactly as stored, once.
        assertEquals("<p>周五体检</p>", ((Multipart) server.mail.getReceivedMessages()[1].getContent()).getBodyPart(0).getContent());
    }
}
