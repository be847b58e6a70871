/*
 * Hands a telecom in-game purchase to the EgamePay SDK and reports each result to a notify URL.
 * The constructor runs init, which initialises the SDK with the activity. pay looks up a product
 * code for the amount, builds an order id from xo and stores it in orderid, then starts
 * EgamePay.pay with an IEgamePayListener. That listener later calls Send on a background thread.
 */
package com.jallatro.pay.ct189;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 包 ：  com.jallatro.pay.ct189
 * 
 * 功能描述： 电信支付计费控制类.
 */
public class CT189Pay extends APay {

	private final static String TAG = "XOPayment:CT189Pay";

	/**
	 * Set by pay before the SDK is called, and read by IEgamePayListener when it calls Send, so it
	 * holds the id of the latest order.
	 */
	String orderid;

	public CT189Pay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		init();
	}

	/**
	 * Appends a 14-digit second-resolution timestamp to xo. For example, xo "abc" gives "abc_"
	 * plus 14 digits, 18 characters in all, which PubUtils.strLen2 then fits to 24.
	 */
	private String getOrderId(String xo) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss"); // 定义格式，不显示毫秒
		String str = xo + "_" + formatter.format(new Date());

		return PubUtils.strLen2(str, 24);

	}

	/**
	 * Builds a GET URL from the configured notify URL. The key parameter is an MD5 of amount,
	 * code, status, orderid, userid and appid followed by the app key, so the server can recompute
	 * it. Only memo is URL-encoded.
	 */
	public void Send(final String orderid, final String code, final int status,
			final String amount, final String imei, final String memo,
			final String userid, final String appid, final String toicp) {
		final StringBuffer sb = new StringBuffer(
				paymentInstance.config.getCT189PayClientNotifyUrl());
		sb.append("?amount=" + amount);
		sb.append("&code=" + code);
		sb.append("&status=" + status);
		sb.append("&orderid=" + orderid);
		sb.append("&userid=" + userid);
		sb.append("&appid=" + appid);
		sb.append("&imei=" + imei);
		sb.append("&toicp=" + toicp);
		sb.append("&memo=" + PubUtils.urlEncodeUTF(memo));
		sb.append("&key="
				+ PubUtils.MD5(amount + code + status + orderid + userid + appid
						+ paymentInstance.config.getCT189PayAppKey()));

		PayLog.Log(TAG, "Send:" + sb.toString());

		// 在后台线程中通知服务器
		Runnable r = new Runnable() {
			public void run() {
				HttpConnect connect = new HttpConnect(sb.toString());
				String result = connect.Connect();

				PubUtils.parseJson(result);

			}
		};
		// The request runs on a new thread so the SDK callback that called Send is not blocked by
		// network I/O.
		new Thread(r).start();
	}

	public void init() {
		PayLog.Log(TAG, "init...");
		EgamePay.init(context);
	}

	/* (non-Javadoc)
	 * @see com.jallatro.pay.APay#pay(int, int, java.lang.String, java.lang.String, java.lang.String, com.jallatro.pay.PayCallback)
	 */
	@Override
	public void pay(int number, int rmb, String orderId, String xo,
			String matchId, PayCallback callback) {

		super.pay(number, rmb, orderId, xo, matchId, callback);

		PayLog.Log(TAG, "pay：rmb=" + rmb + ",xo=" + xo);

		// 获取电信的代码
		String payCode = paymentInstance.config.getCT189ProductCode(rmb,
				orderId);

		Log.v(TAG, "payCT." + payCode + ",package." + context.getPackageName()
				+ ",payCode=" + payCode);

		// This must be set before EgamePay.pay, because the listener's callbacks read it.
		orderid = getOrderId(xo);

		Map<String, String> sdkInfoMap = new HashMap<String, String>();
		sdkInfoMap.put("toolsAlias", payCode);

		// A missing product code is reported as result 2 without ever calling the SDK.
		if (payCode == null) {
			callback.payResult(number, 2, "计费代码获取失败！");
		} else
			EgamePay.pay(context, sdkInfoMap, new IEgamePayListener(this,
					number, callback));

	}

}
