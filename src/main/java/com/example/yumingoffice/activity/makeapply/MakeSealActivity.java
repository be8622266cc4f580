/*
 * Collects and submits an invoice-issue application through a stepped form inside one activity.
 * The steps are a buyer page with company and personal tabs, a goods page, a summary page with an
 * approver chain, and a result page, and they are switched by toggling the visibility of four
 * layouts. switchStep and the counter currentStep drive navigation: Next calls switchStep with the
 * counter, while the Back button and the back key call it with the counter minus two. Text
 * watchers on the buyer fields send signed Retrofit lookups that fill the other fields from server
 * records, and one-shot skip flags stop those programmatic fills from starting new lookups. Goods
 * rows are held in two parallel lists that back one expandable-list adapter, and their amounts
 * feed the totals sent with the request once every approver role has a checked user.
 */
package com.example.yumingoffice.activity.makeapply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.example.yumingoffice.activity.seals.SelectApproverAct;
import com.example.yumingoffice.activity.uploadfile.FlowDialogAct;
import com.example.yumingoffice.adapter.CargoAdapter;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.GetTaskBean2;
import com.example.yumingoffice.baen.GoodsDetailBean;
import com.example.yumingoffice.baen.GoodsNameBean;
import com.example.yumingoffice.baen.IssueListData;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.RequstParams;
import com.example.yumingoffice.baen.UserCompaListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.request.RequestParamList;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.CollectUtil;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EmojiUtil;
import com.example.yumingoffice.uitl.ImageLoaderUtil;
import com.example.yumingoffice.uitl.ListViewUtil;
import com.example.yumingoffice.uitl.MaskUtil;
import com.example.yumingoffice.uitl.RequestJsonBuilder;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.CustomExpandableListView;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.MyGridLayoutManger;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all state of one application in instance fields, apart from the three public static
 * fields. Those are shared by every instance, so a value written while one instance is open is
 * still there when another instance reads it.
 */
public class MakeSealActivity extends BaseActivity  {

    @BindView(R.id.iv_taskchange)
    ImageView ivTaskchange;
    @BindView(R.id.tv_approver)
    TextView tvApprover;
    @BindView(R.id.iv_approver)
    ImageView ivApprover;

    @BindView(R.id.approver_layout)
    RelativeLayout approverLayout;
    @BindView(R.id.approver_list)
    RecyclerView approverList;
    private QueryCompanyBean companyInfo;

    private String cardNo, taxpayerNo, phoneInput;
    @BindView(R.id.et_xh)
    AutoCompleteTextView etXh;
    @BindView(R.id.et_gmfaddress)
    EditText etGmfaddress;
    @BindView(R.id.et_gmfnsrsbh)
    AutoCompleteTextView etGmfnsrsbh;
    @BindView(R.id.et_gmfyhmc)
    EditText etGmfyhmc;
    @BindView(R.id.et_gmfdh)
    AutoCompleteTextView etGmfdh;
    @BindView(R.id.et_gmfzh)
    EditText etGmfzh;
    @BindView(R.id.et_gmfmc)
    AutoCompleteTextView etGmfmc;
    @BindView(R.id.et_gmfphone)
    AutoCompleteTextView etGmfphone;


    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.ry_xh)
    RelativeLayout ryXh;
    @BindView(R.id.pape3_et_ggxh)
    EditText pape3EtGgxh;
    @BindView(R.id.pape3_et_dw)
    EditText pape3EtDw;
    @BindView(R.id.pape3_et_dj)
    EditText pape3EtDj;
    @BindView(R.id.pape3_et_se)
    EditText pape3Etse;
    @BindView(R.id.img_chongh_result)
    ImageView imgChonghResult;
    @BindView(R.id.goodlist)
    LinearLayout goodlist;
    @BindView(R.id.goodlist1)
    LinearLayout goodlist1;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.rv_projectname)
    RelativeLayout rvProjectname;
    @BindView(R.id.rv_projectrate)
    RelativeLayout rvProjectrate;
    @BindView(R.id.rv_projectunit)
    RelativeLayout rvProjectunit;


    /**
     * Static and so shared across instances. collectStatus is written by fillCompanyInfo and read
     * by the favourite toggle in on_click. defaultCollectionId is the fallback collection id when
     * the company record carried none. Every read of these values sees the last write from any
     * instance.
     */
    public static int draftCount = 0;
    public static String defaultCollectionId = "";
    public static String collectStatus = "";

    IosDialog noSelfDialog;
    List<String> taxHints;
    List<String> addressHints;

    /**
     * Buyer values captured from the active tab when switchStep(3) passes validation. showSummary
     * displays them, fillRequestParams sends them and Save stores them. Edits made to the buyer
     * fields later are not seen until switchStep(3) runs again, for example through Back from the
     * summary.
     */
    String buyerMobile, buyerAddress, buyerTaxNo, buyerName, buyerBankAccount, buyerTelephone;


    @BindView(R.id.ic_annul1)
    ImageView icAnnul1;
    @BindView(R.id.ic_annul2)
    ImageView icAnnul2;
    @BindView(R.id.ic_annul00)
    ImageView icAnnul00;
    @BindView(R.id.ic_annul4)
    ImageView icAnnul4;
    @BindView(R.id.ic_annul5)
    ImageView icAnnul5;
    @BindView(R.id.ic_annul6)
    ImageView icAnnul6;


    /**
     * Favourite state of the company currently shown, filled by fillCompanyInfo and
     * queryCompanyDetail. objectId is the id used to add a favourite, and userCollectionId is the
     * id used to cancel one.
     */
    private String collectedFlag = "";
    private long objectId;
    private String userCollectionId;

    private String logTag = "IssueActivity";


    /**
     * Selects which buyer tab supplies the data: "2" for the first tab with the company fields,
     * "1" for the second tab with the personal fields. TabChangeHandler sets it.
     * validateBuyerInfo, switchStep and showSummary branch on it, and fillRequestParams sends it
     * as a body parameter.
     */
    private String buyerType = "2";

    /**
     * One-shot guards for the lookup watchers on the company phone, tax number, name and card
     * number fields. Code that writes one of these fields sets the matching flag first. The next
     * text change on that field then clears the flag instead of querying, so a value written from
     * a server response does not start another request for the same record.
     */
    private boolean skipPhoneWatch = false;
    private boolean skipTaxWatch = false;
    private boolean skipNameWatch = false;
    private boolean skipCardWatch = false;

    /**
     * Step counter used by Next and Back. It starts at 3 while the buyer page shows. switchStep
     * sets it to 4 on the goods page, 5 on the summary and 6 on the result page, and switchStep(2)
     * resets it to 3. Because Next calls switchStep(currentStep), pressing Next on the buyer page
     * runs case 3 and pressing it on the goods page runs case 4.
     */
    private int currentStep = 3;



    List<String> nameHints;

    List<String> phoneHints;
    @BindView(R.id.ry_sbh)
    RelativeLayout rySbh;
    @BindView(R.id.tv_gmfsbh)
    TextView tvGmfsbh;




    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.tabhost)
    TabHost tabhost;
    @BindView(R.id.lv_draft)
    ExpandableListView lvDraft;


    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_kp)
    TextView tvKp;


    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;

    @BindView(R.id.layout_reg)
    LinearLayout layoutReg;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;

    @BindView(R.id.tv_gmfmc)
    TextView tvGmfmc;
    @BindView(R.id.tv_gmfphone)
    TextView tvGmfphone;
    @BindView(R.id.tv_gmfzh)
    TextView tvGmfzh;
    @BindView(R.id.tv_gmfdz)
    TextView tvGmfdz;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.lt_issue_page2)
    LinearLayout ltIssuePage2;
    @BindView(R.id.lt_issue_page3)
    LinearLayout ltIssuePage3;
    @BindView(R.id.lt_issue_page4)
    LinearLayout ltIssuePage4;
    @BindView(R.id.issue_page5)
    LinearLayout issuePage5;



    @BindView(R.id.pape2_ic_annul1)
    ImageView pape2IcAnnul1;

   @BindView(R.id.pape2_ic_annul4)
    ImageView pape2IcAnnul4;

    @BindView(R.id.pape2_ic_annul5)
    ImageView pape2IcAnnul5;





    @BindView(R.id.pape3_ic_annul6)
    ImageView pape3IcAnnul6;
    @BindView(R.id.pape3_ic_annul7)
    ImageView pape3IcAnnul7;
    @BindView(R.id.pape3_ic_annul8)
    ImageView pape3IcAnnul8;
    @BindView(R.id.pape3_ic_annul9)
    ImageView pape3IcAnnul9;
    @BindView(R.id.pape3_ic_annul10)
    ImageView pape3IcAnnul10;
    @BindView(R.id.pape3_ic_annul11)
    ImageView pape3IcAnnul11;
    @BindView(R.id.pape3_ic_annul12)
    ImageView pape3IcAnnul12;
    @BindView(R.id.pape3_ic_annul13)
    ImageView pape3IcAnnul13;

    @BindView(R.id.ic_annulxh)
    ImageView icAnnulxh;
    @BindView(R.id.page4_expandablelistview)
    CustomExpandableListView page4Expandablelistview;
    @BindView(R.id.pape3_et_fwmc)
    EditText pape3EtFwmc;
    @BindView(R.id.pape3_et_sl)
    EditText pape3EtSl;

    @BindView(R.id.pape3_et_slv)
    EditText pape3EtSlv;

    @BindView(R.id.pape3_et_je)
    EditText pape3EtJe;


   @BindView(R.id.pape2_et_gmfmc)
    EditText pape2EtGmfmc;
 @BindView(R.id.pape2_et_gmfaddress)
    EditText pape2EtGmfaddress;
 @BindView(R.id.pape2_et_gmfzh)
    EditText pape2EtGmfzh;
 @BindView(R.id.pape2_et_gmfphone)
    EditText pape2EtGmfphone;
    /**
     * Formats money with exactly two decimals. For example, 103 becomes "103.00" and 2.9126
     * becomes "2.91". DecimalFormat rounds half-even unless told otherwise.
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");
 @BindView(R.id.tv_msg)
    TextView tvmsg;
    @BindView(R.id.ly_sbh)
    LinearLayout lySbh;
    public  int pageCount = 0;



    private boolean isFirstLoad = true;
    /**
     * Which goods field a picker was opened for: 1 name, 2 unit, 3 tax rate, 4 model. on_click
     * sets it, showOptionPopup receives it as whichOne, and focusGoodsField reads it to decide
     * which field becomes manually editable.
     */
    private int focusField = -1;
    /**
     * While true, tapping the field opens its picker. focusGoodsField sets it to false when the
     * field switches to manual typing. When the field loses focus, its focus listener in
     * bindInputListeners sets it back to true and makes the field non-focusable, so the next tap
     * shows the picker again. init sets all four flags to false when a card number and price were
     * passed in.
     */
    private boolean canSelectGoodName = true;
    private boolean canSelectTaxRate = true;
    private boolean canSelectUnit = true;
    private boolean canSelectModel = true;
    private boolean isFirstEnter = true;




    @BindView(R.id.ly_02)
    LinearLayout ly02;
    @BindView(R.id.scr_layout)
    ScrollView scrLayout;
    @BindView(R.id.ly_03)
    LinearLayout ly03;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.rv_legal)
    RelativeLayout rvLegal;
    @BindView(R.id.tv_legal)
    TextView tvLegal;

    //商品信息列表
    private CargoAdapter goodsListAdapter;
    /**
     * resetIssueView replaces this with a new empty list. The goods rows that are displayed,
     * totalled and sent are kept in issueItems.
     */
    private ArrayList<IssueListData> issueDataList;

    /**
     * Clears the header title, sets the back icon and gives the quantity field a numeric keyboard
     * that accepts a decimal point, so quantities like 1.5 can be typed. init calls it once,
     * before the dialogs and listeners are created.
     */
    public void resetIssueView() {
        issueDataList = new ArrayList<>();
        tvHeadmiddle.setText("");
        icHeadleft.setImageResource(R.mipmap.ic_back);
        pape3EtSl.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }






    /**
     * issueItems and groupedItems are parallel lists: entry i of groupedItems is a one-element
     * list holding the same object as issueItems entry i. DraftListAdapter reads groups from the
     * first list and children from the second. Every add and remove must therefore touch both
     * lists at the same index, or a group is paired with another row's child.
     */
    private ArrayList<IssueListData> issueItems;
    /**
     * Sums recomputed from issueItems by updateTotal. fillRequestParams sends totalAmount and also
     * totalAmount minus totalTax as the untaxed total.
     */
    private double totalAmount;
    private double totalTax;
    private List<List<IssueListData>> groupedItems;
    private List<IssueListData> currentGroup;
    /**
     * Filled by the two enterprise lookups with one entry per result in server order, so dropdown
     * position i maps to dialogInfos.get(i). Each lookup replaces both lists with new ones.
     */
    private List<String> entNames;

    private List<DialogInfo> dialogInfos;

    /**
     * Moves between pages by toggling the page layouts and the Add/Next buttons. Case 1 closes the
     * activity and case 2 shows the buyer page. Case 3 validates and captures the buyer, then
     * shows the goods page. Case 4 commits the goods form and opens the summary, case 5 shows the
     * summary without recomputing it, and case 6 shows the result page. Back passes currentStep
     * minus two: from the summary (5) it runs case 3, which validates the buyer again before
     * showing the goods page.
     */
    public void switchStep(int step) {
        switch (step) {
            case 1:
                finish();
                break;
            case 2:
                tvHeadmiddle.setText("");
                icHeadright.setVisibility(View.VISIBLE);
                currentStep = 3;
                ltIssuePage2.setVisibility(View.VISIBLE);
                ltIssuePage3.setVisibility(View.GONE);
                ltIssuePage4.setVisibility(View.GONE);
                issuePage5.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                break;
            // The goods list request is sent on every entry into this case, before the buyer
            // check. The name picker's options are therefore reloaded even when validation then
            // fails and the buyer page stays.
            case 3:

                //加载商品信息列表
                loadGoodsList();

                // Stops at the first failing buyer field. validateBuyerInfo has already shown the
                // toast or dialog, and the visible page and currentStep are left unchanged.
                if (!validateBuyerInfo()) {
                    return;
                }

                icHeadright.setVisibility(View.GONE);

                //赋值购买方信息
                if (buyerType.equals("2")) {
                    // Copies the company tab fields. The personal branch below writes empty
                    // strings for tax number, second phone and bank account because it reads only
                    // mobile, name and address from the personal tab.
                    buyerName = etGmfmc.getText().toString();
                    buyerAddress = etGmfaddress.getText().toString();
                    buyerTaxNo = etGmfnsrsbh.getText().toString();

                    buyerMobile = etGmfphone.getText().toString();

                    buyerBankAccount = etGmfzh.getText().toString();

                    buyerTelephone = etGmfdh.getText().toString();
                } else if (buyerType.equals("1")) {
                    buyerTaxNo = "";
                    buyerTelephone = "";
                    buyerMobile = pape2EtGmfphone.getText().toString();

                    buyerName = pape2EtGmfmc.getText().toString();
                    buyerAddress = pape2EtGmfaddress.getText().toString();
                    buyerBankAccount = "";
                }

                tvHeadmiddle.setText("");
                currentStep = 4;
                tvAdd.setVisibility(View.VISIBLE);
                ltIssuePage2.setVisibility(View.GONE);
                ltIssuePage3.setVisibility(View.VISIBLE);
                ltIssuePage4.setVisibility(View.GONE);
                issuePage5.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                // Applies only when the activity was started with both cardNo and price extras.
                // The row is prefilled with quantity 1, the passed price and rate 0.03, and the
                // fields are made non-focusable. Setting the price after the quantity lets the
                // price watcher compute the amount (1 × price). Setting the rate afterwards lets
                // the rate watcher compute the tax: a price of 100 gives amount "100.00" and tax
                // 100 / 1.03 × 0.03 = "2.91".
                if (argCardNo != null && argPrice != null) {
                    pape3EtFwmc.setText("");
                    pape3EtFwmc.setFocusable(false);
                    pape3EtGgxh.setFocusable(false);
                    pape3EtDw.setText("");
                    pape3EtDw.setFocusable(false);
                    pape3EtSl.setText("1");
                    pape3EtSl.setFocusable(false);
                    pape3EtDj.setText(argPrice);
                    pape3EtDj.setFocusable(false);
                    pape3EtSlv.setText("0.03");
                    pape3EtSlv.setFocusable(false);
                    pape3Etse.setFocusable(false);

                }
                break;
            case 4:

                // Three cases. With no rows yet, the form must pass validation and becomes the
                // first row. With rows present and a blank form, the summary opens directly. With
                // rows present and any field filled, the form is validated and added first. A
                // failed validation keeps the goods page and currentStep 4.
                if (isIssueListEmpty()) {
                    if (validateGoodsForm()) {
                        addGoodsItem();
                        showSummary();
                    }
                    return;
                }

                if (isGoodsFormEmpty()) {
                    showSummary();
                    return;
                }

                if (validateGoodsForm()) {
                    addGoodsItem();
                    showSummary();
                }

                break;

            // Only toggles layouts. Unlike showSummary, it does not copy buyer values or recompute
            // totals.
            case 5:

                tvHeadmiddle.setText("");
                currentStep = 5;
                ltIssuePage3.setVisibility(View.GONE);
                ltIssuePage2.setVisibility(View.GONE);
                ltIssuePage4.setVisibility(View.VISIBLE);
                issuePage5.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);

                break;

            // Shows the result page, whose buttons either close everything (tv_01) or start again
            // at the buyer page (tv_02).
            case 6:
                tvHeadmiddle.setText("");
                currentStep = 6;
                ltIssuePage3.setVisibility(View.GONE);
                ltIssuePage2.setVisibility(View.GONE);
                ltIssuePage4.setVisibility(View.GONE);
                issuePage5.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                break;

        }
    }

    /*
    *获取当前时间
    *
    * */
    public String currentDateTime() {
        // Returns the local time formatted as "yyyy-MM-dd HH:mm:ss". fillRequestParams sends it in
        // the body parameters. A new SimpleDateFormat is created per call, so no formatter
        // instance is shared between callers.
        Date date = new Date();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDatetime = simpleFormat.format(date);
        Log.e("timestamp:", currentDatetime);
        return currentDatetime;
    }

    /*
    *显示申请概要
    *
    * */
    public void showSummary() {
        // Opens the summary page and copies the captured buyer values into its read-only views.
        // The tax number row is shown only for the company buyer type, and the totals are
        // recomputed from issueItems. The approver section is hidden here. currentStep becomes 5,
        // so Back runs switchStep(3).
        approverLayout.setVisibility(View.GONE);
        approverList.setVisibility(View.GONE);
        tvHeadmiddle.setText("");
        currentStep = 5;
        ltIssuePage3.setVisibility(View.GONE);
        ltIssuePage2.setVisibility(View.GONE);
        ltIssuePage4.setVisibility(View.VISIBLE);
        issuePage5.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);

        tvGmfphone.setText(buyerMobile);
        if (buyerType.equals("1")) {
            lySbh.setVisibility(View.GONE);
        } else if (buyerType.equals("2")) {
            lySbh.setVisibility(View.VISIBLE);
        }

        tvGmfsbh.setText(buyerTaxNo);
        tvGmfdz.setText(buyerAddress);
        tvGmfmc.setText(buyerName);
        tvGmfzh.setText(buyerBankAccount);

        totalAmount = 0.00;
        totalTax = 0.00;
        updateTotal();
    }

    /**
     * Bound to a group row's delete icon with that row's index at bind time. Removing the same
     * index from both parallel lists keeps them aligned. The totals and both expandable lists then
     * refresh, since the two lists share draftAdapter. For example, with rows [A, B, C], tapping
     * B's icon removes index 1 from each list and leaves [A, C]; the rebinding that follows gives
     * C the index 1.
     */
    public class RemoveItemListener implements View.OnClickListener {
        private int position;

        public RemoveItemListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View view) {
            issueItems.remove(position);
            groupedItems.remove(position);
            updateTotal();
            draftAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Sums amount and tax over all rows. A null tax rate or tax is first written back into the row
     * as "0", and rows with a null or empty amount are skipped. Only the amount is shown. For
     * example, amounts "103.00" and "50.00" with taxes "3.00" and "1.46" give totalAmount 153.0,
     * shown as "153.00", and totalTax 4.46. Values are parsed as doubles, so a stored text that is
     * not a number throws NumberFormatException.
     */
    private void updateTotal() {
        totalAmount = 0.00;
        totalTax = 0.00;
        for (IssueListData bean : issueItems) {
            if (bean.getSlv() == null) {
                bean.setSlv("0");
            }
            if (bean.getSe() == null) {
                bean.setSe("0");
            }
            if (bean.getJe() != null && !"".equals(bean.getJe())) {
                Double je = new Double(bean.getJe());
                totalAmount = je + totalAmount;
                totalTax = totalTax + Double.parseDouble(bean.getSe());

            }
        }

        tvMoney.setText(moneyFormat.format(totalAmount) + "");
    }

    /**
     * Every page of the flow lives in this one layout and is shown or hidden by visibility, which
     * is why all page views can be bound at once.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.bill_issue_page2;
    }

    /**
     * Shows a bottom popup listing server-provided options for one goods field; whichOne is 1
     * name, 2 unit, 3 tax rate, 4 model. Picking a non-empty option writes it into the field.
     * Picking an empty option switches that field to manual entry through focusGoodsField. For the
     * name field, the picked index also selects goodsList.get(i) and loads that entry's detail,
     * which relies on goodNames having been built in the same order as goodsList.
     */
    public void showOptionPopup(final int whichOne, final ArrayList<String> options) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.cargo_list, null);
        final ListView list = (ListView) contentView.findViewById(R.id.cargo_list);
        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        if (whichOne == 1) {
            tvTitle.setText("");
        } else if (whichOne == 2) {
            tvTitle.setText("");
        } else if (whichOne == 3) {
            tvTitle.setText("");
        } else if (whichOne == 4) {
            tvTitle.setText("");
        }

        if (options != null) {
            list.setAdapter(goodsListAdapter);
            goodsListAdapter.setItems(options, whichOne);
        }
        ListViewUtil.setListViewHeightBasedOnChildren(list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps are handled only when the option list has entries. After any handled tap
                // the popup is closed.
                if (options.size() > 0) {
                    if (whichOne == 1) {
                        if (!options.get(i).equals("")) {
                            pape3EtFwmc.setText(options.get(i));
                        } else {
                            pape3EtFwmc.setText("");
                            focusGoodsField();
                        }
                        if (goodsList != null) {
                            loadGoodsDetail("" + goodsList.get(i).getGoodId());
                        }
                    } else if (whichOne == 2) {
                        if (!options.get(i).equals("")) {
                            pape3EtDw.setText(options.get(i));
                        } else {
                            pape3EtDw.setText("");
                            focusGoodsField();
                        }

                    } else if (whichOne == 3) {
                        if (!options.get(i).equals("")) {
                            pape3EtSlv.setText(options.get(i));
                        } else {
                            pape3EtSlv.setText("");
                            focusGoodsField();
                        }

                    } else if (whichOne == 4) {
                        if (!options.get(i).equals("")) {
                            pape3EtGgxh.setText(options.get(i));
                        } else {
                            pape3EtGgxh.setText("");
                            focusGoodsField();
                        }

                    }
                    dismissPopup();
                }
            }
        });
        showPopup(contentView);
    }

    /*
    *将当前选择的字段改为手动输入
    *
    * */
    private void focusGoodsField() {
        // Turns the field named by focusField from a picker into a normal editable field. It
        // closes any popup, toggles the soft keyboard, makes the field focusable and focused, and
        // clears the field's canSelect flag so the next tap goes to the keyboard instead of the
        // picker. The field's focus listener reverses all of this when focus leaves.
        dismissPopupIfShowing();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (focusField == 1) {
            pape3EtFwmc.setFocusable(true);
            pape3EtFwmc.setFocusableInTouchMode(true);
            pape3EtFwmc.requestFocus();
            canSelectGoodName = false;
        } else if (focusField == 2) {
            pape3EtDw.setFocusable(true);
            pape3EtDw.setFocusableInTouchMode(true);
            pape3EtDw.requestFocus();
            canSelectUnit = false;
        } else if (focusField == 3) {
            pape3EtSlv.setFocusable(true);
            pape3EtSlv.setFocusableInTouchMode(true);
            pape3EtSlv.requestFocus();
            canSelectTaxRate = false;
        } else if (focusField == 4) {
            pape3EtGgxh.setFocusable(true);
            pape3EtGgxh.setFocusableInTouchMode(true);
            pape3EtGgxh.requestFocus();
            canSelectModel = false;
        }
    }





    /**
     * Shows contentView as a full-width, focusable popup anchored at the bottom of the scroll
     * layout, and dims the activity window to 80% opacity. The dismiss listener restores full
     * opacity however the popup closes. The soft keyboard is hidden before showing. The content
     * touch listener dismisses the popup and returns false, so the touch is not consumed.
     */
    private void showPopup(View contentView) {
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);
        WindowManager windowManager = getWindowManager();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        int width = windowManager.getDefaultDisplay().getWidth();
        popupWindow.setWidth(width);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.8f;
        getWindow().setAttributes(layoutParams);
        contentView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        popupWindow.showAtLocation((View) findViewById(R.id.scr_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Always hides the test view, even when no popup is open. The popup field is set to null after
     * dismissing, which is what dismissPopupIfShowing checks. Window opacity is restored here as
     * well as in the dismiss listener.
     */
    private void dismissPopup() {
        test.setVisibility(View.GONE);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Checks only that a popup object exists; dismissPopup then checks whether it is actually
     * showing.
     */
    private void dismissPopupIfShowing() {
        if(popupWindow != null){
            dismissPopup();
        }
    }

    /**
     * One ButterKnife click handler for every bound button, clear icon and picker-style goods
     * field, dispatched by view id. The picker fields appear here because they start
     * non-focusable, so a tap produces a click instead of opening the keyboard.
     */
    @OnClick({R.id.ic_annul1, R.id.layout_return, R.id.tv_add,  R.id.layout_right, R.id.ic_annul2,
            R.id.ic_annul00, R.id.ic_annul4, R.id.ic_annul5,
            R.id.iv_taskchange, R.id.ic_annul6, R.id.ic_annulxh, R.id.pape3_et_ggxh, R.id.pape3_et_fwmc,
             R.id.tv_kp,R.id.tv_save,R.id.tv_next,R.id.pape2_ic_annul1,R.id.pape2_ic_annul4,
            R.id.pape2_ic_annul5,R.id.tv_01,R.id.tv_02,R.id.pape3_et_dw,R.id.pape3_et_slv,R.id.count_cancel})
    public void on_click(View v) {
        switch (v.getId()) {
            // The cancel view inside the option popup closes it and restores window opacity.
            case R.id.count_cancel:
                dismissPopup();
                break;

            //名称
            case R.id.pape2_ic_annul1:
                pape2EtGmfmc.setText("");
                break;

            //地址
            case R.id.pape2_ic_annul4:
                // Personal-tab clear icons empty their field; the address and account icons also
                // reset the hint text.
                pape2EtGmfaddress.setText("");
                pape2EtGmfaddress.setHint("请输入购买方地址");
                break;
            //账号
            case R.id.pape2_ic_annul5:
                pape2EtGmfzh.setText("");
                pape2EtGmfzh.setHint("请输入购买方账号");
                break;

            //单位
            case R.id.pape3_et_dw:
                // Unit, model and rate pickers need a goods name first. With a name but no option
                // list from loadGoodsDetail, the field switches straight to manual entry;
                // otherwise the popup lists the options. While the field is already in manual mode
                // its canSelect flag is false, so the tap reaches the keyboard and nothing here
                // runs.
                if(canSelectUnit) {
                    focusField = 2;
                    if (pape3EtFwmc.getText().toString().length() == 0) {
                        showToast("");
                    } else if (pape3EtFwmc.getText().toString().length() > 0 && goodUnits == null || goodUnits.size() == 0) {
                        focusGoodsField();
                    }else {
                        showOptionPopup(focusField, goodUnits);
                    }
                }
                break;

            //服务名
            case R.id.pape3_et_fwmc:
                // The name picker uses goodNames from loadGoodsList. When there are none, the user
                // is told and the field becomes editable.
                if(canSelectGoodName) {
                    focusField = 1;
                    if (goodNames != null && goodNames.size() != 0) {
                        showOptionPopup(focusField, goodNames);
                    } else {
                        showToast("没有可选信息,请手动输入");
                        focusGoodsField();
                    }
                }
                break;

            case R.id.pape3_et_ggxh:
                // Model picker, same rule as the unit picker, with focusField 4.
                if(canSelectModel) {
                    focusField = 4;
                    if (pape3EtFwmc.getText().toString().length() == 0) {
                        showToast("");
                    } else if (pape3EtFwmc.getText().toString().length() > 0 && goodModels == null || goodModels.size() == 0) {
                        focusGoodsField();
                    }else {
                        showOptionPopup(focusField, goodModels);
                    } }

                break;
            case R.id.pape3_et_slv:
                // Tax-rate picker, same rule as the unit picker, with focusField 3.
                if(canSelectTaxRate) {
                    focusField = 3;
                    if (pape3EtFwmc.getText().toString().length() == 0) {
                        showToast("");
                    } else if (pape3EtFwmc.getText().toString().length() > 0 && goodTaxRates == null || goodTaxRates.size() == 0) {
                        focusGoodsField();
                    }  else {
                        showOptionPopup(focusField, goodTaxRates);
                    }

                }
                break;
            //返回首页
            case R.id.tv_01:
                // Closes every activity registered with the application, then this one.
                if (application != null) {
                    application.finishAllActivities();
                }
                finish();
                break;

            //重新申请发票
            case R.id.tv_02:
                // Restarts at the buyer page. Rows already in issueItems are kept, so new rows are
                // added to them.
                switchStep(2);
                break;

            case R.id.iv_taskchange:
                // Opens the approval-flow chooser with the cached flows. Its answer comes back in
                // onActivityResult with result code 5, which sets the flow id sent on submit and
                // fills the approver grid.
                Intent intent = new Intent(this, FlowDialogAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("databean", flowBeans);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
                break;
            //清空电话
            case R.id.ic_annul00: {
                // Company-tab clear icons only empty their field. Each field's own watcher then
                // sees the empty text and hides the icon.
                etGmfdh.setText("");
                break;
            }
            //清空发票抬头
            case R.id.ic_annul1: {
                etGmfmc.setText("");
                break;
            }
            //清空纳税人识别号
            case R.id.ic_annul2: {
                etGmfnsrsbh.setText("");
                break;
            }
            //清空地址
            case R.id.ic_annul4: {
                etGmfaddress.setText("");
                break;
            }
            //清空账号
            case R.id.ic_annul5: {

                etGmfzh.setText("");
                break;
            }
            //清空开户行
            case R.id.ic_annul6: {
                etGmfyhmc.setText("");
                break;
            }

            case R.id.ic_annulxh: {
                etXh.setText("");
                break;
            }
            case R.id.layout_return:
                // From the buyer page (3) this runs switchStep(1), which finishes the activity.
                // From the goods page (4) it runs switchStep(2), and from the summary (5) it runs
                // switchStep(3). Steps 0, 2 and 6 finish directly.
                if (currentStep == 0 || currentStep == 2 || currentStep == 6) {
                    finish();
                } else {
                    switchStep(currentStep - 2);
                }
                break;

            case R.id.layout_right:
                // Favourite toggle. The loading dialog is passed to CollectUtil together with
                // icHeadright. collectStatus "0" cancels the favourite by userCollectionId,
                // falling back to the shared defaultCollectionId when that id is empty. Status "1"
                // adds a favourite for objectId.
                loadingDialog.show();
                if (userCollectionId == null || "".equals(userCollectionId)) {
                    userCollectionId = defaultCollectionId;
                }
                if ("0".equals(collectStatus)) {
                    if (userCollectionId == null || "".equals(userCollectionId)) {
                        userCollectionId = defaultCollectionId;
                    }
                    CollectUtil.cancelCollect(this, "" + userCollectionId, icHeadright, loadingDialog);
                } else if ("1".equals(collectStatus)) {
                    CollectUtil.addCollect(this, "1", "" + objectId, icHeadright, loadingDialog);
                }
                break;

            case R.id.tv_add:

                // Appends the current form as a row only when every required field is filled.
                // addGoodsItem then clears the form for the next row.
                if (validateGoodsForm()) {
                    addGoodsItem();//添加商品信息列表

                }
                break;
            case R.id.tv_kp:
                // Submitting needs at least one row and a checked user in every approver role.
                // collectApproverIds also rebuilds selectedUserIds, which submitIssueApply reads,
                // so it has to run before the request is built.
                if (issueItems.size() > 0) {
                    if (collectApproverIds()) {
                        loadingDialog.show();
                        submitIssueApply();
                    } else {
                        showToast("请选择审批人");
                    }

                } else {
                    showToast("");
                }
                break;
            case R.id.tv_next:
                switchStep(currentStep);
                break;
            case R.id.tv_save:
//                工具类录入数据
                for (IssueListData dataBean:issueItems){
                    // Writes one local draft record per row. Each record repeats the buyer values
                    // read back from the summary views, the displayed total and the login name.
                    // The activity then closes without submitting.
                    DaoUtils.insertInvoice(tvGmfphone.getText().toString(), tvGmfsbh.getText().toString(), tvGmfmc.getText().toString(),
                            tvGmfdz.getText().toString(), tvGmfzh.getText().toString(), dataBean.getFwqmc(),dataBean.getGgxh(),dataBean.getDw(),dataBean.getSl(),dataBean.getDj(), dataBean.getJe(),
                            dataBean.getSlv(), dataBean.getSe(), tvMoney.getText().toString(), UserPrefs2.getInstance(getApplicationContext()).getLoginName(), "2", buyerTelephone);
                }
                showToast("信息已保存到草稿箱");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press of a held back key (repeat count 0) and uses the same step
        // rule as the on-screen back button. Returning true stops the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            if (currentStep == 0 || currentStep == 2 || currentStep == 6) {
                finish();
            } else {
                switchStep(currentStep - 2);
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isIssueListEmpty() {

        return issueItems.size() == 0;

    }

    /**
     * True only when all eight goods fields are blank after trimming. switchStep case 4 uses it to
     * open the summary without adding an empty row.
     */
    public boolean isGoodsFormEmpty() {
        return pape3EtFwmc.getText().toString().trim().length() == 0
                && pape3EtGgxh.getText().toString().trim().length() == 0 && pape3EtDw.getText().toString().trim().length() == 0
                && pape3EtSl.getText().toString().trim().length() == 0 && pape3EtDj.getText().toString().trim().length() == 0
                && pape3EtJe.getText().toString().trim().length() == 0
                && pape3EtSlv.getText().toString().trim().length() == 0
                && pape3Etse.getText().toString().trim().length() == 0;
    }

    /**
     * Checks the buyer fields in a fixed order and reports only the first problem. The mobile
     * number must have at least 11 characters and pass DateUtils.isMobileNumber. The company tab
     * also needs tax number, name, address and account; the personal tab needs address and name. A
     * name equal to the logged-in enterprise's name from CentreStore is refused with noSelfDialog,
     * whose message says an enterprise cannot invoice itself.
     */
    public boolean validateBuyerInfo() {
        if (buyerType.equals("2")) {
            if (etGmfphone.getText().toString().trim().length() == 0
                    ||  etGmfphone.getText().toString().trim().length() < 11
                    ||  !DateUtils.isMobileNumber(etGmfphone.getText().toString().trim())) {
                showToast("请输入正确的手机号码!");
                return false;
            } else if (etGmfnsrsbh.getText().toString().trim().length() == 0) {
                showToast("");
                return false;
            } else if (etGmfmc.getText().toString().trim().length() == 0) {
                showToast("请输入购买方名称");
                return false;
            } else if (etGmfaddress.getText().toString().trim().length() == 0) {
                showToast("请输入购买方地址");
                return false;
            }
            else if (etGmfzh.getText().toString().trim().length() == 0) {
                showToast("请输入购买方开户及账号");
                return false;
            }
            else if (CentreStore.getEntName(this) != null && CentreStore.getEntName(this).equals(etGmfmc.getText().toString().trim())) {
               noSelfDialog.show();
               return false;
           }
        } else if (buyerType.equals("1")) {
            if (pape2EtGmfphone.getText().toString().trim().length() == 0
                    ||  pape2EtGmfphone.getText().toString().trim().length() < 11
                    ||  !DateUtils.isMobileNumber(pape2EtGmfphone.getText().toString().trim())) {
                showToast("请输入正确的手机号码!");
                return false;
            } else if (pape2EtGmfaddress.getText().toString().trim().length() == 0) {
                showToast("请输入购买方地址!");
                return false;
            }
            else if(pape2EtGmfmc.getText().toString().trim().length()==0){
                showToast("请输入购买方名称");
                return false;
            }
            else if (CentreStore.getEntName(this) != null && CentreStore.getEntName(this).equals(pape2EtGmfmc.getText().toString().trim())) {
                noSelfDialog.show();
                return false;
            }
        }
        return true;
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause of this screen to the analytics agent; each onResume call is
        // paired with an onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Restyles every tab indicator with a 15 sp serif label and a fixed height of 120 pixels. The
     * underline view is visible only under the current tab. Both branches set the same label
     * colour, so the underline alone marks the selected tab. It runs once after setup and again on
     * every tab change.
     */
    private void updateTabStyles(TabHost tabHost) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i);
            TextView labelView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tab_lable);
            TextView lineView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.line);
            labelView.setTextSize(15.0f);
            labelView.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            tabHost.getTabWidget().getChildAt(i).getLayoutParams().height = 120;
            if (tabHost.getCurrentTab() == i) {
                labelView.setTextColor(getResources().getColorStateList(R.color.info_tv_85));
                lineView.setVisibility(View.VISIBLE);
            } else {
                labelView.setTextColor(getResources().getColorStateList(R.color.info_tv_85));
                lineView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shown by the quantity and price watchers when quantity × price reaches 1e10; the last typed
     * character is removed at the same time.
     */
    IosDialog amountLimitDialog;
    private PopupWindow popupWindow;

    Dialog loadingDialog;

    /**
     * Launch extras. When cardNo and price are both present, the goods row is locked to a fixed
     * prefill (see switchStep case 3) and the goods pickers are disabled. When either one is
     * present, the goods fields' clear icons stay hidden because their watchers return before
     * showing them.
     */
    private String argCardNo;
    private String argPrice;
    private String argType;
    private String argContent;
    private FavoriteUrlBean favoriteBean;
    private String telNumber;


    /**
     * Builds the screen in this order: dialogs first, then bindInputListeners, then the tab host,
     * then the draft adapter and row lists, and only then the launch extras. The extras choose the
     * starting state. A favourite record loads the company by entity id, and a companyBean fills
     * the company tab directly. cardNo with price locks the goods row. telnumber, or type "2",
     * starts on the personal tab with a user lookup, and type "1" looks up a company by card
     * number.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registers with the application's activity list, so finishAllActivities, run after a
        // successful submit or from the result page, also reaches this activity.
        BaseApplication.getInstance().addActivity(this);
        nameHints = new ArrayList<>();
        phoneHints = new ArrayList<>();
        taxHints = new ArrayList<>();
        addressHints = new ArrayList<>();
        goodsListAdapter = new CargoAdapter(this);
        // Prepares the local draft store before Save can write to it.
        DaoUtils.init(mcontext);


        approverLayout.setVisibility(View.GONE);
        //初始化
        resetIssueView();

        // 进度条弹窗
        loadingDialog = DialogUtil.createLoadingDialog(this);

        // 开票项目金额过大弹窗
        amountLimitDialog = new IosDialog(this,getLayoutInflater());
        amountLimitDialog.setCancelVisible(false);
        amountLimitDialog.setTitle("");
        amountLimitDialog.setMessage("亲，开票项目金额不能大于100亿");
        amountLimitDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amountLimitDialog.dismiss();
            }
        });
        // 不能为本企业开票弹窗
        noSelfDialog = new IosDialog(this,getLayoutInflater());
        noSelfDialog.setCancelVisible(false);
        noSelfDialog.setTitle("");
        noSelfDialog.setMessage("无法用当前登录的企业为本企业开票");
        noSelfDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noSelfDialog.dismiss();
            }
        });
        bindInputListeners();
        LayoutInflater inflater = getLayoutInflater();
        View tabView1 = inflater.inflate(R.layout.tabmini, null);
        TextView textView1 = (TextView) tabView1.findViewById(R.id.tab_lable);
        textView1.setText("");

        View tabView2 = inflater.inflate(R.layout.tabmini, null);
        TextView textView2 = (TextView) tabView2.findViewById(R.id.tab_lable);
        textView2.setText("");


        // TabHost.setup() must run before addTab when the host is not inside a TabActivity. The
        // tags "tab1" and "tab2" given here are the ids TabChangeHandler compares.
        tabhost.setup();
        tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(tabView1).setContent(R.id.tab1));
        tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(tabView2).setContent(R.id.tab2));
        //去除分割线
        tabhost.getTabWidget().setDividerDrawable(null);


        updateTabStyles(tabhost);
        // The listener is attached after both tabs exist. Later calls that select tab index 1 run
        // it and switch buyerType to "1".
        tabhost.setOnTabChangedListener(new TabChangeHandler());


        // One adapter instance backs both the draft list and the summary list, so one
        // notifyDataSetChanged refreshes both.
        draftAdapter = new DraftListAdapter(mcontext);
        groupedItems = new ArrayList<List<IssueListData>>();
        issueItems = new ArrayList<IssueListData>();

        lvDraft.setAdapter(draftAdapter);
        page4Expandablelistview.setAdapter(draftAdapter);
        lvDraft.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int g_pos, long id) {
                // Returning false leaves the default expand and collapse on group tap.
                return false;//收缩或展开
            }
        });

        // The four picker-backed goods fields start non-focusable, so a tap reaches on_click and
        // opens the picker instead of the keyboard.
        pape3EtFwmc.setFocusable(false);
        pape3EtFwmc.setFocusableInTouchMode(false);
        pape3EtDw.setFocusable(false);
        pape3EtDw.setFocusableInTouchMode(false);
        pape3EtSlv.setFocusable(false);
        pape3EtSlv.setFocusableInTouchMode(false);
        pape3EtGgxh.setFocusable(false);
        pape3EtGgxh.setFocusableInTouchMode(false);
        icHeadright.setVisibility(View.GONE);
        rvLegal.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // A favourite record carries an entity id. The company is fetched from it
            // asynchronously and fills the company tab when the response arrives.
            favoriteBean = (FavoriteUrlBean) bundle.getSerializable("FavoriteUrlBean");
            if (favoriteBean != null) {
                queryCompanyInfo("", "", "", favoriteBean.getParams().getEntId());
            }
            argType = bundle.getString("type");
            argContent = bundle.getString("content");
            // A company object passed in fills the company tab at once, without a request;
            // fillCompanyInfo does nothing when it is null.
            companyInfo = (QueryCompanyBean) bundle.getSerializable("companyBean");
            fillCompanyInfo();
            argCardNo = bundle.getString("cardNo");
            argPrice = bundle.getString("price");
            // With both card number and price, the company is looked up by card number with state
            // 2, so its name is written too, and all four goods pickers are disabled.
            if (argCardNo != null && argPrice != null) {


                cardNo = argCardNo;
                queryCompanyDetail("", argCardNo, "", 2);
                canSelectGoodName = false;
                canSelectTaxRate = false;
                canSelectUnit = false;
                canSelectModel = false;




            }
            //接收电话号码并查询
            telNumber = bundle.getString("telnumber");
            // Writes the passed number into the personal phone field, looks the person up and
            // selects the personal tab.
            if (telNumber != null && !"".equals(telNumber)) {
                pape2EtGmfphone.setText(telNumber);
                queryUserByMobile(telNumber);
                tabhost.setCurrentTab(1);


            }
        }



        if (argType != null && argContent != null) {
            // Type "1" treats the content as a card number and fills the company tab through
            // queryCompanyDetail. Type "2" treats it as a mobile number for the personal tab.
            // Without a type or content, the company tab is selected.
            if (argType.equals("1")) {

                cardNo = argContent;
                queryCompanyDetail(argContent, "", "", 2);
                skipNameWatch=true;
                tabhost.setCurrentTab(0);

            } else if (argType.equals("2")) {


                pape2EtGmfphone.setText(argContent);
                queryUserByMobile(argContent);
                tabhost.setCurrentTab(1);
            }
        } else {


            tabhost.setCurrentTab(0);
        }


    }
    /**
     * Copies a company record into the company tab and shows the legal person masked by MaskUtil,
     * or a fixed notice when none is recorded. Card number, tax number and name are written with
     * their skip flags set, so their watchers do not query again. Empty values leave those fields
     * untouched. Bank account and bank name are written only when both are non-empty. It also sets
     * objectId, userCollectionId and the shared collectStatus used by the favourite toggle.
     */
    private void fillCompanyInfo(){
        if (companyInfo != null) {

            rvLegal.setVisibility(View.VISIBLE);
            if (!"".equals(companyInfo.getData().getLegalPerson()) && companyInfo.getData().getLegalPerson() != null) {
                tvLegal.setText(MaskUtil.maskName(companyInfo.getData().getLegalPerson()));
            } else {
                tvLegal.setText("该企业暂无法人代表信息");
            }
            icHeadright.setVisibility(View.VISIBLE);
            objectId = companyInfo.getData().getObjectId();
            userCollectionId = companyInfo.getData().getUserCollectionId();
            collectedFlag = companyInfo.getData().getIsCollected();
            collectStatus = collectedFlag;
            if ("0".equals(collectedFlag)) {
                icHeadright.setImageResource(R.mipmap.ic_ct_ck);
            } else if ("1".equals(collectedFlag)) {
                icHeadright.setImageResource(R.mipmap.ic_ct_un);
            }
            // The card number is written with skipCardWatch set, so the card watcher does not
            // start a lookup for a record that is already loaded.
            if (companyInfo.getData().getCardNo() != null && !"".equals(companyInfo.getData().getCardNo())) {
                skipCardWatch = true;
                etXh.setText(companyInfo.getData().getCardNo());
            }
            etGmfaddress.setText(companyInfo.getData().getRegisteredAddress());
            if (companyInfo.getData().getPhone() != null && !"".equals(companyInfo.getData().getPhone())) {
                etGmfdh.setText(companyInfo.getData().getPhone());
            }
            if (companyInfo.getData().getTaxpayerNum() != null && !"".equals(companyInfo.getData().getTaxpayerNum())) {

                skipTaxWatch = true;
                etGmfnsrsbh.setText(companyInfo.getData().getTaxpayerNum());
            }
            if (companyInfo.getData().getEntName() != null && !"".equals(companyInfo.getData().getEntName())) {
                skipNameWatch = true;
                etGmfmc.setText(companyInfo.getData().getEntName());
            }
            if (companyInfo.getData().getBankCard() != null && !"".equals(companyInfo.getData().getBankCard()) && companyInfo.getData().getBankName() != null && !"".equals(companyInfo.getData().getBankName())) {
                etGmfzh.setText(companyInfo.getData().getBankCard());
                etGmfyhmc.setText(companyInfo.getData().getBankName());
            }

        }
    }
    /*
    * 查询企业信息
    *
    * */
    public void queryCompanyInfo(final String entName, final String cardNo, String sbh, String entId) {
        // Looks up a company by entity id with a signed call. The signature from ApiSignUtils
        // travels in the user-id slot of CommonParams. Any server message is toasted. On code "0"
        // with data, the record replaces companyInfo and fills the company tab. The loading dialog
        // shown here is dismissed on every response, and on failure only while the activity is not
        // finishing.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("", true);

        String secretFromAPI = ApiSignUtils.signCreditEntIdRequest(sbh, cardNo, entName, "com.shuige.business.Enterprise.getByEntNameCardNo", commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken(), entId);
        commonParams.setUserId(secretFromAPI);
        Call<QueryCompanyBean> call = HttpUtil.getmInstance(mcontext).getEnterpriseByEntId("com.shuige.business.Enterprise.getByEntNameCardNo",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), commonParams.getUserId(), entName, cardNo, sbh, UserPrefs2.getInstance(this).getToken(), entId);
        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                loadingDialog.dismiss();
                if (response.body() != null) {

                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {
                            companyInfo = response.body();
                            fillCompanyInfo();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Option lists for the goods pickers. goodsList and goodNames come from loadGoodsList in the
     * same order. Units, rates and models come from loadGoodsDetail for the goods last picked or
     * defaulted.
     */
    ArrayList<GoodsNameBean.DataBean> goodsList;
    ArrayList<String> goodNames;
    ArrayList<String> goodUnits;
    ArrayList<String> goodTaxRates;
    ArrayList<String> goodModels;

    /*
    * 获取商品列表信息
    *
    * */
    public void loadGoodsList() {
        // Fetches the goods that can be invoiced, signing method and token with ApiSignUtils and
        // sending them through BaseTask. With exactly one entry, its name is written into the form
        // and its detail loaded at once, so unit, rate and model get defaults without a tap. With
        // several entries, only the name list is stored for the picker. goodsList keeps the raw
        // entries so a picker index maps back to a goods id.
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.billing.searchgoods");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        String secretFromAPI = ApiSignUtils.signPlainTokenRequest(commonParams.getAppId(),
                commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", secretFromAPI);
        new BaseTask<>(this, HttpUtil.getmInstance(this).searchGoods(commonParams.params)).handleResponse(new BaseTask.ResponseListener() {

            @Override
            public void onSuccess(Object data) {

                fillGoodsList((ArrayList<GoodsNameBean.DataBean>) data);

            }

            public void fillGoodsList(ArrayList<GoodsNameBean.DataBean> dataBeen) {
                if (dataBeen != null) {
                    if (dataBeen != null) {
                        if (dataBeen.size() > 0) {
                            goodNames = new ArrayList<String>();
                            goodsList = dataBeen;

                            //赋值默认服务名
                            if (dataBeen.size() == 1) {
                                // A single entry with an empty name leaves goodNames empty, so
                                // tapping the name field falls back to manual entry.
                                if (!"".equals(dataBeen.get(0).getGoodName())) {
                                    pape3EtFwmc.setText(dataBeen.get(0).getGoodName());
                                    loadGoodsDetail("" + dataBeen.get(0).getGoodId());
                                    goodNames.add(dataBeen.get(0).getGoodName());
                                }
                            } else {
                                for (GoodsNameBean.DataBean bean : dataBeen) {
                                    goodNames.add(bean.getGoodName());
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
                if (!isFinishing()) {
                }
            }
        });
    }



    /*
    * 获取商品详细信息
    *
    * */
    public void loadGoodsDetail(String goodsId) {
        // Loads the unit, tax-rate and model option lists for one goods id. The first option of
        // each list, when non-empty, is written into its field as the default. The lists are kept
        // for the pickers in on_click. A null list leaves both the matching field and the
        // previously stored list as they were.
        CommonParams commonParams = new CommonParams("", true);
        commonParams.setAppId("com.shuige.billing.goodsinfo");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("goodId", goodsId);

        String secretFromAPI = ApiSignUtils.signGoodsRequest(goodsId, commonParams.getAppId(), commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("sign", secretFromAPI);
        new BaseTask<>(this, HttpUtil.getmInstance(this).getGoodsInfo(commonParams.params)).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {

                fillGoodsDetail((GoodsDetailBean.DataBean) data);

            }

            public void fillGoodsDetail(GoodsDetailBean.DataBean dataBean) {
                if (dataBean != null) {

                    if (dataBean.getGoodUnitsList() != null) {
                        if (dataBean.getGoodUnitsList().size() > 0 && !"".equals(dataBean.getGoodUnitsList().get(0))) {
                            //赋值默认单位
                            pape3EtDw.setText(dataBean.getGoodUnitsList().get(0));
                        }
                        goodUnits = dataBean.getGoodUnitsList();
                    }
                    if (dataBean.getGoodCessList() != null) {
                        if (dataBean.getGoodCessList().size() > 0 && !"".equals(dataBean.getGoodCessList().get(0))) {
                            //赋值默认税率
                            pape3EtSlv.setText(dataBean.getGoodCessList().get(0));
                        }
                        goodTaxRates = dataBean.getGoodCessList();
                    }
                    if (dataBean.getGoodModelsList() != null) {
                        if (dataBean.getGoodModelsList().size() > 0 && !"".equals(dataBean.getGoodModelsList().get(0))) {
                            //赋值默认规格型号
                            pape3EtGgxh.setText(dataBean.getGoodModelsList().get(0));
                        }
                        goodModels = dataBean.getGoodModelsList();
                    }



                }
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                }
            }
        });
    }

    /**
     * Fuzzy-searches enterprises by name within the address and province stored in CentreStore,
     * and offers the results as the name field's dropdown. Picking one reloads the full record
     * through queryCompanyDetail with state 1. That fills the other company fields but not the
     * name, which the dropdown has already written.
     */
    public void searchEnterprises(String sbh, String jcdsbzt, final String entName, int mode) {
        CommonParams commonParams = new CommonParams("", true);
        String secrectFromAPI = ApiSignUtils.signCityProvinceRequest(CentreStore.getAddress(this),
                CentreStore.getProvince(this), jcdsbzt, sbh, entName, "com.shuige.business.Enterprise.getByFuzzyEntName",
                commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        commonParams.setUserId(secrectFromAPI);
        Call<EntNameInfo> call = HttpUtil.getmInstance(mcontext).getEnterprisesByFuzzyName(CentreStore.getAddress(this),
                CentreStore.getProvince(this), "com.shuige.business.Enterprise.getByFuzzyEntName", commonParams.getVersion(),
                commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(),
                commonParams.getUserId(), entName, sbh, jcdsbzt);
        call.enqueue(new Callback<EntNameInfo>() {
            @Override
            public void onResponse(Call<EntNameInfo> call, Response<EntNameInfo> response) {
                if (response.body() != null) {

                    if (response.body().getData() == null) {

                        showToast("没有相关企业");

                    } else {
                        dialogInfos = new ArrayList<>();
                        entNames = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {

                            EntNameInfo.DataBean entNameBean = response.body().getData().get(i);
                            boolean isCertified;
                            // The first result gets true as the third DialogInfo argument and
                            // every later one gets false; the index i is kept as the entry's first
                            // argument.
                            if (i == 0) {
                                isCertified = true;

                            } else {
                                isCertified = false;
                            }
                            entNames.add(entNameBean.getEntName());
                            dialogInfos.add(new DialogInfo(i, entNameBean.getEntName(), isCertified));
                        }
                        // Sets all three skip flags, so the next change to each of the tax number,
                        // card number and name fields is ignored by its watcher instead of
                        // starting another lookup.
                        skipTaxWatch = true;
                        skipCardWatch = true;
                        skipNameWatch = true;
                        ArrayAdapter simpleListAdapter = new ArrayAdapter(MakeSealActivity.this, android.R.layout.simple_list_item_1, entNames);
                        etGmfmc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    String picked = (String) adapterView.getItemAtPosition(i);
                                    if (picked != null && !"".equals(picked)) {
                                        // Sets skipNameWatch again, so the next change to the name
                                        // field does not start another fuzzy search for the name
                                        // just chosen.
                                        queryCompanyDetail(picked, "", "", 1);
                                        skipNameWatch = true;
                                    }
                                } catch (Exception e) {
                                    skipNameWatch = true;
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

    DraftListAdapter draftAdapter;

    /**
     * Expandable adapter over the parallel row lists. Each group is a row from issueItems showing
     * its name, amount and a delete icon. Its only child is the same row from groupedItems,
     * showing every field. Group and child ids are simply their positions.
     */
    class DraftListAdapter extends BaseExpandableListAdapter {

        private Context mContext;

        public DraftListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getGroupCount() {

            // Returns zero while issueItems is still null, because init creates this adapter
            // before the row lists.
            return null==issueItems?0:issueItems.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Every group built by addGoodsItem has exactly one child, so this returns 1 for each
            // valid index.
            return groupedItems.get(i).size();
        }

        @Override
        public Object getGroup(int i) {
            return issueItems.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return groupedItems.get(i).get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        /**
         * Reuses convertView through a ViewHolder stored in its tag. The delete listener is
         * replaced on every bind, so it always carries the row's current position after removals.
         */
        @Override
        public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                getLayoutInflater();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.draft_eplist_layout, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.totalView = (TextView) convertView.findViewById(R.id.tv_money);
                groupViewHolder.itemNameView = (TextView) convertView.findViewById(R.id.tv_name);
                groupViewHolder.removeIcon = (ImageView) convertView.findViewById(R.id.img);

                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            groupViewHolder.totalView.setText(issueItems.get(i).getJe()+"");
            groupViewHolder.itemNameView.setText(issueItems.get(i).getFwqmc());
            groupViewHolder.removeIcon.setOnClickListener(new RemoveItemListener(i));



            return convertView;
        }

        class  GroupViewHolder {
            public TextView totalView;
            public TextView itemNameView;
            public ImageView removeIcon;
        }

        /**
         * Fills the eight detail views from the group's single child row, reusing the holder
         * stored in the view tag.
         */
        @Override
        public View getChildView(int i, int i1, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                getLayoutInflater();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.issue_text_item, null);
                childViewHolder = new ChildViewHolder();
                childViewHolder.goodsNameView = (TextView) convertView.findViewById(R.id.tv_gmffwmc);
                childViewHolder.modelView = (TextView) convertView.findViewById(R.id.tv_xh);
                childViewHolder.unitView = (TextView) convertView.findViewById(R.id.tv_dw);
                childViewHolder.quantityView = (TextView) convertView.findViewById(R.id.tv_sl);
                childViewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_dj);
                childViewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_je);
                childViewHolder.taxRateView = (TextView) convertView.findViewById(R.id.tv_slv);
                childViewHolder.taxView = (TextView) convertView.findViewById(R.id.tv_se);


                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }


            childViewHolder.goodsNameView.setText(groupedItems.get(i).get(i1).getFwqmc());
            childViewHolder.modelView.setText(groupedItems.get(i).get(i1).getGgxh());
            childViewHolder.unitView.setText(groupedItems.get(i).get(i1).getDw());
            childViewHolder.quantityView.setText(groupedItems.get(i).get(i1).getSl());
            childViewHolder.priceView.setText(groupedItems.get(i).get(i1).getDj());
            childViewHolder.amountView.setText(groupedItems.get(i).get(i1).getJe());
            childViewHolder.taxRateView.setText(groupedItems.get(i).get(i1).getSlv());
            childViewHolder.taxView.setText(groupedItems.get(i).get(i1).getSe());


            return convertView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }


    class  ChildViewHolder{
        public TextView goodsNameView;
        public  TextView modelView;
        public TextView unitView;
        public TextView quantityView;
        public TextView priceView;
        public TextView amountView;
        public TextView taxRateView;
        public TextView taxView;
    }



    /*
    * 获取公司详细信息
    *
    * */
    public void queryCompanyDetail(String entName, final String cardNo, String sbh, final int state) {
        // Fetches one company by name, card number or tax number, with the unused keys passed as
        // empty strings, and fills the company tab. state says which field started the lookup: 2
        // for card number, 1 for a name picked from the dropdown, 3 for tax number. Only state 2
        // writes the name back. An empty card or tax number in the record falls back to the value
        // the user typed (cardNo or taxpayerNo). Non-zero codes and failures show a generic toast.
        CommonParams commonParams = new CommonParams("", true);
        String secrectFromAPI = ApiSignUtils.signCreditCodeEntRequest(sbh, cardNo, entName, "com.shuige.business.Enterprise.getByEntNameCardNo",
                commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.setUserId(secrectFromAPI);

        Call<QueryCompanyBean> call = HttpUtil.getmInstance(mcontext).getEnterpriseByNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), commonParams.getUserId(), entName, cardNo, sbh, UserPrefs2.getInstance(this).getToken());
        call.enqueue(new Callback<QueryCompanyBean>() {
            @Override
            public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                if (response.body() != null) {

                    if ("0".equals(response.body().getCode())) {
                        if (response.body().getData() != null) {

                            // Shows the favourite icon and stores the collection data the
                            // favourite toggle needs, replacing any earlier company's values.
                            icHeadright.setVisibility(View.VISIBLE);
                            QueryCompanyBean queryCompanyBean = response.body();
                            userCollectionId = queryCompanyBean.getData().getUserCollectionId();
                            collectedFlag = queryCompanyBean.getData().getIsCollected();
                            objectId = queryCompanyBean.getData().getObjectId();
                            if ("0".equals(queryCompanyBean.getData().getIsCollected())) {
                                icHeadright.setImageResource(R.mipmap.ic_ct_un);
                            } else if ("1".equals(queryCompanyBean.getData().getIsCollected())) {
                                icHeadright.setImageResource(R.mipmap.ic_ct_ck);
                            }

                            if (queryCompanyBean.getData().getCardNo() != null && !"".equals(queryCompanyBean.getData().getCardNo())) {

                                skipCardWatch = true;
                                etXh.setText(queryCompanyBean.getData().getCardNo());
                            } else {
                                skipCardWatch = true;
                                etXh.setText(MakeSealActivity.this.cardNo);
                            }
                            etGmfaddress.setText(queryCompanyBean.getData().getRegisteredAddress());
                            if (queryCompanyBean.getData().getPhone() != null && !"".equals(queryCompanyBean.getData().getPhone())) {
                                etGmfdh.setText(queryCompanyBean.getData().getPhone());

                            }
                            if (queryCompanyBean.getData().getTaxpayerNum() != null && !"".equals(queryCompanyBean.getData().getTaxpayerNum())) {

                                skipTaxWatch = true;
                                etGmfnsrsbh.setText(queryCompanyBean.getData().getTaxpayerNum());
                            } else {
                                skipTaxWatch = true;
                                etGmfnsrsbh.setText(taxpayerNo);
                            }
                            if (queryCompanyBean.getData().getEntName() != null && !"".equals(queryCompanyBean.getData().getEntName())) {
                                skipNameWatch = true;
                                //只有按卡号或名称查询时才回填名称
                                if (state == 2) {
                                    // Name lookups (state 1) already have the picked name in the
                                    // field, and tax-number lookups (state 3) keep whatever name
                                    // the user has.
                                    etGmfmc.setText(queryCompanyBean.getData().getEntName());
                                }
                            }
                            if (queryCompanyBean.getData().getBankCard() != null && !"".equals(queryCompanyBean.getData().getBankCard())
                                    && queryCompanyBean.getData().getBankName() != null && !"".equals(queryCompanyBean.getData().getBankName())) {
                                etGmfzh.setText(queryCompanyBean.getData().getBankCard());
                                etGmfyhmc.setText(queryCompanyBean.getData().getBankName());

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

    /*
    * 通过手机号获取企业列表
    *
    * */
    public void queryUserCompanies(final String phone) {
        // Lists the enterprises linked to a mobile number and offers them as the company phone
        // field's dropdown. Picking one fills card number, name, tax number, second phone, address
        // and bank fields from that entry, but only while the company tab is active. Each
        // looked-up field is written with its skip flag set. The second phone field falls back to
        // phoneInput, the 11-digit number typed into the company phone field.
        CommonParams commonParams = new CommonParams();
        commonParams.setPlatform(phone);
        commonParams.setAppId("com.shuige.business.Enterprise.getByCardNo");
        String secrectFromAPI = ApiSignUtils.signCardNoRequest(commonParams.getPlatform(), commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        Call<UserCompaListBean> call = HttpUtil.getmInstance(mcontext).getEnterprisesByCardNo(commonParams.getAppId(),
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), commonParams.getPlatform(), secrectFromAPI);
        call.enqueue(new Callback<UserCompaListBean>() {
            @Override
            public void onResponse(Call<UserCompaListBean> call, Response<UserCompaListBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    dialogInfos = new ArrayList<>();

                    entNames = new ArrayList<>();
                    for (int i = 0; i < response.body().getData().size(); i++) {

                        UserCompaListBean.DataBean companaListBean = response.body().getData().get(i);
                        boolean isSelected;
                        if (i == 0) {
                            isSelected = true;

                        } else {
                            isSelected = false;
                        }
                        entNames.add(companaListBean.getEntName());
                        dialogInfos.add(new DialogInfo(i, companaListBean.getEntName(), isSelected, companaListBean.getRegisteredAddress(), companaListBean.getTaxpayerNum(), companaListBean.getBankCard(), companaListBean.getBankName(), companaListBean.getCardNo(), companaListBean.getPhone()));
                    }

                    if (dialogInfos.size() != 0) {


                        // Set before the adapter is attached, so the next change to the company
                        // phone field is ignored by its watcher instead of repeating this lookup.
                        skipPhoneWatch = true;
                        ArrayAdapter simpleListAdapter = new ArrayAdapter(MakeSealActivity.this, android.R.layout.simple_list_item_1, entNames);
                        etGmfphone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                try {
                                    if (buyerType.equals("2")) {
                                        if (dialogInfos.get(i).getCardNo() != null && !"".equals(dialogInfos.get(i).getCardNo())) {
                                            skipCardWatch = true;
                                            etXh.setText(dialogInfos.get(i).getCardNo());
                                        }
                                        if (dialogInfos.get(i).getName() != null && !"".equals(dialogInfos.get(i).getName())) {
                                            skipNameWatch = true;
                                            etGmfmc.setText(dialogInfos.get(i).getName());
                                        }
                                        if (dialogInfos.get(i).getSbh() != null && !"".equals(dialogInfos.get(i).getSbh())) {
                                            skipTaxWatch = true;
                                            etGmfnsrsbh.setText(dialogInfos.get(i).getSbh());
                                        }

                                        skipPhoneWatch = true;

                                        // The phone is written back with skipPhoneWatch set just
                                        // before, so writing the same number does not run
                                        // queryUserCompanies again.
                                        etGmfphone.setText(phone);
                                        if (dialogInfos.get(i).getPhone() != null && !"".equals(dialogInfos.get(i).getPhone())) {
                                            etGmfdh.setText(dialogInfos.get(i).getPhone());
                                        } else {
                                            etGmfdh.setText(phoneInput);
                                        }


                                        etGmfaddress.setText(dialogInfos.get(i).getAddress());
                                        // Both bank values must be non-null here; empty strings
                                        // are accepted and written as they are.
                                        if (dialogInfos.get(i).getBankName() != null && dialogInfos.get(i).getZh() != null) {
                                            etGmfzh.setText(dialogInfos.get(i).getZh());
                                            etGmfyhmc.setText(dialogInfos.get(i).getBankName());
                                        }
                                    }
                                } catch (Exception e) {
                                    // An exception while filling the fields sets all four skip
                                    // flags; the next change to each of those fields then skips
                                    // its lookup.
                                    skipCardWatch = true;
                                    skipNameWatch = true;
                                    skipTaxWatch = true;
                                    skipPhoneWatch = true;
                                }
                            }
                        });
                        etGmfphone.setAdapter(simpleListAdapter);
                        simpleListAdapter.notifyDataSetChanged();
                        // Opens the dropdown at once only when the company name is still empty and
                        // the personal phone field has text, as happens when the number came from
                        // the personal tab.
                        if (etGmfmc.getText().toString().trim().length() == 0 && pape2EtGmfphone.getText().toString().trim().length() > 0)
                            etGmfphone.showDropDown();
                    }
                }
                // Any server message is toasted whether or not a list was returned.
                if (response.body() != null && response.body().getMsg() != null)
                    showToast(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<UserCompaListBean> call, Throwable t) {

                showToast(getString(R.string.toastmsg));
            }
        });
    }

    //根据手机号查询用户信息
    public void queryUserByMobile(final String phoneNum) {

        // Looks up a person by mobile number for the personal tab and fills name and address.
        // Missing values are written as empty text, so details from a previously entered number do
        // not remain. The request fields and signature go into the CommonParams map, which
        // BaseTask sends.
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.user.getByMobile");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("", commonParams.getVersion());
        commonParams.params.put("timestamp", commonParams.getTimestamp());
        commonParams.params.put("openid", commonParams.getSecret());
        commonParams.params.put("secret", commonParams.getOpenId());
        commonParams.params.put("mobile", phoneNum);
        String secrectFromAPI = ApiSignUtils.signMobileVRequest(commonParams.getAppId(), phoneNum, commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());
        commonParams.params.put("sign", secrectFromAPI);
        new BaseTask<>(this, HttpUtil.getmInstance(mcontext).getUserByMobile(commonParams.params)).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {

                fillUserInfo((QueryUserBean.DataBean) data);
            }

            public void fillUserInfo(QueryUserBean.DataBean dataBean) {
                if (dataBean != null) {
                    if (dataBean.getUserName() != null && !"".equals(dataBean.getUserName())) {
                        pape2EtGmfmc.setText(dataBean.getUserName());
                    } else {
                        pape2EtGmfmc.setText("");
                    }
                    if (dataBean.getAddr() != null && !"".equals(dataBean.getAddr())) {
                        pape2EtGmfaddress.setText(dataBean.getAddr());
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




    public void submitIssueApply() {
        // Sends the application. The token, the comma-separated approver ids and the chosen flow
        // id go into RequestParamList, and fillRequestParams adds the buyer, totals and rows. The
        // body is then serialised to JSON and signed. On code "0", every tracked activity and this
        // one are finished. Any other code or an empty body shows a failure toast, and a server
        // message is toasted as well.
        CommonParams commonParams = new CommonParams();
        commonParams.setVersion("1.0.9");
        commonParams.setAppId("com.shuige.billing.issueapply");
        RequestParamList requestBody = new RequestParamList(UserPrefs2.getInstance(this).getToken(), selectedUserIds, flowId + "");
        fillRequestParams(commonParams, requestBody);
        String data = RequestJsonBuilder.toJson(requestBody);
        String secrectFromAPI = ApiSignUtils.signDataRequest(data, commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion());


        Call<BaseResponse> call = HttpUtil.getmInstance(mcontext).submitDataRequest(data, commonParams.getAppId(),
                commonParams.getVersion(), commonParams.getSecret(), commonParams.getOpenId(), commonParams.getTimestamp(), secrectFromAPI);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                loadingDialog.dismiss();
                // The loading dialog shown by the Submit button is already dismissed here, so an
                // empty body returns without leaving it open.
                if (response.body() == null) {
                    showToast("开票申请失败");
                    return;
                }

                if ("0".equals(response.body().getCode())) {//操作成功

                    showToast("开票申请成功");
                    if (application != null) {

                        application.finishAllActivities();

                    }
                    finish();

                } else {
                    showToast("开票申请失败");
                }
                if (response.body().getMsg() != null) {
                    showToast(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                    showToast(getString(R.string.toastmsg));
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
    * 组装开票申请的请求参数
    *
    * */
    private void fillRequestParams(CommonParams commonParams, RequestParamList requestBody) {
        // Fills the three parameter groups of the request. Header entries hold the timestamp,
        // buyer values, first goods name, fixed codes and both totals. Body entries hold a blank
        // entry, the buyer type, the current time and state "0". Nested rows hold one list per
        // goods row. Each list keeps the order in which entries are added. Totals come from the
        // last updateTotal call, which runs in showSummary and on every row removal.
        int i = 0;
        List<RequstParams> headParams = new ArrayList<>();
        List<RequstParams> extraParams = new ArrayList<>();
        List<List<RequstParams>> itemParams = new ArrayList<>();
        String firstGoodsName = "";
        RequstParams timestampParam = new RequstParams();
        timestampParam.setKey("");
        timestampParam.setValue("" + commonParams.getTimestamp());
        headParams.add(timestampParam);
        if (buyerTaxNo != "") {
            RequstParams buyerTaxNoParam = new RequstParams();
            buyerTaxNoParam.setKey("");
            buyerTaxNoParam.setValue(buyerTaxNo);
            headParams.add(buyerTaxNoParam);
        }
        RequstParams typeFlagParam = new RequstParams();
        typeFlagParam.setKey("");
        typeFlagParam.setValue("1");
        headParams.add(typeFlagParam);
        RequstParams code21700Param = new RequstParams();
        code21700Param.setKey("");
        code21700Param.setValue("21700");
        headParams.add(code21700Param);
        // The first row's name goes into the header; with no rows the value stays an empty string.
        if (issueItems.size() > 1) {
            firstGoodsName = issueItems.get(0).getFwqmc() + "";
        } else if (issueItems.size() == 1) {
            firstGoodsName = issueItems.get(0).getFwqmc();
        }
        RequstParams firstGoodsParam = new RequstParams();
        firstGoodsParam.setKey("");
        firstGoodsParam.setValue(firstGoodsName);
        headParams.add(firstGoodsParam);
        RequstParams blankAfterGoodsParam = new RequstParams();
        blankAfterGoodsParam.setKey("");
        blankAfterGoodsParam.setValue("");
        headParams.add(blankAfterGoodsParam);
        RequstParams code2110Param = new RequstParams();
        code2110Param.setKey("");
        code2110Param.setValue("2110");
        headParams.add(code2110Param);
        RequstParams blankAfterCodeParam = new RequstParams();
        blankAfterCodeParam.setKey("");
        blankAfterCodeParam.setValue("");
        headParams.add(blankAfterCodeParam);
        RequstParams buyerNameParam = new RequstParams();
        buyerNameParam.setKey("");
        buyerNameParam.setValue(buyerName);
        headParams.add(buyerNameParam);
        RequstParams buyerMobileParam = new RequstParams();
        buyerMobileParam.setKey("");
        buyerMobileParam.setValue(buyerMobile);
        headParams.add(buyerMobileParam);
        RequstParams buyerTelephoneParam = new RequstParams();
        buyerTelephoneParam.setKey("ghfCleardh");
        buyerTelephoneParam.setValue(buyerTelephone);
        headParams.add(buyerTelephoneParam);
        RequstParams buyerAddressParam = new RequstParams();
        buyerAddressParam.setKey("");
        buyerAddressParam.setValue(buyerAddress);
        headParams.add(buyerAddressParam);
        RequstParams buyerBankAccountParam = new RequstParams();
        buyerBankAccountParam.setKey("");
        buyerBankAccountParam.setValue(buyerBankAccount);
        headParams.add(buyerBankAccountParam);
        RequstParams collParam = new RequstParams();
        collParam.setKey("");
        collParam.setValue("coll");
        headParams.add(collParam);
        RequstParams fakerParam = new RequstParams();
        fakerParam.setKey("");
        fakerParam.setValue("faker");
        headParams.add(fakerParam);
        RequstParams totalAmountParam = new RequstParams();
        totalAmountParam.setKey("");
        totalAmountParam.setValue("" + moneyFormat.format(totalAmount));
        headParams.add(totalAmountParam);
        RequstParams amountWithoutTaxParam = new RequstParams();
        amountWithoutTaxParam.setKey("");
        // Untaxed total is the tax-inclusive total minus the tax total. For example, 153.00 − 4.46
        // gives "148.54".
        amountWithoutTaxParam.setValue("" + moneyFormat.format(totalAmount - totalTax));
        headParams.add(amountWithoutTaxParam);
        requestBody.setHeaderParams(headParams);
        RequstParams blankExtraParam = new RequstParams();
        blankExtraParam.setKey("");
        blankExtraParam.setValue("");
        extraParams.add(blankExtraParam);
        RequstParams buyerTypeParam = new RequstParams();
        buyerTypeParam.setKey("");
        buyerTypeParam.setValue(buyerType);
        extraParams.add(buyerTypeParam);
        RequstParams dateParam = new RequstParams();
        dateParam.setKey("dddate");
        // Timestamp of the moment the request is built, from currentDateTime.
        dateParam.setValue(currentDateTime());
        extraParams.add(dateParam);
        RequstParams stateParam = new RequstParams();
        stateParam.setKey("state");
        stateParam.setValue("0");
        extraParams.add(stateParam);
        requestBody.setBodyParams(extraParams);
        // Each goods row is sent as eight entries in this order: name, unit, model, quantity,
        // rate, tax, price, amount.
        for (; i < issueItems.size(); i++) {
            List<RequstParams> itemRow = new ArrayList<>();
            RequstParams goodsNameParam = new RequstParams();
            goodsNameParam.setKey("");
            goodsNameParam.setValue(issueItems.get(i).getFwqmc());
            itemRow.add(goodsNameParam);
            RequstParams unitParam = new RequstParams();
            unitParam.setKey("");
            unitParam.setValue(issueItems.get(i).getDw());
            itemRow.add(unitParam);
            RequstParams modelParam = new RequstParams();
            modelParam.setKey("");
            modelParam.setValue(issueItems.get(i).getGgxh());
            itemRow.add(modelParam);
            RequstParams quantityParam = new RequstParams();
            quantityParam.setKey("");
            quantityParam.setValue(issueItems.get(i).getSl());
            itemRow.add(quantityParam);
            RequstParams taxRateParam = new RequstParams();
            taxRateParam.setKey("");
            taxRateParam.setValue(issueItems.get(i).getSlv());
            itemRow.add(taxRateParam);
            RequstParams taxParam = new RequstParams();
            taxParam.setKey("xmse");
            taxParam.setValue(issueItems.get(i).getSe());
            itemRow.add(taxParam);
            RequstParams priceParam = new RequstParams();
            priceParam.setKey("");
            String price = issueItems.get(i).getDj();
            // Whole-number prices get ".00" appended, so "50" becomes "50.00". "50.5" stays as it
            // is because it already contains a point.
            if (!price.contains(".")) {
                price = price + ".00";
            }
            priceParam.setValue(price);
            itemRow.add(priceParam);
            RequstParams amountParam = new RequstParams();
            amountParam.setKey("");
            amountParam.setValue(issueItems.get(i).getJe());
            itemRow.add(amountParam);
            itemParams.add(itemRow);
        }
        requestBody.setNestedParams(itemParams);
    }

    /**
     * Attaches every focus listener, text watcher, input filter and clear-icon handler. On the
     * buyer fields, clear icons show while a field has focus or text. Watchers on card number,
     * company phone, personal phone, tax number and name query the server, guarded by the skip
     * flags except on the personal phone. On the goods page, the watchers keep amount and tax in
     * line with quantity, price and rate. Emoji are removed from free-text fields after each
     * change.
     */
    private void bindInputListeners() {
        // When the model field loses focus it becomes a picker again: non-focusable, with
        // canSelectModel restored.
        pape3EtGgxh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    pape3EtGgxh.setFocusable(false);
                    pape3EtGgxh.setFocusableInTouchMode(false);
                    canSelectModel = true;
                }
            }

        });
        etXh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    icAnnulxh.setVisibility(View.VISIBLE);
                } else {
                    icAnnulxh.setVisibility(View.GONE);
                }

            }
        });

        // The card number watcher starts a lookup only when the text is exactly 8 characters long;
        // any other length does nothing.
        etXh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    icAnnulxh.setVisibility(View.GONE);
                }
                // With the guard clear, the typed number is kept in cardNo so queryCompanyDetail
                // can write it back if the record has none.
                if (!skipCardWatch) {
                    if (((charSequence.length() == 8))) {

                        cardNo = charSequence.toString();
                        queryCompanyDetail("", charSequence.toString(), "", 2);
                    }
                }
                else {
                    skipCardWatch=false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //输入11位手机号码后
        etGmfphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // At exactly 11 characters the number is kept in phoneInput. The linked
                // enterprises are fetched only while the company name is still empty.
                if (!skipPhoneWatch) {
                    if (charSequence.length() == 11){
                        if (etGmfmc.getText() == null || "".equals(etGmfmc.getText().toString())) {
                            phoneInput = charSequence.toString();
                            queryUserCompanies(etGmfphone.getText().toString());
                        } else {
                            phoneInput = charSequence.toString();

                        }
                    }
                } else {
                    skipPhoneWatch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });



        //输入11位手机号码后
       pape2EtGmfphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Not guarded by a skip flag, so writes from TabChangeHandler and init also
                // trigger it. Any length other than 11 clears name, address and account, so
                // deleting one digit removes the looked-up person. At 11 characters the person is
                // fetched again.
                if (charSequence.length() == 11) {

                    queryUserByMobile(pape2EtGmfphone.getText().toString());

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


        //输入税号后
        etGmfnsrsbh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    icAnnul2.setVisibility(View.GONE);
                }

                if (!skipTaxWatch) {
                    // Every keystroke at 15 characters or more starts a lookup by tax number with
                    // state 3. For example, typing an 18-character number sends four requests, at
                    // 15, 16, 17 and 18 characters.
                    if (charSequence.length() >= 15) {

                        taxpayerNo = charSequence.toString();
                        queryCompanyDetail("", "", charSequence.toString(), 3);

                    }
                } else {
                    skipTaxWatch = false;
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





        // Every change the guard does not catch starts a fuzzy enterprise search, including
        // deletions and a change to empty text.
        etGmfmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    icAnnul1.setVisibility(View.GONE);
                }
                // The guard covers writes from fillCompanyInfo, queryCompanyDetail, the lookups'
                // dropdowns and init.
                if (!skipNameWatch) {
                    searchEnterprises("", "", charSequence.toString(), 1);
                } else {
                    skipNameWatch = false;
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape2IcAnnul1.setVisibility(View.GONE);
                }

            }

            // If the text contains emoji, it is replaced with the stripped text and the cursor is
            // moved to the end. That setText re-enters this watcher, which then finds no emoji and
            // stops.
            @Override
            public void afterTextChanged(Editable editable) {
                //如果存在表情符号，便提示用户并删除表情符号
                if(!TextUtils.isEmpty(pape2EtGmfmc.getText().toString())){
                if (EmojiUtil.containsEmoji(pape2EtGmfmc.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    pape2EtGmfmc.setText(EmojiUtil.removeEmoji(pape2EtGmfmc.getText().toString()));
                        pape2EtGmfmc.setSelection(EmojiUtil.removeEmoji(pape2EtGmfmc.getText().toString()).length());
                    return;
                }}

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    icAnnul4.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etGmfaddress.getText().toString())){
                if (EmojiUtil.containsEmoji(etGmfaddress.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    etGmfaddress.setText(EmojiUtil.removeEmoji(etGmfaddress.getText().toString()));
                    etGmfaddress.setSelection(EmojiUtil.removeEmoji(etGmfaddress.getText().toString()).length());
                    return;
                }}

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape2IcAnnul4.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(pape2EtGmfaddress.getText().toString())){
                if (EmojiUtil.containsEmoji(pape2EtGmfaddress.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    pape2EtGmfaddress.setText(EmojiUtil.removeEmoji(pape2EtGmfaddress.getText().toString()));
                    pape2EtGmfaddress.setSelection(EmojiUtil.removeEmoji(pape2EtGmfaddress.getText().toString()).length());
                    return;
                }}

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    icAnnul5.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etGmfzh.getText().toString())){
                if (EmojiUtil.containsEmoji(etGmfzh.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    etGmfzh.setText(EmojiUtil.removeEmoji(etGmfzh.getText().toString()));
                    etGmfzh.setSelection(EmojiUtil.removeEmoji(etGmfzh.getText().toString()).length());
                    return;
                }}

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    icAnnul6.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etGmfyhmc.getText().toString())){
                if (EmojiUtil.containsEmoji(etGmfyhmc.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    etGmfyhmc.setText(EmojiUtil.removeEmoji(etGmfyhmc.getText().toString()));
                    etGmfyhmc.setSelection(EmojiUtil.removeEmoji(etGmfyhmc.getText().toString()).length());
                    return;
                }}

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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape2IcAnnul5.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(pape2EtGmfzh.getText().toString())){
                if (EmojiUtil.containsEmoji(pape2EtGmfzh.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    pape2EtGmfzh.setText(EmojiUtil.removeEmoji(pape2EtGmfzh.getText().toString()));
                    pape2EtGmfzh.setSelection(EmojiUtil.removeEmoji(pape2EtGmfzh.getText().toString()).length());
                    return;
                }}

            }
        });



        // Name field focus loss, with the same rule as the model field: back to picker mode with
        // canSelectGoodName restored.
        pape3EtFwmc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    pape3EtFwmc.setFocusable(false);
                    pape3EtFwmc.setFocusableInTouchMode(false);
                    canSelectGoodName = true;
                }

            }



        });
        pape3EtDw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    pape3EtDw.setFocusable(false);
                    pape3EtDw.setFocusableInTouchMode(false);
                    canSelectUnit = true;
                }

            }
        });

        pape3EtSlv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    pape3EtSlv.setFocusable(false);
                    pape3EtSlv.setFocusableInTouchMode(false);
                    canSelectTaxRate = true;
                }

            }
        });


        //服务名
        pape3EtFwmc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul6.setVisibility(View.GONE);
                } else {
                    // With either launch extra present, the clear icon stays hidden; the row is
                    // locked in that mode.
                    if (argCardNo != null || argPrice != null) {
                        return;
                    }
                    pape3IcAnnul6.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(pape3EtFwmc.getText().toString())){
                if (EmojiUtil.containsEmoji(pape3EtFwmc.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    pape3EtFwmc.setText(EmojiUtil.removeEmoji(pape3EtFwmc.getText().toString()));
                    pape3EtFwmc.setSelection(EmojiUtil.removeEmoji(pape3EtFwmc.getText().toString()).length());
                    return;
                }}


            }
        });
        // Clearing the name also restores the field's hint text.
        pape3IcAnnul6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pape3EtFwmc.setText("");
                pape3EtFwmc.setHint(R.string.issue_gmffwmc);
            }
        });

        //规格型号
        pape3EtGgxh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul7.setVisibility(View.GONE);
                } else {
                    if (argCardNo != null || argPrice != null) {
                        return;
                    }
                    pape3IcAnnul7.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(pape3EtGgxh.getText().toString())){
                if (EmojiUtil.containsEmoji(pape3EtGgxh.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    pape3EtGgxh.setText(EmojiUtil.removeEmoji(pape3EtGgxh.getText().toString()));
                    pape3EtGgxh.setSelection(EmojiUtil.removeEmoji(pape3EtGgxh.getText().toString()).length());
                    return;
                }}

            }
        });
        pape3IcAnnul7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pape3EtGgxh.setText("");
                pape3EtGgxh.setHint(R.string.issue_xh);
            }
        });

        //单位

        pape3EtDw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul8.setVisibility(View.GONE);
                } else {
                    if (argCardNo != null || argPrice != null) {
                        return;
                    }
                    pape3IcAnnul8.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(pape3EtDw.getText().toString())){
                if (EmojiUtil.containsEmoji(pape3EtDw.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();

                    pape3EtDw.setText(EmojiUtil.removeEmoji(pape3EtDw.getText().toString()));
                    pape3EtDw.setSelection(EmojiUtil.removeEmoji(pape3EtDw.getText().toString()).length());
                    return;
                }}

            }
        });
        pape3IcAnnul8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pape3EtDw.setText("");

                pape3EtDw.setHint(R.string.issue_dw);

            }
        });

        //数量
        pape3EtSl.setFilters(new InputFilter[]{new InputFilter(){

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A "." typed into an empty field becomes "0.", so the watchers never parse a lone
                // point, which Double.parseDouble rejects.
                if(source.equals(".")&& dest.toString().length() == 0){
                    return "0.";
                }
                return null;
            }
        }});



        pape3EtSl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul9.setVisibility(View.GONE);
                } else {
                    if (argCardNo != null || argPrice != null) {
                        return;
                    }
                    pape3IcAnnul9.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //a*b 输入a普通商品数量 b单价
                if (pape3EtDj.getText().length() > 0) {

                    // Runs only when a price is present. The amount is quantity × price, formatted
                    // to two decimals: 2 × 51.50 gives "103.00". A result of 1e10 or more shows
                    // amountLimitDialog and deletes the last quantity character, which re-runs
                    // this watcher with the shorter value. With price 1000000, typing quantity
                    // 10000 gives 1e10, so the quantity drops back to 1000 and the amount becomes
                    // "1000000000.00".
                    String input = editable.toString().trim();
                    if (input.length() > 0) {
                        double inputParsed = Double.parseDouble(input);
                        double price = Double.parseDouble(pape3EtDj.getText().toString());
                        double result = 0;
                        result = inputParsed * price;
                        if (result < 10000000000.00) {
                            pape3EtJe.setText(moneyFormat.format(Double.valueOf(result)));
                        } else {

                            amountLimitDialog.show();
                            int len = editable.length();
                            editable.delete(len - 1, len);
                        }

                        //根据带税单价和税率计算税额
                        if (pape3EtSlv.getText().length() > 0) {
                            // Treats the amount as tax-inclusive: at rate 0.03, amount 103.00
                            // gives 103 / 1.03 × 0.03 = "3.00". Without a rate the tax is cleared.
                            double taxed = Double.parseDouble(pape3EtSlv.getText().toString());
                            result = result / (1 + taxed) * taxed;
                            pape3Etse.setText(moneyFormat.format(Double.valueOf(result)));
                        } else {
                            pape3Etse.setText("");
                            pape3Etse.setHint(R.string.issue_se);
                        }
                    } else {
                        // An all-blank quantity with a price present clears the amount and
                        // restores its hint.
                        pape3EtJe.setText("");

                        pape3EtJe.setHint(R.string.issue_je);
                    }
                }

            }
        });
        pape3IcAnnul9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pape3EtSl.setText("");

                pape3EtSl.setHint(R.string.issue_sl);
            }
        });

        //单价
        pape3EtDj.setFilters(new InputFilter[]{new InputFilter(){

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Same "0." rule as the quantity field, for the price.
                if(source.equals(".")&& dest.toString().length() == 0){
                    return "0.";
                }
                return null;
            }
        }});

        pape3EtDj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul10.setVisibility(View.GONE);
                } else {
                    if (argCardNo != null || argPrice != null) {
                        return;
                    }
                    pape3IcAnnul10.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //a*b 输入a普通商品数量 b单价
                if (pape3EtSl.getText().length() > 0) {

                    String input = editable.toString().trim();
                    if (input.length() > 0) {
                        // Mirror of the quantity watcher, with the price taken from this field and
                        // the quantity from the other. An amount of 1e10 or more deletes the last
                        // price character instead.
                        double inputParsed = Double.parseDouble(pape3EtSl.getText().toString());
                        double price = Double.parseDouble(input);
                        double result = 0;
                        result = inputParsed * price;
                        if (result < 10000000000.00) {
                            pape3EtJe.setText(moneyFormat.format(Double.valueOf(result)));
                        } else {

                            amountLimitDialog.show();
                            int len = editable.length();
                            editable.delete(len - 1, len);
                        }

                        //根据带税单价和税率计算税额
                        if (pape3EtSlv.getText().length() > 0) {
                            double taxed = Double.parseDouble(pape3EtSlv.getText().toString());
                            result = result / (1 + taxed) * taxed;
                            pape3Etse.setText(moneyFormat.format(Double.valueOf(result)));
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
            public void onClick(View view) {
                pape3EtDj.setText("");
                pape3EtDj.setHint(R.string.issue_dj);
                // Clearing the price also clears the amount. With a rate set, the amount watcher
                // then clears the tax.
                pape3EtJe.setText("");
            }
        });
        //金额

        pape3EtJe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul11.setVisibility(View.GONE);
                } else {
                    pape3IcAnnul11.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //带税价格/(1+税率)*税率 根据金额和实际税率计算出税额
                if (pape3EtSlv.getText().toString().length() > 0) {
                    String input = editable.toString().trim();
                    if (input.length() > 0) {
                        // At rate 0.13, an amount of 100.00 gives tax 100 / 1.13 × 0.13 = 11.504…,
                        // shown as "11.50". Nothing runs while the rate field is empty.
                        double inputParsed = Double.parseDouble(input);
                        double taxed = Double.parseDouble(pape3EtSlv.getText().toString());
                        double result = 0;
                        result = inputParsed / (1 + taxed) * taxed;
                        pape3Etse.setText(moneyFormat.format(Double.valueOf(result)));
                    } else {

                        pape3Etse.setText("");
                        pape3Etse.setHint(R.string.issue_se);
                    }
                }

            }
        });
        pape3IcAnnul11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pape3EtJe.setText("");
                pape3EtJe.setHint(R.string.issue_je);
            }
        });
        //税率
        pape3EtSlv.setFilters(new InputFilter[]{new InputFilter(){

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "0" or "." into an empty field gives "0.". Text longer than two
                // characters placed into an empty field gets "0." in front unless it already
                // starts with it, so "125" becomes "0.125" and "0.03" stays unchanged. setText
                // passes an empty destination, so the same rules apply to the locked prefill.
                if((source.equals("0") || source.equals(".")) && dest.toString().length() == 0){
                    return "0.";
                }

                if(source.toString().length()>2){
                    if(source != "" && !source.equals("0") && dest.toString().length() == 0 &&!source.toString().substring(0,2).equals("0.")){
                        return "0."+source;
                    }
                    else if(source.toString().substring(0,2).equals("0.")){
                        return ""+source;
                    }
                }

                // Once the text holds a point followed by six characters, any typed input is
                // dropped. For example, "0.123456" accepts nothing more; deletions still work
                // because they replace with empty text anyway.
                if(dest.toString().contains(".")){
                    int index = dest.toString().indexOf(".");
                    String mlsrt = dest.toString().substring(index);
                    if(mlsrt.length()==7){
                        return "";
                    }
                }
       return null;
            }
        }});
        pape3EtSlv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    pape3IcAnnul12.setVisibility(View.GONE);
                } else {
                    if (argCardNo != null || argPrice != null) {
                        return;
                    }
                    pape3IcAnnul12.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //带税价格/(1+税率)*税率 根据金额和税率计算税额

                if (pape3EtJe.getText().toString().length() > 0) {
                    String input = editable.toString().trim();
                    if (input.length() > 0) {


                        // A new rate recomputes the tax from the current amount with the same
                        // tax-inclusive formula; without an amount nothing runs.
                        double inputParsed = Double.parseDouble(pape3EtJe.getText().toString());
                        double taxed = Double.parseDouble(editable.toString().trim());
                        double result = 0;
                        result = inputParsed / (1 + taxed) * taxed;
                        pape3Etse.setText(moneyFormat.format(Double.valueOf(result)));
                    } else {
                        pape3Etse.setText("");
                        pape3Etse.setHint(R.string.issue_se);
                    }
                }

            }
        });
        pape3IcAnnul12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pape3EtSlv.setText("");
                pape3EtSlv.setHint(R.string.issue_slv);

            }
        });
        //税额
        pape3Etse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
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
            public void onClick(View view) {
                pape3Etse.setText("");
                pape3Etse.setHint(R.string.issue_se);

            }
        });


    }

    /**
     * Any message scrolls the form to its bottom. The handler is created with the activity and
     * runs on the looper of that thread.
     */
    Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            scrLayout.fullScroll(View.FOCUS_DOWN);
        }
    };

    /**
     * A message with what 0 opens the company phone dropdown; other codes are ignored.
     */
    Handler dropDownHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    etGmfphone.showDropDown();
                    break;
                default:
                    break;
            }
        }
    };


    /*
    * 验证明细信息表单
    *
    * */
    public boolean validateGoodsForm() {
        // Checks the required goods fields in order (name, unit, quantity, price, amount, rate,
        // tax) and stops at the first blank one after showing its toast. The model field is
        // optional.
        if (pape3EtFwmc.getText().toString().trim().length() == 0) {
            showToast("");
        } else if (pape3EtDw.getText().toString().trim().length() == 0) {
            showToast("");
        } else
            if (pape3EtSl.getText().toString().trim().length() == 0) {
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
        return false;
    }


    /*
    * 添加明细信息项
    *
    * */
    public void addGoodsItem() {

        // Appends the form as a new row to both parallel lists, with the same object placed in its
        // one-element group list. It then refreshes both expandable lists and clears every goods
        // field. Clearing re-runs the watchers, which with empty input leave amount and tax blank.
        // Numbers are stored as the text shown, so callers validate the form first.
        IssueListData bean = new IssueListData();
        bean.setFwqmc(pape3EtFwmc.getText().toString());
        bean.setGgxh(pape3EtGgxh.getText().toString());
        bean.setDw(pape3EtDw.getText().toString());
        bean.setSl(pape3EtSl.getText().toString());
        bean.setDj(pape3EtDj.getText().toString());
        bean.setJe(pape3EtJe.getText().toString());
        bean.setSlv(pape3EtSlv.getText().toString());
        bean.setSe(pape3Etse.getText().toString());

        issueItems.add(bean);

        currentGroup = new ArrayList<>();
        currentGroup.add(issueItems.get(issueItems.size() - 1));
        groupedItems.add(currentGroup);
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
     * Approval flows offered by the flow chooser, the roles of the chosen flow with their
     * candidate users, and the chosen flow's id, which submitIssueApply sends.
     */
    private GetTaskBean2.DataBean[] flowBeans;
    private ArrayList<GetTaskBean2.DataBean.RoleListBean> roleList = new ArrayList<>();
    private boolean hasSelectedApprover = true;
    String selectedUserIds = "";
    /**
     * Index of the role whose picker was opened last and the user index returned from it.
     * onActivityResult uses both to update roleList.
     */
    private int selectedRoleIndex = -1;
    private long flowId;
    private int requestPage = 1;
    private int selectedUserIndex = -1;

    /**
     * Dispatches on result code rather than request code. Code 2 comes from the approver picker.
     * The chosen user, read from static fields on BaseApplication, replaces the user at
     * selectedUserIndex in the role at selectedRoleIndex. Every other user of that role is
     * unchecked, and that entry takes the picker's checked state. Code 5 comes from the flow
     * chooser with extra "pos".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            selectedApprover = BaseApplication.roleUser;
            selectedUserIndex = BaseApplication.pageIndex;
            if (selectedApprover != null && roleList.size() > selectedRoleIndex) {
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setUserId(selectedApprover.getUserId());
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setUserName(selectedApprover.getUserName());
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setUserPic(selectedApprover.getUserPic());
                for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean bean : roleList.get(selectedRoleIndex).getRoleUsers()) {
                    bean.setIsChecked("0");
                }
                roleList.get(selectedRoleIndex).getRoleUsers().get(selectedUserIndex).setIsChecked(selectedApprover.getIsChecked());
                approverList.setLayoutManager(new MyGridLayoutManger(MakeSealActivity.this, 4));
                approverList.setAdapter(new ApproverAdapter());
            }
        }
        // Takes the chosen flow's name and id and replaces roleList with its roles when it has
        // any. Only that flow is marked checked, so the chooser shows the current choice next
        // time.
        if (resultCode == 5 && data != null) {
            int pos = data.getExtras().getInt("pos");
            if (flowBeans.length > pos && flowBeans[pos].getRoleList() != null) {
                if (flowBeans[pos].getFlowName() != null) {
                    tvApprover.setText(flowBeans[pos].getFlowName());
                } else {
                    tvApprover.setText("");
                }
                flowId = flowBeans[pos].getFlowId();


                int getRoleListSize = flowBeans[pos].getRoleList().size();
                if (getRoleListSize != 0) {
                    roleList.clear();
                    for (int i = 0; i < getRoleListSize; i++) {
                        roleList.add(flowBeans[pos].getRoleList().get(i));
                    }
                }
                approverList.setLayoutManager(new MyGridLayoutManger(MakeSealActivity.this, 4));
                approverList.setAdapter(new ApproverAdapter());


                for (int i = 0; i < flowBeans.length; i++) {
                    flowBeans[i].setIscheck(false);

                }
                flowBeans[pos].setIscheck(true);
            }
        }
    }
    /**
     * Grid of the chosen flow's roles, four per row through MyGridLayoutManger. Each cell shows
     * the role name, the checked user's name and avatar, and an arrow to the next role. A role
     * with exactly one user gets that user checked during binding, which is how collectApproverIds
     * accepts it without a pick. Tapping a cell opens SelectApproverAct for that role's users.
     */
    class ApproverAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindApproverHolder((ApproverHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createApproverHolder(parent, viewType);
        }

        class ApproverHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            CircleImageView avatarView;
            TextView nameView;
            TextView postView;
            int position;
            ImageView arrowView;

            public ApproverHolder(View itemView) {
                super(itemView);
                avatarView = (CircleImageView) itemView.findViewById(R.id.img_person);
                arrowView = (ImageView) itemView.findViewById(R.id.img_arrows);
                nameView = (TextView) itemView.findViewById(R.id.tv_person_name);
                postView = (TextView) itemView.findViewById(R.id.tv_person_post);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {


                // Before the picker opens, the role id is stored in BaseApplication.lastClickTime
                // and the position in selectedRoleIndex. onActivityResult uses the index to know
                // which role the answer belongs to.
                BaseApplication.lastClickTime = roleList.get(position).getRoleId();
                selectedRoleIndex = position;
                Intent intent = new Intent(MakeSealActivity.this, SelectApproverAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("roleUsers", (Serializable) roleList.get(position).getRoleUsers());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        }

        public ApproverHolder createApproverHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MakeSealActivity.this).inflate(R.layout.item_approver, parent, false);

            return new ApproverHolder(view);
        }

        /**
         * For roles with several users, the name shown is that of the first user with a non-empty
         * name and checked value "1". Users before it that carry a checked value blank the label,
         * so with no checked user the label ends empty. The avatar loop follows the same rule with
         * the user's picture and falls back to the default head image.
         */
        public void bindApproverHolder(ApproverHolder holder, int position) {
            holder.postView.setText(roleList.get(position).getRoleName());
            holder.position = position;
            if (roleList.get(position).getRoleUsers() != null ) {
                // A single-user role is marked checked here on every bind, so it counts as
                // selected without visiting the picker.
                if (roleList.get(position).getRoleUsers().size() == 1) {
                    roleList.get(position).getRoleUsers().get(0).setIsChecked("1");
                    holder.nameView.setText(roleList.get(position).getRoleUsers().get(0).getUserName());
                } else {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean user : roleList.get(position).getRoleUsers()) {
                        if (user.getIsChecked() != null) {
                            if (user.getUserName() != null && !"".equals(user.getUserName())
                                    && "1".equals(user.getIsChecked())) {
                                holder.nameView.setText(user.getUserName());
                                break;
                            }
                            holder.nameView.setText("");
                        }
                    }

                }
            }


            if (roleList.get(position).getRoleUsers() != null) {
                if (roleList.get(position).getRoleUsers().size() == 1) {
                    roleList.get(position).getRoleUsers().get(0).setIsChecked("1");
                    if (roleList.get(position).getRoleUsers().get(0).getUserPic() != null) {
                        ImageLoaderUtil.displayCircleImage(holder.avatarView, roleList.get(position).getRoleUsers().get(0).getUserPic(), mcontext, R.mipmap.ic_loginhead);
                    } else {
                        holder.avatarView.setImageResource(R.mipmap.ic_loginhead);
                    }
                } else {
                    for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean user : roleList.get(position).getRoleUsers()) {
                        if (user.getIsChecked() != null) {
                            if (user.getUserName() != null) {
                                if (user.getUserPic() != null && !"".equals(user.getUserPic())
                                        && "1".equals(user.getIsChecked())) {
                                    ImageLoaderUtil.displayCircleImage(holder.avatarView, user.getUserPic(), mcontext, R.mipmap.ic_loginhead);
                                    break;
                                }
                                holder.avatarView.setImageResource(R.mipmap.ic_loginhead);
                            } else {
                                holder.avatarView.setImageResource(R.mipmap.ic_loginhead);
                            }
                        }
                    }

                }

            }

            holder.arrowView.setImageResource(R.mipmap.approve_approver_arrow);

            // The last role has no successor, so its arrow is hidden.
            if (position == roleList.size() - 1) {
                holder.arrowView.setVisibility(View.INVISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            return roleList == null ? 0 : roleList.size();
        }
    }
    GetTaskBean2.DataBean.RoleListBean.RoleUsersBean selectedApprover;
    /*
    * 获取选中的审批人的id集合
    *
    * */
    public boolean collectApproverIds() {
        // Builds selectedUserIds from every checked user, role by role, each id followed by a
        // comma. For example, role A with user 7 checked and role B with users 8 and 9 checked
        // gives "7,8,9,". It stops at the first role with no checked user and returns false after
        // a toast. With no roles the loop does not run, and the result follows
        // hasSelectedApprover, which starts true.
        boolean valid = false;
        //将选中的审批人Userid赋值到selectedUserIds
        selectedUserIds = "";
        for (int i = 0; i < roleList.size(); i++) {
            hasSelectedApprover = false;
            for (GetTaskBean2.DataBean.RoleListBean.RoleUsersBean user : roleList.get(i).getRoleUsers()) {
                if (user.getIsChecked() != null && user.getIsChecked().equals("1")) {
                    selectedUserIds += user.getUserId() + ",";
                    hasSelectedApprover = true;
                }
            }
            if (!hasSelectedApprover) {
                break;
            }
        }
        if (!hasSelectedApprover) {
            showToast("请选择审批人");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Keeps the mobile number in step between the tabs and sets buyerType. Moving to the company
     * tab copies the personal phone into the company phone field; moving to the personal tab
     * copies it the other way. These writes run the phone watchers, so an 11-digit number can
     * start queryUserCompanies (when the company name is empty) or queryUserByMobile.
     */
    private class TabChangeHandler implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            tabhost.setCurrentTabByTag(tabId);
            // Tags come from the addTab calls in init; the selection moves the cursor to the end
            // of the copied number.
            if (tabId.equals("tab1")) {
                if (etGmfmc.getText().toString().trim().length() == 0
                        && pape2EtGmfphone.getText().toString().trim().length() > 0) {
                    etGmfphone.setText(pape2EtGmfphone.getText().toString().trim());
                }
                if (pape2EtGmfphone.getText().toString().trim().length() > 0) {
                    etGmfphone.setText(pape2EtGmfphone.getText().toString().trim());
                    etGmfphone.setSelection(pape2EtGmfphone.getText().toString().trim().length());
                }
                buyerType = "2";
                Log.e("tabId", "" + buyerType);
            } else if (tabId.equals("tab2")) {
                if (pape2EtGmfmc.getText().toString().trim().length() == 0
                        && etGmfphone.getText().toString().trim().length() > 0) {
                    pape2EtGmfphone.setText(etGmfphone.getText().toString().trim());
                }
                if (etGmfphone.getText().toString().trim().length() > 0) {
                    pape2EtGmfphone.setText(etGmfphone.getText().toString().trim());
                    pape2EtGmfphone.setSelection(etGmfphone.getText().toString().trim().length());
                }
                buyerType = "1";
                Log.e("tabId", "" + buyerType);
            }
            updateTabStyles(tabhost);
        }
    }

}
