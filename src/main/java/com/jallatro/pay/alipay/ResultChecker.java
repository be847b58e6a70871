/*
 * Reads the status field of a client result afresh on each check: 9000 counts as paid, 6001 as
 * cancelled, and any other status as neither.
 */
package com.jallatro.pay.alipay;

import com.jallatro.pay.util.PubUtils;

/**
 * 解析支付宝客户端返回的 resultStatus={..};memo={..};result={..}.
 */
public class ResultChecker {

	String result;

	public ResultChecker(String result) {
		this.result = result;
	}

	String getResultStatus() {
		String status = PubUtils.string2JSON(result, ";").optString("resultStatus");
		// Braces are stripped so that {9000} compares as 9000.
		return PubUtils.replace(PubUtils.replace(status, "{", ""), "}", "");
	}

	public boolean isPayOk() {
		return "9000".equals(getResultStatus());
	}

	public boolean isCancel() {
		return "6001".equals(getResultStatus());
	}
}
