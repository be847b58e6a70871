package com.jallatro.pay;

/**
 * 支付结果回调.
 */
public interface PayCallback {

	/**
	 * @param number 商品编号
	 * @param code 0：支付成功 1：取消 2：失败
	 * @param message 说明
	 */
	void payResult(int number, int code, String message);
}
