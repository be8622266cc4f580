/*
 * Wraps every layout set on the activity in a swipe-back container that sits over a white
 * background view. The background's opacity follows the swipe. setContentView builds this wrapper
 * first and then inflates the requested layout into the SwipeBackLayout. The activity registers
 * itself as the swipe listener and reports resume and pause to the Umeng analytics agent.
 */
package com.example.yumingoffice.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.example.yumingoffice.R;
import com.example.yumingoffice.view.SwipeBackLayout;
import com.umeng.analytics.MobclickAgent;

public class SwipeBackActivity extends BaseActivity implements SwipeBackLayout.SwipeBackListener {

    private ImageView backgroundView;
    private SwipeBackLayout swipeBackLayout;

    @Override
    public void setContentView(int layoutResId) {
        // buildLayout must run before the inflate, because it creates the swipeBackLayout that the
        // inflated view is added to.
        super.setContentView(buildLayout());

        // With a null parent, the layout_* attributes on the inflated root are not applied, so the
        // swipe layout's default child layout params are used instead.
        View v = LayoutInflater.from(this).inflate(layoutResId, null);
        swipeBackLayout.addView(v);


    }



    private View buildLayout() {
        RelativeLayout RelativeLayout = new RelativeLayout(this);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);

        backgroundView = new ImageView(this);

        backgroundView.setBackgroundColor(getResources().getColor(R.color.white));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The background is added first, so it is drawn beneath the swipeBackLayout, which is
        // added next to the same RelativeLayout.
        RelativeLayout.addView(backgroundView, params);

        RelativeLayout.addView(swipeBackLayout);

        return RelativeLayout;

    }

    /**
     * swipeBackLayout exists only after setContentView has run, so calling this earlier throws a
     * NullPointerException.
     */
    public void setDragEdge(SwipeBackLayout.DragEdge edge) {
        swipeBackLayout.setDragEdge(edge);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onSwipeBackScroll(float f, float percent) {
        // Fades the background as the swipe moves: percent 0.25 gives alpha 0.75, and percent 1
        // makes it fully transparent.
        backgroundView.setAlpha(1-percent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
