/*
 * Titles itself with the "signetName" extra and requests the first page of that seal's
 * applications with state "1". Each application is listed as its reason and time, and tapping a
 * row opens UploadSealFilesActiv for that row's applyId. onResume shows a one-time toast when the
 * static scanState has been set to 1.
 */
package com.example.yumingoffice.activity.seals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import java.util.ArrayList;
import java.util.List;

/**
 * After a seal's code was scanned while it is being used (state 2): lists that seal's applications
 * in stamping and opens the photo upload of the one chosen. scanState is 1 once the seal was
 * unlocked by a scan.
 */
public class ChooseUploadFileActiv extends BaseActivity {
    /**
     * Never set to 1 in this class. onResume reads it and resets it to 0, so the authorization
     * toast shows once per setting.
     */
    public static int scanState;
    /**
     * Kept in the same order as the adapter's strings, so a row's position indexes the matching
     * application.
     */
    private final List<SealApplyListInfo.DataBean.ListBean> applies = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("signetName"));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts empty; rows are added only after the list response arrives.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent upload = new Intent(ChooseUploadFileActiv.this, UploadSealFilesActiv.class);
                upload.putExtra("applyId", applies.get(position).getApplyId());
                startActivity(upload);
            }
        });
        CommonParams params = new CommonParams("1.0.9", true);
        params.params.put("method", "com.shuige.signet.applyList");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("signetId", "" + getIntent().getIntExtra("", 0));
        params.params.put("state", "1");
        // Only page "1" is requested; nothing here loads later pages.
        params.params.put("pagenum", "1");
        new BaseTask<SealApplyListInfo.DataBean>(this, HttpUtil.getmInstance(this).getSealApplyList(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<SealApplyListInfo.DataBean>() {
                    @Override
                    public void onSuccess(SealApplyListInfo.DataBean data) {
                        // Appended, not replaced. The rows are built from the whole applies list
                        // right after, so the list and the rows stay aligned as long as this runs
                        // once.
                        applies.addAll(data.getList());
                        for (SealApplyListInfo.DataBean.ListBean apply : applies) {
                            adapter.add(apply.getApplyReason() + "  " + apply.getApplyTimeStr());
                        }
                        // The empty notice shows exactly when the response holds no applications,
                        // and is hidden otherwise.
                        findViewById(R.id.tv_no_content).setVisibility(applies.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    // A failed load changes nothing on screen and shows no message.
                    @Override
                    public void onFail() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, such as coming back from the upload screen. The
        // flag is cleared first, so the toast appears only once.
        if (scanState == 1) {
            scanState = 0;
            showToast("印章已授权，请盖章后上传盖章文件");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_choose_upload_file;
    }
}
