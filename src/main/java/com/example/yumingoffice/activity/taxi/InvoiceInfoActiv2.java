/*
 * Collects invoice buyer details on two tabs, fills them from lookup services while the user
 * types, checks the active tab's fields and submits the invoice request. init sets up the tabs and
 * text watchers before it applies the launch extras, so values written from the extras already
 * pass through those watchers. Typing into etXh, etGmfnsrsbh, etGmfmc, etGmfphone or
 * pape2EtGmfphone can start a Retrofit or BaseTask lookup, and its callback writes results back
 * into the fields. The suppress* flags keep those programmatic writes from starting yet another
 * lookup. currentTabMode, switched by TabChangeHandler, decides which tab the next-step button
 * checks, and submitInvoice sends the entName, phone, address and companyBean state left behind by
 * the click handler and the lookups.
 */
package com.example.yumingoffice.activity.taxi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.UserCompaListBean;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EmojiUtil;
import com.example.yumingoffice.uitl.MaskUtil;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请开票
 */
public class InvoiceInfoActiv2 extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; each field stays null until that call, and
     * every id listed here must be present in the content view when it runs.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ic_annul00)
    ImageView icAnnul00;
    /**
     * Filled from the phone of a company lookup result, or from lastPhone when a picked candidate
     * has no phone; its clear icon icAnnul00 is also toggled by etGmfphone's focus listener.
     */
    @BindView(R.id.et_gmfdh)
    AutoCompleteTextView etGmfdh;
    @BindView(R.id.tv_legal)
    TextView tvLegal;
    @BindView(R.id.rv_legal)
    RelativeLayout rvLegal;
    /**
     * Each unsuppressed change here starts a fuzzy company search whose names become this field's
     * dropdown; a tab 0 submit also requires it to be non-blank.
     */
    @BindView(R.id.et_gmfmc)
    AutoCompleteTextView etGmfmc;
    @BindView(R.id.tv_left6)
    TextView tvLeft6;
    @BindView(R.id.ic_annul6)
    ImageView icAnnul6;
    @BindView(R.id.et_gmfyhmc)
    EditText etGmfyhmc;
    @BindView(R.id.tv_left7)
    TextView tvLeft7;
    @BindView(R.id.et_gmfzh)
    EditText etGmfzh;
    @BindView(R.id.ic_annul5)
    ImageView icAnnul5;

    /**
     * Reaching 11 characters while etGmfmc is empty looks up the companies bound to this number
     * and attaches their names as this field's dropdown.
     */
    @BindView(R.id.et_gmfphone)
    AutoCompleteTextView etGmfphone;
    @BindView(R.id.ic_annul2)
    ImageView icAnnul2;
    /**
     * From 15 characters on, each unsuppressed change queries the company service; at submit, its
     * non-blank text is copied into taxpayerNum.
     */
    @BindView(R.id.et_gmfnsrsbh)
    AutoCompleteTextView etGmfnsrsbh;

    @BindView(R.id.ic_annul1)
    ImageView icAnnul1;
    @BindView(R.id.tv_left5)
    TextView tvLeft5;

    @BindView(R.id.tv_left4)
    TextView tvLeft4;
    @BindView(R.id.et_gmfaddress)
    EditText etGmfaddress;

    @BindView(R.id.ic_annul4)
    ImageView icAnnul4;

    @BindView(R.id.btn_nextstep)
    TextView btnNextstep;

    /**
     * Holds the two tabs built in setupTabs: index 0 tagged "tab1" and backed by tab1, index 1
     * tagged "tab2" and backed by tab2.
     */
    @BindView(R.id.tabhost)
    TabHost tabhost;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;

    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;

    /**
     * Second-tab inputs; pape2EtGmfphone triggers a user lookup at 11 characters, and that lookup
     * fills pape2EtGmfmc and pape2EtGmfaddress.
     */
    @BindView(R.id.lt_issue_page2)
    LinearLayout ltIssuePage2;
    @BindView(R.id.tv_left8)
    TextView tvLeft8;
    @BindView(R.id.pape2_et_gmfmc)
    EditText pape2EtGmfmc;
    @BindView(R.id.pape2_ic_annul1)
    ImageView pape2IcAnnul1;
    @BindView(R.id.tv_left10)
    TextView tvLeft10;
    @BindView(R.id.pape2_et_gmfphone)
    EditText pape2EtGmfphone;
    @BindView(R.id.pape2_ic_annul4)
    ImageView pape2IcAnnul4;
    @BindView(R.id.tv_left2)
    TextView tvLeft2;
    @BindView(R.id.pape2_et_gmfaddress)
    EditText pape2EtGmfaddress;
    @BindView(R.id.tv_left3)
    TextView tvLeft3;
    @BindView(R.id.tv_left11)
    TextView tvLeft11;
    @BindView(R.id.pape2_et_gmfzh)
    EditText pape2EtGmfzh;
    @BindView(R.id.pape2_ic_annul5)
    ImageView pape2IcAnnul5;
    @BindView(R.id.ic_annulxh)
    ImageView icAnnulxh;


    /**
     * Set from etGmfnsrsbh only when that field is non-blank at submit, so a blank field leaves
     * the earlier value in place; submitInvoice passes it to the signer even when null.
     */
    String taxpayerNum;
    String entName;

    /**
     * Last phone picked by the click handler; it goes into both the request and its signature.
     */
    String phone;

    /**
     * "0" after a successful submit and "1" after a failed one, forwarded to InvoicBackActiv2
     * under the key "result".
     */
    String result;

    String address;

    /**
     * Signature of the most recent queryCompanyByCardNo request; no other request reads it.
     */
    String signature;

    /**
     * Phone passed in the extras under "telnumber"; when non-empty, init prefills the second tab
     * with it and switches to that tab.
     */
    private String telNumber;

    /**
     * Last 11-character value seen by etGmfphone's lookup watcher; a picked candidate without its
     * own phone falls back to it for etGmfdh.
     */
    private String lastPhone;

    /**
     * Shown by queryCompanyByNameCardNo and submitInvoice, and dismissed in their callbacks.
     */
    Dialog loadingDialog;

    /**
     * "0" while the first tab is current and "1" for the second; TabChangeHandler updates it, and
     * it is sent and signed as part of the invoice request.
     */
    private String currentTabMode = "0";// 当前所处的tabHost

    /**
     * Company data from the extras or from queryCompanyByNameCardNo; fillCompanyFields copies it
     * into the form, and submitInvoice reads its bank name and address presence.
     */
    QueryCompanyBean companyBean;

    /**
     * Dropdown labels, built in the same loop as candidates, so index i in both lists describes
     * the same company.
     */
    private List<String> entNames;

    @BindView(R.id.ry_xh)
    RelativeLayout ryXh;

    @BindView(R.id.et_xh)
    AutoCompleteTextView etXh;

    @BindView(R.id.ry_sbh)
    RelativeLayout rySbh;

    @BindView(R.id.scr_layout)
    ScrollView scrLayout;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    /**
     * Launch extras, kept as a field and read once in init.
     */
    Bundle extras;

    /**
     * When present in the extras, its params' entId is parsed as an int and used for a company
     * lookup at start-up.
     */
    private FavoriteUrlBean favoriteUrl;

    public static int mode = 0;

    /**
     * One-shot guard: set to true just before code writes etGmfphone, so the next onTextChanged
     * skips the company lookup and resets the flag to false.
     */
    private boolean suppressPhoneWatch = false;

    /**
     * One-shot guard for etGmfnsrsbh, working the same way: the next change skips the query and
     * clears the flag.
     */
    private boolean suppressTaxpayerWatch = false;

    /**
     * One-shot guard for etGmfmc; while true, the next change skips the fuzzy search and clears
     * the flag.
     */
    private boolean suppressNameWatch = false;

    /**
     * One-shot guard for etXh; the next change skips the 8-character lookup and clears the flag.
     */
    private boolean suppressCardWatch = false;

    /**
     * The 8-character value that last triggered an etXh lookup; written back when a lookup result
     * carries no card number, so the typed value survives the refill.
     */
    private String cardNoInput;

    /**
     * The etGmfnsrsbh text that last triggered a query; written back when a result has no taxpayer
     * number.
     */
    private String taxpayerInput;

    /**
     * Single-button dialog, shown when the buyer name equals CentreStore's enterprise name; the OK
     * button only dismisses it.
     */
    IosDialog tipPopup;

    /**
     * Bill id from the "billid" extra; submitInvoice sends and signs it.
     */
    String billId;

    /**
     * Cached from companyBean in submitInvoice so that the same bank name reaches both the request
     * map and the signature.
     */
    private String bankName;

    @Override
    protected int getLayoutId() {
        // ButterKnife throws if a required @BindView id is missing from the view it binds, so this
        // layout has to define every id used above.
        return R.layout.activ_invoiceinfo2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("");
        btnNextstep.setText("");

        extras = getIntent().getExtras();
        application.addActivity(this);

        // Created before any lookup can run, because queryCompanyByNameCardNo and submitInvoice
        // show it without a null check.
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        // The legal-person row stays hidden until fillCompanyFields has a companyBean to show.
        rvLegal.setVisibility(View.GONE);

        // Built once and reused; each blocked submit shows the same instance again.
        tipPopup = new IosDialog(this, getLayoutInflater());
        tipPopup.setCancelVisible(false);

        tipPopup.setTitle("");
        tipPopup.setMessage("无法用当前登录的企业为本企业开票");
        tipPopup.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipPopup.dismiss();
            }
        });
        // Tabs and watchers have to exist before the extras are applied: the setText calls below
        // rely on the watchers and suppress flags, and setCurrentTab(1) relies on
        // TabChangeHandler.
        setupTabs();
        setupTextWatchers();

        // Without extras, the form starts empty on the first tab.
        if (extras != null) {// 读取页面传入的开票信息
            billId = extras.getString("billid");
            // The cast needs the "companyBean" extra to be a QueryCompanyBean or null; any other
            // serialized type throws ClassCastException.
            companyBean = (QueryCompanyBean) extras.getSerializable("companyBean");
            favoriteUrl = (FavoriteUrlBean) extras.getSerializable("FavoriteUrlBean");

            if (favoriteUrl != null) {
                // Integer.parseInt throws NumberFormatException unless getEntId() is a decimal
                // integer. The lookup passes empty name, card and taxpayer values and only fills
                // etGmfmc when the id is 2.
                queryCompanyByEntId("", "", "", Integer.parseInt(favoriteUrl.getParams().getEntId()));
            }

            // Runs right away on the extras' companyBean; the asynchronous lookup above may later
            // overwrite the same fields.
            fillCompanyFields();
            telNumber = extras.getString("telnumber");
            // Setting pape2EtGmfphone fires its watcher first, so an 11-character number is looked
            // up by the watcher and again by the explicit call below, and any other length clears
            // the second tab's name, address and account.
            if (telNumber != null && !"".equals(telNumber)) {
                pape2EtGmfphone.setText(telNumber);
                queryUserByMobile(telNumber);
                // Selecting index 1 runs TabChangeHandler, which sets currentTabMode to "1" and
                // restyles the tab labels.
                tabhost.setCurrentTab(1);
            }
        }
    }

    // 填充企业数据信息
    private void fillCompanyFields() {
        // Expects companyBean.getData() to be non-null; every branch dereferences it, and a null
        // data object throws NullPointerException.
        if (companyBean != null) {
            rvLegal.setVisibility(View.VISIBLE);
            // A null or empty legal person shows a fixed notice instead of a masked name.
            if (!"".equals(companyBean.getData().getLegalPerson()) && companyBean.getData().getLegalPerson() != null) {
                tvLegal.setText(MaskUtil.maskName(companyBean.getData().getLegalPerson()));
            } else {
                tvLegal.setText("该企业暂无法人代表信息");
            }
            // Each flag is set just before its setText so the change that follows doesn't start
            // another lookup. When the bean has no card number, the value last typed into etXh is
            // restored instead.
            if (companyBean.getData().getCardNo() != null && !"".equals(companyBean.getData().getCardNo())) {

                suppressCardWatch = true;

                etXh.setText(companyBean.getData().getCardNo());
            } else {

                suppressCardWatch = true;

                etXh.setText(cardNoInput);
            }
            // Written without a null check; a null registered address empties the field.
            etGmfaddress.setText(companyBean.getData().getRegisteredAddress());
            if (companyBean.getData().getPhone() != null && !"".equals(companyBean.getData().getPhone())) {
                etGmfdh.setText(companyBean.getData().getPhone());
            }
            // Same pattern as the card number: the bean's taxpayer number wins, otherwise
            // taxpayerInput is restored, with the watcher suppressed either way.
            if (companyBean.getData().getTaxpayerNum() != null && !"".equals(companyBean.getData().getTaxpayerNum())) {

                suppressTaxpayerWatch = true;

                etGmfnsrsbh.setText(companyBean.getData().getTaxpayerNum());
            } else {

                suppressTaxpayerWatch = true;

                etGmfnsrsbh.setText(taxpayerInput);
            }
            // Writes the name only when the bean has one, so an empty name keeps whatever the user
            // typed.
            if (companyBean.getData().getEntName() != null && !"".equals(companyBean.getData().getEntName())) {

                suppressNameWatch = true;

                etGmfmc.setText(companyBean.getData().getEntName());
            }
            // The bank fields are filled only when both the bank card and the bank name are
            // non-empty; if either is missing, neither field is touched.
            if (companyBean.getData().getBankCard() != null && !"".equals(companyBean.getData().getBankCard())) {
                if (companyBean.getData().getBankName() != null && !"".equals(companyBean.getData().getBankName())) {
                    etGmfzh.setText(companyBean.getData().getBankCard());
                    etGmfyhmc.setText(companyBean.getData().getBankName());
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called here and in onPause so every resume has a matching pause.
        MobclickAgent.onResume(this); //umeng计数触发事件
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);  //umeng计数触发事件
    }

    /**
     * 查询企业信息并填充表单，entId 为 2 时同时填充企业名称
     */
    public void queryCompanyByEntId(String taxpayerNum, String cardNo, String entName, int entId) {
        // The signer and the request get the same timestamp, secret and version from this one
        // params object, so both have to be read from it.
        CommonParams params = new CommonParams();
        params.setSign(ApiSignUtils.signCreditCodeEntRequest(entName, cardNo, taxpayerNum, "com.shuige.business.Enterprise.getByEntId",
                params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken()));
        Call<QueryCompanyBean> call = HttpUtil.getmInstance(mcontext)
                .getCompanyByEntId("com.shuige.business.Enterprise.getByEntId", params.getVersion(), params.getTimestamp()
                        , params.getSecret(), params.getOpenId(), params.getUserId(), taxpayerNum, cardNo, entName, UserPrefs2.getInstance(this).getToken());
        // Runs asynchronously; the fields written in the callback may have changed since the
        // request was sent.
        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                if (response.body() != null) {

                    // Only code "0" with non-null data fills the form; any other code shows the
                    // generic toast, and a null body does nothing.
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {
                            QueryCompanyBean bean = response.body();
                            // Unlike fillCompanyFields, this path leaves companyBean as it was, so
                            // submitInvoice still sees the earlier bean.
                            if (bean.getData().getCardNo() != null && !"".equals(bean.getData().getCardNo())) {

                                suppressCardWatch = true;

                                etXh.setText(bean.getData().getCardNo());
                            } else {

                                suppressCardWatch = true;

                                etXh.setText(cardNoInput);
                            }
                            etGmfaddress.setText(bean.getData().getRegisteredAddress());
                            if (bean.getData().getPhone() != null && !"".equals(bean.getData().getPhone())) {
                                etGmfdh.setText(bean.getData().getPhone());
                            }
                            if (bean.getData().getTaxpayerNum() != null && !"".equals(bean.getData().getTaxpayerNum())) {

                                suppressTaxpayerWatch = true;

                                etGmfnsrsbh.setText(bean.getData().getTaxpayerNum());
                            } else {

                                suppressTaxpayerWatch = true;

                                etGmfnsrsbh.setText(taxpayerInput);
                            }
                            // The name flag is raised whenever the result has a name, but the name
                            // is only written for entId 2 (the etXh lookup). For 1 and 3 the flag
                            // stays raised, so the user's next etGmfmc change skips one fuzzy
                            // search.
                            if (bean.getData().getEntName() != null && !"".equals(bean.getData().getEntName())) {

                                suppressNameWatch = true;

                                if (entId == 2) {
                                    etGmfmc.setText(bean.getData().getEntName());
                                }
                            }
                        }
                    } else {
                        showToast(getString(R.string.toastmsg));
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    /**
     * 根据企业名称、卡号查询企业信息并填充表单
     */
    public void queryCompanyByNameCardNo(String taxpayerNum, String cardNo, String entName, String entId) {

        // Every path through the callbacks dismisses this dialog, except onFailure when the
        // activity is already finishing.
        loadingDialog.show();
        CommonParams params = new CommonParams("", true);
        params.setSign(ApiSignUtils.signCreditEntIdRequest(entName, cardNo, taxpayerNum, "com.shuige.business.Enterprise.getByEntNameCardNo",
                params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken(), entId));

        Call<QueryCompanyBean> call = HttpUtil.getmInstance(mcontext)
                .getCompanyByNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo", params.getVersion(), params.getTimestamp()
                        , params.getSecret(), params.getOpenId(), params.getUserId(), taxpayerNum, cardNo, entName
                        , UserPrefs2.getInstance(this).getToken(), entId);
        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                loadingDialog.dismiss();
                if (response.body() != null) {
                    // The server message is shown whatever the code, before success is checked.
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {
                            // Replacing companyBean here also changes the bank name and address
                            // that submitInvoice sends.
                            companyBean = response.body();
                            fillCompanyFields();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                // Skips the dismiss once the activity is finishing, so the dialog isn't touched on
                // a closing window.
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 模糊查询企业信息
     */
    public void searchCompanyByFuzzyName(String taxpayerNum, String cardNo, String entName, int entId) {
        CommonParams params = new CommonParams("", true);
        // The city and province from CentreStore are both signed and sent, so the two reads have
        // to agree.
        params.setSign(ApiSignUtils.signCityProvinceRequest(CentreStore.getAddress(this), CentreStore.getProvince(this), cardNo, taxpayerNum, entName,
                "com.shuige.business.Enterprise.getByFuzzyEntName", params.getSecret(), params.getTimestamp(), params.getVersion()));
        Call<EntNameInfo> call = HttpUtil.getmInstance(mcontext)
                .getCompanyByFuzzyName(CentreStore.getAddress(this), CentreStore.getProvince(this), "com.shuige.business.Enterprise.getByFuzzyEntName", params.getVersion(), params.getTimestamp()
                        , params.getSecret(), params.getOpenId(), params.getUserId(), entName, taxpayerNum, cardNo);
        call.enqueue(new Callback<EntNameInfo>() {
            @Override
            public void onResponse(Call<EntNameInfo> call, Response<EntNameInfo> response) {
                if (response.body() != null) {

                    // Null data shows "no matching company"; a null body shows "no information".
                    // An empty list still replaces the dropdown.
                    if (response.body().getData() == null) {
                        showToast("没有相关企业");
                    } else {

                        // Both lists are rebuilt from scratch on every response, and only the
                        // first entry is marked default.
                        candidates = new ArrayList<>();
                        entNames = new ArrayList<>();

                        for (int i = 0; i < response.body().getData().size(); i++) {

                            EntNameInfo.DataBean data = response.body().getData().get(i);

                            boolean isDefault = false;
                            if (i == 0) {
                                isDefault = true;
                            }

                            entNames.add(data.getEntName());
                            candidates.add(new DialogInfo(i, data.getEntName(), isDefault));
                        }

                        // Raising these three flags at once makes the next change of etGmfnsrsbh,
                        // etXh and etGmfmc each skip its lookup one time. For etGmfmc this absorbs
                        // the text the dropdown writes when an entry is picked.
                        suppressTaxpayerWatch = true;

                        suppressCardWatch = true;

                        suppressNameWatch = true;

                        final ArrayAdapter adapter = new ArrayAdapter(InvoiceInfoActiv2.this, android.R.layout.simple_list_item_1, entNames);

                        // AutoCompleteTextView writes the picked text into the field before
                        // calling this listener, so that write is absorbed by the flag raised
                        // above.
                        etGmfmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                try {
                                    String picked = (String) parent.getItemAtPosition(position);
                                    if (picked != null && !"".equals(picked)) {

                                        // Passes the picked name as the first argument with entId
                                        // 1, so the result fills the form without rewriting
                                        // etGmfmc.
                                        queryCompanyByEntId(picked, "", "", 1);

                                        // Raised again so that the next user edit of the name
                                        // skips one search; the catch branch does the same, and a
                                        // failed pick leaves the same state.
                                        suppressNameWatch = true;
                                    }
                                } catch (Exception e) {

                                    suppressNameWatch = true;
                                }
                            }
                        });

                        // A new adapter replaces the earlier dropdown each time a response
                        // arrives, so the list always reflects the latest search.
                        etGmfmc.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast("没有相关信息");
                }
            }

            @Override
            public void onFailure(Call<EntNameInfo> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    private void setupTextWatchers() {
        // 购买方电话
        etGmfdh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each clear icon is visible only while its field has focus, and its watcher also
                // hides it when the text becomes empty.
                if (hasFocus) {
                    icAnnul00.setVisibility(View.VISIBLE);
                } else {
                    icAnnul00.setVisibility(View.GONE);
                }
            }
        });
        etGmfdh.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    icAnnul00.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 卡号，输入满 8 位时查询企业
        etXh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnulxh.setVisibility(View.VISIBLE);
                } else {
                    icAnnulxh.setVisibility(View.GONE);
                }
            }
        });
        etXh.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    icAnnulxh.setVisibility(View.GONE);
                }
                // Example: typing 12345678 queries at the eighth character, and a ninth character
                // (length 9) does not query again. When the flag is raised, the change is skipped
                // and the flag is cleared.
                if (!suppressCardWatch) {
                    if (s.length() == 8) {

                        // Remembered so that a result without a card number can restore what was
                        // typed.
                        cardNoInput = s.toString();

                        // The 8-character value goes in as the second argument, and entId 2 is the
                        // only case in which the result's name is written into etGmfmc.
                        queryCompanyByEntId("", s.toString(), "", 2);
                    }
                } else {

                    suppressCardWatch = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 手机号，输入满 11 位且名称为空时查询绑定的企业
        etGmfphone.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This is the first of two watchers on etGmfphone; the second one only hides
                // icAnnul00.
                if (!suppressPhoneWatch) {

                    // Only exactly 11 characters trigger anything. The company lookup runs only
                    // while etGmfmc is empty, but lastPhone is recorded in both cases.
                    if (s.length() == 11) {
                        if (etGmfmc.getText() == null || "".equals(etGmfmc.getText().toString())) {
                            lastPhone = s.toString();
                            queryCompanyByCardNo(etGmfphone.getText().toString());
                        } else {
                            lastPhone = s.toString();
                        }
                    }
                } else {

                    suppressPhoneWatch = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 第二页手机号，输入满 11 位时查询用户信息
        pape2EtGmfphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: an 11-character number queries the user service. Any other length,
                // including deleting one digit from 11, clears the name, address and account
                // fields on this tab.
                if (s.length() == 11) {
                    queryUserByMobile(pape2EtGmfphone.getText().toString());
                } else {
                    pape2EtGmfmc.setText("");

                    pape2EtGmfaddress.setText("");

                    pape2EtGmfzh.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 纳税人识别号，输入 15 位及以上时查询企业
        etGmfnsrsbh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnul2.setVisibility(View.VISIBLE);
                } else {
                    icAnnul2.setVisibility(View.GONE);
                }
            }
        });
        etGmfnsrsbh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    icAnnul2.setVisibility(View.GONE);
                }
                // Flagged changes are skipped once. Otherwise, from 15 characters on, every change
                // queries again: typing 18 characters sends four requests, at 15, 16, 17 and 18.
                if (!suppressTaxpayerWatch) {

                    if (s.length() >= 15) {

                        taxpayerInput = s.toString();

                        // The typed text is passed as the third argument with entId 3, so the
                        // result fills the other fields but never rewrites etGmfmc.
                        queryCompanyByEntId("", "", s.toString(), 3);
                    }
                } else {

                    suppressTaxpayerWatch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 购买方名称，模糊查询企业
        etGmfmc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnul1.setVisibility(View.VISIBLE);
                } else {
                    icAnnul1.setVisibility(View.GONE);
                }
            }
        });
        etGmfmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    icAnnul1.setVisibility(View.GONE);
                }

                // Every unsuppressed change searches, even when the text has just been emptied, in
                // which case an empty name is sent.
                if (!suppressNameWatch) {
                    searchCompanyByFuzzyName("", "", s.toString(), 1);
                } else {
                    suppressNameWatch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 第二页名称
        pape2EtGmfmc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pape2IcAnnul1.setVisibility(View.VISIBLE);
                } else {
                    pape2IcAnnul1.setVisibility(View.GONE);
                }
            }
        });
        pape2EtGmfmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    pape2IcAnnul1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writing the cleaned text from afterTextChanged re-enters this watcher, and the
                // loop stops once containsEmoji no longer finds an emoji. setSelection moves the
                // cursor to the end of the cleaned text.
                if (!TextUtils.isEmpty(pape2EtGmfmc.getText().toString())) {
                    if (EmojiUtil.containsEmoji(pape2EtGmfmc.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        pape2EtGmfmc.setText(EmojiUtil.removeEmoji(pape2EtGmfmc.getText().toString()));
                        pape2EtGmfmc.setSelection(EmojiUtil.removeEmoji(pape2EtGmfmc.getText().toString()).length());

                    }

                }
            }
        });

        // 购买方地址
        etGmfaddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnul4.setVisibility(View.VISIBLE);
                } else {
                    icAnnul4.setVisibility(View.GONE);
                }
            }
        });
        etGmfaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    icAnnul4.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same emoji pass as the second-tab name field: the cleaned text is written back
                // and the cursor is moved to its end.
                if (!TextUtils.isEmpty(etGmfaddress.getText().toString())) {
                    if (EmojiUtil.containsEmoji(etGmfaddress.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        etGmfaddress.setText(EmojiUtil.removeEmoji(etGmfaddress.getText().toString()));
                        etGmfaddress.setSelection(EmojiUtil.removeEmoji(etGmfaddress.getText().toString()).length());
                    }
                }
            }
        });

        // 手机号清空图标
        etGmfphone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Shares icAnnul00 with etGmfdh, so focus moving from one of these fields to
                    // the other hides the icon and then shows it again.
                    icAnnul00.setVisibility(View.VISIBLE);
                } else {
                    icAnnul00.setVisibility(View.GONE);
                }
            }
        });
        etGmfphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher only handles the icon; the 11-character company lookup is in the
                // earlier watcher on this field.
                if (s.length() == 0) {
                    icAnnul00.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 第二页地址
        pape2EtGmfaddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pape2IcAnnul4.setVisibility(View.VISIBLE);
                } else {
                    pape2IcAnnul4.setVisibility(View.GONE);
                }
            }
        });
        pape2EtGmfaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    pape2IcAnnul4.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emoji filter is the same as on the other free-text fields and runs only
                // while the field has text.
                if (!TextUtils.isEmpty(pape2EtGmfaddress.getText().toString())) {
                    if (EmojiUtil.containsEmoji(pape2EtGmfaddress.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        pape2EtGmfaddress.setText(EmojiUtil.removeEmoji(pape2EtGmfaddress.getText().toString()));
                        pape2EtGmfaddress.setSelection(EmojiUtil.removeEmoji(pape2EtGmfaddress.getText().toString()).length());
                    }
                }
            }
        });

        // 银行账号
        etGmfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnul5.setVisibility(View.VISIBLE);
                } else {
                    icAnnul5.setVisibility(View.GONE);
                }
            }
        });
        etGmfzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    icAnnul5.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bank account field gets the same emoji pass, with the cursor placed at the
                // end of the cleaned text.
                if (!TextUtils.isEmpty(etGmfzh.getText().toString())) {
                    if (EmojiUtil.containsEmoji(etGmfzh.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        etGmfzh.setText(EmojiUtil.removeEmoji(etGmfzh.getText().toString()));
                        etGmfzh.setSelection(EmojiUtil.removeEmoji(etGmfzh.getText().toString()).length());
                    }

                }
            }
        });

        // 开户银行名称
        etGmfyhmc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnul6.setVisibility(View.VISIBLE);
                } else {
                    icAnnul6.setVisibility(View.GONE);
                }
            }
        });
        etGmfyhmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    icAnnul6.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The bank name field gets the same emoji pass; a change with no emoji leaves the
                // text and cursor unchanged.
                if (!TextUtils.isEmpty(etGmfyhmc.getText().toString())) {
                    if (EmojiUtil.containsEmoji(etGmfyhmc.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        etGmfyhmc.setText(EmojiUtil.removeEmoji(etGmfyhmc.getText().toString()));
                        etGmfyhmc.setSelection(EmojiUtil.removeEmoji(etGmfyhmc.getText().toString()).length());
                    }

                }
            }
        });

        // 第二页账号
        pape2EtGmfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pape2IcAnnul5.setVisibility(View.VISIBLE);
                } else {
                    pape2IcAnnul5.setVisibility(View.GONE);
                }
            }
        });

        pape2EtGmfzh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    pape2IcAnnul5.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The second tab's account field gets the same emoji pass as the first tab's.
                if (!TextUtils.isEmpty(pape2EtGmfzh.getText().toString())) {
                    if (EmojiUtil.containsEmoji(pape2EtGmfzh.getText().toString())) {
                        Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        pape2EtGmfzh.setText(EmojiUtil.removeEmoji(pape2EtGmfzh.getText().toString()));
                        pape2EtGmfzh.setSelection(EmojiUtil.removeEmoji(pape2EtGmfzh.getText().toString()).length());
                    }

                }
            }
        });
    }

    /**
     * 设置tabHost
     */
    public void setupTabs() {
        LayoutInflater inflater = getLayoutInflater();
        // Each indicator is inflated from tabmini with no parent; refreshTabStyles later expects
        // its tab_lable and line views.
        View tab1 = inflater.inflate(R.layout.tabmini, null);

        TextView tv1 = (TextView) tab1.findViewById(R.id.tab_lable);
        tv1.setText("");

        View tab2 = inflater.inflate(R.layout.tabmini, null);
        TextView tv2 = (TextView) tab2.findViewById(R.id.tab_lable);
        tv2.setText("");

        // A TabHost found through a layout has to be set up before tabs are added; addTab fails
        // without it.
        tabhost.setup();

        tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(tab1)
                .setContent(R.id.tab1));
        tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(tab2)
                .setContent(R.id.tab2));

        // Forced to the first tab, to agree with currentTabMode's initial "0"; the listener is
        // attached only afterwards, so this selection does not run it.
        tabhost.setCurrentTab(0);
        // 去掉分割线
        tabhost.getTabWidget().setDividerDrawable(null);
        // Styles the tabs once here, because TabChangeHandler only restyles on later switches.
        refreshTabStyles(tabhost);

        tabhost.setOnTabChangedListener(new TabChangeHandler());
    }

    private class TabChangeHandler implements TabHost.OnTabChangeListener {

        @Override
        public void onTabChanged(String tabId) {
            // The tab is already current when this runs, so re-selecting it by tag changes
            // nothing.
            tabhost.setCurrentTabByTag(tabId);
            if (tabId.equals("tab1")) {

                // Moving to tab 1 copies the second tab's non-blank phone into etGmfphone. That
                // write fires the lookup watcher, which queries companies if the number has 11
                // characters and etGmfmc is empty.
                if (etGmfmc.getText().toString().trim().length() == 0 && pape2EtGmfphone.getText().toString().trim().length() > 0) {
                    etGmfphone.setText(pape2EtGmfphone.getText().toString().trim());
                }
                if (pape2EtGmfphone.getText().toString().trim().length() > 0) {
                    etGmfphone.setText(pape2EtGmfphone.getText().toString().trim());
                    etGmfphone.setSelection(pape2EtGmfphone.getText().toString().trim().length());
                }

                // From here the next-step button checks the first tab's fields.
                currentTabMode = "0";

            } else if (tabId.equals("tab2")) {

                // Moving to tab 2 copies etGmfphone into pape2EtGmfphone. Its watcher then queries
                // the user for 11 characters and clears this tab's name, address and account for
                // any other length.
                if (pape2EtGmfmc.getText().toString().trim().length() == 0 && etGmfphone.getText().toString().trim().length() > 0) {
                    pape2EtGmfphone.setText(etGmfphone.getText().toString().trim());
                }
                if (etGmfphone.getText().toString().trim().length() > 0) {
                    pape2EtGmfphone.setText(etGmfphone.getText().toString().trim());
                    pape2EtGmfphone.setSelection(etGmfphone.getText().toString().trim().length());
                }
                currentTabMode = "1";

                Log.e("tabId", "" + currentTabMode);
            }
            // Runs after either branch so that the label colour and underline follow the new
            // current tab.
            refreshTabStyles(tabhost);
        }

    }

    private void refreshTabStyles(TabHost mth) {
        // Loops over every indicator. The current tab gets blue text and a visible line, the
        // others gray3 text and a hidden line, and all labels get the same size and typeface.
        for (int i = 0; i < mth.getTabWidget().getChildCount(); i++) {
            mth.getTabWidget().getChildAt(i);
            TextView tv = (TextView) mth.getTabWidget().getChildAt(i)
                    .findViewById(R.id.tab_lable);
            TextView line = (TextView) mth.getTabWidget().getChildAt(i)
                    .findViewById(R.id.line);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            if (mth.getCurrentTab() == i) {

                tv.setTextColor(getResources().getColorStateList(R.color.blue));
                line.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(getResources().getColorStateList(
                        R.color.gray3));

                line.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click methods to this activity; the fields are null before
        // this line.
        ButterKnife.bind(this);


    }

    /**
     * One handler for every bound view: back closes the screen, each clear icon empties its field,
     * and btn_nextstep checks and submits. Clearing etXh, etGmfnsrsbh or etGmfmc goes through
     * their watchers, so an unflagged clear of etGmfmc runs a search with an empty name.
     */
    @OnClick({R.id.btn_nextstep, R.id.img_back, R.id.ic_annulxh, R.id.ic_annul00, R.id.ic_annul5, R.id.ic_annul1, R.id.ic_annul2, R.id.ic_annul6, R.id.ic_annul4, R.id.pape2_ic_annul1, R.id.pape2_ic_annul4, R.id.pape2_ic_annul5})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回按钮
                finish();
                break;
            case R.id.ic_annul00://手机清空
                etGmfphone.setText("");
                break;
            case R.id.ic_annul5://银行账号
                etGmfzh.setText("");
                break;
            case R.id.ic_annul1://名称清空
                etGmfmc.setText("");
                break;
            case R.id.ic_annul2://识别码
                etGmfnsrsbh.setText("");
                break;
            case R.id.ic_annul4://发票地址
                etGmfaddress.setText("");
                break;
            case R.id.ic_annul6:
                etGmfyhmc.setText("");
                break;
            case R.id.pape2_ic_annul1://第二页名称清空
                pape2EtGmfmc.setText("");
                break;
            case R.id.pape2_ic_annul4://第二页地址清空
                pape2EtGmfaddress.setText("");
                // The hint is set again on clear, so an empty field shows this prompt.
                pape2EtGmfaddress.setHint("请输入购买方地址");
                break;
            case R.id.pape2_ic_annul5:
                pape2EtGmfzh.setText("");
                pape2EtGmfzh.setHint("请输入购买方账号");
                break;
            case R.id.ic_annulxh:
                etXh.setText("");
                break;
            case R.id.btn_nextstep:
                // Only the fields of the current tab are checked; "0" covers the first tab's
                // inputs and "1" the second tab's.
                if (currentTabMode.equals("0")) {

                    if (etGmfphone.getText().toString().trim().equals("")) {
                        if (etGmfphone.getText().length() == 11) {
                            phone = etGmfphone.getText().toString();
                        }
                    } else {
                        phone = etGmfphone.getText().toString();
                    }

                    // Address and taxpayer number are copied only when non-blank; a blank field
                    // keeps whatever the previous submit stored.
                    if (etGmfaddress.getText().toString().trim().length() > 0) {
                        address = etGmfaddress.getText().toString();
                    }

                    if (etGmfnsrsbh.getText().toString().trim().length() > 0) {
                        taxpayerNum = etGmfnsrsbh.getText().toString();
                    }

                    if (etGmfmc.getText().toString().trim().equals("")) {
                        showToast("");
                        break;
                    }
                    // Rejects a trimmed phone shorter than 11 characters, or one that
                    // DateUtils.isMobileNumber refuses; for example, "1380013800" (10 digits)
                    // shows the phone error and stops.
                    if (etGmfphone.getText().toString().trim().length() == 0 || etGmfphone.getText().toString().trim().length() < 11 || !DateUtils.isMobileNumber(etGmfphone.getText().toString().trim())) {
                        showToast("请输入正确的手机号码");
                        break;
                    } else {
                        // Invoicing the enterprise stored in CentreStore is blocked by the dialog.
                        // When no name is stored, the submit goes ahead without that check.
                        if (CentreStore.getEntName(this) != null) {
                            if (CentreStore.getEntName(this).equals(etGmfmc.getText().toString().trim())) {
                                tipPopup.show();
                                break;
                            } else {
                                entName = etGmfmc.getText().toString();
                                phone = etGmfphone.getText().toString();
                                submitInvoice();
                            }
                        } else {
                            entName = etGmfmc.getText().toString();
                            phone = etGmfphone.getText().toString();
                            submitInvoice();
                        }
                    }
                } else if (currentTabMode.equals("1")) {
                    // On the second tab, phone is taken from pape2EtGmfphone whenever it is
                    // non-blank; the name, phone format and own-enterprise checks then follow the
                    // same rules as the first tab.
                    if (pape2EtGmfphone.getText().toString().trim().equals("")) {
                        if (pape2EtGmfphone.getText().length() != 11) {
                            if (!pape2EtGmfaddress.getText().toString().equals("")) {
                                address = pape2EtGmfaddress.getText().toString();
                            }
                        } else {
                            phone = pape2EtGmfphone.getText().toString();
                        }
                    } else {
                        phone = pape2EtGmfphone.getText().toString();
                    }
                    if (pape2EtGmfmc.getText().toString().trim().equals("")) {
                        showToast("");
                        break;
                    }
                    if (pape2EtGmfphone.getText().toString().trim().length() == 0 || pape2EtGmfphone.getText().toString().trim().length() < 11 || !DateUtils.isMobileNumber(pape2EtGmfphone.getText().toString().trim())) {
                        showToast("请输入正确的手机号码");
                        break;
                    } else {
                        if (CentreStore.getEntName(this) != null) {
                            if (CentreStore.getEntName(this).equals(pape2EtGmfmc.getText().toString().trim())) {
                                tipPopup.show();
                                break;
                            } else {
                                entName = pape2EtGmfmc.getText().toString();
                                submitInvoice();
                            }
                        } else {
                            entName = pape2EtGmfmc.getText().toString();
                            submitInvoice();
                        }
                    }
                }
                break;
        }
    }


    /**
     * 提交开票请求
     */
    public void submitInvoice() {
        // Shown before the request is built; onSuccess always dismisses it, and onFail does so
        // only while the activity is not finishing.
        loadingDialog.show();
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.billing.taxipassengerfpkj");
        // The method key carries the app id just set, so the request names the invoice service
        // itself.
        params.params.put("method", params.getAppId());
        params.params.put("", params.getVersion());
        // A missing billId shows a toast, but the request is still built and sent without that
        // entry.
        if (billId != null) {
            params.params.put("billId", billId);
        } else {
            showToast("未能获取到发票ID");
        }
        params.params.put("", "1");
        params.params.put("timestamp", params.getTimestamp());
        params.params.put("openid", params.getSecret());
        params.params.put("secret", params.getOpenId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        if (taxpayerNum != null) {
            params.params.put("", taxpayerNum);
        }
        params.params.put("", entName);
        params.params.put("", phone);
        params.params.put("", currentTabMode);

        // Bank name and address are added only when companyBean's data has them. The value put for
        // the address is the address field set in the click handler, not the bean's own address.
        if (companyBean != null) {
            if (companyBean.getData() != null) {
                if (companyBean.getData().getBankName() != null) {

                    bankName = companyBean.getData().getBankName();
                    params.params.put("", companyBean.getData().getBankName());
                }
                if (companyBean.getData().getRegisteredAddress() != null) {
                    params.params.put("", address);
                }
            }
        }
        // The signature covers the tab mode, billId, the fixed "1", the app id, secret, timestamp,
        // version, token, taxpayerNum, entName, phone, address and bankName, so any of these
        // changed after this line would no longer match the signature.
        String sign = ApiSignUtils.signInvoiceBillRequest(currentTabMode, billId, "1", params.getAppId(),
                params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken(), taxpayerNum, entName, phone, address, bankName);
        params.params.put("sign", sign);

        new BaseTask<>(this, HttpUtil.getmInstance(this).issueTaxiInvoice(params.params)).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                loadingDialog.dismiss();
                result = "0";
                // Raises HomePageFrg's static refresh flag so that the home page can pick up the
                // new invoice.
                HomePageFrg.pendingRefresh = true;
                Intent intent = new Intent(InvoiceInfoActiv2.this, InvoicBackActiv2.class);
                intent.putExtra("result", result);
                // The result screen is started without finishing this one, so going back returns
                // to the filled form.
                startActivity(intent);
            }

            @Override
            public void onFail() {
                // Skips the dismiss and the result screen once the activity is finishing.
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    result = "1";
                    Intent intent = new Intent(InvoiceInfoActiv2.this, InvoicBackActiv2.class);
                    intent.putExtra("result", result);

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 根据手机号码查询用户信息
     */
    public void queryUserByMobile(String phone) {

        // Builds the user lookup by hand: method, version, timestamp, credentials and mobile go
        // into the map, and the sign over appId, phone, secret, timestamp and version is added
        // last.
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.user.getByMobile");
        params.params.put("method", params.getAppId());
        params.params.put("", params.getVersion());
        params.params.put("timestamp", params.getTimestamp());
        params.params.put("openid", params.getSecret());
        params.params.put("secret", params.getOpenId());
        params.params.put("mobile", phone);

        String sign = ApiSignUtils.signMobileVRequest(params.getAppId(), phone, params.getSecret(), params.getTimestamp(), params.getVersion());
        params.params.put("sign", sign);


        new BaseTask<>(this, HttpUtil.getmInstance(mcontext).getUserByMobile(params.params)).handleResponse(new BaseTask.ResponseListener<QueryUserBean.DataBean>() {
            @Override
            public void onSuccess(QueryUserBean.DataBean data) {
                // 填充用户信息
                if (data != null) {
                    // Missing name or address values clear the matching field instead of keeping
                    // the old text, so the second tab always shows only this user's data.
                    if (data.getUserName() != null && !"".equals(data.getUserName())) {
                        pape2EtGmfmc.setText(data.getUserName());
                    } else {
                        pape2EtGmfmc.setText("");
                    }
                    if (data.getAddr() != null && !"".equals(data.getAddr())) {
                        pape2EtGmfaddress.setText(data.getAddr());
                    } else {
                        pape2EtGmfaddress.setText("");
                    }
                } else {
                    showToast("");
                }
            }

            @Override
            public void onFail() {
                showToast("");
            }
        });

    }

    /**
     * Shared by the fuzzy name search and the phone lookup, and reassigned by whichever response
     * arrives last. The phone dropdown's click handler reads it at click time.
     */
    private List<DialogInfo> candidates;

    /**
     * 根据手机号码查询绑定的企业列表
     *
     * @param cardNo 手机号码
     */
    public void queryCompanyByCardNo(final String cardNo) {

        CommonParams params = new CommonParams();
        // The phone number travels as the platform value, and the signer reads it back from params
        // so that request and signature carry the same number.
        params.setPlatform(cardNo);
        params.setAppId("com.shuige.business.Enterprise.getByCardNo");
        signature = ApiSignUtils.signCardNoRequest(params.getPlatform(), params.getAppId(),
                params.getSecret(), params.getTimestamp(), params.getVersion());

        Call<UserCompaListBean> call = HttpUtil.getmInstance(mcontext)
                .getCompanyByCardNo(params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(),
                        params.getOpenId(), params.getPlatform(), signature);
        call.enqueue(new Callback<UserCompaListBean>() {
            @Override
            public void onResponse(Call<UserCompaListBean> call, Response<UserCompaListBean> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        // Lists are rebuilt for each non-null data response, with index 0 marked
                        // default; an empty list leaves empty lists and shows the "not bound"
                        // toast.
                        candidates = new ArrayList<>();
                        entNames = new ArrayList<>();

                        for (int i = 0; i < response.body().getData().size(); i++) {

                            UserCompaListBean.DataBean data = response.body().getData().get(i);

                            boolean isDefault = false;
                            if (i == 0) {
                                isDefault = true;
                            }
                            entNames.add(data.getEntName());
                            candidates.add(new DialogInfo(i, data.getEntName(), isDefault, data.getRegisteredAddress(),
                                    data.getTaxpayerNum(), data.getBankCard(), data.getBankName(), data.getCardNo(), data.getPhone()));
                        }
                        if (response.body().getData().size() == 0) {
                            showToast("该手机号尚未绑定企业，请手动输入");
                        } else {
                            // Picking an entry lets AutoCompleteTextView write the company name
                            // into etGmfphone. This flag absorbs that write so the 11-character
                            // lookup is not started on it.
                            suppressPhoneWatch = true;

                            final ArrayAdapter adapter = new ArrayAdapter(InvoiceInfoActiv2.this, android.R.layout.simple_list_item_1, entNames);
                            etGmfphone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    try {
                                        // A pick only fills the form while the first tab is
                                        // current; on the second tab the click changes nothing
                                        // beyond the widget's own text replacement.
                                        if (currentTabMode.equals("0")) {
                                            if (candidates.get(position).getCardNo() != null && !"".equals(candidates.get(position).getCardNo())) {

                                                // Each write is preceded by its field's flag, so
                                                // filling etXh, etGmfmc and etGmfnsrsbh starts none
                                                // of their lookups.
                                                suppressCardWatch = true;

                                                etXh.setText(candidates.get(position).getCardNo());
                                            }

                                            if (candidates.get(position).getName() != null && !"".equals(candidates.get(position).getName())) {

                                                suppressNameWatch = true;

                                                etGmfmc.setText(candidates.get(position).getName());
                                            }

                                            if (candidates.get(position).getSbh() != null && !"".equals(candidates.get(position).getSbh())) {

                                                suppressTaxpayerWatch = true;

                                                etGmfnsrsbh.setText(candidates.get(position).getSbh());
                                            }

                                            // Puts the original number back in place of the
                                            // company name the dropdown wrote, with a fresh flag
                                            // so the restore does not query again.
                                            suppressPhoneWatch = true;

                                            etGmfphone.setText(cardNo);

                                            // The candidate's own phone is preferred; otherwise
                                            // lastPhone, the number just typed, fills etGmfdh.
                                            if (candidates.get(position).getPhone() != null && !"".equals(candidates.get(position).getPhone())) {
                                                etGmfdh.setText(candidates.get(position).getPhone());
                                            } else {
                                                etGmfdh.setText(lastPhone);
                                            }

                                            // Written as is, so a candidate without an address
                                            // empties the address field.
                                            etGmfaddress.setText(candidates.get(position).getAddress());
                                        }
                                    } catch (Exception e) {

                                        // If filling the form throws, all four flags are raised,
                                        // so the next change of each field skips its lookup once.
                                        suppressCardWatch = true;

                                        suppressNameWatch = true;

                                        suppressTaxpayerWatch = true;

                                        suppressPhoneWatch = true;

                                    }
                                }

                            });


                            // Replaces the phone field's dropdown with the companies just
                            // returned.
                            etGmfphone.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            // The dropdown opens by itself only when no company name is filled and
                            // the second tab has a phone, which is the state left after copying a
                            // phone over from tab 2.
                            if (etGmfmc.getText().toString().trim().length() == 0 && pape2EtGmfphone.getText().toString().trim().length() > 0) {
                                etGmfphone.showDropDown();
                            }
                        }

                    }
                    // Any server message is shown even after a successful fill, so one response
                    // can show two toasts.
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }


                }
            }

            @Override
            public void onFailure(Call<UserCompaListBean> call, Throwable t) {
                // Network or parse failures only show the generic toast; the existing dropdown and
                // fields stay as they were.
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events, including back, go unchanged to BaseActivity.
        return super.onKeyDown(keyCode, event);
    }
}
