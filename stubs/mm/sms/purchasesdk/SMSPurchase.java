/*
 * Listeners are called synchronously; an order's result map holds the paycode and the appId from
 * setAppInfo, null before that is called.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the MM SMS billing SDK, which is not served by any registry. It sends no SMS:
 * init succeeds, and an order answers {@link #answer}, unpaid unless a test sets it.
 */
public class SMSPurchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 1001;
    public static final int ORDER_CANCEL = 1201;
    public static final int ORDER_FAIL = 1203;

    /** The code the next order answers. */
    public static int answer = ORDER_FAIL;
    /** The pay code of the last order. */
    public static String lastPaycode;

    private static SMSPurchase instance;
    private String appId;

    public static SMSPurchase getInstance() {
        if (instance == null) {
            instance = new SMSPurchase();
        }
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
    }

    public void smsInit(Context context, OnSMSPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener, String userData) {
        lastPaycode = paycode;
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", paycode);
        result.put("AppId", appId);
        listener.onBillingFinish(answer, result);
    }

    public static String getReason(int code) {
        switch (code) {
            case INIT_OK: return "init ok";
            case ORDER_OK: return "paid";
            case ORDER_CANCEL: return "cancelled";
            default: return "not paid (" + code + ")";
        }
    }
}
