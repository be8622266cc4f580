/*
 * Shows the details of one invoice loaded from the server by the billId passed in the launching
 * Intent. init reads the extras, shows the loading dialog and calls loadBill, which builds signed
 * request parameters and hands the call to BaseTask. The success callback fills the buyer and
 * seller text views, copies the line items into infoList for the adapter and stretches the
 * ListView to fit them. The loaded result stays in bill, which onClick reads later to name and
 * download the PDF. Leaving through the back icon or the back key sets MsgListAct.reloadRequired
 * before finishing.
 */
package com.example.yumingoffice.activity.finance;

import android.app.Dialog;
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
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.MsgListAct;
import com.example.yumingoffice.adapter.InvoiceDetailAdapter;
import com.example.yumingoffice.baen.FpxqInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillsDetailAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_state1)
    TextView tvState1;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ly_l)
    RelativeLayout lyL;
    @BindView(R.id.tv_billnumber)
    TextView tvBillnumber;
    @BindView(R.id.tv_billcode)
    TextView tvBillcode;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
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
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_kpfmc)
    TextView tvKpfmc;
    @BindView(R.id.tv_kpfnsrsbh)
    TextView tvKpfnsrsbh;
    @BindView(R.id.tv_kpfdzdh)
    TextView tvKpfdzdh;
    @BindView(R.id.tv_kpfzh)
    TextView tvKpfzh;
    InvoiceDetailAdapter adapter;

    /**
     * Created in init and shared by the load callbacks and the PDF download, which receives it as
     * an argument.
     */
    Dialog loadingDialog;
    String billId; //电票号码
    String billStatus; //票据是否被冲红标志
    String origCode; //原发票代码
    String origNumber; //原发票号码
    String billType;
//发票类型
    FpxqInfo.DataBean bill;
    /**
     * Created empty in init and appended to by showBill; the adapter is built over this same list.
     */
    List<FpxqInfo.DataBean.InfoListBean> infoList;
    /**
     * Read from the "msg" extra and only logged here.
     */
    private String message;
    @Override
    protected int getLayoutId() {
        // Every @BindView id above must exist in this layout, or the generated binding throws when
        // the screen opens.
        return R.layout.activ_electquery_detail2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        application.addActivity(this);
        imgRight.setImageResource(R.mipmap.download);
        application.addActivity(this);
        tvTitle.setText("发票信息查询详情");

        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

        // getExtras returns null when the Intent has no extras, so this screen must be started
        // with a bundle that holds billId.
        Bundle bundle = getIntent().getExtras();
        billId = bundle.getString("billId");
        message=bundle.getString("msg");
        Log.e("billId=", billId+", msg:"+message);
        // Shown before the request starts; showBill dismisses it on success and onFail on failure.
        loadingDialog.show();
        // Must exist before loadBill runs, because the success callback appends to it.
        infoList = new ArrayList<>();
        loadBill();
        imgRight.setOnClickListener(this);
    }

    //发票信息查询
    public void loadBill() {
        // Every request value goes into params.params, the map passed to queryBillDetail. The sign
        // is computed over billId, app id, secret, timestamp and version read from this same
        // params object, and is added last.
        CommonParams params = new CommonParams("1.0.9", true);
        params.setAppId("com.shuige.billing.qdmxcx");
        params.params.put("billId", billId);
        params.params.put("method", params.getAppId());
        params.params.put("v", params.getVersion());
        params.params.put("openid", params.getSecret());
        params.params.put("timestamp", params.getTimestamp());
        params.params.put("secret", params.getOpenId());
        String sign = ApiSignUtils.signBillVRequest(billId, params.getAppId(),
                params.getSecret(), params.getTimestamp(), params.getVersion());
        params.params.put("sign", sign);
        BaseTask<FpxqInfo.DataBean> task = new BaseTask<>(BillsDetailAct.this, HttpUtil.getmInstance(mcontext).queryBillDetail(params.params));
        task.handleResponse(new BaseTask.ResponseListener<FpxqInfo.DataBean>() {
            @Override
            public void onSuccess(FpxqInfo.DataBean result) {
                showBill(result);
            }

            @Override
            public void onFail() {
                // The reply can arrive while the activity is closing, so the dialog is dismissed
                // only if it is not finishing.
                if(!isFinishing()){
                    loadingDialog.dismiss();
                }

            }

            // Fills the screen from result; a null result only dismisses the dialog. Most fields
            // are set only when non-null, but the address and phone lines join two values and then
            // strip the text "null": an address of null and a phone of "123" give "null   123",
            // shown as "   123".
            public void showBill(FpxqInfo.DataBean result) {
                loadingDialog.dismiss();
                if (result != null) {
                    bill = result;
                    // These reads happen before the getBill() null check below, so each one
                    // checks its own part of the result.
                    int size = bill.getInfoList() != null ? bill.getInfoList().size() : 0;
                    if (bill.getBill() != null) {
                        origCode = bill.getBill().getYfpDm();
                        origNumber = bill.getBill().getYfpHm();
                    }

                    //购方信息
                    if (result.getBill() != null) {
                        if (result.getBill().getFphm() != null) {
                            tvBillnumber.setText(result.getBill().getFphm());
                        }
                        if (result.getBill().getFpdm() != null) {
                            tvBillcode.setText(result.getBill().getFpdm());
                        }
                        if (result.getBill().getGhfmc() != null) {
                            tvSpfmc.setText(result.getBill().getGhfmc());
                        }
                        if (result.getBill().getGhfNsrsbh() != null) {
                            tvSpfnsrsbh.setText(result.getBill().getGhfNsrsbh());
                        }
                        String ghfdzdh = result.getBill().getGhfDz() + "   " + result.getBill().getGhfDh();
                        tvSpfdzdh.setText(ghfdzdh.replace("null", ""));

                        if (result.getBill().getGhfYh() != null) {
                            tvSpfzh.setText(result.getBill().getGhfYh());
                        }

                        //销方信息
                        if (result.getEnt() != null) {
                            // Reached only when both the bill part and the ent part are present,
                            // because this block sits inside the getBill check; the seller name
                            // comes from ent and the tax number from the bill.
                            if (result.getEnt().getEntName() != null) {
                                tvKpfmc.setText(result.getEnt().getEntName());
                            }
                            if (result.getBill().getXhfNsrsbh() != null) {
                                tvKpfnsrsbh.setText(result.getBill().getXhfNsrsbh());
                            }
                            String xfdzdh = result.getEnt().getBusinessAddress() + "   " + result.getEnt().getPhone();
                            tvKpfdzdh.setText(xfdzdh.replace("null", ""));

                            if (result.getBill().getGhfYh() != null) {
                                tvKpfzh.setText(result.getEnt().getBankName() + "   " + result.getEnt().getBankCard());
                            }
                        }
                    }
                    Log.e("BillBean", origCode + " ,   " + origNumber);
                    // the total amount is parsed but its value is not shown
                    if (bill.getBill() != null) {
                        new BigDecimal(bill.getBill().getKphjje());
                        // Kept in fields after a successful load; nothing else in this class reads
                        // them.
                        billStatus = bill.getBill().getFpzt();
                        billType = bill.getBill().getKplx();
                    }

                    //列表显示项目明细
                    for (int i = 0; i < size; i++) {
                        // size was taken before the getBill check, so items are still copied when
                        // the bill part is missing; with no item list size is 0 and nothing is
                        // added.
                        infoList.add(bill.getInfoList().get(i));
                    }

                    // A new adapter is made on each success, over the shared infoList.
                    adapter = new InvoiceDetailAdapter(BillsDetailAct.this, infoList);
                    listView.setAdapter(adapter);
                    // The list is resized only when it has items.
                    if (infoList.size() > 0) {
                        fitListHeight(listView);
                    }
                }
            }
        });
    }

    /**
     * Sets the ListView height to the sum of its rows so every row shows at full height. Each row
     * is built with getView and measured with measure(0, 0), which is an unspecified width and
     * height, so it reports its natural size. Example: 3 rows of 100 px with a 2 px divider give
     * 300 + 2 * 2 + 15 = 319 px.
     */
    public void fitListHeight(ListView lv){
        // The cast expects an InvoiceDetailAdapter; a null adapter skips the resize.
        InvoiceDetailAdapter adapter = (InvoiceDetailAdapter) lv.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, lv);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            int dividerHeight = lv.getDividerHeight();
            params.height = totalHeight + (adapter.getCount() - 1) * dividerHeight + 15;
            lv.setLayoutParams(params);
        }
    }



    @OnClick(R.id.img_back)
    public void toLast() {
        MsgListAct.reloadRequired=true;
        finish();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MsgListAct.reloadRequired=true;
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Overwritten in onClick before each download.
     */
    private String pdfName="123456";

    @Override
    public void onClick(View v) {
        // Only img_right gets this listener, set in init.
        switch (v.getId()){
            case R.id.img_right:
                // The file name is built as "<code>_<number>.pdf". bill is null until the load
                // succeeds, so tapping the icon before that does nothing.
                if (bill == null || bill.getBill() == null) {
                    break;
                }
                // String concatenation turns a null part into the text "null": a code "A" with a
                // null number gives "A_null.pdf".
                pdfName=bill.getBill().getFpdm() + "_" + bill.getBill().getFphm() + ".pdf";
                DownloadPdf.pdfdow(true, billId, pdfName,loadingDialog,this);
                break;
        }
    }
}
