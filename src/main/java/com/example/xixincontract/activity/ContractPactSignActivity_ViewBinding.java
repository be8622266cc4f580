/*
 * Binds ContractPactSignActivity's fields by resource id under a root view. These include two
 * RecyclerViews, a CircleImageView, an EditText for the file name and a ProgressBar. Clicks on
 * nine views, some bound to fields and some only for clicks, go to the activity's single onClick
 * through debouncing listeners. The constructor throws on the first missing id or type mismatch.
 * It leaves the activity partly bound, with listeners already set on the views handled before the
 * failure. unbind() reverses the work once: it nulls every field, removes the nine listeners and
 * rejects a repeat call.
 */
package com.example.xixincontract.activity;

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

public class ContractPactSignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); that method reads this into a local, checks it and only
   * then clears it.
   */
  private ContractPactSignActivity target;

  // Views with click listeners, kept so unbind() can detach them.
  private View viewLayoutReturn;

  private View viewIcSign;

  private View viewIcSignPerson;

  private View viewTvContractType;

  private View viewTvSignType;

  private View viewIvAddPerson;

  private View viewTvNext;

  private View viewLyDan;

  private View viewLyShun;

  /**
   * The constructor's final target parameter is captured by each anonymous listener, so those
   * listeners reach the activity directly rather than through this.target.
   */
  public ContractPactSignActivity_ViewBinding(final ContractPactSignActivity target, View source) {
    this.target = target;

    View view;
    // icHeadleft gets no listener; the return action belongs to the enclosing layoutReturn below,
    // which is the view that takes clicks.
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    // layoutReturn is cast to LinearLayout, so the layout file must declare layout_return as a
    // LinearLayout or a subclass of it.
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The type check is against the CircleImageView class from the de.hdodenhof library, so a
    // plain ImageView with this id would fail binding.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_imgname = Utils.findRequiredViewAsType(source, R.id.tv_imgname, "field 'tv_imgname'", TextView.class);
    // ic_sign and ic_sign_person are separate ids, each with its own field and listener, and both
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.ic_sign, "field 'ic_sign' and method 'onClick'");
    target.ic_sign = Utils.castView(view, R.id.ic_sign, "field 'ic_sign'", ImageView.class);
    viewIcSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_sign_person, "field 'ic_sign_person' and method 'onClick'");
    target.ic_sign_person = Utils.castView(view, R.id.ic_sign_person, "field 'ic_sign_person'", ImageView.class);
    viewIcSignPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_no_sign_person = Utils.findRequiredViewAsType(source, R.id.layout_no_sign_person, "field 'layout_no_sign_person'", LinearLayout.class);
    // tv_file_name must be an EditText even though its name starts like the TextView fields; the
    // field is typed to match.
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", EditText.class);
    // The next three click views, tv_contract_type, tv_sign_type and iv_add_person, follow the
    // same pattern: find, cast, keep for unbind(), then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_contract_type, "field 'tv_contract_type' and method 'onClick'");
    target.tv_contract_type = Utils.castView(view, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
    viewTvContractType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_type, "field 'tv_sign_type' and method 'onClick'");
    target.tv_sign_type = Utils.castView(view, R.id.tv_sign_type, "field 'tv_sign_type'", TextView.class);
    viewTvSignType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_person, "field 'iv_add_person' and method 'onClick'");
    target.iv_add_person = Utils.castView(view, R.id.iv_add_person, "field 'iv_add_person'", ImageView.class);
    viewIvAddPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvList is a second RecyclerView with a different id from recyclerView; both are required in
    // the same layout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    viewTvNext = view;
    // Debouncing here keeps a quick double tap on tv_next from invoking onClick twice before the
    // listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five views are bound without listeners, so unbind() only nulls their fields.
    target.ly_sort = Utils.findRequiredViewAsType(source, R.id.ly_sort, "field 'ly_sort'", LinearLayout.class);
    target.img_dan = Utils.findRequiredViewAsType(source, R.id.img_dan, "field 'img_dan'", ImageView.class);
    target.img_shun = Utils.findRequiredViewAsType(source, R.id.img_shun, "field 'img_shun'", ImageView.class);
    target.img_getwh = Utils.findRequiredViewAsType(source, R.id.img_getwh, "field 'img_getwh'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // ly_dan and ly_shun are found only for clicks; the activity has no fields for them, while the
    // related img_dan and img_shun are bound above without listeners.
    view = Utils.findRequiredView(source, R.id.ly_dan, "method 'onClick'");
    viewLyDan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shun, "method 'onClick'");
    viewLyShun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPactSignActivity target = this.target;
    // Guards against a second unbind(), which would otherwise reach the listener removal below
    // after the kept views were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeat call stops at the guard above.
    this.target = null;

    // Every field set in the constructor is nulled here, including those that also carry a
    // listener, such as layoutReturn and tv_next.
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.recyclerView = null;
    target.iv_head = null;
    target.tv_imgname = null;
    target.ic_sign = null;
    target.ic_sign_person = null;
    target.layout_no_sign_person = null;
    target.tv_file_name = null;
    target.tv_contract_type = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_sign_type = null;
    target.iv_add_person = null;
    target.rvList = null;
    target.textName = null;
    target.tv_next = null;
    target.ly_sort = null;
    target.img_dan = null;
    target.img_shun = null;
    target.img_getwh = null;
    target.progressBar = null;

    // Listener removal uses the views kept in this object, because the activity's fields were
    // nulled above, and ly_dan and ly_shun never had fields.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewIcSign.setOnClickListener(null);
    viewIcSign = null;
    viewIcSignPerson.setOnClickListener(null);
    viewIcSignPerson = null;
    viewTvContractType.setOnClickListener(null);
    viewTvContractType = null;
    viewTvSignType.setOnClickListener(null);
    viewTvSignType = null;
    viewIvAddPerson.setOnClickListener(null);
    viewIvAddPerson = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLyDan.setOnClickListener(null);
    viewLyDan = null;
    viewLyShun.setOnClickListener(null);
    viewLyShun = null;
  }
}
