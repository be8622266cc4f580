/*
 * Shows the details of one invoice for a passenger trip and lets the passenger open the payment
 * screen for it. init takes a serialized route item from the "PsgRouteBean" extra, derives billId
 * from it, decides whether the confirm-pay button shows, and then requests the invoice detail. The
 * response fills the buyer, first item line and issuer fields, skipping most null values so the
 * layout's defaults remain. The pay button builds a QrCodeBean from the same route item and starts
 * PassengerMakeActiv, the same screen HavePaidAct opens.
 */
package com.example.yumingoffice.activity.passenger;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.FpxqInfo;
import com.example.yumingoffice.baen.PsgRouteBean;
import com.example.yumingoffice.baen.QrCodeBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;

public class PassengerDetail extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_billnumber)
    TextView tvBillnumber;
    @BindView(R.id.tv_billcode)
    TextView tvBillcode;
    @BindView(R.id.tv_state2)
    TextView tvState2;
    @BindView(R.id.tv_spfmc)
    TextView tvSpfmc;
    @BindView(R.id.tv_spfnsrsbh)
    TextView tvSpfnsrsbh;
    @BindView(R.id.tv_spfdzdh)
    TextView tvSpfdzdh;
    @BindView(R.id.tv_spfzh)
    TextView tvSpfzh;
    @BindView(R.id.tv_xmmc)
    TextView tvXmmc;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_ggxh)
    TextView tvGgxh;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_slv)
    TextView tvSlv;
    @BindView(R.id.tv_se)
    TextView tvSe;
    @BindView(R.id.tv_kpfmc)
    TextView tvKpfmc;
    @BindView(R.id.tv_kpfnsrsbh)
    TextView tvKpfnsrsbh;
    @BindView(R.id.tv_kpfdzdh)
    TextView tvKpfdzdh;
    @BindView(R.id.tv_kpfzh)
    TextView tvKpfzh;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;
    @BindView(R.id.ly_l)
    RelativeLayout lyL;
    /**
     * Kept so openPaymentPage can copy its trip fields. It stays null when the extra is missing,
     * and in that case the pay button is hidden.
     */
    private PsgRouteBean.DataBean.ListBean routeItem;
    private Bundle extras;
    private Boolean flagOne = true, flagTwo = true, flagThree = true, flagFour = true;
    /**
     * Built by string concatenation, so a null id becomes the text "null". It stays null when
     * there is no route item.
     */
    private String billId;
    Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pgdetail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("发票信息");
        // Registers this screen in the application's activity list.
        application.addActivity(this);
        extras = getIntent().getExtras();
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        if (extras != null) {
            routeItem = (PsgRouteBean.DataBean.ListBean) extras.getSerializable("PsgRouteBean");
            if (routeItem != null) {
                billId = "" + routeItem.getBillId();
                // Only bszt "2" hides the pay button. Any other value, including null, shows it,
                // because the literal is on the left of equals.
                if ("2".equals(routeItem.getBszt())) {
                    btnConfirmPay.setVisibility(View.GONE);
                } else {
                    btnConfirmPay.setVisibility(View.VISIBLE);
                }
            } else {
                showToast("没有获取到信息");
                btnConfirmPay.setVisibility(View.GONE);
            }
        }
        // Called whether or not extras or a route item were found; without them billId is null and
        // the request is sent with that.
        loadInvoiceDetail();
    }

    /**
     * 加载详情
     */
    public void loadInvoiceDetail() {
        // Shown before the request and dismissed on both listener paths; on failure, only if the
        // activity is not finishing.
        loadingDialog.show();
        CommonParams request = new CommonParams("1.0.9", true);
        request.setAppId("com.shuige.billing.qdmxcx");
        request.params.put("billId", billId);
        request.params.put("method", request.getAppId());
        // Version, timestamp and the two CommonParams credentials go into the map and are also
        // passed to signBillVRequest, so both must come from this same request object.
        request.params.put("v", request.getVersion());
        request.params.put("openid", request.getSecret());
        request.params.put("timestamp", request.getTimestamp());
        request.params.put("secret", request.getOpenId());
        String sign = ApiSignUtils.signBillVRequest(
                billId,
                request.getAppId(),
                request.getSecret(),
                request.getTimestamp(),
                request.getVersion());
        request.params.put("sign", sign);
        // The task is typed to FpxqInfo.DataBean, so onSuccess receives the data part directly.
        BaseTask<FpxqInfo.DataBean> task = new BaseTask<>(this, HttpUtil.getmInstance(mcontext).queryInvoiceDetail(request.params));
        task.handleResponse(new BaseTask.ResponseListener<FpxqInfo.DataBean>() {
            @Override
            public void onSuccess(FpxqInfo.DataBean dataBean) {
                handleDetail(dataBean);
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }

            public void handleDetail(FpxqInfo.DataBean data) {
                loadingDialog.dismiss();
                // Most text fields are set only when their value is non-null, so the layout's
                // initial text stays in place for missing values.
                if (data != null && data.getBill() != null) {
                    if (data.getBill().getFphm() != null) {
                        tvBillnumber.setText(data.getBill().getFphm());
                    }
                    if (data.getBill().getFpdm() != null) {
                        tvBillcode.setText(data.getBill().getFpdm());
                    }
                    if (data.getBill().getGhfmc() != null) {
                        tvSpfmc.setText(data.getBill().getGhfmc());
                    }
                    if (data.getBill().getGhfNsrsbh() != null) {
                        tvSpfnsrsbh.setText(data.getBill().getGhfNsrsbh());
                    }
                    // Address and phone are joined with three spaces. Concatenation turns a null
                    // part into "null", which replace then strips: for example, address null and
                    // phone 123 give "null   123", shown as "   123".
                    String dzdhStr = data.getBill().getGhfDz() + "   " + data.getBill().getGhfDh();
                    tvSpfdzdh.setText(dzdhStr.replace("null", ""));
                    if (data.getBill().getGhfYh() != null) {
                        tvSpfzh.setText(data.getBill().getGhfYh());
                    }
                    // Only the first item line is shown; any further entries in infoList are not
                    // displayed.
                    if ((data.getInfoList()) != null && data.getInfoList().size() > 0) {
                        if (data.getInfoList().get(0).getXmmc() != null) {
                            tvXmmc.setText(data.getInfoList().get(0).getXmmc());
                        }
                        if (data.getInfoList().get(0).getXmdw() != null) {
                            tvDw.setText("单位:" + data.getInfoList().get(0).getXmdw());
                        }
                        if (data.getInfoList().get(0).getGgxh() != null) {
                            tvGgxh.setText("规格型号:" + data.getInfoList().get(0).getGgxh());
                        }
                        // These five values are appended to their labels without a null check, so
                        // a missing value shows as "null" after the label.
                        tvSl.setText("数量:" + data.getInfoList().get(0).getXmsl());
                        tvDj.setText("单价:" + data.getInfoList().get(0).getXmdj());
                        tvJe.setText("金额:" + data.getInfoList().get(0).getXmje());
                        tvSlv.setText("税率:" + data.getInfoList().get(0).getXmslv());
                        tvSe.setText("税额:" + data.getInfoList().get(0).getXmse());
                    }
                    // Issuer name, address and bank come from getEnt, while the issuer tax id
                    // comes from getBill.
                    if (data.getEnt() != null) {
                        if (data.getEnt().getEntName() != null) {
                            tvKpfmc.setText(data.getEnt().getEntName());
                        }
                        if (data.getBill().getXhfNsrsbh() != null) {
                            tvKpfnsrsbh.setText(data.getBill().getXhfNsrsbh());
                        }
                        String kpfDzdh = data.getEnt().getBusinessAddress() + "   " + data.getEnt().getPhone();
                        tvKpfdzdh.setText(kpfDzdh.replace("null", ""));
                        if (data.getBill().getGhfYh() != null) {
                            tvKpfzh.setText(data.getEnt().getBankName() + "   " + data.getEnt().getBankCard());
                        }
                    }
                }
            }
        });
    }

    /**
     * Only layout_return and btn_confirm_pay have cases below; clicks from the four numeric ids
     * reach default and do nothing.
     */
    @OnClick({R.id.layout_return,
            R.id.btn_confirm_pay,
            2131298369,
            2131298373,
            2131298174,
            2131298178})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.btn_confirm_pay:
                //打开支付界面
                openPaymentPage();
                break;
            default:
                break;
        }
    }

    /**
     * 打开支付界面
     */
    private void openPaymentPage() {
        // routeItem is used without a null check; the button that leads here is hidden when
        // routeItem is null.
        Intent intent = new Intent(PassengerDetail.this, PassengerMakeActiv.class);
        Bundle bundle = new Bundle();
        QrCodeBean qrCodeBean = new QrCodeBean();
        // Each value is turned into text by concatenation, so a null field arrives as "null". The
        // names differ from the route item: end comes from zfsj, start from dddate, wait from shsj
        // and total from kphjje.
        qrCodeBean.setBillId("" + routeItem.getBillId());
        qrCodeBean.setEnd("" + routeItem.getZfsj());
        qrCodeBean.setStart("" + routeItem.getDddate());
        qrCodeBean.setMileage("" + routeItem.getXslc());
        qrCodeBean.setPrice("" + routeItem.getDj());
        qrCodeBean.setTotal("" + routeItem.getKphjje());
        qrCodeBean.setWait("" + routeItem.getShsj());
        bundle.putSerializable("qrcode", qrCodeBean);
        intent.putExtras(bundle);
        // Unlike HavePaidAct, this screen does not finish, so going back returns to the invoice
        // detail.
        startActivity(intent);
    }
}
