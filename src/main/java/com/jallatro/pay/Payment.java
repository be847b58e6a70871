/*
 * A singleton that picks one payment backend from the SIM's operator code and sends every pay
 * request to it. On its first call, getInstance stores the Activity, decrypts and deserializes a
 * config asset, reads the app id asset, and posts the backend choice to a Handler, so payInstance
 * is set only after that posted task runs. Until then pay() reports failure through the callback.
 * pay() also throttles repeated requests on operator codes other than 1, using shared timestamps.
 * The static close flags affect the choice only if they are set before the posted task runs.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.jallatro.pay.alipay.Alipay;
import com.jallatro.pay.ct189.CT189Pay;
import com.jallatro.pay.ctestore.CTEstorePay;
import com.jallatro.pay.mm.MmPay;
import com.jallatro.pay.unicomwopay.UnicomWoPay;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class Payment {

	private static final String TAG = "XOPayment";

	/**
	 * XOR key cycled over every byte of the config asset in initConfig.
	 */
	private static final byte [] KEYVALUE = "KEY_PLACEHOLDER".getBytes(); //加密用key

	Activity activity;
	APay payInstance;

	public Const config;

	private String productName;

	/**
	 * Created once; the Activity passed on later getInstance calls is ignored.
	 */
	static Payment instance;
	boolean simCardReady = true;

	//是否关闭一些支付方式
	static boolean closeMM = false;
	static boolean closeCT = false;
	static boolean closeUnicomWo = false;
	static boolean closeAlipay = false;
	static boolean closeCTEstore = false;
	
	/**
	 * 是否显示日志
	 */
	private static boolean debug = true;

	/**
	 * Time of the last accepted pay call. A repeat of the same product name within 5000 ms is
	 * rejected.
	 */
	private static long showTime = 0;

	/**
	 * Set together with showTime. A different product name within 3000 ms of it is rejected.
	 */
	private static long showTime1 = 0;

	private static long PayTime = 0;

	private String               appid;
	/**
	 * init() shares the try block with initConfig, so if the config cannot be read the backend is
	 * never chosen, payInstance stays null, and pay() reports failure.
	 */
	public static Payment getInstance(Activity activity) {
		if (instance == null) {
			PayLog.Log(TAG, "null instance...");
			instance = new Payment();
			instance.activity = activity;
			try {
				instance.initConfig();
				instance.init();
				debug = instance.config.isDebug();
			} catch (Exception e) {
				PayLog.Log(TAG, "config init error");
				e.printStackTrace();
			}
		}
		return instance;
	}

	//手机卡运营商标识（1：移动MM；2：联通沃支付；3：电信）
	int imsi = 0;
	private Payment() {
	}
	private void init(){
		// new Handler() binds to the calling thread's Looper, so the backend choice runs on that
		// thread after getInstance returns.
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				imsi = PubUtils.getIMSI(activity);
				simCardReady = PubUtils.simCardReady(activity);  
				PayLog.Log(TAG, "init instance imsi :" + imsi + ",simcardReady" + simCardReady);
				// Codes are checked in order. Example: code 3 with closeCT true and closeCTEstore
				// false picks CTEstore, and code 1 with closeMM true falls through to Alipay. If
				// Alipay is also closed, payInstance stays null.
				if(imsi == 1 && !closeMM){
					initMM();
				}else if(imsi == 2 && !closeUnicomWo){
					initUnionComWO();
				}else if(imsi == 3 && !closeCT){
					initCt189();
				}else if(imsi == 3 && !closeCTEstore){
					initCTEstore();
				}else if(!closeAlipay){
					initAlipay();
				}
			}
		});
	}
	/**
	 * 读取并解密配置文件，再读取appid
	 */
	private void initConfig() throws IOException, ClassNotFoundException {
		// keyIndex persists across 1024-byte reads, so byte n of the file is XORed with KEYVALUE[n
		// % keylength]. The result is then read back as a serialized Const.
		int keylength = KEYVALUE.length;
		int keyIndex = 0;
		byte[] buff = new byte[1024];
		int len;
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		DataInputStream ds = new DataInputStream(instance.activity.getAssets().open(
				"xo.const.bin2"));
		while (-1 != (len = ds.read(buff))) {
			for (int index = 0; index < len; index++) {
				buff[index] = (byte) (buff[index] ^ KEYVALUE[keyIndex++]);
				if (keyIndex == keylength) {
					keyIndex = 0;
				}
				bao.write(buff[index]);
			}
		}
		ds.close();
		ByteArrayInputStream ba = new ByteArrayInputStream(bao.toByteArray());
		ObjectInputStream ois = new ObjectInputStream(ba);
		config = (Const) ois.readObject();
		bao.close();
		ois.close();
		ds = new DataInputStream(instance.activity.getAssets().open("xo.appid"));
		buff = new byte[1024];
		// Takes a single read of up to 1024 bytes, decoded with the platform default charset. An
		// empty asset gives len -1, which the String constructor rejects.
		len = ds.read(buff);
		appid = new String(buff, 0, len);
		ds.close();
		// debug still holds its earlier value here; getInstance copies config.isDebug() into it
		// only after initConfig returns.
		if (debug) {
			PayLog.Log(TAG, "config init getGameName:" + config.getGameName());
		}
		PayLog.Log(TAG, "config init getAppid:" + appid);
	}
	public String getAppid() {
		return appid;
	}
	//初始化各支付方式
	final void initMM(){
		payInstance = new MmPay(activity, Payment.instance);
	}
	final void initUnionComWO(){
		payInstance = new UnicomWoPay(activity, Payment.instance);
	}
	final void initCt189(){
		payInstance = new CT189Pay(activity 	, Payment.instance);
	}
	final void initCTEstore(){
		payInstance = new CTEstorePay(activity, Payment.instance);
	}
	final void initAlipay(){
		payInstance = new Alipay(activity, Payment.instance);
	}

	public static boolean isDebug() {
		return debug;
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		payInstance.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 支付接口
	 * @param productId 商品编号
	 * @param productCode 支付计费点编号
	 * @param productName 商品名
	 * @param appid 平台分配的唯一id，为空时使用当前应用的appid
	 * @param callback 回调
	 */
	public void pay(int productId, int productCode,String productName, String appid, PayCallback callback) {
		// An empty appid falls back to the one read from the asset. The rest of this method
		// requires a non-null appid and productName.
		Log.v("payInstance", "payInstance=" + payInstance + ",xo=" + appid);

		if (payInstance != null) {
			if(appid.equals("")){ //如果不带平台分配的唯一ID号，那就采用当前在用的应用的分配ID号。
				appid = this.appid;
			}
			try {
				// The operator code is read again here rather than taken from the cached imsi.
				// Rejected calls leave both timestamps unchanged. Example: buying A at 0 s, then A
				// again at 4 s, is rejected (under 5000 ms).
				if (PubUtils.getIMSI(activity) !=1 ) {
					// 非移动卡时限制重复点击
					if (productName.equals(this.productName) && (System.currentTimeMillis() - showTime) < 5000) {
						Toast.makeText(Payment.instance.activity, "亲，您的操作太频繁啦~~", Toast.LENGTH_SHORT).show();
						callback.payResult(productId, 2, "支付过于频繁");
						return;
					} else if (!productName.equals(this.productName) && (System.currentTimeMillis() - showTime1) < 3000) {
						Toast.makeText(Payment.instance.activity, "亲，您的操作太频繁啦~~~", Toast.LENGTH_SHORT).show();
						callback.payResult(productId, 2, "支付过于频繁");
						return;
					}
				}

				this.productName = productName;
				showTime = System.currentTimeMillis();
				showTime1 = System.currentTimeMillis();

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The backend gets both the appid chosen for this request and the instance's own
			// appid.
			payInstance.pay(productId,productCode,productName,appid,this.appid,callback);
		} else {
			callback.payResult(productId, 2, "计费对象获取失败！");
		}


	}

	public static boolean isCloseCTEstore() {
		return closeCTEstore;
	}

	public static void setCloseMM(boolean closeMM) {
		Payment.closeMM = closeMM;
	}
	public static void setCloseCT(boolean closeCT) {
		Payment.closeCT = closeCT;
	}
	public static void setCloseUnicomWo(boolean closeUnicomWo) {
		Payment.closeUnicomWo = closeUnicomWo;
	}
	public static void setCloseAlipay(boolean closeAlipay) {
		Payment.closeAlipay = closeAlipay;
	}
	public static void setCloseCTEstore(boolean closeCTEstore) {
		Payment.closeCTEstore = closeCTEstore;
	}
	public static void setDebug(boolean debug) {
		Payment.debug = debug;
	}
}
