/*
 * Shows one invoice's details fetched by bill id, and lets the user expand three sections, ask for
 * a red-flush of the invoice, or download its PDF. init reads billId and msg from the launching
 * intent, shows the loading dialog and calls loadInvoiceDetail. Its success callback, fillInvoice,
 * copies the response into the bound views and the item list and stores it in invoiceData, which
 * the download tap needs. The red-flush tap goes through a confirmation dialog to submitRedFlush,
 * which opens ChongHongResultActiv with result "0" or "1". The one loadingDialog is shown before
 * each request and dismissed in that request's callbacks.
 */
package com.example.yumingoffice.activity.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.finance.ChongHongResultActiv;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.FpxqInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WalletFpDetailAct extends BaseActivity {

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
    @BindView(R.id.tv_kpfmc)          // 开票方名称
            TextView tvKpfmc;
    @BindView(R.id.iv_ri)
    ImageView ivRi;
    @BindView(R.id.rv_skf)
    RelativeLayout rvSkf;
    @BindView(R.id.tv_kpfnsrsbh)       // 开票方纳税人识别号
            TextView tvKpfnsrsbh;
    @BindView(R.id.tv_kpfdzdh)          // 开票方地址
            TextView tvKpfdzdh;
    @BindView(R.id.tv_kpfdh)           // 开票方电话
            TextView tvKpfdh;
    @BindView(R.id.tv_kpfyh)               // 开票银行
            TextView tvKpfyh;
    @BindView(R.id.tv_kpfzh)               // 开票方账号
            TextView tvKpfzh;
    @BindView(R.id.ly_skf)
    LinearLayout lySkf;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_spfmc)
            TextView tvSpfmc;
    @BindView(R.id.iv_ri2)
    ImageView ivRi2;
    @BindView(R.id.rv_fkf)
    RelativeLayout rvFkf;
    @BindView(R.id.tv_spfnsrsbh)
            TextView tvSpfnsrsbh;
    @BindView(R.id.tv_spfdzdh)
            TextView tvSpfdzdh;
    @BindView(R.id.tv_spfdh)
            TextView tvSpfdh;
    @BindView(R.id.tv_spfyh)
            TextView tvSpfyh;
    @BindView(R.id.ly_fkf)
    LinearLayout lyFkf;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_xmmc)
            TextView tvXmmc;
    @BindView(R.id.iv_ri3)
    ImageView ivRi3;
    @BindView(R.id.rv_kpxm)
    RelativeLayout rvKpxm;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_fpje)           // 发票金额
            TextView tvFpje;
    @BindView(R.id.tv_kprq)          // 开票日期
            TextView tvKprq;
    @BindView(R.id.tv_billnumber)
    TextView tvBillnumber;
    @BindView(R.id.tv_billcode)
    TextView tvBillcode;
    @BindView(R.id.tv_ch)
    TextView tvCh;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Read from the intent extras in init and used as the key for the detail, red-flush and PDF
     * download requests.
     */
    String billId;
    /**
     * Optional extra from the launching intent, passed on to ChongHongResultActiv only when it is
     * non-null.
     */
    private String msg;
    /**
     * Overwritten in the download click with the invoice code and number before each download.
     */
    private String pdfName = "123456";

    /**
     * Toggle states for the payee, payer and item sections: 1 means the next tap shows the section
     * and 2 means it hides it; onViewClicked flips them.
     */
    private int payeeExpanded = 1;
    private int payerExpanded = 1;
    private int itemsExpanded = 1;

    /**
     * infoItems is created once in init, and fillInvoice appends to it without clearing it.
     */
    FpxqDetailAdapter infoAdapter;
    List<FpxqInfo.DataBean.InfoListBean> infoItems;
    /**
     * Set by fillInvoice, which copies invoiceStatus and invoiceType from its bill at the same
     * time.
     */
    FpxqInfo.DataBean invoiceData;
    String invoiceStatus;
    String invoiceType;
    String originalCode;
    String originalNumber;

    /**
     * Shared by the detail load, the red-flush request and the PDF download, each of which shows
     * or dismisses it.
     */
    Dialog loadingDialog;
    /**
     * parse reads only the leading yyyy-MM-dd part of its input, so a value with a trailing time
     * is cut to its date; fillInvoice then swaps the dashes for slashes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Always prints two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_fp_detail;
    }

    @Override
    protected void init(Bundle mSaveInstanceState) {
        // Order matters here: the dialog is shown before the request so that its callbacks have
        // something to dismiss, and infoItems must exist before loadInvoiceDetail because the
        // success callback appends to it.
        super.init(mSaveInstanceState);
        application.addActivity(this);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);

        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        // getExtras() is expected to be non-null; starting this activity without extras would
        // throw at getString.
        Bundle bundle = getIntent().getExtras();
        billId = bundle.getString("billId");
        msg = bundle.getString("msg");
        Log.e("billId=", billId + ", msg:" + msg);
        loadingDialog.show();

        infoItems = new ArrayList<>();

        loadInvoiceDetail();
    }

    /**
     * Builds the signed parameter map and sends it through BaseTask. On success the listener
     * renders the data with fillInvoice; on failure it only closes the dialog, and the views keep
     * what the layout defines.
     */
    public void loadInvoiceDetail() {
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("");

        //添加公共参数
        commonParams.params.put("billId", billId);

        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("", commonParams.getVersion());
        commonParams.params.put("openid", commonParams.getSecret());
        commonParams.params.put("timestamp", commonParams.getTimestamp());
        commonParams.params.put("secret", commonParams.getOpenId());
        //生成签名
        String sign = ApiSignUtils.signBillVRequest(billId, commonParams.getAppId(),
                commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        // The signature is computed from billId and the common values, and it is added after every
        // other parameter is already in the map.
        commonParams.params.put("sign", sign);

        new BaseTask<>(this, HttpUtil.getmInstance(mcontext).getInvoiceDetail(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<FpxqInfo.DataBean>() {
                    @Override
                    public void onSuccess(FpxqInfo.DataBean data) {
                        fillInvoice(data);
                    }

                    @Override
                    public void onFail() {
                        // The dismiss is skipped once the activity is finishing.
                        if (!isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    // Dismisses the dialog first, so the dialog also closes when the data is null
                    // and the method returns early.
                    void fillInvoice(FpxqInfo.DataBean fpXqBean) {
                        loadingDialog.dismiss();

                        if (fpXqBean == null) {
                            return;
                        }

                        // Storing the bean here enables the download tap and gives the bill fields
                        // read below.
                        invoiceData = fpXqBean;
                        int infoCount = invoiceData.getInfoList().size();
                        originalCode = invoiceData.getBill().getYfpDm();
                        originalNumber = invoiceData.getBill().getYfpHm();
                        if (fpXqBean.getBill() != null) {
                            Date date;
                            // If parsing fails, the raw string is shown with its dashes replaced,
                            // so a value that cannot be parsed still appears.
                            if (fpXqBean.getBill().getKprq() != null) {
                                try {
                                    // 转换日期格式，替换'-'为'/'
                                    date = dateFormat.parse(fpXqBean.getBill().getKprq());
                                    if (date != null) {
                                        tvKprq.setText(dateFormat.format(date).replace("-", "/"));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    tvKprq.setText(fpXqBean.getBill().getKprq().replace("-", "/"));
                                }
                            }
                            // The amount text is set only when getBhshjje is nonzero, and what it
                            // shows is getKphjje formatted to two decimals; for example, 100 shows
                            // as "100.00".
                            if (fpXqBean.getBill().getBhshjje() != 0.0) {
                                tvFpje.setText("" + moneyFormat.format(fpXqBean.getBill().getKphjje()));
                            }
                            // Each field below is written only when it is non-null, so a missing
                            // value leaves the layout's default text in place.
                            if (fpXqBean.getBill().getFphm() != null) {
                                tvBillnumber.setText(fpXqBean.getBill().getFphm());
                            }
                            if (fpXqBean.getBill().getFpdm() != null) {
                                tvBillcode.setText(fpXqBean.getBill().getFpdm());
                            }
                            if (fpXqBean.getBill().getGhfmc() != null) {
                                tvSpfmc.setText(fpXqBean.getBill().getGhfmc());
                            }
                            if (fpXqBean.getBill().getGhfNsrsbh() != null) {
                                tvSpfnsrsbh.setText(fpXqBean.getBill().getGhfNsrsbh());
                            }
                            if (fpXqBean.getBill().getGhfDh() != null) {
                                tvSpfdh.setText(fpXqBean.getBill().getGhfDh());
                            }
                            if (fpXqBean.getBill().getGhfDz() != null) {
                                tvSpfdzdh.setText(fpXqBean.getBill().getGhfDz());
                            }
                            if (fpXqBean.getBill().getGhfYh() != null) {
                                tvSpfyh.setText(fpXqBean.getBill().getGhfYh());
                            }

                            // Seller details come from getEnt(), except the tax ID, which is read
                            // from the bill; the whole block is skipped when getEnt() is null.
                            if (fpXqBean.getEnt() != null) {
                                if (fpXqBean.getEnt().getEntName() != null) {
                                    tvKpfmc.setText(fpXqBean.getEnt().getEntName());
                                }
                                if (fpXqBean.getBill().getXhfNsrsbh() != null) {
                                    tvKpfnsrsbh.setText(fpXqBean.getBill().getXhfNsrsbh());
                                }
                                if (fpXqBean.getEnt().getBusinessAddress() != null) {
                                    tvKpfdzdh.setText(fpXqBean.getEnt().getBusinessAddress());
                                }
                                if (fpXqBean.getEnt().getPhone() != null) {
                                    tvKpfdh.setText(fpXqBean.getEnt().getPhone());
                                }
                                if (fpXqBean.getEnt().getBankCard() != null) {
                                    tvKpfzh.setText(fpXqBean.getEnt().getBankCard());
                                }
                                if (fpXqBean.getEnt().getBankName() != null) {
                                    tvKpfyh.setText(fpXqBean.getEnt().getBankName());
                                }
                            }
                        }
                        invoiceStatus = invoiceData.getBill().getFpzt();
                        invoiceType = invoiceData.getBill().getKplx();
                        String goodsName = "";
                        // Copies each item into infoItems and keeps the first item's name for the
                        // section header.
                        for (int i = 0; i < infoCount; i++) {
                            infoItems.add(invoiceData.getInfoList().get(i));
                            if (i == 0) {
                                goodsName = invoiceData.getInfoList().get(0).getXmmc();
                            }
                        }
                        // The adapter must be set before adjustListViewHeight, which reads it back
                        // from the list view.
                        infoAdapter = new FpxqDetailAdapter(WalletFpDetailAct.this, infoItems);
                        listView.setAdapter(infoAdapter);
                        adjustListViewHeight(listView);
                        // The header shows the first item's name whenever at least one item
                        // exists.
                        if (infoItems.size() > 0) {
                            tvXmmc.setText(goodsName);
                        }else
                        if (infoItems.size() > 1) {
                            tvXmmc.setText(goodsName + "");
                        }
                    }
                });
    }

    /**
     * Sets the list height to the sum of each row's measured height, plus one divider between each
     * pair of rows, minus a fixed 90 pixels. The adapter is cast to FpxqDetailAdapter, so another
     * adapter type would throw ClassCastException; with no adapter the method returns unchanged.
     */
    public void adjustListViewHeight(final ListView listView) {
        FpxqDetailAdapter listAdapter = (FpxqDetailAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Each row is inflated fresh with a null convertView and measured with measure(0, 0),
            // which means unspecified width and height, so the row's natural height is used.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int divierLength = listView.getDividerHeight();
        // Example: 3 rows of 100 px with a 2 px divider give 300 + 2 * 2 - 90 = 214 px.
        params.height = totalHeight + divierLength * (listAdapter.getCount() - 1) - (10 * 9);
        listView.setLayoutParams(params);
    }

    /**
     * The paired MobclickAgent calls in onResume and onPause let the analytics SDK record how long
     * this screen is in front.
     */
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
     * Set by the callbacks in submitRedFlush: "0" when the server code is "0", otherwise "1".
     */
    String result;
    /**
     * Sends the red-flush request for billId with the stored user token. Any HTTP response,
     * successful or not, opens ChongHongResultActiv. A network failure only closes the dialog,
     * opens nothing, and leaves tvCh disabled.
     */
    public void submitRedFlush() {
        loadingDialog.show();
        Log.e("token:", "*** , billId:" + billId);
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("");

        HttpUtil.getmInstance(mcontext).redFlushInvoice(commonParams.getAppId(),
                commonParams.getVersion(), commonParams.getTimestamp(),
                commonParams.getSecret(), commonParams.getOpenId(), "" + billId,
                UserPrefs2.getInstance(this).getToken()).enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                // A missing body counts as failure and gives result "1".
                if (response.body() != null && response.body().getCode().equals("0")) {
                    result = "0";
                } else {
                    result = "1";
                }
                Intent intent = new Intent(WalletFpDetailAct.this, ChongHongResultActiv.class);
                intent.putExtra("result", result);
                if (msg!=null){
                    intent.putExtra("msg",msg);
                }
                startActivity(intent);


                // The server message, when present, is toasted after the result screen has been
                // started.
                if (response.body() != null && response.body().getMsg()!=null){
                    showToast(response.body().getMsg());
                }
            }


            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    result = "1";
                }
            }

        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this activity directly and consumes the event; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * One handler for all six views that the binding class wires to onViewClicked.
     */
    @OnClick({R.id.layout_return, R.id.rv_skf, R.id.rv_fkf, R.id.rv_kpxm, R.id.tv_ch, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.rv_skf:
                if (payeeExpanded == 1) {
                    payeeExpanded = 2;
                    lySkf.setVisibility(View.VISIBLE);
                } else {
                    payeeExpanded = 1;
                    lySkf.setVisibility(View.GONE);
                }
                break;
            case R.id.rv_fkf:
                if (payerExpanded == 1) {
                    payerExpanded = 2;
                    lyFkf.setVisibility(View.VISIBLE);
                } else {
                    payerExpanded = 1;
                    lyFkf.setVisibility(View.GONE);
                }
                break;
            case R.id.rv_kpxm:
                if (itemsExpanded == 1) {
                    itemsExpanded = 2;
                    listView.setVisibility(View.VISIBLE);
                } else {
                    itemsExpanded = 1;
                    listView.setVisibility(View.GONE);
                }
                break;
            // Asks for confirmation before submitting. OK disables tvCh before sending, so tvCh
            // cannot start another confirmation; cancel only closes the dialog.
            case R.id.tv_ch:
                final IosDialog dialog = new IosDialog(WalletFpDetailAct.this, getLayoutInflater());
                dialog.setCancelVisible(true);
                dialog.setTitle("");
                dialog.setMessage("确定要冲红吗？");
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvCh.setEnabled(false);
                        submitRedFlush();
                    }
                });
                // The dialog is not shown once the activity is finishing.
                if (!isFinishing()) {
                    dialog.show();
                }
                break;
            case R.id.tv_download:
                // invoiceData is null until the detail has loaded, so a tap before that does nothing.
                if (invoiceData == null) {
                    break;
                }
                // Example: code "A" and number "B" give "A_B.pdf".
                pdfName = invoiceData.getBill().getFpdm() + "_" + invoiceData.getBill().getFphm() + ".pdf";
                // DownloadPdf receives the shared loadingDialog along with billId and the file
                // name.
                DownloadPdf.pdfdow(true, billId, pdfName, loadingDialog, WalletFpDetailAct.this);
                break;
            default:
                break;
        }
    }
}
