/*
 * Collects registration files for the social insurance and housing fund registration page and
 * submits them to the server. File events arrive as RefreshActivityEvent posts on the default
 * EventBus, which the activity joins in init and leaves in onDestroy. Each event adds a file entry
 * to upFileList. Only an event with check id 260 sets fileUploaded, and that flag gates both the
 * submit button and reopening SelectCompanyFilesActivity. Submitting serializes upFileList to JSON
 * and, on success, opens RunOnceSignActivity.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.RunOnceSignActivity;
import com.example.onlyrunone.onlybean.RefreshActivityEvent;
import com.example.onlyrunone.onlybean.UpFileBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.http.BaseTask;
import com.gj.base.lib.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocietyBaoActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_sbdj)
    LinearLayout layout_sbdj;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Holds every file reported by events, including repeats of the same check id; its JSON form
     * becomes the registryFileListJsonString request value.
     */
    List<UpFileBean> upFileList = null;
    private Boolean fileUploaded = false;
    private Gson gson;
    private GsonBuilder gsonBuilder;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_society_bao;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The isRegistered check stops a repeat init from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("社保公积金登记");
        textRight.setText("提交");
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        upFileList = new ArrayList<>();
    }

    @Subscribe
    public void onEventMainThread(RefreshActivityEvent event) {
        // Every non-null event is recorded, but only check id 260 changes the upload state, so
        // other files are sent without enabling submission.
        if (event != null) {
            upFileList.add(new UpFileBean(event.getCheckId(),event.getFilePath(),event.getPicPath()));
            if ("260".equals(event.getCheckId())){ //社保登记表id
                fileUploaded = true;
                ivState.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.layout_return, R.id.text_right, R.id.layout_sbdj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                if (fileUploaded){
                    submitRegistration();
                } else {
                    ToastUtil.show(mActivity, "您还有文件未上传，请全部上传");
                }
                break;
            case R.id.layout_sbdj:
                // Once the 260 file is in, tapping this row only shows a toast instead of opening
                // SelectCompanyFilesActivity again.
                if (fileUploaded) {
                    ToastUtil.show(mActivity, "该文件已上传");
                }else {
                    startActivity(new Intent(mActivity, SelectCompanyFilesActivity.class));
                }
                break;
        }
    }

    public void submitRegistration() { //提交社保登记
        showDialogProgress("正在提交");
        // All entries are put into requestBean.map before the map is passed to
        // SignUtils.addSignature and then on to the request.
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.once.Mohrss.saveRegisterInfo");
        requestBean.map.put("registryFileListJsonString", gson.toJson(upFileList));
        new BaseTask<BaseResponse>(mActivity, ApiClient.providePrimary(mActivity).saveRegisterInfo(SignUtils.addSignature(requestBean.map))).
                handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleSubmitResponse(response);
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }

                    public void handleSubmitResponse(BaseResponse response) {
                        // The response body is not inspected: any successful call closes the
                        // dialog and opens RunOnceSignActivity with fromOnlyCentreKey set to
                        // defaultPage.
                        dismissDialog();
                        Intent intent = new Intent(mActivity, RunOnceSignActivity.class);
                        intent.putExtra(AppConstants.fromOnlyCentreKey, AppConstants.defaultPage);
                        startActivity(intent);
                    }
                });
    }
}
