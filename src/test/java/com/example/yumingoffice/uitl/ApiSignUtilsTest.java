/*
 * Checks that the two ways of signing a gateway request agree: signMapParams over a parameter map,
 * and the dedicated signBillVRequest and signTransferRequest methods over the same values. Each
 * test upper-cases the map's sign and compares it with the dedicated result. The first test also
 * shows that the secret is left out of the signature while any other value change alters it.
 */
package com.example.yumingoffice.uitl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** Every gateway request is signed one of these two ways; both must give the same signature. */
@RunWith(RobolectricTestRunner.class)
public class ApiSignUtilsTest {

    @Test
    public void aMapIsSignedOverItsSortedPairsLeavingOutTheSecret() {
        Map<String, String> params = new HashMap<>();
        params.put("v", "1.0.0");
        params.put("timestamp", "2026-01-01 10:00:00");
        params.put("secret", "s1");
        params.put("openid", "o1");
        params.put("method", "com.shuige.dzfp.fppdfxz");
        params.put("billId", "7");

        // signMapParams hands back a map carrying a sign entry. The comparison upper-cases that
        // sign, so the two results may differ only in letter case.
        String sign = ApiSignUtils.signMapParams(params).get("sign");
        assertEquals(ApiSignUtils.signBillVRequest("7", "com.shuige.dzfp.fppdfxz", "o1", "2026-01-01 10:00:00", "1.0.0"),
                sign.toUpperCase());

        // The earlier sign entry is removed before re-signing, so the next signature is taken over
        // the same keys as the first.
        params.remove("sign");
        params.put("secret", "another secret");
        // Changing only the secret leaves the signature unchanged.
        assertEquals(sign, ApiSignUtils.signMapParams(params).get("sign"));

        params.remove("sign");
        params.put("billId", "8");
        // Changing billId from 7 to 8 must change the signature.
        assertNotEquals(sign, ApiSignUtils.signMapParams(params).get("sign"));
    }

    @Test
    public void aSealTransferIsSignedLikeItsMap() {
        Map<String, String> params = new HashMap<>();
        params.put("applyId", "12");
        params.put("ccUserIds", "3,4");
        params.put("files", "");
        params.put("method", "com.shuige.flow.signetTransfer");
        params.put("openid", "o1");
        params.put("timestamp", "2026-01-01 10:00:00");
        params.put("toUser", "5");
        params.put("token", "t1");
        params.put("transferReason", "出差");
        params.put("v", "1.0.0");

        // Ten parameters, including an empty files value, are signed both ways; the dedicated
        // method takes the same values as positional arguments.
        assertEquals(ApiSignUtils.signMapParams(params).get("sign").toUpperCase(),
                ApiSignUtils.signTransferRequest("12", "3,4", "", "出差", "com.shuige.flow.signetTransfer", "o1",
                        "2026-01-01 10:00:00", "1.0.0", "t1", "5"));
    }
}
