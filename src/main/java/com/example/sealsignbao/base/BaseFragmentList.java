/*
 * Fragment counterpart of BaseActivityList, with the same pull-to-refresh and load-more paging
 * driven by isRefresh and pageNum, built on BaseFragment. Both gestures call loadApiDatas.
 * getPageNum gives 1 on refresh and the stored next page on load-more. The show callbacks use the
 * same flag to choose between replacing and appending, and between a full-page state and a footer
 * state.
 */
package com.example.sealsignbao.base;

import android.os.Bundle;
import android.view.View;

import com.gj.base.lib.adapter.listener.AdapterListeners;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;
import com.gj.base.lib.util.CollectionUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseFragmentList<T> extends BaseFragment<T> {

    /**
     * Next page for load-more. It becomes 2 after a successful refresh, grows by one for each
     * appended page, and goes back to 1 when a refresh comes back empty.
     */
    protected int pageNum = 1;
    protected boolean isRefresh = true;

    @Override
    public void init(View view, Bundle bundle) {
        // _init runs before the handlers are wired, so the layout and adapter returned by the
        // getters must be ready once it returns.
        _init(view, bundle);
        getPtrDefaultFrameLayout().setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                getLoadMoreAdapter().setRefreshing(true);
                loadApiDatas();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the subclass view when one is given, otherwise the content view, to decide
                // whether pulling may start.
                return super.checkCanDoRefresh(frame, getCheckCanDoRefreshView() != null ? getCheckCanDoRefreshView() : content, header);
            }
        });

        getLoadMoreAdapter().setOnLoadMoreListener(new AdapterListeners.OnLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadApiDatas();
            }
        });
    }

    @Override
    public void showListDatas(List<T> list) {
        getPtrDefaultFrameLayout().refreshComplete();
        // A refresh replaces the list and clears the no-more state, while load-more appends.
        // Example: a refresh sets pageNum to 2, and one load-more of page 2 then sets it to 3.
        if (isRefresh) {
            pageNum = 2;
            getListDatas().clear();
            getListDatas().addAll(list);
            getLoadMoreAdapter().setNoMore(false);
        } else {
            pageNum += 1;
            getListDatas().addAll(list);
        }
        // Unlike the activity version, the adapter is notified before the refreshing state is
        // cleared.
        getLoadMoreAdapter().notifyChanged();
        getLoadMoreAdapter().setRefreshing(false);
    }

    @Override
    public void noMore(boolean hideAnchor) {
        getLoadMoreAdapter().setNoMore(true);
        getLoadMoreAdapter().notifyChanged();
    }

    @Override
    public void showEmpty() {
        getLoadMoreAdapter().setRefreshing(false);
        // An empty load-more ends the list; an empty refresh resets paging and shows the
        // fragment's empty view.
        if (!isRefresh) {
            noMore(false);
        } else {
            pageNum = 1;
            super.showEmpty();
        }
    }

    @Override
    public void showEmpty(String msg) {
        getLoadMoreAdapter().setRefreshing(false);
        if (!isRefresh) {
            noMore(false);
        } else {
            pageNum = 1;
            super.showEmpty(msg);
        }
    }

    @Override
    public void showEmptyClick(String msg, View.OnClickListener listener) {
        getLoadMoreAdapter().setRefreshing(false);
        if (!isRefresh) {
            noMore(false);
        } else {
            pageNum = 1;
            super.showEmptyClick(msg, listener);
        }
    }

    @Override
    public void showNetWork(View.OnClickListener listener) {
        getLoadMoreAdapter().setRefreshing(false);
        // A full-page network error appears only when the list is empty; otherwise the loaded
        // items stay and the footer shows a load failure.
        if (CollectionUtil.isEmpty(getListDatas())) {
            super.showNetWork(listener);
        } else {
            getPtrDefaultFrameLayout().refreshComplete();
            getLoadMoreAdapter().showLoadFailed();
        }
    }

    @Override
    public void showLoadDataEnd() {
        getLoadMoreAdapter().setRefreshing(false);
    }

    @Override
    public int getPageNum() {
        return isRefresh ? 1 : pageNum;
    }

    /**
     * Forwards to the host activity. The fragment must be attached to a BaseActivity, otherwise
     * the cast fails or getActivity returns null.
     */
    public void dismissDialog() {
        ((BaseActivity) getActivity()).dismissDialog();
    }


    public abstract PtrDefaultFrameLayout getPtrDefaultFrameLayout();

    public abstract LoadMoreAdapter getLoadMoreAdapter();

    /**
     * Must be a mutable list, because it is cleared and appended to in place.
     */
    public abstract List<T> getListDatas();

    /**
     * 加载api数据
     */
    public abstract void loadApiDatas();

    /**
     * 初始化方法
     */
    public abstract void _init(View view, Bundle bundle);

    /**
     * 用于判断能否下拉刷新的View，返回null时使用内容View
     */
    public abstract View getCheckCanDoRefreshView();
}
