/*
 * Leave request form. on_click dispatches by view id. The leave kind comes from the
 * R.array.leave_kinds list, the start and end times go through TimePickerUtils, and the approver
 * is picked on SelectPersonActivity with type 2. startTime, endTime and approverId hold the chosen
 * values apart from their labels. submit checks that all are present and that end is after start,
 * then sends one signed request. The EventBus registration made in init is undone in onDestroy.
 */
package com.example.yumingoffice.activity.apply;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.newsealprocess.ApproverSelectedEvent;
import com.example.yumingoffice.activity.newsealprocess.SelectPersonActivity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.TimePickerUtils;
import com.example.yumingoffice.uitl.UserPrefs2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The leave request form: kind of leave, start and end, hours, reason and the approver, sent to
 * the approver on save.
 */
public class ApplyLeaveAct extends BaseActivity {
    ImageView icHeadleft;
    LinearLayout layoutReturn;
    TextView tvHeadmiddle;
    LinearLayout layoutRight;
    TextView tvQjlx;
    RelativeLayout rvQjlx;
    TextView tvStarttime;
    RelativeLayout rvStarttime;
    TextView tvEndtime;
    RelativeLayout rvEndtime;
    EditText etHour;
    EditText etCause;
    ImageView ivPicture;
    TextView tvPicture;
    ImageView addPicture;
    RelativeLayout pictureLayout;
    RecyclerView noScrollgridview;
    RelativeLayout picLayout;
    ImageView ivApprover;
    TextView tvApprover;
    RelativeLayout approverLayout;
    RecyclerView approverList;
    ScrollView scrLayout;
    TextView tvSave;
    ImageView ivTaskchange;
    /**
     * Null until setStartTime or setEndTime is called; submit refuses while either is null.
     */
    private String startTime;
    private String endTime;
    /**
     * Assigned only in the ApproverSelectedEvent subscriber; the text in tvApprover is not what
     * submit checks.
     */
    private String approverId;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("请假申请");
        // Registering here lets an ApproverSelectedEvent posted while SelectPersonActivity is open
        // reach this form.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Subscribe
    public void onEventMainThread(ApproverSelectedEvent event) {
        // Keeps the id for the request and shows only the name.
        approverId = event.getUserId();
        tvApprover.setText(event.getUserName());
    }

    public void on_click(View v) {
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.rv_qjlx:
                // The chosen label itself, not its index, is later sent as leaveType.
                final String[] kinds = getResources().getStringArray(R.array.leave_kinds);
                new AlertDialog.Builder(this).setItems(kinds, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvQjlx.setText(kinds[which]);
                    }
                }).show();
                break;
            case R.id.rv_starttime:
                // The start and end pickers differ only in target TextView, title and the last
                // flag, true for start and false for end.
                TimePickerUtils.showDateTimePicker(this, tvStarttime, "开始时间", this, true);
                break;
            case R.id.rv_endtime:
                TimePickerUtils.showDateTimePicker(this, tvEndtime, "结束时间", this, false);
                break;
            case R.id.iv_taskchange:
                // Type 2 is passed as the "type" extra; the approver reaches this form only
                // through onEventMainThread.
                startActivity(new Intent(this, SelectPersonActivity.class).putExtra("type", 2));
                break;
            // The header's right area is the submit action.
            case R.id.layout_right:
                submit();
                break;
        }
    }

    private void submit() {
        // Every field is required. The hours and reason checks use the raw text, so text of only
        // spaces passes here and is then sent trimmed.
        if (TextUtils.isEmpty(tvQjlx.getText()) || startTime == null || endTime == null
                || TextUtils.isEmpty(etHour.getText()) || TextUtils.isEmpty(etCause.getText()) || approverId == null) {
            showToast("请填写完整的请假信息");
            return;
        }
        // Compares the strings lexicographically, so equal times are also refused. The result
        // follows time order only if both strings use the same fixed-width, most-significant-first
        // format.
        if (endTime.compareTo(startTime) <= 0) {
            showToast("结束时间须晚于开始时间");
            return;
        }
        // Adds the service method name, the user's token and the form values to the parameter map.
        CommonParams params = new CommonParams("1.0.9", true);
        params.params.put("method", "com.shuige.office.aLeaveApply");
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("leaveType", tvQjlx.getText().toString());
        params.params.put("startTime", startTime);
        params.params.put("endTime", endTime);
        params.params.put("hours", etHour.getText().toString().trim());
        params.params.put("reason", etCause.getText().toString().trim());
        params.params.put("approverId", approverId);
        // The full map goes through ApiSignUtils.signMapParams before HttpUtil's commonRequest
        // sends it. BaseTask delivers the result.
        new BaseTask<String>(this, HttpUtil.getmInstance(this).commonRequest(ApiSignUtils.signMapParams(params.params)))
                .handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the user is told and the form closes.
                        showToast("请假申请已提交");
                        finish();
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_apply_leave;
    }
}
