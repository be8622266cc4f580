/*
 * Shows the details of one wallet bill passed in through the launching Intent and lets the user
 * download its PDF. init reads the serializable "bill" extra once and copies each non-empty field
 * into its TextView. It also builds the PDF file name and download path, and draws the bill's QR
 * code; any view whose bill field is empty keeps what the layout gave it. The download click later
 * hands pdfUrl, pdfFileName and the loading dialog from init to DownloadPiaoJuPdf, so init must
 * have set them before any click. The back key and the header's return layout both just finish the
 * activity.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.wallet.WalletListInfo;
import com.example.yumingoffice.http.DownloadPiaoJuPdf;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.QrCodeUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WalletCzDetailAct extends BaseActivity {

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_kpfmc)
    TextView tvKpfmc;
    @BindView(R.id.rv_skf)
    RelativeLayout rvSkf;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_spfmc)
    TextView tvSpfmc;
    @BindView(R.id.rv_fkf)
    RelativeLayout rvFkf;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_xmmc)
    TextView tvXmmc;
    @BindView(R.id.rv_kpxm)
    RelativeLayout rvKpxm;
    @BindView(R.id.tv_fpje)
    TextView tvFpje;
    @BindView(R.id.tv_kprq)
    TextView tvKprq;
    @BindView(R.id.tv_billnumber)
    TextView tvBillnumber;
    @BindView(R.id.tv_billcode)
    TextView tvBillcode;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.ECoder_image)
    ImageView ECoderImage;
    /**
     * Loading dialog made once in init and passed along with every download click.
     */
    Dialog dialog;
    private Bundle extras;
    private WalletListInfo.ElementsBean bill;
    /**
     * Placeholder that init replaces whenever a bill is present; it is passed as the file name
     * argument of the download call.
     */
    private String pdfFileName = "123456";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays at its empty initial value unless the bill carries a pdfurl; otherwise it holds the
     * relative gateway path with that value appended.
     */
    private String pdfUrl = "";

    DecimalFormat amountFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_cz_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        application.addActivity(this);
        tvHeadmiddle.setText("详情");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        dialog = DialogUtil.createLoadingDialog(mcontext);
        extras = getIntent().getExtras();
        if (extras != null) {
            // Null when no "bill" extra was put, and then every display step below is skipped.
            bill = (WalletListInfo.ElementsBean) extras.getSerializable("bill");
            if (bill != null) {
                if (!TextUtils.isEmpty(bill.invoicingPartyName)) {
                    tvKpfmc.setText(bill.invoicingPartyName);
                }
                if (!TextUtils.isEmpty(bill.payerPartyName)) {
                    tvSpfmc.setText(bill.payerPartyName);
                }
                if (!TextUtils.isEmpty(bill.einvoiceName)) {
                    tvXmmc.setText(bill.einvoiceName);
                }
                if (!TextUtils.isEmpty(bill.totalAmount)) {
                    // The amount string is shown as received after the yuan sign, so "12.5" shows
                    // as ¥12.5.
                    tvFpje.setText("¥" + bill.totalAmount);
                }
                if (!TextUtils.isEmpty(bill.issueDate)) {
                    // DateFormat.parse reads only the leading yyyy-MM-dd part and ignores trailing
                    // text such as a time, and the result is re-formatted with slashes; an
                    // unparseable value throws ParseException, which is logged and leaves the date
                    // view unchanged.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date kpdate;
                    try {
                        kpdate = dateFormat.parse(bill.issueDate);
                        if (kpdate != null) {
                            tvKprq.setText(dateFormat.format(kpdate).replace("-", "/"));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // einvoiceNumber is numeric, so 0 is treated as absent.
                if (bill.einvoiceNumber != 0) {
                    tvBillnumber.setText(bill.einvoiceNumber + "");
                }
                if (!TextUtils.isEmpty(bill.einvoiceCode)) {
                    tvBillcode.setText(bill.einvoiceCode);
                }
                // Built even when fields are missing: a null code becomes the text "null" and a
                // missing number becomes "0". For example, code "A1" with number 7 gives A1_7.pdf.
                pdfFileName = bill.einvoiceCode + "_" + bill.einvoiceNumber + ".pdf";
                if (!TextUtils.isEmpty(bill.pdfurl)) {
                    pdfUrl = "gateway/invoicecenter/file/download/" + bill.pdfurl;
                }

                // QR failures are caught so a bad qrCode string cannot stop the screen from
                // opening; the image view is then left as laid out.
                try {
                    if (!TextUtils.isEmpty(bill.qrCode)) {
                        // Encodes the qrCode text into a 330 by 330 pixel bitmap.
                        Bitmap bitmap = QrCodeUtil.createQrCode(bill.qrCode, 330, 330);
                        ECoderImage.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the Umeng agent can measure time spent on this page.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after finishing, which consumes the key so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_download, R.id.layout_return})
    public void onViewClicked(View view) {
        // Only these two ids are wired to this method by the binding; any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.tv_download:
                //下载
                DownloadPiaoJuPdf.pdfdow(pdfUrl, pdfFileName, dialog, this);
                break;
            case R.id.layout_return:
                finish();
                break;
        }
    }
}
