/*
 * Stand-in for the Alipay SDK's PayTask, a billing service that cannot be had here. It answers unpaid:
 * every payment ends as cancelled by the user ("6001") unless a test's own call has set the next answer.
 * When a test has set the paid answer ("9000"), it also plays Alipay's server: it sends the paid notice to
 * the notify address that the order string carries, as Alipay tells the merchant's backend.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static final String PAID = "9000";
    private static String nextStatus = UNPAID;

    /**
     * The activity is ignored; the SDK's PayTask uses it to open Alipay's payment screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the status that the next payV2 call answers, once. */
    public static synchronized void setNextResultStatus(String status) {
        nextStatus = status;
    }

    /**
     * isShowPayLoading is ignored and nothing is shown, whereas the SDK shows a loading view when
     * it is true. A paid order also gets an empty result here, where the SDK returns a signed
     * result string.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus;
            nextStatus = UNPAID;
        }
        if (PAID.equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "用户中途取消" : "");
        return result;
    }

    /** Posts the trade's paid notice (out_trade_no, total_amount, trade_status) to the order's notify_url, if it has one. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String notifyUrl = order.get("notify_url");
        if (notifyUrl == null) {
            return;
        }
        String notice = "out_trade_no=" + URLEncoder.encode(order.getOrDefault("out_trade_no", ""), StandardCharsets.UTF_8)
                + "&total_amount=" + URLEncoder.encode(order.getOrDefault("total_amount", ""), StandardCharsets.UTF_8)
                + "&trade_status=TRADE_SUCCESS";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // Alipay retries a notice that did not arrive; the stand-in leaves the order as it is.
        }
    }
}
