/*
 * Shows the user's car plate number and certificate number, taken from the first entry the server
 * returns. init creates the loading dialog, sets the header and calls loadCarInfo. loadCarInfo
 * signs a request with the stored token, adds method, token and sign to the parameter map, and
 * runs it through BaseTask. Success and failure both dismiss the dialog, and a null or empty list
 * shows a toast. Toasts use a custom layout near the bottom.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.QueryOtherMsgBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OtherActivity extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_carnumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_cardnumber)
    TextView tvCardNumber;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    /**
     * Created in init before loadCarInfo, because both callbacks dismiss it.
     */
    Dialog loadingDialog;
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("其他信息");
        loadCarInfo();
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
     * Replaces the base toast with the toast_act layout, placed at the bottom 100 pixels up and
     * shown for the long duration.
     */
    @Override
    public void showToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_act, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(msg);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.show();
    }

    public void loadCarInfo() {
        final CommonParams commonParams = new CommonParams();
        // The token read for the signature is the same one added to the parameters below; the
        // signature also takes the method name, secret, timestamp and version.
        sign = ApiSignUtils.signTokenTRequest("com.shuige.user.getCar", commonParams.getSecret(), commonParams.getTimestamp(),UserPrefs2.getInstance(this).getToken(), commonParams.getVersion());
        Log.e("getOtherMsgSign:",sign);
        // These three entries are added to commonParams.params, the map passed whole to
        // queryOtherMsg.
        commonParams.params.put("method","com.shuige.user.getCar");
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign",sign);
        new BaseTask<List<QueryOtherMsgBean.DataBean>>(this, HttpUtil.getmInstance(mcontext)
                .queryOtherMsg(commonParams.params))

                .handleResponse(new BaseTask.ResponseListener<List<QueryOtherMsgBean.DataBean>>() {//响应接口

                    @Override
                    public void onSuccess(List<QueryOtherMsgBean.DataBean> response) {
                        showCarInfo(response);
                    }

                    private void showCarInfo(List<QueryOtherMsgBean.DataBean> dataBean) {
                        loadingDialog.dismiss();
                        // Null and empty lists get the same toast; otherwise only element 0 is
                        // shown and any further entries are ignored.
                        if (dataBean == null) {
                            showToast("暂无车牌号和证号信息");
                        } else if (dataBean.size() != 0){
                            tvCarNumber.setText(dataBean.get(0).getLicensePlate());
                            tvCardNumber.setText(dataBean.get(0).getCertNo());
                        }else {
                            showToast("暂无车牌号和证号信息");
                        }
                    }

                    // This listener only closes the dialog and shows no message.
                    @Override
                    public void onFail() {
                        loadingDialog.dismiss();

                    }

                });
    }

    @OnClick(R.id.layout_return)
    public void onclick(View v) {
        // Only layout_return is bound to this method, so the switch has one case.
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }

}
