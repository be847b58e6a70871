/*
 * Runs the client call on a new thread and returns true at once; the result string reaches the
 * handler's thread later, as a message whose what is the caller's code.
 */
package com.jallatro.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.android.app.AlixPay;

/**
 * 把签名后的订单交给支付宝客户端，结果字符串以 what 消息发给 handler.
 */
public class MobileSecurePayer {

	public boolean pay(final String orderInfo, final Handler callback,
			final int what, Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				String result = AlixPay.pay(orderInfo);
				callback.obtainMessage(what, result).sendToTarget();
			}
		}).start();
		return true;
	}
}
