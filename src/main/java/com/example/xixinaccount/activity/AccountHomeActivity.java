/*
 * Shows the finance home screen: it inflates activity_accounthome, sets the title, and sends taps
 * on the back arrow and six entry tiles to one onClick. That method either finishes the activity
 * or starts another screen. The scan tile first requests the camera permission at runtime and
 * opens the scanner only when it is granted. Otherwise it offers a dialog that leads to the system
 * permission settings.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.yumingoffice.R;
import com.gj.base.lib.util.PermissionPageUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 财务 首页
 */

public class AccountHomeActivity extends BaseActivity {

    /**
     * Injected by the view binding once the layout is inflated; tv_right is bound but has no click
     * handling here.
     */
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounthome;
    }

    /**
     * Runs after the views are bound, so tv_title is non-null here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        tv_title.setText("财务");

    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @OnClick({R.id.img_back, R.id.ly_add, R.id.ly_sys, R.id.ly_myapply, R.id.ly_mytask, R.id.ly_cache, R.id.ly_folder})
    public void onClick(View view) {
        // Only ids listed in @OnClick reach this switch. A listed id with no case falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.ly_add://添加流程
                startActivity(new Intent(mActivity, AddAccountProcessActivity.class));

                break;
            //扫一扫
            case R.id.ly_sys:

                // A new RxPermissions is created on each tap. request emits a Boolean that is true
                // only when every requested permission is granted.
                RxPermissions rxPermissions = new RxPermissions(mActivity);
                rxPermissions.request(new String[]{"android.permission.CAMERA"})
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object aBoolean) throws Exception {
                                onPermissionResult((Boolean) aBoolean);
                            }

                            public void onPermissionResult(Boolean granted) throws Exception {
                                if (granted) {
                                    startActivity(new Intent(mActivity, ScannerActivity.class));
                                } else {
                                    ThemeDialogUtils.showDialog(mActivity, "提示", "相机 或者 读写手机存储 权限被关闭，是否设置开启？", new ThemeDialogUtils.ButtonClickListener() {
                                        @Override
                                        public void positiveButton() {
                                            // Opens the system settings page. The permission is
                                            // not checked again on return, so the user must tap
                                            // scan again.
                                            PermissionPageUtils.openPermissionSettings(mActivity, 1);
                                        }

                                        // Declining takes no further action, and no scanner opens.
                                        @Override
                                        public void negativeButton() {

                                        }
                                    });
                                }
                            }
                        });
                break;

            //我的申请
            case R.id.ly_myapply:

                startActivity(new Intent(this, MyApplyActivity.class));

                break;

            //我的审批
            case R.id.ly_mytask:

                startActivity(new Intent(this, MyTaskActivity.class));

                break;

            //发票备查
            case R.id.ly_cache:

                startActivity(new Intent(this, AccountCacheActivity.class));

                break;

            case R.id.ly_folder:

                startActivity(new Intent(this, InvoiceFolderActivity.class));

                break;

        }

    }
}
