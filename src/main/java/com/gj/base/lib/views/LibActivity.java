package com.gj.base.lib.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.gj.base.lib.R;
import com.gj.base.lib.helper.VaryViewHelper;

import java.util.List;

/**
 * Base activity
 */
public abstract class LibActivity<T> extends AppCompatActivity {

    protected VaryViewHelper mVaryViewHelperController;
    public Activity mActivity;
    public LayoutInflater mInflater;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so portrait applies from the first
        // layout. The method is public, so a subclass can call setScreenOrientation(false) later
        // to switch to landscape.
        setScreenOrientation(true);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to come after setContentView because ButterKnife finds views in the content
        // just set. getReplaceView is only asked after binding, so it may return a bound field.
        ButterKnife.bind(this);
        if (getReplaceView() != null) {
            // getReplaceView is called a second time here, so it has to return the same view on
            // both calls.
            mVaryViewHelperController = new VaryViewHelper(getReplaceView());
        }
        // mActivity and mInflater are assigned after getReplaceView has run, so they are still
        // null inside it but set by the time init is called.
        mActivity = this;
        mInflater = LayoutInflater.from(this);

        init(savedInstanceState);
    }


    /**
     * set screen orientation
     */
    public void setScreenOrientation(boolean isPort) {
        if (isPort) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    public abstract int getLayoutId();

    public abstract View getReplaceView();

    public abstract void init(Bundle savedInstanceState);


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void showLoading() {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showLoading();
    }

    public void showNetWork(View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showNetworkError(listener);
    }

    public void showEmptyClick(String msg, View.OnClickListener listener) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty(msg, listener);
    }


    /**
     * Falls back to a fixed built-in message; use showEmpty(String) for custom text.
     */
    public void showEmpty() {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty("没有数据");
    }

    public void showEmpty(String msg) {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.showEmpty(msg);
    }

    public void restore() {
        if (mVaryViewHelperController != null)
            mVaryViewHelperController.restore();
    }

    public void noMore(boolean isRefresh) {

    }


    public void showListDatas(List<T> mList) {
    }

    /**
     * The default page number is 1 for screens that do not page their data.
     */
    public int getPageNum() {
        return 1;
    }



    // Hides the soft keyboard when a touch starts outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handleReturn;
        // Only ACTION_DOWN passes through super.dispatchTouchEvent. Every other action goes
        // straight to the window and then to onTouchEvent, the same route
        // Activity.dispatchTouchEvent takes apart from its DOWN-only onUserInteraction call.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isShouldHideInput returns true only for a non-null EditText, so view cannot
                    // be null here.
                    assert view != null;
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }


    /**
     * Returns true when the focused view is an EditText and the touch falls outside its window
     * bounds. The bounds use strict inequalities, so a touch exactly on an edge counts as outside.
     * Example: an EditText at (100,200) that is 300 wide and 50 high keeps touches with x in
     * (100,400) and y in (200,250); a touch at (50,220) hides the keyboard.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom);
        }
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition must follow the start call directly to replace the default
        // animation. Forward navigation uses the push_right pair and finish uses the push_left
        // pair.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
