/*
 * Loads the seal list when the screen opens. When the list holds any seals, it opens
 * BaiduMapActivity with them and closes itself; otherwise the loading text shows the empty or
 * failed state. Tapping that text runs the request again, so one view serves as both status line
 * and retry button.
 */
package com.example.yumingoffice.sealmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.SealListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.List;

/**
 * Menu entry of the seal map (key "LoadMapAct"): loads the company's seals and hands them to
 * BaiduMapActivity under "sealben".
 */
public class LoadMapAct extends BaseActivity implements View.OnClickListener {

    private TextView tvLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("印章地图");
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        findViewById(R.id.layout_return).setOnClickListener(this);
        tvLoading.setOnClickListener(this);
        loadSealList();
    }

    private void loadSealList() {
        tvLoading.setText("正在加载印章…");
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.signet.list");
        // The method name is read back from the app id just set, so the method and the signature
        // always name the same call.
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The signature is computed from the same app id and token that are sent, so a change to
        // either one here must be made in both places.
        commonParams.params.put("sign", ApiSignUtils.signPlainTokenRequest(commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken()));
        new BaseTask<List<SealListBean.DataBean>>(this, HttpUtil.getmInstance(this).getSealList(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<List<SealListBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<SealListBean.DataBean> sealList) {
                        // A null or empty list stops here and leaves the user on this screen, so
                        // the map screen opens only when there is at least one seal.
                        if (sealList == null || sealList.isEmpty()) {
                            tvLoading.setText("暂无印章");
                            return;
                        }
                        Intent intent = new Intent(LoadMapAct.this, BaiduMapActivity.class);
                        // The list is converted by BaiduMapActivity itself, so the extra always
                        // has the type that activity reads back.
                        intent.putExtra("sealben", BaiduMapActivity.toArrayList(sealList));
                        startActivity(intent);
                        // Finishing takes this screen off the back stack, so pressing back on the
                        // map does not return to the loader.
                        finish();
                    }

                    @Override
                    public void onFail() {
                        tvLoading.setText("加载失败，点击重试");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.tv_loading:
                loadSealList();
                break;
        }
    }
}
