/*
 * Shows the seals available to the current user in a list and stores the one the user confirms.
 * init shows a loading dialog and calls loadSealList, which sends a request signed from
 * CommonParams and the stored token. The response callback dismisses the dialog, appends the
 * returned seals to sealList and hands them to a new SealChooseAdapter that also receives this
 * activity. selectedSeal is public and has a public setter, and the confirm button reads it and
 * writes its id and name into the SealInfo shared preferences before finishing.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.SealChooseAdapter;
import com.example.yumingoffice.baen.SealListInfo;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择印章
 */
public class SealsChooseActiv extends BaseActivity {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listView)
    ListView listView;

    SealChooseAdapter adapter;
    List<SealListInfo.DataBean> sealList;

    /**
     * Null until something sets it; confirming while it is still null only shows a toast and keeps
     * the screen open.
     */
    public SealListInfo.DataBean selectedSeal;

    public void setSelectedSeal(SealListInfo.DataBean selectedSeal) {
        this.selectedSeal = selectedSeal;
    }

    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealschoose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("");
        // Shown before the request so it covers the wait; both the response and the failure
        // callback dismiss it.
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        loadingDialog.show();
        // Created before loadSealList so the callback has a list to append to.
        sealList = new ArrayList<>();
        loadSealList();
    }

    @OnClick({R.id.tv_right, R.id.tv_cancel})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_right:
                if (selectedSeal == null) {
                    showToast("");
                } else {
                    // commit writes synchronously, so signetId and signetName are stored in the
                    // SealInfo file before finish returns to the previous screen; cancelling
                    // leaves any earlier values unchanged.
                    SharedPreferences.Editor editor = getSharedPreferences("SealInfo", MODE_PRIVATE).edit();
                    editor.putLong("signetId", selectedSeal.getSignetId());
                    editor.putString("signetName", selectedSeal.getSignetName());
                    editor.commit();
                    finish();

                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics pairs this call with MobclickAgent.onPause below to time the session on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void loadSealList() {

        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.signet.list");

        // The signature covers app id, secret, timestamp, token and version, and the same values
        // are sent again in the request below, so a change to one argument must be made in both
        // calls.
        String sign = ApiSignUtils.signOpenidTokenOnlyRequest(commonParams.getAppId(),
                commonParams.getSecret(),
                commonParams.getTimestamp(),
                UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());

        HttpUtil.getmInstance(mcontext)
                .getSealList(commonParams.getAppId(), commonParams.getVersion(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getTimestamp(), UserPrefs2.getInstance(this).getToken(), sign)
                .enqueue(new Callback<SealListInfo>() {
                    @Override
                    public void onResponse(Call<SealListInfo> call, Response<SealListInfo> response) {
                        loadingDialog.dismiss();

                        // A non-null body whose code is not "0" is an error and its msg is shown.
                        // A null body, which Retrofit delivers here for a non-2xx HTTP status
                        // rather than to onFailure, skips both branches and only the dialog is
                        // dismissed.
                        if (response.body() != null && !response.body().getCode().equals("0")) {
                            showToast(response.body().getMsg() + " ");
                        } else {
                            if (response.body() != null) {

                                if (response.body().getCode().equals("")) {
                                    showToast("\u4f60\u8fd8\u6ca1\u6709\u7ed1\u5b9a\u4f01\u4e1a\uff0c\u6682\u65e0\u5370\u7ae0\u4fe1\u606f");
                                } else {

                                    if (response.body().getData() != null) {
                                        // Each returned item is appended to sealList; an empty
                                        // data list still produces an adapter that shows no rows.
                                        int length = response.body().getData().size();

                                        Log.e("length:", length + "");
                                        for (int i = 0; i < length; i++) {
                                            sealList.add(response.body().getData().get(i));

                                            Log.e("", sealList.get(i).getSignetName());
                                        }

                                        // A fresh adapter is set on every successful load instead
                                        // of updating an existing one.
                                        adapter = new SealChooseAdapter(sealList, SealsChooseActiv.this, SealsChooseActiv.this);
                                        listView.setAdapter(adapter);
                                    }
                                }
                            }
                        }
                        // Runs independently of the branches above, so any non-null body carrying
                        // a msg is toasted here as well, whether or not it was already shown.
                        if (response.body() != null && response.body().getMsg() != null) {
                            showToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<SealListInfo> call, Throwable t) {
                        loadingDialog.dismiss();
                        showToast(getString(R.string.toastmsg));
                    }
                });

    }
}
