/*
 * Composes and sends an email. initViews fills the recipient, subject and body fields from an
 * Email passed in the intent extras and, when a "mailid" extra is given, from a stored row in
 * com.caogaoxiangprovider and its attachment rows. Attachments that are picked or removed live
 * only in attachmentAdapter, whose item count also sets the grid height. sendMail copies the
 * fields into the shared BaseApplication.mailInfo and hands it to MailSender on a background
 * thread. sendHandler then, on the main thread, either deletes the stored row or records the mail
 * and its attachments in com.EmailSentProvider and com.attachmentprovider. Leaving while notSent
 * is true offers to keep the fields through saveDraft.
 */
package com.example.yumingoffice.activity.email;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.GridViewAdapter;
import com.example.yumingoffice.baen.Attachment;
import com.example.yumingoffice.baen.Email;
import com.example.yumingoffice.uitl.MailSender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MailEditActivity extends Activity implements View.OnClickListener {
    /**
     * Text appended after contentEdit's text whenever the body is sent or stored. It holds the
     * incoming or stored HTML body, and is reset to "" for a plain-text Email whose body already
     * sits in contentEdit, so that body is not added twice.
     */
    private  String originalContent = "";
    private EditText mailToEdit;
    private EditText copyToEdit;
    private EditText subjectEdit;
    private EditText contentEdit;
    private ImageButton addAttachButton;
    private ImageButton addContactButton;
    private GridView previewGrid;

    private GridViewAdapter<Attachment> attachmentAdapter = null;
    /**
     * Stays -1 when no "mailid" extra is given. It decides whether initViews loads a stored row,
     * and sendHandler uses it to choose between deleting that row (above 0) and inserting a new
     * record.
     */
    private int mailId = -1;
    /**
     * Cleared only by a successful send and set again on failure; back and onKeyDown read it to
     * decide whether to show the save prompt.
     */
    private boolean notSent = true;//true未发送，false 已发送
    private WebView contentWebView;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    private ProgressDialog progressDialog;
    MailSender mailSender = new MailSender();
    private Email email;
    /**
     * Read from the "TYPE" extra; Bundle.getInt gives 0 when the key is absent, and then none of
     * the type 1, 2 or 3 branches in initViews runs. saveDraft stores it as "istype".
     */
    private int mailType;
    private Bundle intentExtras;
    /**
     * Becomes "1" or "0" only when an Email was passed in; otherwise it stays "" and is stored
     * that way as "ishtml".
     */
    String htmlFlag = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email_writer);
        // Runs after setContentView so the @BindView fields already point at views when initViews
        // uses them.
        ButterKnife.bind(this);
        initViews();
    }
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * 初始化组件
     */
    private void initViews() {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        textRight.setText("发送");

        mailToEdit = (EditText) findViewById(R.id.mail_to);
        copyToEdit = (EditText) findViewById(R.id.mail_from);
        subjectEdit = (EditText) findViewById(R.id.mail_topic);
        contentEdit = (EditText) findViewById(R.id.content);
        addAttachButton = (ImageButton) findViewById(R.id.add_att);
        addContactButton = (ImageButton) findViewById(R.id.add_lianxiren);
        previewGrid = (GridView) findViewById(R.id.pre_view);
        // Null when the activity is started without extras; email then stays null and only the
        // "mailid" path can fill the fields.
        intentExtras = this.getIntent().getExtras();
        if (intentExtras != null) {
            email = (Email) intentExtras.getSerializable("EMAIL");//获取邮件类
            mailType = intentExtras.getInt("TYPE");//获取邮件类型
            if (email != null){
                originalContent = email.getContent();
                // Puts the sender of the incoming mail into the To field when getTo() is non-null;
                // otherwise the field is emptied.
                if (email.getTo() != null){
                    mailToEdit.setText( email.getFrom());
                }else{
                    mailToEdit.setText("");
                }
                // Type 1 keeps the recipient set above and copies the subject. Type 2 adds the Cc
                // list to the recipient. Type 3 copies the subject and empties the recipient.
                if (mailType == 1 ){
                    if ( email.getSubject() != null){
                        subjectEdit.setText("" + email.getSubject());
                    }else{
                        subjectEdit.setText("");
                    }
                }else if ( mailType == 2){
                    // Example: from "a@x" with Cc "b@y" gives "a@x,b@y" in the To field; with no
                    // Cc it gives just "a@x".
                    String to = "";
                    if (email.getTo() != null){
                        to = email.getFrom();
                    }

                    if (email.getCc() != null){
                        mailToEdit.setText(to+ "," + email.getCc() );
                    }else{
                        mailToEdit.setText(to );
                    }

                    if ( email.getSubject() != null){
                        subjectEdit.setText("" + email.getSubject());
                    }else{
                        subjectEdit.setText("");
                    }
                }else if ( mailType == 3){
                    if ( email.getSubject() != null){
                        subjectEdit.setText("" + email.getSubject());
                    }else{
                        subjectEdit.setText("");
                    }
                    // Overwrites the recipient set just above, so type 3 always starts with an
                    // empty To field.
                    mailToEdit.setText("");
                }

            }
        }


        contentWebView = (WebView) findViewById(R.id.wv_mailcontent);
        contentWebView.getSettings().setBuiltInZoomControls(true);
        // Picks the WebView zoom from screen density: 240 dpi uses FAR, 160 dpi uses MEDIUM, and
        // any other density uses CLOSE.
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        if (mDensity == 240) {
            contentWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            contentWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            contentWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        contentWebView.setWebChromeClient(new WebChromeClient());

        addAttachButton.setOnClickListener(this);
        addContactButton.setOnClickListener(this);
        layoutReturn.setOnClickListener(this);
        layoutRight.setOnClickListener(this);
        // The adapter is the only list of attachments; sendMail, saveDraft and sendHandler all
        // read its getItems().
        attachmentAdapter = new GridViewAdapter<Attachment>(MailEditActivity.this);
        previewGrid.setAdapter(attachmentAdapter);
        previewGrid.setOnItemClickListener(new AttachmentClickListener());

        // Runs after the Email-based filling, so a stored row's values overwrite the To, Cc and
        // subject fields set above.
        mailId = this.getIntent().getIntExtra("mailid", -1);
        if (mailId > -1) {
            // Matches rows owned by the current user name with this id. Columns are read by
            // position: 1 user, 2 to, 3 copy, 4 subject, 5 body, 7 HTML flag.
            Uri uri = Uri
                    .parse("content://com.caogaoxiangprovider");
            Cursor cursor = this
                    .getContentResolver()
                    .query(uri,
                            null,
                            "mailfrom=? and id=?",
                            new String[] { BaseApplication.mailInfo.getUserName(),
                                    mailId + "" }, null);
            if (cursor.moveToNext()) {
                // Replaces the shared user name, which sendMail later uses as the from address and
                // the sent record's "mailfrom".
                BaseApplication.mailInfo.setUserName(cursor.getString(1));
                copyToEdit.setText(cursor.getString(3));
                mailToEdit.setText(cursor.getString(2));
                subjectEdit.setText(cursor.getString(4));
                contentEdit.setText(cursor.getString(5));
                // A flag of "1" shows the body in the WebView and keeps it in originalContent,
                // leaving contentEdit empty for new text. Any other flag puts the body into
                // contentEdit and hides the WebView.
                if ("1".equals(cursor.getString(7))) {
                    contentWebView.setVisibility(View.VISIBLE);
                    contentWebView.loadDataWithBaseURL(null,cursor.getString(5),"text/html","utf-8",null);
                    originalContent =cursor.getString(5);
                    contentEdit.setText("");
                    contentEdit.setVisibility(View.VISIBLE);
                } else {
                    contentEdit.setVisibility(View.VISIBLE);
                    contentEdit.setText(cursor.getString(5));
                    contentWebView.setVisibility(View.GONE);
                }
            }

            uri = Uri
                    .parse("content://com.attachmentprovider");
            // Loads every attachment row stored under this mail id; each one becomes an Attachment
            // in the adapter.
            cursor = this.getContentResolver().query(uri, null, "mailid=?",
                    new String[] { mailId + "" }, null);
            List<Attachment> list = new ArrayList<Attachment>();
            while (cursor.moveToNext()) {
                list.add(new Attachment(cursor.getString(2), cursor
                        .getString(1), cursor.getLong(3)));
            }
            if (list.size() > 0) {
                Attachment attachmentInfo;
                for (Iterator<Attachment> it = list.iterator(); it.hasNext();) {
                    attachmentInfo = it.next();
                    attachmentAdapter.addItem(attachmentInfo);
                  // The grid shows four items per row at 141 px each. For example, 5 attachments
                  // give ceil(1.25) = 2 rows and a height of 282 px. The height is recomputed
                  // after each add, so the last pass fits the whole list.
                  int row=  (int) Math.ceil(attachmentAdapter.getItems().size() / 4.0);
                    previewGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(141*row )));
                }
            }
        }

        // Runs last, so when both an Email and a "mailid" are given, the body views and
        // originalContent follow the Email.
        if (email != null) {
            if (email.isHtml()) {
                contentWebView.setVisibility(View.VISIBLE);
                contentWebView.loadDataWithBaseURL(null, email.getContent(), "text/html", "utf-8", null);
                originalContent =email.getContent();
                contentEdit.setVisibility(View.VISIBLE);
            } else {
                contentEdit.setVisibility(View.VISIBLE);
                // A plain-text body goes into the editable field, and originalContent becomes ""
                // so it is not appended again on send.
                contentEdit.setText(email.getContent());
                originalContent = "";
                contentWebView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return://返回
                back(v);
                break;
            case R.id.add_att:
                openFilePicker();
                break;
            case R.id.add_lianxiren:
                // Request code 2 marks the contact picker, whose result onActivityResult turns
                // into the To field.
                Intent intent = new Intent(this, MailAddConstact.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.layout_right:

                sendMail();
                break;
            default:

                break;
        }
    }
    private void openFilePicker() {
        // Request code 1 marks the file chooser; onActivityResult adds the returned file as an
        // attachment.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("file/");
        startActivityForResult(intent, 1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // -1 is Activity.RESULT_OK, so results from cancelled pickers are skipped.
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 1:
                        uri = data != null ? data.getData() : null;
                        if (uri != null) {
                            // The attachment is built from the path part of the returned URI.
                            Attachment attachmentInfo = Attachment.GetFileInfo(uri.getPath());
                            attachmentAdapter.addItem(attachmentInfo);
                            int row=  (int) Math.ceil(attachmentAdapter.getItems().size() / 4.0);
                            previewGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(141*row )));
                        }
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Expects the contact picker to return a non-null "chooseUsers" list. Each address is
        // wrapped in angle brackets and joined by commas, without a trailing comma. For example,
        // ["a@x","b@y"] becomes "<a@x>,<b@y>", which replaces the whole To field.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> chooseUsers = data.getStringArrayListExtra("chooseUsers");
            StringBuilder users = new StringBuilder();
            for (int i = 0; i < chooseUsers.size(); i++) {
                if (i == chooseUsers.size() - 1) {
                    users.append("<"+chooseUsers.get(i)+">");
                } else
                    users.append("<"+chooseUsers.get(i)+">,");
            }
            mailToEdit.setText(users.toString());
        }

    }


    /**
     * 发送邮件
     */
    private void sendMail() {
        // Everything is written into the shared BaseApplication.mailInfo, which the background
        // thread reads; the from address is the current user name.
        BaseApplication.mailInfo.setAttachmentInfos(attachmentAdapter.getItems());
        BaseApplication.mailInfo.setFromAddress(BaseApplication.mailInfo.getUserName());
        BaseApplication.mailInfo.setSubject(subjectEdit.getText().toString().trim());
        // The body is the trimmed typed text followed by originalContent; for example, "Hi" and
        // "<p>old</p>" give "Hi<p>old</p>".
        if(originalContent != null){
            BaseApplication.mailInfo.setContent(contentEdit.getText().toString().trim()
                    + originalContent + "");
        } else {
            BaseApplication.mailInfo.setContent(contentEdit.getText().toString().trim()
                    + "");
        }
        String mailTo = mailToEdit.getText().toString().trim();
        String mailFrom = copyToEdit.getText().toString().trim();

        // To and Cc are joined by a comma before splitting. For example, "<a@x>" with an empty Cc
        // gives "<a@x>,", and split drops the trailing empty string to leave ["<a@x>"]. An empty
        // To with Cc "c@z" gives ["", "c@z"], because a leading empty string is kept.
        String [] receivers = (mailTo+","+mailFrom).split(",");
        // 去掉地址两侧的尖括号
        for(int i=0; i<receivers.length; i++){
           // Keeps the text between the last '<' and the last '>', so "<a@x>" becomes "a@x".
           // Entries that do not start exactly with '<', such as " <b@y>", are left unchanged.
           if(receivers[i].startsWith("<") && receivers[i].endsWith(">")){
               receivers[i] = receivers[i].substring(receivers[i].lastIndexOf("<")+1, receivers[i].lastIndexOf(">"));
           }
        }
        BaseApplication.mailInfo.setReceivers(receivers);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("");
        progressDialog.show();

        // The network send runs off the main thread; its result comes back as what = 1 or -1 so
        // that sendHandler touches dialogs and views on the main thread.
        new Thread() {
            public void run() {
                boolean isSend = mailSender.sendMail(BaseApplication.mailInfo);
                Message msg = new Message();
                if (isSend) {
                    msg.what = 1;
                    sendHandler.sendMessage(msg);
                } else {
                    msg.what = -1;
                    sendHandler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Created during activity construction with the no-argument constructor, so it handles
     * messages on the main thread's looper.
     */
    private Handler sendHandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent ;
            switch (msg.what) {
                case 1:
                    progressDialog.cancel();
                    notSent = false;
                    // Mail opened from a stored row: that row and its attachment rows are removed,
                    // then MailCaogaoxiangActivity opens and this screen closes.
                    if (mailId > 0) {
                        Uri uri = Uri
                                .parse("content://com.caogaoxiangprovider");
                        MailEditActivity.this.getContentResolver().delete(uri, "", new String[] { mailId + "" });

                        uri = Uri.parse("content://com.attachmentprovider");
                        MailEditActivity.this.getContentResolver().delete(uri, "mailid=?", new String[] { mailId + "" });
                        Toast.makeText(MailEditActivity.this.getApplicationContext(), "邮件发送成功",Toast.LENGTH_SHORT).show();
                        intent = new Intent(MailEditActivity.this,MailCaogaoxiangActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Otherwise the mail is recorded with the same body as sent, that is,
                        // typed text plus originalContent.
                        Uri uri = Uri.parse("content://com.EmailSentProvider");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");// 格式化日期
                        ContentValues values = new ContentValues();
                        values.put("mailfrom", BaseApplication.mailInfo.getUserName());
                        values.put("mailto", mailToEdit.getText().toString()
                                .trim());
                        values.put("copyto", copyToEdit.getText().toString()
                                .trim());
                        values.put("subject", subjectEdit.getText().toString()
                                .trim());
                        values.put("content", contentEdit.getText().toString()
                                .trim() + originalContent);
                        if ( email != null){
                            if(email.isHtml()){
                                htmlFlag = "1";
                            } else {
                                htmlFlag = "0";
                            }
                        }
                        values.put("ishtml", htmlFlag);
                        values.put("sentdate",
                                simpleDateFormat.format(new java.util.Date()));
                        String newRow = getContentResolver().insert(uri, values)
                                .toString();
                        // Takes the new row id from the last path segment of the returned URI; for
                        // example, ".../17" gives 17, which becomes each attachment's "mailid".
                        // The provider must return a URI ending in a number.
                        int rowId = Integer.parseInt(newRow
                                .substring(newRow.lastIndexOf("/") + 1));
                        if (attachmentAdapter.getItems().size() > 0) {
                            Attachment attachmentInfo;
                            uri = Uri.parse("content://com.attachmentprovider");
                            List<Attachment> attachmentLst = attachmentAdapter.getItems();
                            // The same ContentValues is reused; each pass overwrites the four
                            // keys, so each insert carries exactly one attachment.
                            values.clear();
                            for (int i = 0; i < attachmentLst.size(); i++) {
                                attachmentInfo = attachmentLst.get(i);
                                values.put("filename",
                                        attachmentInfo.getFileName());
                                values.put("filepath",
                                        attachmentInfo.getFilePath());
                                values.put("filesize",
                                        attachmentInfo.getFileSize());
                                values.put("mailid", rowId);
                                getContentResolver().insert(uri, values);
                            }
                        }

                        Toast.makeText(MailEditActivity.this.getApplicationContext(), "邮件发送成功",
                                Toast.LENGTH_SHORT).show();
                        copyToEdit.getText().clear();
                        mailToEdit.getText().clear();
                        subjectEdit.getText().clear();
                        contentEdit.getText().clear();
                        attachmentAdapter = new GridViewAdapter<Attachment>(MailEditActivity.this);
                        finish();
                    }

                    break;
                case -1:
                    progressDialog.cancel();
                    notSent = true;
                    Toast.makeText(MailEditActivity.this.getApplicationContext(), "邮件发送失败,请确认收件人信息",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The positive button saves through saveDraft, which finishes the activity; the negative
     * button finishes without saving.
     */
    public void back(View v) {
        if (notSent && mailToEdit.getText().toString().trim() != null ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MailEditActivity.this);
            builder.setMessage("是否存入草稿箱");
            builder.setPositiveButton("保存",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            saveDraft();
                        }
                    });

            builder.setNegativeButton("不保存",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            builder.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows the same save prompt as back(); returning true consumes the key so the default
        // back handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && notSent
                && mailToEdit.getText().toString().trim() != null ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MailEditActivity.this);
            builder.setMessage("是否存入草稿箱");
            builder.setPositiveButton("保存",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            saveDraft();
                        }
                    });

            builder.setNegativeButton("不保存",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inserts a new row each time it is called, with "sentdate" holding the save time.
     */
    private void saveDraft() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Uri uri = Uri.parse("content://com.caogaoxiangprovider");
        ContentValues values = new ContentValues();
        values.put("mailfrom", BaseApplication.mailInfo.getUserName());
        values.put("mailto", mailToEdit.getText().toString().trim());
        values.put("copyto", copyToEdit.getText().toString().trim());
        values.put("subject", subjectEdit.getText().toString().trim());
        values.put("content", contentEdit.getText().toString().trim()
                + originalContent);
        if (email != null) {
            if (email.isHtml()) {
                htmlFlag = "1";
            } else {
                htmlFlag = "0";
            }
        }
        values.put("sentdate", simpleDateFormat.format(new java.util.Date()));
        values.put("ishtml", htmlFlag);
        // Stores mailType as text; for example, 2 is stored as "2".
        values.put("istype", mailType+"");
        String newRow = getContentResolver().insert(uri, values).toString();
        // Same id parsing as in sendHandler: the last path segment of the inserted row's URI links
        // the attachment rows to it.
        int rowId = Integer.parseInt(newRow
                .substring(newRow.lastIndexOf("/") + 1));
        if (attachmentAdapter.getItems().size() > 0) {
            Attachment attachmentInfo;
            uri = Uri.parse("content://com.attachmentprovider");
            List<Attachment> attachmentLst = attachmentAdapter.getItems();
            values.clear();
            for (int i = 0; i < attachmentLst.size(); i++) {
                attachmentInfo = attachmentLst.get(i);
                values.put("filename", attachmentInfo.getFileName());
                values.put("filepath", attachmentInfo.getFilePath());
                values.put("filesize", attachmentInfo.getFileSize());
                values.put("mailid", rowId);
                getContentResolver().insert(uri, values);
            }
        }
        Toast.makeText( this,
                "", Toast.LENGTH_SHORT).show();

        finish();
    }

    /**
     * Tapping an attachment opens a dialog titled with its file name. The negative button removes
     * the item at that position and resizes the grid, and the positive button only dismisses the
     * dialog.
     */
    private class AttachmentClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position,
                                long id) {
            Attachment attachmentInfo = (Attachment) attachmentAdapter.getItem(position);
            AlertDialog.Builder builder = new AlertDialog.Builder( MailEditActivity.this);
            builder.setTitle(attachmentInfo.getFileName());
            builder.setMessage("是否删除当前附件");
            builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    attachmentAdapter.removeItem(position);
                    // After removal the height follows the remaining count; for example, removing
                    // the only attachment gives 0 rows and a 0 px grid.
                    int row=  (int) Math.ceil(attachmentAdapter.getItems().size() / 4.0);
                    previewGrid.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(141*row )));
                }
            });
            builder.setPositiveButton("取消", null);
            builder.create().show();
        }
    }
}
