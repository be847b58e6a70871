/*
 * Charges through the MM SMS purchase SDK. init sets up a static SMSPurchase with the configured
 * app id and key and registers an IAPListener. pay then looks up an MM product code and places an
 * smsOrder with a new IAPPayListener that reports the result. pay relies on purchase having been
 * set by init.
 */
package com.jallatro.pay.mm;

import android.app.Activity;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 包 ：  com.jallatro.pay.mm
 * 
 * 功能描述： 移动MM支付计费控制类.
 */
public class MmPay extends APay {

	private final static String TAG = "XOPayment:MmPay";

	private OnSMSPurchaseListener mListener;

	public MmPay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);

		init();
	}

	/**
	 * Static, so every MmPay shares it. Each new instance reassigns it and initialises it again.
	 */
	public static SMSPurchase purchase;

	IAPHandler iapHandler;

	public void init() {
		PayLog.Log(TAG, "init...context:"  + context);
		
		try {
			IAPHandler handler = new IAPHandler(context);
			mListener = new IAPListener(context, handler);
			// 初始化purchase
			purchase = SMSPurchase.getInstance();

			// Separate try blocks let smsInit still run if setAppInfo throws, and the outer block
			// also catches failures building the listener.
			try {
				purchase.setAppInfo(paymentInstance.config.getMMAPPID(),
						paymentInstance.config.getMMAPPKEY());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 初始化
			try {
				purchase.smsInit(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/* (non-Javadoc)
	 * @see com.jallatro.pay.APay#pay(int, int, java.lang.String, java.lang.String, java.lang.String, com.jallatro.pay.PayCallback)
	 */
	@Override
	public void pay(int number, int rmb, String orderId, String xo,
			String matchId, PayCallback callback) {

		super.pay(number, rmb, orderId, xo, matchId, callback);

		PayLog.Log(TAG, "pay：rmb=" + rmb + ",xo=" + xo);

		try {

			// 获取MM的计费代码
			String payCode = paymentInstance.config.getMMProductCode(rmb,
					orderId);
			// With no product code, result 2 is reported and no SMS order is placed.
			if (payCode == null) {
				callback.payResult(number, 2, "计费代码获取失败！");
			} else
				purchase.smsOrder(context, payCode, new IAPPayListener(this,
						number, callback), xo);

		} catch (Exception e) {
			e.printStackTrace();
			callback.payResult(number, 2, "" + e);
		}
	}

}
