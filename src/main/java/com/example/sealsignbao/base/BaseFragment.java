/*
 * setUserVisibleHint and onViewCreated share one flag. The hint either loads at once or, when no
 * view exists yet, marks the load for onViewCreated, which clears the flag before calling loadData
 * so the load runs once.
 */
package com.example.sealsignbao.base;

import android.os.Bundle;
import android.view.View;

import com.gj.base.lib.views.LibFragment;

/**
 * fragment基类：页面对用户可见时加载数据；尚未创建视图时，等视图创建后再加载。
 */
public abstract class BaseFragment<T> extends LibFragment<T> {

    private boolean loadWhenCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recomputed on every hint, so turning invisible before the view is created cancels a
        // pending load.
        loadWhenCreated = isVisibleToUser && getView() == null;
        if (isVisibleToUser && !loadWhenCreated) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadWhenCreated) {
            loadWhenCreated = false;
            loadData();
        }
    }

    protected abstract void loadData();

    public void showLoadDataEnd() {
    }
}
