/*
 * Invoice detail screen. The bill id comes from the launching Intent, either from a serialized
 * bean stored under "Bean" or from a plain "billId" string. init calls loadBillDetail, which sends
 * a signed request; its callback checks the reply and calls fillBillInfo to fill the text views.
 * onClick later reads the filled phone, code and number views back, so dialing and the PDF actions
 * depend on that request having succeeded. From there the user can dial either party or download
 * or open the invoice PDF, keyed by code and number.
 */
package com.example.yumingoffice.activity.clecentre;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BillDetailInfo;
import com.example.yumingoffice.baen.BillsDetailQueryInfo;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.StorageUtil;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class KPXXXQViewController extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in init, so it refers to the most recently initialised instance of this screen.
     */
    public static KPXXXQViewController instance;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_bill_numb)
    TextView text_bill_numb;
    @BindView(R.id.text_bill_code)
    TextView text_bill_code;
    @BindView(R.id.text_bill_time)
    TextView text_bill_time;
    @BindView(R.id.text_cdKey)
    TextView text_cdKey;
    @BindView(R.id.text_kaiPiao_company)
    TextView text_kaiPiao_company;
    @BindView(R.id.text_kaiPiao_adress)
    TextView text_kaiPiao_adress;
    @BindView(R.id.text_kaiPiao_phone)
    TextView text_kaiPiao_phone;
    @BindView(R.id.img_call)
    ImageView img_call;
    @BindView(R.id.text_shouPiao_company)
    TextView text_shouPiao_company;
    @BindView(R.id.text_shouPiao_adress)
    TextView text_shouPiao_adress;
    @BindView(R.id.text_shouPiao_phone)
    TextView text_shouPiao_phone;
    @BindView(R.id.img_call_)
    ImageView img_call_;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_bill_type)
    TextView textBillType;

    /**
     * Shown while the detail request runs; it is also passed to DownloadPdf.getPDF.
     */
    Dialog loadingDialog;
    BillsDetailQueryInfo.DataBean billData;
    /**
     * Comes from the bean when one was passed, otherwise from the "billId" extra; it is null if
     * neither was supplied.
     */
    String billId;
    private String pdfPath;
    /**
     * fileName and storageDir are set in the download click and read later by the dialog's OK
     * listener, so both belong to the most recent click.
     */
    private String fileName;
    private String storageDir;
    private Handler handler =  new Handler();

    /**
     * Android requires requestWindowFeature to run before content is added to the window; calling
     * it after that throws.
     */
    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_billsquery2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        instance = this;
        tv_title.setText("");
        img_right.setImageResource(R.mipmap.download);

        Intent intent = getIntent();
        // getSerializableExtra returns null when "Bean" is absent, which sends the next line to
        // the string extra.
        billData = (BillsDetailQueryInfo.DataBean) intent.getSerializableExtra("Bean");
        billId = billData != null ? billData.getBillId() : intent.getStringExtra("billId");

        // Created before loadBillDetail, which calls show() on it straight away.
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        img_back.setOnClickListener(this);
        img_right.setOnClickListener(this);
        img_call.setOnClickListener(this);
        img_call_.setOnClickListener(this);

        loadBillDetail();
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
     * Builds the shared request parameters and signs them together with billId and the stored user
     * token. The call then sends the same appId, version, timestamp, secret and billId that went
     * into the signature.
     */
    public void loadBillDetail() {
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.billing.qdmxcx");

        String sign = ApiSignUtils.signBillIdListTokenRequest(billId, commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        Call<BillDetailInfo> call = HttpUtil.getmInstance(this.mcontext).queryBillDetail(commonParams.getAppId(), commonParams.getVersion(),
                commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), billId, "2", sign);

        // enqueue runs the request asynchronously. On Android, Retrofit delivers the callbacks on
        // the main thread, so they can touch views.
        call.enqueue(new retrofit2.Callback<BillDetailInfo>() {
            @Override
            public void onResponse(Call<BillDetailInfo> call, Response<BillDetailInfo> response) {

                // Dismissed before the checks, so the dialog closes on every reply, including
                // rejected ones.
                loadingDialog.dismiss();
                if (!hasResponseError(response)) {
                    BillDetailInfo.DataBean data = response.body().getData();
                    fillBillInfo(data);
                    // Any server message is shown as a toast even when the data was filled in
                    // successfully.
                    if (response.body().getMsg() != null) {
                        Toast.makeText(KPXXXQViewController.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BillDetailInfo> call, Throwable t) {
                loadingDialog.dismiss();
                showToast(getString(R.string.toastmsg));
            }
        });

    }

    /**
     * Returns true and shows a toast when the body is null or has no data. Retrofit gives a null
     * body for non-2xx replies, so those count as errors too. Otherwise it logs the message and
     * returns false.
     */
    private boolean hasResponseError(Response<BillDetailInfo> response) {
        if (response.body() == null) {
            showToast("");
            return true;
        } else if (response.body().getData() == null) {
            showToast("");
            return true;
        } else {
            if (response.body().getMsg() != null) {
                Log.e("TAG:msg", response.body().getMsg());
            }
        }
        return false;
    }

    /**
     * Expects data.getBill() and data.getEnt() to be non-null; hasResponseError checks only data
     * itself.
     */
    public void fillBillInfo(BillDetailInfo.DataBean data) {

        //发票号码
        text_bill_numb.setText(data.getBill().getFphm());
        //发票代码
        text_bill_code.setText(data.getBill().getFpdm());
        //开票方公司名称
        text_kaiPiao_company.setText(data.getEnt().getEntName());
        //发票种类代码
        textBillType.setText(data.getBill().getFpzldm());
        // Parsing and formatting again normalises the date before it is split on hyphens into
        // year, month and day. The default lenient parser accepts a one-digit month such as 3 and
        // gives it back as 03. If the text cannot be parsed, ParseException is caught and the date
        // view keeps its previous text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date fpDate = null;
        try {
            fpDate = simpleDateFormat.parse(data.getBill().getKprq());
            if (fpDate != null) {
                String dateString = simpleDateFormat.format(fpDate);
                String sd[] = dateString.split("\\-");
                if (null != sd) {
                    /**发票日期*/
                    text_bill_time.setText(sd[0] + "" + sd[1] + "" + sd[2] + "");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //开票方纳税人识别号
        text_cdKey.setText(data.getEnt().getTaxpayerNum());

        //获取开票金额
        BigDecimal decimal = new BigDecimal(data.getBill().getKphjje());
        text_money.setText("" + decimal.toString() + "");

        //公司地址
        text_kaiPiao_adress.setText(data.getEnt().getBusinessAddress());
        //联系电话
        text_kaiPiao_phone.setText(data.getEnt().getPhone());
        //收票方名称
        text_shouPiao_company.setText(data.getBill().getGhfmc());
        //收票方地址
        text_shouPiao_adress.setText(data.getBill().getGhfDz());
        //收票方电话
        text_shouPiao_phone.setText(data.getBill().getGhfDh());

        // Copied from the response so the bill's PDF path stays on the screen's state.
        pdfPath = data.getBill().getPdfpath();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_call:
                // The number is read from the view that fillBillInfo filled, and blank text skips
                // dialing. ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                if (text_kaiPiao_phone.getText().toString().trim().length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text_kaiPiao_phone.getText().toString().trim()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                break;
            case R.id.img_call_:
                if (text_shouPiao_phone.getText().toString().trim().length() > 0) {
                    Intent intent1 = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + text_shouPiao_phone.getText().toString().trim()));

                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
                break;
            case R.id.img_right:
                // The name is built from the displayed code and number: code 1234 with number 5678
                // gives 1234_5678.pdf.
                fileName = text_bill_code.getText() + "_" + text_bill_numb.getText() + ".pdf";
                storageDir = new StorageUtil().getDirPath();
                // No separator is added after storageDir, so the path from getDirPath must end
                // with one for the file to fall under electronicCentre/.
                File file = new File(storageDir+"electronicCentre/"+ fileName);
                Log.e("sdDir:::::::::", storageDir);
                // An existing file is offered for opening. Otherwise the user is asked to confirm
                // a download, which is requested by billId and saved as fileName.
                if (file.exists()) {
                    final IosDialog dialog = new IosDialog(this, getLayoutInflater());
                    dialog.setTitle("");
                    dialog.setMessage("该发票文件已存在，是否打开进行浏览?");
                    dialog.setCancelVisible(true);
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadPdf.openPDFReader(storageDir + "electronicCentre/" + fileName, mcontext);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    final IosDialog dialog = new IosDialog(this, getLayoutInflater());
                    dialog.setTitle("");
                    dialog.setMessage("是否下载该文件?");
                    dialog.setCancelVisible(true);
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadPdf.getPDF(billId,mcontext,loadingDialog,fileName,KPXXXQViewController.this);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }
}
