/*
 * Checks PullToRefreshLayout2 by giving it one PullableListView, laying it out 480 by 800, and
 * recording refresh and load-more callbacks in calls. pull presses at y 300, moves in two steps,
 * and lifts at the target. The test reads child 2's translation to see whether the content stays
 * pulled down while refreshing.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Favourites and routes reload when the list at its top is pulled down far enough; a short pull springs back. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayout2Test {

    private final List<String> calls = new ArrayList<>();

    private PullToRefreshLayout2 layoutWithList() {
        Context context = RuntimeEnvironment.getApplication();
        PullToRefreshLayout2 layout = new PullToRefreshLayout2(context, null);
        layout.addView(new PullableListView(context, null));
        // onFinishInflate is called by hand because the layout is built in code, not inflated. The
        // test later reads child 2, so the layout must hold three children after this call.
        layout.onFinishInflate();
        // Raw 480 and 800 are passed as measure specs, and both decode to mode UNSPECIFIED with
        // those sizes.
        layout.measure(480, 800);
        layout.layout(0, 0, 480, 800);
        layout.setOnRefreshListener(new PullToRefreshLayout2.PullRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout2 l) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout2 l) {
                calls.add("loadMore");
            }
        });
        return layout;
    }

    private static void pull(PullToRefreshLayout2 layout, float toY) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 320, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void aLongPullDownRefreshesUntilRefreshFinishAndAShortOneSpringsBack() {
        PullToRefreshLayout2 layout = layoutWithList();
        // A 40-pixel pull, from 300 to 340, is too short: there is no callback and the content
        // ends at 0.
        pull(layout, 340);
        assertEquals(0, calls.size());
        assertEquals(0f, layout.getChildAt(2).getTranslationY(), 0f);

        // A 300-pixel pull, from 300 to 600, fires one refresh and holds the content at 60 pixels
        // until refreshFinish.
        pull(layout, 600);
        assertEquals(Arrays.asList("refresh"), calls);
        assertEquals(60f, layout.getChildAt(2).getTranslationY(), 0f);
        // The content returns only when refreshFinish is called, and it is already back at 0 on
        // the next line.
        layout.refreshFinish(0);
        assertEquals(0f, layout.getChildAt(2).getTranslationY(), 0f);
    }
}
