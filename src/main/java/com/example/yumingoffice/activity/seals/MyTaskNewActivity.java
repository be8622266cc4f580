/*
 * Gives BaseActivityList only its layout. Every other hook returns null or does nothing, so the
 * base class gets no refresh layout, adapter, list data or replacement view, and no data is
 * loaded.
 */
package com.example.yumingoffice.activity.seals;

import android.os.Bundle;
import android.view.View;

import com.example.sealsignbao.base.BaseActivityList;
import com.example.yumingoffice.R;
import com.gj.base.lib.adapter.loadmore.LoadMoreAdapter;
import com.gj.base.lib.refresh.PtrDefaultFrameLayout;

import java.util.List;

public class MyTaskNewActivity extends BaseActivityList {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task_new;
    }

    @Override
    public View getReplaceView() {
        return null;
    }

    @Override
    public void _init(Bundle savedInstanceState) {

    }

    @Override
    public void loadApiDatas() {

    }

    @Override
    public PtrDefaultFrameLayout getPtrDefaultFrameLayout() {
        return null;
    }

    @Override
    public LoadMoreAdapter getLoadMoreAdapter() {
        return null;
    }

    @Override
    public View getCheckCanDoRefreshView() {
        return null;
    }

    @Override
    public List getListDatas() {
        return null;
    }
}
