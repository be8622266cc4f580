/*
 * Lists the seals of one seal type, given by the intent extras sealType and sealTypeName, and
 * opens a follow-up screen for the seal the user taps. init reads the extras, sets up the adapter
 * and tap handling, and calls loadSeals, which sends a signed request through BaseTask. On success
 * the seals are appended to sealList and pushed to SealListAdapter; on failure a dialog explains
 * and closes the screen. The state extra chooses where a tap leads and is forwarded to the search
 * screen, and onRestart clears the list and reloads it.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SealsListActiv extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_search)
    TextView tv_search;

    SealListAdapter adapter;
    ArrayList<SealListInfo.DataBean> sealList;
    Dialog loadingDialog;
    /**
     * Read from the state extra at the end of init; 1 sends taps to FillInSealsAct, and any other
     * value sends them to SealApplyActiv.
     */
    private int state = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_sealslist;
    }

    int sealType;
    String sealTypeName;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras(); //得到传过来的bundle
        sealTypeName = (String) bundle.get("sealTypeName"); //读出bundle中的数据
        // The extras bundle must be present, and the cast to int unboxes the value, so a missing
        // sealType extra throws here.
        sealType = (int) bundle.get("sealType"); //读出bundle中的数据
        if (sealTypeName != null && !sealTypeName.equals("")) {
            tv_title.setText(sealTypeName);
            tv_search.setHint("" + sealTypeName + "\u5206\u7c7b\u4e0b\u7684\u5370\u7ae0");
        }
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        loadingDialog.show();
        sealList = new ArrayList<>();
        // showSeals calls adapter.setData, so the response must arrive after the adapter is
        // created on the next lines.
        loadSeals();
        adapter = new SealListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only a terminalState of "2" opens a seal screen; any other state shows an
                // information dialog with no cancel button.
                if ("2".equals(sealList.get(i).getTerminalState())) {
                    if (state == 1) {
                        // The id goes to FillInSealsAct as an int parsed from its string form, so
                        // a signetId of 123 becomes "123" and then 123; a value outside int range
                        // would make parseInt throw.
                        Intent intent = new Intent(SealsListActiv.this, FillInSealsAct.class);
                        intent.putExtra("", Integer.parseInt("" + sealList.get(i).getSignetId()));
                        intent.putExtra("signetName", sealList.get(i).getSignetName());
                        startActivity(intent);
                    } else {
                        // Otherwise SealApplyActiv gets the id as a String, along with the seal's
                        // name, card number, icon, terminal state and serial number.
                        Intent intent = new Intent(SealsListActiv.this, SealApplyActiv.class);
                        intent.putExtra("signetId", "" + sealList.get(i).getSignetId());
                        intent.putExtra("signetName", sealList.get(i).getSignetName());
                        intent.putExtra("cardNo", sealList.get(i).getCardNo());
                        intent.putExtra("signetIcon", sealList.get(i).getIcon());
                        intent.putExtra("state", sealList.get(i).getTerminalState());
                        intent.putExtra("serialNo", sealList.get(i).getSerialNo());
                        startActivity(intent);
                    }
                } else {
                    final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                    dialog.setTitle("");
                    dialog.setMessage("");
                    dialog.setCancelVisible(false);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        // A missing state extra leaves state at 0 because getInt defaults to 0; taps read state
        // only when they happen, so they see this value.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            state = bundle1.getInt("state");
        }
    }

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
     * img_right is bound to this handler but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.img_back, R.id.img_right, R.id.layout_search})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_search:
                // Forwards the same type name, type and state this screen received.
                startActivity(new Intent(SealsListActiv.this, SignetSearchActivity.class).
                        putExtra("sealTypeName", sealTypeName).putExtra("sealType", sealType).putExtra("state", state));
                break;
        }
    }

    public void loadSeals() {
        // Shown here as well as in init so that reloads from onRestart also show the loading
        // dialog.
        loadingDialog.show();

        CommonParams commonParams = new CommonParams("1.0.9", true);

        commonParams.setAppId("com.shuige.signet.list");
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());

        // The signature covers app id, secret, timestamp, version, token and the type as a string;
        // the same type string then goes into params next to the signature, so both must change
        // together.
        String sign = ApiSignUtils.signSignetTypeRequest(commonParams.getAppId(), commonParams.getSecret(), commonParams.getTimestamp(),
                commonParams.getVersion(), UserPrefs2.getInstance(this).getToken(), sealType + "");

        commonParams.params.put("signetType", sealType + "");
        commonParams.params.put("sign", sign);

        // BaseTask takes the pending call and reports through onSuccess with the list of seals or
        // through onFail.
        new BaseTask<List<SealListInfo.DataBean>>(this, HttpUtil.getmInstance(this).getSealListByType(commonParams.params)).handleResponse(new BaseTask.ResponseListener<List<SealListInfo.DataBean>>() {
            @Override
            public void onSuccess(List<SealListInfo.DataBean> datas) {
                showSeals(datas);
            }

            public void showSeals(List<SealListInfo.DataBean> list) {
                loadingDialog.dismiss();
                // list must be non-null; its entries are appended rather than replacing sealList,
                // so the list has to be cleared before a reload.
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    sealList.add(list.get(i));
                    Log.e("", sealList.get(i).getSignetId() + " ");
                }
                adapter.setData(sealList);
            }

            @Override
            public void onFail() {
                // A finishing activity cannot reliably show a dialog, so the failure is dropped
                // when the screen is already closing.
                if (SealsListActiv.this.isFinishing()) {
                    return;
                }
                loadingDialog.dismiss();
                final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
                dialog.setCancelVisible(false);
                dialog.setTitle("");
                dialog.setMessage("\u8be5\u4f01\u4e1a\u6ca1\u6709\u4f7f\u7528\u7535\u5b50\u5370\u7ae0\uff0c\u8bf7\u5148\u8d2d\u4e70\u7535\u5b50\u5370\u7ae0!");
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Dismissing the dialog also closes the screen, since there are no seals
                        // to show.
                        finish();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared first because showSeals appends; without it each return to this screen would
        // duplicate every row.
        sealList.clear();
        loadSeals();
    }
}
