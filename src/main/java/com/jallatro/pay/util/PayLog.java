/*
 * Sends payment logs at debug level, gated by one switch in Payment.
 */
package com.jallatro.pay.util;

import android.util.Log;

import com.jallatro.pay.Payment;

/**
 * 调试日志，仅在 Payment.isDebug() 时输出.
 */
public class PayLog {

	public static void Log(String tag, String msg) {
		if (Payment.isDebug()) {
			Log.d(tag, msg);
		}
	}
}
