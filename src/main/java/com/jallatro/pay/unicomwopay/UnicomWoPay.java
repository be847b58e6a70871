/*
 * Wraps the Unicom Wo payment SDK behind the shared APay interface and reports each purchase
 * outcome twice: to the game's PayCallback and to a notify URL. The constructor initialises the
 * SDK, so it is ready before any pay call. pay() builds an order id, looks up the product for the
 * amount and step, and hands control to the SDK. The SDK later calls back into PayResultListener.
 * That listener maps the SDK flag to a callback code and to a status, which Send() signs and sends
 * on a background thread. The orderid field is shared state: pay() writes it and the listener
 * reads it later.
 */
package com.jallatro.pay.unicomwopay;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.unicom.dcLoader.Utils.UnipayPayResultListener;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UnicomWoPay extends APay{
	private static final String TAG = "XOPayment:UnicomWoPay";
	
	public UnicomWoPay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		init();
	}
	
	/**
	 * Set on every pay() call and read only when the SDK result arrives, so a second pay() before
	 * the first result overwrites the id the first listener will send.
	 */
	String orderid;
	
	/**
	 * Appends "_" and a 14-digit timestamp, then right-pads with '0' to 24 chars; e.g. xo "A1"
	 * gives 3+14 = 17 chars plus 7 zeros. Longer ids are never truncated.
	 */
	private String getOrderId(String xo){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String now = sdf.format(new Date());
		xo += "_" + now;
		xo = PubUtils.strLen2(xo, 24);
		
		return xo;
	}
	
	//发送回跳
	public void Send(final String orderid,final String code,final int status,final String amount,
			final String imei,final String memo,final String userid,final String appid,final String toicp){
		// Only memo is URL-encoded; the other values go into the query string as given, so they
		// must already be URL-safe.
		final StringBuffer bf = new StringBuffer(paymentInstance.config.getUnicomWoPayClientNotifyUrl());
		bf.append("?amount=" + amount);
		bf.append("&code=" + code);
		bf.append("&status=" + status);
		bf.append("&orderid=" + orderid);
		bf.append("&userid=" + userid);
		bf.append("&appid=" + appid);
		bf.append("&imei=" + imei);
		bf.append("&toicp=" + toicp);
		bf.append("&memo=" + PubUtils.urlEncodeUTF(memo));
		
		// The signature is the lowercase hex MD5 of amount, code, status, orderid, userid and
		// appid concatenated with no separators, followed by the app key; the receiver must
		// rebuild it in exactly this order.
		String key = amount+code+status+orderid+userid+appid+paymentInstance.config.getUnicomWoPayAppKey();
		key = PubUtils.MD5(key);
		bf.append("&key=" + key);
		PayLog.Log(TAG, "Send:" + bf.toString());
		
		// The request runs off the caller's thread because Send is invoked from the SDK result
		// callback, which must not block on network I/O.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				HttpConnect conn = new HttpConnect(bf.toString());
				String r = conn.Connect();
				PubUtils.parseJson(r);
			}
		}).start();
	}
	
	public void init(){
		PayLog.Log(TAG, "init...");
	    // Runs once per instance from the constructor, before any pay() can reach the SDK.
	    Utils.getInstances().initSDK(context, 0);
	}
	
	//计费
	@Override
	public void pay(int payNumber,int rmb,String step,String xo,String extra, PayCallback payCallback) {
		super.pay(payNumber, rmb, step,xo, extra, payCallback);
		PayLog.Log(TAG, "pay：rmb="+rmb+",xo="+xo);
		
		String product_code=paymentInstance.config.getUnicomWoProductCode(rmb, step);
		String product_name=paymentInstance.config.getUnicomWoProductName(rmb, step);
		
		// The order id is generated even when the product lookup fails, so orderid always reflects
		// the latest call.
		orderid = getOrderId(xo);
		// Both code and name must resolve, but only the product number is passed to the SDK; a
		// failed lookup reports result 2 at once and sends no notification.
		if(product_code != null && product_name != null){
			Utils.getInstances().pay(context, paymentInstance.config.getUnicomWoProductNum(rmb, step), new PayResultListener(payNumber,payCallback));
		}else{
			payCallback.payResult(payNumber,2,"计费代码获取失败！");
		}
	}
	
	//监听支付结果
	class PayResultListener implements UnipayPayResultListener{
		int payNumber;
		PayCallback payCallback;
		
		public PayResultListener(int payNumber,PayCallback payCallback) {
			this.payNumber = payNumber;
			this.payCallback = payCallback;
		}
		
		@Override
	    public void PayResult(String resultCode, int flag, String string) {
			PayLog.Log(TAG, "UnipayPayResultListener:"+resultCode+":flag="+flag+":error:"+string);
	        // Flag 9 maps to callback 0 and status 2, flag 3 to 1 and -2, flag 2 to 2 and -1; any
	        // other flag reports 2 and -3.
	        switch (flag) {
	            case 9:
	            	payCallback.payResult(payNumber,0,resultCode);
	            	// rmb and xo are not captured by the listener; they are read from the
	            	// enclosing instance when the result arrives, and xo fills userid, appid and
	            	// toicp alike.
	            	Send(orderid, resultCode, 2, rmb+"", PubUtils.getImei(context), string, xo+"", xo+"", xo+"");
	                break;
	            case 3:
	            	payCallback.payResult(payNumber,1,string);
	            	Send(orderid, resultCode, -2, rmb+"", PubUtils.getImei(context), string, xo+"", xo+"", xo+"");
	                break;
	            case 2:
	            	payCallback.payResult(payNumber,2,string);
	            	Send(orderid, resultCode, -1, rmb+"", PubUtils.getImei(context), string, xo+"", xo+"", xo+"");
	                break;
	            default:
	            	payCallback.payResult(payNumber,2,string);
	            	Send(orderid, resultCode, -3, rmb+"", PubUtils.getImei(context), string, xo+"", xo+"", xo+"");
	                break;
	        }
	    }
	}
}
