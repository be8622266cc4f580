/*
 * Butterknife binding for IdCardOcrActivity. The constructor fills the camera, overlay, header and
 * button fields from the layout. It routes taps on img_del, btn_takePic, img_add and layout_return
 * to target.onClick through debouncing listeners. layout_return has no field and is bound only for
 * its click. unbind clears every field and detaches the four listeners, and a second call throws.
 */
package com.example.sealsignbao.realname;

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
   * Each clickable view is held here so unbind can remove its listener.
   */
  private View imgDelView;
  private View btnTakePicView;
  private View imgAddView;
  private View layoutReturnView;

  public IdCardOcrActivity_ViewBinding(IdCardOcrActivity target) {
    // Uses the activity's decor view as the root, so every id is searched in the full window.
    this(target, target.getWindow().getDecorView());
  }

  public IdCardOcrActivity_ViewBinding(final IdCardOcrActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from source or, for the typed lookups, if
    // the view has another class; the description string names the field or method in that error.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'img_del' and method 'onClick'");
    target.img_del = Utils.castView(view, R.id.img_del, "field 'img_del'", ImageView.class);
    imgDelView = view;
    // The debouncing listener collapses rapid repeated taps, which helps keep a quick double tap
    // on the shutter or submit button from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_takePic, "field 'btn_takePic' and method 'onClick'");
    target.btn_takePic = Utils.castView(view, R.id.btn_takePic, "field 'btn_takePic'", ImageView.class);
    btnTakePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    target.rectOnCamera = Utils.findRequiredViewAsType(source, R.id.rectOnCamera, "field 'rectOnCamera'", CameraTopRectView.class);
    target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
    // Only a listener is bound for layout_return, since the activity has no field for it and
    // finishes when onClick sees its id.
    view = Utils.findRequiredView(source, R.id.layout_return, "method 'onClick'");
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdCardOcrActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind fail fast instead of clearing
    // the views twice.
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

    // Detaching the listeners removes the anonymous classes that reference the activity from the
    // views.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    btnTakePicView.setOnClickListener(null);
    btnTakePicView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
