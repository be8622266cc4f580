/*
 * Holds OnLoadMoreListener, which LoadMoreAdapter calls at most once per page until it is told
 * that the page arrived or failed.
 */
package com.gj.base.lib.adapter.listener;

/**
 * Listeners that list adapters call back.
 */
public class AdapterListeners {

    /** Called when the list has been scrolled to its end and the next page should be loaded. */
    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
