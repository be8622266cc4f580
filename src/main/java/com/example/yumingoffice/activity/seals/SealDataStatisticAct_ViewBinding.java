/*
 * Connects SealDataStatisticAct's view fields to the views in the given source hierarchy and
 * routes three clicks (return, choose week, choose month) to the target's onclick. The constructor
 * must run after the layout is inflated. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time, with the quoted field name in the message. unbind undoes all of this
 * exactly once: it nulls the fields, removes the listeners and refuses a second call.
 */
package com.example.yumingoffice.activity.seals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.PinnedHeaderExpandableListView;

public class SealDataStatisticAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already released.
   */
  private SealDataStatisticAct target;

  /**
   * The three clickable views are kept here as well, so unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View viewLayoutReturn;

  private View viewChooseWeek;

  private View viewChooseMonth;

  public SealDataStatisticAct_ViewBinding(final SealDataStatisticAct target, View source) {
    this.target = target;

    // Reused for the three views that need both a field and a listener.
    View view;
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", LinearLayout.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Found as a plain View first, so the same instance receives both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    viewLayoutReturn = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first one is
    // handled, so a double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onclick, which has to tell them apart by the view's
        // id.
        target.onclick(v);
      }
    });
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.timesByWeek = Utils.findRequiredViewAsType(source, R.id.times_by_week, "field 'timesByWeek'", TextView.class);
    target.weekDate = Utils.findRequiredViewAsType(source, R.id.week_date, "field 'weekDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_week, "field 'chooseWeek' and method 'onclick'");
    target.chooseWeek = Utils.castView(view, R.id.choose_week, "field 'chooseWeek'", LinearLayout.class);
    viewChooseWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.listByWeek = Utils.findRequiredViewAsType(source, R.id.list_by_week, "field 'listByWeek'", PinnedHeaderExpandableListView.class);
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
    target.ltIssuePage2 = Utils.findRequiredViewAsType(source, R.id.lt_issue_page2, "field 'ltIssuePage2'", LinearLayout.class);
    // tabs and tabcontent use the framework ids android.R.id.tabs and android.R.id.tabcontent,
    // which a TabHost needs in order to find its TabWidget and its content FrameLayout.
    target.tabs = Utils.findRequiredViewAsType(source, android.R.id.tabs, "field 'tabs'", TabWidget.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.monthTimesLayout = Utils.findRequiredViewAsType(source, R.id.month_times_layout, "field 'monthTimesLayout'", LinearLayout.class);
    target.weekTimesLayout = Utils.findRequiredViewAsType(source, R.id.week_times_layout, "field 'weekTimesLayout'", LinearLayout.class);
    target.listByMonth = Utils.findRequiredViewAsType(source, R.id.list_by_month, "field 'listByMonth'", PinnedHeaderExpandableListView.class);
    target.timesByMonth = Utils.findRequiredViewAsType(source, R.id.times_by_month, "field 'timesByMonth'", TextView.class);
    target.monthDate = Utils.findRequiredViewAsType(source, R.id.month_date, "field 'monthDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_month, "field 'chooseMonth' and method 'onclick'");
    target.chooseMonth = Utils.castView(view, R.id.choose_month, "field 'chooseMonth'", LinearLayout.class);
    viewChooseMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SealDataStatisticAct target = this.target;
    // A second unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after release.
    target.tab1 = null;
    target.tab2 = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.tvHeadmiddle = null;
    target.timesByWeek = null;
    target.weekDate = null;
    target.chooseWeek = null;
    target.listByWeek = null;
    target.tabhost = null;
    target.ltIssuePage2 = null;
    target.tabs = null;
    target.tabcontent = null;
    target.monthTimesLayout = null;
    target.weekTimesLayout = null;
    target.listByMonth = null;
    target.timesByMonth = null;
    target.monthDate = null;
    target.chooseMonth = null;

    // The listeners are removed too, because each anonymous listener captures the target and would
    // keep it reachable from the views.
    viewLayoutReturn.setOnClickListener(null);
    viewLayoutReturn = null;
    viewChooseWeek.setOnClickListener(null);
    viewChooseWeek = null;
    viewChooseMonth.setOnClickListener(null);
    viewChooseMonth = null;
  }
}
