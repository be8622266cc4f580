/*
 * The outer adapter owns the data and rows; the inner WrappedAdapter, returned by
 * getWrappedAdapter, adds one footer position after the rows and delegates everything else.
 * Binding the default footer is what triggers the next page, guarded by loading, refreshing and
 * noMore. The caller must end each request with notifyChanged or showLoadFailed, because loading
 * stays true until then. The paging flags are plain fields read only when the footer is bound, so
 * a change to refreshing or noMore shows on the next bind.
 */
package com.gj.base.lib.adapter.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gj.base.lib.adapter.BaseRecyclerAdapter2;
import com.gj.base.lib.adapter.holder.ViewHolder;
import com.gj.base.lib.adapter.listener.AdapterListeners;

import java.util.List;

/**
 * List adapter that pages: the RecyclerView gets the wrapped adapter, which shows the rows and a
 * footer after them. When the footer comes into view the next page is asked for once, unless the
 * list is refreshing, a page is already loading or there is no more; after a failed load the
 * footer offers a retry. A view given to addFootView is shown as the footer instead.
 */
public abstract class LoadMoreAdapter<T> extends BaseRecyclerAdapter2<T> {

    /**
     * -1 stays apart from the rows' view types, which come from getItemViewType and are 0 unless a
     * subclass overrides it.
     */
    private static final int TYPE_FOOTER = -1;

    private final WrappedAdapter wrappedAdapter = new WrappedAdapter();
    private AdapterListeners.OnLoadMoreListener onLoadMoreListener;
    private View footView;
    /**
     * While true, binding the footer asks for nothing, so a page is not requested during a
     * refresh.
     */
    private boolean refreshing;
    /**
     * Once set, the footer shows the end text and never asks again until it is cleared.
     */
    private boolean noMore;
    /**
     * True from a request until notifyChanged or showLoadFailed; while set, a second bind of the
     * footer does not ask again.
     */
    private boolean loading;
    private boolean loadFailed;

    public LoadMoreAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
        // Row changes notified on this adapter show in the wrapped one.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Every change, even to a single range, becomes a full refresh of the wrapped
                // adapter, because its positions include the footer.
                wrappedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrappedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrappedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrappedAdapter.notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void setOnLoadMoreListener(AdapterListeners.OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void addFootView(View view) {
        // Replaces the built-in footer; its text and taps are left to the caller, and binding it
        // never calls requestLoadMore.
        this.footView = view;
    }

    public void setRefreshing(boolean refreshing) {
        // Not shown until the footer is bound again.
        this.refreshing = refreshing;
    }

    public void setNoMore(boolean noMore) {
        // Not shown until the footer is bound again.
        this.noMore = noMore;
    }

    /** The last page request failed: the footer says so and a tap on it asks again. */
    public void showLoadFailed() {
        // Clearing loading first lets the retry tap request again.
        loading = false;
        loadFailed = true;
        wrappedAdapter.notifyDataSetChanged();
    }

    /** The data changed (a page arrived): the rows are shown again and the next page may be asked for. */
    public void notifyChanged() {
        loading = false;
        loadFailed = false;
        wrappedAdapter.notifyDataSetChanged();
    }

    private void requestLoadMore() {
        // A second bind of the footer while the first page is still loading finds loading true and
        // does nothing.
        if (onLoadMoreListener != null && !loading && !refreshing && !noMore) {
            loading = true;
            onLoadMoreListener.onLoadMoreRequested();
        }
    }

    private void bindLoadMoreFooter(TextView footer) {
        // noMore is checked first, so it wins over a failed state.
        if (noMore) {
            footer.setText("没有更多了");
        } else if (loadFailed) {
            footer.setText("加载失败，点击重试");
        } else {
            footer.setText("正在加载...");
            // The request fires when the footer is bound, that is as it scrolls into view, not
            // when the last row appears.
            requestLoadMore();
        }
    }

    private class WrappedAdapter extends RecyclerView.Adapter<ViewHolder> {

        private boolean hasFooter() {
            // The default footer appears only with a load-more listener and at least one row, so
            // an empty list shows none; a custom footView shows even on an empty list.
            return footView != null || (onLoadMoreListener != null && LoadMoreAdapter.this.getItemCount() > 0);
        }

        @Override
        public int getItemCount() {
            // Ten rows with a footer give 11 positions, with the footer at position 10.
            return LoadMoreAdapter.this.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The position equal to the row count is the footer slot; every other position keeps
            // the row's own type.
            return position == LoadMoreAdapter.this.getItemCount() ? TYPE_FOOTER : LoadMoreAdapter.this.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return LoadMoreAdapter.this.onCreateViewHolder(parent, viewType);
            }
            if (footView != null) {
                // The same footView is wrapped for each footer holder created.
                return new ViewHolder(context, footView);
            }
            final TextView footer = new TextView(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // The padding is 30 raw pixels, not scaled by density.
            footer.setPadding(0, 30, 0, 30);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps act only after a failure: clearing loadFailed and rebinding sets the
                    // loading text and asks for the page again.
                    if (loadFailed) {
                        loadFailed = false;
                        bindLoadMoreFooter(footer);
                    }
                }
            });
            return new ViewHolder(context, footer);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (getItemViewType(position) != TYPE_FOOTER) {
                LoadMoreAdapter.this.onBindViewHolder(holder, position);
            } else if (footView == null) {
                // A custom footView is left untouched on bind.
                bindLoadMoreFooter((TextView) holder.itemView);
            }
        }
    }
}
