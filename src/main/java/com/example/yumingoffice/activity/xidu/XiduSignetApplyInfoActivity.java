/*
 * Shows the verification result for a code passed in the "qRCode" extra and handles the follow-up
 * request to see more detail. searchSignetInfo fetches the record, keeps its flowType, sets the
 * icons, result text and apply button, and caches the lookup in CacheDatabase. Typed input is
 * routed by length, either to a relaunch of this screen or to an enterprise lookup. A
 * XiduNotifyGetEvent dims the window, shows a popup with a 120-second countdown and starts a
 * thread that polls every 5 seconds. The polling thread, the response handlers and the timer
 * coordinate through the polling and applyFinished flags.
 */
package com.example.yumingoffice.activity.xidu;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixinaccount.helper.CacheDatabase;
import com.example.xixincontract.activity.ContractXiduApplyInfoActivity;
import com.example.xixincontract.bean.ContractXiduApplyInfoData;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.seach.SearchInfoActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.XiduApplyInfoData;
import com.example.yumingoffice.baen.XiduNotifyGetEvent;
import com.example.yumingoffice.baen.XiduSignetData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.CollectionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base activity inflates the layout from getLayoutId and then calls init, so the bound views
 * below are ready by the time init runs.
 */
public class XiduSignetApplyInfoActivity extends BaseActivity {

    @BindView(R.id.btn_applyCheck)
    TextView btn_applyCheck;

    @BindView(R.id.edit_xidu)
    EditText edit_xidu;

    @BindView(R.id.tv_title) TextView tv_title;

    @BindView(R.id.iv_flag_yes) ImageView iv_flag_yes;
    @BindView(R.id.iv_flag_no) ImageView iv_flag_no;
    @BindView(R.id.tv_result) TextView tv_result;

    /**
     * Set only from the "qRCode" extra. It stays null when the screen opens without one, and then
     * no lookup runs. It is also the cache key and is forwarded to XiduApplyCheckActivity.
     */
    private String qrCode;

    private PopupWindow popupWindow;

    /**
     * Null until searchSignetInfo succeeds with a non-null flow type. The value "5" makes polling
     * use the contract endpoint, and the value is forwarded when the apply button is pressed.
     */
    private String flowType;
    /**
     * A new timer is built for each event. The response handlers cancel it once a final state
     * arrives, so its onFinish is skipped.
     */
    private PopupCountdownTimer countdownTimer;
    /**
     * The popup's countdown label, assigned in initPopup. It is handed to each
     * PopupCountdownTimer, which writes the remaining seconds into it.
     */
    TextView tipTextView;

    /**
     * Set true when polling reaches a final state or when the activity is destroyed. The timer's
     * onFinish reads it to decide whether to show the waiting dialog.
     */
    private boolean applyFinished=false;
    /**
     * Loop condition for the polling thread. It is cleared by a final state, a failed request,
     * timer expiry or onDestroy, and each event sets it true again before a new thread starts.
     */
    private boolean polling=true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xidu_signet_apply_info;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("");
        btn_applyCheck.setEnabled(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Must run before any CacheDatabase.saveXidu call made in the response handlers below.
        CacheDatabase.init(this);

        // The guard keeps a repeated init from registering the same subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        if(getIntent().getExtras()!=null){
            qrCode= (String) getIntent().getExtras().get("qRCode");
        }
        // Without a code no lookup is made, and the result views keep their layout defaults.
        if(qrCode!=null){
            searchSignetInfo(qrCode);
        }

        // The popup must exist before any event arrives, because onEventMainThread shows it
        // unconditionally.
        initPopup();

        edit_xidu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Input length picks the action. With 18 or 19 characters the input is treated as
                // a record code: the screen relaunches with it and the current instance finishes,
                // so only one copy stays on the stack. With 8, 11 or 12 characters an enterprise
                // lookup runs, and any other length is cleared.
                if(edit_xidu.getText().toString().length()==18 || edit_xidu.getText().toString().length()==19){
                    Intent intent=new Intent(mActivity,XiduSignetApplyInfoActivity.class);
                    intent.putExtra("qRCode",edit_xidu.getText().toString());
                    startActivity(intent);
                    finish();
                }else if(edit_xidu.getText().toString().length()==8 || edit_xidu.getText().toString().length()==11 || edit_xidu.getText().toString().length()==12 ){
                       searchEnterprise(edit_xidu.getText().toString());
                }else {
                    ToastUtil.getInstance().showShort(mActivity,"");
                    edit_xidu.setText("");
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

    }

    /**
     * Uses EventBus's default thread mode, so this runs on the thread that posted the event; the
     * method name does not change that. The event's msg is used as the apply id to poll.
     */
    @Subscribe
    public void onEventMainThread(XiduNotifyGetEvent event){
        if(event==null){
            return;
        }
        // Must be true before the thread starts, or a loop left stopped by an earlier round would
        // exit at once.
        polling=true;
        startPolling(event.getMsg());
        WindowManager.LayoutParams wl = mActivity.getWindow().getAttributes();
        // Dims the activity to 60% opacity behind the popup. Every path that dismisses the popup
        // restores it to 1.0.
        wl.alpha=0.60f;
        mActivity.getWindow().setAttributes(wl);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Stays disabled until a final state re-enables it; timer expiry alone does not re-enable
        // it.
        btn_applyCheck.setEnabled(false);

        // 120000 ms total with 1000 ms ticks, so the label counts down one second at a time for
        // about two minutes.
        countdownTimer= new PopupCountdownTimer(120000,1000,tipTextView);
        countdownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mActivity);
        // The polling loop sees this only after its current 5-second sleep, so one more request
        // can still go out.
        polling=false;
        applyFinished=true;
    }


    /**
     * Each call spawns a new thread. The loop checks polling, sends one query and sleeps 5000 ms,
     * so a 120-second window allows about 24 queries (0 s, 5 s, … 115 s). A response to a query
     * already sent is still delivered after polling is cleared.
     */
    private void startPolling(String applyId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (polling) {
                    // Flow type "5" polls the contract endpoint; every other value polls the apply
                    // endpoint.
                    if(flowType.equals("5")){
                        queryContractInfo(applyId);
                    }else {
                        queryApplyInfo(applyId);
                    }
                    // An interrupt is only logged, and the loop continues while polling is still
                    // true.
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Builds the method, token, applyCheckId and remark parameters, signs them and sends one
     * request. A failure stops the loop. A success hands the state to handleApplyInfo, and any
     * state other than "2" or "3" leaves everything as is, so the next iteration asks again.
     */
    private void queryApplyInfo(String applyId){
        CommonParams commonParams=new CommonParams();
        commonParams.setAppId("com.shuige.xidu.getApplyCheckInfo");
        commonParams.params.put("method",commonParams.getAppId());
        commonParams.params.put("token",UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("applyCheckId",applyId);
        commonParams.params.put("remark", "120");
        // The parameters are signed only after every put, so the signature covers all of them.
        BaseTask baseTask=new BaseTask(mActivity,HttpUtil.getmInstance(mActivity).getXiduApplyInfo(ApiSignUtils.signMapParams(commonParams.params)));
        baseTask.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleApplyInfo((XiduApplyInfoData) result);
            }

            @Override
            public void onFail() {
                // Stops further polling, but the popup stays visible until the timer finishes and
                // dismisses it.
                polling=false;
            }

            public void handleApplyInfo(XiduApplyInfoData data) {
                // States "2" and "3" run the same steps: close the popup, restore the window, stop
                // polling, mark the request finished, re-enable the button, cancel the timer and
                // open XiduApplyInfoActivity for this apply id.
                if(data.getState().equals("2")){
                    popupWindow.dismiss();
                    WindowManager.LayoutParams wl = mActivity.getWindow().getAttributes();
                    wl.alpha=1.0f;
                    mActivity.getWindow().setAttributes(wl);
                    polling=false;
                    applyFinished=true;
                    btn_applyCheck.setEnabled(true);
                    // Cancelling here keeps onFinish from running later and dismissing the popup
                    // again.
                    countdownTimer.cancel();
                    Intent intent=new Intent(mActivity,XiduApplyInfoActivity.class);
                    intent.putExtra("appid",applyId);
                    intent.putExtra("title","");
                    startActivity(intent);
                }else if(data.getState().equals("3")){
                    popupWindow.dismiss();
                    WindowManager.LayoutParams wl = mActivity.getWindow().getAttributes();
                    wl.alpha=1.0f;
                    mActivity.getWindow().setAttributes(wl);
                    polling=false;
                    applyFinished=true;
                    btn_applyCheck.setEnabled(true);
                    countdownTimer.cancel();
                    Intent intent=new Intent(mActivity,XiduApplyInfoActivity.class);
                    intent.putExtra("appid",applyId);
                    intent.putExtra("title","");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Contract counterpart of queryApplyInfo, sent without the remark parameter. It has the same
     * failure behaviour and opens ContractXiduApplyInfoActivity when a final state arrives.
     */
    private void queryContractInfo(String applyCheckId){
        CommonParams commonParams=new CommonParams();
        commonParams.setAppId("com.shuige.xidu.getContractCheckInfo");
        commonParams.params.put("method",commonParams.getAppId());
        commonParams.params.put("token",UserPrefs2.getInstance(mActivity).getToken());
        commonParams.params.put("applyCheckId",applyCheckId);
        BaseTask baseTask=new BaseTask(mActivity,HttpUtil.getmInstance(mActivity).getContractXiduApplyInfo(ApiSignUtils.signMapParams(commonParams.params)));
        baseTask.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleContractInfo((ContractXiduApplyInfoData) result);
            }

            @Override
            public void onFail() {
                polling=false;
            }

            public void handleContractInfo(ContractXiduApplyInfoData data) {
                // The constant-first equals means a null state simply counts as not final, and
                // polling continues.
                if("2".equals(data.getState()) || "3".equals(data.getState())){
                    popupWindow.dismiss();
                    WindowManager.LayoutParams wl = mActivity.getWindow().getAttributes();
                    wl.alpha=1.0f;
                    mActivity.getWindow().setAttributes(wl);
                    polling=false;
                    applyFinished=true;
                    btn_applyCheck.setEnabled(true);
                    countdownTimer.cancel();
                    Intent intent=new Intent(mActivity,ContractXiduApplyInfoActivity.class);
                    intent.putExtra("appid",applyCheckId);
                    intent.putExtra("title","");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Looks up the scanned or typed code and fills the result views. On failure it shows the base
     * class's network view, whose retry reruns this lookup with the qrCode field.
     */
    private void searchSignetInfo(String qRCode) {
        CommonParams commonParams = new CommonParams("",true);
        commonParams.params.put("method","com.shuige.xidu.searchSignetApplyInfo");
        commonParams.params.put("queryApplyId",qRCode);
        commonParams.params.put("token",UserPrefs2.getInstance(mActivity).getToken());
        BaseTask baseTask = new BaseTask(this,HttpUtil.getmInstance(this).getXiduSignetData(ApiSignUtils.signMapParams(commonParams.params)));
        baseTask.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleSignetInfo((XiduSignetData) result);
            }

            public void handleSignetInfo(XiduSignetData result) {
                // The shared contract list is replaced only when the response carries a non-empty
                // list; otherwise the previous list is kept.
                if(CollectionUtil.isNotEmpty(result.getContractReqList())){
                    BaseApplication.contractList.clear();
                    BaseApplication.contractList = result.getContractReqList();
                }

               // A null flow type gets the same "no record" view as an unmatched contract lookup.
               if( result.getFlowType()!=null){
                   flowType=result.getFlowType();
                   // Only "1" and "5" change the view. Any other flow type is still stored in
                   // flowType but leaves the layout untouched.
                   switch (result.getFlowType()){
                       case "1"://印章数据

                           //resultFlag=1
                           if(result.getResultFlag().equals("1")){
                               // Code lookups are cached under kind "0" with "1" for a match and
                               // "0" for none. searchEnterprise uses kind "1" with the enterprise
                               // name instead.
                               CacheDatabase.saveXidu("0",qrCode,"1");
                               iv_flag_yes.setVisibility(View.VISIBLE);
                               iv_flag_no.setVisibility(View.GONE);
                               tv_result.setText("尊敬的客户您好，您所查询的编号为正牌印章的盖章记录信息！");
                               tv_result.setTextColor(getResources().getColor(R.color._49c562));
                               // Each listed state disables the button with a grey background and
                               // a reason text. Any state not listed, for example "5", enables it
                               // with a green background.
                               if(result.getState().equals("4")){//已撤销
                                   btn_applyCheck.setText("已撤销，无法申请查看更多信息");
                                   btn_applyCheck.setEnabled(false);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_grey));
                               }else if(result.getState().equals("2")){//已拒绝
                                   btn_applyCheck.setText("已拒绝，无法申请查看更多信息");
                                   btn_applyCheck.setEnabled(false);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_grey));
                               }else if(result.getState().equals("8")){//已过期
                                   btn_applyCheck.setText("已过期取消，无法申请查看更多信息");
                                   btn_applyCheck.setEnabled(false);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_grey));
                               }else if(result.getState().equals("0")){//流程还未完成
                                   btn_applyCheck.setText("流程还未完成，无法申请查看更多信息");
                                   btn_applyCheck.setEnabled(false);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_grey));
                               }else if(result.getState().equals("-3") || result.getState().equals("-1")){//离线盖章
                                   btn_applyCheck.setText("本申请的盖章方式为离线盖章，无法申请");
                                   btn_applyCheck.setEnabled(false);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_grey));
                               }else{
                                   btn_applyCheck.setText("申请查看更多信息");
                                   btn_applyCheck.setEnabled(true);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_green));
                               }
                            }else{
                               // For a result flag other than "1" the apply button is hidden
                               // entirely rather than just disabled.
                               CacheDatabase.saveXidu("0",qrCode,"0");
                               iv_flag_yes.setVisibility(View.GONE);
                               iv_flag_no.setVisibility(View.VISIBLE);
                               tv_result.setText("尊敬的客户您好，您所查询的编号非正牌印章的盖章记录信息！请核实相关信息！");
                               tv_result.setTextColor(getResources().getColor(R.color._e73e45));
                               btn_applyCheck.setVisibility(View.GONE);
                           }
                           break;
                       case "5"://合同数据

                           if(result.getResultFlag().equals("1")){//有数据
                               CacheDatabase.saveXidu("0",qrCode,"1");
                               iv_flag_yes.setVisibility(View.VISIBLE);
                               iv_flag_no.setVisibility(View.GONE);
                               tv_result.setText("尊敬的客户您好，您所查询的编号为真玺信合同！");
                               tv_result.setTextColor(getResources().getColor(R.color._49c562));
                               // For contracts only state "5" allows a request; every other state
                               // disables the button.
                               if(result.getState().equals("5")){
                                   btn_applyCheck.setText("申请查看更多信息");
                                   btn_applyCheck.setEnabled(true);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_green));
                               }else{
                                   btn_applyCheck.setText("未完成签署，无法申请查看更多信息");
                                   btn_applyCheck.setEnabled(false);
                                   btn_applyCheck.setBackground(getResources().getDrawable(R.drawable.bg_xidu_grey));
                               }
                           }else{
                               CacheDatabase.saveXidu("0",qrCode,"0");
                               iv_flag_yes.setVisibility(View.GONE);
                               iv_flag_no.setVisibility(View.VISIBLE);
                               tv_result.setText("尊敬的客户您好，您所查询的编号暂无记录，请注意！");
                               tv_result.setTextColor(getResources().getColor(R.color._e73e45));
                               btn_applyCheck.setVisibility(View.GONE);
                           }
                           break;
                   }
               }else{
                   CacheDatabase.saveXidu("0",qrCode,"0");
                   iv_flag_yes.setVisibility(View.GONE);
                   iv_flag_no.setVisibility(View.VISIBLE);
                   tv_result.setText("尊敬的客户您好，您所查询的编号暂无记录，请注意！");
                   tv_result.setTextColor(getResources().getColor(R.color._e73e45));
                   btn_applyCheck.setVisibility(View.GONE);
               }

            }

            @Override
            public void onFail() {
                // The retry callback shows the loading view and reruns the lookup with the same
                // qrCode.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        showLoading();
                        searchSignetInfo(qrCode);
                    }
                });
            }
        });
    }

    /**
     * Builds the countdown popup once, wrapping its content. The constructor's focusable flag is
     * overridden by setFocusable(false), so the popup does not take input focus from the activity
     * window, and setOutsideTouchable(false) keeps outside touches from dismissing it.
     */
    private void initPopup() {
        View contentView = mInflater.inflate(R.layout.pop_xidu_thread, null, true);
        tipTextView= (TextView) contentView.findViewById(R.id.tipTextView);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
    }

    @OnClick({R.id.img_back,R.id.btn_applyCheck,R.id.btn_scan,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_scan:
                Intent intent2=new Intent(mActivity, ScanToXiduActivity.class);
                startActivity(intent2);
                break;
            case R.id.btn_applyCheck:
                Intent intent3=new Intent(mActivity, XiduApplyCheckActivity.class);
                // flowType is still null if this is pressed before the lookup has returned.
                intent3.putExtra("flowType",flowType);
                intent3.putExtra("qRCode",qrCode);
                startActivity(intent3);
                break;
            case R.id.iv_search:
                // Same length rules as the editor listener, with an extra check that empty input
                // only shows a toast.
                if(TextUtils.isEmpty(edit_xidu.getText().toString())){
                    ToastUtil.getInstance().showShort(mActivity,"");
                }else if(edit_xidu.getText().toString().length()==18 || edit_xidu.getText().toString().length()==19){
                    Intent intent=new Intent(mActivity,XiduSignetApplyInfoActivity.class);
                    intent.putExtra("qRCode",edit_xidu.getText().toString());
                    startActivity(intent);
                    finish();
                }else if(edit_xidu.getText().toString().length() == 8 || edit_xidu.getText().toString().length() == 11 || edit_xidu.getText().toString().length()== 12){
                    searchEnterprise(edit_xidu.getText().toString());
                }else {
                    ToastUtil.getInstance().showShort(mActivity,"");
                    edit_xidu.setText("");
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and looks up an enterprise by the typed number through the
     * getXiduSignetData call, reading the reply as XiduSignetData. Both the success and the
     * failure path dismiss the dialog.
     */
    private void searchEnterprise(String cardNo){
        showDialogProgress("");
        CommonParams commonParams = new CommonParams("",true);
        commonParams.params.put("method","com.shuige.business.Enterprise.getByEntNameCardNo");
        commonParams.params.put("cardNo",cardNo);
        commonParams.params.put("creditCode","");
        commonParams.params.put("","");
        commonParams.params.put("token",UserPrefs2.getInstance(mActivity).getToken());
        BaseTask baseTask = new BaseTask(this,HttpUtil.getmInstance(this).getXiduSignetData(ApiSignUtils.signMapParams(commonParams.params)));
        baseTask.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object result) {
                handleEnterpriseInfo((XiduSignetData) result);
            }

            @Override
            public void onFail() {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity,"请输入正确的玺号");
            }

            public void handleEnterpriseInfo(XiduSignetData result){
                if(result != null){
                    // Only a non-null enterprise name counts as a match. It is cached under kind
                    // "1" with the number as key, then SearchInfoActivity opens with that name.
                    if(result.getEntName()!= null){
                        CacheDatabase.saveXidu("1",cardNo,result.getEntName());
                        Intent intent=new Intent(mActivity, SearchInfoActivity.class);
                        intent.putExtra("entname",result.getEntName());
                        startActivity(intent);
                    }else{
                        ToastUtil.getInstance().showShort(mActivity,"请输入正确的玺号");
                    }
                }else{
                    ToastUtil.getInstance().showShort(mActivity,"请输入正确的玺号");
                }
                dismissDialog();
            }
        });
    }

    /**
     * A non-static inner class, so it can clear polling and dismiss popupWindow on the activity.
     */
    public class PopupCountdownTimer extends CountDownTimer {
        private TextView countdownText;
        public PopupCountdownTimer(long millisInFuture, long countDownInterval,TextView countdownText) {
            super(millisInFuture, countDownInterval);
            this.countdownText=countdownText;
        }

        @Override
        public void onFinish() {
            // Stops any thread still polling once the two-minute window ends without a final
            // state.
            polling=false;

            popupWindow.dismiss();
            WindowManager.LayoutParams wl = mActivity.getWindow().getAttributes();
            wl.alpha=1.0f;
            mActivity.getWindow().setAttributes(wl);

            // applyFinished is false only if neither handler nor onDestroy has set it, so the
            // dialog saying the review may take longer appears only when no result came in.
            if(!applyFinished){
                ThemeDialogUtils.showDialog2(mActivity, "", "抱歉客官，东家对您的申请可能需要深思熟虑下，如果审核通过我们将及时为您推送系统消息，请注意查收",new ThemeDialogUtils.ButtonClickListener() {
                    @Override
                    public void positiveButton() {
                    }

                    @Override
                    public void negativeButton() {
                    }
                });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so for example 65400 ms remaining shows "65".
            countdownText.setText(millisUntilFinished / 1000 + "");
        }
    }

}
