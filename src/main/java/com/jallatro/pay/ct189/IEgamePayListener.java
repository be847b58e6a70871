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

	int payNumber;

	PayCallback payCallback;

	public IEgamePayListener(CT189Pay Pay, int number, PayCallback callback) {
		super();
		pay = Pay;
		payNumber = number;
		payCallback = callback;
	}

	final CT189Pay pay;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * cn.egame.terminal.paysdk.EgamePayListener#payCancel(java.util.Map)
	 */
	@Override
	public void payCancel(Map arg0) {
		PayLog.Log(TAG, "IEgamePayListener payCancel:"
				+ arg0.get("toolsDesc"));
		payCallback.payResult(payNumber, 1,
				(String) arg0.get("toolsDesc"));

		pay.Send(
				pay.orderid,
				(String) arg0.get("toolsDesc"),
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
	public void payFailed(Map arg0, int arg1) {
		PayLog.Log(TAG, "IEgamePayListener payFailed:"
				+ arg0.get("toolsDesc") + ",code:"
				+ arg1);
		payCallback.payResult(payNumber, 2, "" + arg1);

		pay.Send(
				pay.orderid,
				(String) arg0.get("toolsDesc"),
				-1,
				"" + pay.rmb,
				PubUtils.getImei(pay.context),
				"" + arg1,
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
	public void paySuccess(Map arg0) {
		PayLog.Log(TAG, "IEgamePayListener paySuccess:"
				+ arg0.get("toolsDesc"));

		payCallback.payResult(payNumber, 0,
				(String) arg0.get("toolsDesc"));

		pay.Send(
				pay.orderid,
				(String) arg0.get("toolsDesc"),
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
