/*
 * Passes MM's init result to IAPHandler as INIT_FINISH with its reason text, so handling runs on
 * the handler's thread; billing results are ignored here.
 */
package com.jallatro.pay.mm;

import android.content.Context;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

/**
 * 包 ：  com.jallatro.pay.mm
 * 
 * 功能描述： 移动MM初始化回调，结果交给IAPHandler.
 */
public class IAPListener implements OnSMSPurchaseListener {

	Context context;

	IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onInitFinish(int code) {
		// getReason turns the numeric code into text before the message is queued.
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH, SMSPurchase.getReason(code)).sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
	}
}
