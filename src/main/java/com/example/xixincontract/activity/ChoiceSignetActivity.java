/*
 * Lets the user pick one of five styles for the system personal signet and sends it to the signet
 * service. The list position becomes typeFace. On success it posts RefreshSignetListEvent and
 * closes; on failure it stays open with a toast.
 */
package com.example.xixincontract.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.RefreshSignetListEvent;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.greenrobot.eventbus.EventBus;

/**
 * Chooses the style of the system personal signet; the style's code ("0" to "4", the isSystem
 * values the signet list names) is sent as typeFace.
 */
public class ChoiceSignetActivity extends BaseActivity {
    /**
     * The order here is the contract with the service: each name's index is the code sent for it.
     */
    private static final String[] STYLES = {"传统", "楷体", "隶书", "宋体", "幼圆"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_signet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.lv_signet_style);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, STYLES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 becomes "0" and position 4 becomes "4"; any change to STYLES shifts
                // these codes.
                chooseStyle(position + "");
            }
        });
    }

    private void chooseStyle(String typeFace) {
        showDialogProgress("");
        CommonParams params = new CommonParams();
        // The same string serves as appId and as the method parameter.
        params.setAppId("com.shuige.flow.updateSignetForApp");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("typeFace", typeFace);
        params.paramMap.put("signetId", "");
        // The token is read at tap time from UserPrefs2, so the current login is used.
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        new BaseTask<>(this, HttpUtil.getmInstance(this).postSignetRequest(params.paramMap))
                .handleResponse(new BaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        dismissDialog();
                        // The event is posted before finish() so the signet list can refresh while
                        // this screen closes.
                        EventBus.getDefault().post(new RefreshSignetListEvent());
                        finish();
                    }

                    @Override
                    public void onFail() {
                        // The progress dialog is closed on both paths; on failure the list stays
                        // usable so the user can try again.
                        dismissDialog();
                        ToastUtil.getInstance().showShort(mActivity, "操作失败");
                    }
                });
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}
