/*
 * Tests the WiFi transfer screen and its HTTP service on the test machine's loopback. The first
 * test turns the switch on and builds the service from the intent the screen recorded. It waits
 * for the address to show, then uploads a file as a browser form would, and checks the saved bytes
 * and the file list. The second test starts the service without the screen and posts a plain form,
 * which must be refused. Both share the service field, which tearDown destroys.
 */
package com.example.sealsignbao;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.sealsignbao.config.StoragePaths;
import com.example.sealsignbao.service.CoreService;
import com.example.yumingoffice.R;

import com.facebook.soloader.SoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static com.example.sealsignbao.SignScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading files from a PC over WiFi: the screen starts the transfer service, a browser uploads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WifiActivityTest {

    /**
     * Set by whichever test builds the service, so tearDown can destroy it.
     */
    private ServiceController<CoreService> service;

    @Before
    public void setUp() throws Exception {
        SoLoader.setInTestMode();
        SignScreens.allowClicks();
    }

    /** The screen's timers post their messages 1.2 s after a start or stop: let them land in this test. */
    @After
    public void tearDown() throws Exception {
        // It is destroyed even when an assertion failed, because @After always runs.
        if (service != null) service.destroy();
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSwitchStartsTheServerAndABrowserUploadLandsInTheWifiFolder() throws Exception {
        ActivityController<WifiActivity> screen = Robolectric.buildActivity(WifiActivity.class).setup();
        final WifiActivity activity = screen.get();
        final TextView address = activity.findViewById(R.id.tv_ip);
        // The address line shows this text while transfer is off.
        assertEquals("文件传输被禁止", address.getText().toString());

        // Robolectric only records the service start; the service is built from that intent below.
        activity.findViewById(R.id.btn_switch).performClick();
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(CoreService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as for the first start of a service.
        service = Robolectric.buildService(CoreService.class, started).create().startCommand(0, 1);
        // The address shows once the server is up, ending in its port, 8080.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return address.getText().toString().endsWith(":8080/");
            }
        });
        assertEquals("禁用文件传输", ((TextView) activity.findViewById(R.id.btn_switch)).getText().toString());

        String root = "http://127.0.0.1:8080/";
        // The root page carries the upload form that posts to /upload.
        assertTrue(get(root).contains("action=\"/upload\""));
        byte[] pdf = "%PDF-1.4 租赁合同".getBytes(StandardCharsets.UTF_8);
        // A good upload is answered with the body "Ok.".
        assertEquals("Ok.", upload(root + "upload", "租赁合同.pdf", pdf));

        // The file keeps the name from the form part, under the WiFi folder.
        File saved = new File(StoragePaths.externalStorageRoot + StoragePaths.wifiFileDir, "租赁合同.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        // The JSON list names the new file as fileLongName.
        assertTrue(get(root + "getList").contains("\"fileLongName\":\"租赁合同.pdf\""));
    }

    @Test
    public void anUploadThatIsNotAFileIsRefused() throws Exception {
        // No screen here: the service is built and started directly.
        service = Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
        HttpURLConnection post = null;
        // The server may not be listening yet, so a refused connection is retried up to 100 times
        // with 50 ms gaps, about 5 s in all.
        for (int i = 0; i < 100; i++) {
            try {
                post = (HttpURLConnection) new URL("http://127.0.0.1:8080/upload").openConnection();
                post.setDoOutput(true);
                post.setRequestMethod("POST");
                post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                post.getOutputStream().write("name=x".getBytes(StandardCharsets.UTF_8));
                break;
            } catch (java.net.ConnectException e) {
                Thread.sleep(50);
            }
        }
        // A body that is not multipart gets 403.
        assertEquals(403, post.getResponseCode());
    }

    /**
     * Returns the response body as UTF-8 text.
     */
    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        return read(connection.getInputStream());
    }

    /** What a browser's form posts: one file part. */
    private static String upload(String url, String fileName, byte[] content) throws Exception {
        // The time makes the boundary unlikely to occur inside the content.
        String boundary = "----form" + System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        // Part headers, then a blank line, then the raw file bytes.
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                + "\"\r\nContent-Type: application/pdf\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(content);
        // The closing boundary ends with "--".
        out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // Closing the stream ends the body; the response is read only after that.
        out.close();
        return read(connection.getInputStream());
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }
}
