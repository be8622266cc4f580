/*
 * Shows the details of one taxi invoice. init reads billId, plateNumber, invoiceCode and
 * billStatus from the extras, shows a loading dialog, turns the status code into a label, and
 * calls loadInvoiceDetail. That method's Retrofit callback closes the dialog, fills the fields
 * from the bill, enterprise, order and first item records, and sets pdfFileName. The download icon
 * checks for the storage directory + "electronicCentre/" + pdfFileName: if the file exists it
 * offers to open it, and otherwise it offers to download it. pdfFileName is shared by the network
 * callback and the icon, so the file that is checked depends on whether the detail response has
 * already arrived.
 */
package com.example.yumingoffice.activity.taxi;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.ExpandBean;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.StorageUtil;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开票信息查询明细
 */

public class InfoQueryDetailActiv extends BaseActivity {

    @BindView(R.id.text_taxi_company)
    TextView taxi_company;
    @BindView(R.id.text_duty_numb)
    TextView text_duty_numb;
    @BindView(R.id.text_bill_code)
    TextView text_bill_code;
    @BindView(R.id.text_bill_numb)
    TextView text_bill_numb;
    @BindView(R.id.text_taker_identifier)
    TextView text_taker_identifier;
    @BindView(R.id.text_taker_name)
    TextView text_taker_name;
    @BindView(R.id.text_taker_adress)
    TextView text_taker_adress;
    @BindView(R.id.text_taker_phone)
    TextView text_taker_phone;
    @BindView(R.id.text_kaipiao_money)
    TextView text_kaipiao_money;
    @BindView(R.id.text_aboard_time)
    TextView text_aboard_time;
    @BindView(R.id.text_down_time)
    TextView text_down_time;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_kaipiao_date)
    TextView text_kaipiao_date;
    @BindView(R.id.text_bill_type1)
    TextView text_bill_type1;
    @BindView(R.id.text_plate_numb)
    TextView text_plate_numb;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_right)
    ImageView img_right;

    String billId;
    String plateNumber;
    String invoiceCode;
    String billStatus;
    /**
     * Created and shown in init, then dismissed by both network callbacks; it is also handed to
     * DownloadPdf.getPDF.
     */
    Dialog loadingDialog;
    private String storageDir;
    /**
     * Keeps this initial value until a successful detail response replaces it; the download icon
     * always uses whatever value is current.
     */
    private String pdfFileName = "123456";

    @Override
    protected int getLayoutId() {
        return R.layout.activ_infoquery_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("开票信息明细");
        img_right.setImageResource(R.mipmap.download);
//        接收列表传送过来的数据
        Bundle bundle = getIntent().getExtras();
        billId = bundle.getString("billId");
        // Log.e is given billId directly, so billId must be present in the extras.
        Log.e("billId=", billId);
        plateNumber = bundle.getString("plateNumber");
        invoiceCode = bundle.getString("invoiceCode");
        billStatus = bundle.getString("billStatus");
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        loadingDialog.show();
        text_plate_numb.setText(plateNumber);
        text_code.setText(invoiceCode);
        // Codes "0" to "4" each map to a label; any other value leaves the layout's text in place.
        if (billStatus.equals("0")) {
            text_bill_type1.setText("蓝色正常发票");
        } else if (billStatus.equals("1")) {
            text_bill_type1.setText("蓝色已冲红发票");
        } else if (billStatus.equals("2")) {
            text_bill_type1.setText("蓝色作废发票");
        } else if (billStatus.equals("3")) {
            text_bill_type1.setText("红色正常发票");
        } else if (billStatus.equals("4")) {
            text_bill_type1.setText("红色作废发票");
        }
        // The plate number, invoice code and status label come from the extras, so they are shown
        // before the network response arrives.
        loadInvoiceDetail();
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
     * One handler serves both header icons, which are told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.img_right})
    public void returnLast(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                StorageUtil storageUtil = new StorageUtil();
                storageDir = storageUtil.getDirPath();
                // The path is built by string concatenation, so the result of getDirPath must end
                // with a separator for the file to sit inside that directory.
                File file = new File(storageDir + "electronicCentre/" + pdfFileName);
                Log.e("sdDir:::::::::", storageDir);
                // If the PDF is already on disk, the dialog offers to open it; otherwise it offers
                // to download it under the same name.
                if (file.exists()) {
                    final IosDialog dialog1 = new IosDialog(this, getLayoutInflater());
                    dialog1.setTitle("");
                    dialog1.setMessage("该发票文件已存在，是否打开进行浏览?");
                    dialog1.setCancelVisible(true);
                    dialog1.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1.dismiss();
                        }
                    });
                    dialog1.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The path is rebuilt from storageDir and pdfFileName as they are at
                            // tap time, which matches the file checked above unless a response
                            // arrives in between.
                            DownloadPdf.openPDFReader(storageDir + "electronicCentre/" + pdfFileName, mcontext);
                            dialog1.dismiss();
                        }
                    });
                    dialog1.show();
                } else {

                    final IosDialog dialog2 = new IosDialog(InfoQueryDetailActiv.this, getLayoutInflater());
                    dialog2.setTitle("");
                    dialog2.setMessage("是否下载该文件?");
                    dialog2.setCancelVisible(true);
                    dialog2.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog2.dismiss();
                        }
                    });
                    dialog2.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // billId, the shared loading dialog and the current pdfFileName are
                            // passed on, so the download saves under the same name that the
                            // existence check looks for.
                            DownloadPdf.getPDF("" + billId, mcontext, loadingDialog, pdfFileName, InfoQueryDetailActiv.this);
                            dialog2.dismiss();
                        }
                    });
                    dialog2.show();
                }
                break;

        }
    }

    /**
     * 电子发票请求详细数据
     */
    public void loadInvoiceDetail() {
        // Only the version, timestamp, secret, openId and billId are passed to this request;
        // unlike the seal-detail request, no signature is added.
        CommonParams commonParams = new CommonParams("1.0.9", true);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so the views can be updated directly.
        HttpUtil.getmInstance(mcontext).getBillDetail("", commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(), billId + "").enqueue(new Callback<ExpandBean>() {
            @Override
            public void onResponse(Call<ExpandBean> call, Response<ExpandBean> response) {
                // The dialog is closed first so that it goes away on every response, including one
                // with a null body.
                loadingDialog.dismiss();
                // A null body leaves the screen as it is, with only the fields that were set from
                // the extras.
                if (response.body() != null) {
                    Log.e("body:", response.body().getData() + " ,");
                    // When data is null, a dialog with only an OK button is shown, and pressing it
                    // closes this activity.
                    if(response.body().getData() != null){
                        Log.e("body:", response.body().getData().getInfoList().size() + ".");
                        taxi_company.setText(response.body().getData().getEnt().getEntName());
                        text_duty_numb.setText(response.body().getData().getBill().getNsrsbh());
                        text_bill_code.setText(response.body().getData().getBill().getFpdm());
                        text_bill_numb.setText(response.body().getData().getBill().getFphm());
                        text_taker_identifier.setText(response.body().getData().getBill().getGhfNsrsbh());
                        text_taker_name.setText(response.body().getData().getBill().getGhfmc());
                        text_taker_adress.setText(response.body().getData().getBill().getGhfDz());
                        text_taker_phone.setText(response.body().getData().getBill().getGhfDh());
                        text_kaipiao_money.setText(response.body().getData().getBill().getKphjje());
                        text_aboard_time.setText(response.body().getData().getOrder().getDddate());
                        text_down_time.setText(response.body().getData().getOrder().getZfsj());
                        // The unit price is taken from the first item in infoList only; a trailing
                        // space is added to turn it into text.
                        text_price.setText(response.body().getData().getInfoList().get(0).getXmdj() + " ");
                        text_kaipiao_date.setText(response.body().getData().getBill().getKprq());
                        // Example: invoice code "0123" and number "45" give the name
                        // "0123_45.pdf", which is used both for the existence check and for the
                        // download.
                        pdfFileName = response.body().getData().getBill().getFpdm() + "_" + response.body().getData().getBill().getFphm() + ".pdf";
                    }else{
                        final IosDialog dialog = new IosDialog(InfoQueryDetailActiv.this.mcontext, getLayoutInflater());
                        dialog.setCancelVisible(false);
                        dialog.setTitle("");
                        dialog.setMessage("没有获取到数据");
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.show();
                    }
                }
            }
            @Override
            public void onFailure(retrofit2.Call<ExpandBean> call, Throwable t) {
                // On a network failure the loading dialog is closed and a toast is shown, and the
                // activity stays open.
                loadingDialog.dismiss();
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views.
        ButterKnife.bind(this);
    }
}
