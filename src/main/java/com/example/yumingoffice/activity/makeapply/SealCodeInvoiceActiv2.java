/*
 * Lets the user type an identifier or a company name, resolve it to a company record through
 * remote lookups, and open MakeSealActivity with that record or with a phone number. It also shows
 * the first page of the user's favorites and lets each row's collect state be toggled. Two fields
 * carry state between the asynchronous callbacks and the UI. companyBean is written only by
 * queryCompanyByCard's callback, read by the search button and the keyboard search action, and
 * cleared on resume and on most text edits. favorites is filled by loadFavorites and read and
 * updated by the adapter and its view holders.
 */
package com.example.yumingoffice.activity.makeapply;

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

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.finance.DraftListAct;
import com.example.yumingoffice.activity.finance.ElectQueryActiv;
import com.example.yumingoffice.activity.finance.FavoriteActiv;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.CollectSuccess;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.baen.FavoriteUrlBean;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DateUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.DividerDecoration;
import android.widget.ArrayAdapter;
import com.example.yumingoffice.uitl.UserPrefs2;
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

public class SealCodeInvoiceActiv2 extends BaseActivity{
    @BindView(R.id.sealinvoice_layout)
    FrameLayout sealinvoiceLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.et_name)
    AutoCompleteTextView etName;
    @BindView(R.id.btn_seach)
    TextView btnSeach;
    @BindView(R.id.ic_draft)
    ImageView icDraft;
    @BindView(R.id.draft_layout)
    RelativeLayout draftLayout;
    @BindView(R.id.kpxxcx)
    ImageView kpxxcx;
    @BindView(R.id.kpxxcx_layout)
    RelativeLayout kpxxcxLayout;
    @BindView(R.id.tv_lately)
    TextView tvLately;
    @BindView(R.id.lv_favorite)
    RecyclerView lvFavorite;
    @BindView(R.id.ly_hint)
    LinearLayout lyHint;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    /**
     * Sent as the type value of the favorites request and included in its signature with the same
     * value.
     */
    private String collectType = "1";
    /**
     * Replaced as a whole by each successful favorites load; the adapter and holders read and
     * update this same list, so row state changes live here.
     */
    private List<FavoriteInfo.DataBean.ListBean> favorites;

    private boolean visible = true;

    /**
     * Non-null only after a company lookup answered with code "0" and data; a non-null value takes
     * precedence over the phone-number path when searching.
     */
    QueryCompanyBean companyBean;//已查询到的公司的基本信息
    IosDialog promptDialog;
    /**
     * One loading dialog shared by this screen and every favorite row; collect and uncollect
     * requests show it and their callbacks dismiss it.
     */
    Dialog loadingDialog;

    private List<String> entNames;//搜索到的公司集合
    private List<DialogInfo> dialogInfos;//相关企业集合

    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealinvoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvTitle.setText("");
        // Registers this screen in the application-wide activity list kept by BaseApplication.
        BaseApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        promptDialog = new IosDialog(this, getLayoutInflater());
        // Every edit of the input re-runs the lookup decision below, so companyBean always
        // reflects the latest text rather than an earlier entry.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The matcher's find result chooses between the fuzzy-name path and the
                // eight-character identifier path.
                Pattern p = Pattern.compile("");
                Matcher m = p.matcher(s);

                // Exactly eight characters with no match are sent as a card number; the result
                // arrives asynchronously in companyBean. For example, typing the eighth character
                // fires the lookup and typing a ninth clears the result again.
                if (s.length() == 8 && !m.find()) {
                    queryCompanyByCard("", s.toString(), "");
                } else if (s.length() > 8 && !m.find()) {
                    // Any other length drops a previously resolved company so a stale record
                    // cannot be submitted for different text.
                    companyBean = null;
                } else if (s.length() < 8 && !m.find()) {
                    companyBean = null;
                }

                // Each find() on the same matcher resumes after the previous match, so this check
                // runs on a matcher that the conditions above may already have advanced.
                if (m.find()) {
                    // The typed text goes in the credit-code position, with name and card number
                    // empty.
                    loadCompanyNames("", "", s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The keyboard's search action repeats the search-button logic in onclick, so changes to
        // one should be mirrored in the other.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Soft-keyboard actions arrive with a null event; for key events only
                    // ACTION_UP proceeds, so a hardware key's down/up pair acts once.
                    if (null == event || event.getAction() == KeyEvent.ACTION_UP) {

                        if (etName.getText().toString().trim().length() > 0) {
                            // A resolved company wins over the phone-number check even when the
                            // text is also an eleven-digit number.
                            if (companyBean != null) {
                                Intent intent = new Intent(SealCodeInvoiceActiv2.this, MakeSealActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("companyBean", companyBean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (etName.getText().toString().trim().length() == 11 && DateUtils.isMobileNumber(etName.getText().toString().trim())) {
                                Intent intent = new Intent(SealCodeInvoiceActiv2.this, MakeSealActivity.class);
                                intent.putExtra("telnumber", etName.getText().toString().trim());
                                startActivity(intent);
                            } else {
                                showToast("您输入的信息有误,没有搜索到相关企业");
                            }
                        } else {
                            showToast("");
                        }
                    }

                    // The action is consumed for search and unspecified actions even when the
                    // input was empty or unrecognised; any other action returns false and keeps
                    // default handling.
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * 模糊查询公司名称
     */
    public void loadCompanyNames(String entName, String cardNo, String creditCode) {
        // Each call builds fresh params; their secret, timestamp and version feed the signature,
        // which is stored through setUserId and sent in the user-id slot of the request.
        CommonParams params = new CommonParams("", true);
        // The signature covers address, province, card number, name, credit code and method name,
        // so any change to the request arguments must be made here too.
        params.setUserId(ApiSignUtils.signCityProvinceRequest(CentreStore.getAddress(SealCodeInvoiceActiv2.this), CentreStore.getProvince(SealCodeInvoiceActiv2.this), cardNo, entName, creditCode, "com.shuige.business.Enterprise.getByFuzzyEntName", params.getSecret(), params.getTimestamp(), params.getVersion()));

        // The request takes creditCode, entName, cardNo in that order, unlike the signing call
        // which takes cardNo, entName, creditCode.
        HttpUtil.getmInstance(mcontext)
                .getFuzzyEntNames(CentreStore.getAddress(SealCodeInvoiceActiv2.this), CentreStore.getProvince(SealCodeInvoiceActiv2.this), "com.shuige.business.Enterprise.getByFuzzyEntName", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), creditCode, entName, cardNo)
                .enqueue(new Callback<EntNameInfo>() {
                    @Override
                    public void onResponse(Call<EntNameInfo> call, final Response<EntNameInfo> response) {

                        // A null body means no parseable reply; only a toast is shown and the
                        // previous suggestions remain attached.
                        if (response.body() != null) {
                            if (response.body().getData() == null) {
                                showToast("没有相关企业");
                            } else {

                                // Both lists are rebuilt on every reply, replacing the suggestions
                                // from earlier keystrokes.
                                dialogInfos = new ArrayList<DialogInfo>();
                                entNames = new ArrayList<String>();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    EntNameInfo.DataBean entName = response.body().getData().get(i);

                                    boolean istrue = false;
                                    // Only the first entry is marked as selected in dialogInfos;
                                    // every later one gets false.
                                    if (i == 0) {
                                        istrue = true;
                                    }
                                    entNames.add(entName.getEntName());
                                    dialogInfos.add(new DialogInfo(i, entName.getEntName(), istrue));
                                }

                                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(SealCodeInvoiceActiv2.this, android.R.layout.simple_list_item_1, entNames);
                                // The item listener is reattached on every reply; picking a
                                // suggestion clears companyBean and looks the company up by name,
                                // so searching succeeds only after that lookup returns.
                                etName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                                        // Failures while reading the picked item are swallowed,
                                        // leaving companyBean cleared or unchanged.
                                        try {
                                            String picked = (String) adapterView.getItemAtPosition(position);
                                            if (picked != null && !"".equals(picked)) {
                                                companyBean = null;
                                                queryCompanyByCard(picked, "", "");
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                                etName.setAdapter(adapter);
                                // Setting a new adapter already refreshes the dropdown; the notify
                                // keeps it in step with the freshly filled entNames list.
                                adapter.notifyDataSetChanged();

                            }
                        } else {
                            showToast("没有相关信息");
                        }

                    }

                    @Override
                    public void onFailure(Call<EntNameInfo> call, Throwable t) {
                        // Network or parse failures show the generic message from resources.
                        showToast(getString(R.string.toastmsg));
                    }
                });
    }

    /**
     * 根據公司名稱或信用代碼獲取公司基本信息
     */
    public void queryCompanyByCard(String entName, String cardNo, String creditCode) {
        CommonParams params = new CommonParams("", true);
        // This signature also includes the user token, which is sent again as the last request
        // argument; the request must carry the same name, card number and credit code that were
        // signed.
        params.setUserId(ApiSignUtils.signCreditCodeEntRequest(creditCode, cardNo, entName, "com.shuige.business.Enterprise.getByEntNameCardNo", params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken()));
        HttpUtil.getmInstance(mcontext)
                .getEntByNameCardNo("com.shuige.business.Enterprise.getByEntNameCardNo", params.getVersion(), params.getTimestamp(), params.getSecret(), params.getOpenId(), params.getUserId(), entName, cardNo, creditCode, UserPrefs2.getInstance(this).getToken())
                .enqueue(new Callback<QueryCompanyBean>() {
                    @Override
                    public void onResponse(Call<QueryCompanyBean> call, Response<QueryCompanyBean> response) {
                        if (response.body() != null) {
                            // The server message is shown whenever present, on success as well as
                            // on error.
                            if (response.body().getMsg() != null) {
                                showToast(response.body().getMsg());
                            }
                            // companyBean is replaced only when the code is "0" and data is
                            // present; otherwise the value stays as it was, which the text watcher
                            // has normally already cleared.
                            if ("0".equals(response.body().getCode())) {
                                if (response.body().getData() != null) {
                                    companyBean = response.body();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryCompanyBean> call, Throwable t) {
                        // A failed lookup leaves companyBean untouched and shows the generic
                        // message.
                        showToast(getString(R.string.toastmsg));
                    }
                });
    }

    /**
     * 獲取收藏列表
     */

    public void loadFavorites() {
        // The params map built here is the whole request body, including method, token, paging
        // values and the sign.
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.user.myCollection");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("type", collectType);
        // Page one with page size five is requested; the same strings "5" and "1" are passed to
        // the signer below, so both places must change together.
        params.params.put("pagesize", "5");
        params.params.put("pagenum", "1");
        String sign = ApiSignUtils.signPageTypeRequest(params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken(), collectType, "5", "1");
        params.params.put("sign", sign);
        new BaseTask<FavoriteInfo.DataBean>(this,
                HttpUtil.getmInstance(this).getMyCollection(params.params)).handleResponse(
                new BaseTask.ResponseListener<FavoriteInfo.DataBean>() {
                    @Override
                    public void onSuccess(FavoriteInfo.DataBean responseData) {
                        // Success forwards to showFavorites, which swaps the list and rebuilds the
                        // RecyclerView.
                        showFavorites(responseData);
                    }

                    public void showFavorites(FavoriteInfo.DataBean responseData) {
                        // A null response or a null list leaves the current rows and visibility as
                        // they were.
                        if (responseData != null) {
                            if (responseData.getList() != null) {
                                favorites = responseData.getList();
                                if (favorites != null) {
                                    if (favorites.size() > 0) {
                                        lvFavorite.setVisibility(View.VISIBLE);
                                        tvLately.setVisibility(View.VISIBLE);
                                        // The divider is added only once, because loadFavorites
                                        // runs on every resume and would otherwise stack dividers.
                                        if (lvFavorite.getItemDecorationCount() == 0) {
                                            lvFavorite.addItemDecoration(new DividerDecoration(SealCodeInvoiceActiv2.this, 1));
                                        }
                                        // A new layout manager and adapter are set on each load;
                                        // the adapter reads favorites directly, so no notify call
                                        // is needed.
                                        lvFavorite.setLayoutManager(new LinearLayoutManager(SealCodeInvoiceActiv2.this));
                                        lvFavorite.setAdapter(new FavoriteAdapter());
                                    } else {
                                        // An empty list hides both the heading and the list.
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

                    // Load failures are ignored, leaving the previous list on screen.
                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Binds rows straight from the outer favorites list; it is created only after that list has
     * been set to a non-empty value, so getItemCount can use it directly.
     */
    class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {

        @Override
        public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SealCodeInvoiceActiv2.FavoriteAdapter.FavoriteViewHolder(LayoutInflater.from(SealCodeInvoiceActiv2.this).inflate(R.layout.favorite_itme, parent, false));
        }

        @Override
        public void onBindViewHolder(FavoriteViewHolder holder, int pos) {
            // A null card number is replaced by an empty string in the data item itself, so later
            // reads of that item also see "".
            if (favorites.get(pos).getCardNo() == null) {
                favorites.get(pos).setCardNo("");
            }
            holder.sealCodeView.setText("" + favorites.get(pos).getCardNo());
            holder.companyNameView.setText(favorites.get(pos).getObjectTitle());

            // State "0" means collected and shows the check icon; any other value shows the cancel
            // icon. The collect toggle in onClick relies on the same meaning.
            if ("0".equals(favorites.get(pos).getState())) {
                holder.collectIcon.setImageResource(R.mipmap.collect_check);
            } else {
                holder.collectIcon.setImageResource(R.mipmap.collect_cancel);
            }
        }

        @Override
        public int getItemCount() {
            return favorites.size();
        }

        /**
         * One click listener serves both the row body and the collect area and tells them apart by
         * view id in onClick.
         */
        class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView sealCodeView;
            TextView companyNameView;
            ImageView collectIcon;
            RelativeLayout itemLayout;
            LinearLayout collectLayout;

            public FavoriteViewHolder(View itemView) {
                super(itemView);
                sealCodeView = (TextView) itemView.findViewById(R.id.tv_sealcode);
                companyNameView = (TextView) itemView.findViewById(R.id.tv_companyname);
                collectIcon = (ImageView) itemView.findViewById(R.id.iv_collect);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rv_layout);
                collectLayout = (LinearLayout) itemView.findViewById(R.id.layout_collect);
                itemLayout.setOnClickListener(this);
                collectLayout.setOnClickListener(this);
            }

            /**
             * Sends a signed collect request for the given type and object id; the signature uses
             * the same token, type and objectId that go in the body.
             */
            public void collectFavorite(final Activity activity, String type, String objectId, final Dialog loadingDialog) {
                CommonParams params = new CommonParams();
                params.setAppId("com.shuige.message.collect");
                params.params.put("method", params.getAppId());
                params.params.put("token", UserPrefs2.getInstance(activity).getToken());
                params.params.put("type", type);
                params.params.put("objectId", objectId);
                String sign = ApiSignUtils.signObjectTypeORequest(params.getAppId(), params.getSecret(),
                        params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(activity).getToken(), type, objectId);
                params.params.put("sign", sign);
                new BaseTask<CollectSuccess.DataBean>(activity,
                        HttpUtil.getmInstance(activity).collect(params.params)).handleResponse(
                        new BaseTask.ResponseListener<CollectSuccess.DataBean>() {
                            @Override
                            public void onSuccess(CollectSuccess.DataBean responseData) {
                                onCollectSuccess(responseData);
                            }

                            // getPosition is read when the reply arrives, so it refers to the row
                            // this holder shows at that moment.
                            public void onCollectSuccess(CollectSuccess.DataBean responseData) {
                                if (responseData != null) {
                                    // The new collection id is stored on the item so that a later
                                    // uncollect on this row can send it.
                                    favorites.get(getPosition()).setUserCollectionId("" + responseData.getUserCollectionId());
                                }

                                // The item is marked collected even when the reply carried no
                                // data, and the icon is switched to match.
                                favorites.get(getPosition()).setState("0");
                                collectIcon.setImageResource(R.mipmap.collect_check);
                                loadingDialog.dismiss();
                                showToast("");
                            }

                            @Override
                            public void onFail() {
                                // On failure the shared dialog is dismissed and the toast shown
                                // only while the activity is not finishing.
                                if (!activity.isFinishing()) {
                                    loadingDialog.dismiss();
                                    showToast("");
                                }
                            }
                        });
            }

            /**
             * Sends a signed uncollect request for the stored collection id; the signature covers
             * the token and that id.
             */
            public void unCollectFavorite(final Activity activity, String collectionId, final Dialog loadingDialog) {
                CommonParams params = new CommonParams();
                params.setAppId("com.shuige.message.unCollect");
                params.params.put("method", params.getAppId());
                params.params.put("token", UserPrefs2.getInstance(activity).getToken());
                params.params.put("collectionId", collectionId);
                String sign = ApiSignUtils.signCollectionRequest(params.getAppId(), params.getSecret(),
                        params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(activity).getToken(), collectionId);
                params.params.put("sign", sign);
                new BaseTask<BaseResponse>(activity,
                        HttpUtil.getmInstance(activity).unCollect(params.params)).handleResponse(
                        new BaseTask.ResponseListener<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse responseData) {
                                onUnCollectSuccess(responseData);
                            }

                            public void onUnCollectSuccess(BaseResponse responseData) {

                                if (collectIcon != null) {
                                    collectIcon.setImageResource(R.mipmap.collect_cancel);
                                }

                                // Marking the item "1" makes the next tap on this row send a
                                // collect request again.
                                favorites.get(getPosition()).setState("1");
                                loadingDialog.dismiss();
                                showToast("");
                            }

                            @Override
                            public void onFail() {
                                if (!activity.isFinishing()) {
                                    loadingDialog.dismiss();
                                    showToast("");
                                }
                            }
                        });
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rv_layout:
                        if (favorites != null) {
                            if (favorites.size() > 0) {
                                // The favorite's url field holds JSON; it is parsed into
                                // FavoriteUrlBean and handed to MakeSealActivity. Empty urls,
                                // parse errors and null results do nothing.
                                String url = favorites.get(getPosition()).getUrl();
                                if (url != null && !"".equals(url)) {
                                    try {
                                        Gson gson = new Gson();
                                        FavoriteUrlBean urlBean = gson.fromJson(url, FavoriteUrlBean.class);
                                        if (urlBean != null) {
                                            Intent intent = new Intent(SealCodeInvoiceActiv2.this, MakeSealActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("FavoriteUrlBean", urlBean);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    } catch (Exception e) {

                                    }

                                }
                            }
                        }

                        break;
                    case R.id.layout_collect:
                        // The prompt dialog is set to hide its cancel button and to close itself
                        // on OK.
                        promptDialog.setCancelVisible(false);
                        promptDialog.setTitle("");
                        promptDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                        // The loading dialog is shown before the request; the collect and
                        // uncollect callbacks dismiss it.
                        loadingDialog.show();

                        if (favorites != null) {
                            // The current state picks the request: "0" uncollects using the stored
                            // collection id, and "1" collects with type "1" and the entity id as
                            // object id.
                            if ("0".equals(favorites.get(getPosition()).getState())) {
                                unCollectFavorite(SealCodeInvoiceActiv2.this, favorites.get(getPosition()).getUserCollectionId(), loadingDialog);
                            } else if ("1".equals(favorites.get(getPosition()).getState())) {
                                collectFavorite(SealCodeInvoiceActiv2.this, "1", "" + favorites.get(getPosition()).getEntId(), loadingDialog);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the MobclickAgent analytics session; onPause reports the matching
        // pause.
        MobclickAgent.onResume(this);
        // Clearing the text also fires the text watcher, and companyBean is reset explicitly so an
        // earlier lookup cannot be reused after returning to this screen.
        etName.setText("");
        companyBean = null;
        // Favorites are reloaded on every resume so that collect changes made since the screen was
        // last shown appear.
        loadFavorites();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode; a result of 0, the value of
        // Activity.RESULT_CANCELED, closes this screen too.
        switch (resultCode) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({ R.id.img_back, R.id.btn_seach, R.id.draft_layout, R.id.kpxxcx_layout, R.id.ly_hint, R.id.tv_favorite})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_seach:
                // Same decision as the keyboard search action: an empty input shows a toast, a
                // resolved company is sent first, then a valid mobile number, and otherwise an
                // error toast is shown.
                if (etName.getText().toString().trim().length() > 0) {
                    if (companyBean != null) {
                        Intent intent = new Intent(SealCodeInvoiceActiv2.this, MakeSealActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("companyBean", companyBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (etName.getText().toString().trim().length() == 11 && DateUtils.isMobileNumber(etName.getText().toString().trim())) {
                        Intent intent = new Intent(SealCodeInvoiceActiv2.this, MakeSealActivity.class);
                        intent.putExtra("telnumber", etName.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        showToast("您输入的信息有误,没有搜索到相关企业");
                    }
                } else {
                    showToast("");
                }
                break;
            case R.id.draft_layout:
                Intent intent1 = new Intent(this, DraftListAct.class);
                this.startActivity(intent1);
                break;
            case R.id.kpxxcx_layout:
                Intent intent2 = new Intent(this, ElectQueryActiv.class);
                this.startActivity(intent2);
                break;
            case R.id.ly_hint:
                // Shows the hint text from resources in a ShareDialog built with this activity's
                // inflater.
                ShareDialog dialog = new ShareDialog(this, getLayoutInflater());
                dialog.setContent(getString(R.string.hint_text2));
                dialog.show();
                break;
            case R.id.tv_favorite:
                // Opens the full favorites screen; favorite changes made there are picked up by
                // the reload in onResume.
                Intent intent3 = new Intent(SealCodeInvoiceActiv2.this, FavoriteActiv.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler only from this
        // call on; before it those views are null.
        ButterKnife.bind(this);
    }

}
