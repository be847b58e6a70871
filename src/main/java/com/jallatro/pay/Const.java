/*
 * Holds payment settings read from a stored serialized object: account values and server addresses
 * for each channel, plus a table of per-product codes and names. Callers look up a product by its
 * price in fen and its name, and each channel's getter takes its own column from the same row.
 */
package com.jallatro.pay;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 支付配置，以序列化形式加密保存在 assets/xo.const.bin2 中.
 * 商品按（价格（分），商品名）查找，未配置的商品返回 null.
 */
public class Const implements Serializable {

	/**
	 * This value must stay unchanged, and so must the field names and types, or the stored
	 * configuration will no longer deserialize.
	 */
	private static final long serialVersionUID = 20140301L;

	// 商品配置数组中各值的位置
	static final int MM_CODE = 0;
	static final int CT189_CODE = 1;
	static final int CTESTORE_NAME = 2;
	static final int CTESTORE_CODE = 3;
	static final int UNICOMWO_CODE = 4;
	static final int UNICOMWO_NAME = 5;
	static final int UNICOMWO_NUM = 6;
	/**
	 * The highest index is 7, so each product array needs at least eight values.
	 */
	static final int ALIPAY_NAME = 7;

	private boolean debug;
	private String gameName;
	private String mmAppId;
	private String mmAppKey;
	private String ct189PayClientNotifyUrl;
	private String ct189PayAppKey;
	private String unicomWoPayClientNotifyUrl;
	private String unicomWoPayAppKey;
	private String alipayServerPayCheckUrl;
	private String alipayServerCallBackUrl;
	/** 键为 价格 + "_" + 商品名 */
	private HashMap<String, String[]> products;

	private String product(int rmb, String name, int index) {
		// For 200 fen and coins2000 the key is "200_coins2000"; an unconfigured pair gives null
		// rather than an error.
		String[] values = products.get(rmb + "_" + name);
		return values == null ? null : values[index];
	}

	public boolean isDebug() {
		return debug;
	}

	public String getGameName() {
		return gameName;
	}

	public String getMMAPPID() {
		return mmAppId;
	}

	public String getMMAPPKEY() {
		return mmAppKey;
	}

	public String getCT189PayClientNotifyUrl() {
		return ct189PayClientNotifyUrl;
	}

	public String getCT189PayAppKey() {
		return ct189PayAppKey;
	}

	public String getUnicomWoPayClientNotifyUrl() {
		return unicomWoPayClientNotifyUrl;
	}

	public String getUnicomWoPayAppKey() {
		return unicomWoPayAppKey;
	}

	public String getAlipayServerPayCheckUrl() {
		return alipayServerPayCheckUrl;
	}

	public String getAlipayServerCallBackUrl() {
		return alipayServerCallBackUrl;
	}

	/**
	 * Every product getter reads one column of the same array, so all channels share one key per
	 * product.
	 */
	public String getMMProductCode(int rmb, String name) {
		return product(rmb, name, MM_CODE);
	}

	public String getCT189ProductCode(int rmb, String name) {
		return product(rmb, name, CT189_CODE);
	}

	public String getCTEstroreProductName(int rmb, String name) {
		return product(rmb, name, CTESTORE_NAME);
	}

	public String getCTEstroreProductCode(int rmb, String name) {
		return product(rmb, name, CTESTORE_CODE);
	}

	public String getUnicomWoProductCode(int rmb, String name) {
		return product(rmb, name, UNICOMWO_CODE);
	}

	public String getUnicomWoProductName(int rmb, String name) {
		return product(rmb, name, UNICOMWO_NAME);
	}

	public String getUnicomWoProductNum(int rmb, String name) {
		return product(rmb, name, UNICOMWO_NUM);
	}

	public String getAlipayProductName(int rmb, String name) {
		return product(rmb, name, ALIPAY_NAME);
	}
}
