/*
 * Shared helpers for the e-sign screen tests. allowClicks resets ButterKnife's static click guard
 * and belongs in setUp, before any performClick. waitFor drives the main looper until a back-end
 * answer has changed the screen. atTop and type lay out the view tree before they check a position
 * or tap a field. All of them use the one Robolectric main looper, so they are called from the
 * test thread.
 */
package com.example.sealsignbao;

import com.example.yumingoffice.activity.seals.SealJobs;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the e-sign screen tests share: waiting for the back end's answers, and ButterKnife's click guard. */
public final class SignScreens {

    /**
     * Only static helpers; never instantiated.
     */
    private SignScreens() {
    }

    /**
     * ButterKnife ignores a click until the previous one's re-enable ran on its view; one left
     * from an earlier test (its view gone) would keep every click off.
     */
    public static void allowClicks() throws Exception {
        // The field is static, so setBoolean takes null for its instance.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Runs the main looper, where the answers arrive, until the condition holds (60 s at most: a loaded machine is slow). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each pass sleeps 20 ms and then idles the looper, so a job on another thread has time to
        // post its answer before the queue is drained.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !SealJobs.holds(condition); ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This last check calls the condition directly, so on timeout the test fails here, or with
        // the condition's own exception.
        assertTrue(condition.call());
    }

    /** Whether the view heads its screen, as a header does: its top is where the activity's content begins. */
    public static boolean atTop(View view) {
        // Pending layout passes run first, so the positions below are current.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2], content = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().findViewById(android.R.id.content).getLocationInWindow(content);
        // A height of 0 (not laid out, or gone) counts as not at the top, even when the y
        // positions match.
        return view.getHeight() > 0 && at[1] == content[1];
    }

    /** As a user types: a tap on the field where it is drawn focuses it, and the keyboard commits the text through the field's input connection. */
    public static void type(View field, String text) {
        field.requestLayout(); // the screen laid out anew, as on the next frame, should a test have measured a part of it alone
        View root = field.getRootView();
        // The root is measured exactly at its current size, so the tree is laid out again without
        // resizing the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        SealJobs.touch(field);
        // The tap must have focused the field; otherwise the input connection would type into an
        // unfocused view.
        assertTrue(field.isFocused());
        // A cursor position of 1 puts the cursor just after the committed text.
        field.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }
}
