package com.gj.base.lib.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.gj.base.lib.helper.VaryViewHelper;

import java.util.List;

public abstract class LibFragment<T> extends Fragment {

    protected VaryViewHelper mVaryViewHelperController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The container is passed only so the layout's root parameters are resolved.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fragment has no content view, so ButterKnife binds against the inflated view.
        // getReplaceView is asked only afterwards, so it may return a bound field.
        ButterKnife.bind(this, view);
        if (getReplaceView() != null) {
            mVaryViewHelperController = new VaryViewHelper(getReplaceView());
        }
        // init runs last, once the bound views and the optional helper are ready.
        init(view, savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract View getReplaceView();

    public abstract void init(View v, Bundle savedInstanceState);


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void showLoading() {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showLoading();
    }

    public void showNetWork(View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showNetworkError(listener);
    }

    public void showEmptyClick(String msg, View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty(msg, listener);
    }


    public void showEmpty() {
        // Uses a fixed built-in message when no text is given.
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty("没有数据");
    }

    public void showEmpty(String msg) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty(msg);
    }

    public void restore() {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.restore();
    }

    public void noMore(boolean isRefresh) {

    }

    public void showListDatas(List<T> mList) {
    }

    public int getPageNum() {
        return 1;
    }



}
