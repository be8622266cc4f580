/*
 * Shows the details of one leave application and lets the viewer approve it, revoke it or raise a
 * query about it. init reads the application id and list type from the launching Intent, shows the
 * loading dialog and calls loadDetail. loadDetail sends a signed request and, on success, fills
 * the text views and the approval-history list, then picks which layout groups are visible from
 * the application state and button type. approveLeave and cancelLeave send their own signed
 * requests and close the screen on success. The query button opens another screen for a result,
 * and onActivityResult reloads the details. taskId is set by loadDetail and read by approveLeave
 * and the query screen; progressDialog is shared by every request and dismissed in each callback.
 */
package com.example.yumingoffice.activity.apply;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.ScheduleAdapter;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.LeaveDetailBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.ChooseWaysDialog;
import com.example.yumingoffice.view.IosDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请假申请详情界面
 */
public class ApplyLeaveDetailAct extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_person)
    CircleImageView imgPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_leave_name)
    TextView tvLeaveName;
    @BindView(R.id.tv_stamp_addr_06)
    TextView tvStampAddr06;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_time_06)
    TextView tvStartTime06;
    @BindView(R.id.tv_ent_time)
    TextView tvEntTime;
    @BindView(R.id.tv_end_time_06)
    TextView tvEndTime06;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_use_cishu_06)
    TextView tvUseCishu06;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.img_person_03)
    CircleImageView imgPerson03;
    @BindView(R.id.person_name_03)
    TextView personName03;
    @BindView(R.id.tv_time_03)
    TextView tvTime03;
    @BindView(R.id.tv_confuse_03)
    TextView tvConfuse03;
    @BindView(R.id.img_person_06)
    CircleImageView imgPerson06;
    @BindView(R.id.person_name_06)
    TextView personName06;
    @BindView(R.id.tv_seal_09)
    TextView tvSeal09;
    @BindView(R.id.tv_seal_10)
    TextView tvSeal10;
    @BindView(R.id.img_person_08)
    CircleImageView imgPerson08;
    @BindView(R.id.person_name_08)
    TextView personName08;
    @BindView(R.id.tv_confuse_red)
    TextView tvConfuseRed;
    @BindView(R.id.tv_left_red)
    TextView tvLeftRed;
    @BindView(R.id.tv_agree_blue)
    TextView tvAgreeBlue;
    @BindView(R.id.recycle_file)
    RecyclerView recycleFile;
    @BindView(R.id.layout01)
    RelativeLayout layoutApprove01;
    @BindView(R.id.layout03)
    LinearLayout layoutApprove03;
    @BindView(R.id.layout05)
    RelativeLayout layoutApprove05;
    @BindView(R.id.layout06)
    LinearLayout layoutApprove06;
    @BindView(R.id.layout07)
    RelativeLayout layoutApprove07;
    @BindView(R.id.layout08)
    LinearLayout layout08;
    @BindView(R.id.layout09)
    RelativeLayout layout09;
    @BindView(R.id.layout10)
    RelativeLayout layout10;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.ry_btn)
    RelativeLayout ryBtn;
    @BindView(R.id.linear_file)
    LinearLayout linearFile;
    @BindView(R.id.linear_fill)
    LinearLayout linearFill;
    @BindView(R.id.listView)
    ListView listView;
    private ImageLoader imageLoader;
    @BindView(R.id.tv_gzmsg)
    TextView tvGzmsg;
    /**
     * Approval entries from the last complete load; this same list is handed to the
     * ScheduleAdapter that feeds listView.
     */
    ArrayList<LeaveDetailBean.DataBean.FtvListBean> ftvList;
    /**
     * Stays 0 until a load returns a non-zero task id; approveLeave signs and sends it as a
     * string, and the query screen receives it as the "taskId" extra.
     */
    long taskId;
    /**
     * Filled from the "code" extra in init and sent as "listType"; if it is null, loadDetail sends
     * nothing.
     */
    String listType = "";
    int pendingCount = 0;
    private String pendingText = "";
    /**
     * Set only when a response carries both tlav and ftvList, so it holds the last complete
     * detail.
     */
    LeaveDetailBean.DataBean leaveDetail;
    private  boolean  hasLoaded =  false  ;
    private  boolean  hasSubmitted =  false  ;
    private  boolean  hasChanged =  false  ;
    /**
     * Key of the application for load, revoke and query; comes from the "applyId" extra.
     */
    String applyId;
    /**
     * One loading dialog is shared by all requests: it is shown before each request and dismissed
     * in that request's callbacks.
     */
    Dialog progressDialog;
    IosDialog dialogHelper;
    ChooseWaysDialog cancelableDialog;
    private static  boolean debugMode = false ;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The dialogs are built before loadDetail runs because its callbacks dismiss
        // progressDialog.
        dialogHelper = new IosDialog(this, getLayoutInflater());
        cancelableDialog = new ChooseWaysDialog(this);
        cancelableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelableDialog.setCanceledOnTouchOutside(true);
        progressDialog = DialogUtil.createLoadingDialog(this);
        progressDialog.show();
        Intent intent = getIntent();
        applyId = intent.getStringExtra("applyId");    //接收参数
        listType = intent.getStringExtra("code");
        loadDetail();      //加载详情页面信息
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apply_leave_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reloads no matter which request or result code comes back, so returning from the query
     * screen (request 5) refreshes the state and visible buttons.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadDetail();
    }

    /**
     * Approve and revoke show the loading dialog before sending, and their callbacks dismiss it.
     * Query passes applyId and the current taskId, which is still 0 if no load has returned a task
     * id yet.
     */
    @OnClick({R.id.tv_agree_blue, R.id.tv_left_red, R.id.tv_confuse_red, R.id.img_back})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.tv_agree_blue:        //同意该申请
                progressDialog.show();
                approveLeave();
                break;
            case R.id.tv_left_red:       //撤销该申请
               progressDialog.show();
               cancelLeave();
                break;
            case R.id.tv_confuse_red:      //申请疑问
                Intent intent = new Intent(ApplyLeaveDetailAct.this, LeaveConfuseActiv.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("taskId",taskId);
                startActivityForResult(intent,5);
                break;
            case R.id.img_back:
                //返回上一页
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics resume and pause calls are paired across onResume and onPause so the
        // page time is counted.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public void approveLeave() {
        // The signature covers the same method, secret, task id string, timestamp, token, version
        // and id values that are sent, so any parameter changed in one call must be changed in the
        // other.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.office.aLeaveApplyAgreen");
        String method = commonParams.getAppId();
        String time = commonParams.getTimestamp();
        String token = UserPrefs2.getInstance(ApplyLeaveDetailAct.this).getToken();
        String aLeaveId =applyId;
        String openId = commonParams.getOpenId();
        String secret = commonParams.getSecret();
        String version = commonParams.getVersion();

        String sign = ApiSignUtils.signApplyTaskIdRequest(aLeaveId, method, secret, taskId + "", time, token, version);
        HttpUtil.getmInstance(this).agreeLeaveApply(method, version, secret, openId, time, token, aLeaveId,taskId+"", sign).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                progressDialog.dismiss();
                BaseResponse base = response.body();
                // A null body (for example, an HTTP error with no parsed body) only dismisses the
                // dialog. Code "0" means approved: the screen closes, and the server message is
                // still shown as a toast when present.
                if (base != null) {
                    if ("0".equals(base.getCode())) {
                        showToast("已同意该申请");
                        finish();
                    }
                    if (base.getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // If the activity is already closing, the dialog and toast are left alone.
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            }
        });
    }

    /**
     * 手动设置ListView 的高度
     *
     * @param listView
     */
    public static void setListViewHeight(ListView listView) {
        // Makes the list as tall as all its rows, so every entry shows without the list scrolling.
        // Each row is built and measured with unspecified limits (0, 0), and 50 px is added per
        // row, plus one divider between each pair of rows. For example, 3 rows of 100 px with a 2
        // px divider give 3 × 150 + 2 × 2 = 454.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i,
                        null, listView);
                listItem.measure(0, 0);
                // 计算出所有的高度
                totalHeight += listItem
                        .getMeasuredHeight() + 50;
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            params.height = totalHeight + listView.getDividerHeight()
                    * (listAdapter.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }

    public void cancelLeave() {
        // A null or empty id returns before any request is built.
        if (applyId == null || applyId.equals("")) return;
        CommonParams commonParams = new CommonParams("1.0.9",true);
        commonParams.setAppId("com.shuige.office.canncelALeaveApply");
        // The same method, token and applyId values go into both the request map and the
        // signature, together with the secret, timestamp and version.
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(getApplicationContext()).getToken());
        commonParams.params.put("applyId", applyId);
        String sign = ApiSignUtils.signApplyIdPRequest(applyId,commonParams.getAppId(),commonParams.getSecret(),commonParams.getTimestamp(),UserPrefs2.getInstance(getApplicationContext()).getToken(),commonParams.getVersion());
        commonParams.params.put("sign", sign);
        // BaseTask runs the call and reports through onSuccess or onFail; success dismisses the
        // dialog, shows a toast and closes the screen.
        new BaseTask<BaseResponse>(this, HttpUtil.getmInstance(mcontext).cancelLeaveApply(commonParams.params)).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                progressDialog.dismiss();
                showToast("撤销成功");
                finish();
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    showToast("撤销失败");
                }
            }
        });
    }

    public void loadDetail() {
        // Both the application id and the list type are required, because both are sent and
        // signed.
        if (applyId == null || listType == null) return;
        CommonParams commonParams = new CommonParams("1.0.9",true);
        commonParams.setAppId("com.shuige.office.getApplyInfoByApplyId");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("listType",listType);
        commonParams.params.put("applyId", applyId);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // Argument order for the signature: token, applyId, listType, method, secret, timestamp,
        // version.
        String sign =  ApiSignUtils.signApplyListTypeRequest(UserPrefs2.getInstance(this).getToken(),applyId,listType,commonParams.getAppId(),commonParams.getSecret(),commonParams.getTimestamp(),commonParams.getVersion());
        commonParams.params.put("sign",sign);
        new BaseTask<LeaveDetailBean.DataBean>(this, HttpUtil.getmInstance(mcontext).getApplyInfoByApplyId(commonParams.params)).handleResponse(new BaseTask.ResponseListener<LeaveDetailBean.DataBean>() {
            @Override
            public void onSuccess(LeaveDetailBean.DataBean  dataBean) {
                progressDialog.dismiss();
                // Unless tlav and ftvList are both present, the dialog is dismissed and nothing on
                // screen changes.
                if (dataBean != null && dataBean.getTlav() != null&& dataBean.getFtvList() != null) {
                    tvTitle.setText(dataBean.getTlav().getUserName() + "的请假申请");
                    tvName.setText(dataBean.getTlav().getUserName());
                    leaveDetail = dataBean;
                    tvLeaveName.setText(leaveDetail.getTlav().getLeaveTypeName());
                    tvStartTime.setText(dataBean.getTlav().getStime());
                    tvEntTime.setText(dataBean.getTlav().getEtime());
                    tvHour.setText(dataBean.getTlav().getLeaveTimes());
                    tvCause.setText(dataBean.getTlav().getLeaveReason());
                    // A reload that returns 0 keeps the task id from an earlier load.
                    if (dataBean.getTlav().getTaskId() != 0) {
                        taskId = dataBean.getTlav().getTaskId();
                    }

                    if (dataBean.getTlav().getUserPic() != null) {
                        // Avatar URL is AppConfig.baseUrl + picture path + "?token=" + token; for
                        // example, path "/p/a.png" becomes baseUrl + "/p/a.png?token=…".
                        loadImage(imgPerson, AppConfig.baseUrl + dataBean.getTlav().getUserPic() + "?token=" + UserPrefs2.getInstance(ApplyLeaveDetailAct.this).getToken());
                    } else {
                        imgPerson.setImageResource(R.mipmap.ic_loginhead);
                    }
                    // A new adapter is built on every load and replaces the previous one.
                    ScheduleAdapter adapter = new ScheduleAdapter(ApplyLeaveDetailAct.this,applyId, ApplyLeaveDetailAct.this);
                    ftvList =  dataBean.getFtvList();
                    adapter.setItems(ftvList);
                    listView.setAdapter(adapter);
                    // This must come after setAdapter, because the height is measured from the
                    // adapter the list currently holds.
                    setListViewHeight(listView);
                    // State "0" picks the layout from appButtonType. "01" shows the button bar
                    // with layoutApprove07, and "02" shows it with layoutApprove01. "1", "2" and
                    // "4" use the same helpers as the matching state values, and any other type
                    // hides the actions. States other than 0, 1, 2 and 4 keep the visibility set
                    // by the layout file.
                    if ("0".equals(dataBean.getTlav().getState())) {
                        if ("01".equals(dataBean.getAppButtonType())) {
                            ryBtn.setVisibility(View.VISIBLE);
                            layoutApprove01.setVisibility(View.GONE);
                            layoutApprove03.setVisibility(View.GONE);
                            layoutApprove05.setVisibility(View.GONE);
                            layoutApprove06.setVisibility(View.GONE);
                            layoutApprove07.setVisibility(View.VISIBLE);
                            layout08.setVisibility(View.GONE);
                            layout09.setVisibility(View.GONE);
                            layout10.setVisibility(View.GONE);
                            linearFill.setVisibility(View.VISIBLE);
                        } else if ("02".equals(dataBean.getAppButtonType())) {
                            ryBtn.setVisibility(View.VISIBLE);
                            layoutApprove01.setVisibility(View.VISIBLE);
                            layoutApprove03.setVisibility(View.GONE);
                            layoutApprove05.setVisibility(View.GONE);
                            layoutApprove06.setVisibility(View.GONE);
                            layoutApprove07.setVisibility(View.GONE);
                            layout08.setVisibility(View.GONE);
                            layout09.setVisibility(View.GONE);
                            layout10.setVisibility(View.GONE);
                            linearFill.setVisibility(View.VISIBLE);
                        } else if ("1".equals(dataBean.getAppButtonType())) {
                            showFinishedState();
                        } else if ("2".equals(dataBean.getAppButtonType())) {
                            showReturnedApprover(dataBean);

                        } else if ("4".equals(dataBean.getAppButtonType())) {
                            showDoneState(dataBean);
                        } else {
                            hideActionButtons();
                        }
                    } else if ("1".equals(dataBean.getTlav().getState())) {
                        showFinishedState();
                    } else if ("2".equals(dataBean.getTlav().getState())) {
                        showReturnedApprover(dataBean);

                    } else if ("4".equals(dataBean.getTlav().getState())) {
                        showDoneState(dataBean);
                    }
                }
            }

            // On failure the whole content area is hidden and a toast is shown, unless the screen
            // is closing.
            @Override
            public void onFail() {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    Log.e("fail:","申请详情获取失败");
                    layoutAll.setVisibility(View.GONE);
                    showToast("申请详情获取失败");
                }
            }
        });
    }

    /**
     * layout09 and layout10 are not touched here, so they keep whatever visibility they had.
     */
    private void hideActionButtons() {
        ryBtn.setVisibility(View.GONE);
        linearFill.setVisibility(View.GONE);
        layoutApprove01.setVisibility(View.GONE);
        layoutApprove03.setVisibility(View.GONE);
        layoutApprove05.setVisibility(View.GONE);
        layoutApprove06.setVisibility(View.GONE);
        layoutApprove07.setVisibility(View.GONE);
        layout08.setVisibility(View.GONE);
    }

    /**
     * layoutApprove01 is left as it is, and every other approval group and the button bar are
     * hidden.
     */
    private void showFinishedState() {
        ryBtn.setVisibility(View.GONE);
        layoutApprove03.setVisibility(View.GONE);
        layoutApprove05.setVisibility(View.GONE);
        layoutApprove06.setVisibility(View.GONE);
        layoutApprove07.setVisibility(View.GONE);
        layout08.setVisibility(View.GONE);
        layout09.setVisibility(View.GONE);
        layout10.setVisibility(View.GONE);
        linearFill.setVisibility(View.GONE);
    }

    /**
     * Fills the layoutApprove03 group from the entries whose state is "4". If there are several,
     * the last one wins because they share the same views; if there are none, visibility is
     * unchanged. An empty or null reason is shown as "无".
     */
    private void showReturnedApprover(LeaveDetailBean.DataBean dataBean) {
        for (LeaveDetailBean.DataBean.FtvListBean vListBean:dataBean.getFtvList()){
            if (vListBean.getState().equals("4")){
                ryBtn.setVisibility(View.GONE);
                layoutApprove03.setVisibility(View.VISIBLE);
                loadImage(imgPerson03, AppConfig.baseUrl + vListBean.getUntreadUserPic() + "?token=" + UserPrefs2.getInstance(this).getToken());
                personName03.setText(vListBean.getUntreadUserName());
                if (vListBean.getBackReason()!=null&&!vListBean.getBackReason().equals("")){
                    tvConfuse03.setText(vListBean.getBackReason());
                }else {
                    tvConfuse03.setText("无");
                }
                layout08.setVisibility(View.GONE);
                layoutApprove01.setVisibility(View.GONE);
                layoutApprove05.setVisibility(View.GONE);
                layoutApprove06.setVisibility(View.GONE);
                layoutApprove07.setVisibility(View.GONE);
                layout10.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows only layout08 with the applicant's avatar and name from tlav, and also hides the
     * approval-history list.
     */
    private void showDoneState(LeaveDetailBean.DataBean dataBean) {
        ryBtn.setVisibility(View.GONE);
        layoutApprove01.setVisibility(View.GONE);
        layoutApprove03.setVisibility(View.GONE);
        layoutApprove05.setVisibility(View.GONE);
        layoutApprove06.setVisibility(View.GONE);
        layoutApprove07.setVisibility(View.GONE);
        layout08.setVisibility(View.VISIBLE);
        layout09.setVisibility(View.GONE);
        layout10.setVisibility(View.GONE);
        linearFill.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadImage(imgPerson08, AppConfig.baseUrl + dataBean.getTlav().getUserPic() + "?token=" + UserPrefs2.getInstance(this).getToken());
        personName08.setText(dataBean.getTlav().getUserName());

    }


    /**
     * 加载图片
     *
     * @param circleImageView
     * @param URL
     */
    public void loadImage(CircleImageView circleImageView, String URL) {
        // A placeholder is shown while loading, and the default head picture is used for an empty
        // or failed URL. Images are cached in memory and on disk; RGB_565 stores 2 bytes per pixel
        // instead of the 4 used by ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.addresslist_headpic)
                .showImageForEmptyUri(R.mipmap.ic_loginhead)
                .showImageOnFail(R.mipmap.ic_loginhead)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        // The loader is configured right before displayImage on every call, so it is set up even
        // if nothing else has configured it.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        imageLoader.displayImage(URL, circleImageView, options);

    }
}
