/*
 * Binds an IdCardOcrActivity to its inflated views. The constructor looks up each required view by
 * id, stores it in the activity's fields, and sends clicks on the delete, take-picture, add and
 * return views to the activity's single onClick. unbind reverses this by nulling the activity's
 * fields, detaching each listener and dropping the kept views. Because unbind clears target, a
 * second call throws, so each binding can be unbound only once.
 */
package com.example.sealsignbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.CameraSurfaceView;
import com.example.yumingoffice.view.CameraTopRectView;

public class IdCardOcrActivity_ViewBinding implements Unbinder {
    private IdCardOcrActivity target;

    /**
     * Views that got click listeners, kept so unbind can detach them; layout_return has no field
     * on the activity, so this is its only reference.
     */
    private View viewImgDel;
    private View viewBtnTakePic;
    private View viewImgAdd;
    private View viewLayoutReturn;

    public IdCardOcrActivity_ViewBinding(final IdCardOcrActivity target, View source) {
        this.target = target;

        View view;
        target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
        target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
        // Looked up as a plain View first so one reference serves both the typed field and the
        // listener; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_del, "field 'img_del' and method 'onClick'");
        target.img_del = Utils.castView(view, R.id.img_del, "field 'img_del'", ImageView.class);
        viewImgDel = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps before they reach
        // onClick, which must tell these views apart by id because they all share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_takePic, "field 'btn_takePic' and method 'onClick'");
        target.btn_takePic = Utils.castView(view, R.id.btn_takePic, "field 'btn_takePic'", ImageView.class);
        viewBtnTakePic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
        target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
        viewImgAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
        target.rectOnCamera = Utils.findRequiredViewAsType(source, R.id.rectOnCamera, "field 'rectOnCamera'", CameraTopRectView.class);
        target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
        // layout_return is bound only for its click, so the reported description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
        viewLayoutReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdCardOcrActivity target = this.target;
        // A second unbind fails here rather than silently doing nothing, because target was set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icHeadleft = null;
        target.tvHeadmiddle = null;
        target.img_del = null;
        target.btn_takePic = null;
        target.img_add = null;
        target.cameraSurfaceView = null;
        target.rectOnCamera = null;
        target.test_img = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // anonymous listener classes.
        viewImgDel.setOnClickListener(null);
        viewImgDel = null;
        viewBtnTakePic.setOnClickListener(null);
        viewBtnTakePic = null;
        viewImgAdd.setOnClickListener(null);
        viewImgAdd = null;
        viewLayoutReturn.setOnClickListener(null);
        viewLayoutReturn = null;
    }
}
