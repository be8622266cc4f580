/*
 * Lets the user look up seal models by a typed query. Pressing the keyboard search action or the
 * search icon sends the trimmed text to a signets endpoint, and a non-empty result opens either a
 * web view that treats the text as an apply id or a list screen that carries the result. While the
 * user types, the text is also sent to a fuzzy enterprise-name lookup, and the names that come
 * back become the field's drop-down suggestions. A third icon starts a scanner screen in model
 * mode. The views must be bound before init touches them, and the loading dialog created in init
 * must exist before searchZm runs.
 */
package com.example.yumingoffice.activity.seach;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.net.AppConfig;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.DialogInfo;
import com.example.yumingoffice.baen.EntNameInfo;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.ZmInfo;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DialogUtil;
import android.widget.ArrayAdapter;
import com.gj.base.lib.converter.ConverterFactories;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obrino.library.zxing.android.CaptureActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ZMSearchAct extends BaseActivity {
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_down)
    ImageView icDown;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.et_seach)
    AutoCompleteTextView etSeach;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_r)
    RelativeLayout rvR;
    @BindView(R.id.ly_hint)
    LinearLayout lyHint;

    private boolean active = true;
    /**
     * Holds the last successful seal search result. The text watcher clears it for some lengths,
     * and it is passed on to ModelSealAllActivity.
     */
    ZmInfo.DataBean zmData;
    /**
     * Created once in init and reused for every search. searchZm shows it and each callback
     * dismisses it.
     */
    Dialog loadingDialog;
    QueryCompanyBean queryCompany;
    private List<String> entNames;
    private List<DialogInfo> dialogItems;

    @Override
    protected int getLayoutId() {
        return R.layout.zm_seach;
    }

    /**
     * Sets up the bound views in order: the header icon and title, then the loading dialog, then
     * the two listeners on the search field.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("");
        loadingDialog = DialogUtil.createLoadingDialog(ZMSearchAct.this);
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field shows the hint panel again; nothing in this class hides it.
                if (s.length() == 0) {
                    lyHint.setVisibility(View.VISIBLE);
                }
                Pattern p = Pattern.compile("");
                Matcher m = p.matcher(s);
                // When the pattern finds nothing and the length is above or below 8, cached
                // results are dropped so a later step does not reuse them. A length of exactly 8
                // leaves them in place.
                if (s.length() > 8 && !m.find()) {
                    queryCompany = null;
                    zmData = null;
                } else if (s.length() < 8 && !m.find()) {
                    queryCompany = null;
                    zmData = null;
                }
                // Suggestions are requested on every change that passes this check. Fast typing
                // therefore starts overlapping requests, and whichever response arrives last sets
                // the adapter.
                if (m.find()) {
                    searchEntNames("", "", s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboards send the search action with a null event. A hardware Enter
                // arrives as IME_NULL with a key event for both the down and the up press, so
                // filtering on ACTION_UP runs the search once per key press.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        if (etSeach.getText().toString().trim().length() > 0) {
                            searchZm(etSeach.getText().toString().trim());
                        } else {
                            showToast("");
                        }
                    }
                    // Both handled action ids are consumed, including the key-down half, so the
                    // field never gets its default Enter behaviour.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 模块查询印章
     */
    public void searchZm(String applyid) {
        // Sends the query as the apply id with a field filter asking for the signet type. A new
        // Retrofit client is built for every search against AppConfig.yhxyApiUrl.
        loadingDialog.show();
        String fieldFilters = "+signetType";
        GatewayApi defService = new Retrofit.Builder()
                .baseUrl(AppConfig.yhxyApiUrl)
                .addConverterFactory(ConverterFactories.create())
                .build()
                .create(GatewayApi.class);
        retrofit2.Call<ZmInfo> call = defService.searchSignets(applyid, fieldFilters);
        call.enqueue(new Callback<ZmInfo>() {
            @Override
            public void onResponse(Call<ZmInfo> call, Response<ZmInfo> response) {
                // The dialog is dismissed on any response. This includes HTTP errors, where body()
                // is null and no toast is shown.
                loadingDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getMsg() != null) {
                        // Any server message is toasted first, so a successful search can show a
                        // message and also open the next screen.
                        showToast(response.body().getMsg().toString());
                    }
                    // Only a matching code with a non-empty element list counts as a hit. Any
                    // other response falls through to the "nothing found" toast.
                    if ("".equals(response.body().getCode())
                            && response.body().getData() != null && response.body().getData().getElements() != null &&
                            response.body().getData().getElements().size() != 0) {
                        zmData = response.body().getData();
                        // The destination is chosen from the field's current text, not from the
                        // applyid argument. Editing the field while the request is in flight
                        // therefore changes which screen opens.
                        String stringSeach = etSeach.getText().toString().trim();
                        Pattern p = Pattern.compile("");
                        Matcher m = p.matcher(stringSeach);
                        if (stringSeach.length() == 18 && !m.find()) {// 18 characters without a match: open as an apply id
                            Intent intent = new Intent(ZMSearchAct.this, MyModelWebView.class);
                            intent.putExtra("applyid", stringSeach);
                            startActivity(intent);
                        } else if (zmData != null) {
                            // Passes the whole data bean as a Serializable extra under "zminfo".
                            Intent intent = new Intent(ZMSearchAct.this, ModelSealAllActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("zminfo", zmData);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showToast("您输入的信息有误,没有搜索到相关章模信息");
                        }
                    } else {
                        showToast("您输入的信息有误,没有搜索到相关章模信息");
                    }
                }
            }

            @Override
            public void onFailure(Call<ZmInfo> call, Throwable t) {
                // Skips the toast and the dismiss once the activity is finishing, which leaves the
                // dialog showing in that case.
                if (!ZMSearchAct.this.isFinishing()) {
                    showToast(getString(R.string.toastmsg));
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches enterprise names similar to entName and installs them as the field's auto-complete
     * list. Failures are ignored, so the previous suggestions stay.
     */
    public void searchEntNames(String address, String province, final String entName) {
        CommonParams params = new CommonParams("", true);
        // The signature covers the stored address and province, the passed province, address and
        // name, the method name, and the secret, timestamp and version from params. It is sent in
        // the user id slot, and the call below passes these same values.
        String sign = ApiSignUtils.signCityProvinceRequest(
                CentreStore.getAddress(ZMSearchAct.this),
                CentreStore.getProvince(ZMSearchAct.this),
                province, address, entName,
                "com.shuige.business.Enterprise.getByFuzzyEntName", params.getSecret(), params.getTimestamp(),
                params.getVersion());
        params.setUserId(sign);
        HttpUtil.getmInstance(mcontext).getByFuzzyEntName(CentreStore.getAddress(ZMSearchAct.this),
                CentreStore.getProvince(this),
                "com.shuige.business.Enterprise.getByFuzzyEntName",
                params.getVersion(), params.getTimestamp(),
                params.getSecret(),
                params.getOpenId(),
                params.getUserId(), entName, address, province).enqueue(new Callback<EntNameInfo>() {
            @Override
            public void onResponse(Call<EntNameInfo> call, Response<EntNameInfo> response) {
                if (response.body() != null && response.body().getData() != null) {
                    // Both lists are rebuilt from scratch on each response, so the suggestions
                    // reflect only the latest result. The first entry is marked checked among the
                    // dialog items.
                    dialogItems = new ArrayList<>();
                    entNames = new ArrayList<>();
                    for (int pos = 0; pos < response.body().getData().size(); pos++) {
                        EntNameInfo.DataBean dataBean = response.body().getData().get(pos);
                        boolean isChecked = (pos == 0);
                        entNames.add(dataBean.getEntName());
                        dialogItems.add(new DialogInfo(pos, dataBean.getEntName(), isChecked));
                    }
                    ArrayAdapter mAdapter = new ArrayAdapter<String>
                            (ZMSearchAct.this, android.R.layout.simple_list_item_1, entNames);
                    // Each response replaces the adapter with a new one. An empty data list gives
                    // an empty suggestion list.
                    etSeach.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<EntNameInfo> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.layout_return, R.id.iv_sys, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.iv_sys:
                // Opens the scanner with the "ismodel" extra set to true.
                Intent intent = new Intent(ZMSearchAct.this, CaptureActivity.class);
                intent.putExtra("ismodel", true);
                startActivity(intent);
                break;
            case R.id.iv_search:
                // Runs the same empty-text check and search as the keyboard action.
                if (etSeach.getText().toString().trim().length() > 0) {
                    searchZm(etSeach.getText().toString().trim());
                } else {
                    showToast("");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate returns and assigns every @BindView field
        // through ZMSearchAct_ViewBinding. Until it runs, those fields are null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
