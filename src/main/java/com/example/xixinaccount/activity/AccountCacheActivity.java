/*
 * Lists the entries saved in the local cache database and lets the user reopen one in the edit
 * page matching its flow type. init binds a RecyclerView adapter to the shared cacheBeans list,
 * and loadData then starts a LoadCacheTask. The task reads CacheDatabase.loadAccounts() on a
 * background thread, then on the main thread refills that same list and either refreshes the
 * adapter or shows an empty placeholder. Pull-to-refresh, a tap on the empty placeholder and
 * onResume all run loadData again, and the top-right button opens AddAccountProcessActivity for a
 * new entry.
 */
package com.example.xixinaccount.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sealsignbao.base.BaseActivity;
import com.example.xixinaccount.adapter.AccountCacheAdapter;
import com.example.xixinaccount.helper.CacheDatabase;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.greendao.AccountCacheBean;

/**
 * 暂存事项列表页，点击条目按流程类型打开对应的编辑页
 */
public class AccountCacheActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrDefaultFrameLayout)
    PtrDefaultFrameLayout ptrDefaultFrameLayout;
    AccountCacheAdapter adapter;
    /* 缓存数据*/
    public List<AccountCacheBean> cacheBeans = null;
    LoadCacheTask loadTask;
    /**
     * init sets this to false, so every onResume after init reloads the cache and shows changes
     * saved in the edit pages.
     */
    boolean firstLaunch = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_folder;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        firstLaunch = false;
        tv_title.setText("暂存事项");
        img_right.setImageResource(R.mipmap.sq_add);
        img_right.setVisibility(View.VISIBLE);

        cacheBeans = new ArrayList<>();
        cacheBeans.clear();
        // The database is initialised before loadData runs below, because the task's background
        // read depends on it.
        CacheDatabase.init(this);//初始化缓存数据库

        adapter = new AccountCacheAdapter(this, cacheBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseRecyclerAdapter2.ItemClickListener<AccountCacheBean>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                // The flow type picks the edit page; for example, an item whose flow type is "6"
                // opens AddPayProcessActivity.
                if ("5".equals(cacheBeans.get(position).getFlowType())) {
                    intent = new Intent(mActivity, AddAccountProcessActivity.class);
                } else if ("6".equals(cacheBeans.get(position).getFlowType())) {
                    intent = new Intent(mActivity, AddPayProcessActivity.class);
                } else if ("7".equals(cacheBeans.get(position).getFlowType())) {
                    intent = new Intent(mActivity, AddDrawMoneyActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("CacheBean", cacheBeans.get(position));
                // FromCache tells the opened page that the Serializable "CacheBean" extra holds an
                // existing saved entry.
                bundle.putBoolean("FromCache", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        showLoading();
        loadData();
        ptrDefaultFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, View header) {
                // The RecyclerView is passed instead of the given content view, so a pull only
                // starts a refresh when the list itself is scrolled to its top; if the binding has
                // been cleared, the given content view is used instead.
                return super.checkCanDoRefresh(frame, recyclerView == null ? content : recyclerView, header);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                startActivity(new Intent(mActivity, AddAccountProcessActivity.class));
                break;
        }
    }

    @Override
    public View getReplaceView() {
        return ptrDefaultFrameLayout;
    }

    private void loadData() {
        // Each call creates a new task, because an AsyncTask instance can only be executed once.
        loadTask = new LoadCacheTask();
        loadTask.execute();
    }

    private class LoadCacheTask extends AsyncTask<Void, Integer, String> {
        private List<AccountCacheBean> loaded;

        @Override
        protected void onPreExecute() {
            showDialogProgress(BaseActivity.loadingStr);
        }

        @Override
        protected String doInBackground(Void... params) {
            // This runs off the main thread, so it only fills the task's own loaded field and
            // leaves the list the adapter reads untouched.
            return fetchCache(params);
        }

        /**
         * 从缓存数据库重新读取全部暂存数据
         */
        protected String fetchCache(Void... strings) {
            loaded = CacheDatabase.loadAccounts();
            return "下载完成";
        }

        protected void onProgressUpdate(Integer... ints) {
            reportProgress(ints);
        }

        protected void reportProgress(Integer... ints) {
        }

        protected void onCancelled() {
        }

        protected void onPostExecute(String s) {
            showResult(s);
        }

        protected void showResult(String s) {
            // The list is cleared and refilled in place, here on the main thread where the adapter
            // reads it, because the adapter holds this same list instance.
            cacheBeans.clear();
            cacheBeans.addAll(loaded);
            dismissDialog();
            ptrDefaultFrameLayout.refreshComplete();
            // An empty result shows a placeholder whose click shows loading and starts a new load;
            // otherwise restore() is called before the adapter is told that its data changed.
            if (cacheBeans.size() <= 0) {
                showEmptyClick("没有数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadData();
                    }
                });
            } else {
                restore();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstLaunch)
            loadData();
    }
}
