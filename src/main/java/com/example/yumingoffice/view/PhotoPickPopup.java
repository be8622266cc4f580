/*
 * Focusable popup from popup_photo_pick, full width and content height. Both items share the
 * caller's listener, which tells them apart by view id. The caller positions and shows the popup.
 */
package com.example.yumingoffice.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.yumingoffice.R;

/**
 * 底部弹出的选图菜单：“选择照片”和“取消”，两个按钮都交给调用方的监听处理。
 */
public class PhotoPickPopup extends PopupWindow {

    public PhotoPickPopup(Activity context, View.OnClickListener listener) {
        super(context.getLayoutInflater().inflate(R.layout.popup_photo_pick, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.item_popupwindows_Photo).setOnClickListener(listener);
        getContentView().findViewById(R.id.item_popupwindows_cancel).setOnClickListener(listener);
        // A transparent background drawable lets touches outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
