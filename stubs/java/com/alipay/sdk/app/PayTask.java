// Stand-in for the Alipay payment SDK: no payment service here; every payment answers unpaid unless a test marks the next one paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** "9000" paid; "6001" not paid. */
    private static String nextStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests: the next payment answers paid. */
    public static synchronized void payNextForTest() {
        nextStatus = "9000";
    }

    /**
     * Only resultStatus is set here, whereas Alipay's payV2 also returns result and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            result.put("resultStatus", nextStatus);
            nextStatus = "6001";
        }
        return result;
    }
}
