package com.example.yumingoffice.uitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Gateway calls carry a sign: the MD5 of the key-sorted parameters (without secret) and the app secret. */
@RunWith(RobolectricTestRunner.class)
public class ApiSignUtilsTest {

    @Test
    public void signSortsKeysAndLeavesOutTheSecret() {
        Map<String, String> params = new HashMap<>();
        params.put("token", "t9");
        params.put("secret", "s");
        params.put("openid", "o1");
        params.put("method", "m.x");
        assertEquals("776cc08fa0d8ddc7748884e39f2cbd79", ApiSignUtils.signMapParams(params).get("sign"));
    }
}
