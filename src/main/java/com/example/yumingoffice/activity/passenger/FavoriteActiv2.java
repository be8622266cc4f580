/*
 * Shows the user's favourites as a paged list with pull-down refresh and pull-up load-more, tied
 * to a bill id from the launching intent, and removes a row after the user confirms in a dialog.
 * init wires the list's menu, the InvoiceFavoriteAdapter and the refresh listener. onResume,
 * onRefresh and onLoadMore each adjust pageNum, isLoadMore and collectList, then call
 * loadCollectList, which sends a signed request and appends the returned page. Confirming a
 * removal calls cancelCollect, whose success path clears everything and reloads from page 1.
 * collectList is the running copy of what the adapter shows, so a row position from the list
 * indexes straight into it.
 */
package com.example.yumingoffice.activity.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yumingoffice.BaseApplication;
import com.example.yumingoffice.R;
import com.example.yumingoffice.adapter.InvoiceFavoriteAdapter;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.IosDialog;
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableScrollView;
import com.umeng.analytics.MobclickAgent;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.c;
import com.yydcdut.sdlv.d;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavoriteActiv2 extends BaseActivity implements PullToRefreshLayout2.PullRefreshListener, SlideAndDragListView.e {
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
    @BindView(R.id.rv_collect)
    SlideAndDragListView rvCollect;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.sfly)
    PullToRefreshLayout2 sfly;
    @BindView(R.id.test)
    PullableScrollView test;
    Dialog loadingDialog;
    InvoiceFavoriteAdapter adapter;
    /**
     * Every row loaded so far across all pages, in display order; the adapter is always handed
     * this whole list, and menu clicks look rows up in it by position.
     */
    private ArrayList<FavoriteInfo.DataBean.ListBean> collectList;
    /**
     * Sent as the request's type and also passed to the signer, so the two always carry the same
     * value.
     */
    private String type = "1";//收藏类型
    /**
     * One-based page sent as pagenum; set back to 1 on resume, on refresh and after a removal, and
     * raised only by onLoadMore.
     */
    private int pageNum = 1;//当前页
    /**
     * True only while the latest request came from onLoadMore; an empty later page then keeps the
     * rows already shown instead of switching to the empty-state view.
     */
    private boolean isLoadMore = false;//是否加载更多
    String billId;

    @Override
    protected int getLayoutId() {
        return R.layout.favorite_listact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("");
        // Created once and reused: shown at the start of each load and dismissed on either success
        // or failure.
        loadingDialog = DialogUtil.createLoadingDialog(FavoriteActiv2.this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        BaseApplication.getInstance().addActivity(this);
        // getExtras() is dereferenced directly, so the launching intent must carry extras; the id
        // is handed to the adapter below.
        billId= getIntent().getExtras().getString("billid");

        c creator = new c (true,false);
        creator.a(new d.a().a ((int)getResources().getDimension(R.dimen.slv_item_bg_btn2_width))
                .a(new ColorDrawable(Color.RED))
                .a("")
                .d(Color.WHITE)
                .c(Color.WHITE)
                .b(15)
                .a());

        // The menu and its click listener are attached before the adapter is set; clicks reach the
        // method a below with the tapped row's position.
        rvCollect.setMenu(creator);
        rvCollect.setOnMenuItemClickListener(this);
        adapter=new InvoiceFavoriteAdapter(FavoriteActiv2.this,billId);
        rvCollect.setAdapter(adapter);
        sfly.setOnRefreshListener(this);
        // collectList must exist before onResume clears it and before any load appends to it.
        collectList = new ArrayList<>();
    }

    /**
     * Requests page pageNum, size 10, of favourites of the current type, and on success appends
     * the rows to collectList. It never clears anything itself, so callers reset collectList, the
     * adapter and pageNum first when starting over.
     */
    public void loadCollectList() {
        loadingDialog.show();
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.user.myCollection");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(FavoriteActiv2.this).getToken());
        params.params.put("type", type);
        params.params.put("pagesize", "10");
        params.params.put("pagenum", pageNum + "");
        // The signature is computed from the same appId, token, type, page size and page number
        // that go into the map, so any change to these parameters must be made in the signer call
        // too.
        String sign = ApiSignUtils.signPageTypeRequest(params.getAppId(),
                params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(FavoriteActiv2.this).getToken(),
                type, "10", pageNum + "");
        params.params.put("sign", sign);
        // The response arrives through the listener; both of its callbacks dismiss the loading
        // dialog shown above.
        new BaseTask<FavoriteInfo.DataBean>(FavoriteActiv2.this, HttpUtil.getmInstance(FavoriteActiv2.this).getFavoriteInfo(params.params)).handleResponse(new BaseTask.ResponseListener<FavoriteInfo.DataBean>() {
            @Override
            public void onSuccess(FavoriteInfo.DataBean response) {
                showCollectList(response);

            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }

            public void showCollectList(FavoriteInfo.DataBean response) {
                loadingDialog.dismiss();
                if (response != null) {
                    if (response != null) {
                        if (response.getList() != null) {
                            // A non-empty page is appended, not replaced: a first page of 10
                            // followed by a second page of 4 leaves 14 rows in collectList and in
                            // the adapter.
                            if (response.getList().size() > 0) {
                                rvCollect.setVisibility(View.VISIBLE);
                                for (FavoriteInfo.DataBean.ListBean listBean : response.getList()) {
                                    collectList.add(listBean);
                                }
                                relNoContent.setVisibility(View.GONE);
                                adapter.setFavorites(collectList);
                                // Runs after the adapter has the new rows, so the recomputed
                                // height covers all of them.
                                FavoriteActiv2.setListViewHeight(rvCollect);
                            } else {
                                // An empty page on a fresh load means no favourites at all and
                                // swaps to the empty view; during load-more it is just the end of
                                // the data and the current rows stay.
                                if (!isLoadMore) {
                                    relNoContent.setVisibility(View.VISIBLE);
                                    rvCollect.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (!isLoadMore) {
                                rvCollect.setVisibility(View.GONE);
                                relNoContent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the list's layout height to the sum of every row's measured height plus the dividers
     * between rows, so the whole list is laid out at full height at once. Each row is built
     * through the adapter with no recycled view and measured with unspecified width and height.
     * For example, 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A list with no adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }
        // The view must already have layout params, since they are changed in place and then set
        // back.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Every return to the screen starts over from page 1; both collectList and the adapter are
        // cleared so neither keeps rows from the earlier load.
        isLoadMore = false;
        collectList.clear();
        adapter.clearFavorites();
        pageNum = 1;
        loadCollectList();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the return button's click through
        // FavoriteActiv2_ViewBinding, after the superclass has set up the activity.
        ButterKnife.bind(this);
    }

    /**
     * 取消收藏
     *
     * @param collectId 收藏的唯一标识ID
     */
    public void cancelCollect(final Activity ctx, String collectId, final IosDialog dialog, final ImageView img_no_result, final Dialog loadingDialog) {
        // Sends a signed removal request for one favourite. The callbacks work on this activity's
        // collectList and adapter, and on success the whole list is reloaded from page 1 rather
        // than one row being dropped locally.
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.message.unCollect");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(ctx).getToken());
        params.params.put("collectionId", collectId);
        // The signer receives the same token and collection id that are placed in the map.
        String sign = ApiSignUtils.signCollectionRequest(params.getAppId(),
                params.getSecret(), params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(ctx).getToken(),
                collectId);
        params.params.put("sign", sign);
        new BaseTask<BaseResponse>(ctx, HttpUtil.getmInstance(ctx).deleteCollect(params.params)).handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                onCancelSuccess(response);
            }

            @Override
            public void onFail() {
                if (!ctx.isFinishing()) {
                    loadingDialog.dismiss();
                    showToast("");
                }
            }

            public void onCancelSuccess(BaseResponse response) {
                loadingDialog.dismiss();
                // collectList, the adapter and pageNum are reset before loadCollectList because it
                // only appends; without the reset the reloaded first page would be added after the
                // old rows.
                collectList.clear();
                adapter.clearFavorites();
                pageNum = 1;
                loadCollectList();
                showToast("");
            }
        });
    }

    // 侧滑菜单点击：确认后取消该条收藏
    @Override
    public int a(View view, final int position, int buttonPosition, int direction) {

        // Builds a confirm and cancel dialog for the row at position; only confirmation starts the
        // removal.
        final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
        dialog.setCancelVisible(true);
        dialog.setTitle("");
        dialog.setMessage("");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // position indexes collectList directly, which holds the same rows in the same
                // order as the adapter; the row's user collection id is sent as a string.
                FavoriteActiv2.this.cancelCollect(FavoriteActiv2.this, collectList.get(position).getUserCollectionId() + "", dialog, null, loadingDialog);
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        return 0;
    }

    @OnClick({R.id.layout_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout2 view) {
        // A pull-down starts over from page 1 just as onResume does.
        isLoadMore = false;
        collectList.clear();
        adapter.clearFavorites();
        pageNum = 1;
        loadCollectList();
        // This handler belongs to the calling thread, so refreshFinish runs there after a fixed 2
        // seconds, whether or not the request has finished.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                view.refreshFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout2 view) {
        // isLoadMore is set before the request so an empty next page keeps the rows shown; pageNum
        // moves to the next page, for example from 2 to 3, and the indicator closes after a fixed
        // 2 seconds.
        isLoadMore = true;
        pageNum += 1;
        loadCollectList();
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                view.refreshFinish(0);
            }
        }.sendEmptyMessageDelayed(0, 2000);

    }

}
