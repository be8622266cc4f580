/*
 * Collects invoice buyer details on two tabs, one for a company and one for a person, and sends
 * them as Intent extras to InvoicingActiv. On the company tab, text watchers start network lookups
 * when the phone, card number or tax number fields reach a set length, or when the company name is
 * edited at all. The Retrofit callbacks then write the results back into those same fields.
 * Writing into a field fires its watcher again, so each lookup field has a boolean flag. The flag
 * is set just before a programmatic setText and cleared by the watcher, so that one change is
 * skipped instead of starting another lookup. The person tab only looks up a user name from an
 * 11-character phone number, and next() checks whichever tab is active before building the Intent.
 */
package com.example.yumingoffice.activity.taxi;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.QueryUserBean;
import com.example.yumingoffice.baen.UserCompaListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.EmojiUtil;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发票信息输入
 *
 */

public class InvoiceInfoActiv extends BaseActivity{

    public static int flag = 0;
    @BindView(R.id.ic_annul1)
    ImageView icAnnul1;
    @BindView(R.id.ic_annul2)
    ImageView icAnnul2;
    @BindView(R.id.ic_annul3)
    ImageView icAnnul3;
    @BindView(R.id.ic_annul4)
    ImageView icAnnul4;
    @BindView(R.id.ic_annul5)
    ImageView icAnnul5;
    @BindView(R.id.ic_annul6)
    ImageView icAnnul6;
    @BindView(R.id.ic_annul7)
    ImageView icAnnul7;
    @BindView(R.id.btn_nextstep)
    TextView btn_nextstep;
    /**
     * Holds "2" while the first tab is shown and "1" for the second. TabChangeListener sets these
     * values from the tab tags and next() branches on them, so both places must change together.
     */
    private String tabId = "2";//发票抬头，默认是企业
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabhost)
    TabHost tabhost;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.edit_spfdh1)
    AutoCompleteTextView edit_spfdh1;//手机号
    @BindView(R.id.edit_spfmc1)
    AutoCompleteTextView edit_spfmc1;//单位名称
    @BindView(R.id.edit_spfdz1)
    EditText edit_spfdz1;//地址
    @BindView(R.id.edit_spfsbh1)
    AutoCompleteTextView edit_spfsbh1;//税号
    @BindView(R.id.edit_spfdh2)
    EditText edit_spfdh2;//手机号
    @BindView(R.id.edit_spfmc2)
    EditText edit_spfmc2;//用户名
    @BindView(R.id.edit_spfdz2)
    EditText edit_spfdz2;//地址
    @BindView(R.id.et_xh)
    AutoCompleteTextView edit_xh;//卡号
    @BindView(R.id.ic_annulxh)
    ImageView icAnnulxh;
    String sign;
    /**
     * Static reference assigned in init; it points at the most recently initialised instance of
     * this screen.
     */
    public static InvoiceInfoActiv instance;
    String entName;
    String phone;
    String address;
    String taxNo;
    /**
     * Rebuilt on each successful fuzzy-name or phone lookup. entNames feeds the drop-down adapter,
     * and dialogInfos holds the matching records at the same indexes because both are filled in
     * the same loop.
     */
    private List<String> entNames;
    private List<DialogInfo> dialogInfos;
    private boolean phoneFilled = false;//为true时跳过下一次文本变化触发的查询
    /**
     * taxNoFilled, nameFilled and cardFilled work the same way for the tax number, company name
     * and card number fields. Each is set to true right before code writes into its field, then
     * reset by that field's watcher, so only the next change skips its lookup.
     */
    private boolean taxNoFilled = false;
    private boolean nameFilled = false;
    private boolean cardFilled = false;
    /**
     * The last values typed by the user that started a lookup; queryCompany and the phone
     * drop-down write them back into the fields when the server returns no value for them.
     */
    private String phoneInput;
    private String taxNoInput;
    private String cardNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_invoiceinfo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Clears the title, records the instance, builds the two tabs and attaches the watchers
        // that drive the lookups.
        tv_title.setText("");
        instance=this;

        initTabs();

        bindTextWatchers();
    }

    /**
     * 友盟页面统计
     */
        @Override
        protected void onResume() {
        super.onResume();
        // Paired with the onPause report below so the analytics library can measure time spent on
        // this screen.
        MobclickAgent.onResume(this);
        
    }
 
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取企业信息
     * @param entName 企业名称
     * @param cardNo 消息号
     * @param taxNo 税号
     * @param flag 标识符
     */
        public void queryCompany(String entName, String cardNo, String taxNo, int flag){
            CommonParams commonParams = new CommonParams();
            // The user id slot is replaced by a signature over the tax number, card number, name,
            // method, secret, timestamp, version and stored token; the same getUserId() value is
            // then sent with the request.
            commonParams.setUserId(ApiSignUtils.signCreditCodeEntRequest(taxNo,cardNo,entName,"com.shuige.business.Enterprise.getByEntId", commonParams.getSecret(),commonParams.getTimestamp(),commonParams.getVersion(), UserPrefs2.getInstance(this).getToken()));
            // Each caller in this class fills exactly one of entName, cardNo or taxNo and passes
            // empty strings for the others. Retrofit on Android delivers the callback on the main
            // thread, so it can touch the views directly.
            HttpUtil.getmInstance(mcontext).queryEnterprise("com.shuige.business.Enterprise.getByEntId", commonParams.getVersion(),commonParams.getTimestamp(),commonParams.getSecret(),commonParams.getOpenId(),commonParams.getUserId(),entName,cardNo,taxNo,UserPrefs2.getInstance(this).getToken()).enqueue(new Callback<QueryCompanyBean>() {
                @Override
                public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                    // A null body is ignored silently. A body whose code is not "0" shows the
                    // generic toast, and code "0" with null data does nothing.
                    if (response.body()!=null){
                        if ("0".equals(response.body().getCode())){
                           if (response.body().getData()!=null){
                               QueryCompanyBean queryCompanyBean=response.body();
                               // Setting cardFilled before the setText makes the card watcher skip
                               // this one change. Without it, the new 8-character card number
                               // would start another queryCompany, and the fields would keep
                               // refilling each other.
                               if (queryCompanyBean.getData().getCardNo()!=null && !"".equals(queryCompanyBean.getData().getCardNo())){
                                   cardFilled=true;
                                   edit_xh.setText(queryCompanyBean.getData().getCardNo());
                               }else {
                                   // When the server has no card number, the number the user typed
                                   // (kept in cardNo) is put back, still behind the flag.
                                   cardFilled=true;
                                   edit_xh.setText(InvoiceInfoActiv.this.cardNo);
                               }
                               // The address field's watcher starts no lookup, so it is written
                               // without a flag.
                               edit_spfdz1.setText(queryCompanyBean.getData().getRegisteredAddress());
                               if (queryCompanyBean.getData().getPhone()!=null && !"".equals(queryCompanyBean.getData().getPhone())){
                                   phoneFilled=true;
                                   edit_spfdh1.setText(queryCompanyBean.getData().getPhone());
                                  // Flag 1 means the lookup came from picking a name in the
                                  // drop-down, and the phone field is then emptied. The first
                                  // setText consumed phoneFilled; the second leaves length 0,
                                  // which the phone watcher only uses to hide the clear icon.
                                  if (flag==1){
                                      edit_spfdh1.setText("");
                                   }
                               }
                               // With no tax number in the response, the value the user typed is
                               // restored from taxNoInput, again behind the flag.
                               if (queryCompanyBean.getData().getTaxpayerNum()!=null && !"".equals(queryCompanyBean.getData().getTaxpayerNum())){
                                   taxNoFilled=true;
                                   edit_spfsbh1.setText(queryCompanyBean.getData().getTaxpayerNum());
                               }else {
                                   taxNoFilled=true;
                                   edit_spfsbh1.setText(InvoiceInfoActiv.this.taxNoInput);
                               }
                               // The name is written only for flag 2, a lookup by card number.
                               // nameFilled is set for every flag, so after other lookups the next
                               // change to the name field, typed or not, skips its fuzzy search.
                               if (queryCompanyBean.getData().getEntName()!=null && !"".equals(queryCompanyBean.getData().getEntName())){
                                   nameFilled=true;
                                   if (flag==2){
                                       edit_spfmc1.setText(queryCompanyBean.getData().getEntName());
                                   }
                               }

                           }
                        }else {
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
     * 获取模糊企业信息
     * @param cardNo 消息id
     * @param taxNo 税号
     * @param entName 企业名称
     * @param flag 标识符
     */

    public void queryCompanyByFuzzyName(String cardNo, String taxNo ,String entName , int flag){
        CommonParams commonParams = new CommonParams("", true);
        // The fuzzy lookup is signed together with the city and province kept in CentreStore; from
        // the name watcher, only entName is non-empty.
        commonParams.setUserId(ApiSignUtils.signCityProvinceRequest(CentreStore.getAddress(this),CentreStore.getProvince(this),taxNo, cardNo, entName ,"com.shuige.business.Enterprise.getByFuzzyEntName", commonParams.getSecret(),commonParams.getTimestamp(),commonParams.getVersion()));
        HttpUtil.getmInstance(mcontext).queryEnterpriseByFuzzyName(CentreStore.getAddress(this),CentreStore.getProvince(this) ,"com.shuige.business.Enterprise.getByFuzzyEntName", commonParams.getVersion(),commonParams.getTimestamp(),commonParams.getSecret(),commonParams.getOpenId(),commonParams.getUserId(),entName,cardNo,taxNo).enqueue(new Callback<EntNameInfo>() {
            @Override
            public void onResponse(Call<EntNameInfo> call, Response<EntNameInfo> response) {
                // A null body shows the "no related information" toast, and a body with null data
                // shows the "no related enterprise" toast.
                if (response.body()!=null){
                    if (response.body().getData()==null){
                        showToast("没有相关企业");
                    }else {
                        // Both lists are replaced rather than appended to, so the drop-down shows
                        // only this response's matches. The first entry is marked selected: three
                        // results give selected flags true, false, false.
                        dialogInfos = new ArrayList<>();
                        entNames = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            EntNameInfo.DataBean bean = response.body().getData().get(i);
                            boolean selected = false;
                            if (i == 0) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            entNames.add(bean.getEntName());
                            dialogInfos.add(new DialogInfo(i, bean.getEntName(), selected));
                        }
                        // With these flags set, the next change to the tax number, card and name
                        // fields is skipped. For the name field, this covers the text the
                        // drop-down writes in when the user picks an entry.
                        taxNoFilled=true;
                        cardFilled=true;
                        nameFilled=true;
                        ArrayAdapter adapter=new ArrayAdapter(InvoiceInfoActiv.this, android.R.layout.simple_list_item_1,entNames);
                        //点击选择后按企业名称查询企业信息
                        edit_spfmc1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try{
                                // The picked string comes from the adapter, so it is a full
                                // company name. queryCompany with flag 1 then fills the card
                                // number, address and tax number and empties the phone field.
                                String picked = (String) parent.getItemAtPosition(position);
                                if (picked!=null && !"".equals(picked)){
                                    queryCompany(picked,"","",1);
                                    nameFilled=true;
                                }
                                } catch (Exception e) {
                                    // An exception while reading the item still leaves nameFilled
                                    // set, the same as a successful pick.
                                    nameFilled=true;
                                }

                            }
                        });

                        // With the adapter set, AutoCompleteTextView filters entNames against the
                        // typed text and shows the matches as a drop-down.
                        edit_spfmc1.setAdapter(adapter);
                        adapter.notifyDataSetChanged();


                    }
                }else {
                    showToast("没有相关信息");
                }
            }

            @Override
            public void onFailure(Call<EntNameInfo> call, Throwable t) {
                showToast(getString(R.string.toastmsg));
            }
        });
    }
    /**
     * 对输入框字体进行监听
     */
    private void bindTextWatchers() {
        /**
         * 消息号改变数据进行监听
         */
        edit_xh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon beside each field is shown only while the field has text; every
                // watcher below repeats this pattern.
                if (charSequence.length()==0){
                    icAnnulxh.setVisibility(View.GONE);
                }else{
                    icAnnulxh.setVisibility(View.VISIBLE);
                }
                //手机号带回卡号，单位名称，税号，地址，改变卡号后，会查询企业信息，又一次带回手机号，进入死循环，所以设置标识符
                if (!cardFilled){
                    // Only exactly 8 characters start a lookup: "1234567" does nothing, the eighth
                    // character queries, and a ninth does not query again. The typed value is kept
                    // in cardNo so queryCompany can restore it.
                    if (charSequence.length()==8){
                        cardNo=charSequence.toString();
                        queryCompany("",charSequence.toString(),"",2);
                    }
                }else {
                     // The skipped change clears the flag, so the next edit is handled normally
                     // again.
                     cardFilled=false;
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 纳税号改变数据时进行监听
         */
        edit_spfsbh1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0){
                    icAnnul2.setVisibility(View.GONE);
                }else{
                    icAnnul2.setVisibility(View.VISIBLE);
                }

                if (!taxNoFilled){
                    // Unlike the card field, every length from 15 upward queries again, so typing
                    // an 18-character tax number sends four requests, at 15, 16, 17 and 18
                    // characters.
                    if (charSequence.length()>=15){
                        taxNoInput=charSequence.toString();
                        queryCompany("","",charSequence.toString(),3);
                    }
                }else {
                    taxNoFilled=false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 填写手机号码时，单位名称为空则根据手机号带回企业列表
         */
        edit_spfdh1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length()==0){
                    icAnnul1.setVisibility(View.GONE);
                }else{
                    icAnnul1.setVisibility(View.VISIBLE);
                }

                if (!phoneFilled){
                    // At exactly 11 characters the phone is saved in phoneInput. The company list
                    // for that phone is fetched only when the name field is empty, so a name
                    // already entered suppresses the lookup.
                    if (charSequence.length()==11){
                        if (edit_spfmc1.getText()!=null && !"".equals(edit_spfmc1.getText().toString())){
                            phoneInput=charSequence.toString();

                        }else {
                            phoneInput=charSequence.toString();
                            queryCompanyByCardNo(edit_spfdh1.getText().toString());
                        }
                    }
                }else {
                    // Consumes the flag set before a programmatic phone write, so only that one
                    // change is ignored.
                    phoneFilled=false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 手机号
         */
        edit_spfdh2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0){
                    icAnnul5.setVisibility(View.GONE);
                }else{
                    icAnnul5.setVisibility(View.VISIBLE);
                }
                // On the person tab, 11 characters look up the user name. Any other length,
                // including deleting one digit, clears the name and address fields.
                if (charSequence.length()==11){
                    queryUserByMobile(edit_spfdh2.getText().toString());
                }else{
                    edit_spfmc2.setText("");
                    edit_spfdz2.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        /**
         * 电子单位名称录入进行监听
         */
        edit_spfmc1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0){
                    icAnnul3.setVisibility(View.GONE);
                }else{
                    icAnnul3.setVisibility(View.VISIBLE);
                }
                // Every change not caused by code sends a fuzzy name request, including single
                // characters and the empty text left after clearing.
                if (!nameFilled){
                    queryCompanyByFuzzyName("","",charSequence.toString(),1);
                }else {
                    nameFilled=false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removing emoji with setText fires this watcher again; the second pass finds no
                // emoji and stops. On this field, that setText also passes through onTextChanged
                // and starts another fuzzy search unless nameFilled is set.
                if (!TextUtils.isEmpty(edit_spfmc1.getText().toString())){
                    if (EmojiUtil.containsEmoji(edit_spfmc1.getText().toString())){
                        Toast toast=Toast.makeText(getApplicationContext(),"不支持输入表情",Toast.LENGTH_SHORT);
                        toast.show();
                        edit_spfmc1.setText(EmojiUtil.removeEmoji(edit_spfmc1.getText().toString()));
                    }
                }
            }
        });

        /**
         * 用户 ，姓名录入进行监听
         */
        edit_spfmc2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0){
                    icAnnul6.setVisibility(View.GONE);
                }else{
                    icAnnul6.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 判断输入文本是否带有表情
                 */
                if (!TextUtils.isEmpty(edit_spfmc2.getText().toString())){
                    // Same emoji check as the company name field, applied to the person name.
                    if (EmojiUtil.containsEmoji(edit_spfmc2.getText().toString())){
                        Toast toast=Toast.makeText(getApplicationContext(),"不支持输入表情",Toast.LENGTH_SHORT);
                        toast.show();
                        edit_spfmc2.setText(EmojiUtil.removeEmoji(edit_spfmc2.getText().toString()));
                    }
                }
            }
        });

        /**
         * 电子发票地址录入进行监听
         */
        edit_spfdz1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0){
                    icAnnul4.setVisibility(View.GONE);
                }else{
                    icAnnul4.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 判断输入文本是否带有表情
                 */
                if (!TextUtils.isEmpty(edit_spfdz1.getText().toString())){
                    // Same emoji removal for the company address; its setText re-runs this watcher
                    // once, with no lookup involved.
                    if (EmojiUtil.containsEmoji(edit_spfdz1.getText().toString())){
                        Toast toast=Toast.makeText(getApplicationContext(),"不支持输入表情",Toast.LENGTH_SHORT);
                        toast.show();
                        edit_spfdz1.setText(EmojiUtil.removeEmoji(edit_spfdz1.getText().toString()));
                    }
                }
            }
        });

        /**
         * 电子发票地址录入进行监听
         */
        edit_spfdz2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0){
                    icAnnul7.setVisibility(View.GONE);
                }else{
                    icAnnul7.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 判断输入文本是否带有表情
                 */
                if (!TextUtils.isEmpty(edit_spfdz2.getText().toString())){
                    // Same emoji removal for the person address.
                    if (EmojiUtil.containsEmoji(edit_spfdz2.getText().toString())){
                        Toast toast=Toast.makeText(getApplicationContext(),"不支持输入表情",Toast.LENGTH_SHORT);
                        toast.show();
                        edit_spfdz2.setText(EmojiUtil.removeEmoji(edit_spfdz2.getText().toString()));
                    }
                }
            }
        });

    }


    /**
     * 选择发票抬头类别：个人，企业
     */
    public void initTabs() {
        // Inflates one indicator view per tab from the same tabmini layout; both labels are set to
        // empty text here.
        LayoutInflater inflater = getLayoutInflater();
        View tab1 = inflater.inflate(R.layout.tabmini, null);
        TextView tv_tab1 = (TextView) tab1.findViewById(R.id.tab_lable);
        tv_tab1.setText("");

        View tab2 = inflater.inflate(R.layout.tabmini, null);
        TextView tv_tab2 = (TextView) tab2.findViewById(R.id.tab_lable);
        tv_tab2.setText("");

        // setup() must run before addTab when the TabHost is taken from a layout rather than a
        // TabActivity.
        tabhost.setup();

        // Tag "tab1" shows the R.id.tab1 container and "tab2" shows R.id.tab2; TabChangeListener
        // maps these tags to tabId.
        tabhost.addTab(tabhost.newTabSpec("tab1").setIndicator(tab1)
                .setContent(R.id.tab1));
        tabhost.addTab(tabhost.newTabSpec("tab2").setIndicator(tab2)
                .setContent(R.id.tab2));

        // Starting on tab 0 matches the default tabId of "2".
        tabhost.setCurrentTab(0);
        tabhost.getTabWidget().setDividerDrawable(null);
        // The listener is registered afterwards and fires only on changes, so the initial tab is
        // styled here once.
        updateTabStyle(tabhost);
        tabhost.setOnTabChangedListener(new TabChangeListener());

    }

    /**
     * 改变文字样式
     */
    private void updateTabStyle(TabHost tabhost) {
        // Walks every indicator in the TabWidget: the current tab gets blue text and a visible
        // underline, the rest gray text with the underline gone. It relies on each indicator
        // containing views with ids tab_lable and line.
        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            View v = tabhost.getTabWidget().getChildAt(i);
            TextView canshu = (TextView) tabhost.getTabWidget().getChildAt(i)
                    .findViewById(R.id.tab_lable);
            TextView canshu_line = (TextView) tabhost.getTabWidget()
                    .getChildAt(i).findViewById(R.id.line);
            canshu.setTextSize(16);
            canshu.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            if (tabhost.getCurrentTab() == i) {//选中
                canshu.setTextColor(this.getResources().getColorStateList(
                        R.color.blue));
                canshu_line.setVisibility(View.VISIBLE);

            } else {// 不选中
                canshu.setTextColor(this.getResources().getColorStateList(
                        R.color.gray3));
                canshu_line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps tabId in step with the visible tab and restyles the indicators: "tab1" gives "2",
     * "tab2" gives "1", and any other tag leaves tabId unchanged.
     */
    private class TabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            tabhost.setCurrentTabByTag(tabId);
            if (tabId.equals("tab1")) {
                InvoiceInfoActiv.this.tabId = "2";
                Log.e("tabId", "" + InvoiceInfoActiv.this.tabId);
            } else if (tabId.equals("tab2")) {
                InvoiceInfoActiv.this.tabId = "1";
                Log.e("tabId", "" + InvoiceInfoActiv.this.tabId);
            }
            updateTabStyle(tabhost);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods of this activity to its views.
        ButterKnife.bind(this);

    }

    /**
     * One handler for the back arrow and the seven clear icons. Each icon empties its field and
     * restores its hint; emptying a field still runs its watcher, which then hides the icon.
     */
    @OnClick({R.id.img_back, R.id.ic_annul1, R.id.ic_annul2, R.id.ic_annul3, R.id.ic_annul4,R.id.ic_annul5,R.id.ic_annul6,R.id.ic_annul7})
    public void back(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ic_annul1:

                edit_spfdh1.setText("");
                edit_spfdh1.setHint("请输入手机号码");
                break;
            case R.id.ic_annul2:
                edit_spfsbh1.setText("");
                edit_spfsbh1.setHint("请输入购买方企业纳税人识别号");
                break;
            case R.id.ic_annul3:
                edit_spfmc1.setText("");
                edit_spfmc1.setHint("");
                break;
            case R.id.ic_annul4:
                edit_spfdz1.setText("");
                edit_spfdz1.setHint("请输入联系地址");
                break;
            case R.id.ic_annul5:
                edit_spfdh2.setText("");
                edit_spfdh2.setHint("请输入手机号码");
                break;
            case R.id.ic_annul6:
                edit_spfmc2.setText("");
                edit_spfmc2.setHint("请输入购买方名称");
                break;
            case R.id.ic_annul7:
                edit_spfdz2.setText("");
                edit_spfdz2.setHint("请输入联系地址");
                break;
        }
    }



    @OnClick(R.id.btn_nextstep)
    public void next() {
        //下一步操作
        address = null; // an address or tax number left empty this time is not sent from an earlier attempt
        taxNo = null;
        // Company tab: uses the first set of fields and is the only branch that sends the tax
        // number.
        if (tabId.equals("2")){
            // This condition is true for any non-blank text, so phone holds whatever was typed;
            // the real phone check comes further down.
            if (!edit_spfdh1.getText().toString().trim().equals("") || edit_spfdh1.getText().length()==11) {
                phone = edit_spfdh1.getText().toString();
            }


            // Address and tax number are optional and stay null when blank, so the extras then
            // carry null rather than an empty string.
            if (edit_spfdz1.getText().toString().trim().length() > 0) {
                address = edit_spfdz1.getText().toString();

            }
            if (edit_spfsbh1.getText().toString().trim().length() > 0) {
                taxNo = edit_spfsbh1.getText().toString();
            }

            // The company name is checked first. Only with a name present is the phone checked: it
            // must be at least 11 characters after trimming and pass DateUtils.isMobileNumber. A
            // 10-digit number, for example, falls through to the error toast.
            if (edit_spfmc1.getText().toString().trim().equals("")) {
                showToast("");


            } else if ((edit_spfdh1.getText()).toString().trim().length() != 0 && (edit_spfdh1.getText()).toString().trim().length() >= 11 && DateUtils.isMobileNumber((edit_spfdh1.getText()).toString().trim())) {
                entName = edit_spfmc1.getText().toString();
                phone = edit_spfdh1.getText().toString();

                // The trimmed-length check passed, but the untrimmed phone text is what goes into
                // the extras.
                Intent intent = new Intent(InvoiceInfoActiv.this, InvoicingActiv.class);
                intent.putExtra("ghfdh", phone);
                intent.putExtra("ghfmc", entName);
                intent.putExtra("ghfdz", address);
                intent.putExtra("ghfsbh", taxNo);
                startActivity(intent);


            } else {
                showToast("请输入正确的手机号码");
            }


        }else if (tabId.equals("1")){
            // Person tab: same flow over the second set of fields, and no tax number extra is
            // added.
            if (!edit_spfdh2.getText().toString().trim().equals("") || edit_spfdh2.getText().length()==11) {
                phone = edit_spfdh2.getText().toString();
            }
            // The address is kept here whenever it is not empty, without trimming, so
            // whitespace-only input is sent as is.
            if (!edit_spfdz2.getText().toString().equals("")) {
                address = edit_spfdz2.getText().toString();
            }
            // The person name must be present before the phone gets the same 11-character and
            // isMobileNumber check as on the company tab.
            if (edit_spfmc2.getText().toString().trim().equals("")) {
                showToast("");


            } else if ((edit_spfdh2.getText()).toString().trim().length() != 0 && (edit_spfdh2.getText()).toString().trim().length() >= 11 && DateUtils.isMobileNumber((edit_spfdh2.getText()).toString().trim())) {
                entName = edit_spfmc2.getText().toString();


                Intent intent = new Intent(InvoiceInfoActiv.this, InvoicingActiv.class);
                intent.putExtra("ghfdh", phone);
                intent.putExtra("ghfmc", entName);
                intent.putExtra("ghfdz", address);
                startActivity(intent);


            } else {
                showToast("请输入正确的手机号码");
            }


        }

    }

    /**
     * 根据手机号查询用户信息
     */
    public void queryUserByMobile(String mobile){

        CommonParams params = new CommonParams();
        // The request is built as a parameter map, and the sign entry, computed over the method,
        // mobile, secret, timestamp and version, is added last.
        params.setAppId("com.shuige.user.getByMobile");
        params.paramMap.put("method",params.getAppId());
        params.paramMap.put("",params.getVersion());
        params.paramMap.put("timestamp",params.getTimestamp());
        params.paramMap.put("openid",params.getSecret());
        params.paramMap.put("secret",params.getOpenId());
        params.paramMap.put("mobile",mobile);
        String sign = ApiSignUtils.signMobileVRequest(params.getAppId(),mobile,params.getSecret(),params.getTimestamp(),params.getVersion());

        params.paramMap.put("sign",sign);

        // BaseTask runs the call and reports either onSuccess with a QueryUserBean.DataBean or
        // onFail.
        new BaseTask<QueryUserBean.DataBean>(this,HttpUtil.getmInstance(mcontext).queryUserByMobile(params.paramMap)).handleResponse(new BaseTask.ResponseListener<QueryUserBean.DataBean>() {
            @Override
            public void onSuccess(QueryUserBean.DataBean result) {
                fillUserName(result);

            }

            public void fillUserName(QueryUserBean.DataBean result) {
                // A non-empty user name fills the person name field, while an empty or missing one
                // clears it; a null result shows a toast.
                if (result!=null){
                    if (result.getUserName()!=null && !result.getUserName().equals("")){
                        edit_spfmc2.setText(result.getUserName());

                    }else{
                        edit_spfmc2.setText("");
                    }
                }else {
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
     * 根据手机号，返回企业信息
     */
    public void queryCompanyByCardNo(String mobile) {
        CommonParams params = new CommonParams();
        // The phone number travels in the platform field of CommonParams and is part of the
        // signature, together with the method, secret, timestamp and version.
        params.setPlatform(mobile);
        params.setAppId("com.shuige.business.Enterprise.getByCardNo");
        sign = ApiSignUtils.signCardNoRequest(params.getPlatform(), params.getAppId(), params.getSecret(), params.getTimestamp(), params.getVersion());
        HttpUtil.getmInstance(mcontext).queryEnterpriseByCardNo(params.getAppId(), params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getPlatform(), sign).enqueue(new Callback<UserCompaListBean>() {
            @Override
            public void onResponse(Call<UserCompaListBean> call, Response<UserCompaListBean> response) {

                if (response.body() != null) {

                    // Null data skips the list, but the server message below is still shown.
                    if (response.body().getData() != null) {
                        // Each DialogInfo stores the full record (address, tax number, bank
                        // details, card number and phone) at the same index as its name in
                        // entNames, so the click handler can fill every field from one position.
                        dialogInfos = new ArrayList<>();
                        entNames = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            UserCompaListBean.DataBean bean = response.body().getData().get(i);
                            boolean selected = false;
                            if (i == 0) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            entNames.add(bean.getEntName());
                            dialogInfos.add(new DialogInfo( i, bean.getEntName(), selected, bean.getRegisteredAddress(), bean.getTaxpayerNum(), bean.getBankCard(), bean.getBankName(), bean.getCardNo(),bean.getPhone()));

                        }

                        // An empty list only shows a toast asking for manual entry; any adapter
                        // left from an earlier lookup stays on the field.
                        if (response.body().getData().size()==0){
                             showToast("该手机号尚未绑定企业，请手动输入");
                        }else {
                            // Set so that the next change to the phone field does not fetch the
                            // list again.
                            phoneFilled=true;
                            ArrayAdapter adapter=new ArrayAdapter(InvoiceInfoActiv.this, android.R.layout.simple_list_item_1,entNames);
                            //点击选择，自动填充企业信息
                            edit_spfdh1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    try{
                                        // Fields are filled only while the company tab is active.
                                        if (tabId.equals("2")){
                                            // Each non-empty value is written behind its flag, so
                                            // the matching watcher skips the lookup it would
                                            // otherwise start.
                                            if (dialogInfos.get(position).getCardNo()!=null && !"".equals(dialogInfos.get(position).getCardNo())){
                                                cardFilled=true;
                                                edit_xh.setText(dialogInfos.get(position).getCardNo());
                                            }
                                            if (dialogInfos.get(position).getName()!=null && !"".equals(dialogInfos.get(position).getName())){
                                                nameFilled=true;
                                                edit_spfmc1.setText(dialogInfos.get(position).getName());
                                            }
                                            if (dialogInfos.get(position).getSbh()!=null && !"".equals(dialogInfos.get(position).getSbh())){
                                                taxNoFilled=true;
                                                edit_spfsbh1.setText(dialogInfos.get(position).getSbh());
                                            }
                                            // When the record has no phone, the number the user
                                            // typed is restored from phoneInput; the flag is set
                                            // either way, because this field's own watcher would
                                            // otherwise fetch the list again.
                                            if (dialogInfos.get(position).getPhone()!=null && !"".equals(dialogInfos.get(position).getPhone())){
                                                phoneFilled=true;
                                                edit_spfdh1.setText(dialogInfos.get(position).getPhone());
                                            }else {
                                                phoneFilled=true;
                                                edit_spfdh1.setText(phoneInput);
                                            }

                                            // The address is written directly, since its watcher
                                            // starts no lookup.
                                            edit_spfdz1.setText(dialogInfos.get(position).getAddress());

                                        }
                                    }catch (Exception e){
                                        // If anything above throws, all four flags are left set,
                                        // so the next change to each of these fields skips its
                                        // lookup.
                                        cardFilled=true;
                                        nameFilled=true;
                                        taxNoFilled=true;
                                        phoneFilled=true;
                                    }

                                }
                            });

                            edit_spfdh1.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

                    }
                    // The server message is shown whenever present, including after a list was
                    // loaded.
                    if (response.body().getMsg() != null) {
                        showToast(response.body().getMsg());
                    }
                }
            }
                @Override
                public void onFailure (Call < UserCompaListBean > call, Throwable t){
                    // Network or parsing failures show the generic error toast and leave the
                    // current drop-down unchanged.
                    showToast(getString(R.string.toastmsg));
                }
        });
    }
}
