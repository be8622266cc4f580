/*
 * Prepares a local file for signing. It takes a path, name and size from the intent, uploads the
 * file at once while a timer-driven bar shows simulated progress, and in parallel loads the
 * contract type tree for a two-level picker. The picker's choice returns as a RefreshDicValEvent,
 * which sets the type id, common flag and process count. On next, the inputs are checked; once the
 * upload has returned a server path, a second request creates the signing process and opens
 * ContractPactSignActivity with the returned contract id. The uploading, uploadedFilePath and
 * progressRunning flags are shared between clicks, network callbacks and the progress thread.
 */
package com.example.xixincontract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.config.AppConstants;
import com.example.sealsignbao.util.PickerUtil;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.ContractData;
import com.example.xixincontract.bean.ContractTypeJsonData;
import com.example.xixincontract.bean.RefreshDicValEvent;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.FileRequestBody;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.http.RetrofitCallback;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.ImageFileUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.CollectionUtil;
import com.gj.base.lib.util.NetworkUtil;
import com.gj.base.lib.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ContractFileSignActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;

    @BindView(R.id.progress)
    RoundCornerProgressBar progress;
    @BindView(R.id.ly_progress)
    RelativeLayout ly_progress;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_file_name)
    EditText tv_file_name;
    @BindView(R.id.tv_contract_type)
    TextView tv_contract_type;

    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.tv_size)
    TextView tv_size;


    /**
     * Local path of the file to upload, read from the url_path extra; init() closes the activity
     * when it is absent.
     */
    String urlPath;
    String fileName;
    String fileSize;
    /**
     * Name up to its first dot, used to prefill the editable name field.
     */
    String fileNameNoExt;
    /**
     * Server path from a successful upload. It is null while an upload runs or after one failed,
     * and both the progress area and the next button test it to choose between submitting and
     * retrying.
     */
    String uploadedFilePath;
    MultipartBody multipartBody = null;
    private int contractTemplateType;
    /**
     * Starts at "1", so the zero-count check in onClick blocks only after a picked type has
     * reported "0".
     */
    private String processCount = "1";
    /**
     * Level-one contract types; the group at the same index in childTypeGroups holds that type's
     * level-two options for the cascade picker.
     */
    private List<ContractTypeJsonData.ChildListBean> childTypes = new ArrayList<>();
    private List<List<ContractTypeJsonData.ChildListBean>> childTypeGroups = new ArrayList<>();
    /**
     * True from the moment an upload is queued until its callback returns; the next button uses it
     * to avoid starting a second upload.
     */
    boolean uploading = false;
    /**
     * Simulated percentage, raised by 20 each second by UploadProgressThread and not tied to the
     * bytes actually sent.
     */
    private int progressValue = 0;
    /**
     * Created while the activity is constructed on the main thread, so the worker's messages
     * update the bar there. Message 1 is a tick and message 2 marks a finished upload.
     */
    private Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!progressRunning) break; // a tick sent before the upload ended leaves the bar as the end set it
                    tv_progress.setText("");
                    progress.setProgress(progressValue);
                    // The tick that reaches 80 (after 20, 40 and 60) clears progressRunning,
                    // ending the worker's loop after its current sleep; the bar then waits at 80
                    // until message 2 sets 100.
                    if (progressValue >= 80) {
                        progressRunning = false;
                    }
                    break;
                // Sent by a successful upload; it stops the ticker and fills the bar wherever it
                // was.
                case 2:
                    progressRunning = false;
                    tv_progress.setText("");
                    progress.setProgress(100);
                    break;
            }
            return false;
        }
    });
    /**
     * Read by the worker's loop and written on the main thread; clearing it is the only way that
     * loop ends.
     */
    private boolean progressRunning = true;
    private String isCommon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_file_sign;
    }

    @Override
    protected void onResume() {
        super.onResume();
        multipartBody = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in init().
        EventBus.getDefault().unregister(mActivity);
        ImageFileUtil.clear();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The check comes first because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        urlPath = getIntent().getStringExtra("url_path");
        fileName = getIntent().getStringExtra("name");
        fileSize = getIntent().getStringExtra("size");
        if (urlPath == null) {
            ToastUtil.getInstance().showShort(mActivity, "文件无效，请重新选择");
            // finish() only schedules the close, so the return is what keeps an upload from
            // starting without a path.
            finish();
            return;
        }
        if (!TextUtils.isEmpty(fileName)) {
            // For "report.v2.pdf" this gives "report"; a name that starts with a dot gives an
            // empty field.
            fileNameNoExt = fileName.split("\\.")[0];
            tv_file_name.setText(fileNameNoExt);
        }
        tv_file.setText(fileName);
        tv_size.setText(fileSize);
        progress.setProgress(0);
        BaseApplication.getInstance().addActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        // Both requests start together, and the type list and the upload complete independently of
        // each other.
        loadContractTypes();
        startUpload();
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.ly_progress, R.id.tv_next, R.id.tv_contract_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.ly_progress:
                // Retries only while no server path is held, so tapping after a successful upload
                // does nothing.
                if (!ThrottleTimer.isOneSecondElapsed()) return;
                if (TextUtils.isEmpty(uploadedFilePath) && !TextUtils.isEmpty(urlPath)) {
                    startUpload();
                }
                break;
            case R.id.tv_contract_type:
                // Passes the level-one list with its matching level-two groups; the user's choice
                // comes back through onEventMainThread.
                PickerUtil.showCascadePicker(mActivity, tv_contract_type, "", childTypes, childTypeGroups);
                break;
            case R.id.tv_next:
                if (!ThrottleTimer.isOneSecondElapsed()) return;
                // Checks run in this order and stop at the first failure: name present, type
                // chosen, name free of illegal characters, and for enterprise users a type whose
                // process count is not "0".
                if (TextUtils.isEmpty(tv_file_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入文件名");
                    return;
                }
                if (TextUtils.isEmpty(tv_contract_type.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请选择合同类型");
                    return;
                }
                if (StringUtil.containsIllegalChars(tv_file_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(mActivity, "请输入正确格式的文件名称");
                    return;
                }
                if (UserPrefs.isHasEnt() && processCount.equals("0")) {
                    ToastUtil.getInstance().showShort(mActivity, "");
                    return;
                }
                // Submits only once the upload has produced a server path. Otherwise it reports
                // the upload as running and starts a new one unless one is already in flight.
                if (!TextUtils.isEmpty(uploadedFilePath)) {
                    uploadFile(uploadedFilePath);
                } else {
                    ToastUtil.getInstance().showShort(mActivity, "文件正在上传");
                    if (!uploading) {
                        //重新上传
                        startUpload();
                    }
                }

                break;
        }
    }

    /**
     * No thread mode is set, so EventBus calls this on the posting thread. A null process count
     * keeps the previous value.
     */
    @Subscribe
    public void onEventMainThread(RefreshDicValEvent event) {
        if (event != null) {
            contractTemplateType = event.getId();
            isCommon = event.getIsCommon();
            if (event.getProcessCount() != null) {
                processCount = event.getProcessCount();
            }
        }
    }

    /**
     * 上传文件信息
     */
    private void uploadFile(String uploadFilePath) {
        //contractTemplateBussinessType  只保存先择项id，不写死
        showDialogProgress(saveStr);
        // The whole map is signed by ApiSignUtils when the call is built, so every entry has to be
        // put before that point.
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.flow.fileSignProcess");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("fileName", tv_file_name.getText().toString());
        commonParams.params.put("filePath", uploadFilePath);
        commonParams.params.put("isCommonType", isCommon);
        // Sends "0" if no RefreshDicValEvent has arrived yet.
        commonParams.params.put("contractTemplateBussinessType", "" + contractTemplateType);
        // Only users without an enterprise send isUserLogin.
        if (!(UserPrefs.isHasEnt())) {
            commonParams.params.put("isUserLogin", "yes");
        }
        BaseTask<ContractData> baseTask = new BaseTask<>(mActivity, HttpUtil.get_Contract(mActivity).fileSignProcess(ApiSignUtils.signMapParams(commonParams.params)));
        baseTask.handleResponse(new BaseTask.ResponseListener<ContractData>() {
            @Override
            public void onSuccess(ContractData response) {
                // The dialog closes on both outcomes; a null body leaves the user on this screen.
                dismissDialog();
                if (response != null) {
                    Intent intent = new Intent(mActivity, ContractPactSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("contractId", response.getContractId());
                    bundle.putString("fileName", tv_file_name.getText().toString());
                    bundle.putString("contractType", tv_contract_type.getText().toString());
                    // The next screen receives state_pic under the fromFileSignType key, along
                    // with the contract id, name and type text.
                    bundle.putString(AppConstants.fromFileSignType, "state_pic");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail() {
                ToastUtil.getInstance().showShort(mActivity, "");
                dismissDialog();
            }
        });
    }

    /**
     * 获取合同分类
     */
    private void loadContractTypes() {
        // Fetches the two-level type tree. An empty tree or a failed request closes the activity,
        // since no type could then be chosen.
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.flow.contractTypeTree");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        BaseTask<ContractTypeJsonData> baseTask = new BaseTask<>(mActivity, HttpUtil.get_Contract(mActivity).getContractTypeTree(ApiSignUtils.signMapParams(commonParams.params)));
        baseTask.handleResponse(new BaseTask.ResponseListener<ContractTypeJsonData>() {
            @Override
            public void onSuccess(ContractTypeJsonData response) {
                if (CollectionUtil.isEmpty(response.getChildList())) {
                    ToastUtil.getInstance().showShort(mActivity, "您暂无任何合同类型的使用权限，请联系系统管理员");
                    finish();
                } else {
                    setContractTypes(response.getChildList());
                }
            }

            @Override
            public void onFail() {
                ToastUtil.getInstance().showShort(mActivity, "您暂无任何合同类型的使用权限，请联系系统管理员");
                finish();
            }
        });
    }

    /**
     * 设置合同分类
     */
    private void setContractTypes(List<ContractTypeJsonData.ChildListBean> responseList) {
        // Takes the server's list as the level-one list, so childTypes and the groups built below
        // share indices, one group per entry in order.
        childTypes = responseList;
        if (CollectionUtil.isNotEmpty(childTypes)) {
            for (int j = 0; j < responseList.size(); j++) { //封装每组选项
                ArrayList<ContractTypeJsonData.ChildListBean> contractTypeGroupsInsideList = new ArrayList<ContractTypeJsonData.ChildListBean>();  //一级可选框内对应的2级可选框选项
                // A level-one type without children gets one blank option with id 0, so the picker
                // still has a second column for it.
                if (CollectionUtil.isEmpty(responseList.get(j).getChildList())) {

                    ContractTypeJsonData.ChildListBean contractTypeGroupsInside = new ContractTypeJsonData.ChildListBean();  //封装一个二级选框
                    contractTypeGroupsInside.setDicName("");
                    contractTypeGroupsInside.setId(0);
                    contractTypeGroupsInside.setIsCommon("");
                    contractTypeGroupsInside.setProcessCount("");
                    contractTypeGroupsInsideList.add(contractTypeGroupsInside);
                } else {

                    // Children are copied field by field into new beans, and a blank option with
                    // id -1 is then put first. For a type with children x and y the group is
                    // [blank(-1), x, y]; for a type with none it is [blank(0)].
                    for (int k = 0; k < responseList.get(j).getChildList().size(); k++) {
                        ContractTypeJsonData.ChildListBean contractTypeGroupsInside = new ContractTypeJsonData.ChildListBean();  //封装一个二级选框
                        contractTypeGroupsInside.setDicName(responseList.get(j).getChildList().get(k).getDicName());
                        contractTypeGroupsInside.setId(responseList.get(j).getChildList().get(k).getId());
                        contractTypeGroupsInside.setIsCommon(responseList.get(j).getChildList().get(k).getIsCommon());
                        contractTypeGroupsInside.setProcessCount(responseList.get(j).getChildList().get(k).getProcessCount());
                        contractTypeGroupsInsideList.add(contractTypeGroupsInside);
                    }
                    ContractTypeJsonData.ChildListBean oneItem = new ContractTypeJsonData.ChildListBean();
                    oneItem.setDicName("");
                    oneItem.setId(-1);
                    oneItem.setIsCommon("");
                    oneItem.setProcessCount("");
                    contractTypeGroupsInsideList.add(0, oneItem);
                }
                //把封装好的一个二级级选框添加到 childTypeGroups 集合中，多循环几次就可以添加多个二级选框
                childTypeGroups.add(contractTypeGroupsInsideList);
            }
        }
    }

    /**
     * 开始上传
     */
    private void startUpload() {
        // Both are reset before anything else, so a retry restarts the ticker and the next button
        // waits for the new path.
        progressRunning = true;
        uploadedFilePath = null;
        if (NetworkUtil.getInstance(mActivity).isNetworkAvailable()) {//网络可用
            // The simulated ticker starts before the request is queued and runs independently of
            // it.
            new UploadProgressThread().start();
            uploading = true;
            RetrofitCallback<BaseEntity<String>> retrofitCallback = new RetrofitCallback<BaseEntity<String>>() {
                @Override
                public void onSuccess(Call<BaseEntity<String>> call, Response<BaseEntity<String>> response) {

                    if (response.isSuccessful() && response.errorBody() == null) {
                        uploading = false;
                        // A response counts as success only with a body whose code is "0" or
                        // empty. Any other code clears the path and shows the server's message
                        // when one is present.
                        if (response.body() == null || (!"0".equals(response.body().getCode()) && !"".equals(response.body().getCode()))) {
                            uploadedFilePath = null;
                            if (response.body() != null) {
                                if (TextUtils.isEmpty(response.body().getMsg()))
                                    ToastUtil.getInstance().showShort(mActivity, "");
                                else
                                    ToastUtil.getInstance().showShort(mActivity, response.body().getMsg());
                            } else
                                ToastUtil.getInstance().showShort(mActivity, "");
                        } else {
                            // data holds the server-side path that uploadFile() later sends as
                            // filePath.
                            String filePath = response.body().getData();  //获取到返回的文件路径
                            uploadedFilePath = filePath;
                            progressHandler.sendEmptyMessage(2);
                            Log.d("", "" + filePath);
                        }

                    } else {
                        // On an HTTP error only the in-flight flag is cleared; uploadedFilePath is
                        // still null from startUpload, so a later tap starts a new upload.
                        uploading = false;
                        ToastUtil.getInstance().showShort(mActivity, "");
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<String>> call, Throwable t) {
                    // On a network failure the ticker stops, the bar empties and progressValue
                    // resets, so the next attempt counts up from 20 again. The retry hint points
                    // the user to the progress area.
                    ToastUtil.getInstance().showShort(mActivity, "");
                    tv_progress.setText("上传失败点击重试");
                    progressRunning = false;
                    progressValue = 0;
                    progress.setProgress(0);
                    uploadedFilePath = null;
                    uploading = false;

                }

                @Override
                public void onLoading(long total, long progress) {

                }
            };
            // The same callback object is given to the request body and to enqueue().
            FileRequestBody<BaseEntity<String>> fileRequestBody = new FileRequestBody<>(buildMultipartBody(new File(urlPath)), retrofitCallback);
            Call<BaseEntity<String>> call = HttpUtil.upload_down(mActivity).upload(fileRequestBody);
            call.enqueue(retrofitCallback);
        } else {
            // Without a network neither the request nor the ticker starts; the hint invites a tap
            // on the progress area to retry.
            tv_progress.setText("上传失败点击重试");
            Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Source of the simulated progress. It does not observe the upload and runs only while
     * progressRunning is true.
     */
    private class UploadProgressThread extends Thread {
        @Override
        public void run() {
            while (progressRunning) {
                progressValue = progressValue + 20;
                progressHandler.sendEmptyMessage(1);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a form body with a single part named file, carrying the file's own name and its
     * contents.
     */
    public static MultipartBody buildMultipartBody(File f) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        String filename = f.getName();
        builder.addFormDataPart("file", filename, requestBody);
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
