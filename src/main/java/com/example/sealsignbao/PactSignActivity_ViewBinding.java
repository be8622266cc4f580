/*
 * Connects PactSignActivity's views and click handler to its layout. The constructor finds twenty
 * views for the activity's fields and attaches click listeners to seven of them, layout_return,
 * text_right, tv_next, ic_sign, iv_add_person, ly_dan and ly_shun, all of which call
 * target.onClick. A missing id or a view of the wrong type throws during construction. unbind
 * clears every field and listener and may run only once.
 */
package com.example.sealsignbao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.yumingoffice.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class PactSignActivity_ViewBinding implements Unbinder {
  private PactSignActivity target;

  /**
   * Holds the seven clickable views so unbind can detach their listeners; ly_dan and ly_shun are
   * kept only here.
   */
  private View viewLayoutReturn;

  private View viewLyDan;

  private View viewLyShun;

  private View viewIvAddPerson;

  private View viewTextRight;

  private View viewTvNext;

  private View viewIcSign;

  public PactSignActivity_ViewBinding(final PactSignActivity target, View source) {
    this.target = target;

    View view;
    // The views bound from here to layoutReturn are plain fields; none of them gets a listener.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.img_dan = Utils.findRequiredViewAsType(source, R.id.img_dan, "field 'img_dan'", ImageView.class);
    target.img_shun = Utils.findRequiredViewAsType(source, R.id.img_shun, "field 'img_shun'", ImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // castView throws if layout_return is not a LinearLayout, so the field type and the layout
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // tv_file_name is typed as EditText, so the layout must use an editable view for this id.
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.img_getwh = Utils.findRequiredViewAsType(source, R.id.img_getwh, "field 'img_getwh'", ImageView.class);
    // ic_sign is both a field and a click source; onClick receives the view and tells it apart by
    // id.
    view = Utils.findRequiredView(source, R.id.ic_sign, "field 'ic_sign' and method 'onClick'");
    target.ic_sign = Utils.castView(view, R.id.ic_sign, "field 'ic_sign'", ImageView.class);
    viewIcSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_add_person gets a listener like the other clickable views, and all seven share the single
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_add_person, "field 'iv_add_person' and method 'onClick'");
    target.iv_add_person = Utils.castView(view, R.id.iv_add_person, "field 'iv_add_person'", ImageView.class);
    viewIvAddPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view must be a CircleImageView from the hdodenhof library; any other type fails the
    // cast.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_imgname = Utils.findRequiredViewAsType(source, R.id.tv_imgname, "field 'tv_imgname'", TextView.class);
    // The progress bar and ly_sort are plain fields and get no listener.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ly_sort = Utils.findRequiredViewAsType(source, R.id.ly_sort, "field 'ly_sort'", LinearLayout.class);
    // ly_dan and ly_shun are bound only for their clicks; img_dan and img_shun are the separate
    // image fields.
    view = Utils.findRequiredView(source, R.id.ly_dan, "method 'onClick'");
    viewLyDan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shun, "method 'onClick'");
    viewLyShun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PactSignActivity target = this.target;
    // A second call throws here, before any of the already cleared fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are set back to null so the activity holds no views after unbind.
    target.rvList = null;
    target.img_dan = null;
    target.img_shun = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.textName = null;
    target.tv_file_name = null;
    target.text_right = null;
    target.tv_next = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.img_getwh = null;
    target.ic_sign = null;
    target.recyclerView = null;
    target.iv_add_person = null;
    target.iv_head = null;
    target.tv_imgname = null;
    target.progressBar = null;
    target.ly_sort = null;

    // Each of the seven listeners is removed and its view reference dropped, which ends the views'
    // hold on the activity.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewLyDan.setOnClickListener(null);
    viewLyDan = null;
    viewLyShun.setOnClickListener(null);
    viewLyShun = null;
    viewIvAddPerson.setOnClickListener(null);
    viewIvAddPerson = null;
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewIcSign.setOnClickListener(null);
    viewIcSign = null;
  }
}
