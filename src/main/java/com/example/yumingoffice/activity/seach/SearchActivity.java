/*
 * Runs a search screen that merges three sources: function modules looked up locally by name
 * through DaoUtils, a signed remote search request, and a locally stored list of recent search
 * records. Each edit of the text box starts both the local function lookup and the remote request;
 * the remote answer is used only if it still matches the trimmed box text, and is then flattened
 * into SearchLog rows with a header row for each non-empty group. A click in any of the three
 * lists opens a screen chosen by the row's type string and then refreshes or inserts an entry in
 * the recent log. The visibility of scr, lyRecord and lyZlss is shared state that the text
 * watcher, the response handler, hideEmptyResults and loadRecords each toggle.
 */
package com.example.yumingoffice.activity.seach;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.activity.ClockActivity;
import com.example.yumingoffice.activity.StatisticsWebView;
import com.example.yumingoffice.activity.addresslist.AddressListActiv;
import com.example.yumingoffice.activity.apply.ApplyClassifyAct;
import com.example.yumingoffice.activity.clecentre.FpActivity;
import com.example.yumingoffice.activity.copyfinance.FpActivity1;
import com.example.yumingoffice.activity.email.MailBoxAct;
import com.example.yumingoffice.activity.email.MailBoxActivity;
import com.example.yumingoffice.activity.clecentre.KPXXXQViewController;
import com.example.yumingoffice.activity.finance.SealCodeInvoiceActiv;
import com.example.yumingoffice.activity.seals.FillInSealsAct;
import com.example.yumingoffice.activity.seals.SealAllActivity;
import com.example.yumingoffice.activity.seals.SealsListActiv;
import com.example.yumingoffice.activity.XiduHomeAct;
import com.example.yumingoffice.adapter.SearchLogAdapter;
import com.example.yumingoffice.adapter.FunctionLogAdapter;
import com.example.yumingoffice.adapter.SearchLogAdapter2;
import com.example.yumingoffice.baen.QueryCompanyBean;
import com.example.yumingoffice.baen.SerachBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.CentreStore;
import com.example.yumingoffice.uitl.DaoUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.FunctionLog;
import me.itangqi.greendao.SearchLog;

/**
 * Search activity whose views are bound by ButterKnife. It shows recent records when the box is
 * empty, and local function matches plus remote results while text is present.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_seach)
    AutoCompleteTextView etSeach;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.ly_record)
    LinearLayout lyRecord;
    @BindView(R.id.ly_zlss)
    LinearLayout lyZlss;
    @BindView(R.id.scr)
    ScrollView scr;
    @BindView(R.id.lv_zlss)
    ListView lvZlss;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.search_list)
    ListView searchList;

    /**
     * Latest local function matches. The lvZlss click handler indexes this list by position, so it
     * must hold the same rows that were last given to functionAdapter.
     */
    private List<FunctionLog> functionLogs;
    /**
     * Flattened remote results, header rows included. The searchList click handler indexes this
     * list by position, so it is rebuilt together with the adapter contents in onSuccess.
     */
    private List<SearchLog> searchLogs;
    FunctionLogAdapter functionAdapter;
    SearchLogAdapter2 resultAdapter;
    SearchLogAdapter recordAdapter;
    /**
     * Recent search records shown in listview. They are reloaded by loadRecords and by onResume,
     * and the listview click handler indexes this list by position.
     */
    List<SearchLog> recordLogs;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seach;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Initialises DaoUtils with the context before any query below. The listeners and
        // loadRecords all read or write the local logs through it.
        DaoUtils.init(mcontext);
        functionAdapter = new FunctionLogAdapter(this);
        lvZlss.setAdapter(functionAdapter);

        resultAdapter = new SearchLogAdapter2(this);
        searchList.setAdapter(resultAdapter);

        // Watches every edit. Non-empty text starts a remote search and refreshes the local
        // function matches; empty text hides the result area and brings back the record area.
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    //查询结果
                    searchRemote(s.toString());

                    //查询所有功能模块
                    if (functionAdapter != null) {
                        functionAdapter.clear();
                    }
                    // Replaced on every keystroke. Because the click handler reads it by position,
                    // it has to be updated in step with setLogs below.
                    functionLogs = DaoUtils.getFunctionLogsByName(s.toString());

                    if (functionLogs.size() > 0) {
                        // With local matches the scroll area and function section are shown, and
                        // the recent-record area is hidden.
                        scr.setVisibility(View.VISIBLE);
                        lyRecord.setVisibility(View.GONE);
                        lyZlss.setVisibility(View.VISIBLE);
                        functionAdapter.setLogs(toArrayList(functionLogs));
                        // The ListView sits inside a ScrollView, so its height is set to the full
                        // content height to make every row visible.
                        setListViewHeightByContent(lvZlss);
                    } else {
                        // With no local matches the whole scroll area is hidden, including any
                        // remote rows. A later onSuccess with results makes scr visible again, but
                        // lyZlss stays hidden.
                        lyZlss.setVisibility(View.GONE);
                        scr.setVisibility(View.GONE);
                        functionAdapter.clear();
                    }
                } else {
                    if (functionAdapter != null)
                        functionAdapter.clear();
                    // For cleared text, lyRecord is shown only when records exist; otherwise it
                    // keeps whatever visibility it already had. The remote rows in resultAdapter
                    // are not cleared here.
                    scr.setVisibility(View.GONE);
                    if (recordLogs != null && recordLogs.size() > 0) {
                        lyRecord.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the clicked function, then logs it. A recent entry with the same name is refreshed
        // through updateSearchLog, otherwise a new type "6" entry is inserted with empty content
        // and the function's icon. The loop does not stop at the first match, so every matching
        // entry triggers an update call.
        lvZlss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openFunction(functionLogs.get(position).getName());
                boolean isC = true;
                // startActivity does not block, so this bookkeeping still runs after openFunction.
                // If DaoUtils returns null, nothing is recorded.
                List<SearchLog> recent = DaoUtils.getRecentSearchLogs();
                if (recent != null) {
                    for (int i = 0; i < recent.size(); i++) {
                        if (recent.get(i).getName().equals(functionLogs.get(position).getName())) {
                            DaoUtils.updateSearchLog(functionLogs.get(position).getName());
                            isC = false;
                        }
                    }
                    if (isC) {
                        // Type "6" marks a function-module entry, and both the listview and
                        // searchList handlers send that type to openFunction.
                        DaoUtils.insertSearchLog("6", functionLogs.get(position).getName(), "",functionLogs.get(position).getImgicon());
                    }
                }


            }
        });

        // Routes a recent record by its type string. Records inserted from search results store
        // the result id as name and the display text as content, so this handler reads ids from
        // getName and labels from getContent. Unknown types open nothing and only refresh the
        // record.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("6".equals(recordLogs.get(position).getType())) {
                    openFunction(recordLogs.get(position).getName());
                } else if ("3".equals(recordLogs.get(position).getType())) {
                    Intent intent = new Intent(SearchActivity.this, KPXXXQViewController.class);
                    intent.putExtra("billId", "" + recordLogs.get(position).getName());
                    startActivity(intent);
                } else if ("1".equals(recordLogs.get(position).getType())) {
                    Intent intent = new Intent(SearchActivity.this, FillInSealsAct.class);
                    // The stored name is parsed as an int, so a record of type "1" must carry a
                    // numeric name or Integer.parseInt throws NumberFormatException.
                    intent.putExtra("", Integer.parseInt(recordLogs.get(position).getName()));
                    intent.putExtra("signetName", recordLogs.get(position).getContent());
                    startActivity(intent);
                } else if ("2".equals(recordLogs.get(position).getType())) {
                    Intent intent = new Intent(SearchActivity.this, SearchXdAct.class);
                    // The addr extra is put only when the store has an enterprise name, so
                    // otherwise the receiving screen finds no such extra.
                    if (CentreStore.getEntName(SearchActivity.this) != null) {
                        intent.putExtra("addr", CentreStore.getEntName(SearchActivity.this));
                    }
                    intent.putExtra("name", CentreStore.getName(SearchActivity.this));
                    intent.putExtra("phone", UserPrefs2.getInstance(SearchActivity.this).getLoginName());
                    intent.putExtra("applyid", "" + recordLogs.get(position).getName());
                    startActivity(intent);
                } else if ("5".equals(recordLogs.get(position).getType())) {
                    Intent intent = new Intent(SearchActivity.this, SearchInfoActivity.class);
                    intent.putExtra("entname", recordLogs.get(position).getContent());
                    startActivity(intent);
                }
                // Whatever the type, the record is refreshed by name, unless that name is null or
                // empty.
                if ((recordLogs.get(position).getName() != null
                        && !"".equals(recordLogs.get(position).getName())))
                    DaoUtils.updateSearchLog(recordLogs.get(position).getName());
            }
        });

        // Same routing as the record list, but each search row carries its id in getId and its
        // display text in getName.
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // group header rows are not clickable
                if (!searchLogs.get(position).getName().equals("")
                        && !searchLogs.get(position).getName().equals("")
                        && !searchLogs.get(position).getName().equals("")
                        && !searchLogs.get(position).getName().equals("")) {
                    // Type "6" rows are routed to openFunction by their name.
                    if ("6".equals(searchLogs.get(position).getType())) {
                        openFunction(searchLogs.get(position).getName());
                    } else if ("3".equals(searchLogs.get(position).getType())) {
                        Intent intent = new Intent(SearchActivity.this, KPXXXQViewController.class);
                        intent.putExtra("billId", "" + searchLogs.get(position).getId());
                        startActivity(intent);
                    } else if ("1".equals(searchLogs.get(position).getType())) {
                        Intent intent = new Intent(SearchActivity.this, FillInSealsAct.class);
                        // The id is turned into text and parsed back to an int, so it must be
                        // numeric for the parse to succeed.
                        intent.putExtra("", Integer.parseInt("" + searchLogs.get(position).getId()));
                        intent.putExtra("signetName", searchLogs.get(position).getName());
                        startActivity(intent);
                    } else if ("2".equals(searchLogs.get(position).getType())) {
                        Intent intent = new Intent(SearchActivity.this, SearchXdAct.class);
                        if (CentreStore.getEntName(SearchActivity.this) != null) {
                            intent.putExtra("addr", CentreStore.getEntName(SearchActivity.this));
                        }
                        intent.putExtra("name", CentreStore.getName(SearchActivity.this));
                        intent.putExtra("phone", UserPrefs2.getInstance(SearchActivity.this).getLoginName());
                        intent.putExtra("applyid", "" + searchLogs.get(position).getId());
                        startActivity(intent);
                    } else if ("5".equals(searchLogs.get(position).getType())) {
                        Intent intent = new Intent(SearchActivity.this, SearchInfoActivity.class);
                        intent.putExtra("entname", searchLogs.get(position).getName());
                        startActivity(intent);
                        // Enterprise rows of type "5" return here, so they are never written to
                        // the recent log.
                        return;
                    }

                    // Logs the opened result. A recent entry whose content equals this row's
                    // display name is refreshed, otherwise a new entry is inserted with the type,
                    // the id as name, the display name as content and the icon. This is the layout
                    // the listview handler reads back.
                    boolean isC = true;
                    List<SearchLog> recent = DaoUtils.getRecentSearchLogs();
                    if (recent != null) {
                        for (int i = 0; i < recent.size(); i++) {
                            if (recent.get(i).getContent().equals(searchLogs.get(position).getName())) {
                                DaoUtils.updateSearchLog(searchLogs.get(position).getName());
                                isC = false;
                            }
                        }
                        if (isC) {
                            DaoUtils.insertSearchLog(searchLogs.get(position).getType(), "" + searchLogs.get(position).getId(), searchLogs.get(position).getName(),searchLogs.get(position).getImgicon());
                        }
                    }
                }
            }
        });

        // Fills the recent-record list once at start. onResume refreshes it again after returning
        // from other screens.
        loadRecords();

    }

    /**
     * Maps a function name to an action through an else-if chain of exact equals comparisons. The
     * first branch whose string matches wins, and a name matching no branch does nothing. Branches
     * either start a screen, show a toast, or prepare mail settings first.
     */
    private void openFunction(String name) {
        if ("".equals(name)) {
            startActivity(new Intent(SearchActivity.this, SealAllActivity.class));
        } else if ("".equals(name)) {
            Intent intent = new Intent(this, XiduHomeAct.class);
            if (CentreStore.getEntName(this) != null) {
                intent.putExtra("addr", CentreStore.getEntName(this));
            }
            intent.putExtra("name", CentreStore.getName(this));
            intent.putExtra("phone", UserPrefs2.getInstance(this).getLoginName());
            startActivity(intent);
        } else if ("".equals(name)) {
            showToast("");
        } else if ("".equals(name)) {
            startActivity(new Intent(this, SealCodeInvoiceActiv.class));
        } else if ("".equals(name)) {
            startActivity(new Intent(this, FpActivity1.class));
        } else if ("".equals(name)) {
            // When the stored mail user, password and host are all non-empty, these and both ports
            // are copied into the shared BaseApplication.mailInfo before opening MailBoxActivity
            // on the inbox. Otherwise MailBoxAct is opened instead.
            if (!CentreStore.getMailUser(this).equals("") && !CentreStore.getMailPwd(this).equals("") && !CentreStore.getMailHost(this).equals("")) {
                BaseApplication.mailInfo.setMailServerHost(CentreStore.getMailHost(this));
                BaseApplication.mailInfo.setMailServerPort(CentreStore.getMailSendPort(this));
                BaseApplication.mailInfo.setReceivePort(CentreStore.getMailReceivePort(this));
                BaseApplication.mailInfo.setUserName(CentreStore.getMailUser(this));
                BaseApplication.mailInfo.setPassword(CentreStore.getMailPwd(this));
                BaseApplication.mailInfo.setValidate(true);
                Intent intent = new Intent(this, MailBoxActivity.class);
                intent.putExtra("TYPE", "INBOX");
                intent.putExtra("status", 0);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MailBoxAct.class));
            }
        } else if ("".equals(name)) {
            startActivity(new Intent(this, FpActivity.class));
        } else if ("".equals(name)) {
            // The entname extra is added only when an enterprise name is stored.
            Intent intent = new Intent(this, ClockActivity.class);
            if (CentreStore.getEntName(this) != null) {
                intent.putExtra("entname", CentreStore.getEntName(this));
            }
            startActivity(intent);
        } else if ("".equals(name)) {

            showToast("");
        } else if ("".equals(name)) {
            startActivity(new Intent(this, AddressListActiv.class));
        } else if ("".equals(name)) {
            showToast("");
        } else if ("".equals(name)) {
            startActivity(new Intent(this, ApplyClassifyAct.class));
        } else if ("".equals(name)) {
            // The following branches each open SealsListActiv with a different sealType int from 1
            // to 6.
            Intent intent = new Intent(this, SealsListActiv.class);
            intent.putExtra("sealType", 1);
            intent.putExtra("sealTypeName", "");
            startActivity(intent);
        } else if ("".equals(name)) {
            Intent intent = new Intent(this, SealsListActiv.class);
            intent.putExtra("sealType", 2);
            intent.putExtra("sealTypeName", "");
            startActivity(intent);
        } else if ("".equals(name)) {
            Intent intent = new Intent(this, SealsListActiv.class);
            intent.putExtra("sealType", 3);
            intent.putExtra("sealTypeName", "");
            startActivity(intent);
        } else if ("".equals(name)) {
            Intent intent = new Intent(this, SealsListActiv.class);
            intent.putExtra("sealType", 4);
            intent.putExtra("sealTypeName", "");
            startActivity(intent);
        } else if ("".equals(name)) {
            Intent intent = new Intent(this, SealsListActiv.class);
            intent.putExtra("sealType", 5);
            intent.putExtra("sealTypeName", "");
            startActivity(intent);
        } else if ("".equals(name)) {
            Intent intent = new Intent(this, SealsListActiv.class);
            intent.putExtra("sealType", 6);
            intent.putExtra("sealTypeName", "");
            startActivity(intent);
        } else if ("".equals(name)) {
            showToast("");
        } else if ("".equals(name)) {
            showToast("");
        } else if ("".equals(name)) {
            startActivity(new Intent(this, StatisticsWebView.class));
        }
    }

    /**
     * Sets a ListView's height to the sum of its rows' measured heights plus the dividers between
     * rows. For example, 3 rows of 120px with a 2px divider give 360 + 2 × 2 = 364. With no
     * adapter, the view is left unchanged.
     */
    public static void setListViewHeightByContent(ListView lv) {
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with a null convertView, only for measuring.
            View listItem = adapter.getView(i, null, lv);
            // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED with size 0, so each row
            // reports its natural unconstrained height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // Only count − 1 dividers are added because dividers sit between rows.
        params.height = totalHeight + (lv.getDividerHeight() * (adapter.getCount() - 1));
        lv.setLayoutParams(params);
    }

    /**
     * Sends the typed text to the remote search together with the token, city and province from
     * CentreStore, and a signature over those values.
     */
    private void searchRemote(String content) {
        CommonParams params = new CommonParams("1.0.9", true);
        params.setAppId("com.shuige.business.search");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("text", content);
        params.params.put("city", CentreStore.getAddress(this));
        params.params.put("entProvince", CentreStore.getProvince(this));

        // The signature is computed from the same address, province, text and token that were put
        // into the map, so a parameter changed in one place must change in the other too.
        String sign = ApiSignUtils.signContentRequest(CentreStore.getAddress(this), CentreStore.getProvince(this), content, params.getAppId(),
                params.getSecret(), params.getTimestamp(), UserPrefs2.getInstance(this).getToken(), params.getVersion());
        params.params.put("sign", sign);

        // BaseTask runs the HttpUtil search call and passes the decoded DataBean to the listener.
        // The listener does nothing on failure, so the screen keeps what it showed.
        new BaseTask<SerachBean.DataBean>(this,
                HttpUtil.getmInstance(this).search(params.params))
                .handleResponse(new BaseTask.ResponseListener<SerachBean.DataBean>() {
                    @Override
                    public void onSuccess(SerachBean.DataBean o) {
                        // A missing response or query string is ignored, so there is no query to
                        // match against the box.
                        if (o == null || o.getQueryStr() == null) {
                            return;
                        }
                        // ignore responses for text that is no longer in the search box
                        if (!etSeach.getText().toString().trim().equals(o.getQueryStr())) {
                            // For example, typing "ab" then "abc" sends two requests. If the "ab"
                            // reply arrives while the box shows "abc", it is dropped here.
                            return;
                        }

                        // Old rows are cleared before the rebuild, so a null result list below
                        // leaves searchList empty.
                        if (null != resultAdapter) {
                            resultAdapter.clear();
                        }
                        // A fresh list is built instead of reused, so the click handler never sees
                        // rows from an earlier query.
                        searchLogs = new ArrayList<>();
                        if (o.getResult() != null) {
                            // The scroll area is shown only for a non-empty result while the box
                            // is not blank. Otherwise hideEmptyResults decides, keeping scr
                            // visible if local function matches exist.
                            if (o.getResult().size() > 0
                                    && etSeach.getText().toString().trim().length() > 0) {
                                scr.setVisibility(View.VISIBLE);
                                lyRecord.setVisibility(View.GONE);
                            }else {
                                hideEmptyResults();
                            }
                            // Flattens the groups in response order, handling only types "1", "3",
                            // "2" and "5". For each non-empty group a type-only header row is
                            // added, followed by one row per entry. For example, two bills of type
                            // "3" and one enterprise of type "5" give five rows: header, bill,
                            // bill, header, enterprise.
                            for (int i = 0; i < o.getResult().size(); i++) {
                                if ("1".equals(o.getResult().get(i).getType())) {
                                    int count = o.getResult().get(i).getList().size();
                                    if (count > 0) {
                                        SearchLog searchLog = new SearchLog();
                                        searchLog.setName("");
                                        searchLog.setType("1");
                                        searchLogs.add(searchLog);
                                    }
                                    List<SerachBean.DataBean.ResultBean.ListBean> list = o.getResult().get(i).getList();
                                    for (int j = 0; j < count; j++) {
                                        SearchLog searchLog = new SearchLog();
                                        // For type "1", the signet id becomes the row id, and the
                                        // name falls back to an empty string when it is null.
                                        searchLog.setId(list.get(j).getSignetId());
                                        if (list.get(j).getSignetName() != null) {
                                            searchLog.setName(list.get(j).getSignetName());
                                        } else {
                                            searchLog.setName("");
                                        }
                                        searchLog.setType("1");
                                        searchLog.setImgicon(R.mipmap.home_logo);
                                        searchLogs.add(searchLog);

                                    }
                                }
                                if ("3".equals(o.getResult().get(i).getType())) {
                                    int count = o.getResult().get(i).getList().size();
                                    if (count > 0) {
                                        SearchLog searchLog = new SearchLog();
                                        searchLog.setName("");
                                        searchLog.setType("3");
                                        searchLogs.add(searchLog);
                                    }
                                    List<SerachBean.DataBean.ResultBean.ListBean> list = o.getResult().get(i).getList();
                                    for (int j = 0; j < count; j++) {
                                        SearchLog searchLog = new SearchLog();
                                        searchLog.setId(list.get(j).getId());
                                        // This text is built by string concatenation, so a null
                                        // field appears as the literal text null.
                                        searchLog.setName("" + list.get(j).getFphm() + "" + list.get(j).getKpxm());
                                        searchLog.setType("3");
                                        searchLog.setImgicon(R.mipmap.home_fp);
                                        searchLogs.add(searchLog);
                                    }
                                }
                                if ("2".equals(o.getResult().get(i).getType())) {
                                    int count = o.getResult().get(i).getList().size();
                                    if (count > 0) {
                                        SearchLog searchLog = new SearchLog();
                                        searchLog.setName("");
                                        searchLog.setType("2");
                                        searchLogs.add(searchLog);
                                    }
                                    List<SerachBean.DataBean.ResultBean.ListBean> list = o.getResult().get(i).getList();
                                    for (int j = 0; j < count; j++) {
                                        SearchLog searchLog = new SearchLog();
                                        // Type "2" rows use applyId both as the id and as the
                                        // displayed name.
                                        searchLog.setId(list.get(j).getApplyId());
                                        searchLog.setName("" + list.get(j).getApplyId());
                                        searchLog.setType("2");
                                        searchLog.setImgicon(R.mipmap.home_xidu);
                                        searchLogs.add(searchLog);
                                    }
                                }
                                if ("5".equals(o.getResult().get(i).getType())) {
                                    int count = o.getResult().get(i).getList().size();
                                    if (count > 0) {
                                        SearchLog searchLog = new SearchLog();
                                        searchLog.setName("");
                                        searchLog.setType("5");
                                        searchLogs.add(searchLog);
                                    }
                                    List<SerachBean.DataBean.ResultBean.ListBean> list = o.getResult().get(i).getList();
                                    for (int j = 0; j < count; j++) {
                                        SearchLog searchLog = new SearchLog();
                                        searchLog.setId(list.get(j).getId());
                                        // The enterprise name shown here is passed on as the
                                        // entname extra when the row is clicked.
                                        searchLog.setName(list.get(j).getEntName());
                                        searchLog.setType("5");
                                        searchLog.setImgicon(R.mipmap.search_qy);
                                        searchLogs.add(searchLog);
                                    }
                                }

                            }
                            // toArrayList returns searchLogs itself because it is already an
                            // ArrayList.
                            resultAdapter.setLogs(toArrayList(searchLogs));
                            // After the rows are set, the list is resized to its content because
                            // it sits inside the ScrollView.
                            setListViewHeightByContent(searchList);
                        }else{
                            hideEmptyResults();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Hides the scroll area only when there are no local function matches, that is when
     * functionLogs is null or empty. This way, an empty remote result never hides the function
     * section while local matches are shown.
     */
    private void hideEmptyResults() {
        if(functionLogs != null){
            if(functionLogs.size() == 0){
                scr.setVisibility(View.GONE);
            }
        }else{
            scr.setVisibility(View.GONE);
        }

    }


    /**
     * Returns null for null, and the same instance for an ArrayList, without copying it. Any other
     * List is copied into a new ArrayList in iteration order.
     */
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        if (list == null) {
            return null;
        } else if (list instanceof ArrayList) {
            return (ArrayList<T>) list;
        } else {
            final ArrayList<T> arrayList = new ArrayList<T>(list.size());
            for (T t : list) {
                arrayList.add(t);
            }
            return arrayList;
        }
    }

    /**
     * On each return to the screen, reloads the recent records so that logs written by the click
     * handlers appear. This only happens once loadRecords has created recordAdapter, and
     * visibility is not changed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryCompany = null;
        if (recordAdapter != null) {
            // If DaoUtils returns null, the adapter keeps its old rows.
            recordLogs = DaoUtils.getRecentSearchLogs();
            if (recordLogs != null) {
                recordAdapter.clear();
                recordAdapter.setData(toArrayList(recordLogs));
            }
        }
    }


    QueryCompanyBean queryCompany;

    /**
     * Loads recent records into listview, creating and attaching the adapter on the first call and
     * clearing it on later calls. Non-empty records show the title and record area and hide scr;
     * an empty list hides both; null hides the list and title.
     */
    private void loadRecords() {
        recordLogs = DaoUtils.getRecentSearchLogs();

        if (recordAdapter == null) {
            recordAdapter = new SearchLogAdapter(this);
            listview.setAdapter(recordAdapter);
        } else {
            recordAdapter.clear();
        }

        if (recordLogs != null && recordAdapter != null) {
            listview.setVisibility(View.VISIBLE);
            if (recordLogs.size() > 0) {
                rvTitle.setVisibility(View.VISIBLE);
                lyRecord.setVisibility(View.VISIBLE);
                scr.setVisibility(View.GONE);
            } else {
                lyRecord.setVisibility(View.GONE);
                rvTitle.setVisibility(View.GONE);
                recordAdapter.clear();
            }
            // Applied even for an empty list, so after clearing the history the adapter ends up
            // with no rows.
            recordAdapter.setData(toArrayList(recordLogs));
        } else {
            listview.setVisibility(View.GONE);
            rvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout. Until this runs they are null.
        ButterKnife.bind(this);

    }


    /**
     * The back button closes the screen, and the clear button asks for confirmation before
     * deleting the search history.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                if (true) {
                    final IosDialog dialog = new IosDialog(this, getLayoutInflater());
                    dialog.setTitle("");
                    dialog.setCancelVisible(true);
                    // Cancel only closes the dialog and keeps the records.
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setMessage("确认删除以下搜索记录吗？");
                    // Deletes all stored search logs first, so the loadRecords call that follows
                    // reads an empty list and hides the title and record area.
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DaoUtils.clearSearchLogs();
                            loadRecords();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                break;
        }
    }


}
