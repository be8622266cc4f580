/*
 * Shows the user's personal signets in a list and lets them pick the default one, delete
 * handwritten ones, add a new handwritten one and open a signet in a web view. loadSignets fetches
 * the list, and handleSignetList filters it from allSignets into signets, which the adapter
 * renders directly. setDefaultSignet updates statuses in place, while deleteSignet, the retry
 * button and a RefreshSignetListEvent clear both lists and fetch again. Row clicks record
 * selectedPosition before the request whose success handler reads it, and currentSignetId tracks
 * the default that the verify button passes on.
 */
package com.example.xixincontract.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.WebViewTestActivity;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.sealsignbao.util.ToastUtil;
import com.example.sealsignbao.view.ThemeDialogUtils;
import com.example.xixincontract.bean.RefreshSignetListEvent;
import com.example.xixincontract.bean.SignetData;
import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.list.CommonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ElectronicPersonalActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Wraps signets itself, so a change to that list appears once notifyChanged is called.
     */
    private SignetAdapter signetAdapter;
    /**
     * Every item of the last response. handleSignetList appends to it, so both lists must be
     * cleared before each reload or rows would repeat.
     */
    private List<SignetData> allSignets;
    /**
     * Filtered subset shown by the adapter, indexed by row position.
     */
    private List<SignetData> signets;
    /**
     * Row index set by a click handler just before setDefaultSignet or deleteSignet; -1 until the
     * first such click.
     */
    private int selectedPosition = -1;
    /**
     * Null until a list arrives that has a non-"0" status; passed to the verify screen.
     */
    private String currentSignetId;
    private ImageView addSignetView;
    private boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_personal;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        BaseApplication.getInstance().addActivity(this);
        tv_title.setText("个人名章");
        allSignets = new ArrayList<>();
        signets = new ArrayList<>();
        signetAdapter = new SignetAdapter(this, signets);
        signetAdapter.addFootView(createFootView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the wrapped adapter, which carries the footer with the add button,
        // rather than signetAdapter itself.
        recyclerView.setAdapter(signetAdapter.getWrappedAdapter());
        loadSignets();
    }

    private void loadSignets() {
        // The request names the service both by appId and under the "method" key, and carries the
        // stored login token.
        final CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.getESignetListForApp");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());

        BaseTask task = new BaseTask<>(this, HttpUtil.getmInstance(this).getESignetList(params.paramMap));
        task.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleSignetList((List) o);
            }

            @Override
            public void onFail() {
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both lists are cleared before retrying because handleSignetList appends
                        // to them.
                        allSignets.clear();
                        signets.clear();
                        loadSignets();
                    }
                });
            }

            public void handleSignetList(List<SignetData> signetDataList) {
                // A null or empty response shows the empty state and returns without touching the
                // lists or the adapter.
                if (signetDataList == null || signetDataList.size() == 0) {
                    showEmpty("暂无个人名章");
                    return;
                }
                // restore() comes before the lists are filled and notifyChanged is called, so
                // a list that was replaced by the empty or error view is put back.
                restore();
                allSignets.addAll(signetDataList);
                // keep handwritten signets and those whose remark is "1"
                Iterator it = allSignets.iterator();
                while (it.hasNext()) {
                    SignetData item = (SignetData) it.next();
                    // getIsSystem is compared without a null check, so a null isSystem throws
                    // here. The remark check is an else if, so a handwritten item whose remark is
                    // also "1" is added only once.
                    if (item.getIsSystem().equals("9")) {
                        signets.add(item);
                    } else if (!TextUtils.isEmpty(item.getRemark()) && item.getRemark().equals("1")) {
                        signets.add(item);
                    }
                }
                // the default signet is the one verified until the user picks another
                currentSignetId = null;
                // The loop doesn't stop at the first match, so the last item whose status isn't
                // "0" wins: for statuses "0", "1", "2" the third item's id is kept, and if every
                // status is "0" it stays null.
                for (SignetData item : signets) {
                    if (!"0".equals(item.getSignetStatus())) {
                        currentSignetId = item.getSignetId();
                    }
                }
                signetAdapter.notifyChanged();
            }
        });
    }

    /**
     * Sends the chosen signetId and, on success, mirrors the change locally without reloading:
     * every row is set to "0" and the row at selectedPosition to "1". Callers must set
     * selectedPosition to the row whose signetId is passed, since the success path reads only the
     * index.
     */
    private void setDefaultSignet(String signetId) {
        showDialogProgress("");
        final CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.updateSignetForApp");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("typeFace", "");
        params.paramMap.put("signetId", signetId);
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        BaseTask task = new BaseTask<>(this, HttpUtil.getmInstance(this).postSignetRequest(params.paramMap));
        task.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                for (int i = 0; i < signets.size(); i++) {
                    SignetData item = signets.get(i);
                    item.setSignetStatus("0");
                }
                SignetData item = signets.get(selectedPosition);
                item.setSignetStatus("1");
                currentSignetId = item.getSignetId();
                signetAdapter.notifyChanged();
            }

            @Override
            public void onFail() {
                dismissDialog();
                // On failure the statuses are left as they were, so the old default stays checked.
                ToastUtil.getInstance().showShort(mActivity, "操作失败");
            }
        });
    }

    /**
     * Deletes by the row's id field, not its signetId. Success fetches the whole list again
     * instead of removing the row locally, which also recomputes currentSignetId.
     */
    private void deleteSignet(String id) {
        showDialogProgress("");
        final CommonParams params = new CommonParams();
        params.setAppId("com.shuige.flow.deleteSigByForApp");
        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("id", id);
        params.paramMap.put("token", UserPrefs2.getInstance(this).getToken());
        BaseTask task = new BaseTask<>(this, HttpUtil.getmInstance(this).postSignetRequest(params.paramMap));
        task.handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                dismissDialog();
                allSignets.clear();
                signets.clear();
                loadSignets();
            }

            @Override
            public void onFail() {
                dismissDialog();
                ToastUtil.getInstance().showShort(mActivity, "操作失败");
            }
        });
    }

    private View createFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.foot_signet_add, null);
        addSignetView = view.findViewById(R.id.iv_add);
        addSignetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(mActivity, HandWriteActivity.class);
                // Opens the handwriting screen with request code 1.
                startActivityForResult(it, 1);
            }
        });
        return view;
    }

    @OnClick({R.id.img_back, R.id.tv_singet_ver})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_singet_ver:
                // currentSignetId can still be null here, for an empty list or one where every
                // status is "0", and is then put as a null extra.
                Intent it = new Intent(mActivity, WebViewTestActivity.class);
                // the signet the user picked as default, or the default the list came with
                it.putExtra("signetId", currentSignetId);
                startActivity(it);
                break;
        }
    }

    @Override
    public View getReplaceView() {
        return recyclerView;
    }

    @Subscribe
    public void onEventUpdateData(RefreshSignetListEvent event) {
        if (event != null) {
            allSignets.clear();
            signets.clear();
            loadSignets();
        }
    }

    /**
     * Adapter over signets. convert reads rows through signets.get(position) rather than its data
     * argument, so the adapter's list and signets must be the same list.
     */
    class SignetAdapter extends CommonAdapter<SignetData> {

        public SignetAdapter(Context context, List<SignetData> datas) {
            super(context, R.layout.signet_per_item, datas);
        }

        @Override
        public void convert(ViewHolder holder, final SignetData data, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_signet);
            ImageLoadUtil.loadBitmap(mActivity, signets.get(position).getSignetIamge(), imageView);
            holder.setOnClickListener(R.id.btn_choice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, ChoiceSignetActivity.class));
                }
            });
            // isSystem "9" marks a handwritten signet, which gets a delete button and no choose
            // button. "0" to "4" are system seals labelled by typeface, and any other value gets
            // the generic system label. Every system row shows the choose button, which opens
            // ChoiceSignetActivity.
            if (signets.get(position).getIsSystem().equals("9")) {
                holder.setText(R.id.tv_signet_name, "手写签章");
                holder.setVisibility(R.id.btn_choice, View.GONE);
                holder.setVisibility(R.id.btn_del, View.VISIBLE);
            } else if (signets.get(position).getIsSystem().equals("0")) {
                holder.setVisibility(R.id.btn_choice, View.VISIBLE);
                holder.setVisibility(R.id.btn_del, View.GONE);
                holder.setText(R.id.tv_signet_name, "系统章-传统");
            } else if (signets.get(position).getIsSystem().equals("1")) {
                holder.setVisibility(R.id.btn_del, View.GONE);
                holder.setVisibility(R.id.btn_choice, View.VISIBLE);
                holder.setText(R.id.tv_signet_name, "系统章-楷体");
            } else if (signets.get(position).getIsSystem().equals("2")) {
                holder.setVisibility(R.id.btn_del, View.GONE);
                holder.setVisibility(R.id.btn_choice, View.VISIBLE);
                holder.setText(R.id.tv_signet_name, "系统章-隶书");
            } else if (signets.get(position).getIsSystem().equals("3")) {
                holder.setVisibility(R.id.btn_del, View.GONE);
                holder.setVisibility(R.id.btn_choice, View.VISIBLE);
                holder.setText(R.id.tv_signet_name, "系统章-宋体");
            } else if (signets.get(position).getIsSystem().equals("4")) {
                holder.setVisibility(R.id.btn_del, View.GONE);
                holder.setVisibility(R.id.btn_choice, View.VISIBLE);
                holder.setText(R.id.tv_signet_name, "系统章-幼圆");
            } else {
                holder.setVisibility(R.id.btn_del, View.GONE);
                holder.setVisibility(R.id.btn_choice, View.VISIBLE);
                holder.setText(R.id.tv_signet_name, "系统章");
            }
            // Status "0" shows the unchecked icon and any other status the checked one, so the
            // same non-"0" rule used for currentSignetId decides which row looks selected.
            if (signets.get(position).getSignetStatus().equals("0")) {
                holder.setImageResource(R.id.iv_is_check, R.mipmap.icon_signet_no);
            } else {
                holder.setImageResource(R.id.iv_is_check, R.mipmap.icon_signet_yes);
            }
            holder.setOnClickListener(R.id.iv_is_check, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row that is already checked does nothing. Only a "0" row sends a
                    // request, with selectedPosition set first for the success handler.
                    selectedPosition = position;
                    SignetData signet = signets.get(selectedPosition);
                    if (signet.getSignetStatus().equals("0")) {
                        setDefaultSignet(signets.get(selectedPosition).getSignetId());
                    }
                }
            });
            holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedPosition changes only once the user confirms; cancelling leaves it
                    // and the list untouched.
                    ThemeDialogUtils.showDialog(mActivity, "提示", "确定删除该手写签名吗？", new ThemeDialogUtils.ButtonClickListener() {
                        @Override
                        public void positiveButton() {
                            selectedPosition = position;
                            deleteSignet(signets.get(selectedPosition).getId());
                        }

                        @Override
                        public void negativeButton() {

                        }
                    });

                }
            });
            holder.setOnClickListener(R.id.iv_signet, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the web view for this row's own signetId, whichever signet is the
                    // default.
                    selectedPosition = position;
                    Intent it = new Intent(mActivity, WebViewTestActivity.class);
                    SignetData signet = signets.get(selectedPosition);
                    it.putExtra("signetId", signet.getSignetId());
                    startActivity(it);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match the register in init, so events no longer reach a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
