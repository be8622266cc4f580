/*
 * Covers BaseTask's failure paths: BaseTask takes a Retrofit call, and handleResponse reports the
 * outcome to a ResponseListener. One test logs in with a wrong password against the shared
 * BackendServer, so the server sends an error answer; BaseTask toasts the server's message and
 * calls onFail. The other points a Retrofit client at a closed local port, so the call fails to
 * connect and onFail is called again. Both poll through waitFor, because the listener runs only
 * when the test thread idles the main looper.
 */
package com.example.yumingoffice.http;

import android.content.Context;
import android.os.Looper;

import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.request.CommonParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.example.yumingoffice.net.GatewayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every job's request goes through BaseTask: these are its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class BaseTaskTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        BackendServer.shared().backend().addUser("13900000002", "pw123456", "王五");
        context = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, where Retrofit hands over its answers, until the listener has heard. */
    private static void waitFor(final boolean[] heard) throws InterruptedException {
        // Gives up after 60 s without failing; the assertTrue that follows is what reports a
        // listener that never ran.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !heard[0]; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the gateway's login parameters for the user that setUp adds, with only the password
     * varying.
     */
    private static CommonParams loginParams(String password) {
        CommonParams p = new CommonParams("1.0.9", true);
        p.params.put("method", "com.shuige.user.login");
        p.params.put("mobile", "13900000002");
        p.params.put("password", password);
        return p;
    }

    @Test
    public void anErrorAnswerToastsTheServersMessageAndFails() throws Exception {
        final boolean[] failed = {false};
        // A wrong password makes the backend answer with an error message, which BaseTask shows as
        // a toast.
        new BaseTask<>(context, HttpUtil.getmInstance(context).getLoginInfo(loginParams("wrong-pw").params))
                .handleResponse(new BaseTask.ResponseListener<Object>() {
                    public void onSuccess(Object result) {
                    }

                    public void onFail() {
                        failed[0] = true;
                    }
                });
        waitFor(failed);

        assertTrue(failed[0]);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedConnectionFails() throws Exception {
        // Binding port 0 gets a free port from the system; closing it at once leaves nothing
        // listening there, so the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        // A separate Retrofit client with a Gson converter, pointed only at the closed port.
        GatewayApi unreachable = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + closedPort + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(GatewayApi.class);

        final boolean[] failed = {false};
        // The password is correct here, so any failure comes from the connection and not from the
        // server's answer.
        new BaseTask<>(context, unreachable.getLoginInfo(loginParams("pw123456").params))
                .handleResponse(new BaseTask.ResponseListener<Object>() {
                    public void onSuccess(Object result) {
                    }

                    public void onFail() {
                        failed[0] = true;
                    }
                });
        waitFor(failed);

        assertTrue(failed[0]);
    }
}
