/*
 * Lists seal usage log entries page by page in a pull-to-refresh WaterDropListView. init sets up
 * the adapter and calls resetList, which goes back to page 1, clears logList and sends a request.
 * onLoadMore moves pageNum up and asks for the next page. Each successful response adds its
 * entries to logList and gives the whole list to the adapter. The request is signed by paging only
 * when the screen has no extras; otherwise it is filtered by signetId, and also by userName when
 * one is given. Timed messages to handler end the pull gestures.
 */
package com.example.yumingoffice.activity.seals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.SignetLogAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.SignetLogListBean;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

/**
 * 印章使用记录
 */

public class SealUserRecordActiv extends BaseActivity implements WaterDropListView.IWaterDropListViewListener{
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rel_no_data)
    RelativeLayout rel_no_data;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.img_right)
    ImageView img_right;
    Dialog loadingDialog;
    private ArrayList<SignetLogListBean.DataBean.ListBean> logList;
    private SignetLogAdapter adapter;
    /**
     * True when the latest request came from load-more. An empty page then only stops further
     * loading and does not show the no-data panel.
     */
    private boolean isLoadMore = false;
    /**
     * Page number sent as pagenum, starting at 1. With a page size of 10, page 3 asks for entries
     * 21 to 30.
     */
    private int pageNum = 1;
    /**
     * Toast text for an empty page. resetList restores it and onLoadMore clears it.
     */
    private String emptyTip = "暂无印章使用记录";
    String sign;
    Bundle extras;
    String userName;
    Long signetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activ_seal_userrecord;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tv_title.setText("印章使用记录");
        //查询开启dialog
        loadingDialog = DialogUtil.createLoadingDialog(mcontext);
        extras = getIntent().getExtras();
        if (extras != null) {
            // When the screen is opened with extras, the query button on the right is hidden.
            img_right.setVisibility(View.GONE);
        }
        img_right.setImageResource(R.mipmap.query);
        logList = new ArrayList<SignetLogListBean.DataBean.ListBean>();
        adapter = new SignetLogAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        listView.setWaterDropListViewListener(this);
        // Load-more starts enabled and is turned off when a page comes back empty.
        listView.setPullLoadEnable(true);
        resetList();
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

    @OnClick({R.id.img_back, R.id.img_right})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_right:
                // Opens SealQueryActiv with the extra Flag set to "1".
                Intent intent = new Intent(this, SealQueryActiv.class);
                intent.putExtra("Flag", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取印章使用记录列表
     */
    public void loadSignetLog() {
        loadingDialog.show();//dialog显示
        CommonParams mParams = new CommonParams();
        mParams.setAppId("com.shuige.signet.logList");
        mParams.params.put("method", mParams.getAppId());
        mParams.params.put("", mParams.getVersion());
        mParams.params.put("timestamp", mParams.getTimestamp());
        mParams.params.put("openid", mParams.getSecret());
        mParams.params.put("secret", mParams.getOpenId());
        mParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        mParams.params.put("pagenum", pageNum + "");
        // The page size is fixed at 10 and must match the 10 passed to each sign call below.
        mParams.params.put("pagesize", 10 + "");
        // With no extras, the signature covers paging only. With extras, signetId is always added,
        // and userName is added too unless it is empty.
        if (extras == null) {
            sign = ApiSignUtils.signPageSizeRequest(mParams.getAppId(), mParams.getSecret(), pageNum, 10, mParams.getTimestamp(),
                    UserPrefs2.getInstance(this).getToken(), mParams.getVersion());
            mParams.params.put("sign", sign);
        } else {
            userName = extras.getString("userName");
            // Bundle.getLong returns 0 when the extra is missing.
            signetId = extras.getLong("signetId");
            Log.e("signetId:", signetId + "    ");
            if (userName.equals("")) {
                sign = ApiSignUtils.signPageSignetRequest(mParams.getAppId(), mParams.getSecret(), pageNum, 10, signetId,
                        mParams.getTimestamp(),
                        UserPrefs2.getInstance(this).getToken(), mParams.getVersion());
                mParams.params.put("signetId", signetId + "");
                mParams.params.put("sign", sign);
            } else {
                sign = ApiSignUtils.signPageSizeUserRequest(mParams.getAppId(), mParams.getSecret(), pageNum, 10, signetId,
                        mParams.getTimestamp(),
                        UserPrefs2.getInstance(this).getToken(), userName, mParams.getVersion());
                mParams.params.put("signetId", signetId + "");
                mParams.params.put("userName", userName);
                mParams.params.put("sign", sign);
            }
        }
        new BaseTask<SignetLogListBean.DataBean>(this, HttpUtil.getmInstance(mcontext).getSignetLogList(mParams.params)).handleResponse(new BaseTask.ResponseListener<SignetLogListBean.DataBean>() {
            @Override
            public void onSuccess(SignetLogListBean.DataBean result) {
                handleLogList(result);
            }

            public void handleLogList(SignetLogListBean.DataBean data) {
                loadingDialog.dismiss();//dialog dismiss
                listView.setVisibility(View.VISIBLE);
                // An empty page ends paging: load-more is turned off and the tip is shown. On a
                // first-page request the no-data panel is shown as well.
                if (data.getList().size() == 0) {
                    if (!isLoadMore) {
                        rel_no_data.setVisibility(View.VISIBLE);
                    }
                    listView.setPullLoadEnable(false);
                    showToast(emptyTip);
                } else {
                    rel_no_data.setVisibility(View.GONE);
                    int size = data.getList().size();
                    Log.e("返回的list大小：", size + "");
                    // Entries are added to the end, so logList holds every page loaded since the
                    // last resetList, and the adapter always gets the whole list.
                    for (int i = 0; i < size; i++) {
                        logList.add(data.getList().get(i));
                    }
                    adapter.setData(logList);
                }
            }

            @Override
            public void onFail() {
                loadingDialog.dismiss();
                // On failure the list is hidden, while logList and pageNum keep their current
                // values.
                listView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRefresh() {
        resetList();
        // Message 1 stops the refresh animation two seconds later, whether or not the request has
        // finished.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000L);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void resetList() {
        // The order matters: emptyTip, pageNum, the load-more flag and logList are reset before
        // loadSignetLog reads them, so the first page replaces the old content.
        emptyTip = "暂无印章使用记录";
        pageNum = 1;
        listView.setPullLoadEnable(true);
        isLoadMore = false;
        logList.clear();
        loadSignetLog();
    }

    @Override
    public void onLoadMore() {
        emptyTip = "";
        // pageNum goes up before the request, so after two load-more calls following a reset it is
        // 3.
        ++pageNum;
        isLoadMore = true;
        loadSignetLog();
        // Message 2 stops the load-more indicator after a fixed two seconds, not when the response
        // arrives.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000L);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created while the activity is built on the main thread, so its messages run there and may
     * touch listView. Message 1 ends refresh and message 2 ends load-more.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listView.stopRefresh();
                    break;
                case 2:
                    listView.stopLoadMore();
            }
        }
    };
}
