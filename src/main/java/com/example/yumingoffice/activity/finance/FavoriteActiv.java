/*
 * Shows the user's collected items as a paged list and lets a swipe-menu action remove one after
 * confirmation. onResume resets to page 1 and calls loadFavorites, which sends a signed request
 * for 10 items per page and appends the results to favorites. Pull-down reloads page 1 and pull-up
 * fetches the next page. Confirming removal in the dialog built by a(...) calls cancelCollect,
 * whose success clears the list and reloads page 1. After each non-empty page, fitListViewHeight
 * sets the list's height to the sum of its rows.
 */
package com.example.yumingoffice.activity.finance;

import android.app.Activity;
import android.app.Dialog;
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
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.activity.BaseActivity;
import com.example.yumingoffice.adapter.FavoriteAdapter;
import com.example.yumingoffice.baen.BaseResponse;
import com.example.yumingoffice.baen.FavoriteInfo;
import com.example.yumingoffice.http.BaseTask;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.DialogUtil;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.example.yumingoffice.view.PullToRefreshLayout2;
import com.example.yumingoffice.view.PullableScrollView;
import com.example.yumingoffice.view.IosDialog;
import com.umeng.analytics.MobclickAgent;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.c;
import com.yydcdut.sdlv.d;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavoriteActiv extends BaseActivity implements PullToRefreshLayout2.PullRefreshListener,SlideAndDragListView.e {


    @BindView(R.id.ic_headleft)
    ImageView icHeadleft;
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    @BindView(R.id.ic_headright)
    ImageView icHeadright;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_headmiddle)
    TextView tvHeadmiddle;
    @BindView(R.id.ic_headpic)
    CircleImageView icHeadpic;
    @BindView(R.id.test)
    PullableScrollView test;
    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.img_no_content)
    ImageView imgNoContent;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rel_no_content)
    RelativeLayout relNoContent;
    @BindView(R.id.rv_collect)
    SlideAndDragListView rvCollect;
    @BindView(R.id.sfly)
    PullToRefreshLayout2 sfly;

    /**
     * Sent as the type parameter and included in the signature of every favorites request.
     */
    private String collectType = "1";
    /**
     * 1-based page number; loadFavorites clears the list only when it is 1, so any other value
     * appends.
     */
    private int pageNum = 1;
    Dialog loadingDialog;
    /**
     * True during pull-up loading, where an empty page keeps the rows already shown instead of
     * showing the no-content panel.
     */
    private boolean isLoadingMore = false;
    /**
     * All items loaded since the last reset; the adapter receives the whole list, and a(...)
     * indexes it by swipe position.
     */
    private ArrayList<FavoriteInfo.DataBean.ListBean> favorites;
    FavoriteAdapter favoriteAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.favorite_listact;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvHeadmiddle.setText("");
        loadingDialog = DialogUtil.createLoadingDialog(FavoriteActiv.this);
        icHeadleft.setImageResource(R.mipmap.ic_back);
        BaseApplication.getInstance().addActivity(this);

        // The menu built here is attached to rvCollect, and registering this activity as its menu
        // item-click listener routes menu taps to a(...).
        c menu = new c(true, false);
        menu.a(new d.a().a((int) getResources().getDimension(R.dimen.slv_item_bg_btn2_width))
                .a(new ColorDrawable(0xFFFF0000)).a("").d(-1).c(-1).b(15).a());
        rvCollect.setMenu(menu);
        rvCollect.setOnMenuItemClickListener(this);
        favoriteAdapter =new FavoriteAdapter(this);
        rvCollect.setAdapter(favoriteAdapter);
        sfly.setOnRefreshListener(this);
        // loadFavorites reads and clears this list, so it has to exist before the first load.
        favorites = new ArrayList<>();
    }

    public void loadFavorites() {
        // Shown for every page; both response paths dismiss it, onFail only while the activity is
        // not finishing.
        loadingDialog.show();
        // Page 1 starts from an empty list and adapter, so the response fills them from scratch.
        if (pageNum == 1) {
            favorites.clear();
            favoriteAdapter.clearFavorites();
        }
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.user.myCollection");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(this).getToken());
        params.params.put("type", collectType);
        params.params.put("pagesize", "" + 10);
        params.params.put("pagenum", "" + pageNum);
        // The values signed here are the same token, type, page size and page number put in
        // params, so page 2 both sends and signs "2".
        String sign = ApiSignUtils.signPageTypeRequest(params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(this).getToken(),
                collectType, "" + 10, "" + pageNum);
        params.params.put("sign", sign);
        BaseTask task = new BaseTask<>(this, HttpUtil.getmInstance(this).getMyCollection(params.params));
        task.handleResponse(new BaseTask.ResponseListener<FavoriteInfo.DataBean>() {
            @Override
            public void onSuccess(FavoriteInfo.DataBean dataBean) {
                handleBean(dataBean);
            }

            private void handleBean(FavoriteInfo.DataBean dataBean) {
                loadingDialog.dismiss();
                // dismiss runs first so a null result still closes the loading dialog.
                if (dataBean == null) {
                    return;
                }
                if(dataBean!=null) {
                    if (dataBean.getList() != null) {
                        // Non-empty page: items are appended, the whole list goes to the adapter
                        // and the list is resized to fit all rows; a second page of 4 items after
                        // 10 gives 14 rows.
                        if (dataBean.getList().size() > 0) {
                            rvCollect.setVisibility(View.VISIBLE);
                            for (FavoriteInfo.DataBean.ListBean item : dataBean.getList()) {
                                favorites.add(item);
                            }
                            relNoContent.setVisibility(View.GONE);
                            favoriteAdapter.setFavorites(favorites);
                            FavoriteActiv.fitListViewHeight(rvCollect);
                        } else {
                            // An empty or missing list shows the no-content panel only when not
                            // loading more, so running past the last page leaves the shown rows in
                            // place.
                            if (!isLoadingMore) {
                                relNoContent.setVisibility(View.VISIBLE);
                                rvCollect.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!isLoadingMore) {
                            rvCollect.setVisibility(View.GONE);
                            relNoContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                if (!isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
    /**
     * Sets the list's height to the sum of its measured rows plus the dividers between them; 3
     * rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304 px. Each row view is created afresh
     * through getView with no recycled view, so cost grows with the row count.
     */
    public static void fitListViewHeight(ListView listView) {
        // 获取listview的adapter

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // 固定listview的高度（关键代码）
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec in both directions, so each row reports its
            // natural size.
            listItem.measure(0, 0);// 手动计算子项的宽高
            totalHeight += listItem.getMeasuredHeight();
        }
        // listView.getDividerHeight()获取子项间分隔符的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);

    }
    /**
     * 生命周期开始页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Every resume restarts from page 1, so the list is reloaded and replaced each time the
        // screen comes to the front.
        isLoadingMore = false;
        pageNum = 1;
        loadFavorites();
    }
    /**
     * 生命周期结束页面统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Sends the removal request for the given collection id, signed over that id; success clears
     * the list and reloads page 1, while failure only dismisses the supplied loading dialog if the
     * activity is still running.
     */
    public void cancelCollect(final Activity activity, String ids, final IosDialog phoneDialog, final ImageView img, final Dialog loadingDialog) {
        CommonParams params = new CommonParams();
        params.setAppId("com.shuige.message.unCollect");
        params.params.put("method", params.getAppId());
        params.params.put("token", UserPrefs2.getInstance(activity).getToken());
        params.params.put("collectionId", ids);
        String sign = ApiSignUtils.signCollectionRequest(params.getAppId(), params.getSecret(),
                params.getTimestamp(), params.getVersion(), UserPrefs2.getInstance(activity).getToken(), ids);
        params.params.put("sign", sign);
        BaseTask task = new BaseTask<>(activity, HttpUtil.getmInstance(activity).cancelCollection(params.params));
        task.handleResponse(new BaseTask.ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleCancel(baseResponse);
            }

            private void handleCancel(BaseResponse baseResponse) {
                loadingDialog.dismiss();
                // Clearing here as well as in loadFavorites removes the deleted item from view
                // before the new page arrives.
                favorites.clear();
                favoriteAdapter.clearFavorites();
                pageNum = 1;
                loadFavorites();
                showToast("");
            }

            @Override
            public void onFail() {
                if (!activity.isFinishing()) {
                    loadingDialog.dismiss();
                    showToast("");
                }
            }
        });
    }

    @Override
    public int a(View view, int position, int buttonPosition, int direction) {
        final IosDialog dialog = new IosDialog(mcontext, getLayoutInflater());
        dialog.setCancelVisible(true);
        dialog.setTitle("");
        dialog.setMessage("");
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelCollect(FavoriteActiv.this, favorites.get(position).getUserCollectionId() + "", dialog, null, loadingDialog);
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

    @OnClick(R.id.layout_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }


    @Override
    public void onRefresh(final PullToRefreshLayout2 layout) {
        // Resets to page 1 with an empty list before loading; the layout's refresh state is
        // finished after a fixed 2000 ms by a Handler created on the calling thread, whenever the
        // response arrives.
        isLoadingMore = false;
        favorites.clear();
        favoriteAdapter.clearFavorites();
        pageNum = 1;
        loadFavorites();
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                layout.refreshFinish(0);
            }
        };
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout2 layout) {
        // isLoadingMore is set first so an empty next page keeps the current rows; pageNum
        // advances from 1 to 2, say, and loadFavorites appends because it is no longer 1.
        isLoadingMore = true;
        pageNum++;
        loadFavorites();
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                layout.refreshFinish(0);
            }
        };
        handler.sendEmptyMessageDelayed(0, 2000);
    }
}
