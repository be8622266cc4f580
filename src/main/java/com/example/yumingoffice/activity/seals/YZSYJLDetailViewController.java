/*
 * Shows the details of one seal-use record. init reads a logId and an optional API method name
 * from the launching Intent's extras, falling back to a default method when none is given.
 * loadDetail then builds a signed parameter map and passes the request to BaseTask, whose success
 * callback hands the data to bindDetail to fill the views. Leaving by the back arrow or the
 * hardware back key sets MsgListAct.reloadRequired so the list screen knows to refresh. Umeng
 * analytics is notified on every resume and pause.
 */
package com.example.yumingoffice.activity.seals;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.MsgListAct;
import com.example.yumingoffice.baen.YzsyxqInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 印章使用记录详细
 */

public class YZSYJLDetailViewController extends BaseActivity {

    @BindView(R.id.img_seal_type)
    ImageView imgSealType;
    @BindView(R.id.tv_seal_type)
    TextView tvSealType;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_use_place)
    TextView tvUsePlace;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Record id; it is read once in init and is used both as the "logId" request parameter and as
     * an input to the signature.
     */
    String logId;
    /**
     * Service method name; it is set as the CommonParams app id, so it becomes both the "method"
     * parameter and part of the signature.
     */
    String apiMethod;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("印章使用详情");
        // The extras are dereferenced without a null check, so every launcher must supply at least
        // "logId".
        Bundle bundle = getIntent().getExtras();
        logId = bundle.getString("logId");
        apiMethod = bundle.getString("method");
        // Callers that omit "method" get the default log-info method, while a caller can point
        // this screen at another endpoint by passing its own method name.
        if (apiMethod == null) {
            apiMethod = "com.shuige.signet.logInfo";
        }
        // The request is sent only after both fields are read, because loadDetail uses them.
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activ_userecord_detail;
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
        // finish() only asks for the activity to close, so setting the flag afterwards still
        // happens before the list screen resumes.
        MsgListAct.reloadRequired = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors back(): it marks the list for reload and returns true to consume the key, so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MsgListAct.reloadRequired = true;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * 请求详细数据
     * */
    public void loadDetail(){
        // A fresh CommonParams is built for each request; its getters supply the version, secret,
        // timestamp and openId that are copied into its params map below.
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId(apiMethod);
        commonParams.params.put("logId", logId);
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("", commonParams.getVersion());
        commonParams.params.put("openid", commonParams.getSecret());
        commonParams.params.put("timestamp", commonParams.getTimestamp());
        commonParams.params.put("secret", commonParams.getOpenId());
        // The signature covers logId, the method, the secret, the timestamp and the version; it
        // uses the same timestamp value already placed in the map.
        String sign = ApiSignUtils.signLogIdRequest(logId,commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        commonParams.params.put("sign", sign);
        // HttpUtil builds the seal-detail call from the params map, and BaseTask delivers the
        // parsed DataBean to onSuccess or calls onFail.
        new BaseTask<YzsyxqInfo.DataBean>(this, HttpUtil.getmInstance(mcontext).getSealUseDetail(commonParams.params)).handleResponse(new BaseTask.ResponseListener<YzsyxqInfo.DataBean>() {
            @Override
            public void onSuccess(YzsyxqInfo.DataBean data) {
                bindDetail(data);
            }

            @Override
            public void onFail() {
                // A failure only writes an empty log entry, so the views keep their layout
                // defaults and no message is shown.
                Log.e("","");
            }
        });
    }
    /**
     * 绑定好数据
     *
     * */
    public void bindDetail(YzsyxqInfo.DataBean dataBean){
        // Types 1, 2 and 3 each select their own icon; any other value, such as 0 or 7, falls
        // through to the default seal image.
        if(dataBean.getSignetType() ==  1 ) {
            imgSealType.setImageResource(R.mipmap.seal_legalpers);
        }else if(dataBean.getSignetType() ==  2){
            imgSealType.setImageResource(R.mipmap.seal_contract);
        }else if(dataBean.getSignetType() ==  3){
            imgSealType.setImageResource(R.mipmap.seal_finance);
        }else {imgSealType.setImageResource(R.mipmap.seal_default);}
        // The text fields are copied straight from the bean; tvApplyType is bound but never filled
        // here.
        tvSealType.setText(dataBean.getSignetName());
        tvUsername.setText(dataBean.getUserName());
        tvUsePlace.setText(dataBean.getUserAddr());
        tvUseTime.setText(dataBean.getUseTime());
    }
}
