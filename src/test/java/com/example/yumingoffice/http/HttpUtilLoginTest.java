/*
 * Drives the gateway's login and token-check calls against an in-process backend that holds one
 * seeded user, using the GatewayApi instance that HttpUtil.getmInstance returns. setUp seeds the
 * account before each test. Each helper builds fresh CommonParams and runs its request
 * synchronously. The tests then check that a correct password yields a token the check call echoes
 * back, and that a wrong password or an unknown token yields no data.
 */
package com.example.yumingoffice.http;

import com.example.yumingoffice.backend.BackendServer;
import com.example.yumingoffice.baen.LoginBean;
import com.example.yumingoffice.net.GatewayApi;
import com.example.yumingoffice.request.CommonParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Logging in (LoginActivity, LoginHelper) and the token check at start (StartAct) go through these calls. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilLoginTest {

    private GatewayApi gateway;

    @Before
    public void setUp() throws Exception {
        // The account is seeded before every test, so every test can log in with this mobile and
        // password.
        BackendServer.shared().backend().addUser("13900000001", "pw123456", "李四");
        gateway = HttpUtil.getmInstance(RuntimeEnvironment.getApplication());
    }

    private LoginBean login(String mobile, String password) throws Exception {
        CommonParams p = new CommonParams("1.0.9", true);
        // execute() runs the request on the test thread and body() yields the parsed LoginBean, so
        // the tests need no callbacks.
        return gateway.login("com.shuige.user.login", p.getVersion(), p.getTimestamp(), p.getSecret(),
                mobile, password, p.getOpenId(), "sign", "client-id", "model").execute().body();
    }

    private LoginBean checkToken(String token) throws Exception {
        // Unlike login, the token check uses the no-argument CommonParams.
        CommonParams p = new CommonParams();
        return gateway.checkToken("com.shuige.user.checkToken", p.getVersion(), p.getTimestamp(), p.getSecret(),
                token, p.getOpenId(), "sign").execute().body();
    }

    @Test
    public void loginWithTheStoredPasswordGetsATokenThatCheckTokenAccepts() throws Exception {
        LoginBean answer = login("13900000001", "pw123456");

        assertEquals("0", answer.getCode());
        String token = answer.getData().getToken();
        assertNotNull(token);
        assertEquals("李四", answer.getData().getUserName());
        // The check call must return exactly the token it was given, which ties the two endpoints
        // together.
        assertEquals(token, checkToken(token).getData().getToken());
    }

    @Test
    public void aWrongPasswordOrAnUnknownTokenIsAnsweredWithoutData() throws Exception {
        LoginBean refused = login("13900000001", "wrong-pw");
        assertEquals("用户名或密码错误", refused.getMsg());
        assertNull(refused.getData());

        assertNull(checkToken("not-a-token").getData());
    }
}
