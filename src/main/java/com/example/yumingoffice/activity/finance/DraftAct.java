/*
 * Shows the invoice drafts saved locally for one date, lets the user delete line items, and
 * submits the remaining items to issue an invoice. init reads the draft date from the intent
 * extras and loads the matching Invoice rows through DaoUtils. It wraps each row in a one-element
 * list, so the expandable list shows every item as a group with one detail child, and it fills the
 * buyer fields from the first row. Tapping submit calls submitInvoice, which builds a three-part
 * parameter set in fillRequestParams, signs it and posts it. A success code either shows the
 * success page at once or first fetches the bill image with loadZoomImage. invoices and
 * invoiceGroups are shared by the adapter, the delete listener and the submit path, so they must
 * stay the same length and order.
 */
package com.example.yumingoffice.activity.finance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.request.RequestParamList;
import com.example.yumingoffice.baen.BaseResponse1;
import com.example.yumingoffice.baen.RequstParams;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.BitmapUtil;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.PicturePreviewActivity;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.RequestJsonBuilder;
import com.example.yumingoffice.view.CustomExpandableListView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.itangqi.greendao.Invoice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Switches between the draft list page (lyContent) and the result page (issuePage5) by changing
 * view visibility within one layout instead of opening other screens.
 */
public class DraftAct extends BaseActivity {

    @BindView(R.id.ic_headpic) CircleImageView icHeadpic;
    @BindView(R.id.tv_headmiddle) TextView tvHeadmiddle;
    @BindView(R.id.ic_headleft) ImageView icHeadleft;
    @BindView(R.id.ic_headright) ImageView icHeadright;
    @BindView(R.id.ic_left) ImageView icLeft;
    @BindView(R.id.text_right) TextView textRight;
    @BindView(R.id.rv_title) RelativeLayout rvTitle;
    @BindView(R.id.tv_03) TextView tv03;
    @BindView(R.id.img_chongh_result) ImageView imgChonghResult;
    @BindView(R.id.tv_msg) TextView tvMsg;
    @BindView(R.id.ic_down) ImageView icDown;
    @BindView(R.id.ly_img) LinearLayout lyImg;
    @BindView(R.id.ly_fail) LinearLayout lyFail;
    @BindView(R.id.ly_03) LinearLayout ly03;
    @BindView(R.id.ly_02) LinearLayout ly02;
    @BindView(R.id.ly_sbh) LinearLayout lySbh;
    @BindView(R.id.tv_sum) TextView tvSum;
    @BindView(R.id.ly_content) LinearLayout lyContent;
    @BindView(R.id.tv_close) TextView tvClose;
    @BindView(R.id.tv_01) TextView tv01;
    @BindView(R.id.tv_02) TextView tv02;
    @BindView(R.id.iv_billimg) ImageView ivBillimg;
    @BindView(R.id.lt_issue_page4) LinearLayout ltIssuePage4;
    @BindView(R.id.issue_page5) LinearLayout issuePage5;
    @BindView(R.id.layout_return) LinearLayout layoutReturn;
    @BindView(R.id.layout_reg) LinearLayout layoutReg;
    @BindView(R.id.layout_right) LinearLayout layoutRight;
    @BindView(R.id.tv_gmfsbh) TextView tvGmfsbh;
    @BindView(R.id.tv_gmfphone) TextView tvGmfphone;
    @BindView(R.id.tv_gmfmc) TextView tvGmfmc;
    @BindView(R.id.tv_gmfzh) TextView tvGmfzh;
    @BindView(R.id.tv_gmfdz) TextView tvGmfdz;
    @BindView(R.id.tv_kp) TextView tvKp;
    @BindView(R.id.lv_draft) CustomExpandableListView lvDraft;


    /**
     * Draft rows loaded for the date. A group index in the adapter is the index here, and the
     * submission reads buyer data from element 0.
     */
    private List<Invoice> invoices;
    /**
     * One single-element list per invoice, in the same order as invoices. getChildrenCount and
     * getChild read from it, so every removal must hit both lists at the same index.
     */
    private List<List<Invoice>> invoiceGroups;
    /**
     * Only a scratch reference used while building invoiceGroups in init.
     */
    private List<Invoice> currentGroup;
    private InvoiceExpandableAdapter adapter;
    Dialog progressDialog;
    /**
     * Sums are reset to zero on each fillRequestParams call. totalTax counts only rows whose money
     * is non-empty.
     */
    private double totalMoney;
    private double totalTax;
    /**
     * Set only when the image fetch finishes, so the PDF download sees null until an issue has
     * returned data.
     */
    private String billId;
    /**
     * Image string returned by the image fetch. It is passed to the preview screen as the "url"
     * extra and also decoded into ivBillimg.
     */
    private String imageUrl;
    private String logTag = "DraftAct";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; they stay null until this runs.
        ButterKnife.bind(this);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // DaoUtils is initialised with the context before the invoice queries below use it.
        DaoUtils.init(mcontext);
        progressDialog = DialogUtil.createLoadingDialog(this);
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        invoiceGroups = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // The "dradate" extra selects which saved drafts to load. getExtras() must not return
        // null, so the starting intent has to carry extras.
        String dradate = (String) bundle.get("dradate");

        if (dradate != null || !"".equals(dradate)){

            invoices = DaoUtils.getInvoicesByUser(dradate);

            // For example, drafts A, B and C become groups [A], [B] and [C], and each group
            // expands to one child showing that same invoice's item details.
            for (int i=0;i<invoices.size();i++){
                currentGroup = new ArrayList<>();
                currentGroup.add(invoices.get(i));
                invoiceGroups.add(currentGroup);
            }
            // Buyer details are shown from the first draft only, which matches the submission
            // reading its buyer fields from element 0.
            if (invoices.size()>0){
                lyContent.setVisibility(View.VISIBLE);
                tvGmfphone.setText(invoices.get(0).getPhone());
                tvGmfsbh.setText(invoices.get(0).getNsrsbh());
                tvGmfmc.setText(invoices.get(0).getBuyname());
                tvGmfdz.setText(invoices.get(0).getBuyaddress());
                tvGmfzh.setText(invoices.get(0).getBuyaccount());
            }else {
                lyContent.setVisibility(View.GONE);
                showToast("没有草稿信息");
            }

            adapter = new InvoiceExpandableAdapter(this);
            lvDraft.setAdapter(adapter);
            updateSum();
        }

    }
    /**
     * Adds up the money of every remaining draft and shows it in tvSum; it runs at load and after
     * each delete. Every money string must parse as a double: "100" and "50.5" show 150.5.
     */
    public void updateSum() {

        double total = 0.0;
        for (Invoice invoice : invoices) {
            total = total + Double.parseDouble(invoice.getMoney());
        }
        tvSum.setText(""+total+"");
    }
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(DraftAct.this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(DraftAct.this);
    }
    /**
     * One click handler for the header return button and the page buttons. Result codes 0 and 1
     * let the caller tell the return button from tv_01.
     */
    @OnClick({R.id.layout_return,R.id.iv_billimg,R.id.tv_01,R.id.tv_03,R.id.tv_kp,R.id.tv_02})
    public void back(View view){
        switch (view.getId()){
            case R.id.layout_return:
                setResult(0);
                finish();
                break;
            case R.id.tv_01:
                setResult(1);
                finish();
                break;
            case R.id.tv_02://重新编辑开票信息
                // Returns from the result page to the draft list without reloading, so the same
                // invoices are still in memory.
                lyContent.setVisibility(View.VISIBLE);
                issuePage5.setVisibility(View.GONE);
                break;
            case R.id.iv_billimg://展示图片
                // imageUrl stays null until an image has been fetched after issuing.
                Intent intent = new Intent(DraftAct.this,PicturePreviewActivity.class );
                intent.putExtra("url",imageUrl);
                startActivity(intent);
                break;
            case R.id.tv_03://下载pdf
                // The file name is the current date, formatted, plus ".pdf". billId is the id
                // received from the issue call and stored in loadZoomImage.
                final String fileName = new SimpleDateFormat("").format(new Date()) + ".pdf";
                DownloadPdf.pdfdow(true, billId, fileName, progressDialog, this);

                break;
            case R.id.tv_kp://点击提交按钮 提交发票
                // fillRequestParams reads invoices.get(0), so this size check is its precondition,
                // and nothing is sent once every draft has been deleted. The progress dialog shown
                // here is dismissed in the callback paths.
                if (invoices.size() > 0){
                    progressDialog.show();
                    submitInvoice();
                }else {
                    showToast("");
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gives the same result code 0 as the header return button.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            setResult(0);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 开票
     */
    public void submitInvoice() {
        // Builds and sends the issue request. Parameters are filled, serialized to one JSON
        // string, and that same string is signed with the app id, secret, timestamp and version,
        // so the signed text and the sent text are identical.
        CommonParams commonParams = new CommonParams("",true);
        //接口名称
        commonParams.setAppId("");
        RequestParamList params = new RequestParamList(UserPrefs2.getInstance(this).getToken());
        //填充请求数据
        fillRequestParams(commonParams, params);
        // Serialization must follow fillRequestParams, because the sign is computed over this
        // JSON.
        String nestedParams = RequestJsonBuilder.toJson(params);
        //签名
        String sign = ApiSignUtils.signDataRequest(nestedParams, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());

        // Retrofit's enqueue runs the call in the background and delivers the callback on
        // Android's main thread, so the view updates below can touch widgets directly.
        Call<BaseResponse1> call = HttpUtil.getmInstance(mcontext).issueInvoice(nestedParams, commonParams.getAppId(), commonParams.getVersion(),
                commonParams.getSecret(), commonParams.getOpenId(), commonParams.getTimestamp(), sign);
        call.enqueue(new Callback<BaseResponse1>() {
            @Override
            public void onResponse(Call<BaseResponse1> call, Response<BaseResponse1> response) {
                // A null body, as Retrofit gives for a non-2xx response, shows the failure page:
                // the fail icon, with the ly02 row visible and the ly03 row hidden.
                if (response.body() == null){
                    progressDialog.dismiss();
                    tvHeadmiddle.setText("");
                    showToast("");
                    lyFail.setVisibility(View.VISIBLE);
                    lyImg.setVisibility(View.GONE);
                    imgChonghResult.setImageResource(R.mipmap.invoic_fail);
                    layoutReg.setVisibility(View.VISIBLE);
                    tv01.setText("");
                    tv02.setText("");
                    tvMsg.setVisibility(View.VISIBLE);
                    ly02.setVisibility(View.VISIBLE);
                    ly03.setVisibility(View.GONE);
                }else {
                    // Code "0" is treated as success. With no data the success page appears at
                    // once. Otherwise the data string is used as the bill id for the image fetch,
                    // and the dialog stays up until that fetch ends.
                    if ("0".equals(response.body().getCode())){
                        if (response.body().getData() == null){
                          showIssueSuccess();
                        }else {
                            loadZoomImage(response.body().getData());
                        }
                    }else{
                        tvHeadmiddle.setText("");
                        progressDialog.dismiss();
                        lyFail.setVisibility(View.VISIBLE);
                        lyImg.setVisibility(View.GONE);
                        imgChonghResult.setImageResource(R.mipmap.invoic_fail);
                        layoutReg.setVisibility(View.VISIBLE);
                        tv01.setText("");
                        tv02.setText("");
                        tvMsg.setVisibility(View.VISIBLE);
                        ly02.setVisibility(View.VISIBLE);
                        ly03.setVisibility(View.GONE);
                    }
                    // This runs after either branch above. Any server message is toasted and the
                    // dialog dismissed even on success, including while the image fetch is still
                    // running.
                    if (response.body().getMsg() != null){
                        tvHeadmiddle.setText("");
                        progressDialog.dismiss();
                        showToast(response.body().getMsg());
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResponse1> call, Throwable t) {
                // A network or conversion failure leaves the draft page unchanged, so the same
                // drafts can be submitted again.
                progressDialog.dismiss();
                showToast(getString(R.string.toastmsg));
            }
        });

    }

    /**
     * 发票开票成功后的显示界面
     */
    private void showIssueSuccess() {
        // Removes the stored drafts for the first draft's date so they are not listed again. The
        // in-memory invoices list itself is not cleared.
        DaoUtils.deleteInvoicesByDate(invoices.get(0).getDate());
        tvHeadmiddle.setText("");
        lyContent.setVisibility(View.GONE);
        issuePage5.setVisibility(View.VISIBLE);
        lyFail.setVisibility(View.GONE);
        lyImg.setVisibility(View.VISIBLE);
        layoutReg.setVisibility(View.VISIBLE);
        // Sets the home page's static pendingRefresh flag after a successful issue.
        HomePageFrg.pendingRefresh = true;

        ly02.setVisibility(View.GONE);
        ly03.setVisibility(View.VISIBLE);
        tv01.setText("");
        tv02.setText("");
        tvMsg.setVisibility(View.GONE);

    }

    public void loadZoomImage(final String billId){
        // Fetches the bill image for an issued invoice. Unlike submitInvoice, the parameters
        // travel as a map, and the sign covers billId and the token instead of a JSON body.
        CommonParams commonParams = new CommonParams("",true);
        //接口名称
        commonParams.setAppId("com.shuige.billing.getZoomImage");
        // The method name is placed in the map as "method", next to billId, token and later sign.
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("billId",billId);
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // The sign must use the same appId, timestamp, version and token that go into the map, so
        // all of them come from this one commonParams.
        String sign = ApiSignUtils.signBillIdTokenRequest(billId,commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", sign);
        new BaseTask<String>(this, HttpUtil.getmInstance(this).getZoomImage(commonParams.params)).
                handleResponse(new BaseTask.ResponseListener<String>() {
                    @Override
                    public void onSuccess(String mbody) {
                        handleZoomImage(mbody);
                    }

                    public void handleZoomImage(String imageUrl) {
                        // The null check guards the dismiss. Dismissing here ends the wait that
                        // began with the submit click.
                        if (progressDialog != null){
                            progressDialog.dismiss();
                        }
                        // The invoice is already issued at this point, so the success page is
                        // shown whether or not an image arrived. billId is kept for the PDF
                        // download.
                        DraftAct.this.billId = billId;
                        showIssueSuccess();
                        if (imageUrl != null) {
                            DraftAct.this.imageUrl = imageUrl;
                            // The returned string is decoded into a bitmap by BitmapUtil rather
                            // than loaded from a network address.
                            Bitmap imageBitmap = BitmapUtil.stringToBitmap(imageUrl);
                            ivBillimg.setImageBitmap(imageBitmap);
                        }

                    }

                    @Override
                    public void onFail() {
                        // A failed image fetch still counts as issued; it takes the same path with
                        // no image.
                        handleZoomImage(null);
                    }
                });
    }


    /**
     * Local time in yyyy-MM-dd HH:mm:ss form, also logged. It is sent as the "dddate" body value.
     */
    public String currentTimestamp() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = formatter.format(new Date());
        Log.e("timestamp:",""+str);
        return str;
    }
    //提交表单所需要的数据


    private void fillRequestParams(CommonParams commonParams, RequestParamList params) {

        // The totals restart at zero so that a second submit after a failure does not count the
        // same rows twice.
        totalMoney = 0;
        totalTax =0;

        for (Invoice invoice: invoices ){
            // A missing tax rate or tax amount is written back as "0" on the Invoice object
            // itself. Both the totals below and the per-item rows then send "0" rather than null.
            if (invoice.getTaxrate() == null){
                invoice.setTaxrate("0");
            }
            if (invoice.getTaxlimit() == null){
                invoice.setTaxlimit("0");
            }
            // Rows with null or empty money are left out of both totals. For example, money "100"
            // with tax "13" plus money "50.5" with tax "0" give totalMoney 150.5 and totalTax 13.
            if (invoice.getMoney() != null && !"".equals(invoice.getMoney())){
                totalMoney = totalMoney + Double.parseDouble(invoice.getMoney());
                totalTax = totalTax + Double.parseDouble(invoice.getTaxlimit());
            }
        }

        //公共参数
        List<RequstParams> commonBeans = new ArrayList<>();
        // Three sections go to RequestParamList. commonBeans becomes the header params,
        // headerBeans the body params, and bodyBeans holds one nested list per invoice; the list
        // names do not match the sections they fill.
        List<RequstParams> headerBeans = new ArrayList<>();
        List<List<RequstParams>> bodyBeans = new ArrayList<>();
        // Each entry is a new object because the lists keep references. Reusing one instance would
        // make every entry carry the last value set.
        RequstParams headerBean = null;
        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(""+commonParams.getTimestamp());
        commonBeans.add(headerBean);

        // This entry is added only when the check passes, so the header list can differ in length
        // by one.
        if (invoices.get(0).getNsrsbh() != ""){
            headerBean = new RequstParams();
            headerBean.setKey("");
            headerBean.setValue(invoices.get(0).getNsrsbh());
            commonBeans.add(headerBean);
        }

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue("1");
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue("21700");
        commonBeans.add(headerBean);

        // The buyer name entry takes the first draft's trade name. It stays empty only with no
        // drafts, which the submit check prevents.
        String buyername = "";
        if (invoices.size() > 1){
            buyername = invoices.get(0).getTradename() +"";
        }else if(invoices.size() == 1){
            buyername = invoices.get(0).getTradename();
        }else {
            buyername = "";
        }
        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(buyername);
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue("");
        commonBeans.add(headerBean);


        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue("2110");
        commonBeans.add(headerBean);


        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue("");
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(invoices.get(0).getBuyname());
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(invoices.get(0).getPhone());
        commonBeans.add(headerBean);


        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(invoices.get(0).getBuyaddress());
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(invoices.get(0).getBuyaccount());
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        // This entry comes from CentreStore.getEntName for this context, not from the drafts.
        headerBean.setValue(CentreStore.getEntName(this));
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(invoices.get(0).getBuyname());
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        // The header carries the money total and then total minus tax, for example 150.5 and 137.5
        // for the sample above.
        headerBean.setValue(""+totalMoney);
        commonBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue(""+(totalMoney-totalTax));
        commonBeans.add(headerBean);

        // The header params are set before the body entries are built. The same headerBean
        // variable is then reused for the body list.
        params.setHeaderParams(commonBeans);

        headerBean = new RequstParams();
        headerBean.setKey("");
        headerBean.setValue("");
        headerBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("");
        // "1" when the first draft's taxpayer id is empty, otherwise "2". This calls length(), so
        // the id must not be null.
        if (invoices.get(0).getNsrsbh().length() == 0){

            headerBean.setValue("1");
        }else {
            headerBean.setValue("2");
        }
        headerBeans.add(headerBean);

        headerBean = new RequstParams();
        headerBean.setKey("dddate");
        // Time at which the request is built, in the currentTimestamp format.
        headerBean.setValue(currentTimestamp());
        headerBeans.add(headerBean);


        headerBean = new RequstParams();
        headerBean.setKey("state");
        headerBean.setValue("0");
        headerBeans.add(headerBean);

        params.setBodyParams(headerBeans);

        //嵌套参数
        for (int j=0;j<invoices.size();j++){
            // One list per draft, in the order of invoices, with eight fields in a fixed order:
            // trade name, unit, model, quantity, tax rate, tax amount, unit price and money.
            List<RequstParams> goodsNames = new ArrayList<>();
            RequstParams goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getTradename());
            goodsNames.add(goods);

            goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getUnit());
            goodsNames.add(goods);

            goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getModel());
            goodsNames.add(goods);
            goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getNumber());
            goodsNames.add(goods);
            goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getTaxrate());
            goodsNames.add(goods);
            goods = new RequstParams();
            goods.setKey("xmse");
            goods.setValue(invoices.get(j).getTaxlimit());
            goodsNames.add(goods);
            goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getUnitprice());
            goodsNames.add(goods);
            goods = new RequstParams();
            goods.setKey("");
            goods.setValue(invoices.get(j).getMoney());
            goodsNames.add(goods);
            bodyBeans.add(goodsNames);
        }
        params.setNestedParams(bodyBeans);

    }

    /**
     * Holds one detail row's eight text views so a recycled row skips findViewById.
     */
    class ChildViewHolder {
        public TextView goodsNameView;
        public TextView modelView;
        public TextView unitView;
        public TextView quantityView;
        public TextView unitPriceView;
        public TextView amountView;
        public TextView taxRateView;
        public TextView taxAmountView;

    }

    /**
     * Holds a group row's money, name and delete icon views.
     */
    class GroupViewHolder {
        public TextView moneyView;
        public TextView nameView;
        public ImageView iconView;

    }

    /**
     * The group count comes from invoices and the child lists from invoiceGroups, so both lists
     * must have equal length. Group and child ids are the positions themselves.
     */
    class InvoiceExpandableAdapter extends BaseExpandableListAdapter {
        private Context context;

        public InvoiceExpandableAdapter(Context context) {
            this.context = context;

        }

        @Override
        public int getGroupCount() {
            return invoices.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // This is 1 for every list built in init.
            return invoiceGroups.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return invoices.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return invoiceGroups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            // A non-null convertView is a recycled row whose tag already holds its holder.
            if (convertView == null) {
                getLayoutInflater();
                convertView = LayoutInflater.from( context).inflate(R.layout.draft_eplist_layout, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
                groupViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            groupViewHolder.moneyView.setText(""+invoices.get(groupPosition).getMoney());
            groupViewHolder.nameView.setText(invoices.get(groupPosition).getTradename());
            // A new listener is set on every bind, so the captured position follows the row's
            // current position after deletions.
            groupViewHolder.iconView.setOnClickListener(new DeleteClickListener(groupPosition));

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                getLayoutInflater();
                convertView = LayoutInflater.from(context).inflate(R.layout.issue_text_item, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.goodsNameView = (TextView) convertView.findViewById(R.id.tv_gmffwmc);
                childViewHolder.modelView = (TextView) convertView.findViewById(R.id.tv_xh);
                childViewHolder.unitView = (TextView) convertView.findViewById(R.id.tv_dw);
                childViewHolder.quantityView = (TextView) convertView.findViewById(R.id.tv_sl);
                childViewHolder.unitPriceView = (TextView) convertView.findViewById(R.id.tv_dj);
                childViewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_je);
                childViewHolder.taxRateView = (TextView) convertView.findViewById(R.id.tv_slv);
                childViewHolder.taxAmountView = (TextView) convertView.findViewById(R.id.tv_se);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }

            // Child rows show the wrapped invoice's item fields. Tax rate and tax amount may be
            // null here until fillRequestParams sets them to "0".
            childViewHolder.goodsNameView.setText(invoiceGroups.get(groupPosition).get(childPosition).getTradename());
            childViewHolder.modelView.setText(invoiceGroups.get(groupPosition).get(childPosition).getModel());
            childViewHolder.unitView.setText(invoiceGroups.get(groupPosition).get(childPosition).getUnit());
            childViewHolder.quantityView.setText(invoiceGroups.get(groupPosition).get(childPosition).getNumber());
            childViewHolder.unitPriceView.setText(invoiceGroups.get(groupPosition).get(childPosition).getUnitprice());
            childViewHolder.amountView.setText(invoiceGroups.get(groupPosition).get(childPosition).getMoney());
            childViewHolder.taxRateView.setText(invoiceGroups.get(groupPosition).get(childPosition).getTaxrate());
            childViewHolder.taxAmountView.setText(invoiceGroups.get(groupPosition).get(childPosition).getTaxlimit());

            return convertView;
        }
    }

    /**
     * Deletes one draft from storage and from memory, then refreshes the total and the list.
     */
    public class DeleteClickListener implements View.OnClickListener {
        private int position;
        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // The storage delete runs first, while invoices.get(position) still refers to the
            // tapped row. It passes the row's date and its list position.
            DaoUtils.deleteInvoice(invoices.get(position).getDate(), position);
            invoices.remove(position);
            // keep the child rows aligned with the remaining groups
            invoiceGroups.remove(position);
            // The sum is recomputed from the shortened list. notifyDataSetChanged then rebinds the
            // rows, giving each one a listener with its new position.
            updateSum();

            adapter.notifyDataSetChanged();

        }
    }
}
