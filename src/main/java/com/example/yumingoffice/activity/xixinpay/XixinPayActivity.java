/*
 * Entry screen for the pay feature. Each time it comes to the front, it fetches the user's pay
 * profile and the company account list for the logged-in name, then routes taps to the scan,
 * account, order and pay screens. The fetched companies are written into the shared
 * BaseApplication.payCompanies list. The chosen account's signature number and a has-password flag
 * are stored in UserPrefs. The pay button reads that flag, and XixinPayPayActivity reads the list
 * and the preference. The two fetches are started one after the other but each callback only
 * touches its own state.
 */
package com.example.yumingoffice.activity.xixinpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ThrottleTimer;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.baen.PayCompanyData;
import com.example.yumingoffice.baen.PayUserData;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.UserPrefs;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.util.CollectionUtil;

import java.util.List;

public class XixinPayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xixin_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("玺信支付");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in init, means the flag and the company list are
        // fetched again whenever the user comes back from any screen opened here.
        loadUserInfo();
        loadCompanies();
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    private void loadCompanies() {
        // Both requests use the login name from UserPrefs2 as their key.
        new BaseTask<>(mActivity, HttpUtil.getmInstance3(mActivity).getPayCompanyList(UserPrefs2.getInstance(mActivity).getLoginName()))
                .handleResponse(new BaseTask.ResponseListener<List<PayCompanyData>>() {
                    @Override
                    public void onSuccess(List<PayCompanyData> bases) {

                        // A null or empty reply leaves the shared list and the stored preference
                        // as they were; only a non-empty reply replaces the whole list.
                        if (CollectionUtil.isNotEmpty(bases)) {
                            BaseApplication.payCompanies.clear();
                            BaseApplication.payCompanies.addAll(bases);
                            // The first account pays until the user picks another in My accounts.
                            String preference = bases.get(0).getSignatureNo();
                            // The stored preference wins only if it still matches one of the
                            // returned signature numbers; e.g. stored B with accounts [A, B] keeps
                            // B, while stored C falls back to A.
                            for (PayCompanyData company : bases) {
                                if (company.getSignatureNo().equals(UserPrefs.getPreference())) {
                                    preference = company.getSignatureNo();
                                }
                            }
                            // The result is written back even when unchanged, so after a non-empty
                            // reply the preference names an account in the current list.
                            UserPrefs.setPreference(preference);
                        }
                    }

                    // Errors are ignored, so the previous list and preference stay in place.
                    @Override
                    public void onFail() {

                    }
                });
    }

    private void loadUserInfo() {
        new BaseTask<>(mActivity, HttpUtil.getmInstance3(mActivity).getPayUserInfo(UserPrefs2.getInstance(mActivity).getLoginName()))
                .handleResponse(new BaseTask.ResponseListener<PayUserData>() {
                    @Override
                    public void onSuccess(PayUserData userInfo) {
                        // The flag becomes true only when a profile comes back with a non-null
                        // password; a null profile or a null password sets it to false.
                        if (userInfo != null) {
                            if (userInfo.getPassword() != null) {
                                UserPrefs.setShowPassword(true);
                            } else {
                                UserPrefs.setShowPassword(false);
                            }
                        } else {
                            UserPrefs.setShowPassword(false);
                        }
                    }

                    // A failed profile request leaves the last stored flag untouched.
                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Scan and order taps open their screens directly, while My accounts and pay are gated by
     * ThrottleTimer.isOneSecondElapsed(), so when it returns false the tap does nothing.
     */
    @OnClick({R.id.btn_pay, R.id.img_back, R.id.iv_pay, R.id.iv_scan, R.id.btn_scan, R.id.layout_my_account, R.id.layout_order_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_scan:
            case R.id.iv_scan:
                startActivity(new Intent(mActivity, XixinPayScanActivity.class));
                break;
            case R.id.layout_my_account:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    startActivity(new Intent(mActivity, PayMyAccountActivity.class));
                }
                break;
            case R.id.btn_pay:
            case R.id.iv_pay:
                if (ThrottleTimer.isOneSecondElapsed()) {
                    // Without the password flag, a confirm dialog appears whose positive button
                    // opens PaySetPsdActivity and whose negative button does nothing here; with
                    // the flag, PayEcodeActivity opens.
                    if (!UserPrefs.isShowPassword()) {
                        ThemeDialogUtils.showDialog(mActivity, "提示", "该账号还未设置支付密码，是否去设置？", new ThemeDialogUtils.ButtonClickListener() {
                            @Override
                            public void negativeButton() {

                            }

                            @Override
                            public void positiveButton() {
                                startActivity(new Intent(mActivity, PaySetPsdActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(mActivity, PayEcodeActivity.class));
                    }
                }
                break;
            case R.id.layout_order_manager:
                startActivity(new Intent(mActivity, OrderListActivity.class));
                break;
        }
    }

}
