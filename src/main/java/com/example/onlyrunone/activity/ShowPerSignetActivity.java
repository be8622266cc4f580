/*
 * Shows the user's valid personal seal images in a two-column grid loaded from the signature API,
 * and opens SignetVerifyActivity for a tapped seal. init sets the header, starts loadSignets and
 * attaches an adapter over the signets list; the load callback appends to that same list and
 * notifies the adapter. Both header buttons close this screen, and first close any
 * IdentityCardInfoActivity instance recorded in its static currentInstance field.
 */
package com.example.onlyrunone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.onlyrunone.onlybean.SignBean;
import com.example.onlyrunone.utils.ApiClient;
import com.example.sealsignbao.util.ImageLoadUtil;
import com.example.onlyrunone.utils.SignUtils;
import com.example.sealsignbao.base.BaseActivity;
import com.example.sealsignbao.bean.RequestBean;
import com.example.yumingoffice.R;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.uitl.UserPrefs;
import com.gj.base.lib.adapter.BaseRecyclerAdapter;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowPerSignetActivity extends BaseActivity {
    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.text_right)
    TextView text_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ShowPerSignetAdapter adapter;
    /**
     * Backing list for the adapter, the item click handler and the load callback. A successful
     * load appends to it and never clears it.
     */
    private List<SignBean> signets;

    @Override
    public int getLayoutId() {
        return R.layout.only_activity_show_per_signet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        icHeadleft.setImageResource(R.mipmap.ic_back);
        tvHeadmiddle.setText("个人章");
        text_right.setText("确认");
        signets = new ArrayList<>();
        // Loading starts here, and its result lands in signets, which the adapter created next
        // wraps.
        loadSignets();
        adapter = new ShowPerSignetAdapter(ShowPerSignetActivity.this, signets);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<SignBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes signets directly, so the grid and the list must stay
                // in the same order. Only the seal's signetId is passed on, under the extra key
                // "id".
                Intent intent = new Intent(mActivity, SignetVerifyActivity.class);
                intent.putExtra("id",signets.get(position).signetId);
                startActivity(intent);
            }
        });
    }

    @Override
    public View getReplaceView() {
        return recyclerView;
    }

    /**
     * The return area and the confirm text behave the same way. Each finishes a live
     * IdentityCardInfoActivity first, then this activity.
     */
    @OnClick({R.id.layout_return, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                if(IdentityCardInfoActivity.currentInstance != null){
                    IdentityCardInfoActivity.currentInstance.finish();
                }
                finish();
                break;
            case R.id.text_right:
                if(IdentityCardInfoActivity.currentInstance != null){
                    IdentityCardInfoActivity.currentInstance.finish();
                }
                finish();
                break;
        }
    }

    //获取有效的个人章列表
    public void loadSignets() {
        showLoading();
        RequestBean requestBean = new RequestBean("1.0.0", true);
        requestBean.map.put("method", "com.shuige.signature.usersign.getValidtySignFile");
        requestBean.map.put("token", UserPrefs.getToken());
        // The map carrying method and token goes through SignUtils.addSignature before ApiClient
        // builds the call. BaseTask then delivers the parsed List<SignBean> to the listener below.
        new BaseTask<List<SignBean>>(mActivity, ApiClient.getInstance(ShowPerSignetActivity.this).getValiditySignFiles(SignUtils.addSignature(requestBean.map))).handleResponse(new BaseTask.ResponseListener<List<SignBean>>() {
            @Override
            public void onSuccess(List<SignBean> data) {
                showSignets(data);
            }

            @Override
            public void onFail() {

            }

            public void showSignets(List<SignBean> data) {
                // An empty result shows the no-data text in place of the grid. Otherwise the
                // normal view is restored and the new seals are appended and redrawn.
                if (CollectionUtil.isEmpty(data)) {
                    showEmpty("没有数据");
                } else {
                    restore();
                    signets.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    class ShowPerSignetAdapter extends BaseRecyclerAdapter<SignBean> {


        public ShowPerSignetAdapter(Context context, List<SignBean> datas) {
            super(context, R.layout.item_only_signet_real, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SignBean bean, int position) {
            ImageView ivSignet = (ImageView) holder.getView(R.id.iv_signet);
            // The image path is read from the activity's signets at this position rather than from
            // bean, so that list must be the one the adapter shows.
            ImageLoadUtil.loadImage(mContext, signets.get(position).filePath, ivSignet);
        }
    }
}
