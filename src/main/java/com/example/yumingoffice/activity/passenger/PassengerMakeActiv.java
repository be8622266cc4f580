/*
 * Screen where a passenger picks the buyer for an invoice on a trip, often opened with a scanned
 * trip (QrCodeBean) whose times, mileage, price and total fill the header. Typed text in etName
 * drives two signed network lookups. The fuzzy search fills the autocomplete list, and the exact
 * lookup fills companyBean. The search button or keyboard Enter then opens InvoiceInfoActiv2 with
 * that company, or with an 11-digit phone number when no company was found. A short list of saved
 * companies is reloaded on every resume, and each row can be collected or uncollected in place.
 * The row's stored JSON can also be opened directly as invoice data.
 */
package com.example.yumingoffice.activity.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.finance.DraftListAct;
import com.example.yumingoffice.activity.finance.ElectQueryActiv;
import com.example.yumingoffice.activity.taxi.InvoiceInfoActiv2;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.CollectSuccess;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.QrCodeBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DialogUtil;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DividerDecoration;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.ShareDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ButterKnife fields below are only usable after ButterKnife.bind in onCreate, and every view
 * handler relies on them.
 */
public class PassengerMakeActiv extends BaseActivity {


    @BindView(R.id.pick_up_time)
    TextView pickUpTime;
    @BindView(R.id.get_off_time)
    TextView getOffTime;
    @BindView(R.id.await_time)
    TextView awaitTime;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lv_favorite)
    RecyclerView lvFavorite;
    @BindView(R.id.et_name)
    AutoCompleteTextView etName;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.sealinvoice_layout)
    FrameLayout sealinvoiceLayout;
    @BindView(R.id.btn_seach)
    TextView btnSeach;
    @BindView(R.id.ly_hint)LinearLayout lyHint;
    @BindView(R.id.iv_hint)ImageView ivHint;
    @BindView(R.id.ly_content)LinearLayout lyContent;
    @BindView(R.id.kpxxcx_layout)RelativeLayout kpxxcxLayout;
    @BindView(R.id.kpxxcx)ImageView kpxxcx;
    /**
     * Passed unchanged into every CommonParams built for the company lookups.
     */
    private boolean enabled = true;
    /**
     * Progress dialog shown while a favorite row's collect or uncollect request runs; the holder
     * passes it in so the request callbacks can dismiss it.
     */
    Dialog loadingDialog;
    /**
     * Configured in FavoriteHolder.onClick (title, hidden cancel button, OK closes it).
     */
    IosDialog loadingView;
    //加载进来的单据信息
    QrCodeBean qrCode;
    /**
     * Header over the saved-company list; shown and hidden together with lvFavorite.
     */
    @BindView(R.id.tv_lately)TextView tvLately;//最近使用的

    /**
     * Collection type sent as "type" when loading saved companies, and also fed to the signature,
     * so both must stay equal.
     */
    private String type = "1";
    /**
     * Rows backing FavoriteAdapter; replaced wholesale on each successful load, and its entries
     * are edited in place when a row is collected or uncollected.
     */
    private List<FavoriteInfo.DataBean.ListBean> favorites;//历史记录
    /**
     * Suggestion strings for the autocomplete adapter, rebuilt on every fuzzy-search response.
     */
    private List<String> entNames;
    /**
     * Built next to entNames with the first entry marked checked; rebuilt on every fuzzy-search
     * response.
     */
    private List<DialogInfo> dialogInfos;
    /**
     * Non-null only after an exact lookup answered with code "0" and data. The search button and
     * Enter key open the invoice screen with it; while it is null they fall back to the
     * phone-number check.
     */
    QueryCompanyBean companyBean;//精确查询出来的数据
    /**
     * Intent extras captured in init; only the "qrcode" entry is read.
     */
    Bundle extras;
  /**
   * Tapping this opens the draft list for a result, and onActivityResult may then close this
   * screen.
   */
  @BindView(R.id.draft_layout)RelativeLayout draftLayout;
  @BindView(R.id.ic_draft)ImageView icDraft;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealtaxi;
    }


    /**
     * Fills the trip header from the optional "qrcode" extra, then wires the text watcher and the
     * keyboard action that drive company lookup and navigation.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("");
        application.addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingView = new IosDialog(this, getLayoutInflater());
        extras = getIntent().getExtras();
        if (extras != null) {
            qrCode = (QrCodeBean) extras.getSerializable("qrcode");
            if (qrCode != null) {
                pickUpTime.setText(qrCode.getStart());
                getOffTime.setText(qrCode.getEnd());
                if (qrCode.getWait() != null) {
                    // The wait value may carry two space-separated parts; only the second is
                    // shown. For example, "x 00:05" shows "00:05", while a value with no space is
                    // shown whole.
                    String[] date = qrCode.getWait().split(" ");
                    if (date.length > 1) {
                        awaitTime.setText("" + date[1]);
                    } else {
                        awaitTime.setText("" + qrCode.getWait());
                    }
                } else {
                    // With a null wait value the concatenation shows the text "null".
                    awaitTime.setText("" + qrCode.getWait());
                }
                // Appending "" turns numeric or null fields into text, so a missing mileage shows
                // "null".
                tvMileage.setText(qrCode.getMileage() + "");
                tvPrice.setText(qrCode.getPrice() + "");
                tvMoney.setText(qrCode.getTotal() + "");
            }
        }
        /** 发票公司名称自动填写 */
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The branches below use a pattern hit to choose the lookup. With no hit, exactly
                // 8 characters start an exact lookup and any other length drops the previous
                // company. With a hit, the fuzzy name search runs.
                Pattern pattern = Pattern.compile("");
                Matcher matcher = pattern.matcher(s);
                // The typed text is sent as the socialCreditCo argument, with name and sealno
                // empty.
                if (s.length() == 8&&!matcher.find()) {
                    queryCompanyByName("", s.toString(), "");//查询出精确的相关企业信息
                } else if (s.length() > 8&&!matcher.find()) {
                    companyBean = null;
                } else if (s.length() < 8&&!matcher.find()) {
                    companyBean = null;
                }

                // Each find() continues from where the previous call on this matcher stopped, so
                // this check is a separate call from the ones above.
                if ( matcher.find()) {
                    // The text is sent as the entity name, with both codes empty.
                    searchByFuzzyName("", "", s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Lets the keyboard's search/enter key do what the search button does.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isEnter = false;
                // Only unspecified or search actions are handled; other IME actions return false
                // and keep their default behavior.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isEnter = true;
                    // A null event comes from the soft keyboard's action key. A hardware Enter
                    // sends both a down and an up event, and acting only on ACTION_UP opens the
                    // next screen once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Blank or whitespace-only input only shows a toast.
                        if (!(etName.getText().toString().trim().length() > 0)) {
                            showToast("");
                        } else {
                            // A company from a finished exact lookup takes priority over the
                            // phone-number path.
                            if (companyBean != null) {
                                Intent intent = new Intent(PassengerMakeActiv.this, InvoiceInfoActiv2.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("companyBean",  companyBean);
                                intent.putExtras(bundle);
                                // The trip's bill id goes along as text so the invoice screen can
                                // tie the invoice to this trip.
                                if(qrCode!=null){
                                    //自定义行程
                                    intent.putExtra("billid",qrCode.getBillId()+"");
                                }
                                startActivity(intent);
                            } else {
                                // Fallback when no company is known: exactly 11 characters that
                                // also pass DateUtils.isMobileNumber count as a phone number. For
                                // example, 10 digits fall through to the error toast.
                                if ((etName.getText().toString().trim().length() == 11)&& DateUtils.isMobileNumber(etName.getText().toString().trim())) {
                                    Intent intent = new Intent(PassengerMakeActiv.this, InvoiceInfoActiv2.class);
                                    if(qrCode!=null){
                                        //自定义行程
                                        intent.putExtra("billid",""+qrCode.getBillId());
                                    }
                                    // The trimmed number is sent as "telnumber", in place of a
                                    // companyBean.
                                    intent.putExtra("telnumber",etName.getText().toString().trim());
                                    startActivity(intent);
                                } else {
                                    // Any other text, for example a 9-character partial name still
                                    // awaiting a pick, is rejected here.
                                    showToast("您输入的信息有误,没有搜索到相关企业");
                                }
                            }
                        }

                    }
                }
                // True consumes handled actions, including the ACTION_DOWN half of a hardware
                // Enter, so the view does not act on them again.
                return isEnter;
            }
        });
    }

    /**
     * 模糊查询
     */
    public void searchByFuzzyName(String ceckCode, String peraCode, String entNmae) {
        // Clears any earlier exact match so a stale company cannot be submitted while the
        // suggestions change.
        companyBean = null;
        CommonParams commonParams = new CommonParams("", enabled);
        // The signature covers city, province, both codes, the name, the method id and the shared
        // secret, timestamp and version. Those same values must then be sent unchanged in the call
        // below.
        String sign = ApiSignUtils.signCityProvinceRequest(CentreStore.getAddress(this), CentreStore.getProvince(this),
                peraCode, ceckCode, entNmae,
                "com.shuige.business.Enterprise.getByFuzzyEntName", commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion());//签名
        // The signature travels in the userId slot; getUserId() below hands it to the request.
        commonParams.setUserId(sign);
        // Asynchronous Retrofit call; the callbacks run later and may overwrite entNames and
        // dialogInfos from an older keystroke's response.
        HttpUtil.getmInstance(mcontext).getByFuzzyEntName(CentreStore.getAddress(this), CentreStore.getProvince(this),
                "com.shuige.business.Enterprise.getByFuzzyEntName", commonParams.getVersion(),
                commonParams.getTimestamp(), commonParams.getSecret(), commonParams.getOpenId(),
                commonParams.getUserId(), entNmae, ceckCode, peraCode)
                .enqueue(new Callback<EntNameInfo>() {
                    @Override
                    public void onResponse(Call<EntNameInfo> call, Response<EntNameInfo> response) {
                        // A missing body (for example a non-2xx response that Retrofit does not
                        // parse) and an empty data field give different toasts.
                        if (response.body() != null) {
                            if (response.body().getData() != null) {//有数据返回
                                // Both lists are rebuilt from scratch, so suggestions from the
                                // previous query never mix in.
                                dialogInfos = new ArrayList<DialogInfo>();
                                entNames = new ArrayList<String>();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    EntNameInfo.DataBean bean = response.body().getData().get(i);
                                    boolean isCheck = false;
                                    // Only index 0 is marked checked, so the first result is the
                                    // default choice.
                                    if (i == 0) {
                                        isCheck = true;
                                    }
                                    entNames.add(bean.getEntName());
                                    DialogInfo dialogInfo = new DialogInfo(i, bean.getEntName(), isCheck);
                                    dialogInfos.add(dialogInfo);
                              }
                                ArrayAdapter entNamesAdapter = new ArrayAdapter(
                                        PassengerMakeActiv.this, android.R.layout.simple_list_item_1, entNames);
                                // Picking a suggestion starts an exact lookup by that name, which
                                // is what finally sets companyBean.
                                etName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        try {
                                            // Reads the adapter item, which is the entName string
                                            // added above.
                                            String picked = (String) parent.getItemAtPosition(position);
                                            // Null or empty names are ignored, so picking one
                                            // starts no request.
                                            if (picked != null&&!"".equals(picked)) {
                                                // Cleared before the request so an older company is
                                                // not used while the new lookup is in flight.
                                                companyBean =null;
                                                queryCompanyByName(picked, "", "");
                                            }
                                        }catch (Exception e){

                                        }
                                    }
                                });


                                // Installing a fresh adapter replaces the dropdown contents for
                                // the AutoCompleteTextView.
                                etName.setAdapter(entNamesAdapter);
                                entNamesAdapter.notifyDataSetChanged();
                            } else {
                                showToast("没有相关企业");
                            }

                        } else {
                            showToast("没有相关信息");
                        }

                    }

                    @Override
                    public void onFailure(Call<EntNameInfo> call, Throwable t) {
                        // Network or parse failure: only a generic toast; suggestions and
                        // companyBean stay as they were.
                        showToast(getString(R.string.toastmsg));
                    }
                });
    }

    /**
     * 根据发票抬头查询该抬头的全信息
     *
     * @param entName        公司名称
     * @param socialCreditCo 统一社会信用代码
     */
    public void queryCompanyByName(String entName, String socialCreditCo, String sealno) {
        // companyBean stays null until this request succeeds, so pressing search during the call
        // takes the phone-number path.
        companyBean = null;
        CommonParams commonParams = new CommonParams("", enabled);
        // Token-bound signature over sealno, credit code, name, method id, secret, timestamp and
        // version. The token is sent again as a request argument, and both must match.
        String sign = ApiSignUtils.signCreditCodeEntRequest(sealno, socialCreditCo, entName,
                "com.shuige.business.Enterprise.getByEntNameCardNo", commonParams.getSecret(),
                commonParams.getTimestamp(), commonParams.getVersion(), UserPrefs2.getInstance(this).getToken());
        commonParams.setUserId(sign);

        // Any of entName, socialCreditCo and sealno may be empty; the callers fill exactly one of
        // them.
        HttpUtil.getmInstance(mcontext).getByEntNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo",
                commonParams.getVersion(), commonParams.getTimestamp(), commonParams.getSecret(),
                commonParams.getOpenId(), commonParams.getUserId(), entName, socialCreditCo, sealno,
                UserPrefs2.getInstance(this).getToken())
                .enqueue(new Callback<QueryCompanyBean>() {
                    @Override
                    public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                        if (response.body() != null) {
                            // Any server message is toasted whatever the result code, so failures
                            // and successes both give feedback.
                            if (response.body().getMsg() != null) showToast(response.body().getMsg());
                            // Only code "0" with non-null data is accepted; any other outcome
                            // leaves companyBean null.
                            if ("0".equals(response.body().getCode())) {
                                if (response.body().getData() != null) {
                                    // The whole response object is kept, and it is what gets
                                    // serialized into the "companyBean" extra.
                                    companyBean = response.body();
                                }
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
     * Fetches the first page of at most 5 saved companies; called from onResume so the list
     * reflects changes made elsewhere.
     */
    public void loadFavorites() {
        CommonParams commonParams = new CommonParams();
        commonParams.setAppId("com.shuige.user.myCollection");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        // Every value put in params also goes into the signature below, with the same page size
        // "5" and page number "1".
        commonParams.params.put("type", type);
        commonParams.params.put("pagesize", "5");
        commonParams.params.put("pagenum", "1");
        String sign = ApiSignUtils.signPageTypeRequest(commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(),
                commonParams.getVersion(), UserPrefs2.getInstance(this).getToken(), type, "5", "1");//签名

        // The signature is added last, after the values it covers.
        commonParams.params.put("sign", sign);
        // BaseTask unwraps the response; onSuccess receives only the data part.
        new BaseTask<FavoriteInfo.DataBean>(this, HttpUtil.getmInstance(this).getMyCollection(commonParams.params))
                .handleResponse(new BaseTask.ResponseListener<FavoriteInfo.DataBean>() {
                    @Override
                    public void onSuccess(FavoriteInfo.DataBean data) {
                        showFavorites(data);
                    }

                    // A null data object or null list leaves the previous view state untouched; an
                    // empty list hides both the header and the list.
                    public void showFavorites(final FavoriteInfo.DataBean datas) {
                        if (datas != null) {
                            if (datas.getList() != null) {
                                favorites = datas.getList();
                                if (favorites != null) {
                                    if (favorites.size() > 0) {
                                        lvFavorite.setVisibility(View.VISIBLE);
                                        tvLately.setVisibility(View.VISIBLE);
                                        // onResume reloads every time, and this check keeps
                                        // divider decorations from piling up on repeated loads.
                                        if (lvFavorite.getItemDecorationCount() == 0) {
                                            lvFavorite.addItemDecoration(new DividerDecoration(PassengerMakeActiv.this, LinearLayoutManager.VERTICAL));
                                        }
                                        // A new layout manager and adapter are set on every load,
                                        // so the rows always come from the newly assigned
                                        // favorites.
                                        lvFavorite.setLayoutManager(new LinearLayoutManager(PassengerMakeActiv.this));
                                        lvFavorite.setAdapter(new FavoriteAdapter());
                                    } else {
                                        // With no saved companies, the "recently used" header is
                                        // hidden together with the list.
                                        tvLately.setVisibility(View.GONE);
                                        lvFavorite.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvLately.setVisibility(View.GONE);
                                    lvFavorite.setVisibility(View.GONE);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Each return to this screen clears the input and any found company, and reloads favorites, so
     * an earlier search is never submitted again by accident.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Clearing the text also fires the text watcher with an empty string.
        etName.setText("");
        companyBean =null;
        // Reloads saved companies so changes made on other screens show up here.
        loadFavorites();
    }

    /**
     * Pairs with the analytics onResume call to close the page session.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only resultCode is checked. Result 0 is Activity.RESULT_CANCELED, which Android also returns
     * when the child finishes without setting a result, so leaving the draft list with back closes
     * this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                finish();
                break;
        }
    }

    /**
     * One handler for every clickable view bound by ButterKnife, dispatched on view id.
     */
    @OnClick({R.id.tv_favorite, R.id.img_back, R.id.kpxxcx_layout,R.id.ly_hint,
            R.id.btn_seach,R.id.draft_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.draft_layout:
                // Request code 0 is not inspected in onActivityResult; only the child's result
                // code matters there.
                startActivityForResult(new Intent(this,DraftListAct.class), 0);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ly_hint:
                // Shows the hint text in a share-style dialog; it has no other effect.
                final ShareDialog dialog1 = new ShareDialog(this, getLayoutInflater());
                dialog1.setContent(getString(R.string.hint_text2));
                dialog1.show();

                break;
            case R.id.tv_favorite://收藏
                // The saved-companies screen receives the same bill id so a pick made there
                // applies to this trip.
                Intent intent = new Intent(this, FavoriteActiv2.class);
                if(qrCode!=null){
                    //自定义行程
                    intent.putExtra("billid",qrCode.getBillId()+"");
                }
                startActivity(intent);
                break;
            // Opens the invoice query screen without any trip data.
            case R.id.kpxxcx_layout:
                Intent intent1 = new Intent(this, ElectQueryActiv.class);
                startActivity(intent1);
                break;
            // Same decision chain as the keyboard action in init: empty input gives a toast, then
            // a known company, then a phone number, then an error toast.
            case R.id.btn_seach:
                if (etName.getText().toString().trim().length() > 0) {
                    if (companyBean != null) {
                        Intent intent2 = new Intent(this, InvoiceInfoActiv2.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("companyBean", companyBean);
                        intent2.putExtras(bundle);
                        if(qrCode!=null){
                            //自定义行程
                            intent2.putExtra("billid",qrCode.getBillId()+"");
                        }
                        startActivity(intent2);
                    } else {
                        // Requires exactly 11 characters and a DateUtils.isMobileNumber match; an
                        // 11-character company name without a finished lookup lands in the error
                        // branch.
                        if ((etName.getText().toString().trim().length() == 11)&& DateUtils.isMobileNumber(etName.getText().toString().trim())) {

                            Intent intent2 = new Intent(this, InvoiceInfoActiv2.class);
                            if(qrCode!=null){
                                //自定义行程
                                intent2.putExtra("billid",qrCode.getBillId()+"");
                            }
                            intent2.putExtra("telnumber",etName.getText().toString().trim());
                            startActivity(intent2);

                        } else {
                            showToast("您输入的信息有误,没有搜索到相关企业");
                        }
                    }
                } else {
                    showToast("");
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Adapter over the outer favorites list; it never copies the list, so changes made by the
     * holders show on the next bind.
     */
    class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {

        /**
         * Inflates one favorite row per holder without attaching it to the parent, as RecyclerView
         * requires.
         */
        @Override
        public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FavoriteHolder(LayoutInflater.from(PassengerMakeActiv.this)
                    .inflate(R.layout.favorite_itme, parent, false));
        }

        /**
         * Copies card number, title and collected state from favorites into the row.
         */
        @Override
        public void onBindViewHolder(final FavoriteHolder holder, final int position) {

            // Writing "" back into the model avoids showing "null", since "" + null yields that
            // text.
            if (favorites.get(position).getCardNo() == null) {
                favorites.get(position).setCardNo("");
            }
            holder.sealCode.setText("" + favorites.get(position).getCardNo());
            holder.companyName.setText(favorites.get(position).getObjectTitle());
            // State "0" means collected (check icon); every other value shows the cancel icon.
            if ("0".equals(favorites.get(position).getState())) {
                holder.collectIcon.setImageResource(R.mipmap.collect_check);
            } else {
                holder.collectIcon.setImageResource(R.mipmap.collect_cancel);
            }

        }

        /**
         * Count comes straight from favorites, which showFavorites sets before creating the
         * adapter.
         */
        @Override
        public int getItemCount() {
            return favorites.size();
        }

        /**
         * Row holder that also does the per-row collect and uncollect requests and opens the
         * invoice screen when the row is tapped.
         */
        class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView sealCode;
            TextView companyName;
            ImageView collectIcon;
            RelativeLayout itemLayout;
            LinearLayout collectLayout;

            /**
             * Looks up the row views once and routes clicks on the whole row and on the star area
             * to onClick below.
             */
            public FavoriteHolder(View view) {
                super(view);
                sealCode = (TextView) view.findViewById(R.id.tv_sealcode);
                companyName = (TextView) view.findViewById(R.id.tv_companyname);
                collectIcon = (ImageView) view.findViewById(R.id.iv_collect);
                itemLayout = (RelativeLayout) view.findViewById(R.id.rv_layout);
                collectLayout = (LinearLayout) view.findViewById(R.id.layout_collect);
                itemLayout.setOnClickListener(this);
                collectLayout.setOnClickListener(this);
            }


            /**
             * Marks a company as collected. On success it records the returned collection id, sets
             * state "0", switches to the check icon and dismisses the dialog that was passed in.
             */
            public void collectFavorite(final Activity activity, String catalog, String objectId, final Dialog dialog) {
                CommonParams commonParams = new CommonParams();
                commonParams.setAppId("com.shuige.message.collect");
                commonParams.params.put("method", commonParams.getAppId());
                commonParams.params.put("token", UserPrefs2.getInstance(activity).getToken());
                commonParams.params.put("type", catalog);
                commonParams.params.put("objectId", objectId);

                // The signature covers method id, secret, timestamp, version, token, type and
                // objectId, which are the same values put in params above.
                String sign = ApiSignUtils.signObjectTypeORequest(commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(),
                        commonParams.getVersion(), UserPrefs2.getInstance(activity).getToken(), catalog, objectId);//签名

                commonParams.params.put("sign", sign);
                // The activity given here both runs BaseTask and is checked in onFail before any
                // UI work.
                new BaseTask<CollectSuccess.DataBean>(activity, HttpUtil.getmInstance(activity).collect(commonParams.params))
                        .handleResponse(new BaseTask.ResponseListener<CollectSuccess.DataBean>() {
                            @Override
                            public void onSuccess(CollectSuccess.DataBean data) {
                                onCollectSuccess(data);
                            }

                            // getPosition() reads the row's current adapter position, so the
                            // update lands on the entry this holder is showing now.
                            public void onCollectSuccess(CollectSuccess.DataBean data) {
                                if (data != null) {
                                    // Keeps the new collection id so a later uncollect on this row
                                    // can send it.
                                    favorites.get(getPosition()).setUserCollectionId(""+data.getUserCollectionId());
                                }
                                // State is set even when data is null, so the row reads as
                                // collected after any success.
                                favorites.get(getPosition()).setState("0");
                                collectIcon.setImageResource(R.mipmap.collect_check);
                                dialog.dismiss();
                                showToast("");
                            }

                            @Override
                            public void onFail() {
                                // Skips dialog and toast work when the activity is closing, since
                                // touching a finishing window's dialog can throw.
                                if (!activity.isFinishing()) {
                                    dialog.dismiss();
                                    showToast("");
                                }
                            }
                        });
            }

            /**
             * Removes a saved company using its collection id. On success it sets state "1", shows
             * the cancel icon and dismisses the dialog; the row stays in the list.
             */
            public void cancelFavorite(final Activity activity, String collectionId, final Dialog dialog) {
                CommonParams commonParams = new CommonParams();
                commonParams.setAppId("com.shuige.message.unCollect");
                commonParams.params.put("method", commonParams.getAppId());
                commonParams.params.put("token", UserPrefs2.getInstance(activity).getToken());
                commonParams.params.put("collectionId", collectionId);

                // Signature over method id, secret, timestamp, version, token and collectionId,
                // matching the params sent.
                String sign = ApiSignUtils.signCollectionRequest(commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(),
                        commonParams.getVersion(), UserPrefs2.getInstance(activity).getToken(), collectionId);//签名

                commonParams.params.put("sign", sign);
                // A plain BaseResponse is expected, because a successful uncollect returns no
                // payload that is used.
                new BaseTask<BaseResponse>(activity, HttpUtil.getmInstance(activity).unCollect(commonParams.params))
                        .handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                onCancelSuccess(data);
                            }

                            @Override
                            public void onFail() {
                                // Same closing-activity guard as in collectFavorite.
                                if (!activity.isFinishing()) {
                                    dialog.dismiss();
                                    showToast("");
                                }

                            }

                            // Changes only the model state and icon; the row stays so the user can
                            // collect it again from here.
                            public void onCancelSuccess(BaseResponse data) {
                                if (collectIcon != null) {
                                    collectIcon.setImageResource(R.mipmap.collect_cancel);
                                }
                                // Changing state to "1" makes the next tap on this row send a
                                // collect request instead.
                                favorites.get(getPosition()).setState("1");

                                dialog.dismiss();
                                showToast("");
                            }
                        });
            }

            /**
             * A star tap toggles the collected state from the row's current state; a tap on the
             * row body opens the invoice screen from the row's stored URL JSON.
             */
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.layout_collect:
                        // Sets up the iOS-style dialog, but the progress shown during the request
                        // is loadingDialog.
                        loadingView.setCancelVisible(false);
                        loadingView.setTitle("");
                        loadingView.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.dismiss();
                            }
                        });
                        // Shown before the request; the request callbacks dismiss it.
                        loadingDialog.show();
                        if (favorites != null) {
                            // State "0" (collected) sends uncollect with the stored collection id;
                            // "1" sends collect with the entity id. Any other state sends no
                            // request.
                            if ("0".equals(favorites.get(getPosition()).getState())) {
                                cancelFavorite(PassengerMakeActiv.this, favorites.get(getPosition()).getUserCollectionId(), loadingDialog);
                            } else if ("1".equals(favorites.get(getPosition()).getState())) {
                                // Type "1" is the collection type, the same value loadFavorites
                                // queries with.
                                collectFavorite(PassengerMakeActiv.this, "1", favorites.get(getPosition()).getEntId()+"", loadingDialog);
                            }
                        }
                        break;
                    // Opening a row needs a non-empty list and a non-empty URL field.
                    case R.id.rv_layout:
                        if (favorites != null && favorites.size() > 0) {
                            // The url field holds JSON describing the company, not a web address.
                            String s = favorites.get(getPosition()).getUrl();
                            if (s != null && !"".equals(s)) {
                                try {
                                    // Gson parses the JSON into FavoriteUrlBean. Malformed text
                                    // throws, is caught below, and the user stays on this screen.
                                    FavoriteUrlBean favoriteUrlBean = new Gson().fromJson(s, FavoriteUrlBean.class);
                                    if (favoriteUrlBean != null) {
                                        Intent intent = new Intent(PassengerMakeActiv.this, InvoiceInfoActiv2.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("FavoriteUrlBean", favoriteUrlBean);
                                        intent.putExtras(bundle);
                                        // The bill id is attached only when the trip carries one;
                                        // otherwise a toast warns, but the invoice screen still
                                        // opens.
                                        if (qrCode != null && qrCode.getBillId() != null) {
                                            intent.putExtra("billid", qrCode.getBillId());
                                        } else {
                                            // Warning only; execution continues to startActivity
                                            // below.
                                            showToast("获取行程信息失败");
                                        }
                                        // Reached whenever parsing gave a non-null bean, whether
                                        // or not a bill id was attached.
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {

                                }

                            }

                        }

                        break;
                }
            }
        }
    }


}
