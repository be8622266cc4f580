/*
 * Runs the screen that sends a document for signing. The screen is keyed by a processId. From the
 * draft path it loads the saved document at once. Otherwise it polls the server every 3 seconds
 * until the page images are converted, then fetches the pages and the sender's details.
 * Signatories come back one at a time from AddContactsActivity, or from the draft, into the shared
 * contacts list that ContactsAdapter shows. The send mode (sendType) and the send toggle
 * (sendState) are picked by clicks. Submitting always runs validateInput, then
 * buildSignatorysJson, then submitSignature. The isConverting flag, shared with the polling
 * thread, gates both the polling and validation.
 */
package com.example.sealsignbao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RefreshWaitMeEvent;
import com.example.sealsignbao.bean.SignatureDocumentBaseBean;
import com.example.sealsignbao.bean.UserResBean;
import com.example.sealsignbao.bean.request.RequestCoustomBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.itangqi.greendao.SignContacts;

/**
 * PactSignActivity - 合同签发界面
 *
 * 业务流程:
 * 1. 获取待发送文件信息
 * 2. 选择签署人
 * 3. 选择签署顺序(单签/顺序签)
 * 4. 发送合同
 */
public class PactSignActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pact_sign;
    }

    /**
     * Static, so other classes can reach it while this screen is alive. It is assigned the same
     * list object as contacts, not a copy, just before AddContactsActivity starts, and it is reset
     * to null in onDestroy.
     */
    public static List<SignContacts> selectedContacts = null;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    ContactsAdapter contactsAdapter;

    /**
     * Backs ContactsAdapter and sets the order of signatories in signatorysJson. It grows from
     * onActivityResult or from a draft's user list, and shrinks through each row's delete button.
     */
    private List<SignContacts> contacts;

    /**
     * Holds "0" or "1" and is flipped by the ic_sign toggle. When it is "1", sendDocument refuses
     * an empty contacts list, and a successful submit closes the screens after one second instead
     * of opening the stamp detail screen.
     */
    private  String sendState="0";
    /**
     * 签字类型,1,顺序签字,2,单独签字,
     */
    private int sendType;

    @BindView(R.id.img_dan)
    ImageView img_dan;

    @BindView(R.id.img_shun)
    ImageView img_shun;

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;

    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;

    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.tv_file_name)
    EditText tv_file_name;

    @BindView(R.id.text_right)
    TextView text_right;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.img_getwh)
    ImageView img_getwh;

    @BindView(R.id.ic_sign)
    ImageView ic_sign;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_add_person)
    ImageView iv_add_person;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    private SignPageAdapter pageAdapter;
    /**
     * 扫描待签文件图片 ，详情操作
     */
    ArrayList<String> pagePaths;
    @BindView(R.id.tv_imgname)
    TextView tv_imgname;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Bundle extras;
    /**
     * Stays -1 only when the intent has no extras. Bundle.getInt yields 0 for a missing "state"
     * key, so extras without it behave like state 0 when submitSignature clears the application
     * caches.
     */
    private int stateCode = -1;
    List<SignatureDocumentBaseBean.SignatureDocumentPageListBean> pageList;
    List<SignatureDocumentBaseBean.SignatureDocumentPageListBean> signedPageList;
    @BindView(R.id.ly_sort)
    LinearLayout ly_sort;
    /**
     * 文件签发来源类型
     */
    private String stateName;

    private SignatureDocumentBaseBean pactBean;
    private String processId;

    private List<String> tempList;
    private List<String> pathPlaceholders;
    /**
     * Filled by the image size callback in submitSignature just before openSignDetail, which
     * forwards both as strings.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Written only by buildSignatorysJson, and reset to "" by validateInput, so it must be rebuilt
     * after each validation. With no contacts it stays "[", but submitSignature sends an empty
     * string in that case.
     */
    private String signatorysJson = "[";

    /**
     * whether the page images are still converting
     */
    private boolean isConverting = true;


    /**
     * Any non-null "isCaoGao" extra, whatever its value, sends init down the draft branch, which
     * skips conversion polling.
     */
    private String isDraft=null;//判断是否草稿

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * Timer thread in submitSignature are handled on the UI thread. The handler posts a
     * RefreshWaitMeEvent on the default EventBus, closes every activity the application tracks,
     * then this one.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshWaitMeEvent());
            BaseApplication.getInstance().finishAllActivities();
            finish();

        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers with the application's activity list, so that finishAllActivities after a save
        // or send also closes this screen.
        BaseApplication.getInstance().addActivity(mActivity);
        pagePaths = new ArrayList<>();
        tv_file_name.setFocusable(false);
        tvHeadmiddle.setText("文件签发");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        text_right.setText("下一步");
        contacts = new ArrayList<>();
        tempList = new ArrayList<>();
        // Keeps the soft keyboard hidden on entry, since the file name field is not focusable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        pathPlaceholders = new ArrayList<>();
        pathPlaceholders.add("");

        // Defaults to single signing (sendType 2) with the same icon pair a click on ly_dan sets.
        // A draft may switch it to sequential in loadDocument.
        img_dan.setImageResource(R.mipmap.ic_sign_select_pre);
        img_shun.setImageResource(R.mipmap.ic_sign_select);
        sendType=2;

        contactsAdapter = new ContactsAdapter(mActivity, contacts);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(contactsAdapter);


        rvList.setNestedScrollingEnabled(false);


        // Without extras nothing is loaded and isConverting stays true. Every later submit then
        // stops at the "图片转换中" toast.
        extras = getIntent().getExtras();
        if (extras != null) {
            stateCode = extras.getInt("state");
            pactBean = (SignatureDocumentBaseBean) extras.getSerializable("pactbean");
            stateName = extras.getString(AppConstants.fromFileSignType);
            processId = extras.getString("processId");
            isDraft=extras.getString("isCaoGao");


            tv_file_name.setEnabled(false);
            // Only the title depends on the source type. Values not listed keep the "文件签发" title
            // set above.
            if ("state_pic".equals(stateName)) {
                tvHeadmiddle.setText("照片签发");
            } else if ("state_wifi".equals(stateName)) {
                tvHeadmiddle.setText("文件签发");
            } else if ("state_sdc".equals(stateName)) {
                tvHeadmiddle.setText("文件签发");
            } else if ("state_ht".equals(stateName)) {
                tvHeadmiddle.setText("合同签发");
            } else if ("state_yun".equals(stateName)) {
                tvHeadmiddle.setText("文件签发");
            }
            // A draft already has its pages. The flag is cleared first, so validateInput passes
            // without waiting for a conversion result.
            if (isDraft!=null){//从草稿进入，不进行图片转换，直接加载
                isConverting=false;
                progressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(processId)) {
                    loadDocument(processId);
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "无效文件");
                    finish();
                }

            }else {
                if (pactBean != null && !TextUtils.isEmpty(pactBean.getFileName())) {
                    tv_file_name.setText(pactBean.getFileName());
                    tv_file_name.setFocusable(false);
                }
                if (pactBean != null) {

                    // The bean's processId replaces any "processId" extra, and it is the id the
                    // polling and page requests use.
                    processId = pactBean.getProcessId();
                    startPolling();
                } else {
                    isConverting = false;
                    progressBar.setVisibility(View.GONE);
                    ToastUtil.getInstance().showShort(mActivity, "无效文件,重新上传");
                    finish();
                }
            }



        }
    }

    /**
     * The background loop tests isConverting before each request and then sleeps 3 seconds, so
     * after the flag clears at most one sleep finishes before the thread ends. The flag is cleared
     * by a "1" status, by the positive button of the failure dialog, by a successful submit, or by
     * finish.
     */
    private void startPolling() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // 轮询查询转换状态
                while (isConverting) {
                    checkConvertStatus();
                    try {
                        Thread.sleep(3000); // 3秒轮询一次
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the flag after super.finish stops the polling thread, so no new status request
        // is made for a closed screen.
        isConverting = false;
    }

    /**
     * 查询转换状态，如果处理成功，获取文件页面信息，如果处理失败，返回上一个界面，
     */
    private void checkConvertStatus() {
        RequestCoustomBean requestCoustomBean = new RequestCoustomBean("1.0.0");

        requestCoustomBean.setProcessId(processId);

        BaseTask<String> baseTask = new BaseTask<>(mActivity, HttpUtil.get_sealbao(mActivity).getConvertState(
                requestCoustomBean.createBeanParams(), UserPrefs2.getInstance(mActivity).getToken()));
        baseTask.handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String result) {
                // "1" stops polling and loads the pages. "2" shows the failure dialog. Any other
                // value is ignored, so the next poll asks again.
                switch (result) {
                    case "1":
                        // Cleared before loadPageInfo, so the polling thread stops and
                        // validateInput accepts submits once the pages arrive.
                        isConverting = false;
                        loadPageInfo();

                        break;
                    case "2":
                        // isConverting is still true here. Polling and this dialog repeat every 3
                        // seconds until the user presses the positive button.
                        progressBar.setVisibility(View.GONE);
                        ThemeDialogUtils.showDialog(mActivity, "提示", "图片转换失败，请返回重试", new ThemeDialogUtils.ButtonClickListener() {
                            @Override
                            public void negativeButton() {

                            }

                            @Override
                            public void positiveButton() {
                                isConverting = false;
                                finish();
                            }
                        }, true);
                        break;
                    default:
                        break;
                }
            }

            // A failed request shows the same dialog as status "2" and also leaves polling running
            // until the dialog is confirmed.
            @Override
            public void onFail() {
                progressBar.setVisibility(View.GONE);
                ThemeDialogUtils.showDialog(mActivity, "提示", "图片转换失败，请返回重试", new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void negativeButton() {

                    }

                    @Override
                    public void positiveButton() {
                        isConverting = false;
                        finish();
                    }
                }, true);

            }
        });


    }

    /**
     * Fetches the converted document's name, pages and sender. pagePaths is filled in page order,
     * so an adapter position is also an index into the list that the image pager receives.
     */
    private void loadPageInfo() {
        RequestCoustomBean requestCoustomBean = new RequestCoustomBean("1.0.0");

        requestCoustomBean.setProcessId(processId);

        BaseTask<SignatureDocumentBaseBean> baseTask = new BaseTask<SignatureDocumentBaseBean>(mActivity, HttpUtil.get_sealbao(mActivity).getDocumentPages(
                requestCoustomBean.createBeanParams(), UserPrefs2.getInstance(mActivity).getToken()));
        baseTask.handleResponse(new BaseTask.ResponseListener<SignatureDocumentBaseBean>() {
            @Override
            public void onSuccess(SignatureDocumentBaseBean in_bean) {
                if (in_bean != null) {

                    if (in_bean.getSignatureDocument() != null) {
                        tv_file_name.setText(in_bean.getSignatureDocument().getDocumentName());
                        // A name with a dot stays non-focusable. The field was already made
                        // non-focusable in init, so this only repeats that state.
                        if(tv_file_name.getText().toString().contains(".")){
                            tv_file_name.setFocusable(false);
                        }
                    }
                    if (in_bean.getSignatureDocumentPageList() != null) {
                        pageList = in_bean.getSignatureDocumentPageList();
                        if (pageList != null) {
                            initPageList();
                            // Each page adds its pre-signed path. A page with a null path still
                            // takes a slot, which keeps indexes aligned.
                            if (pageList.size() > 0) {
                                for (int p = 0; p < pageList.size(); p++) {
                                    pagePaths.add(pageList.get(p).getPreSignedPagePath());
                                }
                            }
                        }

                    }
                    showUserInfo(in_bean);
                }
                // The progress bar hides even when the bean is null. onFail below only dismisses
                // the dialog and leaves the bar visible.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    dismissDialog();
            }
        });

    }

    /**
     * Pages from conversion show in a horizontal strip through SignPageAdapter. Drafts use
     * initSignedPageList instead.
     */
    private void initPageList() {
        pageAdapter=new SignPageAdapter(mActivity,pageList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(pageAdapter);

        dismissDialog();

    }

    /**
     * Same horizontal strip as initPageList, but it is bound to signedPageList from the draft
     * response.
     */
    private void initSignedPageList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(new SignPageListAdapter(mActivity,signedPageList));
    }

    /**
     * The parameter hides the pactBean field, so only the passed bean is read. The avatar comes
     * from the first case that holds: a non-null BaseApplication.phoneNumber loads a remote image,
     * realNameCertification "1" shows the name's last two characters as text, and anything else
     * shows the default head image.
     */
    public void showUserInfo(SignatureDocumentBaseBean pactBean) {
        if (pactBean.getPostUserRes() != null) {
            SignatureDocumentBaseBean.PostUserResBean postUserRes = pactBean.getPostUserRes();
            realNameCertification = postUserRes.getRealNameCertification();
            if (postUserRes.getUserName() != null) {
                tv_name.setText(postUserRes.getUserName());
            }
            if (postUserRes.getMobile() != null) {
                // The sender's mobile is stored through CentreStore as well as shown, and only
                // when the server sent one.
                CentreStore.setSendUser(mActivity, postUserRes.getMobile());
                tv_phone.setText(postUserRes.getMobile());
            }
            if (BaseApplication.phoneNumber != null) {
                tv_imgname.setVisibility(View.GONE);
                // The URL is the view-file base, then the phone number, then the session token as
                // a query parameter. The image load itself goes through loadHeadImage.
                String url = AppConfig.ehViewFileUrl + BaseApplication.phoneNumber + "?token=" + (UserPrefs2.getInstance(mActivity)).getToken();
                loadHeadImage(iv_head, url);
            } else if ("1".equals(postUserRes.getRealNameCertification())) {
                tv_imgname.setVisibility(View.VISIBLE);
                String userName = postUserRes.getUserName();
                // 只显示姓名的最后两个字
                if (userName != null) userName=userName.length()>2?userName.substring((userName.length()-2)):userName;
                tv_imgname.setText(userName);

            } else {
                tv_imgname.setVisibility(View.GONE);
                iv_head.setImageResource(R.mipmap.ic_head_default);
            }
        }
    }

    /**
     * 打开图片查看器
     */
    protected void openImagePager(int position, ArrayList<String> urls2) {

        // Passes the whole path list and the tapped index, so the pager opens on that page and can
        // swipe through the rest.
        Intent intent = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used when opening AddContactsActivity. resultCode is not
        // checked, so any non-null data adds the contact it carries.
        if (requestCode == 1000) {

            if (data != null) {
                SignContacts signContacts = (SignContacts) data.getExtras().getSerializable("signcontacts");

                contacts.add(signContacts);
                contactsAdapter.notifyDataSetChanged();

                if (contacts.size() > 0) {

                }
                // The sign-order row appears once there are at least two signatories. A single
                // signatory needs no order.
                if (contacts.size() >= 2) {
                    ly_sort.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Loads a saved draft and restores its name, sender, send mode, pages and signatories.
     * isConverting was cleared in init before this runs, so the restored draft can be submitted
     * immediately.
     */
    public void loadDocument(String processId) {
        showDialogProgress(loadingStr);
        RequestCoustomBean requestCoustomBean = new RequestCoustomBean("1.0.0");
        requestCoustomBean.setProcessId(processId);
        BaseTask<SignatureDocumentBaseBean> baseTask = new BaseTask<SignatureDocumentBaseBean>(mActivity, HttpUtil.get_sealbao(mActivity).getDraftDocument(
                requestCoustomBean.createBeanParams(), UserPrefs2.getInstance(mActivity).getToken()));
        baseTask.handleResponse(new BaseTask.ResponseListener<SignatureDocumentBaseBean>() {
            @Override
            public void onSuccess(SignatureDocumentBaseBean result) {
                dismissDialog();
                if (result != null) {
                    SignatureDocumentBaseBean pactBean = result;
                    showUserInfo(pactBean);

                    if (pactBean.getSignatureDocument() != null) {
                        tv_file_name.setText(result.getSignatureDocument().getDocumentName());
                        if(tv_file_name.getText().toString().contains(".")){
                            tv_file_name.setFocusable(false);
                        }

                    }
                    if (pactBean.getPostUserRes() != null) {
                        tv_name.setText(result.getPostUserRes().getUserName());
                        tv_phone.setText(result.getPostUserRes().getMobile());

                    }
                    // processType "1" restores sequential signing and "2" restores single signing.
                    // Any other value keeps the single-signing default from init.
                    if ("1".equals(pactBean.getProcessType())) {
                        img_dan.setImageResource(R.mipmap.ic_sign_select);
                        img_shun.setImageResource(R.mipmap.ic_sign_select_pre);
                        sendType = 1;
                    } else if ("2".equals(pactBean.getProcessType())) {
                        sendType = 2;
                        img_dan.setImageResource(R.mipmap.ic_sign_select_pre);
                        img_shun.setImageResource(R.mipmap.ic_sign_select);

                    }

                    // Draft pages go to signedPageList and pagePaths is appended in order.
                    // pagePaths starts empty in init, so indexes match the strip.
                    if (pactBean.getSignatureDocumentPageList() != null) {
                        signedPageList = pactBean.getSignatureDocumentPageList();
                        initSignedPageList();
                        if (signedPageList.size() > 0) {
                            for (int p = 0; p < signedPageList.size(); p++) {
                                pagePaths.add(signedPageList.get(p).getPreSignedPagePath());
                            }
                        }
                    }
                    if (pactBean.getUserExtVoList() != null) {
                        // Each server user becomes a SignContacts appended to contacts. This is
                        // the same list that later builds signatorysJson and that ContactsAdapter
                        // displays.
                        for (UserResBean userResBean : pactBean.getUserExtVoList()) {
                            SignContacts contacts1 = new SignContacts();
                            contacts1.setUserId(userResBean.getUserId());
                            contacts1.setUserPhone(userResBean.getMobile());
                            contacts1.setUserName(userResBean.getUserName());
                            // typestate is turned into text. ContactsAdapter then shows "0" as
                            // needing a signature and any other text as not needing one.
                            contacts1.setSignType(userResBean.getTypestate() + "");
                            contacts1.setUserPic(userResBean.getUserPic());
                            contacts.add(contacts1);
                            contactsAdapter.notifyDataSetChanged();
                        }
                        if (contacts.size() > 0) {

                        }
                        if (contacts.size() >= 2) {
                            ly_sort.setVisibility(View.VISIBLE);
                        }
                    }


                }
            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    dismissDialog();
            }
        });

    }

    /**
     * @param saveFlag 9 保存草稿
     */
    private void submitSignature(final int saveFlag) {

        // Saving a draft (saveFlag 9) and sending (saveFlag 1 from sendDocument) share this
        // request. Only saveState and the success handling differ between them.
        showDialogProgress(saveStr);
        RequestCoustomBean requestCoustomBean = new RequestCoustomBean("1.0.0");
        requestCoustomBean.setProcessId(processId);

        // With no contacts, signatorys is sent as an empty string, not the "[" that
        // buildSignatorysJson leaves behind.
        if (contacts.size() <= 0) {
            requestCoustomBean.settSignatorys("");
        } else {

            requestCoustomBean.settSignatorys(signatorysJson);
        }
        requestCoustomBean.setSendState(sendState);
        requestCoustomBean.setName(tv_file_name.getText().toString().trim());
        requestCoustomBean.setSendType(sendType + "");//1,顺序签字,2,单独签字
        if (saveFlag == 9) {
            requestCoustomBean.setSaveState("1");
        } else {
            requestCoustomBean.setSaveState("0");
        }

        // Unlike the other calls, submitDocument takes the request bean itself rather than
        // createBeanParams.
        BaseTask<SignatureDocumentBaseBean> baseTask = new BaseTask<SignatureDocumentBaseBean>(mActivity,
                HttpUtil.get_sealbao(mActivity).submitDocument(requestCoustomBean, UserPrefs2.getInstance(mActivity).getToken()));
        baseTask.handleResponse(new BaseTask.ResponseListener<SignatureDocumentBaseBean>() {
            @Override
            public void onSuccess(SignatureDocumentBaseBean result) {
                dismissDialog();
                // stateCode 0 clears three application-wide lists and stateCode 1 clears one. Any
                // other value clears nothing.
                if (stateCode == 0) {
                    BaseApplication.homeInfoGroupsAlt.clear();
                    BaseApplication.signForm1List.clear();
                    BaseApplication.signForm2List.clear();
                } else if (stateCode == 1) {
                    BaseApplication.homeInfoGroups.clear();
                }

                            // Stops any polling thread still running, since a submitted document
                            // no longer needs status checks.
                            isConverting = false;

                if (saveFlag == 9) {
                    ToastUtil.getInstance().showShort(mActivity, "保存成功");
                    BaseApplication.getInstance().finishAllActivities();
                } else {
                    if (sendState.equals("1")) {
                        ToastUtil.getInstance().showShort(mActivity, "发送成功");

                        // The Timer runs its task on its own background thread. Sending through
                        // handler moves the closing of the activities onto the UI thread after a
                        // 1000 ms delay, while the toast is visible.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }, 1000);


                    } else if (result != null) {
                        SignatureDocumentBaseBean bean = result;
                         for (SignatureDocumentBaseBean.SignatureDocumentPageListBean pageBean : bean.getSignatureDocumentPageList()) {
                            if (!TextUtils.isEmpty(pageBean.getPreSignedPagePath())) {
                                String imagePath = pageBean.getPreSignedPagePath();
                                // img_getwh serves as the load target only to learn the image
                                // size. The detail screen opens only when both sizes are positive,
                                // and a failed load leaves the user on this screen.
                                ImageLoadUtil.loadImageWithSize(mActivity, imagePath, img_getwh, new ImageLoadUtil.SizeCallback() {
                                    @Override
                                    public void onSizeReady(int width, int height) {
                                        if (height > 0 && width > 0) {
                                            imageWidth = width;
                                            imageHeight = height;
                                            openSignDetail(bean);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed() {

                                    }
                                });
                                // The break ends the loop after the first page with a path, so
                                // only one image is loaded and one detail screen is opened.
                                break;
                            } else if (!TextUtils.isEmpty(pageBean.getPostSignedPagePath())) {
                                String imagePath = pageBean.getPostSignedPagePath();
                                ImageLoadUtil.loadImageWithSize(mActivity, imagePath, img_getwh, new ImageLoadUtil.SizeCallback() {
                                    @Override
                                    public void onSizeReady(int width, int height) {
                                        if (width > 0 && height > 0) {
                                            imageWidth = width;
                                            imageHeight = height;
                                            openSignDetail(bean);
                                        }
                                    }
                                    @Override
                                    public void onLoadFailed() {

                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                if (!isFinishing())
                    dismissDialog();
            }
        });

    }

    /**
     * The width and height go into the bundle as strings, next to the serialized response bean,
     * under "imageWidth" and "imageHeight".
     */
    private void openSignDetail(SignatureDocumentBaseBean bean) {
        Intent intent = new Intent(mActivity, NewSignDetailStampActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("picbean", bean);
        bundle.putString("imageWidth", imageWidth + "");
        bundle.putString("imageHeight", imageHeight + "");

        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared reference to contacts, so it does not outlive this screen.
        selectedContacts = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @OnClick({R.id.layout_return, R.id.ly_dan, R.id.ly_shun, R.id.iv_add_person, R.id.text_right,R.id.tv_next,R.id.ic_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();

                break;
            // tv_next saves a draft (flag 9) after validation. It has no signatory check, so a
            // draft can be saved with no contacts.
            case R.id.tv_next:
                if (validateInput()) {

                    buildSignatorysJson();
                    submitSignature(9);
                }

                break;
            case R.id.ic_sign:
                // sendState only ever holds "0" or "1", so each click switches it to the other
                // value and runs exactly one branch.
                if (sendState.equals("0")) {
                    sendState="1";
                    ic_sign.setImageResource(R.mipmap.ic_toogle_close);
                } else
                if (sendState.equals("1")) {
                    sendState="0";
                    ic_sign.setImageResource(R.mipmap.ic_toogle_on);
                }
                break;

            case R.id.iv_add_person:


                // AddContactsActivity can see the current signatories through this static
                // reference. Its result returns in onActivityResult under request code 1000.
                selectedContacts = contacts;
                startActivityForResult(new Intent(mActivity, AddContactsActivity.class), 1000);
                break;


            case R.id.text_right:
                if (validateInput()) {
                    sendDocument();

                }

                break;

            // These two clicks only set sendType and swap the icons. The mode reaches the server
            // as sendType in submitSignature.
            case R.id.ly_dan:
                ToastUtil.getInstance().showShort(mActivity, "单独签");
                sendType=2;
                img_dan.setImageResource(R.mipmap.ic_sign_select_pre);
                img_shun.setImageResource(R.mipmap.ic_sign_select);
                break;
            case R.id.ly_shun:
                ToastUtil.getInstance().showShort(mActivity, "顺序签");
                sendType=1;
                img_dan.setImageResource(R.mipmap.ic_sign_select);
                img_shun.setImageResource(R.mipmap.ic_sign_select_pre);
                break;
            default:
                break;
        }
    }

    /**
     * Sending with the toggle on needs at least one signatory. With the toggle off, the document
     * is submitted even with no contacts. Both branches rebuild the JSON first, because
     * validateInput has just cleared it.
     */
    private void sendDocument() {
        //发送
        if(sendState.equals("1")){
            buildSignatorysJson();
            if(contacts.size()==0){
                ToastUtil.getInstance().showShort(mActivity,"请添加收件人");
            }else {
                submitSignature(1);
            }
        }else {
            buildSignatorysJson();
            submitSignature(1);
        }

    }


    /**
     * Returns false with a toast while conversion is running or when the trimmed name is empty.
     * Its first step sets signatorysJson to "", so callers must call buildSignatorysJson after it
     * and before submitSignature.
     */
    public boolean validateInput() {
        signatorysJson = "";
        if (isConverting) {
            ToastUtil.getInstance().showShort(mActivity, "图片转换中");
            return false;
        }

        if (tv_file_name.getText().toString().trim().length() == 0) {
            ToastUtil.getInstance().showShort(mActivity, "请输入文件名称");
            return false;
        }
        return true;
    }


    /**
     * Builds the JSON array by appending one object per contact in list order, each followed by a
     * comma. Two contacts give
     * [{"tel":"a","userId":"b","sendState":"0"},{"tel":"c","userId":"d","sendState":"1"}]. Field
     * values are inserted between quotes exactly as stored.
     */
    private void buildSignatorysJson() {
        signatorysJson = "[";


        if (contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                signatorysJson += "{\"tel\":\"" + contacts.get(i).getUserPhone() + "\",\"userId\":\"" + contacts.get(i).getUserId() + "\",\"sendState\":\"" + contacts.get(i).getSignType() + "\"},";
            }
            StringBuffer stringBuffer = new StringBuffer(signatorysJson);
            // Removes the last character, the trailing comma left by the loop. This only runs when
            // at least one object was written.
            stringBuffer.replace(signatorysJson.length() - 1, signatorysJson.length(), "");
            signatorysJson = stringBuffer.toString();
            signatorysJson += "]";
        }
    }


    @Override
    public View getReplaceView() {
        return null;
    }

    /**
     * 实名认证
     */
    private String realNameCertification = "0";


    private ImageLoader imageLoader;

    /**
     * The default head image covers loading, an empty URI and failure. Images are cached in memory
     * and on disk and decoded as RGB_565. The shared ImageLoader is initialized before each
     * display.
     */
    public void loadHeadImage(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_head_default)
                .showImageForEmptyUri(R.mipmap.ic_head_default)
                .showImageOnFail(R.mipmap.ic_head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mActivity));
        imageLoader.displayImage(url, imageView, options);
    }


    /**
     * Page strip adapter for drafts. Each cell loads the page's pre-signed image, and a tap opens
     * the pager at that cell's position in pagePaths.
     */
    class SignPageListAdapter extends BaseRecyclerAdapter<SignatureDocumentBaseBean.SignatureDocumentPageListBean> {


        public SignPageListAdapter(Context context,
                               List<SignatureDocumentBaseBean.SignatureDocumentPageListBean> datas) {
            super(context, R.layout.item_sign_pact_img, datas);

        }

        @Override
        protected void convert(ViewHolder viewHoder, SignatureDocumentBaseBean.SignatureDocumentPageListBean item, final int position) {
            ImageView imageView = (ImageView) viewHoder.getView(R.id.item_grida_image);
            ImageLoadUtil.loadImage(mContext, item.getPreSignedPagePath(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openImagePager(position, pagePaths);
                }
            });

        }

    }




    /**
     * Page strip adapter for freshly converted documents. It behaves like SignPageListAdapter and
     * differs only in which list it is given.
     */
    class SignPageAdapter extends BaseRecyclerAdapter<SignatureDocumentBaseBean.SignatureDocumentPageListBean> {


        public SignPageAdapter(Context context,
                               List<SignatureDocumentBaseBean.SignatureDocumentPageListBean> datas) {
            super(context, R.layout.item_sign_pact_img, datas);

        }

        @Override
        protected void convert(ViewHolder viewHoder, SignatureDocumentBaseBean.SignatureDocumentPageListBean item, final int position) {
            ImageView imageView = (ImageView) viewHoder.getView(R.id.item_grida_image);
            ImageLoadUtil.loadImage(mContext, item.getPreSignedPagePath(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openImagePager(position, pagePaths);
                }
            });

        }

    }


    /**
     * Draws one row per entry in contacts and lets each row be deleted. Deleting also rebuilds
     * signatorysJson, so the JSON keeps up with the list.
     */
    class ContactsAdapter extends BaseRecyclerAdapter<SignContacts> {

        public ContactsAdapter(Context context, List<SignContacts> datas) {
            super(context, R.layout.sign_contacts_item, datas);
        }


        @Override
        protected void convert(ViewHolder viewHoder, final SignContacts item, final int position) {
            viewHoder.setText(R.id.tv_name, item.getUserName());
            viewHoder.setText(R.id.tv_phone, item.getUserPhone());

            TextView tv_status = (TextView) viewHoder.getView(R.id.tv_status);

            CircleImageView iv_head = (CircleImageView) viewHoder.getView(R.id.iv_head);

            // A non-null userPic is appended to the view-file base URL with the session token. A
            // null userPic shows the default head image.
            if (item.getUserPic() != null) {
                String url = AppConfig.ehViewFileUrl + item.getUserPic() + "?token=" + (UserPrefs2.getInstance(mActivity)).getToken();
                loadHeadImage(iv_head, url);
            } else {
                iv_head.setImageResource(R.mipmap.ic_head_default);

            }



            // signType "0" is labelled as needing a signature in blue. Every other value is
            // labelled as not needing one in grey.
            if (item.getSignType().equals("0")) {
                tv_status.setText("（需要签署）");
                tv_status.setTextColor(getResources().getColor(R.color._268be4));
            } else {
                tv_status.setText("（无需签署）");
                tv_status.setTextColor(getResources().getColor(R.color._777777));
            }


            viewHoder.setOnClickListener(R.id.iv_dele, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position was captured at bind time. notifyDataSetChanged rebinds every row,
                    // so each delete button gets its new index before the next tap.
                    contacts.remove(position);
                    contactsAdapter.notifyDataSetChanged();
                    buildSignatorysJson();
                    if (contacts.size() == 0) {
                        iv_add_person.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

}
