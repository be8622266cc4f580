/*
 * Shows one contract approval task and lets the reviewer choose which of six items to grant before
 * agreeing or rejecting. The task is loaded by the id passed in the "appid" intent extra. init
 * sets the title and six checkbox listeners, then loadApproveInfo fetches the task, fills the text
 * views and pre-checks boxes from the server's check-item string. Each checkbox keeps a boolean
 * and a short item code in fields that the listeners, the select-all toggle and the agree handler
 * all share. Agreeing sends the non-null codes to agreeContractCheck; rejecting goes through
 * XiduRefuseActivity and comes back to onActivityResult, which calls rejectContractCheck; both
 * finish the activity on success.
 */
package com.example.xixincontract.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.ContractXiduApproveInfoData;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.xidu.XiduRefuseActivity;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;

public class ContractXiduTaskActivity extends BaseActivity {
    /**
     * Set to this activity in init so other code can reach the current screen; nothing here clears
     * it.
     */
    public static ContractXiduTaskActivity instance = null;
    /**
     * There is one flag per checkbox. The listeners, showApproveInfo and the select-all branch
     * each keep it equal to its box's checked state, and allChecked is true only when all six
     * flags are.
     */
    private boolean contractChecked = false;
    private boolean sealChecked = false;
    private boolean approveChecked = false;
    private boolean applyChecked = false;
    private boolean lookContractChecked = false;
    private boolean downloadContractChecked = false;
    private boolean allChecked = false;
    /**
     * Item codes sent to the server. Each is non-null exactly while its box is checked, and the
     * agree handler skips the null ones when it builds checkItems.
     */
    private String contractItem;
    private String sealItem;
    private String approveItem;
    private String applyItem;
    /**
     * applyId comes from the intent and is used both to load the task and as applyCheckId when
     * agreeing or rejecting. taskId is set only from the loaded data, so it stays null until a
     * load succeeds.
     */
    private String applyId;
    private String taskId;
    /**
     * Rebuilt from the item codes on each agree click, not copied from the server's value.
     */
    private String checkItems;
    private String lookContractItem;
    private String downloadContractItem;
    @BindView(R.id.cb_contract_info)
    CheckBox cb_contract_info;
    @BindView(R.id.cb_seal_info)
    CheckBox cb_seal_info;
    @BindView(R.id.cb_approve_info)
    CheckBox cb_approve_info;
    @BindView(R.id.cb_apply_info)
    CheckBox cb_apply_info;
    @BindView(R.id.cb_look_contract)
    CheckBox cb_look_contract;
    @BindView(R.id.cb_down_contract)
    CheckBox cb_down_contract;
    @BindView(R.id.ic_all)
    ImageView ic_all;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_contract_name)
    TextView tv_contract_name;
    @BindView(R.id.tv_apply_name)
    TextView tv_apply_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Created once in init and reused each time a phone view is tapped.
     */
    private IosDialog callDialog;
    /**
     * The phone number from the loaded data, which the phone dialog shows and dials. It stays null
     * if the server sent none.
     */
    private String mobile;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_xidu_task;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // init runs after the views are bound, so the listeners below can use the checkbox fields.
        instance = this;
        tv_title.setText("我的任务");
        callDialog = new IosDialog(mActivity,mActivity.getLayoutInflater());
        // The extra key is "appid" even though the class calls the value applyId, so a caller must
        // use this key.
        applyId = getIntent().getStringExtra("appid");
        showLoading();
        loadApproveInfo(applyId);
        // All six listeners follow the same pattern: store the code or null, store the flag, then
        // recompute allChecked from every flag and switch the ic_all image. For example,
        // unchecking any one box while all six are checked sets allChecked to false and shows the
        // close icon.
        cb_contract_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//合同信息被选中
                    contractItem = "htxx";
                    contractChecked = true;
                } else {
                    contractItem = null;
                    contractChecked = false;
                }
                // This is recomputed from every flag, not just this one, so the toggle is right
                // whatever order the boxes change in.
                if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                } else {
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                }
            }
        });
        // Same pattern as the contract box, with the code "qzxx".
        cb_seal_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sealItem = "qzxx";
                    sealChecked = true;
                } else {
                    sealItem = null;
                    sealChecked = false;
                }
                if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                } else {
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                }
            }
        });
        // Same pattern, with the code "spxx".
        cb_approve_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    approveItem = "spxx";
                    approveChecked = true;
                } else {
                    approveItem = null;
                    approveChecked = false;
                }
                if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                } else {
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                }
            }
        });
        // Same pattern, with the code "sqxx".
        cb_apply_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    applyItem = "sqxx";
                    applyChecked = true;
                } else {
                    applyItem = null;
                    applyChecked = false;
                }
                if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                } else {
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                }
            }
        });
        // Same pattern, with the code "ckht".
        cb_look_contract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lookContractItem = "ckht";
                    lookContractChecked = true;
                } else {
                    lookContractItem = null;
                    lookContractChecked = false;
                }
                if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                } else {
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                }
            }
        });
        // Same pattern, with the code "xzht".
        cb_down_contract.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    downloadContractItem = "xzht";
                    downloadContractChecked = true;
                } else {
                    downloadContractItem = null;
                    downloadContractChecked = false;
                }
                if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                } else {
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                }
            }
        });
    }

    /**
     * Fetches the task details for applyCheckId. ApiSignUtils signs the parameter map before
     * HttpUtil gets it, so every entry must be put before that call. Unlike the agree and reject
     * calls, this request adds no token.
     */
    private void loadApproveInfo(String applyCheckId) {
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.xidu.getContractApproveCheckInfo");
        // The method parameter repeats the app id set just above, so changing one without the
        // other makes them disagree.
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("applyCheckId", applyCheckId);
        //获取签名
        new BaseTask(mActivity, HttpUtil.getmInstance(mActivity).getContractApproveCheckInfo(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<ContractXiduApproveInfoData>() {
            // On success the listener's own showApproveInfo fills the screen, and a null body is
            // handled there rather than here.
            @Override
            public void onSuccess(ContractXiduApproveInfoData data) {
                showApproveInfo(data);
            }

            @Override
            public void onFail() {
                // The network-error view gets a retry listener that shows loading again and
                // repeats the request with the applyId field.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadApproveInfo(applyId);
                    }
                });
            }

            // Each text view is filled only when its field is non-null, so a missing value leaves
            // the view unchanged. The boxes are then pre-checked from the check-item string.
            private void showApproveInfo(final ContractXiduApproveInfoData data) {
                if (data != null) {//如果有数据
                    // This runs first on the data path, before any view is filled.
                    restore();
                    if (data.getContractName() != null) {
                        tv_contract_name.setText(data.getContractName());
                    }
                    if (data.getUserName() != null) {
                        tv_apply_name.setText(data.getUserName());
                    }
                    if (data.getAddTime() != null) {
                        tv_time.setText(data.getAddTime());
                    }
                    if (data.getEntName() != null) {
                        tv_company.setText(data.getEntName());
                    }
                    if (data.getApplyReason() != null) {
                        tv_beizhu.setText(data.getApplyReason());
                    }
                    if (data.getMobile() != null) {
                        mobile = data.getMobile();
                        tv_phone.setText(mobile);
                    }
                    // taskId is stored only here, so agree and reject send null if the server left
                    // it out.
                    if (data.getTaskId() != null) {
                        taskId = data.getTaskId();

                    }
                    if (data.getCheckItems() != null) {
                        //合同信息被选中
                        if (data.getCheckItems().contains("htxx")) {
                            // Matching uses contains on the whole string, so the separator does
                            // not matter: for "htxx,ckht" only cb_contract_info and
                            // cb_look_contract get checked. setChecked also fires the listener
                            // from init when the state changes, and that listener sets the same
                            // flag and code.
                            cb_contract_info.setChecked(true);
                            contractChecked = true;
                            contractItem = "htxx";
                        }
                        if (data.getCheckItems().contains("qzxx")) {
                            cb_seal_info.setChecked(true);
                            sealChecked = true;
                            sealItem = "qzxx";
                        }
                        if (data.getCheckItems().contains("spxx")) {
                            cb_approve_info.setChecked(true);
                            approveChecked = true;
                            approveItem = "spxx";
                        }
                        if (data.getCheckItems().contains("sqxx")) {
                            cb_apply_info.setChecked(true);
                            applyChecked = true;
                            applyItem = "sqxx";
                        }
                        if (data.getCheckItems().contains("ckht")) {
                            cb_look_contract.setChecked(true);
                            lookContractChecked = true;
                            lookContractItem = "ckht";
                        }
                        if (data.getCheckItems().contains("xzht")) {
                            cb_down_contract.setChecked(true);
                            downloadContractChecked = true;
                            downloadContractItem = "xzht";
                        }
                        // This only ever turns the toggle on. Boxes whose code is absent keep
                        // their current state, and since the listeners have already recomputed
                        // allChecked, this repeats their result.
                        if (contractChecked && sealChecked && approveChecked && applyChecked && lookContractChecked && downloadContractChecked) {
                            allChecked = true;
                            ic_all.setImageResource(R.mipmap.ic_toogle_on);
                        }
                    }
                } else {//没有数据
                    // A null body shows an empty view that retries the same way as a network
                    // failure.
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadApproveInfo(applyId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles the return from XiduRefuseActivity, which the refuse button starts with request code
     * 1001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The reason typed on the refuse screen comes back in the "content" extra and is
                // sent as the reject remark. Any result code other than RESULT_OK sends nothing.
                String content = data.getStringExtra("content");
                rejectContractCheck(applyId, content, taskId);
            }
        }
    }

    /**
     * One handler serves back, select-all, refuse, agree and both phone views, chosen by the view
     * id.
     */
    @OnClick({R.id.tv_yes,R.id.tv_refuse,R.id.img_back, R.id.ic_all,R.id.tv_phone,R.id.btn_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ic_all://全选
                // Turning off: each setChecked(false) on a checked box fires its listener, which
                // clears that code and flag and shows the close icon. The assignments below give
                // the same end state, including for boxes that were already unchecked and fire
                // nothing.
                if (allChecked) {//选中时，点击取消全部选中
                    allChecked = false;
                    ic_all.setImageResource(R.mipmap.ic_toogle_close);
                    //所有选中项取消
                    cb_contract_info.setChecked(false);
                    cb_seal_info.setChecked(false);
                    cb_approve_info.setChecked(false);
                    cb_apply_info.setChecked(false);
                    cb_look_contract.setChecked(false);
                    cb_down_contract.setChecked(false);
                    contractItem = null;
                    sealItem = null;
                    approveItem = null;
                    applyItem = null;
                    lookContractItem = null;
                    downloadContractItem = null;
                    contractChecked = false;
                    sealChecked = false;
                    approveChecked = false;
                    applyChecked = false;
                    lookContractChecked = false;
                    downloadContractChecked = false;
                } else {//未选中时，点击选中全部
                    // Turning on: allChecked is set true first, but the first listener to fire
                    // sets it back to false while other flags are still false. Only when the last
                    // unchecked box turns on are all six flags true, so allChecked and the on icon
                    // are correct again at the end.
                    allChecked = true;
                    ic_all.setImageResource(R.mipmap.ic_toogle_on);
                    cb_contract_info.setChecked(true);
                    cb_seal_info.setChecked(true);
                    cb_approve_info.setChecked(true);
                    cb_apply_info.setChecked(true);
                    cb_look_contract.setChecked(true);
                    cb_down_contract.setChecked(true);
                    contractItem = "htxx";
                    sealItem = "qzxx";
                    approveItem = "spxx";
                    applyItem = "sqxx";
                    lookContractItem = "ckht";
                    downloadContractItem = "xzht";
                    contractChecked = true;
                    sealChecked = true;
                    approveChecked = true;
                    applyChecked = true;
                    lookContractChecked = true;
                    downloadContractChecked = true;
                }
                break;
            // The refuse screen gets applyId, taskId and flow type "5". Its result comes back
            // through onActivityResult under request code 1001.
            case R.id.tv_refuse://驳回申请
                Intent intent = new Intent(mActivity, XiduRefuseActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("taskId", taskId);
                intent.putExtra("flowType","5");
                startActivityForResult(intent,1001);
                break;
            case R.id.tv_yes://同意申请
                // Codes are appended in a fixed order that differs from the order on screen:
                // contract, apply, approve, seal, look, download, each followed by a comma.
                checkItems = "";
                if (contractItem != null) {
                    checkItems =  checkItems + contractItem + ",";
                }
                if (applyItem != null) {
                    checkItems = checkItems + applyItem + ",";
                }
                if (approveItem != null) {
                    checkItems = checkItems + approveItem + ",";
                }
                if (sealItem != null) {
                    checkItems = checkItems + sealItem + ",";
                }
                if (lookContractItem != null) {
                    checkItems = checkItems + lookContractItem + ",";
                }
                if (downloadContractItem != null) {
                    checkItems = checkItems + downloadContractItem + ",";
                }
                // Drops the trailing comma. For example, with the contract and seal boxes checked
                // the string is "htxx,qzxx," and becomes "htxx,qzxx".
                if (!TextUtils.isEmpty(checkItems)) {
                    checkItems = checkItems.substring(0, checkItems.length() - 1);
                }
                // With no box checked the string stays empty, so only a toast appears and no
                // request is sent.
                if (TextUtils.isEmpty(checkItems)) {//没有选择同意项
                    ToastUtil.getInstance().showShort(mActivity, "请选择同意项目");
                } else {
                    agreeContractCheck(applyId, checkItems, taskId);
                }

                break;
            case R.id.tv_phone:
            case R.id.btn_phone:
                //弹出对话框点击呼叫，调用拨打电话方法
                callDialog.setTitle("");
                // The dialog shows the stored number. Its OK listener dismisses it before opening
                // the dialer, and both listeners are set again on every tap.
                callDialog.setMessage(mobile);
                callDialog.setCancelVisible(true);
                callDialog.setCancelText("取消");
                callDialog.setOkText("呼叫");
                callDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                        dialPhone(mobile);
                    }
                });
                callDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callDialog.dismiss();
                    }
                });
                callDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 同意审批通过
     *
     * @param applyCheckId
     * @param checkItems
     * @param taskId
     */
    private void agreeContractCheck(String applyCheckId, String checkItems, String taskId) {
        // Shows a progress dialog, then posts the agree request signed over all its parameters,
        // including the user's token. The progress dialog is dismissed on both success and
        // failure.
        showDialogProgress("");
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.agreeApplyContractCheck");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("applyCheckId", applyCheckId);
        commonParams.params.put("checkItems", checkItems);
        commonParams.params.put("taskId", taskId);
        // Uses the same postContractCheck endpoint as rejectContractCheck. The two calls differ
        // only in the method value and in sending checkItems rather than remark.
        new BaseTask(this, HttpUtil.get_Contract(this).postContractCheck(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                showAgreeSuccess(data);
            }

            @Override
            public void onFail() {
                // On failure the screen stays open with the current choices, so the user can tap
                // agree again.
                ToastUtil.getInstance().showShort(mActivity, "审批失败");
                dismissDialog();
            }

            // The response body is ignored: success only shows a toast, dismisses the progress
            // dialog and finishes the activity.
            private void showAgreeSuccess(String data) {
                ToastUtil.getInstance().showShort(mActivity, "审批成功");
                dismissDialog();
                finish();
            }
        });
    }

    /**
     * 驳回审批
     *
     * @param applyCheckId
     * @param remark
     * @param taskId
     */
    private void rejectContractCheck(String applyCheckId, String remark, String taskId) {
        // Same flow as agreeContractCheck, but it sends the reject reason as remark instead of
        // checkItems and uses its own method name.
        showDialogProgress("");
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.untreadApplyContractCheck");
        commonParams.params.put("token", UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("applyCheckId", applyCheckId);
        commonParams.params.put("remark", remark);
        commonParams.params.put("taskId", taskId);
        new BaseTask(this, HttpUtil.get_Contract(this).postContractCheck(ApiSignUtils.signMapParams(commonParams.params))).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                showRejectSuccess(data);
            }

            @Override
            public void onFail() {
                // On failure the screen stays open. A new reject needs another trip through the
                // refuse screen, since the reason is not kept here.
                ToastUtil.getInstance().showShort(mActivity, "发送失败");
                dismissDialog();
            }

            // Finishes after a successful reject, just like the agree path.
            private void showRejectSuccess(String data) {
                ToastUtil.getInstance().showShort(mActivity, "发送成功");
                dismissDialog();
                finish();
            }
        });
    }

    @Override
    public View getReplaceView() {
        return scrollView;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed. FLAG_ACTIVITY_NEW_TASK lets the dialer start as its own task.
     */
    public void dialPhone(String mobile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The number is prefixed with the tel: scheme so the dialer receives it as a phone URI.
        intent.setData(Uri.parse("tel:" + mobile));
        mActivity.startActivity(intent);
    }
}
