/*
 * Attaches FpActivity to its inflated layout. The constructor looks up thirteen views by id from
 * the source root, stores each one in the matching activity field, and gives seven of them a click
 * listener that calls FpActivity.onClick with the clicked view. unbind reverses this: it empties
 * the activity's fields and removes the listeners. The object is meant to be used once,
 * constructor first and then a single unbind.
 */
package com.example.yumingoffice.activity.clecentre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that it has
   * already run.
   */
  private FpActivity target;

  /**
   * The clickable views are kept here as well as in the activity fields, so unbind can still reach
   * them to remove listeners after it has nulled those fields.
   */
  private View lineOneView;
  private View lineTwoView;
  private View lineThreeView;
  private View linearAddPaperBillsView;
  private View layoutReturnView;
  private View icHeadrightView;
  private View textRightView;

  /**
   * Each lookup is a required one: if an id is missing from the layout, or a view has the wrong
   * type, ButterKnife throws an IllegalStateException that includes the quoted field description.
   * The whole binding then fails instead of leaving a null field.
   */
  public FpActivity_ViewBinding(final FpActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step.
    target.uncommittedMore = Utils.findRequiredViewAsType(source, R.id.uncommitted_more, "field 'uncommittedMore'", ImageView.class);
    // Views with a click handler are fetched as plain View first, so the same reference can be
    // cast for the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne' and method 'onClick'");
    target.lineOne = Utils.castView(view, R.id.line_one, "field 'lineOne'", LinearLayout.class);
    lineOneView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and then calls
    // doClick. Passing the view on lets onClick tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.committedMore = Utils.findRequiredViewAsType(source, R.id.committed_more, "field 'committedMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo' and method 'onClick'");
    target.lineTwo = Utils.castView(view, R.id.line_two, "field 'lineTwo'", LinearLayout.class);
    lineTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkedMore = Utils.findRequiredViewAsType(source, R.id.checked_more, "field 'checkedMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_three, "field 'lineThree' and method 'onClick'");
    target.lineThree = Utils.castView(view, R.id.line_three, "field 'lineThree'", LinearLayout.class);
    lineThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_add_paperBills, "field 'linearAddPaperBills' and method 'onClick'");
    target.linearAddPaperBills = Utils.castView(view, R.id.linear_add_paperBills, "field 'linearAddPaperBills'", LinearLayout.class);
    linearAddPaperBillsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onClick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_headright, "field 'icHeadright' and method 'onClick'");
    target.icHeadright = Utils.castView(view, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    icHeadrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target before any other work, so a second call reaches the null check and throws
   * instead of running again.
   */
  @Override
  public void unbind() {
    FpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the torn-down layout.
    target.uncommittedMore = null;
    target.lineOne = null;
    target.committedMore = null;
    target.lineTwo = null;
    target.checkedMore = null;
    target.lineThree = null;
    target.linearAddPaperBills = null;
    target.icHeadpic = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.icHeadright = null;
    target.textRight = null;

    // Each anonymous listener captures target, so it is removed from its view; otherwise the view
    // would keep the activity reachable.
    lineOneView.setOnClickListener(null);
    lineOneView = null;
    lineTwoView.setOnClickListener(null);
    lineTwoView = null;
    lineThreeView.setOnClickListener(null);
    lineThreeView = null;
    linearAddPaperBillsView.setOnClickListener(null);
    linearAddPaperBillsView = null;
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
    icHeadrightView.setOnClickListener(null);
    icHeadrightView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
