/*
 * Shows a paged list of messages of the type held in the static msgType, inside a
 * WaterDropListView that supports pull-to-refresh and pull-to-load-more. requestMsgList shows a
 * loading dialog and sends a signed request for the current pageNum. onListLoaded appends the rows
 * to msgList, clearing it first for page 1, and hands the list to the adapter. onResume, onRefresh
 * and onActivityResult all restart from page 1, while onLoadMore asks for the next page. The pull
 * spinners are stopped by a handler two seconds after the pull, not when the response arrives.
 */
package com.example.yumingoffice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.adapter.MsgListAdapter;
import com.example.yumingoffice.baen.MsgListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class MsgListAct extends BaseActivity implements WaterDropListView.IWaterDropListViewListener{
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.listView)
    WaterDropListView listView;

    private String title;
    /**
     * Static, so the value is shared by every instance. It is sent as msgType and also signed, and
     * an empty string is sent as is.
     */
    public static String msgType = "";
    /**
     * 1-based page number. It is reset to 1 by resume, refresh and returned results, and raised by
     * one on each load-more.
     */
    private int pageNum = 1;
    /**
     * Text toasted when a response has no rows. Load-more switches it to the no-more wording, and
     * refresh and resume switch it back.
     */
    private String emptyHint = "暂无消息";

    public static boolean reloadRequired = false;
    /**
     * Rows from every page loaded so far. The adapter is given this same list after each change.
     */
    private ArrayList<MsgListInfo.DataBean.ListBean> msgList;
    Dialog loadingDialog;
    MsgListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        application.addActivity(this);
        msgList = new ArrayList<>();
        icHeadleft.setImageResource(R.mipmap.ic_back);
        title = getIntent().getStringExtra("title");

        if (title != null) {
            tvHeadmiddle.setText(title);
        } else
            tvHeadmiddle.setText("消息");

        loadingDialog = DialogUtil.createLoadingDialog(mcontext);

        adapter = new MsgListAdapter(this);
        listView.setAdapter(adapter);
        listView.setWaterDropListViewListener(this);
        // Load-more starts enabled and is switched off by a short page, an empty page or a failed
        // request.
        listView.setPullLoadEnable(true);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from an activity started here reloads from page 1, whatever the request or
        // result code.
        msgList.clear();
        // Giving the adapter the emptied list clears the old rows on screen before the new
        // response arrives.
        adapter.setMsgList(msgList);
        pageNum = 1;
        requestMsgList();
    }

    @OnClick(R.id.layout_return)
    public void back() {
        // This screen ends with result code 1, both from the arrow and from the hardware back key.
        setResult(1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    public void requestMsgList() {
        // Shown for every request and dismissed in onListLoaded or in onFail.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams("1.0.9", true);
        commonParams.setAppId("com.shuige.message.msgList");
        // pageNum is part of the signature, so the pagenum parameter must carry the same value at
        // the time the request is sent.
        String sign = ApiSignUtils.signMsgTypeRequest(commonParams.getAppId(), msgType, UserPrefs2.getInstance(this).getToken(), commonParams.getSecret(), commonParams.getTimestamp(), commonParams.getVersion(), pageNum);
        commonParams.params.put("method", commonParams.getAppId());
        commonParams.params.put("token", UserPrefs2.getInstance(this).getToken());
        commonParams.params.put("msgType", msgType);
        commonParams.params.put("pagenum", pageNum + "");
        commonParams.params.put("sign", sign);

        Log.e("参数：",commonParams.getAppId() + ", " + msgType + ", " + pageNum+ ", " + sign);
        new BaseTask<MsgListInfo.DataBean>(this, HttpUtil.getmInstance(mcontext).getMsgList(commonParams.params)).handleResponse(new BaseTask.ResponseListener<MsgListInfo.DataBean>() {
            @Override
            public void onSuccess(MsgListInfo.DataBean response) {
                onListLoaded(response);
            }

            @Override
            public void onFail() {
                // After a failure, load-more stays off until onRefresh or onResume turns it back
                // on.
                listView.setPullLoadEnable(false);
                listView.stopLoadMore();
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * Runs on success. It dismisses the dialog, then appends the new rows unless checkEmpty
     * reports none, in which case checkEmpty has already shown the hint.
     */
    public void onListLoaded(MsgListInfo.DataBean data) {
        loadingDialog.dismiss();
        // Page 1 replaces the list, as resume and a returned result may both have asked for it.
        if (pageNum == 1) {
            msgList.clear();
        }
        //是否有数据
        boolean empty = checkEmpty(data);
        if (!empty) {
            for (int i = 0; i < data.getList().size(); i++) {
                msgList.add(data.getList().get(i));
            }
            // Pages are taken to hold 10 rows. For example, a 7-row page switches load-more off,
            // while a full 10-row page leaves it on; if the next page then comes back empty,
            // checkEmpty switches it off.
            if (data.getList().size() < 10){
                listView.setPullLoadEnable(false);
                listView.stopLoadMore();
            }
        }
        adapter.setMsgList(msgList);
    }

    /**
     * All three empty cases toast emptyHint. Only a null or empty list also switches off
     * load-more, while a null data object leaves it as it was.
     */
    private boolean checkEmpty(MsgListInfo.DataBean data) {
        if (data == null) {
            showToast(emptyHint);
            return true;
        } else if (data.getList() == null){
            showToast(emptyHint);
            listView.setPullLoadEnable(false);
            listView.stopLoadMore();
            return true;
        } else if (data.getList().size() == 0) {
            showToast(emptyHint);
            listView.setPullLoadEnable(false);
            listView.stopLoadMore();
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A previous short page or failure may have switched load-more off, so a fresh page-1 load
        // turns it back on.
        listView.setPullLoadEnable(true);
        emptyHint = "暂无消息";
        pageNum = 1;
        msgList.clear();
        requestMsgList();
        reloadRequired = false;
        MobclickAgent.onResume(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (listView != null)
            listView.setPullLoadEnable(true);
        emptyHint = "暂无消息";
        pageNum = 1;
        msgList.clear();
        requestMsgList();
        // The refresh spinner is stopped by message 1 after a fixed two seconds on a new
        // single-thread executor, however long the request takes.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        emptyHint = "没有更多了";
        // Raised before the request is built, so after page 1 a load-more signs and sends page 2.
        pageNum++;
        requestMsgList();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // Message 2 ends the load-more spinner, with the same fixed two-second delay
                    // as refresh.
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created when the activity is constructed on the main thread, so both messages are handled
     * there and may touch the list view. listView is checked because the binding's unbind sets it
     * to null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (listView != null) {
                        listView.stopRefresh();
                    }
                    break;
                case 2:
                    if (listView != null) {
                        listView.stopLoadMore();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
