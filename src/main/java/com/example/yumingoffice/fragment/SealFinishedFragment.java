/*
 * Shows a paged list of seal applications for the current signet, fetched by loadData2 and
 * appended page by page to dataList, which the adapter displays and the item click handler reads.
 * Pull-to-refresh and the retry tap go through refreshList, which clears the list and resets to
 * page 1, while load-more advances pageNum and requests the next page. Background threads post
 * messages 1, 2 and 5 to messageHandler, which stops the refresh or load-more indicator or
 * reloads. The static needRefresh flag lets other screens ask for a reload on the next onResume,
 * and an empty or failure view replaces the list when no rows arrive.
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
import android.text.InputFilter;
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
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class SealFinishedFragment extends BaseFrg implements WaterDropListView.IWaterDropListViewListener {
    /**
     * Static, so it is shared across instances; onResume reloads when it is set and then clears
     * it.
     */
    public static boolean needRefresh = false;
    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.layout_bt)
    LinearLayout bt;
    @BindView(R.id.edit_approve)
    EditText content;
    @BindView(R.id.btn_send)
    Button btn_send;
    Dialog loadingDialog;
    int signetId; // 印鉴ID
    int approveType;
    InputMethodManager inputMethodManager;
    View rootView;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    private SealApplyListAdapter adapter;
    /**
     * Holds every page loaded since the last refreshList; the click handler indexes it, so it must
     * match what the adapter shows.
     */
    private ArrayList<SealApplyListInfo.DataBean.ListBean> dataList;
    /**
     * Starts at 1 and is reset to 1 by refreshList; onLoadMore increments it before each request.
     */
    private int pageNum = 1;
    /**
     * Set in onCreateView and consumed by loadData, so the first load happens only once per view
     * while the fragment is visible.
     */
    private boolean isFirstLoad;
    /**
     * Tells showList whether an empty response is the first page, which shows the empty view, or a
     * later page, which only stops load-more.
     */
    private boolean isLoadingMore = false;
    private AnimationDrawable refreshAnimation;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    private String emptyText = "暂无印章申请信息";
    public String keyword = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_seal_list, container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        dataList = new ArrayList<>();
        adapter = new SealApplyListAdapter(getActivity(), SealFinishedFragment.this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//列表的点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is taken by the list header, so position maps to dataList index
                // position - 1; for example, position 1 opens dataList[0], and positions past the
                // data are ignored.
                if (position > 0 && position <= dataList.size()) {
                    Intent intent = new Intent(getActivity(), SealApplyActivity.class);
                    intent.putExtra("applyId", dataList.get(position - 1).getApplyId() + "");
                    intent.putExtra("code", "0");
                    intent.putExtra("entid", dataList.get(position - 1).getEntId());
                    startActivity(intent);
                }
            }
        });
        listView.setWaterDropListViewListener(this);
        listView.setPullLoadEnable(true);
        // An empty filter array replaces any input filters from the layout, such as a length
        // limit.
        content.setFilters(new InputFilter[0]);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw length is checked here, so text of only spaces enables the button, but
                // click trims before acting.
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
        // The TextWatcher fires only on changes, so the button state is set once here to match the
        // initial text.
        if (content.getText().toString().trim().length() > 0) {
            btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
            btn_send.setClickable(true);
        } else {
            btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
            btn_send.setClickable(false);
        }
        isFirstLoad = true;
        loadData();
        return rootView;
    }

    @OnClick({R.id.rel_no_content, R.id.btn_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                if (content.getText().toString().trim().length() > 0) {
                    if (approveType == 1) {
                        loadingDialog.show();
                    } else if (approveType == 0) {
                        loadingDialog.show();
                    }
                    // After a non-blank send, the input bar is hidden, the keyboard is dismissed
                    // and the text is cleared.
                    bt.setVisibility(View.GONE);
                    inputMethodManager.hideSoftInputFromWindow(content.getWindowToken(), 0); //强制隐藏键盘
                    content.setText("");
                }
                break;
            case R.id.rel_no_content://重新加载网络数据
                // Retry works only while the failure text set by onFail is shown; the
                // empty-content state ignores taps.
                if (tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    refreshAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    refreshAnimation.start();
                    // Timer runs off the main thread, so after 2000 ms it posts message 5 and
                    // messageHandler calls refreshList on its own thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            messageHandler.sendEmptyMessage(5);
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * 加载印章申请列表
     */
    public void loadData2() {
        loadingDialog.show();
        CommonParams commonParams=new CommonParams("1.0.9",true);
        commonParams.setAppId("com.shuige.flow.myApplyingList");
        commonParams.params.put("method",commonParams.getAppId());
        commonParams.params.put("v",commonParams.getVersion());
        commonParams.params.put("timestamp",commonParams.getTimestamp());
        commonParams.params.put("openid",commonParams.getSecret());
        commonParams.params.put("secret",commonParams.getOpenId());
        commonParams.params.put("token", UserPrefs2.getInstance(getActivity()).getToken());
        commonParams.params.put("pagenum",pageNum+"");
        commonParams.params.put("signetState","2");
        // Requires the host activity to be SealApplyActiv, or the cast throws; the returned id
        // selects which signet's applications to load.
        signetId = ((SealApplyActiv) getActivity()).checkLogin();
        Log.e("finished里的signetId：",signetId+"  ");
        // When checkLogin returns 0, no request is sent and the loading dialog opened above is
        // closed.
        if (signetId == 0) {
            loadingDialog.dismiss();
        }
        if(signetId!=0){
            commonParams.params.put("signetId",signetId+"");
            // The signature is computed from the same app id, page, signet, state, timestamp,
            // token and version put into params, so changing any of these values needs a matching
            // change here.
            String sign = ApiSignUtils.signSignetStateTypeRequest(
                    commonParams.getAppId(),
                    commonParams.getSecret(),
                    pageNum,
                    signetId,
                    "2",
                    commonParams.getTimestamp(),
                    UserPrefs2.getInstance(getActivity()).getToken(),
                    commonParams.getVersion());
            commonParams.params.put("sign",sign);
            new BaseTask<SealApplyListInfo.DataBean>(getActivity(),HttpUtil.getmInstance(getActivity()).getMyApplyingList(commonParams.params)).handleResponse(new BaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    showList((SealApplyListInfo.DataBean)o);
                }

                @Override
                public void onFail() {
                    loadingDialog.dismiss();
                    // The view may already be unbound when the response arrives, so each UI update
                    // is skipped when listView is null.
                    if (listView != null) {
                        // Load-more is disabled so the failure screen cannot trigger further page
                        // requests.
                        listView.setPullLoadEnable(false);
                        listView.setVisibility(View.GONE);
                        relNoContent.setVisibility(View.VISIBLE);
                        imgRefresh.setVisibility(View.GONE);
                        imgNoContent.setVisibility(View.VISIBLE);
                        imgNoContent.setImageResource(R.mipmap.img_refresh_1);
                        tvNoContent.setText("加载失败，点击屏幕重试");
                    }
                }

                public void showList(SealApplyListInfo.DataBean data){
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (refreshAnimation != null) {
                        refreshAnimation.stop();
                    }
                    if(listView!=null) {
                        listView.setVisibility(View.VISIBLE);
                        // An empty page on a first load shows the empty view, but while loading
                        // more it only disables further load-more.
                        if (data.getList().size() == 0) {
                            if (!isLoadingMore) {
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
                            int y = data.getList().size();
                            Log.e("返回的list大小：",y+"");
                            // Pages are treated as 10 rows; for example, 7 rows mark the last page
                            // and stop load-more, while exactly 10 keep it enabled, and an empty
                            // next page then turns it off.
                            if (y < 10) {
                                listView.setPullLoadEnable(false);
                                listView.stopLoadMore();
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            // Rows are appended, not replaced, so earlier pages stay and the
                            // adapter receives the whole accumulated list.
                            for (int i = 0; i < y; i++) {
                                dataList.add(data.getList().get(i));
                            }
                            adapter.setItems(dataList);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload first and then clear the flag, so one request from another screen triggers a
        // single refresh.
        if (needRefresh) {
            refreshList();
            needRefresh = false;
        }
        //友盟
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // The request is asynchronous; after a fixed 1 s delay message 1 stops the refresh
        // indicator whether or not the response has arrived.
        refreshList();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    messageHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing before the view is bound; otherwise it empties both dataList and the adapter so
     * page 1 is not appended to old rows.
     */
    private void refreshList() {
        if (listView != null) {
            dataList.clear();
            adapter.clearItems();
            isLoadingMore = false;
            pageNum = 1;
            loadData2();
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        // isLoadingMore must be set before loadData2 so showList handles an empty page as the end
        // of the list; message 2 stops the footer indicator after 1 s.
        isLoadingMore = true;
        pageNum++;
        loadData2();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    messageHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs only while isFirstLoad is set and the fragment is visible, then clears isFirstLoad
        // so later calls do not reload.
        if (isFirstLoad && userVisible) {
            SealApplyActiv.currentPage = 2;
            refreshList();
            isFirstLoad = false;
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, so
     * messages posted from Timer and executor threads are handled there.
     */
    private Handler messageHandler = new Handler() {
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
                case 5:
                    refreshList();
                    break;
            }
        }
    };
}
