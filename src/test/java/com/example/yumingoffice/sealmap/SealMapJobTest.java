/*
 * Follows the seal map job from the loading screen to the Baidu map. The test registers a user on
 * the shared BackendServer, stores the login token in UserPrefs2, clears SealEndpoints and adds
 * one seal with two track points. It then builds LoadMapAct and waits for the activity that screen
 * starts. BaiduMapActivity is built from that intent, and the test waits for a flat marker titled
 * with the seal's name and checks that it stands at the later point. Destroying the activity must
 * leave that map with no overlays.
 */
package com.example.yumingoffice.sealmap;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.example.yumingoffice.R;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Job: see the company's seals on the map with their last point (menu key LoadMapAct). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SealMapJobTest {

    @Test
    public void theMenuOpensTheMapWithTheSealAtItsLastPoint() throws Exception {
        // SoLoader is put in test mode before screens that load native libraries are built.
        SoLoader.setInTestMode();
        BackendServer server = BackendServer.shared();
        server.backend().addUser("13600000001", "pw123456", "赵六");
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(server.backend().login("13600000001", "pw123456"));
        // Cleared first, so the seal added next is the one the map is checked for.
        SealEndpoints.clear();
        SealEndpoints.Seal seal = SealEndpoints.addSeal("行政公章", "1", "SN0001", "1");
        XiduMapEndpoints.addPoint(seal.signetId, 30.1, 120.1, "0");
        // The point added last, at 30.25 and 120.5, is where the marker must stand, not the first
        // point at 30.1 and 120.1.
        XiduMapEndpoints.addPoint(seal.signetId, 30.25, 120.5, "0");

        LoadMapAct load = Robolectric.buildActivity(LoadMapAct.class).setup().get();
        com.example.yumingoffice.activity.seals.SealJobs.draw(load);
        assertTrue(load.findViewById(R.id.layout_return).getBottom() <= load.findViewById(R.id.tv_headmiddle).getTop()); // 返回 heads the page
        // The map opens only after the loading screen has its answer. Peeking waits without taking
        // the intent, which getNextStartedActivity then takes.
        waitUntil(() -> shadowOf(load).peekNextStartedActivity() != null);
        Intent opened = shadowOf(load).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<BaiduMapActivity> screen = Robolectric.buildActivity(BaiduMapActivity.class, opened).setup();
        BaiduMapActivity map = screen.get();
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmap_View)).getMap();
        // sealMarker returns null until the map has added the seal's marker, so its appearance is
        // polled.
        waitUntil(() -> sealMarker(baiduMap) != null);
        Marker marker = sealMarker(baiduMap);
        assertEquals(30.25, marker.getPosition().latitude, 1e-9);
        assertEquals(120.5, marker.getPosition().longitude, 1e-9);
        assertNotNull(((ImageView) map.findViewById(R.id.bmap_local_myself)).getDrawable()); // the locate-me button shows a picture
        // Runs pause, stop and destroy in lifecycle order on the same activity whose map was
        // checked.
        screen.pause().stop().destroy();
        assertTrue(baiduMap.getOverlays().isEmpty()); // the shown map is the one destroyed
    }

    /** The seal's marker is the flat one (the phone's own position is not). */
    private static Marker sealMarker(BaiduMap map) {
        for (Overlay overlay : map.getOverlays()) {
            // A marker must be flat and titled 行政公章 to count; any other overlay, including a
            // marker that is not flat, is skipped.
            if (overlay instanceof Marker && ((Marker) overlay).isFlat() && "行政公章".equals(((Marker) overlay).getTitle())) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    /**
     * Polls the condition for up to 60 seconds. Each round idles the main looper by 100 ms of
     * scheduled time and sleeps 20 ms of real time so background threads can answer, and the test
     * fails once the deadline passes.
     */
    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
