/*
 * Receives EgamePay results for one CT189Pay order. Each result is passed to the caller's
 * PayCallback, then sent to the server through CT189Pay.Send, using the order id, rmb and xo kept
 * on that CT189Pay. Result code and notify status go together as follows: success 0/2, cancel
 * 1/-2, failure 2/-1.
 */
package com.jallatro.pay.ct189;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.jallatro.pay.PayCallback;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.util.Map;

/**
 * 包 ：  com.jallatro.pay.ct189
 * 
 * 功能描述： 电信支付计费回调.
 */
class IEgamePayListener implements EgamePayListener {

	private final static String TAG = "XOPayment:CT189Pay";

	/**
	 * Echoed back in every payResult so the caller can match the result to its request.
	 */
	int payNumber;

	PayCallback payCallback;

	public IEgamePayListener(CT189Pay Pay, int number, PayCallback callback) {
		super();
		pay = Pay;
		payNumber = number;
		payCallback = callback;
	}

	/**
	 * The CT189Pay that started the order. Its orderid, rmb, xo and context are read when each
	 * callback arrives.
	 */
	final CT189Pay pay;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cn.egame.terminal.paysdk.EgamePayListener#payCancel(java.util.Map)
	 */
	@Override
	public void payCancel(Map params) {
		PayLog.Log(TAG, "IEgamePayListener payCancel:"
				+ params.get("toolsDesc"));
		// Cancel reports result 1 with the SDK's toolsDesc, then notifies the server with status
		// -2 and an empty memo.
		payCallback.payResult(payNumber, 1,
				(String) params.get("toolsDesc"));

		// pay.xo fills the userid, appid and toicp arguments alike.
		pay.Send(
				pay.orderid,
				(String) params.get("toolsDesc"),
				-2,
				"" + pay.rmb,
				PubUtils.getImei(pay.context),
				"",
				"" + pay.xo,
				"" + pay.xo,
				""
						+ pay.xo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cn.egame.terminal.paysdk.EgamePayListener#payFailed(java.util.Map,
	 * int)
	 */
	@Override
	public void payFailed(Map params, int errorCode) {
		PayLog.Log(TAG, "IEgamePayListener payFailed:"
				+ params.get("toolsDesc") + ",code:"
				+ errorCode);
		// Failure reports result 2 with the numeric error code as its text, and also sends that
		// code as memo with status -1.
		payCallback.payResult(payNumber, 2, "" + errorCode);

		pay.Send(
				pay.orderid,
				(String) params.get("toolsDesc"),
				-1,
				"" + pay.rmb,
				PubUtils.getImei(pay.context),
				"" + errorCode,
				"" + pay.xo,
				"" + pay.xo,
				""
						+ pay.xo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cn.egame.terminal.paysdk.EgamePayListener#paySuccess(java.util.Map)
	 */
	@Override
	public void paySuccess(Map params) {
		PayLog.Log(TAG, "IEgamePayListener paySuccess:"
				+ params.get("toolsDesc"));

		// Success reports result 0, then notifies the server with status 2.
		payCallback.payResult(payNumber, 0,
				(String) params.get("toolsDesc"));

		pay.Send(
				pay.orderid,
				(String) params.get("toolsDesc"),
				2,
				"" + pay.rmb,
				PubUtils.getImei(pay.context),
				"",
				"" + pay.xo,
				"" + pay.xo,
				""
						+ pay.xo);
	}

}
