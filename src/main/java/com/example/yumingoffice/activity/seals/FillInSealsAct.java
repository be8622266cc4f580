/*
 * Runs a seal-use application form. It prefills the contract name, counts, time and remark from
 * the launching intent, lets the user pick counts and minutes from bottom popups or typed inputs,
 * attaches compressed photos, and submits everything with the chosen approvers and auditors.
 * Startup chains three requests: the approver-choice mode, then the approval flows for the signet,
 * then the audit flow for the selected flow id, which fill approverRoles and auditorRoles for the
 * two inner adapters. Each picked image is compressed off the main thread, appended to imageBeans
 * and uploaded, and a successful upload writes its server path back into the bean at the same
 * index. Saving validates with checkInput, which also builds the comma-joined user id strings,
 * then joins the uploaded paths and posts one signed request.
 */
package com.example.yumingoffice.activity.seals;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.ImagePagerActivity;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.uploadfile.FlowDialogAct2;
import com.example.yumingoffice.adapter.SignPicAdapter;
import com.example.yumingoffice.adapter.AlbumPicAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.FlowTypeData;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.baen.GetTaskBean2.DataBean;
import com.example.yumingoffice.baen.SignetPicBean;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.PermissionSettingsUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scanlibrary.ScanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity behind the seal application form. The layout comes from getLayoutId, views are bound by
 * annotation, and all state lives in instance fields shared by the form, upload, flow-loading and
 * adapter code below, so the inner adapters read the same role lists that checkInput later walks.
 */
public class FillInSealsAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ed_agreement_name)
    EditText edAgreementName;
    @BindView(R.id.ed_used_count)
    TextView edUsedCount;
    @BindView(R.id.ed_agreement_count)
    TextView edAgreementCount;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollGridView;
    @BindView(R.id.tv_used_time)
    TextView tvUsedTime;
    @BindView(R.id.used_time_layout)
    RelativeLayout usedTimeLayout;
    @BindView(R.id.used_count_layout)
    RelativeLayout usedCountLayout;
    @BindView(R.id.picture_layout)
    RelativeLayout pictureLayout;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.add_picture)
    ImageView addPicture;
    @BindView(R.id.agreement_count_layout)
    RelativeLayout agreementCountLayout;

    @BindView(R.id.shenhe_list)
    RecyclerView shenhe_list;
    @BindView(R.id.tv_shenhe)
    TextView tv_shenhe;
    @BindView(R.id.approver_list)
    RecyclerView approverList;
    @BindView(R.id.agreement_name_layout)
    RelativeLayout agreementNameLayout;
    @BindView(R.id.remark_layout)
    RelativeLayout remarkLayout;
    @BindView(R.id.pic_layout)
    RelativeLayout picLayout;
    @BindView(R.id.approver_layout)
    RelativeLayout approverLayout;//审批人布局
    @BindView(R.id.shenhe_layout)
    RelativeLayout shenhe_layout;//审核人布局
    @BindView(R.id.scr_layout)
    ScrollView scrLayout;
    @BindView(R.id.layout_bt)
    LinearLayout bt;
    @BindView(R.id.edit_approve)
    EditText content;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.layout_count)
    LinearLayout layoutCount;
    @BindView(R.id.edit_approve2)
    EditText content2;
    @BindView(R.id.btn_send2)
    Button btnSend2;
    @BindView(R.id.ly_htfs)
    LinearLayout lyHtfs;
    @BindView(R.id.edit_approve_htfs)
    EditText editApproveHtfs;
    @BindView(R.id.btn_send_htfs)
    Button btnSendHtfs;
    @BindView(R.id.confirm_button)
    LinearLayout confirmButton;
    @BindView(R.id.iv_taskchange_shenhe)
    ImageView iv_taskchange_shenhe;//换审核流程
    @BindView(R.id.iv_taskchange)
    ImageView ivTaskchange;//换审批流程
    @BindView(R.id.tv_approver)
    TextView tvApprover;//审批流程名字

    /**
     * Signet the application is for. It is sent as signetId on submit and is also the key
     * loadApproveFlow uses to fetch the approval flows.
     */
    private int signetId;
    private String filePars;
    private String fileUrls;
    private String applyReason;
    private String remark;
    /**
     * Contract copy count handed in by the intent. Zero leaves the field empty, so checkInput will
     * demand a value before saving.
     */
    private int contractCount;
    /**
     * Use count handed in by the intent. Zero makes init show useCountStr instead, so a caller can
     * pass a textual count rather than a number.
     */
    private int useCount;
    private String useCountStr;
    /**
     * Stamping time from the intent, shown divided by 60 and multiplied back by 60 on submit: 7200
     * is shown as "120" in tvUsedTime and sent again as surplusTimes 7200.
     */
    private int surplusMinutes;//总时长

    /**
     * Paths returned by the photo picker, or one path from the scanner. The scanner branch clears
     * and reuses this same list before compressing.
     */
    ArrayList<String> selectedPhotos;
    /**
     * Images attached to the application, in display and upload order. A bean's index is the
     * position its upload result is written back to, and a bean's url stays null until its upload
     * succeeds.
     */
    ArrayList<ImageBean> imageBeans;
    /**
     * Rebuilt on every preview from the beans that have a local path; only openImagePreview fills
     * it.
     */
    private ArrayList<String> imageUrls;
    private SignPicAdapter imageAdapter;
    /**
     * Main-thread handler: refreshWhat redraws the image grid, and the 10003 message, posted by
     * compressAndUpload one second after compression ends, closes the loading dialog.
     */
    private Handler uiHandler;
    private final int refreshWhat = 10000;
    /**
     * The action-sheet dialog and its three buttons are created anew on each showPhotoDialog call;
     * ActionClickListener dismisses pickerDialog before starting a scan.
     */
    private Dialog pickerDialog;
    private View pickerView;
    private Button photoBtn;
    private Button takePhotoBtn;
    private Button cancelBtn;
    /**
     * Single popup slot shared by the time popup, the count popup and the contract-count dialog.
     * Null means nothing is open, which is what the toggle methods test; dismissPopup puts it back
     * to null.
     */
    private PopupWindow popupWindow;
    /**
     * Decides which field the count popup writes to: true routes choices to the contract count,
     * false to the use count. The two layout clicks set it just before opening their popup.
     */
    private boolean editingContractCount = true;
    private PhotoPickPopup photoPopup;

    /**
     * Used only to serialize approveFlows into the extra passed to the flow chooser.
     */
    private Gson gson;
    private GsonBuilder gsonBuilder;
    /**
     * Request code passed with the camera permission request in startScanWithPermission.
     */
    private int permissionRequestCode = 5;

    /**
     * Roles of the current approval flow in order. A role's user counts as chosen when its
     * isChecked equals "1"; checkInput and ApproverAdapter both read that flag.
     */
    private ArrayList<GetTaskBean2.DataBean.RoleListBean> approverRoles = new ArrayList<>();//审批人
    /**
     * Roles of the current audit flow. loadAuditFlow clears and refills it, and an empty list
     * means no auditor is required on save.
     */
    private ArrayList<GetTaskBean2.DataBean.RoleListBean> auditorRoles = new ArrayList<>();//审核人
    /**
     * Initial adapters; after each data change the lists get a fresh adapter instance rather than
     * a notify call.
     */
    private ApproverAdapter approverAdapter = new ApproverAdapter();
    private AuditorAdapter auditorAdapter = new AuditorAdapter();
    /**
     * Approval flows from the last loadApproveFlow response. The position returned by the flow
     * chooser indexes this array, and only the chosen entry keeps ischeck true.
     */
    private DataBean[] approveFlows;//审批流程
    /**
     * Copy of BaseApplication.roleUser taken when the user selector returns; its fields are copied
     * into a new bean rather than the object being stored in the role.
     */
    DataBean.RoleListBean.RoleUsersBean selectedUser;//选中的审批人
    private DataBean[] auditFlows;//审核流程
    private DataBean[] tempFlows;
    /**
     * Flow id of the first loaded flow or of the flow picked later. It is sent with the
     * application and is the argument that loads the matching audit flow.
     */
    private long flowId;

    /**
     * Shown while flows load, images compress and the application is sent; onKeyDown refuses to
     * leave while it is showing.
     */
    Dialog loadingDialog;
    InputMethodManager inputMethodManager;
    /**
     * Scratch flags reused per role inside checkInput's loops; each role resets its flag before
     * its users are scanned.
     */
    private boolean approverSelected = true;
    private boolean auditorSelected = true;
    private String signetName = "";
    /**
     * Filled by checkInput with a trailing comma after every id, for example "12,34,". submitApply
     * removes the last character of auditorIds only; approverIds is sent as built.
     */
    String approverIds = ""; // 所有选中的审批人id
    String auditorIds = ""; // 所有选中的审核人id
    /**
     * Index of the role row that opened the user selector, so the result can be written to that
     * role. Both start at -1 until a row is clicked.
     */
    private int approverPos = -1;
    private int auditorPos = -1;
    String tempText;

    /**
     * Images are demanded only once: the first save without images shows a toast and clears this
     * flag, so the next save goes ahead with no files.
     */
    private boolean picRequired = true;
    private boolean firstShow = true;

    // 使用时间输入框失去焦点时隐藏并清空
    View.OnFocusChangeListener timeFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Tests content's own focus rather than the hasFocus argument; this listener is
            // attached only to content, so both mean the same field.
            if (!content.hasFocus()) {
                bt.setVisibility(View.GONE);
                content.setText("");
            }
        }
    };

    // 使用次数输入框失去焦点时隐藏并清空
    View.OnFocusChangeListener countFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Leaving the typed-count field hides its bar and drops the unconfirmed text, so a
            // half-typed value is never kept.
            if (!content2.hasFocus()) {
                layoutCount.setVisibility(View.GONE);
                content2.setText("");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fill_in_seals_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the first field is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        application.addActivity(this);
        selectedPhotos = new ArrayList<String>();
        imageUrls = new ArrayList<>();
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();

        imageBeans = new ArrayList<>();
        // Resets the album adapter's static selection so choices from an earlier screen do not
        // carry over.
        AlbumPicAdapter.selectedPaths = new ArrayList<String>();
        imageAdapter = new SignPicAdapter(FillInSealsAct.this, imageBeans);
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);


        // Extras are optional; without them every prefilled value keeps its default and the fields
        // start empty.
        if (getIntent().getExtras() != null) {
            signetName = getIntent().getExtras().getString("signetName");
            signetId = getIntent().getExtras().getInt("");
            applyReason = getIntent().getExtras().getString("applyReason");//用章事由
            contractCount = getIntent().getExtras().getInt("contractCount");//合同盖章份数
            useCount = getIntent().getExtras().getInt("useCount"); // 使用次数
            useCountStr = getIntent().getExtras().getString("useCount_str");//使用次数
            surplusMinutes = getIntent().getExtras().getInt("surplusTimes"); // 盖章时间
            remark = getIntent().getExtras().getString("remark"); // 备注
        }
        if (applyReason != null) {
            edAgreementName.setText(applyReason);
        }
        if (contractCount != 0) {
            edAgreementCount.setText(contractCount + "");
        }
        // Zero is treated as "no numeric count", so the text form from the intent is shown
        // instead; a missing string leaves the field empty.
        if (useCount == 0) {
            edUsedCount.setText(useCountStr);
        } else {
            edUsedCount.setText(useCount + "");
        }
        // Displays the time in the unit the form asks for: an extra of 300 shows "5".
        if (surplusMinutes != 0) {
            tvUsedTime.setText(surplusMinutes / 60 + "");
        }
        if (!TextUtils.isEmpty(remark)) {
            edRemark.setText(remark);
        } else {
            // With no remark from the intent, the hint is cleared so the field shows blank.
            edRemark.setHint("");
        }
        tvHeadmiddle.setText(signetName + "");
        icHeadleft.setImageResource(R.mipmap.ic_back);

        // From here on the window pans when the keyboard opens, keeping the focused input visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 图片
        noScrollGridView.setLayoutManager(new MyGridLayoutManger(this, 4));
        noScrollGridView.setAdapter(imageAdapter);
        // 审批人
        approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
        approverList.setAdapter(approverAdapter);
        //审核人
        shenhe_list.setLayoutManager(new MyGridLayoutManger(this, 4));
        shenhe_list.setAdapter(auditorAdapter);
        content.setOnFocusChangeListener(timeFocusListener);
        content2.setOnFocusChangeListener(countFocusListener);
        loadApproveMode();
        watchRemarkLength();//监听备注栏字数
        watchAgreementNameLength();
        watchTimeInput();
        watchCountInput();
        // Handler messages are processed on the main thread, which is why compression completion
        // goes through it to close the dialog.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case refreshWhat:
                        imageAdapter.notifyDataSetChanged();
                        break;
                    case 10003:
                        Log.d("+++", imageBeans.size() + "");
                        loadingDialog.dismiss();
                        break;
                }
                return true;
            }
        });
        // Tapping a thumbnail opens the full-screen pager at that position.
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<ImageBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                openImagePreview(pos);
            }
        });

        //图片加载优化
        noScrollGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(FillInSealsAct.this).resumeRequests();
                } else {
                    Glide.with(FillInSealsAct.this).pauseRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    protected void openImagePreview(int pos) {
        // Only beans with a local path are passed to the pager; pos is handed over unchanged as
        // the start index.
        imageUrls.clear();
        for (ImageBean imageBean : imageBeans) {
            if (!TextUtils.isEmpty(imageBean.getPath())) {
                imageUrls.add(imageBean.getPath());
            }
        }
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", pos);
        startActivity(intent);
    }

    /**
     * 检查字段完整性
     */
    public boolean checkInput() {
        approverIds = "";
        auditorIds = "";

        if (edAgreementName.getText().toString().trim().length() == 0) {
            showToast("请输入合同名称");
            return false;
        } else if (edUsedCount.getText().toString().trim().length() == 0) {
            showToast("请输入使用次数");
            return false;
        } else if (edAgreementCount.getText().toString().trim().length() == 0) {
            showToast("请输入合同份数");
            return false;
        } else if (tvUsedTime.getText().toString().trim().length() == 0) {
            showToast("请输入使用时间");
            return false;
        }
        if (!(edUsedCount.getText().toString().trim().equals(""))) {
            int i_useCount = Integer.parseInt(edUsedCount.getText().toString().trim().replace("", ""));
            if (i_useCount <= 0) {
                showToast("使用次数必须大于0次");
                return false;
            }
        }
        int i_contractCount = Integer.parseInt(edAgreementCount.getText().toString().trim().replace("", ""));
        if (i_contractCount <= 0) {
            showToast("合同份数必须大于0份");
            return false;
        }
        int i_surplusMinutes = Integer.parseInt(tvUsedTime.getText().toString().trim().replace("", ""));
        if (i_surplusMinutes <= 0) {
            showToast("盖章时间必须大于0分钟");
            return false;
        }
        //判断审批人是否为空
        if (!approverMode.equals("2")) {
            for (int i = 0; i < approverRoles.size(); i++) {
                approverSelected = false;
                if (approverRoles.get(i).getRoleUsers() != null) {
                    for (DataBean.RoleListBean.RoleUsersBean userBean : approverRoles.get(i).getRoleUsers()) {
                        if (userBean.getIsChecked() != null && userBean.getIsChecked().equals("1")) {
                            approverIds = approverIds + userBean.getUserId() + ",";
                            approverSelected = true;
                        }
                    }
                }
                if (!approverSelected) {
                    showToast("请选择审批人");
                    return false;
                }
            }
        } else {
            // Mode "2" only looks at the first role: one checked user there is enough, whatever
            // the later roles hold.
            approverSelected = false;
            if (!approverRoles.isEmpty() && approverRoles.get(0).getRoleUsers() != null) {
                for (DataBean.RoleListBean.RoleUsersBean userBean : approverRoles.get(0).getRoleUsers()) {
                    if (userBean.getIsChecked() != null && userBean.getIsChecked().equals("1")) {
                        approverIds = approverIds + userBean.getUserId() + ",";
                        approverSelected = true;
                    }
                }
            }
            if (!approverSelected) {
                showToast("请选择审批人");
                return false;
            }
        }
        // Auditors are checked only when the audit flow has roles; each role then needs a checked
        // user, same as approvers.
        if (CollectionUtil.isNotEmpty(auditorRoles)) {
            for (int i = 0; i < auditorRoles.size(); i++) {
                auditorSelected = false;
                if (auditorRoles.get(i).getRoleUsers() != null) {
                    for (DataBean.RoleListBean.RoleUsersBean userBean : auditorRoles.get(i).getRoleUsers()) {
                        if (userBean.getIsChecked() != null && userBean.getIsChecked().equals("1")) {
                            auditorIds = auditorIds + userBean.getUserId() + ",";
                            auditorSelected = true;
                        }
                    }
                }
                if (!auditorSelected) {
                    showToast("请选择审核人");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Opens the minute options as a full-width bottom popup over the scroll view and dims the
     * window to 0.8. The dismiss listener restores full opacity however the popup closes. Touching
     * the popup root dismisses it; returning false leaves the event for normal handling.
     */
    public void showTimePopup() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.seal_choose_time_dialog, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        popupWindow.setWidth(width);

        // 关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // 背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.scr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Closes the popup if one is tracked, otherwise opens the time popup; used by the option
     * clicks so a choice also closes the sheet.
     */
    private void toggleTimePopup() {
        if (null != popupWindow) {
            dismissPopup();
        } else {
            showTimePopup();
        }
    }

    /**
     * Same sheet as showTimePopup but with the count options. No dismiss listener is set, so the
     * window opacity is restored only through dismissPopup.
     */
    public void showCountPopup() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.seal_choose_count_dialog, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        popupWindow.setWidth(width);

        // 背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.scr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 文件份数选择框
     */
    public void showCountDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.seal_choose_count_dialog, null);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvIndex0 = (TextView) contentView.findViewById(R.id.tv_0);
        TextView tvIndex1 = (TextView) contentView.findViewById(R.id.tv_1);
        TextView tvIndex2 = (TextView) contentView.findViewById(R.id.tv_2);
        TextView tvIndex3 = (TextView) contentView.findViewById(R.id.tv_3);
        LinearLayout unlimitedCountLayout = (LinearLayout) contentView.findViewById(R.id.unlimited_count_layout);
        tvTitle.setText("选择文件份数");
        tvIndex0.setText("");
        tvIndex1.setText("");
        tvIndex2.setText("");
        tvIndex3.setText("");
        unlimitedCountLayout.setVisibility(View.GONE);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        popupWindow.setWidth(width);

        // 背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.scr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Closes the tracked popup if any, otherwise opens the count popup.
     */
    private void toggleCountPopup() {
        if (null != popupWindow) {
            dismissPopup();
        } else {
            showCountPopup();
        }
    }

    /**
     * Acts only on a popup that is actually showing. Clearing the field afterwards is what lets
     * the next toggle open a new popup instead of closing a stale one.
     */
    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * 确认自定义使用时间
     */
    public void confirmUsedTime() {
        String text = content.getText().toString();
        int minutes;
        try {
            minutes = Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            minutes = 0;
        }
        if (minutes == 0) {
            showToast("使用时间必须大于0分钟");
            content.setText("");
        } else if (minutes > 4320) {
            showToast("盖章时间不能超过4320分钟");
            content.setText("");
        } else {
            tvUsedTime.setText(minutes + "");
            bt.setVisibility(View.GONE);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(content.getWindowToken(), 0);
        }
    }

    /**
     * 确认自定义使用次数
     */
    public void confirmUseCount() {
        String text = content2.getText().toString();
        int count;
        try {
            count = Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            count = 0;
        }
        if (count == 0) {
            showToast("使用次数必须大于0次");
            content2.setText("");
        } else if (count > 1000) {
            showToast("使用次数不能超过1000次，建议使用“次数不限”的选项");
            content2.setText("");
        } else {
            edUsedCount.setText(count + "");
            layoutCount.setVisibility(View.GONE);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(content2.getWindowToken(), 0);
        }
    }

    /**
     * 确认自定义合同份数
     */
    public void confirmContractCount() {
        String text = editApproveHtfs.getText().toString();
        int count;
        try {
            count = Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            count = 0;
        }
        if (count == 0) {
            showToast("合同份数必须大于0份");
            editApproveHtfs.setText("");
        } else if (count > 1000) {
            showToast("合同份数不能超过1000份");
            editApproveHtfs.setText("");
        } else {
            edAgreementCount.setText(count + "");
            lyHtfs.setVisibility(View.GONE);
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editApproveHtfs.getWindowToken(), 0);
        }
    }

    @OnClick({2131297245, 2131297092, 2131297093, 2131298496, 2131296424, 2131296425, 2131296423, 2131298495,
            2131297597, 2131296331, 2131298312})
    public void on_click(View v) {
        switch (v.getId()) {
            // Preset count options close the sheet and reset the field that editingContractCount
            // points to, then drop any typed count and hide its bar; the four presets do the same
            // thing.
            case R.id.one_counts_layout:
                toggleCountPopup();
                if (editingContractCount) {
                    edAgreementCount.setText("");
                } else {
                    edUsedCount.setText("");
                }
                content2.setText("");
                layoutCount.setVisibility(View.GONE);
                break;
            case R.id.two_counts_layout:
                toggleCountPopup();
                if (editingContractCount) {
                    edAgreementCount.setText("");
                } else {
                    edUsedCount.setText("");
                }
                content2.setText("");
                layoutCount.setVisibility(View.GONE);
                break;
            case R.id.three_counts_layout:
                toggleCountPopup();
                if (editingContractCount) {
                    edAgreementCount.setText("");
                } else {
                    edUsedCount.setText("");
                }
                content2.setText("");
                layoutCount.setVisibility(View.GONE);
                break;
            case R.id.four_counts_layout:
                toggleCountPopup();
                if (editingContractCount) {
                    edAgreementCount.setText("");
                } else {
                    edUsedCount.setText("");
                }
                content2.setText("");
                layoutCount.setVisibility(View.GONE);
                break;
            // Unlimited applies to the use count only, so it clears that field regardless of
            // editingContractCount.
            case R.id.unlimited_count_layout:
                toggleCountPopup();
                edUsedCount.setText("");
                content2.setText("");
                layoutCount.setVisibility(View.GONE);
                break;
            // Cancel buttons close the sheet and discard typed input without touching the form
            // fields.
            case R.id.count_cancel:
                dismissPopup();
                content2.setText("");
                layoutCount.setVisibility(View.GONE);
                break;
            case R.id.time_cancel:
                dismissPopup();
                content.setText("");
                bt.setVisibility(View.GONE);
                break;
            // Preset minute options close the time sheet, reset tvUsedTime and drop any typed
            // minutes.
            case R.id.one_minute_layout:
                toggleTimePopup();
                tvUsedTime.setText("");
                content.setText("");
                bt.setVisibility(View.GONE);
                break;
            case R.id.two_minutes_layout:
                toggleTimePopup();
                tvUsedTime.setText("");
                content.setText("");
                bt.setVisibility(View.GONE);
                break;
            case R.id.five_minutes_layout:
                toggleTimePopup();
                tvUsedTime.setText("");
                content.setText("");
                bt.setVisibility(View.GONE);
                break;
            // The flag is set before the dialog opens so later option and custom clicks route to
            // the contract count field.
            case R.id.agreement_count_layout:
                editingContractCount = true; // 盖章份数
                showCountDialog();
                InputMethodManager inputMethodManager0 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager0.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.used_count_layout:
                editingContractCount = false; // 使用次数
                showCountPopup();
                InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            // Opening a sheet also hides the keyboard so it does not cover the popup.
            case R.id.used_time_layout:
                showTimePopup();
                InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            // Custom choice closes the sheet and opens the typed input matching the field being
            // edited.
            case R.id.custom_count_layout:
                toggleCountPopup();
                if (editingContractCount) {
                    setHtfsInputVisible(true);
                } else {
                    setCountInputVisible(true);
                }
                break;
            case R.id.custom_layout:
                toggleTimePopup();
                setTimeInputVisible(true);
                break;
            case R.id.picture_layout:
                showPicturePicker();
                break;
            // Save path: validation first, then the one-time image requirement, then uploading.
            // buildUploadUrls joins the paths already uploaded, uploadNextImage restarts the first
            // pending upload and recomputes allUploaded, and only when every image has a server
            // path is the application sent; otherwise the dialog closes and the user saves again
            // later.
            case R.id.tv_save:
                if (checkInput()) {
                    if (imageBeans.size() <= 0 && picRequired) {
                        picRequired = false;
                        showToast("请上传所需盖章文件");
                        return;
                    }
                    if (ThrottleTimer.isThreeSecondsElapsed()) {
                        loadingDialog.show();
                        buildUploadUrls();
                        uploadNextImage();
                        if (allUploaded) {
                            submitApply();
                        } else {
                            loadingDialog.dismiss();
                        }
                    }
                }
                break;
            // Leaving with images attached asks for confirmation; either way the apply screen's
            // fragment flags are cleared before finishing.
            case R.id.layout_return:
                if (imageBeans.size() > 0) {
                    ThemeDialogUtils.showDialog(this, "", "当前正在上传盖章图片，确定退出？", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void positiveButton() {
                            SealApplyActiv.clearFragmentFlags();
                            finish();
                        }

                        @Override
                        public void negativeButton() {
                        }
                    });
                } else {
                    SealApplyActiv.clearFragmentFlags();
                    finish();
                }
                break;
            case R.id.btn_send:
                confirmUsedTime();
                break;
            case R.id.btn_send2:
                confirmUseCount();
                break;
            case R.id.btn_send_htfs:
                confirmContractCount();
                break;
            // Sends all approval flows as JSON to the flow chooser; its pick comes back through
            // the resultCode 5 branch of onActivityResult.
            case R.id.iv_taskchange:
                Intent dialog = new Intent(FillInSealsAct.this, FlowDialogAct2.class);
                dialog.putExtra("databean", gson.toJson(approveFlows, DataBean[].class));
                startActivityForResult(dialog, 5);
                break;
        }

    }

    //增加自定义分钟监听
    private void watchTimeInput() {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnSend.setBackgroundResource(R.drawable.button_pressed_shape);
                    btnSend.setClickable(true);

                } else {
                    btnSend.setBackgroundResource(R.drawable.button_nofocus_shape);
                    btnSend.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //增加自定义次数监听
    private void watchCountInput() {
        content2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btnSend2.setBackgroundResource(R.drawable.button_pressed_shape);
                    btnSend2.setClickable(true);
                } else {
                    btnSend2.setBackgroundResource(R.drawable.button_nofocus_shape);
                    btnSend2.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //增加备注字数监听
    private void watchRemarkLength() {
        edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (s.length() > 199) {
                        if (!isFinishing()) {
                            final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                            dialog.setCancelVisible(false);
                            dialog.setTitle("");
                            dialog.setMessage("字数不能超过200字");
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            }
        });
    }

    //增加申请事由字数监听
    private void watchAgreementNameLength() {
        edAgreementName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (s.length() > 49) {
                        final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("字数不能超过50字");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    // 文件地址和文件描述
    private StringBuffer urlBuffer = null;//文件
    private StringBuffer filePathBuffer = null;
    /**
     * True when every image has a server path; uploadNextImage recomputes it and the save click
     * reads it.
     */
    private boolean allUploaded = true;

    /**
     * Joins the uploaded beans: urls with "," and file descriptors with "#", then drops the last
     * separator, so urls a and b give "a,b" and descriptors x and y give "x#y". A bean without a
     * url marks the set incomplete and restarts the pending upload. With no images neither string
     * is touched, so they keep any earlier value.
     */
    private void buildUploadUrls() {
        urlBuffer = new StringBuffer();
        filePathBuffer = new StringBuffer();

        if (imageBeans != null && imageBeans.size() > 0) {
            for (int i = 0; i < imageBeans.size(); i++) {
                if (!TextUtils.isEmpty(imageBeans.get(i).url)) {
                    urlBuffer.append(imageBeans.get(i).url + ",");
                    filePathBuffer.append(imageBeans.get(i).getFilePar() + "#");
                    if (i == imageBeans.size()) {
                        allUploaded = true;
                    }
                } else {
                    allUploaded = false;
                    uploadNextImage();
                    ToastUtil.getInstance().showShort(this, "");
                }
            }
            fileUrls = null;
            if (!TextUtils.isEmpty(urlBuffer.toString())) {
                fileUrls = urlBuffer.toString().substring(0, urlBuffer.toString().length() - 1);
            } else fileUrls = null;

            filePars = null;
            if (!TextUtils.isEmpty(filePathBuffer.toString())) {
                filePars = filePathBuffer.toString().substring(0, filePathBuffer.toString().length() - 1);
            } else filePars = null;
        }
    }

    /**
     * 提交数据给服务器
     */
    public void submitApply() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.apply");
        // Removes the trailing comma checkInput left: "7,8," becomes "7,8". Safe to repeat because
        // checkInput rebuilds the string on every save.
        if (CollectionUtil.isNotEmpty(auditorRoles)) {
            StringBuffer temp = new StringBuffer(auditorIds);
            temp.replace(auditorIds.length() - 1, auditorIds.length(), "");
            auditorIds = temp.toString();
        }
        // A blank remark is replaced by a single space on screen; the value sent is trimmed again
        // below.
        if (edRemark.getText().toString().trim().length() == 0) {
            edRemark.setText(" ");
        }
        // Converts the shown time back to the stored unit: "120" is sent as 7200.
        int surplusTimes = Integer.parseInt(tvUsedTime.getText().toString().trim()
                .replace("", "")) * 60;
        String useCount = edUsedCount.getText().toString().trim();
        String contractCount = edAgreementCount.getText().toString().trim();
        String str_useCount = "";
        String str_contractCount = "";
        // An empty use count is sent as "-1".
        if ("".equals(useCount)) {
            str_useCount = "-1";
        } else {
            str_useCount = useCount.replace("", "");
        }
        str_contractCount = contractCount.replace("", "");
        // File parameters are added only when at least one upload produced a path.
        if (!"".equals(fileUrls) && fileUrls != null) {
            if (!"".equals(fileUrls) && fileUrls != null) {
                commonParams.params.put("applyFiles", fileUrls);
                commonParams.params.put("", filePars);
            }
        }
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("signetId", signetId + "");
        commonParams.params.put("applyReason", edAgreementName.getText().toString().trim());
        commonParams.params.put("useCount", str_useCount.trim());
        commonParams.params.put("contractCount", str_contractCount);
        commonParams.params.put("surplusTimes", surplusTimes + "");
        commonParams.params.put("remark", edRemark.getText().toString().trim());
        commonParams.params.put("flowId", flowId + "");
        commonParams.params.put("userIds", approverIds);


        if (CollectionUtil.isNotEmpty(auditorRoles)) {
            commonParams.params.put("auditorUserIds", auditorIds);
        }

        // The parameter map is signed by ApiSignUtils before the request goes out; BaseTask routes
        // the reply to the listener below.
        new BaseTask<String>(this, HttpUtil.getmInstance(mcontext).submitSealApply(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                onSubmitSuccess(data);
            }

            // On success the loading dialog closes, the apply screen's fragment flag is set, the
            // apply activity is finished if it is still alive, this screen finishes, and the home
            // page is marked to refresh.
            public void onSubmitSuccess(String data) {
                loadingDialog.dismiss();
                showToast("");
                SealApplyActiv.setCurrentFragmentFlag();
                FillInSealsAct.this.setResult(0);
                if (SealApplyActivity.instance != null) {
                    SealApplyActivity.instance.finish();
                }
                finish();
                HomePageFrg.pendingRefresh = true;
            }

            // On failure the file strings are reset so the next save rebuilds them from the beans.
            @Override
            public void onFail() {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                    clearSubmitFields();
                }
            }
        });
    }

    /**
     * Reports page resume and pause to the analytics agent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(FillInSealsAct.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(FillInSealsAct.this);

    }

    /**
     * The saved pick style chooses the UI: 0 shows the popup menu that picks from the album, any
     * other value shows the scan action sheet.
     */
    private void showPicturePicker() {
        if (UserPrefs2.getInstance(this).getPhotoPickStyle() == 0) {
            //样式一
            photoPopup = new PhotoPickPopup(FillInSealsAct.this, pictureMenuListener);
            photoPopup.showAtLocation((View) findViewById(R.id.scr_layout),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            //样式二
            showPhotoDialog();
        }

    }

    /**
     * Bottom action sheet sized to the screen width and raised 20 pixels above the bottom edge.
     * Its two action buttons pass 5 and 4 to the scanner as selectContent; cancel just closes the
     * sheet.
     */
    private void showPhotoDialog() {

        pickerDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        pickerView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_opencv, null);
        photoBtn = (Button) pickerView.findViewById(R.id.choosePhoto);
        takePhotoBtn = (Button) pickerView.findViewById(R.id.takePhoto);
        cancelBtn = (Button) pickerView.findViewById(R.id.btn_cancel);
        pickerDialog.setContentView(pickerView);

        ViewGroup.LayoutParams layoutParams = pickerView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        pickerView.setLayoutParams(layoutParams);

        Window window = pickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.y = 20;
        window.setAttributes(wlp);
        pickerDialog.show();

        photoBtn.setOnClickListener(new ActionClickListener(5));
        takePhotoBtn.setOnClickListener(new ActionClickListener(4));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
            }
        });
    }

    /**
     * Closes the sheet and starts the scan with the stored action type, checking the camera
     * permission first on newer systems.
     */
    private class ActionClickListener implements View.OnClickListener {

        private int actionType;

        public ActionClickListener(int type) {
            this.actionType = type;
        }

        @Override
        public void onClick(View v) {
            pickerDialog.dismiss();

            // Takes the major part of the release string: "8.1.0" gives 8, which goes through the
            // permission check.
            if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) >= 6) {
                startScanWithPermission(actionType);
            } else {
                startScan(actionType);
            }
        }
    }
    /**
     * Opens the scanner; its image returns through request code 99 in onActivityResult.
     */
    protected void startScan(int buildMethod) {
        Intent intent = new Intent(FillInSealsAct.this, ScanActivity
                .class);
        intent.putExtra("selectContent", buildMethod);
        startActivityForResult(intent, 99);
    }

    /**
     * Without camera permission it only asks for it and returns; the scan does not start, so the
     * user taps the action again after granting.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void startScanWithPermission(int type) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
            shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
        } else {
            startScan(type);
        }
    }


    /**
     * Album pick: asks for camera and storage permissions together, and the granted value is true
     * only when all of them are granted.
     */
    private View.OnClickListener pictureMenuListener = new View.OnClickListener() {
        public void onClick(View v) {
            RxPermissions rxPermission = new RxPermissions(FillInSealsAct.this);
            photoPopup.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    rxPermission.request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Caps the total at 300 images, 9 per pick: with 295 attached only
                                // 5 more may be chosen, and at 300 the picker is not opened. The
                                // result returns with request code 233.
                                int chooseNumber = 9;
                                if (imageBeans.size() >= 291) {
                                    chooseNumber = 300 - imageBeans.size();
                                }
                                if (imageBeans.size() >= 300) {
                                    showToast("");
                                } else {
                                    PhotoPicker.builder()
                                            .setPhotoCount(chooseNumber)
                                            .b(true)
                                            .a(false)
                                            .c(false)
                                            .start(FillInSealsAct.this, 233);
                                }
                            } else {
                                // On denial the user can jump to the app's settings page to enable
                                // the permissions.
                                ThemeDialogUtils.showDialog(FillInSealsAct.this, "",
                                        "相机 或者 读写手机存储 权限被关闭，是否设置开启？",
                                        new ThemeDialogUtils.ButtonClickListener() {
                                            public void positiveButton() {
                                                PermissionSettingsUtil.openAppSettings(
                                                        FillInSealsAct.this, 1);
                                            }

                                            public void negativeButton() {
                                            }
                                        });
                            }
                        }
                    }
                    );
                    break;
            }

        }
    };

    /**
     * Dispatches returning screens: 233 is the album picker, 99 the scanner, request 2 with result
     * 2 the approver selector, request 7 with result 2 the auditor selector, and result 5 the flow
     * chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                // The picker returns its paths under SELECTED_PHOTOS; all of them are compressed
                // and uploaded together.
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Log.d("", selectedPhotos.get(0).toString());
                compressAndUpload(selectedPhotos);
                picLayout.setVisibility(View.VISIBLE);
            }
        }
        //扫描
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // The scan result is reduced to one file path from its content uri and fed through the
            // same compress-and-upload path as album picks.
            selectedPhotos.clear();
            Bundle bundle = data.getExtras();
            Uri uri = (Uri) bundle.getParcelable("scannedResult");
            Log.d("", ImageFileUtil.getPath(FillInSealsAct.this, uri));
            selectedPhotos.add(ImageFileUtil.getPath(FillInSealsAct.this, uri));

            compressAndUpload(selectedPhotos);
            picLayout.setVisibility(View.VISIBLE);
        }

        //审批人
        if (resultCode == 2 && requestCode == 2) {//拿到的是选组过后我需要的一个人
            selectedUser = BaseApplication.roleUser;
            if (selectedUser != null && approverRoles.size() > approverPos) {

                DataBean.RoleListBean.RoleUsersBean roleUsersBean =
                        new DataBean.RoleListBean.RoleUsersBean();

                roleUsersBean.setUserId(selectedUser.getUserId());
                roleUsersBean.setUserName(selectedUser.getUserName());
                roleUsersBean.setUserPic(selectedUser.getUserPic());
                roleUsersBean.setIsChecked(selectedUser.getIsChecked());

                ArrayList<DataBean.RoleListBean.RoleUsersBean> list =
                        new ArrayList<DataBean.RoleListBean.RoleUsersBean>();
                list.add(roleUsersBean);
                approverRoles.get(approverPos).setRoleUsers(list);
                approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
                approverList.setAdapter(new ApproverAdapter());
            }
        }
        // Same replacement for the auditor role stored in auditorPos.
        if (resultCode == 2 && requestCode == 7) {//拿到的是选组过后我需要的一个人
            selectedUser = BaseApplication.roleUser;
            if (selectedUser != null && auditorRoles.size() > auditorPos) {

                DataBean.RoleListBean.RoleUsersBean roleUsersBean =
                        new DataBean.RoleListBean.RoleUsersBean();

                roleUsersBean.setUserId(selectedUser.getUserId());
                roleUsersBean.setUserName(selectedUser.getUserName());
                roleUsersBean.setUserPic(selectedUser.getUserPic());
                roleUsersBean.setIsChecked(selectedUser.getIsChecked());

                ArrayList<DataBean.RoleListBean.RoleUsersBean> list_shenhe =
                        new ArrayList<DataBean.RoleListBean.RoleUsersBean>();

                list_shenhe.add(roleUsersBean);
                auditorRoles.get(auditorPos).setRoleUsers(list_shenhe);
                shenhe_list.setLayoutManager(new MyGridLayoutManger(this, 4));
                shenhe_list.setAdapter(new AuditorAdapter());
            }
        }
        // Flow change: the returned pos indexes approveFlows and is used only when in range and
        // the flow has roles. The name, flowId and role list switch to that flow, and ischeck
        // marks it alone so the chooser shows it next time. The role list is replaced only when
        // the new flow has roles. The audit flow is then reloaded for the new id.
        if (resultCode == 5 && data != null) {
            int pos = data.getExtras().getInt("pos");
            if (approveFlows.length > pos && approveFlows[pos].getRoleList() != null) {
                tvSave.setVisibility(View.VISIBLE);//换审批流程之后可以点击保存提交
                if (approveFlows[pos].getFlowName() != null) {
                    tvApprover.setText(approveFlows[pos].getFlowName());
                } else {
                    tvApprover.setText("");
                }
                flowId = approveFlows[pos].getFlowId();
                int count = approveFlows[pos].getRoleList().size();

                if (count != 0) {
                    approverRoles.clear();
                    for (int i = 0; i < count; i++) {
                        approverRoles.add(approveFlows[pos].getRoleList().get(i));
                    }
                }
                approverList.setLayoutManager(new MyGridLayoutManger(FillInSealsAct.this, 4));
                approverList.setAdapter(new ApproverAdapter());


                //只标记选中的流程
                for (int i = 0; i < approveFlows.length; i++) {
                    approveFlows[i].setIscheck(false);
                }
                approveFlows[pos].setIscheck(true);

                //设置完之后刷新审核流程
                loadAuditFlow(String.valueOf(flowId));
            }
        }
    }

    // 异步压缩并且上传
    private void compressAndUpload(final List<String> imgs) {
        loadingDialog.show();
        Flowable.just(imgs).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(List<String> imgs) throws Exception {
                return top.zibin.luban.Luban.with(FillInSealsAct.this)
                        .load(imgs)
                        .ignoreBy(100)
                        .setTargetDir(getCompressDir())
                        .get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {
            @Override
            public void onNext(List<File> val) {
                addCompressedFiles(val);
            }

            private void addCompressedFiles(List<File> val) {
                for (File f : val) {
                    ImageBean bean = new ImageBean();
                    bean.setPath(f.getPath());
                    bean.setUrlProgress(0);
                    File file = new File(bean.getPath());
                    int position = imageBeans.size();
                    imageBeans.add(imageBeans.size(), bean);
                    uploadImage(file, position);
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            // Completion redraws the grid and closes the loading dialog one second later through
            // uiHandler.
            @Override
            public void onComplete() {
                imageAdapter.notifyDataSetChanged();
                Message msg = new Message();
                msg.what = 10003;
                uiHandler.sendMessageDelayed(msg, 1000);
            }
        });
    }

    /**
     * Creates the shared compression folder if needed; the mkdirs result is not checked and the
     * path is returned either way.
     */
    private String getCompressDir() {
        // 压缩文件缓存路径
        String dir = ImageFileUtil.compressDir;
        File filePath = new File(dir);
        if (filePath.mkdirs()) {
        }
        return dir;
    }

    /**
     * 上传图片接口
     *
     * @param mFile
     */
    public void uploadImage(File mFile, int position) {
        MultipartBody requetBody;
        requetBody = buildMultipart(mFile);
        uploadPicture(requetBody, position);
    }

    /**
     * Builds a form body with one part named files, carrying the file's own name and contents.
     */
    public static MultipartBody buildMultipart(File mFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody body = RequestBody.create(
                MediaType.parse("multipart/form-data"), mFile);
        builder.addFormDataPart("files", mFile.getName(), body);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 上传文件
     *
     * @param multiPartBody
     * @param position
     */
    private void uploadPicture(MultipartBody multiPartBody, final int position) {
        new BaseTask<List<SignetPicBean>>(this, HttpUtil.signet_upload(this).uploadFiles(multiPartBody)).handleResponse(new BaseTask.ResponseListener<List<SignetPicBean>>() {
            @Override
            public void onSuccess(List<SignetPicBean> data) {
                applyUploadResult(data);
            }

            private void applyUploadResult(List<SignetPicBean> data) {
                imageBeans.get(position).url = data.get(0).getPath();
                imageBeans.get(position).setFilePar(data.get(0).getFilePar());
                imageBeans.get(position).setUrlProgress(100);
            }

            @Override
            public void onFail() {
                showUploadRetryDialog();
            }
        });
    }

    //显示重新上传对话框
    private void showUploadRetryDialog() {
        if (!isFinishing()) {
            ThemeDialogUtils.showDialog(FillInSealsAct.this, "",
                    "当前网络比较差,请切换到网络较好的地点重新上传", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void positiveButton() {
                            uploadNextImage();
                        }

                        @Override
                        public void negativeButton() {
                        }
                    }, true);
        }
    }

    /**
     * 循环上传多图
     */
    public void uploadNextImage() {
        allUploaded = true;
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).url == null) {
                allUploaded = false;
                if (imageBeans.get(i).getPath() != null) {
                    uploadImage(getImageFile(i), i);
                    return;
                }
            }
        }

    }

    /**
     * 获取相对应的文件
     *
     * @param pos
     * @return
     */
    public File getImageFile(int pos) {
        ImageBean imageBean = imageBeans.get(pos);
        File selectedFile = new File(imageBean.getPath());
        return selectedFile;
    }

    /**
     * 清除提交过的内容
     */
    private void clearSubmitFields() {
        fileUrls = "";
        filePars = "";
        tempText = "";
    }

    /**
     * Back is consumed in every case: blocked with a toast while the loading dialog is up,
     * confirmed when images are attached, otherwise the screen finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingDialog.isShowing()) {
                showToast("正在上传中...请稍等片刻");
            } else {
                if (imageBeans.size() > 0) {
                    ThemeDialogUtils.showDialog(this, "", "当前正在上传盖章图片，确定退出？", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void positiveButton() {
                            SealApplyActiv.clearFragmentFlags();
                            finish();
                        }

                        @Override
                        public void negativeButton() {
                        }
                    });
                } else {
                    SealApplyActiv.clearFragmentFlags();
                    finish();
                }
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 自定义使用时间输入
     */
    public void setTimeInputVisible(boolean visible) {
        if (visible) {
            bt.setVisibility(View.VISIBLE);

            content.setFocusable(true);
            content.setFocusableInTouchMode(true);
            content.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            String text = "请输入使用时间（单位：分钟）";
            SpannableString ss = new SpannableString(text);
            content.setHint(new SpannedString(ss));

            ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            content.setInputType(InputType.TYPE_CLASS_NUMBER);
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        } else {
            content.setFocusable(false);
            content.setFocusableInTouchMode(false);
            bt.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(content.getWindowToken(), 0);

        }

    }

    /**
     * 自定义使用次数输入
     */
    public void setCountInputVisible(boolean visible) {
        if (visible) {
            layoutCount.setVisibility(View.VISIBLE);

            content2.setFocusable(true);
            content2.setFocusableInTouchMode(true);
            content2.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            String text = "";
            SpannableString ss = new SpannableString(text);
            content2.setHint(new SpannedString(ss));

            ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            content2.setInputType(InputType.TYPE_CLASS_NUMBER);
            content2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        } else {
            content2.setFocusable(false);
            content2.setFocusableInTouchMode(false);
            layoutCount.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(content.getWindowToken(), 0);

        }

    }

    /**
     * 自定义合同份数输入
     */
    public void setHtfsInputVisible(boolean visible) {
        if (visible) {

            lyHtfs.setVisibility(View.VISIBLE);

            editApproveHtfs.setFocusable(true);
            editApproveHtfs.setFocusableInTouchMode(true);
            editApproveHtfs.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) FillInSealsAct.this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            String text = "";
            SpannableString ss = new SpannableString(text);
            editApproveHtfs.setHint(new SpannedString(ss));
            ss.setSpan(new AbsoluteSizeSpan(16, true), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            editApproveHtfs.setInputType(InputType.TYPE_CLASS_NUMBER);
            editApproveHtfs.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

            editApproveHtfs.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            editApproveHtfs.setFocusable(false);
            editApproveHtfs.setFocusableInTouchMode(false);
            lyHtfs.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(editApproveHtfs.getWindowToken(), 0);
        }
    }


    /**
     * On exit clears Glide's memory cache and ImageFileUtil, and recycles any bitmaps the beans
     * still hold so they free memory at once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        ImageFileUtil.clear();
        //回收内存
        for (ImageBean imageBean : imageBeans) {
            if (imageBean.getBitmap() != null && !imageBean.getBitmap().isRecycled()) {
                imageBean.getBitmap().recycle();
                imageBean.setBitmap(null);
            }
        }
    }

    /**
     * 展示错误提示信息
     *
     * @param text 提示内容
     */
    public void showErrorDialog(String text) {
        if (!isFinishing()) {
            final IosDialog dialog = new IosDialog(FillInSealsAct.this, getLayoutInflater());
            dialog.setCancelVisible(false);
            dialog.setTitle("");
            dialog.setMessage(text);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * 根据流程ID获取相对应的审核流程
     */
    public void loadAuditFlow(String str) {
        auditorRoles.clear();
        CommonParams commonParams = new CommonParams("", true);
        commonParams.params.put("method", "com.shuige.flow.getAuditorTask");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("", str);
        commonParams.params.put("flowType", "1");
        HttpUtil.getmInstance(mcontext).getAuditorTask(ApiSignUtils.signMapParams(commonParams.params)).enqueue(new Callback<GetTaskBean2>() {
            @Override
            public void onResponse(Call<GetTaskBean2> call, Response<GetTaskBean2> response) {
                // Each reply closes the loading dialog before its body is checked.
                loadingDialog.dismiss();
                if (response.body() == null) {
                    shenhe_list.setVisibility(View.GONE);
                    tv_shenhe.setText("暂无审核流程");
                } else {
                    if (response.body().getMsg() != null) {
                        showErrorDialog(response.body().getMsg());
                    }
                    if (response.body().getData() == null) {
                        shenhe_list.setVisibility(View.GONE);
                        tv_shenhe.setText("暂无审核流程");
                    } else {
                        if (response.body().getData().length > 0) {
                            auditFlows = response.body().getData();
                            if (auditFlows.length > 0) {
                                auditFlows[0].setIscheck(true);
                            }
                            // Finding a flow shows the confirm button; its name and roles fill the
                            // auditor row.
                            confirmButton.setVisibility(View.VISIBLE);

                            if (response.body().getData()[0].getFlowName() != null) {
                                tv_shenhe.setText(response.body().getData()[0].getFlowName());
                            } else {
                                tv_shenhe.setText("");
                            }

                            if (CollectionUtil.isNotEmpty(response.body().getData()[0].getRoleList())) {
                                int count = response.body().getData()[0].getRoleList().size();
                                if (count != 0) {
                                    for (int i = 0; i < count; i++) {
                                        auditorRoles.add(response.body().getData()[0].getRoleList().get(i));
                                    }
                                }
                                shenhe_list.setLayoutManager(new MyGridLayoutManger(FillInSealsAct.this, 4));
                                shenhe_list.setAdapter(new AuditorAdapter());
                                shenhe_list.setVisibility(View.VISIBLE);
                            } else {//当role为空的时候不显示审核流程布局
                                shenhe_list.setVisibility(View.GONE);
                                tv_shenhe.setText("暂无审核流程");
                            }
                        } else {
                            shenhe_list.setVisibility(View.GONE);
                            tv_shenhe.setText("暂无审核流程");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTaskBean2> call, Throwable t) {
                loadingDialog.dismiss();
                if (!isFinishing()) {
                    showToast(getString(R.string.toastmsg));
                    confirmButton.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 获取用章审批流程
     */
    public void loadApproveFlow() {
        tempFlows = null;
        CommonParams commonParams = new CommonParams("", true);
        requestSign = ApiSignUtils.signObjectTypeRequest("com.shuige.flow.getTask", signetId, "1",
                commonParams.getSecret(), commonParams.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        commonParams.setUserId(requestSign);
        HttpUtil.getmInstance(mcontext).getTask("com.shuige.flow.getTask", commonParams.getVersion(),
                commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), commonParams.getToken(),
                UserPrefs2.getInstance(this).getToken(), signetId, "1")
                .enqueue(new Callback<com.example.yumingoffice.baen.GetTaskBean2>() {
                    @Override
                    public void onResponse(Call<com.example.yumingoffice.baen.GetTaskBean2> call, Response<com.example.yumingoffice.baen.GetTaskBean2> response) {
                        loadingDialog.dismiss();
                        // No body, no data or an empty array all hide the approver row, the
                        // confirm button and the change icon.
                        if (response.body() == null) {
                            approverList.setVisibility(View.GONE);
                            confirmButton.setVisibility(View.GONE);
                            ivTaskchange.setVisibility(View.GONE);
                            tvApprover.setText("暂无审批流程");
                        } else {
                            if (response.body().getMsg() != null) {
                                showErrorDialog(response.body().getMsg());
                            }
                            if (response.body().getData() == null) {
                                approverList.setVisibility(View.GONE);
                                confirmButton.setVisibility(View.GONE);
                                ivTaskchange.setVisibility(View.GONE);
                                tvApprover.setText("暂无审批流程");
                            } else {

                                if (response.body().getData().length == 1) {//流程为1时，更换按钮不显示
                                    ivTaskchange.setVisibility(View.GONE);
                                } else if (response.body().getData().length > 1) {//流程大于1时，更换按钮显示
                                    ivTaskchange.setVisibility(View.VISIBLE);
                                }
                                if (response.body().getData().length > 0) {
                                    approveFlows = response.body().getData();
                                    if (approveFlows.length > 0) {
                                        approveFlows[0].setIscheck(true);
                                    }
                                    tempFlows = response.body().getData();
                                    confirmButton.setVisibility(View.VISIBLE);

                                    if (response.body().getData()[0].getFlowName() != null) {
                                        tvApprover.setText(response.body().getData()[0].getFlowName());
                                    } else {
                                        tvApprover.setText("");
                                    }
                                    flowId = response.body().getData()[0].getFlowId();
                                    int count = response.body().getData()[0].getRoleList().size();

                                    if (count != 0) {
                                        for (int i = 0; i < count; i++) {
                                            approverRoles.add(response.body().getData()[0].getRoleList().get(i));
                                        }
                                    }
                                    approverList.setLayoutManager(new MyGridLayoutManger(FillInSealsAct.this,4));
                                    approverList.setAdapter(new ApproverAdapter());

                                    //根据审批流程，再获得审核流程
                                    loadAuditFlow(String.valueOf(flowId));
                                } else {
                                    approverList.setVisibility(View.GONE);
                                    confirmButton.setVisibility(View.GONE);
                                    ivTaskchange.setVisibility(View.GONE);
                                    tvApprover.setText("暂无审批流程");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<com.example.yumingoffice.baen.GetTaskBean2> call, Throwable t) {
                        loadingDialog.dismiss();
                        if (!isFinishing()) {
                            showToast(getString(R.string.toastmsg));
                            confirmButton.setVisibility(View.GONE);
                        }
                    }
                });
    }



    /*************************************************
     * 审核流程的适配器（审核人）
     ****************************/
    class AuditorAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public AuditorHolder createHolder(ViewGroup parent, int viewType) {
            AuditorHolder holder = new AuditorHolder(LayoutInflater.from(FillInSealsAct.this).inflate(R.layout.item_approver, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((AuditorHolder) holder, position);
        }

        public void bindHolder(AuditorHolder holder, int position) {
            holder.postText.setText(auditorRoles.get(position).getRoleName());
            holder.position = position;

            holder.nameText.setTextColor(getResources().getColor(R.color.sealtextcolor));
            holder.postText.setBackgroundColor(getResources().getColor(R.color.blue));

            // Scans users with a non-null isChecked and stops at the first checked one with a
            // name. Users [unchecked, checked "B"] show "B"; any other flagged user blanks the
            // name until a match appears.
            if ((auditorRoles.get(position).getRoleUsers() != null)) {
                for (DataBean.RoleListBean.RoleUsersBean userBean : auditorRoles.get(position).getRoleUsers()) {
                    if (userBean.getIsChecked() != null) {
                        if (userBean.getUserName() != null && !"".equals(userBean.getUserName()) &&
                                "1".equals(userBean.getIsChecked())) {
                            holder.nameText.setText(userBean.getUserName());
                            break;
                        } else {
                            holder.nameText.setText("");
                        }
                    }
                }
            }
            // Same scan for the avatar: the first checked user with a picture is loaded as a
            // circle image, others fall back to the default head.
            if ((auditorRoles.get(position).getRoleUsers() != null)) {
                for (DataBean.RoleListBean.RoleUsersBean userBean : auditorRoles.get(position).getRoleUsers()) {
                    if (userBean.getIsChecked() != null) {
                        if (userBean.getUserName() != null) {
                            if (userBean.getUserPic() != null && !"".equals(userBean.getUserPic()) &&
                                    "1".equals(userBean.getIsChecked())) {
                                ImageLoaderUtil.displayCircleImage(holder.avatar, userBean.getUserPic(), mcontext, R.mipmap.ic_loginhead);
                                break;
                            } else {
                                holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                            }
                        } else {
                            holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                        }
                    }
                }
            }

            holder.arrow.setImageResource(R.mipmap.approve_approver_arrow);
            // The last role gets no arrow after it.
            if (position == auditorRoles.size() - 1) {
                holder.arrow.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return auditorRoles == null ? 0 :auditorRoles.size();
        }

        class AuditorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            int position;
            CircleImageView avatar;
            ImageView arrow;
            TextView nameText;
            TextView postText;

            public AuditorHolder(View itemView) {
                super(itemView);
                avatar = (CircleImageView) itemView.findViewById(R.id.img_person);
                arrow = (ImageView) itemView.findViewById(R.id.img_arrows);
                nameText = (TextView) itemView.findViewById(R.id.tv_person_name);
                postText = (TextView) itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                //添加审核人主键
                BaseApplication.lastClickTime = auditorRoles.get(position).getRoleId();
                auditorPos = position;
                Intent intent = new Intent(FillInSealsAct.this, SelectApproverAct.class);
                intent.putExtra("roleid", auditorRoles.get(position).getRoleId() + "");
                startActivityForResult(intent, 7);
            }


        }
    }
    /*********************************************
     * 审批流程的适配器（审批人）
     **********************/
    class ApproverAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ApproverHolder createHolder(ViewGroup parent, int viewType) {
            ApproverHolder holder = new ApproverHolder(LayoutInflater.from(FillInSealsAct.this).inflate(R.layout.item_approver, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ApproverHolder) holder, position);
        }

        public void bindHolder(ApproverHolder holder, int position) {
            holder.postText.setText(approverRoles.get(position).getRoleName());
            holder.position = position;

            holder.nameText.setTextColor(getResources().getColor(R.color.sealtextcolor));
            holder.postText.setBackgroundColor(getResources().getColor(R.color.blue));

            // Mode "2": rows after the first never show a user name.
            if (approverMode.equals("2")) {
                if (position == 0) {
                    if ((approverRoles.get(position).getRoleUsers() != null)) {
                        for (DataBean.RoleListBean.RoleUsersBean userBean : approverRoles.get(position).getRoleUsers()) {
                            if (userBean.getIsChecked() != null) {
                                if (userBean.getUserName() != null && !"".equals(userBean.getUserName()) &&
                                        "1".equals(userBean.getIsChecked())) {
                                    holder.nameText.setText(userBean.getUserName());
                                    break;
                                } else {
                                    holder.nameText.setText("");
                                }
                            }
                        }
                    }
                } else {
                    holder.nameText.setText("");
                }
            } else {
                if ((approverRoles.get(position).getRoleUsers() != null)) {
                    for (DataBean.RoleListBean.RoleUsersBean userBean : approverRoles.get(position).getRoleUsers()) {
                        if (userBean.getIsChecked() != null) {
                            if (userBean.getUserName() != null && !"".equals(userBean.getUserName()) &&
                                    "1".equals(userBean.getIsChecked())) {
                                holder.nameText.setText(userBean.getUserName());
                                break;
                            } else {
                                holder.nameText.setText("");
                            }
                        }
                    }
                }
            }
            // The avatar scan runs for every row in both modes.
            if ((approverRoles.get(position).getRoleUsers() != null)) {
                for (DataBean.RoleListBean.RoleUsersBean userBean : approverRoles.get(position).getRoleUsers()) {
                    if (userBean.getIsChecked() != null) {
                        if (userBean.getUserName() != null) {
                            if (userBean.getUserPic() != null && !"".equals(userBean.getUserPic()) &&
                                    "1".equals(userBean.getIsChecked())) {
                                ImageLoaderUtil.displayCircleImage(holder.avatar, userBean.getUserPic(), mcontext, R.mipmap.ic_loginhead);
                                break;
                            } else {
                                holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                            }
                        } else {
                            holder.avatar.setImageResource(R.mipmap.ic_loginhead);
                        }
                    }
                }
            }

            holder.arrow.setImageResource(R.mipmap.approve_approver_arrow);
            if (position == approverRoles.size() - 1) {
                holder.arrow.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return approverRoles == null ? 0 : approverRoles.size();
        }

        class ApproverHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            int position;
            CircleImageView avatar;
            ImageView arrow;
            TextView nameText;
            TextView postText;

            public ApproverHolder(View itemView) {
                super(itemView);
                avatar = (CircleImageView) itemView.findViewById(R.id.img_person);
                arrow = (ImageView) itemView.findViewById(R.id.img_arrows);
                nameText = (TextView) itemView.findViewById(R.id.tv_person_name);
                postText = (TextView) itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                //添加审批人主键
                if (approverMode.equals("2")) {
                    if (position == 0) {
                        BaseApplication.lastClickTime = approverRoles.get(position).getRoleId();
                        approverPos = position;
                        Intent intent = new Intent(FillInSealsAct.this, SelectApproverAct.class);
                        intent.putExtra("roleid", approverRoles.get(position).getRoleId() + "");
                        startActivityForResult(intent, 2);
                    }
                } else {
                    BaseApplication.lastClickTime = approverRoles.get(position).getRoleId();
                    approverPos = position;
                    Intent intent = new Intent(FillInSealsAct.this, SelectApproverAct.class);
                    intent.putExtra("roleid", approverRoles.get(position).getRoleId() + "");
                    startActivityForResult(intent, 2);
                }
            }


        }
    }

    /**
     * Signature produced in loadApproveFlow.
     */
    String requestSign;
    /**
     * Approver-choice mode from the server: "1" by default, "2" when the system parameter says so.
     * It changes how checkInput validates and how ApproverAdapter draws and reacts.
     */
    private String approverMode = "1";

    /**
     * First request of the startup chain: reads the approverChoose parameter for the company from
     * UserPrefs. Success switches to mode "2" only for the value "2", keeps "1" otherwise, and
     * then loads the approval flows. Failure just closes the loading dialog, so no flows are
     * loaded.
     */
    private void loadApproveMode() {
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        commonParams.params.put("method", "com.shuige.admin.SysParamValue");
        commonParams.params.put("", UserPrefs.getEntId());
        commonParams.params.put("key", "approverChoose");

        new BaseTask<FlowTypeData>(this, HttpUtil.getmInstance(this).getSysParamValue(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<FlowTypeData>() {
                    @Override
                    public void onSuccess(FlowTypeData data) {
                        applyApproveMode(data);
                    }

                    private void applyApproveMode(FlowTypeData data) {
                        if (data != null && "2".equals(data.getParamValue())) {
                            approverMode = "2";
                        }
                        loadApproveFlow();
                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                    }
                });
    }
}
