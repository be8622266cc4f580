/*
 * Binds one menu group and passes every item that getView binds to the listener set with
 * setListener, through its single method onChecked5.
 */
package com.example.yumingoffice.activity.edithomepage.adapter;

import android.content.Context;

import com.example.yumingoffice.baen.EntMenuData;

import java.util.List;

/**
 * The first group of the home menu.
 */
public class MenuGridAdapter extends MenuBaseAdapter {

    public interface CheckListener {
        void onChecked5(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean);
    }

    private CheckListener listener;

    public MenuGridAdapter(List<EntMenuData.MenuTypeVoListBean.MenuAppVoListBean> list, Context context) {
        super(list, context);
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    @Override
    void onChecked(EntMenuData.MenuTypeVoListBean.MenuAppVoListBean bean) {
        // Without a listener the items are still shown but not reported; a listener set later
        // takes effect from the next bind.
        if (listener != null) {
            listener.onChecked5(bean);
        }
    }
}
