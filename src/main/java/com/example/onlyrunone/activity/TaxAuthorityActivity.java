/*
 * Screen for the tax registration step: it keeps an upload record for every RefreshActivityEvent
 * posted on EventBus, and marks the step done only when an event with check id 262 arrives.
 * Tapping the registration row opens SelectCompanyFilesActivity to pick a file until that flag is
 * set. Submitting is allowed only after the flag is set, and it sends every collected record as
 * one JSON string to saveTaxRegisterInfo. init must run first, since it registers for events and
 * creates the list the handler appends to; onDestroy unregisters.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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
import com.example.yumingoffice.http.BaseTask;
import com.gj.base.lib.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaxAuthorityActivity extends BaseActivity {

    /**
     * Built once, when the class loads, from the external storage root; the trailing slash lets a
     * file name be appended directly.
     */
    public static final String sealSignBaoDir = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/SealSignBao/";
    private GsonBuilder gsonBuilder;
    private Gson gson;
    /**
     * Created in init, filled by onEventMainThread and serialized whole by submitRegister, so it
     * holds every upload reported while this activity lives, duplicates included.
     */
    List<UpFileBean> uploadFiles = null;
    @BindView(R.id.iv_state_shuiwu)
    ImageView iv_state_shuiwu;
    @BindView(R.id.iv_state_koushui)
    ImageView iv_state_koushui;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_swdj)
    LinearLayout layoutSwdj;
    @BindView(R.id.layout_djb)
    LinearLayout layoutDjb;
    /**
     * Set by the event handler and never cleared here, so after the first matching event the row
     * only shows a toast and submit stays enabled for the rest of this instance.
     */
    private Boolean hasUploaded=false;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_tax_authority;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("税务登记");
        textRight.setText("提交");
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        uploadFiles = new ArrayList<UpFileBean>();
    }

    //接收文件上传事件
    @Subscribe
    public void onEventMainThread(RefreshActivityEvent event) {
        if (event != null) {
            // The record is appended for every event whatever its check id; only check id 262 also
            // sets the flag and shows the state image.
            uploadFiles.add(new UpFileBean(event.getCheckId(),event.getFilePath(),event.getPicPath()));
            if("262".equals(event.getCheckId())){//税务登记文件
                hasUploaded=true;
                iv_state_shuiwu.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops holding and delivering events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getReplaceView() {
        return null;
    }


    @OnClick({R.id.layout_return,R.id.layout_swdj, R.id.text_right,  R.id.layout_djb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.layout_swdj:
                if(hasUploaded){
                    ToastUtils.show(mActivity, "该文件已上传");
                }else{
                    Intent mainIntent = new Intent(mActivity, SelectCompanyFilesActivity.class);
                    startActivity(mainIntent);
                }
                break;
            case R.id.text_right:
                if(hasUploaded){
                    submitRegister();
                }else{
                    ToastUtils.show(mActivity, "您还有文件未上传，请全部上传");
                }
                break;
            case R.id.layout_djb:
                break;
        }
    }

    public void submitRegister() {
        showDialogProgress("正在提交");
        final RequestBean bean = new RequestBean("1.0.0", true);
        bean.map.put("method", "com.shuige.once.Tax.saveTaxRegisterInfo");
        // Gson writes the list as a JSON array, so a single upload becomes a one-element array.
        bean.map.put("registryFileListJsonString", gson.toJson(uploadFiles));
        new BaseTask<>(mActivity, ApiClient
                .providePrimary(mActivity).saveTaxRegisterInfo(
                        SignUtils.addSignature(bean.map)))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object paramT) {
                        // Closes the progress dialog opened at the start, on both outcomes; on
                        // success this activity is not finished, so it stays beneath
                        // RunOnceSignActivity.
                        dismissDialog();
                        Intent nextIntent = new Intent(mActivity, RunOnceSignActivity.class);
                        nextIntent.putExtra(AppConstants.fromOnlyCentreKey, AppConstants.defaultPage);
                        startActivity(nextIntent);
                    }

                    @Override
                    public void onFail() {
                        dismissDialog();
                    }

                });

    }
}
