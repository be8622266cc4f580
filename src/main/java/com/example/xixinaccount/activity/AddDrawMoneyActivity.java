/*
 * Runs the screen for creating, or editing, a draw-money request. init fills the form either from
 * a saved local draft or from a request bean passed in the intent, and starts loading the approval
 * flows for flow type 7. Cost type, department, flow and each approver are picked in child
 * activities, and their results come back through onActivityResult into shared fields and the
 * approvers list that the adapter displays. One photo can be attached: it is compressed off the
 * main thread and uploaded, and the returned url is stored on its ImageBean. Save writes a local
 * draft through CacheDatabase. Submit sends either a new request or an update for applyId, then
 * finishes.
 */
package com.example.xixinaccount.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.ImagePagerSealBaoActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.ImageBean;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.JsonUtils;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.bean.AddDrawMoneyBean;
import com.example.xixinaccount.bean.ApproveBean;
import com.example.xixinaccount.bean.FinanceInfoProcessBaseBean;
import com.example.xixinaccount.bean.FlowRolesBean;
import com.example.xixinaccount.bean.event.UpdateDataEvent;
import com.example.xixinaccount.bean.myenum.FlowTypeEnum;
import com.example.xixinaccount.helper.CacheDatabase;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.SettingsUtil;
import com.gj.base.lib.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.AccountCacheBean;
import me.iwf.photopicker.PhotoPicker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class AddDrawMoneyActivity extends BaseActivity {
    /**
     * Holds the most recently initialized instance; it is assigned in init.
     */
    public static AddDrawMoneyActivity activeInstance = null;
    @BindView(R.id.ly_progress_head)
    LinearLayout ly_progress_head;//审核流程列表
    @BindView(R.id.approver_list)
    RecyclerView approverList;
    /**
     * Built in init over the shared approvers list, so loadFlowRoles only has to fill that list
     * and notify this adapter.
     */
    private ApproverAdapter approverAdapter = null;
    @BindView(R.id.tv_flow_name)
    TextView tv_flow_name;
    @BindView(R.id.iv_taskchange)
    ImageView iv_taskchange;
    /**
     * Every flow returned by loadFlowRoles; the chosen flow has ischeck true, and the whole list
     * is passed to FlowDialogActivity when the flow is changed.
     */
    private List<FlowRolesBean.ElementsBean> flowRoles = null;
    /**
     * The approver slots of the selected flow, shared with the adapter; onActivityResult fills in
     * each slot's chosen user.
     */
    private List<FlowRolesBean.ElementsBean.RoleOModelsBean> approvers = null;
    /**
     * Rebuilt from approvers in submitNew just before sending; submitEdit sends whatever it holds
     * at that moment.
     */
    private List<Integer> approverIds = null;
    /**
     * Index of the approver slot whose avatar was tapped last; it stays -1 until a tap, and the
     * 10004 result is written into this slot.
     */
    private int approverPosition = -1;
    /**
     * Last user returned by the approver picker for request 10004.
     */
    private ApproveBean.ElementsBean selectedApprover = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_draw_money;
    }

    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.layout_pic)
    RelativeLayout layout_pic;
    private PhotoPickPopup popupWindow;
    /**
     * Attached images, kept at one at most by the add_pic and camera checks; an entry's url stays
     * null until its upload succeeds.
     */
    ArrayList<ImageBean> selectedImages;
    /**
     * Paths returned by the photo picker under REQUEST_CAMERA_CODE_NEW.
     */
    ArrayList<String> selectedPhotoPaths;
    @BindView(R.id.layout_lingkuan)
    LinearLayout layout_lingkuan;
    @BindView(R.id.tv_process_type)
    TextView tv_process_type;
    /**
     * Request bean passed in the intent when an existing request is opened without the cache flag.
     */
    FinanceInfoProcessBaseBean processInfo;
    /**
     * Cost type code sent to the server; tv_money_type shows the matching name.
     */
    private String costType = null;
    /**
     * Department id sent with the request; tv_department_type shows its name.
     */
    private String deptId = null;
    /**
     * Id of the request being edited; submitEdit sends it to updateDrawMoney.
     */
    private String applyId;
    Bundle intentBundle;
    /**
     * True only when opened with a non-empty applyId and not from cache; it hides the flow header,
     * blocks type changes and routes submit to submitEdit.
     */
    private boolean isApplyExisting = false;
    /**
     * Set false by retryFailedUploads once it meets an image that still has no url.
     */
    private boolean allImagesUploaded = true;

    @Override
    public void init(Bundle savedInstanceState) {
        // The database is set up before any draft can be read or saved.
        CacheDatabase.init(this);
        intentBundle = getIntent().getExtras();
        activeInstance = this;
        tvHeadmiddle.setText("新建事项");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        text_right.setText("保存");
        selectedImages = new ArrayList<>();
        selectedPhotoPaths = new ArrayList<>();
        tv_process_type.setText("领款");

        approvers = new ArrayList<>();
        flowRoles = new ArrayList<>();
        approverIds = new ArrayList<>();
        // Approvers are laid out four to a row.
        approverList.setLayoutManager(new MyGridLayoutManger(this, 4));
        approverAdapter = new ApproverAdapter(mActivity, approvers);
        approverList.setAdapter(approverAdapter);
        // Flows load asynchronously, so the approver row fills in later, after the form fields are
        // already set below.
        loadFlowRoles();
        if (intentBundle != null) {
            // Any extras mean an existing request or a draft, so the save label is blanked.
            text_right.setText("");
            applyId = intentBundle.getString("applyId");
            // A draft is restored from the cached bean; otherwise a non-empty applyId marks an
            // edit of a request on the server.
            fromCache = intentBundle.getBoolean("FromCache", false);
            if (fromCache) {
                fillFromCache();
            } else {
                if (!TextUtils.isEmpty(applyId)) {
                    isApplyExisting = true;
                }
                processInfo = (FinanceInfoProcessBaseBean) intentBundle.getSerializable("FinanceInfoProcessBaseBean");
                if (processInfo != null) {
                    fillFromBean();
                }
            }
        } else {
            CacheDatabase.init(this);
        }
        edit_lingkuan_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the amount to at most two decimals and at most seven digits without a dot,
                // and mirrors the result into tv_money_all. Calling setText inside this method
                // runs the watcher again on the shortened text, which then passes the checks.
                if (s.length() > 0) {
                    if (s.toString().contains(".")) {
                        // Counts the digits after the dot: for "12.345" the length is 6 and the
                        // dot is at 2, so 6-1-2=3 > 2 and the text is cut to subSequence(0, 5),
                        // "12.34".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                            edit_lingkuan_money.setText(s);
                            edit_lingkuan_money.setSelection(edit_lingkuan_money.getText().length());
                        }
                    } else {
                        int count1 = s.toString().length();
                        // With no dot, "12345678" has 8 characters and is cut to "1234567".
                        if (count1 > 7) {
                            s = s.toString().subSequence(0, 7);
                            edit_lingkuan_money.setText(s);
                            edit_lingkuan_money.setSelection(edit_lingkuan_money.getText().length());
                        }
                    }
                    // A lone "." becomes "0." with the caret after the dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        edit_lingkuan_money.setText(s);
                        edit_lingkuan_money.setSelection(2);
                    }
                    // A leading zero not followed by a dot is cut back to "0", so "05" becomes
                    // "0"; otherwise the text is parsed and shown formatted, 3.5 as "3.50".
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                        edit_lingkuan_money.setText(s.subSequence(0, 1));
                        edit_lingkuan_money.setSelection(1);
                    } else {
                        tv_money_all.setText("" + moneyFormat.format(Double.parseDouble(edit_lingkuan_money.getText().toString())));
                    }
                } else {
                    // Clearing the field resets the shown total.
                    tv_money_all.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Upload callbacks post uploadDoneMessage here, so the progress dialog closes and the
        // preview of the first image is refreshed on the main thread.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case uploadDoneMessage:
                        dismissDialog();
                        // Only the first image is ever shown, which matches the one-image limit.
                        if (null != selectedImages.get(0).url) {
                            layout_pic.setVisibility(View.VISIBLE);
                            ImageLoadUtil.loadImage(mActivity, selectedImages.get(0).url, iv_pic);
                        } else {
                            layout_pic.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Restores a saved draft into the form. Each field is applied only when its stored text is
     * non-empty, and cacheId is remembered so that submitNew can delete the draft once submitted.
     */
    private void fillFromCache() {
        AccountCacheBean bean = (AccountCacheBean) intentBundle.getSerializable("CacheBean");
        if (bean != null) {
            cacheId = bean.getId();
            if (!TextUtils.isEmpty(bean.getTitle()))
                edit_process_getmoney.setText("" + bean.getTitle());
            if (!TextUtils.isEmpty(bean.getCostType()) && !TextUtils.isEmpty(bean.getCostName())) {
                tv_money_type.setText("" + bean.getCostName());
                costType = bean.getCostType();
            }
            if (!TextUtils.isEmpty(bean.getTotalMoney())) {
                double num = Double.parseDouble(bean.getTotalMoney());
                tv_money_all.setText(moneyFormat.format(num) + "");
                edit_lingkuan_money.setText(moneyFormat.format(num) + "");
            }
            if (!TextUtils.isEmpty(bean.getDeptId()) && !TextUtils.isEmpty(bean.getDeptName())) {
                tv_department_type.setText("" + bean.getDeptName());
                deptId = bean.getDeptId();
            }
            if (!TextUtils.isEmpty(bean.getReason())) {
                edit_lingkuan_reason.setText("" + bean.getReason());
            }
            // A cached file is an uploaded url, so the same string is stored as both the path and
            // the url, with progress 100, and a retry never re-uploads it.
            if (!TextUtils.isEmpty(bean.getFiles())) {
                // The cached value is a url that was already uploaded, so it is stored as the path
                // and the url with progress 100.
                ImageBean imageBean = new ImageBean();
                imageBean.setPath(bean.getFiles());
                imageBean.url = bean.getFiles();
                imageBean.setUrlProgress(100);
                selectedImages.add(imageBean);
                layout_pic.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(mActivity, bean.getFiles(), iv_pic);
            }

        }

    }

    /**
     * Copies the passed request into the form. A total that fails to parse is shown as "0.00",
     * while the amount field gets the raw text.
     */
    private void fillFromBean() {
        edit_process_getmoney.setText(processInfo.getTitle());
        try {
            tv_money_all.setText(moneyFormat.format(Double.parseDouble(processInfo.getTotalMoney())) + "");
        } catch (Exception e) {
            tv_money_all.setText("0.00");
        }
        tv_money_type.setText(processInfo.getCostName());
        costType = processInfo.getCostType();
        edit_lingkuan_money.setText(processInfo.getTotalMoney());
        tv_department_type.setText(processInfo.getDeptName());
        edit_lingkuan_reason.setText("" + processInfo.getReason());
        deptId = processInfo.getDeptId();
        // When editing, the flow header is hidden and the stored attachment url is restored as an
        // already-uploaded image, as fillFromCache does.
        if (isApplyExisting) {//修改已有申请
            ly_progress_head.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(processInfo.getFiles())) {
                ImageBean imageBean = new ImageBean();
                imageBean.setPath(processInfo.getFiles());
                imageBean.url = processInfo.getFiles();
                imageBean.setUrlProgress(100);
                selectedImages.add(imageBean);
                layout_pic.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(mActivity, processInfo.getFiles(), iv_pic);
            }
        }

    }

    /**
     * Opens the pager viewer on a one-url list; index is the starting page within that list.
     */
    protected void openImagePreview(int index, String string) {
        List<String> urls = new ArrayList<>();
        urls.add(string);
        Intent i = new Intent(mActivity, ImagePagerSealBaoActivity.class);
        i.putExtra("image_urls", (ArrayList<String>) urls);
        i.putExtra("image_index",
                index);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            tv_money_type.setText(data.getStringExtra("cost_name"));
            costType = data.getStringExtra("cost_type");
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            tv_department_type.setText(data.getStringExtra("dept_name"));
            deptId = data.getStringExtra("dept_type");
        } else if (requestCode == 10003 && resultCode == 5) {//选择流程
            if (data != null) {
                // The flow picker returns the index of the chosen entry in flowRoles; an index
                // past the end, or a flow without roles, is ignored.
                int pos = data.getExtras().getInt("pos");
                if (flowRoles.size() > pos) {
                    if (CollectionUtil.isNotEmpty(flowRoles.get(pos).getRoleOModels())) {
                        if (flowRoles.get(pos).getFlowName() != null) {
                            tv_flow_name.setText(flowRoles.get(pos).getFlowName());
                        } else {
                            tv_flow_name.setText("选择流程：");
                        }
                        int size = flowRoles.get(pos).getRoleOModels().size();
                        if (size != 0) {
                            // The shared approvers list is refilled in place with the new flow's
                            // slots, so their user picks start from the flow's own data.
                            approvers.clear();
                            for (int i = 0; i < size; i++) {
                                approvers.add(flowRoles.get(pos).getRoleOModels().get(i));
                            }
                        }
                        // A new adapter over the same approvers list is attached so the grid
                        // redraws with the new slots.
                        approverList.setLayoutManager(new MyGridLayoutManger(mActivity, 4));
                        ApproverAdapter approverAdapter = new ApproverAdapter(mActivity, approvers);
                        approverList.setAdapter(approverAdapter);
                        // Only the chosen flow keeps ischeck, so the flow dialog shows it as
                        // selected the next time it opens.
                        for (int i = 0; i < flowRoles.size(); i++) {
                            flowRoles.get(i).setIscheck(false);
                        }
                        flowRoles.get(pos).setIscheck(true);
                    }
                }
            }
        } else if (requestCode == 10004 && resultCode == RESULT_OK) {//审批人
            selectedApprover = (ApproveBean.ElementsBean) data.getSerializableExtra("elementsBean");
            if (null != selectedApprover) {
                // Copies the picked user's ids into the tapped slot; the name and picture are
                // copied only when present, so an existing value is not overwritten with null.
                approvers.get(approverPosition).setRoleUserId(selectedApprover.getRoleUserId());
                approvers.get(approverPosition).setUserId(selectedApprover.getUserId());
                if (selectedApprover.getUserName() != null) {
                    approvers.get(approverPosition).setUserName(selectedApprover.getUserName());
                }
                if (selectedApprover.getUserPicPath() != null) {
                    approvers.get(approverPosition).setUserPicPath(selectedApprover.getUserPicPath());
                }
                approverList.setLayoutManager(new MyGridLayoutManger(mActivity, 4));
                ApproverAdapter approverAdapter = new ApproverAdapter(mActivity, approvers);
                approverList.setAdapter(approverAdapter);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA_CODE_NEW &&
                data != null) {
            // Picked photo paths go straight into compression and upload.
            selectedPhotoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
            Log.d("------xxx111-----", selectedPhotoPaths.get(0).toString());
            compressAndUploadImages(selectedPhotoPaths);
        }
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.text_right, R.id.layout_return, R.id.layout_lingkuan_feiyong, R.id.layout_select_dept, R.id.tv_submit, R.id.layout_process_type, R.id.add_pic, R.id.iv_close, R.id.iv_pic, R.id.iv_taskchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right:
                // Saving as a draft requires a title; the draft is written locally and the screen
                // closes.
                ThemeDialogUtils.showDialog(mActivity, "提示", "是否保存当前事项", new ThemeDialogUtils.ButtonClickListener
                        () {
                    @Override
                    public void positiveButton() {
                        if (TextUtils.isEmpty(edit_process_getmoney.getText().toString())) {
                            ToastUtil.getInstance().showShort(mActivity, "请填写事件名称");
                        } else {
                            saveDraftCache();
                            finish();
                        }
                    }

                    @Override
                    public void negativeButton() {

                    }

                });
                break;
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_process_type:
                // The request type cannot be changed while editing an existing request.
                if (!isApplyExisting) {
                    Intent typeIntent = new Intent(mActivity, SelectAddTypeActivity.class);
                    startActivity(typeIntent);
                }
                break;
            case R.id.layout_lingkuan_feiyong:
                Intent feeIntent = new Intent(mActivity, SelectAccountTypeActivity.class);
                startActivityForResult(feeIntent, 10001);
                break;
            case R.id.layout_select_dept:
                Intent deptIntent = new Intent(mActivity, SelectDepartmentActivity.class);
                startActivityForResult(deptIntent, 10002);
                break;
            case R.id.add_pic:
                // Only one attachment is allowed, so the picker opens only when none is held.
                if (selectedImages.size() <= 0) {
                    showImagePopup();
                } else {
                    ToastUtils.showToast(mActivity, "限制上传1张");
                }
                break;
            case R.id.iv_close:
                // Removing the image only clears the list; an upload already under way can still
                // write its url by index when it returns.
                selectedImages.clear();
                layout_pic.setVisibility(View.GONE);
                break;
            case R.id.iv_pic:
                openImagePreview(0, selectedImages.get(0).url);
                break;
            case R.id.iv_taskchange:
                Intent itent_change = new Intent(mActivity, FlowDialogActivity.class);
                // The flow list is passed whole so the dialog can show every flow and its ischeck
                // state.
                itent_change.putExtra("databean", (Serializable) flowRoles);
                startActivityForResult(itent_change, 10003);
                break;
            case R.id.tv_submit:
                // Taps within a second of the last one are ignored. Title, cost type and
                // department are checked in order; edits skip the approver check, and new requests
                // also need every approver slot filled.
                if (ThrottleTimer.isOneSecondElapsed()) {
                    if (TextUtils.isEmpty(edit_process_getmoney.getText().toString())) {
                        ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                    } else if (TextUtils.isEmpty(tv_money_type.getText().toString())) {
                        ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                    } else if (TextUtils.isEmpty(tv_department_type.getText().toString())) {
                        ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                    } else if (isApplyExisting) {//修改已有申请
                        submitEdit();
                    } else if (allApproversSet()) {
                        submitNew();
                    } else {
                        ToastUtil.getInstance().showShort(mActivity, "请填写完整");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the photo popup at the bottom of the base layout's container view.
     */
    private void showImagePopup() {
        popupWindow = new PhotoPickPopup(mActivity, popupClickListener);
        popupWindow.showAtLocation((View) mActivity.findViewById(com.gj.base.lib.R.id.container),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the take-photo item is handled; the popup closes first whatever was tapped.
            final RxPermissions rxPermissions = new RxPermissions(mActivity);
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo://拍照
                    // RxPermissions emits one Boolean, true only if all three permissions are
                    // granted.
                    rxPermissions
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // The one-image limit is checked again here, because an
                                        // upload may have added an image after the popup opened.
                                        if (selectedImages.size() >= 1) {
                                            ToastUtils.showToast(mActivity, "限制上传1张");
                                        } else {
                                            PhotoPicker.builder()
                                                    .setPhotoCount(1)
                                                    .b(true)
                                                    .a(false)
                                                    .c(false)
                                                    .start(mActivity, REQUEST_CAMERA_CODE_NEW);
                                        }
                                    } else {
                                        // If any permission is denied, the user is offered the
                                        // app's settings page to turn it on.
                                        ThemeDialogUtils.showDialog(mActivity, "提示", "相机 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                            @Override
                                            public void positiveButton() {
                                                SettingsUtil.openAppSettings(mActivity, 1);
                                            }

                                            @Override
                                            public void negativeButton() {

                                            }

                                        });
                                    }
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Request code under which the photo picker returns its paths.
     */
    public static final int REQUEST_CAMERA_CODE_NEW = 233;

    /**
     * 压缩并上传
     */
    private void compressAndUploadImages(List<String> paths) {
        showDialogProgress("正在压缩图片...");
        Flowable.just(paths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(mActivity)
                                .load(list)  //图片路径列表
                                .ignoreBy(100)
                                .setTargetDir(getCompressDir()) //压缩后存放目录
                                .get();  //返回压缩后的图片文件
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> fileList) {
                        for (File file : fileList) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setPath(file.getPath());
                            imageBean.setUrlProgress(0);
                            File photoFile = new File(imageBean.getPath());
                            // The index is taken before the add, so the upload callback writes the
                            // url into this same entry.
                            int indexN = selectedImages.size();
                            selectedImages.add(selectedImages.size(), imageBean);
                            uploadFile(photoFile, indexN);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A compression error closes the progress dialog; the toast is skipped if
                        // the screen is finishing.
                        dismissDialog();
                        if (!isFinishing()) {
                            ToastUtil.getInstance().showShort(mActivity, "erro");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void uploadFile(File file, int index) {
        // Wraps the file in a form body and uploads it for the entry at index.
        MultipartBody requestBody = buildMultipartBody(file);
        uploadImage(requestBody, index);
    }

    public static MultipartBody buildMultipartBody(File file) {
        // One form-data part named "file", carrying the file's own name and contents.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * Message code handled by uiHandler after an upload succeeds.
     */
    private final int uploadDoneMessage = 10000;
    /**
     * Same value as the department request code used in onClick.
     */
    private final int deptRequestCode = 10002;
    private Handler uiHandler;

    /**
     * Uploads one body; on success the server's returned text becomes the url of the entry at
     * index, and the handler then refreshes the preview. On failure the progress dialog closes and
     * a retry dialog is offered.
     */
    private void uploadImage(MultipartBody body, final int index) {
        new BaseTask<>(mActivity, HttpUtil.upload_down(mActivity).upload(body)).handleResponse(
                new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        selectedImages.get(index).url = "" + data;
                        uiHandler.sendEmptyMessage(uploadDoneMessage);
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                        if (!isFinishing()) {
                            ToastUtil.getInstance().showShort(mActivity, "erro");
                            showUploadFailDialog();
                        }

                    }
                });
    }

    /**
     * Its positive button starts retryFailedUploads; the dialog is not shown if the activity is
     * finishing.
     */
    private void showUploadFailDialog() {
        if (!isFinishing()) {
            ThemeDialogUtils.showDialog(mActivity, "上传失败", "当前网络比较差,请切换到网络较好的地点重新上传", new ThemeDialogUtils.ButtonClickListener
                    () {
                @Override
                public void positiveButton() {
                    retryFailedUploads();
                }

                @Override
                public void negativeButton() {

                }

            }, true);
        }

    }

    /**
     * True when the form was restored from a local draft.
     */
    private boolean fromCache;
    /**
     * Id of that draft row, used to delete it after a successful submitNew.
     */
    private long cacheId;

    /**
     * Re-uploads only the first image that has no url but does have a path, then returns; every
     * further failure brings back the dialog, which drives the next try.
     */
    public void retryFailedUploads() {
        allImagesUploaded = true;
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).url == null) {
                allImagesUploaded = false;
                if (selectedImages.get(i).getPath() != null) {
                    uploadImage(buildMultipartBody(getImageFile(i)), i);
                    return;
                }
            }
        }
    }

    /**
     * Builds a File from the stored path of the entry at i, for a re-upload.
     */
    public File getImageFile(int i) {
        ImageBean img = selectedImages.get(i);

        return new File(img.getPath());
    }

    /**
     * Builds the compression folder path under external storage and creates it if missing; the
     * path ends with "/".
     */
    private String getCompressDir() {
        String dir = StoragePaths.externalStorageRoot + StoragePaths.dcimSealSignDir + "/";
        File compressDir = new File(dir);
        if (compressDir.mkdirs()) {
        }
        return dir;
    }

    /**
     * True only when every approver slot has a userId above zero; an empty list gives true.
     */
    private boolean allApproversSet() {
        boolean allSet = true;
        for (FlowRolesBean.ElementsBean.RoleOModelsBean approver : approvers) {
            if (approver.getUserId() <= 0) {
                allSet = false;
            }
        }
        return allSet;
    }

    /**
     * Always two fraction digits: 12 is shown as "12.00" and 3.5 as "3.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat(".00");

    @BindView(R.id.edit_process_getmoney)
    EditText edit_process_getmoney;//标题
    @BindView(R.id.tv_money_type)
    TextView tv_money_type;//费用科目
    @BindView(R.id.tv_money_all)
    TextView tv_money_all;//领款金额 （自动计算）
    @BindView(R.id.edit_lingkuan_money)
    EditText edit_lingkuan_money;//金额
    @BindView(R.id.tv_department_type)
    TextView tv_department_type;//请选择部门
    @BindView(R.id.edit_lingkuan_reason)
    EditText edit_lingkuan_reason;//申请原因


    /**
     * Writes the form as a new draw-money draft row. The id is left null, text values are turned
     * into strings, and fields the form does not have are set empty. The approver slots are stored
     * as JSON, and the attachment as the first image's url, or empty when there is none.
     */
    private void saveDraftCache() {
        AccountCacheBean cacheBean = new AccountCacheBean();
        cacheBean.setId(null);
        cacheBean.setFlowType(FlowTypeEnum.LK_FLOWTYPE.getType_code());
        cacheBean.setTitle("" + edit_process_getmoney.getText().toString());
        cacheBean.setCostType("" + costType);
        cacheBean.setCostName("" + tv_money_type.getText().toString());
        cacheBean.setTotalMoney("" + tv_money_all.getText().toString());
        cacheBean.setDeptId("" + deptId);
        cacheBean.setDeptName("" + tv_department_type.getText().toString());
        cacheBean.setReason("" + edit_lingkuan_reason.getText().toString());
        if (CollectionUtil.isEmpty(selectedImages)) {
            cacheBean.setFiles("");
        } else {
            cacheBean.setFiles(selectedImages.get(0).url);
        }
        cacheBean.setEinvoiceFile("");
        cacheBean.setEinvoiceInfoId("");
        cacheBean.setReceiverName("");
        cacheBean.setReceiverBankName("");
        cacheBean.setReceiverBankCardNumber("");
        String flowsString = JsonUtils.toJsonString(approvers);
        cacheBean.setRoleOModelsBean(flowsString);
        CacheDatabase.saveAccount(cacheBean);
    }

    /**
     * Sends a new request with approver ids taken in the order of the slots. The total comes from
     * the formatted tv_money_all rather than the input box, and the attachment is the first
     * image's url or null. On success, a draft this screen was opened from is deleted.
     */
    public void submitNew() {
        showDialogProgress("正在提交");
        AddDrawMoneyBean bean = new AddDrawMoneyBean("1.0.0");
        approverIds.clear();
        for (FlowRolesBean.ElementsBean.RoleOModelsBean approver : approvers) {
            approverIds.add(approver.getUserId());
        }
        bean.setApproverIds(approverIds);
        bean.setTitle(edit_process_getmoney.getText().toString());//标题
        bean.setTotalMoney(tv_money_all.getText().toString());//领款金额
        bean.setCostType(costType);//费用科目
        if (CollectionUtil.isEmpty(selectedImages)) {
            bean.setFiles(null);
        } else {
            bean.setFiles(selectedImages.get(0).url);
        }
        bean.setDeptId(deptId);
        bean.setDeptName(tv_department_type.getText().toString());//选择部门
        bean.setReason(edit_lingkuan_reason.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).addDrawMoney(bean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(
                new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "提交成功");
                        if (fromCache && cacheId >= 0) {
                            CacheDatabase.deleteAccount(cacheId);
                        }
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 提交编辑后的信息
     */
    public void submitEdit() {
        showDialogProgress("正在提交");
        AddDrawMoneyBean bean = new AddDrawMoneyBean("1.0.0");
        bean.setApproverIds(approverIds);
        bean.setTitle(edit_process_getmoney.getText().toString());//标题
        bean.setTotalMoney(tv_money_all.getText().toString());//领款金额
        bean.setCostType(costType);//费用科目
        if (CollectionUtil.isEmpty(selectedImages)) {
            bean.setFiles(null);
        } else {
            bean.setFiles(selectedImages.get(0).url);
        }
        bean.setDeptId(deptId);
        bean.setDeptName(tv_department_type.getText().toString());//选择部门
        bean.setReason(edit_lingkuan_reason.getText().toString());
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).updateDrawMoney(applyId, bean, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(
                new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "提交成功");
                        postUpdateEvent();
                        finish();
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Broadcasts on the default EventBus so that subscribers can refresh their lists and details
     * after an edit.
     */
    private void postUpdateEvent() {
        EventBus.getDefault().post(new UpdateDataEvent("return_list", "Detail", ""));
    }

    /**
     * 加载领款审批流程
     */
    public void loadFlowRoles() {
        // Both lists are cleared first, so a reload does not add to old entries.
        approvers.clear();
        flowRoles.clear();
        RequestBean request = new RequestBean("1.0.0", false);
        request.map.put("token", UserPrefs2.getInstance(mActivity).getToken());
        request.map.put("flowType", "7");
        new BaseTask<>(mActivity, HttpUtil.get_Account(mActivity).getFlowRoles(request.map, UserPrefs2.getInstance(mActivity).getToken())).handleResponse(
                new BaseTask.ResponseListener<FlowRolesBean>() {
                    @Override
                    public void onSuccess(FlowRolesBean data) {
                        if (CollectionUtil.isEmpty(data.getElements())) {
                            approverList.setVisibility(View.GONE);
                            iv_taskchange.setVisibility(View.GONE);
                            tv_flow_name.setText("暂无流程");
                        } else {
                            tv_flow_name.setText(data.getElements().get(0).getFlowName() + "：");
                            approverList.setVisibility(View.VISIBLE);
                            iv_taskchange.setVisibility(View.VISIBLE);
                            flowRoles.addAll(data.getElements());
                            flowRoles.get(0).setIscheck(true);
                            // The adapter shares this list and is notified here.
                            approvers.addAll(flowRoles.get(0).getRoleOModels());
                            approverAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail() {
                        tv_flow_name.setText("暂无流程");
                        approverList.setVisibility(View.GONE);
                        iv_taskchange.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Draws one avatar per approver slot, showing the role name, the user's picture or a default
     * head, and an arrow to the next slot. Tapping an avatar opens the approver picker for that
     * slot's role.
     */
    public class ApproverAdapter extends BaseRecyclerAdapter<FlowRolesBean.ElementsBean.RoleOModelsBean> {
        private List<FlowRolesBean.ElementsBean.RoleOModelsBean> roleModels = null;

        public ApproverAdapter(Context ctx, List<FlowRolesBean.ElementsBean.RoleOModelsBean> listModels) {
            super(ctx, R.layout.item_approver, listModels);
            // The list is kept so convert can tell which position is the last.
            roleModels = listModels;
        }

        @Override
        protected void convert(ViewHolder hv, FlowRolesBean.ElementsBean.RoleOModelsBean applyProcess, final int position) {
            hv.setText(R.id.tv_person_post, applyProcess.getRoleName());
            hv.setImageResource(R.id.img_arrows, R.mipmap.approve_approver_arrow);
            final CircleImageView currentUserCircleImageView = (CircleImageView) hv.getView(R.id.img_person);
            // The last slot gets no arrow after it.
            if (position == roleModels.size() - 1) {
                hv.setVisibility(R.id.img_arrows, View.INVISIBLE);
            }
            if (applyProcess.getUserPicPath() != null) {
                ImageLoaderUtil.displayCircleImage(currentUserCircleImageView, applyProcess.getUserPicPath(), mContext, R.mipmap.ic_loginhead);
            } else {
                currentUserCircleImageView.setImageResource(R.mipmap.ic_loginhead);
            }
            if (applyProcess.getUserName() != null) {
                hv.setText(R.id.tv_person_name, applyProcess.getUserName());
            }
            hv.setOnClickListener(R.id.img_person, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored before launching, so the 10004 result updates the
                    // tapped slot.
                    approverPosition = position;
                    Intent i = new Intent(mActivity, SelectApproverActivity.class);
                    i.putExtra("roleid", "" + approvers.get(position).getRoleId());
                    startActivityForResult(i, 10004);

                }
            });

        }

    }
}
