/*
 * Receives MM initialisation results on the thread whose looper it was created on and logs the
 * reason text; other message codes are ignored.
 */
package com.jallatro.pay.mm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jallatro.pay.util.PayLog;

/**
 * 包 ：  com.jallatro.pay.mm
 * 
 * 功能描述： 接收移动MM初始化结果的Handler.
 */
public class IAPHandler extends Handler {

	private final static String TAG = "XOPayment:MmPay";

	public static final int INIT_FINISH = 10000;

	Context context;

	public IAPHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == INIT_FINISH) {
			PayLog.Log(TAG, "init finish:" + msg.obj);
		}
	}
}
