/*
 * Connects a CaptureActivity to the views of its layout. The constructor looks up each required
 * view in source by id, stores it in the activity's field and routes the return layout's clicks to
 * the activity's onclick; unbind clears all of it and may run only once.
 */
package obrino.library.zxing.android;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yumingoffice.R;

import de.hdodenhof.circleimageview.CircleImageView;

import obrino.library.zxing.view.ViewfinderView;

public class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CaptureActivity target;

  /**
   * Kept apart from target.layoutReturn so unbind can still remove the click listener after the
   * activity's fields are cleared.
   */
  private View layoutReturnView;

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type, so the layout must contain every one of these ids.
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.icHeadleft = Utils.findRequiredViewAsType(source, R.id.ic_headleft, "field 'icHeadleft'", ImageView.class);
    // Looked up as a plain View because it serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.layout_return, "field 'layoutReturn' and method 'onclick'");
    target.layoutReturn = Utils.castView(view, R.id.layout_return, "field 'layoutReturn'", LinearLayout.class);
    layoutReturnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main loop, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.icHeadright = Utils.findRequiredViewAsType(source, R.id.ic_headright, "field 'icHeadright'", ImageView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvHeadmiddle = Utils.findRequiredViewAsType(source, R.id.tv_headmiddle, "field 'tvHeadmiddle'", TextView.class);
    target.icHeadpic = Utils.findRequiredViewAsType(source, R.id.ic_headpic, "field 'icHeadpic'", CircleImageView.class);
    target.icCup = Utils.findRequiredViewAsType(source, R.id.ic_cup, "field 'icCup'", ImageView.class);
    target.layouCup = Utils.findRequiredViewAsType(source, R.id.layou_cup, "field 'layouCup'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewfinderView = null;
    target.icHeadleft = null;
    target.layoutReturn = null;
    target.icHeadright = null;
    target.textRight = null;
    target.tvHeadmiddle = null;
    target.icHeadpic = null;
    target.icCup = null;
    target.layouCup = null;
    target.webView = null;

    // Removing the listener stops a late click from reaching an activity whose views were just
    // cleared.
    layoutReturnView.setOnClickListener(null);
    layoutReturnView = null;
  }
}
