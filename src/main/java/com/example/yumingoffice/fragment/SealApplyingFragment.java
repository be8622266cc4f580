/*
 * Shows the user's pending seal applications in a pull-to-refresh, paged list and opens a detail
 * screen when a row is tapped. Data flows from refreshList or onLoadMore into loadApplyList, which
 * builds a signed parameter map, fetches one page and appends it to applyList, which the adapter
 * then shows. refreshList resets pageNum, isLoadingMore and applyList before loading page 1, and
 * onLoadMore advances them before the next page. A Handler receives delayed messages from
 * background threads and a timer to stop the list indicators or to retry after a failure. The
 * first load waits until needLoad and the inherited userVisible flag are both true.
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
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.seals.SealApplyActiv;
import com.example.yumingoffice.adapter.SealApplyListAdapter;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EmojiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

/**
 * 申请中签章
 */
public class SealApplyingFragment extends BaseFrg implements WaterDropListView.IWaterDropListViewListener {

    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;//没有内容时显示
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;//没有内容时显示的文字
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;//加载时显示的图片
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.layout_bt)

    LinearLayout bt;//底部布局
    @BindView(R.id.edit_approve)
    EditText content;//输入框
    @BindView(R.id.btn_send)
    Button btn_send;//发送按钮

    View rootView;
    InputMethodManager inputMethod;

    /**
     * Set true in onCreateView and cleared once loadData performs the first refresh, so loadData
     * starts at most one initial load per created view.
     */
    private boolean needLoad;//是否需要加载数据

    //加载条
    Dialog loadingDialog;
    private AnimationDrawable loadingAnimation;

    /**
     * Holds every row loaded so far across pages; onLoadMore appends to it, refreshList clears it,
     * and row taps index into it.
     */
    private ArrayList<SealApplyListInfo.DataBean.ListBean> applyList;//签章申请列表
    private SealApplyListAdapter adapter;//listView的适配器
    /**
     * Page number sent as "pagenum", starting at 1; refreshList resets it to 1 and onLoadMore
     * increments it before each request.
     */
    private int pageNum = 1;//当前页码
    /**
     * True while the pending request is a next page; bindList then keeps the empty-state panel
     * hidden if that page comes back empty, so the rows already shown stay in view.
     */
    private boolean isLoadingMore = false;//是否正在加载下一页
    private String emptyHint = "暂无印章申请信息";
    public String keyword = "";
    public int selectedIndex = 0;
public SealApplyActiv sealActivity;
    /**
     * Static, so it can be set without a reference to this fragment; the next onResume reloads
     * from page 1 and clears it.
     */
    public static boolean refreshOnResume=false;
    int applyType;

    /**
     * Taken from the host activity's checkLogin on every request; 0 stops the request before
     * anything is sent.
     */
    int signetId ;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated and the views bound before anything below touches listView,
        // content or the other bound fields; the adapter starts empty and rows arrive through
        // loadData.
        rootView = inflater.inflate(R.layout.fg_seal_list, container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());

        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        applyList = new ArrayList<SealApplyListInfo.DataBean.ListBean>();
        adapter = new SealApplyListAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0 && position <= applyList.size()) {
                    Intent intent = new Intent(getActivity(), SealApplyActivity.class);
                    // The list view puts a header row at position 0, so data row n sits at
                    // applyList index n - 1; the bounds check keeps header and footer taps
                    // from reaching the list.
                    intent.putExtra("applyId", applyList.get(position - 1).getApplyId() + "");
                    intent.putExtra("code", "0");
                    intent.putExtra("entid", applyList.get(position - 1).getEntId());
                    startActivity(intent);
                }
            }
        });
        //listView的刷新上拉准备
        listView.setWaterDropListViewListener(this);
        // Load-more starts enabled; bindList turns it off once a page returns fewer than 10 rows
        // or none.
        listView.setPullLoadEnable(true);


        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is styled and made clickable only while the field holds text;
                // emptying the field disables it again.
                if (s.length() > 0) {
                    btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
                    btn_send.setClickable(true);

                } else {
                    btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
                    btn_send.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //检测是否有emoji表情
                if (!TextUtils.isEmpty(content.getText().toString())) {
                    if (EmojiUtil.containsEmoji(content.getText().toString())) {
                        Toast.makeText(getActivity(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        content.setText(EmojiUtil.removeEmoji(content.getText().toString()));
                        content.setSelection(EmojiUtil.removeEmoji(content.getText().toString()).length());

                    }
                }
            }
        });

        // Sets the starting button state, since the watcher only reacts to later edits; unlike the
        // watcher, this check trims whitespace, so blank text counts as empty here.
        if (content.getText().toString().trim().length() > 0) {
            btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
            btn_send.setClickable(true);

        } else {
            btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
            btn_send.setClickable(false);
        }

        // Marks data as needed; loadData loads page 1 now only if the fragment is already visible,
        // otherwise needLoad stays true for a later loadData call.
        needLoad = true;
        loadData();
        return rootView;
    }


    @OnClick({R.id.rel_no_content,R.id.btn_send})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // A non-blank entry hides the bottom bar and the keyboard and clears the field;
                // the loading dialog is shown only when applyType is 0 or 1.
                if (content.getText().toString().trim().length() > 0) {
                    if (applyType == 1) {
                        loadingDialog.show();
                    } else if (applyType == 0) {
                        loadingDialog.show();
                    }
                    bt.setVisibility(View.GONE);
                    inputMethod.hideSoftInputFromWindow(content.getWindowToken(), 0);
                    content.setText("");
                }
                break;
            case R.id.rel_no_content:
                // Only the failure text makes the panel retry: the spinning refresh image replaces
                // the icon and message 5 is posted after 2 seconds, which reloads page 1.
                if (tvNoContent.getText().toString().equals("加载失败，点击屏幕重试")) {
                    imgNoContent.setVisibility(View.GONE);
                    imgRefresh.setVisibility(View.VISIBLE);
                    tvNoContent.setText("");
                    loadingAnimation = (AnimationDrawable) imgRefresh.getBackground();
                    loadingAnimation.start();
                    // The Timer runs its task on a background thread, so the reload is routed
                    // through handler instead of touching views directly.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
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
        // Both paths then report the resume to MobclickAgent for session timing, paired with the
        // onPause call below.
        if(refreshOnResume){
            refreshList();
            refreshOnResume=false;
        }
        MobclickAgent.onResume(getActivity()); //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * 发送请求获取签章申请数据
     */
    public void loadApplyList() {
        loadingDialog.show();//加载动画
        // Each call builds a fresh parameter map; pagenum, signetId and signetState "0" go into
        // both the map and the signature below, so changing one means changing the other.
        CommonParams params = new CommonParams("1.0.9", true);
        params.setAppId("com.shuige.flow.myApplyingList");

        params.paramMap.put("method", params.getAppId());
        params.paramMap.put("v", params.getVersion());
        params.paramMap.put("timestamp", params.getTimestamp());
        params.paramMap.put("openid", params.getSecret());
        params.paramMap.put("secret", params.getOpenId());
        params.paramMap.put("token", UserPrefs2.getInstance(getActivity()).getToken());

        params.paramMap.put("pagenum", "" + pageNum);
        params.paramMap.put("signetState", "0");

         // The host activity must be a SealApplyActiv, or this cast throws. A signetId of 0 ends
         // the request here, so the loading dialog shown above is closed before returning.
         signetId = ((SealApplyActiv) getActivity()).checkLogin();
        Log.e("Applying里的signetId：", signetId+"  ");
        if(signetId==0){
            loadingDialog.dismiss();
            return;
        }
        params.paramMap.put("signetId", signetId + "");
        //签名
        String sign = ApiSignUtils.signSignetStateTypeRequest(params.getAppId(), params.getSecret(),(pageNum),signetId, "0",
                params.getTimestamp(), UserPrefs2.getInstance(getActivity()).getToken(), params.getVersion());
        params.paramMap.put("sign", sign);
        Log.e("请求参数：","v="+params.getVersion()+"signetState=0timestamp="+params.getTimestamp()+"pagenum="+pageNum+"sign="+sign);


        // BaseTask runs the request from getSealApplyingList and calls onSuccess with the parsed
        // data or onFail; both callbacks close the loading dialog.
        new BaseTask<SealApplyListInfo.DataBean>(getActivity(), HttpUtil.getmInstance(getActivity()).getSealApplyingList(params.paramMap))
                .handleResponse(new BaseTask.ResponseListener<SealApplyListInfo.DataBean>() {
                    @Override
                    public void onSuccess(SealApplyListInfo.DataBean model) {
                        bindList(model);
                    }
                    private void bindList(SealApplyListInfo.DataBean model) {
                        //隐藏加载动画
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (loadingAnimation != null) {
                            loadingAnimation.stop();
                        }
                        if (listView != null) {
                            listView.setVisibility(View.VISIBLE);
                            // An empty first page shows the "no content" panel; an empty later
                            // page only disables load-more, so earlier rows remain.
                            if (model.getList().size() == 0) {
                                if(!isLoadingMore) {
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
                                int length = model.getList().size();
                                Log.e("返回的list大小：", length+"");
                                // A page of 10 is treated as full: for example 7 rows disables
                                // load-more and stops its footer as the last page, while exactly
                                // 10 keeps it enabled, and if no more rows exist the next request
                                // returns an empty page that disables it.
                                if(length<10){
                                    listView.setPullLoadEnable(false);
                                    listView.stopLoadMore();
                                }else{
                                    listView.setPullLoadEnable(true);
                                }
                                // Rows are appended rather than replaced and the adapter gets the
                                // whole accumulated list, so page 2 appears below page 1.
                                for (int i = 0; i < length; i++) {
                                    applyList.add(model.getList().get(i));
                                }
                                adapter.setItems(applyList);
                            }
                        }
                    }
                    @Override
                    public void onFail() {
                        // Hides the list and shows the retry panel; its text must match the string
                        // compared in click exactly, or tapping the panel no longer retries.
                        loadingDialog.dismiss();
                        if (listView != null) {
                            listView.setVisibility(View.GONE);
                            relNoContent.setVisibility(View.VISIBLE);
                            topLayout.setBackgroundResource(R.color.bg_color);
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
        // Clears needLoad so a loadData call after the view is gone does not start a request.
        needLoad = false;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; message 1 stops the
     * pull-down indicator, 2 stops the load-more footer, and 5 reloads page 1 after a failed load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (listView != null)
                        listView.stopRefresh();
                    break;
                case 2:
                    if (listView != null)
                        listView.stopLoadMore();
                    break;
                case 5:
                    refreshList();
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // The reload starts now, while a separate thread stops the refresh indicator after a fixed
        // 2 seconds whether or not the response has arrived.
        refreshList();//刷新列表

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

    private void refreshList() {
        // Resets the shared paging state before fetching, so the next response is bound as page 1
        // into an empty list; nothing happens while listView is unbound.
        if (listView != null) {
            applyList.clear();
            adapter.clearItems();//清除已加载数据
            isLoadingMore = false;
            pageNum = 1;//页数重置
            loadApplyList();//重新从网络载入
        }
    }

    @Override
    public void onLoadMore() {
        // The flag and page number must change before loadApplyList reads pageNum; the footer is
        // stopped after a fixed 2 seconds through message 2.
        isLoadingMore = true;
        pageNum++;//下一页
        loadApplyList();
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load runs only once, when both needLoad and the inherited userVisible flag are
        // true; it also resets SealApplyActiv.currentPage to 0 before refreshing.
        if (needLoad) {
            if (userVisible) {
                SealApplyActiv.currentPage = 0;
                refreshList();//刷新列表
                needLoad = false;

            }
        }
    }

}
