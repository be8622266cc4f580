/*
 * Drives the whole app from its launcher entry in one Robolectric test. It readies the shared
 * back-end replacement with a demo user and one message, grants the runtime permissions, then
 * hands the launched activity to follow, which keeps building whatever activity the current one
 * starts until none does. show then prints the landing screen's visible texts through printTexts
 * and renders its decor view into a PNG. When both login properties are set and the landing screen
 * has the login button, the credentials are typed in and follow and show run a second time from
 * that screen. Time passes only through idle.
 */
package com.example.yumingoffice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yumingoffice.activity.StartAct;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.StartEndpoints;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): runs the app under Robolectric against the back-end
 * replacement, launches StartAct as the launcher would, follows the screens it opens and prints
 * the one it lands on with its visible texts, and writes a PNG of it under target/. Given
 * -Dapp.user and -Dapp.password it logs in through LoginActivity's own fields and button.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.user=.. -Dapp.password=..]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @Test
    public void run() throws Exception {
        // Set before any screen or the lazily created application can ask SoLoader to load native
        // libraries.
        SoLoader.setInTestMode();
        // The single shared server, the same one TestBaseApplication starts, so the app's
        // configured address already points at it.
        BackendServer server = BackendServer.shared();
        Backend.User demo = server.setUpDemoUser();
        // Seed the demo account with one message before any screen fetches its data.
        StartEndpoints.addMessage(demo, "欢迎使用", "您的账号已开通", "2026-12-14 09:00:00");
        // Printed so the demo login can be typed by hand or passed as app.user and app.password.
        System.out.println("Back-end replacement on " + server.url() + " (user " + BackendServer.DEMO_MOBILE
                + " / " + BackendServer.DEMO_PASSWORD + ")");
        // Granted up front so no permission request or denial branch stops the chain of screens;
        // the application shadow answers permission checks from this list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);

        // The same intent a launcher sends, ACTION_MAIN with CATEGORY_LAUNCHER, so StartAct gets
        // what it would on a real start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartAct.class);
        // setup() runs create, start and resume and makes the activity visible; follow then chases
        // any screen it opens.
        Activity screen = follow(Robolectric.buildActivity(StartAct.class, launch).setup().get());
        show(screen);

        String user = System.getProperty("app.user");
        String password = System.getProperty("app.password");
        // With either property missing, or no tv_login view on the landing screen, the run ends
        // after the first screen.
        if (user != null && password != null && screen.findViewById(R.id.tv_login) != null) {
            System.out.println("Logging in as " + user + " ...");
            ((EditText) screen.findViewById(R.id.et_user)).setText(user);
            ((EditText) screen.findViewById(R.id.et_pwd)).setText(password);
            // Let work queued by the setText calls run before the click.
            idle(100);
            screen.findViewById(R.id.tv_login).performClick();
            // Continue from the login screen, since that is the activity whose started intents the
            // click produces.
            screen = follow(screen);
            show(screen);
        }
    }

    /** Waits for the screen to open another one, and goes on from there until none opens. */
    private static Activity follow(Activity screen) throws Exception {
        while (true) {
            Intent next = null;
            // Up to 50 polls of 100 ms each, so a screen has about five seconds to start another
            // before it counts as the landing screen.
            for (int i = 0; i < 50 && next == null; i++) {
                idle(100);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An intent with no explicit component cannot be built from a class name, so it ends
            // the chain too; the extra 500 ms lets the last screen finish loading.
            if (next == null || next.getComponent() == null) {
                idle(500);
                return screen;
            }
            System.out.println("-> " + next.getComponent().getShortClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    private static void idle(long ms) throws InterruptedException {
        // Advances the main looper's clock and also sleeps in real time, so work on other threads,
        // such as calls to the server, can progress and post back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(ms);
    }

    private static void show(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        System.out.println("== Screen: " + screen.getClass().getSimpleName());
        printTexts(decor);
        // Exact 1080 x 1920 pixel measure specs make the picture independent of the window size
        // Robolectric picked; NATIVE graphics mode makes draw produce real pixels.
        int w = 1080, h = 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Named by screen class, so a later screen of the same class overwrites the earlier PNG;
        // FileOutputStream does not create target/, so that folder must exist.
        File png = new File("target/start-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   PNG: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text if any, else the hint in parentheses, else nothing; an empty field with hint h
            // prints (h), and newlines are flattened so each view stays on one output line.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("   " + shown.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
