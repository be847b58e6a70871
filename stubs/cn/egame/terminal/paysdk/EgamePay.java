/*
 * pay records params, copies toolsAlias into toolsDesc, then calls one listener method picked by
 * answer.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the China Telecom egame pay SDK, which is not served by any registry. It charges
 * nothing: a pay answers {@link #answer}, failed (unpaid) unless a test sets it.
 */
public class EgamePay {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 1;
    public static final int FAILED = -1;

    public static int answer = FAILED;
    /** The request of the last pay. */
    public static Map<String, String> lastRequest;

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        lastRequest = params;
        params.put("toolsDesc", params.get("toolsAlias"));
        if (answer == SUCCESS) {
            listener.paySuccess(params);
        } else if (answer == CANCEL) {
            listener.payCancel(params);
        } else {
            listener.payFailed(params, answer);
        }
    }
}
