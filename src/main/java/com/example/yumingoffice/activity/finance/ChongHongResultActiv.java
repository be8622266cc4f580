/*
 * Shows the result of a 冲红 operation passed in the "result" extra: "0" shows the success image and
 * one button, "1" shows the failure image plus the layout_reg option. The click handler then
 * chooses how far to unwind. On success with no "msg" extra it finishes the known invoice screens
 * through their static instance fields and then itself. On success with msg it asks the
 * application to finish all activities, and on failure it closes only this screen.
 */
package com.example.yumingoffice.activity.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.clecentre.KPXXXQViewController;
import com.umeng.analytics.MobclickAgent;

public class ChongHongResultActiv extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_chongh_result)
    ImageView img_result;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.layout_reg)
    LinearLayout layout_reg;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Compared with "0" and "1"; any other non-empty value leaves the layout as inflated.
     */
    String result; //操作结果
    /**
     * Only its presence matters: null chooses the path that closes the invoice screens one by one.
     */
    String msg;     //信息提示

    @Override
    protected int getLayoutId() {
        return R.layout.activ_chongh_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("冲红反馈");
        // With the back icon hidden, tv_01 and layout_reg are the screen's own exits.
        img_back.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        // Must be present in the extras; a null result makes the equals calls below throw.
        result = extras.getString("result");

        msg = extras.getString("msg");

        // An empty result leaves the image and texts as the layout defines them.
        if (!result.equals("")) {
            if (result.equals("0")) {
                //冲红成功
                img_result.setImageResource(R.mipmap.invoic_success);
                layout_reg.setVisibility(View.GONE);
                tv_01.setText("返回首页");
            } else if (result.equals("1")) {
                //冲红失败
                img_result.setImageResource(R.mipmap.invoic_fail);
                layout_reg.setVisibility(View.VISIBLE);
                tv_01.setText("重新冲红");
            }

        }
    }

    @OnClick({R.id.tv_01, R.id.layout_reg})
    public void listen(View view) {
        switch (view.getId()) {
            case R.id.tv_01:
                //返回首页

                if (result.equals("0")) {
                    if (msg == null) {//冲红成功
                        // Each static instance is checked for null first, since any of those
                        // screens may not be open.
                        if (ElectInvoiceActiv.instance != null) {
                            ElectInvoiceActiv.instance.finish();
                        }
                        if(KPXXXQViewController.instance!=null){
                            KPXXXQViewController.instance.finish();
                        }

                        if(ElectQueryListActiv.instance!=null){
                            ElectQueryListActiv.instance.finish();
                        }
                        if(ElectQueryActiv.instance!=null){
                            ElectQueryActiv.instance.finish();
                        }
                        this.finish();
                    } else {
                        if (application != null) {
                            application.finishAllActivities();
                        }
                    }
                } else if (result.equals("1")) {
                    //重新冲红
                    this.finish();
                }


                break;
            case R.id.layout_reg:
                //关闭此Activity-返回首页
                if (application != null) {
                    application.finishAllActivities();
                    // This finish runs only when application is non-null, after all activities are
                    // asked to finish.
                    this.finish();
                }
                break;
        }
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
}
