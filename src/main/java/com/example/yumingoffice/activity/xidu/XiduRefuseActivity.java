/*
 * Collects a non-empty refusal reason. For flowType "5" it only returns the text. For any other
 * flowType, refuse posts the reason with the ids from the intent; on success it sets RESULT_OK and
 * closes, and on failure it stays open for another try.
 */
package com.example.yumingoffice.activity.xidu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

/**
 * Refuses a check request ("applyId", "taskId") with a reason and answers RESULT_OK once the server
 * has it. A contract check (flowType "5") is refused by its caller: the reason goes back under "content".
 */
public class XiduRefuseActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xidu_refuse;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ((TextView) findViewById(R.id.tv_headmiddle)).setText("驳回申请");
        findViewById(R.id.layout_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a reason made only of spaces is rejected below.
                String remark = ((EditText) findViewById(R.id.edit_reason)).getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    showToast("请输入驳回理由");
                } else if ("5".equals(getIntent().getStringExtra("flowType"))) {
                    // The caller gets the reason under "content". In this branch RESULT_OK does
                    // not mean the server was told.
                    setResult(RESULT_OK, new Intent().putExtra("content", remark));
                    finish();
                } else {
                    refuse(remark);
                }
            }
        });
    }

    /**
     * Sends the refusal, with applyCheckId and taskId read straight from the "applyId" and
     * "taskId" intent extras at send time.
     */
    private void refuse(String remark) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.untreadApplyCheck");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("applyCheckId", getIntent().getStringExtra("applyId"));
        commonParams.params.put("remark", remark);
        commonParams.params.put("taskId", getIntent().getStringExtra("taskId"));
        // The same postContractCheck call as the agree path. Only the "method" and "remark" keys
        // differ.
        new BaseTask<String>(this, HttpUtil.get_Contract(this).postContractCheck(ApiSignUtils.signMapParams(commonParams.params)))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        showToast("发送成功");
                        // RESULT_OK with no data. XiduApproveInfoActivity closes itself when it
                        // sees this for request 1001.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail() {
                        showToast("发送失败");
                    }
                });
    }
}
