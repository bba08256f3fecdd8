// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, no registry serves it): a billing
// stand-in that takes no money, so every payment answers unpaid: resultStatus 6001 (the user left
// the payment). Only a test may set another status with answer(), e.g. "9000" for paid; a paid
// answer carries the order it was given as its result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    /**
     * The activity and showPayLoading are never used; the SDK shows its payment page and loading
     * over the activity.
     */
    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus that later payments answer. */
    public static void answer(String status) {
        resultStatus = status;
    }

    /** Runs the payment (blocking, off the main thread) and answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "payment not completed");
        return result;
    }
}
