/*
 * Charges through the CTEStoreSDKActivity screen. pay saves the callback and number, packs the
 * product code, channel, charge name, price in yuan and xo into a Bundle, and starts the activity
 * with request code 0. The result comes back through onActivityResult, which turns the returned
 * resultCode extra into result 0, 1 or 2. A single instance can be shared through getInstance.
 */
package com.jallatro.pay.ctestore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.estore.ui.CTEStoreSDKActivity;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

/**
 * 包 ：  com.jallatro.pay.ctestore
 * 
 * 功能描述： 电信天翼空间计费控制类.
 */
public class CTEstorePay extends APay {

	public static final String TAG = "CTEstorePay";

	PayCallback payCallback;

	public String EgAPPID;

	public int payNumber;

	public CTEstorePay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		init();
	}

	/**
	 * Created lazily by getInstance. Only the first call's context and Payment are used, and later
	 * arguments are ignored.
	 */
	public static CTEstorePay instance;

	public static CTEstorePay getInstance(Activity context,
			Payment paymentInstance) {
		if (instance == null)
			instance = new CTEstorePay(context, paymentInstance);
		return instance;
	}

	public void init() {
		PayLog.Log(TAG, "init...");

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 belongs to this class, matching the code pay passes to
		// startActivityForResult.
		if (requestCode != 0)
			return;
		// A result without extras, for example when the screen is closed, counts as a cancel and
		// reports xo, since no requestId came back.
		if (data == null || data.getExtras() == null) {
			PayLog.Log(TAG, "payCancel:" + xo);
			payCallback.payResult(payNumber, 1, xo);
			return;
		}

		Bundle bd = data.getExtras();
		int resultFlag = bd.getInt("resultCode");
		String requestId = bd.getString("requestId");
		// A resultCode extra of 0 means success and 3 means cancel. Any other value is a failure,
		// and each case reports the returned requestId.
		if (resultFlag == 0) {
			PayLog.Log(TAG, "paySuccess:" + requestId);

			payCallback.payResult(payNumber, 0, requestId);
		}
		else if (3 == resultFlag) {
			PayLog.Log(TAG, "payCancel:" + requestId);
			payCallback.payResult(payNumber, 1, requestId);
				
		}  else {
			PayLog.Log(TAG, "payFailed:" + resultCode + ",code:"
					+ requestId);
			payCallback.payResult(payNumber, 2, "" + requestId);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.jallatro.pay.APay#pay(int, int, java.lang.String, java.lang.String, java.lang.String, com.jallatro.pay.PayCallback)
	 */
	@Override
	public void pay(int number, int rmb, String orderId, String xo,
			String matchId, PayCallback callback) {

		// These are saved before the activity starts because onActivityResult needs them to report
		// the outcome.
		payCallback = callback;
		payNumber = number;

		super.pay(number, rmb, orderId, xo, matchId, callback);

		// 计费名称
		// 商品编码
		String mPayName = paymentInstance.config.getCTEstroreProductName(rmb,
				orderId);
		String payCode = paymentInstance.config.getCTEstroreProductCode(rmb,
				orderId);

		// Converts to a yuan string by dividing by 100, so 150 gives "1.5" and 100 gives "1.0".
		String rmbYuan = "" + (float) rmb / 100;
		int priceType = 0;

		Intent intent = new Intent();
		intent.setClass(context, CTEStoreSDKActivity.class);

		Bundle bundle = new Bundle();

		bundle.putString("appcode", payCode);

		// 渠道id
		bundle.putString("channelId", paymentInstance.getAppid());

		// true 横屏 false 竖屏
		bundle.putBoolean("ScreenHorizontal", false);

		// 计费点名称
		bundle.putString("chargeName", mPayName);

		// 优先使用的计费方式
		bundle.putInt("priceType", priceType);

		// 金额
		bundle.putString("price", rmbYuan);

		// 订单号，计费完成后在onActivityResult中随支付结果返回
		bundle.putString("requestId", xo);


		intent.putExtras(bundle);

		// xo goes in as requestId, and on success it is read back from the result extras.
		context.startActivityForResult(intent, 0);

		Log.v("", "rmbYuan=" + rmbYuan + ",payCode" + payCode + ",payName="
				+ mPayName);

	}

}
