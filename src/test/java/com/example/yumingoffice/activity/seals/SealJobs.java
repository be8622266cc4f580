package com.example.yumingoffice.activity.seals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.yumingoffice.R;
import com.example.yumingoffice.activity.LoginActivity;
import com.example.yumingoffice.activity.MainActivity;

import com.example.sealsignbao.util.ThrottleTimer;
import com.example.yumingoffice.backend.Backend;
import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.backend.SealEndpoints;
import com.example.yumingoffice.backend.XiduMapEndpoints;
import com.example.yumingoffice.http.HttpUtil;
import com.example.yumingoffice.request.CommonParams;
import com.example.yumingoffice.uitl.ApiSignUtils;
import com.example.yumingoffice.uitl.UserPrefs2;
import com.facebook.soloader.SoLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import butterknife.internal.DebouncingOnClickListener;
import obrino.library.zxing.android.CaptureActivity;
import obrino.library.zxing.decode.BitmapLuminanceSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import okhttp3.OkHttpClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A company with a seal, an applicant and an approver on the back-end replacement, for the seal jobs' tests. */
public class SealJobs {
    private static long mobiles = 13100000000L;
    public final Backend.User applicant;
    public final Backend.User approver;
    public final SealEndpoints.Seal seal;

    public SealJobs() throws Exception {
        SoLoader.setInTestMode();
        // ButterKnife keeps "a click is being handled" in a static flag that a test ending mid-click leaves set.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // ThrottleTimer keeps the time of the last list tap across tests, and drops a tap within a second of it.
        Field lastTap = ThrottleTimer.class.getDeclaredField("lastShortTick");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        Backend backend = BackendServer.shared().backend();
        SealEndpoints.clear();
        XiduMapEndpoints.clearChecks();
        backend.clearCompany();
        applicant = backend.addUser(newMobile(), "pw123456", "张三");
        approver = backend.addUser(newMobile(), "pw123456", "李四");
        SealEndpoints.setApprovers(approver);
        backend.addEmployee(applicant, 0);
        backend.addEmployee(approver, 0);
        seal = SealEndpoints.addSeal("合同专用章", "2", "SN0000000000001", "1");
    }

    /** A mobile number no other test gives a user: the server and the app's stores outlive a test. */
    public static synchronized String newMobile() {
        return String.valueOf(++mobiles);
    }

    /** Logs the user in on the server and keeps the token where the screens read it. */
    public static void logIn(Backend.User user) throws Exception {
        CommonParams p = new CommonParams("1.0.9", true);
        String token = HttpUtil.getmInstance(RuntimeEnvironment.getApplication()).login("com.shuige.user.login", p.getVersion(),
                p.getTimestamp(), p.getSecret(), user.mobile, "pw123456", p.getOpenId(), "sign", "client-id", "model")
                .execute().body().getData().getToken();
        UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /** Logs the user in through LoginActivity's own fields and button, and opens the MainActivity it starts. */
    public static MainActivity logInThroughTheScreen(Intent intent, String mobile) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE); // else login asks for it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.et_user)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("pw123456");
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The applicant's application, sent the way the form sends it; returns its id. */
    public String applied() throws Exception {
        logIn(applicant);
        CommonParams p = new CommonParams("", true);
        p.params.put("method", "com.shuige.flow.apply");
        p.params.put("token", UserPrefs2.getInstance(RuntimeEnvironment.getApplication()).getToken());
        p.params.put("signetId", "" + seal.signetId);
        p.params.put("applyReason", "采购合同");
        p.params.put("useCount", "3");
        p.params.put("contractCount", "2");
        p.params.put("surplusTimes", "1800");
        p.params.put("remark", " ");
        p.params.put("flowId", "1");
        p.params.put("userIds", approver.userId + ",");
        return HttpUtil.getmInstance(RuntimeEnvironment.getApplication())
                .submitSealApply(ApiSignUtils.signMapParams(p.params)).execute().body().getData();
    }

    /** ButterKnife takes one click per main-loop turn, and takes clicks again only once that turn has run. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the action key the field asks the soft keyboard for, which comes with no key event. */
    public static void pressKeyboardAction(TextView field) {
        EditorInfo keyboard = new EditorInfo();
        field.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /** The first text view under the view that reads this text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The back button shows ic_back, a dark arrow, not a grey placeholder square (pixels are read in native graphics). */
    public static boolean showsBackArrow(View back) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) back).getDrawable()).getBitmap();
        return Color.luminance(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) < 0.2f;
    }

    /** The tile shows a word: its picture's middle row is not of one colour (pixels are read in native graphics). */
    public static boolean showsWord(View tile) {
        if (!(((ImageView) tile).getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) ((ImageView) tile).getDrawable()).getBitmap();
        int y = shown.getHeight() / 2;
        return java.util.stream.IntStream.range(0, shown.getWidth()).anyMatch(x -> shown.getPixel(x, y) != shown.getPixel(shown.getWidth() / 10, y));
    }

    /** A button a finger finds: 48 dp each way at least, and drawn (its middle opaque, not white). */
    public static boolean showsButton(View button) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        int middle = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2), finger = Math.round(48 * button.getResources().getDisplayMetrics().density);
        return button.getWidth() >= finger && button.getHeight() >= finger && Color.alpha(middle) == 255 && middle != Color.WHITE;
    }

    /** The label stands in one row with the value it names. */
    public static boolean beside(Activity screen, int label, int value) {
        return Math.abs(top(screen.findViewById(label)) - top(screen.findViewById(value))) < screen.findViewById(value).getHeight();
    }

    /** Where the view's top lies in the window. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The view, once its scrolling parents bring it into view, is drawn whole: not below the window, cut off by a parent or squeezed under its least height. */
    public static boolean reachable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect drawn = new Rect();
        return view.isShown() && view.getHeight() > 0 && view.getHeight() >= view.getMinimumHeight()
                && view.getGlobalVisibleRect(drawn) && drawn.height() == view.getHeight();
    }

    /** A finger's tap on the middle of the view where it is drawn: it reaches whatever takes touches there, as on a phone. */
    public static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures, lays out and draws the screen into a 1080 x 1920 picture (as the start command does), making every row shown. */
    public static void draw(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        decor.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
    }

    /** The picture of a QR code of the text, as the camera hands it to a scanner. */
    public static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return bitmap;
    }

    /** What the scanner opens for the QR code drawn in the picture (read by zxing as a pure code), handed to it as a camera frame's is. */
    public static Intent scanned(Bitmap picture) throws Exception {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Result code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(picture))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowToast.reset();
        scanner.handleDecode(code, null);
        waitUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null || scanner.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // e.g. 未找到该印章
        return shadowOf(scanner).getNextStartedActivity();
    }

    /** The photo picker's answer: one photo of a stamped page. */
    public static Intent pickedPhoto() throws Exception {
        File photo = photo(RuntimeEnvironment.getApplication().getCacheDir());
        return new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath())));
    }

    /** A small JPEG photo of a stamped page in the folder. */
    public static File photo(File folder) throws Exception {
        File photo = new File(folder, "盖章页.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return photo;
    }

    /** No call of the app's is on its way, and each answer has landed. */
    public static boolean answered() throws Exception {
        Field client = HttpUtil.class.getDeclaredField("client");
        client.setAccessible(true);
        OkHttpClient http = (OkHttpClient) client.get(null); // none until the app's first call
        boolean none = http == null || http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0;
        shadowOf(Looper.getMainLooper()).idle();
        return none;
    }

    /**
     * Runs the main loop until the condition holds; a view that a loading view stands in for reads as not yet.
     * The bound only ends a test that would never pass: a loaded machine can take many seconds for an answer.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static boolean holds(Callable<Boolean> condition) throws Exception {
        try {
            return condition.call();
        } catch (NullPointerException swappedOut) {
            return false;
        }
    }
}
