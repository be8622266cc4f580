/*
 * Lets the user pick enterprise seals from a two-column grid, submit the selection, and then opens
 * RunOnceSignActivity on success. loadSignets fetches the seal list into signetPics, and tapping a
 * cell flips that bean's isChecked between 0 and 1. onItemChecked, registered as the adapter's
 * check listener, adds or removes the bean in checkedSignets according to that flag. The submit
 * text joins the selected signet ids with commas and sends them through submitSignets.
 */
package com.example.onlyrunone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.RunOnceSignActivity;
import com.example.onlyrunone.adapter.SignetPicAdapter;
import com.example.onlyrunone.onlybean.SignetPicBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.sealsignbao.config.AppConstants;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 刻章
 */
public class SignetMakeActivity extends BaseActivity implements SignetPicAdapter.OnItemCheckListener {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SignetPicAdapter adapter;
    private List<SignetPicBean> signetPics;
    /**
     * Selected beans in the order they were added. onItemChecked keeps them free of duplicates,
     * and the submit click reads them to build the id string.
     */
    private List<SignetPicBean> checkedSignets;//已选中的印章

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_signet_make;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("刻章");
        text_right.setText("提交");
        signetPics = new ArrayList<>();//印章集合
        checkedSignets = new ArrayList<>();
        showLoading();
        loadSignets();
        adapter = new SignetPicAdapter(SignetMakeActivity.this, signetPics);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<SignetPicBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping toggles isChecked on the bean at this position (1 becomes 0, anything
                // else becomes 1) and redraws every cell. This handler does not itself touch
                // checkedSignets.
                SignetPicBean signetPicBean = signetPics.get(position);
                if (signetPicBean.getIsChecked() == 1) {
                    signetPicBean.setIsChecked(0);
                } else {
                    signetPicBean.setIsChecked(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemCheckListener(this);
    }

    @Override
    public View getReplaceView() {
        return recyclerView;
    }

    @OnClick({R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
            case R.id.text_right:
                // Example: checked beans with ids 12 and 30 build "12,30,", and the trailing comma
                // is cut off before "12,30" is submitted.
                String signetIds = "";
                for (SignetPicBean bean:checkedSignets){
                    signetIds += bean.getSignetId()+",";
                }
                //未选中任何印章时不提交
                if (signetIds.length() > 0) {
                    submitSignets(signetIds.substring(0,signetIds.length()-1));
                }
                break;
        }
    }

    /**
     * Appends loaded seals to signetPics and redraws. It is called from the load callback's helper
     * of the same name.
     */
    public void addSignets(List<SignetPicBean> data) {
        signetPics.addAll(data);
        adapter.notifyDataSetChanged();
    }

    //获取企业印章列表
    public void loadSignets() {
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.once.getEntSignet");
        requestBean.map.put("token", UserPrefs.getToken());
        new BaseTask<List<SignetPicBean>>(mActivity,ApiClient.getInstance(mActivity).getEntSignets(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener<List<SignetPicBean>>() {
            @Override
            public void onSuccess(List<SignetPicBean> data) {
                addSignets(data);
            }

            @Override
            public void onFail() {
                // A failed load shows the network-error view, whose click shows the loader and
                // repeats the request.
                showNetWork(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        loadSignets();
                    }
                });
            }

            public void addSignets(List<SignetPicBean> data) {
                // A non-empty result restores the normal view and appends through the activity's
                // addSignets. An empty one shows the no-data view, whose click reloads.
                if (data.size() > 0) {
                    restore();
                    SignetMakeActivity.this.addSignets(data);
                } else {
                    showEmptyClick("没有数据", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoading();
                            loadSignets();
                        }
                    });
                }
            }
        });
    }

    public void submitSignets(String data){
        // The progress dialog is dismissed on both success and failure. On success the sign screen
        // opens with the default page key, and this activity stays open.
        showDialogProgress("正在提交");
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.once.saveChapter");
        requestBean.map.put("signetIds", data);
        new BaseTask<Object>(mActivity,ApiClient.getInstance(mActivity).saveChapter(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissDialog();
                Intent intent = new Intent(mActivity, RunOnceSignActivity.class);
                intent.putExtra(AppConstants.fromOnlyCentreKey, AppConstants.defaultPage);
                startActivity(intent);
            }

            @Override
            public void onFail() {
                dismissDialog();
            }
        });
    }

    @Override
    public void onItemChecked(SignetPicBean signetPicBean) {
        if (signetPicBean.getIsChecked() == 1 && !checkedSignets.contains(signetPicBean)){
            checkedSignets.add(signetPicBean);
        }else if(signetPicBean.getIsChecked() !=1 && checkedSignets.contains(signetPicBean)){
            checkedSignets.remove(signetPicBean);
        }
    }
}
