/*
 * Shows one account's mail in a single screen: an inbox list filled from a mail server, plus sent
 * and draft lists read from local content providers, swapped by toggling layout visibility.
 * onCreate first makes sure the shared mail session exists, fetching it on a background thread if
 * needed, then either loads from the server or reuses the list cached by CentreStore. loadMail
 * fetches on a worker thread, turns the results into Email objects in the shared emails list
 * according to boxType, and posts integer codes to handler. handler then updates the adapter,
 * closes dialogs or stops the refresh spinner on the main thread. Read state is a set of message
 * IDs stored in the email-status provider and loaded into existingIds.
 */
package com.example.yumingoffice.activity.email;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.MailTitleAdapter;
import com.example.yumingoffice.adapter.MailboxAdapter;
import com.example.yumingoffice.baen.Email;
import com.example.yumingoffice.baen.EmailCaogao;
import com.example.yumingoffice.baen.MailSentBean;
import com.example.yumingoffice.baen.MailTitleBean;
import com.example.yumingoffice.baen.SavaMailBean;
import com.example.yumingoffice.server.MailReceiver;
import com.example.yumingoffice.server.MailServerClient;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EntPickerDialog;
import com.example.yumingoffice.uitl.MailSender;
import com.example.yumingoffice.uitl.listener.MultiChoiceListener;
import com.example.yumingoffice.view.MultiChoiceDialog;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.d;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

/**
 * 收件箱
 */
public class MailBoxActivity extends Activity implements WaterDropListView.IWaterDropListViewListener {

    /**
     * Pull-to-refresh inbox list; its click positions are one higher than indexes into emails, so
     * the click handler subtracts 1.
     */
    private WaterDropListView waterDropListView;
    //管理收件箱的ListAdapter
    private MailboxAdapter mailboxAdapter;
    //需要加载的邮件的文件夹：默认为收件箱
    private String folder;
    /**
     * Message IDs that the status provider holds for the current account. loadMail reloads it
     * before filtering, and the click handler checks it to decide whether to insert a status row.
     */
    private List<String> existingIds;
    /**
     * Paging arguments passed to receiveMails; onRefresh resets them to 1 and 10, and no shown
     * code changes them otherwise.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    //收件箱邮件列表
    private ArrayList<Email> emails = new ArrayList<Email>();
    /**
     * Rebuilt from the sent provider on every showSentBox call; SentAdapter reads it directly, so
     * removals must be followed by notifyDataSetChanged.
     */
    private List<MailSentBean> sentList;
    /**
     * Rebuilt from the draft provider on every showDraftBox call and read directly by
     * DraftAdapter.
     */
    private List<EmailCaogao> draftList;
    /**
     * Written by the loadMail worker thread; if receiveMails throws, it keeps whatever the
     * previous run stored.
     */
    private List<MailReceiver> receivers;
    //存放集合中邮件的附件
    private ArrayList<ArrayList<InputStream>> attachmentStreams = new ArrayList<ArrayList<InputStream>>();
    /**
     * Status provider with one row per opened message, filtered by mailfrom; loadExistingIds reads
     * the message ID from column index 2.
     */
    private Uri emailStatusUri = Uri.parse("content://com.emailstatusprovider");
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    /**
     * Index returned by the detail screen under "poss"; -1 means nothing to remove.
     */
    private int selectedPos = -1;
    /**
     * Draft provider queried by loadDrafts; showDraftBox deletes from the same authority.
     */
    private Uri draftUri = Uri.parse("content://com.caogaoxiangprovider");
    @BindView(R.id.rv_bm)
    RelativeLayout rvBm;
    @BindView(R.id.caogaoxiang)
    SlideAndDragListView caogaoxiang;
    @BindView(R.id.lv_sent)
    SlideAndDragListView lvSent;
    @BindView(R.id.ly_sent)
    LinearLayout lySent;
    @BindView(R.id.ly_cgx)
    LinearLayout lyCgx;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.ic_bg)
    ImageView icBg;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    /**
     * One swipe menu shared by both the sent and draft lists, built once in initViews and attached
     * in showSentBox and showDraftBox.
     */
    com.yydcdut.sdlv.c menu;
    /**
     * Recreated each time the title is tapped and set back to null after a folder is picked.
     */
    public static EntPickerDialog dialogPopup;
    List<MailTitleBean> titles;
    MailTitleAdapter titleAdapter;
    private ListView dialogListView;
    private List<String> popupItems;
    /**
     * Holds ALLMAILS, UNREADMAILS or READMAILS; loadMail's switch reads it to choose how server
     * results are turned into list entries.
     */
    private int boxType;
    MultiChoiceDialog multiChoiceDialog;
    //模式：0，全部邮件；1，未读邮件；2，已读邮件
    private static final int ALLMAILS = 0;
    private static final int UNREADMAILS = 1;
    private static final int READMAILS = 2;
    private ProgressDialog progressDialog;
    Dialog waitDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView runs, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //默认展示收件箱
        folder = "INBOX";
        boxType = ALLMAILS;
        setContentView(R.layout.email_mailbox);
        ButterKnife.bind(this);
        // Created before any load starts because every handler message dismisses it; it must exist
        // before a message can arrive.
        waitDialog= DialogUtil.createLoadingDialog(this);
        // initViews also creates and shows progressDialog, so handler cases 1, 2 and 7 always have
        // a dialog to dismiss.
        initViews();
        initPopupDialog();

        //获取邮件列表。session不存在时启动线程获取session并联网加载邮件列表，存在时优先使用缓存

        if (BaseApplication.mailSession==null)
        {
            // Getting the session is done off the main thread. The outcome is posted to handler: 3
            // starts loadMail on the main thread, and 6 switches to another activity.
            new Thread()
            {
                @Override
                public void run() {
                    MailSender sender=new MailSender();
                    BaseApplication.mailSession=sender.getDefaultSession();
                    if (BaseApplication.mailSession!=null)
                    {
                        handler.sendEmptyMessage(3);
                    }
                    else
                    {
                        handler.sendEmptyMessage(6);
                    }
                }
            }.start();

        }else
        {
            // A null result means nothing is cached yet, so the list comes from the server
            // instead.
            if (CentreStore.getSendMail(this)==null)
            {
                loadMail();
            }else
            {
                if (CentreStore.getSendMail(this).getMailReceiver()!=null){
                    // Stays open until handler receives message 7 below; the else branch dismisses
                    // it directly when the cached list is null.
                    waitDialog.show();
                    emails=CentreStore.getSendMail(this).getMailReceiver();
                    if (emails!=null)
                    {
                        // Read state is loaded here too, so clicks on cached mails can tell
                        // whether a status row already exists. This path leaves attachmentStreams
                        // empty, so the click handler's size check skips handing over attachments.
                        existingIds = loadExistingIds();
                        // Case 7 closes the progress dialog shown by initViews and gives the
                        // cached list to the adapter.
                        handler.sendEmptyMessage(7);
                    }
                    else
                    {
                        waitDialog.dismiss();
                    }
                }

            }
        }

    }

    /**
     * Attaches the swipe menu, hides the inbox and draft views, reloads sent rows from the
     * provider on every call and installs a fresh adapter over them.
     */
    private void showSentBox() {
        lvSent.setMenu(menu);
        lvSent.setOnMenuItemClickListener(new SlideAndDragListView.e() {
            @Override
            public int a(View view, int position, int index, int direction) {
                Uri uri=Uri.parse("content://com.EmailSentProvider");

                // The provider row is deleted first. The same position is then removed from
                // sentList and the adapter is notified, keeping list and screen aligned.
                getContentResolver().delete(uri,"",new String[]{sentList.get(position).getId()+""});
                sentList.remove(position);
                sentAdapter.notifyDataSetChanged();
                return 0;
            }
        });
        lyCgx.setVisibility(View.GONE);
        lySent.setVisibility(View.VISIBLE);
        rvBm.setVisibility(View.GONE);
        waterDropListView.setVisibility(View.GONE);
        // Reloaded on every call, so mail sent since the last visit appears.
        sentList=loadSent();
        if (sentList.size()==0)
        {
            Toast.makeText(this,"没有已发送信息",Toast.LENGTH_SHORT).show();
        }
        sentAdapter=new SentAdapter();
        lvSent.setAdapter(sentAdapter);
        //点击已发送邮件，跳转详情页
        lvSent.setOnListItemClickListener(new SlideAndDragListView.b() {
            @Override
            public void a(View view, int position) {
                Intent intent=new Intent(MailBoxActivity.this,SentDetailAct.class);
                // The cast needs MailSentBean to implement Serializable; otherwise it throws
                // ClassCastException at this point.
                intent.putExtra("sentbean",(Serializable)sentList.get(position));
                startActivity(intent);
            }
        });
    }

    //用于展示草稿箱列表的滑动删除adapter
    private DraftAdapter draftAdapter;
    private SentAdapter sentAdapter;

    /**
     * Same flow as showSentBox, but for drafts; tapping a draft opens the editor instead of a
     * detail view.
     */
    private void showDraftBox() {
        caogaoxiang.setMenu(menu);
        caogaoxiang.setOnMenuItemClickListener(new SlideAndDragListView.e() {
            @Override
            public int a(View view, int position, int i1, int i2) {
                Uri uri=Uri.parse("content://com.caogaoxiangprovider");
                getContentResolver().delete(uri,"",new String[]{draftList.get(position).getId()+""});
                Uri uri2=Uri.parse("content://com.attachmentprovider");
                // Attachment rows whose mailid equals the draft's id are deleted with it, so the
                // draft's attachments go too.
                getContentResolver().delete(uri2,"mailid=?",new String[]{draftList.get(position).getId()+""});
                draftList.remove(position);
                draftAdapter.notifyDataSetChanged();
                return 0;
            }
        });
        lyCgx.setVisibility(View.VISIBLE);
        rvBm.setVisibility(View.GONE);
        lySent.setVisibility(View.GONE);
        waterDropListView.setVisibility(View.GONE);
        draftList=loadDrafts();
        if (draftList.size()==0)
        {
            Toast.makeText(this,"没有草稿箱信息",Toast.LENGTH_SHORT).show();
        }
        draftAdapter=new DraftAdapter();
        caogaoxiang.setAdapter(draftAdapter);
        //点击草稿，跳转编辑页
        caogaoxiang.setOnListItemClickListener(new SlideAndDragListView.b() {
            @Override
            public void a(View view, int position) {
                Intent intent=new Intent(MailBoxActivity.this,MailEditActivity.class);
                // Only the draft's integer id travels to the editor under "mailid".
                intent.putExtra("mailid",draftList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the current user's drafts, newest first by id. Columns 0 to 8 are mapped by position
     * into the EmailCaogao constructor, so the provider's column order must match its parameter
     * order. A null cursor yields an empty list.
     */
    private List<EmailCaogao> loadDrafts() {
        List<EmailCaogao> listCgx=new ArrayList<>();
        Cursor cursor=getContentResolver().query(draftUri,null,"mailfrom=?", new String[]{BaseApplication.mailInfo.getUserName()},"id desc");
        if (cursor!=null)
        {
            while (cursor.moveToNext()) {
                listCgx.add(new EmailCaogao(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),
                        cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8)));
            }
        }

        return listCgx;
    }
    /**
     * Same as loadDrafts for sent mail, mapping columns 0 to 7 by position into MailSentBean; a
     * null cursor yields an empty list.
     */
    private List<MailSentBean> loadSent() {
        Uri uri=Uri.parse("content://com.EmailSentProvider");
        List<MailSentBean> listSent=new ArrayList<>();
        Cursor cursor=getContentResolver().query(uri,null,"mailfrom=?", new String[]{BaseApplication.mailInfo.getUserName()},"id desc");
        if (cursor!=null)
        {
            while (cursor.moveToNext()) {
                listSent.add(new MailSentBean(cursor.getInt(0),cursor.getString(1),cursor.getString(2)
                        ,cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7)));
            }
        }

        return listSent;
    }
    //下拉刷新--联网重新加载邮件列表
    @Override
    public void onRefresh() {
        //清空原有视图，在adapter中重新加载分页数据

        //重新加载封装在集合中的邮件列表
        emails.clear();
        // Both the backing list and the adapter are emptied, so storeNewMails rebuilds the list
        // from this fetch alone.
        mailboxAdapter.clear();
        pageIndex = 1;
        pageSize = 10;
        // Reopened here; handler case 2 closes it when the loadMail thread ends, whether the fetch
        // succeeded or failed.
        if (progressDialog != null) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        }

        loadMail();
        //启动线程来停止下拉刷新的滚动条
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The spinner stops after a fixed 2000 ms whether or not loadMail has
                    // finished; message 4 runs stopRefresh on the main thread.
                    Thread.sleep(2000);
                    handler.sendEmptyMessage(4);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //上拉加载更多已关闭，无需处理
    @Override
    public void onLoadMore() {
    }

    /**
     * Renders sentList by position; the item id is just the position.
     */
    private class SentAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            return sentList.size();
        }

        @Override
        public Object getItem(int i) {
            return sentList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view passed in is ignored.
            view=View.inflate(MailBoxActivity.this,R.layout.email_mailbox_item,null);
            TextView tvFrom=(TextView)view.findViewById(R.id.tv_from);
            TextView tvDate=(TextView)view.findViewById(R.id.tv_sentdate);
            TextView tvSubject=(TextView)view.findViewById(R.id.tv_subject);
            TextView tvCgx=(TextView)view.findViewById(R.id.tv_cgx);
            TextView tvContent=(TextView)view.findViewById(R.id.tv_content);
            MailSentBean mailSentBean=sentList.get(i);
            // A preview is set only for HTML content flagged "1". Content containing "img" gets an
            // empty preview; other non-HTML mail leaves tv_content as inflated.
            if (("1").equals(mailSentBean.ishtml())&&mailSentBean.getContent()!=null&&!("").equals(mailSentBean.getContent()))
            {
                if (mailSentBean.getContent().contains("img"))
                {
                    tvContent.setText("");
                }
                else
                {
                    tvContent.setText(Html.fromHtml(mailSentBean.getContent()));
                }
            }
            // For sent mail, the recipient is what goes into the tv_from field.
            tvFrom.setText(mailSentBean.getMailto());
            if (mailSentBean.getSubject()==null||"".equals(mailSentBean.getSubject()))
            {
                tvSubject.setText("");
            }else
            {
                tvSubject.setText(mailSentBean.getSubject());
            }
            DateUtils.setDisplayTime(mailSentBean.getSentdate(),tvDate);
            // The draft marker is hidden here; DraftAdapter shows it on the same layout.
            tvCgx.setVisibility(View.GONE);
            return   view;
        }
    }
    /**
     * Mirrors SentAdapter over draftList, with null or empty recipients and subjects shown as
     * empty text and the draft marker visible.
     */
    private class DraftAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            return draftList.size();
        }

        @Override
        public Object getItem(int i) {
            return draftList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view=View.inflate(MailBoxActivity.this,R.layout.email_mailbox_item,null);
            TextView tvFrom=(TextView)view.findViewById(R.id.tv_from);
            TextView tvDate=(TextView)view.findViewById(R.id.tv_sentdate);
            TextView tvSubject=(TextView)view.findViewById(R.id.tv_subject);
            TextView tvCgx=(TextView)view.findViewById(R.id.tv_cgx);
            TextView tvContent=(TextView)view.findViewById(R.id.tv_content);
            EmailCaogao emailCaogao=draftList.get(i);
            if (("1").equals(emailCaogao.getIshtml())&&emailCaogao.getContent()!=null&&!("").equals(emailCaogao.getContent()))
            {
                if (emailCaogao.getContent().contains("img"))
                {
                    tvContent.setText("");
                }
                else
                {
                    tvContent.setText(Html.fromHtml(emailCaogao.getContent()));
                }
            }

            if (emailCaogao.getSubject()==null||"".equals(emailCaogao.getSubject()))
            {
                tvSubject.setText("");
            }else
            {
                tvSubject.setText(emailCaogao.getSubject());
            }
            DateUtils.setDisplayTime(emailCaogao.getSentdate(),tvDate);
            if (emailCaogao.getMailto()==null||"".equals(emailCaogao.getMailto()))
            {
                tvFrom.setText("");
            }
            else
            {
                tvFrom.setText(emailCaogao.getMailto());
            }

            tvCgx.setVisibility(View.VISIBLE);
            return   view;
        }
    }
    /**
     * Created while the activity is built on the main thread, so messages posted from worker
     * threads are handled there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message closes the wait dialog first, so any path that shows it depends on some
            // message arriving afterwards.
            waitDialog.dismiss();
            switch (msg.what) {
                // Pushes the current emails list into the adapter after it is rebuilt or after one
                // entry is removed.
                case 0 :
                    if (emails != null) {
                        mailboxAdapter.setEmails(emails);
                    }
                    break;
                // Sent when receiveMails throws. The isFinishing check skips dialog and toast work
                // once the activity is closing.
                case 1 :
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                        Toast.makeText(MailBoxActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Posted at the end of every loadMail run.
                case 2:
                    progressDialog.dismiss();
                    break;
                // The mail session is now available, so the first server load starts.
                case 3:
                    loadMail();
                    break;
                case 4:
                    if (waterDropListView!=null)
                    {
                        waterDropListView.stopRefresh();
                    }
                    break;
                case 5:
                    if (waterDropListView!=null)
                    {
                        waterDropListView.stopLoadMore();
                    }
                    break;
                // No session could be created; control passes to MailBoxAct and this screen
                // finishes.
                case 6:
                    Toast.makeText(MailBoxActivity.this,"",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(MailBoxActivity.this,MailBoxAct.class));
                    finish();
                    break;
                // Cached-list path from onCreate; progressDialog is null-checked before dismissal.
                case 7:
                    if (progressDialog!=null)
                    {
                        progressDialog.dismiss();
                    }
                    if (emails!=null)
                    {
                        mailboxAdapter.setEmails(emails);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //初始化popupdialog
    private void initPopupDialog(){
        // Two-choice filter dialog. Item one reloads all mail and item two reloads only unread
        // mail; each shows the wait dialog that loadMail's handler message later closes.
        multiChoiceDialog=new MultiChoiceDialog(this,getLayoutInflater(),2);
        multiChoiceDialog.setTitle("");
        multiChoiceDialog.setImage1(R.mipmap.ic_mail);
        multiChoiceDialog.setText1("");
        multiChoiceDialog.setImage2(R.mipmap.ic_wdyx);
        multiChoiceDialog.setText2("");
        multiChoiceDialog.setListener(new MultiChoiceListener() {
            @Override
            public void onCancelClick() {
                multiChoiceDialog.dismiss();

            }

            @Override
            public void onItemOneClick() {
                //全部邮件
                waitDialog.show();
                // boxType is set before loadMail starts its thread, so that thread reads the new
                // mode.
                boxType=ALLMAILS;
                loadMail();
                multiChoiceDialog.dismiss();

            }

            @Override
            public void onItemTwoClick() {
                //未读邮件
                waitDialog.show();
                // Unread mode clears emails in addUnreadMails, so only unread messages from this
                // fetch remain.
                boxType=UNREADMAILS;
                loadMail();
                multiChoiceDialog.dismiss();

            }

            @Override
            public void onItemThreeClick() {

            }

            @Override
            public void onItemFourClick() {

            }

            public void onItemFiveClick() {

            }
        });
    }

    /**
     * Fetches the current page of folder on a new thread and turns it into list entries according
     * to boxType. Message 1 reports a failed fetch and message 2 always follows.
     */
    private void loadMail() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    receivers = MailServerClient.getInstance(MailBoxActivity.this).receiveMails(folder, pageIndex, pageSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }

                // Read IDs are refreshed on this thread before the switch because the unread and
                // read filters test membership in them.
                existingIds = loadExistingIds();

                //加载失败时没有邮件可处理
                if (receivers != null) {
                    // Example: in ALLMAILS mode every received mail is stored and cached; in
                    // UNREADMAILS mode only those whose IDs are absent from existingIds are kept.
                    switch (boxType) {
                        case ALLMAILS :
                            storeNewMails(receivers);
                            break;
                        case UNREADMAILS :
                            addUnreadMails(receivers);
                            break;
                        case READMAILS :
                            addReadMails(receivers);
                            break;
                        default:
                            break;
                    }
                }
                // Posted even after a failure, so the progress dialog is closed in every case.
                handler.sendEmptyMessage(2);
            }
        }).start();
    }

    private void initViews() {
        menu = new com.yydcdut.sdlv.c(true, false);
        // 设置滑动菜单项
        menu.a(new d.a()
                .a((int) getResources().getDimension(R.dimen.slv_item_bg_btn2_width))
                .a(new ColorDrawable(Color.RED))
                .a("")
                .d(Color.WHITE)
                .c(Color.WHITE)
                .b(15)
                .a());
        // Three title entries in the order inbox, sent, drafts, matching cases 0, 1 and 2 of the
        // popup click handler.
        titles=new ArrayList<>();
        MailTitleBean titleBean1=new MailTitleBean();
        titleBean1.setImageid(R.mipmap.ic_sjx);
        titleBean1.setName("");
        titles.add(titleBean1);
        MailTitleBean titleBean2=new MailTitleBean();
        titleBean2.setImageid(R.mipmap.ic_yfs);
        titleBean2.setName("");
        titles.add(titleBean2);
        MailTitleBean titleBean3=new MailTitleBean();
        titleBean3.setImageid(R.mipmap.ic_cgx);
        titleBean3.setName("");
        titles.add(titleBean3);
        // Three entries passed to EntPickerDialog when the title popup is built.
        popupItems=new ArrayList<>();
        popupItems.add("");
        popupItems.add("");
        popupItems.add("");
        icDown.setVisibility(View.VISIBLE);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        icHeadright.setImageResource(R.drawable.tile_setting);
        waterDropListView = (WaterDropListView)findViewById(R.id.lv_box);
        // The adapter starts empty; handler cases 0 and 7 later fill it with setEmails.
        mailboxAdapter = new MailboxAdapter(this);
        waterDropListView.setAdapter(mailboxAdapter);
        waterDropListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: tapping the first mail reports position 1, which maps to index 0 in
                // emails.
                String messageId = emails.get(position - 1).getMessageID();
                // The first time a message is opened a status row is inserted, which makes it
                // count as read when the unread filter next runs.
                if (!existingIds.contains(messageId)) {
                    ContentValues values = new ContentValues();
                    values.put("mailfrom", BaseApplication.mailInfo.getUserName());
                    values.put("messageid", messageId);
                    getContentResolver().insert(emailStatusUri, values);
                }
                // Attachment streams are handed over only when the list is non-empty, and this
                // relies on attachmentStreams being index-aligned with emails.
                if (attachmentStreams.size() > 0)
                    //将该邮件的附件传到Application中
                    ((BaseApplication)getApplication()).setInputStreams(attachmentStreams.get(position - 1));
                Intent intent = new Intent(MailBoxActivity.this, MailContentActivity.class);
                intent.putExtra("EMAIL", (Serializable)emails.get(position - 1));//位置列表从1开始
                //传递位置，供返回时删除使用
                intent.putExtra("pos",position-1);
                //接收返回值
                startActivityForResult(intent,0);
            }
        });

        // Shown immediately; handler cases 1, 2 or 7 dismiss it depending on which load path runs.
        progressDialog = new ProgressDialog(MailBoxActivity.this);
        progressDialog.setMessage("");
        progressDialog.show();
        waterDropListView.setWaterDropListViewListener(this);
        // Load-more is turned off, so onLoadMore has nothing to do and paging stays at the first
        // page.
        waterDropListView.setPullLoadEnable(false);
    }

    //点击TitleText，展开dialog
    private void showTitlePopup() {

        // Display metrics are read here, but the popup position depends only on the title view's
        // bounds.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int l = tvHeadmiddle.getLeft();
        int r = tvHeadmiddle.getRight();
        int t = tvHeadmiddle.getTop();
        int b = tvHeadmiddle.getBottom();
        // The popup is anchored at the title's horizontal centre and its bottom edge. Example:
        // left 100 and right 300 give x = 200.
        dialogPopup = new EntPickerDialog(this, R.layout.dialog,(l+r)/2,b,popupItems );
        // The dimmed background shown by onClick before opening the popup is hidden when it
        // closes.
        dialogPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                icBg.setVisibility(View.GONE);
            }
        });
        LayoutInflater inflater=LayoutInflater.from(this);
        View view2=inflater.inflate(R.layout.dialog,null);
        dialogListView=(ListView)dialogPopup.getWindow().findViewById(R.id.lv_dialog);
        titleAdapter=new MailTitleAdapter(this, titles);
        dialogListView.setAdapter(titleAdapter);
        // The list is sized to fit every row, so the three folder entries show without scrolling.
        setListHeight(dialogListView);

        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cases 0 to 2 follow the order of titles built in initViews.
                switch (i) {
                    case 0 ://收件箱
                        lySent.setVisibility(View.GONE);
                        lyCgx.setVisibility(View.GONE);
                        rvBm.setVisibility(View.VISIBLE);
                        waterDropListView.setVisibility(View.VISIBLE);
                        tvHeadmiddle.setText("");
                        break;
                    case 1 ://发件箱
                        tvHeadmiddle.setText("");
                        showSentBox();
                        break;
                    case 2 ://草稿箱
                        tvHeadmiddle.setText("");
                        showDraftBox();
                        break;
                    default:
                        break;
                }
                // cancel fires the dismiss listener, which hides the dim layer; the static
                // reference is then cleared.
                dialogPopup.cancel();
                dialogPopup = null;
            }
        });
    }
    /**
     * Sets a ListView's height to the sum of its rows' measured heights plus one divider between
     * each pair. Example: three 50 px rows with 1 px dividers give 150 + 2 = 152. Returns early
     * when no adapter is set.
     */
    public static void setListHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    //从emailstatusprovider获取所有已读邮件的messageID，用于判断是否为新邮件
    private List<String> loadExistingIds() {
        // Runs on the main thread from onCreate and on a worker thread from loadMail; each call
        // returns a new list.
        List<String> existingIds = new ArrayList<String>();
        String account = BaseApplication.mailInfo.getUserName();
        // Only rows whose mailfrom matches the logged-in account are read.
        Cursor c2 = getContentResolver().query(emailStatusUri, null, "mailfrom=?", new String[]{account}, null);
        while (c2.moveToNext()) {
            existingIds.add(c2.getString(2));
        }
        return existingIds;
    }

    /**
     * ButterKnife routes clicks from these bound views to this method; each case handles one view.
     */
    @OnClick({R.id.layout_right,R.id.rv_title,R.id.iv_send,R.id.iv_sx,R.id.layout_return,R.id.ic_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                //返回键
                finish();
                break;
            case R.id.layout_right:
                //右上角，点击跳转设置页
                Intent intent=new Intent(MailBoxActivity.this,MailExitAct.class);
                startActivity(intent);
                break;
            case R.id.rv_title:
                //下拉列表视图及dialog出现，背景变暗
                icBg.setVisibility(View.VISIBLE);
                //点击title下拉列表，选择收件箱、发件箱、草稿箱
                showTitlePopup();
                break;
            case R.id.iv_sx:
                //多选视图出现
                multiChoiceDialog.show();
                break;
            case R.id.iv_send:
                //撰写新邮件
                Intent intent2=new Intent(this,MailEditActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * The detail screen may return a position under "poss". That entry is removed from emails and
     * message 0 refreshes the adapter. requestCode and resultCode are not checked, so any result
     * with data is treated this way.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null)
        {
            selectedPos = data.getExtras().getInt("poss");
            // The size check guards against a stale index. Example: with 5 mails, poss 5 is
            // ignored and poss 4 removes the last one.
            if (emails != null && selectedPos != -1&&emails.size()>selectedPos) {
                emails.remove(selectedPos);
                handler.sendEmptyMessage(0);
            }
        }

    }

    //将从服务器加载的邮件逐个添加到邮件列表头部，并缓存邮件列表
    private void storeNewMails(List<MailReceiver> receivers) {
        // Each converted mail is inserted at index 0, so the later one in receivers ends up
        // higher. Example: receivers [A, B] on an empty list give [B, A].
        for (MailReceiver receiver : receivers) {
            Email email = new Email();
            // The two list insertions come last, so a mail whose getters throw is left out of both
            // lists and the lists stay aligned.
            try {
                    email.setMessageID(receiver.getMessageID());
                    email.setFrom(receiver.getFrom());
                    email.setTo(receiver.getMailAddress(""));
                    email.setCc(receiver.getMailAddress("CC"));
                    email.setBcc(receiver.getMailAddress(""));
                    email.setSubject(receiver.getSubject());
                    // new String(byte[]) decodes with the platform default charset, so the text
                    // comes back unchanged only when that default is UTF-8.
                    email.setSentdata(new String(receiver.getSentData().getBytes("utf-8")));
                    email.setContent(new String(receiver.getMailContent().getBytes("utf-8")));
                    email.setReplysign(receiver.getReplySign());
                    email.setHtml(receiver.isHtml());
                    email.setNews(receiver.isNew());
                    email.setAttachments(receiver.getAttachments());
                    email.setCharset(receiver.getCharset());
                    // Inserted at the same index as the Email below, keeping attachmentStreams and
                    // emails aligned for the click handler.
                    attachmentStreams.add(0, receiver.getAttachmentsInputStreams());
                    emails.add(0, email);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The whole merged list is cached, so onCreate can show it without a fetch while a session
        // already exists.
        SavaMailBean bean=new SavaMailBean();
        bean.setMailReceiver(emails);
        CentreStore.saveSendMail(this,bean);
        handler.sendEmptyMessage(0);
    }

    /**
     * Replaces the list with mails whose IDs are absent from existingIds, appended in server order
     * and flagged new. Nothing is cached and message 0 refreshes the adapter.
     */
    private void addUnreadMails(List<MailReceiver> receivers) {
        emails.clear();
        for (MailReceiver receiver : receivers) {
            Email email = new Email();
            try {
                if(!existingIds.contains(receiver.getMessageID())) {
                    email.setMessageID(receiver.getMessageID());
                    email.setFrom(receiver.getFrom());
                    email.setTo(receiver.getMailAddress(""));
                    email.setCc(receiver.getMailAddress("CC"));
                    email.setBcc(receiver.getMailAddress(""));
                    email.setSubject(receiver.getSubject());
                    email.setSentdata(receiver.getSentData());
                    email.setContent(receiver.getMailContent());
                    email.setReplysign(receiver.getReplySign());
                    email.setHtml(receiver.isHtml());
                    email.setNews(true);
                    email.setAttachments(receiver.getAttachments());
                    email.setCharset(receiver.getCharset());
                    attachmentStreams.add(0, receiver.getAttachmentsInputStreams());
                    emails.add(email);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Adds mails whose IDs are in existingIds to the top of the current list without clearing it
     * first, posting message 0 after each one added.
     */
    private void addReadMails(List<MailReceiver> receivers) {
        for (MailReceiver receiver : receivers) {
            Email email = new Email();
            try {
                if(existingIds.contains(receiver.getMessageID())) {
                    email.setMessageID(receiver.getMessageID());
                    email.setFrom(receiver.getFrom());
                    email.setTo(receiver.getMailAddress(""));
                    email.setCc(receiver.getMailAddress("CC"));
                    email.setBcc(receiver.getMailAddress(""));
                    email.setSubject(receiver.getSubject());
                    email.setSentdata(receiver.getSentData());
                    email.setContent(receiver.getMailContent());
                    email.setReplysign(receiver.getReplySign());
                    email.setHtml(receiver.isHtml());
                    email.setNews(receiver.isNew());
                    email.setAttachments(receiver.getAttachments());
                    email.setCharset(receiver.getCharset());
                    attachmentStreams.add(0, receiver.getAttachmentsInputStreams());
                    emails.add(0, email);
                    handler.sendEmptyMessage(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
