/*
 * Shows one seal-use application in detail and lets the current user act on it, depending on how
 * the server describes that user and the record. init reads applyId, code and entid from the
 * launching intent and builds the dialogs and lists. loadApplyInfo then fetches the record:
 * bindDetail copies it into fields and views, and a nested switch on applyFlag, isApproveUser,
 * flowState and signetState picks the buttons and panels to show. refreshButtons then puts buttons
 * whose operation type is "1" in the bottom bar and the rest in the overflow menu. Actions such as
 * revoke, cancelTransfer, endSeal, urge and sealByFingerprint post signed requests, then reload
 * the record or close the screen; EventBus events and a main-thread handler trigger reloads after
 * other screens change the record. A bound printer service and a status broadcast receiver let the
 * QR code dialog print a label once the printer reports it is ready.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.realname.FacePublicVerifyActivity;
import com.example.xixincontract.bean.ButtonOperationBean;
import com.example.xixincontract.view.BottomButtonDialog;
import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.ScanToSealActivity;
import com.example.yumingoffice.activity.print.BluetoothDeviceListActiviy;
import com.example.yumingoffice.activity.seals.FillInSealsAct;
import com.example.yumingoffice.activity.seals.SealApplyActiv;
import com.example.yumingoffice.activity.seals.UploadSealFilesActiv;
import com.example.yumingoffice.adapter.AuditorAdapter;
import com.example.yumingoffice.adapter.SealApplyCommentAdapter;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.OverBean;
import com.example.yumingoffice.baen.SealApplyDetailData;
import com.example.yumingoffice.baen.ShowProgressEvent;
import com.example.yumingoffice.baen.UpdateEndSealEvent;
import com.example.yumingoffice.baen.UpdateSealEvent;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.QrCodeUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.listener.ChooseWaysListener;
import com.example.yumingoffice.view.ChooseWaysDialog;
import com.example.yumingoffice.view.InputRequestBackDialog;
import com.example.yumingoffice.view.IosDialog;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;
import com.google.zxing.WriterException;
import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.LabelCommand;
import com.gprinter.service.GpPrintService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Response;

public class SealApplyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_seal_name)
    TextView tvSealName;
    @BindView(R.id.tv_code_numb)
    TextView tvCodeNumb;
    @BindView(R.id.tv_use_count)
    TextView tvUseCount;
    @BindView(R.id.tv_contract_name)
    TextView tvContractName;
    @BindView(R.id.recycle_photos)
    RecyclerView recyclePhotos;
    @BindView(R.id.tv_heto_numb)
    TextView tvHetoNumb;
    @BindView(R.id.tv_use_duration)
    TextView tvUseDuration;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_approve_content)
    TextView tvApproveContent;
    @BindView(R.id.ry_btn)
    LinearLayout ryBtn;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_person)
    CircleImageView imgPerson;
    @BindView(R.id.image_state)
    ImageView image_state;
    @BindView(R.id.tv_size_num)
    TextView tv_size_num;
    @BindView(R.id.tv_size_num_after)
    TextView tv_size_num_after;
    @BindView(R.id.layout_photo)
    LinearLayout layoutPhoto;
    @BindView(R.id.recycle_file)
    RecyclerView recycleFile;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.layout_signet_info)
    LinearLayout layout_signet_info;
    @BindView(R.id.layout_goto_seal)
    LinearLayout layout_goto_seal;
    @BindView(R.id.tv_use_cishu_06)
    TextView tvUseCishu06;
    @BindView(R.id.tv_stamp_addr_06)
    TextView tvStampAddr06;
    @BindView(R.id.tv_start_time_06)
    TextView tvStartTime06;
    @BindView(R.id.tv_end_time_06)
    TextView tvEndTime06;
    @BindView(R.id.tv_end_seal)
    TextView tv_end_seal;
    @BindView(R.id.tv_goto_seal)
    TextView tv_goto_seal;
    @BindView(R.id.tv_seal_count)
    TextView tv_seal_count;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_seal_time)
    TextView tv_seal_time;
    @BindView(R.id.tv_touxiang)
    TextView tv_touxiang;
    @BindView(R.id.linear_file)
    LinearLayout linearFile;
    @BindView(R.id.tv_tpmsg)
    TextView tvTpmsg;
    @BindView(R.id.layout_shenhe_task)
    LinearLayout layout_shenhe_task;
    @BindView(R.id.tv_gzmsg)
    TextView tvGzmsg;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.listView2)
    ListView listView2;
    @BindView(R.id.la_goto_seal)
    LinearLayout la_goto_seal;
    @BindView(R.id.tv_state_transfer)
    TextView tv_state_transfer;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.tv_more_1)
    TextView tv_more_1;
    @BindView(R.id.tv_more_2)
    TextView tv_more_2;

    /**
     * Offers the two ways to seal (fingerprint, or face/scan). It is built once in init and reused
     * by the go-to-seal text and by the cancel path of the end-seal confirmation. Each of those
     * sets a fresh ChooseWaysListener before use, so the latest listener wins.
     */
    ChooseWaysDialog choiceDialog;

    /**
     * Static reference to the most recently initialised instance, assigned in init. A second
     * instance of this screen replaces the earlier value.
     */
    public static SealApplyActivity instance = null;
    /**
     * Launch extra "code". When it equals "0", leaving through the back icon, a successful revoke
     * or a successful cancelTransfer also calls SealApplyActiv.setCurrentFragmentFlag before
     * finishing.
     */
    String code = "";
    private String entId;
    IosDialog confirmDialog;
    Dialog progressDialog;
    /**
     * Id of the application shown on this screen, taken from the launch intent. loadApplyInfo,
     * revoke and cancelTransfer do nothing when it is null or empty. It also feeds the QR code,
     * the printed label and most of the screens started from here.
     */
    String applyId;
    /**
     * Task id sent with approve, reject, transfer and comment actions. bindDetail only overwrites
     * it when the response carries a non-null applyTaskId, so after a reload it can keep the value
     * from an earlier response.
     */
    String taskId;
    private SealApplyCommentAdapter commentAdapter;
    private AuditorAdapter auditorAdapter;
    /**
     * Comment rows for listView. bindDetail replaces this list with the response's own list on
     * every load, so the empty list created in init only matters until the first response arrives.
     */
    private ArrayList<SealApplyDetailData.TaskCommentListBean> commentList = null;
    /**
     * Auditor rows for listView2. Like commentList, bindDetail replaces it with the list from each
     * response.
     */
    private ArrayList<SealApplyDetailData.TaskAuditarListBean> auditorList = null;
    /**
     * The response's isApply value. The outer switch in handleDetail has cases only for "0" and
     * "1"; any other value adds no buttons, so both the bar and the overflow menu end up empty.
     */
    private String applyFlag;
    /**
     * Whether the server marks the current user as an approver of this record. Together with
     * applyFlag it chooses which of the four main state branches runs.
     */
    private Boolean isApproveUser = false;
    /**
     * Overall flow state of the application ("0" to "4" are handled). handleDetail uses it
     * together with signetState to choose the status stamp image and which panels are visible.
     */
    private String flowState;
    /**
     * State of the seal use within the application, read from getSignetApply().getState(). Inside
     * a flow state it picks between the go-to-seal panel, the end-seal text, the upload link and
     * the finished-seal details.
     */
    private String signetState;
    private String userName;
    private ApplyFileAdapter photoAdapter;
    private SignetFileAdapter fileAdapter;
    /**
     * Complete list of files attached to the application, refilled on every bind. Its size, not
     * the preview size, is what the attachment counter text shows.
     */
    private List<SealApplyDetailData.FlowApplyFilesBean> applyFiles = null;
    /**
     * Complete list of files uploaded after sealing. It feeds signetFileSizeMb; the preview list
     * below feeds the horizontal file strip.
     */
    private List<SealApplyDetailData.FlowApplyFilesBean> signetFiles = null;
    /**
     * At most the first five attachments. Only these are shown in the photo strip and used to
     * build applyImageUrls, so a record with seven attachments shows five items while the counter
     * still says seven.
     */
    private List<SealApplyDetailData.FlowApplyFilesBean> previewApplyFiles = null;
    private List<SealApplyDetailData.FlowApplyFilesBean> previewSignetFiles = null;
    /**
     * Full image URLs (base URL plus path plus token) of the image-typed or untyped files among
     * the five previews. Because other file types are skipped, a file's position here can differ
     * from its position in the strip; the click handlers work out the index by matching paths.
     */
    private ArrayList<String> applyImageUrls = null;
    private ArrayList<String> signetImageUrls = null;
    /**
     * Index of the tapped picture within applyImageUrls, recomputed on each click and reset to 0
     * before reloads.
     */
    private int applyImageIndex = 0;
    private int signetImageIndex = 0;
    private int selectedPosition = 0;
    /**
     * Outcome flag of the end-seal request: set to 0 when the server answers with code "0" and to
     * 1 when the request itself fails.
     */
    int endSealResult = 0;

    // 关联内容
    private String signetName;
    /**
     * Seal id from the last loaded record. The copy-task menu entry sends it, with the fields
     * below, to FillInSealsAct to prefill a new application.
     */
    private int signetId;
    private String applyReason;
    private int contractCount;
    /**
     * Requested number of uses; -1 stands for "no limit" throughout this class (red text in the
     * summary and "/" as the unit in the seal panel). The copy-task entry then sends useCount_str
     * instead of useCount.
     */
    private int useCount;
    /**
     * Allowed sealing time as sent by the server. The views show it divided by 60 with integer
     * division, so 150 displays as 2 and 59 as 0.
     */
    private int surplusTimes;
    private String remark;
    /**
     * Name and path of the file tapped most recently in either strip, passed to DownloadPdf for
     * non-image files.
     */
    private String fileName;
    private String filePath;

    /**
     * Buttons chosen for the current state. handleDetail rebuilds the list on every load, and the
     * same bean instance can be added twice in one pass (for example backButton in the audit
     * branches), which yields two views or menu entries.
     */
    private List<ButtonOperationBean> operationButtons;
    /**
     * Filled by refreshButtons with every chosen button whose operation type is not "1". The
     * right-hand icon passes this list to menuDialog.
     */
    List<ButtonOperationBean> secondaryButtons;
    /**
     * Shared button beans created once by initButtons and reused on every reload. Because
     * handleDetail adds these instances rather than copies, every reload shows the same objects in
     * a new arrangement.
     */
    private ButtonOperationBean commentButton = null;
    private ButtonOperationBean backButton = null;
    private ButtonOperationBean rejectButton = null;
    private ButtonOperationBean revokeButton = null;
    private ButtonOperationBean approveButton = null;
    private ButtonOperationBean endSealButton = null;
    private ButtonOperationBean gotoSealButton = null;
    private ButtonOperationBean remindButton = null;
    private ButtonOperationBean editButton = null;
    private ButtonOperationBean rejectAuditButton = null;
    private ButtonOperationBean tempButton = null;
    /**
     * Bottom sheet opened by the right-hand icon. Its listener matches the tapped name against
     * fixed labels and always dismisses the sheet afterwards, even for an unknown name.
     */
    BottomButtonDialog menuDialog;

    /**
     * True when the last sealing-panel branch saw useCount -1. If it is set when the bar button is
     * tapped, refreshButtons shows showUnlimitedWarning before opening the approval comment
     * screen.
     */
    private boolean useCountUnlimited = false;

    /**
     * Set by bindDetail once any comment has state "1" or "3"; it is never set back to false
     * there. Each reload path resets it first so that the flag reflects only the newest response.
     * In the non-approver, flow "0" branch it hides the overflow icon and leaves out the comment
     * button.
     */
    private boolean hasComment = false;
    /**
     * Created on the main thread, so messages sent from an EventBus subscriber on another thread
     * are handled on the main thread, where views may be touched. Returning false lets the
     * Handler's own empty handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Same reset as onEventUpdateData(UpdateSealEvent): clears the per-load flags,
                // image indexes and button lists so the reload starts from a clean state, then
                // fetches again.
                case 0:
                    hasComment = false;
                    applyImageIndex = 0;
                    signetImageIndex = 0;
                    operationButtons.clear();
                    secondaryButtons.clear();
                    loadApplyInfo();
                    break;
            }
            return false;
        }
    });

    /**
     * Running totals of the parsed sizes of all attachments and of all post-seal files, in the
     * unit parseFileSize returns. bindDetail zeroes them before summing, so a reload does not
     * double them.
     */
    private double totalFileSizeMb = 0;
    private double signetFileSizeMb = 0;
    /**
     * Size text built by bindDetail from the totals. It is appended to the file counters, e.g. the
     * signet files count plus signetFileSize plus ")".
     */
    private String totalFileSize;
    private String signetFileSize;

    /**
     * Remote printer interface. It stays null until GpServiceConnection.onServiceConnected runs,
     * and it is set back to null on disconnect.
     */
    private GpService printService = null;
    private GpServiceConnection printConnection = null;
    /**
     * Receives the printer status broadcast. Only replies carrying request code 0xfd, the code
     * sent by the print button in showQrCodeDialog, are handled. A status of 0 starts printLabel;
     * a missing status reads as 16 and, like any other non-zero value, only shows a toast.
     */
    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("TAG", action);
            if (action.equals("action.device.real.status")) {
                int requestCode = intent
                        .getIntExtra("printer.request_code", -1);
                if (requestCode == 0xfd) {
                    int status = intent.getIntExtra(
                            "action.printer.real.status", 16);

                    if (status == 0) {

                        printLabel();

                    } else {
                        Toast.makeText(SealApplyActivity.this,
                                "", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }

        }
    };

    /**
     * ButterKnife has bound the views before this runs, which the calls to imgRight and the lists
     * rely on. The order matters: the lists and button beans must exist before loadApplyInfo,
     * because its response handler clears and fills them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        instance = this;

        imgRight.setImageResource(R.mipmap.ic_more_button);
        confirmDialog = new IosDialog(this, getLayoutInflater());
        choiceDialog = new ChooseWaysDialog(this);
        choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        choiceDialog.setCanceledOnTouchOutside(true);

        // Loading dialog shared by every request in this class. loadApplyInfo shows it, and the
        // success or failure callbacks dismiss it.
        progressDialog = DialogUtil.createLoadingDialog(this);

        applyFiles = new ArrayList<>();
        signetFiles = new ArrayList<>();
        previewApplyFiles = new ArrayList<>();
        previewSignetFiles = new ArrayList<>();
        commentList = new ArrayList<>();
        auditorList = new ArrayList<>();
        applyImageUrls = new ArrayList<>();
        signetImageUrls = new ArrayList<>();
        operationButtons = new ArrayList<>();
        secondaryButtons = new ArrayList<>();

        // Reads the three launch extras. A missing applyId makes loadApplyInfo return without
        // sending any request.
        Intent intent = getIntent();
        applyId = intent.getStringExtra("applyId");
        code = intent.getStringExtra("code");
        entId = intent.getStringExtra("entid");

        initButtons();
        loadApplyInfo();

        // Maps overflow-menu labels to screens. Revoke and return open InputRequestBackDialog for
        // a result (1001 and 1002), which onActivityResult turns into revoke or cancelTransfer.
        // Reject and audit reject open ApplyCommentActivity with comment types 2 and 6. The two
        // transfer entries open SelectPersonActivity with type 4 (by applyId) or type 1 (by
        // taskId).
        menuDialog = new BottomButtonDialog(this, new BottomButtonDialog.ButtonClickListener() {
            @Override
            public void onButtonClick(String buttonName) {
                switch (buttonName) {
                    case "撤销": {
                        Intent intent = new Intent(SealApplyActivity.this, InputRequestBackDialog.class);
                        startActivityForResult(intent, 1001);
                        break;
                    }
                    case "拒绝":
                        Intent reject = new Intent(SealApplyActivity.this, ApplyCommentActivity.class);
                        reject.putExtra("commentType", 2);
                        reject.putExtra("taskId", taskId);
                        reject.putExtra("applyId", applyId);
                        reject.putExtra("", entId);
                        startActivity(reject);
                        break;
                    case "复制任务":
                        // Copy task prefills a new application from the fields saved by
                        // bindDetail. An unlimited use count (-1) is sent under useCount_str
                        // instead of useCount, and the remark is added only when it holds
                        // non-whitespace text.
                        Intent copy = new Intent(SealApplyActivity.this, FillInSealsAct.class);
                        copy.putExtra("", signetId);
                        copy.putExtra("signetName", signetName);
                        copy.putExtra("applyReason", applyReason);
                        copy.putExtra("contractCount", contractCount);
                        if (useCount == -1) {
                            copy.putExtra("useCount_str", "");
                        } else {
                            copy.putExtra("useCount", useCount);
                        }
                        copy.putExtra("surplusTimes", surplusTimes);
                        if (!TextUtils.isEmpty(remark.trim())) {
                            copy.putExtra("remark", remark);
                        }
                        startActivity(copy);
                        break;
                    case "转交盖章":
                        Intent transferSealActivity = new Intent(SealApplyActivity.this, SelectPersonActivity.class);
                        transferSealActivity.putExtra("type", 4);
                        transferSealActivity.putExtra("applyId", applyId);
                        transferSealActivity.putExtra("", entId);
                        startActivity(transferSealActivity);
                        break;
                    case "退回": {
                        Intent intent = new Intent();
                        intent.putExtra("tag", 1);
                        intent.setClass(SealApplyActivity.this, InputRequestBackDialog.class);
                        startActivityForResult(intent, 1002);
                        break;
                    }
                    case "审核拒绝":
                        Intent approveIntent = new Intent(SealApplyActivity.this, ApplyCommentActivity.class);
                        approveIntent.putExtra("commentType", 6);
                        approveIntent.putExtra("taskId", taskId);
                        approveIntent.putExtra("applyId", applyId);
                        approveIntent.putExtra("", entId);
                        startActivity(approveIntent);
                        break;
                    case "转交":
                        Intent selectPersonActivity = new Intent(SealApplyActivity.this, SelectPersonActivity.class);
                        selectPersonActivity.putExtra("type", 1);
                        selectPersonActivity.putExtra("taskId", taskId);
                        selectPersonActivity.putExtra("", entId);
                        startActivity(selectPersonActivity);
                        break;
                    default:
                        break;
                }
                // Runs after every label, matched or not, so the sheet never stays open after a
                // tap.
                menuDialog.dismissDialog();
            }
        });

        // Binds the printer service and starts listening for printer status before any QR dialog
        // can be opened; onDestroy unregisters the receiver.
        bindPrinterService();
        registerReceiver(statusReceiver, new IntentFilter("action.device.real.status"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_apply;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Undoes the EventBus registration and the receiver registration made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(statusReceiver);
    }

    /**
     * The second constructor argument is "1" for back, reject, approve and temp and "0" for the
     * others. refreshButtons splits the chosen buttons on getOperationType() being "1" (bottom
     * bar) or not (overflow menu).
     */
    private void initButtons() {
        commentButton = new ButtonOperationBean("", "0");
        backButton = new ButtonOperationBean("", "1");
        rejectButton = new ButtonOperationBean("", "1");
        revokeButton = new ButtonOperationBean("", "0");
        approveButton = new ButtonOperationBean("", "1");
        rejectAuditButton = new ButtonOperationBean("", "0");
        gotoSealButton = new ButtonOperationBean("", "0");
        endSealButton = new ButtonOperationBean("", "0");
        remindButton = new ButtonOperationBean("", "0");
        editButton = new ButtonOperationBean("", "0");
        tempButton = new ButtonOperationBean("", "1");
    }

    /**
     * Fetches the record and redraws the whole screen. It is called from init, after a successful
     * end-seal, from the reload handler and from the UpdateSealEvent subscriber. Callers that
     * reload on purpose reset hasComment, the image indexes and both button lists first.
     */
    public void loadApplyInfo() {
        progressDialog.show();

        if (applyId == null || applyId.equals("")) {
            return;
        }

        // Builds the parameter map: method equals the app id, plus token and applyId.
        // ApiSignUtils.signMapParams signs that map before it is handed to the Retrofit call.
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.applyInfoNew");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("applyId", applyId);

        new BaseTask<SealApplyDetailData>(this, HttpUtil.getmInstance(mcontext).getApplyInfo(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<SealApplyDetailData>() {
            @Override
            public void onSuccess(SealApplyDetailData applyDetailData) {
                handleDetail(applyDetailData);
            }

            // Redraws the screen from one response; a null response changes nothing. bindDetail
            // must run first, because it sets applyFlag, isApproveUser, flowState, signetState and
            // signetFileSize, which every branch below reads.
            public void handleDetail(SealApplyDetailData applyDetailData) {
                if (applyDetailData != null) {
                    bindDetail(applyDetailData);
                    // The list is cleared here as well, so the branches below always start from an
                    // empty button set.
                    operationButtons.clear();
                    switch (applyFlag) {
                        case "0":
                            // Approver with flow state "0": buttons appear only while signetState
                            // is "0". Any other seal state leaves the list empty and keeps the
                            // previous panel visibility.
                            if (isApproveUser) {
                                if ("0".equals(flowState)) {
                                    if ("0".equals(signetState)) {
                                        operationButtons.add(commentButton);
                                        operationButtons.add(rejectButton);
                                        operationButtons.add(revokeButton);
                                        operationButtons.add(gotoSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        image_state.setVisibility(View.GONE);
                                    }
                                } else if ("4".equals(flowState)) {
                                    //展示以撤销状态
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yichexiao));
                                    operationButtons.add(endSealButton);
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.VISIBLE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);
                                } else if ("1".equals(flowState)) {
                                    // For an approver in flow state "1", buttons appear only while
                                    // the audit type is "9" and the audit state is "12". Within
                                    // that, seal state "4" also shows the finished-seal details
                                    // and the post-seal files.
                                    if ("9".equals(applyDetailData.getFlowAuditType()) && "12".equals(applyDetailData.getFlowAuditState())) {
                                        operationButtons.add(approveButton);
                                        operationButtons.add(rejectAuditButton);
                                        operationButtons.add(backButton);
                                        if ("4".equals(signetState)) {
                                            //展示审批通过状态
                                            image_state.setVisibility(View.VISIBLE);
                                            image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                            operationButtons.add(endSealButton);
                                            imgRight.setVisibility(View.VISIBLE);
                                            layout_signet_info.setVisibility(View.VISIBLE);
                                            layout_goto_seal.setVisibility(View.GONE);
                                            // A used count of 0 leaves whatever text the view
                                            // already had instead of writing 0.
                                            if (applyDetailData.getUsedCount() != 0) {
                                                tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                            }
                                            tvStampAddr06.setText(applyDetailData.getUseAddr());
                                            tvStartTime06.setText(applyDetailData.getStartDate());
                                            tvEndTime06.setText(applyDetailData.getEndDate());
                                            // The post-seal file strip is shown only when the
                                            // response lists such files. Its counter uses the full
                                            // list size, not the five-item preview.
                                            if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                                linearFile.setVisibility(View.VISIBLE);
                                                recycleFile.setVisibility(View.VISIBLE);
                                                setupFileList();
                                                tv_size_num_after.setVisibility(View.VISIBLE);
                                                tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                            } else {
                                                linearFile.setVisibility(View.GONE);
                                                tv_size_num_after.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Non-approver, flow state "0": temp and back always appear. The
                                // comment button and the overflow icon are dropped once hasComment
                                // is true, so a user who has already commented sees only the two
                                // bar buttons.
                                if ("0".equals(flowState)) {
                                    if (hasComment) {
                                        imgRight.setVisibility(View.GONE);
                                        operationButtons.add(tempButton);
                                        operationButtons.add(backButton);
                                    } else {
                                        imgRight.setVisibility(View.VISIBLE);
                                        operationButtons.add(tempButton);
                                        operationButtons.add(commentButton);
                                        operationButtons.add(backButton);
                                    }
                                    layout_signet_info.setVisibility(View.GONE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    image_state.setVisibility(View.GONE);
                                } else if ("1".equals(flowState)) {
                                    // Approved and not yet sealing: shows the go-to-seal panel
                                    // with the remaining uses and time. A transfer record below
                                    // can replace the buttons that were just added.
                                    if ("0".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(commentButton);
                                        operationButtons.add(backButton);
                                        operationButtons.add(editButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        la_goto_seal.setVisibility(View.VISIBLE);
                                        tv_end_seal.setVisibility(View.GONE);

                                        // The server signals unlimited uses with -1. The unit
                                        // becomes "/" and useCountUnlimited is set, which later
                                        // turns the approval tap into a warning dialog. Any other
                                        // value, 0 included, is shown as a number.
                                        if (applyDetailData.getSignetApply().getUseCount() != -1) {
                                            tv_unit.setText("");
                                            tv_seal_count.setText("" + applyDetailData.getSignetApply().getUseCount());
                                            useCountUnlimited = false;
                                        } else {
                                            tv_unit.setText("/");
                                            tv_seal_count.setText("");
                                            useCountUnlimited = true;
                                        }
                                        // Integer division by 60, e.g. 3600 becomes "60".
                                        tv_seal_time.setText(applyDetailData.getSignetApply().getSurplusTimes() / 60 + "");


                                        // A transfer record overrides the buttons. State "1"
                                        // leaves only back, hides the overflow icon and shows the
                                        // transfer label instead of the go-to-seal text. State "2"
                                        // restores the full set (end, comment, back, edit). Any
                                        // other state leaves only back but keeps the go-to-seal
                                        // text.
                                        if (applyDetailData.getTransferRecord() != null) {
                                            if (applyDetailData.getTransferRecord().getTransferState().equals("1")) {
                                                tv_state_transfer.setVisibility(View.VISIBLE);
                                                tv_goto_seal.setVisibility(View.GONE);

                                                operationButtons.clear();
                                                operationButtons.add(backButton);
                                                imgRight.setVisibility(View.GONE);
                                            } else if (applyDetailData.getTransferRecord().getTransferState().equals("2")) {
                                                operationButtons.clear();
                                                operationButtons.add(endSealButton);
                                                operationButtons.add(commentButton);
                                                operationButtons.add(backButton);
                                                operationButtons.add(editButton);
                                                tv_state_transfer.setVisibility(View.GONE);
                                                tv_goto_seal.setVisibility(View.VISIBLE);
                                            } else {
                                                operationButtons.clear();
                                                operationButtons.add(backButton);
                                                tv_state_transfer.setVisibility(View.GONE);
                                                tv_goto_seal.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            tv_state_transfer.setVisibility(View.GONE);
                                            tv_goto_seal.setVisibility(View.VISIBLE);
                                        }
                                    } else if ("1".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        la_goto_seal.setVisibility(View.GONE);
                                        tv_end_seal.setVisibility(View.VISIBLE);


                                        if (applyDetailData.getTransferRecord() != null) {
                                            // While the transfer is in state "1", the go-to-seal
                                            // row is shown again but with both the go-to-seal and
                                            // end-seal texts hidden, so only the transfer label
                                            // remains.
                                            if (applyDetailData.getTransferRecord().getTransferState().equals("1")) {
                                                tv_state_transfer.setVisibility(View.VISIBLE);
                                                la_goto_seal.setVisibility(View.VISIBLE);
                                                tv_goto_seal.setVisibility(View.GONE);
                                                tv_end_seal.setVisibility(View.GONE);

                                                operationButtons.clear();
                                                operationButtons.add(backButton);
                                                imgRight.setVisibility(View.GONE);
                                            } else if (applyDetailData.getTransferRecord().getTransferState().equals("2")) {
                                                operationButtons.clear();
                                                operationButtons.add(endSealButton);
                                                operationButtons.add(commentButton);
                                                operationButtons.add(backButton);
                                                operationButtons.add(editButton);
                                                tv_state_transfer.setVisibility(View.GONE);
                                                tv_goto_seal.setVisibility(View.VISIBLE);
                                            } else {
                                                operationButtons.clear();
                                                operationButtons.add(backButton);
                                                tv_state_transfer.setVisibility(View.GONE);
                                                tv_goto_seal.setVisibility(View.VISIBLE);
                                            }


                                            if (applyDetailData.getSignetApply().getUseCount() != -1) {
                                                tv_unit.setText("");
                                                tv_seal_count.setText("" + applyDetailData.getSignetApply().getUseCount());
                                                useCountUnlimited = false;
                                            } else {
                                                tv_unit.setText("/");
                                                tv_seal_count.setText("");
                                                useCountUnlimited = true;
                                            }
                                            tv_seal_time.setText(applyDetailData.getSignetApply().getSurplusTimes() / 60 + "");
                                        }
                                    } else if ("2".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        if (applyDetailData.getTransferRecord() != null && applyDetailData.getTransferRecord().getTransferState().equals("1")) {
                                            layout_goto_seal.setVisibility(View.GONE);
                                            la_goto_seal.setVisibility(View.GONE);
                                            tv_end_seal.setVisibility(View.GONE);
                                        } else {
                                            layout_goto_seal.setVisibility(View.VISIBLE);
                                            la_goto_seal.setVisibility(View.VISIBLE);
                                            tv_end_seal.setVisibility(View.GONE);
                                            tv_goto_seal.setText("");

                                            if (applyDetailData.getSignetApply().getUseCount() != -1) {
                                                tv_unit.setText("");
                                                tv_seal_count.setText("" + applyDetailData.getSignetApply().getUseCount());
                                                useCountUnlimited = false;
                                            } else {
                                                tv_unit.setText("/");
                                                tv_seal_count.setText("");
                                                useCountUnlimited = true;
                                            }
                                            tv_seal_time.setText(applyDetailData.getSignetApply().getSurplusTimes() / 60 + "");
                                        }
                                    } else if ("3".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        la_goto_seal.setVisibility(View.GONE);
                                        tv_end_seal.setVisibility(View.GONE);
                                        tv_upload.setVisibility(View.VISIBLE);

                                        if (applyDetailData.getTransferRecord() != null) {
                                            if (applyDetailData.getTransferRecord().getTransferState().equals("1")) {
                                                tv_upload.setVisibility(View.GONE);
                                                layout_goto_seal.setVisibility(View.GONE);
                                            } else if (applyDetailData.getTransferRecord().getTransferState().equals("2")) {
                                                tv_upload.setVisibility(View.VISIBLE);
                                                layout_goto_seal.setVisibility(View.VISIBLE);
                                            } else {
                                                tv_upload.setVisibility(View.VISIBLE);
                                                layout_goto_seal.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        recycleFile.setVisibility(View.GONE);
                                        tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                        linearFile.setVisibility(View.GONE);
                                    } else if ("4".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        if (applyDetailData.getUsedCount() != 0) {
                                            tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                        }
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                        if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                            linearFile.setVisibility(View.VISIBLE);
                                            recycleFile.setVisibility(View.VISIBLE);
                                            setupFileList();
                                            tv_size_num_after.setVisibility(View.VISIBLE);
                                            tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                        } else {
                                            linearFile.setVisibility(View.GONE);
                                            tv_size_num_after.setVisibility(View.GONE);
                                        }

                                    }
                                    // Runs after any seal-state branch above, so its buttons are
                                    // appended to theirs. With seal state "4", for example, the
                                    // list becomes end, back, approve, reject-audit, back, end.
                                    if ("9".equals(applyDetailData.getFlowAuditType()) && "12".equals(applyDetailData.getFlowAuditState())) {
                                        operationButtons.add(approveButton);
                                        operationButtons.add(rejectAuditButton);
                                        operationButtons.add(backButton);
                                        if ("4".equals(signetState)) {
                                            //展示审批通过状态
                                            image_state.setVisibility(View.VISIBLE);
                                            image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                            operationButtons.add(endSealButton);
                                            imgRight.setVisibility(View.VISIBLE);
                                            layout_signet_info.setVisibility(View.VISIBLE);
                                            layout_goto_seal.setVisibility(View.GONE);

                                            if (applyDetailData.getUsedCount() != 0) {
                                                tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                            }
                                            tvStampAddr06.setText(applyDetailData.getUseAddr());
                                            tvStartTime06.setText(applyDetailData.getStartDate());
                                            tvEndTime06.setText(applyDetailData.getEndDate());
                                            if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                                linearFile.setVisibility(View.VISIBLE);
                                                recycleFile.setVisibility(View.VISIBLE);
                                                setupFileList();
                                                tv_size_num_after.setVisibility(View.VISIBLE);
                                                tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                            } else {
                                                linearFile.setVisibility(View.GONE);
                                                tv_size_num_after.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else if ("2".equals(flowState)) {
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yijujue));
                                    operationButtons.add(endSealButton);
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.VISIBLE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);

                                } else if ("3".equals(flowState)) {
                                    if ("4".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        if (applyDetailData.getUsedCount() != 0) {
                                            tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                        }
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                        if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                            linearFile.setVisibility(View.VISIBLE);
                                            recycleFile.setVisibility(View.VISIBLE);
                                            setupFileList();
                                            tv_size_num_after.setVisibility(View.VISIBLE);
                                            tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                        } else {
                                            linearFile.setVisibility(View.GONE);
                                            tv_size_num_after.setVisibility(View.GONE);
                                        }
                                    }
                                } else if ("4".equals(flowState)) {
                                    //展示以撤销状态
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yichexiao));
                                    operationButtons.add(endSealButton);
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.VISIBLE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);
                                }
                            }
                            break;
                        // Second applyFlag value. The approver sub-branch mirrors the first, but
                        // flow state "0" has no comment button and flow state "1" with seal state
                        // "0" offers the remind button instead of end seal.
                        case "1":
                            if (isApproveUser) {
                                if ("0".equals(flowState)) {
                                    if ("0".equals(signetState)) {
                                        operationButtons.add(rejectButton);
                                        operationButtons.add(revokeButton);
                                        operationButtons.add(gotoSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        image_state.setVisibility(View.GONE);
                                    }
                                } else if ("4".equals(flowState)) {
                                    //展示以撤销状态
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yichexiao));
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.GONE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);
                                } else if ("1".equals(flowState)) {
                                    if ("0".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        // The remind button leads, through refreshButtons, to the
                                        // SMS confirmation and then to urge.
                                        operationButtons.add(remindButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        la_goto_seal.setVisibility(View.VISIBLE);
                                        tv_end_seal.setVisibility(View.GONE);

                                        if (applyDetailData.getSignetApply().getUseCount() != -1) {
                                            tv_unit.setText("");
                                            tv_seal_count.setText("" + applyDetailData.getSignetApply().getUseCount());
                                            useCountUnlimited = false;
                                        } else {
                                            tv_unit.setText("/");
                                            tv_seal_count.setText("");
                                            useCountUnlimited = true;
                                        }
                                        tv_seal_time.setText(applyDetailData.getSignetApply().getSurplusTimes() / 60 + "");
                                    } else if ("1".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        la_goto_seal.setVisibility(View.GONE);
                                        tv_end_seal.setVisibility(View.VISIBLE);
                                    } else if ("3".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        la_goto_seal.setVisibility(View.GONE);
                                        tv_end_seal.setVisibility(View.GONE);
                                        tv_upload.setVisibility(View.VISIBLE);
                                        recycleFile.setVisibility(View.GONE);
                                        tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                        linearFile.setVisibility(View.GONE);
                                    } else if ("2".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(endSealButton);
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.VISIBLE);
                                        layout_signet_info.setVisibility(View.GONE);
                                        layout_goto_seal.setVisibility(View.VISIBLE);
                                        la_goto_seal.setVisibility(View.VISIBLE);
                                        tv_end_seal.setVisibility(View.GONE);
                                        tv_goto_seal.setText("");

                                        if (applyDetailData.getSignetApply().getUseCount() != -1) {
                                            tv_unit.setText("");
                                            tv_seal_count.setText("" + applyDetailData.getSignetApply().getUseCount());
                                            useCountUnlimited = false;
                                        } else {
                                            tv_unit.setText("/");
                                            tv_seal_count.setText("");
                                            useCountUnlimited = true;
                                        }
                                        tv_seal_time.setText(applyDetailData.getSignetApply().getSurplusTimes() / 60 + "");
                                    }
                                    if ("9".equals(applyDetailData.getFlowAuditType()) && "12".equals(applyDetailData.getFlowAuditState())) {
                                        operationButtons.add(approveButton);
                                        operationButtons.add(rejectAuditButton);
                                        operationButtons.add(backButton);
                                        if ("4".equals(signetState)) {
                                            //展示审批通过状态
                                            image_state.setVisibility(View.VISIBLE);
                                            image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                            operationButtons.add(endSealButton);
                                            imgRight.setVisibility(View.VISIBLE);
                                            layout_signet_info.setVisibility(View.VISIBLE);
                                            layout_goto_seal.setVisibility(View.GONE);

                                            if (applyDetailData.getUsedCount() != 0) {
                                                tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                            }
                                            tvStampAddr06.setText(applyDetailData.getUseAddr());
                                            tvStartTime06.setText(applyDetailData.getStartDate());
                                            tvEndTime06.setText(applyDetailData.getEndDate());
                                            if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                                linearFile.setVisibility(View.VISIBLE);
                                                recycleFile.setVisibility(View.VISIBLE);
                                                setupFileList();
                                                tv_size_num_after.setVisibility(View.VISIBLE);
                                                tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                            } else {
                                                linearFile.setVisibility(View.GONE);
                                                tv_size_num_after.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else if ("3".equals(flowState)) {
                                    if ("4".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.GONE);
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        if (applyDetailData.getUsedCount() != 0) {
                                            tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                        }
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                        if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                            linearFile.setVisibility(View.VISIBLE);
                                            recycleFile.setVisibility(View.VISIBLE);
                                            setupFileList();
                                            tv_size_num_after.setVisibility(View.VISIBLE);
                                            tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                        } else {
                                            linearFile.setVisibility(View.GONE);
                                            tv_size_num_after.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                if ("2".equals(flowState)) {
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yijujue));
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.GONE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);
                                } else if ("4".equals(flowState)) {
                                    //展示以撤销状态
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yichexiao));
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.GONE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);
                                } else if ("1".equals(flowState)) {
                                    image_state.setVisibility(View.VISIBLE);
                                    image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.VISIBLE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    linearFile.setVisibility(View.GONE);
                                    if (applyDetailData.getUsedCount() != 0) {
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                    } else {
                                        layout_signet_info.setVisibility(View.GONE);
                                        tvUseCishu06.setText("");
                                    }
                                    if (applyDetailData.getUseAddr() != null) {
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                    }
                                    if (applyDetailData.getStartDate() != null) {
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                    }
                                    if (applyDetailData.getEndDate() != null) {
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                    }

                                    if (applyDetailData.getTransferRecord() != null) {
                                        image_state.setVisibility(View.GONE);
                                        operationButtons.clear();
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.GONE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        layout_signet_info.setVisibility(View.GONE);
                                    }

                                } else if ("3".equals(flowState)) {
                                    if ("4".equals(signetState)) {
                                        image_state.setVisibility(View.VISIBLE);
                                        image_state.setBackground(getResources().getDrawable(R.mipmap.ic_yitongguo));
                                        operationButtons.add(backButton);
                                        imgRight.setVisibility(View.GONE);
                                        layout_signet_info.setVisibility(View.VISIBLE);
                                        layout_goto_seal.setVisibility(View.GONE);
                                        if (applyDetailData.getUsedCount() != 0) {
                                            tvUseCishu06.setText(applyDetailData.getUsedCount() + "");
                                        }
                                        tvStampAddr06.setText(applyDetailData.getUseAddr());
                                        tvStartTime06.setText(applyDetailData.getStartDate());
                                        tvEndTime06.setText(applyDetailData.getEndDate());
                                        if (CollectionUtil.isNotEmpty(applyDetailData.getFlowApplySignetFiles())) {
                                            linearFile.setVisibility(View.VISIBLE);
                                            recycleFile.setVisibility(View.VISIBLE);
                                            setupFileList();
                                            tv_size_num_after.setVisibility(View.VISIBLE);
                                            tv_size_num_after.setText(applyDetailData.getFlowApplySignetFiles().size() + "" + signetFileSize + ")");
                                        } else {
                                            linearFile.setVisibility(View.GONE);
                                            tv_size_num_after.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    image_state.setVisibility(View.GONE);
                                    operationButtons.add(backButton);
                                    imgRight.setVisibility(View.GONE);
                                    layout_goto_seal.setVisibility(View.GONE);
                                    layout_signet_info.setVisibility(View.GONE);
                                }
                            }
                    }
                    // The bar is rebuilt only after the switch has finished choosing the buttons.
                    // The loading dialog is dismissed only on this non-null success path.
                    refreshButtons();
                    progressDialog.dismiss();
                }
            }

            // On failure the whole content layout is hidden. The isFinishing check skips UI work
            // once the activity is closing.
            @Override
            public void onFail() {
                if (isFinishing() == false) {
                    progressDialog.dismiss();
                    layoutAll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Copies one response into fields and views. Every derived collection and total is cleared
     * first, so a reload never mixes data from two responses. The loops keep the full lists and
     * cap each preview at five items.
     */
    private void bindDetail(SealApplyDetailData applyDetailData) {
        totalFileSizeMb = 0;
        signetFileSizeMb = 0;
        applyImageUrls.clear();
        signetImageUrls.clear();
        applyFiles.clear();
        signetFiles.clear();
        previewApplyFiles.clear();
        previewSignetFiles.clear();

        for (SealApplyDetailData.FlowApplyFilesBean item : applyDetailData.getFlowApplyFiles()) {
            if (previewApplyFiles.size() < 5) {
                previewApplyFiles.add(item);
            }
            applyFiles.add(item);
        }
        for (SealApplyDetailData.FlowApplyFilesBean item : applyDetailData.getFlowApplySignetFiles()) {
            if (previewSignetFiles.size() < 5) {
                previewSignetFiles.add(item);
            }
            signetFiles.add(item);
        }
        // Falls back to the numeric user id as text when the response has no user name; the avatar
        // initials below use this value too.
        if (applyDetailData.getUserName() == null) {
            userName = applyDetailData.getUserId() + "";
        } else {
            userName = applyDetailData.getUserName();
        }
        if (applyDetailData.getIsApply().equals("0")) {
            tvTitle.setText(userName + "");
            tvName.setText("");
        } else {
            tvTitle.setText(userName + "");
            tvName.setText(userName);
        }
        // Files with a null size are skipped; the others are parsed by parseFileSize and summed.
        for (SealApplyDetailData.FlowApplyFilesBean item : applyFiles) {
            if (item.getFileSize() != null) {
                totalFileSizeMb += parseFileSize(item.getFileSize());
            }
        }
        for (SealApplyDetailData.FlowApplyFilesBean item : signetFiles) {
            if (item.getFileSize() != null) {
                signetFileSizeMb += parseFileSize(item.getFileSize());
            }
        }
        // Totals above 1024 are divided by 1024 before formatting (2048 becomes 2). Totals of zero
        // or less take the fixed no-size text.
        if (totalFileSizeMb > 1024) {
            double fileSize = totalFileSizeMb / 1024;
            totalFileSize = String.format("", fileSize) + "";
        } else if (totalFileSizeMb <= 0) {
            totalFileSize = "";
        } else {
            totalFileSize = String.format("", totalFileSizeMb) + "";
        }
        if (signetFileSizeMb > 1024) {
            double fileSize = signetFileSizeMb / 1024;
            signetFileSize = String.format("", fileSize) + "";
        } else if (signetFileSizeMb <= 0) {
            signetFileSize = "";
        } else {
            signetFileSize = String.format("", signetFileSizeMb) + "";
        }

        // Saves the values the copy-task menu entry sends to FillInSealsAct.
        signetName = applyDetailData.getSignetApply().getSignetName();
        signetId = applyDetailData.getSignetApply().getSignetId();
        applyReason = applyDetailData.getApplyReason();
        contractCount = applyDetailData.getSignetApply().getContractCount();
        useCount = applyDetailData.getSignetApply().getUseCount();
        surplusTimes = applyDetailData.getSignetApply().getSurplusTimes();
        remark = applyDetailData.getRemark();

        // These four values drive the state switch in handleDetail, which runs right after this
        // method returns.
        applyFlag = applyDetailData.getIsApply();
        isApproveUser = applyDetailData.isApproveUser();
        flowState = applyDetailData.getState();
        signetState = applyDetailData.getSignetApply().getState();

        //关联内容
        tvSealName.setText(applyDetailData.getSignetApply().getSignetName());
        tvCodeNumb.setText(applyDetailData.getSignetApply().getApplyId()+"");
        // An unlimited use count (-1) is shown in red in the summary.
        if (applyDetailData.getSignetApply().getUseCount() == -1) {
            tvUseCount.setText("");
            tvUseCount.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvUseCount.setText(applyDetailData.getSignetApply().getUseCount() + "");
        }

        tvContractName.setText(applyDetailData.getApplyReason());
        tvApproveContent.setText(applyDetailData.getRemark());

        if (applyDetailData.getSignetApply().getContractCount() == 0) {
            tvHetoNumb.setText("");
        } else {
            tvHetoNumb.setText(applyDetailData.getSignetApply().getContractCount() + "");
        }
        // A duration of 0 takes the fixed alternative text; any other value is shown in the same
        // whole units as the seal panel (value / 60).
        if (applyDetailData.getSignetApply().getSurplusTimes() != 0) {
            tvUseDuration.setText(applyDetailData.getSignetApply().getSurplusTimes() / 60 + "");
        } else {
            tvUseDuration.setText("");
        }

        if (applyDetailData.getApplyTaskId() != null) {
            taskId = applyDetailData.getApplyTaskId();
        }

        // When the response has a picture path, the round image is loaded from the base URL with
        // the token as a query parameter. Otherwise a text avatar shows the last two characters of
        // the name, e.g. "abcd" gives "cd"; names of two characters or fewer are shown whole.
        if (applyDetailData.getUserPic() != null) {
            tv_touxiang.setVisibility(View.GONE);
            imgPerson.setVisibility(View.VISIBLE);
            loadAvatar(imgPerson, AppConfig.baseUrl + applyDetailData.getUserPic() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
        } else {
            tv_touxiang.setVisibility(View.VISIBLE);
            imgPerson.setVisibility(View.GONE);
            if (userName.length() <= 2) {
                tv_touxiang.setText(userName);
            } else {
                tv_touxiang.setText(userName.substring(userName.length() - 2, userName.length()));
            }
            tv_touxiang.setBackgroundResource(TopRadiusShapes.getColorDrawable(5));
        }

        // Only the previews that are images, or have no type, go into applyImageUrls, in preview
        // order. The image pager therefore only pages through those.
        if (CollectionUtil.isNotEmpty(previewApplyFiles)) {
            tv_size_num.setText(applyFiles.size() + "" + totalFileSize + ")");
            tv_size_num.setVisibility(View.VISIBLE);
            layoutPhoto.setVisibility(View.VISIBLE);
            for (SealApplyDetailData.FlowApplyFilesBean file : previewApplyFiles) {
                if ("bmp".equals(file.getFileType()) || "jpeg".equals(file.getFileType()) || "jpg".equals(file.getFileType()) || "png".equals(file.getFileType()) || file.getFileType() == null) {
                    applyImageUrls.add(AppConfig.baseUrl + file.getFilePath() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
                }
            }
            setupPhotoList();
        } else {
            layoutPhoto.setVisibility(View.GONE);
            tv_size_num.setVisibility(View.GONE);
        }
        //审核通知
        if (CollectionUtil.isNotEmpty(applyDetailData.getTaskAuditarList())) {
            layout_shenhe_task.setVisibility(View.VISIBLE);
        } else {
            layout_shenhe_task.setVisibility(View.GONE);
        }

        // Builds signetImageUrls the same way from the post-seal previews. The post-seal strip
        // itself is created later by setupFileList, which handleDetail calls only in the branches
        // that show the strip.
        if (CollectionUtil.isNotEmpty(previewSignetFiles)) {
            for (SealApplyDetailData.FlowApplyFilesBean file : previewSignetFiles) {
                if ("bmp".equals(file.getFileType()) || "jpeg".equals(file.getFileType()) || "jpg".equals(file.getFileType()) || "png".equals(file.getFileType()) || file.getFileType() == null) {
                    signetImageUrls.add(AppConfig.baseUrl + file.getFilePath() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
                }
            }
        }

        //评论+通知
        commentAdapter = new SealApplyCommentAdapter(this, applyId, this, applyFlag);
        commentList = (ArrayList<SealApplyDetailData.TaskCommentListBean>) applyDetailData.getTaskCommentList();
        commentAdapter.setComments(commentList);
        listView.setAdapter(commentAdapter);
        setListViewHeight(listView);

        auditorAdapter = new AuditorAdapter(this, applyId, this, applyFlag);
        auditorList = (ArrayList<SealApplyDetailData.TaskAuditarListBean>) applyDetailData.getTaskAuditarList();
        auditorAdapter.setItems(auditorList);
        listView2.setAdapter(auditorAdapter);
        setListViewHeight(listView2);

        // Stops at the first comment in state "1" or "3". The flag is only ever set true here,
        // which is why the reload paths reset it.
        for (SealApplyDetailData.TaskCommentListBean item : commentList) {
            if (item.getState().equals("1") || item.getState().equals("3")) {
                hasComment = true;
                break;
            }
        }
    }

    /**
     * Turns a size string into a number. For the first marker it finds, it removes the marker and
     * parses the rest as is; for the second, it parses the rest and multiplies by 1024. Any other
     * string counts as 1. Leftover text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private double parseFileSize(String value) {
        double size = 1;
        if (value.contains("")) {
            value = value.replace("", "");
            size = Double.parseDouble(value);
        } else if (value.contains("")) {
            value = value.replace("", "");
            size = Double.parseDouble(value) * 1024;
        } else {
            value = "1";
            size = Double.parseDouble(value);
        }
        return size;
    }

    /**
     * Revokes the application with the reason typed in InputRequestBackDialog (request 1001); the
     * caller has already shown the loading dialog. On success it sets HomePageFrg.pendingRefresh
     * and closes the screen instead of reloading.
     */
    public void revoke(String reason) {
        if (applyId == null || applyId.equals("")) {
            return;
        }

        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.revoke");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("comment", reason);
        new BaseTask<BaseResponse>(SealApplyActivity.this, HttpUtil.getmInstance(mcontext).postFlowAction(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            public void handleResponse(BaseResponse revokeResponse) {
                progressDialog.dismiss();
                showToast("");
                if (code.equals("0")) {
                    SealApplyActiv.setCurrentFragmentFlag();
                }
                HomePageFrg.pendingRefresh = true;
                SealApplyActivity.this.finish();
            }

            @Override
            public void onFail() {
                if (isFinishing() == false) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * Ends sealing through the signetRequest call. The signature is computed over applyId, app id,
     * secret, timestamp, token and version "1.0.9", and the same values go to the Retrofit call as
     * separate arguments. Only a body code of "0" is handled: the confirmation closes and the
     * record is reloaded, as the note at the end-seal button says.
     */
    public int endSeal() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.endSeal");
        String sign = ApiSignUtils.signApplyIdRRequest(applyId, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(SealApplyActivity.this).getToken(), "1.0.9");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("timestamp", commonParams.getTimestamp());
        commonParams.params.put("openid", commonParams.getSecret());
        commonParams.params.put("secret", commonParams.getOpenId());
        commonParams.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("sign", sign);

        HttpUtil.getmInstance(SealApplyActivity.this).signetRequest(commonParams.getAppId(), "1.0.9", commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), UserPrefs2.getInstance(SealApplyActivity.this).getToken(), applyId, sign).enqueue(new retrofit2.Callback<OverBean>() {
            @Override
            public void onResponse(Call<OverBean> call, Response<OverBean> response) {
                if (response != null && "0".equals(response.body().getCode())) {
                    progressDialog.dismiss();
                    showToast("结束盖章成功");
                    endSealResult = 0;
                    confirmDialog.dismiss();
                    loadApplyInfo();
                }
            }

            @Override
            public void onFailure(Call<OverBean> call, Throwable t) {
                if (isFinishing() == false) {
                    progressDialog.dismiss();
                    showToast("");
                    endSealResult = 1;
                }
            }
        });
        return endSealResult;
    }

    // 催办
    public void urge(String applyId) {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.urge");
        String sign = ApiSignUtils.signApplyIdRequest(commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken(), applyId);
        commonParams.params.put("sign", sign);
        HttpUtil.getmInstance(this).urgeApply(commonParams.getAppId(), commonParams.getVersion(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getTimestamp(), applyId, UserPrefs2.getInstance(this).getToken(), sign).enqueue(new retrofit2.Callback<BaseEntity<BaseResponse>>() {
            @Override
            public void onResponse(Call<BaseEntity<BaseResponse>> call, Response<BaseEntity<BaseResponse>> response) {
                if ("0".equals(response.body().getCode())) {
                    Toast.makeText(SealApplyActivity.this, "催促短信发送成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseEntity<BaseResponse>> call, Throwable t) {
                Toast.makeText(SealApplyActivity.this, "",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reuses the shared IosDialog as a one-button message box. The cancel button is hidden, and OK
     * only closes it.
     */
    public void showMessage(String message) {
        confirmDialog.setTitle("");
        confirmDialog.setMessage(message);
        confirmDialog.setCancelVisible(false);
        confirmDialog.setOkText("");
        confirmDialog.setOkListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //印章指纹识别
    public int sealByFingerprint(String applyid) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.signet.sealbyFingerprint");
        String sign = ApiSignUtils.signApplyIdRRequest(applyid, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), UserPrefs2.getInstance(SealApplyActivity.this).getToken(), commonParams.getVersion());
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("", commonParams.getVersion());
        commonParams.params.put("timestamp", commonParams.getTimestamp());
        commonParams.params.put("openid", commonParams.getSecret());
        commonParams.params.put("secret", commonParams.getOpenId());
        commonParams.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        commonParams.params.put("applyId", applyid);
        commonParams.params.put("sign", sign);
        HttpUtil.getmInstance(SealApplyActivity.this).signetRequest(commonParams.getAppId(), commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), UserPrefs2.getInstance(SealApplyActivity.this).getToken(), applyid, sign).enqueue(new retrofit2.Callback<OverBean>() {
            @Override
            public void onResponse(Call<OverBean> call, Response<OverBean> response) {
                // On code "0" the seal name shown on screen is passed to showFingerprintDialog.
                // Otherwise the server message is shown as a toast.
                if (response != null && "0".equals(response.body().getCode())) {
                    progressDialog.dismiss();
                    showFingerprintDialog(tvSealName.getText().toString());
                } else {
                    progressDialog.dismiss();
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<OverBean> call, Throwable t) {
                if (isFinishing() == false) {
                    progressDialog.dismiss();
                    showToast("");
                }
            }
        });
        return 0;
    }

    /**
     * Tells the user to finish the fingerprint step on the named seal, valid for 24 hours. OK
     * closes this screen as well as the dialog.
     */
    public void showFingerprintDialog(String message) {
        confirmDialog.setTitle("");
        confirmDialog.setMessage("" + message + "上进行指纹身份识别来盖章该文件，24小时内有效");
        confirmDialog.setCancelVisible(false);
        confirmDialog.setOkText("");
        confirmDialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                finish();
            }
        });
        confirmDialog.show();
    }

    /**
     * Same request and success flow as revoke, but with the cancelTransfer method and the reason
     * sent as transferReason. It is reached through the return menu entry (request 1002).
     */
    public void cancelTransfer(String reason) {
        if (applyId == null || applyId.equals("")) {
            return;
        }

        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.cancelTransfer");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("transferReason", reason);
        new BaseTask<BaseResponse>(SealApplyActivity.this, HttpUtil.getmInstance(mcontext).postFlowAction(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            public void handleResponse(BaseResponse revokeResponse) {
                progressDialog.dismiss();
                showToast("");
                if (code.equals("0")) {
                    SealApplyActiv.setCurrentFragmentFlag();
                }
                HomePageFrg.pendingRefresh = true;
                SealApplyActivity.this.finish();
            }

            @Override
            public void onFail() {
                if (isFinishing() == false) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private ImageLoader imageLoader;

    /**
     * Each call builds its display options and runs ImageLoader.init with the default
     * configuration before displaying. Avatars use placeholders for loading, empty and failed
     * states, and cache in memory and on disk with RGB_565 bitmaps.
     */
    public void loadAvatar(CircleImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.addresslist_headpic)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(url, imageView, options);
    }

    /**
     * Same pattern for file thumbnails. The IN_SAMPLE_INT scale type decodes downsampled bitmaps
     * for the small strip cells.
     */
    public void loadImage(ImageView imageView, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.placeholder)
                .showImageForEmptyUri(R.mipmap.place_broken)
                .showImageOnFail(R.mipmap.placeholder)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(url, imageView, options);
    }

    /**
     * Horizontal strip of the attachment previews. A tap on an image, or an untyped file, walks
     * applyImageUrls until a URL contains the file's path, and that count becomes the pager index.
     * For previews [pdf, A.jpg, B.png] the URLs are [A, B], so tapping B opens index 1. A null
     * path opens index 0. Other file types are downloaded through DownloadPdf with the matching
     * type label.
     */
    public void setupPhotoList() {
        photoAdapter = new ApplyFileAdapter(this, previewApplyFiles);
        LinearLayoutManager photoManager = new LinearLayoutManager(this);
        photoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclePhotos.setLayoutManager(photoManager);
        recyclePhotos.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<SealApplyDetailData.FlowApplyFilesBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                fileName = previewApplyFiles.get(position).getFileName();
                filePath = previewApplyFiles.get(position).getFilePath();
                if ("bmp".equals(previewApplyFiles.get(position).getFileType()) || "jpeg".equals(previewApplyFiles.get(position).getFileType()) || "jpg".equals(previewApplyFiles.get(position).getFileType()) || "png".equals(previewApplyFiles.get(position).getFileType()) || previewApplyFiles.get(position).getFileType() == null) {
                    applyImageIndex = 0;
                    for (String imageUrl : applyImageUrls) {
                        if (previewApplyFiles.get(position).getFilePath() == null || imageUrl.contains(previewApplyFiles.get(position).getFilePath())) {
                            break;
                        } else {
                            applyImageIndex += 1;
                        }
                    }
                    openImagePager(applyImageIndex, applyImageUrls);
                } else if ("pdf".equals(previewApplyFiles.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(filePath, fileName, progressDialog, SealApplyActivity.this, "pdf");
                } else if ("doc".equals(previewApplyFiles.get(position).getFileType()) || "".equals(previewApplyFiles.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(filePath, fileName, progressDialog, SealApplyActivity.this, "doc");
                } else if ("".equals(previewApplyFiles.get(position).getFileType()) || "".equals(previewApplyFiles.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(filePath, fileName, progressDialog, SealApplyActivity.this, "");
                }
            }
        });
    }

    /**
     * Same click logic as setupPhotoList, but for the post-seal previews and signetImageUrls.
     */
    public void setupFileList() {
        fileAdapter = new SignetFileAdapter(this, previewSignetFiles);
        LinearLayoutManager fileManager = new LinearLayoutManager(this);
        fileManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleFile.setLayoutManager(fileManager);
        recycleFile.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<SealApplyDetailData.FlowApplyFilesBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                fileName = previewSignetFiles.get(position).getFileName();
                filePath = previewSignetFiles.get(position).getFilePath();
                if ("bmp".equals(previewSignetFiles.get(position).getFileType()) || "jpeg".equals(previewSignetFiles.get(position).getFileType()) || "jpg".equals(previewSignetFiles.get(position).getFileType()) || "png".equals(previewSignetFiles.get(position).getFileType()) || previewSignetFiles.get(position).getFileType() == null) {
                    signetImageIndex = 0;
                    for (String imageUrl : signetImageUrls) {
                        if (previewSignetFiles.get(position).getFilePath() == null || imageUrl.contains(previewSignetFiles.get(position).getFilePath())) {
                            break;
                        } else {
                            signetImageIndex += 1;
                        }
                    }
                    openImagePager(signetImageIndex, signetImageUrls);
                } else if ("pdf".equals(previewSignetFiles.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(filePath, fileName, progressDialog, SealApplyActivity.this, "pdf");
                } else if ("doc".equals(previewSignetFiles.get(position).getFileType()) || "".equals(previewSignetFiles.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(filePath, fileName, progressDialog, SealApplyActivity.this, "doc");
                } else if ("".equals(previewSignetFiles.get(position).getFileType()) || "".equals(previewSignetFiles.get(position).getFileType())) {
                    DownloadPdf.sealFiledown(filePath, fileName, progressDialog, SealApplyActivity.this, "");
                }
            }
        });
    }

    //用于显示附件内容的
    class ApplyFileAdapter extends BaseRecyclerAdapter<SealApplyDetailData.FlowApplyFilesBean> {
        private List<SealApplyDetailData.FlowApplyFilesBean> files = null;

        public ApplyFileAdapter(Context context, List<SealApplyDetailData.FlowApplyFilesBean> data) {
            super(context, R.layout.item_seal_file_new, data);
            this.files = data;
        }

        @Override
        protected void convert(ViewHolder holder, SealApplyDetailData.FlowApplyFilesBean itemData, int position) {
            if ("bmp".equals(itemData.getFileType()) || "jpeg".equals(itemData.getFileType()) || "jpg".equals(itemData.getFileType()) || "png".equals(itemData.getFileType())) {
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                holder.setVisible(R.id.iv_file_type, View.GONE);
                holder.setVisible(R.id.iv_file_pic, View.VISIBLE);
                ImageView imgFile = (ImageView) holder.getView(R.id.iv_file_pic);
                loadImage(imgFile, AppConfig.baseUrl + itemData.getFilePath() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
                holder.setText(R.id.tv_file_type, "" + itemData.getFileSize());
            } else {
                if (itemData.getFileType() == null) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    holder.setText(R.id.tv_file_type, "图片-未知大小");
                } else if ("pdf".equals(itemData.getFileType())) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_pdf);
                    holder.setText(R.id.tv_file_type, "PDF-" + itemData.getFileSize());
                } else if ("doc".equals(itemData.getFileType()) || "".equals(itemData.getFileType())) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_word);
                    holder.setText(R.id.tv_file_type, "word-" + itemData.getFileSize());
                } else if ("".equals(itemData.getFileType()) || "".equals(itemData.getFileType())) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_excel);
                    holder.setText(R.id.tv_file_type, "excel-" + itemData.getFileSize());
                } else {
                    holder.setVisible(R.id.iv_file_type, View.GONE);
                    holder.setVisible(R.id.iv_file_pic, View.VISIBLE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    ImageView imgFile = (ImageView) holder.getView(R.id.iv_file_pic);
                    loadImage(imgFile, AppConfig.baseUrl + itemData.getFilePath() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
                    holder.setText(R.id.tv_file_type, "未知-未知大小");
                }
            }

            // A missing file name shows the fixed fallback text, so a recycled cell never keeps an
            // earlier name.
            if (itemData.getFileName() != null) {
                holder.setText(R.id.tv_file_name, itemData.getFileName());
            } else {
                holder.setText(R.id.tv_file_name, "");
            }
        }
    }

    //用于显示盖章后文件的
    class SignetFileAdapter extends BaseRecyclerAdapter<SealApplyDetailData.FlowApplyFilesBean> {
        private List<SealApplyDetailData.FlowApplyFilesBean> files = null;

        public SignetFileAdapter(Context context, List<SealApplyDetailData.FlowApplyFilesBean> data) {
            super(context, R.layout.item_seal_file_new, data);
            this.files = data;
        }

        @Override
        protected void convert(ViewHolder holder, SealApplyDetailData.FlowApplyFilesBean itemData, int position) {
            if ("bmp".equals(itemData.getFileType()) || "jpeg".equals(itemData.getFileType()) || "jpg".equals(itemData.getFileType()) || "png".equals(itemData.getFileType())) {
                holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                holder.setVisible(R.id.iv_file_type, View.GONE);
                holder.setVisible(R.id.iv_file_pic, View.VISIBLE);
                ImageView imgFile = (ImageView) holder.getView(R.id.iv_file_pic);
                loadImage(imgFile, AppConfig.baseUrl + itemData.getFilePath() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
                holder.setText(R.id.tv_file_type, "" + itemData.getFileSize());
            } else {
                if (itemData.getFileType() == null) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    holder.setText(R.id.tv_file_type, "图片-未知大小");
                } else if ("pdf".equals(itemData.getFileType())) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_pdf);
                    holder.setText(R.id.tv_file_type, "PDF-" + itemData.getFileSize());
                } else if ("doc".equals(itemData.getFileType()) || "".equals(itemData.getFileType())) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_word);
                    holder.setText(R.id.tv_file_type, "word-" + itemData.getFileSize());
                } else if ("".equals(itemData.getFileType()) || "".equals(itemData.getFileType())) {
                    holder.setVisible(R.id.iv_file_type, View.VISIBLE);
                    holder.setVisible(R.id.iv_file_pic, View.GONE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_excel);
                    holder.setText(R.id.tv_file_type, "excel-" + itemData.getFileSize());
                } else {
                    holder.setVisible(R.id.iv_file_type, View.GONE);
                    holder.setVisible(R.id.iv_file_pic, View.VISIBLE);
                    holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_picture);
                    ImageView imgFile = (ImageView) holder.getView(R.id.iv_file_pic);
                    loadImage(imgFile, AppConfig.baseUrl + itemData.getFilePath() + "?token=" + UserPrefs2.getInstance(SealApplyActivity.this).getToken());
                    holder.setText(R.id.tv_file_type, "未知-未知大小");
                }
            }

            if (itemData.getFileName() != null) {
                holder.setText(R.id.tv_file_name, itemData.getFileName());
            } else {
                holder.setText(R.id.tv_file_name, "");
            }
        }
    }

    /**
     * Opens the full-screen pager over the given URL list, starting at the given index.
     */
    protected void openImagePager(int position, ArrayList<String> imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Gives a ListView the height of all its rows. Each row is inflated and measured without
     * constraints, and 35 px is added per row, plus the dividers between rows. For three 100 px
     * rows with a 2 px divider: 3 × 135 + 2 × 2 = 409. A list with no adapter is left unchanged.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight() + 35;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Confirmation shown before approving an application with unlimited uses. OK opens the same
     * approval comment screen (comment type 1, with code, taskId, applyId and entid) that the bar
     * button opens directly when the count is limited.
     */
    public void showUnlimitedWarning() {
        confirmDialog.setTitle("");
        confirmDialog.setMessageSpanned(Html.fromHtml("申请人选择了<font color=\"#ff0000\">“不限次数”</font>的盖章方式会存在不可控的风险，确定同意？"));
        confirmDialog.setCancelVisible(true);
        confirmDialog.setOkText("");
        confirmDialog.setCancelText("");

        confirmDialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                Intent intent = new Intent(SealApplyActivity.this, ApplyCommentActivity.class);
                intent.putExtra("commentType", 1);
                intent.putExtra("code", code);
                intent.putExtra("taskId", taskId);
                intent.putExtra("applyId", applyId);
                intent.putExtra("entid", entId);
                intent.putExtra("", entId);
                startActivity(intent);
            }
        });

        confirmDialog.setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Request 1001 revokes and request 1002 cancels the transfer, each with the "content" text
     * returned by the input dialog. Request 1003 continues to the scan screen only if face
     * verification reports success, and then closes this screen. Other request codes are handled
     * by the superclass alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String reason = data.getStringExtra("content");
            progressDialog.show();
            revoke(reason);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            String reason = data.getStringExtra("content");
            progressDialog.show();
            cancelTransfer(reason);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("result_intent", false)) {
                ToastUtil.getInstance().showShort(this, "刷脸签章验证通过");
                Intent scan = new Intent(SealApplyActivity.this, ScanToSealActivity.class);
                scan.putExtra("applyid", applyId);
                scan.putExtra("sealname", signetName);
                startActivity(scan);
                finish();
            }
        }
    }

    /**
     * Reloads directly on the thread that posted the event, after the same reset the handler
     * performs.
     */
    @Subscribe
    public void onEventUpdateData(UpdateSealEvent event) {
        if (event != null) {
            hasComment = false;
            applyImageIndex = 0;
            signetImageIndex = 0;
            operationButtons.clear();
            secondaryButtons.clear();
            loadApplyInfo();
        }
    }

    /**
     * Sends the reload through the handler so that it runs on the main thread whatever thread
     * posted the event.
     */
    @Subscribe
    public void onEventUpdateData(UpdateEndSealEvent event) {
        if (event != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Subscribe
    public void onEventUpdateData(ShowProgressEvent event) {
        if (event != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Shows a dialog with a 300 × 300 QR code of the given text (the caller passes applyId), with
     * the personal header views hidden. Print asks printer 0 for its status with a 1000 ms timeout
     * and request code 0xfd, but only when the printer's command type is 1; the reply comes back
     * through statusReceiver, which then calls printLabel. The Bluetooth text leads to
     * openBluetooth.
     */
    public void showQrCodeDialog(String msg) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.coder_cat,
                null);
        ImageView image = (ImageView) contentView
                .findViewById(R.id.ECoder_image);
        ImageView imgPerson = (ImageView) contentView.findViewById(R.id.personal_head);
        TextView tvName = (TextView) contentView.findViewById(R.id.personal_name);
        TextView tvPrint = (TextView) contentView.findViewById(R.id.tv_print);
        TextView tvBluetooth = (TextView) contentView.findViewById(R.id.tv_bluetooth);

        imgPerson.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);

        try {
            image.setImageBitmap(QrCodeUtil.createQrCode(msg, 300, 300));
        } catch (WriterException e) {
            e.printStackTrace();
        }

        tvPrint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int type = printService.getPrinterCommandType(0);
                    if (type == 1) {
                        printService.queryPrinterStatus(0, 1000,
                                0xfd);
                    } else {
                        ToastUtil.getInstance().showShort(SealApplyActivity.this, "");
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });

        tvBluetooth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openBluetooth();
            }
        });

        Dialog dialog = new Dialog(this, R.style.myDialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(contentView);
        dialog.show();
    }

    /**
     * Rebuilds the bar from operationButtons: type "1" buttons are inflated into ryBtn, and every
     * other button goes into secondaryButtons for the overflow menu. Each bar item gets weight 1
     * with zero width, so three buttons share the width in thirds. Clicks compare the button name
     * to decide between the approval comment (with the unlimited-use warning), comment types 5 and
     * 3, and the SMS reminder confirmation.
     */
    private void refreshButtons() {
        ryBtn.removeAllViews();
        secondaryButtons.clear();
        for (final ButtonOperationBean item : operationButtons) {
            if ("1".equals(item.getOperationType())) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_buttom_button_show, null);
                TextView buttonName = (TextView) view.findViewById(R.id.tv_name);
                LinearLayout container = (LinearLayout) view.findViewById(R.id.container);
                buttonName.setText(item.getOperationName());
                if (item.getOperationName().equals("") || item.getOperationName().equals("")) {
                    buttonName.setTextColor(getResources().getColor(R.color._4caf50));
                } else {
                    buttonName.setTextColor(getResources().getColor(R.color.black3));
                }
                // Zero width with weight 1 makes LinearLayout divide the bar equally, whatever the
                // length of each label.
                LinearLayout.LayoutParams itemPara = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemPara.weight = 1;
                container.setLayoutParams(itemPara);
                buttonName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getOperationName().equals("")) {
                            if (useCountUnlimited) {
                                showUnlimitedWarning();
                            } else {
                                Intent intent = new Intent(SealApplyActivity.this, ApplyCommentActivity.class);
                                intent.putExtra("commentType", 1);
                                intent.putExtra("code", code);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("applyId", applyId);
                                intent.putExtra("entid", entId);
                                intent.putExtra("", entId);
                                startActivity(intent);
                            }
                        } else if (item.getOperationName().equals("")) {
                            Intent intent = new Intent(SealApplyActivity.this, ApplyCommentActivity.class);
                            intent.putExtra("commentType", 5);
                            intent.putExtra("code", code);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("applyId", applyId);
                            intent.putExtra("entid", entId);
                            intent.putExtra("", entId);
                            startActivity(intent);
                        } else if (item.getOperationName().equals("")) {
                            Intent intent = new Intent(SealApplyActivity.this, ApplyCommentActivity.class);
                            intent.putExtra("commentType", 3);
                            intent.putExtra("applyId", applyId);
                            intent.putExtra("", entId);
                            startActivity(intent);
                        } else if (item.getOperationName().equals("")) {
                            confirmDialog.setTitle("");
                            confirmDialog.setMessage("本次催促将以短信形式发送给对方,是否确认发送?");
                            confirmDialog.setCancelVisible(true);
                            confirmDialog.setOkText("");
                            confirmDialog.setCancelText("");
                            confirmDialog.setOkListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                    urge(applyId);
                                }
                            });
                            confirmDialog.setCancelListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                });
                ryBtn.addView(view);
            } else {
                secondaryButtons.add(item);
            }
        }
    }

    /**
     * ButterKnife routes every listed view's click here. Back calls
     * SealApplyActiv.setCurrentFragmentFlag first when code is "0". The right-hand icon hands the
     * current secondaryButtons to the bottom sheet.
     */
    @OnClick({R.id.img_back, R.id.tv_end_seal, R.id.tv_goto_seal, R.id.img_right, R.id.ic_qrcode, R.id.tv_upload, R.id.tv_more_1, R.id.tv_more_2})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if ("0".equals(code)) {
                    SealApplyActiv.setCurrentFragmentFlag();
                }
                finish();
                break;
            case R.id.ic_qrcode:
                showQrCodeDialog(applyId);
                break;
            case R.id.img_right:
                menuDialog.setNamedOperationButtons(secondaryButtons);
                menuDialog.showDialog();
                break;
            // The user chooses between fingerprint sealing and face/scan. When the stored
            // face-sign setting is 1, face verification runs first and its result returns through
            // request 1003. Otherwise the scan screen opens at once and this screen closes.
            case R.id.tv_goto_seal:
                choiceDialog.show();
                choiceDialog.setChooseWaysListener(new ChooseWaysListener() {
                    @Override
                    public void onFingerprint() {
                        choiceDialog.dismiss();
                        sealByFingerprint(applyId);
                    }

                    @Override
                    public void onFaceOrScan() {
                        choiceDialog.dismiss();
                        if (UserPrefs2.getInstance(SealApplyActivity.this).getFaceSign() == 1) {
                            Intent scan = new Intent(SealApplyActivity.this, FacePublicVerifyActivity.class);
                            scan.putExtra("verify", true);
                            scan.putExtra("uplou_face", false);
                            startActivityForResult(scan, 1003);
                        } else {
                            Intent scan = new Intent(SealApplyActivity.this, ScanToSealActivity.class);
                            scan.putExtra("applyid", applyId);
                            scan.putExtra("sealname", signetName);
                            startActivity(scan);
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        choiceDialog.dismiss();
                    }
                });
                break;
            // The confirmation's OK ends sealing; the confirmation stays open until the end-seal
            // response closes it. Cancel closes it and opens the seal-way choice instead. If that
            // choice dialog is not showing right after show(), the scan screen is opened directly.
            case R.id.tv_end_seal: {

                confirmDialog.setTitle("");
                confirmDialog.setMessage("");
                confirmDialog.setCancelVisible(true);
                confirmDialog.setOkText("");
                confirmDialog.setCancelText("");
                confirmDialog.setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endSeal(); // 结果到达后才关闭对话框并刷新
                    }
                });

                confirmDialog.setCancelListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        choiceDialog.show();
                        choiceDialog.setChooseWaysListener(new ChooseWaysListener() {
                            @Override
                            public void onFingerprint() {
                                choiceDialog.dismiss();
                                sealByFingerprint(applyId);
                            }

                            @Override
                            public void onFaceOrScan() {
                                choiceDialog.dismiss();
                                if (UserPrefs2.getInstance(SealApplyActivity.this).getFaceSign() == 1) {
                                    Intent scan = new Intent(SealApplyActivity.this, FacePublicVerifyActivity.class);
                                    scan.putExtra("verify", true);
                                    scan.putExtra("uplou_face", false);
                                    startActivityForResult(scan, 1003);
                                } else {
                                    Intent scan = new Intent(SealApplyActivity.this, ScanToSealActivity.class);
                                    scan.putExtra("applyid", applyId);
                                    scan.putExtra("sealname", signetName);
                                    startActivity(scan);
                                    finish();
                                }
                            }

                            @Override
                            public void onCancel() {
                                choiceDialog.dismiss();
                            }
                        });
                        if (!choiceDialog.isShowing()) {
                            Intent scan = new Intent(SealApplyActivity.this, ScanToSealActivity.class);
                            scan.putExtra("applyid", applyId);
                            scan.putExtra("sealname", signetName);
                            startActivity(scan);
                            finish();
                        }
                    }
                });
                confirmDialog.show();
            }
            break;
            // Opens the upload screen for post-seal files, with request code 3.
            case R.id.tv_upload:
                Intent upload = new Intent(this, UploadSealFilesActiv.class);
                upload.putExtra("applyId", applyId);
                startActivityForResult(upload, 3);
                break;
            // Both "more" links open SignetPicActivity for this application, with type "1" or "2".
            case R.id.tv_more_1:
                Intent intent1 = new Intent(this, SignetPicActivity.class);
                intent1.putExtra("applyId", applyId);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.tv_more_2:
                Intent intent2 = new Intent(this, SignetPicActivity.class);
                intent2.putExtra("applyId", applyId);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
        }
    }

    // 打开蓝牙功能
    public void openBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (bluetoothAdapter == null) {
            ToastUtil.getInstance().showShort(this, "设备不支持蓝牙");
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 10);
            } else {
                Intent intent = new Intent(this, BluetoothDeviceListActiviy.class);
                intent.putExtra("connect.status", getConnectedPrinters());
                startActivity(intent);
            }
        }
    }

    /**
     * Checks 20 printer slots and marks a slot true when the service reports connect status 3. A
     * RemoteException for a slot leaves it false and moves on to the next slot.
     */
    public boolean[] getConnectedPrinters() {
        boolean[] status = new boolean[20];
        for (int i = 0; i < 20; i++) {
            status[i] = false;
        }
        for (int i = 0; i < 20; i++) {
            try {
                if (printService.getPrinterConnectStatus(i) == 3) {
                    status[i] = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return status;
    }

    /**
     * Keeps printService in step with the bound print service: set from the binder on connect and
     * cleared on disconnect.
     */
    class GpServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printService = GpService.Stub.asInterface(service);
        }
    }

    /**
     * BIND_AUTO_CREATE starts GpPrintService if it is not already running, so the printer calls in
     * the QR dialog have a service to reach once the connection callback has run.
     */
    private void bindPrinterService() {
        printConnection = new GpServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, printConnection, Context.BIND_AUTO_CREATE);
    }

    /*
     * 标签模式
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 30);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();// Clear image
        tsc.addQRCode(210, 180, LabelCommand.EEC.LEVEL_L, 7,
                LabelCommand.ROTATION.ROTATION_180, " " + applyId);
        tsc.addText(210, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_180,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "");
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();
        // Converted byte type
        byte[] bytes = GpUtils.ByteTo_byte(datas);
        String str = Base64.encodeToString(bytes, Base64.DEFAULT);
        int rel;
        try {
            rel = printService.sendLabelCommand(0, str);
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rel];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getApplicationContext(),
                        GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }


    }
}
