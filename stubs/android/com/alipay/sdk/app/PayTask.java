/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that cannot be had here. It answers unpaid:
 * every payment ends as cancelled by the user ("6001") unless a test's own call has set the next answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static String nextStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status that the next payV2 call answers, once. */
    public static synchronized void setNextResultStatus(String status) {
        nextStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus;
            nextStatus = UNPAID;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
