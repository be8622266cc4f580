/*
 * Lets a user act on an application in an approval flow: approve, reject, comment, transfer a
 * seal, or quick-audit approve or reject, as chosen by the commentType extra read in init. The
 * user can add a text note, up to 30 compressed photos, a short voice clip and a list of copied
 * users. Tapping tv_right validates the input and then either sends the action request directly or
 * first uploads the photos one per request through uploadPhotos, whose success callback chains the
 * next upload and finally runs the action for commentType. State is shared through fields:
 * uploadRound and lastPhotoIndex drive the upload sequence, uploadedFiles and ccUserIds carry
 * results into every request, and ImageSelection.selectedImages is a static list reset in init;
 * loadingDialog is shown before a request and dismissed in its callbacks, and each successful
 * action posts UpdateSealEvent and finishes the screen.
 */
package com.example.yumingoffice.activity.newsealprocess;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.util.DateUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.helper.AudioPlayer;
import com.example.xixinaccount.helper.AudioRecorder;
import com.example.xixinaccount.widgets.RecordingDialog;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.seals.GalleryActivity;
import com.example.yumingoffice.activity.seals.SealApplyActiv;
import com.example.yumingoffice.activity.seals.SelectApproverAct;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.FlowNextApproverData;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.sealsignbao.bean.ImageBean;
import com.example.yumingoffice.baen.TransfetData;
import com.example.yumingoffice.baen.UpdateSealEvent;
import com.example.yumingoffice.baen.UserPicBean;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.http.HttpsUtils;
import com.example.yumingoffice.http.ParamsInterceptor;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.ClientCertHandler;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.ImageSelection;
import com.example.yumingoffice.uitl.SslHelper;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.PhotoPickPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gj.base.lib.converter.ConverterFactories;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.EmojiUtil;
import com.gj.base.lib.util.PermissionSettings;
import com.gj.base.lib.util.ToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 *  签收办件
 */
public class ApplyCommentActivity extends BaseActivity {

    /**
     * Hosts TransferAdapter, the copied-user list, in a two-column grid set up in init.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;//语音时长
    @BindView(R.id.pic_layout)
    RelativeLayout picLayout;
    /**
     * Four-column photo grid backed by PhotoAdapter, whose last cell is the add slot.
     */
    @BindView(R.id.noScrollgridview)
    RecyclerView noScrollGridView;
    @BindView(R.id.img_voice)
    ImageView img_voice;
    @BindView(R.id.img_voice_play)
    ImageView img_voice_play;
    @BindView(R.id.edit_content)
    EditText edit_content;
    /**
     * Chain of next-level approver roles filled by loadNextApprovers and drawn by ApproverAdapter.
     */
    @BindView(R.id.approver_list)
    RecyclerView approverList;
    /**
     * Made visible only when loadNextApprovers finds a role with no user name, that is, one the
     * user must fill in.
     */
    @BindView(R.id.layout_next_approver)
    RelativeLayout layout_next_approver;   //选择下一级审批人的布局
    //录音显示的view
    View recordView;
    /**
     * The drawable level of this icon follows the recording amplitude and is reset to 0 when
     * recording ends.
     */
    ImageView recordIcon;
    TextView recordTime;
    /**
     * Popup shown while the voice button is held down; it is dismissed on release or when the
     * recorder finishes.
     */
    RecordingDialog recordingDialog;
    @BindView(R.id.ly_voice_play)
    LinearLayout ly_voice_play;
    /**
     * Created lazily on first playback and reused after that; it is stopped when a new recording
     * starts.
     */
    private AudioPlayer voicePlayer;//播放器
    private String voicePath;//音频文件的路径
    /**
     * Set to true whenever the record button is touched with permissions granted; playback needs
     * both this flag and a non-empty voicePath.
     */
    private boolean voiceReady;//音频准备好播的
    private AnimationDrawable voiceAnimation;
    /**
     * Base folder chosen by resolveStorageDir; the recorder writes under its audio subfolder, so
     * this must be set before initVoiceRecorder runs.
     */
    private String storageDir;
    /**
     * A new popup is built on every showPhotoPopup call, and popupClickListener dismisses it.
     */
    private PhotoPickPopup photoPopup;
    /**
     * It is -1 when the extra is missing, and listen then handles it like 3, the comment path.
     */
    private int commentType;//1同意 2拒绝 3评论 4盖章转交 5快速审核同意 6快速审核拒绝
    /**
     * Sent with the approve, reject and both quick-audit requests.
     */
    private String taskId;
    /**
     * Read only by transferSeal.
     */
    private String userId;//转交的人的id
    /**
     * applyId identifies the application in every request; when approvalCode equals "0", approve
     * also calls SealApplyActiv.setCurrentFragmentFlag.
     */
    String applyId, approvalCode = "";
    /**
     * Passed unchanged to SelectPersonActivity when the add-copy cell is tapped.
     */
    private String pendingExtra;

    /**
     * Raw paths returned by the photo picker; UploadTask compresses each one into
     * ImageSelection.selectedImages, and that list is what gets uploaded.
     */
    ArrayList<String> selectedPhotos;//选中的图片
    PhotoAdapter photoAdapter;  //显示图片的适配器
    TransferAdapter transferAdapter;
    ApproverAdapter approverAdapter;
    /**
     * Index of the first role without a user name; only that role is marked selectable, and later
     * unnamed roles are drawn as unselected. It keeps its previous value, 0 at start, when every
     * role has a name.
     */
    private int currentApproverIndex; // 下一级审批人的position
    private Dialog loadingDialog;
    /**
     * Rebuilt from selectedTransfers on every submit in listen.
     */
    private String ccUserIds = ""; // 抄送人的id 多个逗号分割
    /**
     * Comma-joined server paths of the uploaded photos, sent as files with every action; it stays
     * empty when no photo has been uploaded.
     */
    String uploadedFiles = "";
    /**
     * Cleared and refilled by loadNextApprovers; ApproverAdapter reads it directly.
     */
    private ArrayList<FlowNextApproverData.RoleUsersBean> approverUsers; //下一级审批人列表
    private int maxSelectCount = 5;//选择图片的数量
    /**
     * Set by getPhotoFiles to the index just sent, and reset to -1 with the rest of the upload
     * state.
     */
    private int currentPhotoIndex = -1;
    /**
     * One-based number of the next photo to upload; uploadNextPhoto sends photo uploadRound-1 and
     * then increments it, and a failed response decrements it again.
     */
    private int uploadRound = 1;
    /**
     * True while a photo upload is in flight; if it is still false after the success callback
     * calls uploadNextPhoto, no photo remains and the chosen action runs.
     */
    private boolean uploadPending = false; //是否中断上传分页
    /**
     * Becomes true on the first retry, so a second failure shows the bad-network dialog instead of
     * retrying again. Only resetUploadState clears it.
     */
    private boolean uploadStarted = false; //是否有正在上传的请求
    /**
     * Running text of the uploaded paths, each followed by a comma; the trailing comma is cut off
     * when it is copied into uploadedFiles.
     */
    private String uploadedPathsText = ""; //多图片
    private List<String> uploadedPaths ;//多图片上传使用
    /**
     * Index of the photo last handed to getPhotoFiles, or -1 before any; uploadNextPhoto proceeds
     * only when it equals round-2, which keeps uploads strictly one after another.
     */
    private int lastPhotoIndex = -1;
    /**
     * Static, so it is shared by every instance; init refreshes it from UserPrefs2, and the upload
     * interceptor sends it as the token form field.
     */
    private static String sessionToken;
    String commentText;
    String entId;
    /**
     * Copied from BaseApplication.roleUser when SelectApproverAct returns with result code 2.
     */
    GetTaskBean2.DataBean.RoleListBean.RoleUsersBean pickedApprover;
    /**
     * Backing list of TransferAdapter; index 0 holds the placeholder with an empty id added in
     * init, which is drawn as the add button.
     */
    private List<TransfetData> transferTargets = new ArrayList<>();
    /**
     * Empty until the first pick arrives; then it is pointed at transferTargets itself, so both
     * names refer to one list and deletions in TransferAdapter affect it too.
     */
    private List<TransfetData> selectedTransfers = new ArrayList<>();//已选的抄送人
    /**
     * Set only in loadNextApprovers, which init calls only for commentType 1.
     */
    private boolean hasNextApprover = false; //是否需要选择下一审批人
    /**
     * 0 means no approver has been picked yet; listen blocks approval in that case when
     * hasNextApprover is true, and approve sends the value as a string.
     */
    private Long nextApproverId = 0L;  //下一审批人的ID
    /**
     * Copied from BaseApplication.pageIndex on return from SelectApproverAct.
     */
    private int pickedApproverPosition = -1;//选择的审批人的索引
    /**
     * Set when a selectable role row is tapped; onActivityResult writes the picked user's name and
     * picture into this row.
     */
    private int selectedRolePosition = -1;  //选中的当前审批人的索引
    /**
     * Recomputed for each pick in onEventMainThread; true stops the same user from being added
     * twice.
     */
    private boolean alreadyTransferred = false;

    /**
     * Posts a comment for commentType 3 or any unknown type, with the current ccUserIds and
     * uploadedFiles. ApiSignUtils derives the sign from the same applyId, ccUserIds, uploadedFiles
     * and content values that go into paramMap.
     */
    public void sendComment(String content){
        loadingDialog.show();
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.flowTask.comment");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("applyId", applyId);
        params.paramMap.put("flowComment", content);//评论内容
        params.paramMap.put("ccUserIds", ccUserIds);//(抄送人ID)多个逗号分隔
        params.paramMap.put("files", uploadedFiles);//凭证逗号分隔
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signFlowCommentRequest(applyId, ccUserIds, uploadedFiles, content,
                params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion()
                , UserPrefs2.getInstance(this).getToken()
        );
        params.paramMap.put("sign", sign);

        // On success the update event is posted and the screen closes; on failure only the dialog
        // is dismissed and a toast is shown, so the user's input stays for another try.
        new BaseTask<>(this, HttpUtil.getmInstance(this).commentFlowTask(params.paramMap))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss();
                        postUpdateEvent();
                        finish();
                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        ToastHelper.show(ApplyCommentActivity.this, "");
                    }
                });
    }

    /**
     * Transfers the seal task to userId from the intent; unlike sendComment, it passes each value
     * to HttpUtil as a separate argument rather than as a map.
     */
    public void transferSeal(String content){
        loadingDialog.show();
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.flow.signetTransfer");
        String sign = ApiSignUtils.signTransferRequest(applyId, ccUserIds, uploadedFiles, content,
                params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion()
                , UserPrefs2.getInstance(this).getToken(), userId
        );

        new BaseTask<>(this, HttpUtil.getmInstance(this).transferSignet(params.getAppId(), params.getVersion(), params.getSecret()
                , params.getOpenId(),params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), applyId, sign, userId, uploadedFiles,
                content, ccUserIds))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss();
                        ToastHelper.show(ApplyCommentActivity.this, "盖章转交成功");
                        postUpdateEvent();
                        // SelectPersonActivity keeps a static instance reference; that screen is
                        // finished too, so both close after a successful transfer.
                        if (SelectPersonActivity.instance != null){
                            SelectPersonActivity.instance.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();
                        ToastHelper.show(ApplyCommentActivity.this, "");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }



    @Subscribe
    public void onEventMainThread(ApproverSelectedEvent event) {
        if (event != null) {
            alreadyTransferred = false;
            TransfetData newBean = new TransfetData();
            newBean.setUserId(event.getUserId());
            newBean.setUserName(event.getUserName());
            newBean.setUserMobile(event.getUserMobile());
            for (TransfetData data : selectedTransfers) {
                if (newBean.getUserId().equals(data.getUserId())) {
                    alreadyTransferred = true;
                    break;
                }
            }
            if (!alreadyTransferred) {
                transferTargets.add(newBean);
                // From here on, both fields refer to the same list object.
                selectedTransfers = transferTargets;
                transferAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * 签收办件 审批 同意
     */
    public void approve() {
        // Reads the note at call time, so text edited during the photo upload is included. It does
        // not show loadingDialog itself; listen shows it before calling here or before starting
        // the upload chain.
        commentText = (edit_content.getText().toString().trim());
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.flow.approve");
        // nextApproverId is sent as a string, which is "0" when no approver was picked.
        String sign = ApiSignUtils.signApproveNextRequest(applyId, ccUserIds, commentText,
                uploadedFiles, params.getAppId(), String.valueOf(nextApproverId), params.getSecret(), taskId,
                params.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(), params.getVersion());
        // Uses a Retrofit Callback directly instead of BaseTask, so success is decided here by the
        // body's code being "0".
        HttpUtil.getmInstance(this)
                .approveFlow(params.getAppId(), params.getVersion(), params.getSecret(), params.getOpenId(),
                params.getTimestamp(), UserPrefs2.getInstance(this).getToken(),
                applyId, commentText, uploadedFiles, ccUserIds, taskId,
                sign, String.valueOf(nextApproverId))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        loadingDialog.dismiss();
                        if (response.body() != null) {
                            // On a non-zero code the screen stays open; the server message, when
                            // present, is toasted for both outcomes.
                            if ("0".equals(response.body().getCode())) {
                                showToast("已同意该申请");
                                // An approvalCode of "0" also sets SealApplyActiv's fragment flag;
                                // pendingRefresh is set in both cases.
                                if ("0".equals(approvalCode)) {
                                    SealApplyActiv.setCurrentFragmentFlag();
                                    HomePageFrg.pendingRefresh = true;
                                }

                                HomePageFrg.pendingRefresh = true;
                                postUpdateEvent();
                                finish();
                            }
                            if (response.body().getMsg() != null)
                                showToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // isFinishing guards the dialog and the toast once the activity has begun
                        // to close.
                        if (!isFinishing()) {
                            loadingDialog.dismiss();
                            showToast(getString(R.string.toastmsg));
                        }
                    }
                });
    }
    /**
     *  拒绝申请
     */
    public void rejectApply(){
        // Sends the untread (reject) request, signed the same way as approve but without a next
        // approver; result code 5 is set for the caller before finishing.
        commentText = (edit_content.getText().toString().trim());
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.flow.untread");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("applyId", applyId);
        params.paramMap.put("comment", commentText);//评论内容
        params.paramMap.put("files", uploadedFiles);//凭证逗号分隔
        params.paramMap.put("ccUserIds", ccUserIds);//(抄送人ID)多个逗号分隔
        params.paramMap.put("taskId", taskId);
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());

        String sign = ApiSignUtils.signApproveRequest(applyId, ccUserIds, commentText, uploadedFiles,
                params.getAppId(), params.getSecret(), taskId, params.getTimestamp()
                , UserPrefs2.getInstance(this).getToken(), params.getVersion());
        params.paramMap.put("sign", sign);
        new BaseTask<>(this, HttpUtil.getmInstance(this).untreadFlow(params.paramMap)).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                loadingDialog.dismiss();
                showToast("已拒绝该申请");
                HomePageFrg.pendingRefresh = true;
                setResult(5);
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
            }
        });
    }
    /**
     *  快速审核 拒绝
     */
    private void auditReject() {
        // Quick-audit reject: unlike rejectApply, the whole map, method included, goes to
        // ApiSignUtils.signMapParams for signing. The null checks only skip keys; empty strings
        // are still sent.
        commentText = (edit_content.getText().toString().trim());
        CommonParams params = new CommonParams("", true);
        params.paramMap.put("method", "com.shuige.flow.auditUntread");
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        params.paramMap.put("applyId", applyId);
        if (commentText != null)
            params.paramMap.put("comment", commentText);//评论内容
        if (uploadedFiles != null)
            params.paramMap.put("files", uploadedFiles);//凭证逗号分隔
        if (ccUserIds != null)
            params.paramMap.put("ccUserIds", ccUserIds);//(抄送人ID)多个逗号分隔
        params.paramMap.put("taskId", taskId);
        new BaseTask<>(this, HttpUtil.getmInstance(this).untreadFlow(ApiSignUtils.signMapParams(params.paramMap))).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ApplyCommentActivity.this, "");
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ApplyCommentActivity.this, "");
            }
        });
    }

    /**
     *  快速审核 同意
     */
    private void auditApprove(){
        // Mirror of auditReject for the auditApprove endpoint; the response body is typed as
        // String here.
        commentText = (edit_content.getText().toString().trim());
        CommonParams params = new CommonParams("", true);
        params.paramMap.put("method", "com.shuige.flow.auditApprove");
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        params.paramMap.put("applyId", applyId);
        if (commentText != null )
            params.paramMap.put("comment", commentText);//评论内容
        if (uploadedFiles != null)
            params.paramMap.put("files", uploadedFiles);//凭证逗号分隔
        if (ccUserIds != null)
            params.paramMap.put("ccUserIds", ccUserIds);//(抄送人ID)多个逗号分隔
        params.paramMap.put("taskId", taskId);
        new BaseTask<>(this, HttpUtil.getmInstance(this).auditApproveFlow(ApiSignUtils.signMapParams(params.paramMap))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ApplyCommentActivity.this,"");
                postUpdateEvent();
                finish();
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShort(ApplyCommentActivity.this, "");
            }
        });
    }

    /**
     * Fetches the role chain that follows the current step for the id passed in content. Each call
     * first clears approverUsers and hasNextApprover, so a reload never keeps old roles.
     */
    public void loadNextApprovers(String content){
        loadingDialog.show();
        hasNextApprover = false;
        approverUsers.clear();
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.signet.getApproverFlows");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("" , content);
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<>(this, HttpUtil.getmInstance(this).getApproverFlows(ApiSignUtils.signMapParams(params.paramMap))).handleResponse(new BaseTask.ResponseListener<FlowNextApproverData>() {
            @Override
            public void onSuccess(FlowNextApproverData data) {
                //判断中是否存在 审批人 如果存在 就显示 如果不存在就不显示
                //存在的话 判断是否需要自己选择审批人 如果存在需要自己选择的审批人 就显示出来给显示
                if (CollectionUtil.isNotEmpty(data.getRoleUsers())) {
                    approverUsers.addAll(data.getRoleUsers());
                    //判断是否有需要自己选择的审批人
                    for (FlowNextApproverData.RoleUsersBean bean : approverUsers){
                        if (bean.getUserName() == null){
                            hasNextApprover = true;
                            break;
                        }  //this bean don't have person
                    }
                    // If every role has a user name, this loop changes nothing and
                    // currentApproverIndex keeps its earlier value, 0 on the first load.
                    for (int i = 0;i < approverUsers.size(); i++){
                        if (approverUsers.get(i).getUserName() == null){
                            currentApproverIndex = i;
                            break;
                        }  //this bean don't have person
                    }
                    approverUsers.get(currentApproverIndex).setCan(true);
                    approverAdapter.notifyDataSetChanged();
                    if (hasNextApprover){
                        layout_next_approver.setVisibility(View.VISIBLE);
                    }else {
                        layout_next_approver.setVisibility(View.GONE);
                    }
                }else{
                    layout_next_approver.setVisibility(View.GONE);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFail() {
                layout_next_approver.setVisibility(View.GONE);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Starts the upload of photo round-1 if photo round-2 was the last one sent. The loop body
     * does not use tag, and the break means it acts at most once per call. Trace with two photos:
     * round 1 with lastPhotoIndex -1 sends index 0; the success callback calls round 2 with
     * lastPhotoIndex 0, which sends index 1; round 3 fails the size check, uploadPending stays
     * false and the caller runs the action.
     */
    public void uploadNextPhoto(int round) {
        for (int tag = 0; tag < ImageSelection.selectedImages.size(); tag++) {
            // The size check ends the chain once every photo is sent; the index check stops a call
            // from skipping ahead.
            if (ImageSelection.selectedImages.size() >= round && lastPhotoIndex == round - 2) {
                // Set before the request so the caller, the previous upload's success callback,
                // can see that another upload started.
                uploadPending = true;
                // 丢给服务端一共需要处理的文件
                MultipartBody body = buildMultipartBody(getPhotoFiles(round - 1));
                uploadPhotos(body);
                uploadRound++;
                break;
            }
        }
    }
    /**
     * Builds a form-data body with one "files" part per file, named after the file. OkHttp's build
     * requires at least one part, so the list must not be empty.
     */
    public static MultipartBody buildMultipartBody(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for(File file : files){
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("files", file.getName(), fileBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
    /**
     * Returns a list holding only the photo at the zero-based index round, or an empty list if
     * round is out of range. It records that index in currentPhotoIndex and lastPhotoIndex, which
     * uploadNextPhoto depends on.
     */
    public List<File> getPhotoFiles(int round) {
        List<File> files = new ArrayList<>();
        if (round < ImageSelection.selectedImages.size()){
            ImageBean bean = ImageSelection.selectedImages.get(round);
            files.add(new File(bean.getPath()));
            currentPhotoIndex = round;
            lastPhotoIndex = round;
        }
        return files;
    }

    /**
     * Uploads one multipart body to AppConfig.ehFileApiUrl through a new OkHttp client that
     * presents a client certificate and checks the server against the platform trust store. A
     * response with no body or no data counts as a failed attempt and goes to retryUpload. A good
     * response appends the returned paths, then either starts the next photo or, when none remain,
     * runs the action for commentType.
     */
    private void uploadPhotos(MultipartBody body) {
        OkHttpClient client = null;
        try {
            // SslHelper builds the client-side socket factory, which ClientCertHandler wraps; the
            // catch blocks cover key and trust-store setup failures.
            ClientCertHandler sslSocketFactory = new ClientCertHandler(SslHelper.createClientSocketFactory(this));
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, platformTrustManager())
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new ParamsInterceptor() {
                        @Override
                        public Map<String, String> getHeaderMap() {
                            return null;
                        }

                        @Override
                        public Map<String, String> getQueryParamMap() {
                            return null;
                        }

                        // Every upload request gets token and modify=false form fields; the header
                        // and query maps return null.
                        @Override
                        public Map<String, String> getFormBodyParamMap() {
                            Map<String, String> params = new HashMap<>();
                            params.put("token",sessionToken);
                            params.put("modify", "false");
                            return params;
                        }
                    })
                    .connectTimeout(50L,TimeUnit.SECONDS)
                    .readTimeout(50L,TimeUnit.SECONDS)
                    .writeTimeout(50L,TimeUnit.SECONDS).build();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(AppConfig.ehFileApiUrl)
                .addConverterFactory(ConverterFactories.create())
                .client(client)
                .build();
        GatewayApi gatewayApi = retrofit.create(GatewayApi.class);
        Call<UserPicBean> call = gatewayApi.uploadUserPic(body);
        call.enqueue(new Callback<UserPicBean>() {
            @Override
            public void onResponse(Call<UserPicBean> call, Response<UserPicBean> response) {
                if (response.body() == null){
                    loadingDialog.dismiss();
                    // Undoes the increment made in uploadNextPhoto so that retryUpload resends the
                    // same photo.
                    --uploadRound;
                    retryUpload();
                }else {
                    if (response.body().getData() == null){
                        loadingDialog.dismiss();
                        --uploadRound;
                        retryUpload();
                    }else {
                        for (UserPicBean.DataBean bean : response.body().getData()){
                            uploadedPaths.add(bean.getPath()+",");
                            uploadedPathsText = uploadedPathsText +bean.getPath()+",";
                        }
                        // Removes the trailing comma: after paths a and b, uploadedPathsText is
                        // "a,b," and uploadedFiles becomes "a,b".
                        StringBuffer sb = new StringBuffer(uploadedPathsText);
                        sb.replace(uploadedPathsText.length()-1,uploadedPathsText.length(),"");
                        uploadedFiles = sb.toString();
                        // Cleared before uploadNextPhoto so that, if it is still false afterwards,
                        // no photo is left and the action below runs.
                        uploadPending = false;
                        uploadNextPhoto(uploadRound);
                        if (!uploadPending) {  //执行审批流程
                            // Same dispatch as listen, now with uploadedFiles filled in.
                            if (commentType == 1)
                                approve();
                            else if (commentType == 2)
                                rejectApply();
                            else if (commentType == 3 )
                                sendComment(edit_content.getText().toString());

                            else if (commentType == 4)
                                transferSeal(edit_content.getText().toString());

                            else if (commentType == 5)
                                auditApprove();
                            else if (commentType == 6)
                                auditReject();
                        }

                    }


                }

            }

            @Override
            public void onFailure(Call<UserPicBean> call, Throwable t) {
                // A transport failure only closes the dialog: no retry happens and no action runs,
                // so the user must tap submit again.
                if (!isFinishing()){
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * Returns the first X509TrustManager of the default TrustManagerFactory initialised with a
     * null KeyStore, which means the system's installed CA certificates; OkHttp's sslSocketFactory
     * takes it alongside the custom socket factory.
     */
    private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    /**
     * Allows one automatic retry per submit. The first call marks uploadStarted, steps
     * lastPhotoIndex back so the index check in uploadNextPhoto passes again, and resends.
     * Example: photo 1 fails, leaving uploadRound at 2 and lastPhotoIndex at 1; lastPhotoIndex
     * becomes 0 and uploadNextPhoto(2) resends index 1. A later failure shows a dialog whose OK
     * resets the upload state, so the next submit starts again from photo 0.
     */
    private void retryUpload() {
        if (!uploadStarted) {
            // Shown again because onResponse dismissed it before calling here.
            loadingDialog.show();
            uploadStarted = true;
            uploadPending = false;
            lastPhotoIndex--;
            uploadNextPhoto(uploadRound);
            if (uploadPending) {
            }
        } else {
            if (!isFinishing()){
                IosDialog dialog = new IosDialog(this, getLayoutInflater());
                dialog.setCancelVisible(false);
                dialog.setTitle("");
                dialog.setMessage("当前网络比较差,请切换到网络较好的地点重新上传");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetUploadState();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        }
    }



    @OnClick({R.id.img_back,R.id.btn_pic,R.id.tv_right})
    public void listen(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_pic: //选择图片 拍照
                showPhotoPopup();
                break;
            case R.id.tv_right:
                //发表评论
                ccUserIds = "";
                for (TransfetData data : selectedTransfers) {
                    ccUserIds = ccUserIds + data.getUserId() + ",";
                }

                // 首项是id为空的"添加"占位,只剩它时没有抄送人
                if (ccUserIds.length() > 1) {
                    // With the placeholder plus users 5 and 9, the loop yields ",5,9," and the
                    // substring gives "5,9"; with only the placeholder it yields ",", and the else
                    // branch gives an empty string. Before any pick, selectedTransfers is empty
                    // and the result is also empty.
                    ccUserIds = (ccUserIds.substring(1, ccUserIds.length() - 1));
                } else {
                    ccUserIds = "";
                }
                if (commentType == 1 ) {
                    // A note with emoji is refused for every action type; only the comment path
                    // also requires non-empty text.
                    if (edit_content.getText().toString() != null && EmojiUtil.containsEmoji(edit_content.getText().toString())) {
                        ToastHelper.show(ApplyCommentActivity.this, "禁止使用表情");
                        return;

                    }
                    // hasNextApprover can be true only for commentType 1, through
                    // loadNextApprovers in init.
                    if (hasNextApprover){
                        if (nextApproverId == 0L){
                            ToastHelper.show(ApplyCommentActivity.this, "请选择下一级审批人");
                            return;
                        }
                    }
                    loadingDialog.show();
                    // Reset before each submit so a new upload chain starts at photo 0, even after
                    // an earlier failed attempt.
                    resetUploadState();
                    // With photos, the action runs from the upload success callback once the last
                    // photo has been stored.
                    if (ImageSelection.selectedImages.size() > 0){
                        uploadNextPhoto(uploadRound);
                    }else {
                        approve();
                    }
                }else if (commentType == 2){
                    if (edit_content.getText().toString() != null && EmojiUtil.containsEmoji(edit_content.getText().toString())) {
                        ToastHelper.show(ApplyCommentActivity.this, "禁止使用表情");
                        return;

                    }
                    loadingDialog.show();
                    resetUploadState();
                    if (ImageSelection.selectedImages.size() > 0){
                        uploadNextPhoto(uploadRound);
                    }else {
                        rejectApply();
                    }
                } else if (commentType == 4 ) {
                    if (edit_content.getText().toString() != null && EmojiUtil.containsEmoji(edit_content.getText().toString())) {
                        ToastHelper.show(ApplyCommentActivity.this, "禁止使用表情");
                        return;
                    }
                    loadingDialog.show();
                    resetUploadState();
                    if (ImageSelection.selectedImages.size() > 0){
                        uploadNextPhoto(uploadRound);
                    }else {
                        transferSeal(edit_content.getText().toString());
                    }
                } else if (commentType == 5 ) {
                    if (edit_content.getText().toString() != null && EmojiUtil.containsEmoji(edit_content.getText().toString())) {
                        ToastHelper.show(ApplyCommentActivity.this, "禁止使用表情");
                        return;
                    }
                    // init does not call loadNextApprovers for this type, so hasNextApprover is
                    // still false here.
                    if (hasNextApprover){
                        if (nextApproverId == 0L){
                            ToastHelper.show(ApplyCommentActivity.this, "请选择下一级审批人");
                            return;
                        }
                    }
                    loadingDialog.show();
                    resetUploadState();
                    if (ImageSelection.selectedImages.size() > 0){
                        uploadNextPhoto(uploadRound);
                    }else {
                        auditApprove();
                    }
                }else if (commentType == 6){
                    if (edit_content.getText().toString() != null && EmojiUtil.containsEmoji(edit_content.getText().toString())) {
                        ToastHelper.show(ApplyCommentActivity.this, "禁止使用表情");
                        return;

                    }
                    loadingDialog.show();
                    resetUploadState();
                    if (ImageSelection.selectedImages.size() > 0){
                        uploadNextPhoto(uploadRound);
                    }else {
                        auditReject();
                    }
                }else {
                    // The comment path covers commentType 3 and any other value, including -1 when
                    // the extra is absent, and it is the only path that requires text.
                    if (TextUtils.isEmpty(edit_content.getText().toString().trim())) {
                        ToastHelper.show(ApplyCommentActivity.this, "评论内容不能为空");
                        return;
                    }

                    if (EmojiUtil.containsEmoji(edit_content.getText().toString())) {
                        ToastHelper.show(ApplyCommentActivity.this, "禁止使用表情");
                        return;
                    }
                    loadingDialog.show();
                    resetUploadState();
                    if (ImageSelection.selectedImages.size() > 0){
                        uploadNextPhoto(uploadRound);
                    }else {
                        sendComment(edit_content.getText().toString());
                    }
                }
                break;
        }
    }
    /**
     * Returns uploadRound, the photo indexes, the retry flag and the path text to their start
     * values, so uploadNextPhoto begins again at photo 0.
     */
    private void resetUploadState() {
        uploadStarted = false;
        uploadRound = 1;
        currentPhotoIndex = -1;
        lastPhotoIndex = -1;
        uploadedPathsText = "";

    }


    /**
     * Shows ImageSelection.selectedImages plus one trailing cell, so the item count is size + 1;
     * for example, 3 photos give 4 cells, with position 3 as the add slot.
     */
    class PhotoAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((PhotoViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return ImageSelection.selectedImages.size()+1;
        }
        public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
            return new PhotoViewHolder(LayoutInflater.from(
                    ApplyCommentActivity.this).inflate(
                    R.layout.item_published_singal_item, parent, false));
        }
        public void bindHolder(PhotoViewHolder holder, int position) {
            // The trailing slot hides both the photo and the delete views.
            if (position == ImageSelection.selectedImages.size()) {
                holder.photoImage.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
                if (position == 30) {
                    holder.photoImage.setVisibility(View.GONE);
                    holder.deleteIcon.setVisibility(View.GONE);
                }
            } else {
                holder.photoImage.setVisibility(View.VISIBLE);
                // Photos load from the compressed local files written by compressPhoto.
                Uri uri = Uri.fromFile(new File(ImageSelection.selectedImages.get(position).getPath()));
                holder.photoImage.setImageURI(uri);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
        }
        class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            SimpleDraweeView photoImage;
            public ImageView deleteIcon;
            public PhotoViewHolder( View itemView) {
                super(itemView);
                photoImage =     itemView.findViewById(R.id.item_grida_image);
                deleteIcon =     itemView.findViewById(R.id.pic_delete);
                deleteIcon.setOnClickListener(this);
                photoImage.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item_grida_image: //显示图片
                        // Tapping the trailing slot opens the picker popup; any other cell opens
                        // GalleryActivity at that position.
                        if (getPosition() == ImageSelection.getSelectedImages().size()) {
                            showPhotoPopup();
                        } else {
                                Intent intent = new Intent(ApplyCommentActivity.this, GalleryActivity.class);
                                intent.putExtra("", getPosition());
                                startActivity(intent);
                        }
                        break;
                    case R.id.pic_delete: //删除图片
                        // Removes the photo from the shared static list, so it will not be
                        // uploaded; the photo area is hidden once the list is empty.
                        ImageSelection.selectedImages.remove(getPosition());
                        if (ImageSelection.selectedImages.size() == 0) {
                            picLayout.setVisibility(View.GONE);
                        }
                        PhotoAdapter.this.notifyDataSetChanged();
                        break;
                }
            }
        }

    }
    /**
     * Draws transferTargets: position 0 is the placeholder from init, shown as the add-copy icon,
     * and every later position shows name<mobile> with a delete button.
     */
    class TransferAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((TransferViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return transferTargets.size();
        }
        public TransferViewHolder createHolder(ViewGroup parent, int viewType) {
            return new TransferViewHolder(LayoutInflater.from(
                    ApplyCommentActivity.this).inflate(
                    R.layout.item_transfer_item, parent, false));
        }

        public void bindHolder(TransferViewHolder holder, int position) {
            if (position == 0) {
                holder.ccIcon.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
            }else {
                holder.ccIcon.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                // A user with name N and mobile M is shown as N<M>.
                holder.nameText.setText(transferTargets.get(position).getUserName()+"<"+transferTargets.get(position).getUserMobile()+">");
            }
        }

        class TransferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public ImageView deleteIcon;
            public ImageView ccIcon;
            public TextView nameText;

            public TransferViewHolder( View itemView) {
                super(itemView);
                deleteIcon= itemView.findViewById(R.id.pic_delete);
                ccIcon = itemView.findViewById(R.id.tv_chaosong);
                nameText = itemView.findViewById(R.id.tv_name);
                deleteIcon.setOnClickListener(this);
                ccIcon.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pic_delete: //删除抄送人
                        // Removes the user from transferTargets; after the first pick this is the
                        // same list as selectedTransfers, so the next submit leaves the user out
                        // of ccUserIds.
                        transferTargets.remove(getPosition());
                        TransferAdapter.this.notifyDataSetChanged();
                        break;
                    case R.id.tv_chaosong:
                        // Opens SelectPersonActivity with type 2 and pendingExtra as extras.
                        Intent intent = new Intent(ApplyCommentActivity.this, SelectPersonActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("", pendingExtra);
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    /**
     * Draws approverUsers as a chain in four columns. Roles with a user show the name and avatar;
     * unnamed roles show the selected icon at currentApproverIndex and the unselected icon after
     * it.
     */
    class ApproverAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ApproverViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return approverUsers == null ? 0 : approverUsers.size();
        }
        public ApproverViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ApproverViewHolder(LayoutInflater.from(
                    ApplyCommentActivity.this).inflate(
                    R.layout.item_approver, parent, false));
        }

        public void bindHolder(ApproverViewHolder holder, int position) {
            holder.position = position;
            holder.postText.setBackgroundColor(getResources().getColor(R.color.blue));
            if (approverUsers.get(position).getUserName() != null ) {
                holder.nameText.setTextColor(getResources().getColor(R.color.sealtextcolor));
                holder.nameText.setText(approverUsers.get(position).getUserName());
                if (approverUsers.get(position).getUserPic() != null ){
                    ImageLoaderUtil.displayCircleImage(holder.personAvatar, approverUsers.get(position).getUserPic(), mcontext, R.mipmap.ic_loginhead);
                }else{
                    holder.personAvatar.setImageResource(R.mipmap.ic_loginhead);
                }
            }else{   //没有指定的审批人 显示默认的头像
                if(position == currentApproverIndex) {
                    holder.nameText.setTextColor(getResources().getColor(R.color.list_sealing));
                    holder.nameText.setText("");
                    holder.personAvatar.setImageResource(R.mipmap.approve_selected);
                }else if (position > currentApproverIndex ){
                    holder.nameText.setTextColor(getResources().getColor(R.color.hintcolor));
                    holder.nameText.setText("");
                    holder.personAvatar.setImageResource(R.mipmap.approve_unselected);
                }
            }
            if (approverUsers.get(position).getRoleName() != null)
                holder.postText.setText(approverUsers.get(position).getRoleName());

            holder.arrowIcon.setImageResource(R.mipmap.approve_approver_arrow);
            // The arrow pointing to the next role is hidden on the last role.
            if (position == approverUsers.size() - 1) {
                holder.arrowIcon.setVisibility(View.INVISIBLE);
            }
         }

        class ApproverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            /**
             * Stored in bindHolder and read by onClick to find the row's data.
             */
            int position;
            CircleImageView personAvatar;
            ImageView arrowIcon;
            TextView nameText;
            TextView postText;

            public ApproverViewHolder(View itemView) {
                super(itemView);
                personAvatar  = itemView.findViewById(R.id.img_person);
                arrowIcon = itemView.findViewById(R.id.img_arrows);
                nameText = itemView.findViewById(R.id.tv_person_name);
                postText = itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            @Override
                public void onClick(View v) {
                    // Only the role marked with setCan(true) in loadNextApprovers opens
                    // SelectApproverAct. Its role id goes into BaseApplication.lastClickTime and
                    // the roleid extra, and request code 2 is used.
                    if (approverUsers.get(position).isCan()) {
                        BaseApplication.lastClickTime =  approverUsers.get(position).getRoleId();
                        selectedRolePosition = position;
                        Intent intent = new Intent(ApplyCommentActivity.this, SelectApproverAct.class);
                        intent.putExtra("roleid", "" + approverUsers.get(position).getRoleId());
                        intent.putExtra("entid", entId);
                        startActivityForResult(intent, 2);
                    }
                }
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Static token read by the upload interceptor.
        sessionToken = UserPrefs2.getInstance(mcontext).getToken();
        application.addActivity(this);
        //抄送给的人
        transferTargets.clear();
        // Placeholder with an empty id at index 0; the add-copy cell and the ccUserIds trimming in
        // listen both rely on it being first.
        TransfetData bean = new TransfetData();
        bean.setUserId("");
        bean.setUserName("");
        bean.setUserMobile("");
        transferTargets.add(0, bean);
        uploadedPaths = new ArrayList<>();
        tv_right.setText("");
        Intent intent = getIntent();
        applyId = intent.getStringExtra("applyId");
        taskId = intent.getStringExtra("taskId");  //审批任务id
        userId = intent.getStringExtra("userId");  //转交的人的id
        approvalCode = intent.getStringExtra("code");
        entId = intent.getStringExtra("entid"); //企业id
        pendingExtra = getIntent().getStringExtra("");
        // -1 when the extra is missing.
        commentType = intent.getIntExtra("commentType" , -1);
        if (commentType == 1) {//审核同意 显示审批文字信息
            edit_content.setHint("请输入同意理由...");
        }else if (commentType == 2){
            edit_content.setHint("");
        } else if(commentType == 3){ //评论
            edit_content.setHint("");
        }else if(commentType == 4){ //盖章转交
            edit_content.setHint("");
        }else if(commentType == 5){ //快速审核 同意
            edit_content.setHint("");
        }else if(commentType == 6){ //快速审核 拒绝
            edit_content.setHint("");
        }
        // A new static list for each screen, so photos picked on an earlier screen are not
        // uploaded here.
        ImageSelection.selectedImages = new ArrayList<>();
        photoAdapter = new PhotoAdapter();
        transferAdapter = new TransferAdapter();
        approverAdapter = new ApproverAdapter();
        selectedPhotos = new ArrayList<>();
        approverUsers = new ArrayList<>();
        loadingDialog = DialogUtil.createLoadingDialog(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        noScrollGridView.setLayoutManager(new MyGridLayoutManger(this ,4));
        noScrollGridView.setAdapter(photoAdapter);
        recyclerView.setLayoutManager(new MyGridLayoutManger(this ,2));
        recyclerView.setAdapter(transferAdapter);
        approverList.setLayoutManager(new MyGridLayoutManger(this , 4));
        approverList.setAdapter(approverAdapter);
        resolveStorageDir(this);
        initVoiceRecorder();
        // Only approval, type 1, loads the next approver chain.
        if (commentType == 1) {//审核同意 显示审批文字信息
            loadNextApprovers(applyId);  //是否需要选择下一审批人
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_comment;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Dismissed by compressPhoto's callback after a photo is saved.
                loadingDialog.show();
                new UploadTask().execute(selectedPhotos);
                picLayout.setVisibility(View.VISIBLE);

            }
        }
        // This branch tests only the result code, not the request code.
        if (resultCode == 2) {
            //从选择审批人页面返回
            pickedApprover = BaseApplication.roleUser;
            pickedApproverPosition = BaseApplication.pageIndex;
            // Writing the picked user's name into the role makes ApproverAdapter draw it as a
            // named role; a fresh adapter is set to redraw the list.
            if (pickedApprover != null && approverUsers.size() > selectedRolePosition){
                // This is the id that listen checks and approve sends.
                nextApproverId = pickedApprover.getUserId();
                approverUsers.get(selectedRolePosition).setUserPic(pickedApprover.getUserPic());
                approverUsers.get(selectedRolePosition).setUserName(pickedApprover.getUserName());
                approverList.setLayoutManager(new MyGridLayoutManger( this , 4));
                approverList.setAdapter(new ApproverAdapter());
            }

        }

    }
    /**
     * Compresses the picked photos off the main thread. It reads the selectedPhotos field rather
     * than its params argument, and a failure on one path is skipped so the rest still run;
     * onPostExecute does nothing more.
     */
    class UploadTask extends AsyncTask<List<String>, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(List<String>... params) {
            return compressAll(params);
        }

        protected Boolean compressAll(List<String>... params) {
            List<String> pathLists = selectedPhotos;
            for (String path : pathLists)
                try {

                    compressPhoto(path);
                }catch (Exception e){

                }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onCompressed(result);
        }

        protected void onCompressed(Boolean result){


        }

    }

    /**
     * Compresses one image with Tiny's default options. For a non-null bitmap it saves the file as
     * ImageFileUtil.saveDir plus the current milliseconds plus .jpeg, adds it to
     * ImageSelection.selectedImages, closes the loading dialog and refreshes the grid.
     */
    public void compressPhoto(String path) {

        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        Tiny.getInstance().source(path).asBitmap().withOptions(options).compress(new BitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap) {

                if (bitmap != null){
                    String image_name = String.valueOf(System.currentTimeMillis());
                    ImageFileUtil.saveBitmap(bitmap,image_name);
                    ImageBean bean = new ImageBean();
                    bean.setPath(ImageFileUtil.saveDir+image_name+".jpeg");
                    ImageSelection.selectedImages.add(bean);
                    loadingDialog.dismiss();
                    photoAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Caps the selection at 30 photos in total: up to 6 per pick, and from 24 onward only the
     * remaining space. Example: with 26 selected, max is 4; with 30, a toast is shown and the
     * picker is not opened.
     */
    private View.OnClickListener popupClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            photoPopup.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_Photo:
                    int max = 6;//每次选择图片数量
                    if (ImageSelection.selectedImages.size() >= 24)
                        max = 30 - ImageSelection.selectedImages.size();
                    if (ImageSelection.selectedImages.size() >= 30) {
                        showToast("");
                        return;
                    }
                    // The result returns to onActivityResult with request code 233.
                    PhotoPicker.builder()
                            .setPhotoCount(max) //多张照片
                            .b(true)
                            .a(false)
                            .c(false)
                            .start(ApplyCommentActivity.this, 233);
                    break;

            }
        }
    };

    /**
     * Anchors the popup at the bottom centre of layout_container.
     */
    private void showPhotoPopup(){
        photoPopup = new PhotoPickPopup(ApplyCommentActivity.this, popupClickListener);
        photoPopup.showAtLocation((View) findViewById(R.id.layout_container),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Tells UpdateSealEvent subscribers that an action succeeded; each success path calls it
     * before finish.
     */
    private void postUpdateEvent() {
            EventBus.getDefault().post(new UpdateSealEvent());
    }

    /**
     * getExternalFilesDir can return null when storage is unavailable, which surfaces here as an
     * exception. The fallback is a package-named folder on mounted external storage, otherwise the
     * internal files folder.
     */
    public void resolveStorageDir(Context context) {
        try {
            // This requires no permission, but the storage might not always be
            // available
            storageDir = context.getExternalFilesDir(null).getAbsolutePath();
        } catch (Exception e) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + context.getPackageName();
            } else {
                // use the internal storage, which is not visible outside of this app
                storageDir = context.getFilesDir().getAbsolutePath();
            }
        } catch (Throwable t) {
            // use the internal storage, which is not visible outside of this app
            storageDir = context.getFilesDir().getAbsolutePath();
        }
    }

    /**
     * Wires a hold-to-record button and a tap-to-play row. Holding the button records into
     * storageDir/audio and shows the recording dialog with a live level and time; releasing keeps
     * the clip only if it lasts at least one second.
     */
    private void initVoiceRecorder() {
        // init recording view
        recordView = View.inflate(this, R.layout.layout_microphone, null);
        recordingDialog = new RecordingDialog(this, recordView);
        recordIcon = recordView.findViewById(R.id.iv_recording_icon);
        recordTime = recordView.findViewById(R.id.tv_recording_time);
        // init voice recorder
        final AudioRecorder voiceRecorder = new AudioRecorder(storageDir + File.separator + "audio");
        voiceRecorder.setListener(new AudioRecorder.RecordListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onAmplitude(double amplitude, long elapsedTime) {
                // The level is 3000 at amplitude 0 and 9000 at amplitude 100; for example, 50
                // gives 6000.
                recordIcon.getDrawable().setLevel((int) (3000 + 6000 * amplitude / 100));
                recordTime.setText(DateUtil.formatDuration(elapsedTime));
            }

            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onDiscard() {

            }

            @Override
            public void onFinish(final String path) {
                // Stores the finished clip's path and reveals the play row.
                recordingDialog.dismiss();
                ly_voice_play.setVisibility(View.VISIBLE);
                voicePath = path;
            }
        });


        //点击录音按钮
        img_voice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Permissions are requested on every touch event, and the press or release is
                // handled inside the result callback.
                RxPermissions rxPermissions = new RxPermissions(ApplyCommentActivity.this); // where this is an Activity or Fragment instance
                rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (voicePlayer != null) {
                                        voicePlayer.stop();
                                    }
                                    voiceReady = true;
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            voiceRecorder.start();
                                            recordingDialog.show(recordView.getRootView(), Gravity.CENTER, 0, 0);
                                            break;
                                        case MotionEvent.ACTION_UP:
                                        case MotionEvent.ACTION_CANCEL:
                                            long elapsedTime = voiceRecorder.getElapsedTime();
                                            // Example: 800 ms is discarded with a toast; 3500 ms
                                            // is kept and shows 3, because integer division drops
                                            // the fraction.
                                            if (elapsedTime < 1000) {
                                                voiceRecorder.cancel();
                                                Toast.makeText(ApplyCommentActivity.this, "录音时间太短！", Toast.LENGTH_SHORT).show();
                                                voicePath = "";
                                            } else {
                                                tv_voice_time.setText(elapsedTime / 1000 + "");
                                            }
                                            recordIcon.getDrawable().setLevel(0);
                                            recordTime.setText(DateUtil.formatDuration(0L));
                                            voiceRecorder.stop();
                                            recordingDialog.dismiss();
                                            break;
                                    }
                                } else {
                                    // Opens the app settings with request code 1 if the user
                                    // accepts.
                                    ThemeDialogUtils.showDialog(ApplyCommentActivity.this, "", "语音 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils
                                            .ButtonClickListener() {
                                        @Override
                                        public void positiveButton() {
                                            PermissionSettings.openSettings(ApplyCommentActivity.this, 1);
                                        }

                                        @Override
                                        public void negativeButton() {
                                        }
                                    });
                                }
                            }
                        });
                // Returns true to consume the touch, so the release also reaches this listener.
                return true;
            }
        });

        //播放语音
        ly_voice_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plays only when a clip exists; any earlier playback is stopped first, and a
                // loading animation runs until playback completes.
                if (!TextUtils.isEmpty(voicePath) && voiceReady) {
                    if (voicePlayer == null) {
                        voicePlayer = new AudioPlayer();
                    } else {
                        voicePlayer.stop();
                    }
                    img_voice_play.setImageResource(R.drawable.logo_loading);
                    voiceAnimation = (AnimationDrawable) img_voice_play.getDrawable();
                    voiceAnimation.start();
                    voicePlayer.play(voicePath, new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            voiceAnimation.stop();
                            img_voice_play.setImageResource(R.mipmap.img_refresh1);
                        }
                    });
                }
            }
        });
    }
}
