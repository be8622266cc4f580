/*
 * Lists signature documents in one of five categories chosen by the launching intent, with refresh
 * and paging supplied by BaseActivityList. _init maps the intent value to the state, rwType and
 * listType codes. loadSignFiles then builds a signed request whose method and parameters depend on
 * state, and hands results to the inherited showListDatas. The cancelled category adds a radio
 * group that switches rwType, and tv_change toggles the adapter's edit mode, reloading from page
 * one when editing ends. state, listType and isCompiling are static, so their values outlive any
 * single instance.
 */
package com.example.onlyrunone.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.adapter.SignFileAdapter;
import com.example.onlyrunone.onlybean.SignDataOnly;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivityList;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 签署文件列表
 */
public class SignFileListActivity extends BaseActivityList {

    /**
     * Category key read from the fromSignFileListKey extra. A value matching none of the five
     * known constants finishes the activity.
     */
    String intentType = "";
    @BindView(R.id.ly_cancel)
    LinearLayout ly_cancel;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.cb_mecancel)
    RadioButton cb_mecancel;
    @BindView(R.id.cb_othercancel)
    RadioButton cb_othercancel;
    @BindView(R.id.ly_change)
    RelativeLayout ly_change;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;

    private SignFileAdapter adapter;
    /**
     * Code sent as rwtype. It is set per category in _init, and in the cancelled category the
     * radio group changes it to 6 or 7.
     */
    private String rwType = null;
    private ArrayList<SignDataOnly.ListBean> signFiles = new ArrayList<>();
    private String token = null;
    /**
     * Chooses the request branch in loadSignFiles. 1 and 2 use state-list signing, 4 is the
     * cancelled list and 9 the drafts.
     */
    public static String state = null;
    public static String listType = null;
    /**
     * True while the list is in normal mode and tv_change shows the edit label. False while the
     * adapter is in edit mode.
     */
    public static boolean isCompiling = true;//是否可编辑

    @Override
    public void _init(Bundle savedInstanceState) {
        intentType = getIntent().getStringExtra(AppConstants.fromSignFileListKey);
        token = UserPrefs.getToken();
        ((RadioButton) radio_group.getChildAt(0)).setChecked(true);
        // Child 0 is checked just before the listener is attached, so the default selection does
        // not fire an extra refresh.
        setupRadioGroup();
        // Example: signWaitOther gives state 1, rwType 3 and listType 2, so loadSignFiles takes
        // the state-list branch with rwtype 3. Every known category resets isCompiling to true and
        // the button to the edit label.
        if (AppConstants.signWaitMe.equals(intentType)) {//待我处理
            isCompiling = true;
            tv_change.setText(getString(R.string.sign_compile));
            state = "1";
            rwType = "2";
            listType = "1";
        } else if (AppConstants.signWaitOther.equals(intentType)) {//待他人处理
            isCompiling = true;
            tv_change.setText(getString(R.string.sign_compile));
            state = "1";
            rwType = "3";
            listType = "2";
        } else if (AppConstants.signSuccess.equals(intentType)) {//已完成
            isCompiling = true;
            tv_change.setText(getString(R.string.sign_compile));
            ly_change.setVisibility(View.VISIBLE);
            state = "2";
            rwType = "1";
            listType = "3";
        } else if (AppConstants.signCancel.equals(intentType)) {
            isCompiling = true;
            tv_change.setText(getString(R.string.sign_compile));
            state = "4";
            rwType = "6";
            listType = "4";
            radio_group.setVisibility(View.VISIBLE);
        } else if (AppConstants.signDraft.equals(intentType)) {
            isCompiling = true;
            tv_change.setText(getString(R.string.sign_compile));
            state = "9";
            rwType = "3";
            listType = "5";
            ly_change.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
        // The RecyclerView gets adapter.getWrappedAdapter(), while getLoadMoreAdapter hands the
        // base class the unwrapped adapter.
        adapter = new SignFileAdapter(SignFileListActivity.this, signFiles, SignFileListActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter.getWrappedAdapter());
        showLoading();
        loadSignFiles();
    }

    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return ptrDefaultFrameLayout;
    }

    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        return adapter;
    }

    @Override
    public void loadApiDatas() {
        loadSignFiles();
    }

    @Override
    public List getListDatas() {
        return signFiles;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return recyclerView;
    }

    //撤销的radioButton监听
    private void setupRadioGroup() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is compared with the first two children: the first gives rwType
                // 6, the second 7. Any other id keeps rwType but still refreshes.
                if (radioGroup.getChildAt(0).getId() == i) {
                    rwType = "6";
                } else if (radioGroup.getChildAt(1).getId() == i) {
                    rwType = "7";
                }
                refreshList();
            }
        });
    }

    /**
     * Resets the inherited isRefresh flag and sets pageNum to 1 before reloading, so the request
     * asks for the first page.
     */
    private void refreshList() {
        isRefresh = true;
        pageNum = 1;
        loadSignFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_signfile_list;
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    @OnClick({R.id.ly_right, R.id.ly_top, R.id.tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_right:
            case R.id.ly_top:
                finish();
                break;
            case R.id.tv_change:
                // Entering edit mode only toggles the adapter. Leaving it toggles back and also
                // reloads from page one.
                if (isCompiling) {
                    tv_change.setText(getString(R.string.sign_complete));
                    isCompiling = false;
                    adapter.toggleEditMode();
                } else {
                    tv_change.setText(getString(R.string.sign_compile));
                    isCompiling = true;
                    adapter.toggleEditMode();
                    refreshList();
                }
                break;
        }
    }

    //获取签署文件列表
    public void loadSignFiles() {
        RequestBean requestBean = new RequestBean("1.0.0", true);
        String sign = null;
        // Each branch sets the API method and computes sign with a SignUtils helper. The helper
        // takes the page number, method, openid, timestamp, version and token, plus state and
        // rwType where that branch sends them.
        if (state.equals("1") || state.equals("2")) {
            requestBean.setMethod("com.shuige.signature.getSignDocumentsVoNew");
            requestBean.map.put("state", state);
            requestBean.map.put("rwtype", rwType);
            sign = (SignUtils.signStateList(getPageNum(), state, rwType, requestBean.getMethod(), requestBean.getOpenid(),
                    requestBean.getTimestamp(), token, requestBean.getV()));
        } else if (state.equals("4")){//撤销
            requestBean.setMethod("com.shuige.signature.getSignDocumentsVoNew");
            requestBean.map.put("rwtype", rwType);
            sign = (SignUtils.signTaskList(getPageNum(), rwType, requestBean.getMethod(), requestBean.getOpenid(),
                    requestBean.getTimestamp(), token, requestBean.getV()));
        }else if (state.equals("9")){//草稿箱
            requestBean.setMethod("com.shuige.signature.cgNew");
            sign = (SignUtils.signPaging(getPageNum() + "", requestBean.getMethod(), requestBean.getOpenid(),
                    requestBean.getTimestamp(), token, requestBean.getV()));
        }
        // These common fields are added after the branch, so method carries whatever the chosen
        // branch set.
        requestBean.map.put("pagenum", getPageNum() + "");
        requestBean.map.put("method", requestBean.getMethod());
        requestBean.map.put("token", token);
        requestBean.map.put("sign", sign);
        new BaseTask<SignDataOnly>(SignFileListActivity.this, ApiClient.getInstance(SignFileListActivity.this)
                .getSignFileList(requestBean.map)).handleResponse(new BaseTask.ResponseListener<SignDataOnly>() {
            @Override
            public void onSuccess(final SignDataOnly data) {
                showFileList(data);
            }

            @Override
            public void onFail() {
                // On failure the network-error view offers a retry that shows the loader and
                // repeats the request for the current page.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        loadSignFiles();
                    }
                });
            }

            public void showFileList(SignDataOnly data) {
                // restore() runs before any check. Null data leaves the restored view as it is,
                // and an empty list shows the no-data view with a retry. Otherwise the page goes
                // to showListDatas.
                restore();
                if (data != null) {
                    if (data.list.size() == 0) {
                        showEmptyClick("没有数据", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoading();
                                loadSignFiles();
                            }
                        });
                    } else {
                        showListDatas(data.list);
                    }
                }
            }
        });
    }
}
