/*
 * pay records productNum, then passes it back as resultCode with answer as flag.
 */
package com.unicom.dcLoader;

import android.content.Context;

/**
 * Stand-in for the China Unicom Wo pay SDK, which is not served by any registry. It charges
 * nothing: a pay answers {@link #answer} (9 paid, 3 cancelled, 2 failed), failed unless a test
 * sets it.
 */
public class Utils {

    public interface UnipayPayResultListener {
        void PayResult(String resultCode, int flag, String error);
    }

    public static int answer = 2;
    /** The product number of the last pay. */
    public static String lastProductNum;

    private static Utils instance;

    public static Utils getInstances() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void initSDK(Context context, int mode) {
    }

    public void pay(Context context, String productNum, UnipayPayResultListener listener) {
        lastProductNum = productNum;
        listener.PayResult(productNum, answer, answer == 9 ? "" : "not paid");
    }
}
