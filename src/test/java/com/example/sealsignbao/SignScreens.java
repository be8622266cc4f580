package com.example.sealsignbao;

import com.example.yumingoffice.activity.seals.SealJobs;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the e-sign screen tests share: waiting for the back end's answers, and ButterKnife's click guard. */
public final class SignScreens {

    private SignScreens() {
    }

    /**
     * ButterKnife ignores a click until the previous one's re-enable ran on its view; one left
     * from an earlier test (its view gone) would keep every click off.
     */
    public static void allowClicks() throws Exception {
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Runs the main looper, where the answers arrive, until the condition holds (60 s at most: a loaded machine is slow). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !SealJobs.holds(condition); ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
