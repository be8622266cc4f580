/*
 * Runs a paged invoice-issuing flow on Android: a buyer page with an enterprise tab and a personal
 * tab, a goods-entry page, a summary page and a result page, one visible at a time. Text watchers
 * start remote lookups as buyer fields are typed and copy the replies into the form, while boolean
 * flags let the next change pass without a new lookup. Goods lines get their amount and tax
 * computed live, are appended to issueItems and shown through DraftListAdapter. The step field
 * decides what Next and Back do. submitInvoice turns the buyer snapshot and the lines into signed
 * JSON, then the result page shows the returned bill image.
 */
package com.example.yumingoffice.activity.finance;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.CargoAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.request.RequestParamList;
import com.example.yumingoffice.baen.BaseEntity;
import com.example.yumingoffice.baen.BaseResponse1;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.GoodsDetailBean;
import com.example.yumingoffice.baen.GoodsNameBean;
import com.example.yumingoffice.baen.IssueListData;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.RequstParams;
import com.example.yumingoffice.baen.UserCompaListBean;
import com.example.yumingoffice.fragment.HomePageFrg;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.DownloadPdf;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.BitmapUtil;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.CollectUtil;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EmojiUtil;
import com.example.yumingoffice.uitl.ListViewUtil;
import com.example.yumingoffice.uitl.MaskUtil;
import com.example.yumingoffice.uitl.PicturePreviewActivity;
import com.example.yumingoffice.uitl.RequestJsonBuilder;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.CustomExpandableListView;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueActivity extends BaseActivity {
    public static int issueState = 0;
    /**
     * Class-level and public, so the value is shared by all instances and can be set from outside;
     * the favorite button falls back to it when collectId2 is null or empty.
     */
    public static String collectId = "";
    /**
     * Class-level collection state, written from the loaded company in fillCompanyInfo; the
     * favorite button cancels the collection when it is "0" and adds one when it is "1".
     */
    public static String collectState = "";

    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;//标题栏左侧icon
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;//标题栏左侧
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;//标题栏标题
    @BindView(R.id.text_right)
    TextView textRight;//标题栏右侧文字
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;//标题栏右侧
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;//标题栏右侧图标
    @BindView(R.id.layout_reg)
    LinearLayout layoutReg;
    @BindView(R.id.rv_projectname)
    RelativeLayout rvProjectname;
    @BindView(R.id.rv_legal)//法定代表人RL
    RelativeLayout rvLegal;
    @BindView(R.id.rv_projectrate)
    RelativeLayout rvProjectrate;
    @BindView(R.id.rv_projectunit)
    RelativeLayout rvProjectunit;
    @BindView(R.id.tv_add)
    TextView tvAdd;//添加按钮
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步按钮
    @BindView(R.id.tv_save)
    TextView tvSave;//保存草稿按钮
    @BindView(R.id.tv_msg)
    TextView tvmsg;
    @BindView(R.id.iv_billimg)
    ImageView ivBillimg;
    @BindView(R.id.ry_xh)
    RelativeLayout ryXh;
    @BindView(R.id.test)
    TextView test;

    @BindView(R.id.tv_kp)
    TextView tvKp;//开票按钮
    @BindView(R.id.tv_legal)
    TextView tvLegal;//法定代表人
    @BindView(R.id.ry_sbh)
    RelativeLayout rySbh;
    @BindView(R.id.ly_sbh)
    LinearLayout lySbh;//纳税识别号布局
    @BindView(R.id.img_chongh_result)
    ImageView imgChonghResult;//开票结果图标
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.ly_02)
    LinearLayout ly02;
    @BindView(R.id.ly_03)
    LinearLayout ly03;
    @BindView(R.id.tv_money)
    TextView tvMoney;//合计金额
    @BindView(R.id.tv_gmfsbh)
    TextView tvGmfsbh;//购买方纳税识别号
    @BindView(R.id.tv_gmfphone)
    TextView tvGmfphone;//购买方手机号码
    @BindView(R.id.tv_gmfmc)
    TextView tvGmfmc;//购买方名称
    @BindView(R.id.tv_gmfdz)
    TextView tvGmfdz;//购买方地址
    @BindView(R.id.tv_gmfzh)
    TextView tvGmfzh;//购买方账户
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    /**
     * Holds two tabs: "tab1" shows the enterprise form and sets buyerType to "2", "tab2" shows the
     * personal form and sets buyerType to "1", as TabChangeListener does on each switch.
     */
    @BindView(R.id.tabhost)
    TabHost tabhost;//购买方类型tab页
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    /**
     * ltIssuePage2, ltIssuePage3, ltIssuePage4 and issuePage5 are the buyer, goods, summary and
     * result pages; goToStep and showSummary set one of them VISIBLE and the other three GONE.
     */
    @BindView(R.id.lt_issue_page2)
    LinearLayout ltIssuePage2;//开票第一步
    @BindView(R.id.pape2_et_gmfmc)
    EditText pape2EtGmfmc;//开票第一步购买方名称
    @BindView(R.id.pape2_ic_annul1)
    ImageView pape2IcAnnul1;//开票第一步购买方名称annul
    @BindView(R.id.pape2_et_gmfaddress)
    EditText pape2EtGmfaddress;//开票第一步购买方地址
    @BindView(R.id.pape2_ic_annul4)
    ImageView pape2IcAnnul4;//开票第一步购买方地址annul
    @BindView(R.id.pape2_et_gmfphone)
    EditText pape2EtGmfphone;//开票第一步购买方手机号码
    @BindView(R.id.pape2_et_gmfzh)
    EditText pape2EtGmfzh;//开票第一步购买方账号
    @BindView(R.id.pape2_ic_annul5)
    ImageView pape2IcAnnul5;//开票第一步购买方账号annul
    @BindView(R.id.lt_issue_page3)
    LinearLayout ltIssuePage3;//开票第二步
    @BindView(R.id.pape3_et_fwmc)
    EditText pape3EtFwmc;//开票第二步服务名称
    @BindView(R.id.pape3_ic_annul6)
    ImageView pape3IcAnnul6;//开票第二步服务名称annul
    @BindView(R.id.pape3_et_ggxh)
    EditText pape3EtGgxh;//开票第二步规格型号
    @BindView(R.id.pape3_ic_annul7)
    ImageView pape3IcAnnul7;
    @BindView(R.id.pape3_et_dw)
    EditText pape3EtDw;//开票第二步单位
    @BindView(R.id.pape3_ic_annul8)
    ImageView pape3IcAnnul8;
    @BindView(R.id.pape3_et_sl)
    EditText pape3EtSl;//开票第二步数量
    @BindView(R.id.pape3_ic_annul9)
    ImageView pape3IcAnnul9;//开票第二步数量annul
    @BindView(R.id.pape3_et_dj)
    EditText pape3EtDj;//开票第二步单价
    @BindView(R.id.pape3_ic_annul10)
    ImageView pape3IcAnnul10;
    @BindView(R.id.pape3_et_je)
    EditText pape3EtJe;//开票第二步金额
    @BindView(R.id.pape3_ic_annul11)
    ImageView pape3IcAnnul11;//开票第二步金额annul
    @BindView(R.id.pape3_et_slv)
    EditText pape3EtSlv;//开票第二步税率
    @BindView(R.id.pape3_ic_annul12)
    ImageView pape3IcAnnul12;//开票第二步税率annul
    @BindView(R.id.pape3_et_se)
    EditText pape3Etse;//开票第二步税额，由金额和税率算出
    @BindView(R.id.pape3_ic_annul13)
    ImageView pape3IcAnnul13;
    @BindView(R.id.ly_fail)
    LinearLayout lyFail;//开票结果页的失败
    @BindView(R.id.ly_img)
    LinearLayout lyImg;//开票结果页的成功
    @BindView(R.id.lt_issue_page4)
    LinearLayout ltIssuePage4;//开票第三步
    @BindView(R.id.issue_page5)
    LinearLayout issuePage5;//开票结果页
    @BindView(R.id.scr_layout)
    ScrollView scrLayout;
    @BindView(R.id.lv_draft)
    ExpandableListView lvDraft;//草稿库
    @BindView(R.id.goodlist)
    LinearLayout goodlist;
    /**
     * Its dropdown is filled by searchEnterprises; picking an entry triggers queryCompany by the
     * picked name.
     */
    @BindView(R.id.et_gmfmc)
    AutoCompleteTextView etGmfmc;//购买方名称
    @BindView(R.id.ic_annul1)
    ImageView icAnnul1;//购买方名称annul
    @BindView(R.id.ic_annul00)
    ImageView icAnnul00;//购买方电话annul
    @BindView(R.id.et_gmfaddress)
    EditText etGmfaddress;//购买方地址
    @BindView(R.id.ic_annul4)
    ImageView icAnnul4;//购买方地址annul
    @BindView(R.id.et_gmfdh)
    AutoCompleteTextView etGmfdh;//购买方电话
    /**
     * Its dropdown is filled by loadCompanyList after an 11-character phone is typed; picking an
     * entry copies that enterprise's fields into the form.
     */
    @BindView(R.id.et_gmfphone)
    AutoCompleteTextView etGmfphone;//购买方手机号码
    @BindView(R.id.et_gmfnsrsbh)
    AutoCompleteTextView etGmfnsrsbh;//购买方纳税人识别号
    @BindView(R.id.ic_annul2)
    ImageView icAnnul2;//购买方纳税人识别号annul
    @BindView(R.id.et_gmfzh)
    EditText etGmfzh;//购买方账号
    @BindView(R.id.ic_annul5)
    ImageView icAnnul5;//购买方账号annul
    @BindView(R.id.et_gmfyhmc)
    EditText etGmfyhmc;//开户银行名称
    @BindView(R.id.ic_annul6)
    ImageView icAnnul6;//开户银行名称annul
    /**
     * Typing exactly 8 characters here triggers queryCompany by card number, unless iscardno was
     * raised just before the change.
     */
    @BindView(R.id.et_xh)
    AutoCompleteTextView etXh;
    @BindView(R.id.ic_annulxh)
    ImageView icAnnulxh;

    @BindView(R.id.goodlist1)
    LinearLayout goodlist1;

    /**
     * Shares draftAdapter with lvDraft, so both lists show the same issueItems and refresh
     * together on notifyDataSetChanged.
     */
    @BindView(R.id.page4_expandablelistview)
    CustomExpandableListView page4Expandablelistview;//草稿库

    /**
     * Backed by issueItems for groups and childdata for children; both lists are changed together
     * so their indexes line up.
     */
    DraftListAdapter draftAdapter;
    //当前开票页面
    private int step = 3;

    private boolean isAutoSave = true;

    /**
     * Formats money and tax to two decimals, for example 7.5 becomes "7.50"; DecimalFormat rounds
     * half-even by default, so 0.2184 becomes "0.22".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private ArrayList<IssueListData> items;
    /**
     * Enterprise entries behind the two dropdowns; searchEnterprises and loadCompanyList each
     * replace this list, and each dropdown's click listener reads it by position at click time.
     */
    private List<DialogInfo> dialogInfos;
    /**
     * Display names in the same order as dialogInfos, handed to the ArrayAdapter of whichever
     * dropdown was just filled.
     */
    private List<String> name_list;

    //得到输入框的内容
    private String cardno;
    /**
     * Last 11-character phone typed into etGmfphone; used for etGmfdh when a picked enterprise has
     * no phone.
     */
    private String phoneinput;
    /**
     * Tax number last typed once it reached 15 characters; queryCompany writes it back into
     * etGmfnsrsbh when the reply has none.
     */
    private String taxnoinput;
    private String type;
    /**
     * The goods lines entered so far, in entry order; submitInvoice, recalculateTotals and the
     * draft save all iterate it.
     */
    private ArrayList<IssueListData> issueItems;//草稿库数据
    /**
     * One single-element list per line, parallel to issueItems, used as the children of each group
     * in DraftListAdapter.
     */
    private List<List<IssueListData>> childdata;
    /**
     * The single-element list built for the most recently added line.
     */
    private List<IssueListData> grouplist;//草稿库数据
    public int pageFlag = 0;
    private String phoneflag;
    /**
     * Raised right before etGmfmc changes so its watcher skips one fuzzy search and lowers the
     * flag again; iscardno and istax do the same for etXh and etGmfnsrsbh.
     */
    private boolean isentname = false;
    private boolean iscardno = false;
    private boolean istax = false;
    IosDialog dialog;
    ArrayList<String> goodNames;
    ArrayList<String> goodUnits;
    ArrayList<String> goodTaxRates;
    ArrayList<String> goodModels;
    /**
     * Feeds the option list in the bottom popup; setItems receives the option strings and the
     * popup type 1 to 4.
     */
    private CargoAdapter adapter;
    /**
     * Shared loading dialog; shown before network calls and dismissed in their callbacks or handed
     * to CollectUtil and DownloadPdf.
     */
    Dialog loadingDialog;
    /**
     * Buyer values copied from the active tab when the buyer page passes validateBuyerInfo in
     * goToStep(3); the summary, the request and the draft save use these copies, not the live
     * fields.
     */
    String buyerPhone;
    String buyerName;
    String buyerAddress;
    String buyerTaxNo;
    String buyerBankAccount;
    String buyerTel;
    private String content;
    /**
     * Sums of line amounts and of line taxes, rebuilt from zero by recalculateTotals; the request
     * sends totalAmount and totalAmount minus totalTax.
     */
    private double totalAmount;
    private double totalTax;
    /**
     * Chooses which tab's fields validateBuyerInfo checks and goToStep(3) copies; it is also sent
     * in the request body.
     */
    private String buyerType = "2";//购买方类型，2：企业，1：个人
    /**
     * Raised before etGmfphone changes from code so its watcher skips one lookup and lowers the
     * flag.
     */
    private boolean isphoneSelect = false;
    private QueryCompanyBean companyBean;
    /**
     * Object id of the looked-up company, sent by the favorite button when adding a collection.
     */
    private long objectId;
    private String isCollect = "";
    /**
     * Intent extras; when both are non-null the goods page is prefilled with fixed values and
     * locked, and the watchers keep the goods clear icons hidden.
     */
    private String cardNo;
    private String price;
    /**
     * Intent extra; when present, loadCompany fetches the company by its entity id.
     */
    private FavoriteUrlBean favoriteUrl;
    //滚动到底部
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            scrLayout.fullScroll(View.FOCUS_DOWN);
        }
    };
    //显示手机号码下拉列表
    Handler myDropDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    etGmfphone.showDropDown();
                    break;
                default:
                    break;
            }
        }
    };
    List<String> nameSuggestions;
    List<String> phoneSuggestions;
    List<String> taxNoSuggestions;
    List<String> addressSuggestions;
    /**
     * Collection id of the current company, taken from lookup replies; the favorite button falls
     * back to the static collectId when it is null or empty.
     */
    private String collectId2;
    /**
     * Id returned by a successful submit and stored by loadBillImage; the PDF download button uses
     * it.
     */
    private String billId;
    /**
     * The image string returned for the bill; decoded into ivBillimg and passed to the preview
     * screen.
     */
    private String billImageUrl;
    private String logTag = "IssueActivity";
    /**
     * Phone number from the "telnumber" extra; a non-empty value switches to the personal tab and
     * looks the user up.
     */
    private String telNumber;
    /**
     * Shown when quantity times unit price reaches the limit checked in the goods watchers; its OK
     * button only dismisses it.
     */
    IosDialog overLimitDialog;//金额超出限制弹窗


    @Override
    protected int getLayoutId() {
        return R.layout.bill_issue_page1;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        BaseApplication.getInstance().addActivity(this);

        nameSuggestions = new ArrayList<>();
        phoneSuggestions = new ArrayList<>();
        taxNoSuggestions = new ArrayList<>();
        addressSuggestions = new ArrayList<>();
        adapter = new CargoAdapter(this);
        // Prepares the local draft store before tv_save can insert lines through
        // DaoUtils.insertInvoice.
        DaoUtils.init(mcontext);
        initViews();
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // Single-button dialog for the amount limit; with Cancel hidden, OK is the only way out.
        overLimitDialog = new IosDialog(this, getLayoutInflater());
        overLimitDialog.setCancelVisible(false);
        overLimitDialog.setTitle("");
        overLimitDialog.setMessage("亲，开票项目金额不能大于100亿");
        overLimitDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overLimitDialog.dismiss();
            }
        });
        // Single-button dialog that validateBuyerInfo shows when the buyer name equals the
        // logged-in enterprise name from CentreStore.
        dialog = new IosDialog(this, getLayoutInflater());
        dialog.setCancelVisible(false);
        dialog.setTitle("");
        dialog.setMessage("无法用当前登录的企业为本企业开票");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Installs the watchers before any field is filled from the extras below.
        setupTextWatchers();
        LayoutInflater mInflater = getLayoutInflater();
        View tab1 = mInflater.inflate(R.layout.tabmini, null);
        ((TextView) tab1.findViewById(R.id.tab_lable)).setText("");
        View tab2 = mInflater.inflate(R.layout.tabmini, null);
        ((TextView) tab2.findViewById(R.id.tab_lable)).setText("");
        // TabHost needs setup before addTab when it is not hosted by a TabActivity; both tabs use
        // an inflated tabmini view as indicator.
        tabhost.setup();
        tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(tab1).setContent(R.id.tab1));
        tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(tab2).setContent(R.id.tab2));
        tabhost.getTabWidget().setDividerDrawable(null);
        // Applies label style and the underline for the tab selected at this point;
        // TabChangeListener calls it again after each switch.
        styleTabs(tabhost);
        tabhost.setOnTabChangedListener(new TabChangeListener());
        // One adapter instance drives both expandable lists, so both show the same lines.
        draftAdapter = new DraftListAdapter(mcontext);
        childdata = new ArrayList<>();
        issueItems = new ArrayList<>();
        lvDraft.setAdapter(draftAdapter);
        page4Expandablelistview.setAdapter(draftAdapter);
        // Returning false keeps the default expand and collapse on group taps.
        lvDraft.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        // These four goods fields start non-focusable, so a tap reaches on_click and opens the
        // option popup; focusField makes one editable when no option suits, and its focus listener
        // locks it again when focus leaves.
        pape3EtFwmc.setFocusable(false);
        pape3EtFwmc.setFocusableInTouchMode(false);
        pape3EtDw.setFocusable(false);
        pape3EtDw.setFocusableInTouchMode(false);
        pape3EtSlv.setFocusable(false);
        pape3EtSlv.setFocusableInTouchMode(false);
        pape3EtGgxh.setFocusable(false);
        pape3EtGgxh.setFocusableInTouchMode(false);
        icHeadright.setVisibility(View.GONE);
        rvLegal.setVisibility(View.GONE);//法定代表人默认不显示
        // Extras are optional; with none the enterprise tab is shown empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            favoriteUrl = (FavoriteUrlBean) bundle.getSerializable("FavoriteUrlBean");
            if (favoriteUrl != null) {
                // Fetches the company named by the favorite's entity id; the reply fills the
                // enterprise form through fillCompanyInfo.
                loadCompany("", "", "", favoriteUrl.getParams().getEntId());
            }
            type = bundle.getString("type");
            content = bundle.getString("content");
            // A company passed in directly fills the enterprise form at once; fillCompanyInfo does
            // nothing when it is null.
            companyBean = (QueryCompanyBean) bundle.getSerializable("companyBean");
            fillCompanyInfo();
            cardNo = bundle.getString("cardNo");
            price = bundle.getString("price");
            // Prefilled-goods mode: looks the company up by card number and lowers the four popup
            // flags, so taps on the locked goods fields open no popups.
            if (cardNo != null && price != null) {
                cardno = cardNo;
                queryCompany("", cardNo, "", 2);
                fwmcint = false;
                slvint = false;
                dwint = false;
                ggxhint = false;
            }
        }
        // type "1" treats content as an enterprise name, looked up with type 2 so the reply also
        // writes etGmfmc, and keeps it in cardno as the etXh fallback. type "2" treats content as
        // a mobile number for the personal tab.
        if (type != null && content != null) {
            if (type.equals("1")) {
                cardno = content;
                queryCompany(content, "", "", 2);
                isentname = true;
                tabhost.setCurrentTab(0);
            } else if (type.equals("2")) {
                pape2EtGmfphone.setText(content);
                loadUserByMobile(content);
                tabhost.setCurrentTab(1);
            }
        } else {
            tabhost.setCurrentTab(0);
        }
        if (bundle != null) {
            telNumber = bundle.getString("telnumber");
        }
        // Checked after the type branch, so a non-empty telnumber switches to the personal tab
        // even if type picked the enterprise tab.
        if (telNumber != null && !"".equals(telNumber)) {
            pape2EtGmfphone.setText(telNumber);
            loadUserByMobile(telNumber);
            tabhost.setCurrentTab(1);
        }
    }


    /**
     * Copies companyBean into the enterprise form and the header; each lookup flag is raised just
     * before its setText so the matching watcher skips one lookup. Bank card and bank name are
     * written only when both are non-empty.
     */
    private void fillCompanyInfo() {
        if (companyBean != null) {
            rvLegal.setVisibility(View.VISIBLE);//法定代表人显示
            // Shows the legal person through MaskUtil.maskName, or a fixed notice when the value
            // is empty or null.
            if (!"".equals(companyBean.getData().getLegalPerson()) && companyBean.getData().getLegalPerson() != null) {
                tvLegal.setText(MaskUtil.maskName(companyBean.getData().getLegalPerson()));
            } else {
                tvLegal.setText("该企业暂无法人代表信息");
            }
            icHeadright.setVisibility(View.VISIBLE);
            objectId = companyBean.getData().getObjectId();
            collectId2 = companyBean.getData().getUserCollectionId();
            isCollect = companyBean.getData().getIsCollected();
            // Also published to the static collectState, which the favorite button reads.
            collectState = isCollect;
            if ("0".equals(isCollect)) {
                icHeadright.setImageResource(R.mipmap.ic_ct_ck);
            } else if ("1".equals(isCollect)) {
                icHeadright.setImageResource(R.mipmap.ic_ct_un);

            }
            if (companyBean.getData().getCardNo() != null && !"".equals(companyBean.getData().getCardNo())) {
                iscardno = true;
                etXh.setText(companyBean.getData().getCardNo());
            }
            // The address field has no lookup watcher, so it is written without a flag; a null
            // address leaves it empty.
            etGmfaddress.setText(companyBean.getData().getRegisteredAddress());
            if (companyBean.getData().getPhone() != null && !"".equals(companyBean.getData().getPhone())) {
                etGmfdh.setText(companyBean.getData().getPhone());
            }
            if (companyBean.getData().getTaxpayerNum() != null && !"".equals(companyBean.getData().getTaxpayerNum())) {
                istax = true;
                etGmfnsrsbh.setText(companyBean.getData().getTaxpayerNum());
            }
            if (companyBean.getData().getEntName() != null && !"".equals(companyBean.getData().getEntName())) {
                isentname = true;
                etGmfmc.setText(companyBean.getData().getEntName());
            }

            if (companyBean.getData().getBankCard() != null && !"".equals(companyBean.getData().getBankCard()) && companyBean.getData().getBankName() != null && !"".equals(companyBean.getData().getBankName())) {
                etGmfzh.setText(companyBean.getData().getBankCard());
                etGmfyhmc.setText(companyBean.getData().getBankName());
            }
        }
    }

    //查询企业信息
    public void loadCompany(String entName, String cardNo, String taxpayerNum, String entId) {
        // Looks up one company by name, card number, tax number and entity id with the user token,
        // signing the request through ApiSignUtils. Any message in the reply is toasted, and a
        // code "0" with data replaces companyBean and refills the form. The loading dialog is
        // shown here and dismissed in both callbacks.
        loadingDialog.show();
        CommonParams params = new CommonParams("", true);
        params.setUserId(ApiSignUtils.signCreditEntIdRequest(taxpayerNum, cardNo, entName, "com.shuige.business.Enterprise.getByEntNameCardNo", params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken(), entId));
        HttpUtil.getmInstance(mcontext).getByEntNameCardNoAndEntId("com.shuige.business.Enterprise.getByEntNameCardNo", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), entName, cardNo, taxpayerNum, UserPrefs2.getInstance(this).getToken(), entId).enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                loadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {
                            companyBean = response.body();
                            fillCompanyInfo();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                if (!isFinishing())
                    loadingDialog.dismiss();
            }
        });

    }

    //获取开票商品服务名称
    public void loadGoods() {
        // Asks for the goods the user may invoice. One item fills pape3EtFwmc directly and loads
        // its details; several fill goodNames for the name popup; an empty list shows a toast.
        // goodsDataList keeps the reply so a popup position maps back to a good id.
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.billing.searchgoods");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signMethodTokenRequest(params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken());
        params.params.put("sign", sign);
        Call<BaseEntity<ArrayList<GoodsNameBean.DataBean>>> call = HttpUtil.getmInstance(this).searchGoods(params.params);
        new BaseTask<ArrayList<GoodsNameBean.DataBean>>(this, call).handleResponse(new BaseTask.ResponseListener<ArrayList<GoodsNameBean.DataBean>>() {
            @Override
            public void onSuccess(ArrayList<GoodsNameBean.DataBean> data) {
                handleGoods(data);
            }

            public void handleGoods(ArrayList<GoodsNameBean.DataBean> data) {
                if (data == null) {
                    return;
                } else {
                    if (data != null) {
                        if (data.size() > 0) {
                            // goodNames is rebuilt on each non-empty reply, so names from an
                            // earlier call do not linger.
                            goodNames = new ArrayList<>();
                            goodsDataList = data;
                            // With one item its name is written only if non-empty; goodNames then
                            // gets one entry at index 0, the same index the item has in
                            // goodsDataList.
                            if (data.size() == 1) {
                                if (!"".equals(data.get(0).getGoodName())) {
                                    pape3EtFwmc.setText(data.get(0).getGoodName());
                                    loadGoodsInfo(data.get(0).getGoodId() + "");
                                    goodNames.add(data.get(0).getGoodName());
                                }
                            } else {
                                for (GoodsNameBean.DataBean dataBean : data) {
                                    goodNames.add(dataBean.getGoodName());
                                }
                            }
                        } else {
                            showToast("没有货物信息");
                        }

                    }
                }

            }

            @Override
            public void onFail() {

                if (!IssueActivity.this.isFinishing()) {

                }

            }
        });
    }

    //根据商品id获取规格/型号、计量单位、税率
    public void loadGoodsInfo(String goodId) {
        // Fetches details for one good id. The first unit, rate and model, when non-empty, go into
        // pape3EtDw, pape3EtSlv and pape3EtGgxh, and the full lists are kept in goodUnits,
        // goodTaxRates and goodModels for the option popups. A null list leaves the earlier list
        // and field untouched.
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.billing.goodsinfo");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("goodId", goodId);
        String sign = ApiSignUtils.signGoodsRequest(goodId, params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken());
        params.params.put("sign", sign);

        Call<BaseEntity<GoodsDetailBean.DataBean>> call = HttpUtil.getmInstance(this).getGoodsInfo(params.params);
        new BaseTask<GoodsDetailBean.DataBean>(this, call).handleResponse(new BaseTask.ResponseListener<GoodsDetailBean.DataBean>() {
            @Override
            public void onSuccess(GoodsDetailBean.DataBean data) {
                handleGoodsInfo(data);
            }

            public void handleGoodsInfo(GoodsDetailBean.DataBean data) {
                if (data != null) {
                    if (data.getGoodUnitsList() != null) {
                        if (data.getGoodUnitsList().size() > 0)
                            if (!"".equals(data.getGoodUnitsList().get(0))) {
                                pape3EtDw.setText(data.getGoodUnitsList().get(0));
                            }
                        goodUnits = data.getGoodUnitsList();

                    }
                    if (data.getGoodCessList() != null) {
                        if (data.getGoodCessList().size() > 0)
                            if (!"".equals(data.getGoodCessList().get(0))) {
                                // The rate passes through the pape3EtSlv input filter like typed
                                // text, so a value longer than two characters without a leading
                                // "0." gets one prepended.
                                pape3EtSlv.setText(data.getGoodCessList().get(0));
                            }
                        goodTaxRates = data.getGoodCessList();

                    }
                    if (data.getGoodModelsList() != null) {
                        if (data.getGoodModelsList().size() > 0)
                            if (!"".equals(data.getGoodModelsList().get(0))) {
                                pape3EtGgxh.setText(data.getGoodModelsList().get(0));
                            }
                        goodModels = data.getGoodModelsList();

                    }
                }
            }

            @Override
            public void onFail() {
                if (!IssueActivity.this.isFinishing()) {

                }

            }
        });

    }

    /**
     * Goods from the last loadGoods reply, in the order their names went into goodNames; a name
     * picked at position p loads details for goodsDataList.get(p).
     */
    private ArrayList<GoodsNameBean.DataBean> goodsDataList;

    //显示选项列表
    public void showOptionPopup(final int type, final ArrayList<String> options) {
        // Shows a bottom popup of options for one goods field: type 1 is pape3EtFwmc, 2 pape3EtDw,
        // 3 pape3EtSlv, 4 pape3EtGgxh. A non-empty pick is written into the field; an empty pick
        // clears it and calls focusField so the user can type. A name pick (type 1) also reloads
        // units, rates and models for that good.
        View contentView = LayoutInflater.from(this).inflate(R.layout.cargo_list, null);
        final ListView cargolist = (ListView) contentView.findViewById(R.id.cargo_list);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        if (type == 1) {
            tv_title.setText("");
        } else if (type == 2) {
            tv_title.setText("");
        } else if (type == 3) {
            tv_title.setText("");
        } else if (type == 4) {
            tv_title.setText("");
        }
        // With null options the adapter is not attached, so the list has no rows to pick.
        if (options != null) {
            cargolist.setAdapter(adapter);
            adapter.setItems(options, type);
        }
        // Sizes the ListView to its rows, since it sits in a wrap-content popup.
        ListViewUtil.setListViewHeightBasedOnChildren(cargolist);
        cargolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty option list does nothing; otherwise the popup closes after the field is
                // set.
                if (options.size() > 0) {
                    if (type == 1) {
                        if (!options.get(position).equals("")) {
                            pape3EtFwmc.setText(options.get(position));
                        } else {
                            pape3EtFwmc.setText("");
                            focusField();
                        }
                        if (goodsDataList != null) {
                            loadGoodsInfo(goodsDataList.get(position).getGoodId() + "");
                        }
                    } else if (type == 2) {
                        if (!options.get(position).equals("")) {
                            pape3EtDw.setText(options.get(position));
                        } else {
                            pape3EtDw.setText("");
                            focusField();
                        }
                    } else if (type == 3) {
                        if (!options.get(position).equals("")) {
                            pape3EtSlv.setText(options.get(position));
                        } else {
                            pape3EtSlv.setText("");
                            focusField();
                        }
                    } else if (type == 4) {
                        if (!options.get(position).equals("")) {
                            pape3EtGgxh.setText(options.get(position));
                        } else {
                            pape3EtGgxh.setText("");
                            focusField();
                        }
                    }
                    dismissPopup();
                }
            }
        });
        showPopup(contentView);
    }

    /**
     * The popup currently shown, or null once dismissPopup has closed it.
     */
    PopupWindow mPopupWindow;
    /**
     * While true, a tap on the matching goods field opens its option popup; focusField lowers it
     * when the field becomes editable and the field's focus listener raises it again when focus
     * leaves. slvint, dwint and ggxhint work the same way for their fields.
     */
    boolean fwmcint = true;
    boolean slvint = true;
    boolean dwint = true;
    boolean ggxhint = true;

    //显示popu
    private void showPopup(View v) {
        // Shows v in a focusable popup as wide as the display, anchored to the bottom of
        // scr_layout, and dims the window to alpha 0.8; the dismiss listener restores alpha 1.0.
        // Any touch on the content view calls dismissPopup without consuming the touch.
        mPopupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(v);
        WindowManager m = getWindowManager();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = IssueActivity.this.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                IssueActivity.this.getWindow().setAttributes(attributes);
            }
        });
        int pixels = m.getDefaultDisplay().getWidth();
        mPopupWindow.setWidth(pixels);
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 0.8f;
        getWindow().setAttributes(lp1);
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        //先收起软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }

        //从窗口底部弹出
        mPopupWindow.showAtLocation((View) this.findViewById(R.id.scr_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //隐藏popu
    private void dismissPopup() {
        // Hides the test view, then dismisses a showing popup, drops the reference and restores
        // full window alpha; with no popup showing only the test view changes.
        test.setVisibility(View.GONE);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.alpha = 1.0f;
            this.getWindow().setAttributes(attributes);
        }
    }

    //根据名称、税号、身份证号模糊查询企业
    public void searchEnterprises(String card, String taxpayerNum, String entName, int type) {
        // Runs a fuzzy enterprise search by name, tax number or card number, scoped by the
        // province and city stored in CentreStore. Results become the etGmfmc dropdown; picking an
        // entry calls queryCompany with type 1, which fills the other enterprise fields but leaves
        // the picked name as it is.
        CommonParams params = new CommonParams("", true);
        String province = CentreStore.getProvince(this);
        String city = CentreStore.getAddress(this);
        params.setUserId(ApiSignUtils.signCityProvinceRequest(city, province, taxpayerNum, card, entName, "com.shuige.business.Enterprise.getByFuzzyEntName", params.getSecret(), params.getTimestamp(), params.getVersion()));
        HttpUtil.getmInstance(mcontext).getByFuzzyEntName(city, province, "com.shuige.business.Enterprise.getByFuzzyEntName", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), entName, card, taxpayerNum).enqueue(new Callback<EntNameInfo>() {
            @Override
            public void onResponse(Call<EntNameInfo> call, final Response<EntNameInfo> response) {
                if (response.body() != null) {
                    if (response.body().getData() == null) {
                        showToast("没有相关企业");
                    } else {
                        dialogInfos = new ArrayList<>();//用于存储返回企业信息列表
                        name_list = new ArrayList<>();//用于存储显示的企业名称
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            EntNameInfo.DataBean dataBeann = response.body().getData().get(i);
                            // The third DialogInfo argument is true only for the entry at index 0.
                            boolean flag = i == 0 ? true : false;
                            name_list.add(dataBeann.getEntName());
                            dialogInfos.add(new DialogInfo(i, dataBeann.getEntName(), flag));
                        }
                        // All three lookup flags are raised, so the next change in each of
                        // etGmfmc, etXh and etGmfnsrsbh skips one lookup.
                        istax = true;
                        iscardno = true;
                        isentname = true;
                        ArrayAdapter simpleListAdapter = new ArrayAdapter(IssueActivity.this, android.R.layout.simple_list_item_1, name_list);//数据源
                        etGmfmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Any exception while reading the picked entry only raises
                                // isentname and leaves the form as it was.
                                try {
                                    if (dialogInfos.get(position).getName() != null && !"".equals(dialogInfos.get(position).getName())) {
                                        queryCompany(dialogInfos.get(position).getName(), "", "", 1);
                                        isentname = true;
                                    }
                                } catch (Exception e) {
                                    isentname = true;

                                }

                            }
                        });
                        etGmfmc.setAdapter(simpleListAdapter);
                        simpleListAdapter.notifyDataSetChanged();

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


    //查询购买方抬头信息
    public void queryCompany(String entName, String cardNo, String taxpayerNum, final int type) {
        // Fetches one company by name, card number or tax number with the user token and, on code
        // "0" with data, fills the enterprise form and the favorite icon. A reply missing the card
        // or tax number falls back to the last typed cardno or taxnoinput. type 2 also writes the
        // returned name into etGmfmc; types 1 and 3 leave it as typed. A non-zero code or a
        // failure shows the generic toast.
        CommonParams params = new CommonParams("", true);
        params.setUserId(ApiSignUtils.signCreditCodeEntRequest(taxpayerNum, cardNo, entName, "com.shuige.business.Enterprise.getByEntNameCardNo", params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken()));
        HttpUtil.getmInstance(mcontext).getByEntNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), entName, cardNo, taxpayerNum, UserPrefs2.getInstance(this).getToken()).enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                if (response.body() != null) {
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {
                            icHeadright.setVisibility(View.VISIBLE);
                            QueryCompanyBean bean = response.body();
                            collectId2 = bean.getData().getUserCollectionId();
                            isCollect = bean.getData().getIsCollected();
                            objectId = bean.getData().getObjectId();
                            if ("0".equals(bean.getData().getIsCollected())) {
                                icHeadright.setImageResource(R.mipmap.ic_ct_un);
                            } else if ("1".equals(bean.getData().getIsCollected())) {
                                icHeadright.setImageResource(R.mipmap.ic_ct_ck);
                            }
                            // Raises iscardno in both branches, so writing etXh here does not
                            // start another card-number lookup.
                            if (bean.getData().getCardNo() != null && !"".equals(bean.getData().getCardNo())) {
                                iscardno = true;
                                etXh.setText(bean.getData().getCardNo());
                            } else {
                                iscardno = true;
                                etXh.setText(cardno);
                            }
                            etGmfaddress.setText(bean.getData().getRegisteredAddress());
                            if (bean.getData().getPhone() != null && !"".equals(bean.getData().getPhone())) {
                                etGmfdh.setText(bean.getData().getPhone());
                            }
                            if (bean.getData().getTaxpayerNum() != null && !"".equals(bean.getData().getTaxpayerNum())) {
                                istax = true;
                                etGmfnsrsbh.setText(bean.getData().getTaxpayerNum());
                            } else {
                                istax = true;
                                etGmfnsrsbh.setText(taxnoinput);
                            }
                            if (bean.getData().getEntName() != null && !"".equals(bean.getData().getEntName())) {
                                isentname = true;
                                if (type == 2) {
                                    etGmfmc.setText(bean.getData().getEntName());
                                }
                            }
                            if (bean.getData().getBankCard() != null && !"".equals(bean.getData().getBankCard()) && bean.getData().getBankName() != null && !"".equals(bean.getData().getBankName())) {
                                etGmfzh.setText(bean.getData().getBankCard());
                                etGmfyhmc.setText(bean.getData().getBankName());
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
     * Reports the resumed session to MobclickAgent; onPause reports the pause, so the two calls
     * bracket each visible period.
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
     * For each tab indicator sets 15sp serif text and a height of 120 pixels, and shows the child
     * view with id line only under the current tab. Both branches give the label the same color.
     */
    private void styleTabs(TabHost tabhost) {
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            tabhost.getTabWidget().getChildAt(i);
            TextView txt = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            TextView view1 = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(R.id.line);
            txt.setTextSize(15);
            txt.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            tabhost.getTabWidget().getChildAt(i).getLayoutParams().height = 120;
            if (tabhost.getCurrentTab() == i) {
                txt.setTextColor(getResources().getColorStateList(R.color.info_tv_85));
                view1.setVisibility(View.VISIBLE);
            } else {
                txt.setTextColor(getResources().getColorStateList(R.color.info_tv_85));
                view1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /*
     * 根据手机号码查询企业列表
     */
    public void loadCompanyList(final String cardNo) {
        // Looks up enterprises linked to a phone typed into etGmfphone. The reply becomes that
        // field's dropdown; picking an entry on the enterprise tab writes its card number, name,
        // tax number, phone, address and bank data, raising each lookup flag first. The dropdown
        // opens at once only if the enterprise name is empty and the personal tab phone holds
        // text. Any reply message is toasted afterwards.
        CommonParams commonParams = new CommonParams();
        commonParams.setCardNo(cardNo);
        commonParams.setAppId("com.shuige.business.Enterprise.getByCardNo");
        String wholeSign = ApiSignUtils.signCardNoRequest(commonParams.getCardNo(),
                commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion());
        HttpUtil
                .getmInstance(mcontext)
                .getByCardNo(commonParams.getAppId(),
                        commonParams.getVersion(), commonParams.getTimestamp(),
                        commonParams.getSecret(), commonParams.getOpenId(),
                        commonParams.getCardNo(), wholeSign).enqueue(new Callback<UserCompaListBean>() {
            @Override
            public void onResponse(Call<UserCompaListBean> call, final Response<UserCompaListBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    dialogInfos = new ArrayList<>();//用于存储返回企业信息列表
                    name_list = new ArrayList<>();//用于存储显示的企业名称
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        UserCompaListBean.DataBean dataBeann = response.body().getData().get(i);
                        boolean flag = i == 0 ? true : false;
                        name_list.add(dataBeann.getEntName());
                        dialogInfos.add(new DialogInfo(i, dataBeann.getEntName(), flag, dataBeann.getRegisteredAddress(), dataBeann.getTaxpayerNum(), dataBeann.getBankCard(), dataBeann.getBankName(), dataBeann.getCardNo(), dataBeann.getPhone()));
                    }
                    // With no entries the dropdown and its click listener are not replaced.
                    if (dialogInfos.size() != 0) {
                        isphoneSelect = true;
                        ArrayAdapter simpleListAdapter = new ArrayAdapter(IssueActivity.this, android.R.layout.simple_list_item_1, name_list);//数据源
                        etGmfphone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    if (buyerType.equals("2")) {
                                        if (dialogInfos.get(position).getCardNo() != null && !"".equals(dialogInfos.get(position).getCardNo())) {
                                            iscardno = true;
                                            etXh.setText(dialogInfos.get(position).getCardNo());
                                        }
                                        if (dialogInfos.get(position).getName() != null && !"".equals(dialogInfos.get(position).getName())) {
                                            isentname = true;
                                            etGmfmc.setText(dialogInfos.get(position).getName());
                                        }
                                        if (dialogInfos.get(position).getSbh() != null && !"".equals(dialogInfos.get(position).getSbh())) {
                                            istax = true;
                                            etGmfnsrsbh.setText(dialogInfos.get(position).getSbh());
                                        }
                                        // Raised before writing the phone back so the phone
                                        // watcher skips this write instead of repeating the
                                        // lookup.
                                        isphoneSelect = true;
                                        etGmfphone.setText(cardNo);
                                        if (dialogInfos.get(position).getPhone() != null && !"".equals(dialogInfos.get(position).getPhone())) {
                                            etGmfdh.setText(dialogInfos.get(position).getPhone());
                                        } else {
                                            etGmfdh.setText(phoneinput);
                                        }
                                        etGmfaddress.setText(dialogInfos.get(position).getAddress());
                                        // Bank fields are copied when both values are non-null;
                                        // empty strings are copied too.
                                        if (dialogInfos.get(position).getBankName() != null && dialogInfos.get(position).getZh() != null) {
                                            etGmfzh.setText(dialogInfos.get(position).getZh());
                                            etGmfyhmc.setText(dialogInfos.get(position).getBankName());
                                        }
                                    }
                                } catch (Exception e) {
                                    iscardno = true;
                                    isentname = true;
                                    istax = true;
                                    isphoneSelect = true;
                                }

                            }
                        });
                        etGmfphone.setAdapter(simpleListAdapter);
                        simpleListAdapter.notifyDataSetChanged();

                        if ((etGmfmc.getText().toString().trim().length()) == 0 && (pape2EtGmfphone.getText().toString().trim().length()) > 0) {
                            etGmfphone.showDropDown();
                        }
                    }
                }
                if (response.body() != null && response.body().getMsg() != null) {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<UserCompaListBean> call, Throwable throwable) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }

    /**
     * com.shuige.user.getByMobile
     */
    public void loadUserByMobile(String entmobile) {
        // Looks up a user by mobile number for the personal tab. A reply fills pape2EtGmfmc and
        // pape2EtGmfaddress, writing empty text where a value is missing, so an earlier user's
        // data does not stay.
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.user.getByMobile");
        params.params.put("method", params.getAppId());
        params.params.put("", params.getVersion());
        params.params.put("timestamp", params.getTimestamp());
        params.params.put("openid", params.getSecret());
        params.params.put("secret", params.getOpenId());
        params.params.put("mobile", entmobile);
        String sign = ApiSignUtils.signMobileVRequest(params.getAppId(), entmobile, params.getSecret(), params.getTimestamp(), params.getVersion());
        params.params.put("sign", sign);

        Call<BaseEntity<QueryUserBean.DataBean>> call = HttpUtil.getmInstance(mcontext).getByMobile(params.params);
        new BaseTask<QueryUserBean.DataBean>(this, call).handleResponse(new BaseTask.ResponseListener<QueryUserBean.DataBean>() {
            @Override
            public void onSuccess(QueryUserBean.DataBean data) {
                handleUser(data);

            }

            public void handleUser(QueryUserBean.DataBean data) {
                if (data != null) {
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
     * 将开票数据封装成json，提交到服务器
     */
    public void submitInvoice() {
        // Builds the request from the buyer snapshot and issueItems through fillRequestParams,
        // serializes it with RequestJsonBuilder, signs the JSON and posts it. A missing body or a
        // non-zero code shows the failure page; code "0" shows the success page and, if an id came
        // back, loads the bill image, whose handler dismisses the loading dialog. Any message in
        // the reply is then toasted on the result page.
        CommonParams params = new CommonParams("", true);
        params.setAppId("");
        RequestParamList paramsList = new RequestParamList(UserPrefs2.getInstance(getApplication()).getToken());
        fillRequestParams(params, paramsList);
        String data = RequestJsonBuilder.toJson(paramsList);
        String sign = ApiSignUtils.signDataRequest(data, params.getAppId(), params.getSecret(), params.getTimestamp(),
                params.getVersion());
        HttpUtil.getmInstance(mcontext)
                .submitBill(data, params.getAppId(),
                        params.getVersion(), params
                                .getSecret(),
                        params.getOpenId(),
                        params.getTimestamp(),
                        sign).enqueue(new Callback<BaseResponse1>() {
            @Override
            public void onResponse(Call<BaseResponse1> call, Response<BaseResponse1> response) {
                // A reply with no body ends on the result page in its failure layout.
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    goToStep(6);
                    tvHeadmiddle.setText("");
                    showToast("");
                    lyFail.setVisibility(View.VISIBLE);
                    lyImg.setVisibility(View.GONE);
                    imgChonghResult.setImageResource(R.mipmap.invoic_fail);
                    layoutReg.setVisibility(View.VISIBLE);
                    tv01.setText("");
                    tv02.setText("");
                    tvmsg.setVisibility(View.VISIBLE);
                    ly02.setVisibility(View.VISIBLE);
                    ly03.setVisibility(View.GONE);
                } else {
                    if ("0".equals(response.body().getCode())) {
                        showSuccess();
                        if (response.body().getData() != null) {
                            loadBillImage(response.body().getData());
                        }
                    } else {
                        tvHeadmiddle.setText("");
                        loadingDialog.dismiss();
                        goToStep(6);
                        lyFail.setVisibility(View.VISIBLE);
                        lyImg.setVisibility(View.GONE);
                        imgChonghResult.setImageResource(R.mipmap.invoic_fail);
                        layoutReg.setVisibility(View.VISIBLE);
                        tv01.setText("");
                        tv02.setText("");
                        tvmsg.setVisibility(View.VISIBLE);
                        ly02.setVisibility(View.VISIBLE);
                        ly03.setVisibility(View.GONE);
                    }
                    // Runs after success and failure alike whenever the server sends a message, so
                    // the message is shown and the dialog closed even when no bill image is
                    // loaded.
                    if (response.body().getMsg() != null) {
                        tvHeadmiddle.setText("");
                        goToStep(6);
                        loadingDialog.dismiss();
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse1> call, Throwable t) {
                if (!IssueActivity.this.isFinishing()) {
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            }
        });
    }

    //显示开票成功
    private void showSuccess() {
        // Switches to the result page in its success layout: the image block shows, the failure
        // block and message hide, and ly03 replaces ly02. It also raises
        // HomePageFrg.pendingRefresh. loadBillImage calls it again once the image arrives.
        goToStep(6);
        tvHeadmiddle.setText("");
        lyFail.setVisibility(View.GONE);
        lyImg.setVisibility(View.VISIBLE);
        layoutReg.setVisibility(View.VISIBLE);
        HomePageFrg.pendingRefresh = true;
        ly02.setVisibility(View.GONE);
        ly03.setVisibility(View.VISIBLE);
        tv01.setText("");
        tv02.setText("");
        tvmsg.setVisibility(View.GONE);
    }

    //获取发票图片
    public void loadBillImage(final String invoiceId) {
        // Fetches the bill image string for invoiceId. On success it stores invoiceId in billId
        // for the PDF button, repeats showSuccess, and decodes the string with BitmapUtil into
        // ivBillimg, keeping the string in billImageUrl for the preview screen. On failure only
        // the loading dialog closes, so billId keeps its earlier value.
        CommonParams params = new CommonParams("", true);
        params.setAppId("com.shuige.billing.getZoomImage");
        params.params.put("method", params.getAppId());
        params.params.put("billId", invoiceId);
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        String sign = ApiSignUtils.signBillIdTokenRequest(invoiceId, params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken());
        params.params.put("sign", sign);

        Call<BaseEntity<String>> call = HttpUtil.getmInstance(this).getZoomImage(params.params);
        new BaseTask<String>(this, call).handleResponse(new BaseTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String data) {
                handleBillImage(data);
            }

            public void handleBillImage(String data) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                billId = invoiceId;
                showSuccess();
                if (data != null) {
                    billImageUrl = data;
                    Bitmap bmp = BitmapUtil.stringToBitmap(data);
                    ivBillimg.setImageBitmap(bmp);
                }
            }

            @Override
            public void onFail() {

                if (!IssueActivity.this.isFinishing() && loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills paramList in three parts. Header items carry the timestamp, the buyer tax number when
     * set, fixed codes, the first line's name, the buyer snapshot, the seller name from
     * CentreStore and the totals. Body items carry buyerType, the current time and a state "0".
     * Nested items hold one list of eight values per line, in issueItems order. Totals are
     * whatever recalculateTotals last stored.
     */
    private void fillRequestParams(CommonParams commonParams, RequestParamList paramList) {
        List<List<RequstParams>> NestedItems = new ArrayList<>();
        List<RequstParams> BodyItems = new ArrayList<>();
        List<RequstParams> nestedItems;
        List<RequstParams> headerItems = new ArrayList<>();
        String ghfmc3 = "";
        RequstParams rq3 = new RequstParams();
        rq3.setKey("");
        // The header timestamp comes from commonParams, the same object whose timestamp
        // submitInvoice uses for the signature.
        rq3.setValue(commonParams.getTimestamp() + "");
        headerItems.add(rq3);
        //纳税人识别号
        if (buyerTaxNo != "") {
            RequstParams rq4 = new RequstParams();
            rq4.setKey("");
            rq4.setValue(buyerTaxNo);
            headerItems.add(rq4);
        }
        RequstParams rq5 = new RequstParams();
        rq5.setKey("");
        rq5.setValue("1");
        headerItems.add(rq5);
        RequstParams rq6 = new RequstParams();
        rq6.setKey("");
        rq6.setValue("21700");
        headerItems.add(rq6);
        //服务名称
        if (issueItems.size() > 1) {
            ghfmc3 = issueItems.get(0).getFwqmc() + "";
        } else if (issueItems.size() == 1) {
            ghfmc3 = issueItems.get(0).getFwqmc();
        }
        RequstParams rq7 = new RequstParams();
        rq7.setKey("");
        rq7.setValue(ghfmc3);
        headerItems.add(rq7);
        RequstParams rq8 = new RequstParams();
        rq8.setKey("");
        rq8.setValue("");
        headerItems.add(rq8);
        RequstParams rq9 = new RequstParams();
        rq9.setKey("");
        rq9.setValue("2110");
        headerItems.add(rq9);
        RequstParams rq10 = new RequstParams();
        rq10.setKey("");
        rq10.setValue("");
        headerItems.add(rq10);
        //购买方名称
        RequstParams rq11 = new RequstParams();
        rq11.setKey("");
        rq11.setValue(buyerName);
        headerItems.add(rq11);
        //购买方手机号码
        RequstParams rq12 = new RequstParams();
        rq12.setKey("");
        rq12.setValue(buyerPhone);
        headerItems.add(rq12);
        //购买方电话
        RequstParams rq12dh = new RequstParams();
        rq12dh.setKey("ghfCleardh");
        rq12dh.setValue(buyerTel);
        headerItems.add(rq12dh);
        //购买方地址
        RequstParams rq13 = new RequstParams();
        rq13.setKey("");
        rq13.setValue(buyerAddress);
        headerItems.add(rq13);
        //购买方账号
        RequstParams rq14 = new RequstParams();
        rq14.setKey("");
        rq14.setValue(buyerBankAccount);
        headerItems.add(rq14);
        //当前登录企业名称
        RequstParams rq15 = new RequstParams();
        rq15.setKey("");
        rq15.setValue(CentreStore.getEntName(this));
        headerItems.add(rq15);
        RequstParams rq16 = new RequstParams();
        rq16.setKey("");
        rq16.setValue(buyerName);
        headerItems.add(rq16);
        //价税合计
        RequstParams rq17 = new RequstParams();
        rq17.setKey("");
        // Sends the tax-inclusive total with two decimals.
        rq17.setValue(decimalFormat.format(totalAmount) + "");
        headerItems.add(rq17);
        //总不含税金额
        RequstParams rq18 = new RequstParams();
        rq18.setKey("");
        // The untaxed total is derived: for lines of 103.00 and 50.00 with taxes 3.00 and 1.46,
        // totalAmount is 153.00 and totalTax 4.46, so this sends "148.54".
        rq18.setValue(decimalFormat.format(totalAmount - totalTax) + "");
        headerItems.add(rq18);
        paramList.setHeaderParams(headerItems);

        RequstParams body = new RequstParams();
        body.setKey("");
        body.setValue("");
        BodyItems.add(body);

        RequstParams body1 = new RequstParams();
        body1.setKey("");
        body1.setValue(buyerType);
        BodyItems.add(body1);
        //开票日期
        RequstParams body2 = new RequstParams();
        body2.setKey("dddate");
        // The body date is the device clock at submit time, in the pattern of formatNow.
        body2.setValue(formatNow());
        BodyItems.add(body2);

        RequstParams bodyst = new RequstParams();
        bodyst.setKey("state");
        bodyst.setValue("0");
        BodyItems.add(bodyst);
        paramList.setBodyParams(BodyItems);
        // Each line yields one nested list in a fixed order: name, unit, model, quantity, rate,
        // tax, unit price, amount.
        for (int i = 0; i < issueItems.size(); i++) {
            nestedItems = new ArrayList<>();
            //服务名
            RequstParams rq_spmc = new RequstParams();
            rq_spmc.setKey("");
            rq_spmc.setValue(issueItems.get(i).getFwqmc());
            nestedItems.add(rq_spmc);
            //单位
            RequstParams rq_ggxh = new RequstParams();
            rq_ggxh.setKey("");
            rq_ggxh.setValue(issueItems.get(i).getDw());
            nestedItems.add(rq_ggxh);
            //规格型号
            RequstParams rq_spdw = new RequstParams();
            rq_spdw.setKey("");
            rq_spdw.setValue(issueItems.get(i).getGgxh());
            nestedItems.add(rq_spdw);

            //数量
            RequstParams rq_spsl = new RequstParams();
            rq_spsl.setKey("");
            rq_spsl.setValue(issueItems.get(i).getSl());
            nestedItems.add(rq_spsl);
            //税率
            RequstParams rq_slv = new RequstParams();
            rq_slv.setKey("");
            rq_slv.setValue(issueItems.get(i).getSlv());
            nestedItems.add(rq_slv);
            //税额
            RequstParams rq_xmse = new RequstParams();
            rq_xmse.setKey("xmse");
            rq_xmse.setValue(issueItems.get(i).getSe());
            nestedItems.add(rq_xmse);
            //单价
            RequstParams rq_dj = new RequstParams();
            rq_dj.setKey("");
            String dj = issueItems.get(i).getDj();
            // A unit price without a decimal point gets ".00", so "5" is sent as "5.00" while
            // "5.5" stays as typed.
            if (!dj.contains(".")) {
                dj = dj + ".00";
            }
            rq_dj.setValue(dj);
            nestedItems.add(rq_dj);
            //金额
            RequstParams rq_je = new RequstParams();
            rq_je.setKey("");
            rq_je.setValue(issueItems.get(i).getJe());
            nestedItems.add(rq_je);

            NestedItems.add(nestedItems);
        }
        paramList.setNestedParams(NestedItems);
    }


    /**
     * Sets the header icon and makes pape3EtSl accept decimal numbers.
     */
    public void initViews() {
        items = new ArrayList<IssueListData>();
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        pape3EtSl.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
    }

    /**
     * Moves between pages. 1 closes the activity; 2 returns to the buyer page with step 3; 3
     * validates the buyer, snapshots the active tab's fields and opens the goods page with step 4;
     * 4 turns the goods form into a line when needed and shows the summary; 5 and 6 show the
     * summary and result pages.
     */
    public void goToStep(int step) {
        switch (step) {
            case 1:
                finish();
                break;
            case 2:
                tvHeadmiddle.setText("");
                icHeadright.setVisibility(View.VISIBLE);
                this.step = 3;
                ltIssuePage2.setVisibility(View.VISIBLE);
                ltIssuePage3.setVisibility(View.GONE);
                ltIssuePage4.setVisibility(View.GONE);
                issuePage5.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                break;
            case 3:
                // The goods request goes out on each press, before and regardless of the buyer
                // check, so the name list may already be loading when the goods page opens.
                loadGoods();//获取开票商品服务名称
                if (validateBuyerInfo()) {
                    icHeadright.setVisibility(View.GONE);
                    if (buyerType.equals("2")) {
                        buyerName = etGmfmc.getText().toString();
                        buyerAddress = etGmfaddress.getText().toString();
                        buyerTaxNo = etGmfnsrsbh.getText().toString();
                        buyerPhone = etGmfphone.getText().toString();
                        buyerBankAccount = etGmfzh.getText().toString();
                        buyerTel = etGmfdh.getText().toString();
                    } else if (buyerType.equals("1")) {
                        buyerTaxNo = "";
                        buyerTel = "";
                        buyerPhone = pape2EtGmfphone.getText().toString();
                        buyerName = pape2EtGmfmc.getText().toString();
                        buyerAddress = pape2EtGmfaddress.getText().toString();
                        buyerBankAccount = "";
                    }
                    tvHeadmiddle.setText("");
                    this.step = 4;
                    tvAdd.setVisibility(View.VISIBLE);
                    ltIssuePage2.setVisibility(View.GONE);
                    ltIssuePage3.setVisibility(View.VISIBLE);
                    ltIssuePage4.setVisibility(View.GONE);
                    issuePage5.setVisibility(View.GONE);
                    tvNext.setVisibility(View.VISIBLE);
                    // Prefilled mode locks the goods form. Quantity is written first, then the
                    // unit price, then the rate, so the unit-price watcher computes the amount
                    // from quantity 1 and the rate watcher then computes the tax; a price of 103
                    // gives amount 103.00 and tax 3.00.
                    if (cardNo != null && price != null) {
                        //开票信息中服务名称信息
                        pape3EtFwmc.setText("");
                        pape3EtFwmc.setFocusable(false);
                        pape3EtGgxh.setFocusable(false);
                        //开票信息中单位信息
                        pape3EtDw.setText("");
                        pape3EtDw.setFocusable(false);
                        //开票信息中数量信息
                        pape3EtSl.setText("1");
                        pape3EtSl.setFocusable(false);
                        //开票信息中单价信息
                        pape3EtDj.setText(price);
                        pape3EtDj.setFocusable(false);
                        //开票信息中税率信息
                        pape3EtSlv.setText("0.03");
                        pape3EtSlv.setFocusable(false);
                        //开票信息中税额信息
                        pape3Etse.setFocusable(false);
                    }
                }

                break;


            case 4:
                // With no lines yet the form must pass validateGoodsInput. With lines present an
                // entirely blank form goes straight to the summary, while a partly filled one must
                // pass validation and is added first.
                if (isListEmpty()) {
                    if (validateGoodsInput()) {
                        addGoodItem();
                        showSummary();
                    }
                } else {
                    if (isFormBlank()) {
                        showSummary();
                    } else {
                        if (validateGoodsInput()) {
                            addGoodItem();
                            showSummary();
                        }
                    }

                }
                break;
            case 5:
                tvHeadmiddle.setText("");
                this.step = 5;
                ltIssuePage3.setVisibility(View.GONE);
                ltIssuePage2.setVisibility(View.GONE);
                ltIssuePage4.setVisibility(View.VISIBLE);
                issuePage5.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                break;
            case 6:
                this.step = 6;
                ltIssuePage3.setVisibility(View.GONE);
                ltIssuePage2.setVisibility(View.GONE);
                ltIssuePage4.setVisibility(View.GONE);
                issuePage5.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the current device time as "yyyy-MM-dd HH:mm:ss" in the default time zone and logs
     * it.
     */
    public String formatNow() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();
        String str = formatter.format(curDate);
        Log.e("timestamp:", str);
        return str;
    }

    /**
     * Shows the summary page with step 5 and copies the buyer snapshot into its text views; the
     * tax-number row is hidden for personal buyers. The totals are then rebuilt from issueItems.
     */
    public void showSummary() {
        tvHeadmiddle.setText("");
        step = 5;
        ltIssuePage3.setVisibility(View.GONE);
        ltIssuePage2.setVisibility(View.GONE);
        ltIssuePage4.setVisibility(View.VISIBLE);
        issuePage5.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);

        tvGmfphone.setText(buyerPhone);

        if (buyerType.equals("1")) {
            lySbh.setVisibility(View.GONE);
        } else if (buyerType.equals("2")) {
            lySbh.setVisibility(View.VISIBLE);
        }
        tvGmfsbh.setText(buyerTaxNo);
        tvGmfdz.setText(buyerAddress);
        tvGmfmc.setText(buyerName);
        tvGmfzh.setText(buyerBankAccount);
        totalAmount = 0;
        totalTax = 0;
        recalculateTotals();

    }

    /**
     * Rebuilds totalAmount and totalTax from issueItems and shows the amount total in tvMoney.
     * Lines with a null or empty amount are skipped; a null rate or tax is first set to "0" on the
     * line itself, so a missing tax counts as 0. Amounts "103.00" and "50.00" give "153.00".
     */
    private void recalculateTotals() {
        totalAmount = 0;
        totalTax = 0;
        for (IssueListData item : issueItems) {
            if (item.getSlv() == null)
                item.setSlv("0");
            if (item.getSe() == null) {
                item.setSe("0");

            }
            if (item.getJe() != null && !"".equals(item.getJe())) {
                Double totalItemAmount = new Double(item.getJe());
                totalAmount += totalItemAmount;
                totalTax += Double.parseDouble(item.getSe());

            }

        }
        tvMoney.setText(decimalFormat.format(totalAmount) + "");
    }

    /**
     * Closes the option popup if one exists; dismissPopup itself also checks whether it is
     * showing.
     */
    private void hidePopupAndReturn() {
        if (mPopupWindow != null)
            dismissPopup();
    }

    /**
     * Dispatches the bound clicks by view id: header back and favorite, Next, submit, the
     * result-page buttons, draft save, add line, the four popup-backed goods fields and the clear
     * icons.
     */
    @OnClick({R.id.ic_annul00, R.id.ic_annul1, R.id.ic_annul2,
            R.id.ic_annul4, R.id.ic_annul5, R.id.ic_annul6,
            R.id.ic_annulxh, R.id.iv_billimg, R.id.layout_return,
            R.id.layout_right, R.id.pape2_ic_annul1,
            R.id.pape2_ic_annul4, R.id.pape2_ic_annul5, R.id.pape3_et_dw,
            R.id.pape3_et_fwmc, R.id.pape3_et_ggxh, R.id.pape3_et_slv,
            R.id.tv_01, R.id.tv_02,
            R.id.tv_03, R.id.tv_add, R.id.tv_kp,
            R.id.tv_next, R.id.tv_save})
    public void on_click(View view) {
        int i = view.getId();
        if (i == R.id.layout_return) {
            // Back goes two steps down: from the goods page (step 4) to case 2, the buyer page;
            // from the summary (step 5) to case 3, which re-runs the buyer check and reopens the
            // goods page; from the buyer page (step 3) to case 1, which finishes. On the result
            // page (step 6) it finishes.
            if (step == 0 || step == 2 || step == 6) {
                finish();
            } else {
                goToStep(step - 2);
            }
        } else if (i == R.id.layout_right) {
            // The favorite button acts by collectState: "0" cancels the collection by collectId2
            // and "1" adds one for objectId; CollectUtil is handed the header icon and the loading
            // dialog.
            loadingDialog.show();
            if (collectId2 == null || "".equals(collectId2))
                collectId2 = collectId;
            if ("0".equals(collectState)) {
                if (collectId2 == null || "".equals(collectId2))
                    collectId2 = collectId;
                CollectUtil.cancelCollect(this, collectId2 + "", icHeadright, loadingDialog);
            } else if ("1".equals(collectState)) {
                CollectUtil.addCollect(this, "1", objectId + "", icHeadright, loadingDialog);
            }
        } else if (i == R.id.tv_next) {
            // Next hands the current step to goToStep, so one button advances from whichever page
            // shows.
            goToStep(step);

        } else if (i == R.id.tv_kp) {
            // Submits only when at least one line exists.
            if (issueItems.size() > 0) {
                loadingDialog.show();
                submitInvoice();
            } else {
                showToast("");
            }

        } else if (i == R.id.tv_01) {
            // Closes the activities tracked by the application, when it is set, and then this one.
            if (application != null)
                application.finishAllActivities();
            finish();

        } else if (i == R.id.tv_02) {
            // Returns to the buyer page with step reset to 3.
            goToStep(2);

        } else if (i == R.id.tv_03) {
            // Builds a file name from SimpleDateFormat applied to the current date plus ".pdf",
            // then downloads the PDF for billId with the loading dialog.
            String format = new SimpleDateFormat("").format(new Date());
            format += ".pdf";
            DownloadPdf.pdfdow(true, billId, format, loadingDialog, this);

        } else if (i == R.id.two_counts_layout) {
            hidePopupAndReturn();

        } else if (i == R.id.three_counts_layout) {
            hidePopupAndReturn();

        } else if (i == R.id.four_counts_layout) {
            hidePopupAndReturn();

        } else if (i == R.id.one_counts_layout) {
            hidePopupAndReturn();
            if (focusTarget == 1) {
                pape3EtFwmc.setText("");
            } else if (focusTarget == 2) {
                pape3EtDw.setText("");
            } else if (focusTarget == 3) {
                pape3EtSlv.setText("0.03");
            }
        } else if (i == R.id.tv_save) {
            // Saves each line as its own draft row, repeating the buyer text shown on the summary
            // and the total from tvMoney on every row, then closes the activity.
            for (IssueListData dataBean : issueItems) {
                //保存到草稿库信息
                DaoUtils.insertInvoice(tvGmfphone.getText().toString(), tvGmfsbh.getText().toString(),
                        tvGmfmc.getText().toString(), tvGmfdz.getText().toString(), tvGmfzh.getText().toString(),
                        dataBean.getFwqmc(),
                        dataBean.getGgxh(), dataBean.getDw(),
                        dataBean.getSl(),
                        dataBean.getDj(), dataBean.getJe(),
                        dataBean.getSlv(), dataBean.getSe(),
                        tvMoney.getText().toString(), UserPrefs2.getInstance(getApplicationContext()).getLoginName(),
                        "1", buyerTel);
            }
            showToast("信息已保存到草稿箱");
            finish();

        } else if (i == R.id.tv_add) {
            if (validateGoodsInput()) {
                addGoodItem();
            }

        } else if (i == R.id.pape3_et_fwmc) {
            // A name tap opens the popup only while fwmcint is true; with no names loaded it makes
            // the field editable instead.
            if (fwmcint) {
                focusTarget = 1;
                if (goodNames == null || goodNames.size() == 0) {
                    showToast("没有可选信息,请手动输入");
                    focusField();

                } else {
                    showOptionPopup(focusTarget, goodNames);

                }
            }
        } else if (i == R.id.pape3_et_ggxh) {
            // Model, unit and rate taps need a name first; with a name but no options the field
            // becomes editable, otherwise the popup lists the options from loadGoodsInfo.
            if (ggxhint) {
                focusTarget = 4;
                if (pape3EtFwmc.getText().toString().length() == 0) {
                    showToast("");
                } else if (pape3EtFwmc.getText().toString().length() > 0 && (goodModels == null || goodModels.size() == 0)) {
                    focusField();
                } else {
                    showOptionPopup(focusTarget, goodModels);
                }
            }
        } else if (i == R.id.pape3_et_dw) {
            if (dwint) {
                focusTarget = 2;
                if (pape3EtFwmc.getText().toString().length() == 0) {
                    showToast("");
                } else if (pape3EtFwmc.getText().toString().length() > 0 && (goodUnits == null || goodUnits.size() == 0)) {
                    focusField();
                } else {
                    showOptionPopup(focusTarget, goodUnits);
                }
            }

        } else if (i == R.id.pape3_et_slv) {
            if (slvint) {
                focusTarget = 3;
                if (pape3EtFwmc.getText().toString().length() == 0) {
                    showToast("");
                } else if (pape3EtFwmc.getText().toString().length() > 0 && (goodTaxRates == null || goodTaxRates.size() == 0)) {
                    focusField();
                } else {
                    showOptionPopup(focusTarget, goodTaxRates);
                }
            }

        } else if (i == R.id.pape2_ic_annul4) {
            // The personal-tab clear icons also restore the hint text.
            pape2EtGmfaddress.setText("");
            pape2EtGmfaddress.setHint("请输入购买方地址");

        } else if (i == R.id.pape2_ic_annul5) {
            pape2EtGmfzh.setText("");
            pape2EtGmfzh.setHint("请输入购买方账号");

        } else if (i == R.id.pape2_ic_annul1) {
            pape2EtGmfmc.setText("");

        } else if (i == R.id.ic_annulxh) {
            etXh.setText("");

        } else if (i == R.id.ic_annul6) {
            etGmfyhmc.setText("");

        } else if (i == R.id.ic_annul5) {
            etGmfzh.setText("");

        } else if (i == R.id.ic_annul4) {
            etGmfaddress.setText("");

        } else if (i == R.id.ic_annul2) {
            etGmfnsrsbh.setText("");

        } else if (i == R.id.ic_annul1) {
            etGmfmc.setText("");

        } else if (i == R.id.ic_annul00) {
            etGmfdh.setText("");

        } else if (i == R.id.iv_billimg) {
            // Opens the preview screen with the bill image string under the "url" extra.
            Intent intent = new Intent(this, PicturePreviewActivity.class);
            intent.putExtra("url", billImageUrl);
            startActivity(intent);

        } else if (i == R.id.count_cancel) {
            dismissPopup();

        } else if (i == R.id.custom_count_layout) {
            focusField();

        }
    }

    //让选中的输入框可手动输入
    private void focusField() {
        // Closes any popup, toggles the soft keyboard, and makes the goods field chosen by
        // focusTarget focusable and focused; its popup flag is lowered so further taps type
        // instead of opening the popup until focus leaves.
        hidePopupAndReturn();
        InputMethodManager m = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (focusTarget == 1) {
            pape3EtFwmc.setFocusable(true);
            pape3EtFwmc.setFocusableInTouchMode(true);
            pape3EtFwmc.requestFocus();
            fwmcint = false;
        } else if (focusTarget == 2) {
            pape3EtDw.setFocusable(true);
            pape3EtDw.setFocusableInTouchMode(true);
            pape3EtDw.requestFocus();
            dwint = false;
        } else if (focusTarget == 3) {
            pape3EtSlv.setFocusable(true);
            pape3EtSlv.setFocusableInTouchMode(true);
            pape3EtSlv.requestFocus();
            slvint = false;
        } else if (focusTarget == 4) {
            pape3EtGgxh.setFocusable(true);
            pape3EtGgxh.setFocusableInTouchMode(true);
            pape3EtGgxh.requestFocus();
            ggxhint = false;
        }
    }


    /**
     * Which goods field the last popup or manual entry targets: 1 name, 2 unit, 3 rate, 4 model,
     * -1 before any.
     */
    private int focusTarget = -1;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the first back event of a press with the same step rules as the header back
        // button and consumes it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (step == 0 || step == 2 || step == 6) {
                finish();
            } else {
                goToStep(step - 2);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True when no line has been added yet; goToStep(4) then requires a valid form.
     */
    public boolean isListEmpty() {
        return this.issueItems.size() == 0;
    }

    /**
     * True only when all eight goods fields are empty after trimming, which lets goToStep(4) show
     * the summary without adding a line.
     */
    public boolean isFormBlank() {
        return pape3EtFwmc.getText().toString().trim().length() == 0 &&
                pape3EtGgxh.getText().toString().trim().length() == 0 &&
                pape3EtDw.getText().toString().trim().length() == 0 &&
                pape3EtSl.getText().toString().trim().length() == 0 &&
                pape3EtDj.getText().toString().trim().length() == 0 &&
                pape3EtJe.getText().toString().trim().length() == 0 &&
                pape3EtSlv.getText().toString().trim().length() == 0 &&
                pape3Etse.getText().toString().trim().length() == 0;
    }

    /**
     * Checks the fields of the tab chosen by buyerType in order and stops at the first failure
     * with its toast. A buyer name equal to the logged-in enterprise name opens the refusal dialog
     * instead. Returns true only when every check passes; any other buyerType returns false.
     */
    public boolean validateBuyerInfo() {
        if (buyerType.equals("2")) {
            // The phone must be at least 11 characters and pass DateUtils.isMobileNumber; a
            // 10-digit entry fails on length before the pattern check.
            if (etGmfphone.getText().toString().trim().length() == 0 || etGmfphone.getText().toString().trim().length() < 11 || !DateUtils.isMobileNumber(etGmfphone.getText().toString().trim())) {
                showToast("请输入正确的手机号码!");
            } else if (etGmfnsrsbh.getText().toString().trim().length() == 0) {
                showToast("");

            } else if (etGmfmc.getText().toString().trim().length() == 0) {
                showToast("请输入购买方名称");

            } else if (etGmfaddress.getText().toString().trim().length() == 0) {
                showToast("请输入购买方地址");

            } else if (etGmfzh.getText().toString().trim().length() == 0) {
                showToast("请输入购买方开户及账号");

            } else if (CentreStore.getEntName(this) != null && CentreStore.getEntName(this).equals(etGmfmc.getText().toString().trim())) {
                dialog.show();
            } else {
                return true;
            }
        } else if (buyerType.equals("1")) {
            if (pape2EtGmfphone.getText().toString().trim().length() == 0 || pape2EtGmfphone.getText().toString().trim().length() < 11 || !DateUtils.isMobileNumber(pape2EtGmfphone.getText().toString().trim())) {
                showToast("请输入正确的手机号码!");
            } else if (pape2EtGmfaddress.getText().toString().trim().length() == 0) {
                showToast("请输入购买方地址!");

            } else if (pape2EtGmfmc.getText().toString().trim().length() == 0) {
                showToast("请输入购买方名称");

            } else if (CentreStore.getEntName(this) != null && CentreStore.getEntName(this).equals(pape2EtGmfmc.getText().toString().trim())) {
                dialog.show();
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires name, unit, quantity, unit price, amount, rate and tax, stopping at the first empty
     * one with a toast; the model field may stay empty. Returns true only when all seven hold
     * text.
     */
    public boolean validateGoodsInput() {
        boolean flag = false;
        if (pape3EtFwmc.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3EtDw.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3EtSl.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3EtDj.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3EtJe.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3EtSlv.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3Etse.getText().toString().trim().length() == 0) {
            showToast("");
        } else {
            return true;
        }
        return flag;
    }

    /**
     * Copies the eight goods fields into a new IssueListData, appends it to issueItems and a
     * one-element list holding it to childdata, refreshes both lists and clears the form. Callers
     * validate first; this method checks nothing itself.
     */
    public void addGoodItem() {
        IssueListData item = new IssueListData();
        item.setFwqmc(pape3EtFwmc.getText().toString());
        item.setGgxh(pape3EtGgxh.getText().toString());
        item.setDw(pape3EtDw.getText().toString());
        item.setSl(pape3EtSl.getText().toString());
        item.setDj(pape3EtDj.getText().toString());
        item.setJe(pape3EtJe.getText().toString());
        item.setSlv(pape3EtSlv.getText().toString());
        item.setSe(pape3Etse.getText().toString());
        //issueItems草稿库数据
        issueItems.add(item);
        //grouplist二级容器
        grouplist = new ArrayList<IssueListData>();
        grouplist.add(issueItems.get(issueItems.size() - 1));
        //childdata组容器
        childdata.add(grouplist);

        //刷新草稿库适配器
        draftAdapter.notifyDataSetChanged();
        pape3EtFwmc.setText("");
        pape3EtGgxh.setText("");
        pape3EtDw.setText("");
        pape3EtSl.setText("");
        pape3EtDj.setText("");
        pape3EtJe.setText("");
        pape3EtSlv.setText(null);
        pape3Etse.setText("");
    }


    /**
     * Registers the listeners that drive lookups and derived values. Buyer fields show their clear
     * icon while focused and hide it when empty; etXh, etGmfphone, etGmfnsrsbh and etGmfmc start
     * lookups unless their flag is raised, in which case the flag is lowered and one change
     * passes. Goods fields recompute amount and tax, and several fields strip emoji.
     */
    private void setupTextWatchers() {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    icAnnulxh.setVisibility(View.GONE);
                }
                // With iscardno raised a change only lowers it; otherwise exactly 8 characters
                // start a card-number lookup, and the typed value is kept in cardno as a fallback.
                if (!iscardno) {
                    if ((s.length() == 8)) {
                        cardno = s.toString();
                        queryCompany("", s.toString(), "", 2);
                    }
                } else {
                    iscardno = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etGmfphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Eleven characters start a phone lookup only while the enterprise name is empty;
                // the phone is kept in phoneinput either way.
                if (!isphoneSelect) {
                    if (s.length() == 11) {
                        if (etGmfmc.getText() == null || "".equals(etGmfmc.getText().toString())) {
                            phoneinput = s.toString();
                            loadCompanyList(etGmfphone.getText().toString());//手机号码查询企业
                        } else {
                            phoneinput = s.toString();
                        }
                    }
                } else {
                    isphoneSelect = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        pape2EtGmfphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters look the user up; any other length clears the personal
                // name, address and account, so editing the number discards the earlier data.
                if (s.length() == 11) {
                    loadUserByMobile(pape2EtGmfphone.getText().toString());
                } else {
                    pape2EtGmfmc.setText("");
                    pape2EtGmfaddress.setText("");
                    pape2EtGmfzh.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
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
                // From 15 characters on, each further character starts another tax-number lookup
                // with type 3, so typing 18 characters sends four lookups unless a flag is raised
                // in between.
                if (!istax) {
                    if ((s.length() >= 15)) {
                        taxnoinput = s.toString();
                        queryCompany("", "", s.toString(), 3);//根据税号查询
                    }
                } else {

                    istax = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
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
                // Each change in the name starts a fuzzy search, unless isentname was raised for
                // this change.
                if (!isentname) {
                    searchEnterprises("", "", s.toString(), 1);
                } else {
                    isentname = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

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
            public void afterTextChanged(Editable editable) {
                // Emoji are removed by setting the filtered text back, which re-enters this
                // watcher once with emoji-free text, and the cursor moves to the end. The same
                // pattern guards the other text fields below.
                if (!TextUtils.isEmpty(pape2EtGmfmc.getText().toString()) && EmojiUtil.containsEmoji(pape2EtGmfmc.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    pape2EtGmfmc.setText(EmojiUtil.removeEmoji(pape2EtGmfmc.getText().toString()));
                    pape2EtGmfmc.setSelection(EmojiUtil.removeEmoji(pape2EtGmfmc.getText().toString()).length());
                }
            }
        });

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
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etGmfaddress.getText().toString()) && EmojiUtil.containsEmoji(etGmfaddress.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    etGmfaddress.setText(EmojiUtil.removeEmoji(etGmfaddress.getText().toString()));
                    etGmfaddress.setSelection(EmojiUtil.removeEmoji(etGmfaddress.getText().toString()).length());
                }
            }
        });
        etGmfdh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    icAnnul00.setVisibility(View.VISIBLE);
                } else {
                    icAnnul00.setVisibility(View.GONE);
                }
            }
        });
        etGmfdh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    icAnnul00.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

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
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(pape2EtGmfaddress.getText().toString()) && EmojiUtil.containsEmoji(pape2EtGmfaddress.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    pape2EtGmfaddress.setText(EmojiUtil.removeEmoji(pape2EtGmfaddress.getText().toString()));
                    pape2EtGmfaddress.setSelection(EmojiUtil.removeEmoji(pape2EtGmfaddress.getText().toString()).length());
                }
            }
        });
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
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etGmfzh.getText().toString()) && EmojiUtil.containsEmoji(etGmfzh.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    etGmfzh.setText(EmojiUtil.removeEmoji(etGmfzh.getText().toString()));
                    etGmfzh.setSelection(EmojiUtil.removeEmoji(etGmfzh.getText().toString()).length());
                }
            }
        });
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
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etGmfyhmc.getText().toString()) && EmojiUtil.containsEmoji(etGmfyhmc.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    etGmfyhmc.setText(EmojiUtil.removeEmoji(etGmfyhmc.getText().toString()));
                    etGmfyhmc.setSelection(EmojiUtil.removeEmoji(etGmfyhmc.getText().toString()).length());
                }
            }
        });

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
                    icAnnul6.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(pape2EtGmfzh.getText().toString()) && EmojiUtil.containsEmoji(pape2EtGmfzh.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    pape2EtGmfzh.setText(EmojiUtil.removeEmoji(pape2EtGmfzh.getText().toString()));
                    pape2EtGmfzh.setSelection(EmojiUtil.removeEmoji(pape2EtGmfzh.getText().toString()).length());
                }
            }
        });

        pape3EtFwmc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus locks the field again and re-enables its popup, undoing focusField.
                if (!hasFocus) {
                    pape3EtFwmc.setFocusable(false);
                    pape3EtFwmc.setFocusableInTouchMode(false);
                    fwmcint = true;
                }
            }
        });

        pape3EtDw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pape3EtDw.setFocusable(false);
                    pape3EtDw.setFocusableInTouchMode(false);
                    dwint = true;
                }
            }
        });

        pape3EtGgxh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pape3EtGgxh.setFocusable(false);
                    pape3EtGgxh.setFocusableInTouchMode(false);
                    ggxhint = true;
                }
            }
        });

        pape3EtSlv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pape3EtSlv.setFocusable(false);
                    pape3EtSlv.setFocusableInTouchMode(false);
                    slvint = true;
                }
            }
        });

        pape3EtFwmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watchers show the goods clear icons only outside prefilled mode, when cardNo
                // and price are both null.
                if (s.length() == 0) {
                    pape3IcAnnul6.setVisibility(View.GONE);
                } else if (cardNo == null && price == null) {
                    pape3IcAnnul6.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(pape3EtFwmc.getText().toString()) && EmojiUtil.containsEmoji(pape3EtFwmc.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    pape3EtFwmc.setText(EmojiUtil.removeEmoji(pape3EtFwmc.getText().toString()));
                    pape3EtFwmc.setSelection(EmojiUtil.removeEmoji(pape3EtFwmc.getText().toString()).length());
                }
            }
        });

        pape3IcAnnul6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtFwmc.setText("");
                pape3EtFwmc.setHint(R.string.issue_gmffwmc);
            }
        });

        pape3EtGgxh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    pape3IcAnnul7.setVisibility(View.GONE);
                } else if (cardNo == null && price == null) {
                    pape3IcAnnul7.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(pape3EtGgxh.getText().toString()) && EmojiUtil.containsEmoji(pape3EtGgxh.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    pape3EtGgxh.setText(EmojiUtil.removeEmoji(pape3EtGgxh.getText().toString()));
                    pape3EtGgxh.setSelection(EmojiUtil.removeEmoji(pape3EtGgxh.getText().toString()).length());
                }
            }
        });

        pape3IcAnnul7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtGgxh.setText("");
                pape3EtGgxh.setHint(R.string.issue_xh);
            }
        });

        pape3EtDw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 0) {
                    pape3IcAnnul8.setVisibility(View.GONE);
                } else if (cardNo == null && price == null) {
                    pape3IcAnnul8.setVisibility(View.VISIBLE);
                }
            }

            @Override

            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(pape3EtDw.getText().toString()) && EmojiUtil.containsEmoji(pape3EtDw.getText().toString())) {
                    //含有表情时提示
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    //过滤字符
                    pape3EtDw.setText(EmojiUtil.removeEmoji(pape3EtDw.getText().toString()));
                    pape3EtDw.setSelection(EmojiUtil.removeEmoji(pape3EtDw.getText().toString()).length());
                }
            }

        });

        pape3IcAnnul8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtDw.setText("");
                pape3EtDw.setHint(R.string.issue_dw);
            }
        });

        pape3EtSl.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断是否.开头，是的话，在.前面输入一个0
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                return null;
            }
        }});
        pape3EtSl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 0) {
                    pape3IcAnnul9.setVisibility(View.GONE);
                } else if (cardNo == null && price == null) {
                    pape3IcAnnul9.setVisibility(View.VISIBLE);
                }
            }

            @Override

            public void afterTextChanged(Editable editable) {
                // Amount is quantity times unit price, for example 3 × 2.5 = 7.50; tax is amount /
                // (1 + rate) × rate, so with rate 0.03 it is 7.5 / 1.03 × 0.03 ≈ 0.2184, shown as
                // "0.22". Nothing is recomputed while the unit price is empty.
                if (pape3EtDj.getText().length() > 0) {
                    if (editable.toString().trim().length() > 0) {
                        double parseDouble3 = Double.parseDouble(editable.toString().trim()) * Double.parseDouble(pape3EtDj.getText().toString());
                        // A product at or over 10000000000.0 opens the limit dialog and drops the
                        // last character, which re-runs this watcher with the shorter value.
                        if (parseDouble3 < 10000000000.0) {//百亿限制
                            pape3EtJe.setText(decimalFormat.format(parseDouble3));
                        } else {
                            overLimitDialog.show();
                            editable.delete(editable.length() - 1, editable.length());
                        }
                        if (pape3EtSlv.getText().length() > 0) {
                            double parseDouble2 = (parseDouble3 / (1.0 + Double.parseDouble(pape3EtSlv.getText().toString()))) * Double.parseDouble(pape3EtSlv.getText().toString());
                            pape3Etse.setText(decimalFormat.format(parseDouble2));
                        } else {
                            pape3Etse.setText("");
                            pape3Etse.setHint(R.string.issue_se);
                        }
                    } else {
                        pape3EtJe.setText("");
                        pape3EtJe.setHint(R.string.issue_je);
                    }
                }
            }
        });
        pape3IcAnnul9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtSl.setText("");
                pape3EtSl.setHint(R.string.issue_sl);
            }
        });

        pape3EtDj.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断是否.开头，是的话，在.前面输入一个0
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                return null;
            }
        }});
        pape3EtDj.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 0) {
                    pape3IcAnnul10.setVisibility(View.GONE);
                } else if (cardNo == null && price == null) {
                    pape3IcAnnul10.setVisibility(View.VISIBLE);
                }
            }

            @Override

            public void afterTextChanged(Editable editable) {
                // Mirrors the quantity watcher with the factors swapped, so editing either one
                // refreshes amount and tax.
                if (pape3EtSl.getText().length() > 0) {
                    String trim = editable.toString().trim();
                    if (trim.length() > 0) {
                        double parseDouble = Double.parseDouble(trim) * Double.parseDouble(pape3EtSl.getText().toString());
                        if (parseDouble < 10000000000.0) {//百亿限制
                            pape3EtJe.setText(decimalFormat.format(parseDouble));
                        } else {
                            overLimitDialog.show();
                            editable.delete(editable.length() - 1, editable.length());
                        }
                        if (pape3EtSlv.getText().length() > 0) {
                            double parseDouble2 = (parseDouble / (1.0 + Double.parseDouble(pape3EtSlv.getText().toString()))) * Double.parseDouble(pape3EtSlv.getText().toString());
                            pape3Etse.setText(decimalFormat.format(parseDouble2));
                        } else {
                            pape3Etse.setText("");
                            pape3Etse.setHint(R.string.issue_se);
                        }
                    } else {
                        pape3EtJe.setText("");
                        pape3EtJe.setHint(R.string.issue_je);
                    }
                }
            }
        });
        pape3IcAnnul10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtDj.setText("");
                pape3EtDj.setHint(R.string.issue_dj);
                // Clearing the unit price also clears the amount derived from it.
                pape3EtJe.setText("");
            }
        });

        pape3EtJe.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches hide the icon, so the amount clear icon stays hidden whatever the
                // text.
                if (s.length() == 0) {
                    pape3IcAnnul11.setVisibility(View.GONE);
                } else {
                    pape3IcAnnul11.setVisibility(View.GONE);
                }
            }

            @Override

            public void afterTextChanged(Editable editable) {
                // The amount is treated as tax-inclusive: tax = amount / (1 + rate) × rate, so 103
                // with rate 0.03 gives 3.00. With no rate the tax is left as it is.
                if (pape3EtSlv.getText().toString().length() > 0) {
                    String trim = editable.toString().trim();
                    if (trim.length() > 0) {
                        double parseDouble = (Double.parseDouble(trim) / (1.0 + Double.parseDouble(pape3EtSlv.getText().toString()))) * Double.parseDouble(pape3EtSlv.getText().toString());
                        pape3Etse.setText(decimalFormat.format(parseDouble));
                    } else {
                        pape3Etse.setText("");
                        pape3Etse.setHint(R.string.issue_se);
                    }
                }
            }
        });
        pape3IcAnnul11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtJe.setText("");
                pape3EtJe.setHint(R.string.issue_je);
            }
        });


        pape3EtSlv.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //以0或.开头时补全为0.
                if ((!source.equals("0") && !source.equals(".")) || dest.toString().length() != 0) {
                    if (source.toString().length() > 2) {
                        if (source != "" && !source.equals("0") && dest.toString().length() == 0
                                && !source.toString().substring(0, 2).equals("0.")) {
                            return "0." + source;
                        }
                        if (source.toString().substring(0, 2).equals("0.")) {
                            return "" + source;
                        }
                    }
                    //限制小数位数
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        if (dest.toString().substring(index).length() == 7)
                            return "";
                    }
                    return null;
                } else {
                    return "0.";
                }
            }
        }});
        pape3EtSlv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() == 0) {
                    pape3IcAnnul12.setVisibility(View.GONE);
                } else if (cardNo == null && price == null) {
                    pape3IcAnnul12.setVisibility(View.VISIBLE);
                }
            }

            @Override

            public void afterTextChanged(Editable editable) {
                // A rate change recomputes the tax from the current amount with the same formula,
                // but only when an amount exists.
                if (pape3EtJe.getText().toString().length() > 0) {
                    String trim2 = editable.toString().trim();
                    if (trim2.length() > 0) {
                        double parseDouble = (Double.parseDouble(pape3EtJe.getText().toString()) / (1.0 + Double.parseDouble(trim2))) * Double.parseDouble(trim2);
                        pape3Etse.setText(decimalFormat.format(parseDouble));
                    } else {
                        pape3Etse.setText("");
                        pape3Etse.setHint(R.string.issue_se);
                    }
                }
            }
        });
        pape3IcAnnul12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3EtSlv.setText("");
                pape3EtSlv.setHint(R.string.issue_slv);
            }
        });

        pape3Etse.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches hide the icon, so the tax clear icon stays hidden.
                if (s.length() == 0) {
                    pape3IcAnnul13.setVisibility(View.GONE);
                } else {
                    pape3IcAnnul13.setVisibility(View.GONE);
                }
            }

            @Override

            public void afterTextChanged(Editable editable) {
            }
        });
        pape3IcAnnul13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pape3Etse.setText("");
                pape3Etse.setHint(R.string.issue_se);
            }
        });
    }

    //移除草稿库数据事件监听类
    public class RemoveItemListener implements View.OnClickListener {
        /**
         * Removes the line at one group position from issueItems and childdata together, then
         * refreshes totals and both lists. The position is captured when the group view is bound,
         * and getGroupView attaches a new listener on each bind.
         */
        private int position;

        public RemoveItemListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            issueItems.remove(position);
            childdata.remove(position);
            recalculateTotals();
            draftAdapter.notifyDataSetChanged();
        }
    }

    //定义组容器颗粒实体交互类
    class ChildHolder {
        /**
         * Caches the eight text views of a child row so a recycled view skips findViewById.
         */
        public TextView ghffwmc;
        public TextView xh;
        public TextView dw;
        public TextView sl;
        public TextView dj;
        public TextView je;
        public TextView slv;
        public TextView se;
    }

    //定义二级容器实体类交互器
    class GroupHolder {
        /**
         * Caches the amount, name and delete views of a group row.
         */
        public TextView je;
        public TextView fwqmc;
        public ImageView delete;
    }

    //草稿库数据源适配器
    class DraftListAdapter extends BaseExpandableListAdapter {
        /**
         * Exposes each line as a group whose children are childdata's single-element list for that
         * line, so every group has one child showing all eight values. Ids are the positions
         * themselves.
         */
        private Context context;

        public DraftListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Reads from childdata, which addGoodItem and RemoveItemListener keep index-aligned
            // with issueItems.
            return childdata.get(groupPosition).get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            ChildHolder childHolder;
            if (convertView == null) {
                getLayoutInflater();
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.issue_text_item, null);
                childHolder = new ChildHolder();
                childHolder.ghffwmc = (TextView) convertView.findViewById(R.id.tv_gmffwmc);
                childHolder.xh = (TextView) convertView.findViewById(R.id.tv_xh);
                childHolder.dw = (TextView) convertView.findViewById(R.id.tv_dw);
                childHolder.sl = (TextView) convertView.findViewById(R.id.tv_sl);
                childHolder.dj = (TextView) convertView.findViewById(R.id.tv_dj);
                childHolder.je = (TextView) convertView.findViewById(R.id.tv_je);
                childHolder.slv = (TextView) convertView.findViewById(R.id.tv_slv);
                childHolder.se = (TextView) convertView.findViewById(R.id.tv_se);
                convertView.setTag(childHolder);
            } else {
                childHolder = (ChildHolder) convertView.getTag();
            }
            childHolder.ghffwmc.setText(childdata.get(groupPosition).get(childPosition).getFwqmc());
            childHolder.xh.setText(childdata.get(groupPosition).get(childPosition).getGgxh());
            childHolder.dw.setText(childdata.get(groupPosition).get(childPosition).getDw());
            childHolder.sl.setText(childdata.get(groupPosition).get(childPosition).getSl());
            childHolder.dj.setText(childdata.get(groupPosition).get(childPosition).getDj());
            childHolder.je.setText(childdata.get(groupPosition).get(childPosition).getJe());
            childHolder.slv.setText(childdata.get(groupPosition).get(childPosition).getSlv());
            childHolder.se.setText(childdata.get(groupPosition).get(childPosition).getSe());
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return childdata.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return issueItems.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // The group count follows issueItems, so group positions index issueItems directly.
            return issueItems == null ? 0 : issueItems.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupHolder groupHolder;
            if (convertView == null) {
                getLayoutInflater();
                convertView = LayoutInflater.from(context).
                        inflate(R.layout.draft_eplist_layout, null);
                groupHolder = new GroupHolder();
                groupHolder.je = (TextView) convertView.findViewById(R.id.tv_money);
                groupHolder.fwqmc = (TextView) convertView.findViewById(R.id.tv_name);
                groupHolder.delete = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(groupHolder);
            } else {
                groupHolder = (GroupHolder) convertView.getTag();
            }
            groupHolder.je.setText("" + issueItems.get(groupPosition).getJe());
            groupHolder.fwqmc.setText(issueItems.get(groupPosition).getFwqmc());
            // A new listener per bind keeps the captured position in step with the row a recycled
            // view currently shows.
            groupHolder.delete.setOnClickListener(new RemoveItemListener(groupPosition));
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    //切换购买方类型监听事件
    private class TabChangeListener implements TabHost.OnTabChangeListener {
        /**
         * On a switch copies the phone from the other tab when it holds text, places the cursor at
         * the end, sets buyerType to "2" for tab1 or "1" for tab2, and restyles the tabs. Copying
         * writes the phone fields, so their watchers run and may start a lookup.
         */
        @Override
        public void onTabChanged(String tabId) {
            tabhost.setCurrentTabByTag(tabId);
            if ((tabId.equals("tab1"))) {
                //企业页面名称为空且个人页面手机号码不为空时，同步手机号码到企业页面
                if ((etGmfmc.getText().toString().trim().length()) == 0 && (pape2EtGmfphone.getText().toString().trim().length()) > 0) {
                    etGmfphone.setText(pape2EtGmfphone.getText().toString().trim());
                }
                if (pape2EtGmfphone.getText().toString().trim().length() > 0) {
                    etGmfphone.setText(pape2EtGmfphone.getText().toString().trim());
                    etGmfphone.setSelection(pape2EtGmfphone.getText().toString().trim().length());
                }
                buyerType = "2";
            } else if (tabId.equals("tab2")) {
                //个人页面名称为空且企业页面手机号码不为空时，同步手机号码到个人页面
                if ((pape2EtGmfmc.getText().toString().trim().length()) == 0 && (etGmfphone.getText().toString().trim().length()) > 0) {
                    pape2EtGmfphone.setText(etGmfphone.getText().toString().trim());
                }
                if (etGmfphone.getText().toString().trim().length() > 0) {
                    pape2EtGmfphone.setText(etGmfphone.getText().toString().trim());
                    pape2EtGmfphone.setSelection(etGmfphone.getText().toString().trim().length());
                }
                buyerType = "1";
                Log.e("tabId", buyerType + "");
            }
            styleTabs(tabhost);
        }
    }
}
