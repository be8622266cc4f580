/*
 * Shows a paged list of seal applications for the signet that the hosting SealApplyActiv reports,
 * on a WaterDropListView with pull-to-refresh and load-more. Both gestures go through requestList,
 * which builds signed request params for the current pageNum and passes the result to bindData.
 * bindData appends the page to dataList and hands the whole list to the adapter. refresh resets
 * pageNum, isLoadMore and dataList to page 1 and an empty list, load-more advances the page, and a
 * failed load-more steps it back. After each gesture, a one-second background sleep posts a
 * message that stops the list's animation.
 */
package com.example.yumingoffice.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.R;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.newsealprocess.SealApplyActivity;
import com.example.yumingoffice.activity.seals.SealApplyActiv;
import com.example.yumingoffice.adapter.SealApplyAdapter;
import com.example.yumingoffice.baen.SealApplyListInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.EmojiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import medusa.theone.waterdroplistview.view.WaterDropListView;

public class SealAllFragment extends BaseFrg implements WaterDropListView.IWaterDropListViewListener {
    @BindView(R.id.listView)
    WaterDropListView listView;
    @BindView(R.id.layout_bt)
    LinearLayout bt;
    @BindView(R.id.edit_approve)
    EditText content;
    @BindView(R.id.btn_send)
    Button btn_send;
    Dialog loadingDialog;
    InputMethodManager inputMethodManager;
    View rootView;
    private SealApplyAdapter adapter;
    /**
     * Holds items from every page loaded since the last refresh, and the click handler reads it by
     * index.
     */
    private ArrayList<SealApplyListInfo.DataBean.ListBean> dataList;
    /**
     * Set at the end of onCreateView and cleared in onDestroyView; loadData only refreshes while
     * this is true and userVisible is set.
     */
    private boolean viewCreated;
    /**
     * Read again from the hosting activity on every requestList call.
     */
    int signetId;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    /**
     * One-based page sent as "pagenum": refresh sets it to 1, onLoadMore increments it, and a
     * failed load-more decrements it so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Chooses what an empty or failed response does: with it set, an empty page leaves the list as
     * is and a failure rolls back pageNum; with it clear, an empty page shows relNoData and a
     * failure hides the list.
     */
    private boolean isLoadMore = false;
    private String emptyText = "\u6682\u65e0\u5370\u7ae0\u7533\u8bf7\u4fe1\u606f";
    /**
     * Static, so one flag is shared by every instance; onResume refreshes once and then clears it.
     */
    public static boolean needRefresh = false;
    public String keyword ="";
    public int status = 0;
    int applyType;
    private boolean firstLoad =true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_seal_list, container, false);
        ButterKnife.bind(this, rootView);
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        dataList = new ArrayList<>();
        // Load-more starts enabled; bindData disables it when a page is short or empty, and
        // refresh enables it again.
        adapter = new SealApplyAdapter(getActivity(),this);
        listView.setAdapter(adapter);
        listView.setWaterDropListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 and positions past the data are ignored; the rest map to dataList index
            // position - 1, so with 3 items positions 1 to 3 open indices 0 to 2.
            if (position < 1 || position > dataList.size()) return;
            Intent intent = new Intent(getActivity(), SealApplyActivity.class);
            // applyId is sent as a String built by concatenation.
            intent.putExtra("applyId",""+dataList.get(position-1).getApplyId());
            intent.putExtra("entid",dataList.get(position-1).getEntId());
            startActivity(intent);
        }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, even a space, enables the button here, but click still checks the
                // trimmed text, so a blank message only closes nothing and sends nothing.
                if(s.length()>0){
                    btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
                    btn_send.setClickable(true);
                }else{
                    btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
                    btn_send.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText runs this watcher again on the new text; the cursor is then placed at
                // the end of the text with emoji removed.
                if (!TextUtils.isEmpty(content.getText().toString()) && EmojiUtil.containsEmoji(content.getText().toString())) {
                    Toast.makeText(getActivity(), "\u4e0d\u652f\u6301\u8f93\u5165\u8868\u60c5", Toast.LENGTH_SHORT).show();
                    content.setText(EmojiUtil.removeEmoji(content.getText().toString()));
                    content.setSelection(EmojiUtil.removeEmoji(content.getText().toString()).length());
                }
            }
        });
        // Sets the button's starting state from the trimmed text, before any typing fires the
        // watcher.
        if(content.getText().toString().trim().length()>0){
            btn_send.setBackgroundResource(R.drawable.button_pressed_shape);
            btn_send.setClickable(true);
        }else{
            btn_send.setBackgroundResource(R.drawable.button_nofocus_shape);
            btn_send.setClickable(false);
        }
        // Must be set before loadData, or its guard skips the first request.
        viewCreated = true;
        loadData();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needRefresh){
            refresh();
            needRefresh = false;
        }

        MobclickAgent.onResume(getActivity());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
    @OnClick({R.id.btn_send})
    public void click(View v){
        // On send with non-blank text, each applyType branch only shows the loading dialog; other
        // values show nothing. The input row is then hidden, the keyboard closed and the text
        // cleared.
        switch (v.getId()){
            case R.id.btn_send:
                    if (content.getText().toString().trim().length() > 0) {
                        if (applyType == 1){
                            loadingDialog.show();
                        }else if (applyType ==0){
                            loadingDialog.show();
                        }
                        bt.setVisibility(View.GONE);
                        inputMethodManager.hideSoftInputFromWindow(content.getWindowToken(), 0);
                        content.setText("");
                    }
                break;
        }
    }
    public void requestList(){
        // The dialog opened here is closed by bindData, by onFail, or by the signetId 0 branch
        // below.
        loadingDialog.show();
        CommonParams commonParams = new CommonParams();
        commonParams.setMethod("com.shuige.signet.applyList");
        commonParams.params.put("method", commonParams.getMethod());
        commonParams.params.put("v", commonParams.getVersion());
        commonParams.params.put("timestamp", commonParams.getTimestamp());
        commonParams.params.put("openid",commonParams.getOpenId());
        commonParams.params.put("secret",commonParams.getSecret());
        commonParams.params.put("token", UserPrefs2.getInstance(getActivity()).getToken());
        commonParams.params.put("state","");
        commonParams.params.put("pagenum", "" + pageNum);
        // The cast needs the host to be SealApplyActiv; any other activity throws
        // ClassCastException.
        signetId =((SealApplyActiv)getActivity()).getSignetId();
        Log.e("All\u91cc\u7684signetId\uff1a",signetId+"  ");
        // A signetId of 0 sends no request, so the loading dialog shown above is dismissed and the
        // list is left unchanged.
        if (signetId!=0){
            commonParams.params.put("signetId",""+signetId);
            // The sign value is computed over the same method, openid, page, signetId, empty state,
            // timestamp, token and version that go into the params, so a change to one side has to
            // be matched on the other.
            String sign = ApiSignUtils.signSignetStateRequest(commonParams.getMethod(),commonParams.getOpenId(),pageNum,signetId,"",commonParams.getTimestamp(),UserPrefs2.getInstance(getActivity()).getToken(),commonParams.getVersion());
            commonParams.params.put("sign",sign);
            Log.e("\u8bf7\u6c42\u53c2\u6570\uff1a","v="+commonParams.getVersion()+"timestamp="+commonParams.getTimestamp()+"pagenum="+pageNum+"sign="+sign+" signetId="+signetId);
            BaseTask<SealApplyListInfo.DataBean> baseTask = new BaseTask<>(getActivity(), HttpUtil.getmInstance(getActivity()).getSealApplyList(commonParams.params));
            baseTask.handleResponse(new BaseTask.ResponseListener<SealApplyListInfo.DataBean>() {
                @Override
                public void onSuccess(SealApplyListInfo.DataBean result) {
                    bindData(result);
                }
                @Override
                public void onFail() {
                    loadingDialog.dismiss();
                    // Undoes the increment from onLoadMore, so a failed page 3 leaves pageNum at
                    // 2.
                    if (isLoadMore) {
                        pageNum--;
                    } else {
                        listView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            loadingDialog.dismiss();
        }
    }
    public void bindData(SealApplyListInfo.DataBean info) {
        loadingDialog.dismiss();
        // When listView is null, only the dialog is dismissed and the result is dropped.
        if (listView != null){
            listView.setVisibility(View.VISIBLE);
            // An empty page shows the no-data view only on a refresh; a load-more keeps the rows
            // already shown. Both cases turn off further load-more.
            if(info.getList().size()==0){
                if (!isLoadMore){
                    relNoData.setVisibility(View.VISIBLE);
                }
                listView.setPullLoadEnable(false);
            }else{
                relNoData.setVisibility(View.GONE);
                int size = info.getList().size();
                Log.e("\u8fd4\u56de\u7684list\u5927\u5c0f\uff1a",""+ size);
                // A page shorter than 10 counts as the last one: 7 items are appended and
                // load-more is disabled, while exactly 10 leaves it on.
                if (size<10){
                    listView.setPullLoadEnable(false);
                    listView.stopLoadMore();
                }
                for (int i=0;i< size;i++){
                    dataList.add(info.getList().get(i));
                }
                // The adapter gets the whole accumulated list, not only the new page.
                adapter.setApplyList(dataList);
            }
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, loadData does not refresh until onCreateView sets the flag again.
        viewCreated = false;
    }

    // 下拉刷新：重新加载第一页
    @Override
    public void onRefresh() {
        refresh();
        // Message 1 is sent one second later whether or not the request has finished; each call
        // creates a new single-thread executor.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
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

    private void refresh() {
        // Clears the list before requesting so that bindData appends page 1 to an empty list; with
        // no listView nothing is reset or requested.
        if(listView != null){
            dataList.clear();
            listView.setPullLoadEnable(true);
            isLoadMore = false;
            pageNum = 1;
            requestList();
        }
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore() {
        // The flag and page are set before requestList reads them; message 2 follows one second
        // later.
        isLoadMore = true;
        pageNum++;
        requestList();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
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
    /**
     * Receives the delayed messages on the main thread: what 1 calls listView.stopRefresh() and what 2 calls
     * listView.stopLoadMore(). Both skip the call once the view is gone.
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
            }
        }
    };

    @Override
    protected void loadData() {
        if (firstLoad) {
            firstLoad = false;
        }
          /*加载数据的条件：
              * 1、view已经创建
              * 2、页面对用户可见
              */
        if (viewCreated && userVisible) {
            // Sets the activity's static currentPage to 0 before each refresh that this method
            // starts.
            SealApplyActiv.currentPage=0;
            refresh();
        }
    }
}
