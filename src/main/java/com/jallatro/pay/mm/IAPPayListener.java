/*
 * Turns MM SMS billing codes into PayCallback results for one order: 1001 gives 0, 1201 gives 1
 * (cancel), and any other code gives 2 with "ErrorCode:" and the code. It also logs the reason
 * text from SMSPurchase.getReason.
 */
package com.jallatro.pay.mm;

import com.jallatro.pay.PayCallback;
import com.jallatro.pay.util.PayLog;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 包 ：  com.jallatro.pay.mm
 * 
 * 功能描述： 移动MM支付计费回调.
 */
class IAPPayListener implements OnSMSPurchaseListener {

	private final static String TAG = "XOPayment:MmPay";

	int payNumber;

	PayCallback payCallback;

	public IAPPayListener(MmPay Pay, int number, PayCallback callback) {
		super();
		pay = Pay;
		payNumber = number;
		payCallback = callback;
	}

	final MmPay pay;

	@Override
	public void onBillingFinish(int code, HashMap info) {
		PayLog.Log(TAG, "billing finish, status code = " + code);
		// Starts as the success text. Only the cancel and failure branches overwrite it before it
		// is logged.
		String result = "订购结果：订购成功";

		if (code == 1001) {
			payCallback.payResult(payNumber, 0, "");
		} else if (code == 1201) {
			result = "订购结果：取消";
			payCallback.payResult(payNumber, 1, "取消");
		} else {
			result = "订购结果：" + SMSPurchase.getReason(code);
			payCallback.payResult(payNumber, 2, "ErrorCode:" + code);
		}

		PayLog.Log(TAG, "billing finish:" + result);

	}

	@Override
	public void onInitFinish(int code) {

	}

}
