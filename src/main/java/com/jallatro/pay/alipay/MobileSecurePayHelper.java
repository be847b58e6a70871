/*
 * Reports whether the Alipay client is installed. When it is absent, the init callback gets 1 on
 * the caller's thread before false is returned.
 */
package com.jallatro.pay.alipay;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.android.app.AlixPay;

/**
 * 检测支付宝安全支付客户端是否已安装.
 */
public class MobileSecurePayHelper {

	Context context;

	AlipayPlugInitResult initResult;

	public MobileSecurePayHelper(Context context, AlipayPlugInitResult initResult) {
		this.context = context;
		this.initResult = initResult;
	}

	/**
	 * 已安装返回 true；未安装时回调插件初始化失败（1）并返回 false.
	 */
	public boolean detectMobile_sp() {
		try {
			// getPackageInfo throws NameNotFoundException when the client package is absent, which
			// is how absence is detected.
			context.getPackageManager().getPackageInfo(AlixPay.PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			initResult.setAlipayPlugInit(1);
			return false;
		}
	}
}
