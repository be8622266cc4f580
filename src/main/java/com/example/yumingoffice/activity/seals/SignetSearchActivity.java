/*
 * Runs a seal search screen: every edit of the text box trims the text and either clears the list
 * and shows the hint view, or calls searchSeals, which posts a signed list request for that name
 * and loads the reply into the adapter. searchKeyword is shared between the text watcher and the
 * reply handler, so a reply for text that has since changed is thrown away. Tapping a row opens
 * one of two screens, chosen by the "state" extra, but only for rows whose terminal state is "2";
 * other rows get a one-button dialog. The clear icon empties the box, which sends control back
 * through the watcher.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.SealListAdapter;
import com.example.yumingoffice.baen.SealListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.view.IosDialog;

import java.util.ArrayList;
import java.util.List;

public class SignetSearchActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_hinit)
    TextView tv_hinit;

    /**
     * Backing list the click listener reads by position, so it has to hold the same rows, in the
     * same order, as the adapter; the reply handler passes this same list to setData.
     */
    ArrayList<SealListInfo.DataBean> sealList;
    SealListAdapter sealAdapter;
    /**
     * Latest trimmed box text, set by the watcher and by the clear icon, and compared with each
     * reply's name to spot stale replies.
     */
    String searchKeyword;
    private String sealTypeName;
    private int sealType;
    /**
     * Defaults to -1 when the extra is absent; only the value 1 sends row taps to FillInSealsAct.
     */
    private int state;
    Dialog progressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_signet_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        sealTypeName = getIntent().getStringExtra("sealTypeName");
        // Only sent with a request when sealTypeName is non-null, so a type passed without a name
        // does not filter the search.
        sealType = getIntent().getIntExtra("sealType", -1);
        state = getIntent().getIntExtra("state", -1);

        if (sealTypeName != null) {
            edit_title.setHint("" + sealTypeName + "分类下的印章");
        } else {
            edit_title.setHint("搜索所有印章");
        }
        tv_hinit.setVisibility(View.VISIBLE);

        progressDialog = DialogUtil.createLoadingDialog(mcontext);   //dialog加载框
        sealList = new ArrayList<>();
        sealAdapter = new SealListAdapter(this);
        listView.setAdapter(sealAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calling equals on the literal keeps a null terminal state on the dialog branch
                // instead of throwing.
                if ("2".equals(sealList.get(position).getTerminalState())) {
                    if (state == 1) {
                        Intent intent = new Intent(SignetSearchActivity.this, FillInSealsAct.class);
                        intent.putExtra("", Integer.parseInt("" + sealList.get(position).getSignetId()));
                        intent.putExtra("signetName", sealList.get(position).getSignetName());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SignetSearchActivity.this, SealApplyActiv.class);
                        intent.putExtra("signetId", "" + sealList.get(position).getSignetId());
                        intent.putExtra("signetName", sealList.get(position).getSignetName());
                        intent.putExtra("cardNo", sealList.get(position).getCardNo());
                        intent.putExtra("signetIcon", sealList.get(position).getIcon());
                        intent.putExtra("state", sealList.get(position).getTerminalState());
                        intent.putExtra("serialNo", sealList.get(position).getSerialNo());
                        startActivity(intent);
                    }
                } else {
                    IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                    dialog.setTitle("");
                    dialog.setMessage("");
                    dialog.setCancelVisible(false);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        edit_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds at least one character,
                // whitespace included.
                if (s.length() > 0) {
                    img_right.setVisibility(View.VISIBLE);
                } else {
                    img_right.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text such as "   " counts as empty: the list is hidden and no
                // request is sent.
                searchKeyword = edit_title.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    tv_hinit.setText("");
                    tv_hinit.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    sealList.clear();
                } else {
                    tv_hinit.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    sealList.clear();
                    // Every keystroke that leaves non-empty text starts its own request, so
                    // several can be in flight and answer out of order.
                    searchSeals(searchKeyword);
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right: //清空文本框
                searchKeyword = "";
                // Setting the text fires afterTextChanged, which hides the list and clears
                // sealList; the visibility call below repeats what onTextChanged already does.
                edit_title.setText("");
                img_right.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the loading dialog, fills the parameter map, signs the whole map with
     * ApiSignUtils.signMapParams and sends it, so every key has to be put before the signing call.
     * name is captured by the callbacks and is later compared with searchKeyword.
     */
    public void searchSeals(String name) {
        progressDialog.show();
        sealList.clear();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.signet.list");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("signetName", name);
        // The type filter is added only when a type name came with the intent, matching the hint
        // chosen in init.
        if (sealTypeName!=null){
            commonParams.params.put("signetType", "" + sealType);
        }
        new BaseTask<>(this, HttpUtil.getmInstance(this).getSealInfoList(ApiSignUtils.signMapParams(commonParams.params))).handleResponseFace(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleSeals((List<SealListInfo.DataBean>) data);
            }

            public void handleSeals(List<SealListInfo.DataBean> data) {
                // The dialog is dismissed before the staleness check, so any reply, current or
                // not, closes it.
                progressDialog.dismiss();
                if (!name.equals(searchKeyword)) return; // an answer for a word typed over since
                // Cleared again because the watcher has already cleared the list when the request
                // started.
                sealList.clear();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    sealList.add(data.get(i));
                    Log.e("", sealList.get(i).getSignetId() + " ");
                }
                sealAdapter.setData(sealList);
            }

            @Override
            public void onFail() {
                // When the activity is finishing, the handler returns without touching the dialog
                // or the views.
                if (SignetSearchActivity.this.isFinishing()) return;
                progressDialog.dismiss();
                // sealList was cleared when the request started, so a failure leaves an empty list
                // beside the "not found" hint.
                sealAdapter.setData(sealList);
                tv_hinit.setText("未搜索到相关印章");
                tv_hinit.setVisibility(View.VISIBLE);
            }
        });
    }

}
