package com.jallatro.pay.alipay;

/**
 * 支付宝安全支付插件初始化结果回调.
 */
public interface AlipayPlugInitResult {

	/**
	 * @param status 1：插件初始化失败（未安装支付宝客户端）
	 */
	void setAlipayPlugInit(int status);
}
