/*
 * Base for payment types that keeps the last request's values for the subclass to use when
 * ordering and reporting.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * 包 ：  com.jallatro.pay
 * 
 * 功能描述： 各支付方式的基类，保存最近一次支付请求的参数.
 */
public abstract class APay {

	public Activity context;

	public Payment paymentInstance;

	public int number;

	/** 价格（分） */
	public int rmb;

	/** 商品名，与价格一起确定计费代码 */
	public String orderId;

	public String xo;

	public String matchId;

	public PayCallback callback;

	public APay(Activity context, Payment paymentInstance) {
		this.context = context;
		this.paymentInstance = paymentInstance;
	}

	/**
	 * Each call overwrites the previous request, so only the latest request's values and callback
	 * are kept.
	 */
	public void pay(int number, int rmb, String orderId, String xo,
			String matchId, PayCallback callback) {
		this.number = number;
		this.rmb = rmb;
		this.orderId = orderId;
		this.xo = xo;
		this.matchId = matchId;
		this.callback = callback;
	}

	/**
	 * Ignores activity results unless a payment type overrides this method.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
