/*
 * Form for submitting an application tied to a scanned code, checked with an SMS captcha. onCreate
 * fills the name, phone and company from stored user data and reads the "qRCode" and "flowType"
 * extras. For flow "5" it builds an authorizer dropdown from BaseApplication.contractList; for
 * other flows it hides the authorization rows. Submit checks the fields in order, then calls
 * submitCreateContract for flow "5" or submitApply otherwise. Both sign a parameter map, post it,
 * dismiss the loading dialog, and on a non-null response post XiduNotifyGetEvent and finish.
 */
package com.example.yumingoffice.activity.xidu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sealsignbao.util.ToastUtil;
import com.example.xixincontract.bean.ContractReqData;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.CaptchaBean;
import com.example.yumingoffice.baen.XiduEntData;
import com.example.yumingoffice.baen.XiduNotifyGetEvent;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.CodeCountdownTimer;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.SpinnerPopup;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XiduApplyCheckActivity extends Activity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ent)
    AutoCompleteTextView tv_ent;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.btn_msg)
    TextView btn_msg;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;
    @BindView(R.id.tv_shouquanfang_company)
    TextView tv_shouquanfang_company;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.layout_shouquan)
    LinearLayout layout_shouquan;
    @BindView(R.id.layout_shouquan_ent)
    LinearLayout layout_shouquan_ent;
    /**
     * Comes from the "qRCode" extra and is sent as queryApplyId; it stays null if the intent has
     * no extras.
     */
    private String qrCode;

    private List<XiduEntData> entList;
    /**
     * The intent must carry this extra, because onCreate calls flowType.equals on it; "5" selects
     * the authorization path.
     */
    private String flowType;
    private CodeCountdownTimer countDownTimer;
    private Dialog progressDialog;
    /**
     * Created only for flow "5" with a non-empty contract list; otherwise it stays null.
     */
    private SpinnerPopup<String> popupWindow;
    private String authorizedEntName;
    /**
     * Set only by a dropdown pick. Until a pick is made, it is null and a flow "5" submit is refused.
     */
    private String authorizedEntId;
    /**
     * Taken from the picked contract entry and sent only by submitCreateContract.
     */
    private String signProcessId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiduapply_new);
        ButterKnife.bind(this);
        entList = new ArrayList<>();
        // userNames is declared with a null initializer further down, so it must be created here
        // before the flow "5" loop adds names to it.
        userNames = new ArrayList<>();
        btn_msg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_name.setText(CentreStore.getName(this));
        // The phone field shows the login name, and that text is also the number the captcha is
        // sent to.
        tv_phone.setText(UserPrefs2.getInstance(this).getLoginName());
        tv_ent.setText(UserPrefs.getEntName());

        if (getIntent().getExtras() != null) {
            qrCode = (String) getIntent().getExtras().get("qRCode");
            flowType = (String) getIntent().getExtras().get("flowType");
        }
        // Counts 60 seconds in 1-second ticks, updating tv_timer and btn_msg with the "seconds
        // until resend" suffix.
        countDownTimer = new CodeCountdownTimer(
                60000L, 1000L
                , tv_timer, btn_msg, "s后可重发");
        progressDialog = DialogUtil.createLoadingDialog(this);

        if (flowType.equals("5")) {
            // If the contract list is empty, tv_value gets no listener, so no pick can happen.
            // authorizedEntId then stays null and every flow "5" submit is refused.
            if (CollectionUtil.isNotEmpty(BaseApplication.contractList)) {
                for (ContractReqData bean : BaseApplication.contractList) {
                    userNames.add(bean.getUserName());
                }
                // userNames is filled by iterating contractList in order, so row i of the dropdown
                // matches contractList entry i.
                tv_value.setOnClickListener(dropdownClickListener);
                popupWindow = new SpinnerPopup<>(this, userNames, itemClickListener);
                popupWindow.setOnDismissListener(dismissListener);
            }
        } else {
            layout_shouquan.setVisibility(View.GONE);
            layout_shouquan_ent.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.btn_msg, R.id.btn_close, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_msg:
                // The countdown starts before the request is sent and runs no matter how the
                // request ends.
                countDownTimer.start();
                sendCaptcha(tv_phone.getText().toString());
                break;
            case R.id.btn_close:
                this.finish();
                break;
            case R.id.btn_submit://提交
                // Checks run in order and only the first empty field is reported; for example, if
                // the name and the code are both empty, only the name toast shows.
                if (TextUtils.isEmpty(tv_name.getText().toString())) {
                    ToastUtil.getInstance().showShort(this, "请输入申请人");

                } else if (TextUtils.isEmpty(tv_ent.getText().toString())) {
                    ToastUtil.getInstance().showShort(this, "请输入公司名");

                } else if (TextUtils.isEmpty(tv_phone.getText().toString())) {
                    ToastUtil.getInstance().showShort(this, "请输入手机号");

                } else if (TextUtils.isEmpty(edit_code.getText().toString())) {
                    ToastUtil.getInstance().showShort(this, "请输入验证码");

                } else if (TextUtils.isEmpty(edit_beizhu.getText().toString())) {
                    ToastUtil.getInstance().showShort(this, "请输入申请理由");
                } else if (flowType.equals("5") && TextUtils.isEmpty(authorizedEntId)) {
                    ToastUtil.getInstance().showShort(this, "请选择授权方");
                } else {
                    if (flowType.equals("5")) {
                        submitCreateContract();
                    }else {
                        submitApply();
                    }
                }
                break;

        }

    }

    public void sendCaptcha(String phone) {
        // CommonParams supplies the secret, timestamp and version, which go both into the
        // signature and into the request itself.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        // The signature covers the method name, phone, secret, timestamp and version; the same
        // method name is passed to getCaptcha so that both sides agree.
        String signMobile = ApiSignUtils.signMobileRequest("com.shuige.message.getCaptcha", phone, commonParams.getSecret(),
                commonParams.getTimestamp(),
                commonParams.getVersion());
        Log.e("CaptchaSign:", signMobile);
        HttpUtil.getmInstance(this)
                .getCaptcha("com.shuige.message.getCaptcha", commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), signMobile, phone)
                .enqueue(new Callback<CaptchaBean>() {
                    @Override
                    public void onResponse(Call<CaptchaBean> call, Response<CaptchaBean> response) {

                    }

                    @Override
                    public void onFailure(Call<CaptchaBean> call, Throwable t) {

                    }
                });
    }


    /**
     * Posts a plain check application; the loading dialog shown here is dismissed in both
     * callbacks.
     */
    public void submitApply() {//提交申请
        progressDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.applyCheck");
        commonParams.params.put("token", UserPrefs2.getInstance(XiduApplyCheckActivity.this).getToken());
        commonParams.params.put("queryApplyId", qrCode);
        commonParams.params.put("searcher", tv_name.getText().toString());
        // The company name sent comes from UserPrefs, not from tv_ent; the tv_ent text is only
        // checked for being non-empty.
        commonParams.params.put("entName", UserPrefs.getEntName());
        commonParams.params.put("mobile", tv_phone.getText().toString());
        commonParams.params.put("captcha", edit_code.getText().toString());
        commonParams.params.put("applyReason", edit_beizhu.getText().toString());
        // This request always sends flowType "2", whatever the flowType extra that led here.
        commonParams.params.put("flowType", "2");
        // signMapParams signs the whole parameter map, so every put must come before this call.
        Call<BaseEntity<String>> call = HttpUtil.get_Contract(this).postSignedParams(ApiSignUtils.signMapParams(commonParams.params));
        new BaseTask<>(this, call).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                String status = response;
                // A null response dismisses the dialog but leaves the screen open with no message.
                if (status != null) {
                    // Listeners for XiduNotifyGetEvent receive the returned status string before
                    // this screen closes.
                    EventBus.getDefault().post(new XiduNotifyGetEvent(status));
                    finish();
                }
            }

            @Override
            public void onFail() {
                progressDialog.dismiss();
                // Every failure is reported as a wrong captcha, whatever the actual cause.
                ToastUtil.getInstance().showShort(XiduApplyCheckActivity.this, "手机验证码错误，请重新输入");
            }
        });
    }


    /**
     * Sends the same fields as submitApply plus the picked authorizer's display name, entity id
     * and signProcessId, so a dropdown pick must have been made first.
     */
    public void submitCreateContract() {//授权 提交
        progressDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.params.put("method", "com.shuige.xidu.createContractCheck");
        commonParams.params.put("token", UserPrefs2.getInstance(XiduApplyCheckActivity.this).getToken());
        commonParams.params.put("queryApplyId", qrCode);
        commonParams.params.put("searcher", tv_name.getText().toString());
        commonParams.params.put("entName", UserPrefs.getEntName());
        commonParams.params.put("mobile", tv_phone.getText().toString());
        commonParams.params.put("captcha", edit_code.getText().toString());
        commonParams.params.put("applyReason", edit_beizhu.getText().toString());
        commonParams.params.put("flowType", "2");
        // authorizOwner is the user name shown in tv_value, not an id.
        commonParams.params.put("authorizOwner", tv_value.getText().toString());
        commonParams.params.put("sqrEntId", authorizedEntId);
        commonParams.params.put("signProcessId", signProcessId);
        Call<BaseEntity<String>> call = HttpUtil.get_Contract(this).postSignedParams(ApiSignUtils.signMapParams(commonParams.params));
        new BaseTask<>(this, call).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                String status = response;
                if (status != null) {
                    EventBus.getDefault().post(new XiduNotifyGetEvent(status));
                    finish();
                }
            }

            @Override
            public void onFail() {
                // On failure only the dialog is dismissed, and the user sees no message.
                progressDialog.dismiss();
            }
        });
    }

    private List<String> userNames = null;

    /**
     * Runs on every close of the popup, including after a pick, and restores the "down" arrow.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setDropdownIcon(R.mipmap.dropdown_more_default);
        }
    };

    /**
     * position indexes both userNames and contractList. This holds only while contractList keeps
     * the order and size it had in onCreate; for example, picking row 2 reads userNames[2] and
     * contractList[2].
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing first fires dismissListener, which resets the arrow before the fields are
            // filled.
            popupWindow.dismiss();
            tv_value.setText(userNames.get(position));
            authorizedEntName = BaseApplication.contractList.get(position).getEntName();
            authorizedEntId = BaseApplication.contractList.get(position).getEntId();
            signProcessId = BaseApplication.contractList.get(position).getSignProcessId();
            tv_shouquanfang_company.setText(authorizedEntName);
        }
    };

    private View.OnClickListener dropdownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_value:
                    // The popup is sized to the width of tv_value before it is shown, so the list
                    // lines up under the field.
                    popupWindow.setWidth(tv_value.getWidth());
                    popupWindow.showAsDropDown(tv_value);
                    setDropdownIcon(R.mipmap.dropdown_more_up);
                    break;
            }
        }
    };

    /**
     * Puts the given icon at the right end of tv_value and clears the left, top and bottom
     * compound drawables.
     */
    private void setDropdownIcon(int iconId) {
        Drawable drawable = getResources().getDrawable(iconId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_value.setCompoundDrawables(null, null, drawable, null);
    }
}
