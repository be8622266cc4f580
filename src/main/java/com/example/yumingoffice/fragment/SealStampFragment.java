/*
 * Shows a paged list of seal applications for the host activity's signetId, with pull-to-refresh,
 * pull-up loading of further pages and a tap-to-retry layout after a failed load. onCreateView
 * binds the views, sets up the adapter and the send box, then calls loadData, which on the first
 * visible load calls reload. reload resets pageNum, loadingMore and the rows before calling
 * loadSealApplyList, which sends a signed request whose response either appends rows to dataList
 * or shows the empty or failure layout. Background threads and a Timer never touch views directly;
 * they post numbered messages to the handler, which stops the list indicators or reloads on its
 * own thread.
 */
package com.example.yumingoffice.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.seals.SealApplyActiv;
import com.example.yumingoffice.adapter.SealApplyListAdapter;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class SealStampFragment extends BaseFrg implements WaterDropListView.IWaterDropListViewListener {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreateView and are null before that.
     */
    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.layout_bt)
    LinearLayout bt;  //输入布局
    @BindView(R.id.edit_approve)
    EditText content;   //输入框
    @BindView(R.id.btn_send)
    Button btn_send;    //发送按钮
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;    //无内容布局
    @BindView(R.id.img_no_content)
    ImageView imgNoContent; //无内容图标
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;    //刷新图标
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    /**
     * Holds the rows of every page loaded so far, in display order; the click listener indexes it
     * with position - 1, so it must match what the adapter shows.
     */
    private ArrayList<SealApplyListInfo.DataBean.ListBean> dataList;
    private SealApplyListAdapter adapter;

    View rootView;
    Dialog loadingDialog;
    InputMethodManager inputMethodManager;
    int submitMode;
    /**
     * reload resets it to 1 and onLoadMore increments it; it is sent as "pagenum" and is also part
     * of the signature.
     */
    private int pageNum = 1; //分页数默认为1，加载更多时自增
    /**
     * Set by onLoadMore and cleared by reload; while true, an empty page keeps the current rows on
     * screen instead of showing the empty layout.
     */
    private boolean loadingMore = false;
    /**
     * Cleared by loadData after the first load and by onDestroyView, so loadData fetches only once
     * per created view.
     */
    private boolean firstLoad; //用于标识首次加载，懒加载处理
    private AnimationDrawable refreshAnimation;
    private String emptyHint = "暂无印章申请信息";
    /**
     * Read from the host activity before every request; a value of 0 means no request is sent.
     */
    int signetId;
    /**
     * Static so that other code can set it; the next onResume reloads once and clears it.
     */
    public static boolean refreshOnResume = false;
    public String searchKeyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_seal_list, container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        //得到软键盘管理类
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        dataList = new ArrayList<>();
        adapter = new SealApplyListAdapter(getActivity(), this);
        //ListView设置数据适配器
        listView.setAdapter(adapter);
        //设置ListView点击事件监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against header and footer taps, where position - 1 would have nothing
                // to index.
                if (position > 0 && position <= dataList.size()) {
                    Intent intent = new Intent(getActivity(), SealApplyActivity.class);
                    // The id is turned into a string by concatenating it with "".
                    intent.putExtra("applyId", dataList.get(position - 1).getApplyId() + "");
                    intent.putExtra("code", "0");
                    intent.putExtra("entid", dataList.get(position - 1).getEntId());
                    startActivity(intent);
                }
            }
        });
        //设置WaterDropListView监听器
        listView.setWaterDropListViewListener(this);
        //设置是否允许上拉加载
        listView.setPullLoadEnable(true);
        // Only the button's look and clickability follow the text; an empty box greys it out.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
                    btn_send.setClickable(true);
                } else {
                    btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
                    btn_send.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the starting state before any typing; unlike the watcher, this check trims
        // whitespace.
        if (content.getText().toString().trim().length() > 0) {
            btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
            btn_send.setClickable(true);
        } else {
            btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
            btn_send.setClickable(false);
        }
        // Must be true before loadData runs, or the first visible creation would not fetch
        // anything.
        firstLoad = true;
        loadData();
        return rootView;
    }

    /**
     * The binding class routes clicks on both views here.
     */
    @OnClick({R.id.btn_send, R.id.rel_no_content})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // For non-blank text this shows the loading dialog, hides the input row and
                // keyboard, and clears the text, which makes the watcher grey out the button
                // again.
                if (content.getText().toString().trim().length() > 0) {
                    if (submitMode == 1) {
                        loadingDialog.show();
                    } else if (submitMode == 0) {

                        loadingDialog.show();
                    }
                    bt.setVisibility(View.GONE);
                    //关闭软件盘
                    inputMethodManager.hideSoftInputFromWindow(content.getWindowToken(), 0);
                    content.setText("");
                }
                break;
            case R.id.rel_no_content:
                // Only the failure text makes a tap retry; the "暂无内容" state ignores taps.
                if (tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    // The Timer runs on its own thread, so after 2000 ms it sends message 5 and
                    // the handler reloads while the refresh animation plays.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(5);
                        }
                    }, 2000);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {
            reload();
            refreshOnResume = false;
        }
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    public void loadSealApplyList() {
        loadingDialog.show();
        // The method, version, timestamp, openid and secret held by CommonParams are copied into
        // the map that is sent.
        CommonParams params = new CommonParams("1.0.9",true);
        params.setMethod("com.shuige.flow.myApplyingList");
        params.params.put("method",params.getMethod());
        params.params.put("v",params.getVersion());
        params.params.put("timestamp",params.getTimestamp());
        params.params.put("openid",params.getOpenId());
        params.params.put("secret",params.getSecret());
        params.params.put("token", UserPrefs2.getInstance(getActivity()).getToken());
        params.params.put("pagenum", pageNum+"");
        params.params.put("signetState","1");
        // The host must be a SealApplyActiv; any other activity makes this cast throw
        // ClassCastException.
        signetId = ((SealApplyActiv)getActivity()).getSignetId();
        Log.e("stamp里的signetId：",signetId+"  ");
        // With no signetId (0) the request is not sent, and the loading dialog shown above is
        // dismissed.
        if (signetId != 0){
            params.params.put("signetId",signetId+"");
        }else {
            loadingDialog.dismiss();
            return;
        }

        // The signature covers method, openid, page, signetId, state "1", timestamp, token and
        // version, so a change to any of those map entries must be made here as well.
        String sign = ApiSignUtils.signSignetStateTypeRequest(params.getMethod(),params.getOpenId(),pageNum,signetId,"1", params.getTimestamp(),UserPrefs2.getInstance(getActivity()).getToken(),params.getVersion());
        params.params.put("sign",sign);

        Log.e("请求参数：","v="+params.getVersion()+"timestamp="+params.getTimestamp()
                +"pagenum="+pageNum+"sign="+sign);

        // BaseTask makes the call and reports through onSuccess or onFail.
        new BaseTask<SealApplyListInfo.DataBean>(getActivity(), HttpUtil.getmInstance(getActivity()).fetchMyApplyingList(params.params)).handleResponse(new BaseTask.ResponseListener<SealApplyListInfo.DataBean>() {
            @Override
            public void onSuccess(SealApplyListInfo.DataBean mData) {
                bindList(mData);
            }

            public void bindList(SealApplyListInfo.DataBean mData) {
                // Dismisses the dialog shown at the start of the request and stops the retry
                // animation, if one was started.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (refreshAnimation != null) {
                    refreshAnimation.stop();
                }
                // When listView is null, no views are updated.
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                    // An empty page turns pull-up off; the empty layout appears only when this is
                    // not a load-more page.
                    if (mData.getList().size() == 0) {
                        //加载更多时没有数据则不显示无内容布局
                        if (!loadingMore) {
                            relNoContent.setVisibility(View.VISIBLE);
                            imgRefresh.setVisibility(View.GONE);
                            imgNoContent.setVisibility(View.VISIBLE);
                            imgNoContent.setImageResource(R.mipmap.img_no_content);
                            tvNoContent.setText("暂无内容");
                        }
                        topLayout.setBackgroundResource(R.color.bg_color);
                        listView.setPullLoadEnable(false);
                    } else {
                        topLayout.setBackgroundResource(R.mipmap.img_bg);
                        relNoContent.setVisibility(View.GONE);
                        int size = mData.getList().size();
                        Log.e("返回的list大小：", "" + size);
                        //不足一页时禁止上拉加载
                        if (size < 10) {
                            listView.setPullLoadEnable(false);
                            listView.stopLoadMore();
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                        // New rows are appended after the earlier pages; reload clears the list
                        // first, so a refresh does not duplicate rows.
                        for (int i = 0; i < size; i++) {
                            dataList.add(mData.getList().get(i));
                        }
                        adapter.setItems(dataList);
                    }
                }
            }

            @Override
            public void onFail() {
                // On failure the list is hidden and the failure text is set; that exact text is
                // what enables tap-to-retry in click.
                loadingDialog.dismiss();                                       //影藏进度条
                if (listView != null) {
                    listView.setPullLoadEnable(false);                        //禁止上拉加载功能
                    listView.setVisibility(View.GONE);                        //隐藏listView
                    relNoContent.setVisibility(View.VISIBLE);                 //显示无信息布局
                    imgRefresh.setVisibility(View.GONE);
                    imgNoContent.setVisibility(View.VISIBLE);
                    imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                    tvNoContent.setText("加载失败，点击屏幕重试");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstLoad = false;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The request starts at once; message 1 stops the refresh indicator after one second,
        // whether or not the response has arrived.
        reload();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing before the views are bound, so the request never runs against null views.
     */
    private void reload() {
        if (listView != null) {
            dataList.clear();
            adapter.clearItems();
            loadingMore = false;
            pageNum = 1;
            loadSealApplyList();
        }
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // loadingMore is set before the request, so an empty next page leaves the existing rows
        // visible.
        loadingMore = true;
        pageNum = pageNum + 1;
        loadSealApplyList();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // userVisible comes from BaseFrg; both flags must hold, so a fragment created while hidden
        // loads only when loadData is called again once it is visible.
        if (firstLoad && userVisible) {
            SealApplyActiv.currentPage = 1;
            reload();
            firstLoad = false;
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment; message 1 stops the refresh, 2 stops load-more and 5 reloads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (listView != null) { listView.stopRefresh(); }
                    break;
                case 2:
                    if (listView != null) { listView.stopLoadMore(); }
                    break;
                case 5:
                    reload();
                    break;
            }
        }
    };
}
