package com.example.sealsignbao.base;

import com.gj.base.lib.views.LibFragment;

/**
 * fragment基类：页面对用户可见时加载数据。
 */
public abstract class BaseFragment<T> extends LibFragment<T> {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadData();
        }
    }

    protected abstract void loadData();

    public void showLoadDataEnd() {
    }
}
