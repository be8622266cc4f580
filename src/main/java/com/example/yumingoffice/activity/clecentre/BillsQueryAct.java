/*
 * Shows the details of a checked invoice passed in as a BillsCheckInfo extra named bills and lets
 * the user phone one of two numbers. init turns the yyyyMMdd issue date into yyyy-MM-dd and copies
 * fields from the result object into the labels. A tap on a call icon stores the number in
 * phoneNumber and, on major version 6 or above, goes through permission. That either dials at once
 * or requests CALL_PHONE with request code 1, and the grant comes back through
 * onRequestPermissionsResult to callIfGranted, which dials the stored number.
 */
package com.example.yumingoffice.activity.clecentre;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BillsCheckInfo;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 发票查询
 */
public class BillsQueryAct extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_bill_time)
    TextView textBillTime;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text_bill_code)
    TextView textBillCode;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text_bill_numb)
    TextView textBillNumb;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text_cdKey)
    TextView textCdKey;
    @BindView(R.id.text_kaiPiao_company)
    TextView textKaiPiaoCompany;
    @BindView(R.id.text_kaiPiao_adress)
    TextView textKaiPiaoAdress;
    @BindView(R.id.text_kaiPiao_phone)
    TextView textKaiPiaoPhone;
    @BindView(R.id.img_call)
    ImageView kimgCall;
    @BindView(R.id.text_shouPiao_company)
    TextView textShouPiaoCompany;
    @BindView(R.id.text_shouPiao_adress)
    TextView textShouPiaoAdress;
    @BindView(R.id.text_shouPiao_phone)
    TextView textShouPiaoPhone;
    @BindView(R.id.img_call_)
    ImageView simgCall;
    /**
     * Null when the bills extra is missing, and then init leaves every label as laid out.
     */
    BillsCheckInfo billInfo;
    /**
     * Holds the number across the permission request, because the grant arrives in a later
     * callback that has no other way to know which number was chosen.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billscheck;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("发票查询");
        billInfo = (BillsCheckInfo) getIntent().getSerializableExtra("bills");
        if (billInfo != null) {
            //格式化日期
            SimpleDateFormat simpledateFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                // kprq is expected as yyyyMMdd, and a value that fails to parse only logs and
                // leaves the date label as it was.
                Date date = simpledateFormat.parse(billInfo.getRtnstr().getKprq());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String langu = simpleDateFormat.format(date);
                textBillTime.setText(langu);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            textBillCode.setText(billInfo.getRtnstr().getFpdm());
            textBillNumb.setText(billInfo.getRtnstr().getFphm());
            textMoney.setText(billInfo.getRtnstr().getJe());
            // Appending an empty string makes a String from the value, and a null value then shows
            // as the text null.
            text2.setText(billInfo.getRtnstr().getFpzlmc() + "");
            textCdKey.setText(billInfo.getRtnstr().getKpfsbh());
            textKaiPiaoCompany.setText(billInfo.getRtnstr().getKpfmc() + "");
            textShouPiaoCompany.setText(billInfo.getRtnstr().getSpfmc() + "");
            textShouPiaoAdress.setText(billInfo.getRtnstr().getSpfdz() + "");
            textShouPiaoPhone.setText(billInfo.getRtnstr().getSpfdh());
        }
    }

    @Override
    public void permission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {//没有授权
            // Request code 1 here must match the case in callIfGranted, or a grant would never
            // lead to a call.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            // The permission is already held, so the stored number is dialed without asking.
            dial(phoneNumber);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        callIfGranted(requestCode, grantResults);
    }

    //申请到了权限后拨号
    private void callIfGranted(int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1: { // 拨打电话权限回调
                // grantResults can be empty when the request is interrupted, and a denial falls
                // through without dialing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dial(phoneNumber);
                }
            }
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

    //拨打电话
    public void dial(String number) {
        Intent phoneIntent = new Intent();
        // ACTION_CALL places the call directly and needs CALL_PHONE, which is why dialing on newer
        // versions goes through the permission check.
        phoneIntent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        phoneIntent.setData(data);
        startActivity(phoneIntent);
    }
    @OnClick({R.id.img_back, R.id.img_call, R.id.img_call_})
    public void call(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_call:
                // Only the major part of the release string is used: a release of 7.1.2 gives 7
                // and goes through the permission path, while 5.1.1 gives 5 and dials straight
                // away.
                int i = Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
                if (i >= 6) {
                    phoneNumber = "10086";
                    permission();
                } else {
                    dial("10086");
                }
                break;
            case R.id.img_call_:
                int j = Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]);
                if (j >= 6) {
                    // This icon uses the receiving party's phone number from the invoice result,
                    // not a fixed number.
                    phoneNumber = billInfo.getRtnstr().getSpfdh();
                    permission();
                } else {
                    dial(billInfo.getRtnstr().getSpfdh());
                }
                break;
            default:
                break;
        }
    }
}
